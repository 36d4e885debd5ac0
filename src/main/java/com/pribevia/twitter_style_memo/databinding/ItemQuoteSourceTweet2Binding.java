/*
 * Declares the typed handle for the item_quote_source_tweet2 layout. Public final fields expose
 * its views, protected @Bindable fields hold the tweet, user, width, height, font colour and two
 * listener variables, and abstract setters leave storing and view refresh to a subclass. The
 * static inflate methods build a new view tree through ViewDataBinding.inflateInternal, while bind
 * wraps a tree already inflated from the same layout. The short overloads only add
 * DataBindingUtil.getDefaultComponent(). Callers get an instance from one of these factories and
 * then call the setters; the getters just return whatever was last stored.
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
import androidx.cardview.widget.CardView;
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
 * Holds no binding logic itself: every setter is abstract, so what a change does to the views
 * depends on the concrete subclass the factories return.
 */
public abstract class ItemQuoteSourceTweet2Binding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final TextView createdAt;

  @NonNull
  public final View icArrowDown;

  @NonNull
  public final ImageView icLock;

  @NonNull
  public final ImageView icVerified;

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
   * These m-prefixed fields are protected so the subclass's setters can write them directly; each
   * stays null until its setter runs.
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
   * Only stores view references that the subclass resolved from the inflated tree;
   * _localFieldCount is passed on to ViewDataBinding as the number of observed local fields.
   */
  protected ItemQuoteSourceTweet2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar, CardView cardLayout, TextView createdAt, View icArrowDown,
      ImageView icLock, ImageView icVerified, LinearLayout markContainer, TextView name,
      ConstraintLayout nameContainer, ConstraintLayout quoteSourceTweet, AutoLinkTextView text,
      TextView userId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.cardLayout = cardLayout;
    this.createdAt = createdAt;
    this.icArrowDown = icArrowDown;
    this.icLock = icLock;
    this.icVerified = icVerified;
    this.markContainer = markContainer;
    this.name = name;
    this.nameContainer = nameContainer;
    this.quoteSourceTweet = quoteSourceTweet;
    this.text = text;
    this.userId = userId;
  }

  /**
   * The setters are abstract so each concrete binding decides which views a change refreshes and
   * when.
   */
  public abstract void setWidth(@Nullable Integer width);

  public abstract void setFontColor(@Nullable String fontColor);

  public abstract void setUser(@Nullable User user);

  public abstract void setTweet(@Nullable Tweet tweet);

  public abstract void setImageClickListener(@Nullable OnTweetImageClickListener imageClickListener);

  public abstract void setHeight(@Nullable Integer height);

  public abstract void setItemClickListener(@Nullable View.OnClickListener itemClickListener);

  /**
   * The getters return the raw stored value and trigger no binding, so a value just set is
   * readable here before the views have caught up.
   */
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
  public static ItemQuoteSourceTweet2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemQuoteSourceTweet2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_quote_source_tweet2 and returns its binding; the cast
    // narrows the generic result to this type.
    return (ItemQuoteSourceTweet2Binding)ViewDataBinding.<ItemQuoteSourceTweet2Binding>inflateInternal(inflater, R.layout.item_quote_source_tweet2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQuoteSourceTweet2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemQuoteSourceTweet2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the tree is neither attached nor given layout params from a
    // container.
    return (ItemQuoteSourceTweet2Binding)ViewDataBinding.<ItemQuoteSourceTweet2Binding>inflateInternal(inflater, R.layout.item_quote_source_tweet2, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_quote_source_tweet2 instead of inflating a new one.
   */
  @NonNull
  public static ItemQuoteSourceTweet2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemQuoteSourceTweet2Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to create for the given view.
    return (ItemQuoteSourceTweet2Binding)bind(component, view, R.layout.item_quote_source_tweet2);
  }
}
