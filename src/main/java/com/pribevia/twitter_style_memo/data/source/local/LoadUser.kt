/*
 * Looks up one user by id on the calling thread, then hands the result to notifyUserLoaded on the
 * main thread, or reports an error message through onDataNotAvailable.
 */
package com.pribevia.twitter_style_memo.data.source.local

import com.pribevia.twitter_style_memo.data.source.UserDataSource
import com.pribevia.twitter_style_memo.domain.exception.TsmException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun CoroutineScope.loadUser(
        source: UserLocalDataSource,
        id: Long,
        callback: UserDataSource.GetUserCallback) {
    try {
        val user = source.mUserDao.getUserById(id)
        launch(Dispatchers.Main) {
            notifyUserLoaded(callback, user)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // Non-TsmException failures, or a TsmException without a message, fall back to
        // error_fatal.
        val message = (e as? TsmException)?.message
                ?: source.mContext.getString(com.pribevia.twitter_style_memo.R.string.error_fatal)
        launch(Dispatchers.Main) { callback.onDataNotAvailable(message) }
    }
}
