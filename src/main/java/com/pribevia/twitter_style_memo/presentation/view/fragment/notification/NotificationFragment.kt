/*
 * Builds the Notifications tab. It inflates the data-bound layout and gives it two models: a
 * NotificationViewModel made by the nested Factory, and the activity-scoped MainViewModel. It
 * links a ViewPager to a TabLayout through a TabLayoutMediator. The fragment passes itself to the
 * Factory as the NotificationNavigator, so the ViewModel can call back into showDrawerLayout and
 * startActivity, which forward to Util. onRefresh repeats the pager setup with a fresh adapter and
 * mediator, and it needs onCreateView to have run first because it reads mBinding.
 */
package com.pribevia.twitter_style_memo.presentation.view.fragment.notification

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.databinding.FragmentNotificationBinding
import com.pribevia.twitter_style_memo.presentation.helper.NotificationNavigator
import com.pribevia.twitter_style_memo.presentation.view.activity.settings.SettingsActivity
import com.pribevia.twitter_style_memo.presentation.view.adapter.pager.NotificationViewPagerAdapter
import com.pribevia.twitter_style_memo.presentation.view.fragment.BaseFragment
import com.pribevia.twitter_style_memo.presentation.viewmodel.MainViewModel
import com.pribevia.twitter_style_memo.presentation.viewmodel.NotificationViewModel
import com.pribevia.twitter_style_memo.util.Util
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlin.reflect.KClass

/**
 * Notificationsタブ
 * */

class NotificationFragment : BaseFragment(), View.OnClickListener, NotificationNavigator {
    /**
     * Set in onCreateView, and onRefresh and the click handler read it, so they must not run
     * before the view is created.
     */
    private lateinit var mBinding: FragmentNotificationBinding
    private lateinit var mViewModel: NotificationViewModel
    /**
     * Replaced on every onRefresh, and the mediator reference is kept so the previous one can be
     * detached before a new one is attached.
     */
    private var mViewPagerAdapter: NotificationViewPagerAdapter? = null
    private var mTabLayoutMediator: TabLayoutMediator? = null
    /**
     * Tab titles indexed by pager position. It holds one title, so each position the adapter
     * reports needs an entry here. It is lazy because getString needs an attached context.
     */
    private val mPageTitles: Array<String> by lazy {
        arrayOf(
            getString(R.string.at_tweet)
        )
    }

    companion object {
        @JvmStatic
        fun newInstance(): NotificationFragment {
            // The arguments start as an empty Bundle, and nothing is read from them.
            return NotificationFragment().apply { arguments = Bundle() }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // *********************************** Databinding ****************************************
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification, container, false)
        mBinding.lifecycleOwner = this

        // *********************************** ViewModel ******************************************
        val application = requireActivity().application
        val factory = Factory(application, this)
        // The ViewModel is keyed to this fragment, so the same NotificationViewModel comes back
        // while the fragment keeps its store, and the Factory runs only when none exists yet.
        mViewModel = ViewModelProvider(this, factory).get(NotificationViewModel::class.java)
        mBinding.viewModel = mViewModel

        // *********************************** ViewPager *******************************************
        this.mViewPagerAdapter = NotificationViewPagerAdapter(this)
        // Scoped to the activity, so this is the MainViewModel that anything else asking the same
        // activity also gets.
        mBinding.parentViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        mBinding.notificationViewpager.adapter = mViewPagerAdapter
        // Calling attach() right away makes the mediator create one tab per adapter page and keep
        // the tabs in step with the pager.
        mTabLayoutMediator = TabLayoutMediator(mBinding.notificationTablayout, mBinding.notificationViewpager,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.text = mPageTitles[position]
            }).also { it.attach() }

        return mBinding.root
    }

    /**
     * Avatar clicks open the drawer and the settings icon opens SettingsActivity. Any other id
     * does nothing.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.avatar -> Util.showDrawerLayout(requireActivity()) // ドロアを開く
            R.id.ic_settings -> Util.startActivity(requireContext(), SettingsActivity::class)
        }
    }

    override fun showDrawerLayout() {
        Util.showDrawerLayout(requireActivity())
    }

    override fun startActivity(classObject: KClass<*>) {
        Util.startActivity(requireContext(), classObject)
    }

    fun onRefresh() {
        // Guards requireActivity and the binding calls below, which would throw once the fragment
        // is no longer attached.
        if (!isAdded) { return }

        // *********************************** ViewPager *******************************************
        // アダプタを作り直してページを再描画する
        mViewPagerAdapter = NotificationViewPagerAdapter(this)
        mBinding.parentViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        mBinding.notificationViewpager.adapter = mViewPagerAdapter
        // The old mediator is detached first, so only the new one keeps rebuilding the tabs from
        // the pager.
        mTabLayoutMediator?.detach()
        mTabLayoutMediator = TabLayoutMediator(mBinding.notificationTablayout, mBinding.notificationViewpager,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.text = mPageTitles[position]
            }).also { it.attach() }
        mViewPagerAdapter?.notifyDataSetChanged()
    }

    class Factory(
        private val application: Application,
        private val notificationNavigator: NotificationNavigator
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and always builds a NotificationViewModel, cast unchecked to T.
            // It only suits the get call for NotificationViewModel in onCreateView.
            return NotificationViewModel(application, notificationNavigator) as T
        }
    }
}
