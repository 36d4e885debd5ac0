/*
 * Supplies the search results pager with four pages for one keyword: top tweets, latest tweets,
 * matching users and photo tweets. Three of the pages are TweetListFragment lists; the people page
 * is a UserListFragment.
 */
package com.pribevia.twitter_style_memo.presentation.view.adapter.pager

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.pribevia.twitter_style_memo.presentation.view.fragment.list.TweetListFragment
import com.pribevia.twitter_style_memo.presentation.view.fragment.list.UserListFragment
import com.pribevia.twitter_style_memo.util.enum_.TweetType
import com.pribevia.twitter_style_memo.util.enum_.UserType

class SearchViewPagerAdapter(fragmentActivity: FragmentActivity, context: Context, keyword: String) : FragmentStateAdapter(fragmentActivity) {

    /**
     * Fixed when the adapter is built; searching another term needs a new adapter.
     */
    private val mKeyword: String = keyword

    /**
     * Defined as getters, so each createFragment call builds a new fragment carrying mKeyword.
     */
    private val mTopTweetListFragment get() = TweetListFragment.newInstance(TweetType.TOP, mKeyword, null, null, null)
    private val mLatestTweetListFragment get() = TweetListFragment.newInstance(TweetType.LATEST, mKeyword, null, null, null)
    private val mPeopleListFragment get() = UserListFragment.newInstance(UserType.SEARCH, mKeyword)
    private val mPhotoTweetListFragment get() = TweetListFragment.newInstance(TweetType.PHOTO, mKeyword, null, null, null)

    /**
     * Must agree with the four branches in createFragment; any other position falls back to the
     * top tweets list.
     */
    override fun getItemCount(): Int = 4

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> mTopTweetListFragment
            1 -> mLatestTweetListFragment
            2 -> mPeopleListFragment
            3 -> mPhotoTweetListFragment
            else -> mTopTweetListFragment
        }
    }
}
