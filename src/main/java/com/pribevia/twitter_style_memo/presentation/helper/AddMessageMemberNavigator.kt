/*
 * Declares two parameterless callbacks, resultActivity and finish, for an implementing class to
 * supply.
 */
package com.pribevia.twitter_style_memo.presentation.helper

interface AddMessageMemberNavigator {

    fun resultActivity()

    fun finish()
}
