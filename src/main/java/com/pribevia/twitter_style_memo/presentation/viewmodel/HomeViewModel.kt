/*
 * Routes clicks from data-bound views on the home screen to the navigator: the avatar opens the
 * drawer, the ic_twitter icon scrolls to the top, and the filter icon opens the filter dialog;
 * other ids do nothing.
 */
package com.pribevia.twitter_style_memo.presentation.viewmodel

import android.app.Application
import android.view.View

import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.presentation.helper.HomeNavigator

class HomeViewModel(application: Application, private val homeNavigator: HomeNavigator) : BaseViewModel(application) {


    /**
     * DataBinding
     */

    fun onClick(view: View) {
        when(view.id) {
            R.id.avatar -> homeNavigator.showDrawerLayout()
            R.id.ic_twitter -> homeNavigator.scrollToTopPosition()
            R.id.ic_filter -> homeNavigator.showFilterDialog()
        }
    }

}
