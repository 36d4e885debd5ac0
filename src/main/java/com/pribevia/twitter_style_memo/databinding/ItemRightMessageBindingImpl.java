/*
 * Drives one right-side message row from seven variables: each setter stores its value, ORs one
 * bit into mDirtyFlags under the lock, notifies observers and schedules a rebind. executeBindings
 * takes and clears those bits, derives visibilities and display values only for the groups whose
 * mask matches, and then writes them to the date, checkmark, image and text views. Date
 * formatting, image loading and the text's maximum width go through ViewBindingAdapter.
 * invalidateAll's 0x80 bit appears in every mask, so the first pass after construction rewrites
 * every view.
 */
package com.pribevia.twitter_style_memo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribevia.twitter_style_memo.R;

/**
 * Binds one sent Message, its optional Media, the image size, two listeners and the marked
 * position onto a right-side row. The message whose id equals position shows its seen or sent
 * state in place of the date. Each setter sets one bit in mDirtyFlags, and executeBindings updates
 * only the views whose bits are set.
 */
public class ItemRightMessageBindingImpl extends ItemRightMessageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root takes slot 0 by its layout tag; the four views are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers are the bindings[] indexes the private constructor casts from: date
        // 1, checkmark 2, image 3, text 4; the root takes 0.
        sViewsWithIds.put(R.id.created_at, 1);
        sViewsWithIds.put(R.id.ic_checkmark, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.text, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks root once and fills a five-slot array, the root plus the four views with
     * ids, which the private constructor unpacks.
     */
    public ItemRightMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemRightMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields are registered, because no variable here is LiveData or Observable;
        // this is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (io.github.armcha.autolink.AutoLinkTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag once its slot is filled; setRootTag then stores this
        // binding on the root view so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings sets every view, even before
        // any variable is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, dropping any single-variable bits. Nothing is
                // lost, because every mask tested in executeBindings includes 0x80.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter call until the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id this layout does not declare returns false, telling the caller that no variable
        // was set.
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
        else if (25 == variableId) {
            // position is unboxed here, so it must arrive as a non-null Integer; the other six
            // variables accept null.
            setPosition((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bits by variable: width 0x1, long-click 0x2, message 0x4, media 0x8, height 0x10, click
     * 0x20, position 0x40.
     */
    @Override
    public void setWidth(@Nullable java.lang.Integer Width) {
        // Every setter keeps this order: store the field, set its bit under the lock, notify
        // observers of the variable id, then schedule a rebind. The views change only when
        // executeBindings runs.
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
    public void setPosition(int Position) {
        // position affects only whether the date is shown and the flag passed to
        // formatDateForMessage.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields were registered in the constructor, so every change report is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a setter that runs during this
        // pass sets a fresh bit and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works from one consistent set of
        // values.
        java.lang.Integer width = mWidth;
        android.view.View.OnLongClickListener itemLongClickListener = mItemLongClickListener;
        com.pribevia.twitter_style_memo.domain.model.Message message = mMessage;
        com.pribevia.twitter_style_memo.domain.model.Media media = mMedia;
        java.lang.Integer height = mHeight;
        android.view.View.OnClickListener itemClickListener = mItemClickListener;
        int position = mPosition;
        java.util.Date messageCreatedAt = null;
        boolean messageCreatedAtFlag = false;
        boolean messageSeenFlag = false;
        long messageId = 0;
        boolean messageIdEqualsPosition = false;
        boolean messageCreatedAtFlagMessageIdEqualsPosition = false;
        int messageCreatedAtFlagMessageIdEqualsPositionViewVISIBLEViewGONE = 0;
        int messageSeenFlagViewVISIBLEViewGONE = 0;
        java.lang.String messageText = null;
        boolean messageTextBoolean = false;
        int messageTextBooleanViewVISIBLEViewGONE = 0;
        java.lang.String mediaPath = null;
        boolean mediaNotNull = false;
        int mediaNotNullViewVISIBLEViewGONE = 0;

        // 0x99 covers width, media, height and a full rebind, because any of them changes the
        // image load. With null media the path stays null.
        if ((dirtyFlags & 0x99L) != 0) {



                if (media != null) {
                    // read media.path
                    mediaPath = media.getPath();
                }
        }
        // 0xc4 covers the message, the position and the full rebind.
        if ((dirtyFlags & 0xc4L) != 0) {



                // With a null message every derived value keeps its default: no date, both flags
                // false, id 0 and text null.
                if (message != null) {
                    // read message.createdAt
                    messageCreatedAt = message.getCreatedAt();
                    // read message.createdAtFlag
                    messageCreatedAtFlag = message.getCreatedAtFlag();
                    // read message.seenFlag
                    messageSeenFlag = message.getSeenFlag();
                    // read message.id
                    messageId = message.getId();
                    // read message.text
                    messageText = message.getText();
                }


                // read message.id == position
                messageIdEqualsPosition = (message != null) && ((messageId) == (position));
                // read message.createdAtFlag || message.id == position
                messageCreatedAtFlagMessageIdEqualsPosition = ((messageCreatedAtFlag) ? (true) : (messageIdEqualsPosition));
            if((dirtyFlags & 0xc4L) != 0) {
                if(messageCreatedAtFlagMessageIdEqualsPosition) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        // read message.createdAtFlag || message.id == position ? View.VISIBLE : View.GONE
        messageCreatedAtFlagMessageIdEqualsPositionViewVISIBLEViewGONE = ((messageCreatedAtFlagMessageIdEqualsPosition) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read message.seenFlag ? View.VISIBLE : View.GONE
        messageSeenFlagViewVISIBLEViewGONE = ((messageSeenFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read TextUtils.isEmpty(message.text)
                messageTextBoolean = android.text.TextUtils.isEmpty(messageText);
            if((dirtyFlags & 0xc4L) != 0) {
                if(messageTextBoolean) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        // read TextUtils.isEmpty(message.text) ? View.GONE : View.VISIBLE
        messageTextBooleanViewVISIBLEViewGONE = ((messageTextBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Image visibility depends only on whether media is present, not on width or height.
        if ((dirtyFlags & 0x88L) != 0) {



                // read media != null
                mediaNotNull = (media) != (null);
            if((dirtyFlags & 0x88L) != 0) {
                if(mediaNotNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // read media != null ? View.VISIBLE : View.GONE
            mediaNotNullViewVISIBLEViewGONE = ((mediaNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // For example, take message id 12 with createdAtFlag false. With position 12 the date
            // is VISIBLE and formatDateForMessage gets true; with position 5 the date is GONE. The
            // message != null guard stops a null message from matching position 0 through its
            // default id 0.
            this.createdAt.setVisibility(messageCreatedAtFlagMessageIdEqualsPositionViewVISIBLEViewGONE);
            // The marked message shows "seen" or "sent" in place of its date.
            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.formatDateForMessage(this.createdAt, messageCreatedAt, messageIdEqualsPosition, message);
            // The checkmark depends on seenFlag alone, whatever the position.
            this.icCheckmark.setVisibility(messageSeenFlagViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, messageText);
            // TextUtils.isEmpty treats null and "" alike, so a message with no text, such as an
            // image-only one, hides its text view.
            this.text.setVisibility(messageTextBooleanViewVISIBLEViewGONE);
        }
        // A tap on the text, the checkmark or the date marks the message; a tap on the image opens
        // it.
        if ((dirtyFlags & 0xa0L) != 0) {

            // The same listener instance is attached to all four views, so anything that tells
            // taps apart must do so from the view it is given.
            this.createdAt.setOnClickListener(itemClickListener);
            this.icCheckmark.setOnClickListener(itemClickListener);
            this.image.setOnClickListener(itemClickListener);
            this.text.setOnClickListener(itemClickListener);
        }
        // Only the image and the text get a long-click listener from this binding; the date and
        // the checkmark get none.
        if ((dirtyFlags & 0x82L) != 0) {

            this.image.setOnLongClickListener(itemLongClickListener);
            this.text.setOnLongClickListener(itemLongClickListener);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            this.image.setVisibility(mediaNotNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x99L) != 0) {

            // Runs with a null path when media is null, and with width and height as they stand,
            // which may also be null.
            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.imageUrl(this.image, mediaPath, width, height);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            // The text's maximum width follows width alone; height plays no part here.
            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.setMaxWidth(this.text, width);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): width
        flag 1 (0x2L): itemLongClickListener
        flag 2 (0x4L): message
        flag 3 (0x8L): media
        flag 4 (0x10L): height
        flag 5 (0x20L): itemClickListener
        flag 6 (0x40L): position
        flag 7 (0x80L): null
    flag mapping end*/
}
