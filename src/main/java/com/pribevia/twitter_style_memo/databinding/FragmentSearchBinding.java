/*
 * Declares the typed handle for fragment_search and holds its four views with ids. The inflate and
 * bind overloads without a component use DataBindingUtil's default one and end in inflateInternal
 * or bind with R.layout.fragment_search, which create the concrete binding for that layout.
 */
package com.pribevia.twitter_style_memo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.twitter_style_memo.R;

/**
 * Binding for fragment_search. The layout has no variables, so this class holds the views with
 * ids and the inflate and bind entry points.
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView icClear;

  @NonNull
  public final FrameLayout searchContainer;

  @NonNull
  public final EditText searchKeyword;

  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icBack, ImageView icClear, FrameLayout searchContainer, EditText searchKeyword) {
    // The four views are stored in final fields, so they are set once here and stay fixed for the
    // binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.icBack = icBack;
    this.icClear = icClear;
    this.searchContainer = searchContainer;
    this.searchKeyword = searchKeyword;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root is returned detached.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_search; the cast relies on the layout id
    // selecting this binding type.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
