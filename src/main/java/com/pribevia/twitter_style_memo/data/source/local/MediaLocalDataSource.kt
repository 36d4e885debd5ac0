/*
 * Saves tweet and message images as files in the media directory, records them through MediaDao,
 * and deletes both files and rows on request. Each public operation runs on a GlobalScope
 * coroutine, does its file and DAO work there, then switches to Dispatchers.Main to call the
 * caller's callback. Both create paths share saveImageList, which writes the files and returns
 * Media objects holding path and type for the DAO to store against a tweet id or message id. On
 * failure, the message of a TsmException goes to onDataNotAvailable, and any other exception sends
 * the generic fatal error string.
 */
package com.pribevia.twitter_style_memo.data.source.local

import android.content.Context

import com.bumptech.glide.load.resource.gif.GifDrawable
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.data.source.MediaDataSource
import com.pribevia.twitter_style_memo.data.source.local.dao.MediaDao
import com.pribevia.twitter_style_memo.domain.exception.TsmException
import com.pribevia.twitter_style_memo.domain.model.Media
import com.pribevia.twitter_style_memo.domain.model.Message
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

class MediaLocalDataSource(context: Context,
                           mediaDao: MediaDao) :
        MediaDataSource {
    private val mContext: Context = context
    private val mMediaDao: MediaDao = mediaDao
    /**
     * Built with the same context on first use, so nothing is created until the first save or
     * delete.
     */
    private val mFileManager: FileManager by lazy {
        FileManager(
                context
        )
    }

    /**
     * On success the callback gets back only the tweet id it was given, not the saved Media list.
     */
    override fun createTweetMediaList(tweetId: Long,
                                      imageList: List<MyImage>,
                                      callback: MediaDataSource.CreateTweetMediaListCallback) {
        GlobalScope.launch {
            try {
                val list = saveImageList(imageList)
                mMediaDao.createTweetMediaList(tweetId, list)
                // This child coroutine of the outer launch runs the callback on the main thread.
                launch(Dispatchers.Main) {
                    callback.onCreateMediaLoaded(tweetId)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                var errorMessage = mContext.getString(R.string.error_fatal)
                // A TsmException with a null message still reports the generic fatal string.
                if (e is TsmException) {
                    e.message?.let { errorMessage = it }
                }
                launch(Dispatchers.Main) {
                    callback.onDataNotAvailable(errorMessage)
                }
            }
        }
    }

    /**
     * On success the callback receives the message returned by the DAO after the new media is
     * stored.
     */
    override fun createMessageMediaList(message: Message,
                                        imageList: ArrayList<MyImage>,
                                        callback: MediaDataSource.CreateMessageMediaListCallback
    ) {

        GlobalScope.launch {
            try {
                // The message's old files are deleted only after the new ones are saved and
                // stored. If saving fails, the old files stay in place.
                val oldPathList = message.mediaList.map { media -> media.path }
                val list = saveImageList(imageList)
                val createdMessage = mMediaDao.createMessageMediaList(message.id, list)
                // A message with no earlier media skips the delete call.
                if (oldPathList.isNotEmpty()) {
                    mFileManager.deleteAllFile(oldPathList)
                }
                // If the DAO returns null, neither callback is called.
                createdMessage?.let {
                    launch(Dispatchers.Main) {
                        callback.onCreateMediaLoaded(it)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                var errorMessage = mContext.getString(R.string.error_fatal)
                if (e is TsmException) {
                    e.message?.let { errorMessage = it }
                }
                launch(Dispatchers.Main) {
                    callback.onDataNotAvailable(errorMessage)
                }
            }
        }
    }

    /**
     * Does blocking file I/O on the calling thread, so both create paths call it inside their
     * coroutines, and any exception here reaches their catch blocks.
     */
    @Throws(FileNotFoundException::class)
    internal fun saveImageList(imageList: List<MyImage>): ArrayList<Media> {
        val path = mFileManager.mediaPath
        val list = ArrayList<Media>()
        // Each file name is the time it is written, down to milliseconds, plus the image's place
        // in the list (images written within one millisecond would otherwise share a file) and
        // the extension.
        val format = SimpleDateFormat("yyyyMMdd_HHmm_ss_SSSS", Util.locale)
        // The directory is ensured once, before the loop, so every createFile call below has a
        // place to write.
        mFileManager.createDirectory(path)
        for ((index, i) in imageList.withIndex()) {
            val date = format.format(Date(System.currentTimeMillis()))
            // With three images, the last one gets the timestamp followed by "_2", and its
            // extension is added in the branch below.
            var file = path + date + "_" + index
            val mimeType = i.mMimeType
            val media = Media()
            // Any other mime type writes no file, leaves type unset, and still adds a Media whose
            // path has no extension.
            when (mimeType) {
                ".gif" -> {
                    file += ".gif"
                    // A null image view, or a drawable that is not a GifDrawable, fails this cast,
                    // and the caller then reports the generic error.
                    mFileManager.createFile(
                            file,
                            i.mImageView?.drawable as GifDrawable
                    )
                    media.type = ".gif"
                }
                ".png" -> {
                    // The bitmap goes through BitmapUtil with a 1200 by 1200 bound and FIT logic
                    // before it is written.
                    val bitmap = BitmapUtil.createScaledBitmap(i.mBitmap, 1200, 1200,
                            BitmapUtil.ScalingLogic.FIT
                    )
                    file += ".png"
                    mFileManager.createFile(
                            file,
                            bitmap
                    )
                    media.type = ".png"
                }
            }
            media.path = file
            list.add(media)
        }
        return list
    }

    override fun deleteMediaList(mediaList: List<Media>, callback: MediaDataSource.DeleteMediaListCallback) {
        GlobalScope.launch {
            try {
                // Paths and ids come from the same list in the same order. An empty list still
                // goes through both calls and ends in the success callback.
                val pathList = mediaList.map { m -> m.path }
                val idList = mediaList.map { m -> m.id }
                // Files are removed before their rows.
                mFileManager.deleteAllFile(pathList)
                // If deleting the files throws, this line is never reached, so the rows stay.
                mMediaDao.deleteMessageMediaList(idList)
                launch(Dispatchers.Main) {
                    callback.onDeleteMediaLoaded()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                var errorMessage = mContext.getString(R.string.error_fatal)
                if (e is TsmException) {
                    e.message?.let { errorMessage = it }
                }
                launch(Dispatchers.Main) {
                    callback.onDataNotAvailable(errorMessage)
                }
            }
        }
    }
}
