/*
 * Typed handle for the item_following row layout, exposing final references to its ten views and
 * three bindable values: the row's user, an active user whose id the subclass compares with the
 * row's, and a click listener. The setters are abstract; a subclass turns these values into text,
 * visibility and listeners. The getters only return what the setters stored. Instances come from
 * the static inflate and bind factories, which target R.layout.item_following and fall back to the
 * default binding component.
 */
package com.pribevia.twitter_style_memo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public abstract class ItemFollowingBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView description;

  /**
   * following and toFollow are shown alternately, according to the row user's follow flag, and
   * both get the item click listener.
   */
  @NonNull
  public final Button following;

  @NonNull
  public final ImageView icVerified;

  @NonNull
  public final ConstraintLayout itemUserContainer;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout stateLayout;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final Button toFollow;

  @NonNull
  public final TextView userId;

  /**
   * Compared by id with mUser; when it is null or its id is 0, no follow control is shown.
   */
  @Bindable
  protected User mActiveUser;

  @Bindable
  protected User mUser;

  /**
   * One listener is shared by the avatar and both follow buttons.
   */
  @Bindable
  protected View.OnClickListener mItemClickListener;

  protected ItemFollowingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar, TextView description, Button following, ImageView icVerified,
      ConstraintLayout itemUserContainer, TextView name, LinearLayout stateLayout,
      TextView stateText, Button toFollow, TextView userId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.description = description;
    this.following = following;
    this.icVerified = icVerified;
    this.itemUserContainer = itemUserContainer;
    this.name = name;
    this.stateLayout = stateLayout;
    this.stateText = stateText;
    this.toFollow = toFollow;
    this.userId = userId;
  }

  public abstract void setActiveUser(@Nullable User activeUser);

  @Nullable
  public User getActiveUser() {
    return mActiveUser;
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
  public static ItemFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFollowingBinding>inflateInternal(inflater, R.layout.item_following, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFollowingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false, so the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ItemFollowingBinding>inflateInternal(inflater, R.layout.item_following, null, false, component);
  }

  @NonNull
  public static ItemFollowingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFollowingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFollowingBinding)bind(component, view, R.layout.item_following);
  }
}
