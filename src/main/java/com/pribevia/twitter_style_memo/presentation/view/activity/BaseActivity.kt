/*
 * Shared activity base that applies the saved theme, decides whether to show a banner ad and lets
 * the user switch themes. onCreate builds the billing client and sets the theme. startAdmob asks
 * isAdBlock and isAdFree, and when neither holds it sizes an adaptive banner with getAdSize and
 * loads it with loadBanner. isAdFree reads a cached purchase flag from the "pref_app" preferences.
 * When no flag is stored, it asks billing through startConnection and writes the flag for later
 * launches.
 */
package com.pribevia.twitter_style_memo.presentation.view.activity

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.presentation.viewmodel.BaseViewModel
import com.pribevia.twitter_style_memo.util.ViewUtil
import com.pribevia.twitter_style_memo.util.file.FileManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds

abstract class BaseActivity : AppCompatActivity() {
    /**
     * Created on first use, once the activity has a context; this is the same "pref_app" file that
     * isAdBlock opens directly.
     */
    protected val mSharedPreferences: SharedPreferences by lazy {
        getSharedPreferences("pref_app", Context.MODE_PRIVATE)
    }
    protected val mFileManager by lazy { FileManager(this) }

    /**
     * Set in onCreate, so startAdmob and isAdFree must not run before super.onCreate has returned.
     */
    private lateinit var billingClient: BillingClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        billingClient =
                BillingClient.newBuilder(this).enablePendingPurchases()
                        .setListener { _, _ ->

                        }.build()
        // Runs at the end of onCreate, so a subclass that calls super.onCreate before inflating
        // its layout gets the saved theme.
        setMyTheme()
    }

    override fun onDestroy() {
        // View models hold their screen as navigator, so none is kept for the recreated one.
        if (isChangingConfigurations) viewModelStore.clear()
        super.onDestroy()
    }

    protected fun isAdBlock(): Boolean {
        val pref = getSharedPreferences("pref_app", Context.MODE_PRIVATE)
        // A missing key reads as 0, so presentTime minus 0 is far past the window and ads are not
        // blocked.
        val adTime = pref.getLong("pref_ad_time", 0)
        val presentTime = System.currentTimeMillis()

        // ads stay blocked for 12 hours after pref_ad_time
        return presentTime - adTime <= 43200000
    }

    //return true when the ad-free item has been purchased
    protected fun isAdFree(adViewContainer: LinearLayout): Boolean {
        // null means billing was never asked and "ad_free" means bought; any other stored value,
        // such as the empty string written below, returns false without a query.
        val cPref = mSharedPreferences.getString("pref_ad_free", null)

        if (cPref != null) {
            return cPref == "ad_free"
        }

        // The answer arrives later, so this call still returns false; the callback stores the flag
        // and shows or hides the container for this screen.
        startConnection(object : SkuDetailsResponseListener {
            override fun onSkuDetailsResponse(result: BillingResult, list: MutableList<SkuDetails>?) {
                if (result?.responseCode != BillingClient.BillingResponseCode.OK) {
                    return
                }
                val skuDetailsList: List<SkuDetails>? = list
                if (skuDetailsList != null) {
                    billingClient.queryPurchaseHistoryAsync(
                            BillingClient.SkuType.INAPP
                    ) { _, purchases ->
                        if (result?.responseCode == BillingClient.BillingResponseCode.OK
                                && purchases != null
                        ) {
                            // Any record in the in-app purchase history marks the user ad-free,
                            // because the list is not filtered by product.
                            if (purchases.isNotEmpty()) {
                                mSharedPreferences
                                        .edit().putString("pref_ad_free", "ad_free").apply()
                                adViewContainer.visibility = View.GONE
                            } else {
                                mSharedPreferences
                                        .edit().putString("pref_ad_free", "").apply()
                                adViewContainer.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        })
        return false
    }

    //return adSize
    protected fun startAdmob(adViewContainer: LinearLayout): AdSize? {
        // isAdFree may itself start a billing query that later hides the container this branch
        // makes visible.
        return if (!isAdBlock() && !isAdFree(adViewContainer)) {
            adViewContainer.visibility = View.VISIBLE
            MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000")
            val adView = AdView(this)
            val adSize = getAdSize(adViewContainer)
            adViewContainer.addView(adView)
            loadBanner(adView, adSize)
            adSize
        } else {
            adViewContainer.visibility = View.GONE
            // null tells the caller that no banner was added.
            null
        }
    }

    private fun getAdSize(adViewContainer: LinearLayout): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        // The width is 0 before layout, for example when this is called from onCreate.
        var adWidthPixels = adViewContainer.width.toFloat()
        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        val density = outMetrics.density
        // AdSize takes dp: a 1080 px screen at density 2.75 gives 392.7, truncated to 392.
        val adWidth = (adWidthPixels / density).toInt()

        // Get adaptive ad size & return.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    private fun loadBanner(adView: AdView, adSize: AdSize) {
        // Unit id and size are both set before loadAd is called.
        adView.adUnitId = getString(R.string.ad_unit_id)
        adView.adSize = adSize
        val builder = AdRequest.Builder().build()
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000")
        adView.loadAd(builder)

    }

    /**
     * Relaunches with the same intent so onCreate runs again and applies a newly saved theme.
     */
    protected fun reboot() {
        finish()
        startActivity(intent)
    }

    protected fun changeThemeDialog() {
        val dialog = MaterialDialog(this)

        // The order matches the labels in p, so the chosen index maps back to the style id stored
        // under pref_theme.
        val themes = arrayOf(
                R.style.MyCustomTheme_Default,
                R.style.MyCustomTheme_Dark,
                R.style.MyCustomTheme_DarkBlue
        )
        val selected = mSharedPreferences
                .getInt("pref_theme", R.style.MyCustomTheme_Default)
        val p = arrayListOf(getString(R.string.default_color), getString(R.string.black),
                getString(R.string.dark_blue)
        )
        dialog.title(R.string.theme)

        dialog.listItemsSingleChoice(
                items = p,
                initialSelection = themes.indexOfFirst { it == selected }

        ) { _, index, _ ->
            mSharedPreferences
                    .edit().putInt("pref_theme", themes[index]).apply()
            // The theme only takes effect on a fresh onCreate, hence the restart.
            reboot()
        }
        dialog.show()
    }

    /**
     * Has the same signature as BaseView.onError, so a subclass that implements that interface
     * gets this toast.
     */
    fun onError(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    fun messageObserve(viewModel: BaseViewModel, errorHandling: () -> Unit) {
        // Tied to this activity's lifecycle: every emitted message shows a toast and then runs
        // errorHandling.
        viewModel.toastMessage.observe(this, Observer {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            errorHandling()
        })
    }

    private fun setMyTheme() {
        setTheme(ViewUtil.getMyTheme(this))
    }

    private fun startConnection(execute: SkuDetailsResponseListener) {
        // Each call starts a new connection attempt; disconnects are ignored, and a setup result
        // other than OK ends the chain without calling execute.
        billingClient.startConnection(object :
                BillingClientStateListener {
            override fun onBillingServiceDisconnected() {}

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                val responseCode = billingResult?.responseCode
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    val skuList = ArrayList<String>()
                    // Only the "ad_free" product is queried, and execute receives its details.
                    skuList.add("ad_free")
                    val params = SkuDetailsParams.newBuilder()
                    params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP)

                    billingClient.querySkuDetailsAsync(params.build(), execute)
                }
            }
        })
    }
}
