/*
 * Declares Serializable callbacks reporting a Retweet canceled or deleted for a user id, a
 * bookmark deleted, a retweet created from a Tweet, and finish.
 */
package com.pribevia.twitter_style_memo.presentation.helper

import com.pribevia.twitter_style_memo.domain.model.Retweet
import com.pribevia.twitter_style_memo.domain.model.Tweet
import java.io.Serializable

interface TweetListNavigator : Serializable {

    fun retweetCanceled(retweet: Retweet, userId: Long)

    fun retweetDeleted(retweet: Retweet, userId: Long)

    fun bookmarkDeleted()

    fun retweetCreated(tweet: Tweet)

    fun finish()
}
