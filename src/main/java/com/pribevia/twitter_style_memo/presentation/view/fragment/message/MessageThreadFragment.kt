package com.pribevia.twitter_style_memo.presentation.view.fragment.message

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.databinding.FragmentMessageThreadBinding
import com.pribevia.twitter_style_memo.domain.model.MessageThread
import com.pribevia.twitter_style_memo.presentation.controller.MessageThreadListController
import com.pribevia.twitter_style_memo.presentation.controller.OnMessageThreadItemClickListener
import com.pribevia.twitter_style_memo.presentation.controller.OnMessageThreadItemLongClickListener
import com.pribevia.twitter_style_memo.presentation.helper.MessageThreadNavigator
import com.pribevia.twitter_style_memo.presentation.view.activity.main.MainActivity
import com.pribevia.twitter_style_memo.presentation.view.activity.message.MessageActivity
import com.pribevia.twitter_style_memo.presentation.view.activity.profile.ProfileActivity
import com.pribevia.twitter_style_memo.presentation.view.fragment.BaseFragment
import com.pribevia.twitter_style_memo.presentation.viewmodel.MainViewModel
import com.pribevia.twitter_style_memo.presentation.viewmodel.MessageThreadViewModel
import com.pribevia.twitter_style_memo.util.Util
import com.pribevia.twitter_style_memo.util.custom.EndlessScrollListener

import io.realm.Sort

