/*
 * Abstract base that holds the explore tab's view references and its bindable view model, and
 * offers the ways to get a binding for fragment_explore_child. The inflate overloads without a
 * component fall back to DataBindingUtil's default component. Every inflate path ends in
 * inflateInternal with this layout, while bind wraps a view that already holds it. The concrete
 * subclass supplies setViewModel and the change tracking.
 */
package com.pribevia.twitter_style_memo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pribevia.twitter_style_memo.R;
import com.pribevia.twitter_style_memo.presentation.viewmodel.ExploreChildViewModel;

/**
 * Holds one explore tab's views: the header image with its camera mark, the pencil that adds a
 * trend, and the trend list in its pull-to-refresh container, plus one bindable view model.
 */
public abstract class FragmentExploreChildBinding extends ViewDataBinding {
  @NonNull
  public final ImageView header;

  @NonNull
  public final ImageView icCamera;

  @NonNull
  public final ImageView icPencil;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * The subclass setter writes this field. getViewModel returns it as last set, or null before any
   * set.
   */
  @Bindable
  protected ExploreChildViewModel mViewModel;

  protected FragmentExploreChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView header, ImageView icCamera, ImageView icPencil, RecyclerView recyclerview,
      SwipeRefreshLayout refresh) {
    // _localFieldCount is the number of observable fields the subclass registers; the Impl passes
    // 2.
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.icCamera = icCamera;
    this.icPencil = icPencil;
    this.recyclerview = recyclerview;
    this.refresh = refresh;
  }

  public abstract void setViewModel(@Nullable ExploreChildViewModel viewModel);

  @Nullable
  public ExploreChildViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentExploreChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExploreChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExploreChildBinding>inflateInternal(inflater, R.layout.fragment_explore_child, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExploreChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExploreChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attach, so the caller must add the returned root to a view
    // hierarchy itself.
    return ViewDataBinding.<FragmentExploreChildBinding>inflateInternal(inflater, R.layout.fragment_explore_child, null, false, component);
  }

  public static FragmentExploreChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExploreChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_explore_child, and the cast assumes the returned binding is
    // of this type.
    return (FragmentExploreChildBinding)bind(component, view, R.layout.fragment_explore_child);
  }
}
