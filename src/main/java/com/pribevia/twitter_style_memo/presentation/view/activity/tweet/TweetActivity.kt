/*
 * Lets the user write a new memo in tweet style or edit an existing one, with text, PNG images or
 * a GIF, a location, a created-at time, a user and hand-entered counts. onCreate reads ids from
 * the Intent, builds a TweetViewModel through the nested Factory, then loads either the active
 * user (plus any quoted tweet) or the tweet being edited. The view model calls back through
 * TweetNavigator to open pickers and dialogs, to run validate and to return a result. The activity
 * observes tweetType to switch the button, icons and hint. Photo picking first checks storage
 * permission, and the chosen picker is remembered so it can run again from the permission result.
 */
package com.pribevia.twitter_style_memo.presentation.view.activity.tweet

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.View
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.getInputField
import com.afollestad.materialdialogs.input.input
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.databinding.ActivityTweetBinding
import com.pribevia.twitter_style_memo.domain.model.User
import com.pribevia.twitter_style_memo.presentation.helper.TweetNavigator
import com.pribevia.twitter_style_memo.presentation.view.activity.BaseActivity
import com.pribevia.twitter_style_memo.presentation.view.fragment.list.UserSelectDialogFragment
import com.pribevia.twitter_style_memo.presentation.viewmodel.TweetViewModel
import com.pribevia.twitter_style_memo.util.Util
import com.pribevia.twitter_style_memo.util.ViewUtil
import com.pribevia.twitter_style_memo.util.custom.DateTimePickerDialog.OnDateTimeSetListener
import com.zhihu.matisse.Matisse

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Serves as the TextWatcher for the tweet text and as the TweetNavigator handed to its own view
 * model.
 */
