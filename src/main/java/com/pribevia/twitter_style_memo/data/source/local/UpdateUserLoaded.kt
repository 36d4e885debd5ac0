/*
 * Signals a finished update to the callback directly, on the caller's thread.
 */
package com.pribevia.twitter_style_memo.data.source.local

import com.pribevia.twitter_style_memo.data.source.UserDataSource

internal fun updateUserLoaded(callback: UserDataSource.UpdateUserCallback) {
    callback.onUpdateLoaded()
}
