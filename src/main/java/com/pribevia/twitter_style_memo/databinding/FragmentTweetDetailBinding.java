/*
 * Entry points for creating or attaching the fragment_tweet_detail binding. Each overload without
 * a component passes DataBindingUtil's default component to its deprecated twin, which does the
 * work: inflate goes through inflateInternal with this layout's id, bind through the base class's
 * bind with the same id.
 */
package com.pribevia.twitter_style_memo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.twitter_style_memo.R;

/**
 * Binding for fragment_tweet_detail. The layout has no views with ids and no variables, so this class only
 * provides the inflate and bind entry points.
 */
public abstract class FragmentTweetDetailBinding extends ViewDataBinding {

  /**
   * Subclasses pass their observed-field count; the Impl passes 0.
   */
  protected FragmentTweetDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentTweetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTweetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentTweetDetailBinding>inflateInternal(inflater, R.layout.fragment_tweet_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTweetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTweetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the view comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentTweetDetailBinding>inflateInternal(inflater, R.layout.fragment_tweet_detail, null, false, component);
  }

  @NonNull
  public static FragmentTweetDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTweetDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an fragment_tweet_detail layout.
    return (FragmentTweetDetailBinding)bind(component, view, R.layout.fragment_tweet_detail);
  }
}
