/*
 * Declares the chained setters a quote-tweet row must offer: content values such as a Tweet, a
 * User, a font colour string, a size and several flags, two click settings, link and image
 * listeners, and the id, layout, span and lifecycle-listener methods shared with the other row
 * builders. Every method returns the builder itself, so a row can be written as one chain, and the
 * listener generics fix ItemQuoteTweetBindingModel_ as the model type passed back.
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
 * A Builder interface to ensure that all the required methods are supplied to the model
 */
public interface ItemQuoteTweetBindingModelBuilder {
  /**
   * Each click setting has two forms, a plain View.OnClickListener or an OnModelClickListener
   * typed on ItemQuoteTweetBindingModel_ and its DataBindingHolder; in
   * ItemMessageUserBindingModel_ the second form is wrapped and null clears the listener.
   */
  ItemQuoteTweetBindingModelBuilder itemClickListener(View.OnClickListener itemClickListener);

  ItemQuoteTweetBindingModelBuilder itemClickListener(
      OnModelClickListener<ItemQuoteTweetBindingModel_, DataBindingEpoxyModel.DataBindingHolder> itemClickListener);

  /**
   * A separate click setting with the same two forms, kept apart from itemClickListener.
   */
  ItemQuoteTweetBindingModelBuilder quoteItemClickListener(View.OnClickListener quoteItemClickListener);

  ItemQuoteTweetBindingModelBuilder quoteItemClickListener(
      OnModelClickListener<ItemQuoteTweetBindingModel_, DataBindingEpoxyModel.DataBindingHolder> quoteItemClickListener);

  ItemQuoteTweetBindingModelBuilder tweet(Tweet tweet);

  ItemQuoteTweetBindingModelBuilder fontColor(String fontColor);

  /**
   * width and height are boxed Integer values, so null can be passed where an int would not allow
   * it.
   */
  ItemQuoteTweetBindingModelBuilder width(Integer width);

  ItemQuoteTweetBindingModelBuilder height(Integer height);

  /**
   * Link and image clicks use this program's own listener types instead of the model-aware ones,
   * so they have no second overload.
   */
  ItemQuoteTweetBindingModelBuilder linkClickListener(OnTweetLinkClickListener linkClickListener);

  ItemQuoteTweetBindingModelBuilder imageClickListener(OnTweetImageClickListener imageClickListener);

  ItemQuoteTweetBindingModelBuilder user(User user);

  /**
   * All three flags are boxed Boolean values, so each may also be given as null.
   */
  ItemQuoteTweetBindingModelBuilder isReply(Boolean isReply);

  ItemQuoteTweetBindingModelBuilder isTweetMedia(Boolean isTweetMedia);

  ItemQuoteTweetBindingModelBuilder isQuoteSourceTweetMedia(Boolean isQuoteSourceTweetMedia);

  /**
   * The six id overloads accept a long, two longs, one or more char sequences, a char sequence
   * with a long, or any count of numbers.
   */
  ItemQuoteTweetBindingModelBuilder id(long id);

  ItemQuoteTweetBindingModelBuilder id(long id1, long id2);

  ItemQuoteTweetBindingModelBuilder id(CharSequence key);

  ItemQuoteTweetBindingModelBuilder id(CharSequence key1, CharSequence... key2);

  ItemQuoteTweetBindingModelBuilder id(CharSequence key, long id);

  ItemQuoteTweetBindingModelBuilder id(Number... ids);

  /**
   * layoutRes selects a layout resource in place of the row's default.
   */
  ItemQuoteTweetBindingModelBuilder layout(int layoutRes);

  ItemQuoteTweetBindingModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

  /**
   * Lifecycle listeners receive the model as ItemQuoteTweetBindingModel_ with its holder; in
   * ItemMessageUserBindingModel_ such listeners are stored as set and called only when not null.
   */
  ItemQuoteTweetBindingModelBuilder onBind(
      OnModelBoundListener<ItemQuoteTweetBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemQuoteTweetBindingModelBuilder onUnbind(
      OnModelUnboundListener<ItemQuoteTweetBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemQuoteTweetBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemQuoteTweetBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemQuoteTweetBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemQuoteTweetBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);
}
