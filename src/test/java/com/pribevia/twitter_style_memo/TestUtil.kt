package com.pribevia.twitter_style_memo

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.pribevia.twitter_style_memo.data.repository.BookmarkRepository
import com.pribevia.twitter_style_memo.data.repository.FollowingRepository
import com.pribevia.twitter_style_memo.data.repository.LikeRepository
import com.pribevia.twitter_style_memo.data.repository.MediaRepository
import com.pribevia.twitter_style_memo.data.repository.MessageRepository
import com.pribevia.twitter_style_memo.data.repository.MessageThreadRepository
import com.pribevia.twitter_style_memo.data.repository.RetweetRepository
import com.pribevia.twitter_style_memo.data.repository.TrendRepository
import com.pribevia.twitter_style_memo.data.repository.TweetsRepository
import com.pribevia.twitter_style_memo.data.repository.UserRepository
import com.pribevia.twitter_style_memo.domain.usecase.UseCase
import com.pribevia.twitter_style_memo.domain.usecase.UseCaseHandler
import java.util.concurrent.atomic.AtomicReference
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Shared async helpers for tests: the app runs use cases on background threads and posts results to the main looper. */

/** Sleeps 20 ms and runs the main looper until [cond] holds; fails after [timeoutMs]. */
fun idleUntil(timeoutMs: Long = 5000, cond: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (cond()) return
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met within $timeoutMs ms")
        Thread.sleep(20)
    }
}

/** [view] and every view below it. */
fun all(view: View): List<View> =
    if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else listOf(view)

/** The rows of [list] laid out 1080 wide and [height] tall; by default tall enough for every row. */
fun laidOutRows(list: RecyclerView, height: Int = 100_000): List<View> {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, height)
    return (0 until list.childCount).map { list.getChildAt(it) }
}

/** The texts of the text views shown in [view]. */
fun shownTexts(view: View): List<String> =
    all(view).filter { it.isShown }.filterIsInstance<TextView>().map { it.text.toString() }

/** Runs the main looper's clock forward by [ms], so that animations and delayed posts run. */
fun frames(ms: Long = 500) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
}

/** Waits until [actual] gives [expected]; on time-out fails showing what it gives. */
fun <T> await(expected: T, actual: () -> T) {
    try {
        idleUntil { frames(100); actual() == expected }
    } catch (e: AssertionError) {
        assertEquals(expected, actual())
    }
}

/** The first callback of one use case run: exactly one of [response] (onSuccess) and [error] (onError message) is set. */
class UseCaseOutcome<P>(val response: P?, val error: String?) {
    /** The response; fails if the use case called onError. */
    fun ok(): P = response ?: throw AssertionError("onError: $error")
    /** The onError message; fails if the use case called onSuccess. */
    fun failed(): String = error ?: throw AssertionError("expected onError, got onSuccess: $response")
}

/** Executes [useCase] through UseCaseHandler.getInstance() and waits for its first onSuccess/onError. */
fun <Q : UseCase.RequestValues, P : UseCase.ResponseValue> runUseCase(
        useCase: UseCase<Q, P>, values: Q, timeoutMs: Long = 5000): UseCaseOutcome<P> {
    val outcome = AtomicReference<UseCaseOutcome<P>?>(null)
    UseCaseHandler.getInstance().execute(useCase, values, object : UseCase.UseCaseCallback<P> {
        override fun onSuccess(response: P) { outcome.compareAndSet(null, UseCaseOutcome(response, null)) }
        override fun onError(message: String) { outcome.compareAndSet(null, UseCaseOutcome(null, message)) }
    })
    idleUntil(timeoutMs) { outcome.get() != null }
    return outcome.get()!!
}

/**
 * A real process has one Application, but every Robolectric test gets its own (with its own files dir) while
 * static singletons live on: the repositories and the AndroidViewModelFactory that hands the application to the
 * view models would keep the first test's context, so images would be written to an earlier test's files dir.
 * Each test drops them first.
 */
fun forgetProcessSingletons() {
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    BookmarkRepository.INSTANCE = null
    FollowingRepository.INSTANCE = null
    LikeRepository.INSTANCE = null
    MediaRepository.INSTANCE = null
    MessageRepository.INSTANCE = null
    MessageThreadRepository.INSTANCE = null
    RetweetRepository.INSTANCE = null
    TrendRepository.INSTANCE = null
    TweetsRepository.INSTANCE = null
    UserRepository.INSTANCE = null
}
