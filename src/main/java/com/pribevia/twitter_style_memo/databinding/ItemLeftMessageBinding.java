/*
 * Typed handle for the item_left_message layout, holding final references to its avatar,
 * timestamp, image and auto-linking text views. It also holds six bindable values: a message, a
 * media item, a width and height, and click and long-click listeners. Their setters are abstract,
 * so a subclass must implement them; each getter only returns what its setter last stored, null
 * before that. Instances come from the static inflate and bind factories, which target
 * R.layout.item_left_message and use the default binding component unless one is given.
 */
package com.pribevia.twitter_style_memo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.twitter_style_memo.R;
import com.pribevia.twitter_style_memo.domain.model.Media;
import com.pribevia.twitter_style_memo.domain.model.Message;
import com.pribevia.twitter_style_memo.util.custom.CircleImageView;

import io.github.armcha.autolink.AutoLinkTextView;

public abstract class ItemLeftMessageBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView createdAt;

  @NonNull
  public final ImageView image;

  /**
   * The only text view here that is not a platform class; its type comes from the autolink
   * library.
   */
  @NonNull
  public final AutoLinkTextView text;

  @Bindable
  protected Message mMessage;

  @Bindable
  protected Media mMedia;

  /**
   * Width and height are boxed Integers, so they can be null until a setter assigns them.
   */
  @Bindable
  protected Integer mWidth;

  @Bindable
  protected Integer mHeight;

  /**
   * Click and long click are separate bindable values, so each can be wired or cleared on its own.
   */
  @Bindable
  protected View.OnClickListener mItemClickListener;

  @Bindable
  protected View.OnLongClickListener mItemLongClickListener;

  /**
   * Stores only the four views; the six bindable values stay null until their setters fill them.
   */
  protected ItemLeftMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar, TextView createdAt, ImageView image, AutoLinkTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.createdAt = createdAt;
    this.image = image;
    this.text = text;
  }

  public abstract void setMessage(@Nullable Message message);

  @Nullable
  public Message getMessage() {
    return mMessage;
  }

  public abstract void setMedia(@Nullable Media media);

  @Nullable
  public Media getMedia() {
    return mMedia;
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

  @NonNull
  public static ItemLeftMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLeftMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLeftMessageBinding>inflateInternal(inflater, R.layout.item_left_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLeftMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLeftMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false, so the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ItemLeftMessageBinding>inflateInternal(inflater, R.layout.item_left_message, null, false, component);
  }

  @NonNull
  public static ItemLeftMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLeftMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for item_left_message to this type, so the view must come from that
    // layout.
    return (ItemLeftMessageBinding)bind(component, view, R.layout.item_left_message);
  }
}
