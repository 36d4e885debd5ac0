/*
 * Declares callbacks for starting an activity by its KClass and opening the drawer.
 */
package com.pribevia.twitter_style_memo.presentation.helper

import kotlin.reflect.KClass

interface NotificationNavigator {

    fun startActivity(classObject: KClass<*>)

    fun showDrawerLayout()
}
