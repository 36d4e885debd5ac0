/*
 * Shows the detail screen for one tweet and embeds a reply list for that tweet as a child
 * fragment. The tweet id arrives in the fragment arguments and is handed to both the child list
 * and the reply screen. The layout's view model sends events that this fragment answers. A touch
 * opens the reply screen, the sort request opens a dialog that stores the order and refreshes the
 * list, and message or back events are forwarded to the activity-wide view model as a back press.
 */
package com.pribevia.twitter_style_memo.presentation.view.fragment.tweet_detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.databinding.ActivityTweetDetailBinding
import com.pribevia.twitter_style_memo.presentation.view.activity.tweet.TweetActivity
import com.pribevia.twitter_style_memo.presentation.view.fragment.BaseFragment
import com.pribevia.twitter_style_memo.presentation.view.fragment.list.TweetListFragment
import com.pribevia.twitter_style_memo.presentation.viewmodel.MainViewModel
import com.pribevia.twitter_style_memo.presentation.viewmodel.TweetDetailViewModel
import com.pribevia.twitter_style_memo.util.Util
import com.pribevia.twitter_style_memo.util.enum_.TweetType

class TweetDetailFragment : BaseFragment() {

    private lateinit var mBinding: ActivityTweetDetailBinding
    private lateinit var mViewModel: TweetDetailViewModel
    /**
     * The view model is shared with the host activity and is created lazily, so requireActivity is
     * only reached once an event needs it.
     */
    private val mRootViewModel by lazy {
        ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
    }
    /**
     * Stays 0 when no "tweet_id" argument is given, and openTweet then does nothing.
     */
    private var mTweetId: Long = 0
    private lateinit var mTweetListFragment: TweetListFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.activity_tweet_detail,
            container,
            false
        )

        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        mBinding.lifecycleOwner = this

        mViewModel = ViewModelProvider(this).get(TweetDetailViewModel::class.java)
        mBinding.viewModel = mViewModel

        arguments?.let {
            mTweetId = it.getLong("tweet_id", 0)
        }

        // The instance is kept in a field so the sort dialog can refresh this same list later.
        mTweetListFragment =
            TweetListFragment.newInstance(
                TweetType.REPLY,
                null,
                null,
                null,
                mTweetId
            )
        // Using replace means a recreated view swaps out the previous child list instead of
        // stacking a second one.
        childFragmentManager.beginTransaction()
            .replace(R.id.tweet_detail_container, mTweetListFragment).commit()


        mViewModel.openTweetEvent.observe(this, Observer {
            openTweet(it)
        })

        mViewModel.showSortDialogEvent.observe(this, Observer {
            showSortDialog()
        })

        // Both message and back events end the screen the same way, through the root view model's
        // back-press event.
        messageObserve(mViewModel) {
            mRootViewModel.backPressedEvent.call()
        }
        backEventObserve(mViewModel) {
            mRootViewModel.backPressedEvent.call()
        }

        return mBinding.root
    }

    private fun showSortDialog() {
        // The stored value is the dialog index, where 0 is ascending and 1 is descending, so it
        // can be used directly as initialSelection.
        val order: Int = mSharedPreferences.getInt("pref_reply_sort", 0)

        MaterialDialog(requireContext()).show {
            title(R.string.sort_order)
            listItemsSingleChoice(
                items = arrayListOf(
                    getString(R.string.asc),
                    getString(R.string.desc)
                ),
                initialSelection = order,
                selection = { _, index, _ ->
                    mSharedPreferences.edit().putInt("pref_reply_sort", index).apply()
                    mTweetListFragment.onRefresh(false)
                }
            )
        }
    }

    /**
     * Only ACTION_DOWN starts the reply screen, and null events or other actions are ignored. The
     * tweet id goes out as the "reply_id" extra with request code 201.
     */
    private fun openTweet(event: MotionEvent?) {

        if (event != null) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (mTweetId != 0L) {

                        Util.startActivityAndPutExtraForResult(
                            requireActivity(),
                            TweetActivity::class,
                            "reply_id",
                            mTweetId,
                            201
                        )

                    }
                }
            }
        }
    }

}
