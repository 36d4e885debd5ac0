/*
 * Declares the main screen's binding type, which holds final references to the layout's views and
 * a bindable MainViewModel. Its static inflate and bind entry points all resolve against
 * R.layout.activity_main. The overloads without a component fill in the default component and
 * delegate to the deprecated ones, which do the real inflating or binding. The concrete subclass
 * supplies setViewModel.
 */
package com.pribevia.twitter_style_memo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.pribevia.twitter_style_memo.R;
import com.pribevia.twitter_style_memo.presentation.viewmodel.MainViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adViewContainer;

  @NonNull
  public final FloatingActionButton createTweet;

  @NonNull
  public final View div;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final TabLayout mainTab;

  @NonNull
  public final ViewPager2 mainViewpager;

  @NonNull
  public final DrawerLayout navDrawerLayout;

  @NonNull
  public final NavigationView navDrawerView;

  @NonNull
  public final ConstraintLayout subContainer;

  /**
   * Protected so the subclass's setViewModel can write it; getViewModel returns null until a model
   * is set.
   */
  @Bindable
  protected MainViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will track. The
   * views arrive already resolved from the inflated layout and are stored once, so each field
   * stays fixed for the binding's life.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adViewContainer, FloatingActionButton createTweet, View div,
      FrameLayout mainContainer, TabLayout mainTab, ViewPager2 mainViewpager,
      DrawerLayout navDrawerLayout, NavigationView navDrawerView, ConstraintLayout subContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewContainer = adViewContainer;
    this.createTweet = createTweet;
    this.div = div;
    this.mainContainer = mainContainer;
    this.mainTab = mainTab;
    this.mainViewpager = mainViewpager;
    this.navDrawerLayout = navDrawerLayout;
    this.navDrawerView = navDrawerView;
    this.subContainer = subContainer;
  }

  /**
   * Abstract because how a new model reaches the views, and whether it triggers a rebind, is left
   * to the concrete binding.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default binding component, so callers that have none need not look
    // one up.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component shortcut as above, for inflating without any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root view is returned detached and
    // without parent layout parameters.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // Binds a view that already exists instead of inflating one, again with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_main.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
