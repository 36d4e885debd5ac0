/*
 * Exercises MainActivity under Robolectric with native graphics, covering the default user on
 * first launch, the drawer and its items, the four tabs, the FAB, results from the screens it
 * starts, themes and the banner. launch waits for the drawer header to show a name, and most tests
 * then act through the drawer, tabs or FAB. Each started activity is read from the shadow's queues
 * and checked for its class and request code. A result is then fed back through receiveResult. A
 * restart is checked by asserting that the activity finishes and starts MainActivity again; the
 * test relaunches with that intent when it needs the new instance.
 */
package com.pribevia.twitter_style_memo.presentation.view.activity.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.getRecyclerView
import com.google.android.gms.ads.AdView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.domain.model.User
import com.pribevia.twitter_style_memo.domain.usecase.CreateUser
import com.pribevia.twitter_style_memo.domain.usecase.GetActiveUser
import com.pribevia.twitter_style_memo.domain.usecase.GetUserList
import com.pribevia.twitter_style_memo.domain.usecase.UpdateUser
import com.pribevia.twitter_style_memo.forgetProcessSingletons
import com.pribevia.twitter_style_memo.idleUntil
import com.pribevia.twitter_style_memo.presentation.view.activity.adsense.AdSenseActivity
import com.pribevia.twitter_style_memo.presentation.view.activity.bookmark.BookmarkActivity
import com.pribevia.twitter_style_memo.presentation.view.activity.edit_profile.EditProfileActivity
import com.pribevia.twitter_style_memo.presentation.view.activity.profile.ProfileActivity
import com.pribevia.twitter_style_memo.presentation.view.activity.settings.SettingsActivity
import com.pribevia.twitter_style_memo.presentation.view.activity.switch_user.SwitchUserActivity
import com.pribevia.twitter_style_memo.presentation.view.activity.tweet.TweetActivity
import com.pribevia.twitter_style_memo.presentation.view.fragment.message.NewMessageThreadFragment
import com.pribevia.twitter_style_memo.runUseCase
import com.pribevia.twitter_style_memo.util.Injection
import io.realm.Sort
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration
import kotlin.reflect.KClass

