/*
 * Shows a rewarded video ad on request and records when one has been watched in full. Tapping
 * play_a_video shows a progress bar and starts loading an ad, and the listener shows the ad once
 * it has loaded. Every other listener callback hides the progress bar again. On completion, the
 * current time is saved under "pref_ad_time" in the "pref_app" preferences and a thank-you toast
 * appears. The left-arrow icon closes the screen.
 */
package com.pribevia.twitter_style_memo.presentation.view.activity.adsense

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.presentation.view.activity.BaseActivity
import com.pribevia.twitter_style_memo.util.ViewUtil
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.reward.RewardItem
import com.google.android.gms.ads.reward.RewardedVideoAd
import com.google.android.gms.ads.reward.RewardedVideoAdListener
import kotlinx.android.synthetic.main.activity_adsense.*

class AdSenseActivity : BaseActivity(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_adsense)

        ic_arrow_left.setOnClickListener(this)

        var rewardUnitId = "YOUR_REWARD_AD_UNIT_ID"
        rewardUnitId = "YOUR_REWARD_AD_UNIT_ID"

        // The same id given to initialize is later passed to loadAd on each tap.
        MobileAds.initialize(this, rewardUnitId)

        // This must be assigned before the click handler and the listener below can use it,
        // because reading the lateinit field earlier would throw.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this)

        play_a_video.setOnClickListener {
            ViewUtil.showProgressBar(this, progress_bar, false)
            // Each tap starts a new load, and the ad is shown from onRewardedVideoAdLoaded rather
            // than here.
            mRewardedVideoAd.loadAd(rewardUnitId,
                AdRequest.Builder().build())
        }

        mRewardedVideoAd.setRewardedVideoAdListener(object : RewardedVideoAdListener {
            override fun onRewarded(reward: RewardItem?) {
                ViewUtil.hideProgressBar(this@AdSenseActivity, progress_bar)

            }

            override fun onRewardedVideoAdLeftApplication() {
                ViewUtil.hideProgressBar(this@AdSenseActivity, progress_bar)

            }

            override fun onRewardedVideoAdClosed() {
                ViewUtil.hideProgressBar(this@AdSenseActivity, progress_bar)

            }

            // This callback is what stops the progress bar when loading fails; errorCode is not
            // read.
            override fun onRewardedVideoAdFailedToLoad(errorCode: Int) {
                ViewUtil.hideProgressBar(this@AdSenseActivity, progress_bar)

            }

            override fun onRewardedVideoAdLoaded() {
                // isLoaded is checked again before calling show().
                if (mRewardedVideoAd.isLoaded) {
                    mRewardedVideoAd.show()
                }
            }

            override fun onRewardedVideoAdOpened() {
                ViewUtil.hideProgressBar(this@AdSenseActivity, progress_bar)

            }

            override fun onRewardedVideoStarted() {
                ViewUtil.hideProgressBar(this@AdSenseActivity, progress_bar)

            }

            override fun onRewardedVideoCompleted() {
                // The value is milliseconds since the epoch, and it is written only from
                // onRewardedVideoCompleted, not from onRewarded.
                getSharedPreferences("pref_app", Context.MODE_PRIVATE).edit()
                    .putLong("pref_ad_time", System.currentTimeMillis()).apply()
                Toast.makeText(this@AdSenseActivity, getString(R.string.thank_you_for_your_viewing),
                    Toast.LENGTH_LONG).show()

                ViewUtil.hideProgressBar(this@AdSenseActivity, progress_bar)
            }
        })

    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.ic_arrow_left -> finish()
        }

    }

    // This is lateinit because it can only be obtained with this activity as context, which
    // happens in onCreate.
    lateinit var mRewardedVideoAd: RewardedVideoAd
}
