/*
 * Builds one Epoxy row per user from the list passed to setData, and sends each row's click to the
 * listener along with that row's user.
 */
package com.pribevia.twitter_style_memo.presentation.controller

import com.airbnb.epoxy.TypedEpoxyController
import com.pribevia.twitter_style_memo.ItemMessageUserBindingModel_
import com.pribevia.twitter_style_memo.domain.dto.UserDto

class NewMessageThreadController(private val listener: OnMemberItemClickListener) :
    TypedEpoxyController<List<UserDto>>() {

    override fun buildModels(data: List<UserDto>) {
        data.forEach {
            // Each row is keyed by the user id, so Epoxy can match rows across rebuilds.
            ItemMessageUserBindingModel_()
                .id(it.id)
                .userDto(it)
                .itemClickListener { model, _, view, _ ->
                    listener.onMemberItemClickListener(view, model.userDto())
                }
                .addTo(this)
        }
    }


}
