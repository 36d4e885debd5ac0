/*
 * Abstract binding for the fragment_explore layout: it holds final references to the avatar, tab
 * layout, pager, settings icon, search field and toolbar. It also holds two bindable variables, an
 * ExploreViewModel and a parent MainViewModel. A subclass supplies the views and implements the
 * setters. The static inflate and bind methods create or attach a binding, using the default
 * component when none is given.
 */
package com.pribevia.twitter_style_memo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pribevia.twitter_style_memo.R;
import com.pribevia.twitter_style_memo.presentation.viewmodel.ExploreViewModel;
import com.pribevia.twitter_style_memo.presentation.viewmodel.MainViewModel;
import com.pribevia.twitter_style_memo.util.custom.CircleImageView;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentExploreBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TabLayout exploreTablayout;

  @NonNull
  public final ViewPager2 exploreViewpager;

  @NonNull
  public final ImageView icSettings;

  @NonNull
  public final EditText searchView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stays null until setViewModel, which subclasses implement, assigns it.
   */
  @Bindable
  protected ExploreViewModel mViewModel;

  @Bindable
  protected MainViewModel mParentViewModel;

  /**
   * _localFieldCount is the number of observable values the subclass tracks. The views come from
   * the subclass, which finds them in the inflated layout.
   */
  protected FragmentExploreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar, TabLayout exploreTablayout, ViewPager2 exploreViewpager,
      ImageView icSettings, EditText searchView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.exploreTablayout = exploreTablayout;
    this.exploreViewpager = exploreViewpager;
    this.icSettings = icSettings;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable ExploreViewModel viewModel);

  @Nullable
  public ExploreViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setParentViewModel(@Nullable MainViewModel parentViewModel);

  @Nullable
  public MainViewModel getParentViewModel() {
    return mParentViewModel;
  }

  /**
   * When attachToRoot is false, root only provides layout parameters, and the view is not added to
   * it.
   */
  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExploreBinding>inflateInternal(inflater, R.layout.fragment_explore, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view gets no parent layout parameters.
    return ViewDataBinding.<FragmentExploreBinding>inflateInternal(inflater, R.layout.fragment_explore, null, false, component);
  }

  @NonNull
  public static FragmentExploreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view is the root of a fragment_explore layout.
   */
  @Deprecated
  public static FragmentExploreBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentExploreBinding)bind(component, view, R.layout.fragment_explore);
  }
}
