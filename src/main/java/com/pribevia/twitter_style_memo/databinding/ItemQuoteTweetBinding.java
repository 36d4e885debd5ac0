/*
 * Declares the views and bindable variables of the quote tweet item layout and provides factories
 * that inflate or bind R.layout.item_quote_tweet. A subclass passes the located views to the
 * constructor, which stores each one in a final public field. The subclass also implements the
 * twelve abstract setters. The getters return the protected fields as they stand. The inflate and
 * bind overloads without a component fetch the default component from DataBindingUtil and then
 * call the overloads that take one.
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
import com.pribevia.twitter_style_memo.presentation.controller.OnTweetLinkClickListener;
import com.pribevia.twitter_style_memo.util.custom.CircleImageView;

import io.github.armcha.autolink.AutoLinkTextView;

public abstract class ItemQuoteTweetBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so callers can reach the views
   * directly after inflate or bind.
   */
  @NonNull
  public final CircleImageView avatar;
  @NonNull
  public final CardView cardLayout;
  @NonNull
  public final TextView commnetCount;
  @NonNull
  public final TextView createdAt;
  @NonNull
  public final View div;
  @NonNull
  public final ImageView icArrowDown;
  @NonNull
  public final ImageView icComment;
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
  public final ConstraintLayout itemTweetContainer;
  @NonNull
  public final TextView likesCount;
  @NonNull
  public final LinearLayout markContainer;
  @NonNull
  public final TextView name;
  @NonNull
  public final ConstraintLayout nameContainer;
  @NonNull
  public final LinearLayout quoteSourceTweetContainer;
  @NonNull
  public final AutoLinkTextView replyTo;
  @NonNull
  public final TextView retweetCount;
  @NonNull
  public final TextView shareCount;
  @NonNull
  public final View space;
  @NonNull
  public final LinearLayout stateLayout;
  @NonNull
  public final TextView stateText;
  @NonNull
  public final AutoLinkTextView text;
  @NonNull
  public final TextView userId;
  /**
   * The bindable variables are reference types, so each one is null until a setter stores a value,
   * and its getter returns null until then.
   */
  @Bindable
  protected String mFontColor;
  @Bindable
  protected Integer mHeight;
  @Bindable
  protected OnTweetImageClickListener mImageClickListener;
  /**
   * Boolean rather than boolean, so an unset flag is null, which is distinct from false.
   */
  @Bindable
  protected Boolean mIsQuoteSourceTweetMedia;
  @Bindable
  protected Boolean mIsReply;
  @Bindable
  protected Boolean mIsTweetMedia;
  @Bindable
  protected View.OnClickListener mItemClickListener;
  @Bindable
  protected OnTweetLinkClickListener mLinkClickListener;
  @Bindable
  protected View.OnClickListener mQuoteItemClickListener;
  @Bindable
  protected Tweet mTweet;
  @Bindable
  protected User mUser;
  @Bindable
  protected Integer mWidth;

  /**
   * The arguments follow the field order, and _localFieldCount goes to ViewDataBinding as the
   * number of observable fields the subclass watches.
   */
  protected ItemQuoteTweetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar, CardView cardLayout, TextView commnetCount, TextView createdAt,
      View div, ImageView icArrowDown, ImageView icComment, ImageView icHeart, ImageView icLock,
      ImageView icRetweet, ImageView icShare, ImageView icVerified,
      ConstraintLayout itemTweetContainer, TextView likesCount, LinearLayout markContainer,
      TextView name, ConstraintLayout nameContainer, LinearLayout quoteSourceTweetContainer,
      AutoLinkTextView replyTo, TextView retweetCount, TextView shareCount, View space,
      LinearLayout stateLayout, TextView stateText, AutoLinkTextView text, TextView userId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.cardLayout = cardLayout;
    this.commnetCount = commnetCount;
    this.createdAt = createdAt;
    this.div = div;
    this.icArrowDown = icArrowDown;
    this.icComment = icComment;
    this.icHeart = icHeart;
    this.icLock = icLock;
    this.icRetweet = icRetweet;
    this.icShare = icShare;
    this.icVerified = icVerified;
    this.itemTweetContainer = itemTweetContainer;
    this.likesCount = likesCount;
    this.markContainer = markContainer;
    this.name = name;
    this.nameContainer = nameContainer;
    this.quoteSourceTweetContainer = quoteSourceTweetContainer;
    this.replyTo = replyTo;
    this.retweetCount = retweetCount;
    this.shareCount = shareCount;
    this.space = space;
    this.stateLayout = stateLayout;
    this.stateText = stateText;
    this.text = text;
    this.userId = userId;
  }

  /**
   * The parent supplies layout parameters, and the root is added to it only when attachToRoot is
   * true.
   */
  @NonNull
  public static ItemQuoteTweetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuoteTweetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_quote_tweet through DataBindingUtil and returns the binding
    // created for that layout.
    return ViewDataBinding.<ItemQuoteTweetBinding>inflateInternal(inflater, R.layout.item_quote_tweet,
                root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static ItemQuoteTweetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuoteTweetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false here is what makes the result a detached root.
    return ViewDataBinding.<ItemQuoteTweetBinding>inflateInternal(inflater, R.layout.item_quote_tweet, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, and that view is expected to be the root of
   * item_quote_tweet.
   */
  public static ItemQuoteTweetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQuoteTweetBinding bind(@NonNull View view, @Nullable Object component) {
    // bind finds or creates the binding for this layout id, and the result is cast to this type.
    return (ItemQuoteTweetBinding)bind(component, view, R.layout.item_quote_tweet);
  }

  /**
   * The setters are abstract, so each subclass decides how a new value is stored and whether it
   * marks views for rebinding.
   */
  public abstract void setWidth(@Nullable Integer Width);

  public abstract void setFontColor(@Nullable String FontColor);

  public abstract void setIsTweetMedia(@Nullable Boolean IsTweetMedia);

  public abstract void setIsQuoteSourceTweetMedia(@Nullable Boolean isQuoteSourceTweetMedia);

  public abstract void setUser(@Nullable User User);

  public abstract void setTweet(@Nullable Tweet Tweet);

  public abstract void setIsReply(@Nullable Boolean IsReply);

  public abstract void setLinkClickListener(
      @Nullable OnTweetLinkClickListener linkClickListener);

  public abstract void setImageClickListener(
      @Nullable OnTweetImageClickListener imageClickListener);

  public abstract void setHeight(@Nullable Integer Height);

  public abstract void setItemClickListener(@Nullable View.OnClickListener itemClickListener);

  public abstract void setQuoteItemClickListener(
      @Nullable View.OnClickListener quoteItemClickListener);

  /**
   * Each getter returns the stored reference as is, with nothing copied or computed.
   */
  @Nullable
  public User getUser() {
    return mUser;
  }

  @Nullable
  public Tweet getTweet() {
    return mTweet;
  }

  @Nullable
  public Boolean getIsTweetMedia() {
    return mIsTweetMedia;
  }

  @Nullable
  public Boolean getIsQuoteSourceTweetMedia() {
    return mIsQuoteSourceTweetMedia;
  }

  @Nullable
  public View.OnClickListener getItemClickListener() {
    return mItemClickListener;
  }

  @Nullable
  public View.OnClickListener getQuoteItemClickListener() {
    return mQuoteItemClickListener;
  }

  @Nullable
  public OnTweetLinkClickListener getLinkClickListener() {
    return mLinkClickListener;
  }

  @Nullable
  public OnTweetImageClickListener getImageClickListener() {
    return mImageClickListener;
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
  public Boolean getIsReply() {
    return mIsReply;
  }
}
