/*
 * Binds one user record onto a selectable user row and keeps the row current as the record or the
 * click listener changes. Each setter stores its value, sets its bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes a snapshot of the bits, clears them and writes only the
 * views that depend on the changed bits. The constructor must map the views first, and the first
 * bind runs from invalidateAll. mDirtyFlags is the only state that setters and the bind pass
 * share, and every access to it is under this object's lock.
 */
package com.pribevia.twitter_style_memo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribevia.twitter_style_memo.R;

/**
 * Binds one UserDto onto a selectable user row. The bits are 0x1 userDto, 0x2 the click listener
 * and 0x4 everything. The checkmark shows while userDto.checkFlag is set.
 */
public class ItemMessageUserBindingImpl extends ItemMessageUserBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The layout has no included layouts, so mapBindings receives null here.
    sIncludes = null;
    // The root (itemUserContainer) takes slot 0 by its layout tag; every other view is found by
    // id.
    sViewsWithIds = new SparseIntArray();
    // These slot numbers must match the bindings[] indices that the private constructor casts: 9
    // slots in total, with slot 0 for the root and slots 1 to 8 for the ids below.
    sViewsWithIds.put(R.id.avatar, 1);
    sViewsWithIds.put(R.id.description, 2);
    sViewsWithIds.put(R.id.ic_checkmark, 3);
    sViewsWithIds.put(R.id.ic_lock, 4);
    sViewsWithIds.put(R.id.ic_verified, 5);
    sViewsWithIds.put(R.id.mark_container, 6);
    sViewsWithIds.put(R.id.name, 7);
    sViewsWithIds.put(R.id.user_id, 8);
  }

  public ItemMessageUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and fills a 9-element array, which the private
    // constructor then splits into typed fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ItemMessageUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the count of observable fields this binding watches, so there is nothing to listen
    // to and onFieldChange can always return false.
    super(bindingComponent, root, 0
        , (com.pribevia.twitter_style_memo.util.custom.CircleImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        );
    // Clears the layout tag that mapBindings used to find the root, then setRootTag stores this
    // binding on the root view.
    this.itemUserContainer.setTag(null);
    setRootTag(root);
    // Replaces the all-ones starting mask with just the full-refresh bit 0x4 and schedules the
    // first bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting the mask, rather than OR-ing into it, drops individual bits, because 0x4 already
        // makes every group in executeBindings run.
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
    if (32 == variableId) {
      setUserDto((com.pribevia.twitter_style_memo.domain.dto.UserDto) variable);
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
  public void setUserDto(@Nullable com.pribevia.twitter_style_memo.domain.dto.UserDto UserDto) {
    // The field is written before the bit is raised, so a bind that the bit triggers always reads
    // the new value. The id passed to notifyPropertyChanged is the same one that setVariable
    // accepts.
    this.mUserDto = UserDto;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }
  @Override
  public void setItemClickListener(@Nullable android.view.View.OnClickListener ItemClickListener) {
    this.mItemClickListener = ItemClickListener;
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
    // The mask is copied and zeroed in one locked step. A setter that runs while this pass is
    // writing views sets a fresh bit for the next pass, so the change is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.pribevia.twitter_style_memo.domain.dto.UserDto userDto = mUserDto;
    android.view.View.OnClickListener itemClickListener = mItemClickListener;
    java.lang.String userDtoAvatar = null;
    java.lang.String userDtoName = null;
    java.lang.String userDtoUserId = null;
    java.lang.String userDtoDescription = null;
    boolean userDtoCheckFlag = false;
    boolean userDtoLockFlag = false;
    boolean userDtoOfficialFlag = false;
    boolean userDtoDescriptionIsEmpty = false;
    int userDtoCheckFlagViewVISIBLEViewINVISIBLE = 0;
    int userDtoLockFlagViewVISIBLEViewGONE = 0;
    int userDtoOfficialFlagViewVISIBLEViewGONE = 0;
    int userDtoDescriptionIsEmptyViewGONEViewVISIBLE = 0;

    // 0x5 means the userDto bit 0x1 or the full-refresh bit 0x4.
    if ((dirtyFlags & 0x5L) != 0) {



        // With a null userDto every string stays null and every flag stays false. Example: the
        // checkmark becomes INVISIBLE and keeps its space, lock and verified become GONE, and
        // description becomes GONE because TextUtils.isEmpty(null) is true.
        if (userDto != null) {
          // read userDto.avatar
          userDtoAvatar = userDto.getAvatar();
          // read userDto.name
          userDtoName = userDto.getName();
          // read userDto.userId
          userDtoUserId = userDto.getUserId();
          // read userDto.description
          userDtoDescription = userDto.getDescription();
          // read userDto.checkFlag
          userDtoCheckFlag = userDto.getCheckFlag();
          // read userDto.lockFlag
          userDtoLockFlag = userDto.getLockFlag();
          // read userDto.officialFlag
          userDtoOfficialFlag = userDto.getOfficialFlag();
        }
      if((dirtyFlags & 0x5L) != 0) {
        if(userDtoCheckFlag) {
                dirtyFlags |= 0x10L;
        }
        else {
                dirtyFlags |= 0x8L;
        }
      }
      if((dirtyFlags & 0x5L) != 0) {
        if(userDtoLockFlag) {
                dirtyFlags |= 0x40L;
        }
        else {
                dirtyFlags |= 0x20L;
        }
      }
      if((dirtyFlags & 0x5L) != 0) {
        if(userDtoOfficialFlag) {
                dirtyFlags |= 0x100L;
        }
        else {
                dirtyFlags |= 0x80L;
        }
      }


        // read userDto.checkFlag ? View.VISIBLE : View.INVISIBLE
        userDtoCheckFlagViewVISIBLEViewINVISIBLE = ((userDtoCheckFlag) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        // read userDto.lockFlag ? View.VISIBLE : View.GONE
        userDtoLockFlagViewVISIBLEViewGONE = ((userDtoLockFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read userDto.officialFlag ? View.VISIBLE : View.GONE
        userDtoOfficialFlagViewVISIBLEViewGONE = ((userDtoOfficialFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read TextUtils.isEmpty(userDto.description)
        userDtoDescriptionIsEmpty = android.text.TextUtils.isEmpty(userDtoDescription);
      if((dirtyFlags & 0x5L) != 0) {
        if(userDtoDescriptionIsEmpty) {
                dirtyFlags |= 0x400L;
        }
        else {
                dirtyFlags |= 0x200L;
        }
      }


        // read TextUtils.isEmpty(userDto.description) ? View.GONE : View.VISIBLE
        userDtoDescriptionIsEmptyViewGONEViewVISIBLE = ((userDtoDescriptionIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // 0x6 is the click bit or full refresh; the same listener goes to both the avatar and the
    // container, which the listener tells apart by id.
    if ((dirtyFlags & 0x6L) != 0) {

      // A null listener is passed through unchanged to both views.
      this.avatar.setOnClickListener(itemClickListener);
      this.itemUserContainer.setOnClickListener(itemClickListener);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      // Example: checkFlag true, lockFlag false, officialFlag true and description "" give
      // checkmark VISIBLE, lock GONE, verified VISIBLE and description GONE, and the empty text is
      // still set on it.
      com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.avatarImageUrl(this.avatar, userDtoAvatar);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, userDtoDescription);
      this.description.setVisibility(userDtoDescriptionIsEmptyViewGONEViewVISIBLE);
      this.icCheckmark.setVisibility(userDtoCheckFlagViewVISIBLEViewINVISIBLE);
      this.icLock.setVisibility(userDtoLockFlagViewVISIBLEViewGONE);
      this.icVerified.setVisibility(userDtoOfficialFlagViewVISIBLEViewGONE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, userDtoName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userId, userDtoUserId);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): userDto
      flag 1 (0x2L): itemClickListener
      flag 2 (0x4L): null
  flag mapping end*/
}
