/*
 * Stores trends in Realm, grouped under an Explore record that is looked up by its type value.
 * Each method opens the default Realm instance, makes all its changes inside one transaction, and
 * closes the instance through use. createTrend and createHeader create the Explore for a type when
 * none exists yet. Trends are linked to that record through its trendList. A TsmException thrown
 * inside a transaction leaves executeTransaction, which cancels the transaction, so nothing from
 * that call is saved.
 */
package com.pribevia.twitter_style_memo.data.source.local.dao

import android.content.Context
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.domain.exception.TsmException
import com.pribevia.twitter_style_memo.domain.model.Explore
import com.pribevia.twitter_style_memo.domain.model.Trend
import com.pribevia.twitter_style_memo.util.Util
import io.realm.Realm
import java.util.Date

class TrendDao(context: Context) : BaseDao(context) {

    // Create a trend item
    fun createTrend(type: Long, text: String, tweetCount: Long) {
        // The time is read once, so the new trend gets the same createdAt and updatedAt.
        val createdAt = Date()
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { realm ->
                var explore = realm
                        .where(Explore::class.java)
                        .equalTo("type", type)
                        .findFirst()
                // When the type has no Explore yet, an unmanaged one is built here. It is only
                // saved when copyToRealmOrUpdate runs below.
                if (Util.isNull(explore)) {
                    explore = Explore()
                    explore?.id = getNextId(Explore::class, realm)
                    explore?.type = type
                    explore?.createdAt = Date()
                    explore?.updatedAt = Date()
                }

                if (explore != null) {
                    // The limit is checked before anything is written. If 30 trends are already
                    // linked, the 31st call throws and the transaction is cancelled, so no Trend
                    // row is left behind.
                    if (explore.trendList.size >= 30) {
                        throw TsmException(mContext.getString(R.string.you_can_only_create_up_to_30_trends))
                    }

                    // createObject returns a managed Trend whose primary key comes from getNextId.
                    val trend = realm
                            .createObject(Trend::class.java, getNextId(Trend::class, realm))
                    trend.text = text
                    trend.tweetCount = tweetCount
                    trend.createdAt = createdAt
                    trend.updatedAt = createdAt
                    realm.copyToRealmOrUpdate(trend)
                    explore.trendList.add(trend)
                    // Sorting keeps trendList in ascending id order after each add.
                    explore.trendList.sortBy { it.id }
                    // This saves an Explore created above or updates the existing one, together
                    // with its changed list.
                    realm.copyToRealmOrUpdate(explore)
                }
            }
        }
    }

    // update a trend item
    fun updateTrend(id: Long, trendText: String, tweetCount: Long) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { realm ->
                val trend = realm
                        .where(Trend::class.java)
                        .equalTo("id", id)
                        .findFirst()
                // An id that matches no Trend throws, and nothing is changed.
                if (Util.isNull(trend))
                    throw TsmException(
                            mContext.getString(R.string.error_the_object_has_been_deleted,
                                    mContext.getString(R.string.trends)))

                trend?.text = trendText
                trend?.tweetCount = tweetCount
                trend?.updatedAt = Date()
                realm.copyToRealmOrUpdate(trend)
            }
        }
    }

    // delete a trend item
    fun deleteTrend(id: Long) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { realm ->
                val trend = realm
                        .where(Trend::class.java)
                        .equalTo("id", id)
                        .findFirst()
                if (Util.isNull(trend))
                    throw TsmException(
                            mContext.getString(R.string.error_the_object_has_been_deleted,
                                    mContext.getString(R.string.trends)))

                // Realm removes a deleted object from every list that refers to it, so the trend
                // also leaves its Explore's trendList.
                trend?.deleteFromRealm()
            }
        }
    }

    // create or update header information, returning the header path set before the update
    fun createHeader(type: Long, headerPath: String, headerText: String): String? {
        // The caller gets "" when a new Explore is created here. Otherwise it gets the previous
        // headerPath, which may be null.
        var beforeHeaderPath: String? = ""
        val update = Date()
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { realm ->
                val explore = realm
                        .where(Explore::class.java)
                        .equalTo("type", type)
                        .findFirst()
                if (Util.isNull(explore)) {
                    val exploreTmp = Explore()
                    exploreTmp.id = getNextId(Explore::class, realm)
                    exploreTmp.type = type
                    // An empty headerPath leaves the stored path as it was. headerText is always
                    // overwritten, even with an empty string.
                    if (headerPath.isNotEmpty())
                        exploreTmp.headerPath = headerPath
                    exploreTmp.headerText = headerText
                    exploreTmp.createdAt = update
                    exploreTmp.updatedAt = update
                    realm.copyToRealmOrUpdate(exploreTmp)
                } else if (explore != null) {
                    beforeHeaderPath = explore.headerPath
                    if (headerPath.isNotEmpty())
                        explore.headerPath = headerPath
                    explore.headerText = headerText
                    explore.updatedAt = update
                    realm.copyToRealmOrUpdate(explore)
                }
            }
        }
        return beforeHeaderPath
    }

    // Get a trend list
    fun getTrendList(type: Long): Explore? {
        var explore: Explore? = null
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                val optExplore = realm
                        .where(Explore::class.java)
                        .equalTo("type", type)
                        .findFirst()
                if (optExplore != null) {
                    // copyFromRealm detaches the object, so the caller can still read it after the
                    // Realm instance is closed. The method returns null when no Explore has this
                    // type.
                    explore = it.copyFromRealm(optExplore)
                }
            }
        }
        return explore
    }
}
