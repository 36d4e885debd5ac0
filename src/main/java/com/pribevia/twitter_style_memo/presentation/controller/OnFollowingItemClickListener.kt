/*
 * Receives a click, with the clicked view and the User behind it.
 */
package com.pribevia.twitter_style_memo.presentation.controller

import android.view.View
import com.pribevia.twitter_style_memo.domain.model.User

interface OnFollowingItemClickListener {

    fun onFollowingItemClickListener(view: View, user: User)
}
