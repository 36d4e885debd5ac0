/*
 * Drives the screen for writing a new tweet or editing an existing one. Clicks are forwarded to
 * TweetNavigator, loads and saves go through use cases run by useCaseHandler, and results are
 * published as LiveData for the layout. Pictures live in two lists that share the same MyImage
 * objects: myImageList has four fixed display slots that may be null, while selectImageList holds
 * only the chosen images and is the list that gets saved. Saving runs createTweet or updateTweet,
 * then createTweetMediaList with the returned id, then finish, which hands the id to the navigator
 * and posts a toast.
 */
package com.pribevia.twitter_style_memo.presentation.viewmodel

import android.app.Application
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup

import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.MutableLiveData

import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.domain.model.Tweet
import com.pribevia.twitter_style_memo.domain.model.User
import com.pribevia.twitter_style_memo.domain.usecase.CreateTweet
import com.pribevia.twitter_style_memo.domain.usecase.CreateTweetMediaList
import com.pribevia.twitter_style_memo.domain.usecase.GetActiveUser
import com.pribevia.twitter_style_memo.domain.usecase.GetTweet
import com.pribevia.twitter_style_memo.domain.usecase.UpdateTweet
import com.pribevia.twitter_style_memo.domain.usecase.UseCase
import com.pribevia.twitter_style_memo.presentation.helper.TweetNavigator
import com.pribevia.twitter_style_memo.util.Injection
import com.pribevia.twitter_style_memo.util.ViewUtil
import com.pribevia.twitter_style_memo.util.file.FileManager
import com.pribevia.twitter_style_memo.util.file.MyImage

import java.io.File
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * isCreate only picks the toast text in finish. Which of createTweet or updateTweet gets called is
 * left to the caller.
 */
