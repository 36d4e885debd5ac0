/*
 * Holds the views of the item_user layout together with the three values that drive them: a User,
 * a click listener and a long-click listener. Callers get an instance from inflate, which builds
 * the layout, or from bind, which wraps a view already inflated from item_user.
 * ItemUserBindingImpl implements the setters and pushes the values into the views. The view fields
 * are fixed at construction, and each getter returns whatever the matching setter last stored.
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

public abstract class ItemUserBinding extends ViewDataBinding {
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
   * Last value given to setUser, and it may be null. ItemUserBindingImpl then shows null texts,
   * hides icLock and icVerified, and makes icCheckmark invisible.
   */
  @Bindable
  protected User mUser;

  /**
   * ItemUserBindingImpl attaches this one listener to both avatar and itemUserContainer, so a tap
   * on either runs the same handler.
   */
  @Bindable
  protected View.OnClickListener mItemClickListener;

  /**
   * Only itemUserContainer receives this listener; the avatar does not.
   */
  @Bindable
  protected View.OnLongClickListener mItemLongClickListener;

  /**
   * The views arrive already resolved from the inflated layout. _localFieldCount is the number of
   * observable fields the subclass watches, and ItemUserBindingImpl passes 0.
   */
  protected ItemUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  public abstract void setItemLongClickListener(
      @Nullable View.OnLongClickListener itemLongClickListener);

  @Nullable
  public View.OnLongClickListener getItemLongClickListener() {
    return mItemLongClickListener;
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. attachToRoot has LayoutInflater's meaning: root
    // supplies layout params, and the view is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUserBinding>inflateInternal(inflater, R.layout.item_user, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root element's layout params are not resolved against any
    // container.
    return ViewDataBinding.<ItemUserBinding>inflateInternal(inflater, R.layout.item_user, null, false, component);
  }

  public static ItemUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_user layout. The layout id passed here tells the
    // binding library which binding class to build.
    return (ItemUserBinding)bind(component, view, R.layout.item_user);
  }
}
