/*
 * Builds the home timeline screen. It inflates a data-bound layout and binds a HomeViewModel, made
 * by the nested Factory with this fragment as its navigator, plus the activity-wide MainViewModel.
 * It then embeds a home-timeline TweetListFragment as a child. Navigator callbacks scroll that
 * child list, open the drawer, or show a filter dialog. The dialog stores the chosen index under
 * "pref_tweet_filter" and refreshes the child list.
 */
package com.pribevia.twitter_style_memo.presentation.view.fragment.home

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.databinding.FragmentHomeBinding
import com.pribevia.twitter_style_memo.presentation.helper.HomeNavigator
import com.pribevia.twitter_style_memo.presentation.view.fragment.BaseFragment
import com.pribevia.twitter_style_memo.presentation.view.fragment.list.TweetListFragment
import com.pribevia.twitter_style_memo.presentation.viewmodel.HomeViewModel
import com.pribevia.twitter_style_memo.presentation.viewmodel.MainViewModel
import com.pribevia.twitter_style_memo.util.Util
import com.pribevia.twitter_style_memo.util.enum_.TweetType

/**
 *  ホーム画面のタイムラインを表示する親Fragment
 */
class HomeFragment : BaseFragment(), HomeNavigator {

    /**
     * Lateinit and set in onCreateView, so touching it before then throws.
     */
    private lateinit var mBinding: FragmentHomeBinding

    private lateinit var mViewModel: HomeViewModel

    /**
     * Null until onCreateView creates the child; all later access goes through safe calls.
     */
    private var mTweetListFragment: TweetListFragment? = null


    companion object {
        /**
         * インスタンス生成
         */
        @JvmStatic
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // ベースとなるViewのDataBinding
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        mBinding.lifecycleOwner = this

        // ViewModel
        mViewModel = ViewModelProvider(
            this, Factory(requireActivity().application, this)
        ).get(HomeViewModel::class.java)
        // The view model holds this fragment as its HomeNavigator, so it calls back into the
        // navigator methods below.
        mBinding.viewModel = mViewModel

        // MainViewModel
        mBinding.parentViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)

        // ツイートリストのFragment
        mTweetListFragment = TweetListFragment.newInstance(
            TweetType.HOME_TIMELINE,
            keyword = null, userId = null, userIdStr = null, tweetId = null
        )
        // Each onCreateView makes a new child and replaces whatever is in tweet_list_container, so
        // only one list sits there.
        mTweetListFragment?.let {
            childFragmentManager.beginTransaction().replace(R.id.tweet_list_container, it).commit()
        }

        return mBinding.root
    }


    /**
     * ツイートリストのトップポジションまでスクロールする
     */
    override fun scrollToTopPosition() {
        mTweetListFragment?.let {
            // The commit is asynchronous, so the child may not be attached yet; scrolling is
            // skipped then.
            if (it.isAdded) {
                it.scrollToTopPosition()
            }
        }
    }

    /**
     * [DrawerLayout]を開く
     */
    override fun showDrawerLayout() {
        Util.showDrawerLayout(requireActivity())
    }

    /**
     * Tweetをフィルターするダイアログ表示
     */
    override fun showFilterDialog() {
        val dialog = MaterialDialog(requireContext())
        // With nothing stored, the index is 0, the first item.
        val tweetFilterPosition = mSharedPreferences.getInt("pref_tweet_filter", 0)

        val items = arrayListOf(
            getString(R.string.view_all_Tweets),
            getString(R.string.tweet_display_of_the_selected_user),
            getString(R.string.displaying_Tweets_of_Following_Users)
        )

        dialog.title(R.string.filter)

        // The index matches the order of items: 0 all, 1 selected user, 2 following users.
        dialog.listItemsSingleChoice(
            items = items,
            initialSelection = tweetFilterPosition
        ) { _, index, _ ->
            mSharedPreferences.edit().putInt("pref_tweet_filter", index).apply()
            onRefresh()
        }
        dialog.show()
    }


    /**
     * データを再取得する
     */
    fun onRefresh() {

        // Ignores a refresh after this fragment is detached, for example from a dialog callback
        // arriving late.
        if (!isAdded) {
            return
        }

        mTweetListFragment?.onRefresh(true)
    }


    class Factory(private val application: Application, private val homeNavigator: HomeNavigator) :
        ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and always builds a HomeViewModel, so the cast holds only when
            // HomeViewModel is requested.
            return HomeViewModel(application, homeNavigator) as T
        }
    }

}
