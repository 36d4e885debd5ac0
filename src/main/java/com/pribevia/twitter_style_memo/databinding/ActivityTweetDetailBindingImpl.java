/*
 * Connects a TweetDetailViewModel to the tweet detail screen. Its click handler goes on the
 * left-arrow and filter icons, and its touch listener goes on the reply text field. The
 * constructor maps the view tree into a nine-slot array and clears the tags used to find bound
 * views. It then marks everything dirty. Bit 0x1 of mDirtyFlags is set when the model changes, and
 * bit 0x2 is set by invalidateAll. executeBindings copies and clears those bits under a lock, then
 * reapplies all listeners if either bit was set. One OnClickListenerImpl is cached and pointed at
 * whichever model is current.
 */
package com.pribevia.twitter_style_memo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribevia.twitter_style_memo.R;

public class ActivityTweetDetailBindingImpl extends ActivityTweetDetailBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 5 to 8 of the bindings array. Slots 0 to 4 hold the views that
        // take binding expressions, and those are found by their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.tweet_detail_container, 6);
        sViewsWithIds.put(R.id.ad_view_container, 7);
        sViewsWithIds.put(R.id.reply_layout, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;
    // listeners
    @Nullable
    private ActivityTweetDetailBindingImpl.OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    public ActivityTweetDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 9 covers slots 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityTweetDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is watched, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.EditText) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            );
        // These tags served only to locate the views during mapping and are cleared once that is
        // done.
        this.icArrowLeft.setTag(null);
        this.icFilter.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.replyText.setTag(null);
        // setRootTag stores this binding on the root, so a later bind on the same view returns
        // this instance.
        setRootTag(root);
        // The first pass then sets the listeners even when no model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing leaves exactly bit 0x2 set. That bit still falls
                // inside the 0x3 mask checked by executeBindings.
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
        // 36 is the id this class also passes to notifyPropertyChanged for the model. Any other id
        // returns false, so the caller knows this binding has no such variable.
        if (36 == variableId) {
            setViewModel((com.pribevia.twitter_style_memo.presentation.viewmodel.TweetDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pribevia.twitter_style_memo.presentation.viewmodel.TweetDetailViewModel ViewModel) {
        // The field is written before the flag is raised, so the binding pass that follows reads
        // the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the bindable property are told of the change first, and only then is a
        // rebind scheduled.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset together under the lock. If a setter runs during
            // binding, it sets the flags again and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pribevia.twitter_style_memo.presentation.viewmodel.TweetDetailViewModel viewModel = mViewModel;
        android.view.View.OnTouchListener viewModelOnTouchListener = null;
        ActivityTweetDetailBindingImpl.OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;

        // For example, after setViewModel(null) the dirty value is 0x1, and 0x1 & 0x3 is nonzero.
        // Both listener locals stay null, so the views have their listeners cleared.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // viewModel.getOnTouchListener()
                    viewModelOnTouchListener = (viewModel.getOnTouchListener());
                    // viewModel.onClick(androidViewView)
                    viewModelOnClickAndroidViewViewOnClickListener = ((this.mViewModelOnClickAndroidViewViewOnClickListener == null) ? (this.mViewModelOnClickAndroidViewViewOnClickListener = new ActivityTweetDetailBindingImpl.OnClickListenerImpl()) : this.mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel);
                }
        }
            if ((dirtyFlags & 3) != 0) {
                this.icArrowLeft.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
                this.icFilter.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
                // The touch listener goes through the app's ViewBindingAdapter rather than
                // straight to the view.
                com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.setOnTouchListener(this.replyText, viewModelOnTouchListener);
            }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * onClick dereferences this field without a check. setValue returns null for a null model,
         * so this listener is never installed while holding null.
         */
        private com.pribevia.twitter_style_memo.presentation.viewmodel.TweetDetailViewModel value;
        public OnClickListenerImpl setValue(com.pribevia.twitter_style_memo.presentation.viewmodel.TweetDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed on, so one model handler serves both icons.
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
