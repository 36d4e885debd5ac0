/*
 * Exposes the views of the activity_add_message_member layout as typed final fields and holds the
 * AddMessageMemberViewModel bound to them. The static inflate and bind overloads build an instance
 * from a LayoutInflater or from an already inflated view through ViewDataBinding. The concrete
 * subclass implements setViewModel and copies view model state into the views. Callers inflate or
 * bind first and then set the view model; until then the views show no view model state.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.pribevia.twitter_style_memo.R;
import com.pribevia.twitter_style_memo.presentation.viewmodel.AddMessageMemberViewModel;

public abstract class ActivityAddMessageMemberBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adViewContainer;

  @NonNull
  public final ImageView icArrowLeft;

  @NonNull
  public final TextView next;

  @NonNull
  public final EpoxyRecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected AddMessageMemberViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the binding tracks; the Impl
   * subclass passes 1, for the isLoading LiveData. Each view field is assigned once here and never
   * reassigned.
   */
  protected ActivityAddMessageMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adViewContainer, ImageView icArrowLeft, TextView next,
      EpoxyRecyclerView recyclerview, SwipeRefreshLayout refresh, TextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewContainer = adViewContainer;
    this.icArrowLeft = icArrowLeft;
    this.next = next;
    this.recyclerview = recyclerview;
    this.refresh = refresh;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind rather than
   * updating the views immediately.
   */
  public abstract void setViewModel(@Nullable AddMessageMemberViewModel viewModel);

  @Nullable
  public AddMessageMemberViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAddMessageMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddMessageMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_add_message_member under root and returns its binding;
    // attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<ActivityAddMessageMemberBinding>inflateInternal(inflater, R.layout.activity_add_message_member, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddMessageMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddMessageMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() into a
    // hierarchy itself.
    return ViewDataBinding.<ActivityAddMessageMemberBinding>inflateInternal(inflater, R.layout.activity_add_message_member, null, false, component);
  }

  public static ActivityAddMessageMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddMessageMemberBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that is already inflated; the cast only holds when the view comes from
    // activity_add_message_member.
    return (ActivityAddMessageMemberBinding)bind(component, view, R.layout.activity_add_message_member);
  }
}
