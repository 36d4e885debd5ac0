/*
 * One-method callback receiving a Boolean whenever visibility changes.
 */
package com.pribevia.twitter_style_memo.presentation.view.activity.message

interface OnKeyboardVisibilityListener {
    fun onVisibilityChanged(visible: Boolean)
}
