/*
 * Shows a user's profile: it loads the user through ProfileViewModel, by numeric id or else by id
 * string, and pages four tabbed lists through ProfileViewPagerAdapter linked to a TabLayout. The
 * activity passes itself as ProfileNavigator into the view model via Factory, so the view model
 * calls back into it to open the edit and following screens, confirm an unfollow or finish. Once
 * the user loads, mUserId takes the loaded id, which later navigation relies on. A return from the
 * edit screen with an update flag reloads the user and rebuilds the pager, and the flag is handed
 * back to the caller when this screen closes.
 */
package com.pribevia.twitter_style_memo.presentation.view.activity.profile

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.databinding.ActivityProfileBinding
import com.pribevia.twitter_style_memo.presentation.helper.ProfileNavigator
import com.pribevia.twitter_style_memo.presentation.view.activity.BaseActivity
import com.pribevia.twitter_style_memo.presentation.view.activity.edit_profile.EditProfileActivity
import com.pribevia.twitter_style_memo.presentation.view.activity.following.FollowingActivity
import com.pribevia.twitter_style_memo.presentation.view.adapter.pager.ProfileViewPagerAdapter
import com.pribevia.twitter_style_memo.presentation.viewmodel.ProfileViewModel
import com.pribevia.twitter_style_memo.util.Util
import com.google.android.material.tabs.TabLayoutMediator

class ProfileActivity : BaseActivity(), ProfileNavigator {

    ////////////////////////////////////////////////////////////////////////////////
    // Field property
    ////////////////////////////////////////////////////////////////////////////////

    // DataBinding
    private lateinit var mBinding: ActivityProfileBinding

    // ViewModel
    private lateinit var mViewModel: ProfileViewModel

    // Adapter
    private var mViewPagerAdapter: ProfileViewPagerAdapter? = null

    // User Id
    private var mUserId: Long = 0

    // User Id String
    private var mUserIdStr: String? = null

    // User Update Flag
    private var mUserUpdateFlag: Boolean = false

    /**
     * Read lazily because getString needs the activity's resources; the order must match the
     * adapter's pages, since titles are picked by position.
     */
    private val mPageTitles: Array<String> by lazy {
        arrayOf(
            getString(R.string.tweets),
            getString(R.string.tweets_and_replies),
            getString(R.string.media),
            getString(R.string.likes)
        )
    }

    ////////////////////////////////////////////////////////////////////////////////
    // Override method
    ////////////////////////////////////////////////////////////////////////////////

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_profile)
        mBinding.lifecycleOwner = this

        // A custom factory is needed because ProfileViewModel takes the application and this
        // navigator as constructor arguments.
        val factory = Factory(application, this)
        mViewModel = ViewModelProvider(this, factory).get(ProfileViewModel::class.java)
        mBinding.viewModel = mViewModel

        // Get intent data
        mUserId = intent.getLongExtra("user_id", 0)
        mUserIdStr = intent.getStringExtra("user_id_str")
        // Get user data
        if (mUserId != 0L) {
            mViewModel.getUser(mUserId)
        } else {
            mUserIdStr?.let {
                mViewModel.getUserByUserId(it)
            }
        }

        // Set ViewPager
        mViewPagerAdapter = ProfileViewPagerAdapter(this, mUserId, mUserIdStr)
        // The adapter gets both ids exactly as received, so mUserId may still be 0 here.
        mBinding.profileViewpager.adapter = mViewPagerAdapter
        // Link ViewPager and TabLayout
        TabLayoutMediator(
            mBinding.profileTablayout, mBinding.profileViewpager,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.text = mPageTitles[position]
            }).attach()

        // Observe ViewModel
        messageObserve(mViewModel) {}
        mViewModel.user.observe(this, Observer {
            // After loading, mUserId holds the real id even when the screen was opened by id
            // string, so the edit, following and reload paths use it.
            mUserId = it.id
        })

        // AdMob
        startAdmob(mBinding.adViewContainer)
    }

    ////////////////////////////////////////////////////////////////////////////////
    // Implement ProfileNavigator
    ////////////////////////////////////////////////////////////////////////////////

    override fun startEditProfileActivity() {
        // Request code 203 is the one onActivityResult checks to detect a return from the edit
        // screen.
        Util.startActivityAndPutExtraForResult(this, EditProfileActivity::class, "user_id", mUserId, 203)
    }

    override fun startFollowingActivity(followingType: Int) {
        val intent = Intent(this, FollowingActivity::class.java).apply {
            action = Intent.ACTION_VIEW
            putExtra("user_id", mUserId)
            putExtra("following_type", followingType)
        }
        startActivityForResult(intent, 210)
    }

    override fun deleteFollowing() {
        // The empty second lambda leaves the cancel choice with no effect; confirming uses the
        // loaded user's id and does nothing if no user has loaded yet.
        Util.showAlertDialog(this, getString(R.string.unfollow), {
            mViewModel.user.value?.let {
                mViewModel.deleteFollowing(it.id)
            }
        }, {})
    }

    /**
     * Back goes through resultActivity so the caller gets RESULT_OK with the update flag.
     */
    override fun onBackPressed() {
        resultActivity()
    }

    override fun resultActivity() {
        Intent().apply {
            putExtra("user_update_flag", mUserUpdateFlag)
        }.also {
            setResult(Activity.RESULT_OK, it)
        }
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results from the edit screen with RESULT_OK and data are acted on.
        if (data != null && resultCode == Activity.RESULT_OK && requestCode == 203) {
            val updateFlag = data.getBooleanExtra("user_update_flag", false)

            if (updateFlag) {
                mViewModel.getUser(mUserId)

                // A fresh adapter is set so that every page is rebuilt for the current user ids.
                mViewPagerAdapter = ProfileViewPagerAdapter(this, mUserId, mUserIdStr)
                mBinding.profileViewpager.adapter = mViewPagerAdapter
                mViewPagerAdapter?.notifyDataSetChanged()
            }

            // The flag only moves from false to true: an edit reporting true, then one reporting
            // false, still returns true to the caller.
            if (!mUserUpdateFlag) {
                mUserUpdateFlag = updateFlag
            }
        }
    }

    ////////////////////////////////////////////////////////////////////////////////
    // Inner class
    ////////////////////////////////////////////////////////////////////////////////

    class Factory(private val application: Application, private val profileNavigator: ProfileNavigator) : ViewModelProvider.Factory {
        /**
         * Returns a ProfileViewModel whatever modelClass is asked for, through an unchecked cast.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ProfileViewModel(application, profileNavigator) as T
    }
}
