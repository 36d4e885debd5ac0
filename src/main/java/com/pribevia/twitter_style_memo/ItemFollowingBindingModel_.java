/*
 * Epoxy list model that binds two User values and a click listener into a data-binding layout,
 * exposing them through the builder interface it implements. Fluent setters record each change
 * through onMutation and return this, so calls can be chained before the model is added to a
 * controller. On bind, the Epoxy base class calls setDataBindingVariables, using the two-argument
 * form when a previous model is available so that only changed values are pushed. Lifecycle and
 * visibility callbacks go to optional listeners. Equals, hashCode and the diff treat every
 * listener only by whether it is set, not by identity.
 */
package com.pribevia.twitter_style_memo;

import android.view.View.OnClickListener;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.pribevia.twitter_style_memo.domain.model.User;

/**
 * A Epoxy view model representing the layout {@link R.layout#item_following}.
 * <p>
 */
@SuppressWarnings({ "unchecked", "PMD.AvoidReassigningParameters", "PMD.ExcessiveMethodLength" })
public class ItemFollowingBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder>, ItemFollowingBindingModelBuilder {
  // Optional lifecycle and visibility callbacks. Null means not set, and each one is invoked only
  // when it is non-null.
  private OnModelBoundListener<ItemFollowingBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ItemFollowingBindingModel_, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ItemFollowingBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ItemFollowingBindingModel_, DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  // Bound into the layout and compared with equals in both the diff and equals, so User's own
  // equals decides whether a rebind pushes a new value.
  private User activeUser;

  private User user;

  // Holds either a plain listener or a wrapped model click listener. Only whether it is null takes
  // part in equality and diffing.
  private OnClickListener itemClickListener;

