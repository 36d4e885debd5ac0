/*
 * Binds the image detail screen's layout by finding the root LinearLayout and the ViewPager and
 * handing them to the abstract parent. It keeps a dirty-flag word whose only effect is what
 * hasPendingBindings reports. Setting the view model only stores it, and executeBindings updates
 * no view; it only clears the flags.
 */
package com.pribevia.twitter_style_memo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribevia.twitter_style_memo.R;

public class ActivityImageDetailBindingImpl extends ActivityImageDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array: view_pager sits at slot 1, and slot 0
        // is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 1);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityImageDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
// The 2 is the bindings array size, matching slots 0 and 1 read by the private constructor.
this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
}
private ActivityImageDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
// The 0 is the count of observed fields, so onFieldChange has no slot to handle and always returns
// false.
super(bindingComponent, root, 0
, (androidx.viewpager.widget.ViewPager) bindings[1]
);
this.mboundView0 = (LinearLayout) bindings[0];
this.mboundView0.setTag(null);
setRootTag(root);
invalidateAll();
}

@Override
public void invalidateAll() {
    synchronized(this) {
            // Bit 0x2 is the only flag this binding sets, and any nonzero value keeps
            // hasPendingBindings true until executeBindings zeroes it.
            mDirtyFlags = 2L;
    }
    requestRebind();
}

@Override
public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
}
public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 36 is accepted; any other id returns false so the caller can tell the value
    // was ignored.
    if (36 == variableId) {
        setViewModel((com.pribevia.twitter_style_memo.presentation.viewmodel.ImageDetailViewModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
}

public void setViewModel(@Nullable com.pribevia.twitter_style_memo.presentation.viewmodel.ImageDetailViewModel ViewModel) {
    // Stores the model without setting a dirty bit or requesting a rebind.
    this.mViewModel = ViewModel;
}

@Override
protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    switch (localFieldId) {
        default:
            return false;
    }
}

@Override
protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
}
}