class TweetViewModel(
    application: Application,
    private val tweetNavigator: TweetNavigator,
    val isCreate: Boolean,
    val width: Int,
    val height: Int
) : BaseViewModel(application) {

    private val mApplication: Application by lazy { application }

    private val mFileManager: FileManager by lazy { FileManager(application) }

    // 編集モードの時はセットされる
    val tweet: MutableLiveData<Tweet> by lazy { MutableLiveData<Tweet>() }

    //引用元のツイート
    val quoteSourceTweet: MutableLiveData<Tweet> by lazy { MutableLiveData<Tweet>() }

    //tweetの投稿者
    val user: MutableLiveData<User> by lazy {
        MutableLiveData<User>()
    }

    //表示するためのデータ
    val myImageList: MutableLiveData<MutableList<MyImage?>> by lazy {
        MutableLiveData<MutableList<MyImage?>>()
    }

    // myImageListと同じMyImageを保持する。保存するときはこっちを使う
    val selectImageList: MutableLiveData<MutableList<MyImage>> by lazy {
        MutableLiveData<MutableList<MyImage>>()
    }

    //UIに表示するツイートのタイプ
    //NORMAL(0),PNG(1),GIF(2)
    val tweetType: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }
    /**
     * A position in this list is an image slot index. A delete button whose parent is
     * image_container_3 maps to index 2 in myImageList, and a parent not in the list gives -1, so
     * the click is ignored.
     */
    private val mImageContainerList: MutableList<Int> = mutableListOf(
        R.id.image_container_1,
        R.id.image_container_2,
        R.id.image_container_3,
        R.id.image_container_4
    )

    /**
     * Black text for the default theme and white for any other theme. The value is computed once
     * on first access, so a theme change after that is not reflected.
     */
    val fontColor: String by lazy {
        if (ViewUtil.getMyTheme(application) == R.style.MyCustomTheme_Default) "#000000" else "#FFFFFF"
    }

    /**
     * Holds true when the quoted tweet's media list is empty and false when it has media, as
     * posted by getQuoteSourceTweet.
     */
    val isQuoteSourceTweetMedia by lazy { MutableLiveData<Boolean>() }

    //UseCases
    private val mGetTweet: GetTweet by lazy { Injection.provideGetTweet(getApplication()) }
    private val mGetActiveUser: GetActiveUser by lazy { Injection.provideGetActiveUser(getApplication()) }
    private val mCreateTweet: CreateTweet by lazy { Injection.provideCreateTweet(getApplication()) }
    private val mCreateTweetMediaList: CreateTweetMediaList by lazy { Injection.provideCreateTweetMediaList(getApplication()) }
    private val mUpdateTweet: UpdateTweet by lazy { Injection.provideUpdateTweet(getApplication()) }

    /**
     * Starts with no media: type 0, four empty slots and an empty selection. These values are
     * posted, not set, so .value stays null until the main thread applies them. Until then the
     * value?.let blocks below skip their work.
     */
    init {
        tweetType.postValue(0)
        val list: MutableList<MyImage?> = mutableListOf(null, null, null, null)
        myImageList.postValue(list)
        selectImageList.postValue(arrayListOf())
    }

    /**
     * Routes clicks by view id. Ids not listed fall through and do nothing.
     */
    fun onClick(view: View) {
        when (view.id) {
            //ツイート関係
            R.id.tweet_btn -> tweetNavigator.validate()

            //ユーザー関係
            R.id.close -> tweetNavigator.finish()
            R.id.avatar -> tweetNavigator.showSelectUserDialog()
            R.id.change_user -> tweetNavigator.showSelectUserDialog()

            // 日時
            R.id.created_at -> tweetNavigator.showSelectDateDialog()

            //アクションバー関係
            R.id.ic_image -> {
                tweetNavigator.onStartPickerActivityForPng()
            }

            R.id.ic_gif -> tweetNavigator.onStartPickerActivityForGif()
            R.id.ic_questionnaire -> toastMessage.postValue(mApplication.getString(R.string.unimplemented))

            //位置情報関係
            R.id.ic_location -> tweetNavigator.showAddLocationDialog()
            R.id.location_container -> tweetNavigator.hideLocation()

            //画像削除
            R.id.delete -> {
                val parent = view.parent as ViewGroup
                // The delete button sits directly inside an image container, so its parent's id
                // locates the slot.
                when (val index = mImageContainerList.indexOf(parent.id)) {
                    -1 -> return
                    else -> {
                        // deleteImage runs while the slot still holds the image, because it
                        // removes that same MyImage from selectImageList. Only after that is the
                        // slot emptied and the list reposted.
                        myImageList.value?.let { imageList ->
                            deleteImage(imageList[index])
                            imageList[index] = null
                            myImageList.postValue(imageList)
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads the tweet being edited. On success it publishes the tweet and its author, if one is
     * present, and then fills the image slots from the tweet's media. On failure it shows the
     * message and closes the screen.
     */
    fun getTweet(id: Long) {
        useCaseHandler.execute(mGetTweet, GetTweet.RequestValues(id), object : UseCase.UseCaseCallback<GetTweet.ResponseValue> {
            override fun onSuccess(response: GetTweet.ResponseValue) {
                tweet.postValue(response.tweet)
                response.tweet.user?.let { user.postValue(it) }
                showTweet(response.tweet)
            }

            override fun onError(message: String) {
                toastMessage.postValue(message)
                tweetNavigator.finish()
            }
        })
    }

    /**
     * Loads the quoted tweet. A failure closes the screen, just as in getTweet.
     */
    fun getQuoteSourceTweet(id: Long) {
        useCaseHandler.execute(mGetTweet, GetTweet.RequestValues(id), object : UseCase.UseCaseCallback<GetTweet.ResponseValue> {
            override fun onSuccess(response: GetTweet.ResponseValue) {
                quoteSourceTweet.postValue(response.tweet)
                isQuoteSourceTweetMedia.postValue(response.tweet.mediaList.isEmpty())
            }

            override fun onError(message: String) {
                toastMessage.postValue(message)
                tweetNavigator.finish()
            }
        })
    }

    // userのデフォルト値として使用
    fun getActiveUser() {
        // The active user becomes the author until setUser picks another, and a failure closes the
        // screen.
        useCaseHandler.execute(mGetActiveUser, GetActiveUser.RequestValues(), object : UseCase.UseCaseCallback<GetActiveUser.ResponseValue> {
            override fun onSuccess(response: GetActiveUser.ResponseValue) {
                user.postValue(response.user)
            }

            override fun onError(message: String) {
                toastMessage.postValue(message)
                tweetNavigator.finish()
            }
        })
    }

    fun createTweet(
        text: String, location: String, commentCount: Long, retweetCount: Long,
        likesCount: Long, replyId: Long, quoteSourceTweetId: Long, createdAt: Date
    ) {
        // Nothing happens while no author is loaded. On success the new tweet's id goes on to
        // createTweetMediaList. On failure only a toast is shown and the screen stays open.
        user.value?.let {
            useCaseHandler.execute(mCreateTweet,
                CreateTweet.RequestValues(
                    it.id, text,
                    location, commentCount, retweetCount, likesCount, replyId, quoteSourceTweetId, createdAt
                ),
                object : UseCase.UseCaseCallback<CreateTweet.ResponseValue> {
                    override fun onSuccess(response: CreateTweet.ResponseValue) {
                        //投稿成功
                        createTweetMediaList(response.tweetId)
                    }

                    override fun onError(message: String) {
                        toastMessage.postValue(message)
                    }
                })
        }
    }

    fun updateTweet(
        text: String, location: String, commentCount: Long, retweetCount: Long,
        likesCount: Long, replyId: Long, createdAt: Date
    ) {
        // Needs both the author and the loaded tweet; if either is missing, the call does nothing.
        // The updated tweet's media are then saved through createTweetMediaList, just as for a new
        // tweet.
        user.value?.let { user ->
            tweet.value?.let { tweet ->
                useCaseHandler.execute(mUpdateTweet,
                    UpdateTweet.RequestValues(
                        user.id, tweet.id, text,
                        location, commentCount, retweetCount, likesCount, replyId, createdAt
                    ),
                    object : UseCase.UseCaseCallback<UpdateTweet.ResponseValue> {
                        override fun onSuccess(response: UpdateTweet.ResponseValue) {
                            //投稿成功
                            createTweetMediaList(response.tweetId)
                        }

                        override fun onError(message: String) {
                            toastMessage.postValue(message)
                        }
                    })
            }
        }
    }

    fun createTweetMediaList(tweetId: Long) {
        // sortedList is the same list object held by selectImageList, so the sort below reorders
        // the LiveData's list in place.
        selectImageList.value?.let { sortedList ->
            //id順にソート
            //1枚ではソートする必要がない
            val selectImageListSorted = sortedList

            when {
                // With no media there is nothing to save, so the screen finishes here.
                selectImageListSorted.isEmpty() -> return finish(tweetId)
                // Sorts ascending by mId. For example, images with mId 3 and 1, picked in that
                // order, are handed to the use case as 1, 3.
                selectImageListSorted.size > 1 -> selectImageListSorted.sortBy { it.mId }
            }

            //ここでソートされるので、下流の処理をソートされたリストに変更する必要がある
            useCaseHandler.execute(mCreateTweetMediaList, CreateTweetMediaList.RequestValues(tweetId, selectImageListSorted),
                object : UseCase.UseCaseCallback<CreateTweetMediaList.ResponseValue> {
                    override fun onSuccess(response: CreateTweetMediaList.ResponseValue) {
                        // The screen finishes only after the media are saved. On error it stays
                        // open and shows the toast.
                        finish(tweetId)
                    }

                    override fun onError(message: String) {
                        toastMessage.postValue(message)
                    }
                })
        }
    }

    //update用tweetViewにデータをセットする
    private fun showTweet(currentTweet: Tweet?) {
        // A null tweet does nothing. Without media the type is reset to 0. Otherwise each media
        // path is loaded into the slot matching its index, so the first media fills slot 0.
        currentTweet
            ?.let {
                when {
                    it.mediaList.isEmpty() -> changeStateType(0)
                    else -> {
                        it.mediaList.forEachIndexed { index, media ->
                            loadImage(media?.path, index)
                        }
                    }
                }
            }
    }

    fun loadImage(path: String?, position: Int) {
        path?.let {
            // The type is chosen from the path text: a path containing .png gives 1, and any other
            // path gives 2.
            tweetType.postValue(if (it.contains(".png")) 1 else 2)
            // Decoding runs off the main thread. The bitmap is read from the internal file path
            // that FileManager resolves for the stored path.
            GlobalScope.launch {
                val myImage = when {
                    // A GIF gets no bitmap here; it gets only the path, which is set further down.
                    it.contains(".gif") -> MyImage(".gif", null, null, 0)
                    else -> {
                        MyImage(
                            ".png",
                            MediaStore.Images.Media.getBitmap(
                                mApplication.contentResolver,
                                Uri.fromFile(File(mFileManager.getInternalAbsolutePath(it)))
                            ),
                            null,
                            position
                        )
                    }
                }

                // The list changes run on the main thread, where the other methods also change
                // these lists. Each list is then reposted so observers see the change.
                launch(Dispatchers.Main) {
                    selectImageList.value?.let { list ->
                        val selectedImageList = list
                        selectedImageList.add(myImage)
                        selectImageList.postValue(selectedImageList)
                    }

                    // mPath is set after the image was already added to selectImageList. Because
                    // it is the same object, the selected entry carries the path too.
                    myImage.mPath = it
                    myImageList.value?.let { list ->
                        val imageList = list
                        imageList[position] = myImage
                        myImageList.postValue(imageList)
                    }
                }
            }
        }
    }

    //ピックしたPNG画像を表示
    fun loadImageForPng(uri: Uri, position: Int) {
        // Reads the picked image's EXIF orientation so the bitmap can be turned upright.
        // ROTATE_90, ROTATE_180 and ROTATE_270 rotate the decoded bitmap by that many degrees, and
        // every other value keeps the bitmap as decoded.
        GlobalScope.launch {
            mApplication.contentResolver.openInputStream(uri)
                ?.use {
                    // Exifの情報を消す前にオリエンテーション情報を取得する
                    val ei = ExifInterface(it)
                    val orientation: Int = ei.getAttributeInt(
                        ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL
                    )
                    // The bitmap below is decoded again from the uri, not from this ExifInterface
                    // object.
                    ei.resetOrientation()
                    val bitmap = when(orientation) {
                        ExifInterface.ORIENTATION_ROTATE_90 -> TransformationUtils.rotateImage(MediaStore.Images.Media.getBitmap(mApplication.contentResolver, uri), 90)
                        ExifInterface.ORIENTATION_ROTATE_180 -> TransformationUtils.rotateImage(MediaStore.Images.Media.getBitmap(mApplication.contentResolver, uri), 180)
                        ExifInterface.ORIENTATION_ROTATE_270 -> TransformationUtils.rotateImage(MediaStore.Images.Media.getBitmap(mApplication.contentResolver, uri), 270)
                        else -> MediaStore.Images.Media.getBitmap(mApplication.contentResolver, uri)
                    }
                    // The same MyImage goes into both the selection and the given slot, which lets
                    // deleteImage later remove it using the slot's entry.
                    launch(Dispatchers.Main) {
                        val myImage = MyImage(".png", bitmap, null, position)
                        //MyImageは画像ごとに宣言
                        selectImageList.value?.let { list ->
                            val selectedImageList = list
                            selectedImageList.add(myImage)
                            selectImageList.postValue(selectedImageList)
                        }

                        myImageList.value?.let { list ->
                            val imageList = list
                            imageList[position] = myImage
                            myImageList.postValue(imageList)
                        }
                    }
                }
        }
    }

    //ピックしたGIF画像を表示
    fun loadImageForGif(uri: Uri) {
        // A GIF is always placed in slot 0 with position 0 and keeps only its uri, with no bitmap.
        // Unlike the PNG path, this runs on the calling thread and does not set tweetType.
        val myImage = MyImage(".gif", null, null, 0)
        myImage.mUri = uri
        selectImageList.value?.let { list ->
            val selectedImageList = list
            selectedImageList.add(myImage)
            selectImageList.postValue(selectedImageList)
        }

        myImageList.value?.let { list ->
            val imageList = list
            imageList[0] = myImage
            myImageList.postValue(imageList)
        }
    }

    fun changeStateType(type: Int) {
        tweetType.postValue(type)
    }

    /**
     * Empties all four slots and the selection, but leaves tweetType as it is.
     */
    fun deleteAllImage() {
        myImageList.value?.let { list ->
            val imageList = list
            for (i in 0 until imageList.size) {
                imageList[i] = null
            }
            myImageList.postValue(imageList)
        }

        selectImageList.value?.let { list ->
            val selectedImageList = list
            selectedImageList.clear()
            selectImageList.postValue(selectedImageList)
        }
    }

    fun setUser(user: User) {
        this.user.postValue(user)
    }

    private fun deleteImage(myImage: MyImage?) {
        // Removes the image by equality, so a null image or one not in the list leaves the list
        // unchanged. Once the selection is empty, the type drops back to 0.
        selectImageList.value?.let { list ->
            val selectedImageList = list
            selectedImageList.remove(myImage)
            // Clears the bitmap from the image's view, if it has one, so the picture disappears at
            // once.
            myImage?.mImageView?.setImageBitmap(null)

            if (selectedImageList.isEmpty()) {
                changeStateType(0)
            }
            selectImageList.postValue(selectedImageList)
        }
    }

    /**
     * Hands the id to the navigator first, then posts a toast chosen by isCreate. A new tweet gets
     * the tweeted text, and an edit gets the updated text with the tweet string filled in.
     */
    private fun finish(tweetId: Long) {
        tweetNavigator.resultActivity(tweetId)
        val message = if (isCreate) {
            mApplication.getString(R.string.tweeted)
        } else {
            mApplication.getString(R.string.the_object_has_been_updated, mApplication.getString(R.string.tweet))
        }
        toastMessage.postValue(message)
    }
}
