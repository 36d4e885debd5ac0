/*
 * Starts the app under Robolectric and checks that its Application is TweetStyleMemoApplication
 * and that the default Realm is a file named default.realm in the files directory.
 */
package com.pribevia.twitter_style_memo

import com.pribevia.twitter_style_memo.presentation.view.activity.main.TweetStyleMemoApplication
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ApplicationTest {

    @Test
    fun startOpensTheStoreWithTheDefaultConfiguration() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is TweetStyleMemoApplication)
        Realm.getDefaultInstance().use { realm ->
            assertEquals(File(app.filesDir, "default.realm").canonicalPath, File(realm.path).canonicalPath)
            assertTrue(File(realm.path).isFile)
        }
    }
}
