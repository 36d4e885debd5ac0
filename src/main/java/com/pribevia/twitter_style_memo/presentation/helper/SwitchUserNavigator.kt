/*
 * Declares one parameterless resultActivity callback for an implementing class to supply.
 */
package com.pribevia.twitter_style_memo.presentation.helper

interface SwitchUserNavigator {

    fun resultActivity()
}
