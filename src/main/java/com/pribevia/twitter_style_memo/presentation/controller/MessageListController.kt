/*
 * Turns a message list into chat rows and ends the list with one spacer row. A message gets the
 * right-hand model when its user id equals the given user id, and the left-hand model otherwise.
 * Messages without a user are skipped. A tap reports the message to the item click listener. A
 * long press opens a popup menu, and the chosen item is reported to the menu listener. Width and
 * height are passed to both row kinds, but position is passed only to right-hand rows.
 */
package com.pribevia.twitter_style_memo.presentation.controller

import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.pribevia.twitter_style_memo.ItemLeftMessageBindingModel_
import com.pribevia.twitter_style_memo.ItemRightMessageBindingModel_
import com.pribevia.twitter_style_memo.ItemSpace60BindingModel_
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.domain.model.Message

class MessageListController: Typed7EpoxyController<List<Message>, OnMessageItemClickListener, OnMessagePopupMenuClickListener, Long, Int, Int, Int>() {
    override fun buildModels(data: List<Message>, clickListener: OnMessageItemClickListener, menuClickListener: OnMessagePopupMenuClickListener, userId: Long, width: Int, height: Int, position: Int) {
        for (message in data) {
            // A null user produces no row, because without it the message cannot be placed left or
            // right.
            val user = message.user ?: continue
            // Messages written by the given user go on the right, all others on the left
            if (user.id == userId) {
                ItemRightMessageBindingModel_().run {
                    message(message)
                    // The id joins creation time and message id with a space, so createdAt 42 and
                    // id 5 give "42 5".
                    id("${message.createdAt} ${message.id}")
                    // Only the first attachment is bound. When there are no attachments, null is
                    // set explicitly.
                    if (message.mediaList.isNotEmpty()) {
                        media(message.mediaList.first())
                    } else {
                        media(null)
                    }
                    width(width)
                    height(height)
                    position(position)
                    itemClickListener { model, _, view, _ ->
                        clickListener.onMessageItemClickListener(view, model.message())
                    }
                    itemLongClickListener { model, _, view, _ ->
                        setPopupMenu(view, menuClickListener, model.message())
                        // Returning true consumes the long press, so the tap listener does not
                        // also fire for it.
                        true
                    }
                    addTo(this@MessageListController)
                }
            } else {
                ItemLeftMessageBindingModel_().run {
                    message(message)
                    // This uses the same id scheme as right-hand rows, so ids stay unique across
                    // both sides.
                    id("${message.createdAt} ${message.id}")
                    if (message.mediaList.isNotEmpty()) {
                        media(message.mediaList.first())
                    } else {
                        media(null)
                    }
                    itemClickListener { model, _, view, _ ->
                        clickListener.onMessageItemClickListener(view, model.message())
                    }
                    itemLongClickListener { model, _, view, _ ->
                        setPopupMenu(view, menuClickListener, model.message())
                        true
                    }
                    width(width)
                    height(height)
                    addTo(this@MessageListController)
                }
            }
        }
        // The spacer with the constant id "space" is always added after every message row, even
        // when the list is empty.
        ItemSpace60BindingModel_()
            .id("space")
            .addTo(this)
    }

    /**
     * Inflates the message menu as a popup anchored to the pressed view. Each selected item's id
     * is passed on together with that view and the message captured for the row.
     */
    private fun setPopupMenu(view: View, menuClickListener: OnMessagePopupMenuClickListener, message: Message) {
        val menu = PopupMenu(view.context, view)
        menu.inflate(R.menu.message_menu)
        menu.show()
        menu.setOnMenuItemClickListener {
            it?.let {
                menuClickListener.onMessagePopupMenuClickListener(it.itemId, view, message)
            }
            true
        }
    }
}
