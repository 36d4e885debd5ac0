/*
 * Forwards an update failure message unchanged to the callback, synchronously on the caller's
 * thread.
 */
package com.pribevia.twitter_style_memo.data.source.local

import com.pribevia.twitter_style_memo.data.source.UserDataSource

internal fun updateUserFailed(callback: UserDataSource.UpdateUserCallback, message: String) {
    callback.onDataNotAvailable(message)
}
