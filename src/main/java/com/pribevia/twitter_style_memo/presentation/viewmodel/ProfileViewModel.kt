/*
 * Backs a profile screen whose shown user lives in user. getUser or getUserByUserId loads that
 * profile, and each success then calls getActiveUser, which publishes the signed-in user and works
 * out isLock from the loaded profile. Follow and unfollow replace user with the profile the use
 * case returns, so observers redraw follow state from one LiveData. Navigation and closing the
 * screen go through ProfileNavigator, and every use case error is posted to the inherited
 * toastMessage.
 */
package com.pribevia.twitter_style_memo.presentation.viewmodel

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.domain.model.User
import com.pribevia.twitter_style_memo.domain.usecase.CreateFollowing
import com.pribevia.twitter_style_memo.domain.usecase.DeleteFollowing
import com.pribevia.twitter_style_memo.domain.usecase.GetActiveUser
import com.pribevia.twitter_style_memo.domain.usecase.GetUser
import com.pribevia.twitter_style_memo.domain.usecase.GetUserByUserId
import com.pribevia.twitter_style_memo.domain.usecase.UseCase
import com.pribevia.twitter_style_memo.presentation.helper.ProfileNavigator
import com.pribevia.twitter_style_memo.util.Injection

class ProfileViewModel(application: Application, private val profileNavigator: ProfileNavigator): BaseViewModel(application){

    /**
     * The profile being shown, set only from use case results. It is read by getActiveUser and by
     * the follow tap.
     */
    val user: MutableLiveData<User> by lazy { MutableLiveData<User>() }

    val activeUserLiveData: MutableLiveData<User> by lazy { MutableLiveData<User>() }

    /**
     * Stays unset until getActiveUser succeeds while user already holds a profile.
     */
    val isLock: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /**
     * Each use case is built by Injection on first access, using the Application held by
     * BaseViewModel, and is run through the inherited useCaseHandler.
     */
    private val mGetActiveUser: GetActiveUser by lazy { Injection.provideGetActiveUser(getApplication()) }

    private val mGetUser: GetUser by lazy { Injection.provideGetUser(getApplication()) }

    private val mCreateFollowing: CreateFollowing by lazy {Injection.provideCreateFollowing(getApplication()) }

    private val mDeleteFollowing: DeleteFollowing by lazy { Injection.provideDeleteFollowing(getApplication()) }

    private val mGetUserByUserId: GetUserByUserId by lazy { Injection.provideGetUserByUserId(getApplication()) }


    fun onClick(view: View) {
        // Follow-list taps pass only a number to the navigator: 1 for followers and 0 for follows.
        // Unfollowing is also handed to the navigator, while following calls the use case
        // directly.
        when (view.id) {
            //"@フォロワー数"をタップ
            R.id.followers, R.id.followers_count -> profileNavigator.startFollowingActivity(1)
            //"@フォロー数"をタップ
            R.id.follow, R.id.follow_count -> profileNavigator.startFollowingActivity(0)
            //アバターをタップ
            R.id.avatar, R.id.banner, R.id.edit_profile -> profileNavigator.startEditProfileActivity()
            //"フォロー"をタップ
            R.id.to_follow -> {
                // With no profile loaded yet the follow tap does nothing.
                user.value?.let {
                    createFollowing(it.id)
                }
            }
            //"フォロー済み"をタップ
            R.id.following -> profileNavigator.deleteFollowing()
            //戻るをタップ
            R.id.ic_back -> profileNavigator.resultActivity()
        }
    }

    /**
     * Publishes the signed-in user and derives isLock from the shown profile. The profile is
     * locked only when its lockFlag is set, it belongs to someone else, and its followingList has
     * no entry whose user (the follower) is the active user.
     */
    fun getActiveUser() {
        useCaseHandler.execute(
                mGetActiveUser,
                GetActiveUser.RequestValues(),
                object : UseCase.UseCaseCallback<GetActiveUser.ResponseValue>{
                    override fun onSuccess(response: GetActiveUser.ResponseValue) {
                        val activeUser = response.user
                        activeUserLiveData.postValue(activeUser)
                        // If user is still null when this callback runs, isLock is not posted and
                        // keeps its previous value.
                        user.value?.let {
                            if (it.lockFlag && it.id != activeUser.id) {
                                // Entries with a null user never match. Example: active id 5 and
                                // followingList users [3, 5] gives a match, so the locked profile
                                // is shown unlocked.
                                val following = it.followingList.firstOrNull { it.user?.id == activeUser.id }
                                if (following != null) {
                                    isLock.postValue(false)
                                } else {
                                    isLock.postValue(true)
                                }
                            } else {
                                isLock.postValue(false)
                            }
                        }
                    }

                    override fun onError(message: String) {
                        toastMessage.postValue(message)
                    }
                }
        )
    }

    fun getUser(id: Long) {
        useCaseHandler.execute(
                mGetUser,
                GetUser.RequestValues(id),
                object : UseCase.UseCaseCallback<GetUser.ResponseValue> {
                    override fun onSuccess(response: GetUser.ResponseValue) {
                        // getActiveUser is started only after the profile is posted, because the
                        // lock check reads user.value. The check uses whatever profile user holds
                        // when its callback runs.
                        user.postValue(response.user)
                        getActiveUser()
                    }

                    override fun onError(message: String) {
                        toastMessage.postValue(message)
                        // A profile that fails to load closes the screen after the error toast is
                        // queued.
                        profileNavigator.finish()
                    }
                })
    }

    /**
     * Takes the id of the user being unfollowed. The returned profile replaces user, but isLock is
     * not recomputed here.
     */
    fun deleteFollowing(followedUserId: Long) {
        useCaseHandler.execute(
                mDeleteFollowing,
                DeleteFollowing.RequestValues(followedUserId),
                object : UseCase.UseCaseCallback<DeleteFollowing.ResponseValue> {
                    override fun onSuccess(response: DeleteFollowing.ResponseValue) {
                        user.postValue(response.user)
                        toastMessage.postValue(getApplication<Application>().getString(R.string.following_has_been_canceled))
                    }

                    override fun onError(message: String) {
                        toastMessage.postValue(message)
                    }
                })
    }

    /**
     * Reached only from the to_follow tap, with the id of the shown profile. As with unfollowing,
     * isLock is left as it was.
     */
    private fun createFollowing(followedUserId: Long) {
        useCaseHandler.execute(
                mCreateFollowing,
                CreateFollowing.RequestValues(followedUserId),
                object : UseCase.UseCaseCallback<CreateFollowing.ResponseValue> {
                    override fun onSuccess(response: CreateFollowing.ResponseValue) {
                        user.postValue(response.user)
                    }

                    override fun onError(message: String) {
                        toastMessage.postValue(message)
                    }
                })
    }

    /**
     * Same flow as getUser, but the profile is looked up by a string user id instead of a numeric
     * id.
     */
    fun getUserByUserId(userId: String) {
        useCaseHandler.execute(
                mGetUserByUserId,
                GetUserByUserId.RequestValues(userId),
                object : UseCase.UseCaseCallback<GetUserByUserId.ResponseValue> {
                    override fun onSuccess(response: GetUserByUserId.ResponseValue) {
                        user.postValue(response.user)
                        getActiveUser()
                    }

                    override fun onError(message: String) {
                        toastMessage.postValue(message)
                        profileNavigator.finish()
                    }
                })
    }
}
