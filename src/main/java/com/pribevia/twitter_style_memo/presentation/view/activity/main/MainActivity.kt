/*
 * Hosts the app's main screen: a side drawer, a four-page ViewPager2 with icon tabs, an ad
 * container and a floating create button. One MainViewModel is bound to both the main layout and
 * the drawer header, and its events open the create screens, profiles or a back press. Screens
 * launched for a result report back by request code (200, 202–206), and each code leads to a
 * refresh of the pages, a reload of the active user or a reboot. In onCreate, startAdmob must run
 * before changePositionFAB, because the button's margin is read from the stored mAdSize.
 */
package com.pribevia.twitter_style_memo.presentation.view.activity.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.AppLaunchChecker
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.databinding.ActivityMainBinding
import com.pribevia.twitter_style_memo.databinding.NavHeaderMainBinding
import com.pribevia.twitter_style_memo.domain.model.User
import com.pribevia.twitter_style_memo.presentation.view.activity.BaseActivity
import com.pribevia.twitter_style_memo.presentation.view.activity.adsense.AdSenseActivity
import com.pribevia.twitter_style_memo.presentation.view.activity.bookmark.BookmarkActivity
import com.pribevia.twitter_style_memo.presentation.view.activity.edit_profile.EditProfileActivity
import com.pribevia.twitter_style_memo.presentation.view.activity.profile.ProfileActivity
import com.pribevia.twitter_style_memo.presentation.view.activity.settings.SettingsActivity
import com.pribevia.twitter_style_memo.presentation.view.activity.switch_user.SwitchUserActivity
import com.pribevia.twitter_style_memo.presentation.view.activity.tweet.TweetActivity
import com.pribevia.twitter_style_memo.presentation.view.adapter.pager.MainViewPagerAdapter
import com.pribevia.twitter_style_memo.presentation.view.fragment.home.HomeFragment
import com.pribevia.twitter_style_memo.presentation.view.fragment.message.MessageThreadFragment
import com.pribevia.twitter_style_memo.presentation.view.fragment.message.NewMessageThreadFragment
import com.pribevia.twitter_style_memo.presentation.view.fragment.notification.NotificationFragment
import com.pribevia.twitter_style_memo.presentation.viewmodel.MainViewModel
import com.pribevia.twitter_style_memo.util.Util
import com.google.android.gms.ads.AdSize
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayoutMediator

class MainActivity: BaseActivity(), NavigationView.OnNavigationItemSelectedListener {

    /**
     * Tab icons in page order; TabLayoutMediator looks them up by page index, so the array needs
     * an entry for every adapter page.
     */
    private val mIconList by lazy { arrayOf(
        R.drawable.ic_switch_home, R.drawable.ic_switch_search, R.drawable.ic_switch_notification, R.drawable.ic_switch_messages) }
    /**
     * The same adapter instance backs the pager and is read by tweetRefresh, which expects the
     * home, notification and message-thread fragments at indexes 0, 2 and 3.
     */
    private val mMainViewPagerAdapter: MainViewPagerAdapter by lazy { MainViewPagerAdapter(this@MainActivity) }

    private lateinit var mViewModel: MainViewModel
    private lateinit var mBinding: ActivityMainBinding
    private lateinit var mHeaderBinding: NavHeaderMainBinding
    /**
     * Stays null until startAdmob returns; changePositionFAB falls back to the 120dp margin while
     * it is null.
     */
    private var mAdSize: AdSize? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        mBinding.lifecycleOwner = this
        mViewModel = ViewModelProvider(this)[MainViewModel::class.java]
        mBinding.viewModel = mViewModel

        /** ドロワーレイアウトの幅設定 */
        with(mBinding.navDrawerView){
            val drawerParams = layoutParams as DrawerLayout.LayoutParams
            // The drawer takes 85% of the screen width, e.g. 1080px wide gives 918px.
            drawerParams.width = (Util.getDisplayMetrics(this@MainActivity).widthPixels * 0.85).toInt()
            /** ドロワーヘッダーの設定 */
            mHeaderBinding = NavHeaderMainBinding.inflate(layoutInflater, mBinding.navDrawerView, false)
            mHeaderBinding.lifecycleOwner = this@MainActivity
            mHeaderBinding.viewModel = mViewModel
            // Assigning layoutParams back is what applies the new width.
            layoutParams = drawerParams
            setNavigationItemSelectedListener(this@MainActivity)
            addHeaderView(mHeaderBinding.root)
        }

