/*
 * Forwards a loaded user to the callback; a null user triggers no callback at all.
 */
package com.pribevia.twitter_style_memo.data.source.local

import com.pribevia.twitter_style_memo.data.source.UserDataSource
import com.pribevia.twitter_style_memo.domain.model.User

internal fun notifyUserLoaded(callback: UserDataSource.GetUserCallback, user: User?) {
    if (user != null) callback.onUserLoaded(user)
}
