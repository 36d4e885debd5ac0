/*
 * Binds the tweet, user, height and listener variables to the item_quote_source_tweet2 views with
 * a dirty-bit scheme. Each setter stores its value, sets its bit in mDirtyFlags under a lock,
 * notifies observers and requests a rebind. executeBindings later takes and clears the bits and
 * touches only the views whose inputs changed. The constructor unpacks views from a 13-slot array
 * filled by mapBindings, then invalidateAll sets the full-refresh bit so the first pass writes
 * every bound view. The tweet's own user drives the avatar, lock and verified icons, while the
 * separate user variable drives only the name and user id texts.
 */
package com.pribevia.twitter_style_memo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribevia.twitter_style_memo.R;

public class ItemQuoteSourceTweet2BindingImpl extends ItemQuoteSourceTweet2Binding {

    /**
     * sViewsWithIds gives slots 10 to 12 of the bindings array to views that have an id but no
     * binding expression, so they can still be exposed as fields. There are no included layouts,
     * so sIncludes is null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mark_container, 10);
        sViewsWithIds.put(R.id.ic_arrow_down, 11);
        sViewsWithIds.put(R.id.card_layout, 12);
    }
    /**
     * The GridLayout in slot 8 is not exposed as a public field; it is kept here privately for the
     * image-grid binding in executeBindings.
     */
    @NonNull
    private final android.widget.GridLayout mboundView8;

