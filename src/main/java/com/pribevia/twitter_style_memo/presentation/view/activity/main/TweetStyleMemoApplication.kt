/*
 * Initializes Realm at process start and makes RealmUtil.defaultConfig the configuration used when
 * none is given.
 */
package com.pribevia.twitter_style_memo.presentation.view.activity.main

import android.app.Application
import com.pribevia.twitter_style_memo.util.RealmUtil
import io.realm.Realm

class TweetStyleMemoApplication : Application() {
    override fun onCreate() {
        super.onCreate()

        Realm.init(this)
        Realm.setDefaultConfiguration(RealmUtil.defaultConfig)
    }
}
