/*
 * Declares the view references and the view model slot for the following-list layout, along with
 * static helpers that inflate R.layout.activity_following or bind an existing view. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads, which
 * do the work through ViewDataBinding. A subclass supplies setViewModel and the binding logic.
 */
package com.pribevia.twitter_style_memo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.pribevia.twitter_style_memo.R;
import com.pribevia.twitter_style_memo.presentation.viewmodel.FollowingViewModel;

/**
 * Each public final field is a view from the layout, fixed once at construction.
 */
public abstract class ActivityFollowingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adViewContainer;

  @NonNull
  public final ImageView icArrowLeft;

  @NonNull
  public final EpoxyRecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected FollowingViewModel mViewModel;

  /**
   * _localFieldCount sets how many observable objects the binding can track; the views are stored
   * exactly as the subclass passes them.
   */
  protected ActivityFollowingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adViewContainer, ImageView icArrowLeft, EpoxyRecyclerView recyclerview,
      SwipeRefreshLayout refresh, TextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewContainer = adViewContainer;
    this.icArrowLeft = icArrowLeft;
    this.recyclerview = recyclerview;
    this.refresh = refresh;
    this.title = title;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable FollowingViewModel viewModel);

  @Nullable
  public FollowingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot follows LayoutInflater: when it is true, the inflated layout is added to root.
   */
  @NonNull
  public static ActivityFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFollowingBinding>inflateInternal(inflater, R.layout.activity_following, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching the result.
   */
  @NonNull
  public static ActivityFollowingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFollowingBinding>inflateInternal(inflater, R.layout.activity_following, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_following layout; the layout id passed below
   * selects which binding is created for it.
   */
  @NonNull
  public static ActivityFollowingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityFollowingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFollowingBinding)bind(component, view, R.layout.activity_following);
  }
}
