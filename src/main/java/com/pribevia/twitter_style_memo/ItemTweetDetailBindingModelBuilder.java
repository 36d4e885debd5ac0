/*
 * Declares the fluent setters for configuring an ItemTweetDetailBindingModel_, a data-binding
 * Epoxy list model that shows one tweet in detail. Every method returns the builder, so calls
 * chain. Identity and layout, lifecycle and visibility callbacks, the tweet and user data,
 * styling, click handlers, size and the media flag are all set the same way before the model is
 * added to a list.
 */
package com.pribevia.twitter_style_memo;

import android.view.View;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.pribevia.twitter_style_memo.domain.model.Tweet;
import com.pribevia.twitter_style_memo.domain.model.User;
import com.pribevia.twitter_style_memo.presentation.controller.OnTweetImageClickListener;
import com.pribevia.twitter_style_memo.presentation.controller.OnTweetLinkClickListener;

/**
 * A builder interface to set values and build ItemTweetDetailBindingModel_
 */
public interface ItemTweetDetailBindingModelBuilder {

  /**
   * Every id overload sets the model's identity, which Epoxy uses to match models between list
   * rebuilds. The overloads accept numbers, strings or mixes of both, so a caller can use whatever
   * key it already has.
   */
  ItemTweetDetailBindingModelBuilder id(long id);

  ItemTweetDetailBindingModelBuilder id(long id1, long id2);

  ItemTweetDetailBindingModelBuilder id(CharSequence key);

  ItemTweetDetailBindingModelBuilder id(CharSequence key, long id);

  ItemTweetDetailBindingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemTweetDetailBindingModelBuilder id(Number... ids);

  ItemTweetDetailBindingModelBuilder layout(int layoutRes);

  /**
   * The bind callbacks are typed with the concrete model class and DataBindingHolder, so a
   * listener gets the exact model instance and its binding without casting.
   */
  ItemTweetDetailBindingModelBuilder onBind(OnModelBoundListener<ItemTweetDetailBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTweetDetailBindingModelBuilder onUnbind(OnModelUnboundListener<ItemTweetDetailBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTweetDetailBindingModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ItemTweetDetailBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemTweetDetailBindingModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ItemTweetDetailBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  /**
   * The callback can change how many grid columns this item spans.
   */
  ItemTweetDetailBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  ItemTweetDetailBindingModelBuilder tweet(Tweet tweet);

  ItemTweetDetailBindingModelBuilder user(User user);

  ItemTweetDetailBindingModelBuilder fontColor(String fontColor);

  ItemTweetDetailBindingModelBuilder linkClickListener(OnTweetLinkClickListener linkClickListener);

  ItemTweetDetailBindingModelBuilder imageClickListener(OnTweetImageClickListener imageClickListener);

  /**
   * The click setters come in pairs: a plain View.OnClickListener, or an OnModelClickListener that
   * also receives the model and its holder.
   */
  ItemTweetDetailBindingModelBuilder itemClickListener(View.OnClickListener itemClickListener);

  ItemTweetDetailBindingModelBuilder itemClickListener(OnModelClickListener<ItemTweetDetailBindingModel_, DataBindingEpoxyModel.DataBindingHolder> itemClickListener);

  ItemTweetDetailBindingModelBuilder quoteItemClickListener(View.OnClickListener quoteItemClickListener);

  ItemTweetDetailBindingModelBuilder quoteItemClickListener(OnModelClickListener<ItemTweetDetailBindingModel_, DataBindingEpoxyModel.DataBindingHolder> quoteItemClickListener);

  ItemTweetDetailBindingModelBuilder height(Integer height);

  ItemTweetDetailBindingModelBuilder width(Integer width);

  ItemTweetDetailBindingModelBuilder isTweetMedia(Boolean isTweetMedia);
}
