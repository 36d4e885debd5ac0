/*
 * Declares trend operations grouped by a Long type: listing trends as an Explore, creating,
 * updating and deleting trends, and registering a header image and text. Each call answers through
 * a dedicated callback. Only the list call carries data back; the others signal success with no
 * arguments or failure with a message string.
 */
package com.pribevia.twitter_style_memo.data.source

import com.pribevia.twitter_style_memo.domain.model.Explore
import com.pribevia.twitter_style_memo.util.file.MyImage

interface TrendDataSource {

    /*
    trend一覧の取得
     */
    fun getTrendList(type: Long,  callback: GetTrendListCallback)

    /*
    トレンドの作成
     */
    fun createTrend(type: Long, text: String, tweetCount: Long, callback: CreateTrendCallback)

    /*
    ヘッダー画像・テキストの登録用
     */
    fun createHeader(type: Long, headerImage: MyImage?, headerText: String, callback: CreateHeaderCallback)

    /*
    トレンドの更新用
     */
    fun updateTrend(id: Long, trendText: String, tweetCount: Long, callback: UpdateTrendCallback)

    /*
    トレンドの削除用
     */
    fun deleteTrend(id: Long, callback: DeleteTrendCallback)

    //トレンド一覧取得のコールバック
    interface GetTrendListCallback {

        // The Explore is nullable, so success can arrive with no Explore object.
        fun onTrendListLoaded(explore: Explore?)
        fun onDataNotAvailable(message: String)
    }

    //トレンドの作成のコールバック
    interface CreateTrendCallback {

        fun onCreateLoaded()
        fun onDataNotAvailable(message: String)
    }

    //ヘッダーの作成のコールバック
    interface CreateHeaderCallback {

        /**
         * The header image passed to createHeader may be null, while the header text may not.
         */
        fun onCreateLoaded()
        fun onDataNotAvailable(message: String)
    }

    //トレンド更新のコールバック
    interface UpdateTrendCallback {

        fun onUpdateLoaded()
        fun onDataNotAvailable(message: String)
    }

    //トレンド削除のコールバック
    interface DeleteTrendCallback {

        fun onDeleteLoaded()
        fun onDataNotAvailable(message: String)
    }
}
