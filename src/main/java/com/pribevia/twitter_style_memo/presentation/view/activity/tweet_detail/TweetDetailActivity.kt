/*
 * Shows one tweet's reply thread in a TweetListFragment of type REPLY, using the tweet id read
 * from the launching intent. View model events drive three actions: opening the reply composer,
 * showing the reply sort dialog and returning to the caller. When the composer returns with
 * request code 200 or 201, the list is refreshed. On back, the tweet id and the fragment's retweet
 * flag go back to the caller as RESULT_OK.
 */
package com.pribevia.twitter_style_memo.presentation.view.activity.tweet_detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.databinding.ActivityTweetDetailBinding
import com.pribevia.twitter_style_memo.presentation.view.activity.BaseActivity
import com.pribevia.twitter_style_memo.presentation.view.activity.tweet.TweetActivity
import com.pribevia.twitter_style_memo.presentation.view.fragment.list.TweetListFragment
import com.pribevia.twitter_style_memo.presentation.viewmodel.TweetDetailViewModel
import com.pribevia.twitter_style_memo.util.Util
import com.pribevia.twitter_style_memo.util.enum_.TweetType

class TweetDetailActivity : BaseActivity() {

    private lateinit var mBinding: ActivityTweetDetailBinding
    private lateinit var mViewModel: TweetDetailViewModel
    private lateinit var mTweetListFragment: TweetListFragment
    /**
     * Holds 0L when the launching intent carried no tweet_id; openTweet then starts nothing.
     */
    private var mTweetId = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_tweet_detail)
        mBinding.lifecycleOwner = this
        mViewModel = ViewModelProvider(this).get(TweetDetailViewModel::class.java)
        mBinding.viewModel = mViewModel

        mTweetId = intent.getLongExtra("tweet_id", 0L)
        // Kept in a field so that later refreshes and resultActivity can reach the same fragment
        // that was placed in the container.
        mTweetListFragment = TweetListFragment.newInstance(TweetType.REPLY, null, null, null, mTweetId)

        supportFragmentManager
            .beginTransaction()
            .replace(R.id.tweet_detail_container, mTweetListFragment)
            .commit()

        // The event carries a MotionEvent, which openTweet filters by action.
        mViewModel.openTweetEvent.observe(this, Observer { openTweet(it) })
        mViewModel.showSortDialogEvent.observe(this, Observer { showSortDialog() })
        mViewModel.backEvent.observe(this, Observer { resultActivity() })

        startAdmob(mBinding.adViewContainer)
    }

    /**
     * super is not called, so every back press ends through resultActivity, and the caller always
     * gets RESULT_OK with the id and retweet flag.
     */
    override fun onBackPressed() {
        resultActivity()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without result data there are no extras to inspect, so nothing is refreshed.
        data ?: return
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // 201 is the request code that openTweet uses; 200 is handled the same way.
                200, 201 -> {
                    val reply = data.getLongExtra("tweet_id", 0L)
                    val retweet = data.getBooleanExtra("retweet_flag", false)
                    // Refreshes only if the composer reported a tweet id or a retweet; for
                    // example, reply = 0 and retweet = false leaves the list unchanged.
                    if (reply != 0L || retweet) {
                        mTweetListFragment.onRefresh(false)
                        return
                    }
                }
            }
        }
    }

    private fun resultActivity() {
        Intent()
        // The result is returned on the intent this activity was started with
        intent.putExtra("tweet_id", mTweetId)
        // Reads the flag from the hosted fragment at the moment of leaving, so changes made in the
        // list reach the caller.
        intent.putExtra("retweet_flag", mTweetListFragment.retweetChangeFlag)

        this.setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun showSortDialog() {
        val dialog = MaterialDialog(this)
        // The stored index matches the item positions below: 0 is ascending, 1 is descending, and
        // 0 is used when nothing is saved yet.
        val index = mSharedPreferences.getInt("pref_reply_sort", 0)
        val items = arrayListOf<String>()
        items.add(getString(R.string.asc))
        items.add(getString(R.string.desc))

        dialog.title(R.string.sort_order)
            .listItemsSingleChoice(items = items, initialSelection = index) { _, position, _ ->
                mSharedPreferences.edit().putInt("pref_reply_sort", position).apply()
                // Runs after the choice is written, so the reload happens only after the new sort
                // order is saved.
                mTweetListFragment.onRefresh(false)
            }
            .show()
    }

    private fun openTweet(motionEvent: MotionEvent?) {
        motionEvent ?: return
        // Only ACTION_DOWN starts the composer, so one touch gesture opens it once rather than on
        // every move or up event.
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                // Passes this tweet's id under reply_id with request code 201, whose result
                // onActivityResult handles.
                if (mTweetId != 0L) Util.startActivityAndPutExtraForResult(this, TweetActivity::class, "reply_id", mTweetId, 201)
            }
        }
    }
}
