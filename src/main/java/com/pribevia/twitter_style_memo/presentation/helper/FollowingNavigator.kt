/*
 * Declares a single parameterless finish callback for an implementing class.
 */
package com.pribevia.twitter_style_memo.presentation.helper

interface FollowingNavigator {

    fun finish()
}
