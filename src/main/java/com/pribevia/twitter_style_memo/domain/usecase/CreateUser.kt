/*
 * Creates a user profile from thirteen request fields and reports success or an error message.
 * executeUseCase passes every RequestValues field to userRepository.createUser in declaration
 * order, along with a CreateUserCallback. Success yields an empty ResponseValue, so callers learn
 * only that creation finished.
 */
package com.pribevia.twitter_style_memo.domain.usecase

import android.graphics.Bitmap
import com.pribevia.twitter_style_memo.data.repository.UserRepository
import com.pribevia.twitter_style_memo.data.source.UserDataSource

class CreateUser(private val userRepository: UserRepository)
    : UseCase<CreateUser.RequestValues, CreateUser.ResponseValue>() {

    override fun executeUseCase(requestValues: RequestValues?) {
        // With null requestValues nothing is created and no callback fires.
        requestValues?.let {
            // Arguments are positional, and neighbouring parameters share types (String, Long,
            // Boolean), so a swap in the repository's parameter order would still compile and
            // silently store values in the wrong fields.
            userRepository.createUser(
                it.name,
                it.userId,
                it.bannerBitmap,
                it.avatarBitmap,
                it.description,
                it.location,
                it.webSite,
                it.birthday,
                it.followCount,
                it.followersCount,
                it.officialFlag,
                it.activeFlag,
                it.lockFlag,
                object : UserDataSource.CreateUserCallback {
                    override fun onCreateLoaded() {
                        val responseValue = ResponseValue()
                        useCaseCallback?.onSuccess(responseValue)
                    }

                    override fun onDataNotAvailable(errorMessage: String) {
                        useCaseCallback?.onError(errorMessage)
                    }
                }
            )
        }
    }

    /**
     * @param bannerBitmap nullable
     * @param avatarBitmap nullable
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
        val activeFlag: Boolean,
        val lockFlag: Boolean
    ) : UseCase.RequestValues

    /**
     * Holds no data; reaching onSuccess is the only signal.
     */
    class ResponseValue() : UseCase.ResponseValue
}
