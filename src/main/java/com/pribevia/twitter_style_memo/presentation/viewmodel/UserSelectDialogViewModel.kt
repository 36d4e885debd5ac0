/*
 * Supplies users to a selection dialog through the GetUserList use case, which the inherited
 * useCaseHandler runs. Results land in userList: a call with both dates null replaces it, while a
 * call with a date appends the new page to the current list object and posts it again. Errors go
 * to toastMessage, and isLoading is posted false after either outcome; nothing here sets it true.
 */
package com.pribevia.twitter_style_memo.presentation.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.pribevia.twitter_style_memo.domain.model.User
import com.pribevia.twitter_style_memo.domain.usecase.GetUserList
import com.pribevia.twitter_style_memo.domain.usecase.UseCase
import com.pribevia.twitter_style_memo.util.Injection
import com.pribevia.twitter_style_memo.util.Util
import io.realm.Sort
import java.util.Date

class UserSelectDialogViewModel(application: Application) : BaseViewModel(application) {
    val userList: MutableLiveData<List<User>> by lazy {
        MutableLiveData<List<User>>()
    }
    var isLoading: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Built through Injection on first use, so no use case exists until getUserList is called.
     */
    private val mGetUserList: GetUserList by lazy {
        Injection.provideGetUserList(getApplication())
    }

    fun getUserList(createdAt: Date?, updatedAt: Date?, count: Long, sortOrder: Sort) {
        useCaseHandler.execute(mGetUserList, GetUserList.RequestValues(createdAt, updatedAt, count, sortOrder),
                object : UseCase.UseCaseCallback<GetUserList.ResponseValue> {
                    override fun onSuccess(response: GetUserList.ResponseValue) {
                        // Null createdAt and updatedAt mean a fresh first page; otherwise the
                        // result continues an earlier page.
                        if (Util.isNull(createdAt) && Util.isNull(updatedAt)) {
                            userList.postValue(response.userList)
                        } else {
                            // Appending needs an earlier page to be present; if the value is still
                            // null, the new page is discarded and userList stays empty.
                            val temp: MutableList<User>? = userList.value as MutableList<User>?
                            if (temp != null) {
                                temp.addAll(response.userList)
                                userList.postValue(temp)
                            }
                        }
                        isLoading.postValue(false)
                    }

                    // A failure leaves the current list unchanged but still clears isLoading, so
                    // the dialog can stop its loading state.
                    override fun onError(message: String) {
                        toastMessage.postValue(message)
                        isLoading.postValue(false)
                    }
                })
    }
}
