/*
 * Keeps the notification screen's views in step with two view models through a bit set,
 * mDirtyFlags. The setters and the LiveData callback each set one bit and request a rebind.
 * executeBindings takes and clears the bits under the object's lock, recomputes only the
 * expressions whose masks meet them, and then writes to the views. invalidateAll sets the
 * full-refresh bit 0x8, which both masks 0xb and 0xc include, and the constructor calls it so the
 * first pass covers everything.
 */
package com.pribevia.twitter_style_memo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribevia.twitter_style_memo.R;

/**
 * Binds the notification layout. The parent view model's user avatar goes into the avatar image,
 * and the notification view model's onClick handles taps on the avatar and the settings icon.
 */
public class FragmentNotificationBindingImpl extends FragmentNotificationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, found by its layout tag. Every other view is found by id.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The number given with each id is its slot in the bindings array, so it must agree with
        // the casts in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.ic_settings, 2);
        sViewsWithIds.put(R.id.notification_tablayout, 3);
        sViewsWithIds.put(R.id.notification_viewpager, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    public FragmentNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array: root slot 0 plus five id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field: parentViewModel.user, registered as field 0.
        super(bindingComponent, root, 1
            , (com.pribevia.twitter_style_memo.util.custom.CircleImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared after mapping, and setRootTag then stores this binding
        // on the root in its place.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not OR-ed, so stale bits are dropped; 0x8 alone still meets both masks
                // in executeBindings.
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
        // These ids are the same ones the setters pass to notifyPropertyChanged; an unknown id
        // returns false and nothing is stored.
        if (24 == variableId) {
            setParentViewModel((com.pribevia.twitter_style_memo.presentation.viewmodel.MainViewModel) variable);
        }
        else if (36 == variableId) {
            setViewModel((com.pribevia.twitter_style_memo.presentation.viewmodel.NotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParentViewModel(@Nullable com.pribevia.twitter_style_memo.presentation.viewmodel.MainViewModel ParentViewModel) {
        this.mParentViewModel = ParentViewModel;
        synchronized(this) {
            // Example: 0x2 & 0xb is nonzero, so the avatar URL is re-read, but 0x2 & 0xc is 0, so
            // the click listeners are left as they were.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.pribevia.twitter_style_memo.presentation.viewmodel.NotificationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 meets only mask 0xc, so a new view model rewires the click listeners without
            // reloading the avatar.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeParentViewModelUser((androidx.lifecycle.MutableLiveData<com.pribevia.twitter_style_memo.domain.model.User>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeParentViewModelUser(androidx.lifecycle.MutableLiveData<com.pribevia.twitter_style_memo.domain.model.User> ParentViewModelUser, int fieldId) {
        // fieldId 0 means the LiveData value itself changed; returning true tells the base class
        // to schedule a rebind.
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
            // Copying and clearing under the lock means a change that arrives mid-pass sets fresh
            // bits for a later pass rather than vanishing.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ParentViewModelUserAvatar = null;
        androidx.lifecycle.MutableLiveData<com.pribevia.twitter_style_memo.domain.model.User> ParentViewModelUser = null;
        com.pribevia.twitter_style_memo.presentation.viewmodel.MainViewModel ParentViewModel = mParentViewModel;
        com.pribevia.twitter_style_memo.presentation.viewmodel.NotificationViewModel ViewModel = mViewModel;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;

        // 0xb covers flags 0, 1 and 3: the user changed, the parent changed, or a full refresh.
        if ((dirtyFlags & 0xbL) != 0) {



                if (ParentViewModel != null) {
                    // read ParentViewModel.user
                    ParentViewModelUser = ParentViewModel.getUser();
                }
                // Registered on each pass, even with null, so the observer follows the current
                // parent's user LiveData; null drops the old registration.
                updateLiveDataRegistration(0, ParentViewModelUser);


                if (ParentViewModelUser != null) {
                    // read ParentViewModel.user.value
                    com.pribevia.twitter_style_memo.domain.model.User parentViewModelUserValue = ParentViewModelUser.getValue();


                    // A null parent, user LiveData or user value leaves the URL null, and that
                    // null is still passed to the adapter below.
                    if (parentViewModelUserValue != null) {
                        // read ParentViewModel.user.value.avatar
                        ParentViewModelUserAvatar = parentViewModelUserValue.getAvatar();
                    }
                }
        }
        // 0xc covers flags 2 and 3: the view model changed, or a full refresh.
        if ((dirtyFlags & 0xcL) != 0) {



                // The listener object is created once and reused. With a null view model the local
                // stays null, so the setOnClickListener calls below remove any earlier handler.
                if (ViewModel != null) {
                    // read ViewModel::onClick
                    viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(ViewModel));
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Both views share one listener; the view model's onClick receives the tapped view as
            // its argument.
            this.avatar.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.icSettings.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Guarded by the same mask 0xb as the read above, so it applies the URL read in this
            // same pass.
            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.avatarImageUrl(this.avatar, ParentViewModelUserAvatar);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): parentViewModel.user
        flag 1 (0x2L): parentViewModel
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.pribevia.twitter_style_memo.presentation.viewmodel.NotificationViewModel value;
        public OnClickListenerImpl setValue(com.pribevia.twitter_style_memo.presentation.viewmodel.NotificationViewModel value) {
            this.value = value;
            // Returns null for a null model, so the caller sets no listener; that keeps onClick
            // from running while value is null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
}
