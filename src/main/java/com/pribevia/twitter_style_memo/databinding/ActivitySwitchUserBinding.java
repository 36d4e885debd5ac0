/*
 * Declares the abstract binding for the switch-user screen: it holds the back-arrow image, toolbar
 * and user container views from that layout, plus a bindable view-model field that subclasses set
 * through setViewModel. Every static inflate and bind factory ends up passing
 * R.layout.activity_switch_user to the base ViewDataBinding helpers, and the overloads without a
 * component use DataBindingUtil's default component.
 */
package com.pribevia.twitter_style_memo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.twitter_style_memo.R;
import com.pribevia.twitter_style_memo.presentation.viewmodel.SwitchUserViewModel;

public abstract class ActivitySwitchUserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icArrowLeft;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout userContainer;

  /**
   * Marked bindable so a change to it can be announced to property listeners; it is null until
   * setViewModel is called.
   */
  @Bindable
  protected SwitchUserViewModel mViewModel;

  /**
   * _localFieldCount is how many observable sources the subclass tracks; the three views are kept
   * as given.
   */
  protected ActivitySwitchUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icArrowLeft, Toolbar toolbar, FrameLayout userContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icArrowLeft = icArrowLeft;
    this.toolbar = toolbar;
    this.userContainer = userContainer;
  }

  public abstract void setViewModel(@Nullable SwitchUserViewModel viewModel);

  @Nullable
  public SwitchUserViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySwitchUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySwitchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated view is not added to root.
    return ViewDataBinding.<ActivitySwitchUserBinding>inflateInternal(inflater, R.layout.activity_switch_user, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySwitchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySwitchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivitySwitchUserBinding>inflateInternal(inflater, R.layout.activity_switch_user, null, false, component);
  }

  public static ActivitySwitchUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySwitchUserBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws a ClassCastException if the view's binding is of another type.
    return (ActivitySwitchUserBinding)bind(component, view, R.layout.activity_switch_user);
  }
}
