/*
 * Sends taps on the notification screen to NotificationNavigator: the avatar opens the drawer and
 * the settings gear starts SettingsActivity. Any other view id is ignored because the when has no
 * else branch.
 */
package com.pribevia.twitter_style_memo.presentation.viewmodel

import android.app.Application
import android.view.View
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.presentation.helper.NotificationNavigator
import com.pribevia.twitter_style_memo.presentation.view.activity.settings.SettingsActivity

class NotificationViewModel(application: Application, private val notificationNavigator: NotificationNavigator): BaseViewModel(application){

    fun onClick(view: View) {
        when (view.id) {
            //画像クリック
            R.id.avatar -> notificationNavigator.showDrawerLayout()
            //歯車クリック
            R.id.ic_settings -> notificationNavigator.startActivity(SettingsActivity::class)
        }
    }
}
