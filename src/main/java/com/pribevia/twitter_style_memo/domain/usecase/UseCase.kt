/*
 * Callers set requestValues and useCaseCallback, then run() hands the stored values, null if never
 * set, to the subclass's executeUseCase; the callback carries either a response or an error
 * message.
 */
package com.pribevia.twitter_style_memo.domain.usecase

/**
 * Base of every use case that [UseCaseHandler] runs.
 */
abstract class UseCase<Q : UseCase.RequestValues, P : UseCase.ResponseValue> {

    var requestValues: Q? = null

    var useCaseCallback: UseCaseCallback<P>? = null

    internal fun run() {
        executeUseCase(requestValues)
    }

    protected abstract fun executeUseCase(requestValues: Q?)

    interface RequestValues

    interface ResponseValue

    interface UseCaseCallback<R> {
        fun onSuccess(response: R)
        fun onError(message: String)
    }
}
