/*
 * Builds one Epoxy row model per user in the list handed to this TypedEpoxyController, picking the
 * row type from the UserType fixed at construction. Each row is keyed by the user's id and
 * forwards taps, with the tapped view and the row's bound user, to the supplied click listener;
 * only the non-simple rows also forward long presses.
 */
package com.pribevia.twitter_style_memo.presentation.controller

import com.airbnb.epoxy.TypedEpoxyController
import com.pribevia.twitter_style_memo.ItemUserBindingModel_
import com.pribevia.twitter_style_memo.ItemUserSimpleBindingModel_
import com.pribevia.twitter_style_memo.domain.model.User
import com.pribevia.twitter_style_memo.util.enum_.UserType

class UserListController(

        private val userType: UserType,
        private val onItemClickListener: OnUserItemClickListener,
        private val onItemLongClickListener: OnUserItemLongClickListener

) : TypedEpoxyController<List<User>>() {

    /**
     * Runs with the list set on the controller; an empty list adds no models, so no rows are
     * shown.
     */
    override fun buildModels(data: List<User>) {

        when (userType) {

            UserType.SIMPLE -> {

                data.forEach { user ->

                    ItemUserSimpleBindingModel_()
                            .id(user.id)
                            .user(user)
                            .itemClickListener { model, _, view, _ ->

                                onItemClickListener.onItemClickListener(view, model.user())
                            }
                            .addTo(this)
                }
            }
            else -> {

                data.forEach { user ->

                    ItemUserBindingModel_()
                            .id(user.id)
                            .user(user)
                            .itemClickListener { model, _, view, _ ->

                                onItemClickListener.onItemClickListener(view, model.user())

                            }
                            .itemLongClickListener { model, _, clickedView, _ ->

                                onItemLongClickListener.onItemLongClickListener(clickedView, model.user())

                                // Returning true marks the long press as consumed.
                                true
                            }
                            .addTo(this)
                }
            }
        }
    }

}
