/*
 * Checks that the manifest resolves TestActivity. It then taps each of the three buttons, pausing
 * and idling the main looper after each one. With no Play Store, none of the taps may start an
 * activity or show a toast.
 */
package com.pribevia.twitter_style_memo.presentation.view.activity.test

import android.content.Intent
import android.os.Looper
import android.view.View
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.presentation.view.activity.profile.app
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** TestActivity: the billing test screen, declared in the manifest; billing finds no Play Store here. */
@RunWith(RobolectricTestRunner::class)
class TestActivityTest {

    @Test
    fun withoutThePlayStoreBuyConsumeAndHistoryDoNothing() {
        assertNotNull(app.packageManager.resolveActivity(Intent(app, TestActivity::class.java), 0))
        val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        for (id in listOf(R.id.test_button1, R.id.test_button2, R.id.test_button3)) {
            activity.findViewById<View>(id).performClick()
            // Ten 50 ms sleeps, each followed by draining the main looper, give each tap about
            // half a second for any billing reply to be posted and handled.
            repeat(10) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        }
        assertNull(shadowOf(activity).nextStartedActivity)
        assertNull(ShadowToast.getTextOfLatestToast())
    }
}
