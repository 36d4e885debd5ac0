/*
 * Passes the id array, nullable date bounds, count and sort order to the DAO's getUserListById.
 * The returned list goes to the success class and any exception to the error class. Each of these
 * is started in a coroutine on the main dispatcher, so the callback is always invoked there.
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

internal class GetUserListByIdCoroutine(
    private val outer: UserLocalDataSource,
    private val scope: CoroutineScope,
    private val userIdList: LongArray,
    private val createdAt: Date?,
    private val updatedAt: Date?,
    private val count: Long,
    private val sortOrder: Sort,
    val callback: UserDataSource.GetUserListByIdCallback) {

    fun invokeSuspend() {
        try {
            // The query runs on whatever thread called invokeSuspend; only the delivery to the
            // callback moves to Dispatchers.Main.
            val userList = outer.mUserDao.getUserListById(userIdList, createdAt, updatedAt, count, sortOrder)
            scope.launch(Dispatchers.Main) {
                GetUserListByIdSuccessCoroutine(this@GetUserListByIdCoroutine, userList).invokeSuspend()
            }

        } catch (e: Exception) {
            e.printStackTrace()

            // Falls back to error_fatal unless a TsmException supplies a non-null message.
            var message = outer.mContext.getString(R.string.error_fatal)

            (e as? TsmException)?.let {
                it.message?.let { message = it}
            }

            scope.launch(Dispatchers.Main) {
                GetUserListByIdErrorCoroutine(this@GetUserListByIdCoroutine, message).invokeSuspend()
            }
        }
    }
}
