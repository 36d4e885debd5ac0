/*
 * Receives a click on a user item, passing the clicked view and its User.
 */
package com.pribevia.twitter_style_memo.presentation.controller

import android.view.View
import com.pribevia.twitter_style_memo.domain.model.User

interface OnUserItemClickListener {

    fun onItemClickListener(view: View, user: User)
}
