package com.pribevia.twitter_style_memo;

/**
 * Holds no members; its comment only maps each layout to the model and builder types named for it.
 */
public class DataBindingInfo {
    /**
     * This is generated to assist as an index.
     *
     * airbnb:layout=R.layout.item_left_message
     *      java:type=ItemLeftMessageBindingModel_ name=ItemLeftMessage
     *      java:type=ItemLeftMessageBindingModelBuilder name=ItemLeftMessage
     *
     * airbnb:layout=R.layout.item_following
     *      java:type=ItemFollowingBindingModel_ name=ItemFollowing
     *      java:type=ItemFollowingBindingModelBuilder name=ItemFollowing
     */
}
