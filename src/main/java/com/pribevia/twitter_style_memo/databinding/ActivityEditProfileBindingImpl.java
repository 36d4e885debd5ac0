/*
 * Connects the edit-profile screen's views to an EditProfileViewModel: the constructor maps 31
 * view slots from the layout, and executeBindings copies the view model's user fields and switch
 * flag into the views and wires click and touch listeners to the view model. Four bits in
 * mDirtyFlags record what changed: 0x1 is the switch flag LiveData, 0x2 the user LiveData, 0x4 a
 * new view model and 0x8 full invalidation. setViewModel, onFieldChange and invalidateAll set bits
 * and request a rebind, and executeBindings takes and clears them, then updates only the view
 * groups whose mask matches. The two LiveData objects are observed as local fields 0 and 1.
 */
package com.pribevia.twitter_style_memo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribevia.twitter_style_memo.R;

/**
 * The view fields come from the superclass constructor; this class keeps only the root
 * CoordinatorLayout, the listener holders and the dirty bits.
 */
public class ActivityEditProfileBindingImpl extends ActivityEditProfileBinding  {

    /**
     * The layout has no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression get slots 17 to 30, after slots 0 to 16,
        // which hold the views whose tags the constructor clears, so the bindings array needs 31
        // entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 17);
        sViewsWithIds.put(R.id.title, 18);
        sViewsWithIds.put(R.id.ic_camera, 19);
        sViewsWithIds.put(R.id.name_label, 20);
        sViewsWithIds.put(R.id.user_id_label, 21);
        sViewsWithIds.put(R.id.follow_count_label, 22);
        sViewsWithIds.put(R.id.followers_count_label, 23);
        sViewsWithIds.put(R.id.description_label, 24);
        sViewsWithIds.put(R.id.location_label, 25);
        sViewsWithIds.put(R.id.website_label, 26);
        sViewsWithIds.put(R.id.birthday_label, 27);
        sViewsWithIds.put(R.id.official_label, 28);
        sViewsWithIds.put(R.id.switch_label, 29);
        sViewsWithIds.put(R.id.lock_label, 30);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;
    /**
     * The listener holders are created on the first bind that has a view model and reused
     * afterwards; later binds only change the view model they point at.
     */
    private OnTouchListenerImpl mViewModelOnTouchAndroidViewViewOnTouchListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and fills a 31-slot array, finding views by their layout markers
     * and by sViewsWithIds; the private constructor then takes that array.
     */
    public ActivityEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 is the number of observed local fields, one per LiveData. Each slot is cast to the
     * view type the superclass expects, so a slot that does not match the layout fails with
     * ClassCastException here.
     */
    private ActivityEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.pribevia.twitter_style_memo.util.custom.CircleImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[12]
            , (android.widget.TextView) bindings[27]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[24]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[22]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[25]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.TextView) bindings[30]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[2]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.Toolbar) bindings[17]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[21]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[26]
            );
        // Clears the marker tags the bound views carried from the layout, now that mapBindings has
        // found them.
        this.avatar.setTag(null);
        this.banner.setTag(null);
        this.birthday.setTag(null);
        this.description.setTag(null);
        this.followCount.setTag(null);
        this.followersCount.setTag(null);
        this.icArrowLeft.setTag(null);
        this.icClose.setTag(null);
        this.location.setTag(null);
        this.lockFlag.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.officialFlag.setTag(null);
        this.save.setTag(null);
        this.switchFlag.setTag(null);
        this.userId.setTag(null);
        this.website.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // mDirtyFlags starts at -1, with every bit set; invalidateAll replaces that with 0x8 and
        // schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of the 0xc, 0xd and 0xe masks in executeBindings, so every view
                // group is rebound.
                mDirtyFlags = 0x8L;
        }
        // The rebind is deferred to a later executeBindings pass rather than run inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use, so a bit set on another thread is
        // seen; any nonzero bit means executeBindings still has work to do.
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
        // Only variable id 36 is accepted; setViewModel announces the same id through
        // notifyPropertyChanged. Any other id leaves the binding unchanged and returns false. A
        // value of the wrong type for id 36 throws at the cast.
        if (36 == variableId) {
            setViewModel((com.pribevia.twitter_style_memo.presentation.viewmodel.EditProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pribevia.twitter_style_memo.presentation.viewmodel.EditProfileViewModel ViewModel) {
        // The field is written before the bit is set, so the next pass reads the new view model. A
        // null view model is allowed, and that pass then stops observing both LiveData objects and
        // removes the listeners.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in the masks 0xc, 0xd and 0xe, so a new view model refreshes the listeners,
            // the switch checkbox and all user fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is the switch flag
        // LiveData and 1 is the user LiveData. Any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSwitchFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelUser((androidx.lifecycle.MutableLiveData<com.pribevia.twitter_style_memo.domain.model.User>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSwitchFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSwitchFlag, int fieldId) {
        // fieldId 0 means the LiveData value as a whole changed. 0x1 appears only in mask 0xd, so
        // this rebinds just the switchFlag checkbox.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUser(androidx.lifecycle.MutableLiveData<com.pribevia.twitter_style_memo.domain.model.User> ViewModelUser, int fieldId) {
        // 0x2 appears only in mask 0xe, so a new User value rebinds the profile fields without
        // touching the listeners or the switch checkbox.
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
            // The flags are copied and cleared under the lock. A change that arrives while the
            // bindings run sets fresh bits and is handled by a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the defaults kept when the view model, a LiveData or its value is null: null
        // text, unchecked boxes and counts of 0, so the views are blanked rather than left showing
        // old data.
        java.lang.String viewModelUserGetAvatar = null;
        androidx.lifecycle.MutableLiveData<com.pribevia.twitter_style_memo.domain.model.User> viewModelUser = null;
        long viewModelUserGetFollowCount = 0;
        java.lang.String viewModelUserGetBanner = null;
        boolean viewModelSwitchFlagGetValue = false;
        java.lang.String viewModelUserGetLocation = null;
        java.lang.String viewModelUserGetName = null;
        long viewModelUserGetFollowersCount = 0;
        java.lang.String viewModelUserGetBirthday = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSwitchFlag = null;
        boolean viewModelUserGetLockFlag = false;
        com.pribevia.twitter_style_memo.presentation.viewmodel.EditProfileViewModel viewModel = mViewModel;
        java.lang.String viewModelUserGetWebSite = null;
        java.lang.String viewModelUserGetDescription = null;
        java.lang.String viewModelUserGetUserId = null;
        java.lang.String StringValueOfViewModelUserGetFollowCount = null;
        java.lang.String StringValueOfViewModelUserGetFollowersCount = null;
        boolean viewModelUserGetOfficialFlag = false;
        OnTouchListenerImpl viewModelOnTouchAndroidViewViewOnTouchListener = null;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;

        // 0xf covers every bit, and the work inside is split further by masks. For example, if
        // only the user LiveData changed, dirtyFlags is 0x2. Then 0x2 & 0xd is 0, so the switch
        // flag is not read, while 0x2 & 0xe is nonzero, so the user is read again.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.switchFlag
                        viewModelSwitchFlag = viewModel.getSwitchFlag();
                    }
                    // Registering under slot 0 observes this LiveData and replaces whatever slot 0
                    // observed before; a null argument stops observing.
                    updateLiveDataRegistration(0, viewModelSwitchFlag);

                    // safeUnbox turns a null Boolean value into false.
                    if (viewModelSwitchFlag != null) {
                        // read viewModel.switchFlag.getValue()
                        viewModelSwitchFlagGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSwitchFlag.getValue());
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.user
                        viewModelUser = viewModel.getUser();
                    }
                    // Slot 1 observes the user LiveData, so its changes reach
                    // onChangeViewModelUser.
                    updateLiveDataRegistration(1, viewModelUser);


                    if (viewModelUser != null) {
                        // read viewModel.user.getValue()
                        com.pribevia.twitter_style_memo.domain.model.User viewModelUserGetValue = viewModelUser.getValue();


                        // With no User value, every field keeps its default and the views below
                        // are blanked.
                        if (viewModelUserGetValue != null) {
                            // read viewModel.user.getValue().lockFlag
                            viewModelUserGetLockFlag = viewModelUserGetValue.getLockFlag();
                            // read viewModel.user.getValue().officialFlag
                            viewModelUserGetOfficialFlag = viewModelUserGetValue.getOfficialFlag();
                            // read viewModel.user.getValue().webSite
                            viewModelUserGetWebSite = viewModelUserGetValue.getWebSite();
                            // read viewModel.user.getValue().birthday
                            viewModelUserGetBirthday = viewModelUserGetValue.getBirthday();
                            // read viewModel.user.getValue().banner
                            viewModelUserGetBanner = viewModelUserGetValue.getBanner();
                            // read viewModel.user.getValue().avatar
                            viewModelUserGetAvatar = viewModelUserGetValue.getAvatar();
                            // read viewModel.user.getValue().followCount
                            viewModelUserGetFollowCount = viewModelUserGetValue.getFollowCount();
                            // read viewModel.user.getValue().location
                            viewModelUserGetLocation = viewModelUserGetValue.getLocation();
                            // read viewModel.user.getValue().name
                            viewModelUserGetName = viewModelUserGetValue.getName();
                            // read viewModel.user.getValue().followersCount
                            viewModelUserGetFollowersCount = viewModelUserGetValue.getFollowersCount();
                            // read viewModel.user.getValue().description
                            viewModelUserGetDescription = viewModelUserGetValue.getDescription();
                            // read viewModel.user.getValue().userId
                            viewModelUserGetUserId = viewModelUserGetValue.getUserId();
                        }
                    }
            }

                // read (viewModel.user.getValue().followCount)
                StringValueOfViewModelUserGetFollowCount = "" + viewModelUserGetFollowCount;


                // read (viewModel.user.getValue().followersCount)
                StringValueOfViewModelUserGetFollowersCount = "" + viewModelUserGetFollowersCount;
        }
        // The listeners depend only on the view model itself, through bits 0x4 and 0x8. With a
        // null view model both listener locals stay null, so the setters below remove the
        // listeners.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read (viewModel)::onTouch
                    mViewModelOnTouchAndroidViewViewOnTouchListener = (mViewModelOnTouchAndroidViewViewOnTouchListener == null) ? new OnTouchListenerImpl() : mViewModelOnTouchAndroidViewViewOnTouchListener;
                    // setValue points the reused holder at the current view model and returns the
                    // holder, or null when the view model is null.
                    viewModelOnTouchAndroidViewViewOnTouchListener = mViewModelOnTouchAndroidViewViewOnTouchListener.setValue(viewModel);
                    // read (viewModel)::onClick
                    mViewModelOnClickAndroidViewViewOnClickListener = (mViewModelOnClickAndroidViewViewOnClickListener == null) ? new OnClickListenerImpl() : mViewModelOnClickAndroidViewViewOnClickListener;
                    viewModelOnClickAndroidViewViewOnClickListener = mViewModelOnClickAndroidViewViewOnClickListener.setValue(viewModel);
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // Avatar, banner, back arrow, close and save share one click listener that forwards to
            // the view model's onClick, which receives the clicked view.
            this.avatar.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.banner.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            // The birthday field gets its touch listener through
            // ViewBindingAdapter.setOnTouchListener instead of a direct setter.
            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.setOnTouchListener(this.birthday, viewModelOnTouchAndroidViewViewOnTouchListener);
            this.icArrowLeft.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.icClose.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.save.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        // The counts were turned into text by string concatenation, so a followCount of 12 shows
        // as "12" and a missing user shows "0".
        if ((dirtyFlags & 0xeL) != 0) {

            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.avatarImageUrl(this.avatar, viewModelUserGetAvatar);
            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.setBannerImageUrl(this.banner, viewModelUserGetBanner);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.birthday, viewModelUserGetBirthday);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, viewModelUserGetDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followCount, StringValueOfViewModelUserGetFollowCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followersCount, StringValueOfViewModelUserGetFollowersCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.location, viewModelUserGetLocation);
            // The lock and official checkboxes take the user's flags and are unchecked when there
            // is no user.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.lockFlag, viewModelUserGetLockFlag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelUserGetName);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.officialFlag, viewModelUserGetOfficialFlag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userId, viewModelUserGetUserId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.website, viewModelUserGetWebSite);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The switch checkbox follows the separate switch flag LiveData, not the user, which
            // is why it has its own mask 0xd.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchFlag, viewModelSwitchFlagGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnTouchListenerImpl implements android.view.View.OnTouchListener{
        /**
         * The view model that receives touches; each bind sets it through setValue.
         */
        private com.pribevia.twitter_style_memo.presentation.viewmodel.EditProfileViewModel value;
        public OnTouchListenerImpl setValue(com.pribevia.twitter_style_memo.presentation.viewmodel.EditProfileViewModel value) {
            this.value = value;
            // Returning null for a null view model makes the caller attach no listener at all,
            // instead of one that would call onTouch on null.
            return value == null ? null : this;
        }
        @Override
        public boolean onTouch(android.view.View arg0, android.view.MotionEvent arg1) {
            // The view model's onTouch result decides whether the touch counts as consumed.
            return value.onTouch(arg0, arg1);
        }
    }
    /**
     * Works like OnTouchListenerImpl, but for clicks, forwarding to the view model's onClick.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.pribevia.twitter_style_memo.presentation.viewmodel.EditProfileViewModel value;
        public OnClickListenerImpl setValue(com.pribevia.twitter_style_memo.presentation.viewmodel.EditProfileViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClick(arg0);
        }
    }

}
