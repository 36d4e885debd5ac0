/*
 * Asks the DAO to switch to the user with the given id within the given scope, then hands the
 * switched user or an error message to the callback on the main dispatcher.
 */
package com.pribevia.twitter_style_memo.data.source.local

import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.data.source.UserDataSource
import com.pribevia.twitter_style_memo.domain.exception.TsmException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * ユーザアカウントをアクティブにする同期タスク
 */
internal fun UserLocalDataSource.switchUserTask(
    scope: CoroutineScope,
    id: Long,
    callback: UserDataSource.SwitchUserCallback
) {
    scope.launch {
        try {
            val switchUser = mUserDao.switchUser(id)

            launch(Dispatchers.Main) {
                callback.onSwitchUserLoaded(switchUser)
            }
        } catch (e:Exception) {
            e.printStackTrace()
            var message = mContext.getString(R.string.error_fatal)
            // As in the search task, errors other than TsmException always show the fatal-error
            // string.
            if(e is TsmException) {
                message = e.message ?: mContext.getString(R.string.error_fatal)
            }

            launch(Dispatchers.Main) {
                callback.onDataNotAvailable(message)
            }
        }
    }
}
