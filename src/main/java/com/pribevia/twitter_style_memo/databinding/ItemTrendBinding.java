/*
 * Declares the typed holder for the item_trend layout. It exposes an arrow icon, a location text,
 * the trend text, a tweet-count text and the container layout. It also holds a bindable Trend and
 * a click listener, which a subclass stores through the abstract setters. The static inflate and
 * bind factories create or attach an instance for item_trend, supplying
 * DataBindingUtil.getDefaultComponent() when no component is given. The getters return the stored
 * variables unchanged.
 */
package com.pribevia.twitter_style_memo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.twitter_style_memo.R;
import com.pribevia.twitter_style_memo.domain.model.Trend;

public abstract class ItemTrendBinding extends ViewDataBinding {

  @NonNull
  public final ImageView icArrowDown;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView text;

  @NonNull
  public final ConstraintLayout trendContainer;

  @NonNull
  public final TextView tweetCount;

  /**
   * Both variables may be null; the protected fields hold whatever the subclass setters last
   * stored.
   */
  @Bindable
  protected Trend mTrend;

  @Bindable
  protected View.OnClickListener mItemClickListener;

  /**
   * The five views are kept in final fields from construction on; subclasses must pass them in
   * this parameter order.
   */
  protected ItemTrendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icArrowDown, TextView location, TextView text, ConstraintLayout trendContainer,
      TextView tweetCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icArrowDown = icArrowDown;
    this.location = location;
    this.text = text;
    this.trendContainer = trendContainer;
    this.tweetCount = tweetCount;
  }

  public abstract void setTrend(@Nullable Trend trend);

  @Nullable
  public Trend getTrend() {
    return mTrend;
  }

  public abstract void setItemClickListener(@Nullable View.OnClickListener itemClickListener);

  @Nullable
  public View.OnClickListener getItemClickListener() {
    return mItemClickListener;
  }

  @NonNull
  public static ItemTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the component overload, which inflates item_trend.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false uses root only for layout parameters.
    return ViewDataBinding.<ItemTrendBinding>inflateInternal(inflater, R.layout.item_trend, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTrendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned view.
    return ViewDataBinding.<ItemTrendBinding>inflateInternal(inflater, R.layout.item_trend, null, false, component);
  }

  @NonNull
  public static ItemTrendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTrendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_trend.
    return (ItemTrendBinding)bind(component, view, R.layout.item_trend);
  }
}
