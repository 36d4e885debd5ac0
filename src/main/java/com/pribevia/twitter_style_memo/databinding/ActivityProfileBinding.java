/*
 * Gives typed access to the views of the activity_profile layout and holds the ProfileViewModel
 * that its binding expressions read. The static inflate and bind factories reach ViewDataBinding
 * with the layout id R.layout.activity_profile, and those calls return the instance whose
 * constructor stores each view in a final field. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to their deprecated counterparts. A caller then
 * supplies data through setViewModel, and getViewModel returns what was stored in mViewModel.
 */
package com.pribevia.twitter_style_memo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pribevia.twitter_style_memo.R;
import com.pribevia.twitter_style_memo.presentation.viewmodel.ProfileViewModel;
import com.pribevia.twitter_style_memo.util.custom.CircleImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Abstract, so an instance comes only from a subclass that implements setViewModel. Every view
 * field is final and marked NonNull, so each one is fixed once, at construction, and points at a
 * view of the layout for the life of the binding.
 */
public abstract class ActivityProfileBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adViewContainer;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout arrowLeft;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final TextView birthday;

  @NonNull
  public final TextView calendar;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button editProfile;

  @NonNull
  public final TextView follow;

  @NonNull
  public final TextView followCount;

  @NonNull
  public final TextView follower;

  @NonNull
  public final TextView followers;

  @NonNull
  public final TextView followersCount;

  @NonNull
  public final Button following;

  @NonNull
  public final ImageView icArrowLeft;

  @NonNull
  public final ImageView icBirthday;

  @NonNull
  public final ImageView icCalendar;

  @NonNull
  public final ImageView icLink;

  @NonNull
  public final ImageView icLocation;

  @NonNull
  public final ImageView icLock;

  @NonNull
  public final ImageView icVerified;

  @NonNull
  public final TextView location;

  @NonNull
  public final LinearLayout lockMessageContainer;

  @NonNull
  public final LinearLayout markContainer;

  @NonNull
  public final TextView name;

  @NonNull
  public final TabLayout profileTablayout;

  @NonNull
  public final ViewPager2 profileViewpager;

  @NonNull
  public final Button toFollow;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView website;

  @Bindable
  protected ProfileViewModel mViewModel;

  protected ActivityProfileBinding(@NonNull final Object _bindingComponent, @NonNull final View _root,
      final int _localFieldCount, @NonNull final LinearLayout adViewContainer,
      @NonNull final AppBarLayout appBar, @NonNull final LinearLayout arrowLeft,
      @NonNull final CircleImageView avatar, @NonNull final ImageView banner,
      @NonNull final TextView birthday, @NonNull final TextView calendar,
      @NonNull final TextView description, @NonNull final Button editProfile,
      @NonNull final TextView follow, @NonNull final TextView followCount,
      @NonNull final TextView follower, @NonNull final TextView followers,
      @NonNull final TextView followersCount, @NonNull final Button following,
      @NonNull final ImageView icArrowLeft, @NonNull final ImageView icBirthday,
      @NonNull final ImageView icCalendar, @NonNull final ImageView icLink,
      @NonNull final ImageView icLocation, @NonNull final ImageView icLock,
      @NonNull final ImageView icVerified, @NonNull final TextView location,
      @NonNull final LinearLayout lockMessageContainer, @NonNull final LinearLayout markContainer,
      @NonNull final TextView name, @NonNull final TabLayout profileTablayout,
      @NonNull final ViewPager2 profileViewpager, @NonNull final Button toFollow,
      @NonNull final Toolbar toolbar, @NonNull final CollapsingToolbarLayout toolbarLayout,
      @NonNull final TextView userId, @NonNull final TextView website) {
    // The binding component, layout root and local field count go to ViewDataBinding first,
    // because Java requires the super call before any field assignment; the view fields are filled
    // only afterward.
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewContainer = adViewContainer;
    this.appBar = appBar;
    this.arrowLeft = arrowLeft;
    this.avatar = avatar;
    this.banner = banner;
    this.birthday = birthday;
    this.calendar = calendar;
    this.description = description;
    this.editProfile = editProfile;
    this.follow = follow;
    this.followCount = followCount;
    this.follower = follower;
    this.followers = followers;
    this.followersCount = followersCount;
    this.following = following;
    this.icArrowLeft = icArrowLeft;
    this.icBirthday = icBirthday;
    this.icCalendar = icCalendar;
    this.icLink = icLink;
    this.icLocation = icLocation;
    this.icLock = icLock;
    this.icVerified = icVerified;
    this.location = location;
    this.lockMessageContainer = lockMessageContainer;
    this.markContainer = markContainer;
    this.name = name;
    this.profileTablayout = profileTablayout;
    this.profileViewpager = profileViewpager;
    this.toFollow = toFollow;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.userId = userId;
    this.website = website;
  }

  /**
   * Accepts null, which leaves the binding with no model to read from.
   */
  public abstract void setViewModel(@Nullable final ProfileViewModel viewModel);

  /**
   * Returns the last model stored through setViewModel, or null if none has been set.
   */
  @Nullable
  public ProfileViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Convenience overload that adds the default binding component; with attachToRoot true the
   * inflated layout is added to root, otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // The layout id is fixed here, so these factories never inflate any layout other than
    // activity_profile.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment: the call goes to inflate(inflater, default
   * component), which in turn calls inflateInternal with root null and attachToRoot false.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Passing null and false means the returned binding's root is detached and must be added to a
    // parent or set as content by the caller.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, null, false, component);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull final View view) {
    // Binds an already inflated view instead of creating one, using the default component, as when
    // the activity's content view was set directly.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The superclass bind works on a ViewDataBinding, so the result is cast to this type; the
    // layout id tells it which binding the view is meant for.
    return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
  }
}
