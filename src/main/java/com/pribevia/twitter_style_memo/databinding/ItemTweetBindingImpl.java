/*
 * Implements the tweet item binding by recording which inputs changed in a bit mask and, on each
 * binding pass, recomputing and applying only the view properties that depend on them. Each setter
 * stores its value, sets its bit in mDirtyFlags under the instance lock and asks ViewDataBinding
 * for a rebind. executeBindings then takes and clears the mask, snapshots the variables into
 * locals, derives visibilities and display values, and pushes them into the views or into
 * ViewBindingAdapter helpers. Bit 0x400 means everything is dirty; the constructor sets it so the
 * first pass binds every view.
 */
package com.pribevia.twitter_style_memo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribevia.twitter_style_memo.R;

public class ItemTweetBindingImpl extends ItemTweetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression are found by id and placed in slots 23
        // to 26 of the bindings array; the lower slots come from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mark_container, 23);
        sViewsWithIds.put(R.id.ic_comment, 24);
        sViewsWithIds.put(R.id.share_count, 25);
        sViewsWithIds.put(R.id.space, 26);
    }
    /**
     * The grid at slot 15 and the plain view at slot 4 are bound but have no public field, so they
     * are held privately here.
     */
    @NonNull
    private final android.widget.GridLayout mboundView15;
    @NonNull
    private final android.view.View mboundView4;

    public ItemTweetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy into a 27-slot array (indices 0 to 26) that the
        // private constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ItemTweetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot in the layout, or a ClassCastException
        // is thrown while the binding is built. Slot 0 is the item's root container, and the 0
        // passed first means no observable local fields are tracked.
        super(bindingComponent, root, 0
            , (com.pribevia.twitter_style_memo.util.custom.CircleImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[22]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (io.github.armcha.autolink.AutoLinkTextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[26]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (io.github.armcha.autolink.AutoLinkTextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the binding tags that mapBindings used to locate views. The four views found by
        // id (comment icon, mark container, share count, space) are not touched.
        this.avatar.setTag(null);
        this.cardLayout.setTag(null);
        this.commnetCount.setTag(null);
        this.createdAt.setTag(null);
        this.div.setTag(null);
        this.icArrowDown.setTag(null);
        this.icHeart.setTag(null);
        this.icLock.setTag(null);
        this.icRetweet.setTag(null);
        this.icShare.setTag(null);
        this.icVerified.setTag(null);
        this.itemTweetContainer.setTag(null);
        this.likesCount.setTag(null);
        this.mboundView15 = (android.widget.GridLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.name.setTag(null);
        this.nameContainer.setTag(null);
        this.replyTo.setTag(null);
        this.retweetCount.setTag(null);
        this.stateLayout.setTag(null);
        this.stateText.setTag(null);
        this.text.setTag(null);
        this.userId.setTag(null);
        // Stores this binding on the root view so it can be fetched again from that view.
        setRootTag(root);
        // Replaces whatever mDirtyFlags held with 0x400, so the first pass runs every view-update
        // block.
        invalidateAll();
    }

    /**
     * Assigns 0x400 rather than OR-ing it, so any pending single bits are dropped; nothing is lost
     * because 0x400 is part of every input mask tested in executeBindings (0x401, 0x402, 0x404,
     * 0x410, 0x4ac, 0x504, 0x5ac, 0x600).
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any bit is set; the read is locked like the writes in the setters
     * and executeBindings.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // variable ids as assigned in the generated BR class
        boolean variableSet = true;
        if (12 == variableId) {
            setIsReply((Boolean) variable);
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
        else if (19 == variableId) {
            setMediaList((java.util.List<com.pribevia.twitter_style_memo.domain.model.Media>) variable);
        }
        else if (37 == variableId) {
            setWidth((java.lang.Integer) variable);
        }
        else if (6 == variableId) {
            setFontColor((java.lang.String) variable);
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
     * Setters follow one order: store the field, set the dirty bit under the lock, notify
     * listeners of the property id, request a rebind. Bits: isReply 0x1, user 0x2, tweet 0x4,
     * height 0x8, mediaList 0x10, width 0x20, imageClickListener 0x80, linkClickListener 0x100,
     * itemClickListener 0x200.
     */
    @Override
    public void setIsReply(@Nullable Boolean IsReply) {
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
        this.mTweet = Tweet;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setHeight(@Nullable Integer Height) {
        this.mHeight = Height;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setMediaList(@Nullable java.util.List<com.pribevia.twitter_style_memo.domain.model.Media> MediaList) {
        this.mMediaList = MediaList;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setWidth(@Nullable Integer Width) {
        this.mWidth = Width;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setFontColor(@Nullable String FontColor) {
        this.mFontColor = FontColor;
    }
    @Override
    public void setImageClickListener(@Nullable com.pribevia.twitter_style_memo.presentation.controller.OnTweetImageClickListener ImageClickListener) {
        this.mImageClickListener = ImageClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setLinkClickListener(@Nullable com.pribevia.twitter_style_memo.presentation.controller.OnTweetLinkClickListener LinkClickListener) {
        this.mLinkClickListener = LinkClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable android.view.View.OnClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are copied once so every derived value in this pass comes from the same
        // snapshot.
        java.lang.Boolean isReply = mIsReply;
        com.pribevia.twitter_style_memo.domain.model.User user = mUser;
        com.pribevia.twitter_style_memo.domain.model.Tweet tweet = mTweet;
        java.lang.Integer height = mHeight;
        java.util.List<com.pribevia.twitter_style_memo.domain.model.Media> mediaList = mMediaList;
        java.lang.Integer width = mWidth;
        // Derived values start at 0, false or null and are applied to views only inside blocks
        // guarded by the same mask that computed them.
        int isReplyViewVISIBLEViewGONE = 0;
        java.lang.String userUserId = null;
        int isNotReplyViewVISIBLEViewGONE = 0;
        com.pribevia.twitter_style_memo.presentation.controller.OnTweetImageClickListener imageClickListener = mImageClickListener;
        com.pribevia.twitter_style_memo.presentation.controller.OnTweetLinkClickListener linkClickListener = mLinkClickListener;
        android.view.View.OnClickListener itemClickListener = mItemClickListener;
        int tweetRetweetCountGreaterThanZeroViewVISIBLEViewINVISIBLE = 0;
        java.lang.String userName = null;
        java.lang.String tweetCreatedAtForDisplay = null;
        int tweetLikesCountGreaterThanZeroViewVISIBLEViewINVISIBLE = 0;
        int tweetCommnetCountGreaterThanZeroViewVISIBLEViewINVISIBLE = 0;
        com.pribevia.twitter_style_memo.domain.model.User tweetUser = null;
        long tweetRetweetCount = 0;
        long tweetCommnetCount = 0;
        boolean tweetRetweetFlag = false;
        boolean userLockFlag = false;
        boolean userOfficialFlag = false;
        java.lang.String userAvatar = null;
        int userLockFlagViewVISIBLEViewGONE = 0;
        int userOfficialFlagViewVISIBLEViewGONE = 0;
        int safeUnboxHeight = 0;
        int safeUnboxWidth = 0;
        long tweetLikesCount = 0;
        boolean mediaListIsEmpty = false;
        int mediaListIsEmptyViewGONEViewVISIBLE = 0;
        boolean tweetReplyFlag = false;
        java.lang.Object tweetReplyTo = null;
        boolean tweetReplyToNull = false;
        boolean tweetReplyFlagTweetReplyToNull = false;
        int tweetRetweetFlagTweetReplyFlagTweetReplyToNullViewVISIBLEViewGONE = 0;

        // Runs on an isReply change or a full pass; safeUnbox turns a null isReply into false.
        // With false the divider is GONE and the slot-4 view VISIBLE; with true it is the reverse.
        if ((dirtyFlags & 0x401L) != 0) {
            // read isReply
            boolean safeUnboxIsReply = androidx.databinding.ViewDataBinding.safeUnbox(isReply);
        if((dirtyFlags & 0x401L) != 0) {
            if(safeUnboxIsReply) {
                    // Bits from 0x800 upward record which branch of a condition was taken; they
                    // exist only in this local copy and steer the dependent blocks further down.
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }
        }


        // read isReply ? View.VISIBLE : View.GONE
        isReplyViewVISIBLEViewGONE = ((safeUnboxIsReply) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read !isReply
        boolean isNotReply = !safeUnboxIsReply;
        if((dirtyFlags & 0x401L) != 0) {
            if(isNotReply) {
                    dirtyFlags |= 0x1000000L;
            }
            else {
                    dirtyFlags |= 0x800000L;
            }
        }


        // read !isReply ? View.VISIBLE : View.GONE
        isNotReplyViewVISIBLEViewGONE = ((isNotReply) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Name and handle come from the separate user variable, not from tweet.user; a null user
        // leaves both strings null.
        if ((dirtyFlags & 0x402L) != 0) {



                if (user != null) {
                    // read user.name
                    userName = user.getName();
                    // read user.userId
                    userUserId = user.getUserId();
                }
        }
        // The outer mask 0x5ac also covers width, height and both listeners, but tweet fields are
        // read only under 0x404, i.e. a tweet change or a full pass.
        if ((dirtyFlags & 0x5acL) != 0) {
            if ((dirtyFlags & 0x404L) != 0) {

                // A null tweet leaves every count at 0 and every flag false, so the three counters
                // become INVISIBLE and the lock and verified icons GONE.
                if (tweet != null) {
                    // read tweet.retweetFlag
                    tweetRetweetFlag = tweet.getRetweetFlag();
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
                }
            // read tweet.retweetCount > 0
            boolean tweetRetweetCountGreaterThanZero = (tweetRetweetCount > 0);
            // read tweet.commnetCount > 0
            boolean tweetCommnetCountGreaterThanZero = (tweetCommnetCount > 0);
            // read tweet.likesCount > 0
            boolean tweetLikesCountGreaterThanZero = (tweetLikesCount > 0);
            // A false retweetFlag sets 0x8000000, the only bit that later allows replyFlag to be
            // read; for a retweet, replyFlag and replyTo are never read in this pass.
            if((dirtyFlags & 0x404L) != 0) {
                if(tweetRetweetFlag) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
            // Counters use INVISIBLE, not GONE, so a zero keeps its space in the row: retweetCount
            // 0 gives INVISIBLE, 2 gives VISIBLE.
            if((dirtyFlags & 0x404L) != 0) {
                if(tweetRetweetCountGreaterThanZero) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x404L) != 0) {
                if(tweetCommnetCountGreaterThanZero) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x404L) != 0) {
                if(tweetLikesCountGreaterThanZero) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
                // Avatar, lock icon and verified badge follow tweet.user; a tweet whose user is
                // null leaves the avatar URL null and both icons GONE.
                if (tweetUser != null) {
                    // read tweet.user.lockFlag
                    userLockFlag = tweetUser.getLockFlag();
                    // read tweet.user.officialFlag
                    userOfficialFlag = tweetUser.getOfficialFlag();
                    // read tweet.user.avatar
                    userAvatar = tweetUser.getAvatar();
                }
            if((dirtyFlags & 0x404L) != 0) {
                if(userLockFlag) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
            if((dirtyFlags & 0x404L) != 0) {
                if(userOfficialFlag) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }


            // read tweet.retweetCount > 0 ? View.VISIBLE : View.INVISIBLE
            tweetRetweetCountGreaterThanZeroViewVISIBLEViewINVISIBLE = ((tweetRetweetCountGreaterThanZero) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            // read tweet.user.lockFlag ? View.VISIBLE : View.GONE
            userLockFlagViewVISIBLEViewGONE = ((userLockFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read tweet.likesCount > 0 ? View.VISIBLE : View.INVISIBLE
            tweetLikesCountGreaterThanZeroViewVISIBLEViewINVISIBLE = ((tweetLikesCountGreaterThanZero) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            // read tweet.user.officialFlag ? View.VISIBLE : View.GONE
            userOfficialFlagViewVISIBLEViewGONE = ((userOfficialFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read tweet.commnetCount > 0 ? View.VISIBLE : View.INVISIBLE
            tweetCommnetCountGreaterThanZeroViewVISIBLEViewINVISIBLE = ((tweetCommnetCountGreaterThanZero) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // Width and height are unboxed when the tweet, a dimension or the image listener changes;
        // a null dimension reaches imageUrlForGrid as 0.
        if ((dirtyFlags & 0x4acL) != 0) {


            // read height
            safeUnboxHeight = androidx.databinding.ViewDataBinding.safeUnbox(height);
            // read width
            safeUnboxWidth = androidx.databinding.ViewDataBinding.safeUnbox(width);
        }
        // A null list leaves mediaListIsEmpty false, so the media card stays VISIBLE; only a
        // non-null empty list hides it with GONE.
        if ((dirtyFlags & 0x410L) != 0) {



                if (mediaList != null) {
                    // read mediaList.isEmpty()
                    mediaListIsEmpty = mediaList.isEmpty();
                }
            if((dirtyFlags & 0x410L) != 0) {
                if(mediaListIsEmpty) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }


            // read mediaList.isEmpty() ? View.GONE : View.VISIBLE
            mediaListIsEmptyViewGONEViewVISIBLE = ((mediaListIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Reached only when the tweet block ran and retweetFlag was false.
        if ((dirtyFlags & 0x8000000L) != 0) {

                if (tweet != null) {
                    // read tweet.replyFlag
                    tweetReplyFlag = tweet.getReplyFlag();
                }
            if((dirtyFlags & 0x8000000L) != 0) {
                if(tweetReplyFlag) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }

        // Reached only when replyFlag was true; a reply whose replyTo is null yields true here.
        if ((dirtyFlags & 0x4000L) != 0) {







                if (tweet != null) {
                    // read tweet.replyTo
                    tweetReplyTo = tweet.getReplyTo();
                }


            // read tweet.replyTo == null
            tweetReplyToNull = (tweetReplyTo) == (null);
        }
        // Equals replyFlag && replyTo == null; a false replyFlag gives false without replyTo being
        // read.
        if ((dirtyFlags & 0x8000000L) != 0) {
            // read tweet.replyFlag ? tweet.replyTo == null : false
            tweetReplyFlagTweetReplyToNull = ((tweetReplyFlag) ? (tweetReplyToNull) : (false));
        }
        // The state row shows for a retweet, or for a reply with a null replyTo. Example:
        // retweetFlag false, replyFlag true, replyTo null gives VISIBLE; the same with replyTo set
        // gives GONE; retweetFlag true gives VISIBLE whatever the reply fields hold.
        if ((dirtyFlags & 0x404L) != 0) {
            // read tweet.retweetFlag ? true : (tweet.replyFlag ? tweet.replyTo == null : false)
            boolean tweetRetweetFlagTweetReplyFlagTweetReplyToNull = ((tweetRetweetFlag) ? (true) : (tweetReplyFlagTweetReplyToNull));

            if((dirtyFlags & 0x404L) != 0) {
                if(tweetRetweetFlagTweetReplyFlagTweetReplyToNull) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            tweetRetweetFlagTweetReplyFlagTweetReplyToNullViewVISIBLEViewGONE = ((tweetRetweetFlagTweetReplyFlagTweetReplyToNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Fires on a new item listener or a full pass. One listener goes to ten views, and the
        // View argument to onClick tells which was pressed; the comment icon is not among them.
        if ((dirtyFlags & 0x600L) != 0) {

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
        // Applied only on a tweet change or a full pass. Several adapters get the whole tweet
        // rather than a derived value, so they decide icon colours, text colours and the state
        // text themselves.
        if ((dirtyFlags & 0x404L) != 0) {

            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.avatarImageUrl(this.avatar, userAvatar);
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
            this.stateLayout.setVisibility(tweetRetweetFlagTweetReplyFlagTweetReplyToNullViewVISIBLEViewGONE);
            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.setStateText(this.stateText, tweet);
        }
        if ((dirtyFlags & 0x410L) != 0) {

            // The card's visibility depends only on the media list, while the grid inside it is
            // filled from the tweet.
            this.cardLayout.setVisibility(mediaListIsEmptyViewGONEViewVISIBLE);
        }
        // The divider and the slot-4 view always take opposite visibilities, both from isReply.
        if ((dirtyFlags & 0x401L) != 0) {

            this.div.setVisibility(isReplyViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(isNotReplyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4acL) != 0) {

            // The grid is rebound from the tweet, the unboxed width and height, and the image
            // listener whenever any of them changes.
            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.imageUrlForGrid(this.mboundView15, tweet, safeUnboxWidth, safeUnboxHeight, imageClickListener);
        }
        if ((dirtyFlags & 0x402L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, userName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userId, userUserId);
        }
        // Mask 0x504 re-runs both text adapters on a tweet or link-listener change, so replacing
        // only the listener rebinds the reply line and body with it.
        if ((dirtyFlags & 0x504L) != 0) {

            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.setReply(this.replyTo, tweet, linkClickListener);
            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.tweetText(this.text, tweet, linkClickListener);
        }
    }

    /**
     * No observable fields are registered (the local field count is 0), so there is never a field
     * change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffff;
}
