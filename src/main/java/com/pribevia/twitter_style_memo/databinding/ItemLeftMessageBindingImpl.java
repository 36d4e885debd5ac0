/*
 * Binds one left-side message row by pushing six bindable values (width, height, message, media
 * and two listeners) into the avatar, date, image and text views. Each setter stores its value,
 * sets one bit in mDirtyFlags under the object's lock and asks for a rebind. executeBindings later
 * takes and clears those bits and reruns only the view updates whose mask overlaps them. Bit 0x40
 * means a full refresh and every mask contains it, so invalidateAll, called by the constructor,
 * makes the first pass write every view.
 */
package com.pribevia.twitter_style_memo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemLeftMessageBindingImpl extends ItemLeftMessageBinding  {

    /**
     * Both tables are null because the layout has no included layouts and no views looked up by
     * id, so mapBindings supplies all five views through its numbered slots.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings fills five slots: 0 is the root layout, 1 the image, 2 the avatar, 3 the text
     * and 4 createdAt; slots 1 to 4 go to the base class in its argument order.
     */
    public ItemLeftMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemLeftMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.pribevia.twitter_style_memo.util.custom.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (io.github.armcha.autolink.AutoLinkTextView) bindings[3]
            );
        // Clears the tags mapBindings used to find each view, then tags the root with this binding
        // and schedules the first full bind.
        this.avatar.setTag(null);
        this.createdAt.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x40 instead of OR-ing it in; since every mask in
     * executeBindings includes 0x40, dropping the other bits loses nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True while a setter or invalidateAll has left a bit that executeBindings has not yet
     * consumed.
     */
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
     * Routes a variable id to its typed setter, using the same ids each setter passes to
     * notifyPropertyChanged. Unknown ids return false and change nothing, and a value of the wrong
     * type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (37 == variableId) {
            setWidth((java.lang.Integer) variable);
        }
        else if (16 == variableId) {
            setItemLongClickListener((android.view.View.OnLongClickListener) variable);
        }
        else if (20 == variableId) {
            setMessage((com.pribevia.twitter_style_memo.domain.model.Message) variable);
        }
        else if (18 == variableId) {
            setMedia((com.pribevia.twitter_style_memo.domain.model.Media) variable);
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
     * Every setter stores its field, sets its own bit (width 0x1, long click 0x2, message 0x4,
     * media 0x8, height 0x10, click 0x20) inside synchronized so it cannot race the read-and-clear
     * in executeBindings, then notifies and requests a rebind.
     */
    @Override
    public void setWidth(@Nullable java.lang.Integer Width) {
        this.mWidth = Width;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setItemLongClickListener(@Nullable android.view.View.OnLongClickListener ItemLongClickListener) {
        this.mItemLongClickListener = ItemLongClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable com.pribevia.twitter_style_memo.domain.model.Message Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setMedia(@Nullable com.pribevia.twitter_style_memo.domain.model.Media Media) {
        this.mMedia = Media;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setHeight(@Nullable java.lang.Integer Height) {
        this.mHeight = Height;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable android.view.View.OnClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are copied and reset under the lock, so a setter running while views are written
     * sets a fresh bit and gets another pass instead of being wiped; fields are read once so the
     * whole pass sees one set of values.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer width = mWidth;
        android.view.View.OnLongClickListener itemLongClickListener = mItemLongClickListener;
        com.pribevia.twitter_style_memo.domain.model.Message message = mMessage;
        com.pribevia.twitter_style_memo.domain.model.Media media = mMedia;
        java.util.Date messageCreatedAt = null;
        boolean messageCreatedAtFlag = false;
        java.lang.Integer height = mHeight;
        android.view.View.OnClickListener itemClickListener = mItemClickListener;
        java.lang.String messageText = null;
        com.pribevia.twitter_style_memo.domain.model.User messageUser = null;
        java.lang.String messageUserAvatar = null;
        boolean messageTextBoolean = false;
        int messageCreatedAtFlagViewVISIBLEViewGONE = 0;
        java.lang.String mediaPath = null;
        boolean mediaNotNull = false;
        int messageTextBooleanViewVISIBLEViewGONE = 0;
        int mediaNotNullViewVISIBLEViewGONE = 0;

        // 0x59 covers media, width, height and full refresh because imageUrl takes the path with
        // both sizes; for example setWidth alone gives dirtyFlags 0x1, which runs this block,
        // imageUrl and setMaxWidth and skips the message and visibility blocks.
        if ((dirtyFlags & 0x59L) != 0) {



                if (media != null) {
                    // read media.path
                    mediaPath = media.getPath();
                }
        }
        if ((dirtyFlags & 0x44L) != 0) {



                // A null message leaves text, date and user null and the flag false, which hides
                // both the date and the text views below.
                if (message != null) {
                    // read message.createdAt
                    messageCreatedAt = message.getCreatedAt();
                    // read message.createdAtFlag
                    messageCreatedAtFlag = message.getCreatedAtFlag();
                    // read message.text
                    messageText = message.getText();
                    // read message.user
                    messageUser = message.getUser();
                }


            if((dirtyFlags & 0x44L) != 0) {
                if(messageCreatedAtFlag) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        // read message.createdAtFlag ? View.VISIBLE : View.GONE
        messageCreatedAtFlagViewVISIBLEViewGONE = ((messageCreatedAtFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read TextUtils.isEmpty(message.text)
                messageTextBoolean = android.text.TextUtils.isEmpty(messageText);
            if((dirtyFlags & 0x44L) != 0) {
                if(messageTextBoolean) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                if (messageUser != null) {
                    // read message.user.avatar
                    messageUserAvatar = messageUser.getAvatar();
                }
        // read TextUtils.isEmpty(message.text) ? View.GONE : View.VISIBLE
        messageTextBooleanViewVISIBLEViewGONE = ((messageTextBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Image visibility is recomputed only for a media change or full refresh: VISIBLE when
        // media is non-null, GONE otherwise.
        if ((dirtyFlags & 0x48L) != 0) {



                // read media != null
                mediaNotNull = (media) != (null);
            if((dirtyFlags & 0x48L) != 0) {
                if(mediaNotNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // read media != null ? View.VISIBLE : View.GONE
            mediaNotNullViewVISIBLEViewGONE = ((mediaNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // createdAt gets its date through formatDateForMessage with null for the Boolean and
        // Message arguments, and the text view gets the raw message text.
        if ((dirtyFlags & 0x44L) != 0) {

            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.avatarImageUrl(this.avatar, messageUserAvatar);
            this.createdAt.setVisibility(messageCreatedAtFlagViewVISIBLEViewGONE);
            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.formatDateForMessage(this.createdAt, messageCreatedAt, (java.lang.Boolean) null, (com.pribevia.twitter_style_memo.domain.model.Message) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, messageText);
            this.text.setVisibility(messageTextBooleanViewVISIBLEViewGONE);
        }
        // The click listener goes on the date and image views and the long-click listener on the
        // image and text views; the root and avatar get neither, and a null listener removes the
        // previous one.
        if ((dirtyFlags & 0x60L) != 0) {

            this.createdAt.setOnClickListener(itemClickListener);
            this.image.setOnClickListener(itemClickListener);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            this.image.setOnLongClickListener(itemLongClickListener);
            this.text.setOnLongClickListener(itemLongClickListener);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.image.setVisibility(mediaNotNullViewVISIBLEViewGONE);
        }
        // imageUrl reruns when the path, width or height changes, and width or height may still be
        // null here.
        if ((dirtyFlags & 0x59L) != 0) {

            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.imageUrl(this.image, mediaPath, width, height);
        }
        // The text view's maximum width follows width alone (mask 0x41), so a height change leaves
        // it untouched.
        if ((dirtyFlags & 0x41L) != 0) {

            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.setMaxWidth(this.text, width);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
