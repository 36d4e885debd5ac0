/*
 * Keeps the main screen's tab bar and create button in step with MainViewModel. The model's
 * currentItem and isHide LiveData are observed in local field slots 0 and 1, and each change or
 * newly set model sets a bit in mDirtyFlags and leads to a rebind. executeBindings takes and
 * clears the flags under the lock, then updates only the views whose bits are set, re-registering
 * the LiveData observers as it reads them. The button's clicks reach the model through one cached
 * listener object.
 */
package com.pribevia.twitter_style_memo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribevia.twitter_style_memo.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached by id fill slots 3 to 8; slots 0 to 2 are not listed here, so they are
        // found through their tags, which the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nav_drawer_layout, 3);
        sViewsWithIds.put(R.id.sub_container, 4);
        sViewsWithIds.put(R.id.main_viewpager, 5);
        sViewsWithIds.put(R.id.ad_view_container, 6);
        sViewsWithIds.put(R.id.div, 7);
        sViewsWithIds.put(R.id.nav_drawer_view, 8);
    }
    /**
     * Kept across rebinds so a new view model reuses this one listener instead of allocating
     * another.
     */
    @Nullable
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    private long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
// Nine slots hold the six id views plus the root container, the tab bar and the create button.
this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
}
private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
// The 2 reserves observer slots 0 and 1 for the currentItem and isHide LiveData.
super(bindingComponent, root, 2
, (android.widget.LinearLayout) bindings[6]
, (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
, (android.view.View) bindings[7]
, (android.widget.FrameLayout) bindings[0]
, (com.google.android.material.tabs.TabLayout) bindings[1]
, (androidx.viewpager2.widget.ViewPager2) bindings[5]
, (androidx.drawerlayout.widget.DrawerLayout) bindings[3]
, (com.google.android.material.navigation.NavigationView) bindings[8]
, (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
);
this.createTweet.setTag(null);
this.mainContainer.setTag(null);
this.mainTab.setTag(null);
setRootTag(root);
invalidateAll();
}

@Override
public void invalidateAll() {
    synchronized(this) {
            // Bit 0x8 means rebind everything, and every mask in executeBindings includes it, so
            // the first pass sets all three bindings.
            mDirtyFlags = 8L;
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
    if (36 == variableId) {
        setViewModel((com.pribevia.twitter_style_memo.presentation.viewmodel.MainViewModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
}

public void setViewModel(@Nullable com.pribevia.twitter_style_memo.presentation.viewmodel.MainViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 0x4 marks a new view model; it falls in all three masks because every value read
        // goes through the model.
        mDirtyFlags |= 0x4L;
    }
    // Uses the same id 36 that setVariable accepts, so property-change callbacks on this binding
    // learn the model changed.
    notifyPropertyChanged(36);
    super.requestRebind();
}

@Override
protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // Slot numbers match the indexes given to updateLiveDataRegistration; returning false for an
    // unknown slot schedules no rebind.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelCurrentItem((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        case 1 :
            return onChangeViewModelIsHide((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        default:
            return false;
    }
}
private boolean onChangeViewModelCurrentItem(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCurrentItem, int fieldId) {
    // Only a fieldId of 0 sets bit 0x1 and returns true so a rebind follows; any other id is
    // ignored.
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
}
private boolean onChangeViewModelIsHide(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsHide, int fieldId) {
    // Same rule as for currentItem, with bit 0x2 for isHide.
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
    // Copying and zeroing under the lock means bits set by setters that run meanwhile survive for
    // the next pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        java.lang.Integer viewModelCurrentItemViewAttrAndroidSrcInt0SelectedFavoriteInfoIcViewModelCurrentItemValue = null;
        com.pribevia.twitter_style_memo.presentation.viewmodel.MainViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCurrentItem = null;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsHide = null;
        java.lang.Boolean viewModelIsHideValue = null;
        int viewModelIsHideValueBooleanVIEWGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xd is 0x1, 0x4 or 0x8: currentItem changed, a new model, or a full rebind. For
            // example, a tab change alone gives dirtyFlags 0x1, which passes here but fails 0xc
            // and 0xe, so only the button image is updated.
            if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.currentItem
                            viewModelCurrentItem = viewModel.getCurrentItem();
                        }
                        // Registered even when null, which drops the observer on the old LiveData
                        // when the model is cleared.
                        updateLiveDataRegistration(0, viewModelCurrentItem);


                        if (viewModelCurrentItem != null) {
                            // read viewModel.currentItem.getValue()
                            viewModelCurrentItemViewAttrAndroidSrcInt0SelectedFavoriteInfoIcViewModelCurrentItemValue = viewModelCurrentItem.getValue();
                        }
            }
            // 0xc is a new model or a full rebind, since the listener depends only on the model
            // itself.
            if ((dirtyFlags & 0xcL) != 0) {
                // With a null model this branch is skipped, the local stays null, and the button's
                // click listener is set to null below.
                if (viewModel != null) {
                    // read viewModel::onClick, reusing the cached listener
                    if (mViewModelOnClickAndroidViewViewOnClickListener == null) {
                        mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    viewModelOnClickAndroidViewViewOnClickListener = mViewModelOnClickAndroidViewViewOnClickListener.setValue(viewModel);
                }
            }
            // 0xe is an isHide change, a new model, or a full rebind; both the button and the tab
            // bar depend on it.
            if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isHide
                            viewModelIsHide = viewModel.isHide();
                        }
                        updateLiveDataRegistration(1, viewModelIsHide);


                        if (viewModelIsHide != null) {
                            // read viewModel.isHide.getValue()
                            viewModelIsHideValue = viewModelIsHide.getValue();
                        }


                        // safeUnbox turns a null Boolean into false, so the tab bar stays visible
                        // until isHide holds true.
                        boolean viewModelIsHideValueSafeUnbox = ViewDataBinding.safeUnbox(viewModelIsHideValue);
                        if ((dirtyFlags & 0xeL) != 0) {
                            if (viewModelIsHideValueSafeUnbox) {
                                dirtyFlags |= 0x20L;
                            } else {
                                dirtyFlags |= 0x10L;
                            }
                        }
                        // the tab bar is gone while isHide is true
                        viewModelIsHideValueBooleanVIEWGONEViewVISIBLE = viewModelIsHideValueSafeUnbox ? View.GONE : View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The button gets the raw Boolean, null included, through the adapter, while the tab
            // bar gets the resolved GONE or VISIBLE.
            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.setVisibility(this.createTweet, viewModelIsHideValue);
            this.mainTab.setVisibility(viewModelIsHideValueBooleanVIEWGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The value is null when there is no model or no current item, and it is passed to the
            // adapter as is.
            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.setImageResource(this.createTweet, viewModelCurrentItemViewAttrAndroidSrcInt0SelectedFavoriteInfoIcViewModelCurrentItemValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.createTweet.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.pribevia.twitter_style_memo.presentation.viewmodel.MainViewModel value;
        public OnClickListenerImpl setValue(com.pribevia.twitter_style_memo.presentation.viewmodel.MainViewModel value) {
            this.value = value;
            // Returning null for a null model means no listener is installed when there is nothing
            // to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model stored by the latest setValue.
            this.value.onClick(arg0); 
        }
    }
}
