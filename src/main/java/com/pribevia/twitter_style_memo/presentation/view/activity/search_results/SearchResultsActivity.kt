/*
 * Shows search results for a keyword taken from the launching intent, across four tabbed pages,
 * with an ad container and a search box that cannot be typed into. onCreate reads the keyword
 * before building the pager adapter and filling the search box, because both use it. The mediator
 * asks for each tab's label by position and reads it from the lazily built title array. A touch on
 * the search box puts a SearchFragment, started with the same keyword, into the results container.
 */
package com.pribevia.twitter_style_memo.presentation.view.activity.search_results

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.presentation.view.activity.BaseActivity
import com.pribevia.twitter_style_memo.presentation.view.adapter.pager.SearchViewPagerAdapter
import com.pribevia.twitter_style_memo.presentation.view.fragment.search.SearchFragment
import com.pribevia.twitter_style_memo.util.Util
import com.google.android.material.tabs.TabLayoutMediator

class SearchResultsActivity: BaseActivity(), View.OnTouchListener {

    /**
     * Stays empty when the intent has no "keyword" extra, and is set once in onCreate before the
     * adapter receives it.
     */
    private var mKeyword = ""
    /**
     * Indexed by tab position, so these four titles must follow the order of the adapter's pages;
     * for example, position 1 gets R.string.latest.
     */
    private val mPageTitles: Array<String> by lazy {
        arrayOf(
            getString(R.string.top),
            getString(R.string.latest),
            getString(R.string.people),
            getString(R.string.photos)
        )
    }

    private lateinit var mViewPagerAdapter: SearchViewPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_results)

        intent.getStringExtra("keyword")?.let { mKeyword = it }

        val container = findViewById<LinearLayout>(R.id.ad_view_container)
        startAdmob(container)

        findViewById<ImageView>(R.id.ic_arrow_left).setOnClickListener { finish() }

        findViewById<EditText>(R.id.search_view).apply {
            // disable keyboard input; a touch opens the search screen instead
            keyListener = null
        }
        findViewById<EditText>(R.id.search_view).setOnTouchListener(this)

        mViewPagerAdapter = SearchViewPagerAdapter(this, this, mKeyword)
        val viewPager2 = findViewById<ViewPager2>(R.id.search_results_viewpager)
        viewPager2.adapter = mViewPagerAdapter
        TabLayoutMediator(
            findViewById(R.id.search_results_tablayout),
            viewPager2
        ) { tab, position ->
            tab.text = mPageTitles[position]
        }.attach()

        findViewById<EditText>(R.id.search_view).setText(mKeyword)
    }

    /**
     * Returns true for every event, so the EditText never handles the touch itself. Only
     * ACTION_DOWN replaces the fragment, which means it happens once per gesture and not again on
     * move or up events.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val fragment = SearchFragment.newInstance(mKeyword)
            Util.replaceFragment(this, R.id.search_results_container, fragment)
            v.performClick()
        }
        return true
    }
}
