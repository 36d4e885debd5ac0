/*
 * Drives test buttons against Google Play Billing for the single in-app product ID "ad_free". One
 * button launches the purchase flow, one consumes owned purchases, and one logs purchase history.
 * Each click first goes through startConnection, which connects the client, queries the "ad_free"
 * details and passes them to that button's own SkuDetailsResponseListener, so each button's work
 * runs only inside that callback. All paths share the one billingClient built in onCreate. The
 * activity is also the client's PurchasesUpdatedListener, so purchase-flow outcomes arrive in
 * onPurchasesUpdated, and results are reported by Toast or Log.
 */
package com.pribevia.twitter_style_memo.presentation.view.activity.test

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.pribevia.twitter_style_memo.R

/**
 * Implements PurchasesUpdatedListener so it can pass itself to the billing client builder as the
 * receiver of purchase results.
 */
class TestActivity : AppCompatActivity(), PurchasesUpdatedListener {
    /**
     * Assigned once in onCreate before any click listener is attached, so every callback below
     * reads an initialised client.
     */
    private lateinit var billingClient: BillingClient
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test)
        
        
        // setListener(this) routes the results of every launchBillingFlow call to
        // onPurchasesUpdated, not to the click handlers.
        billingClient =
                BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build()
                
                
        findViewById<Button>(R.id.test_button1).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // まずリストをとってこなきゃいけないよね
                startConnection(object : SkuDetailsResponseListener {
                    override fun onSkuDetailsResponse(
                            billingResult: BillingResult,
                            skuDetailsList: MutableList<SkuDetails>?,
                    ) {
                        // A non-OK details response ends the click silently, with no Toast.
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            if (skuDetailsList == null) return
                            // Launches one purchase flow for each product the query returned; with
                            // only "ad_free" requested this is normally a single flow.
                            for (i in skuDetailsList) {
                                val params =
                                        BillingFlowParams.newBuilder().setSkuDetails(i).build()
                                // The outcome does not come back here; it is delivered
                                // asynchronously to onPurchasesUpdated.
                                billingClient.launchBillingFlow(this@TestActivity, params)
                            }
                        }
                    }
                }
                        )
            }
        }
                )
                
        findViewById<Button>(R.id.test_button2).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // まずリストをとってこなきゃいけないよね
                startConnection(object : SkuDetailsResponseListener {
                    override fun onSkuDetailsResponse(
                            billingResult: BillingResult,
                            skuDetailsList: MutableList<SkuDetails>?,
                    ) {
                        // The fetched details are not used in this path; the OK result only serves
                        // as a gate confirming the connection and query succeeded.
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            if (skuDetailsList == null) return
                            val queryPurchasesResult =
                                    billingClient.queryPurchases(BillingClient.SkuType.INAPP)
                            // With no purchase list there is nothing to consume, so the click ends
                            // without a Toast.
                            val purchaseList = queryPurchasesResult.purchasesList ?: return
                            for (i in purchaseList) {
                                // Consuming by purchase token removes ownership of the consumable,
                                // so "ad_free" can be bought again through the first button.
                                val consumeParams =
                                        ConsumeParams.newBuilder().setPurchaseToken(i.purchaseToken)
                                                .build()
                                // Each purchase is consumed with its own async call, so several
                                // purchases give several independent callbacks.
                                billingClient.consumeAsync(
                                        consumeParams,
                                        object : ConsumeResponseListener {
                                            override fun onConsumeResponse(
                                                    p0: BillingResult,
                                                    p1: String,
                                            ) {
                                                // Reports each consume result separately; for
                                                // example, two purchases yield two Toasts that may
                                                // differ.
                                                if (p0.responseCode ==
                                                                BillingClient.BillingResponseCode.OK
                                                ) {
                                                    Toast.makeText(
                                                                    this@TestActivity,
                                                                    "消費成功！",
                                                                    Toast.LENGTH_SHORT
                                                            )
                                                            .show()
                                                } else {
                                                    Toast.makeText(
                                                                    this@TestActivity,
                                                                    "消費失敗！",
                                                                    Toast.LENGTH_SHORT
                                                            )
                                                            .show()
                                                }
                                            }
                                        }
                                )
                            }
                        }
                    }
                }
                        )
            }
        }
                )
                
        findViewById<Button>(R.id.test_button3).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // まずリストをとってこなきゃいけないよね
                startConnection(object : SkuDetailsResponseListener {
                    override fun onSkuDetailsResponse(
                            billingResult: BillingResult,
                            skuDetailsList: MutableList<SkuDetails>?,
                    ) {
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            if (skuDetailsList == null) return
                            // Asks for the in-app purchase history, which can include records the
                            // synchronous queryPurchases does not return.
                            billingClient.queryPurchaseHistoryAsync(
                                    BillingClient.SkuType.INAPP,
                                    object : PurchaseHistoryResponseListener {
                                        override fun onPurchaseHistoryResponse(
                                                p0: BillingResult,
                                                p1: MutableList<PurchaseHistoryRecord>?,
                                        ) {
                                            // A null record list counts as failure even when the
                                            // response code is OK.
                                            if (p0.responseCode ==
                                                            BillingClient.BillingResponseCode.OK &&
                                                            p1 != null
                                            ) {
                                                Toast.makeText(
                                                                this@TestActivity,
                                                                "取得成功！",
                                                                Toast.LENGTH_SHORT
                                                        )
                                                        .show()
                                                // Writes each record's string form under the
                                                // "twitter_log" tag; an empty list gives the success
                                                // Toast and no log lines.
                                                for (i in p1) {
                                                    Log.d("twitter_log",
                                                            "queryPurchaseHistoryAsync: $i")
                                                }
                                            } else {
                                                Toast.makeText(
                                                                this@TestActivity,
                                                                "取得失敗！",
                                                                Toast.LENGTH_SHORT
                                                        )
                                                        .show()
                                            }
                                        }
                                    }
                            )
                        }
                    }
                }
                        )
            }
        }
                )
                
    }
    
    // 課金サービスに接続し、ad_freeの商品情報を問い合わせる
    private fun startConnection(executed: SkuDetailsResponseListener) {
        // Connection is asynchronous; nothing runs until onBillingSetupFinished, and each button
        // click starts a fresh connection attempt.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // On a non-OK setup result, executed is never called and no Toast is shown, so the
                // click has no visible effect.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    val skuList = ArrayList<String>()
                    // The only product ever queried, so every button's listener sees details for
                    // "ad_free" alone.
                    skuList.add("ad_free")
                    val params =
                            SkuDetailsParams.newBuilder().setSkusList(skuList).setType(
                                    BillingClient.SkuType.INAPP
                                                                                      )
                    // Hands the caller's listener straight to the details query, so the button's
                    // onSkuDetailsResponse is the next step in the chain.
                    billingClient.querySkuDetailsAsync(params.build(), executed)
                }
                
            }
            
            // Only reports the disconnect and does not reconnect; the next button press calls
            // startConnection again.
            override fun onBillingServiceDisconnected() {
                Toast.makeText(this@TestActivity, "onBillingServiceDisconnected()", Toast.LENGTH_SHORT)
                        .show()
            }
        }
                                       )
    }
    
    /**
     * Receives the result of every purchase flow launched by the first button.
     */
    override fun onPurchasesUpdated(p0: BillingResult, p1: MutableList<Purchase>?) {
        if (p0 != null && p0.responseCode == BillingClient.BillingResponseCode.OK) {
            if (p1 != null) {
                // Shows one Toast per purchase, so a result carrying two purchases shows "購入完了！"
                // twice.
                for (i in p1) {
                    Toast.makeText(this, "購入完了！", Toast.LENGTH_SHORT).show()
                }
            }
        } else if (p0 != null && p0.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // Any other response code, such as a cancelled flow, falls through both branches and
            // shows nothing.
            Toast.makeText(this, "購入済み！", Toast.LENGTH_SHORT).show()
        }
        
    }
    
    
}
