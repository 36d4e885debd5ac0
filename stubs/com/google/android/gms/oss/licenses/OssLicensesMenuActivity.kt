// A stand-in for com.google.android.gms.oss.licenses.OssLicensesMenuActivity, because
// play-services-oss-licenses is not served. It lists the libraries this app is built with (from
// pom.xml and app.pom.xml) and their licences, with views built in code.
package com.google.android.gms.oss.licenses

import android.os.Bundle
import android.text.util.Linkify
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class OssLicensesMenuActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "Open source licenses"
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
        val list = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        // The list here is fixed in code, and each row shows name and licence together with no tap
        // action. The Play services activity instead lists entries from the licence resources
        // generated at build time and opens each licence's text on tap.
        LIBRARIES.forEach { (name, licence) ->
            list.addView(TextView(this).apply {
                text = "$name\n$licence"
                setPadding(0, padding / 2, 0, padding / 2)
                Linkify.addLinks(this, Linkify.WEB_URLS)
            })
        }
        setContentView(ScrollView(this).apply { addView(list) })
    }

    companion object {
        private const val APACHE_2 = "Apache License 2.0 (https://www.apache.org/licenses/LICENSE-2.0)"
        private const val ANDROID_SDK = "Android Software Development Kit License (https://developer.android.com/studio/terms.html)"

        /** Library name and licence, as declared in each library's POM. */
        val LIBRARIES = listOf(
            "AndroidX (appcompat, fragment, lifecycle, recyclerview, preference, viewpager2, constraintlayout, databinding …)" to APACHE_2,
            "Material Components for Android" to APACHE_2,
            "Kotlin Standard Library, kotlinx.coroutines" to APACHE_2,
            "Epoxy" to APACHE_2,
            "Material Dialogs, date-picker, viewpagerdots" to APACHE_2,
            "Glide" to "Simplified BSD License (http://www.opensource.org/licenses/bsd-license), $APACHE_2",
            "zt-zip" to APACHE_2,
            "Google APIs Client Library for Android, Google HTTP Client Library (Gson), Google Drive API v3 client" to APACHE_2,
            "Google Play services (Ads, Auth, Tasks), Google Play Billing Library" to ANDROID_SDK
        )
    }
}
