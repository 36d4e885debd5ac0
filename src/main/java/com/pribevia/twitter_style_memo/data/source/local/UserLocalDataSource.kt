/*
 * Implements the user data source on top of local DAOs and a file manager, turning each blocking
 * DAO call into background work with a result callback. Most methods start a coroutine in
 * GlobalScope, do their DAO or file work off the main thread, then start a child coroutine on
 * Dispatchers.Main to call the callback, so callers see results only on the main thread. Bitmaps
 * are written to files first, and only their paths reach the DAO. Failures reach
 * onDataNotAvailable with the exception's own message when it is a TsmException, otherwise with a
 * generic fatal-error string.
 */
package com.pribevia.twitter_style_memo.data.source.local

import android.content.Context
import android.graphics.Bitmap

import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.data.source.UserDataSource
import com.pribevia.twitter_style_memo.data.source.local.dao.MessageDao
import com.pribevia.twitter_style_memo.data.source.local.dao.TweetDao
import com.pribevia.twitter_style_memo.data.source.local.dao.UserDao
import com.pribevia.twitter_style_memo.domain.exception.TsmException
import com.pribevia.twitter_style_memo.util.Util
import com.pribevia.twitter_style_memo.util.file.FileManager

import io.realm.Sort

import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The internal visibility makes the context and all three DAOs reachable from helpers in the same
 * module. mTweetDao and mMessageDao are not called in this class's own method bodies.
 */
