/*
 * Holds typed references to the 18 views of the fragment_edit_message_dialog layout and to an
 * EditMessageDialogViewModel. Construction takes each view in a fixed order and stores it in a
 * final field. A subclass implements setViewModel to store the model and schedule a rebind, and
 * getViewModel reads the stored model back. The static inflate overloads inflate the layout
 * through ViewDataBinding.inflateInternal. The static bind overloads wrap a view that is already
 * inflated and cast the result. Overloads without a component argument fill it in with
 * DataBindingUtil.getDefaultComponent().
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.twitter_style_memo.R;
import com.pribevia.twitter_style_memo.presentation.viewmodel.EditMessageDialogViewModel;

public abstract class FragmentEditMessageDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button changeContributor;

  @NonNull
  public final ConstraintLayout changeContributorContainer;

  @NonNull
  public final LinearLayout close;

  @NonNull
  public final TextView contributor;

  /**
   * createdAt is an editable field rather than a label, so callers can read and change the date
   * text through it.
   */
  @NonNull
  public final EditText createdAt;

  @NonNull
  public final TextView createdAtLabel;

  @NonNull
  public final CheckBox createdAtShowFlag;

  /**
   * div is typed only as View, so no widget-specific methods are available on it.
   */
  @NonNull
  public final View div;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView icGif;

  @NonNull
  public final ImageView icImage;

  @NonNull
  public final ImageView icQuickShare;

  @NonNull
  public final ImageView icTrashcan;

  @NonNull
  public final ImageView selectedImage;

  @NonNull
  public final ConstraintLayout selectedImageContainer;

  @NonNull
  public final EditText text;

  @NonNull
  public final TextView title;

  /**
   * Only the subclass's setViewModel writes this field. Reading it through getViewModel can return
   * null until a model is set.
   */
  @Bindable
  protected EditMessageDialogViewModel mViewModel;

  /**
   * The parameter order must match the order in which the subclass casts its mapped views. If two
   * views of the same type are swapped, they are silently assigned to the wrong fields.
   */
  protected FragmentEditMessageDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button changeContributor,
      ConstraintLayout changeContributorContainer, LinearLayout close, TextView contributor,
      EditText createdAt, TextView createdAtLabel, CheckBox createdAtShowFlag, View div,
      LinearLayout footer, ImageView icClose, ImageView icGif, ImageView icImage,
      ImageView icQuickShare, ImageView icTrashcan, ImageView selectedImage,
      ConstraintLayout selectedImageContainer, EditText text, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeContributor = changeContributor;
    this.changeContributorContainer = changeContributorContainer;
    this.close = close;
    this.contributor = contributor;
    this.createdAt = createdAt;
    this.createdAtLabel = createdAtLabel;
    this.createdAtShowFlag = createdAtShowFlag;
    this.div = div;
    this.footer = footer;
    this.icClose = icClose;
    this.icGif = icGif;
    this.icImage = icImage;
    this.icQuickShare = icQuickShare;
    this.icTrashcan = icTrashcan;
    this.selectedImage = selectedImage;
    this.selectedImageContainer = selectedImageContainer;
    this.text = text;
    this.title = title;
  }

  /**
   * Accepts null. Implementations are expected to store the value and request a rebind, as the
   * abstract contract leaves binding to the subclass.
   */
  public abstract void setViewModel(@Nullable EditMessageDialogViewModel viewModel);

  @Nullable
  public EditMessageDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEditMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and the attach flag pass straight through. With attachToRoot false, the view is
    // inflated but not added to root.
    return ViewDataBinding.<FragmentEditMessageDialogBinding>inflateInternal(inflater, R.layout.fragment_edit_message_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach flag return a view tree with no parent, which the caller must
    // attach.
    return ViewDataBinding.<FragmentEditMessageDialogBinding>inflateInternal(inflater, R.layout.fragment_edit_message_dialog, null, false, component);
  }

  @NonNull
  public static FragmentEditMessageDialogBinding bind(@NonNull View view) {
    // Uses the default component and delegates to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditMessageDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view is the root of fragment_edit_message_dialog, because the
    // layout id selects which binding class is created.
    return (FragmentEditMessageDialogBinding)bind(component, view, R.layout.fragment_edit_message_dialog);
  }
}
