/*
 * Connects the following-list screen to a FollowingViewModel: the back arrow forwards clicks to
 * the view model, the title shows the follow or followers string depending on followingType, and
 * the swipe-refresh indicator tracks the isLoading LiveData. mDirtyFlags uses 0x1 for an isLoading
 * change, 0x2 for a new view model and 0x4 for full invalidation. setViewModel, onFieldChange and
 * invalidateAll set bits, and executeBindings takes and clears them, then updates each view group
 * whose mask matches.
 */
package com.pribevia.twitter_style_memo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribevia.twitter_style_memo.R;

public class ActivityFollowingBindingImpl extends ActivityFollowingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no expression get slots 4 to 6, after the bound views in slots
        // 0 to 3, so mapBindings needs 7 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.recyclerview, 5);
        sViewsWithIds.put(R.id.ad_view_container, 6);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityFollowingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityFollowingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only the isLoading LiveData is observed.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // Clears the marker tags on the bound views now that mapBindings has found them.
        this.icArrowLeft.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refresh.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in every mask in executeBindings, and it is the only bit that applies the
                // refresh colour scheme, so that step runs only on full invalidation.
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
        // Only variable id 36 sets the view model; any other id returns false and changes nothing.
        if (36 == variableId) {
            setViewModel((com.pribevia.twitter_style_memo.presentation.viewmodel.FollowingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pribevia.twitter_style_memo.presentation.viewmodel.FollowingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 refreshes the listener, the title and the refresh state, but not the colour
            // scheme.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the isLoading LiveData registered in executeBindings; any other slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        // A whole-value change of isLoading sets 0x1, which only mask 0x7 includes, so only
        // setRefreshing runs again.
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
            // The flags are copied and cleared under the lock, so changes that arrive during the
            // pass set bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoading = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue = false;
        int viewModelFollowingType = 0;
        java.lang.String titleAndroidStringViewModelFollowingTypeAndroidTypeFollowTitleAndroidStringFollow = null;
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        com.pribevia.twitter_style_memo.presentation.viewmodel.FollowingViewModel viewModel = mViewModel;
        boolean viewModelFollowingTypeAndroidTypeFollow = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelFollowingTypeAndroidTypeFollow = false;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;

        // isLoading is read on every pass. A null view model or LiveData leaves the value null,
        // and safeUnbox turns that into false, so the indicator stops.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                // Observes isLoading under slot 0, or stops observing when it is null.
                updateLiveDataRegistration(0, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.getValue()
                    viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
        }
        // The listener and the title depend only on the view model. followingType 0 picks
        // R.string.follow and any other value picks R.string.followers; for example, 1 gives
        // followers. With a null view model the listener stays null, which clears the back arrow's
        // listener, and followingType stays 0, so the title shows follow.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read (viewModel)::onClick
                    mViewModelOnClickAndroidViewViewOnClickListener = (mViewModelOnClickAndroidViewViewOnClickListener == null) ? new OnClickListenerImpl() : mViewModelOnClickAndroidViewViewOnClickListener;
                    viewModelOnClickAndroidViewViewOnClickListener = mViewModelOnClickAndroidViewViewOnClickListener.setValue(viewModel);

                    // read viewModel.followingType
                    viewModelFollowingType = viewModel.getFollowingType();
                }


                // read viewModel.followingType == 0
                viewModelFollowingTypeAndroidTypeFollow = ((viewModelFollowingType) == (0));


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelFollowingType == 0)
                androidxDatabindingViewDataBindingSafeUnboxViewModelFollowingTypeAndroidTypeFollow = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFollowingTypeAndroidTypeFollow);
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelFollowingTypeAndroidTypeFollow) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelFollowingType == 0) ? @string/follow : @string/followers
                titleAndroidStringViewModelFollowingTypeAndroidTypeFollowTitleAndroidStringFollow = ((androidxDatabindingViewDataBindingSafeUnboxViewModelFollowingTypeAndroidTypeFollow) ? (title.getResources().getString(R.string.follow)) : (title.getResources().getString(R.string.followers)));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Back arrow clicks go to the view model's onClick along with the clicked view.
            this.icArrowLeft.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleAndroidStringViewModelFollowingTypeAndroidTypeFollowTitleAndroidStringFollow);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // When isLoading is null, safeUnbox gives false and no refresh indicator is shown.
            this.refresh.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only when bit 0x4 is set, which means on the first bind and after any later
            // invalidateAll, not on view model or loading changes.
            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.schemeColor(this.refresh, "");
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that receives clicks; each bind sets it through setValue.
         */
        private com.pribevia.twitter_style_memo.presentation.viewmodel.FollowingViewModel value;
        public OnClickListenerImpl setValue(com.pribevia.twitter_style_memo.presentation.viewmodel.FollowingViewModel value) {
            this.value = value;
            // A null view model returns null, so no click listener is attached.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the view model's onClick.
            value.onClick(arg0);
        }
    }

}
