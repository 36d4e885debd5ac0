/*
 * Binds a tweet detail row: a dirty-bit word records which variables changed, and executeBindings
 * recomputes only the view updates whose masks overlap those bits. Setters store a value, set its
 * bit under the object lock, notify observers and request a rebind; invalidateAll sets a catch-all
 * bit that every mask includes. Each pass reads the tweet's counts, quote source and author to
 * choose visibilities and text, hands width, height and the image listener to a grid adapter, and
 * copies several values into the included quote binding before binding that child. The child also
 * shares this binding's lifecycle owner and invalidation.
 */
package com.pribevia.twitter_style_memo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pribevia.twitter_style_memo.R;

public class ItemTweetDetailBindingImpl extends ItemTweetDetailBinding  {

    /**
     * Describes 26 binding slots: slot 0, the root, includes item_quote_source_tweet, and that
     * child's binding is placed in slot 21.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(0, 
            new String[] {"item_quote_source_tweet"},
            new int[] {21},
            new int[] {R.layout.item_quote_source_tweet});
        // Views that carry an id but no binding expression still get slots 22 to 25, so the
        // constructor can hand them to the base class as fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mark_container, 22);
        sViewsWithIds.put(R.id.div_1, 23);
        sViewsWithIds.put(R.id.div_2, 24);
        sViewsWithIds.put(R.id.ic_commnet, 25);
    }
    /**
     * The GridLayout in slot 10 and the root ConstraintLayout in slot 0 have no public field; they
     * are used only by this class.
     */
    @NonNull
    private final android.widget.GridLayout mboundView10;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root once and fills a 26-element array indexed by the slot numbers
     * above, creating the included binding for slot 21.
     */
    public ItemTweetDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ItemTweetDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the included binding is the only observed field, with
        // local id 0; each argument is cast from its slot, for example slot 23 to div1 and slot 17
        // to div3.
        super(bindingComponent, root, 1
            , (com.pribevia.twitter_style_memo.util.custom.CircleImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[17]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[2]
            , (com.pribevia.twitter_style_memo.databinding.ItemQuoteSourceTweetBinding) bindings[21]
            , (io.github.armcha.autolink.AutoLinkTextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (io.github.armcha.autolink.AutoLinkTextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags the layout placed on bound views to mark them for mapBindings, so those
        // markers do not remain as the views' tags.
        this.avatar.setTag(null);
        this.cardLayout.setTag(null);
        this.countContainer.setTag(null);
        this.createdAt.setTag(null);
        this.div3.setTag(null);
        this.icArrowDown.setTag(null);
        this.icHeart.setTag(null);
        this.icLock.setTag(null);
        this.icRetweet.setTag(null);
        this.icShare.setTag(null);
        this.icVerified.setTag(null);
        this.likes.setTag(null);
        this.likesCount.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.GridLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.name.setTag(null);
        this.replyTo.setTag(null);
        this.retweet.setTag(null);
        this.retweetCount.setTag(null);
        this.text.setTag(null);
        this.userId.setTag(null);
        // Tags the root with this binding so a later bind call on the same view can find it.
        setRootTag(root);
        // Forces the first pass to run every block, since no setter has marked anything yet.
        invalidateAll();
    }

    /**
     * Assigns 0x800 rather than ORing it: that bit belongs to every mask tested in
     * executeBindings, so it alone makes every block rerun.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        // The included binding keeps its own flags, so it is invalidated separately.
        quoteSourceTweetContainer.invalidateAll();
        requestRebind();
    }

    /**
     * True when this binding or the included quote binding still has unapplied changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (quoteSourceTweetContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches on the variable id to the typed setter, and a value of the wrong type fails in
     * the cast; returns false for any id this layout does not declare, so the caller can tell the
     * value was ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (31 == variableId) {
            setUser((com.pribevia.twitter_style_memo.domain.model.User) variable);
        }
        else if (30 == variableId) {
            setTweet((com.pribevia.twitter_style_memo.domain.model.Tweet) variable);
        }
        else if (7 == variableId) {
            setHeight((java.lang.Integer) variable);
        }
        else if (13 == variableId) {
            setIsTweetMedia((java.lang.Boolean) variable);
        }
        else if (37 == variableId) {
            setWidth((java.lang.Integer) variable);
        }
        else if (6 == variableId) {
            setFontColor((java.lang.String) variable);
        }
        else if (26 == variableId) {
            setQuoteItemClickListener((android.view.View.OnClickListener) variable);
        }
        else if (8 == variableId) {
            setImageClickListener((com.pribevia.twitter_style_memo.presentation.controller.OnTweetImageClickListener) variable);
        }
        else if (17 == variableId) {
            setLinkClickListener((com.pribevia.twitter_style_memo.presentation.controller.OnTweetLinkClickListener) variable);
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
     * Only stores the value, with no dirty bit, notification or rebind. The header views are
     * filled from tweet.getUser() in executeBindings, not from this field.
     */
    @Override
    public void setUser(@Nullable com.pribevia.twitter_style_memo.domain.model.User User) {
        this.mUser = User;
    }

    /**
     * Each setter stores the field, ORs its bit under the same lock executeBindings uses to take
     * the flags, notifies observers of that property id and schedules a rebind. The tweet bit 0x4
     * feeds the most blocks.
     */
    @Override
    public void setTweet(@Nullable com.pribevia.twitter_style_memo.domain.model.Tweet Tweet) {
        this.mTweet = Tweet;
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * Bit 0x8 reruns the grid image block (mask 0x92c) and the height push into the quote binding
     * (0x808).
     */
    @Override
    public void setHeight(@Nullable Integer Height) {
        this.mHeight = Height;
        synchronized(this) {
                mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Bit 0x10 reruns only the cardLayout visibility block (0x810).
     */
    @Override
    public void setIsTweetMedia(@Nullable Boolean isTweetMedia) {
        this.mIsTweetMedia = isTweetMedia;
        synchronized(this) {
                mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Bit 0x20 reruns the grid block (0x92c) and the width push into the quote binding (0x820).
     */
    @Override
    public void setWidth(@Nullable Integer Width) {
        this.mWidth = Width;
        synchronized(this) {
                mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * Bit 0x40 only forwards the color into the quote binding (0x840); no view of this layout
     * reads it.
     */
    @Override
    public void setFontColor(@Nullable String FontColor) {
        this.mFontColor = FontColor;
        synchronized(this) {
                mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Bit 0x80 only hands this listener to the quote binding as its item click listener (0x880);
     * no view of this layout gets it.
     */
    @Override
    public void setQuoteItemClickListener(@Nullable android.view.View.OnClickListener QuoteItemClickListener) {
        this.mQuoteItemClickListener = QuoteItemClickListener;
        synchronized(this) {
                mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * Bit 0x100 reruns both the grid block (0x92c) and the push into the quote binding (0x900), so
     * one listener serves both image sets.
     */
    @Override
    public void setImageClickListener(@Nullable com.pribevia.twitter_style_memo.presentation.controller.OnTweetImageClickListener ImageClickListener) {
        this.mImageClickListener = ImageClickListener;
        synchronized(this) {
                mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Bit 0x200 reruns the reply and text adapters (0xa04), which also depend on the tweet.
     */
    @Override
    public void setLinkClickListener(@Nullable com.pribevia.twitter_style_memo.presentation.controller.OnTweetLinkClickListener LinkClickListener) {
        this.mLinkClickListener = LinkClickListener;
        synchronized(this) {
                mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Bit 0x400 reattaches this listener to nine views, including the root (0xc00).
     */
    @Override
    public void setItemClickListener(@Nullable android.view.View.OnClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
                mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * Passes the owner on so the included binding follows the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        quoteSourceTweetContainer.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the included binding, the only observed field; any other id is not handled
     * here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeQuoteSourceTweetContainer((com.pribevia.twitter_style_memo.databinding.ItemQuoteSourceTweetBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only the all-properties id 0 sets bit 0x1 and returns true, reporting that the change
     * affects this binding; other field ids return false.
     */
    private boolean onChangeQuoteSourceTweetContainer(com.pribevia.twitter_style_memo.databinding.ItemQuoteSourceTweetBinding QuoteSourceTweetContainer, int fieldId) {
        // field id 0 means "all properties changed"
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one pass that applies only the blocks whose masks overlap the dirty bits, then binds
     * the included layout.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags atomically, so a setter called during this pass marks bits
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userUserId = null;
        long tweetLikesCount = 0;
        com.pribevia.twitter_style_memo.domain.model.Tweet quoteSourceTweetSourceTweet = null;
        long tweetRetweetCount = 0;
        int hasRetweetsViewVISIBLEViewGONE = 0;
        com.pribevia.twitter_style_memo.domain.model.User tweetUser = null;
        int div3Visibility = 0;
        boolean userOfficialFlag = false;
        int userLockFlagViewVISIBLEViewGONE = 0;
        java.lang.String userName = null;
        int hasQuoteViewVISIBLEViewGONE = 0;
        int userOfficialFlagViewVISIBLEViewGONE = 0;
        com.pribevia.twitter_style_memo.domain.model.User quoteSourceTweetUser = null;
        boolean hasRetweets = false;
        boolean noRetweets = false;
        java.util.Date tweetCreatedAt = null;
        int isTweetMediaViewGONEViewVISIBLE = 0;
        java.lang.String userAvatar = null;
        boolean userLockFlag = false;
        boolean hasQuote = false;
        boolean hasLikes = false;
        boolean noLikes = false;
        boolean noCounts = false;
        int likesCountVisbilityViewVISIBLE = 0;
        int heightUnbox = 0;
        int widthUnbox = 0;
        boolean isTweetMediaUnbox = false;
        // Reads every variable once into a local so each block in this pass sees the same values.
        com.pribevia.twitter_style_memo.domain.model.Tweet tweet = mTweet;
        java.lang.Integer height = mHeight;
        java.lang.Boolean isTweetMedia = mIsTweetMedia;
        java.lang.Integer width = mWidth;
        java.lang.String fontColor = mFontColor;
        android.view.View.OnClickListener quoteItemClickListener = mQuoteItemClickListener;
        com.pribevia.twitter_style_memo.presentation.controller.OnTweetImageClickListener imageClickListener = mImageClickListener;
        com.pribevia.twitter_style_memo.presentation.controller.OnTweetLinkClickListener linkClickListener = mLinkClickListener;
        android.view.View.OnClickListener itemClickListener = mItemClickListener;

        // Mask 0x804 means tweet changed or all was invalidated; with a null tweet, counts stay 0
        // and references stay null, so every derived flag takes its empty branch.
        if ((dirtyFlags & 0x804L) != 0) {

                if (tweet != null) {
                    // read tweet.retweetCount
                    tweetRetweetCount = tweet.getRetweetCount();
                    // read tweet.likesCount
                    tweetLikesCount = tweet.getLikesCount();
                    // read tweet.quoteSourceTweet
                    quoteSourceTweetSourceTweet = tweet.getQuoteSourceTweet();
                    // read tweet.createdAt
                    tweetCreatedAt = tweet.getCreatedAt();
                    // read tweet.user
                    tweetUser = tweet.getUser();
                }


                // read tweet.retweetCount > 0
                hasRetweets = (tweetRetweetCount) > (0L);
                // read tweet.retweetCount <= 0
                noRetweets = (tweetRetweetCount) <= (0L);
                // read tweet.likesCount > 0
                hasLikes = (tweetLikesCount) > (0L);
                // read tweet.quoteSourceTweet != null
                hasQuote = (quoteSourceTweetSourceTweet) != (null);
                // Bits above 0x800 exist only in this local copy and record which side of each
                // condition held; of these, only 0x8000 (no retweets) is read again below.
                if((dirtyFlags & 0x804L) != 0) {
                    if(hasRetweets) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0x804L) != 0) {
                    if(noRetweets) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x804L) != 0) {
                    if(hasLikes) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                if((dirtyFlags & 0x804L) != 0) {
                    if(hasQuote) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                // A quote source without a user passes null as the quote's user.
                if (quoteSourceTweetSourceTweet != null) {
                    // read tweet.quoteSourceTweet.user
                    quoteSourceTweetUser = quoteSourceTweetSourceTweet.getUser();
                }

                // A missing author leaves the name and id null and both flags false, so icLock and
                // icVerified end up GONE.
                if (tweetUser != null) {
                    // read tweet.user.userId
                    userUserId = tweetUser.getUserId();
                    // read tweet.user.lockFlag
                    userLockFlag = tweetUser.getLockFlag();
                    // read tweet.user.officialFlag
                    userOfficialFlag = tweetUser.getOfficialFlag();
                    // read tweet.user.name
                    userName = tweetUser.getName();
                    // read tweet.user.avatar
                    userAvatar = tweetUser.getAvatar();
                }
                if((dirtyFlags & 0x804L) != 0) {
                    if(userLockFlag) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if((dirtyFlags & 0x804L) != 0) {
                    if(userOfficialFlag) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

            // read tweet.retweetCount > 0 ? View.VISIBLE : View.GONE
            hasRetweetsViewVISIBLEViewGONE = ((hasRetweets) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read tweet.likesCount > 0 ? View.VISIBLE : View.GONE
            likesCountVisbilityViewVISIBLE = ((hasLikes) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read tweet.quoteSourceTweet != null ? View.VISIBLE : View.GONE
            hasQuoteViewVISIBLEViewGONE = ((hasQuote) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read tweet.user.lockFlag ? View.VISIBLE : View.GONE
            userLockFlagViewVISIBLEViewGONE = ((userLockFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read tweet.user.officialFlag ? View.VISIBLE : View.GONE
            userOfficialFlagViewVISIBLEViewGONE = ((userOfficialFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // safeUnbox turns a null Integer into 0, so a missing width or height reaches the grid
        // adapter as 0.
        if ((dirtyFlags & 0x92cL) != 0) {

                // read ViewDataBinding.safeUnbox(height)
                heightUnbox = androidx.databinding.ViewDataBinding.safeUnbox(height);
                // read ViewDataBinding.safeUnbox(width)
                widthUnbox = androidx.databinding.ViewDataBinding.safeUnbox(width);
        }
        // A null media flag unboxes to false, which leaves cardLayout VISIBLE; true makes it GONE.
        if((dirtyFlags & 0x810L) != 0) {

                // read ViewDataBinding.safeUnbox(isTweetMedia)
                isTweetMediaUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isTweetMedia);
                if((dirtyFlags & 0x810L) != 0) {
                    if(isTweetMediaUnbox) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
            // read ViewDataBinding.safeUnbox(isTweetMedia) ? View.GONE : View.VISIBLE
            isTweetMediaViewGONEViewVISIBLE = ((isTweetMediaUnbox) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The likes check runs only when bit 0x8000 shows there are no retweets, because noCounts
        // reads it only in that case.
        if ((dirtyFlags & 0x8000L) != 0) {

                // read tweet.likesCount <= 0
                noLikes = (tweetLikesCount) <= (0L);
        }
        // noCounts is true only when both counts are at most 0. With retweetCount 0 and likesCount
        // 3, noRetweets is true, noLikes is false, so noCounts is false and countContainer and
        // div3 stay VISIBLE, retweet views go GONE and likes views show.
        if((dirtyFlags & 0x804L) != 0) {

                // read (tweet.retweetCount <= 0) && (tweet.likesCount <= 0)
                noCounts = ((noRetweets) ? (noLikes) : (false));
                if((dirtyFlags & 0x804L) != 0) {
                    if(noCounts) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            // read (tweet.retweetCount <= 0) && (tweet.likesCount <= 0) ? View.GONE : View.VISIBLE
            div3Visibility = ((noCounts) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // A null listener clears the click handlers on all nine views.
        if ((dirtyFlags & 0xc00L) != 0) {

            this.avatar.setOnClickListener(itemClickListener);
            this.icArrowDown.setOnClickListener(itemClickListener);
            this.icHeart.setOnClickListener(itemClickListener);
            this.icRetweet.setOnClickListener(itemClickListener);
            this.icShare.setOnClickListener(itemClickListener);
            this.mboundView0.setOnClickListener(itemClickListener);
            this.name.setOnClickListener(itemClickListener);
            this.text.setOnClickListener(itemClickListener);
            this.userId.setOnClickListener(itemClickListener);
        }
        // The tweet block sets the header, counts and quote; the counts row and div3 share one
        // visibility, and each count has its own.
        if ((dirtyFlags & 0x804L) != 0) {

            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.avatarImageUrl(this.avatar, userAvatar);
            this.countContainer.setVisibility(div3Visibility);
            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.formatDateForTweet(this.createdAt, tweetCreatedAt);
            this.div3.setVisibility(div3Visibility);
            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.setFavorite(this.icHeart, tweet);
            this.icLock.setVisibility(userLockFlagViewVISIBLEViewGONE);
            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.setRetweetColorFilter(this.icRetweet, tweet);
            this.icVerified.setVisibility(userOfficialFlagViewVISIBLEViewGONE);
            this.likes.setVisibility(likesCountVisbilityViewVISIBLE);
            this.likesCount.setVisibility(likesCountVisbilityViewVISIBLE);
            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.setCount(this.likesCount, tweetLikesCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, userName);
            // Hides the included root when there is no quote source, then passes it the quoted
            // tweet and its user, both null in that case.
            this.quoteSourceTweetContainer.getRoot().setVisibility(hasQuoteViewVISIBLEViewGONE);
            this.quoteSourceTweetContainer.setTweet(quoteSourceTweetSourceTweet);
            this.quoteSourceTweetContainer.setUser(quoteSourceTweetUser);
            this.retweet.setVisibility(hasRetweetsViewVISIBLEViewGONE);
            this.retweetCount.setVisibility(hasRetweetsViewVISIBLEViewGONE);
            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.setCount(this.retweetCount, tweetRetweetCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userId, userUserId);
        }
        // Only cardLayout depends on the media flag.
        if ((dirtyFlags & 0x810L) != 0) {

            this.cardLayout.setVisibility(isTweetMediaViewGONEViewVISIBLE);
        }
        // The grid adapter receives the whole tweet with the unboxed size and the image listener;
        // it reruns when any of these four changes.
        if ((dirtyFlags & 0x92cL) != 0) {

            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.imageUrlForGrid(this.mboundView10, tweet, widthUnbox, heightUnbox, imageClickListener);
        }
        // Each push into the quote binding runs only when its own source bit, or all, changed.
        if ((dirtyFlags & 0x840L) != 0) {

            this.quoteSourceTweetContainer.setFontColor(fontColor);
        }
        if ((dirtyFlags & 0x808L) != 0) {

            this.quoteSourceTweetContainer.setHeight(height);
        }
        if ((dirtyFlags & 0x900L) != 0) {

            this.quoteSourceTweetContainer.setImageClickListener(imageClickListener);
        }
        if ((dirtyFlags & 0x880L) != 0) {

            this.quoteSourceTweetContainer.setItemClickListener(quoteItemClickListener);
        }
        if ((dirtyFlags & 0x820L) != 0) {

            this.quoteSourceTweetContainer.setWidth(width);
        }
        // Reply and body text share the link listener, so a change to either the tweet or the
        // listener reruns both.
        if ((dirtyFlags & 0xa04L) != 0) {

            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.setReply(this.replyTo, tweet, linkClickListener);
            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.tweetText(this.text, tweet, linkClickListener);
        }
        // Binds the child last, after its variables have been set in this pass, so it applies them
        // without waiting for a separate frame.
        executeBindingsOn(quoteSourceTweetContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): quoteSourceTweetContainer
        flag 2 (0x4L): tweet
        flag 3 (0x8L): height
        flag 4 (0x10L): isTweetMedia
        flag 5 (0x20L): width
        flag 6 (0x40L): fontColor
        flag 7 (0x80L): quoteItemClickListener
        flag 8 (0x100L): imageClickListener
        flag 9 (0x200L): linkClickListener
        flag 10 (0x400L): itemClickListener
        flag 11 (0x800L): null
    flag mapping end*/
}
