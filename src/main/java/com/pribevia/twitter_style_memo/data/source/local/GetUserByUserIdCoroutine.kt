/*
 * Looks up one user by userId through the DAO held by UserLocalDataSource. It then passes either
 * the user or an error message to the callback, in a new coroutine on the main dispatcher.
 */
package com.pribevia.twitter_style_memo.data.source.local

import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.data.source.UserDataSource
import com.pribevia.twitter_style_memo.domain.exception.TsmException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class GetUserByUserIdCoroutine(
    private val outer: UserLocalDataSource,
    private val scope: CoroutineScope,
    private val userId: String,
    val callback: UserDataSource.GetUserByUserIdCallback) {

    fun invokeSuspend() {
        try {
            val user = outer.mUserDao.getUserByUserId(userId)
            scope.launch(Dispatchers.Main) {
                GetUserByUserIdSuccessCoroutine(this@GetUserByUserIdCoroutine, user).invokeSuspend()
            }

        } catch (e: Exception) {
            e.printStackTrace()

            // The generic error_fatal string is used unless the failure is a TsmException with a
            // non-null message, which then replaces it.
            var message = outer.mContext.getString(R.string.error_fatal)

            (e as? TsmException)?.let {
                it.message?.let { message = it}
            }

            scope.launch(Dispatchers.Main) {
                GetUserByUserIdErrorCoroutine(this@GetUserByUserIdCoroutine, message).invokeSuspend()
            }
        }
    }
}
