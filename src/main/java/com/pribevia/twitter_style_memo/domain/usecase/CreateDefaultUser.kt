/*
 * Creates a user from profile values and optional banner and avatar bitmaps by handing every
 * request field to the user repository in a fixed order. Success returns an empty ResponseValue
 * and failure forwards the repository's message. Both go through the use case callback, and only
 * if one is set.
 */
package com.pribevia.twitter_style_memo.domain.usecase

import android.graphics.Bitmap

import com.pribevia.twitter_style_memo.data.repository.UserRepository
import com.pribevia.twitter_style_memo.data.source.UserDataSource

/**
 * デフォルトユーザ作成ユースケース
 */
class CreateDefaultUser: UseCase<CreateDefaultUser.RequestValues, CreateDefaultUser.ResponseValue>{

    private val mUserRepository: UserRepository

    /**
     * コンストラクタ
     */
    constructor(userRepository: UserRepository){
        // Assigned once here and used by every execution.
        mUserRepository = userRepository
    }

    /**
     * リクエストパラメータ
     */
    class RequestValues(
            val name: String,
            val userId: String,
            val bannerBitmap: Bitmap?,
            val avatarBitmap: Bitmap?,
            val description: String,
            val location: String,
            val webSite: String,
            val birthday: String,
            val followCount: Long,
            val followersCount: Long,
            val officialFlag: Boolean,
            val activeFlag: Boolean): UseCase.RequestValues

    /**
     * レスポンスパラメータ
     */
    class ResponseValue internal constructor(): UseCase.ResponseValue

    override fun executeUseCase(requestValues: RequestValues?) {
        // A null request returns without creating anything or calling the callback.
        if(null == requestValues) return

        // The arguments are positional and several share a type: six Strings, two nullable
        // Bitmaps, two Longs and two Booleans. Swapping two of the same type here would still
        // compile but would store values in the wrong fields. Both bitmaps may be null.
        mUserRepository.createDefaultUser(
                requestValues.name,
                requestValues.userId,
                requestValues.bannerBitmap,
                requestValues.avatarBitmap,
                requestValues.description,
                requestValues.location,
                requestValues.webSite,
                requestValues.birthday,
                requestValues.followCount,
                requestValues.followersCount,
                requestValues.officialFlag,
                requestValues.activeFlag,
                object: UserDataSource.CreateUserCallback{
                    override fun onCreateLoaded() {
                        // The response is empty, so its delivery alone signals that creation
                        // succeeded.
                        val responseValue: ResponseValue = ResponseValue()
                        useCaseCallback?.onSuccess(responseValue)
                    }

                    // エラー文を渡す
                    override fun onDataNotAvailable(message: String) {
                        // Only the repository's message text reaches the caller.
                        useCaseCallback?.onError(message)
                    }
                })
    }
}
