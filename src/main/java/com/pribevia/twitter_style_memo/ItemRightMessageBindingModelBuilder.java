/*
 * Declares the chained setters for a message row: a Message, its Media, an int position, a width
 * and height, click and long-click listeners, and the id, layout, span and lifecycle-listener
 * methods shared with the other row builders. Every method returns the builder, so a row can be
 * described in one chain, and the listener generics fix ItemRightMessageBindingModel_ as the model
 * type passed back.
 */
package com.pribevia.twitter_style_memo;

import android.view.View;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelLongClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.pribevia.twitter_style_memo.domain.model.Media;
import com.pribevia.twitter_style_memo.domain.model.Message;

/**
 * A Builder interface to ensure that all the required methods are supplied to the model
 */
public interface ItemRightMessageBindingModelBuilder {
  /**
   * Short clicks accept either a plain View listener or a model-aware listener typed on
   * ItemRightMessageBindingModel_ and its DataBindingHolder.
   */
  ItemRightMessageBindingModelBuilder itemClickListener(View.OnClickListener itemClickListener);

  ItemRightMessageBindingModelBuilder itemClickListener(
      OnModelClickListener<ItemRightMessageBindingModel_, DataBindingEpoxyModel.DataBindingHolder> itemClickListener);

  /**
   * The long-click forms use View.OnLongClickListener and OnModelLongClickListener, whose
   * callbacks return a boolean reporting whether the long click was handled.
   */
  ItemRightMessageBindingModelBuilder itemLongClickListener(View.OnLongClickListener itemLongClickListener);

  ItemRightMessageBindingModelBuilder itemLongClickListener(
      OnModelLongClickListener<ItemRightMessageBindingModel_, DataBindingEpoxyModel.DataBindingHolder> itemLongClickListener);

  ItemRightMessageBindingModelBuilder message(Message message);

  ItemRightMessageBindingModelBuilder media(Media media);

  /**
   * position is a primitive int, so unlike the boxed width and height it cannot be null.
   */
  ItemRightMessageBindingModelBuilder position(int position);

  ItemRightMessageBindingModelBuilder width(Integer width);

  ItemRightMessageBindingModelBuilder height(Integer height);

  /**
   * The six id overloads accept a long, two longs, one or more char sequences, a char sequence
   * with a long, or any count of numbers.
   */
  ItemRightMessageBindingModelBuilder id(long id);

  ItemRightMessageBindingModelBuilder id(long id1, long id2);

  ItemRightMessageBindingModelBuilder id(CharSequence key);

  ItemRightMessageBindingModelBuilder id(CharSequence key1, CharSequence... key2);

  ItemRightMessageBindingModelBuilder id(CharSequence key, long id);

  ItemRightMessageBindingModelBuilder id(Number... ids);

  ItemRightMessageBindingModelBuilder layout(int layoutRes);

  ItemRightMessageBindingModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

  /**
   * Lifecycle listeners receive the model as ItemRightMessageBindingModel_ together with its
   * DataBindingHolder.
   */
  ItemRightMessageBindingModelBuilder onBind(
      OnModelBoundListener<ItemRightMessageBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemRightMessageBindingModelBuilder onUnbind(
      OnModelUnboundListener<ItemRightMessageBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemRightMessageBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemRightMessageBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemRightMessageBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemRightMessageBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);
}
