/*
 * Shared helpers for the conversation tests. openConversation starts MessageActivity through
 * Robolectric with the same extras the thread list sends, then blocks until the message list has
 * rendered. conversation and messageList return the activity's MessageViewModel and RecyclerView.
 * longPressAndPick drives a message's popup menu by searching the window manager's root views
 * through reflection.
 */
package com.pribevia.twitter_style_memo.presentation.view.activity.message

import android.content.Intent
import android.view.View
import android.widget.ListView
import androidx.appcompat.view.menu.MenuItemImpl
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.all
import com.pribevia.twitter_style_memo.presentation.view.fragment.message.app
import com.pribevia.twitter_style_memo.presentation.view.fragment.message.count
import com.pribevia.twitter_style_memo.presentation.view.fragment.message.getThread
import com.pribevia.twitter_style_memo.presentation.view.fragment.message.waitFor
import com.pribevia.twitter_style_memo.presentation.viewmodel.MessageViewModel
import org.robolectric.Robolectric

/** Opens a conversation as the thread list does (its id and its members' ids) and waits for [messages] messages. */
internal fun openConversation(threadId: Long, messages: Int): MessageActivity {
    // The member ids are read from the stored thread, so the thread must exist before this is
    // called. The extra keys are the ones MessageActivity reads.
    val intent = Intent(app, MessageActivity::class.java)
        .putExtra("message_thread_id", threadId)
        .putExtra("user_id_list", getThread(threadId).userList.map { it.id }.toLongArray())
    val activity = Robolectric.buildActivity(MessageActivity::class.java, intent).setup().get()
    // With 2 messages the wait needs a contributor, a count of 3 and a bound view holder at
    // position 2. Position 2 is the spacer, so every message row above it is already in place.
    val list = messageList(activity)
    // the list ends with a spacer row
    waitFor { conversation(activity).contributor.value != null && list.count() == messages + 1 &&
        list.findViewHolderForAdapterPosition(messages) != null }
    return activity
}

/**
 * ViewModelProvider on the activity returns the instance scoped to that activity, so tests read
 * the same view model the screen uses.
 */
internal fun conversation(activity: MessageActivity) = ViewModelProvider(activity)[MessageViewModel::class.java]

internal fun messageList(activity: MessageActivity): RecyclerView = activity.findViewById(R.id.recyclerview)

/** Picks [itemId] in the popup menu that a long press on [view] opened. */
internal fun longPressAndPick(view: View, itemId: Int) {
    view.performLongClick()
    // The popup opens in its own window outside the activity's view tree. The helper therefore
    // takes every root view registered with WindowManagerGlobal and searches their descendants for
    // ListViews holding the requested menu item.
    val global = Class.forName("android.view.WindowManagerGlobal")
    val wmg = global.getMethod("getInstance").invoke(null)
    @Suppress("UNCHECKED_CAST")
    val names = global.getMethod("getViewRootNames").invoke(wmg) as Array<String>
    val menus = names.map { global.getMethod("getRootView", String::class.java).invoke(wmg, it) as View }
        .flatMap { all(it) }.filterIsInstance<ListView>()
        .filter { list -> (0 until list.count).any { (list.adapter.getItem(it) as? MenuItemImpl)?.itemId == itemId } }
    // If several open lists contain the item, the last one found is used. last() and first() both
    // throw when the item is absent, which fails the test.
    val menu = menus.last()
    val position = (0 until menu.count).first { (menu.adapter.getItem(it) as MenuItemImpl).itemId == itemId }
    menu.performItemClick(null, position, menu.adapter.getItemId(position))
}
