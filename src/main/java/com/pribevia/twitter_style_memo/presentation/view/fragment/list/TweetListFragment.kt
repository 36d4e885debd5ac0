/*
 * Shows one scrolling list of tweets whose source is picked by a TweetType read from the fragment
 * arguments. Loading goes to TweetListViewModel and drawing goes to TweetListController.
 * onCreateView reads the arguments, builds the controller and the RecyclerView, adds an
 * endless-scroll listener that pages from the last loaded tweet, feeds every tweetList emission
 * into the controller, and then asks for the first page through getTweetByTweetType. Row clicks
 * either call the view model or open one of three bottom sheets, whose views are cached in fields
 * and whose handlers are rebound on each opening. Activities started with request codes 200, 201
 * and 204 return to onActivityResult, which refreshes the list or reloads one tweet.
 */
package com.pribevia.twitter_style_memo.presentation.view.fragment.list

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.bottomsheets.setPeekHeight
import com.afollestad.materialdialogs.customview.customView
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.databinding.FragmentTweetListBinding
import com.pribevia.twitter_style_memo.domain.model.Retweet
import com.pribevia.twitter_style_memo.domain.model.Tweet
import com.pribevia.twitter_style_memo.domain.model.User
import com.pribevia.twitter_style_memo.presentation.controller.OnTweetImageClickListener
import com.pribevia.twitter_style_memo.presentation.controller.OnTweetItemClickListener
import com.pribevia.twitter_style_memo.presentation.controller.OnTweetLinkClickListener
import com.pribevia.twitter_style_memo.presentation.controller.TweetListController
import com.pribevia.twitter_style_memo.presentation.helper.TweetListNavigator
import com.pribevia.twitter_style_memo.presentation.view.activity.image.ImageDetailActivity
import com.pribevia.twitter_style_memo.presentation.view.activity.main.MainActivity
import com.pribevia.twitter_style_memo.presentation.view.activity.profile.ProfileActivity
import com.pribevia.twitter_style_memo.presentation.view.activity.search_results.SearchResultsActivity
import com.pribevia.twitter_style_memo.presentation.view.activity.tweet.TweetActivity
import com.pribevia.twitter_style_memo.presentation.view.activity.tweet_detail.TweetDetailActivity
import com.pribevia.twitter_style_memo.presentation.view.fragment.BaseFragment
import com.pribevia.twitter_style_memo.presentation.viewmodel.TweetListViewModel
import com.pribevia.twitter_style_memo.util.Util
import com.pribevia.twitter_style_memo.util.ViewUtil
import com.pribevia.twitter_style_memo.util.custom.EndlessScrollListener
import com.pribevia.twitter_style_memo.util.enum_.TweetType

import io.github.armcha.autolink.AutoLinkItem
import io.github.armcha.autolink.MODE_CUSTOM
import io.github.armcha.autolink.MODE_MENTION
import io.github.armcha.autolink.MODE_URL
import io.realm.Sort

import java.util.Date

/**
 * Implements TweetListNavigator because Factory hands this fragment to the view model, which
 * reports retweet, bookmark and finish outcomes through these overrides.
 */
