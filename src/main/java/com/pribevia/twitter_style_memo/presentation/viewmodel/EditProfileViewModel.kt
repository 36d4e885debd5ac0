/*
 * Backs a profile edit screen: it holds the user being edited in LiveData, forwards clicks and
 * touches to the navigator, and runs get, update and create use cases through the inherited
 * handler. The user comes from getUser or getDefaultUser; updateUser reads its id from that held
 * user, while createUser sends none. Failures surface through toastMessage.
 */
package com.pribevia.twitter_style_memo.presentation.viewmodel

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.domain.model.User
import com.pribevia.twitter_style_memo.domain.usecase.CreateUser
import com.pribevia.twitter_style_memo.domain.usecase.GetUser
import com.pribevia.twitter_style_memo.domain.usecase.UpdateUser
import com.pribevia.twitter_style_memo.domain.usecase.UseCase
import com.pribevia.twitter_style_memo.presentation.helper.EditProfileNavigator
import com.pribevia.twitter_style_memo.util.Injection

class EditProfileViewModel (
    application: Application,
    private val editProfileNavigator: EditProfileNavigator
): BaseViewModel(application) {
    /**
     * Shared by loading, the close button and updateUser; it stays null until getUser or
     * getDefaultUser delivers a value.
     */
    val user: MutableLiveData<User> by lazy { MutableLiveData<User>() }
    val switchFlag: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /**
     * switchFlag's delegate is declared above this block, so it exists when init runs. postValue
     * is asynchronous, so switchFlag.value can still be null right after construction.
     */
    init {
        switchFlag.postValue(false)
    }
    private val mGetUser: GetUser by lazy { Injection.provideGetUser(this.getApplication()) }
    private val mUpdateUser: UpdateUser by lazy {
        Injection.provideUpdateUser((this.getApplication()))
    }
    private val mCreateUser: CreateUser by lazy {
        Injection.provideCreateUser(this.getApplication())
    }
    private val mContext: Context by lazy { application }

    fun onClick(view: View) {
        when (view.id) {
            R.id.ic_close -> {
                // Clears the birthday by mutating the held User in place and reposting the same
                // instance so observers refresh; nothing happens if no user has been set yet.
                user.value?.let {
                    it.birthday = ""
                    user.postValue(it)
                }
            }
            R.id.back -> {
                editProfileNavigator.resultActivity()
            }
            R.id.banner -> {
                editProfileNavigator.selectBanner()
            }
            R.id.avatar -> {
                editProfileNavigator.selectAvatar()
            }
            R.id.save -> {
                editProfileNavigator.save()
            }
        }
    }

    /**
     * Returns true for every event, consuming it. Opening only on ACTION_DOWN shows the dialog
     * once per tap, not again on ACTION_UP; a null event opens nothing.
     */
    fun onTouch(view: View?, event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            editProfileNavigator.showSelectBirthdayDialog()
        }
        return true
    }

    /**
     * Builds a fresh user with zero follow counts for the create path and posts it instead of
     * loading one.
     */
    fun getDefaultUser() {
        val user = User()
        user.name = mContext.getString(R.string.user_info_name)
        user.userId = mContext.getString(R.string.user_info_id)
        user.followCount = 0
        user.followersCount = 0
        this.user.postValue( user)
    }

    fun getUser(id: Long) {
        useCaseHandler.execute(
                mGetUser,
                GetUser.RequestValues(id),
                object : UseCase.UseCaseCallback<GetUser.ResponseValue> {
                    override fun onSuccess(response: GetUser.ResponseValue) {
                        val userId = response.user.userId
                        // Stored ids may carry a leading @; it is stripped once so the edit field
                        // shows, for example, memo instead of @memo.
                        if (userId.startsWith("@")) {
                            response.user.userId = userId.removePrefix("@")
                        }
                        user.value = response.user
                    }

                    // A failed load leaves nothing to edit, so the screen is closed after the
                    // message.
                    override fun onError(message: String) {
                        toastMessage.postValue(message)
                        editProfileNavigator.finish()
                    }
                }
        )
    }

    fun updateUser(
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
        lockFlag: Boolean) {
        // The id comes from the held user at call time, or 0 if none is held; every other field
        // comes only from the arguments, not from the held user.
        useCaseHandler.execute(
                mUpdateUser,
                UpdateUser.RequestValues(
                        user.value?.id ?: 0L,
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
                ),
                object : UseCase.UseCaseCallback<UpdateUser.ResponseValue> {
                    override fun onSuccess(response: UpdateUser.ResponseValue) {
                        editProfileNavigator.userUpdated()
                    }

                    // On failure the screen stays open so the edit can be retried.
                    override fun onError(message: String) {
                        toastMessage.postValue(message)
                    }
                }
        )
    }

    fun createUser(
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
        lockFlag: Boolean) {
        // Same fields as updateUser minus the id; success is reported through userCreated rather
        // than userUpdated.
        useCaseHandler.execute(
                mCreateUser,
                CreateUser.RequestValues(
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
                ),
                object : UseCase.UseCaseCallback<CreateUser.ResponseValue> {
                    override fun onSuccess(response: CreateUser.ResponseValue) {
                        editProfileNavigator.userCreated()
                    }

                    override fun onError(message: String) {
                        toastMessage.postValue(message)
                    }
                }
        )
    }
}
