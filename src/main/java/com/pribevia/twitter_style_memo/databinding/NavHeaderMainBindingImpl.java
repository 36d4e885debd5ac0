/*
 * Keeps the drawer header in step with a MainViewModel by watching its user LiveData. setViewModel
 * sets bit 0x2 and schedules a rebind. executeBindings reads viewModel.user, registers it as
 * observed field 0 and copies the current User into the five header views through the binding
 * adapters. A later emission reaches onFieldChange, sets bit 0x1 and refreshes those views again,
 * while the avatar's click listener is rebuilt only when the view model itself changes.
 * OnClickListenerImpl is one reusable wrapper that forwards avatar taps to the current view model.
 */
package com.pribevia.twitter_style_memo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribevia.twitter_style_memo.R;

/**
 * Binds the drawer header to the MainViewModel. The active user's avatar, name, userId and both
 * counts follow viewModel.user, and the view model's onClick handles a tap on the avatar.
 */
public class NavHeaderMainBindingImpl extends NavHeaderMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root (navHeaderContainer) takes slot 0 by its layout tag; every other view is found
        // by id.
        sViewsWithIds = new SparseIntArray();
        // The slot numbers set each view's index in bindings[]; the root container takes 0 through
        // its layout tag.
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.follow, 2);
        sViewsWithIds.put(R.id.follow_count, 3);
        sViewsWithIds.put(R.id.followers, 4);
        sViewsWithIds.put(R.id.followers_count, 5);
        sViewsWithIds.put(R.id.name, 6);
        sViewsWithIds.put(R.id.user_id, 7);
    }
    // variables
    @Nullable
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    /**
     * mapBindings fills eight slots, the root container plus the seven views with ids, which the
     * private constructor casts in that order.
     */
    public NavHeaderMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NavHeaderMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field: viewModel.user, registered as field 0.
        super(bindingComponent, root, 1
            , (com.pribevia.twitter_style_memo.util.custom.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the root's layout tag once its slot is filled; setRootTag then stores this
        // binding on the root view.
        this.navHeaderContainer.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so every view is written even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, and it lies inside both masks 0x7 and 0x6, so every
                // view is rewritten.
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
        // 36 is the only variable id this layout accepts; any other id returns false.
        if (36 == variableId) {
            setViewModel((com.pribevia.twitter_style_memo.presentation.viewmodel.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pribevia.twitter_style_memo.presentation.viewmodel.MainViewModel ViewModel) {
        // Setting the same view model again still sets the bit and rebinds everything.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only one field is observed, viewModel.user in slot 0, so any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUser((androidx.lifecycle.MutableLiveData<com.pribevia.twitter_style_memo.domain.model.User>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUser(androidx.lifecycle.MutableLiveData<com.pribevia.twitter_style_memo.domain.model.User> ViewModelUser, int fieldId) {
        // LiveData reports its changes with fieldId 0, meaning the whole value. Returning true
        // makes the base class schedule a rebind for bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags together, so an emission during this pass sets a new bit
            // and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<com.pribevia.twitter_style_memo.domain.model.User> viewModelUser = null;
        com.pribevia.twitter_style_memo.domain.model.User viewModelUserGetValue = null;
        java.lang.String viewModelUserAvatar = null;
        java.lang.String viewModelUserName = null;
        java.lang.String viewModelUserUserId = null;
        long viewModelUserFollowCount = 0;
        long viewModelUserFollowersCount = 0;
        com.pribevia.twitter_style_memo.presentation.viewmodel.MainViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // The listener is rebuilt only when the view model changes or on a full rebind; a user
            // emission alone leaves it in place.
            if ((dirtyFlags & 0x6L) != 0) {

                    // One OnClickListenerImpl is created the first time it is needed and kept in
                    // the field; later passes only point it at the current view model.
                    if (viewModel != null) {
                        // read viewModel::onClick
                        viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }

                // The user is re-read whenever any bit is set, including a pure user emission, so
                // the registration below always tracks the current LiveData.
                if (viewModel != null) {
                    // read viewModel.user
                    viewModelUser = viewModel.getUser();
                }
                // Registers viewModelUser as observed field 0. A different LiveData replaces the
                // old registration, and null drops it. LiveData is observed only once a lifecycle
                // owner has been set on the binding.
                updateLiveDataRegistration(0, viewModelUser);


                // getValue is null until the LiveData holds a user. The strings then stay null and
                // both counts stay 0.
                if (viewModelUser != null) {
                    // read viewModel.user.getValue()
                    viewModelUserGetValue = viewModelUser.getValue();
                }


                if (viewModelUserGetValue != null) {
                    // read viewModel.user.getValue().avatar
                    viewModelUserAvatar = viewModelUserGetValue.getAvatar();
                    // read viewModel.user.getValue().name
                    viewModelUserName = viewModelUserGetValue.getName();
                    // read viewModel.user.getValue().userId
                    viewModelUserUserId = viewModelUserGetValue.getUserId();
                    // read viewModel.user.getValue().followCount
                    viewModelUserFollowCount = viewModelUserGetValue.getFollowCount();
                    // read viewModel.user.getValue().followersCount
                    viewModelUserFollowersCount = viewModelUserGetValue.getFollowersCount();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null view model the local is still null, so the avatar's click listener is
            // cleared.
            this.avatar.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // All five user views are rewritten on any bit. For example, a user with followCount 3
            // and followersCount 10 sends 3 to setFollowCount and 10 to setFollowerCount; with no
            // user, both get 0.
            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.avatarImageUrl(this.avatar, viewModelUserAvatar);
            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.setFollowCount(this.followCount, viewModelUserFollowCount);
            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.setFollowerCount(this.followersCount, viewModelUserFollowersCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userId, viewModelUserUserId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.user
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that taps are forwarded to, replaced on each rebind that changes it.
         */
        private com.pribevia.twitter_style_memo.presentation.viewmodel.MainViewModel value;
        public OnClickListenerImpl setValue(com.pribevia.twitter_style_memo.presentation.viewmodel.MainViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller pass null to setOnClickListener
            // instead of a wrapper holding null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the tapped view through unchanged to the view model's onClick.
            this.value.onClick(arg0); 
        }
    }
}
