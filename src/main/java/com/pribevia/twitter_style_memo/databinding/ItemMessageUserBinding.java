/*
 * Declares the binding for the item_message_user layout: nine final view references set once by
 * the constructor, and two bindable values, a UserDto and a click listener, whose setters the
 * implementing class supplies. The static inflate and bind overloads resolve
 * R.layout.item_message_user through ViewDataBinding and fall back to the default binding
 * component when none is passed.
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
import com.pribevia.twitter_style_memo.domain.dto.UserDto;
import com.pribevia.twitter_style_memo.util.custom.CircleImageView;

public abstract class ItemMessageUserBinding extends ViewDataBinding {
  /**
   * The avatar, text views, the check, lock and verified icons and markContainer stay fixed to the
   * same views for the binding's whole life.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icCheckmark;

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
   * Both getters return the value last given to the matching setter, or null before any call.
   */
  @Bindable
  protected UserDto mUserDto;

  @Bindable
  protected View.OnClickListener mItemClickListener;

  /**
   * The views arrive already found in the inflated tree; the constructor only stores them in
   * argument order.
   */
  protected ItemMessageUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar, TextView description, ImageView icCheckmark, ImageView icLock,
      ImageView icVerified, ConstraintLayout itemUserContainer, LinearLayout markContainer,
      TextView name, TextView userId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.description = description;
    this.icCheckmark = icCheckmark;
    this.icLock = icLock;
    this.icVerified = icVerified;
    this.itemUserContainer = itemUserContainer;
    this.markContainer = markContainer;
    this.name = name;
    this.userId = userId;
  }

  public abstract void setUserDto(@Nullable UserDto userDto);

  @Nullable
  public UserDto getUserDto() {
    return mUserDto;
  }

  public abstract void setItemClickListener(@Nullable View.OnClickListener itemClickListener);

  @Nullable
  public View.OnClickListener getItemClickListener() {
    return mItemClickListener;
  }

  /**
   * Uses root for layout params; attachToRoot decides whether the row is added to root at once.
   */
  @NonNull
  public static ItemMessageUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMessageUserBinding>inflateInternal(inflater, R.layout.item_message_user, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no container's layout params apply.
   */
  @NonNull
  public static ItemMessageUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMessageUserBinding>inflateInternal(inflater, R.layout.item_message_user, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_message_user and casts the result to this type.
   */
  public static ItemMessageUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageUserBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemMessageUserBinding)bind(component, view, R.layout.item_message_user);
  }
}
