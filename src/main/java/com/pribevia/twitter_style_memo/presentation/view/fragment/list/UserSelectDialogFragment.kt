/*
 * Shows a full-screen dialog that lists users through a UserListController and hands the tapped
 * user back to whoever registered a callback. The first page is requested in onCreateView, and
 * each new value of the view model's userList replaces the controller's data. Scrolling near the
 * end asks for the next page, using the last user's createdAt as the cursor. Swipe-to-refresh
 * resets the scroll listener's paging state and reloads from the top. A tap calls the callback and
 * dismisses the dialog, so setCallback must run before any tap or the selection is lost.
 */
package com.pribevia.twitter_style_memo.presentation.view.fragment.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.databinding.FragmentUserSelectDialogBinding
import com.pribevia.twitter_style_memo.domain.model.User
import com.pribevia.twitter_style_memo.presentation.controller.OnUserItemClickListener
import com.pribevia.twitter_style_memo.presentation.controller.OnUserItemLongClickListener
import com.pribevia.twitter_style_memo.presentation.controller.UserListController
import com.pribevia.twitter_style_memo.presentation.viewmodel.UserSelectDialogViewModel
import com.pribevia.twitter_style_memo.util.Util
import com.pribevia.twitter_style_memo.util.custom.EndlessScrollListener
import com.pribevia.twitter_style_memo.util.enum_.UserType
import io.realm.Sort

class UserSelectDialogFragment : DialogFragment(),
    SwipeRefreshLayout.OnRefreshListener,
    OnUserItemClickListener,
    OnUserItemLongClickListener {

    /**
     * Scoped to this fragment and created on first access, which happens in onCreateView.
     */
    private val mViewModel by lazy {
        ViewModelProvider(this).get(UserSelectDialogViewModel::class.java)
    }
    private lateinit var mBinding: FragmentUserSelectDialogBinding
    /**
     * This fragment is passed as both the click and the long-click listener, so taps come back to
     * onItemClickListener and onItemLongClickListener below.
     */
    private val mController by lazy {
        UserListController(
            UserType.SIMPLE,
            this,
            this
        )
    }
    /**
     * Stays null until initView runs; onRefresh uses a safe call, so a refresh before then skips
     * the reset.
     */
    private var mEndlessScrollListener: EndlessScrollListener? = null
    fun setCallback(callback: OnUserSelectListener) {
        mCallback = callback
    }

    /**
     * Null until setCallback is called; a tap while it is null still dismisses the dialog but
     * reports no user.
     */
    private var mCallback: OnUserSelectListener? = null

    /**
     * Stretches the dialog window to fill the screen in both directions; the null check skips this
     * when there is no dialog window.
     */
    override fun onResume() {
        super.onResume()
        val window = dialog?.window
        if (window != null) {
            //高さと幅を任せる
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            //取得した値をセットします
            window.setLayout(width, height)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent and not attached; the dialog attaches the returned root itself.
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(requireActivity()),
            R.layout.fragment_user_select_dialog,
            null,
            false
        )
        mBinding.lifecycleOwner = this
        mBinding.viewModel = mViewModel
        initView()
        // Each emission hands the whole current list to the controller, so appended pages appear
        // only if the view model's list grows.
        mViewModel.userList.observe(this, Observer<List<User>> {
            mController.setData(it)
        })
        // First page: no cursors, Util.userCount users, newest first.
        mViewModel.getUserList(null, null, Util.userCount, Sort.DESCENDING)
        return mBinding.root
    }

    private fun initView() {
        val recyclerview = mBinding.recyclerview
        recyclerview.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        recyclerview.adapter = mController.adapter
        // With no item animator, replacing the data redraws the rows without change animations.
        recyclerview.itemAnimator = null
        recyclerview.setItemViewCacheSize(20)
        recyclerview.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                LinearLayoutManager(requireActivity()).orientation
            )
        )
        mBinding.refresh.setOnRefreshListener(this)
        mEndlessScrollListener = object :
            EndlessScrollListener(
                mBinding.recyclerview.layoutManager
            ) {
            override fun onLoadMore(current_page: Int) {
                mViewModel.userList.value?.let {
                    // Stops paging when fewer than one page is loaded; if Util.userCount were 20
                    // and only 12 users came back, no further page is requested.
                    if (it.isNullOrEmpty() || it.size < Util.userCount) {
                        return
                    }
                    // Users are sorted newest first, so the last item's createdAt marks where the
                    // next page starts.
                    val latestData = it.last()
                    mViewModel.getUserList(
                        latestData.createdAt,
                        null,
                        Util.userCount,
                        Sort.DESCENDING
                    )
                }
            }
        }
        mEndlessScrollListener?.let {
            mBinding.recyclerview.addOnScrollListener(it)
        }

    }

    /**
     * Resets the listener's page tracking before reloading, so later scrolling pages again from
     * the new first page.
     */
    override fun onRefresh() {
        mEndlessScrollListener?.init()
        mViewModel.getUserList(null, null, Util.userCount, Sort.DESCENDING)
    }


    interface OnUserSelectListener {
        fun onUserSelect(user: User)
    }

    override fun onItemClickListener(view: View, user: User) {
        mCallback?.onUserSelect(user)
        dialog?.dismiss()
    }

    /**
     * Long presses are deliberately ignored in this dialog.
     */
    override fun onItemLongClickListener(view: View, user: User) {
    }
}
