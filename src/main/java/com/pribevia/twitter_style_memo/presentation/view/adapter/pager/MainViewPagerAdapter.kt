package com.pribevia.twitter_style_memo.presentation.view.adapter.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.pribevia.twitter_style_memo.presentation.view.fragment.explore.ExploreFragment
import com.pribevia.twitter_style_memo.presentation.view.fragment.home.HomeFragment
import com.pribevia.twitter_style_memo.presentation.view.fragment.message.MessageThreadFragment
import com.pribevia.twitter_style_memo.presentation.view.fragment.notification.NotificationFragment

/**
 * Four top-level tabs; createFragment builds a new instance each time the pager asks for one.
 */
class MainViewPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    private val mHomeFragment = HomeFragment.newInstance()
    private val mSearchFragment = ExploreFragment.newInstance()
    private val mNotificationFragment = NotificationFragment.newInstance()
    private val mMessageFragment = MessageThreadFragment.newInstance()

    /**
     * Holds the latest instance createFragment returned for each tab, in position order, so
     * fragmentList[i] is the fragment at tab i.
     */
    val fragmentList = mutableListOf<Fragment>(mHomeFragment, mSearchFragment, mNotificationFragment, mMessageFragment)

    /**
     * Kept equal to the size of fragmentList; any other position falls back to home.
     */
    override fun getItemCount(): Int = 4

    override fun createFragment(position: Int): Fragment {
        val fragment = when (position) {
            0 -> HomeFragment.newInstance()
            1 -> ExploreFragment.newInstance()
            2 -> NotificationFragment.newInstance()
            3 -> MessageThreadFragment.newInstance()
            else -> HomeFragment.newInstance()
        }
        if (position in fragmentList.indices) fragmentList[position] = fragment
        return fragment
    }
}
