/*
 * Keeps the item_user views in step with a User and two listeners by recording changes as bits and
 * applying them later in one pass. Each setter stores its value, sets its own bit in mDirtyFlags
 * and asks the framework to rebind. executeBindings then takes and clears the bits under the lock
 * and updates only the views whose inputs changed. Bit 0x1 is the long-click listener, 0x2 the
 * user, 0x4 the click listener and 0x8 a full refresh; every update group's mask includes 0x8, so
 * invalidateAll refreshes every bound view.
 */
package com.pribevia.twitter_style_memo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pribevia.twitter_style_memo.R;

public class ItemUserBindingImpl extends ItemUserBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Puts mark_container at index 8 of the bindings array. It is matched by id rather than by a
    // binding tag, which is why the constructor does not clear its tag.
    sViewsWithIds.put(R.id.mark_container, 8);
  }

  /**
   * Starts with every bit set, so the binding reports pending work right from construction. The
   * constructor's invalidateAll then narrows the value to the single full-refresh bit 0x8.
   */
  private long mDirtyFlags = -1L;

  public ItemUserBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the size of the bindings array: indexes 0 to 7 hold the tagged views and index 8 holds
    // the id-matched mark_container.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }


  private ItemUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The array indexes must match the tag order mapBindings used. For example, index 0 is the
    // root container and index 1 is the avatar.
    super(bindingComponent, root, 0
        , (com.pribevia.twitter_style_memo.util.custom.CircleImageView) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        );
    // Once mapBindings has resolved the views, the binding markers stored in their tags are no
    // longer needed, so they are reset to null.
    this.avatar.setTag(null);
    this.description.setTag(null);
    this.icCheckmark.setTag(null);
    this.icLock.setTag(null);
    this.icVerified.setTag(null);
    this.itemUserContainer.setTag(null);
    this.name.setTag(null);
    this.userId.setTag(null);
    // Links this binding to the root view, so the binding library can find it again from that
    // view.
    setRootTag(root);
    // Schedules the first pass with the full-refresh bit. Every view then receives a value even if
    // no setter is ever called, and with a null user those are the null defaults.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True whenever a setter or invalidateAll has run since the last executeBindings cleared the
      // flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (16 == variableId) {
      setItemLongClickListener((android.view.View.OnLongClickListener) variable);
    }
    else if (31 == variableId) {
      setUser((com.pribevia.twitter_style_memo.domain.model.User) variable);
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
  public void setItemLongClickListener(@Nullable android.view.View.OnLongClickListener ItemLongClickListener) {
    this.mItemLongClickListener = ItemLongClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // requestRebind only schedules executeBindings, so the view keeps its old listener until that
    // pass runs.
    notifyPropertyChanged(16);
    super.requestRebind();
  }
  @Override
  public void setUser(@Nullable com.pribevia.twitter_style_memo.domain.model.User User) {
    this.mUser = User;
    synchronized(this) {
      // Bit 0x2 falls inside mask 0xa, so every user-derived view is refreshed on the next pass
      // while the listeners are left alone.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }
  @Override
  public void setItemClickListener(@Nullable android.view.View.OnClickListener ItemClickListener) {
    this.mItemClickListener = ItemClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing the flags in one locked step matters here. A setter that runs while
      // this pass is in progress sets a fresh bit and gets its own later pass instead of being
      // lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnLongClickListener itemLongClickListener = mItemLongClickListener;
    com.pribevia.twitter_style_memo.domain.model.User user = mUser;
    int userLockFlagViewVISIBLEViewGONE = 0;
    boolean itemUserLockFlagBooleanTrue = false;
    java.lang.String itemUserUserId = null;
    android.view.View.OnClickListener itemClickListener = mItemClickListener;
    boolean itemUserOfficialFlagBoolean = false;
    boolean itemUserActiveFlagBoolean = false;
    java.lang.String itemUserName = null;
    int userActiveFlagViewVISIBLEViewINVISIBLE = 0;
    java.lang.String itemUserDescriptionJavaLangObjectNull = null;
    java.lang.String itemUserAvatar = null;
    int userDescriptionIsEmptyViewGONEViewVISIBLE = 0;
    boolean itemUserDescriptionIsEmpty = false;
    int userOfficialFlagViewVISIBLEViewGONE = 0;

    // 0xa is the user bit 0x2 plus the full-refresh bit 0x8; either one means the user's values
    // must be read again.
    if ((dirtyFlags & 0xaL) != 0) {



        // With a null user every local keeps its default: the flags stay false and the strings
        // stay null.
        if (user != null) {
          // read user.officialFlag
          itemUserOfficialFlagBoolean = user.getOfficialFlag();
          // read user.activeFlag
          itemUserActiveFlagBoolean = user.getActiveFlag();
          // read user.userId
          itemUserUserId = user.getUserId();
          // read user.lockFlag
          itemUserLockFlagBooleanTrue = user.getLockFlag();
          // read user.name
          itemUserName = user.getName();
          // read user.avatar
          itemUserAvatar = user.getAvatar();
          // read user.description
          itemUserDescriptionJavaLangObjectNull = user.getDescription();
        }
      if((dirtyFlags & 0xaL) != 0) {
        // The branch taken is recorded only in the local copy of the flags; mDirtyFlags, already
        // cleared above, does not change.
        if(itemUserOfficialFlagBoolean) {
                dirtyFlags |= 0x80L;
        }
        else {
                dirtyFlags |= 0x40L;
        }
      }
      if((dirtyFlags & 0xaL) != 0) {
        if(itemUserActiveFlagBoolean) {
                dirtyFlags |= 0x20L;
        }
        else {
                dirtyFlags |= 0x10L;
        }
      }
      if((dirtyFlags & 0xaL) != 0) {
        if(itemUserLockFlagBooleanTrue) {
                dirtyFlags |= 0x200L;
        }
        else {
                dirtyFlags |= 0x100L;
        }
      }


        // read user.officialFlag ? View.VISIBLE : View.GONE
        userOfficialFlagViewVISIBLEViewGONE = ((itemUserOfficialFlagBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read user.activeFlag ? View.VISIBLE : View.INVISIBLE
        userActiveFlagViewVISIBLEViewINVISIBLE = ((itemUserActiveFlagBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        // read user.lockFlag ? View.VISIBLE : View.GONE
        userLockFlagViewVISIBLEViewGONE = ((itemUserLockFlagBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read user.description.isEmpty(), a missing description counts as not empty
        itemUserDescriptionIsEmpty = itemUserDescriptionJavaLangObjectNull != null ? itemUserDescriptionJavaLangObjectNull.isEmpty() : false;
      if((dirtyFlags & 0xaL) != 0) {
        if(!itemUserDescriptionIsEmpty) {
                dirtyFlags |= 0x800L;
        }
        else {
                dirtyFlags |= 0x400L;
        }
      }


        // read user.description.isEmpty() ? View.GONE : View.VISIBLE
        userDescriptionIsEmptyViewGONEViewVISIBLE = ((itemUserDescriptionIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // 0xc is the click bit 0x4 plus full refresh. Passing a null listener clears whatever listener
    // was there before.
    if ((dirtyFlags & 0xcL) != 0) {

      this.avatar.setOnClickListener(itemClickListener);
      this.itemUserContainer.setOnClickListener(itemClickListener);
    }
    // 0x9 is the long-click bit 0x1 plus full refresh.
    if ((dirtyFlags & 0x9L) != 0) {

      this.itemUserContainer.setOnLongClickListener(itemLongClickListener);
    }
    if ((dirtyFlags & 0xaL) != 0) {

      // Worked case with a null user: the avatar gets a null URL and the description text is null
      // but stays VISIBLE. icCheckmark is INVISIBLE, and icLock and icVerified are GONE. An empty
      // description string instead makes the description GONE.
      com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.avatarImageUrl(this.avatar, itemUserAvatar);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, itemUserDescriptionJavaLangObjectNull);
      this.description.setVisibility(userDescriptionIsEmptyViewGONEViewVISIBLE);
      // INVISIBLE keeps the checkmark's space in the layout when the user is not active, unlike
      // the GONE used for the lock and verified icons.
      this.icCheckmark.setVisibility(userActiveFlagViewVISIBLEViewINVISIBLE);
      this.icLock.setVisibility(userLockFlagViewVISIBLEViewGONE);
      this.icVerified.setVisibility(userOfficialFlagViewVISIBLEViewGONE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, itemUserName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userId, itemUserUserId);
    }
  }
}
