/*
 * Receives a click on a tweet image, with the view, the Tweet and an integer position.
 */
package com.pribevia.twitter_style_memo.presentation.controller

import android.view.View
import com.pribevia.twitter_style_memo.domain.model.Tweet

interface OnTweetImageClickListener {

    fun onTweetImageClickListener(view: View,tweet: Tweet,position:Int)
}
