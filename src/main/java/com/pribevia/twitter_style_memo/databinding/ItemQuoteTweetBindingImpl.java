/*
 * Binds a tweet that quotes another tweet onto a row layout and passes the quoted tweet down to
 * two nested layouts. Twelve setters store values, set one bit each and request a rebind.
 * executeBindings takes a snapshot of the bits, derives visibilities and counts, writes this row's
 * views, pushes the quoted tweet, its user and the shared settings into both nested bindings, and
 * then runs their binding pass in the same pass. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also reach both nested bindings, so the three always stay in step. Which
 * nested layout is visible depends on the two media flags.
 */
package com.pribevia.twitter_style_memo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribevia.twitter_style_memo.R;

/**
 * Binds a tweet that quotes another onto item_quote_tweet. The tweet itself is bound as in
 * item_tweet; the quoted tweet goes into one of the two included layouts in
 * quoteSourceTweetContainer. The bits are 0x1 isReply, 0x2 user, 0x4 tweet, 0x8 height, 0x10
 * width, 0x20 fontColor, 0x40 isTweetMedia, 0x80 isQuoteSourceTweetMedia, 0x100 image listener,
 * 0x200 link listener, 0x400 item listener, 0x800 quote item listener and 0x1000 everything.
 */
public class ItemQuoteTweetBindingImpl extends ItemQuoteTweetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The two includes sit in quoteSourceTweetContainer (slot 1, tag binding_1) and fill
        // slots 28 and 29.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        // Slot 1 is the container that holds the includes. Their bindings land in slots 28 and 29,
        // and the private constructor reads them from those slots.
        sIncludes.setIncludes(1, 
            new String[] {"item_quote_source_tweet", "item_quote_source_tweet2"},
            new int[] {28, 29},
            new int[] {com.pribevia.twitter_style_memo.R.layout.item_quote_source_tweet, com.pribevia.twitter_style_memo.R.layout.item_quote_source_tweet2});
        // The root takes slot 0 by its layout tag; every other view is found by id.
        sViewsWithIds = new SparseIntArray();
        // The ids fill slots 2 to 27. Slots 26 and 27 are kept as private fields rather than
        // passed to the superclass.
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.card_layout, 3);
        sViewsWithIds.put(R.id.commnet_count, 4);
        sViewsWithIds.put(R.id.created_at, 5);
        sViewsWithIds.put(R.id.div, 6);
        sViewsWithIds.put(R.id.ic_arrow_down, 7);
        sViewsWithIds.put(R.id.ic_comment, 8);
        sViewsWithIds.put(R.id.ic_heart, 9);
        sViewsWithIds.put(R.id.ic_lock, 10);
        sViewsWithIds.put(R.id.ic_retweet, 11);
        sViewsWithIds.put(R.id.ic_share, 12);
        sViewsWithIds.put(R.id.ic_verified, 13);
        sViewsWithIds.put(R.id.likes_count, 14);
        sViewsWithIds.put(R.id.mark_container, 15);
        sViewsWithIds.put(R.id.name, 16);
        sViewsWithIds.put(R.id.name_container, 17);
        sViewsWithIds.put(R.id.reply_to, 18);
        sViewsWithIds.put(R.id.retweet_count, 19);
        sViewsWithIds.put(R.id.share_count, 20);
        sViewsWithIds.put(R.id.space, 21);
        sViewsWithIds.put(R.id.state_layout, 22);
        sViewsWithIds.put(R.id.state_text, 23);
        sViewsWithIds.put(R.id.text, 24);
        sViewsWithIds.put(R.id.user_id, 25);
        sViewsWithIds.put(R.id.grid_layout, 26);
        sViewsWithIds.put(R.id.thread_line, 27);
    }
    /**
     * The media GridLayout, a view whose visibility is always the opposite of div, and the two
     * included quoted-tweet layouts.
     */
    @NonNull
    private final android.widget.GridLayout mboundView26;
    @NonNull
    private final android.view.View mboundView27;
    @NonNull
    private final com.pribevia.twitter_style_memo.databinding.ItemQuoteSourceTweetBinding mboundView1;
    @NonNull
    private final com.pribevia.twitter_style_memo.databinding.ItemQuoteSourceTweet2Binding mboundView11;

    public ItemQuoteTweetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 slots: 0 for the root, 1 to 27 for views and 28 to 29 for the two nested bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ItemQuoteTweetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own field order, so the indices are not
        // sequential. Slot 0 becomes itemTweetContainer and slot 1 becomes
        // quoteSourceTweetContainer.
        super(bindingComponent, root, 0
            , (com.pribevia.twitter_style_memo.util.custom.CircleImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[1]
            , (io.github.armcha.autolink.AutoLinkTextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (io.github.armcha.autolink.AutoLinkTextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            );
        this.itemTweetContainer.setTag(null);
        this.mboundView26 = (android.widget.GridLayout) bindings[26];
        this.mboundView27 = (android.view.View) bindings[27];
        this.mboundView1 = (com.pribevia.twitter_style_memo.databinding.ItemQuoteSourceTweetBinding) bindings[28];
        // Registers each nested binding as a child, so that it is tied to this binding rather than
        // scheduling rebinds on its own.
        setContainedBinding(this.mboundView1);
        this.mboundView11 = (com.pribevia.twitter_style_memo.databinding.ItemQuoteSourceTweet2Binding) bindings[29];
        setContainedBinding(this.mboundView11);
        // Both tagged containers have their layout tags cleared once mapping is done, and
        // setRootTag then stores this binding on the root.
        this.quoteSourceTweetContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 alone is enough for a full refresh, because every mask tested in
                // executeBindings includes it.
                mDirtyFlags = 0x1000L;
        }
        // Both nested bindings are invalidated as well, so a full refresh also rewrites the quoted
        // layouts and not only this row.
        mboundView1.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending means this binding's own bits are set or either nested binding still has work.
        // The lock covers only the local mask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setIsReply((java.lang.Boolean) variable);
        }
        else if (31 == variableId) {
            setUser((com.pribevia.twitter_style_memo.domain.model.User) variable);
        }
        else if (30 == variableId) {
            setTweet((com.pribevia.twitter_style_memo.domain.model.Tweet) variable);
        }
        else if (7 == variableId) {
            setHeight((java.lang.Integer) variable);
        }
        else if (37 == variableId) {
            setWidth((java.lang.Integer) variable);
        }
        else if (6 == variableId) {
            setFontColor((java.lang.String) variable);
        }
        else if (13 == variableId) {
            setIsTweetMedia((java.lang.Boolean) variable);
        }
        else if (11 == variableId) {
            setIsQuoteSourceTweetMedia((java.lang.Boolean) variable);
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
        else if (26 == variableId) {
            setQuoteItemClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsReply(@Nullable java.lang.Boolean IsReply) {
        // Every setter follows one pattern: store the field, set its bit under the lock, notify
        // with its id, and request a rebind. Only the bit differs from setter to setter.
        this.mIsReply = IsReply;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable com.pribevia.twitter_style_memo.domain.model.User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setTweet(@Nullable com.pribevia.twitter_style_memo.domain.model.Tweet Tweet) {
        // The tweet bit 0x4 feeds the most groups: counts and icons, the reply line and body, the
        // media grid, and the quoted tweet passed to both nested bindings.
        this.mTweet = Tweet;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setHeight(@Nullable java.lang.Integer Height) {
        this.mHeight = Height;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setWidth(@Nullable java.lang.Integer Width) {
        this.mWidth = Width;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setFontColor(@Nullable java.lang.String FontColor) {
        this.mFontColor = FontColor;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setIsTweetMedia(@Nullable java.lang.Boolean IsTweetMedia) {
        this.mIsTweetMedia = IsTweetMedia;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setIsQuoteSourceTweetMedia(@Nullable java.lang.Boolean IsQuoteSourceTweetMedia) {
        this.mIsQuoteSourceTweetMedia = IsQuoteSourceTweetMedia;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setImageClickListener(@Nullable com.pribevia.twitter_style_memo.presentation.controller.OnTweetImageClickListener ImageClickListener) {
        this.mImageClickListener = ImageClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setLinkClickListener(@Nullable com.pribevia.twitter_style_memo.presentation.controller.OnTweetLinkClickListener LinkClickListener) {
        this.mLinkClickListener = LinkClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable android.view.View.OnClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setQuoteItemClickListener(@Nullable android.view.View.OnClickListener QuoteItemClickListener) {
        this.mQuoteItemClickListener = QuoteItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded so that both nested bindings observe with the same lifecycle as
        // this row.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed under the lock, so bits set by setters during this
            // pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All inputs are read into locals once, so the whole pass uses one consistent set of
        // values even if a setter runs in between.
        java.lang.Boolean isReply = mIsReply;
        com.pribevia.twitter_style_memo.domain.model.User user = mUser;
        com.pribevia.twitter_style_memo.domain.model.Tweet tweet = mTweet;
        java.lang.Integer height = mHeight;
        java.lang.Integer width = mWidth;
        java.lang.String fontColor = mFontColor;
        java.lang.Boolean isTweetMedia = mIsTweetMedia;
        java.lang.Boolean isQuoteSourceTweetMedia = mIsQuoteSourceTweetMedia;
        com.pribevia.twitter_style_memo.presentation.controller.OnTweetImageClickListener imageClickListener = mImageClickListener;
        com.pribevia.twitter_style_memo.presentation.controller.OnTweetLinkClickListener linkClickListener = mLinkClickListener;
        android.view.View.OnClickListener itemClickListener = mItemClickListener;
        android.view.View.OnClickListener quoteItemClickListener = mQuoteItemClickListener;
        int isReplyViewVISIBLEViewGONE = 0;
        int isNotReplyViewVISIBLEViewGONE = 0;
        java.lang.String userName = null;
        java.lang.String userUserId = null;
        java.lang.String tweetCreatedAtForDisplay = null;
        com.pribevia.twitter_style_memo.domain.model.User tweetUser = null;
        com.pribevia.twitter_style_memo.domain.model.Tweet tweetQuoteSourceTweet = null;
        com.pribevia.twitter_style_memo.domain.model.User tweetQuoteSourceTweetUser = null;
        long tweetRetweetCount = 0;
        long tweetCommnetCount = 0;
        long tweetLikesCount = 0;
        boolean tweetRetweetFlag = false;
        boolean tweetReplyFlag = false;
        java.lang.Object tweetReplyTo = null;
        boolean userLockFlag = false;
        boolean userOfficialFlag = false;
        java.lang.String userAvatar = null;
        int tweetRetweetCountGreaterThanZeroViewVISIBLEViewINVISIBLE = 0;
        int tweetCommnetCountGreaterThanZeroViewVISIBLEViewINVISIBLE = 0;
        int tweetLikesCountGreaterThanZeroViewVISIBLEViewINVISIBLE = 0;
        int userLockFlagViewVISIBLEViewGONE = 0;
        int userOfficialFlagViewVISIBLEViewGONE = 0;
        int tweetRetweetFlagTweetReplyFlagTweetReplyToNullViewVISIBLEViewGONE = 0;
        int safeUnboxHeight = 0;
        int safeUnboxWidth = 0;
        boolean safeUnboxIsTweetMedia = false;
        boolean safeUnboxIsQuoteSourceTweetMedia = false;
        int isTweetMediaViewGONEViewVISIBLE = 0;
        int mboundView1Visibility = 0;
        int mboundView11Visibility = 0;

        // A null isReply unboxes to false, which makes div GONE and mboundView27 VISIBLE. The two
        // views always show opposite visibility.
        if ((dirtyFlags & 0x1001L) != 0) {
            // read isReply
            boolean safeUnboxIsReply = androidx.databinding.ViewDataBinding.safeUnbox(isReply);
            // read isReply ? View.VISIBLE : View.GONE
            isReplyViewVISIBLEViewGONE = ((safeUnboxIsReply) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read !isReply ? View.VISIBLE : View.GONE
            isNotReplyViewVISIBLEViewGONE = ((!safeUnboxIsReply) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1002L) != 0) {



                // With a null user, name and userId stay null, and the text writes below then set
                // null text.
                if (user != null) {
                    // read user.name
                    userName = user.getName();
                    // read user.userId
                    userUserId = user.getUserId();
                }
        }
        if ((dirtyFlags & 0x1004L) != 0) {

                // With a null tweet every count stays 0 and every flag stays false, so all three
                // count labels become INVISIBLE and stateLayout becomes GONE.
                if (tweet != null) {
                    // read tweet.retweetFlag
                    tweetRetweetFlag = tweet.getRetweetFlag();
                    // read tweet.replyFlag
                    tweetReplyFlag = tweet.getReplyFlag();
                    // read tweet.replyTo
                    tweetReplyTo = tweet.getReplyTo();
                    // read tweet.createdAtForDisplay
                    tweetCreatedAtForDisplay = tweet.getCreatedAtForDisplay();
                    // read tweet.retweetCount
                    tweetRetweetCount = tweet.getRetweetCount();
                    // read tweet.commnetCount
                    tweetCommnetCount = tweet.getCommnetCount();
                    // read tweet.likesCount
                    tweetLikesCount = tweet.getLikesCount();
                    // read tweet.user
                    tweetUser = tweet.getUser();
                    // read tweet.quoteSourceTweet
                    tweetQuoteSourceTweet = tweet.getQuoteSourceTweet();
                }
                // Avatar, lock and verified come from tweet.user, while name and userId come from
                // the separate mUser variable.
                if (tweetUser != null) {
                    // read tweet.user.lockFlag
                    userLockFlag = tweetUser.getLockFlag();
                    // read tweet.user.officialFlag
                    userOfficialFlag = tweetUser.getOfficialFlag();
                    // read tweet.user.avatar
                    userAvatar = tweetUser.getAvatar();
                }
                // With no quoted tweet, its user also stays null, and both null values are still
                // pushed to the nested bindings further down.
                if (tweetQuoteSourceTweet != null) {
                    // read tweet.quoteSourceTweet.user
                    tweetQuoteSourceTweetUser = tweetQuoteSourceTweet.getUser();
                }

            // read tweet.retweetCount > 0 ? View.VISIBLE : View.INVISIBLE
            tweetRetweetCountGreaterThanZeroViewVISIBLEViewINVISIBLE = ((tweetRetweetCount > 0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            // read tweet.commnetCount > 0 ? View.VISIBLE : View.INVISIBLE
            tweetCommnetCountGreaterThanZeroViewVISIBLEViewINVISIBLE = ((tweetCommnetCount > 0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            // read tweet.likesCount > 0 ? View.VISIBLE : View.INVISIBLE
            tweetLikesCountGreaterThanZeroViewVISIBLEViewINVISIBLE = ((tweetLikesCount > 0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            // read tweet.user.lockFlag ? View.VISIBLE : View.GONE
            userLockFlagViewVISIBLEViewGONE = ((userLockFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read tweet.user.officialFlag ? View.VISIBLE : View.GONE
            userOfficialFlagViewVISIBLEViewGONE = ((userOfficialFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // stateLayout shows for a retweet, or for a reply whose replyTo is null.
            // read tweet.retweetFlag ? true : (tweet.replyFlag ? tweet.replyTo == null : false)
            tweetRetweetFlagTweetReplyFlagTweetReplyToNullViewVISIBLEViewGONE = (((tweetRetweetFlag) ? (true) : ((tweetReplyFlag) ? ((tweetReplyTo) == (null)) : (false))) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // A null width or height reaches the grid adapter as 0.
        if ((dirtyFlags & 0x111cL) != 0) {


            // read height
            safeUnboxHeight = androidx.databinding.ViewDataBinding.safeUnbox(height);
            // read width
            safeUnboxWidth = androidx.databinding.ViewDataBinding.safeUnbox(width);
        }
        // isTweetMedia and isQuoteSourceTweetMedia are true when the media list is empty. A null
        // value unboxes to false.
        if ((dirtyFlags & 0x10c0L) != 0) {
            // read isTweetMedia
            safeUnboxIsTweetMedia = androidx.databinding.ViewDataBinding.safeUnbox(isTweetMedia);
            // read isQuoteSourceTweetMedia
            safeUnboxIsQuoteSourceTweetMedia = androidx.databinding.ViewDataBinding.safeUnbox(isQuoteSourceTweetMedia);
            // read isTweetMedia ? View.GONE : View.VISIBLE
            isTweetMediaViewGONEViewVISIBLE = ((safeUnboxIsTweetMedia) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // Exactly one of the two quote layouts is visible. The second is shown only when both
            // the tweet and the quoted tweet have media.
            // read isTweetMedia ? true : isQuoteSourceTweetMedia
            mboundView1Visibility = (((safeUnboxIsTweetMedia) ? (true) : (safeUnboxIsQuoteSourceTweetMedia)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read !isTweetMedia ? !isQuoteSourceTweetMedia : false
            mboundView11Visibility = (((!safeUnboxIsTweetMedia) ? (!safeUnboxIsQuoteSourceTweetMedia) : (false)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // One listener receives clicks from these ten views and must tell them apart by the View
        // it gets.
        if ((dirtyFlags & 0x1400L) != 0) {

            // The same listener is attached to all ten views and is replaced whenever the item
            // listener bit or the full-refresh bit is set.
            this.avatar.setOnClickListener(itemClickListener);
            this.icArrowDown.setOnClickListener(itemClickListener);
            this.icHeart.setOnClickListener(itemClickListener);
            this.icRetweet.setOnClickListener(itemClickListener);
            this.icShare.setOnClickListener(itemClickListener);
            this.itemTweetContainer.setOnClickListener(itemClickListener);
            this.nameContainer.setOnClickListener(itemClickListener);
            this.stateLayout.setOnClickListener(itemClickListener);
            this.text.setOnClickListener(itemClickListener);
            this.userId.setOnClickListener(itemClickListener);
        }
        if ((dirtyFlags & 0x1004L) != 0) {

            // The image, favorite, retweet and state adapters receive the whole tweet object,
            // which can be null.
            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.avatarImageUrl(this.avatar, userAvatar);
            // A count label hides only when its count is not above 0, and it uses INVISIBLE so the
            // row keeps its spacing. Example: commnetCount 0 gives INVISIBLE, and 4 gives VISIBLE.
            this.commnetCount.setVisibility(tweetCommnetCountGreaterThanZeroViewVISIBLEViewINVISIBLE);
            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.setCount(this.commnetCount, tweetCommnetCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createdAt, tweetCreatedAtForDisplay);
            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.setFavorite(this.icHeart, tweet);
            this.icLock.setVisibility(userLockFlagViewVISIBLEViewGONE);
            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.setRetweetColorFilter(this.icRetweet, tweet);
            this.icVerified.setVisibility(userOfficialFlagViewVISIBLEViewGONE);
            this.likesCount.setVisibility(tweetLikesCountGreaterThanZeroViewVISIBLEViewINVISIBLE);
            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.setCount(this.likesCount, tweetLikesCount);
            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.setFavoriteTextColor(this.likesCount, tweet);
            this.retweetCount.setVisibility(tweetRetweetCountGreaterThanZeroViewVISIBLEViewINVISIBLE);
            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.setCount(this.retweetCount, tweetRetweetCount);
            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.setRetweetTextColor(this.retweetCount, tweet);
            // Example: retweetFlag false, replyFlag true and a non-null replyTo give GONE. The
            // same values with a null replyTo give VISIBLE.
            this.stateLayout.setVisibility(tweetRetweetFlagTweetReplyFlagTweetReplyToNullViewVISIBLEViewGONE);
            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.setStateText(this.stateText, tweet);
            // The quoted tweet and its user are passed even when null, so a reused view does not
            // keep the previous quoted data.
            this.mboundView1.setTweet(tweetQuoteSourceTweet);
            this.mboundView1.setUser(tweetQuoteSourceTweetUser);
            this.mboundView11.setTweet(tweetQuoteSourceTweet);
            this.mboundView11.setUser(tweetQuoteSourceTweetUser);
        }
        if ((dirtyFlags & 0x10c0L) != 0) {

            // Example: isTweetMedia false and isQuoteSourceTweetMedia true give cardLayout
            // VISIBLE, the first nested layout VISIBLE and the second GONE. Both flags false show
            // the second nested layout instead.
            this.cardLayout.setVisibility(isTweetMediaViewGONEViewVISIBLE);
            this.mboundView1.getRoot().setVisibility(mboundView1Visibility);
            this.mboundView11.getRoot().setVisibility(mboundView11Visibility);
        }
        if ((dirtyFlags & 0x1001L) != 0) {

            // This group runs only when isReply or the full-refresh bit changed, so these two
            // views never update from a tweet change alone.
            this.div.setVisibility(isReplyViewVISIBLEViewGONE);
            this.mboundView27.setVisibility(isNotReplyViewVISIBLEViewGONE);
        }
        // The grid rebinds when the tweet, width, height or image listener changes.
        if ((dirtyFlags & 0x111cL) != 0) {

            // The grid receives width and height already unboxed, so a null width or height
            // arrives as 0, not null.
            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.imageUrlForGrid(this.mboundView26, tweet, safeUnboxWidth, safeUnboxHeight, imageClickListener);
        }
        if ((dirtyFlags & 0x1002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, userName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userId, userUserId);
        }
        if ((dirtyFlags & 0x1020L) != 0) {

            // fontColor is forwarded only to the nested bindings, and none of this row's own views
            // use it.
            this.mboundView1.setFontColor(fontColor);
            this.mboundView11.setFontColor(fontColor);
        }
        if ((dirtyFlags & 0x1008L) != 0) {

            // Height, width and the image listener are passed to the nested bindings as boxed
            // values, so a null reaches them unchanged.
            this.mboundView1.setHeight(height);
            this.mboundView11.setHeight(height);
        }
        if ((dirtyFlags & 0x1010L) != 0) {

            this.mboundView1.setWidth(width);
            this.mboundView11.setWidth(width);
        }
        if ((dirtyFlags & 0x1100L) != 0) {

            this.mboundView1.setImageClickListener(imageClickListener);
            this.mboundView11.setImageClickListener(imageClickListener);
        }
        if ((dirtyFlags & 0x1800L) != 0) {

            // The quote item listener, not itemClickListener, becomes the item listener of both
            // nested layouts, so clicks on the quoted tweet go to a separate handler.
            this.mboundView1.setItemClickListener(quoteItemClickListener);
            this.mboundView11.setItemClickListener(quoteItemClickListener);
        }
        // The reply line and the body both rebind when the tweet or the link listener changes.
        if ((dirtyFlags & 0x1204L) != 0) {

            // Both adapters receive the link listener together with the tweet, so a listener
            // change alone re-renders the reply line and the body text.
            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.setReply(this.replyTo, tweet, linkClickListener);
            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.tweetText(this.text, tweet, linkClickListener);
        }
        // Runs the nested binding passes last, so they see every value pushed above in this same
        // pass. Both run even when one of them is hidden.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isReply
        flag 1 (0x2L): user
        flag 2 (0x4L): tweet
        flag 3 (0x8L): height
        flag 4 (0x10L): width
        flag 5 (0x20L): fontColor
        flag 6 (0x40L): isTweetMedia
        flag 7 (0x80L): isQuoteSourceTweetMedia
        flag 8 (0x100L): imageClickListener
        flag 9 (0x200L): linkClickListener
        flag 10 (0x400L): itemClickListener
        flag 11 (0x800L): quoteItemClickListener
        flag 12 (0x1000L): null
    flag mapping end*/
}
