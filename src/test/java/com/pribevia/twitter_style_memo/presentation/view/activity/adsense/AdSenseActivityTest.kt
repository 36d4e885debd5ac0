/*
 * Exercises the rewarded-video screen under Robolectric without a real ad. The test tap starts a
 * load, then the test takes the listener stored on the screen's mRewardedVideoAd and calls its
 * callbacks by hand, in the order an ad SDK would. The progress bar is checked between callbacks.
 * After the last callback, the "pref_app" preferences and ShadowToast show whether a viewing time
 * was stored and a thank-you shown.
 */
package com.pribevia.twitter_style_memo.presentation.view.activity.adsense

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import com.google.android.gms.ads.reward.RewardItem
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.presentation.view.activity.profile.app
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** AdSenseActivity: the rewarded video. The listener the screen registers is called as the ads SDK would. */
@RunWith(RobolectricTestRunner::class)
class AdSenseActivityTest {

    /**
     * A getter, so each read goes back to the preferences file and sees whatever the screen has
     * written since the last read.
     */
    private val prefs get() = app.getSharedPreferences("pref_app", Context.MODE_PRIVATE)

    private fun launch() = Robolectric.buildActivity(AdSenseActivity::class.java).setup().get()

    private fun bar(activity: AdSenseActivity) = activity.findViewById<ProgressBar>(R.id.progress_bar).visibility

    // the viewing time is stored only when the video plays to the end
    @Test
    fun aVideoWatchedToTheEndStoresTheViewingTime() {
        val activity = launch()
        activity.findViewById<View>(R.id.play_a_video).performClick()
        assertEquals(View.VISIBLE, bar(activity))
        // Taken from the ad object rather than built here, so these calls reach exactly the
        // callbacks the screen wired up.
        val listener = activity.mRewardedVideoAd.rewardedVideoAdListener
        listener.onRewardedVideoAdLoaded()
        assertEquals(View.VISIBLE, bar(activity))
        listener.onRewardedVideoAdOpened()
        // The bar stays visible through the load and is only hidden once the ad reports it has
        // opened.
        assertEquals(View.INVISIBLE, bar(activity))
        listener.onRewardedVideoStarted()
        listener.onRewarded(object : RewardItem {
            override fun getType() = "coins"
            override fun getAmount() = 1
        })
        // A reward alone must not write the key; only completion does.
        assertFalse(prefs.contains("pref_ad_time"))

        // Captured just before completion, so the stored timestamp must fall between this moment
        // and the moment of the check.
        val before = System.currentTimeMillis()
        listener.onRewardedVideoCompleted()
        assertTrue(prefs.getLong("pref_ad_time", 0) in before..System.currentTimeMillis())
        assertEquals(app.getString(R.string.thank_you_for_your_viewing), ShadowToast.getTextOfLatestToast())
    }

    // a load that fails (or a video closed early) hides the bar and stores nothing; the arrow closes
    @Test
    fun aFailedLoadHidesTheBarAndStoresNothing() {
        val activity = launch()
        activity.findViewById<View>(R.id.play_a_video).performClick()
        // The assertions do not depend on the value of the failure code passed here.
        activity.mRewardedVideoAd.rewardedVideoAdListener.onRewardedVideoAdFailedToLoad(3)
        assertEquals(View.INVISIBLE, bar(activity))
        activity.mRewardedVideoAd.rewardedVideoAdListener.onRewardedVideoAdClosed()
        assertFalse(prefs.contains("pref_ad_time"))
        // Null means no toast at all was shown in this test, not just a different text.
        assertNull(ShadowToast.getTextOfLatestToast())
        activity.findViewById<View>(R.id.ic_arrow_left).performClick()
        assertTrue(activity.isFinishing)
    }
}
