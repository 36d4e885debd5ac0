/*
 * Binds a message screen's layout to its variables. Each setter stores a value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose bits are set. The view model's text LiveData is observed as local field 0,
 * so its changes come back through onFieldChange as bit 0x1. Two checkboxes and the text field
 * also write back through inverse listeners, which closes a two-way loop. Clicks and checked
 * changes on many views all go to the one view model through two reusable listener stubs.
 */
package com.pribevia.twitter_style_memo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribevia.twitter_style_memo.R;

/**
 * Keeps the root layout and one unnamed checkbox as its own fields; every other view is handed to
 * the parent constructor, which also holds the bound variables read in executeBindings.
 */
public class ActivityMessageBindingImpl extends ActivityMessageBinding {

    /**
     * With no included layouts, mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 20 to 27 are for views that have an id but no bound expression, so mapBindings
        // finds them by id; none of them is touched in executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 20);
        sViewsWithIds.put(R.id.item, 21);
        sViewsWithIds.put(R.id.ic_close, 22);
        sViewsWithIds.put(R.id.ic_settings_close, 23);
        sViewsWithIds.put(R.id.created_at_label, 24);
        sViewsWithIds.put(R.id.div, 25);
        sViewsWithIds.put(R.id.footer, 26);
        sViewsWithIds.put(R.id.head, 27);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.CheckBox mboundView10;
    // variables
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;
    /**
     * These stubs are created on the first rebind that has a view model and then reused; only
     * their target is swapped through setValue.
     */
    private OnCheckedChangeListenerImpl mViewModelOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener createdAtShowFlagandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the createdAtShowFlag box is toggled by the user. It pushes the new state
        // through setCreatedAtFlag, which sets bit 0x2 and schedules a rebind that writes the same
        // value back to the box.
        @Override
        public void onChange() {
            // Inverse of createdAtFlag
            //         is setCreatedAtFlag((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = createdAtShowFlag.isChecked();
            // localize variables for thread safety
            // mCreatedAtFlag
            java.lang.Boolean mCreatedAtFlag = ActivityMessageBindingImpl.this.mCreatedAtFlag;

            setCreatedAtFlag(((boolean) (callbackArg_0)));
        }
    };
    /**
     * Same write-back for the unnamed checkbox, feeding seenFlag through setSeenFlag and bit 0x20.
     */
    private androidx.databinding.InverseBindingListener mboundView10androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of seenFlag
            //         is setSeenFlag((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView10.isChecked();
            // localize variables for thread safety
            // mSeenFlag
            java.lang.Boolean mSeenFlag = ActivityMessageBindingImpl.this.mSeenFlag;

            setSeenFlag(((boolean) (callbackArg_0)));
        }
    };
    /**
     * Copies the EditText's current text into viewModel.text. The LiveData observer then sets bit
     * 0x1, and the next rebind writes the same string back.
     */
    private androidx.databinding.InverseBindingListener textandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.text
            //         is viewModel.text.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(text);
            // localize variables for thread safety
            // androidx.lifecycle.MutableLiveData<java.lang.String> viewModelText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelText = null;
            // viewModel.text != null
            boolean viewModelTextJavaLangObjectNull = false;
            // viewModel
            com.pribevia.twitter_style_memo.presentation.viewmodel.MessageViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // If the view model or its text LiveData is null, the typed text is stored nowhere;
            // only a non-null LiveData receives it.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelText = viewModel.getText();

                viewModelTextJavaLangObjectNull = (viewModelText) != (null);
                if (viewModelTextJavaLangObjectNull) {




                    viewModelText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The bits are: 0x1 view model text, 0x2 createdAtFlag, 0x4 isLoading, 0x8 selectedImage, 0x10
     * contributor, 0x20 seenFlag, 0x40 messageList, 0x100 createdAt, 0x200 isWindow, 0x400
     * viewModel, 0x800 userList, 0x1000 full refresh. Bits from 0x2000 up are set only inside
     * executeBindings, to record which side of a condition was taken. The field starts at -1, and
     * the constructor's invalidateAll replaces that with 0x1000.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and fills a 28-slot array. Slots 0 to 19 come from tagged views,
     * and slots 20 to 27 come through sViewsWithIds.
     */
    public ActivityMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * Hands each view to the parent by its slot index. The 1 is the number of observed local
     * fields, and the only one is viewModel.text at id 0.
     */
    private ActivityMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.Button) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.EditText) bindings[12]
            , (android.widget.TextView) bindings[24]
            , (android.widget.CheckBox) bindings[11]
            , (android.view.View) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[23]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (android.widget.ImageView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[19]
            , (android.widget.EditText) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[20]
            );
        // The tags were only needed to find the views during mapping, so they are cleared here.
        this.changeContributor.setTag(null);
        this.changeContributorContainer.setTag(null);
        this.close.setTag(null);
        this.contributor.setTag(null);
        this.createdAt.setTag(null);
        this.createdAtShowFlag.setTag(null);
        this.icArrowLeft.setTag(null);
        this.icGif.setTag(null);
        this.icImage.setTag(null);
        this.icPlus.setTag(null);
        this.icQuickShare.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.CheckBox) bindings[10];
        this.mboundView10.setTag(null);
        this.recyclerview.setTag(null);
        this.refresh.setTag(null);
        this.selectedImageContainer.setTag(null);
        this.settingsClose.setTag(null);
        this.showWindow.setTag(null);
        this.text.setTag(null);
        this.title.setTag(null);
        // Links the root view back to this binding; invalidateAll then schedules the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending bits. That is harmless because every variable
                // mask tested in executeBindings includes 0x1000, so all views get rebound.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no included bindings, only this binding's own bits decide the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The ids checked here are the same ids each setter passes to notifyPropertyChanged. An
        // unknown id returns false and changes nothing. A value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (5 == variableId) {
            setCreatedAtFlag((java.lang.Boolean) variable);
        }
        else if (10 == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else if (28 == variableId) {
            setSelectedImage((com.pribevia.twitter_style_memo.util.file.MyImage) variable);
        }
        else if (3 == variableId) {
            setContributor((com.pribevia.twitter_style_memo.domain.model.User) variable);
        }
        else if (27 == variableId) {
            setSeenFlag((java.lang.Boolean) variable);
        }
        else if (21 == variableId) {
            setMessageList((java.util.List<com.pribevia.twitter_style_memo.domain.model.Message>) variable);
        }
        else if (9 == variableId) {
            setIsKeyboard((java.lang.Boolean) variable);
        }
        else if (4 == variableId) {
            setCreatedAt((java.util.Date) variable);
        }
        else if (14 == variableId) {
            setIsWindow((java.lang.Boolean) variable);
        }
        else if (36 == variableId) {
            setViewModel((com.pribevia.twitter_style_memo.presentation.viewmodel.MessageViewModel) variable);
        }
        else if (34 == variableId) {
            setUserList((java.util.List<com.pribevia.twitter_style_memo.domain.model.User>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCreatedAtFlag(@Nullable java.lang.Boolean CreatedAtFlag) {
        // Each setter follows the same order: assign the field, OR in its bit under the lock,
        // notify property observers, then request a rebind. Two setters called before the next
        // frame, for example setContributor and setViewModel, leave 0x410, and one executeBindings
        // pass handles both.
        this.mCreatedAtFlag = CreatedAtFlag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setSelectedImage(@Nullable com.pribevia.twitter_style_memo.util.file.MyImage SelectedImage) {
        this.mSelectedImage = SelectedImage;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setContributor(@Nullable com.pribevia.twitter_style_memo.domain.model.User Contributor) {
        this.mContributor = Contributor;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setSeenFlag(@Nullable java.lang.Boolean SeenFlag) {
        this.mSeenFlag = SeenFlag;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setMessageList(@Nullable java.util.List<com.pribevia.twitter_style_memo.domain.model.Message> MessageList) {
        this.mMessageList = MessageList;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setIsKeyboard(@Nullable java.lang.Boolean IsKeyboard) {
        this.mIsKeyboard = IsKeyboard;
    }
    @Override
    public void setCreatedAt(@Nullable java.util.Date CreatedAt) {
        this.mCreatedAt = CreatedAt;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setIsWindow(@Nullable java.lang.Boolean IsWindow) {
        this.mIsWindow = IsWindow;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.pribevia.twitter_style_memo.presentation.viewmodel.MessageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setUserList(@Nullable java.util.List<com.pribevia.twitter_style_memo.domain.model.User> UserList) {
        this.mUserList = UserList;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the viewModel.text LiveData registered in executeBindings. Any other id
        // returns false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelText, int fieldId) {
        // Only fieldId 0 sets bit 0x1. Returning true makes the caller schedule a rebind.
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
        // Computes every derived value first and writes views afterwards, with each step guarded
        // by a mask of the bits it depends on.
        long dirtyFlags = 0;
        synchronized(this) {
            // The take-and-clear happens under the lock, so a setter that runs during this pass
            // sets its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals so this whole pass works from one snapshot, even if
        // setters change the fields meanwhile.
        java.lang.Boolean createdAtFlag = mCreatedAtFlag;
        java.lang.Boolean isLoading = mIsLoading;
        com.pribevia.twitter_style_memo.util.file.MyImage selectedImage = mSelectedImage;
        com.pribevia.twitter_style_memo.domain.model.User contributor = mContributor;
        java.lang.Boolean seenFlag = mSeenFlag;
        java.util.List<com.pribevia.twitter_style_memo.domain.model.Message> messageList = mMessageList;
        java.util.Date createdAt = mCreatedAt;
        java.lang.Boolean isWindow = mIsWindow;
        com.pribevia.twitter_style_memo.presentation.viewmodel.MessageViewModel viewModel = mViewModel;
        java.util.List<com.pribevia.twitter_style_memo.domain.model.User> userList = mUserList;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelText = null;
        // These defaults are used only when their block is skipped, and in that case the views
        // they would feed are not written either.
        boolean createdAtFlagBoolean = false;
        int messageListSize = 0;
        int messageListSizeInt1 = 0;
        boolean selectedImageNull = false;
        long contributorId = 0;
        boolean isLoadingBoolean = false;
        android.view.View.OnClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
        int isWindowViewVISIBLEViewGONE = 0;
        com.pribevia.twitter_style_memo.domain.model.User viewModelGetActiveUser = null;
        android.widget.CompoundButton.OnCheckedChangeListener viewModelOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        boolean seenFlagBoolean = false;
        boolean isWindowBoolean = false;
        boolean isWindowBooleanFalseIsWindowBooleanTrue = false;
        java.lang.String viewModelTextGetValue = null;
        long activeUserId = 0;
        boolean contributorEqualsActiveUserId = false;
        java.lang.String contributorName = null;
        java.lang.String contributorNameLabel = null;
        java.lang.String contributorLabel = null;
        int notIsWindowViewVISIBLEViewINVISIBLE = 0;
        int selectedImageViewVISIBLEViewGONE = 0;

        // safeUnbox turns a null Boolean into false, so a null flag unchecks the box.
        if ((dirtyFlags & 0x1002L) != 0) {

                // read createdAtFlag
                createdAtFlagBoolean = androidx.databinding.ViewDataBinding.safeUnbox(createdAtFlag);
        }
        if ((dirtyFlags & 0x1004L) != 0) {

                // read isLoading
                isLoadingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isLoading);
        }
        if ((dirtyFlags & 0x1008L) != 0) {

                // read selectedImage != null
                selectedImageNull = (selectedImage) != (null);
            // Records which arm was chosen, 0x4000 for non-null and 0x2000 for null; nothing later
            // in this pass tests those bits.
            if((dirtyFlags & 0x1008L) != 0) {
                if(selectedImageNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

                // read selectedImage != null ? View.VISIBLE : View.GONE
                selectedImageViewVISIBLEViewGONE = ((selectedImageNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The contributor id is needed whenever the contributor, the view model or a full refresh
        // changes, because the label compares it with the active user's id. A null contributor
        // leaves the id at 0.
        if ((dirtyFlags & 0x1410L) != 0) {

                if (contributor != null) {
                    // read contributor.id
                    contributorId = contributor.getId();
                }
        }
        if ((dirtyFlags & 0x1020L) != 0) {

                // read seenFlag
                seenFlagBoolean = androidx.databinding.ViewDataBinding.safeUnbox(seenFlag);
        }
        // For example, a list of size 5 scrolls to index 4, while a null or empty list passes -1.
        if ((dirtyFlags & 0x1040L) != 0) {

                if (messageList != null) {
                    // read messageList.size()
                    messageListSize = messageList.size();
                }

                // read messageList.size() - 1
                messageListSizeInt1 = messageListSize - 1;
        }
        // When isWindow is true, changeContributorContainer becomes VISIBLE and showWindow becomes
        // INVISIBLE. When it is false or null, they become GONE and VISIBLE. showWindow uses
        // INVISIBLE, so it keeps its layout space.
        if ((dirtyFlags & 0x1200L) != 0) {

                // read isWindow
                isWindowBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isWindow);
            if((dirtyFlags & 0x1200L) != 0) {
                if(isWindowBoolean) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }

                // read !isWindow
                isWindowBooleanFalseIsWindowBooleanTrue = !isWindowBoolean;

                // read isWindow ? View.VISIBLE : View.GONE
                isWindowViewVISIBLEViewGONE = ((isWindowBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x1200L) != 0) {
                if(isWindowBooleanFalseIsWindowBooleanTrue) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

                // read !isWindow ? View.VISIBLE : View.INVISIBLE
                notIsWindowViewVISIBLEViewINVISIBLE = ((isWindowBooleanFalseIsWindowBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // 0x1c11 is the union of the inner masks: listeners 0x1400, text 0x1401 and active user
        // 0x1c10.
        if ((dirtyFlags & 0x1c11L) != 0) {

            // If viewModel is null, both listener locals stay null, and the views below get null
            // listeners, which clears their old ones.
            if ((dirtyFlags & 0x1400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::onCheckedChanged
                        viewModelOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mViewModelOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mViewModelOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mViewModelOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(viewModel));
                        // read viewModel::onClick
                        viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
            if ((dirtyFlags & 0x1401L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.text
                        viewModelText = viewModel.getText();
                    }
                    // Moves the local field 0 observation to the current LiveData, replacing any
                    // earlier one; passing null stops observing.
                    updateLiveDataRegistration(0, viewModelText);

                    if (viewModelText != null) {
                        // read viewModel.text.getValue()
                        viewModelTextGetValue = viewModelText.getValue();
                    }
            }
            // The active user is also read when userList changes alone, because the title needs
            // activeUserId. A null view model or a null active user leaves the id at 0.
            if ((dirtyFlags & 0x1c10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.activeUser
                        viewModelGetActiveUser = viewModel.getActiveUser();
                    }

                    if (viewModelGetActiveUser != null) {
                        // read viewModel.activeUser.id
                        activeUserId = viewModelGetActiveUser.getId();
                    }
                if ((dirtyFlags & 0x1410L) != 0) {

                        // read (contributor.id) == (viewModel.activeUser.id)
                        contributorEqualsActiveUserId = (contributorId) == (activeUserId);
                    if((dirtyFlags & 0x1410L) != 0) {
                        if(contributorEqualsActiveUserId) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }
                }
            }
        }
        // The name label is formatted only when the unequal branch was taken, so the equal case
        // skips reading the name.
        if ((dirtyFlags & 0x80000L) != 0) {

                if (contributor != null) {
                    // read contributor.name
                    contributorName = contributor.getName();
                }

                // read @string/contributor(contributor.name)
                contributorNameLabel = this.contributor.getResources().getString(R.string.contributor, contributorName);
        }
        if ((dirtyFlags & 0x1410L) != 0) {

                // read (contributor.id) == (viewModel.activeUser.id) ? @string/contributor(@string/myself) : @string/contributor(contributor.name)
                contributorLabel = ((contributorEqualsActiveUserId) ? (this.contributor.getResources().getString(R.string.contributor, this.contributor.getResources().getString(R.string.myself))) : (contributorNameLabel));
        }

        // From here on the views are written, each block only when its bits are set.
        if ((dirtyFlags & 0x1400L) != 0) {

            this.changeContributor.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.close.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.createdAt.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            // Installs both the view model's checked listener and the inverse listener, so one
            // toggle reaches both.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.createdAtShowFlag, (android.widget.CompoundButton.OnCheckedChangeListener)viewModelOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)createdAtShowFlagandroidCheckedAttrChanged);
            this.icArrowLeft.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.icGif.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.icImage.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.icPlus.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.icQuickShare.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView10, (android.widget.CompoundButton.OnCheckedChangeListener)viewModelOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)mboundView10androidCheckedAttrChanged);
            this.settingsClose.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.showWindow.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1200L) != 0) {

            // The visibilities were computed together under 0x1200, so the container and the
            // showWindow button always switch as a pair.
            this.changeContributorContainer.setVisibility(isWindowViewVISIBLEViewGONE);
            this.showWindow.setVisibility(notIsWindowViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x1410L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contributor, contributorLabel);
        }
        if ((dirtyFlags & 0x1100L) != 0) {

            // Only the date is passed to the adapter; its Boolean and Message arguments are null
            // here.
            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.formatDateForMessage(this.createdAt, createdAt, (java.lang.Boolean)null, (com.pribevia.twitter_style_memo.domain.model.Message)null);
        }
        if ((dirtyFlags & 0x1002L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.createdAtShowFlag, createdAtFlagBoolean);
        }
        if ((dirtyFlags & 0x1020L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView10, seenFlagBoolean);
        }
        if ((dirtyFlags & 0x1040L) != 0) {

            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.scrollTo(this.recyclerview, messageListSizeInt1);
        }
        if ((dirtyFlags & 0x1004L) != 0) {

            this.refresh.setRefreshing(isLoadingBoolean);
        }
        // Only a full refresh reaches this block, so the refresh colour scheme and the text
        // watcher are installed once per invalidateAll, not on ordinary variable changes.
        if ((dirtyFlags & 0x1000L) != 0) {

            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.schemeColor(this.refresh, "");
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.text, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1008L) != 0) {

            this.selectedImageContainer.setVisibility(selectedImageViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1401L) != 0) {

            // The text is set in the same pass that may have just installed the watcher, so it
            // runs after the write-back listener is in place.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, viewModelTextGetValue);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            // The title is rebuilt from userList and the active user's id; a change to the
            // contributor alone (0x10) does not reach this block.
            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.userListToName(this.title, userList, activeUserId);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that receives clicks. One stub instance serves every clickable view, and
         * setValue retargets it without creating a new object.
         */
        private com.pribevia.twitter_style_memo.presentation.viewmodel.MessageViewModel value;
        public OnClickListenerImpl setValue(com.pribevia.twitter_style_memo.presentation.viewmodel.MessageViewModel value) {
            this.value = value;
            // Returning null for a null view model gives the caller a null listener, which clears
            // the listener on the views.
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        /**
         * The view model that receives checked changes. Both checkboxes share this one stub, and
         * the button itself is passed through as the first argument.
         */
        private com.pribevia.twitter_style_memo.presentation.viewmodel.MessageViewModel value;
        public OnCheckedChangeListenerImpl setValue(com.pribevia.twitter_style_memo.presentation.viewmodel.MessageViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            this.value.onCheckedChanged(arg0, arg1); 
        }
    }
}
