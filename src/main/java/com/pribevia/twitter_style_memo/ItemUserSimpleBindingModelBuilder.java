/*
 * Declares the chainable setters for a simpler user row. It has the same identity, layout, span,
 * callback and user setters as ItemUserBindingModelBuilder, and a click listener, but no
 * long-click listener. Every method returns the builder, so a row can be configured in one chained
 * expression.
 */
package com.pribevia.twitter_style_memo;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.pribevia.twitter_style_memo.domain.model.User;

/**
 * Generated file. Do not modify! 
 */
public interface ItemUserSimpleBindingModelBuilder {
  /**
   * Each id overload sets the row's identity for list diffing. The forms differ only in how the
   * key is given: one or two longs, a string with a long, strings, or numbers.
   */
  ItemUserSimpleBindingModelBuilder id(long id);

  ItemUserSimpleBindingModelBuilder id(long id1, long id2);

  ItemUserSimpleBindingModelBuilder id(CharSequence key, long id);

  ItemUserSimpleBindingModelBuilder id(CharSequence s);

  ItemUserSimpleBindingModelBuilder id(CharSequence s, CharSequence... others);

  ItemUserSimpleBindingModelBuilder id(Number... ids);

  ItemUserSimpleBindingModelBuilder layout(@LayoutRes int layoutRes);

  ItemUserSimpleBindingModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  ItemUserSimpleBindingModelBuilder onBind(
      OnModelBoundListener<ItemUserSimpleBindingModel_, DataBindingHolder> onModelBoundListener);

  ItemUserSimpleBindingModelBuilder onUnbind(
      OnModelUnboundListener<ItemUserSimpleBindingModel_, DataBindingHolder> onModelUnboundListener);

  ItemUserSimpleBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemUserSimpleBindingModel_, DataBindingHolder> onModelVisibilityChangedListener);

  ItemUserSimpleBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemUserSimpleBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener);

  ItemUserSimpleBindingModelBuilder user(User user);

  /**
   * There are two ways to attach the click handler: one receives the model and holder, the other
   * is a plain View listener.
   */
  ItemUserSimpleBindingModelBuilder itemClickListener(
      OnModelClickListener<ItemUserSimpleBindingModel_, DataBindingHolder> listener);

  ItemUserSimpleBindingModelBuilder itemClickListener(View.OnClickListener itemClickListener);
}
