/*
 * Feeds each Epoxy list controller test data and checks which binding models it emits and with
 * which ids. It then shows the rows in a laid-out RecyclerView inside a Robolectric activity and
 * clicks them. Every listener appends its call to calls as a name paired with its arguments. Each
 * test ends by comparing that list in order, so it checks both that a click reached a listener and
 * which view id and data it carried. Model ids are compared through idOf, which asks a throwaway
 * model for the id Epoxy derives from a key. Views are looked up with shown, because a row can
 * hold the same id twice with only one of them visible.
 */
package com.pribevia.twitter_style_memo.presentation.controller

import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.pribevia.twitter_style_memo.ItemFollowingBindingModel_
import com.pribevia.twitter_style_memo.ItemLeftMessageBindingModel_
import com.pribevia.twitter_style_memo.ItemMessageThreadBindingModel_
import com.pribevia.twitter_style_memo.ItemMessageUserBindingModel_
import com.pribevia.twitter_style_memo.ItemQuoteTweetBindingModel_
import com.pribevia.twitter_style_memo.ItemRightMessageBindingModel_
import com.pribevia.twitter_style_memo.ItemSpace10BindingModel_
import com.pribevia.twitter_style_memo.ItemSpace60BindingModel_
import com.pribevia.twitter_style_memo.ItemTrendBindingModel_
import com.pribevia.twitter_style_memo.ItemTweetBindingModel_
import com.pribevia.twitter_style_memo.ItemTweetDetailBindingModel_
import com.pribevia.twitter_style_memo.ItemUserBindingModel_
import com.pribevia.twitter_style_memo.ItemUserSimpleBindingModel_
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.domain.dto.UserDto
import com.pribevia.twitter_style_memo.domain.model.Media
import com.pribevia.twitter_style_memo.domain.model.Message
import com.pribevia.twitter_style_memo.domain.model.MessageThread
import com.pribevia.twitter_style_memo.domain.model.Trend
import com.pribevia.twitter_style_memo.domain.model.Tweet
import com.pribevia.twitter_style_memo.domain.model.User
import com.pribevia.twitter_style_memo.idleUntil
import com.pribevia.twitter_style_memo.util.enum_.UserType
import io.github.armcha.autolink.AutoLinkItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date

/** Each list controller builds the rows its data calls for, and a click on a row reaches the listener it was given. */
@RunWith(RobolectricTestRunner::class)
class ListControllerTest {

    /** Every listener call, as "name" to its arguments. */
    private val calls = mutableListOf<Pair<String, List<Any>>>()

    /**
     * One object serves as the item, link and image listener for TweetListController. Item clicks
     * record the clicked view's id, so a test can tell a click on the whole row from a click on
     * one part of it.
     */
    private val tweetListener = object : OnTweetItemClickListener, OnTweetLinkClickListener, OnTweetImageClickListener {
        override fun onTweetItemClickListener(view: View, tweet: Tweet) { calls += "tweet" to listOf(view.id, tweet) }
        override fun onTweetLinkClickListener(view: View, autoLinkItem: AutoLinkItem, tweet: Tweet) { calls += "link" to listOf(tweet) }
        override fun onTweetImageClickListener(view: View, tweet: Tweet, position: Int) { calls += "image" to listOf(tweet, position) }
    }

    /**
     * User n gets name "usern" and userId "un"; for example, newUser(2) shows "user2".
     */
    private fun newUser(id: Long) = User().apply { this.id = id; name = "user$id"; userId = "u$id" }

    /**
     * createdAt grows with the id (tweet 10 gets Date(10_000_000)), so every tweet has a distinct
     * time; tweet row ids are built from createdAt and id.
     */
    private fun tweet(id: Long, author: User = newUser(1)) =
            Tweet().apply { this.id = id; user = author; text = "tweet $id"; createdAt = Date(1_000_000L * id) }

