/*
 * Keeps one explore tab's views in step with its view model through dirty bits. The setter and the
 * two LiveData change hooks only set bits and request a rebind. executeBindings copies and clears
 * the bits, recomputes each value group whose mask matches, and writes only the matching views.
 * Example: an isLoading change sets bit 1, which hits 0xe but not 0xd or 0xc. Only setRefreshing
 * runs, and the header, text and click listeners are left untouched.
 */
package com.pribevia.twitter_style_memo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribevia.twitter_style_memo.R;

/**
 * Binds one explore tab. The saved header image of viewModel.explore fills the header (the camera
 * mark shows only while there is none) and its header text is shown over it, the view model's onClick handles the header and the
 * pencil, and the refresh spinner follows viewModel.isLoading.
 */
public class FragmentExploreChildBindingImpl extends FragmentExploreChildBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root takes slot 0 by its layout tag and the header text slot 6 by its binding tag;
        // every other view is found by id.
        sViewsWithIds = new SparseIntArray();
        // The ids fill slots 1 to 5 in the order the constructor hands them to the base class.
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.ic_camera, 2);
        sViewsWithIds.put(R.id.ic_pencil, 3);
        sViewsWithIds.put(R.id.recyclerview, 4);
        sViewsWithIds.put(R.id.refresh, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView6;
    // variables
    @Nullable
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    public FragmentExploreChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: root at 0, the five ids at 1 to 5, and the header text at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentExploreChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: 0 is viewModel.explore and 1 is viewModel.isLoading.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        // Both views kept here rather than by the base class have their tags cleared once mapping
        // has used them.
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with bit 3 alone. Every mask in
                // executeBindings includes bit 3, and the 0x8 check for the scheme colour needs
                // it.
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
        // 36 is BR.view_model. This layout takes no other variable, so any other id returns false.
        if (36 == variableId) {
            setViewModel((com.pribevia.twitter_style_memo.presentation.viewmodel.ExploreChildViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pribevia.twitter_style_memo.presentation.viewmodel.ExploreChildViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 falls inside 0xd, 0xe and 0xc, so a new view model re-reads both LiveData and
            // rewires the listeners. Only the scheme colour waits for bit 3.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 match the indexes given to updateLiveDataRegistration for explore and
        // isLoading.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelExplore((androidx.lifecycle.MutableLiveData<com.pribevia.twitter_style_memo.domain.model.Explore>) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelExplore(androidx.lifecycle.MutableLiveData<com.pribevia.twitter_style_memo.domain.model.Explore> ViewModelExplore, int fieldId) {
        // fieldId 0 is BR._all, so any change of the LiveData's value marks bit 0 and asks for a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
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
            // The bits are copied and cleared under the lock, so bits set by a setter during
            // binding survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<com.pribevia.twitter_style_memo.domain.model.Explore> viewModelExplore = null;
        com.pribevia.twitter_style_memo.domain.model.Explore viewModelExploreGetValue = null;
        java.lang.String viewModelExploreHeaderPath = null;
        java.lang.String viewModelExploreHeaderText = null;
        boolean viewModelExploreHeaderPathIsEmpty = false;
        int viewModelExploreHeaderPathIsEmptyViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoading = null;
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        boolean viewModelIsLoadingGetValueUnboxViewModelIsLoading = false;
        com.pribevia.twitter_style_memo.presentation.viewmodel.ExploreChildViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;

        // 0xd covers flags 0, 2 and 3: explore changed, the view model changed, or a full refresh.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.explore
                    viewModelExplore = viewModel.getExplore();
                }
                // Registering again on each pass moves the observer when the view model or its
                // LiveData changes. Passing null removes the observer.
                updateLiveDataRegistration(0, viewModelExplore);


                if (viewModelExplore != null) {
                    // read viewModel.explore.getValue()
                    viewModelExploreGetValue = viewModelExplore.getValue();
                }


                // A null Explore leaves both path and text null, and these nulls are still written
                // to the views below.
                if (viewModelExploreGetValue != null) {
                    // read viewModel.explore.getValue().headerPath
                    viewModelExploreHeaderPath = viewModelExploreGetValue.getHeaderPath();
                    // read viewModel.explore.getValue().headerText
                    viewModelExploreHeaderText = viewModelExploreGetValue.getHeaderText();
                }
                // read TextUtils.isEmpty(viewModel.explore.getValue().headerPath)
                viewModelExploreHeaderPathIsEmpty = android.text.TextUtils.isEmpty(viewModelExploreHeaderPath);
            if((dirtyFlags & 0xdL) != 0) {
                // isEmpty is true for a null path as well as an empty one. So with no Explore
                // value the camera mark becomes VISIBLE, and a non-empty path gives GONE.
                if(viewModelExploreHeaderPathIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read TextUtils.isEmpty(viewModel.explore.getValue().headerPath) ? View.VISIBLE : View.GONE
                viewModelExploreHeaderPathIsEmptyViewVISIBLEViewGONE = ((viewModelExploreHeaderPathIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xe covers flags 1, 2 and 3. The listener inside uses the narrower 0xc, because an
        // isLoading change alone does not affect it.
        if ((dirtyFlags & 0xeL) != 0) {



                // With only bit 1 set, the local stays null but the 0xc write below is also
                // skipped, so the listener already installed stays in place.
                if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                    // read viewModel::onClick
                    viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
                }


                if (viewModel != null) {
                    // read viewModel.isLoading()
                    viewModelIsLoading = viewModel.isLoading();
                }
                // This is local field 1. With no view model, null is passed and the previous
                // observer is dropped.
                updateLiveDataRegistration(1, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading().getValue()
                    viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                }


                // read safeUnbox(viewModel.isLoading().getValue())
                viewModelIsLoadingGetValueUnboxViewModelIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The header image, camera mark and header text are written together whenever bit 0, 2
            // or 3 is set.
            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.setBannerImageUrl(this.header, viewModelExploreHeaderPath);
            this.icCamera.setVisibility(viewModelExploreHeaderPathIsEmptyViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelExploreHeaderText);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.header.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            // The header and the pencil share one listener, so the view model's onClick receives
            // whichever view was tapped.
            this.icPencil.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.refresh.setRefreshing(viewModelIsLoadingGetValueUnboxViewModelIsLoading);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // This needs bit 3, which in this class only invalidateAll sets, so a new view model
            // does not run it again.
            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.schemeColor(this.refresh, "");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.explore
        flag 1 (0x2L): viewModel.isLoading()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): TextUtils.isEmpty(viewModel.explore.getValue().headerPath) ? View.VISIBLE : View.GONE (false)
        flag 5 (0x20L): TextUtils.isEmpty(viewModel.explore.getValue().headerPath) ? View.VISIBLE : View.GONE (true)
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.pribevia.twitter_style_memo.presentation.viewmodel.ExploreChildViewModel value;
        public OnClickListenerImpl setValue(com.pribevia.twitter_style_memo.presentation.viewmodel.ExploreChildViewModel value) {
            this.value = value;
            // A null model yields no listener, so the header and pencil would receive null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
}
