/*
 * Declares parameterless callbacks for showing a filter dialog and finishing.
 */
package com.pribevia.twitter_style_memo.presentation.helper

interface BookmarkNavigator {

    fun showFilterDialog()

    fun finish()
}
