/*
 * Keeps the item_user_simple views in step with a User and a click listener by marking changes as
 * bits and applying them in one later pass. setUser sets bit 0x1, setItemClickListener sets 0x2,
 * and invalidateAll sets 0x4, which every update mask includes. executeBindings takes and clears
 * the bits under the lock, reads the user once, and updates only the views whose inputs changed.
 */
package com.pribevia.twitter_style_memo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pribevia.twitter_style_memo.R;

public class ItemUserSimpleBindingImpl extends ItemUserSimpleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // mark_container is index 7 of the bindings array and is matched by id, not by a binding tag,
    // so the constructor does not clear its tag.
    sViewsWithIds.put(R.id.mark_container, 7);
  }

  /**
   * Every bit is set at first, so pending work is reported from construction. The constructor's
   * invalidateAll then replaces this with 0x4.
   */
  private long mDirtyFlags = -1L;

  public ItemUserSimpleBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 is the bindings array size: indexes 0 to 6 are the tagged views and index 7 is
    // mark_container.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }


  private ItemUserSimpleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.pribevia.twitter_style_memo.util.custom.CircleImageView) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        );
    // Once mapBindings has resolved the views, the binding markers held in their tags are no
    // longer needed and are reset to null.
    this.avatar.setTag(null);
    this.description.setTag(null);
    this.icLock.setTag(null);
    this.icVerified.setTag(null);
    this.itemUserContainer.setTag(null);
    this.name.setTag(null);
    this.userId.setTag(null);
    // Links this binding to the root view so the binding library can find it from that view later.
    setRootTag(root);
    // Schedules a first pass with the full-refresh bit, so the views get their null defaults even
    // if no setter is called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // 31 selects the user and 15 the click listener. Other ids return false and change nothing,
    // and a value of the wrong type throws ClassCastException.
    if (31 == variableId) {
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
  public void setUser(@Nullable com.pribevia.twitter_style_memo.domain.model.User User) {
    this.mUser = User;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(31);
    // This only schedules executeBindings, so the views keep showing the previous user until that
    // pass runs.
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
    // No observable fields are watched, so no field change causes a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags together under the lock means a setter running during this
      // pass sets a new bit for a later pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.pribevia.twitter_style_memo.domain.model.User user = mUser;
    android.view.View.OnClickListener itemClickListener = mItemClickListener;
    int userLockFlagViewVISIBLEViewGONE = 0;
    boolean itemUserLockFlagBooleanTrue = false;
    java.lang.String itemUserUserId = null;
    boolean itemUserOfficialFlagBoolean = false;
    java.lang.String itemUserName = null;
    java.lang.String itemUserDescriptionJavaLangObjectNull = null;
    java.lang.String itemUserAvatar = null;
    int userDescriptionIsEmptyViewGONEViewVISIBLE = 0;
    boolean itemUserDescriptionIsEmpty = false;
    int userOfficialFlagViewVISIBLEViewGONE = 0;

    // 0x5 is the user bit 0x1 plus the full-refresh bit 0x4.
    if ((dirtyFlags & 0x5L) != 0) {



        // A null user leaves both flags false and all strings null.
        if (user != null) {
          // read user.officialFlag
          itemUserOfficialFlagBoolean = user.getOfficialFlag();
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
      if((dirtyFlags & 0x5L) != 0) {
        // The branch is recorded only in the local copy of the flags.
        if(itemUserOfficialFlagBoolean) {
                dirtyFlags |= 0x10L;
        }
        else {
                dirtyFlags |= 0x8L;
        }
      }
      if((dirtyFlags & 0x5L) != 0) {
        if(itemUserLockFlagBooleanTrue) {
                dirtyFlags |= 0x40L;
        }
        else {
                dirtyFlags |= 0x20L;
        }
      }


        // read user.officialFlag ? View.VISIBLE : View.GONE
        userOfficialFlagViewVISIBLEViewGONE = ((itemUserOfficialFlagBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read user.lockFlag ? View.VISIBLE : View.GONE
        userLockFlagViewVISIBLEViewGONE = ((itemUserLockFlagBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read user.description.isEmpty(), a missing description counts as not empty
        itemUserDescriptionIsEmpty = itemUserDescriptionJavaLangObjectNull != null ? itemUserDescriptionJavaLangObjectNull.isEmpty() : false;
      if((dirtyFlags & 0x5L) != 0) {
        if(!itemUserDescriptionIsEmpty) {
                dirtyFlags |= 0x100L;
        }
        else {
                dirtyFlags |= 0x80L;
        }
      }


        // read user.description.isEmpty() ? View.GONE : View.VISIBLE
        userDescriptionIsEmptyViewGONEViewVISIBLE = ((itemUserDescriptionIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // 0x6 is the click bit 0x2 plus full refresh. A null listener clears the previous one.
    if ((dirtyFlags & 0x6L) != 0) {

      this.avatar.setOnClickListener(itemClickListener);
      this.itemUserContainer.setOnClickListener(itemClickListener);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      // Worked case with a null user: the avatar gets a null URL, the description is null but
      // VISIBLE, and icLock and icVerified are GONE. An empty description string would instead
      // make the description GONE.
      com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.avatarImageUrl(this.avatar, itemUserAvatar);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, itemUserDescriptionJavaLangObjectNull);
      this.description.setVisibility(userDescriptionIsEmptyViewGONEViewVISIBLE);
      this.icLock.setVisibility(userLockFlagViewVISIBLEViewGONE);
      this.icVerified.setVisibility(userOfficialFlagViewVISIBLEViewGONE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, itemUserName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userId, itemUserUserId);
    }
  }
}