class UserLocalDataSource(
    internal val mContext: Context,
    internal val mUserDao: UserDao,
    internal val mTweetDao: TweetDao,
    internal val mMessageDao: MessageDao
) : UserDataSource {

    /**
     * Built on the first saveImage call. Kotlin's default lazy is synchronized, so concurrent
     * background saves share one FileManager.
     */
    internal val mFileManager: FileManager by lazy {
        val fileManager = FileManager(mContext)
        fileManager
    }

    override fun createDefaultUser(
        name: String,
        userId: String,
        bannerBitmap: Bitmap?,
        avatarBitmap: Bitmap?,
        description: String,
        location: String,
        webSite: String,
        birthday: String,
        followCount: Long,
        followersCount: Long,
        officialFlag: Boolean,
        activeFlag: Boolean,
        callback: UserDataSource.CreateDefaultUserCallback
    ) {
        // Runs on GlobalScope's default dispatcher, so the image writes and DAO insert stay off
        // the main thread. The job is tied to no lifecycle and keeps running after the caller goes
        // away.
        GlobalScope.launch {
            try {
                // Images are written before the DAO call so the record gets file paths. A null
                // bitmap gives an empty path, and that empty string is what the DAO receives.
                val bannerUrl = saveImage(bannerBitmap)
                val avatarUrl = saveImage(avatarBitmap)
                mUserDao.createDefaultUser(
                    name = name,
                    userId = userId,
                    banner = bannerUrl,
                    avatar = avatarUrl,
                    description = description,
                    location = location,
                    webSite = webSite,
                    birthday = birthday,
                    followCount = followCount,
                    followersCount = followersCount,
                    officialFlag = officialFlag,
                    activeFlag = activeFlag
                )

                // This child coroutine moves to the main thread for the callback. An exception
                // thrown by the callback happens in this child, not inside the try, so the catch
                // below does not turn it into onDataNotAvailable.
                launch(Dispatchers.Main) {
                    callback.onCreateLoaded()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Only a TsmException passes its message through. Any other exception, or a
                // TsmException whose message is null, falls back to the localized error_fatal
                // string.
                val errorMessage: String = (e as? TsmException)?.message
                    ?: mContext.getString(R.string.error_fatal)
                launch(Dispatchers.Main) {
                    callback.onDataNotAvailable(errorMessage)
                }
            }
        }
    }

    override fun createUser(
        name: String,
        userId: String,
        bannerBitmap: Bitmap?,
        avatarBitmap: Bitmap?,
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

        // Same flow as createDefaultUser, with lockFlag also forwarded to the DAO.
        GlobalScope.launch {
            try {
                val bannerUrl = saveImage(bannerBitmap)
                val avatarUrl = saveImage(avatarBitmap)
                mUserDao.createUser(
                    name = name,
                    userId = userId,
                    banner = bannerUrl,
                    avatar = avatarUrl,
                    description = description,
                    location = location,
                    webSite = webSite,
                    birthday = birthday,
                    followCount = followCount,
                    followersCount = followersCount,
                    officialFlag = officialFlag,
                    activeFlag = activeFlag,
                    lockFlag = lockFlag
                )

                launch(Dispatchers.Main) {
                    callback.onCreateLoaded()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                val errorMessage: String = (e as? TsmException)?.message
                    ?: mContext.getString(R.string.error_fatal)
                launch(Dispatchers.Main) {
                    callback.onDataNotAvailable(errorMessage)
                }
            }
        }
    }

    override fun getUser(id: Long, callback: UserDataSource.GetUserCallback) {
        GlobalScope.launch {
            // Loading and callback dispatch happen inside loadUser, which receives this data
            // source instance rather than the coroutine scope.
            loadUser(this@UserLocalDataSource, id, callback)
        }
    }

    override fun getActiveUser(callback: UserDataSource.GetActiveUserCallback) {
        GlobalScope.launch {
            // The launched coroutine's scope is passed here, unlike getUser, which passes the data
            // source instance.
            getActiveUserBlock(this, callback)
        }
    }

    override fun updateUser(
        id: Long,
        name: String,
        userId: String,
        bannerBitmap: Bitmap?,
        avatarBitmap: Bitmap?,
        description: String,
        location: String,
        webSite: String,
        birthday: String,
        followCount: Long,
        followersCount: Long,
        officialFlag: Boolean,
        activeFlag: Boolean,
        lockFlag: Boolean,
        callback: UserDataSource.UpdateUserCallback
    ) {
        GlobalScope.launch {
            try {
                // The avatar is saved before the banner here, the reverse of the create methods.
                // Arguments below are positional, so the order of bannerUrl and avatarUrl must
                // match the DAO's parameter order. A null bitmap passes an empty path, and the DAO
                // decides what that means for an existing image.
                val avatarUrl = saveImage(avatarBitmap)
                val bannerUrl = saveImage(bannerBitmap)
                mUserDao.updateUser(
                    id,
                    name,
                    userId,
                    bannerUrl,
                    avatarUrl,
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
                launch(Dispatchers.Main) {
                    callback.onUpdateLoaded()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                val errorMessage: String = (e as? TsmException)?.message
                    ?: mContext.getString(R.string.error_fatal)
                launch(Dispatchers.Main) {
                    callback.onDataNotAvailable(errorMessage)
                }
            }
        }
    }

    override fun searchUser(
        id: Long?,
        keyword: String,
        createdAt: Date?,
        updatedAt: Date?,
        count: Long,
        sortOrder: Sort,
        callback: UserDataSource.SearchUserCallback
    ) {
        GlobalScope.launch {
            try {
                // Filtering, the count limit and the sort order are all applied by the DAO. The
                // result is handed to the callback unchanged.
                val userList = mUserDao.searchUser(
                    id, keyword, createdAt, updatedAt, count, sortOrder
                )
                launch(Dispatchers.Main) {
                    callback.onSearchLoaded(userList)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                val errorMessage: String = (e as? TsmException)?.message
                    ?: mContext.getString(R.string.error_fatal)
                launch(Dispatchers.Main) {
                    callback.onDataNotAvailable(errorMessage)
                }
            }
        }
    }

    override fun getUserList(
        createdAt: Date?,
        updatedAt: Date?,
        count: Long,
        sortOrder: Sort,
        callback: UserDataSource.GetUserListCallback
    ) {

        GlobalScope.launch {
            try {
                val userList = mUserDao.getUserList(
                    createdAt,
                    updatedAt,
                    count,
                    sortOrder
                )
                launch(Dispatchers.Main) {
                    callback.onUserListLoaded(userList)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                val errorMessage: String = (e as? TsmException)?.message
                    ?: mContext.getString(R.string.error_fatal)
                launch(Dispatchers.Main) {
                    callback.onDataNotAvailable(errorMessage)
                }
            }
        }
    }

    /**
     * Only the switched id is reported. Callers that need the new active user must fetch it again,
     * for example with getActiveUser.
     */
    override fun switchUser(id: Long, callback: UserDataSource.SwitchUserCallback) {
        // Nothing is launched here: GlobalScope itself is passed in, and switchUserTask decides
        // where the work and the callback run.
        switchUserTask(GlobalScope, id, callback)
    }

    /**
     * Removes the DAO record, then the media and image files the user's rows pointed to.
     */
    override fun deleteUser(id: Long, callback: UserDataSource.DeleteUserCallback) {
        GlobalScope.launch {
            // The launched job's scope, not the data source, is handed to deleteUserBlock.
            deleteUserBlock(this, id, callback)
        }
    }

    // Saves the bitmap as a timestamped PNG in the media directory; returns its path, or "" without a bitmap.
    internal fun saveImage(bitmap: Bitmap?): String {
        // Stays empty when bitmap is null, so the caller gets "" and no directory or file is
        // touched.
        var mediaPath = ""
        bitmap?.let {
            mediaPath = mFileManager.mediaPath
            // Each S is a millisecond digit, so SSSS pads the milliseconds to four places. For
            // example, 42 ms prints as 0042, and the name ends in _0042.png. The format uses
            // Util.locale.
            val simpleDateFormatCreatedAt = SimpleDateFormat("yyyyMMdd_HHmm_ss_SSSS", Util.locale)
            // The directory is created before the file is written, so createFile has a place to
            // put it.
            mFileManager.createDirectory(mediaPath)
            // The timestamp is appended directly to the directory string, so FileManager's
            // mediaPath must already end with a separator for the file to land inside that
            // directory.
            mediaPath += simpleDateFormatCreatedAt.format(Date(System.currentTimeMillis()))
            mediaPath += ".png"
            mFileManager.createFile(mediaPath, bitmap)

        }

        return mediaPath
    }

    override fun getUserListById(
        userIdList: LongArray,
        createdAt: Date?,
        updatedAt: Date?,
        count: Long,
        sortOrder: Sort,
        callback: UserDataSource.GetUserListByIdCallback
    ) {
        GlobalScope.launch {
            try {
                // The id array is passed as is. The DAO applies it together with the date bounds,
                // count and sort order.
                val userList = mUserDao.getUserListById(userIdList, createdAt, updatedAt, count, sortOrder)
                launch(Dispatchers.Main) {
                    callback.onUserListLoaded(userList)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                val errorMessage: String = (e as? TsmException)?.message
                    ?: mContext.getString(R.string.error_fatal)
                launch(Dispatchers.Main) {
                    callback.onDataNotAvailable(errorMessage)
                }
            }
        }
    }

    override fun getFollowUserList(
        id: Long,
        createdAt: Date?,
        updatedAt: Date?,
        count: Long,
        sortOrder: Sort,
        callback: UserDataSource.GetFollowUserListCallback
    ) {
        GlobalScope.launch {
            try {
                val userList = mUserDao.getFollowUserList(
                    id,
                    createdAt,
                    updatedAt,
                    count,
                    sortOrder
                )
                // Unlike the other list queries, the result goes through followUserListLoadedBlock
                // on the main thread instead of calling onUserListLoaded directly.
                launch(Dispatchers.Main) {
                    followUserListLoadedBlock(callback, userList)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                val errorMessage: String = (e as? TsmException)?.message
                    ?: mContext.getString(R.string.error_fatal)
                launch(Dispatchers.Main) {
                    callback.onDataNotAvailable(errorMessage)
                }
            }
        }
    }

    override fun getFollowerList(
        id: Long,
        createdAt: Date?,
        updatedAt: Date?,
        count: Long,
        sortOrder: Sort,
        callback: UserDataSource.GetFollowerListCallback
    ) {
        GlobalScope.launch {
            try {
                // Same pattern as getFollowUserList, but the list is delivered straight to
                // onUserListLoaded.
                val userList = mUserDao.getFollowerList(
                    id, createdAt, updatedAt, count, sortOrder
                )
                launch(Dispatchers.Main) {
                    callback.onUserListLoaded(userList)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                val errorMessage: String = (e as? TsmException)?.message
                    ?: mContext.getString(R.string.error_fatal)
                launch(Dispatchers.Main) {
                    callback.onDataNotAvailable(errorMessage)
                }
            }
        }
    }

    override fun getUserByUserId(userId: String, callback: UserDataSource.GetUserByUserIdCallback) {
        GlobalScope.launch {
            // A GetUserByUserIdCoroutine is built from both the data source and the launched
            // scope. Its invokeSuspend is called directly inside this coroutine, so it runs on the
            // default dispatcher.
            GetUserByUserIdCoroutine(this@UserLocalDataSource, this, userId, callback).invokeSuspend()
        }
    }

}
