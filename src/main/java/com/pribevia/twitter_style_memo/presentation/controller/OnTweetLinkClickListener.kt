/*
 * Receives a click on an auto-detected link, with the view, the matched AutoLinkItem and the Tweet
 * it came from.
 */
package com.pribevia.twitter_style_memo.presentation.controller

import android.view.View
import com.pribevia.twitter_style_memo.domain.model.Tweet
import io.github.armcha.autolink.AutoLinkItem

interface OnTweetLinkClickListener {

    fun onTweetLinkClickListener(view: View, autoLinkItem: AutoLinkItem, tweet: Tweet)
}
