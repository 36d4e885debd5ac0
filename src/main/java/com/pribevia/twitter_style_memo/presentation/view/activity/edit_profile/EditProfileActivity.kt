/*
 * Lets the user edit an existing user or create a new one, picking and cropping banner and avatar
 * images and then saving through EditProfileViewModel. The view model gets this activity as its
 * EditProfileNavigator, so layout actions reach the activity through methods like save,
 * selectBanner and showSelectBirthdayDialog, and the view model answers through userUpdated or
 * userCreated. Picking an image runs in several steps: a storage permission check, then the photo
 * picker, then Croppy cropping, then loading the cropped file into a bitmap. The bitmaps and flags
 * are kept in fields until save or finish reads them.
 */
package com.pribevia.twitter_style_memo.presentation.view.activity.edit_profile

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.afollestad.date.dayOfMonth
import com.afollestad.date.month
import com.afollestad.date.year
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.datetime.datePicker
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.databinding.ActivityEditProfileBinding
import com.pribevia.twitter_style_memo.domain.model.User
import com.pribevia.twitter_style_memo.presentation.helper.EditProfileNavigator
import com.pribevia.twitter_style_memo.presentation.view.activity.BaseActivity
import com.pribevia.twitter_style_memo.presentation.viewmodel.EditProfileViewModel
import com.pribevia.twitter_style_memo.util.BitmapUtil
import com.pribevia.twitter_style_memo.util.Util
import com.pribevia.twitter_style_memo.util.ViewUtil
import com.lyrebirdstudio.croppylib.Croppy
import com.lyrebirdstudio.croppylib.main.CropRequest
import com.lyrebirdstudio.croppylib.main.StorageType
import com.zhihu.matisse.Matisse

class EditProfileActivity : BaseActivity(), EditProfileNavigator {
    /**
     * Builds the view model with the application and navigator it needs, so the view model can
     * call back into this activity.
     */
    class Factory(
        private val application: Application,
        private val editProfileNavigator: EditProfileNavigator
    ) : ViewModelProvider.Factory {

        /**
         * The cast is unchecked because create returns an EditProfileViewModel whatever modelClass
         * asks for.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return EditProfileViewModel(application, editProfileNavigator) as T
        }
    }

    private lateinit var mBinding: ActivityEditProfileBinding
    private lateinit var mViewModel: EditProfileViewModel

    /**
     * Set only by a successful update or creation, and read by resultActivity; both stay false if
     * the user backs out.
     */
    private var mUserUpdateFlag = false
    private var mUserSwitchFlag = false

    /**
     * Both bitmaps stay null until an image has been picked and cropped, and are passed to the
     * view model as they are.
     */
    private var mBannerBitmap: Bitmap? = null
    private var mAvatarBitmap: Bitmap? = null

    private var mUserId = 0L
    /**
     * Holds the picker to run again once storage permission is granted later, so the permission
     * result knows whether the banner or the avatar was being chosen.
     */
    private var selectPhotoFunc: (Activity) -> Unit = Util::selectMultiplePhotos

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile)
        mBinding.lifecycleOwner = this

        mViewModel = ViewModelProvider(
            this,
            Factory(application, this)
        ).get(EditProfileViewModel::class.java)

        // A user_id of 0, the default when the extra is missing, means add mode; the title and the
        // active switch are changed only in that mode.
        mUserId = intent.getLongExtra("user_id", 0L)
        if (mUserId != 0L)
            mViewModel.getUser(mUserId)
        else {
            mViewModel.getDefaultUser()
            mBinding.title.text = getString(R.string.add_user)
            mBinding.switchLabel.visibility = View.VISIBLE
            mBinding.switchFlag.visibility = View.VISIBLE
        }

        messageObserve(mViewModel) {}