import java.util.ArrayList
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MessageThreadFragment : BaseFragment(), OnMessageThreadItemClickListener,
        OnMessageThreadItemLongClickListener, MessageThreadNavigator, SwipeRefreshLayout.OnRefreshListener {

    private lateinit var mBinding: FragmentMessageThreadBinding
    private lateinit var mEndlessScrollListener: EndlessScrollListener
    private lateinit var mRootViewModel: MainViewModel
    internal lateinit var mViewModel: MessageThreadViewModel
    /**
     * The size is 52 dp in pixels, computed lazily because requireContext needs the fragment to be
     * attached. On a density of 2.0 this gives 104.
     */
    private val mImageWidth: Int by lazy { Util.convertDpToPx(52F, requireContext()).toInt() }
    private val mImageHeight: Int by lazy { Util.convertDpToPx(52F, requireContext()).toInt() }
    private val mController: MessageThreadListController by lazy {
        MessageThreadListController(this, this)
    }

    companion object {

        @JvmStatic
        fun newInstance(): MessageThreadFragment {
            val fragment = MessageThreadFragment()
            // An empty arguments bundle is attached so that arguments is never null.
            fragment.arguments = Bundle()
            return fragment
        }
    }

    /**
     * Inflates the layout, sets up the view models, the list and its listeners.
     *
     * @param inflater The LayoutInflater object that can be used to inflate
     * any views in the fragment,
     * @param container If non-null, this is the parent view that the fragment's
     * UI should be attached to.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     *
     * @return Return the View for the fragment's UI.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_message_thread, container, false)
        mBinding.lifecycleOwner = this
        mRootViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        // A custom Factory is needed because MessageThreadViewModel takes the application and a
        // navigator. It is scoped to this fragment, while MainViewModel is scoped to the activity
        // and shared with it.
        mViewModel = ViewModelProvider(this, Factory(requireActivity().application, this))
                .get(MessageThreadViewModel::class.java)
        mBinding.viewModel = mViewModel
        mBinding.parentViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        mBinding.recyclerview.apply {
            adapter = mController.adapter
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            addItemDecoration(DividerItemDecoration(requireContext(),
                    LinearLayoutManager(requireContext()).orientation))
        }
        mEndlessScrollListener = object : EndlessScrollListener(mBinding.recyclerview.layoutManager) {
            override fun onLoadMore(currentPage: Int) {

                // Nothing is loaded while the list LiveData has no value yet.
                mViewModel.messageThreadList.value?.let {

                    // Another page is requested only when the current list holds at least one full
                    // page, so a short first result ends paging. The last item's createdAt is the
                    // cursor, and the descending sort makes the next page hold older threads.
                    if (it.isNotEmpty() && it.size >= Util.messageThreadCount) {

                        getMessageThreadList(
                                it.last().createdAt,
                                null,
                                Util.messageThreadCount,
                                Sort.DESCENDING
                        )
                    }
                }
            }
        }
        mBinding.recyclerview.addOnScrollListener(mEndlessScrollListener)
        mBinding.refresh.setOnRefreshListener(this)

        messageObserve(mViewModel) {

        }

        mViewModel.messageThreadList.observe(viewLifecycleOwner, Observer {

            mController.setData(
                    it,
                    if (Util.isNull(mViewModel.activeUser)) 0L else mViewModel.activeUser?.id,
                    mImageWidth,
                    mImageHeight
            )
        })

        mRootViewModel.createdMessageThreadEvent.observe(viewLifecycleOwner, Observer {

            // A newly created thread triggers a reload of the first page, newest first.
            getMessageThreadList(null, null, Util.messageThreadCount, Sort.DESCENDING)
        })

        return mBinding.root
    }

    /**
     * Reloads the active user shortly after the fragment is resumed.
     */
    override fun onResume() {
        super.onResume()

        GlobalScope.launch {

            // After the 200 ms delay the fragment may already be detached, so the reload below
            // runs on the main thread only while it is still added.
            delay(200L)

            launch(Dispatchers.Main) {

                if (isAdded) {
                    // The stored DM filter index is passed along, with 0 used when none has been
                    // saved.
                    mViewModel.getActiveUser(mSharedPreferences.getInt("pref_dm_filter", 0))
                }
            }
        }
    }

    /**
     * Called when the recyclerview is clicked.
     *
     * @param view View of recyclerview
     * @param messageThread Selected message thread
     */
    override fun onItemClickListener(view: View, messageThread: MessageThread) {

        when (view.id) {
            R.id.avatar -> {
                // The first user that the row's avatars show opens a profile: the active user only
                // when it is the thread's one member. An empty user list does nothing.
                if (messageThread.userList.isNotEmpty()) {

                    messageThread.userList.firstOrNull { messageThread.userList.size == 1 || it?.activeFlag == false }?.let {

                        Util.startActivityAndPutExtraForResult(
                                requireActivity(),
                                this,
                                ProfileActivity::class,
                                "user_id",
                                it.id,
                                204
                        )
                    }
                }
            }

            else -> {

                val intent = Intent(requireActivity(), MessageActivity::class.java).apply {
                    action = Intent.ACTION_VIEW

                    // The ids are passed in the same order as messageThread.userList.
                    val userIdList = arrayListOf<Long>()
                    messageThread.userList.forEach {
                        userIdList.add(it.id)
                    }
                    putExtra("message_thread_id", messageThread.id)
                    putExtra(
                            "user_id_list",
                            userIdList.toLongArray()
                    )
                }
                startActivityForResult(intent, 208)
            }
        }
    }

    /**
     * Called when all activities launched from MessageThreadFragment return.
     *
     * @param requestCode Pass the request code
     * @param resultCode Pass the result code
     * @param data Pass the intent data you want to use in this method
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results are ignored unless they are RESULT_OK and carry an intent.
        if (data != null && resultCode == Activity.RESULT_OK) {

            when (requestCode) {
                // 208 is the request code used when opening MessageActivity for a thread.
                208 -> {

                    // A result without a thread id yields 0, and then no single thread is
                    // reloaded.
                    val messageThreadId = data.getLongExtra("message_thread_id", 0)

                    if (messageThreadId != 0L) {

                        mViewModel.getMessageThread(messageThreadId)
                    }
                }

                // 204 is the request code used when opening ProfileActivity from the avatar.
                204 -> {

                    if (data.getBooleanExtra("user_update_flag", false)) {

                        (requireActivity() as? MainActivity)?.let {

                            it.getActiveUser()
                            it.tweetRefresh()
                        }

                        getMessageThreadList(null, null, Util.messageThreadCount, Sort.DESCENDING)
                    }
                }
            }
        }
    }

    /**
     * Called when the recyclerview is long-clicked.
     *
     * @param view View of recyclerview
     * @param messageThread Selected message thread
     */
    override fun onItemLongClickListener(view: View, messageThread: MessageThread) {

        Util.showAlertDialog(
                requireContext(),
                R.string.delete_message_thread,
                onPositiveCallback = {

                    mViewModel.deleteMessageThread(messageThread)
                },
                onNegativeCallback = {}
        )
    }

    /**
     * Open drawer
     */
    override fun showDrawerLayout() {

        Util.showDrawerLayout(requireActivity())
    }

    /**
     * A filter that shows DM
     */
    override fun showFilterDialog() {

        // The stored index matches positions in dmFilterList: 0 shows DMs the user takes part in,
        // 1 shows all DMs.
        var filterValue: Int = mSharedPreferences.getInt("pref_dm_filter", 0)
        val dmFilterList: ArrayList<String> = arrayListOf(
                getString(R.string.dm_display_during_participation),
                getString(R.string.all_DM_display)
        )

        MaterialDialog(requireContext()).show {

            title(R.string.filter)
            listItemsSingleChoice(
                    items = dmFilterList,
                    initialSelection = filterValue,
                    selection = { _, index, _ ->

                        filterValue = index
                        mSharedPreferences.edit()
                                .putInt("pref_dm_filter", filterValue)
                                .apply()
                        getMessageThreadList(null, null, Util.messageThreadCount, Sort.DESCENDING)
                        mEndlessScrollListener.init()
                    }
            )
        }
    }

    /**
     * Get message thread data
     *
     * @param createdAt Pass the createdAt you want to pass
     * @param updatedAt Pass the updatedAt you want to pass
     * @param count Pass the count you want to pass
     * @param sortOrder Sort order
     */
    fun getMessageThreadList(createdAt: Date?, updatedAt: Date?, count: Long, sortOrder: Sort) {

        mViewModel.getMessageThreadList(
                createdAt,
                updatedAt,
                count,
                mSharedPreferences.getInt("pref_dm_filter", 0),
                sortOrder
        )
    }

    /**
     * Getting new data when refresh is started
     */
    override fun onRefresh() {

        if (isAdded) {

            // The loading flag is set before the first page is requested again. The scroll
            // listener is reset so its page count matches the refreshed list.
            mViewModel.isLoading.postValue(true)
            getMessageThreadList(null, null, Util.messageThreadCount, Sort.DESCENDING)
            mEndlessScrollListener.init()
        }
    }

    class Factory(private val application: Application,
                  private val messageThreadNavigator: MessageThreadNavigator) : ViewModelProvider.Factory {

        /**
         * Creates a new MessageThreadViewModel.
         *
         * @param modelClass a `Class` whose instance is requested
         * @return a newly created ViewModel
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {

            // The requested modelClass is ignored and a MessageThreadViewModel is always built, so
            // the cast holds only when that class is requested.
            @Suppress("UNCHECKED_CAST")
            return MessageThreadViewModel(application, messageThreadNavigator) as T
        }
    }
}
