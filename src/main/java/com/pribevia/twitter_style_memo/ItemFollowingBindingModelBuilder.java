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
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.pribevia.twitter_style_memo.domain.model.User;

/**
 * A Epoxy view model representing the layout {@link R.layout#item_following}.
 * <p>
 * 
 */
public interface ItemFollowingBindingModelBuilder {

  /**
   * @param layoutRes The model layout id, must be the same as the view holder layout
   */
  ItemFollowingBindingModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * @param id The new id to use for the model.
   * @see EpoxyModel#id(long)
   */
  ItemFollowingBindingModelBuilder id(long id);

  /**
   * @param id The first id to use for the model. It should be unique across all models.
   * @param idFurtherDifferentiationBeyondString If multiple models with the same id are included in
   * the same EpoxyModelGroup, a suffix for the id can be added to ensure they remain unique.
   * @see EpoxyModel#id(long)
   */
  ItemFollowingBindingModelBuilder id(long id, long idFurtherDifferentiationBeyondString);

  /**
   * @param key The primary key to use for the model.
   * @see EpoxyModel#id(long)
   */
  ItemFollowingBindingModelBuilder id(@NonNull CharSequence key);

  /**
   * @param key The first key to use for the model.
   * @param keys Further keys that can be used to differentiate multiple models with the same id in
   * the same EpoxyModelGroup. This allows for faster bind time as string ids do not need to be
   * hashed every time a comparison is made.
   * @see EpoxyModel#id(long)
   */
  ItemFollowingBindingModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... keys);

  /**
   * @param key The primary key to use for the model.
   * @param value The second value to use for the key, typically an item primary key for list.
   * @see EpoxyModel#id(long)
   */
  ItemFollowingBindingModelBuilder id(@NonNull CharSequence key, long value);

  /**
   * @param ids Ids to use among various differentiators, typically item primary key.
   * @see EpoxyModel#id(long) Using ids for stability.
   */
  ItemFollowingBindingModelBuilder id(@Nullable Number... ids);

  /**
   * Set a listener that will be called when this model is bound to a view.<br>
   * Note: Do not create a new listener each time this method is called, as it is used for
   * diffing. If you need to dynamically change listeners, you can use a lambda expression. For
   * example: {@code (view) -> doSomething(someArg)}
   *
   * <p>You can also use {@link EpoxyAttribute} to bind listeners directly to your model instead of
   * building them through the builder.</p>
   */
  ItemFollowingBindingModelBuilder onBind(
      OnModelBoundListener<ItemFollowingBindingModel_, DataBindingHolder> onModelBoundListener);

  /**
   * Set a listener that will be called when this model is unbound from a view.<br>
   * Note: Do not create a new listener each time this method is called, as it is used for
   * diffing. If you need to dynamically change listeners, you can use a lambda expression. For
   * example: {@code (view) -> doSomething(someArg)}
   *
   * <p>You can also use {@link EpoxyAttribute} to bind listeners directly to your model instead of
   * building them through the builder.</p>
   */
  ItemFollowingBindingModelBuilder onUnbind(
      OnModelUnboundListener<ItemFollowingBindingModel_, DataBindingHolder> onModelUnboundListener);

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
  ItemFollowingBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemFollowingBindingModel_, DataBindingHolder> onModelVisibilityChangedListener);

  /**
   * Set a listener that will be called when the visibility of this model changes (the visibility of
   * the view, any view for the model, not just after being bound). With this variant you'll only
   * get event type changes (such as from VISIBLE to FULL_IMPRESSION_VISIBLE) and not percentage
   * changes (such as 49% visible to 51% visible)
   */
  ItemFollowingBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemFollowingBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener);

  /**
   * @param spanSizeCallback Override size for span
   */
  ItemFollowingBindingModelBuilder spanSizeOverride(
      @Nullable SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Sets the activeUser data variable. The model compares it with equals when diffing, so a
   * replacement User that equals the old one is not written to the view. Null is accepted, and
   * reset returns it to null.
   */
  ItemFollowingBindingModelBuilder activeUser(User activeUser);

  /**
   * Sets the user data variable, handled like activeUser: compared with equals and folded into
   * hashCode. A change to a User reaches the view only if it also changes that User's equals.
   */
  ItemFollowingBindingModelBuilder user(User user);

  /**
   * Model-aware click overload. A non-null listener is wrapped in WrappedEpoxyModelClickListener
   * before it is stored, and null clears the stored listener. It writes the same field as the
   * plain overload below, so whichever is called last wins.
   */
  ItemFollowingBindingModelBuilder itemClickListener(OnModelClickListener<ItemFollowingBindingModel_, DataBindingHolder> itemClickListener);

  /**
   * Plain click overload, stored unwrapped. Diffing looks only at whether the listener is null, so
   * replacing one non-null listener with another is not treated as a change and the view may keep
   * the older one. Pass the same listener on every build.
   */
  ItemFollowingBindingModelBuilder itemClickListener(View.OnClickListener itemClickListener);
}
