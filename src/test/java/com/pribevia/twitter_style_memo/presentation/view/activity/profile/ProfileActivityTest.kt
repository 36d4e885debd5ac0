/*
 * Robolectric tests for ProfileActivity with two stored users, alice created as the active user
 * and bob as another. Each test launches the screen by numeric id or by an @-prefixed id string.
 * It waits until the view model has loaded the lock state and the active user. It then checks the
 * header and buttons, the locked-account notice and the tabs' tweet lists. It also checks follow
 * and unfollow and the intents started for the follow lists and the editor. The JUnit rule applies
 * to every test in the class.
 */
package com.pribevia.twitter_style_memo.presentation.view.activity.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.domain.usecase.CreateLike
import com.pribevia.twitter_style_memo.domain.usecase.CreateTweetMediaList
import com.pribevia.twitter_style_memo.domain.usecase.UpdateUser
import com.pribevia.twitter_style_memo.forgetProcessSingletons
import com.pribevia.twitter_style_memo.idleUntil
import com.pribevia.twitter_style_memo.presentation.view.activity.edit_profile.EditProfileActivity
import com.pribevia.twitter_style_memo.presentation.view.activity.following.FollowingActivity
import com.pribevia.twitter_style_memo.presentation.viewmodel.ProfileViewModel
import com.pribevia.twitter_style_memo.runUseCase
import com.pribevia.twitter_style_memo.shownTexts
import com.pribevia.twitter_style_memo.util.Injection
import com.pribevia.twitter_style_memo.util.file.MyImage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.util.Date

/** ProfileActivity: show, tabs, follow, unfollow, follow lists, editor. */
@RunWith(RobolectricTestRunner::class)
class ProfileActivityTest {

    @get:Rule
    val noCrash = NoCrashRule()

    private var alice = 0L
    private var bob = 0L

    @Before
    fun setUp() {
        // The reset runs before any user is created, so each test's ids come from fresh records.
        forgetProcessSingletons()
        alice = newUser("alice", active = true)
        bob = newUser("bob")
    }

    /** Opens the profile as its callers do (user_id, or user_id_str from a mention) and waits for it to load. */
    private fun launch(userId: Long = 0, userIdStr: String? = null): ProfileActivity {
        // A launch by @id still carries user_id 0, and the tests expect the string to decide which
        // user is shown.
        val intent = Intent(app, ProfileActivity::class.java).putExtra("user_id", userId)
        userIdStr?.let { intent.putExtra("user_id_str", it) }
        val activity = Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
        // Both values start null, so once they are set a test's first assertions read a loaded
        // profile.
        idleUntil { viewModel(activity).isLock.value != null && viewModel(activity).activeUserLiveData.value != null }
        return activity
    }

    private fun viewModel(activity: ProfileActivity) = ViewModelProvider(activity)[ProfileViewModel::class.java]

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun shown(activity: Activity, id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE

    // by id another user's profile, with the follow button
    @Test
    fun showsAUserFoundById() {
        val activity = launch(userId = bob)
        assertEquals("bob", text(activity, R.id.name))
        assertEquals("@bob", text(activity, R.id.user_id))
        assertEquals("bio of bob", text(activity, R.id.description))
        // Another user's profile shows the follow button and not the edit button.
        assertTrue(shown(activity, R.id.to_follow))
        assertFalse(shown(activity, R.id.edit_profile))
        assertTrue(shown(activity, R.id.profile_viewpager))
    }

    // by @id (mention link) the own profile, with the edit button; the id learned is the one passed on
    @Test
    fun showsAUserFoundByAtId() {
        val activity = launch(userIdStr = "@alice")
        assertEquals("alice", text(activity, R.id.name))
        assertTrue(shown(activity, R.id.edit_profile))
        assertFalse(shown(activity, R.id.to_follow))
        // The follow-list intent must carry alice's numeric id, resolved from "@alice", not the 0
        // passed at launch.
        activity.findViewById<View>(R.id.follow_count).performClick()
        assertEquals(alice, shadowOf(activity).nextStartedActivityForResult.intent.getLongExtra("user_id", 0))
    }

    // an unknown @id closes the screen with the error
    @Test
    fun closesForAnUnknownAtId() {
        // Only user_id_str is set. The test waits for the screen to finish and for a toast rather
        // than using launch's wait.
        val intent = Intent(app, ProfileActivity::class.java).putExtra("user_id_str", "@nobody")
        val activity = Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
        idleUntil { activity.isFinishing && ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.error_the_object_has_been_deleted, app.getString(R.string.user)),
            ShadowToast.getTextOfLatestToast())
    }

    // a locked account shows its tweets only to its followers
    @Test
    fun aLockedAccountHidesItsTweetsUntilFollowed() {
        val carol = newUser("carol", lock = true)
        var activity = launch(userId = carol)
        assertTrue(shown(activity, R.id.lock_message_container))
        assertFalse(shown(activity, R.id.profile_viewpager))

        // Following changes only the stored state, so the profile is launched again to read it.
        follow(carol)
        activity = launch(userId = carol)
        assertFalse(shown(activity, R.id.lock_message_container))
        assertTrue(shown(activity, R.id.profile_viewpager))
    }