class TweetListFragment : BaseFragment(), OnTweetItemClickListener, OnTweetLinkClickListener,
    OnTweetImageClickListener, SwipeRefreshLayout.OnRefreshListener, TweetListNavigator {

    /**
     * The retweet sheet is built on first use in showRetweetDialog and reused afterwards. It stays
     * null until that first tap.
     */
    private var mRetweetCustomView: MaterialDialog? = null
    /**
     * These views live inside the tweet update sheet and are assigned only when that sheet is
     * first built, so they are null before then.
     */
    private var mReplyTo: TextView? = null
    private var mEditTweet: TextView? = null
    private var mDeleteTweet: TextView? = null
    private var mCopyTweet: TextView? = null

    /**
     * Reused by every call to showTweetUpdateDialog. Each click handler in that sheet dismisses it
     * through this field.
     */
    internal var mTweetUpdateCustomView: MaterialDialog? = null
    /**
     * These views belong to the retweet sheet and are found once, when mRetweetCustomView is first
     * created.
     */
    private var mIcRetweet: ImageView? = null
    private var mRetweet: TextView? = null
    private var mIcQuoteRetweet: ImageView? = null
    private var mQuoteRetweet: TextView? = null
    /**
     * The share sheet and the four views below it follow the same build-once, show-again pattern
     * as the other two sheets.
     */
    private var mShareCustomView: MaterialDialog? = null
    private var mIcShare: ImageView? = null
    private var mShare: TextView? = null
    private var mIcBookmark: ImageView? = null
    private var mBookmark: TextView? = null

    /**
     * Pixel sizes passed to the controller. The width is three quarters of the screen width, and
     * the height is 180dp converted to pixels.
     */
    private var mImageWidth: Int = 0
    private var mImageHeight: Int = 0
    /**
     * A value of 0 means no source tweet. A nonzero value turns on detail mode, lets the REPLY
     * branch load, and enables the guard in deleteTweet.
     */
    var mTweetId: Long = 0
    /**
     * A hex colour string handed to the controller, chosen from the current theme in onCreateView.
     */
    private lateinit var mFontColor: String
    /**
     * Read with getLong, so it is 0 when the argument was not supplied.
     */
    var mUserId: Long = 0

    var mKeyword: String? = null
    var mUserIdStr: String? = null

    /**
     * Each of the three retweet callbacks sets this to true, and no code in this class sets it
     * back to false.
     */
    var retweetChangeFlag: Boolean = false

    /**
     * Stays HOME_TIMELINE when the arguments carry no tweet_type.
     */
    var mTweetType: TweetType = TweetType.HOME_TIMELINE

    private lateinit var mBinding: FragmentTweetListBinding
    private lateinit var mViewModel: TweetListViewModel
    private lateinit var mEndlessScrollListener: EndlessScrollListener

    private lateinit var mController: TweetListController

    /**
     * Fixed into the controller when it is constructed, so changing it later does not reach rows
     * that are already built.
     */
    var mDetailActivityFlag: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the root is returned at the end of
        // onCreateView.
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_tweet_list,
            container,
            false
        )
        // Gives the binding a lifecycle owner, so LiveData used in the layout expressions updates
        // the views.
        mBinding.lifecycleOwner = this
        // Scoped to this fragment, so each list fragment gets its own view model. Factory injects
        // this fragment as the navigator.
        mViewModel = ViewModelProvider(this, Factory(requireActivity().application, this)).get(
            TweetListViewModel::class.java
        )
        mBinding.viewModel = mViewModel

        // The keys match those written by newInstance. Keys that are missing leave the defaults
        // above in place.
        arguments?.let { bundle ->
            bundle.getSerializable("tweet_type")?.let { mTweetType = it as TweetType }
            bundle.getString("keyword")?.let { mKeyword = it }
            mUserId = bundle.getLong("user_id")
            bundle.getString("user_id_str")?.let { mUserIdStr = it }
            mTweetId = bundle.getLong("tweet_id", 0L)
            if (mTweetId != 0L) mDetailActivityFlag = true
        }

        // For example, a 1080 px wide screen gives 1080 × 0.75 = 810 px.
        mImageWidth = (Util.getDisplayMetrics(requireActivity()).widthPixels * 0.75).toInt()
        mImageHeight = Util.convertDpToPx(180f, requireContext()).toInt()

        // The default theme gets black text, and every other theme gets white.
        mFontColor = if (ViewUtil.getMyTheme(requireContext()) == R.style.MyCustomTheme_Default) {
            "#000000"
        } else {
            "#FFFFFF"
        }

        // The width, height, colour and detail flag must be computed before this point, because
        // the controller only receives them here.
        mController = TweetListController(
            this,
            this, this,
            mImageWidth,
            mImageHeight,
            mFontColor,
            mDetailActivityFlag
        )

        with(mBinding.recyclerview) {
            adapter = mController.adapter
            // After rows are inserted, scrolls to the top once if the view model raised
            // isScrollTop. Clearing the flag first means later pages appended by scrolling do not
            // jump the list back up.
            mController.adapter.registerAdapterDataObserver(object :
                RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    super.onItemRangeInserted(positionStart, itemCount)
                    mViewModel.tweetList.value?.let {
                        if (it.isNotEmpty() && mViewModel.isScrollTop) {
                            mViewModel.isScrollTop = false
                            mBinding.recyclerview.scrollToPosition(0)
                        }
                    }
                }
            })
            // A null item animator turns off insert and change animations when the controller
            // replaces its data.
            itemAnimator = null
            setItemViewCacheSize(20)
            // The layout manager has to be set before the endless listener below is created,
            // because that listener is given it in its constructor.
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }

        mEndlessScrollListener =
            object : EndlessScrollListener(mBinding.recyclerview.layoutManager) {
                // Paging uses the last loaded tweet as the cursor; currentPage itself is not used.
                override fun onLoadMore(currentPage: Int) {
                    mViewModel.tweetList.value?.let {
                        if (it.isNotEmpty()) {
                            // Asks for another page only while the list holds at least one full
                            // page. For example, with a page size of 20 and only 15 rows loaded,
                            // the last fetch came back short, so nothing more is requested.
                            if (it.size >= Util.getTweetCount()) {
                                val tweet = it.last()
                                getTweetByTweetType(tweet, mTweetId, false)
                            }
                        }
                    }
                }
            }

        mBinding.recyclerview.addOnScrollListener(mEndlessScrollListener)
        mBinding.refresh.setOnRefreshListener(this)
        messageObserve(mViewModel) {}

        // Each emission replaces the controller's data as a whole, so paged results must arrive as
        // the full accumulated list.
        mViewModel.tweetList.observe(viewLifecycleOwner, Observer { tweets ->
            mController.setData(tweets)
        })

        // The first load has no cursor and does not force a scroll to the top.
        getTweetByTweetType(null, mTweetId, false)

        return mBinding.root
    }

    /**
     * A page that a ViewPager2 slide detaches mid-layout loses the list's pending layout: the
     * SwipeRefreshLayout's reset on detach clears the flags above the list. Asking again when the
     * page becomes current lets rows that arrived meanwhile show.
     */
    override fun onResume() {
        super.onResume()
        mBinding.recyclerview.requestLayout()
    }

    /**
     * Only records that a retweet changed; the list is not reloaded here.
     */
    override fun retweetCanceled(retweet: Retweet, userId: Long) {
        retweetChangeFlag = true
    }

    override fun retweetDeleted(retweet: Retweet, userId: Long) {
        retweetChangeFlag = true
    }

    /**
     * Creating a retweet reloads the list from the first page without scrolling, then confirms
     * with a toast.
     */
    override fun retweetCreated(tweet: Tweet) {
        retweetChangeFlag = true
        onRefresh(false)
        Toast.makeText(requireContext(), getString(R.string.retweeted), Toast.LENGTH_LONG).show()
    }

    /**
     * Closes the share sheet that started the bookmark removal before showing the toast.
     */
    override fun bookmarkDeleted() {
        mShareCustomView?.dismiss()
        Toast.makeText(
            requireContext(),
            getString(R.string.the_object_has_been_deleted, getString(R.string.bookmarks)),
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * The refresh used by code, as opposed to the swipe gesture. When the host is MainActivity it
     * also calls getActiveUser. clear must run before the reload so loading state and paging
     * restart from the first page.
     */
    fun onRefresh(isScrollTop: Boolean) {
        (requireActivity() as? MainActivity)?.getActiveUser()
        clear()
        getTweetByTweetType(
            null, mTweetId, isScrollTop
        )
    }

    /**
     * The swipe-to-refresh callback. It does the same work as onRefresh(true), so a swipe always
     * returns to the top once rows arrive.
     */
    override fun onRefresh() {
        (requireActivity() as? MainActivity)?.getActiveUser()
        clear()
        getTweetByTweetType(
            null, mTweetId, true
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that were cancelled or carry no Intent are ignored for every request code.
        if (data != null && resultCode == Activity.RESULT_OK) {
            // Code 200 comes from the TweetActivity launches in showTweetActivity and
            // showTweetActivityByQuoteRetweet. The list refreshes only when a nonzero tweet_id
            // comes back.
            if (requestCode == 200) {
                val tweetId = data.getLongExtra("tweet_id", 0)
                if (tweetId != 0L) {
                    onRefresh(false)
                }
            } else if (requestCode == 201) {
                // Code 201 comes from TweetDetailActivity. A retweet change reloads the whole
                // list; otherwise only the returned tweet is fetched again through
                // getTweetAndRetweet, and an id of 0 does nothing.
                data.getBooleanExtra("retweet_flag", false).let {
                    if (it) {
                        onRefresh(false)
                    } else {
                        data.getLongExtra("tweet_id", 0).let { tweetId ->
                            if (tweetId != 0L) {
                                mViewModel.getTweetAndRetweet(tweetId)
                            }
                        }
                    }

                }

            } else if (requestCode == 204) {
                // Code 204 comes from the profile launches in startProfileActivity. When the user
                // changed, a MainActivity host refreshes through tweetRefresh, and any other host
                // refreshes only this list.
                val it = data.getBooleanExtra("user_update_flag", false)
                if (it) {
                    (requireActivity() as? MainActivity)?.let { activity ->
                        activity.tweetRefresh()
                    } ?: run {
                        onRefresh(false)
                    }
                }
            }
        }
    }

    /**
     * The navigator's finish closes the host activity, not just this fragment.
     */
    override fun finish() {
        requireActivity().finish()
    }

    override fun onTweetItemClickListener(view: View, tweet: Tweet) {
        // Dispatches on the id of the view that was tapped; ids not listed here are ignored.
        when (view.id) {
            R.id.ic_heart -> {
                // The like toggles according to the tweet's current favorited value, so the row
                // must show up-to-date state for the right call to be made.
                if (tweet.favorited) {
                    mViewModel.deleteLike(tweet)
                } else {
                    mViewModel.createLike(tweet)
                }
            }
            R.id.ic_share -> showShareDialog(tweet)
            R.id.ic_arrow_down -> {
                showTweetUpdateDialog(tweet)
            }
            R.id.ic_retweet -> {
                showRetweetDialog(tweet)
            }
            // All four areas open the detail screen with request code 201, so its result comes
            // back through onActivityResult.
            R.id.item_tweet_container, R.id.quote_source_tweet, R.id.text, R.id.quote_source_tweet_container -> {
                Util.startActivityAndPutExtraForResult(
                    requireActivity(),
                    this,
                    TweetDetailActivity::class,
                    "tweet_id",
                    tweet.id,
                    201
                )
            }
            // These open the author's profile for a result under code 204.
            R.id.avatar, R.id.name_container, R.id.state_layout -> {
                startProfileActivity(tweet.user)
            }
        }
    }

    override fun onTweetLinkClickListener(view: View, autoLinkItem: AutoLinkItem, tweet: Tweet) {
        when (view.id) {
            // The reply_to link opens the profile of tweet.user without asking for a result, so
            // code 204 is never returned from this path. A null user does nothing.
            R.id.reply_to -> {
                tweet.user?.let {
                    Util.startActivityAndPutExtra(
                        requireContext(),
                        ProfileActivity::class,
                        "user_id",
                        it.id
                    )
                }
            }
            R.id.text -> {
                when (autoLinkItem.mode) {
                    is MODE_URL -> {
                        // Opens the link's originalText in a custom tab.
                        Util.lunchCustomTabs(requireContext(), autoLinkItem.originalText)
                    }
                    is MODE_MENTION -> {
                        // Trims the transformed mention text and passes it as user_id_str.
                        startProfileActivity(autoLinkItem.transformedText.trim())
                    }
                    is MODE_CUSTOM -> {
                        // Custom-mode links open a search using the link's originalText as the
                        // keyword.
                        Util.startActivityAndPutExtra(
                            requireContext(),
                            SearchResultsActivity::class,
                            "keyword",
                            autoLinkItem.originalText
                        )
                    }
                }
            }
        }
    }

    /**
     * Started from the context rather than for a result, so returning from the image screen does
     * not trigger onActivityResult. position is the tapped image's index within the tweet.
     */
    override fun onTweetImageClickListener(view: View, tweet: Tweet, position: Int) {
        val intent = Intent(requireContext(), ImageDetailActivity::class.java)
        intent.action = Intent.ACTION_VIEW
        intent.putExtra("image_position", position)
        intent.putExtra("tweet_id", tweet.id)
        requireContext().startActivity(intent)
    }

    /**
     * The mTweetId parameter shadows the property of the same name. Paging calls pass the last
     * loaded tweet, whose createdAt becomes the cursor; the first load passes null. Both pass the
     * fragment's own id.
     */
    fun getTweetByTweetType(tweet: Tweet?, mTweetId: Long, isScrollTop: Boolean) {
        when (mTweetType) {
            TweetType.LIKES -> {
                // Every branch that pages passes the cursor tweet's createdAt, or null on the
                // first load. updatedAt is always null here.
                getLikedTweetList(
                    mUserId,
                    mUserIdStr,
                    tweet?.createdAt,
                    null,
                    Util.getTweetCount(),
                    Sort.DESCENDING
                )
            }
            TweetType.REPLY -> {
                // With mTweetId equal to 0, the REPLY type loads nothing at all.
                if (mTweetId != 0L) {
                    // Without a last tweet, the source tweet is loaded; after that its replies are paged
                    if (tweet != null) {
                        mViewModel.getReplyList(
                            mTweetId, tweet.createdAt, null, Util.getTweetCount(),
                            if (mSharedPreferences.getInt(
                                    "pref_reply_sort",
                                    0
                                ) == 0
                            ) {
                                Sort.ASCENDING
                            } else {
                                Sort.DESCENDING
                            }
                        )
                    } else {
                        mViewModel.getTweet(mTweetId)
                    }
                }
            }
            TweetType.TOP, TweetType.LATEST, TweetType.PHOTO -> {
                mKeyword?.let {
                    // The Photos tab queries the DAO's MEDIA branch. With no keyword nothing is
                    // requested and the list stays as it was.
                    searchTweetList(
                        null,
                        if (mTweetType == TweetType.PHOTO) TweetType.MEDIA else mTweetType,
                        it,
                        null,
                        null,
                        Util.getTweetCount(),
                        Sort.DESCENDING
                    )
                }
            }
            // Home and NOTIFICATION_AT share one query, filtered by pref_tweet_filter. This is the
            // only branch that forwards isScrollTop to the view model.
            TweetType.HOME_TIMELINE, TweetType.NOTIFICATION_AT -> {
                mViewModel.getHomeTweetList(
                    tweet?.createdAt, null,
                    Util.getTweetCount(), mSharedPreferences.getInt(
                        "pref_tweet_filter",
                        0
                    ), Sort.DESCENDING, isScrollTop
                )
            }
            TweetType.USER_TIMELINE -> {
                getUserTweetList(
                    mUserId,
                    mUserIdStr,
                    tweet?.createdAt,
                    null,
                    Util.getTweetCount(),
                    Sort.DESCENDING
                )
            }
            TweetType.TWEETS_AND_REPLIES -> {
                getTweetAndReplyList(
                    mUserId,
                    mUserIdStr,
                    tweet?.createdAt,
                    null,
                    Util.getTweetCount(),
                    Sort.DESCENDING
                )
            }
            TweetType.BOOKMARK -> {
                // Bookmarks use their own pref_bookmark_filter value, which defaults to 0.
                mViewModel.getBookmark(
                    tweet?.createdAt, null, Util.getTweetCount(),
                    mSharedPreferences.getInt(
                        "pref_bookmark_filter",
                        0
                    ), Sort.DESCENDING
                )
            }
            TweetType.MEDIA -> {
                getMediaTweetList(
                    mUserId,
                    mUserIdStr,
                    tweet?.createdAt,
                    null,
                    Util.getTweetCount(),
                    Sort.DESCENDING
                )
            }
            TweetType.MENTIONS -> {
                getMentionTweetList(tweet?.createdAt, null, Util.getTweetCount(), Sort.DESCENDING)
            }
            // SEARCH makes no request, so the list keeps whatever it already holds.
            TweetType.SEARCH -> {}
        }
    }

    /**
     * Like the wrappers below it, this passes its arguments unchanged to the view-model method
     * with the same name.
     */
    fun getUserTweetList(
        userId: Long,
        userIdStr: String?,
        createdAt: Date?,
        updatedAt: Date?,
        count: Long,
        sortOrder: Sort
    ) {
        mViewModel.getUserTweetList(userId, userIdStr, createdAt, updatedAt, count, sortOrder)
    }

    fun getTweetAndReplyList(
        userId: Long,
        userIdStr: String?,
        createdAt: Date?,
        updatedAt: Date?,
        count: Long,
        sortOrder: Sort
    ) {
        mViewModel.getTweetAndReplyList(userId, userIdStr, createdAt, updatedAt, count, sortOrder)
    }

    fun getMediaTweetList(
        userId: Long,
        userIdStr: String?,
        createdAt: Date?,
        updatedAt: Date?,
        count: Long,
        sortOrder: Sort
    ) {
        mViewModel.getMediaTweetList(userId, userIdStr, createdAt, updatedAt, count, sortOrder)
    }

    fun getLikedTweetList(
        userId: Long,
        userIdStr: String?,
        createdAt: Date?,
        updatedAt: Date?,
        count: Long,
        sortOrder: Sort
    ) {
        mViewModel.getLikedTweetList(userId, userIdStr, createdAt, updatedAt, count, sortOrder)
    }

    /**
     * getTweetByTweetType always passes a null id and null dates, so a search is fetched once and
     * never paged by cursor.
     */
    fun searchTweetList(
        id: Long?,
        tweetType: TweetType,
        keyword: String,
        createdAt: Date?,
        updatedAt: Date?,
        count: Long,
        sortOrder: Sort
    ) {
        mViewModel.searchTweetList(
            id,
            tweetType,
            keyword,
            createdAt,
            updatedAt,
            count,
            sortOrder
        )
    }

    fun getMentionTweetList(
        createdAt: Date?,
        updatedAt: Date?,
        count: Long,
        sortOrder: Sort
    ) {
        mViewModel.getMentionTweetList(createdAt, updatedAt, count, sortOrder)
    }

    /**
     * Does not empty the list. postValue clears isLoading asynchronously on the main thread, and
     * init is called on the endless scroll listener before the next request goes out.
     */
    fun clear() {
        mViewModel.isLoading.postValue(false)
        mEndlessScrollListener.init()
    }

    fun scrollToTopPosition() {
        mBinding.recyclerview.scrollToPosition(0)
    }

    /**
     * A null user does nothing. The profile is opened for a result under code 204.
     */
    private fun startProfileActivity(user: User?) {
        user?.let {
            val intent = Intent(context, ProfileActivity::class.java)
            intent.action = Intent.ACTION_VIEW
            intent.putExtra("user_id", it.id)
            startActivityForResult(intent, 204)
        }
    }

    /**
     * Opens the profile by screen name rather than by numeric id, again under code 204.
     */
    private fun startProfileActivity(userScreenName: String) {
        val intent = Intent(context, ProfileActivity::class.java)
        intent.action = Intent.ACTION_VIEW
        intent.putExtra("user_id_str", userScreenName)
        startActivityForResult(intent, 204)
    }

    private fun showRetweetDialog(tweet: Tweet) {
        // The first call builds the sheet and shows it inside apply; later calls show the same
        // instance again. The listeners below are rebound on every call so they act on the tweet
        // just tapped, not the first one.
        if (Util.isNull(mRetweetCustomView)) {
            mRetweetCustomView = MaterialDialog(
                requireContext(),
                BottomSheet()
            )
                .setPeekHeight(res = R.dimen.size_180dp)
                .cornerRadius(res = R.dimen.radius_16dp)
                .customView(R.layout.item_retweet_detail_dialog).apply {
                    mIcRetweet = findViewById(R.id.ic_retweet)
                    mRetweet = findViewById(R.id.retweet)
                    mIcQuoteRetweet = findViewById(R.id.ic_quote_retweet)
                    mQuoteRetweet = findViewById(R.id.quote_retweet)
                    show()
                }
        } else {
            mRetweetCustomView?.show()
        }
        mIcQuoteRetweet?.setOnClickListener {
            showTweetActivityByQuoteRetweet(tweet)
        }
        mQuoteRetweet?.setOnClickListener {
            showTweetActivityByQuoteRetweet(tweet)
        }
        // If the tweet is already retweeted, both the icon and the label cancel the retweet;
        // otherwise both create one.
        if (tweet.retweeted) {
            mRetweet?.setText(R.string.cancel_retweet)
            mIcRetweet?.setOnClickListener {
                cancelRetweet(tweet)
            }
            mRetweet?.setOnClickListener {
                cancelRetweet(tweet)
            }
        } else {
            mRetweet?.setText(R.string.retweet)
            mIcRetweet?.setOnClickListener {
                createRetweet(tweet.id)
            }
            mRetweet?.setOnClickListener {
                createRetweet(tweet.id)
            }
        }
    }


    private fun showTweetUpdateDialog(tweet: Tweet) {
        if (Util.isNull(mTweetUpdateCustomView)) {
            mTweetUpdateCustomView = MaterialDialog(
                requireContext(),
                BottomSheet()
            )
                .setPeekHeight(res = R.dimen.size_200dp)
                .cornerRadius(res = R.dimen.radius_16dp)
                .customView(R.layout.item_tweet_detail_dialog).apply {
                    mReplyTo = findViewById(R.id.reply_to)
                    mEditTweet = findViewById(R.id.edit_tweet)
                    mDeleteTweet = findViewById(R.id.delete_tweet)
                    mCopyTweet = findViewById(R.id.copy_tweet)
                    show()
                }
        } else {
            mTweetUpdateCustomView?.show()
        }
        // Hidden on every opening, then shown only when the tweet is a reply with a non-null
        // replyTo. This stops the row staying visible from a previous tweet.
        mReplyTo?.visibility = View.GONE
        if (tweet.replyFlag) {
            val replyTo = tweet.replyTo
            replyTo?.let {
                mReplyTo?.visibility = View.VISIBLE
                mReplyTo?.setOnClickListener {
                    Util.startActivityAndPutExtraForResult(
                        requireActivity(), this, TweetDetailActivity::class,
                        "tweet_id", replyTo.id, 201
                    )
                    mTweetUpdateCustomView?.dismiss()
                }
            }
        }
        mEditTweet?.setOnClickListener {
            showTweetActivity(tweet)
        }
        mDeleteTweet?.setOnClickListener {
            // The choice between deleteRetweet and deleteTweet happens only after the alert is
            // confirmed. The sheet is dismissed right away, while the alert is still showing.
            Util.showAlertDialog(requireContext(), R.string.delete_tweet, {
                if (tweet.retweetFlag) {
                    deleteRetweet(tweet)
                } else {
                    deleteTweet(tweet)
                }
            }, {})
            mTweetUpdateCustomView?.dismiss()
        }
        mCopyTweet?.setOnClickListener {
            Util.copyToClipboard(requireContext(), tweet.text)
            mTweetUpdateCustomView?.dismiss()
        }
    }

    private fun showShareDialog(tweet: Tweet) {
        if (Util.isNull(mShareCustomView)) {
            mShareCustomView = MaterialDialog(
                requireContext(),
                BottomSheet()
            )
                .setPeekHeight(res = R.dimen.size_180dp)
                .cornerRadius(res = R.dimen.radius_16dp)
                .customView(R.layout.item_share_detail_dialog).apply {
                    mIcShare = findViewById(R.id.ic_share)
                    mShare = findViewById(R.id.share)
                    mIcBookmark = findViewById(R.id.ic_bookmark)
                    mBookmark = findViewById(R.id.bookmark)
                    show()
                }
        } else {
            mShareCustomView?.show()
        }

        // On the bookmark list the same row removes the bookmark instead of adding one, and its
        // label changes to match.
        if (mTweetType == TweetType.BOOKMARK) mBookmark?.setText(R.string.delete_to_bookmark)
        else mBookmark?.setText(R.string.add_to_bookmark)

        mIcShare?.setOnClickListener {
            shareTweet(tweet)
        }
        mShare?.setOnClickListener {
            shareTweet(tweet)
        }
        // Removal calls the view model directly, and the sheet is dismissed later by
        // bookmarkDeleted. Adding goes through createBookmark, which dismisses the sheet first.
        mIcBookmark?.setOnClickListener {
            if (mTweetType == TweetType.BOOKMARK) mViewModel.deleteBookmark(tweet.id)
            else createBookmark(tweet)
        }
        mBookmark?.setOnClickListener {
            if (mTweetType == TweetType.BOOKMARK) mViewModel.deleteBookmark(tweet.id)
            else createBookmark(tweet)
        }
    }


    private fun showTweetActivity(tweet: Tweet) {
        // The editor receives tweet_id, plus quote_source_tweet_id when the tweet quotes another.
        // It is opened under code 200.
        val intent = Intent(activity, TweetActivity::class.java)
        intent.action = Intent.ACTION_VIEW
        intent.putExtra("tweet_id", tweet.id)
        tweet.quoteSourceTweet?.let {
            intent.putExtra("quote_source_tweet_id", it.id)
        }
        startActivityForResult(intent, 200)
        mTweetUpdateCustomView?.dismiss()
    }

    private fun showTweetActivityByQuoteRetweet(tweet: Tweet) {
        // Quoting passes the tapped tweet's id as quote_source_tweet_id with no tweet_id, so
        // TweetActivity starts a new tweet that quotes it.
        Util.startActivityAndPutExtraForResult(
            requireActivity(), this, TweetActivity::class,
            "quote_source_tweet_id", tweet.id, 200
        )
        mRetweetCustomView?.dismiss()
    }

    private fun shareTweet(tweet: Tweet) {
        mShareCustomView?.dismiss()
        Util.shareTweet(requireActivity(), tweet)
    }

    private fun createBookmark(tweet: Tweet) {
        mShareCustomView?.dismiss()
        mViewModel.createBookmark(tweet.id)
    }

    private fun createRetweet(tweetId: Long) {
        mRetweetCustomView?.dismiss()
        mViewModel.createRetweet(tweetId)
    }


    /**
     * In detail mode the first row is the tweet being viewed, and it cannot be deleted from here.
     * For example, if mTweetId is 5 and the first row has id 5, tapping delete on that row only
     * shows a toast.
     */
    internal fun deleteTweet(tweet: Tweet) {
        val tweetId = tweet.id
        if (mTweetId != 0L) {
            mViewModel.tweetList.value?.first()?.let {
                if (tweetId == it.id) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.you_can_not_delete_reply_tweet_on_this_screen),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
            }
        }
        mViewModel.deleteTweet(tweet)
    }

    /**
     * Sends both the retweet record's id and the tweet's id. A tweet whose retweet is null only
     * closes the sheet.
     */
    internal fun deleteRetweet(tweet: Tweet) {
        mRetweetCustomView?.dismiss()
        val retweet = tweet.retweet
        retweet?.let {
            mViewModel.deleteRetweet(it.id, tweet.id)
        }
    }

    private fun cancelRetweet(tweet: Tweet) {
        mRetweetCustomView?.dismiss()
        mViewModel.cancelRetweet(tweet)
    }

    /**
     * Always builds a TweetListViewModel, whatever modelClass is requested, and casts it to T.
     */
    class Factory(private val application: Application, private val tweetListNavigator: TweetListNavigator) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = TweetListViewModel(
            application,
            tweetListNavigator
        ) as T
    }

    companion object {
        @JvmStatic
        fun newInstance(type: TweetType, keyword: String?, userId: Long?, userIdStr: String?, tweetId: Long?): TweetListFragment = TweetListFragment().apply {
            arguments = Bundle().apply {
                putSerializable("tweet_type", type)
                putString("keyword", keyword)
                userId?.let { putLong("user_id", userId) }
                userIdStr?.let { putString("user_id_str", userIdStr) }
                tweetId?.let { putLong("tweet_id", tweetId) }
            }
        }
    }
}
