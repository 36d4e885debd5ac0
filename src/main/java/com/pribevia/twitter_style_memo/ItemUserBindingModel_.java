/*
 * Models one user row for an Epoxy list: it holds a User plus click and long-click listeners, and
 * writes them into the row layout's data-binding variables when the row is bound. The callback,
 * user and listener setters call onMutation() before changing a field. handlePreBind and
 * handlePostBind then check the model against its state when it was added, so edits made after
 * addTo are reported. On rebind, setDataBindingVariables with a previous model of this type writes
 * only the variables that differ; otherwise it writes all three. equals and hashCode compare the
 * user by value but the listeners and callbacks only by presence, the same test the partial rebind
 * uses.
 */
package com.pribevia.twitter_style_memo;

import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelLongClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.pribevia.twitter_style_memo.domain.model.User;

/**
 * Generated file. Do not modify! 
 */
public class ItemUserBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder>, ItemUserBindingModelBuilder {
  /**
   * Lifecycle and visibility callbacks stay null until set, and equals and hashCode only check
   * whether they are set.
   */
  private OnModelBoundListener<ItemUserBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ItemUserBindingModel_, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ItemUserBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ItemUserBindingModel_, DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * This is the row data, and the only field compared by value in equals, hashCode and the partial
   * rebind.
   */
  private User user;

  /**
   * Holds either a plain listener or a WrappedEpoxyModelClickListener around a model-aware one;
   * both setter overloads write here.
   */
  private OnClickListener itemClickListener;

  private OnLongClickListener itemLongClickListener;

