/*
 * Keeps a bitmask of which bindable values changed and, on the next rebind, applies only the view
 * updates they affect for hoge_message_user. Each setter stores its value, sets its own bit under
 * the object lock (checkFlag 0x1, userDto 0x2), notifies observers with the property id and
 * requests a rebind; invalidateAll sets 0x4 to force everything. executeBindings swaps the mask to
 * zero, works out the checkmark visibility and the two texts, and writes only to the views whose
 * inputs are dirty.
 */
package com.pribevia.twitter_style_memo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribevia.twitter_style_memo.R;

public class HogeMessageUserBindingImpl extends HogeMessageUserBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id rather than by binding tag, placed in slots 4 to 6 of the
     * bindings array; the views not listed here fill slots 0 to 3.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 4);
        sViewsWithIds.put(R.id.ic_verified, 5);
        sViewsWithIds.put(R.id.description, 6);
    }

    public HogeMessageUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The seven slots cover every view the layout exposes, and the array goes to the private
        // constructor, which casts each slot into its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HogeMessageUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags on the views that were found through them, now that they are
        // located; the root is tagged by setRootTag.
        this.icCheckmark.setTag(null);
        this.itemUserContainer.setTag(null);
        this.name.setTag(null);
        this.userId.setTag(null);
        setRootTag(root);
        // Schedules a first full bind, so the views show the initial null values before any setter
        // is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask instead of ORing into it: 0x4 alone is enough, because both
                // update masks in executeBindings (0x5 and 0x6) contain it.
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
        // These ids match the ones the setters pass to notifyPropertyChanged; an unknown id
        // changes nothing and returns false.
        if (2 == variableId) {
            setCheckFlag((java.lang.Boolean) variable);
        }
        else if (32 == variableId) {
            setUserDto((com.pribevia.twitter_style_memo.domain.dto.UserDto) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCheckFlag(@Nullable Boolean CheckFlag) {
        this.mCheckFlag = CheckFlag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setUserDto(@Nullable com.pribevia.twitter_style_memo.domain.dto.UserDto UserDto) {
        this.mUserDto = UserDto;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the mask under the lock means a setter that runs during this pass
        // sets a fresh bit and triggers another rebind, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean checkFlag = mCheckFlag;
        com.pribevia.twitter_style_memo.domain.dto.UserDto userDto = mUserDto;
        boolean safeUnboxCheckFlag = false;
        int checkFlagViewVISIBLEViewINVISIBLE = 0;
        java.lang.String userDtoUserId = null;
        java.lang.String userDtoName = null;

        // 0x5 means checkFlag or a full invalidation; safeUnbox turns a null flag into false, so
        // null gives INVISIBLE and the checkmark keeps its space instead of collapsing.
        if ((dirtyFlags & 0x5L) != 0) {
                // read safeUnbox(checkFlag)
                safeUnboxCheckFlag = androidx.databinding.ViewDataBinding.safeUnbox(checkFlag);
            if ((dirtyFlags & 0x5L) != 0) {
                if (safeUnboxCheckFlag) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read checkFlag ? (View.VISIBLE) : (View.INVISIBLE)
                checkFlagViewVISIBLEViewINVISIBLE = ((safeUnboxCheckFlag) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null user both strings stay null, and both text views are set to null.
                if (userDto != null) {
                    // read userDto.name
                    userDtoName = userDto.getName();
                    // read userDto.userId
                    userDtoUserId = userDto.getUserId();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.icCheckmark.setVisibility(checkFlagViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, userDtoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userId, userDtoUserId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
