/*
 * Binds the profile screen's views to a ProfileViewModel: it fills in the user's texts and images,
 * shows or hides icons, action buttons and tabs, and routes clicks to the view model. A
 * setViewModel call, or a change in one of three observed LiveData values (profile user, active
 * user, lock state), sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears those bits, recomputes only the values that depend on them and pushes them to the
 * views. Higher bits set during that pass record which side of each condition was taken, so later
 * steps read only the data that side needs.
 */
package com.pribevia.twitter_style_memo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribevia.twitter_style_memo.R;

/**
 * Local field slots 0, 1 and 2 are the user, active-user and lock LiveData; the slot number passed
 * to updateLiveDataRegistration is the localFieldId that onFieldChange later receives.
 */
public class ActivityProfileBindingImpl extends ActivityProfileBinding  {

    /**
     * No included layouts are mapped, so mapBindings needs only the view-id table below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have ids but no binding expressions to slots 27 to 34 of the bindings
        // array; views with expressions take slots 0 to 26, which gives the 35 slots passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 27);
        sViewsWithIds.put(R.id.toolbar_layout, 28);
        sViewsWithIds.put(R.id.mark_container, 29);
        sViewsWithIds.put(R.id.ic_calendar, 30);
        sViewsWithIds.put(R.id.calendar, 31);
        sViewsWithIds.put(R.id.toolbar, 32);
        sViewsWithIds.put(R.id.arrow_left, 33);
        sViewsWithIds.put(R.id.content_layout, 34);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;
    // listeners
    @Nullable
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    /**
     * Walks the inflated view tree once, collecting 35 views into an array indexed by slot, then
     * hands that array to the private constructor.
     */
    public ActivityProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields; each cast must match the view type found at
        // that slot in the layout, or a ClassCastException is thrown here.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[34]
            , (com.google.android.material.appbar.AppBarLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[33]
            , (com.pribevia.twitter_style_memo.util.custom.CircleImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[12]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[24]
            , (androidx.viewpager2.widget.ViewPager2) bindings[25]
            , (android.widget.Button) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[32]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[28]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            );
        // Clears the tags the layout used to locate bound views, so those tags do not stay on the
        // views after mapping.
        this.avatar.setTag(null);
        this.banner.setTag(null);
        this.birthday.setTag(null);
        this.description.setTag(null);
        this.editProfile.setTag(null);
        this.follow.setTag(null);
        this.followCount.setTag(null);
        this.follower.setTag(null);
        this.followers.setTag(null);
        this.followersCount.setTag(null);
        this.following.setTag(null);
        this.icArrowLeft.setTag(null);
        this.icBirthday.setTag(null);
        this.icLink.setTag(null);
        this.icLocation.setTag(null);
        this.icLock.setTag(null);
        this.icVerified.setTag(null);
        this.location.setTag(null);
        this.lockMessageContainer.setTag(null);
        // Slots 0 and 1 are the two root containers; they keep their own fields here because the
        // base class holds no reference to them.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.name.setTag(null);
        this.profileTablayout.setTag(null);
        this.profileViewpager.setTag(null);
        this.toFollow.setTag(null);
        this.userId.setTag(null);
        this.website.setTag(null);
        // Links this binding to the root view so the binding can later be found from it.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind; until it runs, the views show the
        // layout's defaults.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with only the invalidate-all bit 0x10; every top-level mask
     * checked in executeBindings (0x1f, 0x1b, 0x19, 0x1c, 0x18) includes 0x10, so the next pass
     * recomputes and applies every bound value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Asks the base class to schedule executeBindings; the flags set above tell that pass what
        // to refresh.
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, while a rebind has been requested but
     * executeBindings has not yet consumed the bits.
     */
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
        // Only variable id 36, the view model, is accepted; any other id leaves the binding
        // unchanged and returns false, so the caller knows the variable does not belong to this
        // layout. A value of the wrong type fails the cast.
        boolean variableSet = true;
        // variable id of viewModel
        if (36 == variableId) {
            setViewModel((com.pribevia.twitter_style_memo.presentation.viewmodel.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model before setting bit 0x8, so the pass that requestRebind triggers reads
     * the new instance; notifyPropertyChanged(36) tells listeners of this binding that its
     * viewModel property changed. A null view model is accepted, and the next pass then treats all
     * its LiveData as absent.
     */
    @Override
    public void setViewModel(@Nullable com.pribevia.twitter_style_memo.presentation.viewmodel.ProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 user, 1 active user, 2
        // lock state. Returning true marks the binding for a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUser((androidx.lifecycle.MutableLiveData<com.pribevia.twitter_style_memo.domain.model.User>) object, fieldId);
            case 1 :
                return onChangeViewModelActiveUser((androidx.lifecycle.MutableLiveData<com.pribevia.twitter_style_memo.domain.model.User>) object, fieldId);
            case 2 :
                return onChangeViewModelIsLock((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * A change to the observed user LiveData arrives with fieldId 0 and sets bit 0x1, which feeds
     * masks 0x19 and 0x1b; other field ids are ignored.
     */
    private boolean onChangeViewModelUser(androidx.lifecycle.MutableLiveData<com.pribevia.twitter_style_memo.domain.model.User> ViewModelUser, int fieldId) {
        // BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2 for the active user; that bit is only in mask 0x1b, so an active-user change
     * reruns the own-profile and follow-control logic but not the user's text fields.
     */
    private boolean onChangeViewModelActiveUser(androidx.lifecycle.MutableLiveData<com.pribevia.twitter_style_memo.domain.model.User> ViewModelActiveUser, int fieldId) {
        // BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4 for the lock state, which feeds mask 0x1c and so only the lock message, tab
     * layout and pager visibilities.
     */
    private boolean onChangeViewModelIsLock(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLock, int fieldId) {
        // BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock, so a change arriving while this pass
        // runs sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the view model once, and every later step uses this copy; when it is null, all
        // LiveData and user locals stay null and flags stay false.
        com.pribevia.twitter_style_memo.presentation.viewmodel.ProfileViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.pribevia.twitter_style_memo.domain.model.User> viewModelUser = null;
        com.pribevia.twitter_style_memo.domain.model.User viewModelUserValue = null;
        boolean viewModelUserGetOfficialFlag = false;
        java.lang.String viewModelUserGetWebSite = null;
        java.lang.String viewModelUserGetBirthday = null;
        java.lang.String viewModelUserGetAvatar = null;
        long viewModelUserGetFollowCount = 0;
        java.lang.String viewModelUserGetLocation = null;
        long viewModelUserGetFollowersCount = 0;
        java.lang.String viewModelUserGetDescription = null;
        java.lang.String viewModelUserGetUserId = null;
        boolean viewModelUserGetLockFlag = false;
        java.lang.String viewModelUserGetBanner = null;
        java.lang.String viewModelUserGetName = null;
        // These ints start at 0, which equals View.VISIBLE, but each visibility that reaches a
        // view is assigned under the same mask that guards its setVisibility call.
        int icVerifiedVisibility = 0;
        int icLockVisibility = 0;
        boolean viewModelUserGetWebSiteIsEmpty = false;
        boolean viewModelUserGetBirthdayIsEmpty = false;
        boolean viewModelUserGetLocationIsEmpty = false;
        boolean viewModelUserGetDescriptionIsEmpty = false;
        int websiteVisibility = 0;
        int birthdayVisibility = 0;
        int descriptionVisibility = 0;
        int emptyLocationVisibility = 0;
        int locationVisibility = 0;
        long viewModelUserId = 0;
        boolean boolViewModelUserId0l = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLock = null;
        java.lang.Boolean viewModelIsLockValue = null;
        boolean viewModelIsLockValueJavaLangObjectNull = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLockValue = false;
        int safeUnboxViewModelIsLockValueViewGONEViewVISIBLE = 0;
        int safeUnboxViewModelIsLockValueViewVISIBLEViewGONE = 0;
        int profileContentVisibility = 0;
        int lockMessageContainerVisibility = 0;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<com.pribevia.twitter_style_memo.domain.model.User> viewModelActiveUser_2 = null;
        com.pribevia.twitter_style_memo.domain.model.User viewModelActiveUserValue = null;
        long viewModelActiveUserId = 0;
        boolean viewModelUserIdEqualsActiveUserId = false;
        boolean viewModelActiveUserIdNotZero = false;
        boolean isOwnProfile = false;
        boolean hasActiveUser = false;
        int editProfileVisibility = 0;
        boolean viewModelUserIdNotEqualsActiveUserId = false;
        boolean isOtherProfile = false;
        boolean viewModelUserGetFollowFlag = false;
        boolean viewModelUserGetFollowFlagBooleanFalseBooleanTrue = false;
        boolean viewModelUserGetFollowerFlag = false;
        boolean isOtherProfileFollowerFlag = false;
        boolean isOtherProfileFollowFlag = false;
        boolean isOtherProfileNotFollowFlag = false;
        int followingVisibility = 0;
        int toFollowVisibility = 0;
        int followerVisibility = 0;

        // 0x1f covers all five source bits; the inner blocks narrow it to the sources each value
        // depends on.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x1b covers the user, the active user, the view model and invalidate-all. The
            // user LiveData is read here because both the text fields and the own-profile check
            // need its value.
            if ((dirtyFlags & 0x1bL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.user
                        viewModelUser = viewModel.getUser();
                    }
                // Re-points observed slot 0 at the current user LiveData, so a later change to it
                // comes back through onChangeViewModelUser.
                updateLiveDataRegistration(0, viewModelUser);


                if (viewModelUser != null) {
                    // read viewModel.user.getValue()
                    viewModelUserValue = viewModelUser.getValue();
                }


                // 0x19 leaves out the active-user bit, so a change in the active user alone skips
                // re-reading these fields; the matching apply block below is skipped too, so the
                // views keep their current text.
                if ((dirtyFlags & 0x19L) != 0) {
                    // With no user value every string stays null, counts 0 and flags false, so the
                    // verified and lock icons become GONE.
                    if (viewModelUserValue != null) {
                        // read viewModel.user.getValue().getOfficialFlag()
                        viewModelUserGetOfficialFlag = viewModelUserValue.getOfficialFlag();
                        // read viewModel.user.getValue().getWebSite()
                        viewModelUserGetWebSite = viewModelUserValue.getWebSite();
                        // read viewModel.user.getValue().getBirthday()
                        viewModelUserGetBirthday = viewModelUserValue.getBirthday();
                        // read viewModel.user.getValue().getAvatar()
                        viewModelUserGetAvatar = viewModelUserValue.getAvatar();
                        // read viewModel.user.getValue().getFollowCount()
                        viewModelUserGetFollowCount = viewModelUserValue.getFollowCount();
                        // read viewModel.user.getValue().getLocation()
                        viewModelUserGetLocation = viewModelUserValue.getLocation();
                        // read viewModel.user.getValue().getFollowersCount()
                        viewModelUserGetFollowersCount = viewModelUserValue.getFollowersCount();
                        // read viewModel.user.getValue().getDescription()
                        viewModelUserGetDescription = viewModelUserValue.getDescription();
                        // read viewModel.user.getValue().getUserId()
                        viewModelUserGetUserId = viewModelUserValue.getUserId();
                        // read viewModel.user.getValue().getLockFlag()
                        viewModelUserGetLockFlag = viewModelUserValue.getLockFlag();
                        // read viewModel.user.getValue().getBanner()
                        viewModelUserGetBanner = viewModelUserValue.getBanner();
                        // read viewModel.user.getValue().getName()
                        viewModelUserGetName = viewModelUserValue.getName();
                    }
                // Sets a bit recording which side of the official-flag condition holds in this
                // pass; the lock-flag block below does the same.
                if ((dirtyFlags & 0x19L) != 0) {
                    if(viewModelUserGetOfficialFlag) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if(viewModelUserGetLockFlag) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // read viewModel.user.getValue().getOfficialFlag() ? View.VISIBLE : View.GONE
                    icVerifiedVisibility = ((viewModelUserGetOfficialFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.user.getValue().getLockFlag() ? View.VISIBLE : View.GONE
                    icLockVisibility = ((viewModelUserGetLockFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // A null website leaves the empty-check false, so the website text and link icon
                // stay VISIBLE; the birthday, location and description checks below follow the
                // same rule.
                if (viewModelUserGetWebSite != null) {
                    // read viewModel.user.getValue().getWebSite().isEmpty()
                    viewModelUserGetWebSiteIsEmpty = viewModelUserGetWebSite.isEmpty();
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if(viewModelUserGetWebSiteIsEmpty) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                if ((dirtyFlags & 0x100L) != 0) {
                    if(viewModelUserGetWebSiteIsEmpty) {
                            dirtyFlags |= 0x100000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000000L;
                    }
                }
                if (viewModelUserGetBirthday != null) {
                    // read viewModel.user.getValue().getBirthday().isEmpty()
                    viewModelUserGetBirthdayIsEmpty = viewModelUserGetBirthday.isEmpty();
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if(viewModelUserGetBirthdayIsEmpty) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }
                if (viewModelUserGetLocation != null) {
                    // read viewModel.user.getValue().getLocation().isEmpty()
                    viewModelUserGetLocationIsEmpty = viewModelUserGetLocation.isEmpty();
                }
                // Bit 0x100 marks an empty location; the location step further down uses it to
                // choose between GONE and INVISIBLE.
                if ((dirtyFlags & 0x19L) != 0) {
                    if(viewModelUserGetLocationIsEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if (viewModelUserGetDescription != null) {
                    // read viewModel.user.getValue().getDescription().isEmpty()
                    viewModelUserGetDescriptionIsEmpty = viewModelUserGetDescription.isEmpty();
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if(viewModelUserGetDescriptionIsEmpty) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }

                    // read viewModel.user.getValue().getWebSite().isEmpty() ? View.GONE : View.VISIBLE
                    websiteVisibility = ((viewModelUserGetWebSiteIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.user.getValue().getBirthday().isEmpty() ? View.GONE : View.VISIBLE
                    birthdayVisibility = ((viewModelUserGetBirthdayIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.user.getValue().getDescription().isEmpty() ? View.GONE : View.VISIBLE
                    descriptionVisibility = ((viewModelUserGetDescriptionIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }

                    // The user id is read under 0x1b rather than 0x19 because the own-profile and
                    // follow logic also reruns when only the active user changes.
                    if (viewModelUserValue != null) {
                        // read viewModel.user.getValue().getId()
                        viewModelUserId = viewModelUserValue.getId();
                    }

                // read viewModel.user.getValue().getId() != 0l
                boolViewModelUserId0l = (viewModelUserId) != (0l);
                // A non-zero user id sets both 0x4000000 and 0x4000000000, which tell the
                // active-user step below to read the active user; with id 0 that read is skipped
                // and both profile checks end up false.
                if ((dirtyFlags & 0x1bL) != 0) {
                    if(boolViewModelUserId0l) {
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x2000000000L;
                    }
                }
            }
            // Mask 0x1c covers the lock state, the view model and invalidate-all; the block
            // re-points observed slot 2 at the current lock LiveData.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLock
                        viewModelIsLock = viewModel.isLock();
                    }
                updateLiveDataRegistration(2, viewModelIsLock);


                if (viewModelIsLock != null) {
                    // read viewModel.isLock.getValue()
                    viewModelIsLockValue = viewModelIsLock.getValue();
                }


                // read viewModel.isLock.getValue() == null
                viewModelIsLockValueJavaLangObjectNull = (viewModelIsLockValue) == (null);
                // A null lock value sets 0x4000 and 0x10000000, and a non-null one sets 0x2000 and
                // 0x8000000; only the non-null bits lead to the unboxing step, while a null value
                // yields INVISIBLE further down.
                if ((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelIsLockValueJavaLangObjectNull) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000000L;
                    }
                }
            }

            // The click listener only needs rebuilding when the view model itself changes or
            // everything is invalidated.
            if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModel != null) {
                        // read viewModel::onClick
                    if (mViewModelOnClickAndroidViewViewOnClickListener == null) {
                        viewModelOnClickAndroidViewViewOnClickListener = mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    viewModelOnClickAndroidViewViewOnClickListener = mViewModelOnClickAndroidViewViewOnClickListener.setValue(viewModel);
                }
            }
        }

        // Runs only after the user-id-non-zero branch was taken. It reads the active user and
        // registers its LiveData as slot 1; with id 0 this step is skipped, so the active user is
        // neither read nor re-registered in this pass.
        if ((dirtyFlags & 0x4004000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.activeUserLiveData
                    viewModelActiveUser_2 = viewModel.getActiveUserLiveData();
                }
            updateLiveDataRegistration(1, viewModelActiveUser_2);


            if (viewModelActiveUser_2 != null) {
                // read viewModel.activeUser_2.getValue()
                viewModelActiveUserValue = viewModelActiveUser_2.getValue();
            }


            if (viewModelActiveUserValue != null) {
                // read viewModel.activeUser_2.getValue().getId()
                viewModelActiveUserId = viewModelActiveUserValue.getId();
            }

            // Example: user id 5 and active user id 5 give true here.
            if ((dirtyFlags & 0x4000000L) != 0) {
                // read viewModel.user.getValue().getId() == viewModel.activeUser_2.getValue().getId()
                viewModelUserIdEqualsActiveUserId = (viewModelUserId) == (viewModelActiveUserId);
            }
            // An absent active user, or one with id 0, gives false here, which later hides all
            // follow controls.
            if ((dirtyFlags & 0x4000000000L) != 0) {
                // read viewModel.activeUser_2.getValue().getId() != 0l
                viewModelActiveUserIdNotZero = (viewModelActiveUserId) != (0l);
            }
        }
        // 0x8002000 joins the two bits set for a non-null lock value; safeUnbox turns the Boolean
        // into a primitive.
        if ((dirtyFlags & 0x8002000L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLock.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsLockValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLockValue);
            // 0x8000000 drives the tab and pager visibility, where locked hides them; 0x2000
            // drives the lock message, where locked shows it.
            if ((dirtyFlags & 0x8000000L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLockValue) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLockValue) {
                        dirtyFlags |= 0x400000000000L;
                }
                else {
                        dirtyFlags |= 0x200000000000L;
                }
            }

            if ((dirtyFlags & 0x8000000L) != 0) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLock.getValue()) ? View.GONE : View.VISIBLE
                    safeUnboxViewModelIsLockValueViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsLockValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLock.getValue()) ? View.VISIBLE : View.GONE
                    safeUnboxViewModelIsLockValueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsLockValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Reached only when the location is empty: if the website is empty too, the location row
        // collapses (GONE); if not, it keeps its space (INVISIBLE).
        if ((dirtyFlags & 0x100L) != 0) {
                // read viewModel.user.getValue().getWebSite().isEmpty() ? View.GONE : View.INVISIBLE
                emptyLocationVisibility = ((viewModelUserGetWebSiteIsEmpty) ? (android.view.View.GONE) : (android.view.View.INVISIBLE));
        }
        // Example: location empty with a website gives INVISIBLE, location and website both empty
        // give GONE, and a non-empty or null location gives VISIBLE.
        if ((dirtyFlags & 0x19L) != 0) {
                // read viewModel.user.getValue().getLocation().isEmpty() ? (website empty ? View.GONE : View.INVISIBLE) : View.VISIBLE
                locationVisibility = ((viewModelUserGetLocationIsEmpty) ? (emptyLocationVisibility) : (android.view.View.VISIBLE));
        }
        // Traced: a null lock value gives INVISIBLE for both the message and the content; true
        // gives the message VISIBLE and tabs plus pager GONE; false gives the message GONE and the
        // content VISIBLE.
        if ((dirtyFlags & 0x1cL) != 0) {
                // read viewModel.isLock.getValue() == null ? View.INVISIBLE : safeUnbox(viewModel.isLock.getValue()) ? View.VISIBLE : View.GONE
                lockMessageContainerVisibility = ((viewModelIsLockValueJavaLangObjectNull) ? (android.view.View.INVISIBLE) : (safeUnboxViewModelIsLockValueViewVISIBLEViewGONE));
                // read viewModel.isLock.getValue() == null ? View.INVISIBLE : safeUnbox(viewModel.isLock.getValue()) ? View.GONE : View.VISIBLE
                profileContentVisibility = ((viewModelIsLockValueJavaLangObjectNull) ? (android.view.View.INVISIBLE) : (safeUnboxViewModelIsLockValueViewGONEViewVISIBLE));
        }
        // isOwnProfile needs a non-zero user id equal to the active user id, and hasActiveUser
        // needs both ids non-zero. Example: ids 5 and 5 make both true, so the edit-profile button
        // becomes VISIBLE; a user id of 0 makes both false and the button INVISIBLE.
        if ((dirtyFlags & 0x1bL) != 0) {

                // read viewModel.user.getValue().getId() != 0l ? viewModel.user.getValue().getId() == viewModel.activeUser_2.getValue().getId() : false
                isOwnProfile = ((boolViewModelUserId0l) ? (viewModelUserIdEqualsActiveUserId) : (false));
                // read viewModel.user.getValue().getId() != 0l ? viewModel.activeUser_2.getValue().getId() != 0l : false
                hasActiveUser = ((boolViewModelUserId0l) ? (viewModelActiveUserIdNotZero) : (false));
            if ((dirtyFlags & 0x1bL) != 0) {
                if(isOwnProfile) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
            // hasActiveUser being true sets 0x400000, which makes the step below read the active
            // user again for the not-equal test.
            if ((dirtyFlags & 0x1bL) != 0) {
                if(hasActiveUser) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }

                // read isOwnProfile ? View.VISIBLE : View.INVISIBLE
                editProfileVisibility = ((isOwnProfile) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Repeats the active-user read and the slot 1 registration for the hasActiveUser branch,
        // then tests the two ids for inequality.
        if ((dirtyFlags & 0x400000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.activeUserLiveData
                    viewModelActiveUser_2 = viewModel.getActiveUserLiveData();
                }
            updateLiveDataRegistration(1, viewModelActiveUser_2);


            if (viewModelActiveUser_2 != null) {
                // read viewModel.activeUser_2.getValue()
                viewModelActiveUserValue = viewModelActiveUser_2.getValue();
            }


            if (viewModelActiveUserValue != null) {
                // read viewModel.activeUser_2.getValue().getId()
                viewModelActiveUserId = viewModelActiveUserValue.getId();
            }

            // read viewModel.user.getValue().getId() != viewModel.activeUser_2.getValue().getId()
            viewModelUserIdNotEqualsActiveUserId = (viewModelUserId) != (viewModelActiveUserId);
        }
        // isOtherProfile holds only when both ids are non-zero and differ. Example: user 5 with
        // active user 7 gives true, and its bits request the follow and follower flag reads below.
        if ((dirtyFlags & 0x1bL) != 0) {

                // read hasActiveUser ? viewModel.user.getValue().getId() != viewModel.activeUser_2.getValue().getId() : false
                isOtherProfile = ((hasActiveUser) ? (viewModelUserIdNotEqualsActiveUserId) : (false));
            if ((dirtyFlags & 0x1bL) != 0) {
                if(isOtherProfile) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x1000000000L;
                        dirtyFlags |= 0x40000000000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x800000000L;
                        dirtyFlags |= 0x20000000000L;
                }
            }
        }
        // 0x41000000000 joins two bits that are set together when isOtherProfile is true, so the
        // follow flag is read only for another user's profile.
        if ((dirtyFlags & 0x41000000000L) != 0) {

                if (viewModelUserValue != null) {
                    // read viewModel.user.getValue().getFollowFlag()
                    viewModelUserGetFollowFlag = viewModelUserValue.getFollowFlag();
                }

            if ((dirtyFlags & 0x40000000000L) != 0) {
                // read viewModel.user.getValue().getFollowFlag() ? false : true
                viewModelUserGetFollowFlagBooleanFalseBooleanTrue = ((viewModelUserGetFollowFlag) ? (false) : (true));
            }
        }
        // 0x1000 is likewise set only for another user's profile, and only then is the follower
        // flag read.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (viewModelUserValue != null) {
                    // read viewModel.user.getValue().getFollowerFlag()
                    viewModelUserGetFollowerFlag = viewModelUserValue.getFollowerFlag();
                }
        }
        // Example with user 5, active user 7 and follow flag true: following VISIBLE, toFollow
        // INVISIBLE; with the follow flag false the two swap. On one's own profile both are
        // INVISIBLE and the follower label is GONE.
        if ((dirtyFlags & 0x1bL) != 0) {

                // read isOtherProfile ? viewModel.user.getValue().getFollowerFlag() : false
                isOtherProfileFollowerFlag = ((isOtherProfile) ? (viewModelUserGetFollowerFlag) : (false));
                // read isOtherProfile ? viewModel.user.getValue().getFollowFlag() : false
                isOtherProfileFollowFlag = ((isOtherProfile) ? (viewModelUserGetFollowFlag) : (false));
                // read isOtherProfile ? viewModel.user.getValue().getFollowFlag() ? false : true : false
                isOtherProfileNotFollowFlag = ((isOtherProfile) ? (viewModelUserGetFollowFlagBooleanFalseBooleanTrue) : (false));
                if ((dirtyFlags & 0x1bL) != 0) {
                    if(isOtherProfileFollowerFlag) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x1bL) != 0) {
                    if(isOtherProfileFollowFlag) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                if ((dirtyFlags & 0x1bL) != 0) {
                    if(isOtherProfileNotFollowFlag) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read isOtherProfileFollowFlag ? View.VISIBLE : View.INVISIBLE
                followingVisibility = ((isOtherProfileFollowFlag) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read isOtherProfileNotFollowFlag ? View.VISIBLE : View.INVISIBLE
                toFollowVisibility = ((isOtherProfileNotFollowFlag) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read isOtherProfileFollowerFlag ? View.VISIBLE : View.GONE
                followerVisibility = ((isOtherProfileFollowerFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Attaches the shared listener to each clickable view; the view model's onClick receives
        // the clicked view.
        if ((dirtyFlags & 0x18L) != 0) {

            this.avatar.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.banner.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.editProfile.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.follow.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.followCount.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.followers.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.followersCount.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.following.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.icArrowLeft.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.toFollow.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        // Pushes the user's fields and their visibilities; skipped when only the active user or
        // the lock state changed.
        if ((dirtyFlags & 0x19L) != 0) {

            // Image URLs, the birthday and the counts go through the project's binding adapters,
            // while plain strings use TextViewBindingAdapter.setText.
            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.avatarImageUrl(this.avatar, viewModelUserGetAvatar);
            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.setBannerImageUrl(this.banner, viewModelUserGetBanner);
            this.birthday.setVisibility(birthdayVisibility);
            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.setBirthday(this.birthday, viewModelUserGetBirthday);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, viewModelUserGetDescription);
            this.description.setVisibility(descriptionVisibility);
            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.setFollowCount(this.followCount, viewModelUserGetFollowCount);
            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.setFollowerCount(this.followersCount, viewModelUserGetFollowersCount);
            this.icBirthday.setVisibility(birthdayVisibility);
            this.icLink.setVisibility(websiteVisibility);
            this.icLocation.setVisibility(locationVisibility);
            this.icLock.setVisibility(icLockVisibility);
            this.icVerified.setVisibility(icVerifiedVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.location, viewModelUserGetLocation);
            this.location.setVisibility(locationVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelUserGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userId, viewModelUserGetUserId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.website, viewModelUserGetWebSite);
            this.website.setVisibility(websiteVisibility);
        }
        // Own-profile and follow controls, refreshed when the user, the active user or the view
        // model changes.
        if ((dirtyFlags & 0x1bL) != 0) {

            this.editProfile.setVisibility(editProfileVisibility);
            this.follower.setVisibility(followerVisibility);
            this.following.setVisibility(followingVisibility);
            this.toFollow.setVisibility(toFollowVisibility);
        }
        // Lock message and profile content; the tab layout and pager always share one visibility.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.lockMessageContainer.setVisibility(lockMessageContainerVisibility);
            this.profileTablayout.setVisibility(profileContentVisibility);
            this.profileViewpager.setVisibility(profileContentVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks go to; it is replaced on each pass that rebuilds the
         * listener.
         */
        private com.pribevia.twitter_style_memo.presentation.viewmodel.ProfileViewModel value;
        /**
         * Returning null for a null view model makes the views get no listener at all rather than
         * one holding null.
         */
        public OnClickListenerImpl setValue(com.pribevia.twitter_style_memo.presentation.viewmodel.ProfileViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards every click, with the clicked view, to the stored view model.
            this.value.onClick(view); 
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.user
        flag 1 (0x2L): viewModel.activeUser_2
        flag 2 (0x4L): viewModel.isLock
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
