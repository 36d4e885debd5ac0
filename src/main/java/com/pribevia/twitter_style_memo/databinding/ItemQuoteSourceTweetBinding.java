/*
 * Declares the typed handle for the item_quote_source_tweet layout. Its views are exposed as
 * public final fields, and the same tweet, user, width, height, font colour and two listener
 * variables are held as protected @Bindable fields. Unlike ItemQuoteSourceTweet2Binding, it
 * exposes the image GridLayout and a mainContainer and has no CardView. The setters are abstract,
 * so refreshing views is left to the subclass the factories return, and the getters only read back
 * stored values. inflate builds a new view tree from the layout, bind wraps an existing one, and
 * the short overloads supply DataBindingUtil.getDefaultComponent().
 */
package com.pribevia.twitter_style_memo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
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
import com.pribevia.twitter_style_memo.domain.model.Tweet;
import com.pribevia.twitter_style_memo.domain.model.User;
import com.pribevia.twitter_style_memo.presentation.controller.OnTweetImageClickListener;
import com.pribevia.twitter_style_memo.util.custom.CircleImageView;

import io.github.armcha.autolink.AutoLinkTextView;

/**
 * Abstract so that inflate and bind can return the concrete subclass tied to the layout while
 * callers use only this type.
 */
public abstract class ItemQuoteSourceTweetBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView createdAt;

  /**
   * The image grid is public here, so callers can reach it directly rather than only through
   * binding expressions.
   */
  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final View icArrowDown;

  @NonNull
  public final ImageView icLock;

  @NonNull
  public final ImageView icVerified;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final LinearLayout markContainer;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout nameContainer;

  @NonNull
  public final ConstraintLayout quoteSourceTweet;

  @NonNull
  public final AutoLinkTextView text;

  @NonNull
  public final TextView userId;

  /**
   * Each value stays null until its setter runs, and the getters below return it unchanged.
   */
  @Bindable
  protected String mFontColor;

  @Bindable
  protected Integer mHeight;

  @Bindable
  protected OnTweetImageClickListener mImageClickListener;

  @Bindable
  protected View.OnClickListener mItemClickListener;

  @Bindable
  protected Tweet mTweet;

  @Bindable
  protected User mUser;

  @Bindable
  protected Integer mWidth;

  /**
   * Only stores the view references that the subclass pulled from the inflated tree. The views are
   * not looked up again later, which is why the fields can be final.
   */
  protected ItemQuoteSourceTweetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar, TextView createdAt, GridLayout gridLayout, View icArrowDown,
      ImageView icLock, ImageView icVerified, ConstraintLayout mainContainer,
      LinearLayout markContainer, TextView name, ConstraintLayout nameContainer,
      ConstraintLayout quoteSourceTweet, AutoLinkTextView text, TextView userId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.createdAt = createdAt;
    this.gridLayout = gridLayout;
    this.icArrowDown = icArrowDown;
    this.icLock = icLock;
    this.icVerified = icVerified;
    this.mainContainer = mainContainer;
    this.markContainer = markContainer;
    this.name = name;
    this.nameContainer = nameContainer;
    this.quoteSourceTweet = quoteSourceTweet;
    this.text = text;
    this.userId = userId;
  }

  /**
   * Each setter is abstract, so which views a change refreshes, and when, is decided by the
   * subclass.
   */
  public abstract void setWidth(@Nullable Integer width);

  public abstract void setFontColor(@Nullable String fontColor);

  public abstract void setUser(@Nullable User user);

  public abstract void setTweet(@Nullable Tweet tweet);

  public abstract void setImageClickListener(@Nullable OnTweetImageClickListener imageClickListener);

  public abstract void setHeight(@Nullable Integer height);

  public abstract void setItemClickListener(@Nullable View.OnClickListener itemClickListener);

  @Nullable
  public Tweet getTweet() {
    return mTweet;
  }

  @Nullable
  public User getUser() {
    return mUser;
  }

  @Nullable
  public Integer getWidth() {
    return mWidth;
  }

  @Nullable
  public Integer getHeight() {
    return mHeight;
  }

  @Nullable
  public String getFontColor() {
    return mFontColor;
  }

  @Nullable
  public View.OnClickListener getItemClickListener() {
    return mItemClickListener;
  }

  @Nullable
  public OnTweetImageClickListener getImageClickListener() {
    return mImageClickListener;
  }

  /**
   * root supplies layout params even when attachToRoot is false; only with true is the new tree
   * added to root.
   */
  @NonNull
  public static ItemQuoteSourceTweetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemQuoteSourceTweetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_quote_source_tweet and returns its binding, and the
    // cast narrows that result to this type.
    return (ItemQuoteSourceTweetBinding)ViewDataBinding.<ItemQuoteSourceTweetBinding>inflateInternal(inflater, R.layout.item_quote_source_tweet, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQuoteSourceTweetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemQuoteSourceTweetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the tree is neither attached nor given a container's layout
    // params.
    return (ItemQuoteSourceTweetBinding)ViewDataBinding.<ItemQuoteSourceTweetBinding>inflateInternal(inflater, R.layout.item_quote_source_tweet, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_quote_source_tweet instead of creating a new tree.
   */
  @NonNull
  public static ItemQuoteSourceTweetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemQuoteSourceTweetBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for the view.
    return (ItemQuoteSourceTweetBinding)bind(component, view, R.layout.item_quote_source_tweet);
  }
}
