/*
 * Hosts SettingsFragment and returns RESULT_OK to the caller with the fragment's import flag under
 * "import_flag". The fragment can call showProgressBar and hideProgressBar. Both the toolbar arrow
 * and the system back button go through onBackPressed, which closes the screen only while the
 * bar's visibility is exactly INVISIBLE.
 */
package com.pribevia.twitter_style_memo.presentation.view.activity.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.presentation.view.activity.BaseActivity
import com.pribevia.twitter_style_memo.presentation.view.fragment.SettingsFragment
import com.pribevia.twitter_style_memo.util.ViewUtil

class SettingsActivity : BaseActivity() {

    /**
     * Built once, so resultActivity reads the flag from the same instance that was committed into
     * preference_container.
     */
    private val mSettingsFragment: SettingsFragment by lazy { SettingsFragment() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)

        findViewById<ImageView>(R.id.ic_arrow_left).setOnClickListener { onBackPressed() }

        supportFragmentManager.beginTransaction()
            .replace(R.id.preference_container, mSettingsFragment)
            .commit()
    }

    /**
     * Does not call super, so resultActivity is the only way back leaves the screen; if the bar is
     * VISIBLE or GONE, a back press does nothing.
     */
    override fun onBackPressed() {
        val progressBar = findViewById<ProgressBar>(R.id.progress_bar)
        if (progressBar.visibility == View.INVISIBLE) resultActivity()
    }

    fun showProgressBar() {
        val progressBar = findViewById<ProgressBar>(R.id.progress_bar)
        ViewUtil.showProgressBar(this, progressBar, true)
    }

    fun hideProgressBar() {
        val progressBar = findViewById<ProgressBar>(R.id.progress_bar)
        ViewUtil.hideProgressBar(this, progressBar)
    }

    private fun resultActivity() {
        val intent = Intent()
        // Read when the screen finishes, so it carries whatever value the fragment set during this
        // visit.
        intent.putExtra("import_flag", mSettingsFragment.mImportFlag)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
