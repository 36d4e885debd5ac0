/*
 * Builds one Epoxy row per Trend each time setData supplies a list, keyed by trend id, and sends
 * each row's click to the listener with that row's Trend.
 */
package com.pribevia.twitter_style_memo.presentation.controller

import com.airbnb.epoxy.TypedEpoxyController
import com.pribevia.twitter_style_memo.ItemTrendBindingModel_
import com.pribevia.twitter_style_memo.domain.model.Trend

class TrendListController(private val onTrendItemClickListener: OnTrendItemClickListener) :
    TypedEpoxyController<List<Trend>>() {

    override fun buildModels(data: List<Trend>) {
        data.forEach {
            ItemTrendBindingModel_()
                .id(it.id)
                .trend(it)
                .itemClickListener { model, _, view, _ ->
                    onTrendItemClickListener.onTrendItemClickListener(view, model.trend())
                }
                .addTo(this)
        }
    }

}
