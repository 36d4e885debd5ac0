/*
 * Backs a screen listing followed users or followers: it loads the active user and pages of users
 * into LiveData, and lets the screen follow or unfollow someone in place. Each operation sends a
 * request to the inherited useCaseHandler with a callback that publishes results through
 * postValue, so results can arrive from whatever thread runs the use case. userList is shared
 * state across calls: a request without dates replaces it, later pages are appended to it, and
 * follow changes swap matching entries. Every callback, success or error, posts false to
 * isLoading, and errors go to toastMessage.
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
import com.pribevia.twitter_style_memo.domain.usecase.GetFollowUserList
import com.pribevia.twitter_style_memo.domain.usecase.GetFollowerList
import com.pribevia.twitter_style_memo.domain.usecase.UseCase
import com.pribevia.twitter_style_memo.presentation.helper.FollowingNavigator
import com.pribevia.twitter_style_memo.util.Injection
import com.pribevia.twitter_style_memo.util.Util

import io.realm.Sort

import java.util.Date

class FollowingViewModel(application: Application, val followingType: Int, private val followingNavigator: FollowingNavigator): BaseViewModel(application) {

    /**
     * MutableLiveData
     */

    var isLoading: MutableLiveData<Boolean> = MutableLiveData()
    val activeUser: MutableLiveData<User> = MutableLiveData()
    /**
     * Holds the shown users; appends and entry swaps mutate this same instance and re-post it, so
     * observers receive the identical list object again.
     */
    val userList: MutableLiveData<MutableList<User>> = MutableLiveData()


    /**
     * UseCase
     */

    private val mGetActiveUser: GetActiveUser by lazy { Injection.provideGetActiveUser(application) }
    /**
     * These use cases are built through Injection on first access rather than when the view model
     * is created.
     */
    private val mGetFollowUserList: GetFollowUserList by lazy { Injection.provideGetFollowUserList(application) }
    private val mGetFollowerList: GetFollowerList by lazy { Injection.provideGetFollowerList(application) }
    private val mCreateFollowing: CreateFollowing by lazy { Injection.provideCreateFollowing(application) }
    private val mDeleteFollowing: DeleteFollowing by lazy { Injection.provideDeleteFollowing(application) }


    /**
     * DataBinding
     */

    fun onClick(view: View) {
        // Only the back icon is handled; any other view id is ignored.
        when (view.id) {
            R.id.ic_back -> followingNavigator.finish()
        }
    }


    /**
     * Load data
     */

    @JvmName("loadActiveUser")
    fun getActiveUser() {
        // Named loadActiveUser on the JVM because the activeUser property already generates a
        // getActiveUser() getter with the same signature, which would otherwise clash.
        useCaseHandler.execute(mGetActiveUser, GetActiveUser.RequestValues(), object : UseCase.UseCaseCallback<GetActiveUser.ResponseValue> {
            override fun onSuccess(response: GetActiveUser.ResponseValue) {
                activeUser.postValue(response.user)
                isLoading.postValue(false)
            }

            override fun onError(message: String) {
                toastMessage.postValue(message)
                isLoading.postValue(false)
            }
        })
    }

    /**
     * A null createdAt and updatedAt mean the newest page, which replaces the list; any date makes
     * the result an older page that is appended; count and sortOrder go to the use case unchanged.
     */
    fun getFollowUserList(userId: Long, createdAt: Date?, updatedAt: Date?, count: Long, sortOrder: Sort) {
        useCaseHandler.execute(mGetFollowUserList, GetFollowUserList.RequestValues(userId, createdAt, updatedAt, count, sortOrder), object : UseCase.UseCaseCallback<GetFollowUserList.ResponseValue> {
            override fun onSuccess(response: GetFollowUserList.ResponseValue) {
                // latest
                if (Util.isNull(createdAt) && Util.isNull(updatedAt)) {
                    // toMutableList makes a new list, so later appends never modify the response's
                    // own list.
                    userList.postValue(response.userList.toMutableList())
                } else {
                    // old
                    userList.value?.let {
                        // If nothing has been loaded yet, value is null and this older page is
                        // dropped; otherwise, for example, 20 shown users plus a 20-user response
                        // become 40 entries, with no duplicate check.
                        it.addAll(response.userList)
                        userList.postValue(it)
                    }
                }
                isLoading.postValue(false)
            }

            override fun onError(message: String) {
                toastMessage.postValue(message)
                isLoading.postValue(false)
            }
        })
    }

    /**
     * Same flow as getFollowUserList but against the follower use case; both write the same
     * userList, so whichever succeeds last decides what is shown.
     */
    fun getFollowerList(userId: Long, createdAt: Date?, updatedAt: Date?, count: Long, sortOrder: Sort) {
        useCaseHandler.execute(mGetFollowerList, GetFollowerList.RequestValues(userId, createdAt, updatedAt, count, sortOrder), object : UseCase.UseCaseCallback<GetFollowerList.ResponseValue> {
            override fun onSuccess(response: GetFollowerList.ResponseValue) {
                // latest
                if (Util.isNull(createdAt) && Util.isNull(updatedAt)) {
                    userList.postValue(response.userList.toMutableList())
                } else {
                    // old
                    userList.value?.let {
                        it.addAll(response.userList)
                        userList.postValue(it)
                    }
                }
                isLoading.postValue(false)
            }

            override fun onError(message: String) {
                toastMessage.postValue(message)
                isLoading.postValue(false)
            }
        })
    }


    /**
     * Others
     */

    fun deleteFollowing(followedUserId: Long) {
        // On success, each entry whose id matches the returned user is replaced at its position by
        // that object, so the row stays in the list instead of being removed.
        useCaseHandler.execute(mDeleteFollowing, DeleteFollowing.RequestValues(followedUserId), object : UseCase.UseCaseCallback<DeleteFollowing.ResponseValue> {
            override fun onSuccess(response: DeleteFollowing.ResponseValue) {
                userList.value?.let {
                    val listIterator = it.listIterator()
                    while (listIterator.hasNext()) {
                        val user = listIterator.next()
                        if (user.id == response.user.id) {
                            // Replacing through the iterator lets the list change while it is
                            // being walked without a ConcurrentModificationException.
                            listIterator.set(response.user)
                        }
                    }
                    userList.postValue(it)
                }
                // Only unfollowing shows a confirmation toast; createFollowing succeeds silently.
                toastMessage.postValue(getApplication<Application>().getString(R.string.following_has_been_canceled))
                isLoading.postValue(false)
            }

            override fun onError(message: String) {
                toastMessage.postValue(message)
                isLoading.postValue(false)
            }
        })
    }

    /**
     * Mirrors deleteFollowing: matching entries are swapped for the returned user and the list is
     * re-posted.
     */
    fun createFollowing(followedUserId: Long) {
        useCaseHandler.execute(mCreateFollowing, CreateFollowing.RequestValues(followedUserId), object : UseCase.UseCaseCallback<CreateFollowing.ResponseValue> {
            override fun onSuccess(response: CreateFollowing.ResponseValue) {
                userList.value?.let {
                    val listIterator = it.listIterator()
                    while (listIterator.hasNext()) {
                        val user = listIterator.next()
                        if (user.id == response.user.id) {
                            listIterator.set(response.user)
                        }
                    }
                    userList.postValue(it)
                }
                isLoading.postValue(false)
            }

            override fun onError(message: String) {
                toastMessage.postValue(message)
                isLoading.postValue(false)
            }
        })
    }


}
