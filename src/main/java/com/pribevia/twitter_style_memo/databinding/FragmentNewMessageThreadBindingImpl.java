/*
 * Binds the new-message-thread layout to a NewMessageThreadViewModel. setViewModel and changes to
 * the view model's isLoading LiveData each set a bit in mDirtyFlags and ask for a rebind.
 * executeBindings then takes and clears that mask under the lock and updates only the views whose
 * inputs changed. The click listener and the next button's visibility follow the view model, the
 * refresh spinner follows isLoading, and the color scheme is set only on a full pass.
 */
package com.pribevia.twitter_style_memo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribevia.twitter_style_memo.R;

public class FragmentNewMessageThreadBindingImpl extends FragmentNewMessageThreadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root takes slot 0 by its layout tag; every other view is found by id. The back arrow
        // (icArrowLeft) carries the id btn_back, which NewMessageThreadViewModel.onClick tests.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_view_container, 1);
        sViewsWithIds.put(R.id.description, 2);
        sViewsWithIds.put(R.id.btn_back, 3);
        sViewsWithIds.put(R.id.next, 4);
        sViewsWithIds.put(R.id.recyclerview, 5);
        sViewsWithIds.put(R.id.refresh, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the inflated tree into nine slots: the root at 0 and the eight id-mapped
     * views at 1 through 8, in the order the superclass constructor takes them.
     */
    public FragmentNewMessageThreadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentNewMessageThreadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields: only the isLoading LiveData, registered as local
        // field 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag removes the layout marker mapBindings read, and setRootTag then
        // ties this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, yet it passes the 0x7, 0x6 and 0x4 tests in executeBindings, so
                // a full pass rebinds every view.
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
        // 36 is the variable id this binding serves; for any other id the method returns false, so
        // the caller knows nothing was set.
        if (36 == variableId) {
            setViewModel((com.pribevia.twitter_style_memo.presentation.viewmodel.NewMessageThreadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pribevia.twitter_style_memo.presentation.viewmodel.NewMessageThreadViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 passes the 0x7 and 0x6 tests but not 0x4, so a new view model rebinds the
            // listeners, next's visibility and the spinner, not the color scheme.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the isLoading LiveData registered in executeBindings; no other
            // field is observed.
            case 0 :
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        // A value change sets 0x1, and returning true makes the base class schedule a rebind;
        // since 0x1 & 0x6 is zero, that pass updates just the spinner.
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
        // The mask is copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits for the next one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoading = null;
        java.util.ArrayList<java.lang.Long> viewModelUserIdList = null;
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        int viewModelUserIdListSize = 0;
        boolean viewModelIsLoadingGetValueUnboxViewModelIsLoading = false;
        com.pribevia.twitter_style_memo.presentation.viewmodel.NewMessageThreadViewModel viewModel = mViewModel;
        boolean viewModelUserIdListSizeGreaterThan0 = false;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;
        int viewModelUserIdListSizeGreaterThan0ViewVISIBLEViewINVISIBLE = 0;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {
                // With no view model the listener and list stay null, so both clicks are cleared
                // and the next button turns invisible.
                if (viewModel != null) {
                    // read viewModel.userIdList
                    viewModelUserIdList = viewModel.getUserIdList();
                    // read viewModel::onClick
                    if (mViewModelOnClickAndroidViewViewOnClickListener == null) {
                        mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    viewModelOnClickAndroidViewViewOnClickListener = mViewModelOnClickAndroidViewViewOnClickListener.setValue(viewModel);
                }
                // A null list counts as size 0. E.g. three ids give 3 > 0, so next is VISIBLE; an
                // empty list gives INVISIBLE, which hides it but keeps its space.
                if(viewModelUserIdList != null) {
                    // read viewModel.userIdList.size()
                    viewModelUserIdListSize = viewModelUserIdList.size();
                }
                // read viewModel.userIdList.size() > 0
                viewModelUserIdListSizeGreaterThan0 = (viewModelUserIdListSize) > (0);
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelUserIdListSizeGreaterThan0) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // read viewModel.userIdList.size() > 0 ? View.VISIBLE : View.INVISIBLE
                viewModelUserIdListSizeGreaterThan0ViewVISIBLEViewINVISIBLE = ((viewModelUserIdListSizeGreaterThan0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }


                // This runs on every pass that touches 0x7; with no view model the LiveData is
                // null, and registering null drops any observation left from a previous view
                // model.
                if (viewModel != null) {
                    // read viewModel.isLoading()
                    viewModelIsLoading = viewModel.isLoading();
                }
                updateLiveDataRegistration(0, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading().getValue()
                    viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                }


                // read safeUnbox(viewModel.isLoading().getValue())
                viewModelIsLoadingGetValueUnboxViewModelIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The back arrow and next share one listener, so both reach the view model's onClick
            // with the clicked view as its argument.
            this.icArrowLeft.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.next.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.next.setVisibility(viewModelUserIdListSizeGreaterThan0ViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // safeUnbox turned a null value into false, so the spinner stops when isLoading holds
            // nothing yet.
            this.refresh.setRefreshing(viewModelIsLoadingGetValueUnboxViewModelIsLoading);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Set only when 0x4 is dirty, that is at the first bind and after invalidateAll, never
            // on a view model or loading change.
            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.schemeColor(this.refresh, "");
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.pribevia.twitter_style_memo.presentation.viewmodel.NewMessageThreadViewModel value;
        public OnClickListenerImpl setValue(com.pribevia.twitter_style_memo.presentation.viewmodel.NewMessageThreadViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.userIdList.size() > 0 ? View.VISIBLE : View.INVISIBLE (false)
        flag 4 (0x10L): viewModel.userIdList.size() > 0 ? View.VISIBLE : View.INVISIBLE (true)
    flag mapping end*/
}
