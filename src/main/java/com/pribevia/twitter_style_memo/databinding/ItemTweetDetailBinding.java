/*
 * Typed access to the views and variables of the item_tweet_detail layout, holding a final
 * reference to each bound view plus the nested quote binding. The tweet, user, click listeners,
 * width, height, media flag and font color each have a protected @Bindable field and a getter, but
 * their setters are abstract, so a concrete subclass decides how a new value is stored and
 * rebound. The static inflate and bind factories pass R.layout.item_tweet_detail to
 * ViewDataBinding and cast the result, so callers get this type from an inflated or existing view.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.twitter_style_memo.R;
import com.pribevia.twitter_style_memo.domain.model.Tweet;
import com.pribevia.twitter_style_memo.domain.model.User;
import com.pribevia.twitter_style_memo.presentation.controller.OnTweetImageClickListener;
import com.pribevia.twitter_style_memo.presentation.controller.OnTweetLinkClickListener;
import com.pribevia.twitter_style_memo.util.custom.CircleImageView;

import io.github.armcha.autolink.AutoLinkTextView;

/**
 * Every view field is final and assigned once in the constructor, so the set of views is fixed
 * once the binding exists; callers may read them directly but cannot swap them.
 */
public abstract class ItemTweetDetailBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final LinearLayout countContainer;

  @NonNull
  public final TextView createdAt;

  @NonNull
  public final View div1;

  @NonNull
  public final View div2;

  @NonNull
  public final View div3;

  @NonNull
  public final ImageView icArrowDown;

  @NonNull
  public final ImageView icCommnet;

  @NonNull
  public final ImageView icHeart;

  @NonNull
  public final ImageView icLock;

  @NonNull
  public final ImageView icRetweet;

  @NonNull
  public final ImageView icShare;

  @NonNull
  public final ImageView icVerified;

  @NonNull
  public final TextView likes;

  @NonNull
  public final TextView likesCount;

  @NonNull
  public final LinearLayout markContainer;

  @NonNull
  public final TextView name;

  /**
   * A binding for the included quote layout rather than a plain view; its own variables are filled
   * from this binding's values during each binding pass.
   */
  @NonNull
  public final ItemQuoteSourceTweetBinding quoteSourceTweetContainer;

  @NonNull
  public final AutoLinkTextView replyTo;

  @NonNull
  public final TextView retweet;

  @NonNull
  public final TextView retweetCount;

  @NonNull
  public final AutoLinkTextView text;

  @NonNull
  public final TextView userId;

  /**
   * Backing fields for the bindable variables; they change only through the abstract setters,
   * which lets a subclass flag each change, while the getters return the stored value as is.
   */
  @Bindable
  protected Tweet mTweet;

  @Bindable
  protected User mUser;

  @Bindable
  protected View.OnClickListener mItemClickListener;

  @Bindable
  protected OnTweetLinkClickListener mLinkClickListener;

  @Bindable
  protected OnTweetImageClickListener mImageClickListener;

  @Bindable
  protected View.OnClickListener mQuoteItemClickListener;

  /**
   * Boxed and nullable; the subclass unboxes a null width or height to 0 before sizing the image
   * grid.
   */
  @Bindable
  protected Integer mWidth;

  @Bindable
  protected Integer mHeight;

  /**
   * A true value hides cardLayout; the subclass treats null as false, which leaves the card
   * visible.
   */
  @Bindable
  protected Boolean mIsTweetMedia;

  @Bindable
  protected String mFontColor;

  /**
   * Receives views that the subclass has already located in the inflated hierarchy;
   * _localFieldCount sizes the base class's table of observed fields.
   */
  protected ItemTweetDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar, CardView cardLayout, LinearLayout countContainer,
      TextView createdAt, View div1, View div2, View div3, ImageView icArrowDown,
      ImageView icCommnet, ImageView icHeart, ImageView icLock, ImageView icRetweet,
      ImageView icShare, ImageView icVerified, TextView likes, TextView likesCount,
      LinearLayout markContainer, TextView name, ItemQuoteSourceTweetBinding quoteSourceTweetContainer,
      AutoLinkTextView replyTo, TextView retweet, TextView retweetCount, AutoLinkTextView text,
      TextView userId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.cardLayout = cardLayout;
    this.countContainer = countContainer;
    this.createdAt = createdAt;
    this.div1 = div1;
    this.div2 = div2;
    this.div3 = div3;
    this.icArrowDown = icArrowDown;
    this.icCommnet = icCommnet;
    this.icHeart = icHeart;
    this.icLock = icLock;
    this.icRetweet = icRetweet;
    this.icShare = icShare;
    this.icVerified = icVerified;
    this.likes = likes;
    this.likesCount = likesCount;
    this.markContainer = markContainer;
    this.name = name;
    this.quoteSourceTweetContainer = quoteSourceTweetContainer;
    // Registers the included binding as contained in this one, so the two are bound as a unit
    // instead of independently.
    setContainedBinding(this.quoteSourceTweetContainer);
    this.replyTo = replyTo;
    this.retweet = retweet;
    this.retweetCount = retweetCount;
    this.text = text;
    this.userId = userId;
  }

  /**
   * Abstract so the concrete class can store the value and mark it dirty for the next binding
   * pass.
   */
  public abstract void setTweet(@Nullable Tweet tweet);

  @Nullable
  public Tweet getTweet() {
    return mTweet;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  public abstract void setHeight(@Nullable Integer height);

  public abstract void setIsTweetMedia(@Nullable Boolean isMedia);

  @Nullable
  public Boolean getIsTweetMedia() {
    return mIsTweetMedia;
  }

  @Nullable
  public Integer getHeight() {
    return mHeight;
  }

  public abstract void setFontColor(@Nullable String fontColor);

  @Nullable
  public String getFontColor() {
    return mFontColor;
  }

  public abstract void setWidth(@Nullable Integer width);

  public abstract void setQuoteItemClickListener(@Nullable View.OnClickListener listener);

  public abstract void setImageClickListener(@Nullable OnTweetImageClickListener listener);

  public abstract void setLinkClickListener(@Nullable OnTweetLinkClickListener listener);

  public abstract void setItemClickListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getItemClickListener() {
    return mItemClickListener;
  }

  @Nullable
  public OnTweetImageClickListener getImageClickListener() {
    return mImageClickListener;
  }

  @Nullable
  public OnTweetLinkClickListener getLinkClickListener() {
    return mLinkClickListener;
  }

  @Nullable
  public View.OnClickListener getQuoteItemClickListener() {
    return mQuoteItemClickListener;
  }

  @Nullable
  public Integer getWidth() {
    return mWidth;
  }

  /**
   * Uses the library's default binding component; root may be null when attachToRoot is false, as
   * with LayoutInflater.
   */
  @NonNull
  public static ItemTweetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.item_tweet_detail through the library and casts the binding it creates for
   * that layout id.
   */
  @Deprecated
  @NonNull
  public static ItemTweetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemTweetDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_tweet_detail, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root element's layout params are not resolved against any
   * container.
   */
  @NonNull
  public static ItemTweetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTweetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemTweetDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_tweet_detail, null, false, component);
  }

  /**
   * Expects a view already inflated from item_tweet_detail and returns the binding for it, using
   * the default component.
   */
  public static ItemTweetDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTweetDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTweetDetailBinding)bind(component, view, R.layout.item_tweet_detail);
  }
}
