/*
 * Describes one user row for a list backed by the item_message_user data-binding layout, holding a
 * UserDto and a click listener that are pushed into the layout's binding variables when a view is
 * bound. Each setter calls onMutation before it writes its field and returns this, so calls chain
 * while the model is built, and addTo registers the model with a controller. The bind hooks check
 * that the model has not changed since it was added, run the optional bound listener, and either
 * set both variables or, when a previous model of this type is given, only those that differ.
 * equals and hashCode compare userDto by value but each listener only by whether it is set.
 */
package com.pribevia.twitter_style_memo;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.pribevia.twitter_style_memo.domain.dto.UserDto;

public class ItemMessageUserBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ItemMessageUserBindingModelBuilder {
  /**
   * Optional callbacks for bind, unbind and visibility events; each stays null until its matching
   * method sets it, is called with this model only when not null, and counts in equals and
   * hashCode only by whether it is set.
   */
  private OnModelBoundListener<ItemMessageUserBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ItemMessageUserBindingModel_, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ItemMessageUserBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ItemMessageUserBindingModel_, DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bound to the layout's userDto variable; null is allowed, and the value is compared with equals
   * both in equals and when a rebind decides whether to push it again.
   */
  private UserDto userDto;

  /**
   * Holds either a plain listener or a wrapped model-aware one, depending on which
   * itemClickListener overload was called last.
   */
  private View.OnClickListener itemClickListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registering with debug validation gives the checks in handlePreBind and handlePostBind a
    // state from the time of adding to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, final DataBindingHolder dataBindingHolder,
      final int position) {
    // Fails with this message if a setter changed the model after it was added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(DataBindingHolder dataBindingHolder, int position) {
    // The bound listener runs before the final check, so a listener that changes this model is
    // reported by the validation below.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, dataBindingHolder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ItemMessageUserBindingModel_ onBind(
      OnModelBoundListener<ItemMessageUserBindingModel_, DataBindingHolder> listener) {
    // As in every setter here, onMutation is called before the field is written, so the library
    // can reject a change to a model it already holds.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DataBindingHolder dataBindingHolder) {
    // Base unbinding runs first; the unbound listener is then told with the same holder.
    super.unbind(dataBindingHolder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, dataBindingHolder);
    }
  }

  @Override
  public ItemMessageUserBindingModel_ onUnbind(
      OnModelUnboundListener<ItemMessageUserBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingHolder dataBindingHolder) {
    // The listener hears the new visibility state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, dataBindingHolder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
  }

  @Override
  public ItemMessageUserBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemMessageUserBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingHolder dataBindingHolder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, dataBindingHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBindingHolder);
  }

  @Override
  public ItemMessageUserBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemMessageUserBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemMessageUserBindingModel_ userDto(UserDto userDto) {
    // A null value is stored as is; binding then sets the layout variable to null rather than
    // failing.
    onMutation();
    this.userDto = userDto;
    return this;
  }

  public UserDto userDto() {
    return userDto;
  }

  @Override
  public ItemMessageUserBindingModel_ itemClickListener(
      OnModelClickListener<ItemMessageUserBindingModel_, DataBindingHolder> listener) {
    onMutation();
    // A null listener clears the field instead of being wrapped; any other is wrapped so a click
    // is reported together with this model and its holder.
    if (listener == null) {
      this.itemClickListener = null;
    } else {
      this.itemClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public ItemMessageUserBindingModel_ itemClickListener(View.OnClickListener itemClickListener) {
    onMutation();
    // Stores the plain listener as given, replacing any wrapped listener set earlier.
    this.itemClickListener = itemClickListener;
    return this;
  }

  public View.OnClickListener itemClickListener() {
    return itemClickListener;
  }

  @Override
  public ItemMessageUserBindingModel_ id(long id) {
    // Each id overload only delegates to the base class and narrows the return type, so a chain
    // keeps this model's own setters available.
    super.id(id);
    return this;
  }

  @Override
  public ItemMessageUserBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ItemMessageUserBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ItemMessageUserBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ItemMessageUserBindingModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ItemMessageUserBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ItemMessageUserBindingModel_ layout(int arg0) {
    // Replaces the layout from getDefaultLayout; the new layout must still declare the userDto and
    // itemClickListener variables, or binding throws.
    super.layout(arg0);
    return this;
  }

  @Override
  public ItemMessageUserBindingModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public ItemMessageUserBindingModel_ show() {
    // show, show(boolean) and hide delegate to the base class and return this for chaining.
    super.show();
    return this;
  }

  @Override
  public ItemMessageUserBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ItemMessageUserBindingModel_ hide() {
    super.hide();
    return this;
  }

  // 32 and 15 are the data binding variable ids of userDto and itemClickListener
  @Override
  protected void setDataBindingVariables(ViewDataBinding viewDataBinding) {
    // setVariable returns false when the layout has no variable with that id, and that is turned
    // into an IllegalStateException so a model and layout that do not match fail on the first
    // bind.
    if (!viewDataBinding.setVariable(32, userDto)) {
      throw new IllegalStateException("The attribute userDto was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!viewDataBinding.setVariable(15, itemClickListener)) {
      throw new IllegalStateException("The attribute itemClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  protected void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
    // With no previous model of this type there is nothing to compare with, so both variables are
    // set in full.
    if (!(previousModel instanceof ItemMessageUserBindingModel_)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    ItemMessageUserBindingModel_ that = (ItemMessageUserBindingModel_) previousModel;
    // userDto is pushed only when it differs by equals, including a change between null and
    // non-null; an equal value leaves the binding as it is.
    if (userDto != null ? !userDto.equals(that.userDto) : that.userDto != null) {
      dataBinding.setVariable(32, this.userDto);
    }
    // The listener is compared only by whether it is set: going from null to a listener pushes it,
    // but replacing one non-null listener with another skips setVariable and the binding keeps the
    // earlier one.
    if ((itemClickListener == null) != (that.itemClickListener == null)) {
      dataBinding.setVariable(15, itemClickListener);
    }
  }

  @Override
  public ItemMessageUserBindingModel_ reset() {
    // All fields here are cleared before super.reset, so none of this model's values outlive the
    // reset and the instance can be filled again.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    userDto = null;
    itemClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ItemMessageUserBindingModel_)) {
      return false;
    }
    // The base class comparison runs first, so anything it compares ends the check before the
    // fields below are read.
    if (!super.equals(o)) {
      return false;
    }
    ItemMessageUserBindingModel_ that = (ItemMessageUserBindingModel_) o;
    // Listeners match when both are null or both are set, so two different non-null listeners
    // count as equal.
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
    if (userDto != null ? !userDto.equals(that.userDto) : that.userDto != null) {
      return false;
    }
    if ((itemClickListener == null) != (that.itemClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 31 and adds the next part; with base hash h, no event listeners, a
    // null userDto and a click listener set, the result is h·31⁶ + 1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (userDto != null ? userDto.hashCode() : 0);
    result = 31 * result + (itemClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only userDto and the click listener appear ahead of the base class text; the four event
    // listeners are left out.
    return "ItemMessageUserBindingModel_{" +
        "userDto=" + userDto +
        ", itemClickListener=" + itemClickListener +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used whenever layout(int) has not been called.
    return R.layout.item_message_user;
  }
}
