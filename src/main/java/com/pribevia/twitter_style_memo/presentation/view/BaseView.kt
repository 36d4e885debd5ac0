/*
 * Contract a view implements so it can receive its presenter and show an error message.
 */
package com.pribevia.twitter_style_memo.presentation.view

import com.pribevia.twitter_style_memo.presentation.presenter.BasePresenter

interface BaseView<T : BasePresenter> {
    fun setPresenter(presenter: T)

    fun onError(message: String)
}
