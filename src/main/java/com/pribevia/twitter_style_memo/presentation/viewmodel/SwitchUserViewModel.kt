/*
 * Handles taps on the user-switching screen. Only the back icon is acted on, asking
 * SwitchUserNavigator to return a result, and any other view id is ignored.
 */
package com.pribevia.twitter_style_memo.presentation.viewmodel

import android.app.Application
import android.view.View
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.presentation.helper.SwitchUserNavigator

class SwitchUserViewModel(application: Application, private val switchUserNavigator: SwitchUserNavigator): BaseViewModel(application){

    fun onClick(view: View) {
        when (view.id) {
            //戻るをタップ
            R.id.ic_back -> switchUserNavigator.resultActivity()
        }
    }
}
