/*
 * Holds the main screen's state and one-shot events as LiveData, and loads or creates the active
 * user through use cases run by the inherited useCaseHandler. The view's clicks are turned into
 * events that observers react to. A successful createDefaultUser chains into getActiveUser, so
 * user is refreshed after creation. Errors from either use case are posted to the inherited
 * toastMessage.
 */
package com.pribevia.twitter_style_memo.presentation.viewmodel

import android.app.Application
import android.graphics.Bitmap
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.domain.model.User
import com.pribevia.twitter_style_memo.domain.usecase.CreateDefaultUser
import com.pribevia.twitter_style_memo.domain.usecase.GetActiveUser
import com.pribevia.twitter_style_memo.domain.usecase.UseCase
import com.pribevia.twitter_style_memo.util.Injection
import com.pribevia.twitter_style_memo.util.custom.SingleLiveEvent

class MainViewModel(application: Application) : BaseViewModel(application) {
    val isHide : MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val currentItem: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    val fabClickEvent: SingleLiveEvent<Void> by lazy{ SingleLiveEvent<Void>()}
    val openProfileEvent: SingleLiveEvent<User?> by lazy{ SingleLiveEvent<User?>()}
    val createdMessageThreadEvent: SingleLiveEvent<Void> by lazy{ SingleLiveEvent<Void>()}
    val backPressedEvent: SingleLiveEvent<Void> by lazy { SingleLiveEvent<Void>() }
    /**
     * Both use cases are built from the application on first use, so constructing the view model
     * does no injection work.
     */
    private val mGetActiveUser: GetActiveUser by lazy { Injection.provideGetActiveUser(getApplication())}
    private val mCreateDefaultUser: CreateDefaultUser by lazy{ Injection.provideCreateDefaultUser(getApplication())}
    val user: MutableLiveData<User?> by lazy { MutableLiveData<User?>() }


    /**
     * Only the create-tweet and avatar ids are handled; clicks from any other view are ignored.
     */
    fun onClick(view: View) {
        when(view.id){
            R.id.create_tweet -> {
                fabClickEvent.call()
            }
            R.id.avatar -> {
                // The current user, which may be null, is put into the event before call() so the
                // profile observer receives it.
                openProfileEvent.value = user.value
                openProfileEvent.call()
            }
        }
    }

    fun getActiveUser() {
        useCaseHandler.execute(mGetActiveUser,
            GetActiveUser.RequestValues(),
            object : UseCase.UseCaseCallback<GetActiveUser.ResponseValue> {
                override fun onSuccess(response: GetActiveUser.ResponseValue) {
                    // postValue can be called from any thread. If several posts land before the
                    // main thread runs, only the last value is delivered.
                    user.postValue(response.user)
                }

                override fun onError(message: String) {
                    toastMessage.postValue(message)
                }
            })
    }

    fun createDefaultUser(name: String,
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
                           activeFlag: Boolean) {
        useCaseHandler.execute(mCreateDefaultUser,
            CreateDefaultUser.RequestValues(name, userId, bannerBitmap, avatarBitmap, description, location, webSite, birthday, followCount, followersCount, officialFlag, activeFlag),
            object: UseCase.UseCaseCallback<CreateDefaultUser.ResponseValue> {
                override fun onSuccess(response: CreateDefaultUser.ResponseValue) {
                    // A default user is not pushed into user directly. The active user is fetched
                    // again, so user reflects what the repository now holds.
                    getActiveUser()
                }

                override fun onError(message: String) {
                    toastMessage.postValue(message)
                }
            })

    }

    /**
     * Stores the page index reported by the pager for observers.
     */
    fun pageScrollStateChanged(item: Int) {
        currentItem.postValue(item)
    }

    /**
     * isHide carries the flag as given; observers decide what hiding means.
     */
    fun changeHide(flag: Boolean) {
        isHide.postValue(flag)
    }
}
