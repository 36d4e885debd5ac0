/*
 * Declares the typed holder for the item_select_image layout. It exposes a delete container, a
 * close icon and an image view, plus two bindable variables: a MyImage and a click listener.
 * Subclasses store the variables through the abstract setters. The static inflate and bind
 * factories create or attach an instance for item_select_image, using the default component unless
 * a caller supplies one.
 */
package com.pribevia.twitter_style_memo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.twitter_style_memo.R;
import com.pribevia.twitter_style_memo.util.file.MyImage;

public abstract class ItemSelectImageBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView image;

  /**
   * Protected so subclass setters can assign it directly; getMyImage returns the field unchanged,
   * and null is allowed.
   */
  @Bindable
  protected MyImage mMyImage;

  /**
   * The listener may be null; getItemClickListener returns whatever the subclass last stored.
   */
  @Bindable
  protected View.OnClickListener mItemClickListener;

  /**
   * The three views are set once here and kept in final fields, so they cannot be swapped after
   * construction.
   */
  protected ItemSelectImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout delete, ImageView icClose, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
    this.icClose = icClose;
    this.image = image;
  }

  public abstract void setMyImage(@Nullable MyImage myImage);

  @Nullable
  public MyImage getMyImage() {
    return mMyImage;
  }

  public abstract void setItemClickListener(@Nullable View.OnClickListener itemClickListener);

  @Nullable
  public View.OnClickListener getItemClickListener() {
    return mItemClickListener;
  }

  /**
   * Chain: this overload adds DataBindingUtil.getDefaultComponent(), and the component overload
   * then inflates item_select_image with the same root and attach flag.
   */
  @NonNull
  public static ItemSelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectImageBinding>inflateInternal(inflater, R.layout.item_select_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view, which the caller must add to a
    // parent.
    return ViewDataBinding.<ItemSelectImageBinding>inflateInternal(inflater, R.layout.item_select_image, null, false, component);
  }

  @NonNull
  public static ItemSelectImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_select_image, the layout id passed to bind.
    return (ItemSelectImageBinding)bind(component, view, R.layout.item_select_image);
  }
}
