/*
 * Declares the chainable setters for a list item model that shows one Tweet: ids, layout and span
 * size, the tweet with its user and media list, and display values for reply state, font colour,
 * width and height. It also covers link, image and item click listeners, plus bind, unbind and
 * visibility callbacks. Each method returns a builder, so the calls can be chained in one
 * expression.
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
import com.pribevia.twitter_style_memo.domain.model.Media;
import com.pribevia.twitter_style_memo.domain.model.Tweet;
import com.pribevia.twitter_style_memo.domain.model.User;
import com.pribevia.twitter_style_memo.presentation.controller.OnTweetImageClickListener;
import com.pribevia.twitter_style_memo.presentation.controller.OnTweetLinkClickListener;

import java.util.List;

/**
 * A builder interface for the {@link ItemTweetBindingModel_} class.
 */
public interface ItemTweetBindingModelBuilder {

  /**
   * As with the trend model, several id forms exist, so a row can be keyed by a number, a pair of
   * numbers or strings.
   */
  ItemTweetBindingModelBuilder id(long id);

  ItemTweetBindingModelBuilder id(long id1, long id2);

  ItemTweetBindingModelBuilder id(CharSequence key);

  ItemTweetBindingModelBuilder id(CharSequence key, long id);

  ItemTweetBindingModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  ItemTweetBindingModelBuilder id(Number... others);

  ItemTweetBindingModelBuilder layout(int layoutRes);

  ItemTweetBindingModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  ItemTweetBindingModelBuilder tweet(Tweet tweet);

  ItemTweetBindingModelBuilder user(User user);

  ItemTweetBindingModelBuilder mediaList(List<Media> mediaList);

  /**
   * isReply, width and height take boxed types, so a caller can pass null as well as a value.
   */
  ItemTweetBindingModelBuilder isReply(Boolean isReply);

  ItemTweetBindingModelBuilder fontColor(String fontColor);

  ItemTweetBindingModelBuilder width(Integer width);

  ItemTweetBindingModelBuilder height(Integer height);

  /**
   * Link and image clicks each take a listener type of their own, separate from the whole-row
   * click listener below.
   */
  ItemTweetBindingModelBuilder linkClickListener(
      OnTweetLinkClickListener linkClickListener);

  ItemTweetBindingModelBuilder imageClickListener(
      OnTweetImageClickListener imageClickListener);

  /**
   * Either form sets the row click listener. One receives the model and its holder, and the other
   * is a plain view listener.
   */
  ItemTweetBindingModelBuilder itemClickListener(
      OnModelClickListener<ItemTweetBindingModel_, DataBindingEpoxyModel.DataBindingHolder> itemClickListener);

  ItemTweetBindingModelBuilder itemClickListener(View.OnClickListener itemClickListener);

  ItemTweetBindingModelBuilder onBind(
      OnModelBoundListener<ItemTweetBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener);

  ItemTweetBindingModelBuilder onUnbind(
      OnModelUnboundListener<ItemTweetBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener);

  ItemTweetBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemTweetBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener);

  ItemTweetBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemTweetBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener);
}
