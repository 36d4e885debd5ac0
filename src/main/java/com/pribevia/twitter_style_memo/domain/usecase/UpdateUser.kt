/*
 * Updates a user profile by passing every profile field, including optional banner and avatar
 * bitmaps, to the user repository, and reports the result through the use case callback. Success
 * carries an empty response, so callers learn only that the update completed. Failure forwards the
 * repository's message. A null request returns without any repository call or callback.
 */
package com.pribevia.twitter_style_memo.domain.usecase

import android.graphics.Bitmap

import com.pribevia.twitter_style_memo.data.repository.UserRepository
import com.pribevia.twitter_style_memo.data.source.UserDataSource

class UpdateUser(
    private val mUserRepository: UserRepository
) : UseCase<UpdateUser.RequestValues, UpdateUser.ResponseValue>() {
    override fun executeUseCase(requestValues: RequestValues?) {
        requestValues?.let {
            // The argument order must match the repository's updateUser parameters; id (a Long)
            // and userId (a String) are separate values, and both are passed.
            mUserRepository.updateUser(
                requestValues.id,
                requestValues.name,
                requestValues.userId,
                requestValues.bannerBitmap, requestValues.avatarBitmap,
                requestValues.description,
                requestValues.location,
                requestValues.webSite,
                requestValues.birthday,
                requestValues.followCount,
                requestValues.followersCount,
                requestValues.officialFlag,
                requestValues.activeFlag,
                requestValues.lockFlag,
                object : UserDataSource.UpdateUserCallback {
                    override fun onUpdateLoaded() {
                        val responseValue: ResponseValue =
                            ResponseValue()
                        useCaseCallback?.onSuccess(responseValue)
                    }

                    override fun onDataNotAvailable(message: String) {
                        useCaseCallback?.onError(message)
                    }
                })
        }

    }

    /**
     * Only the two bitmaps may be null; the text fields, counts and the three flags are always
     * required.
     */
    class RequestValues(
        val id: Long,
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
        val activeFlag: Boolean,
        val lockFlag: Boolean
    ): UseCase.RequestValues

    class ResponseValue (): UseCase.ResponseValue
}
