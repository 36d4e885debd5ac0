/*
 * Builds one Epoxy row per message thread. Each row is bound to the viewer's user id, the row
 * size, the thread's users and the thread's final message. Taps and long presses both report the
 * row's thread to the matching listener given at construction.
 */
package com.pribevia.twitter_style_memo.presentation.controller

import com.airbnb.epoxy.Typed4EpoxyController
import com.pribevia.twitter_style_memo.ItemMessageThreadBindingModel_
import com.pribevia.twitter_style_memo.domain.model.MessageThread

class MessageThreadListController(
    val onItemClickListener: OnMessageThreadItemClickListener,
    val onItemLongClickListener: OnMessageThreadItemLongClickListener
): Typed4EpoxyController<List<MessageThread>, Long, Int, Int>() {

    override fun buildModels(data: List<MessageThread>, userId: Long, width: Int, height: Int) {
        for (messageThread in data) {
            ItemMessageThreadBindingModel_().run {
                id(messageThread.id)
                messageThread(messageThread)
                // When the thread has no users, user is left unset rather than given null.
                if (messageThread.userList.isNotEmpty()) {
                    user(messageThread.userList.first())
                }
                width(width)
                height(height)
                userId(userId)
                // The last element of the message list is bound as the shown message, and an empty
                // list binds null.
                message(if (messageThread.messageList.isEmpty()) null else messageThread.messageList.last())
                userList(messageThread.userList)
                itemClickListener { model, _, view, _ ->
                    onItemClickListener.onItemClickListener(view, model.messageThread())
                }
                itemLongClickListener { model, _, view, _ ->
                    onItemLongClickListener.onItemLongClickListener(view, model.messageThread())
                    // True consumes the long press, so no tap follows it.
                    true
                }
                addTo(this@MessageThreadListController)
            }
        }
    }
}