  @Override
  public void addTo(EpoxyController controller) {
    // The base add happens first. addWithDebugValidation then records the model, so the later
    // validateStateHasNotChangedSinceAdded calls can detect edits made after adding.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder dataBindingHolder,
      final int position) {
    // Runs before the binding variables are written, catching changes made between add and bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingHolder dataBindingHolder, final int position) {
    // The bound callback runs before the check, so a callback that changes this model is reported
    // too.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, dataBindingHolder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ItemUserBindingModel_ onBind(
      OnModelBoundListener<ItemUserBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel) {
    // The callback, user and listener setters each call onMutation() before writing, letting the
    // base class react to a change on a model that was already added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void unbind(final DataBindingHolder dataBindingHolder) {
    // The base unbind runs first, so the unbound callback is invoked after the base class's unbind
    // work.
    super.unbind(dataBindingHolder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, dataBindingHolder);
    }
  }

  @Override
  public ItemUserBindingModel_ onUnbind(
      OnModelUnboundListener<ItemUserBindingModel_, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(final int visibilityState,
      final DataBindingHolder dataBindingHolder) {
    // The callback is told before the base class handles the new visibility state, and
    // onVisibilityChanged keeps the same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, dataBindingHolder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
  }

  @Override
  public ItemUserBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemUserBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight, final float percentVisibleWidth,
      final int visibleHeight, final int visibleWidth, final DataBindingHolder dataBindingHolder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, dataBindingHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBindingHolder);
  }

  @Override
  public ItemUserBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemUserBindingModel_, DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public ItemUserBindingModel_ user(User user) {
    onMutation();
    this.user = user;
    return this;
  }

  public User user() {
    return this.user ;
  }

  @Override
  public ItemUserBindingModel_ itemClickListener(
      OnModelClickListener<ItemUserBindingModel_, DataBindingHolder> listener) {
    onMutation();
    // Null clears the listener instead of wrapping it. A non-null model-aware listener is wrapped,
    // so the layout receives a View.OnClickListener.
    if (listener == null)  {
      this.itemClickListener = null;
    } else {
      this.itemClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public ItemUserBindingModel_ itemClickListener(OnClickListener itemClickListener) {
    onMutation();
    // Writes the same field as the wrapped overload, so whichever is called last wins.
    this.itemClickListener = itemClickListener;
    return this;
  }

  public OnClickListener itemClickListener() {
    return this.itemClickListener ;
  }

  @Override
  public ItemUserBindingModel_ itemLongClickListener(
      OnModelLongClickListener<ItemUserBindingModel_, DataBindingHolder> listener) {
    onMutation();
    if (listener == null)  {
      this.itemLongClickListener = null;
    } else {
      // The same wrapper class serves long clicks, turning the model-aware listener into a
      // View.OnLongClickListener.
      this.itemLongClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public ItemUserBindingModel_ itemLongClickListener(OnLongClickListener itemLongClickListener) {
    onMutation();
    this.itemLongClickListener = itemLongClickListener;
    return this;
  }

  public OnLongClickListener itemLongClickListener() {
    return this.itemLongClickListener ;
  }

  /**
   * The id, layout, span and show/hide overrides only forward to the base class and return this
   * with the concrete type. This lets a chain keep access to the user and listener setters.
   */
  @Override
  public ItemUserBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ItemUserBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ItemUserBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ItemUserBindingModel_ id(CharSequence s) {
    super.id(s);
    return this;
  }

  @Override
  public ItemUserBindingModel_ id(CharSequence s,
      CharSequence... others) {
    super.id(s, others);
    return this;
  }

  @Override
  public ItemUserBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ItemUserBindingModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ItemUserBindingModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ItemUserBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ItemUserBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ItemUserBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no variable for that id, and that is
    // turned into an IllegalStateException. The variables are set in the order user, click, long
    // click, so one missing variable leaves the later ones unset.
    if (!binding.setVariable(31, user)) {
      throw new IllegalStateException("The attribute user was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(15, itemClickListener)) {
      throw new IllegalStateException("The attribute itemClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(16, itemLongClickListener)) {
      throw new IllegalStateException("The attribute itemLongClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(final ViewDataBinding binding, final EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare against, so every variable is
    // written.
    if (!(previousModel instanceof ItemUserBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ItemUserBindingModel_ that = (ItemUserBindingModel_) previousModel;
    // The user is rewritten only when it differs by equals, with null handled on either side; an
    // equal user leaves the binding untouched.
    if (user != null ? !user.equals(that.user) : that.user != null) {
      binding.setVariable(31, user);
    }
    // Listeners are rewritten only when one side is null and the other is not. Going from listener
    // A to listener B, both non-null, writes nothing, which matches how equals treats listeners.
    if ((itemClickListener == null) != (that.itemClickListener == null)) {
      binding.setVariable(15, itemClickListener);
    }
    if ((itemLongClickListener == null) != (that.itemLongClickListener == null)) {
      binding.setVariable(16, itemLongClickListener);
    }
  }

  @Override
  public ItemUserBindingModel_ reset() {
    // Clears every field of this class before the base reset, returning the model to its unset
    // state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    user = null;
    itemClickListener = null;
    itemLongClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ItemUserBindingModel_)) return false;
    // super.equals covers the base model's own fields before this class's fields are checked.
    if (!super.equals(o)) return false;

    ItemUserBindingModel_ that = (ItemUserBindingModel_) o;
    // Callbacks and listeners count as equal when both are null or both are set, whatever the
    // instances. Only the user is compared with equals.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (user != null ? !user.equals(that.user) : that.user != null) {
      return false;
    }
    if ((itemClickListener == null) != (that.itemClickListener == null)) {
      return false;
    }
    if ((itemLongClickListener == null) != (that.itemLongClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each callback or listener adds 1 if set and 0 if not, and the user adds its
    // hashCode. For example, with base hash h, no callbacks, a user hashing to u and both
    // listeners set, the result is ((31^5·h + u)·31 + 1)·31 + 1, with int overflow wrapping.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (user != null ? user.hashCode() : 0);
    result = 31 * result + (itemClickListener != null ? 1 : 0);
    result = 31 * result + (itemLongClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the user and both listeners, then appends the base model's text; the lifecycle
    // callbacks are left out.
    return "ItemUserBindingModel_{"
        + "user=" + user
        + ", "
        + "itemClickListener=" + itemClickListener
        + ", "
        + "itemLongClickListener=" + itemLongClickListener
        + "}"
        + super.toString();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Layout used when layout(int) is not called.
    return R.layout.item_user;
  }
}
