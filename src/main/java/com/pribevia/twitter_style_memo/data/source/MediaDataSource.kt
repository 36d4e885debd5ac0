package com.pribevia.twitter_style_memo.data.source

import com.pribevia.twitter_style_memo.domain.model.Media
import com.pribevia.twitter_style_memo.domain.model.Message
import com.pribevia.twitter_style_memo.util.file.MyImage

/*
ツイートやメッセージの画像を保存・削除する
 */
interface MediaDataSource {

    /*
    POST media/ tweetにつける画像を保存する。
     */
    fun createTweetMediaList(tweetId: Long, imageList: List<MyImage>, callbackTweet: CreateTweetMediaListCallback)

    /**
     * TweetMediaの作成のコールバック
     */
    interface CreateTweetMediaListCallback {

        // Tweet media success returns only the tweet id, while message media success returns the
        // Message itself.
        fun onCreateMediaLoaded(tweetId: Long)
        fun onDataNotAvailable(message: String)
    }

    /*
    POST message/ messageにつける画像を保存する。
     */
    fun createMessageMediaList(message: Message, imageList: ArrayList<MyImage>, callbackTweet: CreateMessageMediaListCallback)

    /**
     * MessageMediaの作成のコールバック
     */
    interface CreateMessageMediaListCallback {

        // Message media takes its images as an ArrayList, unlike tweet media, which accepts any
        // List.
        fun onCreateMediaLoaded(message: Message)
        fun onDataNotAvailable(message: String)
    }

    /*
    POST media削除：指定したmedia一覧を削除する
     */
    fun deleteMediaList(mediaList: List<Media>, callbackTweet: DeleteMediaListCallback)

    /**
     * Media削除のコールバック
     */
    interface DeleteMediaListCallback {
        // Deletion success carries no arguments, so callers who need to know what went must keep
        // their own mediaList.
        fun onDeleteMediaLoaded()
        fun onDataNotAvailable(message: String)
    }
}
