package com.pribevia.twitter_style_memo.presentation.view.fragment.message

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pribevia.twitter_style_memo.domain.model.Message
import com.pribevia.twitter_style_memo.domain.model.MessageThread
import com.pribevia.twitter_style_memo.domain.usecase.CreateDefaultUser
import com.pribevia.twitter_style_memo.domain.usecase.CreateMessage
import com.pribevia.twitter_style_memo.domain.usecase.CreateMessageMediaList
import com.pribevia.twitter_style_memo.domain.usecase.CreateMessageThread
import com.pribevia.twitter_style_memo.domain.usecase.CreateUser
import com.pribevia.twitter_style_memo.domain.usecase.GetActiveUser
import com.pribevia.twitter_style_memo.domain.usecase.GetMessage
import com.pribevia.twitter_style_memo.domain.usecase.GetMessageThread
import com.pribevia.twitter_style_memo.domain.usecase.GetMessageThreadList
import com.pribevia.twitter_style_memo.domain.usecase.GetUserByUserId
import com.pribevia.twitter_style_memo.idleUntil
import com.pribevia.twitter_style_memo.runUseCase
import com.pribevia.twitter_style_memo.util.Injection
import com.pribevia.twitter_style_memo.util.file.MyImage
import io.realm.Sort
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import java.util.Date

/** Message data made through the app's own use cases, and small view helpers for the message screens. */

internal val app: Application get() = RuntimeEnvironment.getApplication()

/** The first, active user, made as MainActivity makes it on first start; returns its id. */
internal fun me(): Long {
    runUseCase(Injection.provideCreateDefaultUser(app),
        CreateDefaultUser.RequestValues("me", "@me", null, null, "", "", "", "", 0, 0, false, true)).ok()
    return runUseCase(Injection.provideGetActiveUser(app), GetActiveUser.RequestValues()).ok().user.id
}

/** Another, inactive user called [name] (userId "@name"); returns its id. */
internal fun user(name: String): Long {
    runUseCase(Injection.provideCreateUser(app),
        CreateUser.RequestValues(name, "@$name", null, null, "", "", "", "", 0, 0, false, false, false)).ok()
    return runUseCase(Injection.provideGetUserByUserId(app), GetUserByUserId.RequestValues("@$name")).ok().user.id
}

/** Every thread, newest first. */
internal fun threads(): List<MessageThread> = runUseCase(Injection.provideGetMessageThreadList(app),
    GetMessageThreadList.RequestValues(null, null, 100, 1, Sort.DESCENDING)).ok().messageThreadList

/** A new thread of the active user and [members]; returns its id. */
internal fun thread(vararg members: Long): Long {
    Thread.sleep(2) // threads are paged by their creation time
    runUseCase(Injection.provideCreateMessageThread(app), CreateMessageThread.RequestValues(ArrayList(members.toList()))).ok()
    return threads().first().id
}

internal fun getThread(id: Long): MessageThread =
    runUseCase(Injection.provideGetMessageThread(app), GetMessageThread.RequestValues(id)).ok().messageThread

/** A message by [userId] in [threadId], with a small PNG when [image]. */
internal fun message(threadId: Long, userId: Long, text: String, createdAt: Date = Date(),
                     image: Boolean = false, createdAtFlag: Boolean = true): Message {
    val made = runUseCase(Injection.provideCreateMessage(app),
        CreateMessage.RequestValues(threadId, userId, text, true, createdAt, createdAtFlag)).ok().message
    if (!image) return made
    val png = MyImage(".png", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), null, 0)
    return runUseCase(Injection.provideCreateMessageMediaList(app), CreateMessageMediaList.RequestValues(made, arrayListOf(png))).ok().message
}

internal fun getMessage(id: Long) = runUseCase(Injection.provideGetMessage(app), GetMessage.RequestValues(id))

/** A PNG file for the picker to hand back. */
internal fun imageUri(name: String): Uri {
    val file = File(app.cacheDir, "$name.png")
    file.outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    return Uri.fromFile(file)
}

/** Runs the main looper (advancing its clock, so layout passes run) until [cond] holds; a first screen can take seconds. */
internal fun waitFor(cond: () -> Boolean) = idleUntil(20_000) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
    cond()
}

internal fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

internal fun RecyclerView.count(): Int = adapter?.itemCount ?: 0


internal fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()
