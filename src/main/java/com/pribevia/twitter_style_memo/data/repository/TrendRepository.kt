/*
 * Relays trend and header operations to one TrendDataSource, which is held by a lazily created
 * shared instance. Every method wraps the caller's callback in an anonymous object that forwards
 * the success result and onDataNotAvailable unchanged. It then calls the matching data-source
 * method with the same arguments. Only getTrendList returns data, an Explore that may be null; the
 * create, header, update and delete methods report success without a payload.
 */
package com.pribevia.twitter_style_memo.data.repository

import com.pribevia.twitter_style_memo.data.source.TrendDataSource
import com.pribevia.twitter_style_memo.domain.model.Explore
import com.pribevia.twitter_style_memo.util.file.MyImage

class TrendRepository internal constructor(
        private val mTrendDataSource: TrendDataSource
) {
    companion object {

        @JvmStatic
        var INSTANCE: TrendRepository? = null

        /**
         * The first call fixes the data source, and later calls ignore their argument and return
         * the cached instance.
         */
        fun getInstance(trendDataSource: TrendDataSource): TrendRepository {
            if (INSTANCE !is TrendRepository) {
                INSTANCE = TrendRepository(trendDataSource)
            }
            return INSTANCE as TrendRepository
        }
    }

    /**
     * A null Explore is passed on as a success, not turned into onDataNotAvailable, so callers
     * must handle both the null case and the error path.
     */
    fun getTrendList(type: Long, callback: TrendDataSource.GetTrendListCallback) {
        val getTrendListCallback = object : TrendDataSource.GetTrendListCallback {

            override fun onTrendListLoaded(explore: Explore?) {
                callback.onTrendListLoaded(explore)
            }

            override fun onDataNotAvailable(message: String) {
                callback.onDataNotAvailable(message)
            }
        }

        mTrendDataSource.getTrendList(type, getTrendListCallback)
    }

    /**
     * type, text and tweetCount go to the data source without checks. An empty text or a zero
     * count is forwarded as is.
     */
    fun createTrend(type: Long, text: String, tweetCount: Long, callback: TrendDataSource.CreateTrendCallback) {
        val createTrendCallback = object : TrendDataSource.CreateTrendCallback {

            override fun onCreateLoaded() {
                callback.onCreateLoaded()
            }

            override fun onDataNotAvailable(message: String) {
                callback.onDataNotAvailable(message)
            }
        }

        mTrendDataSource.createTrend(type, text, tweetCount, createTrendCallback)
    }

    /**
     * headerImage may be null and is forwarded without checks, so the data source decides how a
     * missing image is handled.
     */
    fun createHeader(type: Long, headerImage: MyImage?, headerText: String, callback: TrendDataSource.CreateHeaderCallback) {
        val createHeaderCallback = object : TrendDataSource.CreateHeaderCallback {

            override fun onCreateLoaded() {
                callback.onCreateLoaded()
            }

            override fun onDataNotAvailable(message: String) {
                callback.onDataNotAvailable(message)
            }
        }

        mTrendDataSource.createHeader(type, headerImage, headerText, createHeaderCallback)
    }

    /**
     * The trend is identified by id here, unlike createTrend, which takes a type. The wrapper
     * named updateTrendLoaded forwards both results just as the other wrappers do.
     */
    fun updateTrend(id: Long, trendText: String, tweetCount: Long, callback: TrendDataSource.UpdateTrendCallback) {
        val updateTrendLoaded = object : TrendDataSource.UpdateTrendCallback {

            override fun onUpdateLoaded() {
                callback.onUpdateLoaded()
            }

            override fun onDataNotAvailable(message: String) {
                callback.onDataNotAvailable(message)
            }
        }

        mTrendDataSource.updateTrend(id, trendText, tweetCount, updateTrendLoaded)
    }

    /**
     * Success carries no payload, so the caller learns nothing about the removed trend beyond the
     * id it passed.
     */
    fun deleteTrend(id: Long, callback: TrendDataSource.DeleteTrendCallback) {
        val deleteTrendCallback = object : TrendDataSource.DeleteTrendCallback {

            override fun onDeleteLoaded() {
                callback.onDeleteLoaded()
            }

            override fun onDataNotAvailable(message: String) {
                callback.onDataNotAvailable(message)
            }
        }

        mTrendDataSource.deleteTrend(id, deleteTrendCallback)
    }
}
