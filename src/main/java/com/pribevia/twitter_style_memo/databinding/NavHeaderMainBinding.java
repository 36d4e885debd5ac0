/*
 * Holds the views of the nav_header_main layout and the MainViewModel that feeds them. Instances
 * come from inflate, which builds the layout, or from bind, which wraps a view already inflated
 * from nav_header_main. setViewModel is left to a concrete subclass, while getViewModel returns
 * the mViewModel field that setViewModel stores.
 */
package com.pribevia.twitter_style_memo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.twitter_style_memo.R;
import com.pribevia.twitter_style_memo.presentation.viewmodel.MainViewModel;
import com.pribevia.twitter_style_memo.util.custom.CircleImageView;

public abstract class NavHeaderMainBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView follow;

  @NonNull
  public final TextView followCount;

  @NonNull
  public final TextView followers;

  @NonNull
  public final TextView followersCount;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout navHeaderContainer;

  @NonNull
  public final TextView userId;

  /**
   * Nullable; it is read back through getViewModel.
   */
  @Bindable
  protected MainViewModel mViewModel;

  /**
   * The views come already resolved from the inflated layout. _localFieldCount is the number of
   * observable fields the concrete binding watches.
   */
  protected NavHeaderMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar, TextView follow, TextView followCount, TextView followers,
      TextView followersCount, TextView name, ConstraintLayout navHeaderContainer,
      TextView userId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.follow = follow;
    this.followCount = followCount;
    this.followers = followers;
    this.followersCount = followersCount;
    this.name = name;
    this.navHeaderContainer = navHeaderContainer;
    this.userId = userId;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. root supplies layout params, and the header is added
    // to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NavHeaderMainBinding>inflateInternal(inflater, R.layout.nav_header_main, root, attachToRoot, component);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout params from the header's root element are not resolved
    // against a container.
    return ViewDataBinding.<NavHeaderMainBinding>inflateInternal(inflater, R.layout.nav_header_main, null, false, component);
  }

  public static NavHeaderMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NavHeaderMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a nav_header_main layout; the layout id tells the binding
    // library which binding class to build.
    return (NavHeaderMainBinding)bind(component, view, R.layout.nav_header_main);
  }
}
