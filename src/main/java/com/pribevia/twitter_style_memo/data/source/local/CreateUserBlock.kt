/*
 * Saves the banner and avatar bitmaps as image files, stores their paths with the given profile
 * fields as a new user row, and reports the result through the callback on the main dispatcher.
 * Success calls onCreateLoaded, and any exception along the way calls onDataNotAvailable with a
 * message.
 */
package com.pribevia.twitter_style_memo.data.source.local

import android.graphics.Bitmap
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.data.source.UserDataSource
import com.pribevia.twitter_style_memo.domain.exception.TsmException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun UserLocalDataSource.createUserBlock(
    scope: CoroutineScope,
    bannerBitmap: Bitmap,
    avatarBitmap: Bitmap,
    name: String,
    userId: String,
    description: String,
    location: String,
    webSite: String,
    birthday: String,
    followCount: Long,
    followersCount: Long,
    officialFlag: Boolean,
    activeFlag: Boolean,
    lockFlag: Boolean,
    callback: UserDataSource.CreateUserCallback
) {
    try {
        // The banner is saved before the avatar, and if either save throws, createUser is never
        // called.
        val bannerImagePath: String = saveImage(bannerBitmap)
        val avatarImagePath: String = saveImage(avatarBitmap)
        mUserDao.createUser(
            name,
            userId,
            bannerImagePath,
            avatarImagePath,
            description,
            location,
            webSite,
            birthday,
            followCount,
            followersCount,
            officialFlag,
            activeFlag,
            lockFlag
        )
        scope.launch(Dispatchers.Main) {
            callback.onCreateLoaded()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        var errorMessage = mContext.getString(R.string.error_fatal)
        // Only a TsmException passes on its own message; any other exception, or a null message,
        // keeps the generic error_fatal text.
        if (e is TsmException) {
            errorMessage = e.message ?: errorMessage
        }
        scope.launch(Dispatchers.Main) {
            callback.onDataNotAvailable(errorMessage)
        }
    }
}
