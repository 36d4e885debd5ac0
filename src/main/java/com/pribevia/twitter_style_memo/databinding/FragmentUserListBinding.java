/*
 * Gives typed entry points for fragment_user_list. Each inflate and bind overload ends in the
 * library's inflateInternal or bind with this layout id and casts the result to this type. The
 * overloads without a component argument supply DataBindingUtil's default component to the
 * deprecated ones. getViewModel reads the protected field, which the concrete subclass's
 * setViewModel writes.
 */
package com.pribevia.twitter_style_memo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pribevia.twitter_style_memo.R;
import com.pribevia.twitter_style_memo.presentation.viewmodel.UserListViewModel;

/**
 * Holds the user list layout's list and its pull-to-refresh container, plus one bindable view model.
 * A concrete subclass decides how changes to it are applied.
 */
public abstract class FragmentUserListBinding extends ViewDataBinding {
  /**
   * Assigned once from mapping slot 1.
   */
  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Assigned once from mapping slot 2. The subclass sets its refreshing state from the model.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  @Bindable
  protected UserListViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observable values the subclass may register.
   */
  protected FragmentUserListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview, SwipeRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.refresh = refresh;
  }

  /**
   * The subclass stores the model, marks it dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable UserListViewModel viewModel);

  @Nullable
  public UserListViewModel getViewModel() {
    // May be null until a model is set.
    return mViewModel;
  }

  @NonNull
  public static FragmentUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot controls whether the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserListBinding>inflateInternal(inflater, R.layout.fragment_user_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the returned root.
    return ViewDataBinding.<FragmentUserListBinding>inflateInternal(inflater, R.layout.fragment_user_list, null, false, component);
  }

  public static FragmentUserListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserListBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an inflated fragment_user_list tree.
    return (FragmentUserListBinding)bind(component, view, R.layout.fragment_user_list);
  }
}
