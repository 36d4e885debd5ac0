/*
 * Backs a user list screen: each public method passes request values to a use case through the
 * inherited useCaseHandler and handles the callback by posting into LiveData. userList is the
 * shared state. Search and get either replace it or append a further page to it, and deleteUser
 * edits it in place. Failures go to the inherited toastMessage, and a successful switch is handed
 * to the UserListNavigator. isLoading is only ever posted false here, once per search or get
 * result, so whoever starts a request is the one that sets it true.
 */
package com.pribevia.twitter_style_memo.presentation.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.domain.model.User
import com.pribevia.twitter_style_memo.domain.usecase.DeleteUser
import com.pribevia.twitter_style_memo.domain.usecase.GetUserList
import com.pribevia.twitter_style_memo.domain.usecase.SearchUserList
import com.pribevia.twitter_style_memo.domain.usecase.SwitchUser
import com.pribevia.twitter_style_memo.domain.usecase.UseCase
import com.pribevia.twitter_style_memo.presentation.helper.UserListNavigator
import com.pribevia.twitter_style_memo.util.Injection
import com.pribevia.twitter_style_memo.util.Util
import io.realm.Sort
import java.util.Date

class UserListViewModel(application: Application
        , private val userListNavigator: UserListNavigator) : BaseViewModel(application) {
    /**
     * Holds the displayed users; the search, get and delete callbacks read its current value,
     * mutate that same list object and post it again.
     */
    val userList: MutableLiveData<List<User>> by lazy {
        MutableLiveData<List<User>>()
    }
    var isLoading: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Wraps the constructor's application so the callbacks can resolve string resources for the
     * delete confirmation.
     */
    val mApplication: Application by lazy {
        application
    }

    /**
     * Each use case is built through Injection on first use, so none is created until its matching
     * method runs.
     */
    private val mSearchUserList: SearchUserList by lazy {
        Injection.provideSearchUserList(getApplication())
    }
    private val mGetUserList: GetUserList by lazy {
        Injection.provideGetUserList(getApplication())
    }
    private val mSwitchUser: SwitchUser by lazy {
        Injection.provideSwitchUser(getApplication())
    }
    private val mDeleteUser: DeleteUser by lazy {
        Injection.provideDeleteUser(getApplication())
    }

    fun searchUserList(id: Long?, keyword: String, createdAt: Date?, updatedAt: Date?, count: Long, sortOrder: Sort) {
        useCaseHandler.execute(mSearchUserList, SearchUserList.RequestValues(id, keyword, createdAt, updatedAt, count, sortOrder),
                object : UseCase.UseCaseCallback<SearchUserList.ResponseValue> {
                    override fun onSuccess(response: SearchUserList.ResponseValue) {
                        // Both cursor dates null marks a first page, which replaces the list; any
                        // non-null date marks a further page, which is appended to the current
                        // one.
                        if (Util.isNull(createdAt) && Util.isNull(updatedAt)) {
                            userList.postValue(response.userList)
                        } else {
                            // If no list has been posted yet, this page is dropped and nothing is
                            // posted, though isLoading is still cleared below.
                            val temp: MutableList<User>? = userList.value as MutableList<User>?
                            if (temp != null) {
                                temp.addAll(response.userList)
                                userList.postValue(temp)
                            }
                        }
                        isLoading.postValue(false)
                    }

                    // Errors leave userList unchanged and only surface the message.
                    override fun onError(message: String) {
                        toastMessage.postValue(message)
                        isLoading.postValue(false)
                    }
                })
    }

    /**
     * Same replace-or-append handling as searchUserList, but the request carries no id or keyword.
     */
    fun getUserList(createdAt: Date?, updatedAt: Date?, count: Long, sortOrder: Sort) {
        useCaseHandler.execute(mGetUserList, GetUserList.RequestValues(createdAt, updatedAt, count, sortOrder),
                object : UseCase.UseCaseCallback<GetUserList.ResponseValue> {
                    override fun onSuccess(response: GetUserList.ResponseValue) {
                        if (Util.isNull(createdAt) && Util.isNull(updatedAt)) {
                            userList.postValue(response.userList)
                        } else {
                            val temp: MutableList<User>? = userList.value as MutableList<User>?
                            if (temp != null) {
                                temp.addAll(response.userList)
                                userList.postValue(temp)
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

    fun switchUser(id: Long) {
        useCaseHandler.execute(mSwitchUser, SwitchUser.RequestValues(id),
                object : UseCase.UseCaseCallback<SwitchUser.ResponseValue> {
                    override fun onSuccess(response: SwitchUser.ResponseValue) {
                        // Only the id returned by the use case reaches the navigator, and
                        // switching never touches isLoading.
                        userListNavigator.switchedUser(response.id)
                    }

                    override fun onError(message: String) {
                        toastMessage.postValue(message)
                    }
                })

    }

    fun deleteUser(id: Long) {
        useCaseHandler.execute(mDeleteUser, DeleteUser.RequestValues(id),
                object : UseCase.UseCaseCallback<DeleteUser.ResponseValue> {
                    override fun onSuccess(response: DeleteUser.ResponseValue) {
                        // Deletion edits the list already held in userList rather than reloading
                        // it.
                        val temp: MutableList<User>? = userList.value as MutableList<User>?
                        if (temp != null) {
                            // Removing through the iterator avoids a
                            // ConcurrentModificationException and drops every entry with the
                            // deleted id; for example, ids [3, 5, 3] with response id 3 leave [5].
                            val iterator = temp.iterator()
                            while (iterator.hasNext()) {
                                val user: User = iterator.next()
                                if (user.id == response.id) {
                                    iterator.remove()
                                }
                            }
                            userList.postValue(temp)
                            // The confirmation is built from two string resources and is shown
                            // only when a list existed to update.
                            toastMessage.postValue(mApplication.getString(R.string.the_object_has_been_deleted, mApplication.getString(R.string.user)))
                        }
                    }

                    override fun onError(message: String) {
                        toastMessage.postValue(message)
                    }
                })
    }

}
