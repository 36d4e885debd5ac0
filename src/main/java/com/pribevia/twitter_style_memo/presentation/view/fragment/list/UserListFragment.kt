/*
 * Shows a list of users, either the results of a keyword search or the full list depending on the
 * UserType argument. onCreateView reads the arguments, sets up the RecyclerView and
 * pull-to-refresh, and observes the view model's userList. It then loads the first page, and an
 * endless-scroll listener loads further pages using the last user's createdAt as the cursor.
 * Tapping an item switches the active user or opens a profile, and long-pressing deletes a user
 * after a confirm dialog. The fragment is handed to the view model as its UserListNavigator, so it
 * receives switchedUser callbacks.
 */
package com.pribevia.twitter_style_memo.presentation.view.fragment.list

import android.app.Application
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.databinding.FragmentUserListBinding
import com.pribevia.twitter_style_memo.domain.model.User
import com.pribevia.twitter_style_memo.presentation.controller.OnUserItemClickListener
import com.pribevia.twitter_style_memo.presentation.controller.OnUserItemLongClickListener
import com.pribevia.twitter_style_memo.presentation.controller.UserListController
import com.pribevia.twitter_style_memo.presentation.helper.UserListNavigator
import com.pribevia.twitter_style_memo.presentation.view.activity.profile.ProfileActivity
import com.pribevia.twitter_style_memo.presentation.view.fragment.BaseFragment
import com.pribevia.twitter_style_memo.presentation.viewmodel.UserListViewModel
import com.pribevia.twitter_style_memo.util.Util
import com.pribevia.twitter_style_memo.util.custom.EndlessScrollListener
import com.pribevia.twitter_style_memo.util.enum_.UserType

import io.realm.Sort

import java.util.Date

class UserListFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, UserListNavigator,
  OnUserItemClickListener, OnUserItemLongClickListener {
  
  private lateinit var mBinding: FragmentUserListBinding
  private lateinit var mViewModel: UserListViewModel

  private var mEndlessScrollListener: EndlessScrollListener? = null

  private var mUserType: UserType = UserType.SEARCH
  private var mKeyword: String = ""

  /**
   * Lazy, so the controller is built on its first use in initView, after mUserType has been read
   * from the arguments. Creating it earlier would always use the SEARCH default.
   */
  private val mController: UserListController by lazy {
    UserListController(mUserType, this, this)
  }

  /**
   * Id of the active user: taken from the first loaded list and replaced by switchedUser. It stays
   * 0 if no loaded user has activeFlag set.
   */
  private var mUserId: Long = 0
  fun getUserId() = mUserId

  /**
   * Set to true once the user confirms a deletion. Nothing here clears it again.
   */
  private var mDeleteFlag: Boolean = false
  fun getDeleteFlag() = mDeleteFlag

  /**
   * Makes the observer look up the active user only on the first userList emission. Later
   * emissions, such as further pages, leave mUserId alone.
   */
  private var initGetFlag: Boolean = true

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_list, container, false)
    mBinding.lifecycleOwner = this

    // The factory passes this fragment as the navigator, so the view model can call back into
    // switchedUser.
    mViewModel = ViewModelProvider(this, Factory(requireActivity().application, this))
      .get(UserListViewModel::class.java)
    mBinding.viewModel = mViewModel

    // Must run before initView, because the lazy controller captures mUserType.
    arguments?.apply {
      getSerializable("user_type")?.run {
        mUserType = this as UserType
      }
      getString("keyword")?.run {
        mKeyword = this
      }
    }

    initView()

    messageObserve(mViewModel) {
    }

    // Every emission is handed to the controller as the complete list. Paging therefore relies on
    // the view model emitting the accumulated list.
    mViewModel.userList.observe(viewLifecycleOwner, Observer {
      // On the first load, remember the currently active user
      if (initGetFlag) {
        val activeUser = it.find { user -> user.activeFlag }
        activeUser?.run {
          mUserId = id
        }
        initGetFlag = false
      }
      mController.setData(it)
    })

    // Loads the first page. initView has already created the scroll listener that onRefresh
    // resets.
    onRefresh()

    return mBinding.root
  }

  private fun initView() {
    mBinding.recyclerview.apply {
      layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
      adapter = mController.getAdapter()
      itemAnimator = null
      setItemViewCacheSize(20)
      addItemDecoration(
        DividerItemDecoration(requireContext(), LinearLayoutManager(activity).orientation)
      )
    }

    mBinding.refresh.apply {
      setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorBlue))
      setOnRefreshListener(this@UserListFragment)
    }

    mEndlessScrollListener = object :
      EndlessScrollListener(mBinding.recyclerview.layoutManager) {
      // Asks for another page only when at least one full page (Util.userCount users) is loaded.
      // For example, with a page size of 20 and 15 users loaded, nothing is requested. The last
      // user's createdAt is passed as the created_at bound with descending order. Search also
      // passes that user's id along with the keyword.
      override fun onLoadMore(current_page: Int) {
        val list = mViewModel.userList.value
        if (!list.isNullOrEmpty()) {
          if (list.size >= Util.userCount) {
            val lastUser = list.last()
            Log.d("twitter_log", "lastUser: ${lastUser.id}")
            Log.d("twitter_log", "lastUser: ${lastUser.name}")
            if (mUserType == UserType.SEARCH) {
              searchUserList(
                lastUser.id,
                mKeyword, lastUser.createdAt,
                null,
                Util.userCount,
                Sort.DESCENDING
              )
            } else {
              mViewModel.getUserList(
                lastUser.createdAt,
                null,
                Util.userCount, Sort.DESCENDING
              )
            }
          }
        }
      }
    }
    mEndlessScrollListener?.let {
      mBinding.recyclerview.addOnScrollListener(it)
    }
  }

  fun searchUserList(
    id: Long?,
    keyword: String,
    created_at: Date?,
    updated_at: Date?,
    count: Long,
    sortOrder: Sort
  ) {
    mViewModel.searchUserList(id, keyword, created_at, updated_at, count, sortOrder)
  }

  /**
   * Reached through the navigator after the view model's switchUser. It records the new id and
   * reloads from the first page.
   */
  override fun switchedUser(id: Long) {
    mUserId = id
    onRefresh()
    Toast.makeText(requireContext(), getString(R.string.switched_user), Toast.LENGTH_SHORT).show()
  }

  /**
   * Tapping the row container asks before switching users, while tapping the avatar opens
   * ProfileActivity with the user's id as "user_id".
   */
  override fun onItemClickListener(view: View, user: User) {
    when (view.id) {
      R.id.item_user_container -> {
        Util.showAlertDialog(requireContext(), R.string.Do_you_want_to_switch_to_this_user, {
          mViewModel.switchUser(user.id)
        }, {})
      }
      R.id.avatar -> {
        Util.startActivityAndPutExtra(requireContext(), ProfileActivity::class, "user_id", user.id)
      }
    }
  }

  /**
   * Deletion and the flag both happen only when the dialog is confirmed. The empty second lambda
   * handles cancel.
   */
  override fun onItemLongClickListener(view: View, user: User) {
    when (view.id) {
      R.id.item_user_container -> {
        Util.showAlertDialog(requireContext(), getString(R.string.delete_user), {
          mViewModel.deleteUser(user.id)
          mDeleteFlag = true
        }, {})
      }
    }
  }

  override fun onRefresh() {
    mEndlessScrollListener?.run {
      // Resets the scroll listener's paging state, so a refresh starts counting pages from the
      // beginning.
      init()
    }
    if (mUserType == UserType.SEARCH) {
      // Null id and date bounds request the newest page.
      searchUserList(null, mKeyword, null, null, Util.userCount, Sort.DESCENDING)
    } else {
      mViewModel.getUserList(null, null, Util.userCount, Sort.DESCENDING)
    }
  }
  
  companion object {
    @JvmStatic
    fun newInstance(type: UserType, keyword: String) = UserListFragment().apply {
        arguments = Bundle().apply {
          putSerializable("user_type", type)
          putString("keyword", keyword)
        }
      }
  }

  /**
   * Always builds a UserListViewModel, whatever modelClass is requested. The unchecked cast only
   * holds because that is the only class this fragment asks for.
   */
  class Factory(private val application: Application, private val userListNavigator: UserListNavigator) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      return UserListViewModel(
        application,
        userListNavigator
      ) as T
    }
  }
}
