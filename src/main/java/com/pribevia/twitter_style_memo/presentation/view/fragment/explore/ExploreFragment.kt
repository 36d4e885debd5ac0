/*
 * Explore screen. It binds the layout to a fragment-scoped ExploreViewModel and the activity's
 * MainViewModel, and fills a tabbed pager. The fragment passes itself to the view model as
 * ExploreNavigator, so opening search, the drawer or an activity comes back to the overrides here,
 * which delegate to Util.
 */
package com.pribevia.twitter_style_memo.presentation.view.fragment.explore

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.databinding.FragmentExploreBinding
import com.pribevia.twitter_style_memo.presentation.helper.ExploreNavigator
import com.pribevia.twitter_style_memo.presentation.view.adapter.pager.ExploreViewPagerAdapter
import com.pribevia.twitter_style_memo.presentation.view.fragment.BaseFragment
import com.pribevia.twitter_style_memo.presentation.view.fragment.search.SearchFragment
import com.pribevia.twitter_style_memo.presentation.viewmodel.ExploreViewModel
import com.pribevia.twitter_style_memo.presentation.viewmodel.MainViewModel
import com.pribevia.twitter_style_memo.util.Util
import com.google.android.material.tabs.TabLayoutMediator
import kotlin.reflect.KClass

class ExploreFragment : BaseFragment(), ExploreNavigator {
    companion object {
        @JvmStatic
        fun newInstance() =
            ExploreFragment().apply {
                arguments = Bundle()
            }
    }

    private lateinit var mBinding: FragmentExploreBinding
    private lateinit var mViewModel: ExploreViewModel
    private lateinit var mViewPagerAdapter: ExploreViewPagerAdapter
    /**
     * This is lazy because getString needs an attached fragment. The tab strategy indexes this
     * array by pager position, so the order must match the adapter's pages.
     */
    private val mPageTitles by lazy {
        arrayOf(getString(R.string.for_you), getString(R.string.trends), getString(R.string.news),
            getString(R.string.sports), getString(R.string.funs), getString(R.string.entertainment))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        mBinding = DataBindingUtil.inflate<FragmentExploreBinding>(inflater, R.layout.fragment_explore, container, false).apply {
            lifecycleOwner = this@ExploreFragment

            // The factory is needed because the view model's constructor takes the application and
            // the navigator.
            mViewModel = ViewModelProvider(this@ExploreFragment, Factory(requireActivity().application, this@ExploreFragment)).get(ExploreViewModel::class.java)
            viewModel = mViewModel

            // This is scoped to the activity, so it is the same instance the activity's other
            // fragments get.
            parentViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        }

        mViewPagerAdapter = ExploreViewPagerAdapter(this)
        mBinding.exploreViewpager.adapter = mViewPagerAdapter
        with(mBinding) {
            // The adapter must already be set before attach is called.
            TabLayoutMediator(exploreTablayout, exploreViewpager,
                TabLayoutMediator.TabConfigurationStrategy { tab, position -> tab.text = mPageTitles[position] }
            ).attach()
        }
        // With no key listener the field cannot be typed into and serves only as a touch target
        // for opening search.
        mBinding.searchView.keyListener = null

        return mBinding.root
    }

    override fun startSearchFragment(view: View, event: MotionEvent) {
        // Acting only on touch-down opens search once per gesture, with an empty query.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val searchFragment = SearchFragment.newInstance("")
            Util.replaceFragment(requireActivity(), R.id.main_container, searchFragment)

            view.performClick()
        }
    }

    override fun showDrawerLayout() {
        Util.showDrawerLayout(requireActivity())
    }

    override fun startActivity(classObject: KClass<out Any>) {
        Util.startActivity(requireContext(), classObject)
    }

    /**
     * modelClass is ignored and an ExploreViewModel is always built, so the cast holds only when
     * that class is requested.
     */
    class Factory(private val application: Application, private val exploreNavigator: ExploreNavigator) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ExploreViewModel(application, exploreNavigator) as T
        }
    }
}
