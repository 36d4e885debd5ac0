/*
 * Stores trends and trend headers through the injected TrendDao and reports each result to a
 * caller-supplied callback. Every public method has the same shape: the DAO call runs inside a
 * GlobalScope coroutine, and then a child coroutine on Dispatchers.Main calls either the success
 * callback or onDataNotAvailable. On failure the stack trace is printed and an error message is
 * chosen before switching to the main thread. createHeader also writes the header image to storage
 * through saveImage before it calls the DAO. The Context supplies both the error strings and the
 * lazily built FileManager.
 */
package com.pribevia.twitter_style_memo.data.source.local

import android.content.Context

import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.data.source.TrendDataSource
import com.pribevia.twitter_style_memo.data.source.local.dao.TrendDao
import com.pribevia.twitter_style_memo.domain.exception.TsmException
import com.pribevia.twitter_style_memo.util.BitmapUtil
import com.pribevia.twitter_style_memo.util.Util
import com.pribevia.twitter_style_memo.util.file.FileManager
import com.pribevia.twitter_style_memo.util.file.MyImage

import java.io.FileNotFoundException
import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * データベースでトレンドを扱うクラス
 */
class TrendLocalDataSource(context: Context, private val mTrendDao: TrendDao) : TrendDataSource {

    /**
     * Kept only so the error paths can read string resources.
     */
    private val mContext: Context = context

    /**
     * Built on first use, which is saveImage inside createHeader. The trend-only methods never
     * create it.
     */
    private val mFileManager by lazy {
        FileManager(context)
    }

    /**
     * 指定したタイプのトレンドを取得する
     * @param type タイプ
     * @param callback コールバック
     */
    override fun getTrendList(
        type: Long,
        callback: TrendDataSource.GetTrendListCallback
    ) {

        // With no dispatcher given, GlobalScope.launch runs on Dispatchers.Default, so the DAO
        // call stays off the main thread. No caller holds a Job that could cancel it.
        GlobalScope.launch {
            try {
                val trendList = mTrendDao.getTrendList(type)

                // This is a child of the outer coroutine, so the callback runs on the main thread
                // only after getTrendList has returned its list.
                launch(Dispatchers.Main) {
                    // トレンドを読み込めたら、コールバック
                    callback.onTrendListLoaded(trendList)
                }
            } catch (e: Exception) {
                e.printStackTrace()

                // The generic string is the default. Only a TsmException with a non-null message
                // replaces it. For example, a TsmException carrying a message passes that text
                // through, while an IllegalStateException, or a TsmException with a null message,
                // yields error_fatal.
                var errMsg = mContext.getString(R.string.error_fatal)
                if (e is TsmException) {
                    e.message?.let { errMsg = it }
                }

                launch(Dispatchers.Main) {
                    // トレンドの取得に失敗した場合、コールバック
                    callback.onDataNotAvailable(errMsg)
                }
            }
        }
    }

    /**
     * 指定したタイプのトレンドを作る
     * @param type       タイプ
     * @param text       トレンドのテキスト
     * @param tweetCount ツイート数
     * @param callback   コールバック
     */
    override fun createTrend(
        type: Long,
        text: String,
        tweetCount: Long,
        callback: TrendDataSource.CreateTrendCallback
    ) {

        GlobalScope.launch {
            try {
                // If this throws, onCreateLoaded is never called. The same catch block then
                // reports through onDataNotAvailable.
                mTrendDao.createTrend(type, text, tweetCount)
                // トレンド作成したので、コールバック
                launch(Dispatchers.Main) {

                    callback.onCreateLoaded()
                }
            } catch (e: Exception) {
                e.printStackTrace()

                // Same message rule as getTrendList.
                var errMsg = mContext.getString(R.string.error_fatal)
                if (e is TsmException) {
                    e.message?.let { errMsg = it }
                }

                launch(Dispatchers.Main) {
                    callback.onDataNotAvailable(errMsg)
                }
            }
        }
    }

