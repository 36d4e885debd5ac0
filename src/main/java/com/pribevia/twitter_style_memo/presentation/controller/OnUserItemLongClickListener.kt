/*
 * Receives a long click on a user item, passing the view and its User.
 */
package com.pribevia.twitter_style_memo.presentation.controller

import android.view.View
import com.pribevia.twitter_style_memo.domain.model.User

interface OnUserItemLongClickListener {

    fun onItemLongClickListener(view: View, user: User)
}
