/*
 * Reads the active user from mUserDao and reports it through the callback on the main dispatcher.
 * A missing row and a thrown exception both end in onDataNotAvailable, and a missing row always
 * gets the generic error_fatal text.
 */
package com.pribevia.twitter_style_memo.data.source.local

import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.data.source.UserDataSource
import com.pribevia.twitter_style_memo.domain.exception.TsmException
import com.pribevia.twitter_style_memo.domain.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun UserLocalDataSource.getActiveUserBlock(
    scope: CoroutineScope,
    callback: UserDataSource.GetActiveUserCallback
) {
    try {
        val user: User? = mUserDao.getActiveUser()
        // The null check runs inside the Main coroutine, so either outcome reaches the callback on
        // the main thread.
        scope.launch(Dispatchers.Main) {
            // When no active user exists, onDataNotAvailable is called.
            if (user != null) callback.onActiveUserLoaded(user)
            else callback.onDataNotAvailable(mContext.getString(R.string.error_fatal))
        }
    } catch (e: Exception) {
        e.printStackTrace()
        var errorMessage = mContext.getString(R.string.error_fatal)
        // A TsmException's message is used when it is not null; any other failure gets
        // error_fatal.
        if (e is TsmException) {
            errorMessage = e.message ?: errorMessage
        }
        scope.launch(Dispatchers.Main) {
            callback.onDataNotAvailable(errorMessage)
        }
    }
}
