/*
 * Binds a MyImage and a click listener onto the item_select_image views, deferring the work to a
 * later pass. Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then reads and clears the bits and updates only the views whose inputs changed.
 * The delete container receives the listener, and ViewBindingAdapter.setMyImage fills the image
 * view. The constructor maps the views from the root and marks the binding dirty, so the first
 * pass applies both variables.
 */
package com.pribevia.twitter_style_memo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribevia.twitter_style_memo.R;

public class ItemSelectImageBindingImpl extends ItemSelectImageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only the close icon is looked up by id, into slot 3 of the bindings array; mapBindings fills
    // the other slots without an id lookup.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ic_close, 3);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemSelectImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the size of the bindings array: slot 0 is the root layout, 1 the image, 2 the delete
    // container and 3 the close icon.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemSelectImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable fields are tracked, which matches onFieldChange
    // always returning false; the cast slots must line up with the superclass constructor
    // parameters.
    super(bindingComponent, root, 0
    , (android.widget.LinearLayout) bindings[2]
    , (android.widget.ImageView) bindings[3]
    , (android.widget.ImageView) bindings[1]
    );
    this.delete.setTag(null);
    this.image.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so the views get their first values on the next pass even if no
    // setter is ever called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is a bit no variable uses, but 0x4 & 0x6 and 0x4 & 0x5 are both nonzero, so the next
        // executeBindings refreshes both the listener and the image.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Dispatches on the variable id, using the same ids the setters pass to notifyPropertyChanged;
    // an unknown id returns false and changes nothing.
    if (23 == variableId) {
      // The cast throws ClassCastException if the id matches but the object is of another type.
      setMyImage((com.pribevia.twitter_style_memo.util.file.MyImage) variable);
    }
    else if (15 == variableId) {
      setItemClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setMyImage(@Nullable com.pribevia.twitter_style_memo.util.file.MyImage MyImage) {
    this.mMyImage = MyImage;
    synchronized(this) {
        // The bit is set under the lock, so it cannot be lost to executeBindings clearing the
        // flags at the same time.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }
  @Override
  public void setItemClickListener(@Nullable android.view.View.OnClickListener itemClickListener) {
    this.mItemClickListener = itemClickListener;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the flags in one locked step means a setter that runs during this
      // pass sets fresh bits for the next pass instead of having them wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.pribevia.twitter_style_memo.util.file.MyImage myImage = mMyImage;
    android.view.View.OnClickListener itemClickListener = mItemClickListener;

    // Example: after only setItemClickListener the flags are 0x2; 0x2 & 0x6 = 0x2 applies the
    // listener, while 0x2 & 0x5 = 0 leaves the image untouched.
    if ((dirtyFlags & 0x6L) != 0) {
        this.delete.setOnClickListener(itemClickListener);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        // Reached on the myImage bit (0x1) or the full-invalidate bit (0x4); a null myImage is
        // passed through to the adapter as is.
        com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.setMyImage(this.image, myImage);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): myImage
      flag 1 (0x2L): itemClickListener
      flag 2 (0x4L): null
    flag mapping end*/
}
