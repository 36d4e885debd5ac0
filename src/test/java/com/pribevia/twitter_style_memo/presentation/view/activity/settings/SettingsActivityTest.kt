package com.pribevia.twitter_style_memo.presentation.view.activity.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.android.gms.common.api.Status
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.google.api.services.drive.DriveScopes
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.domain.usecase.CreateUser
import com.pribevia.twitter_style_memo.domain.usecase.GetUserList
import com.pribevia.twitter_style_memo.forgetProcessSingletons
import com.pribevia.twitter_style_memo.idleUntil
import com.pribevia.twitter_style_memo.presentation.view.activity.profile.activeUser
import com.pribevia.twitter_style_memo.presentation.view.activity.profile.app
import com.pribevia.twitter_style_memo.presentation.view.activity.profile.confirmDialog
import com.pribevia.twitter_style_memo.presentation.view.activity.profile.newUser
import com.pribevia.twitter_style_memo.presentation.view.activity.profile.rowWith
import com.pribevia.twitter_style_memo.runUseCase
import com.pribevia.twitter_style_memo.util.Injection
import com.pribevia.twitter_style_memo.util.file.FileManager
import io.realm.Sort
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** SettingsActivity / SettingsFragment: back up, import, ad-free, version, cache, licences. */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    @Before
    fun setUp() = forgetProcessSingletons()

    private fun launch() = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

    private fun tap(activity: Activity, title: Int) = rowWith(activity, app.getString(title)).performClick()

    private fun progressBar(activity: Activity) = activity.findViewById<ProgressBar>(R.id.progress_bar)

    private fun latestDialogText(): String {
        var dialog: MaterialDialog? = null
        idleUntil { dialog = ShadowDialog.getLatestDialog() as? MaterialDialog; dialog?.isShowing == true }
        return dialog!!.findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_text_message).text.toString()
    }

    /** Confirms [title]'s dialog and returns the sign-in screen it starts for the result. */
    private fun confirmAndSignIn(activity: Activity, title: Int): Intent {
        tap(activity, title)
        assertEquals(app.getString(R.string.do_you_want_to, app.getString(title)), latestDialogText())
        confirmDialog()
        idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SignInHubActivity::class.java.name, started.intent.component!!.className)
        assertNotNull(app.packageManager.resolveActivity(started.intent, 0))
        val config = started.intent.getBundleExtra("config")!!.getParcelable<SignInConfiguration>("config")!!
        assertTrue(config.zzm().scopes.any { it.scopeUri == DriveScopes.DRIVE_APPDATA })
        assertEquals(View.VISIBLE, progressBar(activity).visibility)
        return started.intent
    }

    // confirm, sign in with the Drive app-data scope; the Drive call cannot be made here: failure toast, bar gone
    @Test
    fun backUpSignsInAndAFailedDriveCallEndsInTheFailureMessage() {
        val activity = launch()
        val sent = confirmAndSignIn(activity, R.string.backup)
        assertTrue(File(app.filesDir, "twimemo").isDirectory)
        val signedIn = Intent().putExtra("googleSignInAccount", GoogleSignInAccount.createDefault())
        shadowOf(activity).receiveResult(sent, Activity.RESULT_OK, signedIn)
        idleUntil(10000) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.Could_not_object, app.getString(R.string.backup)), ShadowToast.getTextOfLatestToast())
        assertEquals(View.INVISIBLE, progressBar(activity).visibility)
    }

    // confirm, sign in; a cancelled sign-in hides the bar; Back is ignored while the bar shows
    @Test
    fun importSignsInAndACancelledSignInHidesTheBar() {
        val activity = launch()
        val sent = confirmAndSignIn(activity, R.string.imports)
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        val cancelled = Intent().putExtra("googleSignInStatus", Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED))
        shadowOf(activity).receiveResult(sent, Activity.RESULT_CANCELED, cancelled)
        idleUntil { progressBar(activity).visibility == View.INVISIBLE }
        assertNull(ShadowToast.getTextOfLatestToast())
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertFalse(shadowOf(activity).resultIntent.getBooleanExtra("import_flag", true))
    }

    // backup and import past Drive: the backup file holds the store and the media; the restore puts both back, reported on leaving.
    // The two steps are private and run between Drive calls, so they are called directly.
    @Test
    fun theBackupFileRestoresTheStoreAndTheMedia() {
        runUseCase(Injection.provideCreateUser(app), CreateUser.RequestValues("alice", "@alice", null,
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), "", "", "", "", 0, 0, false, true, false)).ok()
        val avatar = File(app.filesDir, activeUser().avatar)
        assertTrue(avatar.isFile)
        val activity = launch()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.preference_container)!!
        File(app.filesDir, "twimemo").mkdirs() // made when the backup is confirmed
        step(fragment, "createBackupFile") // createFile uploads this file
        assertTrue(File(app.filesDir, "twimemo.backup").isFile)

        newUser("bob")
        avatar.delete()
        val stray = File(avatar.parentFile, "stray.png").apply { writeText("x") }
        step(fragment, "restore") // getDriveFile downloads to the same file, then restores
        assertEquals(listOf("alice"), users())
        assertTrue(avatar.isFile)
        assertFalse(stray.exists())
        activity.findViewById<View>(R.id.ic_arrow_left).performClick() // the arrow hands the flag over as Back does
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("import_flag", false))
    }

    // the backup's copy of the store reports a copy that fails, here into a folder that isn't there
    @Test
    fun aCopyIntoAMissingFolderFails() {
        val source = File(app.filesDir, "source").apply { writeText("x") }
        assertFalse(FileManager(app).copyFile(source.path, File(app.filesDir, "missing/copy").path))
    }

    private fun step(fragment: Any, name: String) =
        fragment.javaClass.getDeclaredMethod(name).apply { isAccessible = true }.invoke(fragment)

    private fun users() = runUseCase(Injection.provideGetUserList(app),
        GetUserList.RequestValues(null, null, 10, Sort.DESCENDING)).ok().userList.map { it.name }

    // billing finds no Play Store here: nothing is bought, no flag stored
    @Test
    fun adFreeBuysNothingWithoutThePlayStore() {
        val activity = launch()
        tap(activity, R.string.pref_ad_free)
        repeat(10) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        assertNull(shadowOf(activity).nextStartedActivity)
        assertNull(app.getSharedPreferences("pref_app", Context.MODE_PRIVATE).getString("pref_ad_free", null))
    }

    // the version dialog shows the app's version name
    @Test
    fun versionShowsTheVersionName() {
        val activity = launch()
        tap(activity, R.string.pref_version)
        assertEquals(app.packageManager.getPackageInfo(app.packageName, 0).versionName, latestDialogText())
    }

    // confirm empties the cache folder (sub-folders are kept)
    @Test
    fun clearCacheEmptiesTheCacheFolder() {
        val activity = launch()
        val nested = File(app.cacheDir, "glide").apply { mkdirs() }
        val files = listOf(File(app.cacheDir, "a.tmp"), File(nested, "b.tmp"))
        files.forEach { it.writeText("x") }
        tap(activity, R.string.clear_cash)
        assertEquals(app.getString(R.string.do_you_want_to, app.getString(R.string.clear_cash)), latestDialogText())
        confirmDialog()
        idleUntil { files.none { it.exists() } }
        assertTrue(nested.isDirectory)
    }

    // the licences screen opens (and is declared, so it can start outside tests)
    @Test
    fun licencesOpensTheLicencesScreen() {
        val activity = launch()
        tap(activity, R.string.pref_licenses)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(OssLicensesMenuActivity::class.java.name, intent.component!!.className)
        assertNotNull(app.packageManager.resolveActivity(intent, 0))
    }
}