        // The binding gets the view model only once a user value arrives, so layout expressions
        // read the loaded or default user rather than an empty one.
        mViewModel.user.observe(this) {
            mBinding.viewModel = mViewModel
        }
    }

    override fun selectBanner() {
        // The stored lambda is the path taken when permission must first be requested; the
        // callback passed to checkPermissionForStorage is the other path.
        selectPhotoFunc = {
            Util.selectSinglePhoto(this, 103)
        }
        ViewUtil.checkPermissionForStorage(this) {
            Util.selectSinglePhoto(this, 103)
        }
    }

    override fun selectAvatar() {
        selectPhotoFunc = {
            Util.selectSinglePhoto(this, 104)
        }
        ViewUtil.checkPermissionForStorage(this) {
            Util.selectSinglePhoto(this, 104)
        }
    }

    /**
     * Back finishes through resultActivity, so the caller still gets RESULT_OK with the flags as
     * they stand, false unless something was saved.
     */
    override fun onBackPressed() {
        resultActivity()
    }

    override fun userUpdated() {
        mUserUpdateFlag = true

        resultActivity()
        Toast.makeText(this, getString(R.string.the_object_has_been_updated, getString(R.string.user)), Toast.LENGTH_LONG).show()
    }

    override fun userCreated() {
        // The switch flag is reported only when the new user was created with the switch on.
        if (mBinding.switchFlag.isChecked) mUserSwitchFlag = true

        resultActivity()
        Toast.makeText(this, getString(R.string.user_created), Toast.LENGTH_LONG).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or crop, or one with no data, is ignored.
        if (data != null && resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Codes 106 and 107 come back from Croppy, as set by the hash below, carrying the
                // URI of the cropped file.
                106 ->
                    data.data?.let { loadBanner(it) }
                107 ->
                    data.data?.let { loadAvatar(it) }
                else -> {
                    // Any other code is treated as a picker result; for example, code 103 gives
                    // hash 106, and the crop later lands in loadBanner, while 104 or any code
                    // other than 103 gives 107 and goes to loadAvatar.
                    val pathList = Matisse.obtainResult(data)
                    if (pathList.isEmpty()) return
                    // Picked photo goes on to cropping, banner or avatar by the pick request
                    val hash =
                        if (requestCode == 103)
                            106
                        else
                            107
                    val cropRequest = CropRequest.Auto(
                        pathList.first(),
                        hash,
                        StorageType.CACHE
                    )
                    Croppy.start(this, cropRequest)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Reruns the stored picker for each entry that grants READ_EXTERNAL_STORAGE; a denied
            // request does nothing.
            900 ->
                for (i in permissions.indices) {
                    if (permissions[i] == Manifest.permission.READ_EXTERNAL_STORAGE &&
                        grantResults[i] == PackageManager.PERMISSION_GRANTED
                    ) {
                        selectPhotoFunc.invoke(this)
                    }
                }
        }
    }

    override fun resultActivity() {
        val result = Intent()
        // The extra's key follows the mode, so the caller reads user_update_flag after an edit and
        // user_switch_flag after adding a user.
        if (mUserId != 0L)
            result.putExtra("user_update_flag", mUserUpdateFlag)
        else
            result.putExtra("user_switch_flag", mUserSwitchFlag)

        setResult(Activity.RESULT_OK, result)
        finish()
    }

    override fun save() {
        // startValidate returns the first error message, or an empty string when every field
        // passes.
        val validateCheck = startValidate()
        if (validateCheck.isNotBlank()) {
            Toast.makeText(this, validateCheck, Toast.LENGTH_SHORT).show()
            return
        }

        if (mUserId != 0L)
            updateUser()
        else
            createUser()
    }

    override fun showSelectBirthdayDialog() {
        MaterialDialog(this).show {
            // month is zero-based, hence the +1; January 5, 2000 becomes "2000/1/5", with no zero
            // padding.
            datePicker { _, date ->
                mBinding.birthday.setText("${date.year}/${date.month + 1}/${date.dayOfMonth}")
            }
        }
    }

    override fun updateUser() {
        val user = convertInputToUser()

        // This path passes true for activeFlag in place of user.activeFlag; the switch is shown
        // only when adding a user.
        updateUser(user.name, user.userId, mBannerBitmap, mAvatarBitmap, user.description, user.location, user.webSite, user.birthday, user.followCount, user.followersCount, user.officialFlag, true, user.lockFlag)
    }

    override fun createUser() {
        val user = convertInputToUser()

        createUser(user.name, user.userId, mBannerBitmap, mAvatarBitmap, user.description, user.location, user.webSite, user.birthday, user.followCount, user.followersCount, user.officialFlag, user.activeFlag, user.lockFlag)
    }

    private fun convertInputToUser(): User {
        val user = User()
        user.name = mBinding.name.text.toString()
        // "abc" becomes "@abc" and "@abc" stays as it is; the length check in startValidate counts
        // the text before this prefix is added.
        user.userId =
            if (mBinding.userId.text.toString().startsWith("@")) mBinding.userId.text.toString()
            else "@${mBinding.userId.text}"
        user.description = mBinding.description.text.toString()
        user.location = mBinding.location.text.toString()
        user.webSite = mBinding.website.text.toString()
        user.birthday = mBinding.birthday.text.toString()
        // toLong throws on non-digit text; the 1 to 9 length check only keeps digit strings within
        // Long range.
        user.followCount = mBinding.followCount.text.toString().toLong()
        user.followersCount = mBinding.followersCount.text.toString().toLong()
        user.officialFlag = mBinding.officialFlag.isChecked
        user.activeFlag = mBinding.switchFlag.isChecked
        user.lockFlag = mBinding.lockFlag.isChecked

        return user
    }

    private fun updateUser(
        name: String,
        userId: String,
        bannerBitmap: Bitmap?,
        avatarBitmap: Bitmap?,
        description: String,
        location: String,
        webSite: String,
        birthday: String,
        followCount: Long,
        followersCount: Long,
        officialFlag: Boolean,
        activeFlag: Boolean,
        lockFlag: Boolean
    ) {
        mViewModel.updateUser(
            name,
            userId,
            bannerBitmap,
            avatarBitmap,
            description,
            location,
            webSite,
            birthday,
            followCount,
            followersCount,
            officialFlag,
            activeFlag,
            lockFlag
        )
    }

    private fun createUser(
        name: String,
        userId: String,
        bannerBitmap: Bitmap?,
        avatarBitmap: Bitmap?,
        description: String,
        location: String,
        webSite: String,
        birthday: String,
        followCount: Long,
        followersCount: Long,
        officialFlag: Boolean,
        activeFlag: Boolean,
        lockFlag: Boolean
    ) {
        mViewModel.createUser(
            name,
            userId,
            bannerBitmap,
            avatarBitmap,
            description,
            location,
            webSite,
            birthday,
            followCount,
            followersCount,
            officialFlag,
            activeFlag,
            lockFlag
        )
    }

    private fun loadBanner(pathUri: Uri) {
        val origin = MediaStore.Images.Media.getBitmap(this.contentResolver, pathUri)
        val bannerBitmap = BitmapUtil.resize(
            origin,
            1024,
            480
        )

        // The banner's scale type depends on its height against 120dp converted to pixels; if that
        // gives 360, a 480-pixel-high banner is center-cropped, and a shorter one is stretched to
        // fit.
        val scaleThreshold = Util.convertDpToPx(120f, this).toInt()
        if (bannerBitmap.height > scaleThreshold)
            mBinding.banner.scaleType = ImageView.ScaleType.CENTER_CROP
        else
            mBinding.banner.scaleType = ImageView.ScaleType.FIT_XY
        mBannerBitmap = bannerBitmap

        // The bitmap exists only in memory, so Glide is told not to write it to the disk cache.
        Glide.with(this)
            .load(bannerBitmap)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(mBinding.banner)
    }

    private fun loadAvatar(pathUri: Uri) {
        val origin = MediaStore.Images.Media.getBitmap(this.contentResolver, pathUri)
        val avatarBitmap = BitmapUtil.resize(
            origin,
            480,
            480
        )
        // Stored for createUser or updateUser; a later pick replaces it.
        mAvatarBitmap = avatarBitmap

        Glide.with(this)
            .load(avatarBitmap)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(mBinding.avatar)
    }

    /**
     * Checks run in a fixed order and the first failure wins; name, user ID and both counts must
     * be non-empty, while description, location and website may be empty.
     */
    private fun startValidate(): String {
        if (!Util.isBetween(mBinding.name.length(), 1, 50))
            return getString(R.string.error_between_by_name)
        if (!Util.isBetween(mBinding.userId.length(), 1, 15))
            return getString(R.string.error_between_by_user_id)
        if (!Util.isBetween(mBinding.followCount.length(), 1, 9))
            return getString(R.string.error_between_by_follow)
        if (!Util.isBetween(mBinding.followersCount.length(), 1, 9))
            return getString(R.string.error_between_by_followers)
        if (!Util.isBetween(mBinding.description.length(), 0, 160))
            return getString(R.string.error_between_by_description)
        if (!Util.isBetween(mBinding.location.length(), 0, 15))
            return getString(R.string.error_between_by_location)
        if (!Util.isBetween(mBinding.website.length(), 0, 100))
            return getString(R.string.error_between_by_website)

        return ""
    }
}
