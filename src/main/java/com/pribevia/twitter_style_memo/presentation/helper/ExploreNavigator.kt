/*
 * Declares callbacks for starting an activity by KClass, starting search from a View's touch
 * MotionEvent, and opening the drawer.
 */
package com.pribevia.twitter_style_memo.presentation.helper

import android.view.MotionEvent
import android.view.View
import kotlin.reflect.KClass

interface ExploreNavigator {

    fun startActivity(classObject: KClass<*>)

    fun startSearchFragment(view: View, event: MotionEvent)

    fun showDrawerLayout()
}
