/*
 * Declares the typed handle for fragment_notification. The five layout views are fixed at
 * construction, and two @Bindable view model fields can be read through getters, while their
 * setters are left abstract for a concrete subclass. Static inflate overloads without a component
 * pass DataBindingUtil's default component to their deprecated twins. Those call inflateInternal
 * or bind with R.layout.fragment_notification, so every path yields a binding for that one layout.
 */
package com.pribevia.twitter_style_memo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pribevia.twitter_style_memo.R;
import com.pribevia.twitter_style_memo.presentation.viewmodel.MainViewModel;
import com.pribevia.twitter_style_memo.presentation.viewmodel.NotificationViewModel;
import com.pribevia.twitter_style_memo.util.custom.CircleImageView;
import com.google.android.material.tabs.TabLayout;

/**
 * This class holds the notification screen's views and two variables: a NotificationViewModel and
 * a parent MainViewModel. A concrete subclass decides how changes to them are applied.
 */
public abstract class FragmentNotificationBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView icSettings;

  @NonNull
  public final TabLayout notificationTablayout;

  @NonNull
  public final ViewPager2 notificationViewpager;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected NotificationViewModel mViewModel;

  @Bindable
  protected MainViewModel mParentViewModel;

  protected FragmentNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar, ImageView icSettings, TabLayout notificationTablayout,
      ViewPager2 notificationViewpager, Toolbar toolbar) {
    // _localFieldCount sizes the superclass's table of observed fields; the notification subclass
    // passes 1, for the parent's user LiveData.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.icSettings = icSettings;
    this.notificationTablayout = notificationTablayout;
    this.notificationViewpager = notificationViewpager;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable NotificationViewModel viewModel);

  @Nullable
  public NotificationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Null is accepted; the subclass then treats the parent as absent on its next binding pass,
   * leaving the avatar URL null.
   */
  public abstract void setParentViewModel(@Nullable MainViewModel parentViewModel);

  @Nullable
  public MainViewModel getParentViewModel() {
    return mParentViewModel;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNotificationBinding>inflateInternal(inflater, R.layout.fragment_notification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated root detached, for the caller to
    // attach.
    return ViewDataBinding.<FragmentNotificationBinding>inflateInternal(inflater, R.layout.fragment_notification, null, false, component);
  }

  public static FragmentNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from fragment_notification; the layout id picks the
    // binding, which is then cast to this type.
    return (FragmentNotificationBinding)bind(component, view, R.layout.fragment_notification);
  }
}
