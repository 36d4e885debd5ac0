/*
 * Declares Serializable callbacks for showing trends for an Explore and opening header or trend
 * edit dialogs; both arguments may be null.
 */
package com.pribevia.twitter_style_memo.presentation.helper

import com.pribevia.twitter_style_memo.domain.model.Explore
import com.pribevia.twitter_style_memo.domain.model.Trend
import java.io.Serializable

interface ExploreChildNavigator : Serializable {

    fun showTrends(explore: Explore?)

    fun showEditHeaderDialog()

    fun showEditTrendDialog(trend: Trend?)
}
