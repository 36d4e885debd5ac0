/*
 * Binds a quoted source tweet's item layout: it maps the inflated views, takes seven variables
 * through setters or setVariable, and writes them into views on the next binding pass. Each setter
 * except setFontColor stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the object lock and updates only the view
 * groups whose inputs changed. Avatar, lock and verified icons, date and body text come from the
 * tweet and the tweet's own user, while name and userId come from the separately set user.
 */
package com.pribevia.twitter_style_memo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribevia.twitter_style_memo.R;

/**
 * Dirty bits used here are 0x1 width, 0x4 user, 0x8 tweet, 0x10 image click listener, 0x20 height,
 * 0x40 item click listener and 0x80 full invalidation.
 */
public class ItemQuoteSourceTweetBindingImpl extends ItemQuoteSourceTweetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression get slots 11 to 13 in the bindings array,
        // so mapBindings can still place them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_container, 11);
        sViewsWithIds.put(R.id.mark_container, 12);
        sViewsWithIds.put(R.id.ic_arrow_down, 13);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView9;

    public ItemQuoteSourceTweetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree into a 14-slot array, where slot 0 is the root that
        // becomes quoteSourceTweet.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemQuoteSourceTweetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (com.pribevia.twitter_style_memo.util.custom.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.GridLayout) bindings[10]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (io.github.armcha.autolink.AutoLinkTextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // The tags were only needed so mapBindings could find these views, and clearing them frees
        // each view's tag.
        this.avatar.setTag(null);
        this.createdAt.setTag(null);
        this.gridLayout.setTag(null);
        this.icLock.setTag(null);
        this.icVerified.setTag(null);
        this.mboundView9 = (androidx.cardview.widget.CardView) bindings[9];
        this.mboundView9.setTag(null);
        this.name.setTag(null);
        this.nameContainer.setTag(null);
        this.quoteSourceTweet.setTag(null);
        this.text.setTag(null);
        this.userId.setTag(null);
        // Links this binding to the root view so it can later be found from that view.
        setRootTag(root);
        // Replaces the all-ones start value with 0x80, so the first pass updates every view group.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask tested in executeBindings, so it forces every branch
                // on the next pass.
                mDirtyFlags = 0x80L;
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
        // An id not listed here makes the method return false and change nothing, so the caller
        // learns the variable does not belong to this layout.
        if (37 == variableId) {
            // Each cast throws ClassCastException for a value of the wrong type, while null passes
            // through.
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
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Only the flag update is guarded by the lock, and the notify and rebind run outside it.
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    public void setFontColor(@Nullable java.lang.String FontColor) {
        // Stores the value only: no dirty bit is set, no rebind is requested, and executeBindings
        // does not read it.
        this.mFontColor = FontColor;
    }
    public void setUser(@Nullable com.pribevia.twitter_style_memo.domain.model.User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public void setTweet(@Nullable com.pribevia.twitter_style_memo.domain.model.Tweet Tweet) {
        this.mTweet = Tweet;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public void setImageClickListener(@Nullable com.pribevia.twitter_style_memo.presentation.controller.OnTweetImageClickListener ImageClickListener) {
        this.mImageClickListener = ImageClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setHeight(@Nullable java.lang.Integer Height) {
        this.mHeight = Height;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setItemClickListener(@Nullable android.view.View.OnClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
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
            // Taking and clearing the bits under the lock means a setter that runs during this
            // pass marks a fresh bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer width = mWidth;
        com.pribevia.twitter_style_memo.domain.model.User user = mUser;
        com.pribevia.twitter_style_memo.domain.model.Tweet tweet = mTweet;
        com.pribevia.twitter_style_memo.presentation.controller.OnTweetImageClickListener imageClickListener = mImageClickListener;
        java.lang.Integer height = mHeight;
        android.view.View.OnClickListener itemClickListener = mItemClickListener;

        java.lang.String userName = null;
        java.lang.String userAvatar = null;
        java.lang.String userId = null;
        java.lang.String tweetCreatedAt = null;
        int widthUnboxed = 0;
        int heightUnboxed = 0;
        int iconLockVisibility = 0;
        int iconVerifiedVisibility = 0;

        // 0xb9 joins width, tweet, image listener, height and invalidation, which are all the
        // inputs of the image grid.
        if ((dirtyFlags & 0xb9L) != 0) {

                // read ViewDataBinding.safeUnbox(width)
                widthUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(width);
                // read ViewDataBinding.safeUnbox(height)
                heightUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(height);
            // For example, setTweet alone leaves 0x8, which passes this test and the grid test but
            // fails 0x84, so name and userId keep their old text.
            if ((dirtyFlags & 0x88L) != 0) {
                com.pribevia.twitter_style_memo.domain.model.User tweetUser = null;
                boolean userIsLocked = false;
                boolean userVerifiedFlag = false;

                // A null tweet, or a tweet without a user, leaves date and avatar null and both
                // flags false, so both icons become GONE.
                if (tweet != null) {
                    // read tweet.getCreatedAtForDisplay()
                    tweetCreatedAt = tweet.getCreatedAtForDisplay();
                    // read tweet.getUser()
                    tweetUser = tweet.getUser();
                }
                if (tweetUser != null) {
                    // read tweet.getUser().getLockFlag()
                    userIsLocked = tweetUser.getLockFlag();
                    // read tweet.getUser().getAvatar()
                    userAvatar = tweetUser.getAvatar();
                    // read tweet.getUser().getOfficialFlag()
                    userVerifiedFlag = tweetUser.getOfficialFlag();
                }
                // Bits 0x100 to 0x800 record which branch each flag took, and they lie above every
                // mask tested later in this method.
                if (userIsLocked) {
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x100L;
                }
                if (userVerifiedFlag) {
                        dirtyFlags |= 0x800L;
                } else {
                        dirtyFlags |= 0x400L;
                }

                // read tweet.getUser().getOfficialFlag() ? View.VISIBLE : View.GONE
                iconVerifiedVisibility = ((userVerifiedFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read tweet.getUser().getLockFlag() ? View.VISIBLE : View.GONE
                iconLockVisibility = ((userIsLocked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // 0x84 is user or invalidation, and a null user sets both texts to null.
        if ((dirtyFlags & 0x84L) != 0) {

                if (user != null) {
                    // read user.getUserId()
                    userId = user.getUserId();
                    // read user.getName()
                    userName = user.getName();
                }
        }
        // The same listener, null included, is passed to all six views.
        if ((dirtyFlags & 0xc0L) != 0) {

                this.avatar.setOnClickListener(itemClickListener);
                this.mboundView9.setOnClickListener(itemClickListener);
                this.nameContainer.setOnClickListener(itemClickListener);
                this.quoteSourceTweet.setOnClickListener(itemClickListener);
                this.text.setOnClickListener(itemClickListener);
                this.userId.setOnClickListener(itemClickListener);
        }
        if ((dirtyFlags & 0x88L) != 0) {

                com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.avatarImageUrl(this.avatar, userAvatar);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createdAt, tweetCreatedAt);
                this.icLock.setVisibility(iconLockVisibility);
                this.icVerified.setVisibility(iconVerifiedVisibility);
                // The adapter gets a null link listener, so link clicks in the body text have no
                // handler from this binding.
                com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.tweetText(this.text, tweet, (com.pribevia.twitter_style_memo.presentation.controller.OnTweetLinkClickListener) null);
        }
        if ((dirtyFlags & 0xb9L) != 0) {

                // The grid gets the whole tweet plus the unboxed sizes; for example, a null width
                // with a height of 200 arrives as 0 and 200.
                com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.imageUrlForGrid(this.gridLayout, tweet, widthUnboxed, heightUnboxed, imageClickListener);
        }
        if ((dirtyFlags & 0x84L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, userName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userId, userId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
