/*
 * Backs the screen for choosing users to start a new message thread. getUserList loads users and
 * turns each into a UserDto whose checkFlag mirrors userIdList, the ids chosen so far. checkUser
 * toggles one user in both the DTO list and userIdList. Tapping next sends userIdList to the
 * create use case, and on success the screen is told through createdMessageThreadEvent and then
 * backEvent.
 */
package com.pribevia.twitter_style_memo.presentation.viewmodel

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.domain.dto.UserDto
import com.pribevia.twitter_style_memo.domain.model.User
import com.pribevia.twitter_style_memo.domain.usecase.CreateMessageThread
import com.pribevia.twitter_style_memo.domain.usecase.GetUserList
import com.pribevia.twitter_style_memo.domain.usecase.UseCase
import com.pribevia.twitter_style_memo.util.Injection
import com.pribevia.twitter_style_memo.util.Util
import com.pribevia.twitter_style_memo.util.custom.SingleLiveEvent
import io.realm.Sort
import java.util.ArrayList
import java.util.Date

class NewMessageThreadViewModel(application: Application) : BaseViewModel(application) {

    // region variables
    var isLoading = MutableLiveData<Boolean>()
    /**
     * Posted with the same ArrayList instance as userIdList, so observers also see later changes
     * to it.
     */
    var userIdListForLiveData = MutableLiveData<List<Long>>()
    var userDtoList: MutableLiveData<MutableList<UserDto>> = MutableLiveData()
    /**
     * Fired once after a thread has been created.
     */
    val createdMessageThreadEvent = SingleLiveEvent<Void>()

    /**
     * The selected user ids, kept in the order they were first chosen. checkFlag is rebuilt from
     * this list on each load.
     */
    var userIdList = ArrayList<Long>()
    // endregion variables

    // region UseCase
    private val mGetUserList: GetUserList by lazy {
        // Both use cases are built lazily from getApplication().
        Injection.provideGetUserList(getApplication<Application>())
    }
    private val mCreateMessageThread: CreateMessageThread by lazy {
        Injection.provideCreateMessageThread(getApplication<Application>())
    }
    // endregion UseCase

    init {
        // postValue hands the empty list to the main thread later. Until that runs, value is still
        // null, and the null-safe blocks below skip their work.
        userDtoList.postValue(ArrayList())
    }

    // region Public method
    /**
     * select user
     */
    fun checkUser(userDto: UserDto) {
        // The matching entry is replaced by a copy whose flag is inverted relative to the passed
        // DTO, so the list holds a new object rather than a changed old one.
        userDtoList.value?.apply {
            for ((listId, user) in withIndex()) {
                if (user.id == userDto.id) {
                    userDto.copy().let {
                        this[listId] = it
                        it.checkFlag = !userDto.checkFlag
                    }
                }
            }
            userDtoList.postValue(this)
        }

        // Membership is toggled separately from the flag. With id 5 absent, the first call adds it
        // and the next call removes it.
        if (userIdList.contains(userDto.id)) {
            userIdList.remove(userDto.id)
        } else {
            userIdList.add(userDto.id)
        }
        userIdListForLiveData.postValue(userIdList)
    }
    // endregion Public method

    // region API Call
    /**
     * get user list
     */
    fun getUserList(
        createdAt: Date?,
        updatedAt: Date?,
        count: Long,
        sortOrder: Sort
    ) {
        useCaseHandler.execute(
            mGetUserList,
            GetUserList.RequestValues(createdAt, updatedAt, count, sortOrder),
            object : UseCase.UseCaseCallback<GetUserList.ResponseValue> {
                override fun onSuccess(response: GetUserList.ResponseValue) {
                    // Both dates null means a full reload, so old entries are cleared before the
                    // new page is appended. With a date, the page is simply added to the end.
                    if (Util.isNull(createdAt) && Util.isNull(updatedAt)) {
                        userDtoList.value?.clear()
                    }
                    userDtoList.value?.apply {
                        addAll(convertUserListToUserDtoList(response.userList))
                        userDtoList.postValue(this)
                    }
                    // Loading ends on success and on error.
                    isLoading.postValue(false)
                }

                override fun onError(message: String) {
                    toastMessage.postValue(message)
                    isLoading.postValue(false)
                }

            }
        )
    }

    /**
     * on click
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.btn_back -> backEvent.call()
            R.id.next -> {
                // Sends the current selection, which may be empty.
                createMessageThread(userIdList)
            }
        }
    }

    /**
     * create message thread
     */
    private fun createMessageThread(userIdList: ArrayList<Long>) {
        useCaseHandler.execute(
            mCreateMessageThread,
            CreateMessageThread.RequestValues(userIdList),
            object : UseCase.UseCaseCallback<CreateMessageThread.ResponseValue> {
                override fun onSuccess(response: CreateMessageThread.ResponseValue) {
                    // The creation event fires before the back event.
                    createdMessageThreadEvent.call()
                    backEvent.call()
                }

                override fun onError(message: String) {
                    toastMessage.postValue(message)
                    // Nothing in this class sets isLoading to true; this only clears it.
                    isLoading.postValue(false)
                }

            }
        )
    }
    // endregion API Call

    // region Private method
    /**
     * create userDTOList
     */
    private fun convertUserListToUserDtoList(
        userList: List<User>
    ): MutableList<UserDto> {
        // A local list, separate from the userDtoList property.
        val userDtoList = ArrayList<UserDto>()
        for (user in userList) {
            userDtoList.add(UserDto().apply {
                this.id = user.id
                this.name = user.name
                this.userId = user.userId
                this.banner = user.banner
                this.avatar = user.avatar
                this.description = user.description
                this.location = user.location
                this.webSite = user.webSite
                this.birthday = user.birthday
                this.followCount = user.followCount
                this.followersCount = user.followersCount
                this.officialFlag = user.officialFlag
                this.activeFlag = user.activeFlag
                this.lockFlag = user.lockFlag
                this.createdAt = user.createdAt
                this.updatedAt = user.updatedAt
                // Keeps users who were already chosen marked after a reload or a next page.
                this.checkFlag = userIdList.contains(user.id)
            })
        }
        return userDtoList
    }
    // endregion Private method




}
