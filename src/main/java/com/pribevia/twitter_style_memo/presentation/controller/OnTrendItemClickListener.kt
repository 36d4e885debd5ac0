/*
 * Receives a trend row click; TrendListController calls it with the view and that row's Trend.
 */
package com.pribevia.twitter_style_memo.presentation.controller

import android.view.View
import com.pribevia.twitter_style_memo.domain.model.Trend

interface OnTrendItemClickListener {

    fun onTrendItemClickListener(view: View, trend: Trend)
}
