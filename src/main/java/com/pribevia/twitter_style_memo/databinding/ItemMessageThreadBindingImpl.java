/*
 * Binds one thread row: it fills the grid of member avatars, the name line and the message text,
 * and puts click handlers on the container and the avatar grid. Setters that affect views mark a
 * dirty bit and request a rebind, and executeBindings consumes the bits and redoes only the work
 * whose mask overlaps them. Bit 0x200 means full refresh and is in every mask, so invalidateAll,
 * called from the constructor, binds everything once.
 */
package com.pribevia.twitter_style_memo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribevia.twitter_style_memo.R;

public class ItemMessageThreadBindingImpl extends ItemMessageThreadBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // description is the only view looked up by id and lands in slot 4; no expression below
        // writes to it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.description, 4);
    }

    public ItemMessageThreadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMessageThreadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 0 container, 1 avatar grid, 2 name, 3 userId, 4 description.
        super(bindingComponent, root, 0
            , (android.widget.GridLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Only the four views found through their tags are cleared here; description is left as it
        // is.
        this.avatar.setTag(null);
        this.itemUserContainer.setTag(null);
        this.name.setTag(null);
        this.userId.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x200 alone, which still selects every block in
                // executeBindings.
                mDirtyFlags = 0x200L;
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

    /**
     * Unknown ids return false; the cast to List cannot check element types, so a wrong element
     * type only fails later.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setMessageThread((com.pribevia.twitter_style_memo.domain.model.MessageThread) variable);
        }
        else if (31 == variableId) {
            setUser((com.pribevia.twitter_style_memo.domain.model.User) variable);
        }
        else if (37 == variableId) {
            setWidth((java.lang.Integer) variable);
        }
        else if (20 == variableId) {
            setMessage((com.pribevia.twitter_style_memo.domain.model.Message) variable);
        }
        else if (34 == variableId) {
            setUserList((java.util.List<com.pribevia.twitter_style_memo.domain.model.User>) variable);
        }
        else if (16 == variableId) {
            setItemLongClickListener((android.view.View.OnLongClickListener) variable);
        }
        else if (33 == variableId) {
            setUserId((java.lang.Long) variable);
        }
        else if (7 == variableId) {
            setHeight((java.lang.Integer) variable);
        }
        else if (15 == variableId) {
            setItemClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the thread: no dirty bit, notification or rebind follows and executeBindings
     * never reads it, so it changes no view; setUser behaves the same way.
     */
    @Override
    public void setMessageThread(@Nullable com.pribevia.twitter_style_memo.domain.model.MessageThread MessageThread) {
        this.mMessageThread = MessageThread;
    }
    @Override
    public void setUser(@Nullable com.pribevia.twitter_style_memo.domain.model.User User) {
        this.mUser = User;
    }
    /**
     * The other setters use width 0x4, message 0x8, user list 0x10, long click 0x20, userId 0x40,
     * height 0x80 and click 0x100; bits 0x1 and 0x2 are never set.
     */
    @Override
    public void setWidth(@Nullable java.lang.Integer Width) {
        this.mWidth = Width;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable com.pribevia.twitter_style_memo.domain.model.Message Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setUserList(@Nullable java.util.List<com.pribevia.twitter_style_memo.domain.model.User> UserList) {
        this.mUserList = UserList;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setItemLongClickListener(@Nullable android.view.View.OnLongClickListener ItemLongClickListener) {
        this.mItemLongClickListener = ItemLongClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setUserId(@Nullable java.lang.Long UserId) {
        this.mUserId = UserId;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setHeight(@Nullable java.lang.Integer Height) {
        this.mHeight = Height;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable android.view.View.OnClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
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
        // The copy-and-clear under the lock lets setters called during binding queue another pass
        // rather than be lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageText = null;
        java.util.List<com.pribevia.twitter_style_memo.domain.model.User> userList = mUserList;
        java.lang.Integer width = mWidth;
        com.pribevia.twitter_style_memo.domain.model.Message message = mMessage;
        android.view.View.OnLongClickListener itemLongClickListener = mItemLongClickListener;
        java.lang.Long userId = mUserId;
        java.lang.Integer height = mHeight;
        android.view.View.OnClickListener itemClickListener = mItemClickListener;
        int androidxDatabindingViewDataBindingSafeUnboxWidth = 0;
        int androidxDatabindingViewDataBindingSafeUnboxHeight = 0;

        // Sizes are unboxed only when the grid must be redrawn; safeUnbox turns null into 0, so
        // width null and height 48 draw the grid with 0 and 48.
        if ((dirtyFlags & 0x294L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(width)
                androidxDatabindingViewDataBindingSafeUnboxWidth = androidx.databinding.ViewDataBinding.safeUnbox(width);
                // read androidx.databinding.ViewDataBinding.safeUnbox(height)
                androidxDatabindingViewDataBindingSafeUnboxHeight = androidx.databinding.ViewDataBinding.safeUnbox(height);
        }
        // A null message gives null text, which empties the userId view.
        if ((dirtyFlags & 0x208L) != 0) {



                // read message != null
                if (message != null) {
                    // read message.text
                    messageText = message.getText();
                }
        }


        if ((dirtyFlags & 0x294L) != 0) {

            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.avatarImageUrlForGrid(this.avatar, userList, androidxDatabindingViewDataBindingSafeUnboxWidth, androidxDatabindingViewDataBindingSafeUnboxHeight);
        }
        // The same click listener goes on the container and the avatar grid, while the long-click
        // listener goes only on the container.
        if ((dirtyFlags & 0x300L) != 0) {

            this.itemUserContainer.setOnClickListener(itemClickListener);
            // the avatar reports its own id, which the fragment answers with the profile
            this.avatar.setOnClickListener(itemClickListener);
        }
        if ((dirtyFlags & 0x220L) != 0) {

            this.itemUserContainer.setOnLongClickListener(itemLongClickListener);
        }
        // The name line is built from the user list and userId together, so a change to either one
        // recomputes it.
        if ((dirtyFlags & 0x250L) != 0) {

            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.userListToName(this.name, userList, userId);
        }
        // The view called userId shows the message text.
        if ((dirtyFlags & 0x208L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userId, messageText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