    /**
     * mapBindings walks root and fills a 13-element array, slots 0 to 12, which the private
     * constructor unpacks.
     */
    public ItemQuoteSourceTweet2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemQuoteSourceTweet2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot-to-field mapping: 0 is the root quoteSourceTweet, 1 avatar, 2 nameContainer, 3
        // name, 4 icVerified, 5 icLock, 6 userId, 7 createdAt, 9 text, and 10 to 12 are
        // markContainer, icArrowDown and cardLayout. The 0 passed on means no observable fields
        // are tracked.
        super(bindingComponent, root, 0
            , (com.pribevia.twitter_style_memo.util.custom.CircleImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (io.github.armcha.autolink.AutoLinkTextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.avatar.setTag(null);
        this.createdAt.setTag(null);
        this.icLock.setTag(null);
        this.icVerified.setTag(null);
        this.mboundView8 = (android.widget.GridLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.name.setTag(null);
        this.nameContainer.setTag(null);
        this.quoteSourceTweet.setTag(null);
        this.text.setTag(null);
        this.userId.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding on that view
        // finds this instance.
        setRootTag(root);
        // Replaces the initial all-ones mask with 0x80. That bit is in every mask executeBindings
        // tests, so the first pass writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: pending bits can be dropped because 0x80 alone
                // already triggers every branch.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll has run since the last executeBindings
            // cleared the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a generic variable id to its typed setter. Ids 31, 30, 8, 7 and 15 are the same
        // ids the user, tweet, imageClickListener, height and itemClickListener setters pass to
        // notifyPropertyChanged. An unknown id returns false and changes nothing. A value of the
        // wrong type fails its cast with ClassCastException.
        if (37 == variableId) {
            setWidth((java.lang.Integer) variable);
        }
        else if (6 == variableId) {
            setFontColor((java.lang.String) variable);
        }
        else if (31 == variableId) {
            setUser((com.pribevia.twitter_style_memo.domain.model.User) variable);
        }
        else if (30 == variableId) {
            setTweet((com.pribevia.twitter_style_memo.domain.model.Tweet) variable);
        }
        else if (8 == variableId) {
            setImageClickListener((com.pribevia.twitter_style_memo.presentation.controller.OnTweetImageClickListener) variable);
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

    public void setWidth(@Nullable java.lang.Integer Width) {
        this.mWidth = Width;
    }
    public void setFontColor(@Nullable java.lang.String FontColor) {
        this.mFontColor = FontColor;
    }
    /**
     * Bit 0x4 is read only by the 0x84 branch, so a new user refreshes the name and userId texts
     * and nothing else.
     */
    public void setUser(@Nullable com.pribevia.twitter_style_memo.domain.model.User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is in both 0x88 and 0xb8, so a new tweet refreshes the avatar, date, lock and
     * verified icons, body text and image grid.
     */
    public void setTweet(@Nullable com.pribevia.twitter_style_memo.domain.model.Tweet Tweet) {
        this.mTweet = Tweet;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    /**
     * Bit 0x10 appears only in 0xb8, so a new image listener rebuilds just the grid.
     */
    public void setImageClickListener(@Nullable com.pribevia.twitter_style_memo.presentation.controller.OnTweetImageClickListener ImageClickListener) {
        this.mImageClickListener = ImageClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Bit 0x20 also appears only in 0xb8, so the grid cell size is recomputed from the new height.
     */
    public void setHeight(@Nullable java.lang.Integer Height) {
        this.mHeight = Height;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Bit 0x40, tested through 0xc0, reattaches the listener to the five clickable views.
     */
    public void setItemClickListener(@Nullable android.view.View.OnClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * Returns false because no observable fields were registered (the local field count is 0), so
     * there is never a field change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a setter that runs while the views are
        // being written sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once, so the whole pass works from one consistent set of
        // values.
        com.pribevia.twitter_style_memo.domain.model.User user = mUser;
        com.pribevia.twitter_style_memo.domain.model.Tweet tweet = mTweet;
        com.pribevia.twitter_style_memo.presentation.controller.OnTweetImageClickListener imageClickListener = mImageClickListener;
        java.lang.Integer height = mHeight;
        java.lang.String userUserId = null;
        int heightDiv3Plus50 = 0;
        android.view.View.OnClickListener itemClickListener = mItemClickListener;
        int tweetUserLockFlagViewVISIBLEViewGONE = 0;
        int tweetUserOfficialFlagViewVISIBLEViewGONE = 0;
        java.lang.String userName = null;
        java.lang.String userAvatar = null;
        java.lang.String tweetCreatedAtForDisplay = null;
        int heightDiv3 = 0;
        boolean userOfficialFlag = false;
        boolean userLockFlag = false;

        // 0xb8 is full refresh plus tweet, imageClickListener and height, which are every input of
        // the image grid.
        if ((dirtyFlags & 0xb8L) != 0) {
            if ((dirtyFlags & 0x88L) != 0) {

                // With a null tweet or a null tweet.user, the date and avatar stay null and both
                // flags stay false, so both icons end up GONE.
                if (tweet != null) {
                    // read tweet.createdAtForDisplay
                    tweetCreatedAtForDisplay = tweet.getCreatedAtForDisplay();
                    // read tweet.user
                    com.pribevia.twitter_style_memo.domain.model.User tweetUser = tweet.getUser();


                    if (tweetUser != null) {
                        // read tweet.user.lockFlag
                        userLockFlag = tweetUser.getLockFlag();
                        // read tweet.user.avatar
                        userAvatar = tweetUser.getAvatar();
                        // read tweet.user.officialFlag
                        userOfficialFlag = tweetUser.getOfficialFlag();
                    }
                }
            if((dirtyFlags & 0x88L) != 0) {
                if(userLockFlag) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x88L) != 0) {
                if(userOfficialFlag) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // read tweet.user.lockFlag ? View.VISIBLE : View.GONE
                tweetUserLockFlagViewVISIBLEViewGONE = ((userLockFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read tweet.user.officialFlag ? View.VISIBLE : View.GONE
                tweetUserOfficialFlagViewVISIBLEViewGONE = ((userOfficialFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(height) / 3
                heightDiv3 = androidx.databinding.ViewDataBinding.safeUnbox(height) / 3;


                // read androidx.databinding.ViewDataBinding.safeUnbox(androidx.databinding.ViewDataBinding.safeUnbox(height) / 3 + 50)
                heightDiv3Plus50 = androidx.databinding.ViewDataBinding.safeUnbox(heightDiv3 + 50);
        }
        // The name and user id come from the user variable, not from tweet.user; with a null user
        // both texts are set to null.
        if ((dirtyFlags & 0x84L) != 0) {
            if (user != null) {
                // read user.userId
                userUserId = user.getUserId();
                // read user.name
                userName = user.getName();
            }
        }

        // The listener goes only on the avatar, nameContainer, the root, text and userId. Passing
        // null removes any listener set earlier.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.avatar.setOnClickListener(itemClickListener);
            this.nameContainer.setOnClickListener(itemClickListener);
            this.quoteSourceTweet.setOnClickListener(itemClickListener);
            this.text.setOnClickListener(itemClickListener);
            this.userId.setOnClickListener(itemClickListener);
        }
        // GONE rather than INVISIBLE lets a hidden lock or verified icon take no space in the row.
        if ((dirtyFlags & 0x88L) != 0) {

            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.avatarImageUrl(this.avatar, userAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createdAt, tweetCreatedAtForDisplay);
            this.icLock.setVisibility(tweetUserLockFlagViewVISIBLEViewGONE);
            this.icVerified.setVisibility(tweetUserOfficialFlagViewVISIBLEViewGONE);
            // The body text is bound with a null link-click listener, so the adapter gets no link
            // handler from this layout.
            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.tweetText(this.text, tweet, (com.pribevia.twitter_style_memo.presentation.controller.OnTweetLinkClickListener) null);
        }
        if ((dirtyFlags & 0xb8L) != 0) {
            // The cell width and height are both height / 3 + 50, with a null height unboxed to 0.
            // For example, 300 gives 100 + 50 = 150, 301 also gives 150 after integer division,
            // and null gives 50. This recomputation also runs when only the tweet or the image
            // listener changed.
            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.imageUrlForGrid(this.mboundView8, tweet, heightDiv3Plus50, heightDiv3Plus50, imageClickListener);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, userName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userId, userUserId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): width
        flag 1 (0x2L): fontColor
        flag 2 (0x4L): user
        flag 3 (0x8L): tweet
        flag 4 (0x10L): imageClickListener
        flag 5 (0x20L): height
        flag 6 (0x40L): itemClickListener
        flag 7 (0x80L): null
        flag 8 (0x100L): tweet.user.lockFlag is false
        flag 9 (0x200L): tweet.user.lockFlag is true
        flag 10 (0x400L): tweet.user.officialFlag is false
        flag 11 (0x800L): tweet.user.officialFlag is true
    flag mapping end*/
}
