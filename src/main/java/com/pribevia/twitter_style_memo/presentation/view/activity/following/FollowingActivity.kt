/*
 * Shows a paged, pull-to-refresh list of the users one user follows, or of that user's followers,
 * depending on the intent's following type. From that list the viewer can open a profile, follow a
 * user, or unfollow after confirming. onCreate reads the extras, builds the view model through the
 * nested Factory, wires up the list, scroll and refresh listeners, and then asks for the active
 * user. The first page loads only after activeUser emits. Scroll and refresh loads both go through
 * getUserList, and every userList emission is handed to the controller together with the active
 * user.
 */
package com.pribevia.twitter_style_memo.presentation.view.activity.following

import android.app.Application
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.databinding.ActivityFollowingBinding
import com.pribevia.twitter_style_memo.domain.model.User
import com.pribevia.twitter_style_memo.presentation.controller.FollowingListController
import com.pribevia.twitter_style_memo.presentation.controller.OnFollowingItemClickListener
import com.pribevia.twitter_style_memo.presentation.helper.FollowingNavigator
import com.pribevia.twitter_style_memo.presentation.view.activity.BaseActivity
import com.pribevia.twitter_style_memo.presentation.view.activity.profile.ProfileActivity
import com.pribevia.twitter_style_memo.presentation.viewmodel.FollowingViewModel
import com.pribevia.twitter_style_memo.util.Util
import com.pribevia.twitter_style_memo.util.custom.EndlessScrollListener

import io.realm.Sort

import java.util.Date

class FollowingActivity: BaseActivity(),
    FollowingNavigator,
    OnFollowingItemClickListener,
    SwipeRefreshLayout.OnRefreshListener {

    private lateinit var mBinding: ActivityFollowingBinding
    /**
     * Taken from the "user_id" extra; it stays 0 when the extra is absent.
     */
    private var mUserId = 0L
    /**
     * In getUserList, 0 selects the followed-users query and any other value selects the follower
     * query.
     */
    private var mFollowingType = 0
    private val mController by lazy { FollowingListController(this) }
    private var mEndlessScrollListener: EndlessScrollListener?=null

    private lateinit var mViewModel: FollowingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_following)
        mBinding.lifecycleOwner = this
        mUserId = intent.getLongExtra("user_id", 0)
        mFollowingType = intent.getIntExtra("following_type", 0)
        // The factory hands the following type and this activity, as navigator, to the view model
        // it builds.
        val factory = Factory(application = this.application, followingType = mFollowingType, followingNavigator = this)
        mViewModel = ViewModelProvider(this, factory).get(FollowingViewModel::class.java)

        mBinding.viewModel = mViewModel
        messageObserve(mViewModel){}

        val recyclerView = mBinding.recyclerview
        recyclerView.apply {
            adapter = mController.adapter
            layoutManager = LinearLayoutManager( this@FollowingActivity, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(DividerItemDecoration( this@FollowingActivity, LinearLayoutManager(this@FollowingActivity).orientation))
        }

        mEndlessScrollListener = object: EndlessScrollListener(mBinding.recyclerview.layoutManager){
            override fun onLoadMore(currentPage: Int) {
                val userList = mViewModel.userList.value
                // A next page is requested only when the current list holds at least
                // Util.userCount users, since a shorter list means the last page has already
                // arrived. For example, with a page size of 20 and 14 users shown, nothing loads.
                // Nothing is requested either if the last user has no following entry whose user
                // id matches mUserId.
                if(userList!= null && userList.isNotEmpty() && userList.size >= Util.userCount){
                    // The next page starts before the follow date of the last listed user
                    userList.last().followingList.find {it.user?.id == mUserId}?.let {
                        getUserList(userId = mUserId, createdAt = it.createdAt, updatedAt = null, count = Util.userCount, sortOrder = Sort.DESCENDING)
                    }
                }
            }
        }
        mBinding.recyclerview.addOnScrollListener(mEndlessScrollListener!!)
        mBinding.refresh.setOnRefreshListener(this)
        // Each activeUser emission reloads the first page, newest first. Loading waits for this
        // because the userList observer below ignores lists while activeUser is null.
        mViewModel.activeUser.observe(this, Observer {
            getUserList(mUserId, null, null, Util.userCount, Sort.DESCENDING)
        })
        // The controller always receives the whole current list, not only the newly loaded page.
        mViewModel.userList.observe(this, Observer {userList ->
            mViewModel.activeUser.value?.let {activeUser ->
                mController.setData(userList, activeUser)
            }
        })
        // Starts the chain: the active user arrives, then the first page is requested, then the
        // list is rendered.
        mViewModel.getActiveUser()
        startAdmob(mBinding.adViewContainer)
    }

    /**
     * Resets the endless scroll listener's paging state, then requests the newest page again with
     * no createdAt bound.
     */
    override fun onRefresh() {
        mViewModel.isLoading.postValue(true)
        mEndlessScrollListener?.init()
        getUserList(userId = mUserId, createdAt = null, updatedAt =  null, count = Util.userCount, sortOrder = Sort.DESCENDING)
    }

    override fun onFollowingItemClickListener(view: View, user: User) {
        when (view.id) {
            R.id.avatar -> {
                Util.startActivityAndPutExtra(this, ProfileActivity::class, "user_id", user.id)
            }
            R.id.following -> {
                val message = getString(R.string.unfollow)
                // The following is deleted only if the positive button is pressed; the negative
                // button does nothing.
                Util.showAlertDialog(this, message,
                    posClickListener ={ mViewModel.deleteFollowing(user.id) },
                    negClickListener = {})
            }
            R.id.to_follow -> {
                mViewModel.createFollowing(user.id)
            }
        }
    }

    private fun getUserList(userId: Long, createdAt: Date?, updatedAt: Date?, count: Long, sortOrder: Sort){
        if(mFollowingType == 0){
            mViewModel.getFollowUserList( userId, createdAt, updatedAt, count, sortOrder )
        }else{
            mViewModel.getFollowerList( userId, createdAt, updatedAt, count, sortOrder )
        }
    }

    class Factory(
        private val application: Application,
        private var followingType: Int,
        private val followingNavigator: FollowingNavigator): ViewModelProvider.Factory{
        /**
         * Always builds a FollowingViewModel, whatever modelClass is requested, and casts it to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>):T{
            return FollowingViewModel(application, followingType, followingNavigator) as T
        }
    }

}
