/*
 * Declares the binding for the tweet list item layout: one non-null reference per bound view, plus
 * ten nullable variables whose values decide what those views show. Getters read the protected
 * fields directly, while setters are abstract so the concrete subclass can both store a value and
 * schedule a rebind. Every static inflate and bind factory resolves to R.layout.item_tweet through
 * ViewDataBinding, which returns the subclass instance for that layout. Callers obtain a binding
 * from a factory, set variables, and the views change on the next binding pass.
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
import com.pribevia.twitter_style_memo.domain.model.Media;
import com.pribevia.twitter_style_memo.domain.model.Tweet;
import com.pribevia.twitter_style_memo.domain.model.User;
import com.pribevia.twitter_style_memo.presentation.controller.OnTweetImageClickListener;
import com.pribevia.twitter_style_memo.presentation.controller.OnTweetLinkClickListener;
import com.pribevia.twitter_style_memo.util.custom.CircleImageView;

import io.github.armcha.autolink.AutoLinkTextView;

import java.util.List;

/**
 * Each view is handed in once at construction and held in a final field, so the set of views is
 * fixed for a binding instance; rebinding changes only their contents.
 */
public abstract class ItemTweetBinding extends ViewDataBinding {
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
   * These variables are the inputs to the binding pass; each stays null until its setter runs.
   */
  @Bindable
  protected Tweet mTweet;

  @Bindable
  protected User mUser;

  @Bindable
  protected List<Media> mMediaList;

  @Bindable
  protected View.OnClickListener mItemClickListener;

  @Bindable
  protected OnTweetLinkClickListener mLinkClickListener;

  @Bindable
  protected OnTweetImageClickListener mImageClickListener;

  /**
   * Width and height are passed together to the media grid adapter; the implementing class unboxes
   * a null value to 0 before using it.
   */
  @Bindable
  protected Integer mWidth;

  @Bindable
  protected Integer mHeight;

  @Bindable
  protected String mFontColor;

  @Bindable
  protected Boolean mIsReply;

  /**
   * Receives views already resolved from the inflated hierarchy and only stores them;
   * _bindingComponent, _root and _localFieldCount are passed to ViewDataBinding unchanged.
   */
  protected ItemTweetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar, CardView cardLayout, TextView commnetCount, TextView createdAt,
      View div, ImageView icArrowDown, ImageView icComment, ImageView icHeart, ImageView icLock,
      ImageView icRetweet, ImageView icShare, ImageView icVerified,
      ConstraintLayout itemTweetContainer, TextView likesCount, LinearLayout markContainer,
      TextView name, ConstraintLayout nameContainer, AutoLinkTextView replyTo,
      TextView retweetCount, TextView shareCount, View space, LinearLayout stateLayout,
      TextView stateText, AutoLinkTextView text, TextView userId) {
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
   * In the implementing class this marks the tweet dirty and requests a rebind, so views change on
   * a later pass, not inside this call.
   */
  public abstract void setTweet(@Nullable Tweet tweet);

  @Nullable
  public Tweet getTweet() {
    // Returns the stored field with no computation; because the implementing setter assigns the
    // field before requesting a rebind, a new value is readable here before the views show it.
    return mTweet;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  public abstract void setMediaList(@Nullable List<Media> mediaList);

  @Nullable
  public List<Media> getMediaList() {
    return mMediaList;
  }

  public abstract void setItemClickListener(@Nullable View.OnClickListener itemClickListener);

  @Nullable
  public View.OnClickListener getItemClickListener() {
    return mItemClickListener;
  }

  public abstract void setLinkClickListener(@Nullable OnTweetLinkClickListener linkClickListener);

  @Nullable
  public OnTweetLinkClickListener getLinkClickListener() {
    return mLinkClickListener;
  }

  public abstract void setImageClickListener(@Nullable OnTweetImageClickListener imageClickListener);

  @Nullable
  public OnTweetImageClickListener getImageClickListener() {
    return mImageClickListener;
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

  public abstract void setFontColor(@Nullable String fontColor);

  @Nullable
  public String getFontColor() {
    return mFontColor;
  }

  public abstract void setIsReply(@Nullable Boolean isReply);

  @Nullable
  public Boolean getIsReply() {
    return mIsReply;
  }

  /**
   * Overload that supplies the default binding component held by DataBindingUtil.
   */
  @NonNull
  public static ItemTweetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTweetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to the inflater as given, so root can supply layout parameters even
    // when the view is not attached to it.
    return ViewDataBinding.<ItemTweetBinding>inflateInternal(inflater, R.layout.item_tweet, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, using the default binding component.
   */
  @NonNull
  public static ItemTweetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTweetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is not added to any
    // container and gets no layout parameters from one.
    return ViewDataBinding.<ItemTweetBinding>inflateInternal(inflater, R.layout.item_tweet, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one; the view is expected to
   * come from item_tweet.
   */
  public static ItemTweetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTweetBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by the item_tweet layout id and the result is cast to this type.
    return (ItemTweetBinding)bind(component, view, R.layout.item_tweet);
  }
}
