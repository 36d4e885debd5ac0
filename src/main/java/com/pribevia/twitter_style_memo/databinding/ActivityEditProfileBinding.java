/*
 * Exposes the views of the activity_edit_profile layout as typed final fields: a circular avatar
 * and a banner image, EditText fields each paired with a TextView label, three CheckBoxes with
 * labels, and toolbar controls. It also holds the bound EditProfileViewModel. Inflate and bind
 * overloads build an instance from the layout resource through ViewDataBinding. setViewModel is
 * abstract, so a concrete subclass decides how the model reaches the views. Every view field is
 * assigned once in the constructor, so the references stay fixed for the binding's lifetime.
 */
package com.pribevia.twitter_style_memo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.twitter_style_memo.R;
import com.pribevia.twitter_style_memo.presentation.viewmodel.EditProfileViewModel;
import com.pribevia.twitter_style_memo.util.custom.CircleImageView;

public abstract class ActivityEditProfileBinding extends ViewDataBinding {
  /**
   * A CircleImageView from the app's util.custom package rather than a platform ImageView.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final EditText birthday;

  @NonNull
  public final TextView birthdayLabel;

  @NonNull
  public final EditText description;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final EditText followCount;

  @NonNull
  public final TextView followCountLabel;

  @NonNull
  public final EditText followersCount;

  @NonNull
  public final TextView followersCountLabel;

  @NonNull
  public final ImageView icArrowLeft;

  @NonNull
  public final ImageView icCamera;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final EditText location;

  @NonNull
  public final TextView locationLabel;

  @NonNull
  public final CheckBox lockFlag;

  @NonNull
  public final TextView lockLabel;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final CheckBox officialFlag;

  @NonNull
  public final TextView officialLabel;

  @NonNull
  public final TextView save;

  @NonNull
  public final CheckBox switchFlag;

  @NonNull
  public final TextView switchLabel;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText userId;

  @NonNull
  public final TextView userIdLabel;

  @NonNull
  public final EditText website;

  @NonNull
  public final TextView websiteLabel;

  @Bindable
  protected EditProfileViewModel mViewModel;

  /**
   * Parameters follow the fields in alphabetical order. Many neighbours share a type (EditText
   * then TextView, CheckBox then TextView), so two swapped arguments of the same type would still
   * compile while binding the wrong view to a field.
   */
  protected ActivityEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar, ImageView banner, EditText birthday, TextView birthdayLabel,
      EditText description, TextView descriptionLabel, EditText followCount,
      TextView followCountLabel, EditText followersCount, TextView followersCountLabel,
      ImageView icArrowLeft, ImageView icCamera, ImageView icClose, EditText location,
      TextView locationLabel, CheckBox lockFlag, TextView lockLabel, EditText name,
      TextView nameLabel, CheckBox officialFlag, TextView officialLabel, TextView save,
      CheckBox switchFlag, TextView switchLabel, TextView title, Toolbar toolbar, EditText userId,
      TextView userIdLabel, EditText website, TextView websiteLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.banner = banner;
    this.birthday = birthday;
    this.birthdayLabel = birthdayLabel;
    this.description = description;
    this.descriptionLabel = descriptionLabel;
    this.followCount = followCount;
    this.followCountLabel = followCountLabel;
    this.followersCount = followersCount;
    this.followersCountLabel = followersCountLabel;
    this.icArrowLeft = icArrowLeft;
    this.icCamera = icCamera;
    this.icClose = icClose;
    this.location = location;
    this.locationLabel = locationLabel;
    this.lockFlag = lockFlag;
    this.lockLabel = lockLabel;
    this.name = name;
    this.nameLabel = nameLabel;
    this.officialFlag = officialFlag;
    this.officialLabel = officialLabel;
    this.save = save;
    this.switchFlag = switchFlag;
    this.switchLabel = switchLabel;
    this.title = title;
    this.toolbar = toolbar;
    this.userId = userId;
    this.userIdLabel = userIdLabel;
    this.website = website;
    this.websiteLabel = websiteLabel;
  }

  /**
   * Abstract here; the subclass decides which views react to the model and when they are
   * refreshed.
   */
  public abstract void setViewModel(@Nullable EditProfileViewModel viewModel);

  @Nullable
  public EditProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_edit_profile under root; attachToRoot decides whether the
    // inflated view is added to root.
    return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must insert getRoot() into a
    // hierarchy itself.
    return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, null, false, component);
  }

  public static ActivityEditProfileBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when the view was inflated from activity_edit_profile.
    return (ActivityEditProfileBinding)bind(component, view, R.layout.activity_edit_profile);
  }
}
