/*
 * Loads a page of followers for the given id from the DAO on the calling thread and reports the
 * list or an error message to the callback on the main thread.
 */
package com.pribevia.twitter_style_memo.data.source.local

import com.pribevia.twitter_style_memo.data.source.UserDataSource
import com.pribevia.twitter_style_memo.domain.exception.TsmException
import io.realm.Sort
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun CoroutineScope.loadFollowerList(
        source: UserLocalDataSource,
        id: Long,
        createdAt: Date,
        updatedAt: Date,
        count: Long,
        sortOrder: Sort,
        callback: UserDataSource.GetFollowerListCallback) {
    try {
        val result = source.mUserDao.getFollowerList(id, createdAt, updatedAt, count, sortOrder)
        launch(Dispatchers.Main) { callback.onUserListLoaded(result) }
    } catch (e: Exception) {
        e.printStackTrace()
        // A TsmException supplies its own message when non-null; any other failure shows the
        // error_fatal string.
        val message = (e as? TsmException)?.message
                ?: source.mContext.getString(com.pribevia.twitter_style_memo.R.string.error_fatal)
        launch(Dispatchers.Main) { callback.onDataNotAvailable(message) }
    }
}
