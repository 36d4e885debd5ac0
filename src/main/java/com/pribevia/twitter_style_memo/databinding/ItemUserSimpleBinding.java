/*
 * Holds the views of the item_user_simple layout, which has no checkmark icon, plus the User and
 * click listener that drive them. Instances come from inflate, which builds the layout, or from
 * bind, which wraps a view already inflated from item_user_simple. ItemUserSimpleBindingImpl
 * implements the two setters and applies the values; each getter returns what its setter last
 * stored. This type has no long-click listener.
 */
package com.pribevia.twitter_style_memo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.twitter_style_memo.R;
import com.pribevia.twitter_style_memo.domain.model.User;
import com.pribevia.twitter_style_memo.util.custom.CircleImageView;

public abstract class ItemUserSimpleBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icLock;

  @NonNull
  public final ImageView icVerified;

  @NonNull
  public final ConstraintLayout itemUserContainer;

  @NonNull
  public final LinearLayout markContainer;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView userId;

  /**
   * Last value given to setUser, and it may be null. ItemUserSimpleBindingImpl then shows null
   * texts and hides icLock and icVerified.
   */
  @Bindable
  protected User mUser;

  /**
   * ItemUserSimpleBindingImpl sets this on both avatar and itemUserContainer, so a tap on either
   * runs the same handler.
   */
  @Bindable
  protected View.OnClickListener mItemClickListener;

  /**
   * The views come already resolved from the layout. _localFieldCount counts the watched
   * observable fields, and ItemUserSimpleBindingImpl passes 0.
   */
  protected ItemUserSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar, TextView description, ImageView icLock, ImageView icVerified,
      ConstraintLayout itemUserContainer, LinearLayout markContainer, TextView name,
      TextView userId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.description = description;
    this.icLock = icLock;
    this.icVerified = icVerified;
    this.itemUserContainer = itemUserContainer;
    this.markContainer = markContainer;
    this.name = name;
    this.userId = userId;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  public abstract void setItemClickListener(@Nullable View.OnClickListener itemClickListener);

  @Nullable
  public View.OnClickListener getItemClickListener() {
    return mItemClickListener;
  }

  @NonNull
  public static ItemUserSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. root only supplies layout params unless attachToRoot
    // is true, in which case the view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUserSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUserSimpleBinding>inflateInternal(inflater, R.layout.item_user_simple, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUserSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root element's layout params are not resolved against a
    // container.
    return ViewDataBinding.<ItemUserSimpleBinding>inflateInternal(inflater, R.layout.item_user_simple, null, false, component);
  }

  public static ItemUserSimpleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserSimpleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_user_simple layout; the layout id selects which binding
    // class the library builds.
    return (ItemUserSimpleBinding)bind(component, view, R.layout.item_user_simple);
  }
}