class TweetActivity : BaseActivity(),
        TextWatcher, TweetNavigator {

    private lateinit var mViewModel: TweetViewModel
    private lateinit var mBinding: ActivityTweetBinding
    private val mDisplayMetrics : DisplayMetrics by lazy { Util.getDisplayMetrics(this) }
    /**
     * 0 means no quoted tweet. Any other value is sent to createTweet and used to load the quoted
     * source.
     */
    private var mQuoteSourceTweetId = 0L
    /**
     * 0 means the memo is not a reply. The value is passed unchanged to both createTweet and
     * updateTweet.
     */
    private var mReplyId = 0L
    /**
     * Picker that onRequestPermissionsResult reruns once storage access is granted. Each picker
     * entry point replaces it before asking for permission.
     */
    private var mSelectPhotoFunc : (activity: Activity) -> Unit = Util::selectMultiplePhotos

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing or zero tweet_id selects create mode. Any other id loads that tweet for
        // editing.
        val tweetId = intent.getLongExtra("tweet_id", 0L)
        mQuoteSourceTweetId = intent.getLongExtra("quote_source_tweet_id", 0L)
        mReplyId = intent.getLongExtra("reply_id", 0L)

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_tweet)
        mBinding.lifecycleOwner = this
        // A Factory is needed because TweetViewModel takes constructor arguments. Both image
        // bounds come from screen height: a 2000px-high screen gives 800 by 800.
        mViewModel = ViewModelProvider(this, Factory(
                application = application,
                tweetNavigator = this,
                isCreate = tweetId == 0L,
                width = (mDisplayMetrics.heightPixels * 0.4).toInt(),
                height = (mDisplayMetrics.heightPixels * 0.4).toInt()
        )).get(TweetViewModel::class.java)

        mBinding.viewModel = mViewModel
        if (mViewModel.isCreate) {
            mViewModel.getActiveUser()
            if (mQuoteSourceTweetId != 0L) {
                mViewModel.getQuoteSourceTweet(mQuoteSourceTweetId)
            }
        } else {
            if (tweetId != 0L) {
                mViewModel.getTweet(tweetId)
            }
        }

        mBinding.tweetText.addTextChangedListener(this)

        messageObserve(mViewModel) { }

        mViewModel.tweetType.observe(this, Observer {
            changeViewState(it)
        })

        // In edit mode, the quoted source is fetched only here, after tweet emits. In create mode
        // it may be fetched both here and in the call above.
        mViewModel.tweet.observe(this, Observer {
            if (mQuoteSourceTweetId != 0L) {
                mViewModel.getQuoteSourceTweet(mQuoteSourceTweetId)
            }
        })
    }

    /**
     * mSelectPhotoFunc is stored before the permission check so that onRequestPermissionsResult
     * opens this same picker if access is granted there.
     */
    override fun onStartPickerActivityForPng() {
        mSelectPhotoFunc = { Util.selectMultiplePhotos(this) }
        ViewUtil.checkPermissionForStorage(this) {
            Util.selectMultiplePhotos(this)
        }
    }

    /**
     * Same flow as the PNG picker, but remembers and opens the GIF picker instead.
     */
    override fun onStartPickerActivityForGif() {
        mSelectPhotoFunc = { Util.selectGif(this) }
        ViewUtil.checkPermissionForStorage(this) {
            Util.selectGif(this)
        }
    }

    /**
     * Steps run in a fixed order: count limits, then the blank-text rule for tweet type 0, then
     * the progress bar, then create or update. An early return leaves the progress bar hidden.
     */
    override fun validate() {
        if (!checkCount()) {
            return
        }

        if (mViewModel.tweetType.value == 0) {
            if (mBinding.tweetText.text.isBlank()) {
                Toast.makeText(this, getString(R.string.error_between_by_tweet), Toast.LENGTH_SHORT)
                        .show()
                return
            }
        }

        ViewUtil.showProgressBar(this,
                mBinding.progressBar, true)

        var tweetText = mBinding.tweetText.text.toString()

        // URL リンクと判定された場合は先頭にホワイトスペースを追加する
        tweetText = if (ViewUtil.isUrlLink(tweetText)) " $tweetText" else tweetText

        // Blank count fields become 0. checkCount has already capped each field at nine
        // characters, so the largest, 999999999, fits in a Long.
        val commentCount = if (mBinding.commentCount.text.toString().isBlank()
                ) 0L else mBinding.commentCount.text.toString().toLong()
        val retweetCount = if (mBinding.retweetCount.text.toString().isBlank()
                ) 0L else mBinding.retweetCount.text.toString().toLong()
        val likesCount = if (mBinding.likesCount.text.toString().isBlank()
                ) 0L else mBinding.likesCount.text.toString().toLong()

        // Only createTweet receives the quote source id. An update keeps whatever quote the stored
        // tweet has.
        if (mViewModel.isCreate) {
            mViewModel.createTweet(tweetText, mBinding.location.text.toString(),
                    commentCount, retweetCount, likesCount, mReplyId, mQuoteSourceTweetId,
                    getCreatedAt())
        } else {
            mViewModel.updateTweet(tweetText, mBinding.location.text.toString(),
                    commentCount, retweetCount, likesCount, mReplyId, getCreatedAt())
        }
    }

    /**
     * Hands the saved tweet id back to the calling screen under the key tweet_id.
     */
    override fun resultActivity(tweetId: Long) {
        Util.resultActivity(this, "tweet_id", tweetId)
    }

    /**
     * Needs RESULT_OK and non-null data. Each branch clears earlier images first, so a new pick
     * replaces the old one rather than adding to it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null && resultCode == Activity.RESULT_OK) {
            val selectPhotoUri = Matisse.obtainResult(data)

            if (requestCode == 101 && selectPhotoUri.isNotEmpty()) {
                // NOTE: 画像選択時のツイートの種類は画像
                mViewModel.deleteAllImage()
                // Request 101 loads every selected URI with its index, e.g. three photos load as
                // 0, 1 and 2, and then sets type 1.
                for (i in selectPhotoUri.indices) {
                    mViewModel.loadImageForPng(selectPhotoUri[i], i)
                }
                mViewModel.changeStateType(1)
            } else if (requestCode == 102 && selectPhotoUri.isNotEmpty()) {
                // NOTE: 画像選択時のツイートの種類はGIF
                mViewModel.deleteAllImage()
                // Request 102 uses only the first URI and sets type 2.
                mViewModel.loadImageForGif(selectPhotoUri[0])
                mViewModel.changeStateType(2)
            }
        }
    }

    /**
     * beforeTextChanged sees the text before the edit. onTextChanged and afterTextChanged follow
     * with the new length, so the arc and button end up matching the new text.
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        mBinding.seekArc.progress = s.length
        changeBtnState(s.length)
    }
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        mBinding.seekArc.progress = s.length
        changeBtnState(s.length)
    }
    override fun afterTextChanged(s: Editable) {
        mBinding.seekArc.progress = s.length
        changeBtnState(s.length)
    }

    /**
     * Handles only request 900. For each permission entry, a granted READ_EXTERNAL_STORAGE runs
     * the picker remembered in mSelectPhotoFunc.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 900) {
            for (i in permissions.indices) {
                if (permissions[i] == Manifest.permission.READ_EXTERNAL_STORAGE
                        && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    mSelectPhotoFunc(this)
                }
            }
        }
    }

    /**
     * inputText is shared between the input callback and the positive button. An entry of 16 or
     * more characters shows an error and is replaced with an empty string.
     */
    override fun showAddLocationDialog() {
        val dialog = MaterialDialog(this)
        var inputText = ""
        dialog.input { _, _ ->
            val editText = dialog.getInputField()
            inputText = editText.text.toString()
            if (inputText.length > 15) {
                Toast.makeText(this, getString(R.string.error_between, getString(R.string.location), 1, 15), Toast.LENGTH_SHORT).show()
                inputText = ""
            }
        }

        // showLocation ignores blank text, so submitting an empty or too long input leaves the
        // location hidden.
        dialog.positiveButton(R.string.submit) {
            showLocation(inputText)
        }

        dialog.negativeButton(R.string.cancel) {
            dialog.dismiss()
        }

        dialog.title(R.string.add_location_information)

        dialog.show()
    }

    /**
     * Confirming hides the location row and clears its text, so validate then sends an empty
     * location.
     */
    override fun hideLocation() {
        Util.showAlertDialog(this, R.string.delete_location_information, {
            mBinding.locationContainer.visibility = View.GONE
            mBinding.location.setText("")
        }, { })
    }

    /**
     * The picker opens at the current time. A future date shows an error and keeps the previous
     * value, otherwise the field is written with sdf so that getCreatedAt can parse it back.
     */
    override fun showSelectDateDialog() {
        ViewUtil.showSelectDateDialog(this, Date(), OnDateTimeSetListener { _, _, year, month, day, hour, minute ->
            val calendar = Util.stringToDate(this, year, month, day, hour, minute)

            // 現在より後の日時は設定不可
            if (calendar.after(Date())) {
                Toast.makeText(this, getString(R.string.error_created_at), Toast.LENGTH_LONG).show()
                return@OnDateTimeSetListener
            }

            mBinding.createdAt.setText(sdf.format(calendar))
        })
    }

    override fun showSelectUserDialog() {
        val fragment = UserSelectDialogFragment()
        fragment.show(supportFragmentManager, UserSelectDialogFragment::class.toString())
    }

    /**
     * Sets the callback whenever the dialog fragment attaches, including reattachment after the
     * activity is recreated, so a chosen user always reaches the view model.
     */
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        if (fragment is UserSelectDialogFragment) {
            fragment.setCallback(object : UserSelectDialogFragment.OnUserSelectListener {
                override fun onUserSelect(user: User) {
                    mViewModel.setUser(user)
                }
            })
        }
    }

    /**
     * Checks comment, retweet and likes counts in that order. The first field longer than nine
     * characters shows its own error and stops validation.
     */
    private fun checkCount() : Boolean {
        if (mBinding.commentCount.length() > 9) {
            Toast.makeText(this, getString(R.string.error_between, getString(R.string.comment_count), 0, 9), Toast.LENGTH_SHORT).show()
            return false
        }

        if (mBinding.retweetCount.length() > 9) {
            Toast.makeText(this, getString(R.string.error_between, getString(R.string.retweet_count), 0, 9), Toast.LENGTH_SHORT).show()
            return false
        }

        if (mBinding.likesCount.length() > 9) {
            Toast.makeText(this, getString(R.string.error_between, getString(R.string.likes_count), 0, 9), Toast.LENGTH_SHORT).show()
            return false
        }

        return true
    }

    /**
     * The button is disabled only when the text is empty and no image is selected. For example,
     * length 0 with one image selected leaves it enabled.
     */
    private fun changeBtnState(length: Int) {
        val isSelectImage = mViewModel.selectImageList.value.let {
            !it.isNullOrEmpty()
        }

        mBinding.tweetBtn.isEnabled = !(length <= 0 && !isSelectImage)
    }

    /**
     * Type 0 is plain text, 1 is PNG images and 2 is a GIF. Images still allow more images, while
     * a GIF locks both pickers and the questionnaire icon. Other values change nothing.
     */
    private fun changeViewState(tweetType: Int) {
        if (tweetType == 0) {
            mBinding.tweetBtn.isEnabled = mBinding.tweetText.length() > 0
            mBinding.icImage.isEnabled = true
            mBinding.icGif.isEnabled = true
            mBinding.icQuestionnaire.isEnabled = true
            mBinding.tweetText.hint = getString(R.string.whats_happening)
        } else if (tweetType == 1) {
            mBinding.tweetBtn.isEnabled = true
            mBinding.icImage.isEnabled = true
            mBinding.icGif.isEnabled = false
            mBinding.icQuestionnaire.isEnabled = false
            mBinding.tweetText.hint = getString(R.string.add_comment)
        } else if (tweetType == 2) {
            mBinding.tweetBtn.isEnabled = true
            mBinding.icImage.isEnabled = false
            mBinding.icGif.isEnabled = false
            mBinding.icQuestionnaire.isEnabled = false
            mBinding.tweetText.hint = getString(R.string.add_comment)
        }
    }

    /**
     * Japanese locales get a Japanese date pattern and all others get a 12-hour pattern. The
     * locale is fixed on first use, and the same formatter both writes and reads createdAt.
     */
    private val sdf : DateFormat by lazy {
        if ("ja" == Util.getLocale().language) {
            SimpleDateFormat("yyyy年M月d日 HH:mm", Util.getLocale())
        } else {
            SimpleDateFormat("hh:mm a · dd MMM yy", Util.getLocale())
        }
    }

    /**
     * A blank field means the current time. A null parse result also falls back to now.
     */
    private fun getCreatedAt() : Date {
        return if (mBinding.createdAt.text.isNotBlank()) {
            val calendar = sdf.parse(mBinding.createdAt.text.toString())
            calendar ?: Date()
        } else {
            Date()
        }
    }

    /**
     * Public and ignores blank text, so callers can pass an empty string to leave the location
     * unchanged.
     */
    fun showLocation(text: String) {
        if (text.isNotBlank()) {
            mBinding.locationContainer.visibility = View.VISIBLE
            mBinding.location.text = text
        }
    }

    /**
     * Always builds a TweetViewModel, whatever modelClass is requested, and casts it to T.
     */
    class Factory(private val application: Application, private val tweetNavigator: TweetNavigator, private val isCreate: Boolean
                  , private val width : Int, private val height : Int
    ): ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return TweetViewModel(application, tweetNavigator, isCreate, width, height) as T
        }
    }
}
