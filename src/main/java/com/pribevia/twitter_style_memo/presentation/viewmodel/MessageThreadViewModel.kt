/*
 * Drives the message thread list screen by keeping a list of MessageThread in messageThreadList,
 * filled and changed through use cases run by useCaseHandler and read back through LiveData.
 * getActiveUser starts a fresh load: it stores the user and then calls getMessageThreadList with
 * no dates, which replaces the list, while calls with a date append a further page.
 * getMessageThread and deleteMessageThread edit the loaded list in place and post the same list
 * instance again. Click handling only forwards to the navigator.
 */
package com.pribevia.twitter_style_memo.presentation.viewmodel

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.domain.model.MessageThread
import com.pribevia.twitter_style_memo.domain.model.User
import com.pribevia.twitter_style_memo.domain.usecase.DeleteMessageThread
import com.pribevia.twitter_style_memo.domain.usecase.GetActiveUser
import com.pribevia.twitter_style_memo.domain.usecase.GetMessageThread
import com.pribevia.twitter_style_memo.domain.usecase.GetMessageThreadList
import com.pribevia.twitter_style_memo.domain.usecase.UseCase
import com.pribevia.twitter_style_memo.presentation.helper.MessageThreadNavigator
import com.pribevia.twitter_style_memo.util.Injection
import com.pribevia.twitter_style_memo.util.Util
import io.realm.Sort
import java.util.Date

class MessageThreadViewModel(
    application: Application,
    private val messageThreadNavigator: MessageThreadNavigator
) : BaseViewModel(application) {

    // region variable

    val messageThreadList by lazy { MutableLiveData<MutableList<MessageThread>>() }
    /**
     * Set to false by getMessageThreadList on success and on error; nothing in this class sets it
     * to true.
     */
    var isLoading = MutableLiveData<Boolean>()
    /**
     * Filled by getActiveUser before the first full load, and null until that call succeeds.
     */
    var activeUser: User? = null

    // endregion

    // region Use Case
    private val mGetMessageThreadList by lazy {
        // Each use case is built once, on first use, from the application passed to the
        // constructor.
        Injection.provideGetMessageThreadList(application)
    }
    private val mGetMessageThread by lazy {
        Injection.provideGetMessageThread(application)
    }
    private val mDeleteMessageThread by lazy {
        Injection.provideDeleteMessageThread(application)
    }
    private val mGetActiveUser by lazy { Injection.provideGetActiveUser(application) }
    private val mApplication by lazy { application }
    // endregion

    // region click
    /// on click
    fun onClick(view: View) {
        when (view.id) {
            // Taps on any other view are ignored.
            R.id.avatar -> messageThreadNavigator.showDrawerLayout()
            R.id.ic_filter -> messageThreadNavigator.showFilterDialog()
        }
    }
    // endregion

    // region api
    /**
     * get message thread list
     */
    fun getMessageThreadList(
        createdAt: Date?,
        updatedAt: Date?,
        count: Long,
        filter: Int,
        sortOrder: Sort
    ) {
        useCaseHandler.execute(
            mGetMessageThreadList,
            GetMessageThreadList.RequestValues(createdAt, updatedAt, count, filter, sortOrder),
            object : UseCase.UseCaseCallback<GetMessageThreadList.ResponseValue> {
                override fun onSuccess(response: GetMessageThreadList.ResponseValue) {
                    // Both dates null means a full reload: the old list object is emptied, and a
                    // new mutable copy of the response is posted in its place.
                    if (Util.isNull(createdAt) && Util.isNull(updatedAt)) {
                        messageThreadList.value?.clear()
                        messageThreadList.postValue(response.messageThreadList.toMutableList())
                    } else {
                        // Otherwise the page is appended to the loaded list. If no list has been
                        // loaded yet, the value is null, so the page is dropped and nothing is
                        // posted.
                        messageThreadList.value?.apply {
                            addAll(response.messageThreadList)
                            messageThreadList.postValue(this)
                        }
                    }
                    // Loading ends whichever branch ran.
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
     * get active user
     */
    fun getActiveUser(filter: Int) {
        useCaseHandler.execute(
            mGetActiveUser,
            GetActiveUser.RequestValues(),
            object : UseCase.UseCaseCallback<GetActiveUser.ResponseValue> {
                override fun onSuccess(response: GetActiveUser.ResponseValue) {
                    // Stored before the list is requested, so it is already set when the threads
                    // arrive.
                    activeUser = response.user
                    // Starts from the newest threads: no dates, the count from
                    // Util.messageThreadCount, and descending order.
                    getMessageThreadList(null, null, Util.messageThreadCount, filter, Sort.DESCENDING)
                }

                override fun onError(message: String) {
                    toastMessage.postValue(message)
                }
            }
        )
    }

    /**
     * get a message thread
     */
    fun getMessageThread(threadId: Long) {
        useCaseHandler.execute(
            mGetMessageThread,
            GetMessageThread.RequestValues(threadId),
            object : UseCase.UseCaseCallback<GetMessageThread.ResponseValue> {
                override fun onSuccess(response: GetMessageThread.ResponseValue) {
                    // Before any load the list is null, and the refresh does nothing.
                    messageThreadList.value?.apply {
                        // Every entry whose id matches is replaced in place. The list size never
                        // changes here, and the same list is posted again.
                        for ((listId, messageThread) in this.withIndex()) {
                            if (messageThread.id == response.messageThread.id) {
                                this[listId] = response.messageThread
                            }
                        }
                        messageThreadList.postValue(this)
                    }
                }

                // A failed refresh leaves the list unchanged and shows no message.
                override fun onError(message: String) {
                    // do nothing
                }

            }
        )
    }

    /**
     * delete message thread
     */
    fun deleteMessageThread(messageThread: MessageThread) {

        useCaseHandler.execute(
            mDeleteMessageThread,
            DeleteMessageThread.RequestValues(messageThread),
            object : UseCase.UseCaseCallback<DeleteMessageThread.ResponseValue> {
                override fun onSuccess(response: DeleteMessageThread.ResponseValue) {
                    messageThreadList.value?.apply {
                        // The iterator lets entries be removed while the list is walked, and every
                        // entry with the matching id is removed. For example, ids 3, 7, 9 become
                        // 3, 9 after deleting 7.
                        val itr = iterator()
                        while (itr.hasNext()) {
                            val message = itr.next()
                            if (message.id == response.messageThread.id) {
                                itr.remove()
                            }
                        }
                        messageThreadList.postValue(this)
                        // The toast is posted only when a list is loaded, because it sits inside
                        // the null-safe block.
                        toastMessage.postValue(
                            mApplication.getString(
                                R.string.the_object_has_been_deleted,
                                mApplication.getString(R.string.message_thread)
                            )
                        )
                    }
                }

                // The list is left as it was.
                override fun onError(message: String) {
                    toastMessage.postValue(message)
                }

            }
        )
    }
    // endregion


}
