package com.pribevia.twitter_style_memo;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelLongClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.pribevia.twitter_style_memo.domain.model.Media;
import com.pribevia.twitter_style_memo.domain.model.Message;

/**
 * A Epoxy view model representing the layout {@link R.layout#item_left_message}.
 * <p>
 * 
 */
public interface ItemLeftMessageBindingModelBuilder {

  /**
   * @param layoutRes The model layout id, must be the same as the view holder layout
   */
  ItemLeftMessageBindingModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * @param id The new id to use for the model.
   * @see EpoxyModel#id(long)
   */
  ItemLeftMessageBindingModelBuilder id(long id);

  /**
   * @param id The first id to use for the model. It should be unique across all models.
   * @param idFurtherDifferentiationBeyondString If multiple models with the same id are included in
   * the same EpoxyModelGroup, a suffix for the id can be added to ensure they remain unique.
   * @see EpoxyModel#id(long)
   */
  ItemLeftMessageBindingModelBuilder id(long id, long idFurtherDifferentiationBeyondString);

  /**
   * @param key The primary key to use for the model.
   * @see EpoxyModel#id(long)
   */
  ItemLeftMessageBindingModelBuilder id(@NonNull CharSequence key);

  /**
   * @param key The first key to use for the model.
   * @param keys Further keys that can be used to differentiate multiple models with the same id in
   * the same EpoxyModelGroup. This allows for faster bind time as string ids do not need to be
   * hashed every time a comparison is made.
   * @see EpoxyModel#id(long)
   */
  ItemLeftMessageBindingModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... keys);

  /**
   * @param key The primary key to use for the model.
   * @param value The second value to use for the key, typically an item primary key for list.
   * @see EpoxyModel#id(long)
   */
  ItemLeftMessageBindingModelBuilder id(@NonNull CharSequence key, long value);

  /**
   * @param ids Ids to use among various differentiators, typically item primary key.
   * @see EpoxyModel#id(long) Using ids for stability.
   */
  ItemLeftMessageBindingModelBuilder id(@Nullable Number... ids);

  /**
   * Set a listener that will be called when this model is bound to a view.<br>
   * Note: Do not create a new listener each time this method is called, as it is used for
   * diffing. If you need to dynamically change listeners, you can use a lambda expression. For
   * example: {@code (view) -> doSomething(someArg)}
   *
   * <p>You can also use {@link EpoxyAttribute} to bind listeners directly to your model instead of
   * building them through the builder.</p>
   */
  ItemLeftMessageBindingModelBuilder onBind(
      OnModelBoundListener<ItemLeftMessageBindingModel_, DataBindingHolder> onModelBoundListener);

  /**
   * Set a listener that will be called when this model is unbound from a view.<br>
   * Note: Do not create a new listener each time this method is called, as it is used for
   * diffing. If you need to dynamically change listeners, you can use a lambda expression. For
   * example: {@code (view) -> doSomething(someArg)}
   *
   * <p>You can also use {@link EpoxyAttribute} to bind listeners directly to your model instead of
   * building them through the builder.</p>
   */
  ItemLeftMessageBindingModelBuilder onUnbind(
      OnModelUnboundListener<ItemLeftMessageBindingModel_, DataBindingHolder> onModelUnboundListener);

  /**
   * Set a listener that will be called when the model is visibly added to the window or removed
   * from the window. This is different than attached and detached since views can remain attached
   * to the window while not being visible, notably when in a RecyclerView and scrolled so it's off
   * the screen. Note that this may get called if the model is not bound, which means a call to
   * {@link EpoxyViewHolder#getView()} will return null, since this triggers a change to the model's
   * visibility.
   *
   * Note that this callback is triggered based on detected changes to a view's visibility, but a
   * change to visibility can fire before or after layout is finished, so using height/width of the
   * view may be incorrect.
   *
   * Since the same model may or may not be recreated between visibility changes depending on how
   * your shouldSaveViewState is implemented it may not be safe to perform actions in the listener
   * on the model itself. Consider using the holder instead.
   *
   * Another thing to consider is that, as opposed to onViewAttached/detached, the recycler view
   * does not always fire an event to unbind the model so this visibility callback will be the last
   * thing you hear about the model before it's recycled. In that case you may need to unbind
   * anything related to the model at that time.
   */
  ItemLeftMessageBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemLeftMessageBindingModel_, DataBindingHolder> onModelVisibilityChangedListener);

  /**
   * Set a listener that will be called when the visibility of this model changes (the visibility of
   * the view, any view for the model, not just after being bound). With this variant you'll only
   * get event type changes (such as from VISIBLE to FULL_IMPRESSION_VISIBLE) and not percentage
   * changes (such as 49% visible to 51% visible)
   */
  ItemLeftMessageBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemLeftMessageBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener);

  /**
   * @param spanSizeCallback Override size for span
   */
  ItemLeftMessageBindingModelBuilder spanSizeOverride(
      @Nullable SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Height is a boxed Integer, so the setter accepts null as well as a number. Like every setter
   * here it returns the builder so calls can chain.
   */
  ItemLeftMessageBindingModelBuilder height(Integer height);

  /**
   * Width is also a boxed Integer and accepts null in the same way as height.
   */
  ItemLeftMessageBindingModelBuilder width(Integer width);

  /**
   * Sets the Message attribute for the item_left_message row.
   */
  ItemLeftMessageBindingModelBuilder message(Message message);

  /**
   * Sets the Media attribute. It is a separate setter from message, so each can be set on its own.
   */
  ItemLeftMessageBindingModelBuilder media(Media media);

  /**
   * Model-aware click overload. Its listener type gives the callback this model and its
   * DataBindingHolder, not only the clicked View.
   */
  ItemLeftMessageBindingModelBuilder itemClickListener(OnModelClickListener<ItemLeftMessageBindingModel_, DataBindingHolder> itemClickListener);

  /**
   * Plain View.OnClickListener overload. Pass the same listener on every build rather than a new
   * one each time, as the interface advises for onBind.
   */
  ItemLeftMessageBindingModelBuilder itemClickListener(View.OnClickListener itemClickListener);

  /**
   * Model-aware long-click overload. OnModelLongClickListener passes the model and holder to the
   * callback.
   */
  ItemLeftMessageBindingModelBuilder itemLongClickListener(OnModelLongClickListener<ItemLeftMessageBindingModel_, DataBindingHolder> itemLongClickListener);

  /**
   * Plain View.OnLongClickListener overload. Its onLongClick returns a boolean that tells Android
   * whether the long click was consumed.
   */
  ItemLeftMessageBindingModelBuilder itemLongClickListener(View.OnLongClickListener itemLongClickListener);
}
