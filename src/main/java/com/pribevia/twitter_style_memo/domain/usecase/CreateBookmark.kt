/*
 * Asks the bookmark repository to bookmark one tweet by its ID. Success carries no data, so it is
 * signalled with an empty ResponseValue, and errors are passed on as text through the use case
 * callback.
 */
package com.pribevia.twitter_style_memo.domain.usecase

import com.pribevia.twitter_style_memo.data.repository.BookmarkRepository
import com.pribevia.twitter_style_memo.data.source.BookmarkDataSource

/**
 * ブックマーク作成ユースケース
 */
class CreateBookmark: UseCase<CreateBookmark.RequestValues, CreateBookmark.ResponseValue>{

    /**
     * Set once in the constructor and used by every execution.
     */
    private val mBookmarkRepository: BookmarkRepository

    /**
     * コンストラクタ
     */
    constructor(bookmarkRepository: BookmarkRepository){
        mBookmarkRepository = bookmarkRepository
    }

    /**
     * リクエストパラメータ
     */
    class RequestValues internal constructor(
            val tweetId: Long): UseCase.RequestValues

    /**
     * レスポンスパラメータ
     */
    class ResponseValue internal constructor(): UseCase.ResponseValue

    override fun executeUseCase(requestValues: RequestValues?) {
        // A null request is ignored silently, with no repository call and no callback.
        if(null == requestValues) return

        mBookmarkRepository.createBookmark(
                requestValues.tweetId,
                object: BookmarkDataSource.CreateBookmarkCallback{
                    override fun onCreateLoaded() {
                        // ResponseValue has no fields, so its arrival alone marks success.
                        val responseValue = ResponseValue()
                        useCaseCallback?.onSuccess(responseValue)
                    }

                    // エラー文を渡す
                    override fun onDataNotAvailable(message: String) {
                        useCaseCallback?.onError(message)
                    }
                })
    }
}
