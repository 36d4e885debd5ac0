/*
 * Declares Serializable message-screen callbacks: PNG and GIF pickers, activity start by KClass,
 * image detail at a position in a Message, message editing, keyboard hiding and date or
 * contributor dialogs.
 */
package com.pribevia.twitter_style_memo.presentation.helper

import com.pribevia.twitter_style_memo.domain.model.Message
import java.io.Serializable
import kotlin.reflect.KClass

interface MessageNavigator : Serializable {

    fun onStartPickerActivityForPng()

    fun onStartPickerActivityForGif()

    fun startActivity(classObject: KClass<*>)

    fun startImageDetailActivity(position: Int, message: Message)

    fun showEditMessageDialog(message: Message)

    fun resultActivity()

    fun hideKeyboard()

    fun showSelectDateDialog()

    fun showChangeContributorDialog()
}
