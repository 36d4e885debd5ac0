/*
 * Declares the typed holder for the item_right_message layout. It exposes four view references: a
 * timestamp text, a checkmark image, a content image and an auto-linking text view. It also
 * carries seven bindable variables, which a concrete subclass must store through the abstract
 * setters. Callers get an instance from the static inflate or bind factories, which pass the
 * item_right_message layout id to ViewDataBinding. The getters only read back the protected fields
 * that the subclass assigns.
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

import io.github.armcha.autolink.AutoLinkTextView;

public abstract class ItemRightMessageBinding extends ViewDataBinding {

  @NonNull
  public final TextView createdAt;

  @NonNull
  public final ImageView icCheckmark;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AutoLinkTextView text;

  /**
   * The subclass setters assign these protected fields directly, and each getter returns its field
   * unchanged, so a getter reflects whatever the subclass last stored.
   */
  @Bindable
  protected Message mMessage;

  @Bindable
  protected Media mMedia;

  /**
   * Width and height are boxed Integer, so null is a legal value distinct from zero.
   */
  @Bindable
  protected Integer mWidth;

  @Bindable
  protected Integer mHeight;

  @Bindable
  protected View.OnClickListener mItemClickListener;

  @Bindable
  protected View.OnLongClickListener mItemLongClickListener;

  /**
   * Position is a primitive int, so it starts at 0 and has no null state, unlike the other
   * bindable variables.
   */
  @Bindable
  protected int mPosition;

  /**
   * The four view references are final and fixed here for the life of the binding, and
   * _localFieldCount is handed straight to ViewDataBinding.
   */
  protected ItemRightMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView createdAt, ImageView icCheckmark, ImageView image, AutoLinkTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createdAt = createdAt;
    this.icCheckmark = icCheckmark;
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

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  /**
   * This overload supplies DataBindingUtil.getDefaultComponent() and defers to the overload that
   * takes a component, so both end in the same inflateInternal call.
   */
  @NonNull
  public static ItemRightMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRightMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters and the caller adds the view itself.
    return ViewDataBinding.<ItemRightMessageBinding>inflateInternal(inflater, R.layout.item_right_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRightMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRightMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the new view detached and without parent layout
    // parameters.
    return ViewDataBinding.<ItemRightMessageBinding>inflateInternal(inflater, R.layout.item_right_message, null, false, component);
  }

  @NonNull
  public static ItemRightMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRightMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an already inflated view; the cast holds only if that view came from
    // item_right_message.
    return (ItemRightMessageBinding)bind(component, view, R.layout.item_right_message);
  }
}
