/*
 * Reads a page of follow users from the DAO on the calling thread, then delivers the list or an
 * error message to the callback on the main thread.
 */
package com.pribevia.twitter_style_memo.data.source.local

import com.pribevia.twitter_style_memo.data.source.UserDataSource
import com.pribevia.twitter_style_memo.domain.exception.TsmException
import io.realm.Sort
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun CoroutineScope.loadFollowUserList(
        source: UserLocalDataSource,
        id: Long,
        createdAt: Date,
        updatedAt: Date,
        count: Long,
        sortOrder: Sort,
        callback: UserDataSource.GetFollowUserListCallback) {
    try {
        // Runs synchronously before any launch.
        val result = source.mUserDao.getFollowUserList(id, createdAt, updatedAt, count, sortOrder)
        launch(Dispatchers.Main) { callback.onUserListLoaded(result) }
    } catch (e: Exception) {
        e.printStackTrace()
        // Only a TsmException's non-null message is shown; other exceptions get the error_fatal
        // string.
        val message = (e as? TsmException)?.message
                ?: source.mContext.getString(com.pribevia.twitter_style_memo.R.string.error_fatal)
        launch(Dispatchers.Main) { callback.onDataNotAvailable(message) }
    }
}
