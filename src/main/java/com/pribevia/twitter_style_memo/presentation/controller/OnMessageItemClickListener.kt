/*
 * Receives a click on a message item, with the clicked view and its Message.
 */
package com.pribevia.twitter_style_memo.presentation.controller

import android.view.View
import com.pribevia.twitter_style_memo.domain.model.Message

interface OnMessageItemClickListener {

    fun onMessageItemClickListener(view: View, message: Message)
}
