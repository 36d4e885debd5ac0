/*
 * Holds typed references to the views of the activity_tweet_detail layout and to a
 * TweetDetailViewModel, and gives static ways to build that binding. Construction stores each view
 * in a final field. A subclass supplies setViewModel and applies the model to the views. The
 * inflate overloads inflate the layout through ViewDataBinding.inflateInternal, and bind attaches
 * to a view that is already inflated. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that do.
 */
package com.pribevia.twitter_style_memo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.twitter_style_memo.R;
import com.pribevia.twitter_style_memo.presentation.viewmodel.TweetDetailViewModel;

public abstract class ActivityTweetDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adViewContainer;

  @NonNull
  public final ImageView icArrowLeft;

  @NonNull
  public final ImageView icFilter;

  @NonNull
  public final LinearLayout replyLayout;

  @NonNull
  public final EditText replyText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout tweetDetailContainer;

  /**
   * Read back through getViewModel. Only the subclass's setViewModel writes it and marks the
   * binding for a rebind.
   */
  @Bindable
  protected TweetDetailViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields it must track. The view
   * arguments arrive already cast from the subclass's mapped view array.
   */
  protected ActivityTweetDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adViewContainer, ImageView icArrowLeft, ImageView icFilter,
      LinearLayout replyLayout, EditText replyText, Toolbar toolbar,
      FrameLayout tweetDetailContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewContainer = adViewContainer;
    this.icArrowLeft = icArrowLeft;
    this.icFilter = icFilter;
    this.replyLayout = replyLayout;
    this.replyText = replyText;
    this.toolbar = toolbar;
    this.tweetDetailContainer = tweetDetailContainer;
  }

  /**
   * A null model is accepted. It leaves the model-driven listeners unset on the next binding pass.
   */
  public abstract void setViewModel(@Nullable TweetDetailViewModel viewModel);

  @Nullable
  public TweetDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTweetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTweetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id, root and attach flag go through unchanged. With attachToRoot false, the
    // inflated view is not added to root.
    return ViewDataBinding.<ActivityTweetDetailBinding>inflateInternal(inflater, R.layout.activity_tweet_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTweetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTweetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false returns a detached view tree, which the caller must add to a
    // parent.
    return ViewDataBinding.<ActivityTweetDetailBinding>inflateInternal(inflater, R.layout.activity_tweet_detail, null, false, component);
  }

  @NonNull
  public static ActivityTweetDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTweetDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind resolving activity_tweet_detail to this class's
    // concrete subclass.
    return (ActivityTweetDetailBinding)bind(component, view, R.layout.activity_tweet_detail);
  }
}
