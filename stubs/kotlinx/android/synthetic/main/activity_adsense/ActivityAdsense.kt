// A stand-in for the synthetic view accessors that the Kotlin Android Extensions Gradle plugin
// generated for layout activity_adsense, because this Maven build has no such plugin. Each
// accessor looks its view up by id in the activity (the plugin's view cache is left out).
@file:Suppress("unused")

package kotlinx.android.synthetic.main.activity_adsense

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import com.pribevia.twitter_style_memo.R

val Activity.ic_arrow_left: ImageView
    get() = findViewById(R.id.ic_arrow_left)

val Activity.play_a_video: Button
    get() = findViewById(R.id.play_a_video)

val Activity.progress_bar: ProgressBar
    get() = findViewById(R.id.progress_bar)
