/*
 * Declares one callback, switchedUser, that receives a user id as a Long.
 */
package com.pribevia.twitter_style_memo.presentation.helper

interface UserListNavigator {

    fun switchedUser(id: Long)
}
