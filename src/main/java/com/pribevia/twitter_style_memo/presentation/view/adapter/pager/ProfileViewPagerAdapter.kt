/*
 * Supplies a user's profile pager with four tweet lists for that user: timeline, tweets and
 * replies, media, and likes. Each list is a TweetListFragment given the same userId and userIdStr.
 */
package com.pribevia.twitter_style_memo.presentation.view.adapter.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.pribevia.twitter_style_memo.presentation.view.fragment.list.TweetListFragment
import com.pribevia.twitter_style_memo.util.enum_.TweetType

class ProfileViewPagerAdapter(fragmentActivity: FragmentActivity, private val userId: Long, private val userIdStr: String?) : FragmentStateAdapter(fragmentActivity) {

    /**
     * Defined as getters, so each read in createFragment creates a new fragment with these
     * arguments.
     */
    private val mUserTweetListFragment get() = TweetListFragment.newInstance(TweetType.USER_TIMELINE, null, userId, userIdStr, null)
    private val mTweetsAndRepliesListFragment get() = TweetListFragment.newInstance(TweetType.TWEETS_AND_REPLIES, null, userId, userIdStr, null)
    private val mMediaTweetListFragment get() = TweetListFragment.newInstance(TweetType.MEDIA, null, userId, userIdStr, null)
    private val mLikedTweetListFragment get() = TweetListFragment.newInstance(TweetType.LIKES, null, userId, userIdStr, null)

    /**
     * Must agree with the four branches in createFragment; any other position falls back to the
     * timeline list.
     */
    override fun getItemCount(): Int = 4

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> mUserTweetListFragment
            1 -> mTweetsAndRepliesListFragment
            2 -> mMediaTweetListFragment
            3 -> mLikedTweetListFragment
            else -> mUserTweetListFragment
        }
    }
}
