/*
 * Drives a screen for picking users to add to an existing message thread. getUserList loads users
 * through a use case, turns them into UserDto rows, drops users already in oldUserIdList and hands
 * the rest to an Epoxy controller. The checked state lives in userIdList. checkUser flips one row
 * and its id in that list, and the conversion step reads the list so selections survive a reload.
 * The "next" click sends threadId and the selected ids to the AddMessageMember use case, and the
 * navigator returns a result on success. setRecyclerView must be called to attach the controller's
 * adapter before any rows can show.
 */
package com.pribevia.twitter_style_memo.presentation.viewmodel

import android.app.Application
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.domain.dto.UserDto
import com.pribevia.twitter_style_memo.domain.model.User
import com.pribevia.twitter_style_memo.domain.usecase.AddMessageMember
import com.pribevia.twitter_style_memo.domain.usecase.GetUserList
import com.pribevia.twitter_style_memo.domain.usecase.UseCase
import com.pribevia.twitter_style_memo.presentation.controller.NewMessageThreadController
import com.pribevia.twitter_style_memo.presentation.controller.OnMemberItemClickListener
import com.pribevia.twitter_style_memo.presentation.helper.AddMessageMemberNavigator
import com.pribevia.twitter_style_memo.util.Injection

import io.realm.Sort

import java.util.Date

class AddMessageMemberViewModel(
    application: Application,
    private val addMessageMemberNavigator: AddMessageMemberNavigator,
    private val threadId: Long,
    private val oldUserIdList: LongArray,
    listener: OnMemberItemClickListener
) : BaseViewModel(application) {

    /**
     * Built lazily so the click listener from the constructor is bound the first time the adapter
     * or data is used.
     */
    private val mController: NewMessageThreadController by lazy { NewMessageThreadController(listener) }
    /**
     * Holds the rows currently shown, after users already in the thread have been removed.
     */
    private val mUserDtoList: ArrayList<UserDto> by lazy { arrayListOf<UserDto>() }

    private val mGetUserList: GetUserList by lazy {
        Injection.provideGetUserList(getApplication<Application>())
    }
    private val mAddMessageMember: AddMessageMember by lazy {
        Injection.provideAddMessageMember(getApplication<Application>())
    }

    var isLoading: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * The selected ids, shared by checkUser, the conversion's checkFlag and the "next" click.
     */
    var userIdList: ArrayList<Long> = arrayListOf()
    /**
     * Receives the same list instance each time rather than a snapshot.
     */
    var userIdListForLiveData: MutableLiveData<ArrayList<Long>> = MutableLiveData()

    fun setRecyclerView(recyclerView: EpoxyRecyclerView) {
        recyclerView.adapter = mController.adapter
        recyclerView.layoutManager =
            LinearLayoutManager(getApplication(), RecyclerView.VERTICAL, false)

        // A new LinearLayoutManager defaults to vertical, so the dividers match the vertical list
        // set above.
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                getApplication(),
                LinearLayoutManager(getApplication()).orientation
            )
        )
        val visibilityTracker = EpoxyVisibilityTracker()
        visibilityTracker.attach(recyclerView)
    }

    /**
     * Toggles one user's selection. Every row with a matching id is replaced by a copy with the
     * flag inverted, for example checkFlag false becomes true. The id is then removed from or
     * added to userIdList, so two calls restore the original state.
     */
    fun checkUser(userDto: UserDto) {

        for (i in 0 until mUserDtoList.size) {
            if (mUserDtoList[i].id == userDto.id) {
                mUserDtoList[i] = userDto.copy().apply { checkFlag = !userDto.checkFlag }
            }
        }

        mController.setData(mUserDtoList)

        if (userIdList.contains(userDto.id)) {
            userIdList.remove(userDto.id)
        } else {
            userIdList.add(userDto.id)
        }

        // postValue allows this to be called off the main thread.
        userIdListForLiveData.postValue(userIdList)

    }

    /**
     * The userIdList parameter hides the property, but onClick passes the property itself. On
     * success the selection is therefore overwritten with the ids from the response before the
     * navigator is told to return a result.
     */
    private fun addMessageMember(threadId: Long, userIdList: ArrayList<Long>) {
        useCaseHandler.execute(
            mAddMessageMember, AddMessageMember.RequestValues(
                threadId,
                userIdList
            ), object :
                UseCase.UseCaseCallback<AddMessageMember.ResponseValue> {
                override fun onSuccess(response: AddMessageMember.ResponseValue) {
                    userIdList.clear()
                    userIdList.addAll(response.userIdList)
                    addMessageMemberNavigator.resultActivity()
                }

                override fun onError(message: String) {
                    toastMessage.postValue(message)
                    isLoading.postValue(false)
                }
            })
    }

    /**
     * Copies each field from User to UserDto, and sets checkFlag from the current selection so
     * checked rows stay checked after reloading.
     */
    private fun convertUserListToUserDtoList(userList: List<User>): ArrayList<UserDto> {

        val userDtoList: ArrayList<UserDto> = arrayListOf()

        for (i in 0 until userList.size) {

            userDtoList.add(
                UserDto().apply {
                    id = userList[i].id
                    name = userList[i].name
                    userId = userList[i].userId
                    banner = userList[i].banner
                    avatar = userList[i].avatar
                    description = userList[i].description
                    location = userList[i].location
                    webSite = userList[i].webSite
                    birthday = userList[i].birthday
                    followCount = userList[i].followCount
                    followersCount = userList[i].followersCount
                    officialFlag = userList[i].officialFlag
                    activeFlag = userList[i].activeFlag
                    lockFlag = userList[i].lockFlag
                    createdAt = userList[i].createdAt
                    updatedAt = userList[i].updatedAt
                    checkFlag = userIdList.contains(userList[i].id)
                }
            )
        }

        return userDtoList
    }

    /**
     * Clicks on views other than next and cancel are ignored.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.next -> {
                addMessageMember(threadId, userIdList)
            }
            R.id.cancel -> {
                addMessageMemberNavigator.finish()
            }
        }
    }

    /**
     * The dates, count and sort order are passed unchanged to GetUserList.
     */
    fun getUserList(
        createdAt: Date?,
        updatedAt: Date?,
        count: Long,
        sortOrder: Sort
    ) {
        useCaseHandler.execute(
            mGetUserList, GetUserList.RequestValues(
                createdAt,
                updatedAt,
                count,
                sortOrder
            ), object : UseCase.UseCaseCallback<GetUserList.ResponseValue> {
                override fun onSuccess(response: GetUserList.ResponseValue) {
                    mUserDtoList.clear()
                    mUserDtoList.addAll(convertUserListToUserDtoList(response.userList))

                    // Iterating a toList() snapshot lets rows be removed from mUserDtoList without
                    // a ConcurrentModificationException. For example, loaded ids 1, 2, 3 with
                    // oldUserIdList [3] leave rows 1 and 2.
                    for (dto in mUserDtoList.toList()) {
                        if (oldUserIdList.contains(dto.id)) {
                            mUserDtoList.remove(dto)
                        }
                    }

                    mController.setData(mUserDtoList)
                    isLoading.postValue(false)
                }

                // On failure the shown rows stay as they were, and only a toast and the loading
                // flag are posted.
                override fun onError(message: String) {
                    toastMessage.postValue(message)
                    isLoading.postValue(false)
                }
            })
    }

}
