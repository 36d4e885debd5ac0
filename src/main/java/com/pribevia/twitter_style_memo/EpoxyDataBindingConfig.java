package com.pribevia.twitter_style_memo;

import com.airbnb.epoxy.EpoxyDataBindingLayouts;

/**
 * Epoxy's annotation processor generates a data binding model and its builder for each layout listed
 * here. The layouts whose model and builder are both in the source tree (item_following, item_trend,
 * item_user) are left out.
 */
@EpoxyDataBindingLayouts({
    R.layout.item_tweet,
    R.layout.item_tweet_detail,
    R.layout.item_quote_tweet,
    R.layout.item_left_message,
    R.layout.item_right_message,
    R.layout.item_user_simple,
    R.layout.item_message_thread,
    R.layout.item_message_user,
    R.layout.item_space_10,
    R.layout.item_space_60
})
interface EpoxyDataBindingConfig {
}
