/*
 * Binds the message thread layout to a MessageThreadViewModel and a parent MainViewModel. It
 * observes two LiveData fields, the parent's user and the view model's isLoading. Setters and
 * observers each OR one bit into mDirtyFlags, and executeBindings clears them and redoes only the
 * blocks those bits select. Those blocks set the avatar image, a shared click listener on the
 * avatar and filter icon, the refresh spinner state and, on full invalidation only, the refresh
 * color scheme. The constructor's invalidateAll makes the first pass run every block.
 */
package com.pribevia.twitter_style_memo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribevia.twitter_style_memo.R;

public class FragmentMessageThreadBindingImpl extends FragmentMessageThreadBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The toolbar goes to slot 5 and the second id to slot 6, which the constructor casts to the
     * EpoxyRecyclerView; mapBindings fills slots 0 to 4 from view tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(2131231160, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;
    // variables
    @Nullable
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    public FragmentMessageThreadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMessageThreadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 counts the observed fields: local field 0 is the user LiveData and 1 is isLoading.
        // Slot 2 is the avatar, 3 the filter icon, 4 the swipe-refresh layout.
        super(bindingComponent, root, 2
            , (com.pribevia.twitter_style_memo.util.custom.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        this.avatar.setTag(null);
        this.icFilter.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.refresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4, which every mask in executeBindings includes, so this one bit
                // forces a full pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Also true before the constructor runs invalidateAll, since the field starts with all
        // bits set.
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
        // Ids 24 and 36 match those the setters pass to notifyPropertyChanged; unknown ids return
        // false without any change.
        if (24 == variableId) {
            setParentViewModel((com.pribevia.twitter_style_memo.presentation.viewmodel.MainViewModel) variable);
        }
        else if (36 == variableId) {
            setViewModel((com.pribevia.twitter_style_memo.presentation.viewmodel.MessageThreadViewModel) variable);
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
            // Flag 2 falls only in mask 0x15, so the next pass reads user again and moves observer
            // 0 to the new parent.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.pribevia.twitter_style_memo.presentation.viewmodel.MessageThreadViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 3 falls in 0x1a and 0x18, so the listener and the isLoading observer are both
            // redone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 match the two updateLiveDataRegistration calls in executeBindings; returning
        // true schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeParentViewModelUser((androidx.lifecycle.MutableLiveData<com.pribevia.twitter_style_memo.domain.model.User>) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeParentViewModelUser(androidx.lifecycle.MutableLiveData<com.pribevia.twitter_style_memo.domain.model.User> ParentViewModelUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        // Field id 0 means the Boolean value changed; flag 1 reaches only the 0x1a blocks.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock so a bit set while binding starts another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ParentViewModelUserAvatar = null;
        androidx.lifecycle.MutableLiveData<com.pribevia.twitter_style_memo.domain.model.User> ParentViewModelUser = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoading = null;
        com.pribevia.twitter_style_memo.presentation.viewmodel.MainViewModel ParentViewModel = mParentViewModel;
        com.pribevia.twitter_style_memo.presentation.viewmodel.MessageThreadViewModel ViewModel = mViewModel;
        OnClickListenerImpl viewModelClickHandlerJavaLangObjectNullViewModelClickHandlerJavaLangObjectNullViewModelClickHandlerClass = null;
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        boolean viewModelIsLoadingGetValueBoolean = false;
        java.lang.String colorStringRes = "";

        // 0x15 covers flags 0, 2 and 4: the user value, the parent view model and full
        // invalidation.
        if ((dirtyFlags & 0x15L) != 0) {



                if (ParentViewModel != null) {
                    // read ParentViewModel.user
                    ParentViewModelUser = ParentViewModel.getUser();
                }
                // With a null parent, null is registered, so no user is observed and the avatar
                // gets null.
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
        // 0x1a covers flags 1, 3 and 4. Example: isLoading posts true, giving 0x2. This block
        // runs, but 0x2 & 0x18 is zero, so the listener stays while the Boolean is read and
        // unboxed to true.
        if ((dirtyFlags & 0x1aL) != 0) {



                // The extra 0x18 test keeps a loading change alone from rebuilding the listener.
                if ((dirtyFlags & 0x18L) != 0 && ViewModel != null) {
                    // read ViewModel::onClick
                    viewModelClickHandlerJavaLangObjectNullViewModelClickHandlerJavaLangObjectNullViewModelClickHandlerClass = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(ViewModel));
                }


                if (ViewModel != null) {
                    // read ViewModel.isLoading
                    viewModelIsLoading = ViewModel.isLoading();
                }
                // Observer 1 follows the current view model's isLoading, or stops when the view
                // model is null.
                updateLiveDataRegistration(1, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read ViewModel.isLoading.value
                    viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                }


                // read ViewModel.isLoading.value.booleanValue()
                viewModelIsLoadingGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
        }
        // Only flags 3 and 4 reattach listeners; a null view model leaves both views with none.
        if ((dirtyFlags & 0x18L) != 0) {

            this.avatar.setOnClickListener(viewModelClickHandlerJavaLangObjectNullViewModelClickHandlerJavaLangObjectNullViewModelClickHandlerClass);
            this.icFilter.setOnClickListener(viewModelClickHandlerJavaLangObjectNullViewModelClickHandlerJavaLangObjectNullViewModelClickHandlerClass);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.avatarImageUrl(this.avatar, ParentViewModelUserAvatar);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Runs for every 0x1a pass, so a replaced view model resets the spinner from its own
            // isLoading.
            this.refresh.setRefreshing(viewModelIsLoadingGetValueBoolean);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on full invalidation, with colorStringRes left at its initializer.
            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.schemeColor(this.refresh, colorStringRes);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): parentViewModel.user
        flag 1 (0x2L): viewModel.isLoading
        flag 2 (0x4L): parentViewModel
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.pribevia.twitter_style_memo.presentation.viewmodel.MessageThreadViewModel value;
        /**
         * Returning null for a null view model stops a listener with no target being attached.
         */
        public OnClickListenerImpl setValue(com.pribevia.twitter_style_memo.presentation.viewmodel.MessageThreadViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Gets the view that was tapped, from the avatar or the filter icon.
            this.value.onClick(arg0); 
        }
    }
}
