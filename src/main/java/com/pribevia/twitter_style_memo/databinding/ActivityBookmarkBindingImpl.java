/*
 * Concrete binding for activity_bookmark whose only runtime work is routing clicks on the back
 * arrow and filter icons to BookmarkViewModel.onClick. setViewModel and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock and
 * reinstalls the listener. No LiveData is observed, so changes inside the view model never trigger
 * a rebind here.
 */
package com.pribevia.twitter_style_memo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribevia.twitter_style_memo.R;

public class ActivityBookmarkBindingImpl extends ActivityBookmarkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the toolbar, container and ad slot are looked up by id, in slots 4 to 6. Slots 0 to
        // 3 are the bound views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.bookmark_container, 5);
        sViewsWithIds.put(R.id.ad_view_container, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;
    // variables
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    public ActivityBookmarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the length of the bindings array, covering slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityBookmarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means onFieldChange is never given a field to handle.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.icArrowLeft.setTag(null);
        this.icFilter.setTag(null);
        // Both root-level layouts are kept so their tags can be cleared. Neither is read again
        // after the constructor.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the icons get their listeners once a view model exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the "null" flag. Executing with it hits the 0x3 mask, so a full bind
                // reinstalls the listeners.
                mDirtyFlags = 0x2L;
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
        // 36 is the id of the viewModel variable; any other id returns false.
        if (36 == variableId) {
            setViewModel((com.pribevia.twitter_style_memo.presentation.viewmodel.BookmarkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pribevia.twitter_style_memo.presentation.viewmodel.BookmarkViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 marks the view model as changed. That alone is enough to pass the 0x3 checks in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because nothing is observed, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so changes made during the bind are kept for the
            // next pass.
            mDirtyFlags = 0;
        }
        com.pribevia.twitter_style_memo.presentation.viewmodel.BookmarkViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null view model leaves the listener null, which removes the click handlers
                // from both icons.
                if(viewModel != null) {
                    // read viewModel::onClick
                    if (mViewModelOnClickAndroidViewViewOnClickListener == null) {
                        mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // Reuses one listener object and points it at the current view model.
                    viewModelOnClickAndroidViewViewOnClickListener = mViewModelOnClickAndroidViewViewOnClickListener.setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // Both icons share the listener; the view model's onClick receives the clicked
                // view.
                this.icArrowLeft.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
                this.icFilter.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.pribevia.twitter_style_memo.presentation.viewmodel.BookmarkViewModel value;
        public OnClickListenerImpl setValue(com.pribevia.twitter_style_memo.presentation.viewmodel.BookmarkViewModel value) {
            this.value = value;
            // Returns null for a null model so callers clear listeners instead of installing an
            // empty one.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here because setValue is only called with a non-null view model.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
