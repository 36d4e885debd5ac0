/*
 * Lets the user choose members for a new message thread from a paged list of user DTOs held by
 * NewMessageThreadViewModel. Changes to the selection ids or the loading flag re-assign the view
 * model to the binding, so the layout's expressions are evaluated again. Thread creation shows a
 * toast and forwards the event to the activity-scoped MainViewModel. The message and back events
 * also hand back navigation to that model. Paging and refresh work the same way as the user select
 * dialog, with the last DTO's createdAt as the cursor. A tap on the avatar opens the profile, and
 * a tap anywhere else toggles selection through checkUser.
 */
package com.pribevia.twitter_style_memo.presentation.view.fragment.message

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.databinding.FragmentNewMessageThreadBinding
import com.pribevia.twitter_style_memo.domain.dto.UserDto
import com.pribevia.twitter_style_memo.presentation.controller.NewMessageThreadController
import com.pribevia.twitter_style_memo.presentation.controller.OnMemberItemClickListener
import com.pribevia.twitter_style_memo.presentation.view.activity.profile.ProfileActivity
import com.pribevia.twitter_style_memo.presentation.view.fragment.BaseFragment
import com.pribevia.twitter_style_memo.presentation.viewmodel.MainViewModel
import com.pribevia.twitter_style_memo.presentation.viewmodel.NewMessageThreadViewModel
import com.pribevia.twitter_style_memo.util.Util
import com.pribevia.twitter_style_memo.util.custom.EndlessScrollListener
import io.realm.Sort

class NewMessageThreadFragment : BaseFragment(), OnMemberItemClickListener {

    private val mViewModel by lazy {
        ViewModelProvider(this).get(NewMessageThreadViewModel::class.java)
    }
    /**
     * Shared with the hosting activity, so events called on it reach the activity and any other
     * fragment that uses the same model.
     */
    private val mRootViewModel by lazy {
        ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
    }
    private lateinit var mBinding: FragmentNewMessageThreadBinding
    private val mController by lazy {
        NewMessageThreadController(this)
    }

    /**
     * Only calls the superclass; all setup happens in onCreateView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("FragmentLiveDataObserve")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_new_message_thread,
            container,
            false
        )
        // Observers below use viewLifecycleOwner, so they are removed when this fragment's view is
        // destroyed.
        mBinding.lifecycleOwner = this
        //選択に変化があった時、renderする
        mViewModel.userIdListForLiveData.observe(viewLifecycleOwner, Observer<List<Long>> {
            // Assigning the same view model again makes the binding re-evaluate its expressions,
            // which is how the selection state reaches the layout.
            mBinding.viewModel = mViewModel
        })

        //ローディング状態の変化を検知
        mViewModel.isLoading.observe(viewLifecycleOwner, Observer<Boolean> {
            mBinding.viewModel = mViewModel
        })

        //新規作成
        mViewModel.createdMessageThreadEvent.observe(viewLifecycleOwner, Observer<Void> {
            Toast.makeText(
                requireContext(),
                getString(R.string.message_thread_created),
                Toast.LENGTH_SHORT
            ).show()
            // Lets the activity react to the new thread, since this fragment does not navigate by
            // itself.
            mRootViewModel.createdMessageThreadEvent.call()
        })

        // Every emission replaces the controller's data with the full current list.
        mViewModel.userDtoList.observe(viewLifecycleOwner, Observer<List<UserDto>> {
            mController.setData(it)
        })


        //戻るボタン
        messageObserve(mViewModel)  {
            mRootViewModel.backPressedEvent.call()
        }
        backEventObserve(mViewModel)  {
            mRootViewModel.backPressedEvent.call()
        }

        mBinding.recyclerview.apply {
            adapter = mController.adapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    LinearLayoutManager(requireContext()).orientation
                )
            )
        }
        // Local to this view, so the refresh handler below can reset the same instance.
        val endlessScrollListener: EndlessScrollListener =
            object : EndlessScrollListener(mBinding.recyclerview.layoutManager) {
                override fun onLoadMore(current_page: Int) {
                    //現在表示されているdataのうち、最後の一件を取得する
                    mViewModel.userDtoList.value?.let {
                        // No further page is requested while fewer than Util.userCount DTOs are
                        // loaded, for example after a first page that came back short.
                        if (it.isNullOrEmpty() || it.size < Util.userCount  ) {
                            return
                        }
                        mViewModel.getUserList(
                            it.last().createdAt,
                            null,
                            Util.userCount,
                            Sort.DESCENDING
                        )
                    }
                }
            }
        mBinding.recyclerview.addOnScrollListener(endlessScrollListener)
        // Marks loading first so the layout can show it, then requests the first page and clears
        // the listener's paging state so scrolling pages again from the top.
        mBinding.refresh.setOnRefreshListener {
            mViewModel.isLoading.postValue(true)
            mViewModel.getUserList(null, null, Util.userCount, Sort.DESCENDING)
            endlessScrollListener.init()
        }

        // Initial load: no cursors, one page, newest first.
        mViewModel.getUserList(null, null, Util.userCount, Sort.DESCENDING)
        return mBinding.root
    }

    /**
     * The clicked view's id decides the action: the avatar opens ProfileActivity with the user's
     * id under "user_id", and any other view toggles that user's selection.
     */
    override fun onMemberItemClickListener(view: View, userDto: UserDto) {
        if (view.id == R.id.avatar) {
            Util.startActivityAndPutExtra(requireContext(), ProfileActivity::class, "user_id", userDto.id)
        } else {
            mViewModel.checkUser(userDto)
        }
    }


}