/** MainActivity: first launch, drawer, tabs, FAB, results from the screens it starts, themes, banner. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use opens the preferences afresh and sees edits made by the activity.
     */
    private val prefs get() = app.getSharedPreferences("pref_app", Context.MODE_PRIVATE)

    @Before
    fun setUp() = forgetProcessSingletons()

    /** Starts MainActivity with the launcher's intent and waits until the active user is shown. */
    private fun launch(intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!): MainActivity {
        // The intent can be a restart intent taken from assertRestarted, which lets a test carry
        // on in the relaunched activity.
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // The active user loads after setup returns, so an empty header name means loading has not
        // finished.
        idleUntil { header(activity, R.id.name).text.isNotEmpty() }
        return activity
    }

    /** Lets posted work, animations and layout passes run. */
    private fun frames(ms: Long = 500) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    private fun header(activity: Activity, id: Int): TextView =
        activity.findViewById<NavigationView>(R.id.nav_drawer_view).getHeaderView(0).findViewById(id)

    /**
     * Returns at most ten users, newest first.
     */
    private fun users(): List<User> = runUseCase(Injection.provideGetUserList(app),
        GetUserList.RequestValues(null, null, 10, Sort.DESCENDING)).ok().userList

    private fun activeUser(): User = runUseCase(Injection.provideGetActiveUser(app), GetActiveUser.RequestValues()).ok().user

    private fun createUser(name: String, userId: String, avatar: Bitmap? = null, active: Boolean = true) {
        runUseCase(Injection.provideCreateUser(app), CreateUser.RequestValues(name, userId, null, avatar,
            "", "", "", "", 0, 0, false, active, false)).ok()
    }

    /** Taps a drawer item; the drawer is shut again when the item's screen or dialog opens. */
    private fun drawerItem(activity: MainActivity, id: Int) {
        val drawer = activity.findViewById<DrawerLayout>(R.id.nav_drawer_layout)
        // Opened without animation, so the drawer is open before the item is tapped.
        drawer.openDrawer(GravityCompat.START, false)
        // performIdentifierAction runs the item's selection as a tap would, and the activity opens
        // the item's screen or dialog.
        activity.findViewById<NavigationView>(R.id.nav_drawer_view).menu.performIdentifierAction(id, 0)
        frames()
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
    }

    /** The next started activity: its class, the request code and the intent. */
    private fun started(activity: Activity, cls: KClass<*>, requestCode: Int): Intent {
        // Both queues are popped and must hold the same intent, so a later nextStartedActivity
        // sees only starts made after this check.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(started.intent, shadowOf(activity).nextStartedActivity)
        assertEquals(cls.java.name, started.intent.component!!.className)
        assertEquals(requestCode, started.requestCode)
        return started.intent
    }

    private fun returnResult(activity: Activity, sent: Intent, vararg extras: Pair<String, Any>) {
        val data = Intent()
        // Only Boolean and Long values are supported: any other type fails the cast with
        // ClassCastException.
        extras.forEach { (k, v) -> if (v is Boolean) data.putExtra(k, v) else data.putExtra(k, v as Long) }
        shadowOf(activity).receiveResult(sent, Activity.RESULT_OK, data)
        frames()
    }

    /** reboot(): the activity finishes and starts itself again with its launch intent. */
    private fun assertRestarted(activity: Activity): Intent {
        assertTrue(activity.isFinishing)
        val next = shadowOf(activity).nextStartedActivity
        // A restart must target MainActivity with ACTION_MAIN, as the launcher intent does.
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals(Intent.ACTION_MAIN, next.action)
        return next
    }

    private fun selectTab(activity: Activity, index: Int) {
        activity.findViewById<TabLayout>(R.id.main_tab).getTabAt(index)!!.select()
        frames()
    }

    private fun currentPage(activity: MainActivity): Fragment {
        val pager = activity.findViewById<ViewPager2>(R.id.main_viewpager)
        // Relies on FragmentStateAdapter tagging each page fragment "f" plus its item id, which
        // equals the position with default ids.
        return activity.supportFragmentManager.findFragmentByTag("f" + pager.currentItem)!!
    }

    /** Runs frames and draws the window, which moves the drawer's slide along. */
    private fun drawFrames(activity: Activity) {
        val root = activity.window.decorView
        val canvas = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        // 40 frames of 16 ms give 640 ms of clock, with a draw after each frame.
        repeat(40) { frames(16); root.draw(canvas) }
    }

    private fun fab(activity: Activity) = activity.findViewById<FloatingActionButton>(R.id.create_tweet)

    /**
     * toInt truncates, so a fractional pixel value rounds down.
     */
    private fun dp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, app.resources.displayMetrics).toInt()

    private fun centerColor(view: ImageView): Int {
        val drawable = view.drawable!!
        // The avatar is drawn into a 40 by 40 bitmap and its centre pixel (20, 20) is sampled,
        // which keeps the check independent of the view's size and of any rounded edges.
        val bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, 40, 40)
        drawable.draw(Canvas(bitmap))
        return bitmap.getPixel(20, 20)
    }

    @Test
    fun firstLaunchCreatesTheDefaultUserOnceAndTheMediaFolder() {
        val activity = launch()
        assertEquals("User", header(activity, R.id.name).text.toString())
        assertEquals("@user", header(activity, R.id.user_id).text.toString())
        assertTrue(File(activity.filesDir, "media").isDirectory)
        activity.finish()

        // A second launch with the default user already present must not add another.
        launch()
        assertEquals(listOf("@user"), users().map { it.userId })
    }

    @Test
    fun theActiveUserShowsInTheDrawerHeaderAndInEveryTabHeader() {
        // The first launch creates the default user; Alice is then created as active and the next
        // launch shows her.
        launch().finish()
        val red = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        createUser("Alice", "@alice", red)

        val activity = launch()
        assertEquals("Alice", header(activity, R.id.name).text.toString())
        assertEquals("@alice", header(activity, R.id.user_id).text.toString())
        for (tab in 0..3) {
            selectTab(activity, tab)
            val avatar = currentPage(activity).requireView().findViewById<ImageView>(R.id.avatar)
            // The avatar loads asynchronously, so the test waits until it is drawn red on each
            // tab.
            idleUntil { avatar.drawable != null && centerColor(avatar) == Color.RED }
        }
    }

    @Test
    fun theTabsSwitchPagesAndTheFabIconFollows() {
        val activity = launch()
        val pager = activity.findViewById<ViewPager2>(R.id.main_viewpager)
        // Page roots are indexed by tab; visiting 1, 2, 3 and then 0 also checks the return to the
        // home page.
        val pageRoots = listOf(R.id.tweet_list_container, R.id.explore_viewpager, R.id.notification_viewpager, R.id.refresh)
        for (tab in listOf(1, 2, 3, 0)) {
            selectTab(activity, tab)
            assertEquals(tab, pager.currentItem)
            assertTrue(currentPage(activity).requireView().findViewById<View>(pageRoots[tab]).isShown)
            // Only tab 3 uses the direct-message compose icon.
            val icon = if (tab == 3) R.drawable.ic_vector_compose_dm else R.drawable.ic_vector_compose
            assertEquals(icon, shadowOf(fab(activity).drawable).createdFromResId)
        }
    }

    @Test
    fun theFabOpensTheTweetScreenOrOnTheMessagesTabTheNewMessagePage() {
        val activity = launch()
        fab(activity).performClick()
        frames()
        // tweet_id 0 asks for a new tweet; the -1 default tells an absent extra apart from 0.
        assertEquals(0L, started(activity, TweetActivity::class, 200).getLongExtra("tweet_id", -1))

        selectTab(activity, 3)
        fab(activity).performClick()
        frames()
        // On the messages tab the FAB adds a fragment to sub_container and hides the tab bar
        // instead of starting an activity.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.sub_container) is NewMessageThreadFragment)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.main_tab).visibility)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aTabHeadersAvatarOpensTheDrawer() {
        val activity = launch()
        val drawer = activity.findViewById<DrawerLayout>(R.id.nav_drawer_layout)
        for (tab in 0..3) {
            selectTab(activity, tab)
            assertFalse(drawer.isDrawerOpen(GravityCompat.START))
            currentPage(activity).requireView().findViewById<View>(R.id.avatar).performClick()
            // The open is animated, so frames are drawn until the slide finishes.
            drawFrames(activity)
            assertTrue("tab $tab", drawer.isDrawerOpen(GravityCompat.START))
            // Closed without animation so the next tab starts with the drawer shut.
            drawer.closeDrawer(GravityCompat.START, false)
            frames()
        }
    }

    @Test
    fun myProfileOpensTheActiveUsersProfileAndAnUpdateThereIsShownOnReturn() {
        val activity = launch()
        val me = activeUser()
        drawerItem(activity, R.id.nav_profile)
        val sent = started(activity, ProfileActivity::class, 204)
        assertEquals(me.id, sent.getLongExtra("user_id", 0))

        // The header avatar is a second route to the same profile with the same request code.
        activity.findViewById<NavigationView>(R.id.nav_drawer_view).getHeaderView(0).findViewById<View>(R.id.avatar).performClick()
        frames()
        assertEquals(me.id, started(activity, ProfileActivity::class, 204).getLongExtra("user_id", 0))
        // Confirms the avatar tap started only one activity.
        assertNull(shadowOf(activity).nextStartedActivity)

        // The user is renamed in storage first; user_update_flag true then makes the activity
        // reload the header.
        runUseCase(Injection.provideUpdateUser(app), UpdateUser.RequestValues(me.id, "Renamed", me.userId, null, null,
            "", "", "", "", 0, 0, false, true, false)).ok()
        returnResult(activity, sent, "user_update_flag" to true)
        idleUntil { header(activity, R.id.name).text.toString() == "Renamed" }
    }

    @Test
    fun switchUserOpensItsScreenAndRestartsWhenAnotherUserOrADeletionComesBack() {
        var activity = launch()
        val me = activeUser()
        createUser("Bob", "@bob", active = false)
        val bob = users().first { it.userId == "@bob" }

        drawerItem(activity, R.id.nav_switch_user)
        var sent = started(activity, SwitchUserActivity::class, 202)
        // Returning the same user without a deletion must leave the activity running; the same
        // user with user_delete_flag true restarts it.
        returnResult(activity, sent, "user_id" to me.id, "user_delete_flag" to false)
        assertFalse(activity.isFinishing)
        returnResult(activity, sent, "user_id" to me.id, "user_delete_flag" to true)
        activity = launch(assertRestarted(activity))

        drawerItem(activity, R.id.nav_switch_user)
        sent = started(activity, SwitchUserActivity::class, 202)
        // Choosing a different user restarts as well.
        returnResult(activity, sent, "user_id" to bob.id, "user_delete_flag" to false)
        assertRestarted(activity)
    }

    @Test
    fun addUserOpensTheProfileEditorAndRestartsWhenTheNewUserIsActive() {
        val activity = launch()
        drawerItem(activity, R.id.nav_add_user)
        val sent = started(activity, EditProfileActivity::class, 203)
        // With no user_id extra the editor opens for a new user, and user_switch_flag true in the
        // result restarts.
        assertFalse(sent.hasExtra("user_id"))
        returnResult(activity, sent, "user_switch_flag" to true)
        assertRestarted(activity)
    }

    @Test
    fun bookmarksOpensTheBookmarkScreen() {
        val activity = launch()
        drawerItem(activity, R.id.nav_bookmarks)
        assertEquals(BookmarkActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    // job 10 (and the 12-hour ad-free window of job 13)
    @Test
    fun theVideoScreenOpensAndAWatchedVideoHidesTheBannerOnReturn() {
        val activity = launch()
        val container = activity.findViewById<LinearLayout>(R.id.ad_view_container)
        assertEquals(View.VISIBLE, container.visibility)
        drawerItem(activity, R.id.nav_adsense)
        val sent = started(activity, AdSenseActivity::class, 205)

        // A watch time of now falls inside the ad-free window, so on the cancelled result the
        // banner hides and the FAB margin drops to 74 dp.
        prefs.edit().putLong("pref_ad_time", System.currentTimeMillis()).apply()
        shadowOf(activity).receiveResult(sent, Activity.RESULT_CANCELED, null)
        frames()
        assertEquals(View.GONE, container.visibility)
        assertEquals(dp(74f), (fab(activity).layoutParams as ConstraintLayout.LayoutParams).bottomMargin)

        // 13 hours ago is past the 12-hour window, so the next result brings the banner back.
        prefs.edit().putLong("pref_ad_time", System.currentTimeMillis() - 13 * 3600_000L).apply()
        shadowOf(activity).receiveResult(sent, Activity.RESULT_CANCELED, null)
        frames()
        assertEquals(View.VISIBLE, container.visibility)
    }

    @Test
    fun settingsOpensTheSettingsScreenAndAnImportRestarts() {
        val activity = launch()
        drawerItem(activity, R.id.nav_settings_and_privacy)
        val sent = started(activity, SettingsActivity::class, 206)
        returnResult(activity, sent, "import_flag" to false)
        assertFalse(activity.isFinishing)
        returnResult(activity, sent, "import_flag" to true)
        assertRestarted(activity)
    }

    @Test
    fun theThemeDialogStoresTheThemeAndRestartsWithIt() {
        var activity = launch()
        val themes = listOf(R.style.MyCustomTheme_Dark to R.color.dark_background,
            R.style.MyCustomTheme_DarkBlue to R.color.dark_blue_background,
            R.style.MyCustomTheme_Default to R.color.default_background)
        // Pairs dialog positions with themes: 1 is Dark, 2 is DarkBlue and 0 is Default, each
        // expected with its background colour.
        for ((index, theme) in listOf(1, 2, 0).zip(themes)) {
            drawerItem(activity, R.id.nav_lightbulb)
            val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
            val list = dialog.getRecyclerView()
            // Laid out by hand so the dialog rows exist as view holders.
            list.measure(0, 0); list.layout(0, 0, 1000, 1000)
            list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
            frames()
            // The theme's style resource id is stored in pref_theme, and the restart applies it,
            // which the colorBackground check confirms.
            assertEquals(theme.first, prefs.getInt("pref_theme", 0))
            activity = launch(assertRestarted(activity))
            val background = TypedValue()
            activity.theme.resolveAttribute(android.R.attr.colorBackground, background, true)
            assertEquals(app.getColor(theme.second), background.data)
        }
    }

    @Test
    fun withoutAPurchaseTheBannerShowsAndTheFabClearsIt() {
        val activity = launch()
        val container = activity.findViewById<LinearLayout>(R.id.ad_view_container)
        assertEquals(View.VISIBLE, container.visibility)
        val adView = container.getChildAt(0) as AdView
        assertEquals(app.getString(R.string.ad_unit_id), adView.adUnitId)
        // The FAB sits above the banner: a 50 dp banner gives a 124 dp bottom margin.
        assertEquals(dp(adView.adSize.height + 74f),
            (fab(activity).layoutParams as ConstraintLayout.LayoutParams).bottomMargin)
        // billing is unavailable here: nothing is recorded as bought
        assertNull(prefs.getString("pref_ad_free", null))
    }

    @Test
    fun backClosesTheNewMessagePage() {
        val activity = launch()
        selectTab(activity, 3)
        fab(activity).performClick()
        frames()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.sub_container) is NewMessageThreadFragment)

        // Back removes the page, restores the tab bar and does not finish the activity.
        activity.onBackPressed()
        frames()
        assertNull(activity.supportFragmentManager.findFragmentById(R.id.sub_container))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.main_tab).visibility)
        assertFalse(activity.isFinishing)

        fab(activity).performClick()
        frames()
        // Reopened so the page's own back button can be tested.
        val back = activity.supportFragmentManager.findFragmentById(R.id.sub_container)!!.requireView().findViewById<View>(R.id.btn_back)
        idleUntil { back.hasOnClickListeners() } // the page binds its buttons once its user list has loaded
        back.performClick()
        frames()
        assertNull(activity.supportFragmentManager.findFragmentById(R.id.sub_container))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.main_tab).visibility)
    }
}
