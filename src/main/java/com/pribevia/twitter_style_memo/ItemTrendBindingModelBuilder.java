/*
 * Declares the chainable setters for a list item model that shows one Trend: ids, layout and span
 * size, the trend itself, a click listener, and bind, unbind and visibility callbacks.
 * ItemTrendBindingModel_ implements each method and returns itself, so the calls can be strung
 * together in one expression.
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
import com.pribevia.twitter_style_memo.domain.model.Trend;

/**
 * A builder interface for the {@link ItemTrendBindingModel_} class.
 */
public interface ItemTrendBindingModelBuilder {

  /**
   * Every setter returns the builder, so a call such as id(5).trend(t) configures the model in a
   * single chain.
   */
  ItemTrendBindingModelBuilder id(long id);

  ItemTrendBindingModelBuilder id(long id1, long id2);

  ItemTrendBindingModelBuilder id(CharSequence key);

  ItemTrendBindingModelBuilder id(CharSequence key, long id);

  /**
   * Epoxy folds several keys or numbers into one long id, and the same inputs give the same id
   * across rebuilds.
   */
  ItemTrendBindingModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  ItemTrendBindingModelBuilder id(Number... others);

  ItemTrendBindingModelBuilder layout(int layoutRes);

  ItemTrendBindingModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Set the data used in this view.
   * If the object changes (based on its equals method) the view will be updated.
   */
  ItemTrendBindingModelBuilder trend(Trend trend);

  ItemTrendBindingModelBuilder itemClickListener(
      OnModelClickListener<ItemTrendBindingModel_, DataBindingEpoxyModel.DataBindingHolder> itemClickListener);

  /**
   * There are two forms: the first receives the model and its holder on click, and the second is a
   * plain view listener. The model stores either one as a View.OnClickListener.
   */
  ItemTrendBindingModelBuilder itemClickListener(View.OnClickListener itemClickListener);

  ItemTrendBindingModelBuilder onBind(
      OnModelBoundListener<ItemTrendBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener);

  ItemTrendBindingModelBuilder onUnbind(
      OnModelUnboundListener<ItemTrendBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener);

  ItemTrendBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemTrendBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener);

  ItemTrendBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemTrendBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener);
}
