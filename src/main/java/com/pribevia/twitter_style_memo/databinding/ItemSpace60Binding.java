/*
 * Declares a holder for the item_space_60 layout that has no view fields or bindable variables,
 * only inflate and bind factories. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on. The overloads with a component give the item_space_60
 * layout id to ViewDataBinding.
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

public abstract class ItemSpace60Binding extends ViewDataBinding {

  /**
   * Nothing beyond ViewDataBinding is stored, and the local field count goes straight to the
   * superclass.
   */
  protected ItemSpace60Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemSpace60Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the overload that accepts one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSpace60Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the view is not added
    // to it.
    return ViewDataBinding.<ItemSpace60Binding>inflateInternal(inflater, R.layout.item_space_60, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSpace60Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSpace60Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root the returned view is detached; the caller adds it to a parent.
    return ViewDataBinding.<ItemSpace60Binding>inflateInternal(inflater, R.layout.item_space_60, null, false, component);
  }

  @NonNull
  public static ItemSpace60Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSpace60Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from item_space_60.
    return (ItemSpace60Binding)bind(component, view, R.layout.item_space_60);
  }
}
