/*
 * Shows a list of media in a swipeable pager, opened at the position given in the launching
 * intent. onCreate binds the layout and view model and reads the position and a tweet or message
 * id from the extras. It then asks the view model to load that item. The view model's mediaList
 * LiveData drives showImage, which builds a fresh adapter and jumps to the stored position.
 * mPosition is set before any load is requested because showImage reads it on every emission.
 */
package com.pribevia.twitter_style_memo.presentation.view.activity.image

import android.app.Application
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.databinding.ActivityImageDetailBinding
import com.pribevia.twitter_style_memo.domain.model.Media
import com.pribevia.twitter_style_memo.presentation.view.activity.BaseActivity
import com.pribevia.twitter_style_memo.presentation.view.adapter.recycler.ImageDetailAdapter
import com.pribevia.twitter_style_memo.presentation.viewmodel.ImageDetailViewModel

class ImageDetailActivity : BaseActivity() {

    private var mPosition: Int = 0

    private lateinit var mViewModel: ImageDetailViewModel
    private lateinit var mBinding: ActivityImageDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_image_detail)
        mBinding.lifecycleOwner = this
        mViewModel = ViewModelProvider(this).get(ImageDetailViewModel::class.java)
        mBinding.viewModel = mViewModel

        mPosition = intent.getIntExtra("image_position", 0)
        // An id of 0 doubles as "not supplied"; if both ids are nonzero, both loads are requested.
        val tweetId = intent.getLongExtra("tweet_id", 0)
        val messageId = intent.getLongExtra("message_id", 0)

        messageObserve(mViewModel) {

        }

        mViewModel.mediaList.observe(this@ImageDetailActivity) {
            showImage(it)
        }

        if (tweetId != 0L)
            mViewModel.getTweet(tweetId)

        if (messageId != 0L)
            mViewModel.getMessage(messageId)
    }

    private fun showImage(mediaList: List<Media>) {
        // An empty list leaves the pager's current adapter untouched rather than clearing it.
        if (mediaList.isNotEmpty()) {
            val adapter = ImageDetailAdapter(this, mediaList)
            mBinding.viewPager.adapter = adapter
            // Every new list resets the pager to the intent's starting position, not the page the
            // user was on.
            mBinding.viewPager.currentItem = mPosition
        }
    }

    /**
     * Ignores modelClass and always builds an ImageDetailViewModel, so the unchecked cast only
     * holds for that class.
     */
    class Factory(private val application: Application) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ImageDetailViewModel(application) as T
        }
    }
}
