/*
 * Runs like creation and deletion through the DAO on a background coroutine and reports each
 * outcome to a callback on the main thread. Each method calls the DAO, then starts a coroutine on
 * Dispatchers.Main that delivers either the DAO result or an error message.
 */
package com.pribevia.twitter_style_memo.data.source.local

import android.content.Context
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.data.source.LikeDataSource
import com.pribevia.twitter_style_memo.data.source.local.dao.LikeDao
import com.pribevia.twitter_style_memo.domain.exception.TsmException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LikeLocalDataSource(val mContext: Context, val mLikeDao: LikeDao) : LikeDataSource {

    override fun createLike(tweetId: Long, callback: LikeDataSource.CreateLikeCallback) {
        // With no dispatcher given, GlobalScope runs this on Dispatchers.Default, keeping the DAO
        // call off the calling thread.
        GlobalScope.launch {
            try {
                // Modelにとって必要なデータを取得
                val likeL = mLikeDao.createLike(tweetId)
                // メインスレッドのコルーチンにCallback実行を通知
                launch(Dispatchers.Main) { callback.onCreateLoaded(likeL) }

            } catch (e: Exception) {
                e.printStackTrace()
                // Only a TsmException's own message reaches the callback; any other exception, or
                // a null message, falls back to the error_fatal string.
                val err = (e as? TsmException)?.message ?: mContext.getString(R.string.error_fatal)
                launch(Dispatchers.Main) { callback.onDataNotAvailable(err) }
            }
        }
    }

    /**
     * Mirrors createLike, but calls deleteLike and reports through onDeleteLoaded.
     */
    override fun deleteLike(tweetId: Long, callback: LikeDataSource.DeleteLikeCallback) {
        GlobalScope.launch {
            try {
                // Modelにとって必要なデータを取得
                val likeL = mLikeDao.deleteLike(tweetId)
                // メインスレッドのコルーチンにCallback実行を通知
                launch(Dispatchers.Main) { callback.onDeleteLoaded(likeL) }

            } catch (e: Exception) {
                e.printStackTrace()
                val err = (e as? TsmException)?.message ?: mContext.getString(R.string.error_fatal)
                launch(Dispatchers.Main) { callback.onDataNotAvailable(err) }
            }
        }
    }
}
