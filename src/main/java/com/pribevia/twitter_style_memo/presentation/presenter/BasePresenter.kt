/*
 * Marker interface used as the upper bound for a view's presenter type.
 */
package com.pribevia.twitter_style_memo.presentation.presenter

interface BasePresenter
