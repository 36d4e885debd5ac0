/*
 * Receives a click on a tweet item, passing the clicked view and its Tweet.
 */
package com.pribevia.twitter_style_memo.presentation.controller

import android.view.View
import com.pribevia.twitter_style_memo.domain.model.Tweet

interface OnTweetItemClickListener {

    fun onTweetItemClickListener(view: View, tweet: Tweet)
}