    // on a tall screen, so every row is laid out
    @Test
    @Config(qualifiers = "w400dp-h2000dp")
    fun theFourTabsListTweetsRepliesMediaAndLikes() {
        // The times are 60,000 ms apart, so each later tweet is one minute newer, and every
        // expected list runs newest first.
        val parent = newTweet(alice, "alice says", Date(1_600_000_000_000L))
        newTweet(bob, "bob plain", Date(1_600_000_060_000L))
        newTweet(bob, "bob replies", Date(1_600_000_120_000L), replyId = parent)
        val picture = newTweet(bob, "bob picture", Date(1_600_000_180_000L))
        // An 8x8 bitmap is attached as media to "bob picture", making it the only tweet on the
        // Media tab.
        runUseCase(Injection.provideCreateTweetMediaList(app), CreateTweetMediaList.RequestValues(picture,
            listOf(MyImage(".png", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), null, 0)))).ok()
        // The like must come from bob, so the active user is switched to bob for it and back to
        // alice as viewer.
        switchTo(bob)
        runUseCase(Injection.provideCreateLike(app), CreateLike.RequestValues(parent)).ok()
        switchTo(alice)

        val activity = launch(userId = bob)
        val tabs = activity.findViewById<TabLayout>(R.id.profile_tablayout)
        assertEquals(listOf("Tweets", "Tweets & replies", "Media", "Likes"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Tweets leaves out the reply, while Tweets & replies includes it. Media holds only the
        // tweet with a picture, and Likes holds the tweet bob liked.
        val expected = listOf(
            listOf("bob picture", "bob plain"),
            listOf("bob picture", "bob replies", "bob plain"),
            listOf("bob picture"),
            listOf("alice says"))
        // Shown texts are filtered to these four tweet texts, so names, headers and other labels
        // don't enter the comparison.
        val all = listOf("alice says", "bob plain", "bob replies", "bob picture")
        expected.forEachIndexed { i, texts ->
            tabs.getTabAt(i)!!.select()
            val pager = activity.findViewById<View>(R.id.profile_viewpager)
            awaitEquals(texts) { shownTexts(pager).filter { it in all } }
        }

        // Media also lists the pictures when the profile is opened from a mention (user_id_str only)
        val fromMention = launch(userIdStr = "@bob")
        // Tab index 2 is Media.
        fromMention.findViewById<TabLayout>(R.id.profile_tablayout).getTabAt(2)!!.select()
        awaitEquals(listOf("bob picture")) { shownTexts(fromMention.findViewById(R.id.profile_viewpager)).filter { it in all } }
    }

    @Test
    fun followsTheShownUser() {
        val activity = launch(userId = bob)
        activity.findViewById<View>(R.id.to_follow).performClick()
        // The wait ends when the following button appears; the stored flag is then checked as
        // well.
        idleUntil { shown(activity, R.id.following) }
        assertFalse(shown(activity, R.id.to_follow))
        assertTrue(loadUser(bob).followFlag)
    }

    @Test
    fun unfollowsAfterConfirming() {
        follow(bob)
        val activity = launch(userId = bob)
        assertTrue(shown(activity, R.id.following))
        activity.findViewById<View>(R.id.following).performClick()
        // Unfollowing needs confirmation before the state changes and the cancelled toast appears.
        confirmDialog()
        idleUntil { shown(activity, R.id.to_follow) }
        assertEquals(app.getString(R.string.following_has_been_canceled), ShadowToast.getTextOfLatestToast())
        assertFalse(loadUser(bob).followFlag)
    }

    @Test
    fun theCountsOpenTheFollowAndFollowerLists() {
        val activity = launch(userId = bob)
        // following_type is 0 for both follow controls and 1 for both follower controls. Each
        // started intent is taken off Robolectric's queue before the next click.
        for ((id, type) in listOf(R.id.follow_count to 0, R.id.follow to 0, R.id.followers_count to 1, R.id.followers to 1)) {
            activity.findViewById<View>(id).performClick()
            val started = shadowOf(activity).nextStartedActivityForResult
            assertEquals(FollowingActivity::class.java.name, started.intent.component!!.className)
            // Every one of the four controls starts the list with request code 210.
            assertEquals(210, started.requestCode)
            assertEquals(bob, started.intent.getLongExtra("user_id", 0))
            assertEquals(type, started.intent.getIntExtra("following_type", -1))
        }
    }

    // avatar, banner and edit open the editor; a saved edit reloads the profile and is handed back
    @Test
    fun theAvatarBannerAndEditButtonOpenTheEditor() {
        val activity = launch(userIdStr = "@alice")
        // editor keeps the last started intent so the editor's result can be delivered against it.
        lateinit var editor: Intent
        for (id in listOf(R.id.avatar, R.id.banner, R.id.edit_profile)) {
            activity.findViewById<View>(id).performClick()
            val started = shadowOf(activity).nextStartedActivityForResult
            assertEquals(EditProfileActivity::class.java.name, started.intent.component!!.className)
            assertEquals(203, started.requestCode)
            assertEquals(alice, started.intent.getLongExtra("user_id", 0))
            editor = started.intent
        }
        // The user is renamed in the store by UpdateUser. The editor's result with
        // user_update_flag true is delivered next, and the wait below shows the name being read
        // again.
        runUseCase(Injection.provideUpdateUser(app), UpdateUser.RequestValues(alice, "Alice B", "@alice", null, null,
            "", "", "", "", 0, 0, false, true, false)).ok()
        shadowOf(activity).receiveResult(editor, Activity.RESULT_OK, Intent().putExtra("user_update_flag", true))
        idleUntil { text(activity, R.id.name) == "Alice B" }

        // a later edit that changed nothing does not clear the flag; the back arrow hands it back
        shadowOf(activity).receiveResult(editor, Activity.RESULT_OK, Intent().putExtra("user_update_flag", false))
        // An earlier true flag survives a later false result, so the back arrow finishes with
        // RESULT_OK and the flag still true.
        activity.findViewById<View>(R.id.ic_back).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("user_update_flag", false))
    }
}
