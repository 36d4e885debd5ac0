/*
 * Holds the state for one trend row in an Epoxy list and pushes it into the item_trend data
 * binding layout. Setters record the Trend, a click listener and four lifecycle callbacks, and
 * each calls onMutation first so that a change made after the model is added to a controller is
 * caught. On bind, setDataBindingVariables writes the trend and click listener into the binding,
 * or, given the previous model, only what differs. The pre- and post-bind hooks then check that
 * the model was not changed along the way. equals and hashCode use the trend's own equality but
 * only the presence of each listener, and that is what decides whether a row is rebound.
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
import com.pribevia.twitter_style_memo.domain.model.Trend;

public class ItemTrendBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ItemTrendBindingModelBuilder {
  /**
   * The matching lifecycle overrides below invoke these four callback fields. Apart from that,
   * they affect equality only by being null or not.
   */
  private OnModelBoundListener<ItemTrendBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ItemTrendBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ItemTrendBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ItemTrendBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Trend.equals compares this field both in equals and in the partial rebind, so it decides when
   * the row's data is rewritten.
   */
  private Trend trend;
  /**
   * This is stored as a plain View.OnClickListener whichever setter was used, and it is bound to
   * the layout variable as is.
   */
  private View.OnClickListener itemClickListener;

  @Override
  public void addTo(EpoxyController controller) {
    // The parent adds the model first. addWithDebugValidation then records its state so that later
    // checks can detect changes made after adding.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder, final int position) {
    // This runs before the binding is written, so a change made between adding and binding fails
    // here with the message given.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder,
      final int position) {
    // The bound listener runs before the check, so any change it makes to the model is also
    // caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, dataBindingHolder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ItemTrendBindingModel_ onBind(
      OnModelBoundListener<ItemTrendBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    // onMutation comes before the assignment, so a model already added to a controller is rejected
    // before its state changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
    super.unbind(dataBindingHolder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, dataBindingHolder);
    }
  }

  @Override
  public ItemTrendBindingModel_ onUnbind(
      OnModelUnboundListener<ItemTrendBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
    // The listener sees the new visibility state before the parent handles it, and
    // onVisibilityChanged keeps the same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, dataBindingHolder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
  }

  @Override
  public ItemTrendBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemTrendBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth,
      final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, dataBindingHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBindingHolder);
  }

  @Override
  public ItemTrendBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemTrendBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemTrendBindingModel_ trend(Trend trend) {
    onMutation();
    this.trend = trend;
    return this;
  }

  public Trend trend() {
    return trend;
  }

  @Override
  public ItemTrendBindingModel_ itemClickListener(
      OnModelClickListener<ItemTrendBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    // A null listener clears the click handler instead of being wrapped.
    if (listener == null) {
      itemClickListener = null;
    } else {
      // The wrapper adapts the model-aware listener to View.OnClickListener, so it can sit in the
      // same field and layout variable as a plain listener.
      itemClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public ItemTrendBindingModel_ itemClickListener(View.OnClickListener itemClickListener) {
    onMutation();
    this.itemClickListener = itemClickListener;
    return this;
  }

  public View.OnClickListener itemClickListener() {
    return itemClickListener;
  }

  @Override
  public ItemTrendBindingModel_ id(long id) {
    // Each id, layout, span and show override only narrows the return type to this class, so a
    // chain keeps the trend setters available.
    super.id(id);
    return this;
  }

  @Override
  public ItemTrendBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ItemTrendBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ItemTrendBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ItemTrendBindingModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public ItemTrendBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ItemTrendBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ItemTrendBindingModel_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ItemTrendBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ItemTrendBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ItemTrendBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // 29 and 15 are the data binding ids of the trend and itemClickListener variables
    if (!binding.setVariable(29, trend)) {
      // A false return from setVariable means the layout has no variable with that id. This is
      // treated as a setup error rather than ignored.
      throw new IllegalStateException("The attribute trend was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(15, itemClickListener)) {
      throw new IllegalStateException("The attribute itemClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // Without a previous model of this type there is nothing to compare, so every variable is
    // written.
    if (!(previousModel instanceof ItemTrendBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ItemTrendBindingModel_ that = (ItemTrendBindingModel_) previousModel;
    // This comparison is null-safe: null and null count as equal, null and a Trend count as
    // different, and otherwise Trend.equals decides.
    if (trend != null ? !trend.equals(that.trend) : that.trend != null) {
      binding.setVariable(29, trend);
    }
    // Only a switch between null and non-null counts as a change here, the same test equals uses,
    // so replacing one non-null listener with another writes nothing.
    if ((itemClickListener == null) != (that.itemClickListener == null)) {
      binding.setVariable(15, itemClickListener);
    }
  }

  @Override
  public ItemTrendBindingModel_ reset() {
    // This clears every field set through this class, then lets the parent clear its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    trend = null;
    itemClickListener = null;
    super.reset();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // This layout is used when none was set through layout(int).
    return R.layout.item_trend;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ItemTrendBindingModel_)) {
      return false;
    }
    // The parent check covers its own state, such as id and layout, before this class compares its
    // own fields.
    if (!super.equals(o)) {
      return false;
    }
    ItemTrendBindingModel_ that = (ItemTrendBindingModel_) o;
    // Listeners are compared only by whether they are set. Two models with different non-null
    // listeners of the same kind count as equal.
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
    if (trend != null ? !trend.equals(that.trend) : that.trend != null) {
      return false;
    }
    if ((itemClickListener == null) != (that.itemClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // This mirrors equals: each listener adds 1 or 0 and the trend adds its hashCode. Starting
    // from a parent hash h, with no lifecycle listeners, a null trend and only a click listener
    // set, the steps give 31^6·h + 1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (trend != null ? trend.hashCode() : 0);
    result = 31 * result + (itemClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the trend and the click listener are printed, followed by the parent's description.
    return "ItemTrendBindingModel_{"
        + "trend=" + trend
        + ", itemClickListener=" + itemClickListener
        + "}" + super.toString();
  }
}
