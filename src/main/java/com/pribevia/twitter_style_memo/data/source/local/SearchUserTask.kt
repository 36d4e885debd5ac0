/*
 * Runs a user search in the given scope and reports back through the callback: the found list on
 * success, otherwise an error message.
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

/**
 * 同期処理でユーザ取得タスク
 */
internal fun UserLocalDataSource.searchUserTask(
    scope: CoroutineScope,
    id: Long?,
    keyword: String,
    createdAt: Date?,
    updatedAt: Date?,
    count: Long,
    sortOrder: Sort,
    callback: UserDataSource.SearchUserCallback
) {
    scope.launch {
        try {
            // All filters go unchanged to the DAO; anything it throws lands in the catch below.
            val list = mUserDao.searchUser(id, keyword, createdAt, updatedAt, count, sortOrder)

            // A child coroutine on the main dispatcher, so the callback runs there whatever
            // dispatcher the scope uses.
            launch(Dispatchers.Main) {
                callback.onSearchLoaded(list)
            }
        } catch (e:Exception) {
            e.printStackTrace()
            var message = mContext.getString(R.string.error_fatal)
            // Only a TsmException supplies its own message; any other exception, or a null
            // message, falls back to the fatal-error string.
            if(e is TsmException) {
                message = e.message ?: mContext.getString(R.string.error_fatal)
            }

            launch(Dispatchers.Main) {
                callback.onDataNotAvailable(message)
            }
        }
    }
}
