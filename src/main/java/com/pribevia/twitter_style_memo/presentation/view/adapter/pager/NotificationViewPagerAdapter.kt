/*
 * Feeds a one-page pager with a single mentions list, a TweetListFragment of type MENTIONS with no
 * keyword, user or tweet id.
 */
package com.pribevia.twitter_style_memo.presentation.view.adapter.pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.pribevia.twitter_style_memo.presentation.view.fragment.list.TweetListFragment
import com.pribevia.twitter_style_memo.util.enum_.TweetType

class NotificationViewPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = 1

    /**
     * Built on first access and then kept, so every createFragment call, for any position, returns
     * this same instance.
     */
    private val mAtFragment: TweetListFragment by lazy {
        TweetListFragment.newInstance(TweetType.MENTIONS, null, null, null, null)
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> mAtFragment
            else -> mAtFragment
        }
    }
}
