/*
 * Maps clicks on the bookmark screen to navigator calls: the back view finishes the screen and the
 * filter icon opens the filter dialog; clicks on any other view id are ignored.
 */
package com.pribevia.twitter_style_memo.presentation.viewmodel

import android.app.Application
import android.view.View
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.presentation.helper.BookmarkNavigator

class BookmarkViewModel(
        application: Application,
        private val bookmarkNavigator: BookmarkNavigator
) : BaseViewModel(application) {

    fun onClick(view: View) {
        when (view.id) {
            R.id.back -> {
                bookmarkNavigator.finish()
            }
            R.id.ic_filter -> {
                bookmarkNavigator.showFilterDialog()
            }
        }
    }
}
