/*
 * Declares the message screen's binding type, which holds final references to the views of
 * activity_message and eleven bindable variables. Those variables cover the view model, the
 * contributor, the user and message lists, the selected image, a creation date and several Boolean
 * flags. Each variable has a public getter over its protected field and an abstract setter, so the
 * concrete subclass decides how a new value reaches the views. The inflate and bind overloads
 * without a component fill in the default one and delegate to the deprecated ones, which resolve
 * against R.layout.activity_message.
 */
package com.pribevia.twitter_style_memo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.pribevia.twitter_style_memo.R;
import com.pribevia.twitter_style_memo.domain.model.Message;
import com.pribevia.twitter_style_memo.domain.model.User;
import com.pribevia.twitter_style_memo.presentation.viewmodel.MessageViewModel;
import com.pribevia.twitter_style_memo.util.file.MyImage;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Date;
import java.util.List;

public abstract class ActivityMessageBinding extends ViewDataBinding {
  /**
   * Every view field is public and final and is set once by the constructor from the inflated
   * layout, so callers reach views directly without lookups.
   */
  @NonNull
  public final LinearLayout adViewContainer;

  @NonNull
  public final Button changeContributor;

  @NonNull
  public final ConstraintLayout changeContributorContainer;

  @NonNull
  public final LinearLayout close;

  @NonNull
  public final TextView contributor;

  @NonNull
  public final EditText createdAt;

  @NonNull
  public final TextView createdAtLabel;

  @NonNull
  public final CheckBox createdAtShowFlag;

  @NonNull
  public final View div;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final ImageView icArrowLeft;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView icGif;

  @NonNull
  public final ImageView icImage;

  @NonNull
  public final ImageView icPlus;

  @NonNull
  public final ImageView icQuickShare;

  @NonNull
  public final ImageView icSettingsClose;

  @NonNull
  public final EpoxyRecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final ImageView selectedImage;

  @NonNull
  public final ConstraintLayout selectedImageContainer;

  @NonNull
  public final LinearLayout settingsClose;

  @NonNull
  public final FloatingActionButton showWindow;

  @NonNull
  public final EditText text;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * These protected fields are written by the subclass's setters and read back by the getters
   * below; each is null until its setter runs.
   */
  @Bindable
  protected MessageViewModel mViewModel;

  @Bindable
  protected User mContributor;

  @Bindable
  protected List<User> mUserList;

  /**
   * The flags are boxed Booleans, so each has three states: true, false, and null before any value
   * is set.
   */
  @Bindable
  protected Boolean mIsKeyboard;

  @Bindable
  protected Boolean mIsWindow;

  @Bindable
  protected List<Message> mMessageList;

  @Bindable
  protected MyImage mSelectedImage;

  /**
   * The getter returns the stored Date object itself, so changing it in place alters what the
   * binding holds without going through setCreatedAt.
   */
  @Bindable
  protected Date mCreatedAt;

  @Bindable
  protected Boolean mSeenFlag;

  @Bindable
  protected Boolean mCreatedAtFlag;

  @Bindable
  protected Boolean mIsLoading;

  /**
   * Takes the 26 resolved views in alphabetical order of their field names, so a subclass passing
   * its casted bindings out of that order would store a view in the wrong field. _localFieldCount
   * goes to the base class as the number of observed fields.
   */
  protected ActivityMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adViewContainer, Button changeContributor,
      ConstraintLayout changeContributorContainer, LinearLayout close, TextView contributor,
      EditText createdAt, TextView createdAtLabel, CheckBox createdAtShowFlag, View div,
      LinearLayout footer, ImageView icArrowLeft, ImageView icClose, ImageView icGif,
      ImageView icImage, ImageView icPlus, ImageView icQuickShare, ImageView icSettingsClose,
      EpoxyRecyclerView recyclerview, SwipeRefreshLayout refresh, ImageView selectedImage,
      ConstraintLayout selectedImageContainer, LinearLayout settingsClose,
      FloatingActionButton showWindow, EditText text, TextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewContainer = adViewContainer;
    this.changeContributor = changeContributor;
    this.changeContributorContainer = changeContributorContainer;
    this.close = close;
    this.contributor = contributor;
    this.createdAt = createdAt;
    this.createdAtLabel = createdAtLabel;
    this.createdAtShowFlag = createdAtShowFlag;
    this.div = div;
    this.footer = footer;
    this.icArrowLeft = icArrowLeft;
    this.icClose = icClose;
    this.icGif = icGif;
    this.icImage = icImage;
    this.icPlus = icPlus;
    this.icQuickShare = icQuickShare;
    this.icSettingsClose = icSettingsClose;
    this.recyclerview = recyclerview;
    this.refresh = refresh;
    this.selectedImage = selectedImage;
    this.selectedImageContainer = selectedImageContainer;
    this.settingsClose = settingsClose;
    this.showWindow = showWindow;
    this.text = text;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Abstract so the concrete binding decides how a new model is stored and propagated;
   * getViewModel returns null until one is set.
   */
  public abstract void setViewModel(@Nullable MessageViewModel viewModel);

  @Nullable
  public MessageViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setContributor(@Nullable User contributor);

  @Nullable
  public User getContributor() {
    return mContributor;
  }

  public abstract void setUserList(@Nullable List<User> userList);

  @Nullable
  public List<User> getUserList() {
    return mUserList;
  }

  /**
   * Null is accepted, so readers of getIsKeyboard must handle null as well as true and false; the
   * same holds for every Boolean flag here.
   */
  public abstract void setIsKeyboard(@Nullable Boolean isKeyboard);

  @Nullable
  public Boolean getIsKeyboard() {
    return mIsKeyboard;
  }

  public abstract void setIsWindow(@Nullable Boolean isWindow);

  @Nullable
  public Boolean getIsWindow() {
    return mIsWindow;
  }

  public abstract void setMessageList(@Nullable List<Message> messageList);

  @Nullable
  public List<Message> getMessageList() {
    return mMessageList;
  }

  /**
   * A null image is allowed, so getSelectedImage returns null both before any selection and after
   * one is cleared.
   */
  public abstract void setSelectedImage(@Nullable MyImage selectedImage);

  @Nullable
  public MyImage getSelectedImage() {
    return mSelectedImage;
  }

  public abstract void setCreatedAt(@Nullable Date createdAt);

  @Nullable
  public Date getCreatedAt() {
    return mCreatedAt;
  }

  public abstract void setSeenFlag(@Nullable Boolean seenFlag);

  @Nullable
  public Boolean getSeenFlag() {
    return mSeenFlag;
  }

  public abstract void setCreatedAtFlag(@Nullable Boolean createdAtFlag);

  @Nullable
  public Boolean getCreatedAtFlag() {
    return mCreatedAtFlag;
  }

  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and delegates; attachToRoot decides whether the new
    // root is added to root or only takes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_message and returns the binding created for that layout, cast to
    // this type.
    return ViewDataBinding.<ActivityMessageBinding>inflateInternal(inflater, R.layout.activity_message, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the root is returned detached and without parent
    // layout parameters.
    return ViewDataBinding.<ActivityMessageBinding>inflateInternal(inflater, R.layout.activity_message, null, false, component);
  }

  public static ActivityMessageBinding bind(@NonNull View view) {
    // Binds a view that already exists instead of inflating one, again with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view was inflated from activity_message.
    return (ActivityMessageBinding)bind(component, view, R.layout.activity_message);
  }
}
