/*
 * Receives a popup menu choice as a menu item id, plus the view and the Message.
 */
package com.pribevia.twitter_style_memo.presentation.controller

import android.view.View
import com.pribevia.twitter_style_memo.domain.model.Message

interface OnMessagePopupMenuClickListener {

    fun onMessagePopupMenuClickListener(itemId: Int, view: View, message: Message)
}
