/*
 * Hosts a bookmark-mode TweetListFragment in bookmark_container, binds a BookmarkViewModel to the
 * layout through data binding, and starts an ad in the binding's ad container. The activity passes
 * itself as the BookmarkNavigator that Factory hands to the view model, so the view model can call
 * back into showFilterDialog. The dialog stores the chosen index in "pref_bookmark_filter" and
 * then refreshes the same fragment instance.
 */
package com.pribevia.twitter_style_memo.presentation.view.activity.bookmark

import android.app.Application
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.databinding.ActivityBookmarkBinding
import com.pribevia.twitter_style_memo.presentation.helper.BookmarkNavigator
import com.pribevia.twitter_style_memo.presentation.view.activity.BaseActivity
import com.pribevia.twitter_style_memo.presentation.view.fragment.list.TweetListFragment
import com.pribevia.twitter_style_memo.presentation.viewmodel.BookmarkViewModel
import com.pribevia.twitter_style_memo.util.enum_.TweetType

class BookmarkActivity : BaseActivity(), BookmarkNavigator {

    private lateinit var mBinding: ActivityBookmarkBinding
    private lateinit var mViewModel: BookmarkViewModel
    /**
     * Lazy creation yields one instance, so the fragment committed in onCreate is also the one the
     * filter dialog refreshes.
     */
    private val mTweetListFragment by lazy {
        TweetListFragment.newInstance(TweetType.BOOKMARK, null, null, null, null)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this@BookmarkActivity,
            R.layout.activity_bookmark)
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        mBinding.lifecycleOwner = this
        // A Factory is needed because BookmarkViewModel takes constructor arguments.
        mViewModel = ViewModelProvider(this, Factory(application, this)).get(BookmarkViewModel::class.java)
        mBinding.viewModel = mViewModel
        val adContainer = mBinding.adViewContainer
        startAdmob(adContainer)

        supportFragmentManager.beginTransaction()
            .replace(R.id.bookmark_container, mTweetListFragment)
            .commit()
    }

    override fun showFilterDialog() {
        // Display filter dialog
        val dialog = MaterialDialog(this)
        // The stored value is an index into the list below: 0, the default when nothing is stored
        // yet, is the selected user's bookmarks, and 1 is all bookmarks.
        val selectedFilter = mSharedPreferences.getInt("pref_bookmark_filter", 0)
        val list = arrayListOf(getString(R.string.bookmarks_display_of_the_selected_user),
            getString(R.string.display_all_bookmarks))
        dialog.title(R.string.filter)
        // The index is saved before onRefresh is called, so the refresh runs after the new choice
        // is stored.
        dialog.listItemsSingleChoice(items = list, initialSelection = selectedFilter) { _, index, _ ->
            mSharedPreferences.edit().putInt("pref_bookmark_filter", index).apply()
            mTweetListFragment.onRefresh()
        }
        dialog.show()
    }

    class Factory(private val application: Application,
        private val bookmarkNavigator: BookmarkNavigator) : ViewModelProvider.Factory {
        /**
         * modelClass is ignored and a BookmarkViewModel is always returned through an unchecked
         * cast, so this factory fits only requests for that class.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return BookmarkViewModel(application, bookmarkNavigator) as T
        }

    }


}
