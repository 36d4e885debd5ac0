/*
 * Binds a view model to a screen layout with text fields, counters, an avatar, four image slots,
 * two alternative quote layouts and a location row, and keeps six nested bindings in step with it.
 * setViewModel and the LiveData callbacks in onFieldChange only set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes a snapshot of those bits, rereads only the values
 * whose mask matches, writes them into views and nested bindings, and finally runs the nested
 * bindings. Access to mDirtyFlags is locked on this object in every place it is read or written.
 * The constructor ends with invalidateAll, so the first pass recomputes everything.
 */
package com.pribevia.twitter_style_memo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribevia.twitter_style_memo.R;

/**
 * Bits 0x1 through 0x200 stand for the ten local observed fields 0–9, 0x400 for the view model
 * variable and 0x800 for a full invalidation. Higher bits are only ever set on the local copy
 * inside executeBindings, where they record which branch of a choice was taken.
 */
public class ActivityTweetBindingImpl extends ActivityTweetBinding {

    /**
     * Size 29 matches the bindings array filled by mapBindings. Each setIncludes entry names a
     * parent slot and the slots its included child layouts are stored in.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        // Slot 6, kept below as mboundView6, contains four copies of the same image item layout,
        // stored at slots 18–21 and passed to the parent constructor in that slot order.
        sIncludes.setIncludes(6, 
            new String[] {"item_select_image", "item_select_image", "item_select_image", "item_select_image"},
            new int[] {18, 19, 20, 21},
            new int[] {com.pribevia.twitter_style_memo.R.layout.item_select_image, com.pribevia.twitter_style_memo.R.layout.item_select_image, com.pribevia.twitter_style_memo.R.layout.item_select_image, com.pribevia.twitter_style_memo.R.layout.item_select_image});
        // Slot 7, a LinearLayout passed to the parent constructor, holds the two quote layouts at
        // slots 22 and 23, which become mboundView7 and mboundView71.
        sIncludes.setIncludes(7, 
            new String[] {"item_quote_source_tweet", "item_quote_source_tweet2"},
            new int[] {22, 23},
            new int[] {com.pribevia.twitter_style_memo.R.layout.item_quote_source_tweet, com.pribevia.twitter_style_memo.R.layout.item_quote_source_tweet2});
        // These views are located by resource id and stored at slots 24–28, after all other slots.
        // None of them is read or written in executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_scrollview, 24);
        sViewsWithIds.put(R.id.div, 25);
        sViewsWithIds.put(R.id.footer, 26);
        sViewsWithIds.put(R.id.seek_arc, 27);
        sViewsWithIds.put(R.id.tweet_progress, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Kept only so its tag can be reset in the constructor. No value is bound to it during
     * executeBindings.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    /**
     * First quote layout, from slot 22. executeBindings shows it when no image is selected, or
     * when the quote source has media.
     */
    @NonNull
    private final com.pribevia.twitter_style_memo.databinding.ItemQuoteSourceTweetBinding mboundView7;
    /**
     * Second quote layout, from slot 23. After each pass its visibility is the opposite of
     * mboundView7's, as traced in executeBindings.
     */
    @NonNull
    private final com.pribevia.twitter_style_memo.databinding.ItemQuoteSourceTweet2Binding mboundView71;
    // variables
    @Nullable
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    /**
     * Fills a 29-slot array from the root, using the include table and the id table, then hands
     * that array to the private constructor.
     */
    public ActivityTweetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * The 10 passed up is the number of local observed fields, matching cases 0–9 of
     * onFieldChange. The casts must follow the parent constructor's parameter order; a slot in the
     * wrong position would fail the cast at runtime.
     */
    private ActivityTweetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
            , (com.pribevia.twitter_style_memo.util.custom.CircleImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[13]
            , (android.view.View) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (com.pribevia.twitter_style_memo.databinding.ItemSelectImageBinding) bindings[18]
            , (com.pribevia.twitter_style_memo.databinding.ItemSelectImageBinding) bindings[19]
            , (com.pribevia.twitter_style_memo.databinding.ItemSelectImageBinding) bindings[20]
            , (com.pribevia.twitter_style_memo.databinding.ItemSelectImageBinding) bindings[21]
            , (android.widget.HorizontalScrollView) bindings[24]
            , (android.widget.EditText) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[28]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.EditText) bindings[11]
            , (com.pribevia.twitter_style_memo.util.custom.SeekArc) bindings[27]
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[5]
            );
        // Resets the tag on each bound view once the view is stored, so bound views start with a
        // null tag.
        this.avatar.setTag(null);
        this.changeUser.setTag(null);
        this.close.setTag(null);
        this.commentCount.setTag(null);
        this.createdAt.setTag(null);
        this.icGif.setTag(null);
        this.icImage.setTag(null);
        this.icLocation.setTag(null);
        this.icQuestionnaire.setTag(null);
        this.likesCount.setTag(null);
        this.location.setTag(null);
        this.locationContainer.setTag(null);
        // Slot 0 is the root ConstraintLayout of the layout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.pribevia.twitter_style_memo.databinding.ItemQuoteSourceTweetBinding) bindings[22];
        // Registers each nested quote binding as a child of this binding.
        setContainedBinding(this.mboundView7);
        this.mboundView71 = (com.pribevia.twitter_style_memo.databinding.ItemQuoteSourceTweet2Binding) bindings[23];
        setContainedBinding(this.mboundView71);
        this.quoteSourceTweetContainer.setTag(null);
        this.retweetCount.setTag(null);
        this.tweetBtn.setTag(null);
        this.tweetText.setTag(null);
        // Associates this binding with its root view, so the binding can later be looked up from
        // that view.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x800 and schedules the first
        // pass, so every group of values is applied once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any smaller bits already set; 0x800 covers all of them
                // anyway.
                mDirtyFlags = 0x800L;
        }
        imageContainer1.invalidateAll();
        imageContainer2.invalidateAll();
        imageContainer3.invalidateAll();
        imageContainer4.invalidateAll();
        mboundView7.invalidateAll();
        mboundView71.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (imageContainer1.hasPendingBindings()) {
            return true;
        }
        if (imageContainer2.hasPendingBindings()) {
            return true;
        }
        if (imageContainer3.hasPendingBindings()) {
            return true;
        }
        if (imageContainer4.hasPendingBindings()) {
            return true;
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        if (mboundView71.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 36 is the id of the viewModel variable
        if (36 == variableId) {
            setViewModel((com.pribevia.twitter_style_memo.presentation.viewmodel.TweetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pribevia.twitter_style_memo.presentation.viewmodel.TweetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Tells observers of this binding object that property 36 changed.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        imageContainer1.setLifecycleOwner(lifecycleOwner);
        imageContainer2.setLifecycleOwner(lifecycleOwner);
        imageContainer3.setLifecycleOwner(lifecycleOwner);
        imageContainer4.setLifecycleOwner(lifecycleOwner);
        mboundView7.setLifecycleOwner(lifecycleOwner);
        mboundView71.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeImageContainer2((com.pribevia.twitter_style_memo.databinding.ItemSelectImageBinding) object, fieldId);
            case 1 :
                return onChangeImageContainer3((com.pribevia.twitter_style_memo.databinding.ItemSelectImageBinding) object, fieldId);
            case 2 :
                return onChangeViewModelTweet((androidx.lifecycle.MutableLiveData<com.pribevia.twitter_style_memo.domain.model.Tweet>) object, fieldId);
            case 3 :
                return onChangeViewModelUser((androidx.lifecycle.MutableLiveData<com.pribevia.twitter_style_memo.domain.model.User>) object, fieldId);
            case 4 :
                return onChangeViewModelMyImageList((androidx.lifecycle.MutableLiveData<java.util.List<com.pribevia.twitter_style_memo.util.file.MyImage>>) object, fieldId);
            case 5 :
                return onChangeImageContainer4((com.pribevia.twitter_style_memo.databinding.ItemSelectImageBinding) object, fieldId);
            case 6 :
                return onChangeImageContainer1((com.pribevia.twitter_style_memo.databinding.ItemSelectImageBinding) object, fieldId);
            case 7 :
                return onChangeViewModelSelectImageList((androidx.lifecycle.MutableLiveData<java.util.List<com.pribevia.twitter_style_memo.util.file.MyImage>>) object, fieldId);
            case 8 :
                return onChangeViewModelQuoteSourceTweet((androidx.lifecycle.MutableLiveData<com.pribevia.twitter_style_memo.domain.model.Tweet>) object, fieldId);
            case 9 :
                return onChangeViewModelIsQuoteSourceTweetMedia((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks anything; other field ids return false. The image container bits 0x1,
     * 0x2, 0x20 and 0x40 appear in no executeBindings mask, so they only make hasPendingBindings
     * true and start a pass. In that pass the nested bindings still run through executeBindingsOn.
     */
    private boolean onChangeImageContainer2(com.pribevia.twitter_style_memo.databinding.ItemSelectImageBinding ImageContainer2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImageContainer3(com.pribevia.twitter_style_memo.databinding.ItemSelectImageBinding ImageContainer3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is part of mask 0xc04, which rereads the tweet and reapplies the text, the three
     * counts, the date and the location row.
     */
    private boolean onChangeViewModelTweet(androidx.lifecycle.MutableLiveData<com.pribevia.twitter_style_memo.domain.model.Tweet> ViewModelTweet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is part of mask 0xc08, which only refreshes the avatar.
     */
    private boolean onChangeViewModelUser(androidx.lifecycle.MutableLiveData<com.pribevia.twitter_style_memo.domain.model.User> ViewModelUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is part of mask 0xc10, which refills and shows or hides the four image slots.
     */
    private boolean onChangeViewModelMyImageList(androidx.lifecycle.MutableLiveData<java.util.List<com.pribevia.twitter_style_memo.util.file.MyImage>> ViewModelMyImageList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImageContainer4(com.pribevia.twitter_style_memo.databinding.ItemSelectImageBinding ImageContainer4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImageContainer1(com.pribevia.twitter_style_memo.databinding.ItemSelectImageBinding ImageContainer1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 is part of mask 0xe80, which decides which of the two quote layouts is visible.
     */
    private boolean onChangeViewModelSelectImageList(androidx.lifecycle.MutableLiveData<java.util.List<com.pribevia.twitter_style_memo.util.file.MyImage>> ViewModelSelectImageList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 is part of mask 0xd00, which passes the quote tweet and its user to both quote
     * layouts and toggles the container.
     */
    private boolean onChangeViewModelQuoteSourceTweet(androidx.lifecycle.MutableLiveData<com.pribevia.twitter_style_memo.domain.model.Tweet> ViewModelQuoteSourceTweet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 also falls in mask 0xe80, because the media flag feeds the same choice between the
     * two quote layouts as the selected-image list.
     */
    private boolean onChangeViewModelIsQuoteSourceTweetMedia(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsQuoteSourceTweetMedia, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the snapshot and clears the flags under the lock, so a change arriving during this
        // pass sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pribevia.twitter_style_memo.presentation.viewmodel.TweetViewModel viewModel = mViewModel;
        int viewModelHeight = 0;
        int viewModelWidth = 0;
        java.lang.String viewModelFontColor = null;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<com.pribevia.twitter_style_memo.domain.model.Tweet> viewModelTweet = null;
        com.pribevia.twitter_style_memo.domain.model.Tweet viewModelTweetGet = null;
        boolean viewModelTweetNull = false;
        long viewModelTweetGetLikesCount = 0;
        long viewModelTweetGetRetweetCount = 0;
        long viewModelTweetGetCommnetCount = 0;
        java.lang.String viewModelTweetGetLocation = null;
        java.util.Date viewModelTweetGetCreatedAt = null;
        java.lang.String viewModelTweetGetText = null;
        java.lang.String viewModelTweetGetLikesCountStringValueOf = null;
        java.lang.String viewModelTweetGetRetweetCountStringValueOf = null;
        java.lang.String viewModelTweetGetCommnetCountStringValueOf = null;
        boolean viewModelTweetGetLocationIsEmpty = false;
        boolean viewModelTweetNullViewModelTweetGetLocationIsEmpty = false;
        int locationGONE = 0;
        androidx.lifecycle.MutableLiveData<com.pribevia.twitter_style_memo.domain.model.User> viewModelUser = null;
        com.pribevia.twitter_style_memo.domain.model.User viewModelUserGet = null;
        java.lang.String viewModelUserAvatar = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.pribevia.twitter_style_memo.util.file.MyImage>> viewModelMyImageList = null;
        java.util.List<com.pribevia.twitter_style_memo.util.file.MyImage> viewModelMyImageListGet = null;
        com.pribevia.twitter_style_memo.util.file.MyImage viewModelMyImageListGet0 = null;
        com.pribevia.twitter_style_memo.util.file.MyImage viewModelMyImageListGet1 = null;
        com.pribevia.twitter_style_memo.util.file.MyImage viewModelMyImageListGet2 = null;
        com.pribevia.twitter_style_memo.util.file.MyImage viewModelMyImageListGet3 = null;
        int imageContainer1Visibility = 0;
        int imageContainer2Visibility = 0;
        int imageContainer3Visibility = 0;
        int imageContainer4Visibility = 0;
        androidx.lifecycle.MutableLiveData<java.util.List<com.pribevia.twitter_style_memo.util.file.MyImage>> viewModelSelectImageList = null;
        java.util.List<com.pribevia.twitter_style_memo.util.file.MyImage> viewModelSelectImageListGet = null;
        boolean viewModelSelectImageListGetEmpty = false;
        boolean viewModelSelectImageListGetEmptyNot = false;
        androidx.lifecycle.MutableLiveData<com.pribevia.twitter_style_memo.domain.model.Tweet> viewModelQuoteSourceTweet = null;
        com.pribevia.twitter_style_memo.domain.model.Tweet viewModelQuoteSourceTweetGet = null;
        boolean viewModelQuoteSourceTweetNull = false;
        com.pribevia.twitter_style_memo.domain.model.User viewModelQuoteSourceTweetGetUser = null;
        int viewModelQuoteSourceTweetGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsQuoteSourceTweetMediaLiveData = null;
        java.lang.Boolean viewModelIsQuoteSourceTweetMediaGet = null;
        boolean viewModelIsQuoteSourceTweetMedia = false;
        boolean viewModelIsQuoteSourceTweetMediaNot = false;
        boolean mboundView7Shown = false;
        boolean mboundView71Shown = false;
        int mboundView7Visibility = 0;
        int mboundView71Visibility = 0;

        // 0xc08 is full invalidation 0x800, a new view model 0x400, or a user change 0x8.
        if ((dirtyFlags & 0xc08L) != 0) {

                if (viewModel != null) {
                    // read com.pribevia.twitter_style_memo.domain.model.User
                    viewModelUser = viewModel.getUser();
                }
                // Subscribes to the user LiveData as local field 3, so its changes come back
                // through onFieldChange case 3. When the view model is null, the null argument
                // drops any earlier subscription.
                updateLiveDataRegistration(3, viewModelUser);


                if (viewModelUser != null) {
                    // read com.pribevia.twitter_style_memo.domain.model.User.getValue()
                    viewModelUserGet = viewModelUser.getValue();
                }

                // A missing user leaves the URL null, and that null is still handed to the avatar
                // adapter below.
                if ((viewModelUserGet) != (null)) {
                    // read com.pribevia.twitter_style_memo.domain.model.User.getValue().getAvatar()
                    viewModelUserAvatar = viewModelUserGet.getAvatar();
                }
        }
        // 0xc10 is a full invalidation, a new view model, or an image list change 0x10.
        if ((dirtyFlags & 0xc10L) != 0) {

                if (viewModel != null) {
                    // read viewModel.myImageList
                    viewModelMyImageList = viewModel.getMyImageList();
                }
                updateLiveDataRegistration(4, viewModelMyImageList);


                if (viewModelMyImageList != null) {
                    // read viewModel.myImageList.getValue()
                    viewModelMyImageListGet = viewModelMyImageList.getValue();
                }


                // getFromList yields null for an index past the end of the list. With a list of
                // two images, slots 0 and 1 are filled, slots 2 and 3 stay null, and the last two
                // containers become GONE.
                if (viewModelMyImageListGet != null) {
                    // read viewModel.myImageList.getValue()[3]
                    viewModelMyImageListGet3 = getFromList(viewModelMyImageListGet, 3);
                    // read viewModel.myImageList.getValue()[0]
                    viewModelMyImageListGet0 = getFromList(viewModelMyImageListGet, 0);
                    // read viewModel.myImageList.getValue()[1]
                    viewModelMyImageListGet1 = getFromList(viewModelMyImageListGet, 1);
                    // read viewModel.myImageList.getValue()[2]
                    viewModelMyImageListGet2 = getFromList(viewModelMyImageListGet, 2);
                }

                // These bits only record the branch taken on the local copy. They never reach
                // mDirtyFlags and no later test reads them.
                dirtyFlags |= ((viewModelMyImageListGet3) == (null)) ? 0x20000L : 0x10000L;
                dirtyFlags |= ((viewModelMyImageListGet0) == (null)) ? 0x2000L : 0x1000L;
                dirtyFlags |= ((viewModelMyImageListGet1) == (null)) ? 0x200000000L : 0x100000000L;
                dirtyFlags |= ((viewModelMyImageListGet2) == (null)) ? 0x800000L : 0x400000L;

                // an image slot without an image is hidden
                imageContainer4Visibility = ((viewModelMyImageListGet3) == (null)) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                imageContainer1Visibility = ((viewModelMyImageListGet0) == (null)) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                imageContainer2Visibility = ((viewModelMyImageListGet1) == (null)) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                imageContainer3Visibility = ((viewModelMyImageListGet2) == (null)) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // 0xe80 is a full invalidation, a new view model, a selected-list change 0x80 or a
        // media-flag change 0x200.
        if ((dirtyFlags & 0xe80L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectImageList
                    viewModelSelectImageList = viewModel.getSelectImageList();
                }
                updateLiveDataRegistration(7, viewModelSelectImageList);


                if (viewModelSelectImageList != null) {
                    // read viewModel.selectImageList.getValue()
                    viewModelSelectImageListGet = viewModelSelectImageList.getValue();
                }


                // A null LiveData or a null list leaves Empty false, so it is handled like a
                // non-empty list: the media flag is read and decides between the two quote
                // layouts.
                if (viewModelSelectImageListGet != null) {
                    // read viewModel.selectImageList.getValue().isEmpty()
                    viewModelSelectImageListGetEmpty = viewModelSelectImageListGet.isEmpty();
                }
                // Bits 0x10000000 and 0x2000000 are both set exactly when the list is not counted
                // as empty. The mask 0x12000000 below uses them to read the media flag only in
                // that case.
                if (viewModelSelectImageListGetEmpty) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }

                // read !viewModel.selectImageList.getValue().isEmpty()
                viewModelSelectImageListGetEmptyNot = !viewModelSelectImageListGetEmpty;
                if (viewModelSelectImageListGetEmptyNot) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
        }
        // 0xd00 is a full invalidation, a new view model, or a quote source change 0x100.
        if ((dirtyFlags & 0xd00L) != 0) {

                if (viewModel != null) {
                    // read viewModel.quoteSourceTweet
                    viewModelQuoteSourceTweet = viewModel.getQuoteSourceTweet();
                }
                // Subscribes to the quote source as local field 8.
                updateLiveDataRegistration(8, viewModelQuoteSourceTweet);


                if (viewModelQuoteSourceTweet != null) {
                    // read viewModel.quoteSourceTweet.getValue()
                    viewModelQuoteSourceTweetGet = viewModelQuoteSourceTweet.getValue();
                }


                    // read viewModel.quoteSourceTweet.getValue() == null
                    viewModelQuoteSourceTweetNull = (viewModelQuoteSourceTweetGet) == (null);
                if((dirtyFlags & 0xd00L) != 0) {
                    if(viewModelQuoteSourceTweetNull) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read viewModel.quoteSourceTweet.getValue() == null ? View.GONE : View.VISIBLE
                    viewModelQuoteSourceTweetGONE = ((viewModelQuoteSourceTweetNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // getUser is only called on a present quote tweet. Without one, both quote layouts
                // receive a null tweet and a null user.
                if ((viewModelQuoteSourceTweetGet) != (null)) {
                    // read viewModel.quoteSourceTweet.getValue().getUser()
                    viewModelQuoteSourceTweetGetUser = viewModelQuoteSourceTweetGet.getUser();
                }
        }

        // 0xc00 covers only a new view model or a full invalidation. Height, width and font color
        // are plain getters that nothing here observes, so later changes to them reach the views
        // only after another setViewModel or invalidateAll.
        if ((dirtyFlags & 0xc00L) != 0) {

                if (viewModel != null) {
                    // read viewModel.height
                    viewModelHeight = viewModel.getHeight();
                    // read viewModel.width
                    viewModelWidth = viewModel.getWidth();
                    // read viewModel.fontColor
                    viewModelFontColor = viewModel.getFontColor();
                    // One listener object is created lazily and reused across passes; setValue
                    // swaps in the current view model.
                    if( mViewModelOnClickAndroidViewViewOnClickListener == null) {
                        mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns null only for a null model, and this branch runs only with
                    // a non-null model, so the local listener is set here.
                    viewModelOnClickAndroidViewViewOnClickListener = mViewModelOnClickAndroidViewViewOnClickListener.setValue(viewModel);
                }
        }
        // 0xc04 is a full invalidation, a new view model, or a tweet change 0x4.
        if ((dirtyFlags & 0xc04L) != 0) {

                if (viewModel != null) {
                    // read com.pribevia.twitter_style_memo.domain.model.Tweet
                    viewModelTweet = viewModel.getTweet();
                }
                // Subscribes to the tweet LiveData as local field 2.
                updateLiveDataRegistration(2, viewModelTweet);


                if (viewModelTweet != null) {
                    // read com.pribevia.twitter_style_memo.domain.model.Tweet.getValue()
                    viewModelTweetGet = viewModelTweet.getValue();
                }


                // read com.pribevia.twitter_style_memo.domain.model.Tweet.getValue() == null
                viewModelTweetNull = (viewModelTweetGet) == (null);
            // Bit 0x40000000 marks a present tweet and gates the location emptiness check below.
            if((dirtyFlags & 0xc04L) != 0) {
                if(viewModelTweetNull) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }


            // With a null tweet every count stays 0, so the count strings become "0", while the
            // text, location and date stay null.
            if ((viewModelTweetGet) != (null)) {
                // read com.pribevia.twitter_style_memo.domain.model.Tweet.getValue().getLikesCount()
                viewModelTweetGetLikesCount = viewModelTweetGet.getLikesCount();
                // read com.pribevia.twitter_style_memo.domain.model.Tweet.getValue().getRetweetCount()
                viewModelTweetGetRetweetCount = viewModelTweetGet.getRetweetCount();
                // read com.pribevia.twitter_style_memo.domain.model.Tweet.getValue().getLocation()
                viewModelTweetGetLocation = viewModelTweetGet.getLocation();
                // read com.pribevia.twitter_style_memo.domain.model.Tweet.getValue().getCreatedAt()
                viewModelTweetGetCreatedAt = viewModelTweetGet.getCreatedAt();
                // read com.pribevia.twitter_style_memo.domain.model.Tweet.getValue().getCommnetCount()
                viewModelTweetGetCommnetCount = viewModelTweetGet.getCommnetCount();
                // read com.pribevia.twitter_style_memo.domain.model.Tweet.getValue().getText()
                viewModelTweetGetText = viewModelTweetGet.getText();
            }

                // read com.pribevia.twitter_style_memo.domain.model.Tweet.getValue().getLikesCount() + ""
                viewModelTweetGetLikesCountStringValueOf = (viewModelTweetGetLikesCount) + ("");
                // read com.pribevia.twitter_style_memo.domain.model.Tweet.getValue().getRetweetCount() + ""
                viewModelTweetGetRetweetCountStringValueOf = (viewModelTweetGetRetweetCount) + ("");
                // read com.pribevia.twitter_style_memo.domain.model.Tweet.getValue().getCommnetCount() + ""
                viewModelTweetGetCommnetCountStringValueOf = (viewModelTweetGetCommnetCount) + ("");
        }

        // With a tweet whose location is "", IsEmpty becomes true and the row is set to GONE. A
        // null location leaves IsEmpty false, so the row stays VISIBLE with no text.
        if ((dirtyFlags & 0x40000000L) != 0) {

                if (viewModelTweetGetLocation != null) {
                    // read com.pribevia.twitter_style_memo.domain.model.Tweet.getValue().getLocation().isEmpty()
                    viewModelTweetGetLocationIsEmpty = viewModelTweetGetLocation.isEmpty();
                }
        }

        // Reached only when the selected list counts as non-empty in this pass. With an empty list
        // the media flag is not read, its registration is left as it was, and the empty branch
        // below does not need the flag.
        if ((dirtyFlags & 0x12000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isQuoteSourceTweetMedia
                    viewModelIsQuoteSourceTweetMediaLiveData = viewModel.isQuoteSourceTweetMedia();
                }
                // Subscribes to the media flag as local field 9.
                updateLiveDataRegistration(9, viewModelIsQuoteSourceTweetMediaLiveData);


                if (viewModelIsQuoteSourceTweetMediaLiveData != null) {
                    // read viewModel.isQuoteSourceTweetMedia.getValue()
                    viewModelIsQuoteSourceTweetMediaGet = viewModelIsQuoteSourceTweetMediaLiveData.getValue();
                }


                // read viewModel.isQuoteSourceTweetMedia.getValue()
                viewModelIsQuoteSourceTweetMedia = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsQuoteSourceTweetMediaGet);
            // safeUnbox above turns a null Boolean into false. Bit 0x2000000 is set in the same
            // case that let this block run, so the negation is computed whenever the flag was
            // read.
            if((dirtyFlags & 0x2000000L) != 0) {
                    // read !viewModel.isQuoteSourceTweetMedia.getValue()
                    viewModelIsQuoteSourceTweetMediaNot = !viewModelIsQuoteSourceTweetMedia;
            }
        }
        // Traced cases: an empty list gives mboundView7 VISIBLE and mboundView71 GONE. A non-empty
        // list with a media quote gives 7 VISIBLE and 71 GONE. A non-empty list without media
        // gives 7 GONE and 71 VISIBLE. Exactly one of the two is visible after each pass.
        if ((dirtyFlags & 0xe80L) != 0) {

                // the second quote layout is shown only with selected images and a quote source without media
                mboundView71Shown = ((viewModelSelectImageListGetEmptyNot) ? (viewModelIsQuoteSourceTweetMediaNot) : (false));
                mboundView7Shown = ((viewModelSelectImageListGetEmpty) ? (true) : (viewModelIsQuoteSourceTweetMedia));
                // Local branch markers only, like the image ones above.
                dirtyFlags |= mboundView71Shown ? 0x8000L : 0x4000L;
                dirtyFlags |= mboundView7Shown ? 0x200000L : 0x100000L;

                mboundView71Visibility = ((mboundView71Shown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                mboundView7Visibility = ((mboundView7Shown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xc04L) != 0) {

                // the location row is hidden without a tweet or with an empty location
                viewModelTweetNullViewModelTweetGetLocationIsEmpty = ((viewModelTweetNull) ? (true) : (viewModelTweetGetLocationIsEmpty));
                // Local branch marker; the row's visibility comes from the boolean alone.
                dirtyFlags |= viewModelTweetNullViewModelTweetGetLocationIsEmpty ? 0x8000000L : 0x4000000L;

                locationGONE = ((viewModelTweetNullViewModelTweetGetLocationIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // One listener serves the avatar, buttons, icons, date, location row and every image item,
        // so the view model's onClick gets the clicked View as its only way to tell these sources
        // apart.
        if ((dirtyFlags & 0xc00L) != 0) {

            this.avatar.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.changeUser.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.close.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.createdAt.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.icGif.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.icImage.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.icLocation.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.icQuestionnaire.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            // Every image item root gets the same height and width through the project's binding
            // adapter, along with the shared click listener.
            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.setHeight(this.imageContainer1.getRoot(), viewModelHeight);
            this.imageContainer1.setItemClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.setWidth(this.imageContainer1.getRoot(), viewModelWidth);
            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.setHeight(this.imageContainer2.getRoot(), viewModelHeight);
            this.imageContainer2.setItemClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.setWidth(this.imageContainer2.getRoot(), viewModelWidth);
            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.setHeight(this.imageContainer3.getRoot(), viewModelHeight);
            this.imageContainer3.setItemClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.setWidth(this.imageContainer3.getRoot(), viewModelWidth);
            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.setHeight(this.imageContainer4.getRoot(), viewModelHeight);
            this.imageContainer4.setItemClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.setWidth(this.imageContainer4.getRoot(), viewModelWidth);
            this.locationContainer.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            // Both quote layouts receive the font color and size even while one of them is hidden,
            // so a later visibility switch needs no new assignment.
            this.mboundView7.setFontColor(viewModelFontColor);
            this.mboundView7.setHeight(viewModelHeight);
            this.mboundView7.setWidth(viewModelWidth);
            this.mboundView71.setFontColor(viewModelFontColor);
            this.mboundView71.setHeight(viewModelHeight);
            this.mboundView71.setWidth(viewModelWidth);
            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.setWidth(this.quoteSourceTweetContainer, viewModelWidth);
            this.tweetBtn.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            // The URL may be null when no user is present; the adapter decides what to show in
            // that case.
            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.avatarImageUrl(this.avatar, viewModelUserAvatar);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            // The counts are written as the decimal strings built above, for example 12 likes
            // becomes "12".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentCount, viewModelTweetGetCommnetCountStringValueOf);
            com.pribevia.twitter_style_memo.presentation.view.adapter.binding.ViewBindingAdapter.setSimpleDate(this.createdAt, viewModelTweetGetCreatedAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likesCount, viewModelTweetGetLikesCountStringValueOf);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.location, viewModelTweetGetLocation);
            // The visibility comes from the location choice made in the 0xc04 block.
            this.locationContainer.setVisibility(locationGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.retweetCount, viewModelTweetGetRetweetCountStringValueOf);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tweetText, viewModelTweetGetText);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            // Visibility and image are set together, so a hidden slot also receives a null image.
            this.imageContainer1.getRoot().setVisibility(imageContainer1Visibility);
            this.imageContainer1.setMyImage(viewModelMyImageListGet0);
            this.imageContainer2.getRoot().setVisibility(imageContainer2Visibility);
            this.imageContainer2.setMyImage(viewModelMyImageListGet1);
            this.imageContainer3.getRoot().setVisibility(imageContainer3Visibility);
            this.imageContainer3.setMyImage(viewModelMyImageListGet2);
            this.imageContainer4.getRoot().setVisibility(imageContainer4Visibility);
            this.imageContainer4.setMyImage(viewModelMyImageListGet3);
        }
        if ((dirtyFlags & 0xe80L) != 0) {

            // Applies the visibility chosen in the 0xe80 block, computed from the selected list
            // and the media flag.
            this.mboundView7.getRoot().setVisibility(mboundView7Visibility);
            this.mboundView71.getRoot().setVisibility(mboundView71Visibility);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            // Both quote layouts get the same tweet and user; only their visibility differs.
            this.mboundView7.setTweet(viewModelQuoteSourceTweetGet);
            this.mboundView7.setUser(viewModelQuoteSourceTweetGetUser);
            this.mboundView71.setTweet(viewModelQuoteSourceTweetGet);
            this.mboundView71.setUser(viewModelQuoteSourceTweetGetUser);
            // The whole quote container is GONE without a quote tweet, whatever the two inner
            // layouts' own visibility is.
            this.quoteSourceTweetContainer.setVisibility(viewModelQuoteSourceTweetGONE);
        }
        // Nested bindings run last, after their variables were set above, so they apply the new
        // values in this same pass.
        executeBindingsOn(imageContainer1);
        executeBindingsOn(imageContainer2);
        executeBindingsOn(imageContainer3);
        executeBindingsOn(imageContainer4);
        executeBindingsOn(mboundView7);
        executeBindingsOn(mboundView71);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model from the latest pass that had one; every click target that shares this
         * listener forwards to it.
         */
        private com.pribevia.twitter_style_memo.presentation.viewmodel.TweetViewModel value;
        /**
         * Returning null for a null model lets the caller bind no listener at all, rather than one
         * with nothing to forward to.
         */
        public OnClickListenerImpl setValue(com.pribevia.twitter_style_memo.presentation.viewmodel.TweetViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
