/*
 * Declares callbacks for reporting an updated or deleted Message, starting PNG or GIF pickers,
 * loading an image File and opening date or contributor dialogs.
 */
package com.pribevia.twitter_style_memo.presentation.helper

import com.pribevia.twitter_style_memo.domain.model.Message
import java.io.File

interface EditMessageDialogNavigator {

    fun onUpdated(message: Message)

    fun onDeleted(message: Message)

    fun onStartPickerActivityForPng()

    fun onStartPickerActivityForGif()

    fun loadImage(file: File)

    fun showSelectDateDialog()

    fun showChangeContributorDialog()
}
