/*
 * Declares parameterless callbacks for opening the drawer, a filter dialog and scrolling to the
 * top.
 */
package com.pribevia.twitter_style_memo.presentation.helper

interface HomeNavigator {

    fun showDrawerLayout()

    fun showFilterDialog()

    fun scrollToTopPosition()
}
