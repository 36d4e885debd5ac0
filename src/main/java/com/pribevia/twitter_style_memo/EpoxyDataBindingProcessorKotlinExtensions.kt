/*
 * Adds one builder-style extension per list item layout to Epoxy's ModelCollector, so a
 * model-building block can call, for example, itemTweet { ... } instead of creating and adding the
 * model by hand. Every function takes the same steps: it creates a fresh model instance, runs the
 * caller's lambda on it through apply to set its properties, and then passes the configured model
 * to add.
 */
package com.pribevia.twitter_style_memo

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.itemFollowing(
        modelInitializer: ItemFollowingBindingModelBuilder.() -> Unit) {
    // apply runs modelInitializer with the new model as receiver. This compiles only because the
    // model class is a subtype of its builder type, so the lambda sees just the builder's setters.
    // The model is added only after the lambda returns.
    add(ItemFollowingBindingModel_().apply(modelInitializer))
}

fun ModelCollector.itemLeftMessage(
        modelInitializer: ItemLeftMessageBindingModelBuilder.() -> Unit) {
    add(ItemLeftMessageBindingModel_().apply(modelInitializer))
}

fun ModelCollector.itemMessageThread(
        modelInitializer: ItemMessageThreadBindingModelBuilder.() -> Unit) {
    add(ItemMessageThreadBindingModel_().apply(modelInitializer))
}

fun ModelCollector.itemMessageUser(
        modelInitializer: ItemMessageUserBindingModelBuilder.() -> Unit) {
    add(ItemMessageUserBindingModel_().apply(modelInitializer))
}

fun ModelCollector.itemQuoteTweet(
        modelInitializer: ItemQuoteTweetBindingModelBuilder.() -> Unit) {
    add(ItemQuoteTweetBindingModel_().apply(modelInitializer))
}

fun ModelCollector.itemRightMessage(
        modelInitializer: ItemRightMessageBindingModelBuilder.() -> Unit) {
    add(ItemRightMessageBindingModel_().apply(modelInitializer))
}

fun ModelCollector.itemSpace10(
        modelInitializer: ItemSpace10BindingModelBuilder.() -> Unit) {
    add(ItemSpace10BindingModel_().apply(modelInitializer))
}

fun ModelCollector.itemSpace60(
        modelInitializer: ItemSpace60BindingModelBuilder.() -> Unit) {
    add(ItemSpace60BindingModel_().apply(modelInitializer))
}

fun ModelCollector.itemTrend(
        modelInitializer: ItemTrendBindingModelBuilder.() -> Unit) {
    add(ItemTrendBindingModel_().apply(modelInitializer))
}

fun ModelCollector.itemTweet(
        modelInitializer: ItemTweetBindingModelBuilder.() -> Unit) {
    add(ItemTweetBindingModel_().apply(modelInitializer))
}

fun ModelCollector.itemTweetDetail(
        modelInitializer: ItemTweetDetailBindingModelBuilder.() -> Unit) {
    add(ItemTweetDetailBindingModel_().apply(modelInitializer))
}

fun ModelCollector.itemUser(
        modelInitializer: ItemUserBindingModelBuilder.() -> Unit) {
    add(ItemUserBindingModel_().apply(modelInitializer))
}

fun ModelCollector.itemUserSimple(
        modelInitializer: ItemUserSimpleBindingModelBuilder.() -> Unit) {
    add(ItemUserSimpleBindingModel_().apply(modelInitializer))
}
