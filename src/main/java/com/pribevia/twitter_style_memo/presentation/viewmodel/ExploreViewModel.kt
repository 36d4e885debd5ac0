/*
 * Forwards user input on the explore screen to the ExploreNavigator. Clicks on the avatar open the
 * drawer, and clicks on the settings icon start SettingsActivity. Touches on any view using
 * onTouchListener start the search fragment.
 */
package com.pribevia.twitter_style_memo.presentation.viewmodel

import android.app.Application
import android.view.MotionEvent
import android.view.View

import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.presentation.helper.ExploreNavigator
import com.pribevia.twitter_style_memo.presentation.view.activity.settings.SettingsActivity

class ExploreViewModel(application: Application,
                       val exploreNavigator: ExploreNavigator
) : BaseViewModel(application) {

    /**
     * Transfer OnClickListener to Navigator
     */

    fun onClick(view: View) {
        when (view.id) {
            R.id.avatar       -> exploreNavigator.showDrawerLayout()
            R.id.ic_settings  -> exploreNavigator.startActivity(SettingsActivity::class)
        }

    }

    /**
     * Built once on first access. Every MotionEvent, including down, move and up, goes to
     * startSearchFragment. Returning true marks each event consumed, so the view's own touch and
     * click handling does not run.
     */
    val onTouchListener: View.OnTouchListener by lazy {
        object : View.OnTouchListener {
            override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
                exploreNavigator.startSearchFragment(view, motionEvent)
                return true
            }
        }
    }

}
