/*
 * Declares the chainable setters used to configure one user row in an Epoxy list. Every method
 * returns the builder, so calls can be strung together, and ItemUserBindingModel_ implements each
 * one by storing the value and returning itself. Identity, layout and span come first, then the
 * lifecycle and visibility callbacks, then the row data and its listeners.
 */
package com.pribevia.twitter_style_memo;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelLongClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.pribevia.twitter_style_memo.domain.model.User;

/**
 * Generated file. Do not modify! 
 */
public interface ItemUserBindingModelBuilder {
  /**
   * The id overloads give the row a stable identity, and ItemUserBindingModel_ passes each one
   * straight to the Epoxy base model.
   */
  ItemUserBindingModelBuilder id(long id);

  ItemUserBindingModelBuilder id(long id1, long id2);

  ItemUserBindingModelBuilder id(CharSequence key, long id);

  ItemUserBindingModelBuilder id(CharSequence s);

  ItemUserBindingModelBuilder id(CharSequence s, CharSequence... others);

  ItemUserBindingModelBuilder id(Number... ids);

  ItemUserBindingModelBuilder layout(@LayoutRes int layoutRes);

  ItemUserBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  ItemUserBindingModelBuilder onBind(
      OnModelBoundListener<ItemUserBindingModel_, DataBindingHolder> onModelBoundListener);

  ItemUserBindingModelBuilder onUnbind(
      OnModelUnboundListener<ItemUserBindingModel_, DataBindingHolder> onModelUnboundListener);

  ItemUserBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemUserBindingModel_, DataBindingHolder> onModelVisibilityChangedListener);

  ItemUserBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemUserBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener);

  /**
   * The user is the row's data and the only value that equals compares by content.
   */
  ItemUserBindingModelBuilder user(User user);

  /**
   * Both click overloads fill one slot, so the later call wins. The model-aware form is wrapped
   * into a View.OnClickListener, and null clears the slot.
   */
  ItemUserBindingModelBuilder itemClickListener(
      OnModelClickListener<ItemUserBindingModel_, DataBindingHolder> listener);

  ItemUserBindingModelBuilder itemClickListener(View.OnClickListener itemClickListener);

  ItemUserBindingModelBuilder itemLongClickListener(
      OnModelLongClickListener<ItemUserBindingModel_, DataBindingHolder> listener);

  ItemUserBindingModelBuilder itemLongClickListener(
      View.OnLongClickListener itemLongClickListener);
}
