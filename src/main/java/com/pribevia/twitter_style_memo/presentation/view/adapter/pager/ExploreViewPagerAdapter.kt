/*
 * Supplies the explore screen's pager with six tab pages, each made by the same argument-free
 * ExploreChildFragment.newInstance() call, so the tabs differ only by position.
 */
package com.pribevia.twitter_style_memo.presentation.view.adapter.pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.pribevia.twitter_style_memo.presentation.view.fragment.explore.ExploreChildFragment

/**
 * Six explore tabs. Each position gets its own ExploreChildFragment instance, built whenever the
 * pager asks for it.
 */
class ExploreViewPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private val mForyouFragment get() = ExploreChildFragment.newInstance()
    private val mTrendsFragment get() = ExploreChildFragment.newInstance()
    private val mNewsFragment get() = ExploreChildFragment.newInstance()
    private val mSprtsFragment get() = ExploreChildFragment.newInstance()
    private val mFunsFragment get() = ExploreChildFragment.newInstance()
    private val mEntertainmentFragment get() = ExploreChildFragment.newInstance()

    /**
     * Must agree with the branches 0 to 5 in createFragment.
     */
    override fun getItemCount(): Int = 6

    override fun createFragment(position: Int): Fragment {
        // Any position outside 0 to 5 falls back to the first tab's fragment.
        return when (position) {
            0 -> mForyouFragment
            1 -> mTrendsFragment
            2 -> mNewsFragment
            3 -> mSprtsFragment
            4 -> mFunsFragment
            5 -> mEntertainmentFragment
            else -> mForyouFragment
        }
    }
}