        launchChecker()
        mAdSize = startAdmob(mBinding.adViewContainer)
        changePositionFAB()
        /** メインページ設定 */
        with(mBinding.mainViewpager){
            adapter = mMainViewPagerAdapter
            // Swiping is off, so pages change only through the tabs or code.
            isUserInputEnabled = false

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
                override fun onPageSelected(position: Int) {
                    mViewModel.pageScrollStateChanged(position)
                    super.onPageSelected(position)
                }
            })
        }

        /** TabLayoutの設定 */
        TabLayoutMediator(mBinding.mainTab, mBinding.mainViewpager){ tab, index ->
            tab.setIcon(mIconList[index])
        }.attach()

        // The callback is empty; messages from the view model get no extra handling here.
        messageObserve(mViewModel){ }

        /**
         * ViewModelのイベント監視
         */
        with(mViewModel){
            /** FABタップ時(ツイート作成、もしくはメッセージ作成へ遷移) */
            fabClickEvent.observe(this@MainActivity) {
                openScreenByFab()
            }
            openProfileEvent.observe(this@MainActivity){
                openProfile(it)
            }
            backPressedEvent.observe(this@MainActivity){
                onBackPressed()
            }
        }
    }

    fun getActiveUser(){
        mViewModel.getActiveUser()
    }

    /** ドロワーレイアウト内のリスナーイベント */
    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        // Every branch ends by closing the drawer without animation and reporting the item as
        // handled.
        when(menuItem.itemId){
            R.id.nav_profile -> {
                openProfile(mViewModel.user.value)
            }

            R.id.nav_switch_user -> {
                // Codes 202, 203 and 206 are matched in onActivityResult; 205 has no branch there,
                // so an AdSense result only moves the button.
                Util.startActivityAndPutExtraForResult(this, SwitchUserActivity::class, "tweet_id", 0L, 202)
            }

            R.id.nav_add_user -> {
                Util.startActivityAndPutExtraForResult(this, EditProfileActivity::class, "tweet_id", 0L, 203)
            }

            R.id.nav_bookmarks -> {
                Util.startActivity(this, BookmarkActivity::class)
            }

            R.id.nav_adsense -> {
                Util.startActivityAndPutExtraForResult(this, AdSenseActivity::class, "tweet_id", 0L, 205)
            }

            R.id.nav_settings_and_privacy -> {
                Util.startActivityAndPutExtraForResult(this, SettingsActivity::class, "tweet_id", 0L, 206)
            }

            R.id.nav_lightbulb -> {
                changeThemeDialog()
            }

            else -> {}
        }
        mBinding.navDrawerLayout.closeDrawer(GravityCompat.START, false)
        return true
    }

    /** Activityからのレスポンス処理 */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A missing intent or a result other than RESULT_OK skips every branch, but
        // changePositionFAB below still runs.
        if(data != null && resultCode == Activity.RESULT_OK){
            when(requestCode){
                //  ツイート作成をした時の処理
                200 -> tweetRefresh()
                //  ユーザー切り替えを行った時の処理
                202 -> {
                    // A returned 0 means no id was sent.
                    val activeUserId = data.getLongExtra("user_id", 0)
                    // Reboots when a non-zero id differs from the active user or a deletion was
                    // flagged, e.g. active id 5 and returned 7 reboots, while 5 without the flag
                    // does nothing; if no user is loaded, nothing happens.
                    val deleteFlg = data.getBooleanExtra("user_delete_flag", false)
                    mViewModel.user.value?.let { active ->
                        if((activeUserId != 0L && activeUserId != active.id) || deleteFlg) reboot()
                    }
                }
                //  プロフィール編集をした時の処理
                204 -> {
                    // Code 204 comes from openProfile; only a reported update reloads the user and
                    // the pages.
                    val userUpdateFlg = data.getBooleanExtra("user_update_flag", false)
                    if(userUpdateFlg) {
                        getActiveUser()
                        tweetRefresh()
                    }
                }
                //  ユーザー追加をした時の処理
                203 -> {
                    val switchFlg = data.getBooleanExtra("user_switch_flag", false)
                    if (switchFlg) reboot()
                }
                //  設定画面から戻った時の処理
                206 -> {
                    val importFlg = data.getBooleanExtra("import_flag", false)
                    if (importFlg) reboot()
                }
            }
        }
        // Runs after every result whatever its code, so the ad container and button position are
        // checked again on return.
        changePositionFAB()
    }

    fun showDrawerLayout(){
        mBinding.navDrawerLayout.openDrawer(GravityCompat.START)
    }

    /** ツイートのリフレッシュ処理 */
    fun tweetRefresh(){
        (mMainViewPagerAdapter.fragmentList[0] as? HomeFragment)?.onRefresh()
        (mMainViewPagerAdapter.fragmentList[2] as? NotificationFragment)?.onRefresh()
        (mMainViewPagerAdapter.fragmentList[3] as? MessageThreadFragment)?.onRefresh()
    }

    private fun changePositionFAB(){
        // Default bottom margin is 120dp; with ads hidden it is 74dp, and with a known ad size it
        // is the ad height plus 74dp, e.g. a 50dp banner gives 124dp converted to pixels.
        var margin = resources.getDimension(R.dimen.space_120dp)
        if(isAdBlock() || isAdFree(mBinding.adViewContainer)){
            mBinding.adViewContainer.visibility = View.GONE
            margin = resources.getDimension(R.dimen.space_74dp)
        }else {
            mBinding.adViewContainer.visibility = View.VISIBLE
            mAdSize?.let { margin = Util.convertDpToPx(it.height + 74f, this) }
        }

        (mBinding.createTweet.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            // The right margin is fixed at 16dp and only the bottom margin depends on ads.
            it.setMargins(
                it.leftMargin, it.topMargin, resources.getDimension(R.dimen.space_16dp).toInt(),
                margin.toInt()
            )
        }
    }

    /** アプリ初回起動チェック */
    private fun launchChecker(){
        // On the first start from the launcher, a media directory and a default user are created;
        // otherwise the active user is loaded.
        if(!AppLaunchChecker.hasStartedFromLauncher(this)){
            /** アプリ初回起動時(ユーザーが存在しない時) */
            val path = mFileManager.mediaPath
            mFileManager.createDirectory(path)
            mViewModel.createDefaultUser(
                getString(R.string.user_info_name), "@" + getString(R.string.user_info_id),
                null, null, "", "", "", "",
                0, 0, false, true
            )
        }else getActiveUser()
        // Recording the launch must come after the check above, or the first-start branch would
        // never run.
        AppLaunchChecker.onActivityCreate(this)
    }

    /**
     * メッセージ作成かツイート作成か
     */
    private fun openScreenByFab(){
        // Page 3 is the message tab: it hides part of the screen and shows
        // NewMessageThreadFragment in sub_container, while any other page opens TweetActivity with
        // request code 200.
        when(mBinding.mainViewpager.currentItem){
            3 /** メッセージ作成 */ -> {
                mViewModel.changeHide(true)
                Util.replaceFragment(this, R.id.sub_container, NewMessageThreadFragment())
            }
            else /** ツイート作成 */ -> Util.startActivityAndPutExtraForResult(this, TweetActivity::class, "tweet_id", 0L, 200)
        }

    }

    private fun openProfile(user: User?){
        // A missing user, such as before the view model has loaded one, opens nothing.
        if(user == null) return
        Util.startActivityAndPutExtraForResult(
            this,
            ProfileActivity::class,
            "user_id", user.id,
            204
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Once the back stack is empty, the hidden state set by openScreenByFab is turned off
        // again; backPressedEvent also leads here.
        if(supportFragmentManager.backStackEntryCount < 1){
            mViewModel.changeHide(false)
        }
    }
}
