/*
 * Gives typed entry points for fragment_tweet_list. Every inflate and bind overload ends in the
 * library's inflateInternal or bind with this layout id, and the result is cast to this type. The
 * overloads without a component argument pass the app-wide default component to the deprecated
 * ones that take it. The view model field is read by getViewModel and written by the subclass's
 * setViewModel.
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
import com.pribevia.twitter_style_memo.presentation.viewmodel.TweetListViewModel;

/**
 * Holds the tweet list layout's list and its pull-to-refresh container, plus one bindable view model.
 * A concrete subclass decides how changes to it are applied.
 */
public abstract class FragmentTweetListBinding extends ViewDataBinding {
  /**
   * Filled from mapping slot 1 and assigned once in the constructor.
   */
  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Filled from mapping slot 2. The subclass drives its refreshing state.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  @Bindable
  protected TweetListViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable values the subclass may register.
   */
  protected FragmentTweetListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview, SwipeRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.refresh = refresh;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind.
   */
  public abstract void setViewModel(@Nullable TweetListViewModel viewModel);

  @Nullable
  public TweetListViewModel getViewModel() {
    // Returns whatever was last set, which may be null.
    return mViewModel;
  }

  @NonNull
  public static FragmentTweetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTweetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTweetListBinding>inflateInternal(inflater, R.layout.fragment_tweet_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTweetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTweetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must attach the returned root itself.
    return ViewDataBinding.<FragmentTweetListBinding>inflateInternal(inflater, R.layout.fragment_tweet_list, null, false, component);
  }

  public static FragmentTweetListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTweetListBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an inflated fragment_tweet_list tree.
    return (FragmentTweetListBinding)bind(component, view, R.layout.fragment_tweet_list);
  }
}
