/*
 * Receives a long click on a message thread item, passing the view and its MessageThread.
 */
package com.pribevia.twitter_style_memo.presentation.controller

import android.view.View
import com.pribevia.twitter_style_memo.domain.model.MessageThread

interface OnMessageThreadItemLongClickListener {

    fun onItemLongClickListener(view: View, messageThread: MessageThread)
}
