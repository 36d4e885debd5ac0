/*
 * Inflates the app's layouts under three themes to check that they build and hold the views the
 * code depends on. One test finds every layout that has a generated data binding class by turning
 * the layout resource name into a class name. It inflates each one through DataBindingUtil and
 * walks the binding's fields by reflection. Another test inflates plain layouts and looks up
 * listed ids with the types the screens cast them to. The last two bind Tweet values to
 * ItemTweetBinding and check the shown text, counts, visibilities and picture grid, including a
 * row bound again before its first pictures arrive.
 */
package com.pribevia.twitter_style_memo.databinding

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.idleUntil
import com.pribevia.twitter_style_memo.domain.model.Media
import com.pribevia.twitter_style_memo.domain.model.Tweet
import com.pribevia.twitter_style_memo.domain.model.User
import com.pribevia.twitter_style_memo.presentation.controller.OnTweetLinkClickListener
import io.github.armcha.autolink.AutoLinkItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class LayoutBindingTest {

    /**
     * Every inflation test runs under all three themes, so a view that breaks under only one
     * theme's attributes still fails.
     */
    private val themes = listOf(R.style.MyCustomTheme_Default, R.style.MyCustomTheme_Dark, R.style.MyCustomTheme_DarkBlue)

    /**
     * Wrapping the application in the theme makes inflation resolve that theme's attributes.
     */
    private fun inflater(theme: Int) = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), theme))

    /** item_quote_source_tweet2 -> ItemQuoteSourceTweet2Binding */
    private fun bindingClassOf(layout: String): Class<*>? = try {
        // Each underscore-separated part has its first char upper-cased and the parts are joined;
        // for example, "item_tweet" becomes the class
        // com.pribevia.twitter_style_memo.databinding.ItemTweetBinding.
        Class.forName("com.pribevia.twitter_style_memo.databinding." +
                layout.split('_').joinToString("") { it.replaceFirstChar(Char::uppercaseChar) } + "Binding")
    } catch (e: ClassNotFoundException) {
        // A layout with no generated class gives null, and mapNotNull at the caller drops it; this
        // is how plain layouts are left out.
        null
    }

    /** Every view and included binding the binding holds (public fields and the Impl's own) is there with its declared type. */
    private fun assertViewsPresent(binding: ViewDataBinding, where: String) {
        // Climbs from the concrete binding class up to, but not including, ViewDataBinding, so
        // fields declared on both the Impl and its generated parent are checked.
        var cls: Class<*> = binding.javaClass
        while (cls != ViewDataBinding::class.java) {
            for (field in cls.declaredFields) {
                // Static fields are skipped because they do not belong to this binding instance.
                if (Modifier.isStatic(field.modifiers)) continue
                // Only View fields and nested binding fields are checked; fields of other types,
                // such as bound variables, are ignored.
                if (!View::class.java.isAssignableFrom(field.type) && !ViewDataBinding::class.java.isAssignableFrom(field.type)) continue
                // Private fields of the Impl need to be made accessible before get works.
                field.isAccessible = true
                val value = field.get(binding)
                assertNotNull("$where: ${cls.simpleName}.${field.name}", value)
                assertTrue("$where: ${field.name} is ${value.javaClass}", field.type.isInstance(value))
                // An included layout's binding is checked the same way, with its field name
                // appended to the path shown in failure messages.
                if (value is ViewDataBinding) assertViewsPresent(value, "$where/${field.name}")
            }
            cls = cls.superclass
        }
    }

    @Test
    fun everyDataBindingLayoutInflatesToItsBindingWithItsViewsInEachTheme() {
        // Reads every R.layout field by reflection and keeps the name, resource id and binding
        // class of each layout that has a binding class.
        val layouts = R.layout::class.java.fields.mapNotNull { f -> bindingClassOf(f.name)?.let { Triple(f.name, f.getInt(null), it) } }
        // Pins the number of data binding layouts at 41, so adding or removing one fails here
        // until this value is changed.
        assertEquals(41, layouts.size)
        for (theme in themes) for ((name, id, bindingClass) in layouts) {
            // Inflated with no parent and without attaching, the way list rows are created.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater(theme), id, null, false)
            assertNotNull(name, binding)
            // The returned binding must be an instance of the class derived from the layout's
            // name.
            assertTrue("$name gave ${binding.javaClass}", bindingClass.isInstance(binding))
            assertViewsPresent(binding, name)
        }
    }

    @Test
    fun plainLayoutsInflateWithTheViewsTheCodeLooksUp() {
        // the ids each screen / dialog finds by id, with the type it casts to
        val layouts = mapOf(
            R.layout.activity_adsense to mapOf(R.id.ic_arrow_left to ImageView::class.java, R.id.play_a_video to Button::class.java,
                    R.id.progress_bar to ProgressBar::class.java),
            R.layout.activity_search_results to mapOf(R.id.ad_view_container to LinearLayout::class.java,
                    R.id.ic_arrow_left to ImageView::class.java, R.id.search_view to EditText::class.java,
                    R.id.search_results_viewpager to ViewPager2::class.java, R.id.search_results_tablayout to TabLayout::class.java,
                    R.id.search_results_container to View::class.java),
            R.layout.activity_settings to mapOf(R.id.ic_arrow_left to ImageView::class.java, R.id.preference_container to View::class.java,
                    R.id.progress_bar to ProgressBar::class.java),
            R.layout.activity_test to mapOf(R.id.test_button1 to Button::class.java, R.id.test_button2 to Button::class.java,
                    R.id.test_button3 to Button::class.java),
            R.layout.fragment_dummy to emptyMap(),
            R.layout.item_edit_explore_header_dialog to mapOf(R.id.add_image to Button::class.java, R.id.header_text to EditText::class.java),
            R.layout.item_edit_trend_dialog to mapOf(R.id.trend_text to EditText::class.java, R.id.tweet_count to EditText::class.java),
            R.layout.item_retweet_detail_dialog to mapOf(R.id.ic_retweet to ImageView::class.java, R.id.retweet to TextView::class.java,
                    R.id.ic_quote_retweet to ImageView::class.java, R.id.quote_retweet to TextView::class.java),
            R.layout.item_share_detail_dialog to mapOf(R.id.ic_share to ImageView::class.java, R.id.share to TextView::class.java,
                    R.id.ic_bookmark to ImageView::class.java, R.id.bookmark to TextView::class.java),
            R.layout.item_trend_detail_dialog to mapOf(R.id.edit_trend to TextView::class.java, R.id.delete_trend to TextView::class.java),
            R.layout.item_tweet_detail_dialog to mapOf(R.id.reply_to to TextView::class.java, R.id.edit_tweet to TextView::class.java,
                    R.id.delete_tweet to TextView::class.java, R.id.copy_tweet to TextView::class.java)
        )
        // Each layout is inflated under each theme, and every listed id must exist and be an
        // instance of the expected type; fragment_dummy has no ids and is only checked to inflate.
        for (theme in themes) for ((layout, ids) in layouts) {
            // The entry name only labels failure messages.
            val name = RuntimeEnvironment.getApplication().resources.getResourceEntryName(layout)
            val root = inflater(theme).inflate(layout, null, false)
            for ((id, type) in ids) {
                val view = root.findViewById<View>(id)
                assertNotNull("$name: ${root.resources.getResourceEntryName(id)}", view)
                assertTrue("$name: ${root.resources.getResourceEntryName(id)} is ${view.javaClass}", type.isInstance(view))
            }
        }
    }

    @Test
    fun aTweetSetOnItemTweetBindingShowsItsTextNameAndCounts() {
        val binding = ItemTweetBinding.inflate(inflater(R.style.MyCustomTheme_Default))
        val author = User().apply { name = "Alice"; userId = "alice" }
        // commnetCount 3 and likesCount 0 exercise both sides of how a count is shown.
        binding.tweet = Tweet().apply {
            user = author; text = "hello world"; createdAtForDisplay = "3m"
            commnetCount = 3; retweetCount = 5; likesCount = 0
        }
        binding.user = author
        binding.isReply = true
        binding.linkClickListener = object : OnTweetLinkClickListener {
            override fun onTweetLinkClickListener(view: View, autoLinkItem: AutoLinkItem, tweet: Tweet) {}
        }
        binding.executePendingBindings()

        assertEquals("hello world", binding.text.text.toString())
        assertEquals("Alice", binding.name.text.toString())
        assertEquals("alice", binding.userId.text.toString())
        assertEquals("3m", binding.createdAt.text.toString())
        assertEquals("3", binding.commnetCount.text.toString())
        assertEquals("5", binding.retweetCount.text.toString())
        assertEquals(View.VISIBLE, binding.commnetCount.visibility)
        // A zero likesCount leaves its view INVISIBLE rather than GONE, so the row keeps its
        // spacing, while commnetCount 3 is VISIBLE.
        assertEquals(View.INVISIBLE, binding.likesCount.visibility)
        // isReply shows the divider across the foot of the row
        assertEquals(View.VISIBLE, binding.div.visibility)
        // Lays the row out 1080 px wide with free height so that the views have real widths to
        // compare.
        binding.root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        binding.root.layout(0, 0, 1080, binding.root.measuredHeight)
        // The divider must be wider than the avatar, which shows it spans the row rather than only
        // the avatar column.
        assertTrue(binding.div.width > binding.avatar.width)
        assertEquals(View.GONE, binding.stateLayout.visibility)
    }

    // a list row bound again, as a scrolled list reuses it, shows the pictures of the last tweet only
    @Test
    fun aReboundRowShowsOnlyThePicturesOfTheLastTweet() {
        val binding = ItemTweetBinding.inflate(inflater(R.style.MyCustomTheme_Default))
        // The picture grid is the first child of card_layout.
        val grid = binding.root.findViewById<ViewGroup>(R.id.card_layout).getChildAt(0) as GridLayout
        binding.linkClickListener = object : OnTweetLinkClickListener {
            override fun onTweetLinkClickListener(view: View, autoLinkItem: AutoLinkItem, tweet: Tweet) {}
        }
        // Each bind sets a fresh Tweet with the given number of media paths ("/1.png", "/2.png",
        // ...) and flushes the bindings at once.
        fun bind(pictures: Int) {
            binding.tweet = Tweet().apply { (1..pictures).forEach { mediaList.add(Media().apply { path = "/$it.png" }) } }
            binding.executePendingBindings()
        }
        bind(2)
        // Pictures are added to the grid after executePendingBindings returns, so the test waits
        // until both appear.
        idleUntil { grid.childCount == 2 }
        // bound twice before the first bind's pictures are added
        bind(3)
        // Binds 3 pictures and then 1 without waiting between them; only the last tweet's single
        // picture may end up in the grid.
        bind(1)
        // Idles the main looper five times with 50 ms sleeps in between, so late additions from
        // the 2- or 3-picture binds would land before the count is read; any such stale picture
        // makes the count exceed 1.
        repeat(5) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(1, grid.childCount)
    }
}
