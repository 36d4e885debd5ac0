/*
 * Starts a use case asynchronously: execute stores the request values and a wrapped callback on
 * the use case, then launches its run method and returns without waiting. The fields are assigned
 * before launch, so they are already in place when the coroutine starts.
 */
package com.pribevia.twitter_style_memo.domain.usecase

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Runs [UseCase]s on a coroutine in [GlobalScope].
 */
class UseCaseHandler {

    fun <T: UseCase.RequestValues, R: UseCase.ResponseValue>
            execute(useCase: UseCase<T, R>, values: T, callback: UseCase.UseCaseCallback<R>) {
        useCase.requestValues = values
        useCase.useCaseCallback = UiCallbackWrapper(callback)

        GlobalScope.launch {
            useCase.run()
        }
    }

    /**
     * Forwards both outcomes to the caller's callback unchanged, on whichever thread invokes the
     * wrapper.
     */
    private class UiCallbackWrapper<V: UseCase.ResponseValue>
    constructor(private val mCallback: UseCase.UseCaseCallback<V>)
        : UseCase.UseCaseCallback<V> {

        override fun onSuccess(response: V) {
            mCallback.onSuccess(response)
        }

        override fun onError(message: String) {
            mCallback.onError(message)
        }
    }

    companion object {

        private var INSTANCE: UseCaseHandler? = null

        @JvmStatic fun getInstance(): UseCaseHandler {
            if (INSTANCE == null) {
                INSTANCE = UseCaseHandler()
            }
            return INSTANCE!!
        }
    }
}
