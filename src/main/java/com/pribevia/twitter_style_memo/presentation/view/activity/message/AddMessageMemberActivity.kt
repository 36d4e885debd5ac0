/*
 * Lets the user pick members for a message thread and hands the chosen user ids back to the
 * caller. onCreate reads the thread id and the starting id list from the intent. It builds the
 * view model through Factory, with this activity as both navigator and item-click listener, then
 * wires observers and pull-to-refresh and requests the user list. Row taps go to the view model's
 * checkUser, and avatar taps open ProfileActivity. When the view model calls resultActivity, the
 * current id list goes into the result intent and the activity finishes with RESULT_OK.
 */
package com.pribevia.twitter_style_memo.presentation.view.activity.message

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.databinding.ActivityAddMessageMemberBinding
import com.pribevia.twitter_style_memo.domain.dto.UserDto
import com.pribevia.twitter_style_memo.presentation.controller.OnMemberItemClickListener
import com.pribevia.twitter_style_memo.presentation.helper.AddMessageMemberNavigator
import com.pribevia.twitter_style_memo.presentation.view.activity.BaseActivity
import com.pribevia.twitter_style_memo.presentation.view.activity.profile.ProfileActivity
import com.pribevia.twitter_style_memo.presentation.viewmodel.AddMessageMemberViewModel
import com.pribevia.twitter_style_memo.util.Util
import io.realm.Sort

class AddMessageMemberActivity : BaseActivity(), AddMessageMemberNavigator,
    OnMemberItemClickListener {
    private lateinit var mViewModel: AddMessageMemberViewModel
    private lateinit var mBinding: ActivityAddMessageMemberBinding

    var threadId: Long = 0
    var userIdList: LongArray? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_add_message_member)

        threadId = intent.getLongExtra("message_thread_id", 0)
        // When the extra is absent this is null, the whole let block below is skipped and the
        // screen shows the bare layout with no view model bound.
        userIdList = intent.getLongArrayExtra("user_id_list")

        userIdList?.let { userIdList ->
            val factory = Factory(application, this, threadId, userIdList, this)
            mViewModel = ViewModelProvider(this, factory).get(AddMessageMemberViewModel::class.java)

            mBinding.lifecycleOwner = this

            // Assigning the same view model again on each change makes the binding re-evaluate its
            // expressions.
            mViewModel.userIdListForLiveData.observe(this) {
                mBinding.viewModel = mViewModel
            }

            mViewModel.isLoading.observe(this) {
                mBinding.viewModel = mViewModel
            }

            messageObserve(mViewModel) {
                finish()
            }

            // Refresh marks loading as true, then repeats the same getUserList call made at the
            // end of onCreate.
            findViewById<SwipeRefreshLayout>(R.id.refresh).setOnRefreshListener {
                mViewModel.isLoading.postValue(true)
                mViewModel.getUserList(null, null, Util.getUserCount(), Sort.DESCENDING)
            }

            // The RecyclerView is handed over before the first getUserList call below, so results
            // have a view to go to.
            mViewModel.setRecyclerView(findViewById(R.id.recyclerview))

            startAdmob(mBinding.adViewContainer)

            mViewModel.getUserList(null, null, Util.getUserCount(), Sort.DESCENDING)
        }
    }

    /**
     * Dispatches on the clicked view's id; clicks from any other view are ignored.
     */
    override fun onMemberItemClickListener(view: View, userDto: UserDto) {
        when (view.id) {
            R.id.avatar -> {
                Util.startActivityAndPutExtra(
                    this@AddMessageMemberActivity,
                    ProfileActivity::class,
                    "user_id",
                    userDto.id
                )
            }
            R.id.item_user_container -> {
                mViewModel.checkUser(userDto)
            }
        }
    }

    /**
     * Reached through the AddMessageMemberNavigator interface. It returns the view model's id
     * list, including checkUser changes, as a LongArray under the same "user_id_list" key used for
     * input.
     */
    override fun resultActivity() {
        val intent = Intent()
        intent.putExtra("user_id_list", mViewModel.userIdList.toLongArray())
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Passes the activity's own values into the view model; modelClass is ignored, so the cast
     * only holds for AddMessageMemberViewModel.
     */
    class Factory(
        private val application: Application,
        private val addMessageMemberNavigator: AddMessageMemberNavigator,
        private val threadId: Long,
        private val userIdList: LongArray,
        private val listener: OnMemberItemClickListener
    ) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return AddMessageMemberViewModel(
                application,
                addMessageMemberNavigator,
                threadId,
                userIdList,
                listener
            ) as T
        }
    }
}