    /** The id Epoxy gives a model built with .id(key). */
    private fun idOf(key: Any): Long = when (key) {
        is Long -> ItemSpace10BindingModel_().id(key).id()
        else -> ItemSpace10BindingModel_().id(key as CharSequence).id()
    }

    /**
     * The models the adapter holds once setData has run, read without showing the list.
     */
    private fun models(controller: EpoxyController): List<EpoxyModel<*>> = controller.adapter.copyOfModels

    /** Shows the controller's rows in a RecyclerView on a screen, laid out. */
    private fun show(controller: EpoxyController): RecyclerView {
        // A set-up AppCompatActivity gives the list a themed window to live in.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = controller.adapter
        }
        activity.setContentView(list)
        // Runs pending main-looper work so the adapter's rows are in place before the forced
        // measure and layout.
        shadowOf(Looper.getMainLooper()).idle()
        // The fixed 1080 by 20000 px size is tall enough that every row in these tests is laid out
        // and has a view holder, which row() depends on.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return list
    }

    /**
     * Throws if the position has no view holder, that is, if the row was not laid out.
     */
    private fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    /** The shown view with this id in the row (a row may hold the id twice, one of them hidden). */
    private fun View.shown(id: Int): View {
        // Depth-first search that returns the first view with the id that isShown, passing over a
        // hidden duplicate.
        fun find(v: View): View? {
            if (v.id == id && v.isShown) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        // Fails with the id's resource name when no shown view has it.
        return find(this) ?: throw AssertionError("no shown view ${resources.getResourceEntryName(id)}")
    }

    @Test
    fun timelineBuildsASpacerThenPlainQuoteAndMediaTweetsAndRoutesTheirClicks() {
        val plain = tweet(10)
        val source = tweet(11)
        // Giving quote a quoteSourceTweet is what makes its row a quote row.
        val quote = tweet(12).apply { quoteSourceTweet = source }
        val withMedia = tweet(13).apply { mediaList.add(Media().apply { id = 1; tweetId = 13; path = "/media/1.png"; type = ".png" }) }
        // With a final false the list starts with a spacer; the detail test below passes true and
        // instead starts with a detail row.
        val controller = TweetListController(tweetListener, tweetListener, tweetListener, 300, 200, "#000000", false)
        controller.setData(listOf(plain, quote, withMedia))

        val models = models(controller)
        // The spacer comes first. The plain and media tweets both use ItemTweetBindingModel_, and
        // the quote uses ItemQuoteTweetBindingModel_.
        assertEquals(listOf(ItemSpace10BindingModel_::class.java, ItemTweetBindingModel_::class.java,
                ItemQuoteTweetBindingModel_::class.java, ItemTweetBindingModel_::class.java), models.map { it.javaClass })
        // The spacer's key is "space", and each tweet's key is "<createdAt> <id>", for example
        // "${plain.createdAt} 10".
        assertEquals(listOf("space", "${plain.createdAt} 10", "${quote.createdAt} 12", "${withMedia.createdAt} 13").map(::idOf),
                models.map { it.id() })

        val list = show(controller)
        // Clicking the plain row reports item_tweet_container with the plain tweet.
        list.row(1).performClick()
        // Clicking the quoted part reports the source tweet, while clicking the quote's own text
        // reports the quote tweet.
        list.row(2).shown(R.id.quote_source_tweet).performClick()
        list.row(2).shown(R.id.text).performClick()
        // The media row's picture grid fills after binding, so the test waits until its single
        // picture is present.
        val grid = list.row(3).findViewById<View>(R.id.card_layout).let { (it as ViewGroup).getChildAt(0) as GridLayout }
        idleUntil { grid.childCount == 1 }
        // Clicking the picture reports the tweet with position 0.
        grid.getChildAt(0).performClick()
        assertEquals(listOf(
                "tweet" to listOf(R.id.item_tweet_container, plain),
                "tweet" to listOf(R.id.quote_source_tweet, source),
                "tweet" to listOf(R.id.text, quote),
                "image" to listOf(withMedia, 0)), calls)
    }

    @Test
    fun detailShowsTheFocusedTweetThenEachReplyFollowedByItsLongestReplyChain() {
        val focused = tweet(1)
        val deep = tweet(5)
        val longer = tweet(4).apply { replyList.add(deep) }
        val shorter = tweet(3)
        // reply has two replies: shorter, which has none, and longer, which has one more (deep).
        val reply = tweet(2).apply { replyList.add(shorter); replyList.add(longer) }
        val controller = TweetListController(tweetListener, tweetListener, tweetListener, 300, 200, "#000000", true)
        controller.setData(listOf(focused, reply))

        val models = models(controller)
        // Rows are focused as a detail row, then reply, longer and deep. The chain through longer
        // is two tweets deep and the chain through shorter is one, so shorter is left out.
        assertEquals(listOf(ItemTweetDetailBindingModel_::class.java, ItemTweetBindingModel_::class.java,
                ItemTweetBindingModel_::class.java, ItemTweetBindingModel_::class.java), models.map { it.javaClass })
        // The detail row's key is the focused tweet's id as a Long, while reply rows use
        // "<createdAt> <id>" strings.
        assertEquals(listOf(idOf(1L)) + listOf(reply, longer, deep).map { idOf("${it.createdAt} ${it.id}") }, models.map { it.id() })

        val list = show(controller)
        // A click on the detail row's text reports R.id.text with the focused tweet.
        list.row(0).shown(R.id.text).performClick()
        // Row 2 is longer, and clicking it reports the whole-row container id.
        list.row(2).performClick()
        assertEquals(listOf("tweet" to listOf(R.id.text, focused), "tweet" to listOf(R.id.item_tweet_container, longer)), calls)
    }

    @Test
    fun userListUsesSimpleRowsForSimpleAndLongClickableRowsOtherwise() {
        val users = listOf(newUser(1), newUser(2))
        val listener = object : OnUserItemClickListener, OnUserItemLongClickListener {
            override fun onItemClickListener(view: View, user: User) { calls += "click" to listOf(user) }
            override fun onItemLongClickListener(view: View, user: User) { calls += "long" to listOf(user) }
        }
        // UserType.SIMPLE yields ItemUserSimple rows; SEARCH yields ItemUser rows keyed by user
        // id.
        val simple = UserListController(UserType.SIMPLE, listener, listener).apply { setData(users) }
        val search = UserListController(UserType.SEARCH, listener, listener).apply { setData(users) }

        assertEquals(listOf(ItemUserSimpleBindingModel_::class.java, ItemUserSimpleBindingModel_::class.java), models(simple).map { it.javaClass })
        assertEquals(listOf(ItemUserBindingModel_::class.java, ItemUserBindingModel_::class.java), models(search).map { it.javaClass })
        assertEquals(listOf(idOf(1L), idOf(2L)), models(search).map { it.id() })

        // A tap on the simple list's row 1 reports users[1]; the search list then adds a click on
        // user2 and a long click on users[0].
        show(simple).row(1).performClick()
        val searchList = show(search)
        assertEquals("user2", searchList.row(1).findViewById<TextView>(R.id.name).text.toString())
        searchList.row(1).performClick()
        searchList.row(0).performLongClick()
        assertEquals(listOf("click" to listOf(users[1]), "click" to listOf(users[1]), "long" to listOf(users[0])), calls)
    }

    @Test
    fun trendRowsShowTheirTextAndReportTheTappedTrend() {
        // The second trend has no tweetCount set, and its row still shows "#java".
        val trends = listOf(Trend().apply { id = 7; text = "#kotlin"; tweetCount = 12 }, Trend().apply { id = 8; text = "#java" })
        val controller = TrendListController(object : OnTrendItemClickListener {
            override fun onTrendItemClickListener(view: View, trend: Trend) { calls += "trend" to listOf(trend) }
        })
        controller.setData(trends)

        assertEquals(listOf(ItemTrendBindingModel_::class.java, ItemTrendBindingModel_::class.java), models(controller).map { it.javaClass })
        val list = show(controller)
        assertEquals("#java", list.row(1).findViewById<TextView>(R.id.text).text.toString())
        // Tapping row 1 reports that trend alone.
        list.row(1).performClick()
        assertEquals(listOf("trend" to listOf(trends[1])), calls)
    }

    @Test
    fun followingRowsShowTheFollowButtonTheActiveUserNeedsAndReportItsTap() {
        val active = newUser(1)
        val followed = newUser(2).apply { followFlag = true }
        val notFollowed = newUser(3)
        val controller = FollowingListController(object : OnFollowingItemClickListener {
            override fun onFollowingItemClickListener(view: View, user: User) { calls += "following" to listOf(view.id, user) }
        })
        // The active user is passed separately from the listed users.
        controller.setData(listOf(followed, notFollowed), active)

        assertEquals(listOf(ItemFollowingBindingModel_::class.java, ItemFollowingBindingModel_::class.java), models(controller).map { it.javaClass })
        assertEquals(listOf(idOf(2L), idOf(3L)), models(controller).map { it.id() })
        val list = show(controller)
        // The followed user's row shows the following button, and the other row shows to_follow.
        list.row(0).shown(R.id.following).performClick()
        list.row(1).shown(R.id.to_follow).performClick()
        // For a user who is not followed, the following button is GONE.
        assertEquals(View.GONE, list.row(1).findViewById<View>(R.id.following).visibility)
        // Each tap reports the id of the button tapped along with the row's user.
        assertEquals(listOf("following" to listOf(R.id.following, followed), "following" to listOf(R.id.to_follow, notFollowed)), calls)
    }

    @Test
    fun threadRowsPreviewTheLastMessageAndReportClicksAndLongClicks() {
        val me = newUser(1)
        val other = newUser(2)
        val thread = MessageThread().apply {
            id = 5
            userList.add(me); userList.add(other)
            messageList.add(Message().apply { id = 1; text = "first"; user = me })
            messageList.add(Message().apply { id = 2; text = "latest"; user = other })
        }
        // A thread with no messages still gets its own row.
        val empty = MessageThread().apply { id = 6; userList.add(me) }
        val listener = object : OnMessageThreadItemClickListener, OnMessageThreadItemLongClickListener {
            override fun onItemClickListener(view: View, messageThread: MessageThread) { calls += "click" to listOf(messageThread) }
            override fun onItemLongClickListener(view: View, messageThread: MessageThread) { calls += "long" to listOf(messageThread) }
        }
        val controller = MessageThreadListController(listener, listener)
        controller.setData(listOf(thread, empty), me.id, 100, 100)

        assertEquals(listOf(ItemMessageThreadBindingModel_::class.java, ItemMessageThreadBindingModel_::class.java), models(controller).map { it.javaClass })
        assertEquals(listOf(idOf(5L), idOf(6L)), models(controller).map { it.id() })
        val list = show(controller)
        // The thread row's user_id view shows the text of the newest message, "latest".
        assertEquals("latest", list.row(0).findViewById<TextView>(R.id.user_id).text.toString())
        list.row(0).performClick()
        // A long click on the empty thread's row reports that thread.
        list.row(1).performLongClick()
        assertEquals(listOf("click" to listOf(thread), "long" to listOf(empty)), calls)
    }

    @Test
    fun memberRowsShowTheCheckOnCheckedMembersAndReportTheTappedOne() {
        val checked = UserDto(id = 1, name = "Ann", checkFlag = true)
        val unchecked = UserDto(id = 2, name = "Bob")
        val controller = NewMessageThreadController(object : OnMemberItemClickListener {
            override fun onMemberItemClickListener(view: View, userDto: UserDto) { calls += "member" to listOf(userDto) }
        })
        controller.setData(listOf(checked, unchecked))

        assertEquals(listOf(ItemMessageUserBindingModel_::class.java, ItemMessageUserBindingModel_::class.java), models(controller).map { it.javaClass })
        val list = show(controller)
        // checkFlag true shows the checkmark, and false leaves it INVISIBLE.
        assertEquals(View.VISIBLE, list.row(0).findViewById<View>(R.id.ic_checkmark).visibility)
        assertEquals(View.INVISIBLE, list.row(1).findViewById<View>(R.id.ic_checkmark).visibility)
        list.row(1).performClick()
        assertEquals(listOf("member" to listOf(unchecked)), calls)
    }

    @Test
    fun messagesGoRightForTheUserLeftForOthersSkipSenderlessOnesAndEndWithASpacer() {
        val me = newUser(1)
        val mine = Message().apply { id = 1; text = "mine"; user = me }
        val theirs = Message().apply {
            id = 2; text = "theirs"; user = newUser(2)
            mediaList.add(Media().apply { id = 3; messageId = 2; path = "/media/3.png"; type = ".png" })
        }
        // This message has no user.
        val senderless = Message().apply { id = 3; text = "lost" }
        val listener = object : OnMessageItemClickListener, OnMessagePopupMenuClickListener {
            override fun onMessageItemClickListener(view: View, message: Message) { calls += "click" to listOf(view.id, message) }
            override fun onMessagePopupMenuClickListener(itemId: Int, view: View, message: Message) { calls += "menu" to listOf(itemId, message) }
        }
        val controller = MessageListController()
        // me.id decides which side each message goes on.
        controller.setData(listOf(mine, theirs, senderless), listener, listener, me.id, 200, 200, 0)

        val models = models(controller)
        // mine goes right and theirs goes left; the senderless message gets no row, and a spacer
        // closes the list.
        assertEquals(listOf(ItemRightMessageBindingModel_::class.java, ItemLeftMessageBindingModel_::class.java,
                ItemSpace60BindingModel_::class.java), models.map { it.javaClass })
        // Message keys are "<createdAt> <id>", and the spacer's key is "space".
        assertEquals(listOf("${mine.createdAt} 1", "${theirs.createdAt} 2", "space").map(::idOf), models.map { it.id() })

        val list = show(controller)
        list.row(0).shown(R.id.text).performClick()
        // Clicking the picture in theirs reports R.id.image with that message.
        list.row(1).shown(R.id.image).performClick()
        // a long press opens the message menu; the chosen entry is reported with the message
        list.row(1).shown(R.id.image).performLongClick()
        // The popup window is in place only after the looper has run.
        shadowOf(Looper.getMainLooper()).idle()
        val menu = popupMenuList()
        val first = menu.adapter.getItem(0) as MenuItem
        // Picking entry 0 reports that entry's itemId with the message the menu was opened on.
        menu.performItemClick(null, 0, 0)
        assertEquals(listOf("click" to listOf(R.id.text, mine), "click" to listOf(R.id.image, theirs),
                "menu" to listOf(first.itemId, theirs)), calls)
        // The first menu entry is edit_message.
        assertEquals(R.id.edit_message, first.itemId)
    }

    /** The item list of the popup menu window shown last. */
    @Suppress("UNCHECKED_CAST")
    private fun popupMenuList(): ListView {
        // The popup lives in its own window outside the activity's view tree, so the window roots
        // are read from WindowManagerGlobal's mViews by reflection.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        fun find(v: View): ListView? {
            if (v is ListView) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        // Searches the newest window first, so the popup shown last is found; firstNotNullOf
        // throws if no window holds a ListView.
        return views.asReversed().firstNotNullOf { find(it) }
    }
}
