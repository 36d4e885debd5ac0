/*
 * Builds one Epoxy following-row model per user in the list and binds each row to the same active
 * user. Taps are forwarded, with the user stored on the tapped row, to the listener given at
 * construction.
 */
package com.pribevia.twitter_style_memo.presentation.controller

import com.airbnb.epoxy.Typed2EpoxyController
import com.pribevia.twitter_style_memo.ItemFollowingBindingModel_
import com.pribevia.twitter_style_memo.domain.model.User

class FollowingListController(val onFollowingItemClickListener: OnFollowingItemClickListener): Typed2EpoxyController<List<User>, User>() {

    override fun buildModels(data: List<User>, activeUser: User) {
        for (user in data) {
            ItemFollowingBindingModel_().run {
                // Each user's id keys its row, which lets Epoxy match rows across rebuilds.
                id(user.id)
                activeUser(activeUser)
                user(user)
                itemClickListener { model, _, view, _ ->
                    onFollowingItemClickListener.onFollowingItemClickListener(view, model.user())
                }
                addTo(this@FollowingListController)
            }
        }
    }
}
