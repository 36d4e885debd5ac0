/*
 * Declares parameterless callbacks for opening the drawer and a filter dialog.
 */
package com.pribevia.twitter_style_memo.presentation.helper

interface MessageThreadNavigator {

    fun showDrawerLayout()

    fun showFilterDialog()
}
