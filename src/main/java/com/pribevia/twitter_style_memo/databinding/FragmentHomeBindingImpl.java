/*
 * Binds the home screen layout to a HomeViewModel and a parent MainViewModel. The constructor maps
 * the inflated views into a seven-slot array, clears their tags and calls invalidateAll, so the
 * first pass binds everything. Each setter, and the observer on the user LiveData, ORs one bit
 * into mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits,
 * reloads the avatar image from the parent view model's user, and puts one click listener on the
 * avatar and both icons that forwards clicks to the view model.
 */
package com.pribevia.twitter_style_memo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribevia.twitter_style_memo.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slot in the bindings array: the toolbar to 5 and the tweet list
     * container to 6; mapBindings fills slots 0 to 4 by reading the views' tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.tweet_list_container, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;
    // variables
    @Nullable
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields: only the user LiveData, registered as local field
        // 0. Slot 2 is the avatar, 4 the filter icon and 3 the twitter icon.
        super(bindingComponent, root, 1
            , (com.pribevia.twitter_style_memo.util.custom.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            );
        // Clears the tags that mapBindings read to find these views.
        this.avatar.setTag(null);
        this.icFilter.setTag(null);
        this.icTwitter.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone passes both the 0xb and 0xc masks in
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between a setter or observer setting a bit and executeBindings clearing it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 24 goes to the parent setter and 36 to the view model setter, the same ids they pass
        // to notifyPropertyChanged; any other id returns false and changes nothing.
        if (24 == variableId) {
            setParentViewModel((com.pribevia.twitter_style_memo.presentation.viewmodel.MainViewModel) variable);
        }
        else if (36 == variableId) {
            setViewModel((com.pribevia.twitter_style_memo.presentation.viewmodel.HomeViewModel) variable);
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
            // Flag 1 falls in the 0xb mask, so the next pass reads user from the new model and
            // moves the observer onto it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.pribevia.twitter_style_memo.presentation.viewmodel.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 2 falls only in the 0xc mask, so the next pass rebuilds the listener but leaves
            // the avatar image alone.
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
        // Field id 0 means the LiveData value changed; returning true makes the base class
        // schedule a rebind, and flag 0 limits it to the avatar block.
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
            // Reading and zeroing under the lock means a bit set during binding stays for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ParentViewModelUserAvatar = null;
        androidx.lifecycle.MutableLiveData<com.pribevia.twitter_style_memo.domain.model.User> ParentViewModelUser = null;
        com.pribevia.twitter_style_memo.presentation.viewmodel.MainViewModel ParentViewModel = mParentViewModel;
        com.pribevia.twitter_style_memo.presentation.viewmodel.HomeViewModel ViewModel = mViewModel;
        OnClickListenerImpl viewModelClickHandlerJavaLangObjectNullViewModelClickHandlerJavaLangObjectNullViewModelClickHandlerClass = null;

        // 0xb covers flags 0, 1 and 3. Example: a new User posted gives 0x1; 0x1 & 0xb is
        // non-zero, so the avatar is read again, but 0x1 & 0xc is zero, so the listeners stay.
        if ((dirtyFlags & 0xbL) != 0) {



                if (ParentViewModel != null) {
                    // read ParentViewModel.user
                    ParentViewModelUser = ParentViewModel.getUser();
                }
                // Moves observation to the current LiveData; with no parent view model null is
                // passed and nothing is observed.
                updateLiveDataRegistration(0, ParentViewModelUser);


                if (ParentViewModelUser != null) {
                    // read ParentViewModel.user.value
                    com.pribevia.twitter_style_memo.domain.model.User parentViewModelUserValue = ParentViewModelUser.getValue();


                    if (parentViewModelUserValue != null) {
                        // read ParentViewModel.user.value.avatar
                        ParentViewModelUserAvatar = parentViewModelUserValue.getAvatar();
                    }
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // One listener instance is reused and pointed at the current view model; with a
                // null view model the local stays null and the three views lose their listener.
                if (ViewModel != null) {
                    // read ViewModel::onClick
                    viewModelClickHandlerJavaLangObjectNullViewModelClickHandlerJavaLangObjectNullViewModelClickHandlerClass = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(ViewModel));
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.avatar.setOnClickListener(viewModelClickHandlerJavaLangObjectNullViewModelClickHandlerJavaLangObjectNullViewModelClickHandlerClass);
            this.icFilter.setOnClickListener(viewModelClickHandlerJavaLangObjectNullViewModelClickHandlerJavaLangObjectNullViewModelClickHandlerClass);
            this.icTwitter.setOnClickListener(viewModelClickHandlerJavaLangObjectNullViewModelClickHandlerJavaLangObjectNullViewModelClickHandlerClass);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Receives null if the parent view model, its LiveData or the current user is null.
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
        private com.pribevia.twitter_style_memo.presentation.viewmodel.HomeViewModel value;
        public OnClickListenerImpl setValue(com.pribevia.twitter_style_memo.presentation.viewmodel.HomeViewModel value) {
            this.value = value;
            // A null view model yields null, so no listener without a target is attached.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
}
