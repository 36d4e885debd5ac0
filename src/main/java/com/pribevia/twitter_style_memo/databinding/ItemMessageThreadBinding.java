/*
 * Declares the binding for the item_message_thread layout: five view references set once by the
 * constructor, nine bindable values with plain getters, and abstract setters whose implementation
 * decides which changes reach the views. The static inflate and bind methods all end in
 * ViewDataBinding's inflateInternal or bind with R.layout.item_message_thread, using the default
 * binding component when none is given.
 */
package com.pribevia.twitter_style_memo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.twitter_style_memo.R;
import com.pribevia.twitter_style_memo.domain.model.Message;
import com.pribevia.twitter_style_memo.domain.model.MessageThread;
import com.pribevia.twitter_style_memo.domain.model.User;

import java.util.List;

public abstract class ItemMessageThreadBinding extends ViewDataBinding {
  /**
   * View fields are final and set only in the constructor, so they refer to the same views for the
   * binding's whole life.
   */
  @NonNull
  public final GridLayout avatar;

  @NonNull
  public final TextView description;

  @NonNull
  public final ConstraintLayout itemUserContainer;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView userId;

  /**
   * Each getter returns the value its setter last stored, or null if the setter was never called.
   */
  @Bindable
  protected MessageThread mMessageThread;

  @Bindable
  protected User mUser;

  @Bindable
  protected List<User> mUserList;

  @Bindable
  protected Long mUserId;

  @Bindable
  protected Message mMessage;

  @Bindable
  protected Integer mWidth;

  @Bindable
  protected Integer mHeight;

  @Bindable
  protected View.OnClickListener mItemClickListener;

  @Bindable
  protected View.OnLongClickListener mItemLongClickListener;

  /**
   * The views arrive already found in the inflated tree; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected ItemMessageThreadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridLayout avatar, TextView description, ConstraintLayout itemUserContainer, TextView name,
      TextView userId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.description = description;
    this.itemUserContainer = itemUserContainer;
    this.name = name;
    this.userId = userId;
  }

  public abstract void setMessageThread(@Nullable MessageThread messageThread);

  @Nullable
  public MessageThread getMessageThread() {
    return mMessageThread;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  public abstract void setUserList(@Nullable List<User> userList);

  @Nullable
  public List<User> getUserList() {
    return mUserList;
  }

  public abstract void setUserId(@Nullable Long userId);

  @Nullable
  public Long getUserId() {
    return mUserId;
  }

  public abstract void setMessage(@Nullable Message message);

  @Nullable
  public Message getMessage() {
    return mMessage;
  }

  public abstract void setWidth(@Nullable Integer width);

  @Nullable
  public Integer getWidth() {
    return mWidth;
  }

  public abstract void setHeight(@Nullable Integer height);

  @Nullable
  public Integer getHeight() {
    return mHeight;
  }

  public abstract void setItemClickListener(@Nullable View.OnClickListener itemClickListener);

  @Nullable
  public View.OnClickListener getItemClickListener() {
    return mItemClickListener;
  }

  public abstract void setItemLongClickListener(
      @Nullable View.OnLongClickListener itemLongClickListener);

  @Nullable
  public View.OnLongClickListener getItemLongClickListener() {
    return mItemLongClickListener;
  }

  /**
   * Uses root for layout params; with attachToRoot false the caller adds the returned view itself.
   */
  @NonNull
  public static ItemMessageThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMessageThreadBinding>inflateInternal(inflater, R.layout.item_message_thread, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a container.
   */
  @NonNull
  public static ItemMessageThreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMessageThreadBinding>inflateInternal(inflater, R.layout.item_message_thread, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_message_thread and casts the result to this type.
   */
  public static ItemMessageThreadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageThreadBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemMessageThreadBinding)bind(component, view, R.layout.item_message_thread);
  }
}
