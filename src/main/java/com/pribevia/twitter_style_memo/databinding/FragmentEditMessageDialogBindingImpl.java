/*
 * Binds the edit-message dialog layout to an EditMessageDialogViewModel, keeping eight LiveData
 * values in sync with the dialog's views in both directions. Each LiveData change, view-model swap
 * or full invalidation sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears those bits, re-reads only the values whose bits are set, and writes them into the
 * views. The three inverse listeners push user edits back: checkbox states and typed text are
 * written into the matching LiveData. Click and checked-change events are forwarded to the view
 * model through two small wrapper listeners that are reused across rebinds.
 */
package com.pribevia.twitter_style_memo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.pribevia.twitter_style_memo.R;
import com.pribevia.twitter_style_memo.domain.model.User;
import com.pribevia.twitter_style_memo.presentation.viewmodel.EditMessageDialogViewModel;
import com.pribevia.twitter_style_memo.util.file.MyImage;

import java.util.Date;

public class FragmentEditMessageDialogBindingImpl extends FragmentEditMessageDialogBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that carry no binding expressions to their slot in the bindings array
        // that mapBindings fills, so they can still be handed to the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 13);
        sViewsWithIds.put(R.id.ic_group, 14);
        sViewsWithIds.put(R.id.ic_close, 15);
        sViewsWithIds.put(R.id.change_contributor_container, 16);
        sViewsWithIds.put(R.id.created_at_label, 17);
        sViewsWithIds.put(R.id.div, 18);
        sViewsWithIds.put(R.id.footer, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.CheckBox mboundView4;
    // listeners
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;
    private OnCheckedChangeListenerImpl mViewModelOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener createdAtShowFlagandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.createdAtFlag
            //         is viewModel.createdAtFlag.setValue(createdAtShowFlag.isChecked())
            boolean isChecked = createdAtShowFlag.isChecked();
            // localize variables for thread safety
            // viewModel
            com.pribevia.twitter_style_memo.presentation.viewmodel.EditMessageDialogViewModel viewModel = mViewModel;
            // viewModel.createdAtFlag != null
            boolean viewModelCreatedAtFlagJavaLangObjectNull = false;
            // viewModel.createdAtFlag
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCreatedAtFlag = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            // The view model is read once into a local so that a concurrent setViewModel cannot
            // swap it between the null check and the use.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelCreatedAtFlag = viewModel.getCreatedAtFlag();
                viewModelCreatedAtFlagJavaLangObjectNull = (viewModelCreatedAtFlag) != (null);
                if (viewModelCreatedAtFlagJavaLangObjectNull) {
                    viewModelCreatedAtFlag.setValue(isChecked);
                }
            }
        }
    };
    /**
     * Two-way path for the unnamed checkbox at slot 4: copies its checked state into
     * viewModel.seenFlag, skipped when the view model or seenFlag is null.
     */
    private InverseBindingListener mboundView4androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.seenFlag
            //         is viewModel.seenFlag.setValue(mboundView4.isChecked())
            boolean isChecked = mboundView4.isChecked();
            // localize variables for thread safety
            // viewModel.seenFlag != null
            boolean viewModelSeenFlagJavaLangObjectNull = false;
            // viewModel.seenFlag
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSeenFlag = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.pribevia.twitter_style_memo.presentation.viewmodel.EditMessageDialogViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelSeenFlag = viewModel.getSeenFlag();

                viewModelSeenFlagJavaLangObjectNull = (viewModelSeenFlag) != (null);
                if (viewModelSeenFlagJavaLangObjectNull) {
                    viewModelSeenFlag.setValue(isChecked);
                }
            }
        }
    };
    /**
     * Two-way path for the message EditText: converts its current text to a String and stores it
     * in viewModel.text, skipped when the view model or text is null.
     */
    private InverseBindingListener textandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.text
            //         is viewModel.text.setValue(text.getText())
            // localize variables for thread safety
            // viewModel.text
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelText = null;
            // viewModel
            com.pribevia.twitter_style_memo.presentation.viewmodel.EditMessageDialogViewModel viewModel = mViewModel;
            // viewModel.text != null
            boolean viewModelTextJavaLangObjectNull = false;
            // text.getText()
            java.lang.String textGetText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            textGetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(text);
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelText = viewModel.getText();

                viewModelTextJavaLangObjectNull = (viewModelText) != (null);
                if (viewModelTextJavaLangObjectNull) {
                    viewModelText.setValue(textGetText);
                }
            }
        }
    };

    /**
     * Bits 0x1 to 0x80 mark the eight observed LiveData (createdAt, selectedImage, text,
     * activeUserId, path, createdAtFlag, contributor, seenFlag), 0x100 marks a new view model and
     * 0x200 a full invalidation. Bits 0x400 and above only exist inside executeBindings, as branch
     * markers. The initial -1 marks everything dirty until the constructor's invalidateAll sets
     * the value to 0x200.
     */
    private long mDirtyFlags = -1L;
    public FragmentEditMessageDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 20 is the size of the bindings array, slots 0 to 19, which covers every view the
        // layout gives a binding tag or an id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentEditMessageDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of LiveData slots this binding observes, matching cases 0 to 7 in
        // onFieldChange.
        super(bindingComponent, root, 8
            , (android.widget.Button) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.CheckBox) bindings[5]
            , (android.view.View) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the tags that mapBindings used to find these views, so they don't stay on the
        // views afterwards.
        this.changeContributor.setTag(null);
        this.close.setTag(null);
        this.contributor.setTag(null);
        this.createdAt.setTag(null);
        this.createdAtShowFlag.setTag(null);
        this.icGif.setTag(null);
        this.icImage.setTag(null);
        this.icQuickShare.setTag(null);
        this.icTrashcan.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.CheckBox) bindings[4];
        this.mboundView4.setTag(null);
        this.selectedImageContainer.setTag(null);
        this.text.setTag(null);
        // Stores this binding on the root view, so it can later be looked up from that view.
        setRootTag(root);
        // Forces a first full pass, so every view gets its initial values and the text watcher is
        // attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs in the bit: 0x200 is included in every mask that
                // executeBindings tests, so this one bit already refreshes everything.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change is still waiting for executeBindings; that method sets the
            // flags back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 36: viewModel
        if (36 == variableId) {
            setViewModel((com.pribevia.twitter_style_memo.presentation.viewmodel.EditMessageDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pribevia.twitter_style_memo.presentation.viewmodel.EditMessageDialogViewModel ViewModel) {
        // The field is assigned before the bit is set, so a rebind triggered by the bit always
        // sees the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 is part of every mask from 0x300 to 0x380, so a new view model re-reads and
            // re-registers all LiveData and rebinds the listeners.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed LiveData at local slot N changes. The slot numbers match the
        // first argument of each updateLiveDataRegistration call in executeBindings. A true result
        // makes the superclass schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCreatedAt((androidx.lifecycle.MutableLiveData<java.util.Date>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedImage((androidx.lifecycle.MutableLiveData<com.pribevia.twitter_style_memo.util.file.MyImage>) object, fieldId);
            case 2 :
                return onChangeViewModelText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelActiveUserId((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 4 :
                return onChangeViewModelPath((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelCreatedAtFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelContributor((androidx.lifecycle.MutableLiveData<com.pribevia.twitter_style_memo.domain.model.User>) object, fieldId);
            case 7 :
                return onChangeViewModelSeenFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCreatedAt(androidx.lifecycle.MutableLiveData<java.util.Date> ViewModelCreatedAt, int fieldId) {
        // A LiveData change is reported with BR._all. Any other field id is ignored, and returning
        // false means no rebind is scheduled.
        if (fieldId == com.pribevia.twitter_style_memo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedImage(androidx.lifecycle.MutableLiveData<com.pribevia.twitter_style_memo.util.file.MyImage> ViewModelSelectedImage, int fieldId) {
        if (fieldId == com.pribevia.twitter_style_memo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelText, int fieldId) {
        if (fieldId == com.pribevia.twitter_style_memo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActiveUserId(androidx.lifecycle.MutableLiveData<java.lang.Long> ViewModelActiveUserId, int fieldId) {
        if (fieldId == com.pribevia.twitter_style_memo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPath(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPath, int fieldId) {
        if (fieldId == com.pribevia.twitter_style_memo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCreatedAtFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCreatedAtFlag, int fieldId) {
        if (fieldId == com.pribevia.twitter_style_memo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContributor(androidx.lifecycle.MutableLiveData<com.pribevia.twitter_style_memo.domain.model.User> ViewModelContributor, int fieldId) {
        if (fieldId == com.pribevia.twitter_style_memo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSeenFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSeenFlag, int fieldId) {
        if (fieldId == com.pribevia.twitter_style_memo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditMessageDialogViewModel viewModel = mViewModel;
        java.lang.String viewModelContributorNameJavaLangStringViewModelContributorFormat = null;
        java.lang.String viewModelContributorText = null;
        android.view.View.OnClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
        CompoundButton.OnCheckedChangeListener viewModelOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        MutableLiveData<Date> viewModelCreatedAt = null;
        Date viewModelCreatedAtGetValue = null;
        MutableLiveData<String> viewModelText = null;
        java.lang.String viewModelTextGetValue = null;
        MutableLiveData<Long> viewModelActiveUserId = null;
        java.lang.Long viewModelActiveUserIdGetValue = null;
        MutableLiveData<User> viewModelContributor = null;
        User viewModelContributorGetValue = null;
        long viewModelContributorGetValueGetId = 0L;
        java.lang.String viewModelContributorGetValueGetName = null;
        boolean viewModelIsMine = false;
        MutableLiveData<String> viewModelPath = null;
        java.lang.String viewModelPathGetValue = null;
        boolean viewModelPathGetValueIsEmpty = false;
        boolean viewModelPathGetValueViewModelPathGetValueIsEmptyBooleanViewModelPathJavaLangObjectNull = false;
        MutableLiveData<Boolean> viewModelCreatedAtFlag = null;
        boolean viewModelCreatedAtFlagGetValueBoolean = false;
        MutableLiveData<Boolean> viewModelSeenFlag = null;
        boolean viewModelSeenFlagGetValueBoolean = false;
        MutableLiveData<MyImage> viewModelSelectedImage = null;
        MyImage viewModelSelectedImageGetValue = null;
        boolean viewModelSelectedImageGetValueJavaLangObjectNull = false;
        boolean viewModelSelectedImageGetValueViewModelPathViewVISIBLEViewGONE = false;
        int viewModelSelectedImageGetValueViewModelPathViewVISIBLEViewGONE1 = 0;

        // 0x3ff covers bits 0x1 to 0x200. If none of them is set, the whole read phase is skipped
        // and only the derived-bit blocks below can run.
        if ((dirtyFlags & 0x3ffL) != 0) {

                // 0x301 combines the createdAt bit with the view-model and invalidation bits. The
                // same pattern appears in every mask: the value's own bit plus 0x300.
                if ((dirtyFlags & 0x301L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.createdAt
                        viewModelCreatedAt = viewModel.getCreatedAt();
                    }
                    // Moves observation to the current createdAt LiveData, or drops it when the
                    // value is null, so that later changes come back through onFieldChange slot 0.
                    updateLiveDataRegistration(0, viewModelCreatedAt);

                    if (viewModelCreatedAt != null) {
                        // read viewModel.createdAt.getValue()
                        viewModelCreatedAtGetValue = viewModelCreatedAt.getValue();
                    }
                }

                // Listeners are only built for a non-null view model. Otherwise both listener
                // locals stay null and the views lose their listeners below.
                if (((dirtyFlags & 0x300L) != 0) && viewModel != null) {
                    // read viewModel::onCheckedChanged
                    if (mViewModelOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) {
                        mViewModelOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl();
                    }
                    // setValue returns the wrapper itself when the view model is non-null, so the
                    // same wrapper instance is reused and simply retargeted to the new view model.
                    viewModelOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = mViewModelOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener.setValue(viewModel);
                    // read viewModel::onClick
                    if (mViewModelOnClickAndroidViewViewOnClickListener == null) {
                        mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    viewModelOnClickAndroidViewViewOnClickListener = mViewModelOnClickAndroidViewViewOnClickListener.setValue(viewModel);
                }

                if ((dirtyFlags & 0x304L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.text
                        viewModelText = viewModel.getText();
                    }
                    updateLiveDataRegistration(2, viewModelText);

                    if (viewModelText != null) {
                        // read viewModel.text.getValue()
                        viewModelTextGetValue = viewModelText.getValue();
                    }
                }

                // 0x348 covers activeUserId (0x8) and contributor (0x40) together, because the
                // contributor label depends on both values.
                if ((dirtyFlags & 0x348L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.activeUserId
                        viewModelActiveUserId = viewModel.getActiveUserId();
                        // read viewModel.contributor
                        viewModelContributor = viewModel.getContributor();
                    }
                    updateLiveDataRegistration(3, viewModelActiveUserId);
                    updateLiveDataRegistration(6, viewModelContributor);

                    if (viewModelActiveUserId != null) {
                        // read viewModel.activeUserId.getValue()
                        viewModelActiveUserIdGetValue = viewModelActiveUserId.getValue();
                    }
                    if (viewModelContributor != null) {
                        // read viewModel.contributor.getValue()
                        viewModelContributorGetValue = viewModelContributor.getValue();
                    }
                    if (viewModelContributorGetValue != null) {
                        // read viewModel.contributor.getValue().getId()
                        viewModelContributorGetValueGetId = viewModelContributorGetValue.getId();
                    }

                    // read viewModel.contributor.getValue().getId() == viewModel.activeUserId.getValue()
                    viewModelIsMine = (viewModelContributorGetValueGetId) == (ViewDataBinding.safeUnbox(viewModelActiveUserIdGetValue));
                    if((dirtyFlags & 0x348L) != 0) {
                        if(viewModelIsMine) {
                                // 0x2000 marks the myself branch and 0x1000 the other branch. Only
                                // 0x1000 leads to reading the contributor's name below.
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                }

                if ((dirtyFlags & 0x312L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.path
                        viewModelPath = viewModel.getPath();
                    }
                    updateLiveDataRegistration(4, viewModelPath);

                    if (viewModelPath != null) {
                        // read viewModel.path.getValue()
                        viewModelPathGetValue = viewModelPath.getValue();
                    }

                    if (viewModelPathGetValue != null) {
                        // read viewModel.path.getValue().isEmpty()
                        viewModelPathGetValueIsEmpty = viewModelPathGetValue.isEmpty();
                    }
                    // read !viewModel.path.getValue().isEmpty()
                    viewModelPathGetValueViewModelPathGetValueIsEmptyBooleanViewModelPathJavaLangObjectNull = !viewModelPathGetValueIsEmpty;
                    if((dirtyFlags & 0x312L) != 0) {
                        if(viewModelPathGetValueViewModelPathGetValueIsEmptyBooleanViewModelPathJavaLangObjectNull) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                }

                if ((dirtyFlags & 0x320L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.createdAtFlag
                        viewModelCreatedAtFlag = viewModel.getCreatedAtFlag();
                    }
                    updateLiveDataRegistration(5, viewModelCreatedAtFlag);

                    // read viewModel.createdAtFlag.getValue()
                    viewModelCreatedAtFlagGetValueBoolean = ViewDataBinding.safeUnbox(viewModelCreatedAtFlag != null ? viewModelCreatedAtFlag.getValue() : null);
                }

                if ((dirtyFlags & 0x380L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.seenFlag
                        viewModelSeenFlag = viewModel.getSeenFlag();
                    }
                    updateLiveDataRegistration(7, viewModelSeenFlag);

                    // read viewModel.seenFlag.getValue()
                    viewModelSeenFlagGetValueBoolean = ViewDataBinding.safeUnbox(viewModelSeenFlag != null ? viewModelSeenFlag.getValue() : null);
                }
        }

        // Only when the contributor is not the active user: the contributor's name is read here,
        // and may be null if the contributor is missing. The name is then formatted into the
        // contributor string resource.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (viewModelContributorGetValue != null) {
                    // read viewModel.contributor.getValue().getName()
                    viewModelContributorGetValueGetName = viewModelContributorGetValue.getName();
                }
                // read @string/contributor
                viewModelContributorNameJavaLangStringViewModelContributorFormat = this.contributor.getResources().getString(R.string.contributor, viewModelContributorGetValueGetName);
        }

        // Runs only when the path is empty. The selected image is observed and read only then,
        // because a non-empty path alone already makes the container visible.
        if ((dirtyFlags & 0x4000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectedImage
                    viewModelSelectedImage = viewModel.getSelectedImage();
                }
                updateLiveDataRegistration(1, viewModelSelectedImage);

                if (viewModelSelectedImage != null) {
                    // read viewModel.selectedImage.getValue()
                    viewModelSelectedImageGetValue = viewModelSelectedImage.getValue();
                }

                // read viewModel.selectedImage.getValue() != null
                viewModelSelectedImageGetValueJavaLangObjectNull = (viewModelSelectedImageGetValue) != (null);
        }

        if ((dirtyFlags & 0x348L) != 0) {

                // read viewModel.isMine ? @string/contributor(@string/myself) : @string/contributor(contributor.name)
                viewModelContributorText = ((viewModelIsMine) ? (this.contributor.getResources().getString(R.string.contributor, this.contributor.getResources().getString(R.string.myself))) : (viewModelContributorNameJavaLangStringViewModelContributorFormat));
        }

        // Example: path "" with an image selected gives VISIBLE, path "" with no image gives GONE,
        // and a non-empty or null path gives VISIBLE.
        if ((dirtyFlags & 0x312L) != 0) {

                // visible when the path is not empty or an image is selected
                if (viewModelPathGetValueViewModelPathGetValueIsEmptyBooleanViewModelPathJavaLangObjectNull) {
                        viewModelSelectedImageGetValueViewModelPathViewVISIBLEViewGONE = true;
                }
                else {
                        viewModelSelectedImageGetValueViewModelPathViewVISIBLEViewGONE = viewModelSelectedImageGetValueJavaLangObjectNull;
                }
                if ((dirtyFlags & 0x312L) != 0) {
                        if(viewModelSelectedImageGetValueViewModelPathViewVISIBLEViewGONE) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                }

                viewModelSelectedImageGetValueViewModelPathViewVISIBLEViewGONE1 = ((viewModelSelectedImageGetValueViewModelPathViewVISIBLEViewGONE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Listeners are only swapped when the view model changes or on full invalidation. All
        // seven clickable views share one wrapper, so the view model receives the clicked View and
        // must tell the views apart itself.
        if ((dirtyFlags & 0x300L) != 0) {
            this.changeContributor.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.close.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.createdAt.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            // Installs the view model's checked listener together with the inverse listener, so
            // that one check both notifies the view model and updates createdAtFlag.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.createdAtShowFlag, viewModelOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, createdAtShowFlagandroidCheckedAttrChanged);
            this.icGif.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.icImage.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.icQuickShare.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.icTrashcan.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView4, viewModelOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, mboundView4androidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x348L) != 0) {
            // The label is only rewritten when the contributor, the active user or the view model
            // changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contributor, viewModelContributorText);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // createdAt's value, null if there is no view model or LiveData, is passed to the
            // app's formatDateForTweet binding adapter, which fills the createdAt view.
            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.formatDateForTweet(this.createdAt, viewModelCreatedAtGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.createdAtShowFlag, viewModelCreatedAtFlagGetValueBoolean);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView4, viewModelSeenFlagGetValueBoolean);
        }
        if ((dirtyFlags & 0x312L) != 0) {
            // GONE also removes the image container's space from the layout, not just its pixels.
            this.selectedImageContainer.setVisibility(viewModelSelectedImageGetValueViewModelPathViewVISIBLEViewGONE1);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, viewModelTextGetValue);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // 0x200 is only set by invalidateAll, so the watcher is attached once. It stays in
            // place afterwards because the inverse listener reads mViewModel at event time rather
            // than holding a copy.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.text, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model the clicks are forwarded to. It is replaced through setValue on each
         * rebind that has a non-null view model.
         */
        private com.pribevia.twitter_style_memo.presentation.viewmodel.EditMessageDialogViewModel value;
        public OnClickListenerImpl setValue(com.pribevia.twitter_style_memo.presentation.viewmodel.EditMessageDialogViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller install no listener instead of
            // one that would forward to null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                // A view only gets this wrapper after setValue with a non-null view model, so
                // value is set whenever this runs.
                this.value.onClick(arg0); 
        }
    }
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        /**
         * The view model that checked-state changes are forwarded to, set the same way as in the
         * click wrapper.
         */
        private com.pribevia.twitter_style_memo.presentation.viewmodel.EditMessageDialogViewModel value;
        public OnCheckedChangeListenerImpl setValue(com.pribevia.twitter_style_memo.presentation.viewmodel.EditMessageDialogViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0,boolean arg1) {
                // Passes the toggled button along, so one handler on the view model serves both
                // checkboxes.
                this.value.onCheckedChanged(arg0,arg1); 
        }
    }
}
