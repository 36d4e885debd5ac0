/*
 * Declares profile callbacks; startFollowingActivity takes a following type as an Int, the rest
 * take no arguments.
 */
package com.pribevia.twitter_style_memo.presentation.helper

interface ProfileNavigator {

    fun startEditProfileActivity()

    fun startFollowingActivity(followingType: Int)

    fun deleteFollowing()

    fun resultActivity()

    fun finish()
}