    /**
     * 指定したタイプのヘッダーを作成する
     * @param type        タイプ
     * @param headerImage ヘッダーに設置する画像
     * @param headerText  ヘッダーテキスト
     * @param callback    コールバック
     */
    override fun createHeader(
        type: Long,
        headerImage: MyImage?,
        headerText: String,
        callback: TrendDataSource.CreateHeaderCallback
    ) {

        GlobalScope.launch {
            // saveImage runs first, so a failed image write skips the DAO call entirely. A null
            // headerImage gives an empty path, which is passed to the DAO as is and also turns off
            // the deletion step below.
            try {
                // 画像を保存
                val imagePath = saveImage(headerImage)
                // ヘッダーを作成
                val result = mTrendDao.createHeader(type, imagePath, headerText)

                // 画像を保存した場合、createHeaderが返したパスのファイルを削除する
                if (!imagePath.isEmpty()) {
                    // Deletion depends on two conditions: an image was saved in this call, and the
                    // DAO returned a non-null path. If no image was saved, nothing is deleted,
                    // whatever the DAO returns.
                    result?.let { mFileManager.deleteFile(it) }
                }

                // ヘッダー作成したので、コールバック
                launch(Dispatchers.Main) {
                    callback.onCreateLoaded()
                }
            } catch (e: Exception) {
                e.printStackTrace()

                // Same message rule as getTrendList.
                var errMsg = mContext.getString(R.string.error_fatal)
                if (e is TsmException) {
                    e.message?.let { errMsg = it }
                }

                launch(Dispatchers.Main) {

                    // ヘッダー作成に失敗したときのコールバック
                    callback.onDataNotAvailable(errMsg)
                }
            }
        }
    }

    /**
     * 指定したタイプのトレンドを編集する
     * @param id        トレンドID
     * @param trendText トレンドテキスト
     * @param tweetCount ツイート数
     * @param callback  コールバック
     */
    override fun updateTrend(
        id: Long,
        trendText: String,
        tweetCount: Long,
        callback: TrendDataSource.UpdateTrendCallback
    ) {

        GlobalScope.launch {
            try {
                // The row is chosen by id, not by type. The text and tweet count are both
                // replaced.
                mTrendDao.updateTrend(id, trendText, tweetCount)
                // トレンドを編集したので、コールバック
                launch(Dispatchers.Main) {

                    callback.onUpdateLoaded()
                }
            } catch (e: Exception) {
                e.printStackTrace()

                var errMsg = mContext.getString(R.string.error_fatal)
                if (e is TsmException) {
                    e.message?.let { errMsg = it }
                }

                launch(Dispatchers.Main) {
                    // トレンドの編集に失敗したときのコールバック
                    callback.onDataNotAvailable(errMsg)
                }
            }
        }
    }

    /**
     * 指定したIDのトレンドを削除する
     * @param id       トレンドID
     * @param callback コールバック
     */
    override fun deleteTrend(
        id: Long,
        callback: TrendDataSource.DeleteTrendCallback
    ) {

        GlobalScope.launch {
            try {
                // On success, onDeleteLoaded fires after the DAO returns. Errors use the shared
                // message rule.
                mTrendDao.deleteTrend(id)
                // トレンドを削除したので、コールバック
                launch(Dispatchers.Main) {

                    callback.onDeleteLoaded()
                }
            } catch (e: Exception) {
                e.printStackTrace()

                var errMsg = mContext.getString(R.string.error_fatal)
                if (e is TsmException) {
                    e.message?.let { errMsg = it }
                }

                launch(Dispatchers.Main) {
                    // トレンドの削除に失敗したときのコールバック
                    callback.onDataNotAvailable(errMsg)
                }
            }
        }
    }

    /**
     * Imageをストレージに保存する
     * @param myImage MyImage
     * @return 保存したストレージのパス
     * @throws FileNotFoundException ファイルが見つからない場合
     */
    @Throws(FileNotFoundException::class)
    private fun saveImage(myImage: MyImage?): String {
        // メディアパスを取得
        val mediaPath = mFileManager.mediaPath
        // 画像の名前用
        val sdf = SimpleDateFormat("yyyyMMdd_HHmm_ss_SSSS", Util.locale)
        // メディアフォルダを作成
        mFileManager.createDirectory(mediaPath)

        // ヘッダーに画像を貼っている場合
        if (myImage != null) {
            // 画像パスを作成
            val filePath = (mediaPath + sdf.format(Date(System.currentTimeMillis()))
                    + ".png")
            // リサイズした画像を作成し保存
            val resizeBmp = BitmapUtil.createScaledBitmap(
                myImage.mBitmap, 1200, 1200,
                BitmapUtil.ScalingLogic.FIT
            )
            // Any exception here, such as the declared FileNotFoundException, goes up to
            // createHeader's catch block. There it becomes onDataNotAvailable before any header
            // row is written.
            mFileManager.createFile(filePath, resizeBmp)
            // 画像の保存先パスを返す
            return filePath
        }

        // The empty string means no image. createHeader checks for it with isEmpty to decide
        // whether to delete a file.
        return ""
    }
}
