/*
 * Runs follow and unfollow requests for a user ID through FollowingDao on a background coroutine
 * and reports each outcome to the caller's callback on the main thread. Both methods share one
 * shape: a non-null DAO result goes to the success callback, and any exception becomes a message
 * for onDataNotAvailable.
 */
package com.pribevia.twitter_style_memo.data.source.local

import android.content.Context
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.data.source.FollowingDataSource
import com.pribevia.twitter_style_memo.data.source.local.dao.FollowingDao
import com.pribevia.twitter_style_memo.domain.exception.TsmException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * フォロー機能についてのデータソースを取り扱うクラス
 */
class FollowingLocalDataSource(
        context: Context,
        followingDao: FollowingDao
) : FollowingDataSource{
    private val mContext = context
    private val mFollowingDao = followingDao

    /**
     * ユーザをフォローする
     * @param followedUserId フォロー対象のユーザID
     * @param callback 呼び出し元へのコールバック
     */
    override fun createFollowing(followedUserId: Long, callback: FollowingDataSource.CreateFollowingCallback) {
        // GlobalScope on the default dispatcher runs the DAO call off the caller's thread, and the
        // job is not cancelled along with any screen.
        GlobalScope.launch {
            try {
                // When the DAO returns null, no callback fires, so the caller hears nothing in
                // that case.
                mFollowingDao.createFollowing(followedUserId)?.let { followedUser ->
                    launch(Dispatchers.Main) {
                        callback.onCreateLoaded(followedUser)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Starts from the generic fatal message; only a TsmException with a non-null
                // message replaces it, so an IOException, for example, still reports error_fatal.
                var errorMessage = mContext.getString(R.string.error_fatal)
                (e as? TsmException)?.let {
                    it.message
                }?.run {
                    errorMessage = this
                }
                // The callback is posted to Main, so callers can touch the UI directly.
                launch(Dispatchers.Main) {
                    callback.onDataNotAvailable(errorMessage)
                }
            }
        }
    }
    /**
     * ユーザのフォローを解除する
     * @param followedUserId フォロー解除対象
     * @param callback 呼び出し元へのコールバック
     */
    override fun deleteFollowing(followedUserId: Long, callback: FollowingDataSource.DeleteFollowingCallback) {
        GlobalScope.launch {
            try {
                // As in createFollowing, a null result from the DAO means no callback.
                mFollowingDao.deleteFollowing(followedUserId)?.let {
                    launch(Dispatchers.Main) {
                        callback.onDeleteLoaded(it)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                var errorMessage = mContext.getString(R.string.error_fatal)
                (e as? TsmException)?.let {
                    it.message
                }?.run {
                    errorMessage = this
                }
                launch(Dispatchers.Main) {
                    callback.onDataNotAvailable(errorMessage)
                }
            }
        }
    }
}