  // Adds the model to the controller through the base class first, then runs Epoxy's debug
  // validation hook for this model.
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  // Runs before binding and fails if the model's state differs from what it was when added,
  // reporting the given adapter position.
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder dataBindingHolder,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  // The bound listener fires after the base bind, then the same state check runs again, so a
  // listener or bind that mutates the model is caught.
  @Override
  public void handlePostBind(final DataBindingHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  // onMutation runs before the assignment, so a change made after the model has been added is
  // reported by the base class.
  @Override
  public ItemFollowingBindingModel_ onBind(
      OnModelBoundListener<ItemFollowingBindingModel_, DataBindingHolder> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  // Base unbind runs first, so the listener sees a holder that has already been unbound.
  @Override
  public void unbind(final DataBindingHolder dataBindingHolder) {
    super.unbind(dataBindingHolder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, dataBindingHolder);
    }
  }

  @Override
  public ItemFollowingBindingModel_ onUnbind(
      OnModelUnboundListener<ItemFollowingBindingModel_, DataBindingHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  // The user listener is told before the base class, which receives the same state afterwards.
  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingHolder dataBindingHolder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, dataBindingHolder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
  }

  @Override
  public ItemFollowingBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemFollowingBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  // Same order as the state callback: listener first, then the base class with the identical
  // percentages and pixel sizes.
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingHolder dataBindingHolder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, dataBindingHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBindingHolder);
  }

  @Override
  public ItemFollowingBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemFollowingBindingModel_, DataBindingHolder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public ItemFollowingBindingModel_ activeUser(User activeUser) {
    onMutation();
    this.activeUser = activeUser;
    return this;
  }

  public User activeUser() {
    return activeUser;
  }

  @Override
  public ItemFollowingBindingModel_ user(User user) {
    onMutation();
    this.user = user;
    return this;
  }

  public User user() {
    return user;
  }

  // A model click listener is wrapped so it can be stored as a plain View.OnClickListener in the
  // same field. Passing null clears the field instead of wrapping null.
  @Override
  public ItemFollowingBindingModel_ itemClickListener(
      OnModelClickListener<ItemFollowingBindingModel_, DataBindingHolder> itemClickListener) {
    onMutation();
    if (itemClickListener == null) {
      this.itemClickListener = null;
    } else {
      this.itemClickListener = new WrappedEpoxyModelClickListener<>(itemClickListener);
    }
    return this;
  }

  // Replaces whatever the other overload set, since both overloads share one field.
  @Override
  public ItemFollowingBindingModel_ itemClickListener(OnClickListener itemClickListener) {
    onMutation();
    this.itemClickListener = itemClickListener;
    return this;
  }

  public OnClickListener itemClickListener() {
    return itemClickListener;
  }

  // The id, layout, span and visibility overrides only narrow the return type to this class, so
  // chains keep access to the setters above.
  @Override
  public ItemFollowingBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ItemFollowingBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ItemFollowingBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ItemFollowingBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ItemFollowingBindingModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ItemFollowingBindingModel_ id(CharSequence key, long value) {
    super.id(key, value);
    return this;
  }

  @Override
  public ItemFollowingBindingModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ItemFollowingBindingModel_ spanSizeOverride(
      @Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ItemFollowingBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ItemFollowingBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ItemFollowingBindingModel_ hide() {
    super.hide();
    return this;
  }

  // Full bind: each setVariable returns false when the layout declares no variable with that id,
  // and the code turns that into an IllegalStateException naming the attribute. Values are pushed
  // in a fixed order, and the first missing one stops the rest.
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    if (!binding.setVariable(1, activeUser)) {
      throw new IllegalStateException("The attribute activeUser was defined in your data binding"
          + " model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name"
          + " was not found in the layout.");
    }
    if (!binding.setVariable(31, user)) {
      throw new IllegalStateException("The attribute user was defined in your data binding model"
          + " (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not"
          + " found in the layout.");
    }
    if (!binding.setVariable(15, itemClickListener)) {
      throw new IllegalStateException("The attribute itemClickListener was defined in your data"
          + " binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that"
          + " name was not found in the layout.");
    }
  }

  // Partial bind, used when a previous model is known. A previous model of any other type falls
  // back to the full bind.
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof ItemFollowingBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ItemFollowingBindingModel_ that = (ItemFollowingBindingModel_) previousModel;
    // Null-safe inequality: two nulls count as equal, one null as different, otherwise User.equals
    // decides. Example: a previous user of null and a new non-null user pushes the new value,
    // while two nulls push nothing.
    if ((activeUser != null ? !activeUser.equals(that.activeUser) : that.activeUser != null)) {
      binding.setVariable(1, activeUser);
    }
    if ((user != null ? !user.equals(that.user) : that.user != null)) {
      binding.setVariable(31, user);
    }
    // Only a change between set and unset is pushed. Replacing one non-null listener with another
    // leaves the value already in the binding.
    if ((itemClickListener == null) != (that.itemClickListener == null)) {
      binding.setVariable(15, itemClickListener);
    }
  }

  // Clears every field this class owns before the base reset, returning the model to its unset
  // state while keeping the instance.
  @Override
  public ItemFollowingBindingModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    activeUser = null;
    user = null;
    itemClickListener = null;
    super.reset();
    return this;
  }

  // Identity and type are checked before super.equals, so the cast below cannot fail. Users
  // compare by value and listeners only by presence.
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ItemFollowingBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ItemFollowingBindingModel_ that = (ItemFollowingBindingModel_) o;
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
    if ((activeUser != null ? !activeUser.equals(that.activeUser) : that.activeUser != null)) {
      return false;
    }
    if ((user != null ? !user.equals(that.user) : that.user != null)) {
      return false;
    }
    if ((itemClickListener == null) != (that.itemClickListener == null)) {
      return false;
    }
    return true;
  }

  // Mirrors equals: each listener adds 1 or 0 and each user adds its own hash, combined with the
  // usual multiply-by-31 step. Example: a base hash of 7 with every field null gives 7·31^7 in
  // wrapping int arithmetic, and setting only itemClickListener adds 1 to that.
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (activeUser != null ? activeUser.hashCode() : 0);
    result = 31 * result + (user != null ? user.hashCode() : 0);
    result = 31 * result + (itemClickListener == null ? 0 : 1);
    return result;
  }

  // Lists only the bound values, then appends the base class's text. Lifecycle listeners are left
  // out.
  @Override
  public String toString() {
    return "ItemFollowingBindingModel_{"
        + "activeUser="
        + activeUser
        + ", "
        + "user="
        + user
        + ", "
        + "itemClickListener="
        + itemClickListener
        + "}"
        + super.toString();
  }

  // Layout used when layout() was never called. Any replacement layout must declare the same data
  // variables, or the full bind throws.
  @Override
  protected int getDefaultLayout() {
    return R.layout.item_following;
  }
}
