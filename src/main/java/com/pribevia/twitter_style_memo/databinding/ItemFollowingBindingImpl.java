/*
 * Turns the row user and the active user into texts, the avatar, a verified badge and the follow
 * controls for item_following, updating only the views whose inputs changed. Setters record bits
 * 0x1 (activeUser), 0x2 (user) and 0x4 (itemClickListener) and request a rebind; invalidateAll
 * sets 0x8, and every update mask contains it. executeBindings first works out whether an active
 * user with a non-zero id is looking at a different user, reads the follow and follower flags only
 * in that case, and then writes texts, visibilities and listeners grouped under the masks 0xa, 0xb
 * and 0xc.
 */
package com.pribevia.twitter_style_memo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribevia.twitter_style_memo.R;
import com.pribevia.twitter_style_memo.domain.model.User;

public class ItemFollowingBindingImpl extends ItemFollowingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only state_text is found by id (slot 9); the other nine views are located through their
     * binding tags into slots 0 to 8.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.state_text, 9);
    }

    public ItemFollowingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, one per exposed view; the private constructor casts each slot into its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemFollowingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.pribevia.twitter_style_memo.util.custom.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tags on the nine views that were located through them.
        this.avatar.setTag(null);
        this.description.setTag(null);
        this.following.setTag(null);
        this.icVerified.setTag(null);
        this.itemUserContainer.setTag(null);
        this.name.setTag(null);
        this.stateLayout.setTag(null);
        this.toFollow.setTag(null);
        this.userId.setTag(null);
        setRootTag(root);
        // Starts with a full bind, so every row view shows the initial null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of 0xa, 0xb and 0xc, so this one bit refreshes every view group.
                mDirtyFlags = 0x8L;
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
        // An unknown id returns false and changes nothing; the ids recognised here are the ones
        // each setter notifies.
        if (1 == variableId) {
            setActiveUser((com.pribevia.twitter_style_memo.domain.model.User) variable);
        }
        else if (31 == variableId) {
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
    public void setActiveUser(@Nullable User ActiveUser) {
        this.mActiveUser = ActiveUser;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable View.OnClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void executeBindings() {

        // The mask is read and cleared under the lock, so a setter that runs during this pass
        // queues another rebind instead of being dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals once, so every decision in this pass uses the same
        // values even if a setter runs meanwhile.
        com.pribevia.twitter_style_memo.domain.model.User activeUser = mActiveUser;
        com.pribevia.twitter_style_memo.domain.model.User user = mUser;
        android.view.View.OnClickListener itemClickListener = mItemClickListener;
        long umActiveUserId = 0;
        boolean officialFlag = false;
        boolean followerFlag = false;
        java.lang.String userId = null;
        boolean nullDescriptionDescriptionEmpty = false;
        java.lang.String userAvatar = null;
        boolean userFollowFlag = false;
        boolean notUserFollowFlag = false;
        boolean activeUserFollowerFlag = false;
        int descriptionVISIBLEDescriptionANDDescriptionEmptyVISIBLEGONE = 0;
        java.lang.String descriptionUser = null;
        int officialFlagVISIBLEGONE = 0;
        boolean activeUserId = false;
        int followFlagVISIBLEGONE = 0;
        int followerFlagVISIBLEGONE = 0;
        boolean activeUserIdUserId = false;
        boolean activeUserIdUserIdAndFollowFlag = false;
        boolean activeUserIdUserIdAndNotFollowFlag = false;
        java.lang.String userName = null;
        int notFollowFlagVISIBLEGONE = 0;

        // 0xb means activeUser, user or a full invalidation changed; a null active user leaves
        // umActiveUserId at 0, so activeUserId is false and every follow control ends up GONE.
        if ((dirtyFlags & 0xbL) != 0) {
                if (activeUser != null) {
                    // read activeUser.id
                    umActiveUserId = activeUser.getId();
                }


                // read umActiveUserId != 0
                activeUserId = (umActiveUserId) != (0);
            if ((dirtyFlags & 0xbL) != 0) {
                if (activeUserId) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // 0xa covers user changes and full invalidation; with a null user every local keeps its
        // default, so the badge is GONE and the texts and avatar get null.
        if ((dirtyFlags & 0xaL) != 0) {
                if (user != null) {
                    // read user.official_flag
                    officialFlag = user.getOfficialFlag();
                    // read user.userId
                    userId = user.getUserId();
                    // read user.name
                    userName = user.getName();
                    // read user.avatar
                    userAvatar = user.getAvatar();
                    // read user.description
                    descriptionUser = user.getDescription();
                }
            if ((dirtyFlags & 0xaL) != 0) {
                    if (officialFlag) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
            }

                // read (user.official_flag) ? (View.VISIBLE) : (View.GONE)
                officialFlagVISIBLEGONE = ((officialFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (user.description) != (null) ? user.description.isEmpty() : false
                nullDescriptionDescriptionEmpty = (descriptionUser) != (null);
                // Only a non-null empty description hides the view: null gives false and VISIBLE,
                // "" gives true and GONE, and "hi" gives false and VISIBLE.
                nullDescriptionDescriptionEmpty = (nullDescriptionDescriptionEmpty) ? (descriptionUser.isEmpty()) : false;
            if ((dirtyFlags & 0xaL) != 0) {
                    if (nullDescriptionDescriptionEmpty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
            }

                // read (nullDescriptionDescriptionEmpty) ? (View.GONE) : (View.VISIBLE)
                descriptionVISIBLEDescriptionANDDescriptionEmptyVISIBLEGONE = ((nullDescriptionDescriptionEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Depends on both ids, so it is recomputed when either user changes. Active id 5 with row
        // id 7 gives true; equal ids or active id 0 give false; a null row user counts as id 0, so
        // with active id 5 it still gives true.
        if ((dirtyFlags & 0xbL) != 0) {

                // read activeUserId && (user.id != umActiveUserId): a logged-in user looking at someone else
                activeUserIdUserId = (activeUserId) && ((user != null ? user.getId() : 0L) != umActiveUserId);
            if ((dirtyFlags & 0xbL) != 0) {
                if (activeUserIdUserId) {
                        // These bits mark that the follower and follow flags are needed; the block
                        // below reads them only when the bits are set, so otherwise both flags
                        // stay false.
                        dirtyFlags |= 0x80L | 0x8000L | 0x200000L;
                }
                else {
                        dirtyFlags |= 0x40L | 0x4000L | 0x100000L;
                }
            }
        }
        // 0x200000 selects the followerFlag read and 0x8080 the followFlag read; when the relation
        // above is false, neither getter is called.
        if ((dirtyFlags & 0x208080L) != 0) {
            if ((dirtyFlags & 0x200000L) != 0) {

                    // A null user leaves followerFlag false, so stateLayout stays GONE even when
                    // the relation above is true.
                    if (user != null) {
                        // read user.followerFlag
                        followerFlag = user.getFollowerFlag();
                    }
            }
            if ((dirtyFlags & 0x8080L) != 0) {

                    if (user != null) {
                        // read user.followFlag
                        userFollowFlag = user.getFollowFlag();
                    }
                if ((dirtyFlags & 0x8000L) != 0) {
                        // read !user.followFlag
                        notUserFollowFlag = !userFollowFlag;
                }
            }
        }
        // Each visibility needs the relation above to be true: with followFlag true, following
        // shows and toFollow hides; with it false, the reverse. For a null row user and active id
        // 5, followFlag defaults to false, so toFollow shows.
        if ((dirtyFlags & 0xbL) != 0) {

                // read activeUserIdUserId ? (user.followFlag) : (false)
                activeUserIdUserIdAndFollowFlag = (activeUserIdUserId) && (userFollowFlag);
                // read activeUserIdUserId ? (!user.followFlag) : (false)
                activeUserIdUserIdAndNotFollowFlag = (activeUserIdUserId) && (notUserFollowFlag);
                // read activeUserIdUserId ? (user.followerFlag) : (false)
                activeUserFollowerFlag = ((activeUserIdUserId) ? (followerFlag) : (false));
            if ((dirtyFlags & 0xbL) != 0) {
                if (activeUserIdUserIdAndFollowFlag) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (activeUserIdUserIdAndNotFollowFlag) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (activeUserFollowerFlag) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
                // read activeUserIdUserIdAndFollowFlag ? (VISIBLE) : (GONE)
                followFlagVISIBLEGONE = ((activeUserIdUserIdAndFollowFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read activeUserIdUserIdAndNotFollowFlag ? (VISIBLE) : (GONE)
                notFollowFlagVISIBLEGONE = ((activeUserIdUserIdAndNotFollowFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read activeUserFollowerFlag ? (View.VISIBLE) : (View.GONE)
                followerFlagVISIBLEGONE = ((activeUserFollowerFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xc means a listener change or a full invalidation; the same listener, possibly null, is
        // set on avatar, following and toFollow.
        if ((dirtyFlags & 0xcL) != 0) {

            this.avatar.setOnClickListener(itemClickListener);
            this.following.setOnClickListener(itemClickListener);
            this.toFollow.setOnClickListener(itemClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Passes the avatar string, possibly null, to the avatarImageUrl adapter together with
            // the CircleImageView.
            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.avatarImageUrl(this.avatar, userAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, descriptionUser);
            this.description.setVisibility(descriptionVISIBLEDescriptionANDDescriptionEmptyVISIBLEGONE);
            // The badge is VISIBLE only when official_flag is true, and GONE otherwise, including
            // for a null user.
            this.icVerified.setVisibility(officialFlagVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, userName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userId, userId);
        }
        // The follow controls refresh under 0xb because their visibility depends on both users,
        // not on the row user alone.
        if ((dirtyFlags & 0xbL) != 0) {

            this.following.setVisibility(followFlagVISIBLEGONE);
            this.stateLayout.setVisibility(followerFlagVISIBLEGONE);
            this.toFollow.setVisibility(notFollowFlagVISIBLEGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
