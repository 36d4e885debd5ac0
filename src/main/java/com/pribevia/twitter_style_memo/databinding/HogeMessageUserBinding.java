/*
 * Declares the typed handle for the hoge_message_user layout: final references to its seven views,
 * plus two bindable values, a UserDto and a check flag. The setters for those values are abstract,
 * and a subclass turns them into view updates. Callers get an instance from the static inflate or
 * bind factories, which pass R.layout.hoge_message_user to ViewDataBinding and use the default
 * binding component unless one is given. The getters return only what the setters last stored, so
 * they report null until a setter has run.
 */
package com.pribevia.twitter_style_memo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.twitter_style_memo.R;
import com.pribevia.twitter_style_memo.domain.dto.UserDto;

public abstract class HogeMessageUserBinding extends ViewDataBinding {
  @NonNull
  public final View avatar;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icCheckmark;

  @NonNull
  public final ImageView icVerified;

  @NonNull
  public final ConstraintLayout itemUserContainer;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView userId;

  /**
   * Holds the user last given to setUserDto; the subclass reads it to fill name and userId, and it
   * stays null until set.
   */
  @Bindable
  protected UserDto mUserDto;

  /**
   * Boxed so it can be null; the subclass treats a null flag as false when it refreshes the views.
   */
  @Bindable
  protected Boolean mCheckFlag;

  /**
   * Receives views the subclass has already located and stores them; the local field count goes
   * straight to ViewDataBinding.
   */
  protected HogeMessageUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View avatar, TextView description, ImageView icCheckmark, ImageView icVerified,
      ConstraintLayout itemUserContainer, TextView name, TextView userId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.description = description;
    this.icCheckmark = icCheckmark;
    this.icVerified = icVerified;
    this.itemUserContainer = itemUserContainer;
    this.name = name;
    this.userId = userId;
  }

  public abstract void setUserDto(@Nullable UserDto userDto);

  @Nullable
  public UserDto getUserDto() {
    return mUserDto;
  }

  public abstract void setCheckFlag(@Nullable Boolean checkFlag);

  @Nullable
  public Boolean getCheckFlag() {
    return mCheckFlag;
  }

  @NonNull
  public static HogeMessageUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HogeMessageUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HogeMessageUserBinding>inflateInternal(inflater, R.layout.hoge_message_user, root, attachToRoot, component);
  }

  @NonNull
  public static HogeMessageUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HogeMessageUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy.
    return ViewDataBinding.<HogeMessageUserBinding>inflateInternal(inflater, R.layout.hoge_message_user, null, false, component);
  }

  @NonNull
  public static HogeMessageUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HogeMessageUserBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view; the cast relies on that view having been inflated from
    // hoge_message_user.
    return (HogeMessageUserBinding)bind(component, view, R.layout.hoge_message_user);
  }
}
