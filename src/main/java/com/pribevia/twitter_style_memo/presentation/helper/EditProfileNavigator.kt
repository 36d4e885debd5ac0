/*
 * Declares parameterless profile-editing callbacks, from birthday, avatar and banner selection to
 * create, update and save steps; implementers decide their order.
 */
package com.pribevia.twitter_style_memo.presentation.helper

interface EditProfileNavigator {

    fun showSelectBirthdayDialog()

    fun selectAvatar()

    fun selectBanner()

    fun resultActivity()

    fun finish()

    fun createUser()

    fun updateUser()

    fun userCreated()

    fun userUpdated()

    fun save()
}
