/*
 * Declares tweet-screen callbacks for pickers, validation, date, location and user dialogs and
 * finishing; only resultActivity takes an argument, a tweet id.
 */
package com.pribevia.twitter_style_memo.presentation.helper

interface TweetNavigator {

    fun onStartPickerActivityForPng()

    fun onStartPickerActivityForGif()

    fun validate()

    fun resultActivity(tweetId: Long)

    fun showSelectDateDialog()

    fun showAddLocationDialog()

    fun hideLocation()

    fun showSelectUserDialog()

    fun finish()
}
