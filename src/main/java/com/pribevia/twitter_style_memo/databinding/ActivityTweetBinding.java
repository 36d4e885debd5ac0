/*
 * Typed holder for the activity_tweet layout. It exposes each referenced view as a final field,
 * four nested ItemSelectImageBinding children, and a bindable TweetViewModel. A concrete subclass
 * passes the mapped views to the constructor and implements setViewModel. The static inflate and
 * bind overloads all go through ViewDataBinding with R.layout.activity_tweet; the overloads
 * without a component argument use DataBindingUtil's default component.
 */
package com.pribevia.twitter_style_memo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.twitter_style_memo.R;
import com.pribevia.twitter_style_memo.presentation.viewmodel.TweetViewModel;
import com.pribevia.twitter_style_memo.util.custom.CircleImageView;
import com.pribevia.twitter_style_memo.util.custom.SeekArc;

public abstract class ActivityTweetBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView changeUser;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText commentCount;

  @NonNull
  public final EditText createdAt;

  /**
   * Typed as a plain View, so only generic View methods are available on it.
   */
  @NonNull
  public final View div;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final ImageView icGif;

  @NonNull
  public final ImageView icImage;

  @NonNull
  public final ImageView icLocation;

  @NonNull
  public final ImageView icQuestionnaire;

  /**
   * The four image containers are bindings of an included layout, not views, and each is
   * registered as a contained binding in the constructor.
   */
  @NonNull
  public final ItemSelectImageBinding imageContainer1;

  @NonNull
  public final ItemSelectImageBinding imageContainer2;

  @NonNull
  public final ItemSelectImageBinding imageContainer3;

  @NonNull
  public final ItemSelectImageBinding imageContainer4;

  @NonNull
  public final HorizontalScrollView imageScrollview;

  @NonNull
  public final EditText likesCount;

  @NonNull
  public final TextView location;

  @NonNull
  public final LinearLayout locationContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout quoteSourceTweetContainer;

  @NonNull
  public final EditText retweetCount;

  @NonNull
  public final SeekArc seekArc;

  @NonNull
  public final Button tweetBtn;

  @NonNull
  public final EditText tweetText;

  /**
   * Backing storage for the bindable viewModel property, written by the subclass's setViewModel;
   * it stays null until a model is set.
   */
  @Bindable
  protected TweetViewModel mViewModel;

  protected ActivityTweetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar, ImageView changeUser, ImageView close, EditText commentCount,
      EditText createdAt, View div, LinearLayout footer, ImageView icGif, ImageView icImage,
      ImageView icLocation, ImageView icQuestionnaire, ItemSelectImageBinding imageContainer1,
      ItemSelectImageBinding imageContainer2, ItemSelectImageBinding imageContainer3,
      ItemSelectImageBinding imageContainer4, HorizontalScrollView imageScrollview,
      EditText likesCount, TextView location, LinearLayout locationContainer, ProgressBar progressBar,
      LinearLayout quoteSourceTweetContainer, EditText retweetCount, SeekArc seekArc, Button tweetBtn,
      EditText tweetText) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.changeUser = changeUser;
    this.close = close;
    this.commentCount = commentCount;
    this.createdAt = createdAt;
    this.div = div;
    this.footer = footer;
    this.icGif = icGif;
    this.icImage = icImage;
    this.icLocation = icLocation;
    this.icQuestionnaire = icQuestionnaire;
    this.imageContainer1 = imageContainer1;
    // Registers the included layout's binding as a child of this binding, so it is managed
    // together with the parent. Each of the four containers gets the same call right after its
    // field is assigned.
    setContainedBinding(this.imageContainer1);
    this.imageContainer2 = imageContainer2;
    setContainedBinding(this.imageContainer2);
    this.imageContainer3 = imageContainer3;
    setContainedBinding(this.imageContainer3);
    this.imageContainer4 = imageContainer4;
    setContainedBinding(this.imageContainer4);
    this.imageScrollview = imageScrollview;
    this.likesCount = likesCount;
    this.location = location;
    this.locationContainer = locationContainer;
    this.progressBar = progressBar;
    this.quoteSourceTweetContainer = quoteSourceTweetContainer;
    this.retweetCount = retweetCount;
    this.seekArc = seekArc;
    this.tweetBtn = tweetBtn;
    this.tweetText = tweetText;
  }

  /**
   * Implementations store the model in mViewModel and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable TweetViewModel viewModel);

  @Nullable
  public TweetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTweetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Works like LayoutInflater: root supplies layout parameters, and attachToRoot decides whether
    // the new view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTweetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_tweet and returns the binding typed as ActivityTweetBinding.
    return ViewDataBinding.<ActivityTweetBinding>inflateInternal(inflater, R.layout.activity_tweet, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTweetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: root is null and attachToRoot is false, as the four-argument
    // overload below shows.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTweetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTweetBinding>inflateInternal(inflater, R.layout.activity_tweet, null, false, component);
  }

  public static ActivityTweetBinding bind(@NonNull View view) {
    // Wraps a view that has already been inflated from activity_tweet, instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTweetBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build, and the result is cast to this
    // type, so the view must be the root of an activity_tweet layout.
    return (ActivityTweetBinding)bind(component, view, R.layout.activity_tweet);
  }
}
