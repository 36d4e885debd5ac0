/*
 * Passes nullable creation and update dates, a count and a sort order to the DAO's getUserList,
 * held by UserLocalDataSource. It then reports either the resulting list or an error message to
 * the callback, from a coroutine launched on the main dispatcher.
 */
package com.pribevia.twitter_style_memo.data.source.local

import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.data.source.UserDataSource
import com.pribevia.twitter_style_memo.domain.exception.TsmException
import io.realm.Sort
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class GetUserListCoroutine(
    private val outer: UserLocalDataSource,
    private val scope: CoroutineScope,
    private val createdAt: Date?,
    private val updatedAt: Date?,
    private val count: Long,
    private val sortOrder: Sort,
    val callback: UserDataSource.GetUserListCallback) {

    fun invokeSuspend() {
        try {
            val userList = outer.mUserDao.getUserList(createdAt, updatedAt, count, sortOrder)
            scope.launch(Dispatchers.Main) {
                GetUserListSuccessCoroutine(this@GetUserListCoroutine, userList).invokeSuspend()
            }

        } catch (e: Exception) {
            // The stack trace is printed, but the exception itself never reaches the callback;
            // only a message string does.
            e.printStackTrace()

            var message = outer.mContext.getString(R.string.error_fatal)

            (e as? TsmException)?.let {
                it.message?.let { message = it}
            }

            scope.launch(Dispatchers.Main) {
                GetUserListErrorCoroutine(this@GetUserListCoroutine, message).invokeSuspend()
            }
        }
    }
}
