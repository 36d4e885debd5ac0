package com.pribevia.twitter_style_memo

import android.os.Looper
import com.pribevia.twitter_style_memo.domain.usecase.UseCase
import com.pribevia.twitter_style_memo.domain.usecase.UseCaseHandler
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.atomic.AtomicReference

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
