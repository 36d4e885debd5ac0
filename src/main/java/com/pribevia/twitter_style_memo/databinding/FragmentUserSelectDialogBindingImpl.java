/*
 * Drives the refresh view's spinner from the view model's isLoading LiveData. setViewModel and the
 * LiveData callback OR bits into mDirtyFlags under the lock, then request a rebind.
 * executeBindings captures and zeroes the mask together and re-reads isLoading if any of the three
 * bits is set. It registers that LiveData as local field 0 so later updates arrive through
 * onFieldChange, and passes the unboxed value to setRefreshing. The color adapter is applied only
 * when invalidateAll set the mask.
 */
package com.pribevia.twitter_style_memo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribevia.twitter_style_memo.R;

/**
 * Dirty flags record which expressions need re-reading. 0x1 is isLoading, 0x2 is the view model
 * and 0x4 is a full invalidation. The refresh spinner follows viewModel.isLoading.
 */
public class FragmentUserSelectDialogBindingImpl extends FragmentUserSelectDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts to map.
        sIncludes = null;
        // The root takes slot 0 by its layout tag; the two views are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerview, 1);
        sViewsWithIds.put(R.id.refresh, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables

    public FragmentUserSelectDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the list at 1 and the refresh view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentUserSelectDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field: the isLoading LiveData, registered as local field 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that located the root. setRootTag then stores this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x4, replacing its all-ones start, so the first pass reads isLoading
        // and applies the color.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, because 0x4 alone passes both checks in the binding
                // pass.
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
        // Only id 36 is handled. Any other id returns false.
        if (36 == variableId) {
            setViewModel((com.pribevia.twitter_style_memo.presentation.viewmodel.UserSelectDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pribevia.twitter_style_memo.presentation.viewmodel.UserSelectDialogViewModel ViewModel) {
        // Stored before the dirty bit, so the pass it triggers reads this model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 forces a re-read of isLoading without reapplying the color.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers that property 36 changed.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // One case, because only local field 0 was reserved in the constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        // Only fieldId 0 sets 0x1. Returning true makes the base class schedule a rebind.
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
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one locked step keeps a bit set mid-pass for the following
            // pass.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoading = null;
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        boolean viewModelIsLoadingGetValueUnboxViewModelIsLoading = false;
        // Read once so that every step of this pass uses the same model.
        com.pribevia.twitter_style_memo.presentation.viewmodel.UserSelectDialogViewModel viewModel = mViewModel;

        // For example, setViewModel(null) leaves the mask at 0x2, 0x2 & 0x7 is nonzero, and with
        // no model the value stays null and unboxes to false.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isLoading()
                    viewModelIsLoading = viewModel.isLoading();
                }
                // Runs with null too, so the old model's LiveData is no longer observed.
                updateLiveDataRegistration(0, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading().getValue()
                    viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                }


                // read safeUnbox(viewModel.isLoading().getValue())
                viewModelIsLoadingGetValueUnboxViewModelIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
        }
        // Same condition, so the computed value reaches the spinner. In the null-model case above,
        // this calls setRefreshing(false).
        if ((dirtyFlags & 0x7L) != 0) {

            this.refresh.setRefreshing(viewModelIsLoadingGetValueUnboxViewModelIsLoading);
        }
        // 0x4 comes only from invalidateAll. Masks of 0x1 or 0x2 skip the color adapter.
        if ((dirtyFlags & 0x4L) != 0) {

            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.schemeColor(this.refresh, "");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
