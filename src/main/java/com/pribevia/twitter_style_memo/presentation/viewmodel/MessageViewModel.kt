/*
 * Drives a single message thread screen. It keeps the compose state as LiveData: text,
 * contributor, selected image, seen and created-at flags and an optional date. It runs the domain
 * use cases through useCaseHandler and feeds the in-memory messageList into MessageListController.
 * Loading is a chain: getUserListById succeeds, then loadActiveUser picks the contributor, then
 * getMessageList fills the list. Sending is also a chain: createMessage, then
 * createMessageMediaList when an image is selected, then updateMessageList appends, sorts and
 * republishes. messageList and mPosition are shared by the fetch, append, delete and item-toggle
 * paths, and the controller is fed only while activeUser is non-null.
 */
package com.pribevia.twitter_style_memo.presentation.viewmodel

import android.app.Application
import android.view.View
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.domain.model.Message
import com.pribevia.twitter_style_memo.domain.model.User
import com.pribevia.twitter_style_memo.domain.usecase.CreateMessage
import com.pribevia.twitter_style_memo.domain.usecase.CreateMessageMediaList
import com.pribevia.twitter_style_memo.domain.usecase.DeleteMessage
import com.pribevia.twitter_style_memo.domain.usecase.GetActiveUser
import com.pribevia.twitter_style_memo.domain.usecase.GetMessageList
import com.pribevia.twitter_style_memo.domain.usecase.GetUserListById
import com.pribevia.twitter_style_memo.domain.usecase.UseCase
import com.pribevia.twitter_style_memo.presentation.controller.MessageListController
import com.pribevia.twitter_style_memo.presentation.controller.OnMessageItemClickListener
import com.pribevia.twitter_style_memo.presentation.controller.OnMessagePopupMenuClickListener
import com.pribevia.twitter_style_memo.presentation.helper.MessageNavigator
import com.pribevia.twitter_style_memo.presentation.view.activity.message.AddMessageMemberActivity
import com.pribevia.twitter_style_memo.util.Injection
import com.pribevia.twitter_style_memo.util.Util
import com.pribevia.twitter_style_memo.util.file.MyImage
import io.realm.Sort
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Implements both item listeners itself, so clicks and popup-menu choices from the controller's
 * rows come straight back here. width and height are passed to every controller setData call.
 */
class MessageViewModel(
    application: Application,
    messageNavigator: MessageNavigator,
    private val threadId: Long,
    val width: Int,
    val height: Int
) : BaseViewModel(application),
    OnMessageItemClickListener, OnMessagePopupMenuClickListener {

    /**
     * The user new messages are posted as. loadActiveUser sets it to the active user when that
     * user is in userList, otherwise to the list's first entry.
     */
    val contributor: MutableLiveData<User> by lazy {
        MutableLiveData<User>()
    }
    val text: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }
    val isWindow: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }
    val userList: MutableLiveData<List<User>> by lazy {
        MutableLiveData<List<User>>()
    }
    /**
     * A plain list rather than LiveData. The fetch, append and delete paths all change this one
     * instance, and messageListForLiveData publishes this same object.
     */
    val messageList: ArrayList<Message> by lazy {
        ArrayList<Message>()
    }
    /**
     * Posted only when getMessageList is asked to scroll to the bottom and after each appended
     * message. Deletes and item toggles do not post it.
     */
    val messageListForLiveData: MutableLiveData<ArrayList<Message>> by lazy {
        MutableLiveData<ArrayList<Message>>()
    }
    val selectedImage: MutableLiveData<MyImage> by lazy {
        MutableLiveData<MyImage>()
    }
    val createdAt: MutableLiveData<Date> by lazy {
        MutableLiveData<Date>()
    }
    val seenFlag: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }
    val createdAtFlag: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }
    val isLoading: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    private val mMessageNavigator: MessageNavigator by lazy {
        messageNavigator
    }
    internal val mController: MessageListController by lazy {
        MessageListController()
    }

    private val mGetActiveUser: GetActiveUser by lazy {
        Injection.provideGetActiveUser(getApplication())
    }
    private val mGetMessageList: GetMessageList by lazy {
        Injection.provideGetMessageList(getApplication())
    }
    private val mCreateMessage: CreateMessage by lazy {
        Injection.provideCreateMessage(getApplication())
    }
    private val mGetUserListById: GetUserListById by lazy {
        Injection.provideGetUserListById(getApplication())
    }
    private val mCreateMessageMediaList: CreateMessageMediaList by lazy {
        Injection.provideCreateMessageMediaList(getApplication())
    }
    private val mDeleteMessage: DeleteMessage by lazy {
        Injection.provideDeleteMessage(getApplication())
    }

    /**
     * Id of the message whose row was last toggled, with 0 meaning none. It is passed to the
     * controller as the last argument of setData.
     */
    private var mPosition = 0

    /**
     * Stays null until loadActiveUser succeeds. Until then, fetched messages are dropped and
     * updateMessageList adds nothing.
     */
    var activeUser: User? = null

    /**
     * postValue delivers on the main thread later, so reading .value right after construction can
     * still give null. The send path in onClick treats null flags by sending nothing.
     */
    init {
        text.postValue("")
        seenFlag.postValue(true)
        createdAtFlag.postValue(true)
    }

    /**
     * Tapping the text, checkmark or date toggles that message's expanded state, while tapping the
     * image opens the detail screen at index 0.
     */
    override fun onMessageItemClickListener(view: View, message: Message) {
        when (view.id) {
            R.id.text -> setData(message)
            R.id.ic_checkmark -> setData(message)
            R.id.created_at -> setData(message)
            R.id.image -> mMessageNavigator.startImageDetailActivity(0, message)
        }
    }

    override fun onMessagePopupMenuClickListener(itemId: Int, view: View, message: Message) {
        when (itemId) {
            R.id.edit_message -> mMessageNavigator.showEditMessageDialog(message)
            R.id.copy_message -> {
                val context = view.context
                Util.copyToClipboard(context, message.text)
            }
            // Deletion runs only from the dialog's confirm action, and the cancel action does
            // nothing.
            R.id.delete_message -> {
                val context = view.context
                // Show confirm dialog.
                Util.showAlertDialog(
                    context,
                    view.context.getString(R.string.delete_message),
                    { deleteMessage(view, message) },
                    {})
            }
        }
    }

    /**
     * Uses a vertical, non-reversed layout, so the list shows oldest first when loaded in
     * ascending order.
     */
    fun setRecyclerView(recyclerView: RecyclerView) {
        recyclerView.adapter = mController.adapter
        recyclerView.layoutManager = LinearLayoutManager(getApplication(), RecyclerView.VERTICAL, false)
    }

    /**
     * On success the whole list is replaced, not merged. The controller gets position 0 here
     * instead of mPosition, while mPosition itself is left unchanged. isLoading is cleared on
     * success and error alike, even when no active user exists yet.
     */
    fun getMessageList(threadId: Long, date: Date?, updatedAt: Date?, count: Long, sortOrder: Sort, scrollToBottom: Boolean) {
        useCaseHandler.execute(
            mGetMessageList, GetMessageList.RequestValues(threadId, date, updatedAt, count, sortOrder),
            object : UseCase.UseCaseCallback<GetMessageList.ResponseValue> {
                override fun onSuccess(response: GetMessageList.ResponseValue) {
                    val user = activeUser
                    if (user != null) {
                        messageList.clear()
                        messageList.addAll(response.messageList)
                        if (scrollToBottom) {
                            messageListForLiveData.postValue(messageList)
                        }
                        mController.setData(messageList, this@MessageViewModel, this@MessageViewModel, user.id, width, height, 0)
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
     * With no images, the use case is skipped and the message goes straight to updateMessageList.
     * With images, the selected image is cleared only after the media are stored.
     */
    fun createMessageMediaList(message: Message, imageList: ArrayList<MyImage>) {
        if (imageList.isEmpty()) {
            updateMessageList(message)
        } else {
            useCaseHandler.execute(
                mCreateMessageMediaList, CreateMessageMediaList.RequestValues(message, imageList),
                object : UseCase.UseCaseCallback<CreateMessageMediaList.ResponseValue> {
                    override fun onSuccess(response: CreateMessageMediaList.ResponseValue) {
                        updateMessageList(response.message)
                        clear()
                    }

                    override fun onError(message: String) {
                        toastMessage.postValue(message)
                    }
                })
        }
    }

    /**
     * Start of the load chain. Errors are ignored, so on failure loadActiveUser never runs and no
     * messages are fetched.
     */
    fun getUserListById(userIdList: LongArray, date: Date?, updatedAt: Date?, count: Long, sortOrder: Sort) {
        useCaseHandler.execute(
            mGetUserListById, GetUserListById.RequestValues(userIdList, date, updatedAt, count, sortOrder),
            object : UseCase.UseCaseCallback<GetUserListById.ResponseValue> {
                override fun onSuccess(response: GetUserListById.ResponseValue) {
                    userList.postValue(response.userList)
                    loadActiveUser()
                }

                override fun onError(message: String) {
                    // Nothing to do.
                }
            })
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.show_window -> isWindow.postValue(true)
            R.id.settings_close -> isWindow.postValue(false)
            R.id.close -> clear()
            R.id.ic_image -> mMessageNavigator.onStartPickerActivityForPng()
            R.id.ic_gif -> mMessageNavigator.onStartPickerActivityForGif()
            // With an image selected, the message is sent even when the text is blank, since the
            // text falls back to an empty string. Without an image, blank text shows a toast
            // instead. If the contributor or either flag is still null, nothing is sent and no
            // message is shown.
            R.id.ic_quick_share -> {
                // Create Message. It is from selected image.
                val selectedImage = selectedImage.value
                if (selectedImage != null) {
                    val contributor = contributor.value
                    val seenFlag = seenFlag.value
                    val createdAtFlag = createdAtFlag.value
                    if (contributor != null && seenFlag != null && createdAtFlag != null) {
                        createMessage(threadId, contributor.id, text.value ?: "", seenFlag, createdAt.value, createdAtFlag)
                        return
                    }
                }
                // Create Message
                val text = text.value
                if (text != null) {
                    if (text.isBlank()) {
                        val context = view.context
                        Toast.makeText(context, context.getString(R.string.please_enter_a_message), Toast.LENGTH_SHORT).show()
                        return
                    }
                    val seenFlag = seenFlag.value
                    val contributor = contributor.value
                    val createdAtFlag = createdAtFlag.value
                    if (seenFlag != null && contributor != null && createdAtFlag != null) {
                        createMessage(threadId, contributor.id, text, seenFlag, createdAt.value, createdAtFlag)
                    }
                }
            }
            R.id.ic_plus -> mMessageNavigator.startActivity(AddMessageMemberActivity::class)
            R.id.change_contributor -> mMessageNavigator.showChangeContributorDialog()
            R.id.confirm_button_in_dialog -> mMessageNavigator.resultActivity()
            R.id.created_at -> mMessageNavigator.showSelectDateDialog()
        }
    }

    /**
     * Every switch other than created_at_show_flag is treated as the seen switch.
     */
    fun onCheckedChanged(view: View, isChecked: Boolean) {
        when (view.id) {
            R.id.created_at_show_flag -> createdAtFlag.postValue(isChecked)
            else -> seenFlag.postValue(isChecked)
        }
    }

    /**
     * Re-pushes the current list with the stored mPosition, so the expanded row survives a delete.
     */
    fun setData() {
        val activeUser = activeUser
        if (activeUser != null) {
            mController.setData(messageList, this@MessageViewModel, this@MessageViewModel, activeUser.id, width, height, mPosition)
        }
    }

    private fun loadActiveUser() {
        useCaseHandler.execute(mGetActiveUser, GetActiveUser.RequestValues(),
            object : UseCase.UseCaseCallback<GetActiveUser.ResponseValue> {

                override fun onSuccess(response: GetActiveUser.ResponseValue) {
                    activeUser = response.user
                    // If userList has not been posted yet, contributor keeps its old value, but
                    // the message fetch below still runs.
                    val userList = userList.value
                    if (userList != null) {
                        if (userList.any { user -> user.id == activeUser?.id }) {
                            contributor.postValue(response.user)
                        } else {
                            contributor.postValue(userList.first())
                        }
                    }

                    // The first page is fetched oldest first, with messageCount entries and no
                    // date bounds, and is asked to scroll to the bottom.
                    getMessageList(threadId, null, null, Util.messageCount, Sort.ASCENDING, true)
                }

                override fun onError(message: String) {
                    toastMessage.postValue(message)
                }
            })
    }

    /**
     * If createdAt is reported null by Util.isNull, the current time is used as the message date.
     */
    private fun createMessage(threadId: Long, contributorId: Long, text: String, seenFlag: Boolean, createdAt: Date?, createdAtFlag: Boolean) {
        useCaseHandler.execute(
            mCreateMessage, CreateMessage.RequestValues(threadId, contributorId,
                text, seenFlag, if (Util.isNull(createdAt)) Date() else createdAt as Date, createdAtFlag),
            object : UseCase.UseCaseCallback<CreateMessage.ResponseValue> {
                override fun onSuccess(response: CreateMessage.ResponseValue) {
                    // Create Message Media
                    val imageList: ArrayList<MyImage> = ArrayList()
                    // The selected image is read when the create succeeds, not when send was
                    // tapped. An image picked or cleared in between changes what is attached.
                    val selectedImage = selectedImage.value
                    if (selectedImage != null) {
                        imageList.add(selectedImage)
                    }
                    createMessageMediaList(response.message, imageList)
                }

                override fun onError(message: String) {
                    toastMessage.postValue(message)
                }
            })
    }

    /**
     * On success every list entry with the deleted message's id is removed and the controller is
     * refreshed, but messageListForLiveData is not posted.
     */
    private fun deleteMessage(view: View, message: Message) {
        useCaseHandler.execute(
            mDeleteMessage, DeleteMessage.RequestValues(message),
            object : UseCase.UseCaseCallback<DeleteMessage.ResponseValue> {
                override fun onSuccess(response: DeleteMessage.ResponseValue) {
                    // Removing through the iterator avoids a ConcurrentModificationException while
                    // the loop walks the list.
                    val iterator = messageList.iterator()
                    while (iterator.hasNext()) {
                        if (iterator.next().id == message.id)
                            iterator.remove()
                    }

                    // Set data.
                    setData()

                    val context = view.context
                    Toast.makeText(context,
                        context.getString(R.string.the_object_has_been_deleted, context.getString(R.string.message)), Toast.LENGTH_SHORT)
                        .show()
                }

                override fun onError(message: String) {
                    toastMessage.postValue(message)
                }
            })
    }

    /**
     * Update messageList data and notify it.
     */
    private fun updateMessageList(message: Message) {
        // If activeUser is null, the message is not added, yet the keyboard is still hidden below.
        val activeUser = activeUser
        if (activeUser != null) {
            messageList.add(message)

            // The sort and publish run in a coroutine on the main thread, which also reads and
            // changes the list.
            GlobalScope.launch(Dispatchers.Main) {
                // Sort arrayList.
                if (messageList.size > 1) {
                    // The sort orders by createdAt in milliseconds, then by id. For example, two
                    // messages created at 1000 ms with ids 3 and 4 keep the lower id first.
                    messageList.sortWith(compareBy<Message>({ it.createdAt.time }, { it.id }))
                }

                // Notify observers of the list.
                messageListForLiveData.postValue(messageList)

                // Set data to the adapter.
                mController.setData(messageList, this@MessageViewModel, this@MessageViewModel, activeUser.id, width, height, 0)

                // Clear text edit.
                text.postValue("")
            }
        }

        // Runs right away, without waiting for the coroutine's sort and publish to finish.
        mMessageNavigator.hideKeyboard()
    }

    /**
     * Blanks the preview bitmap before posting null, so the image view empties at once even though
     * the LiveData update arrives later.
     */
    private fun clear() {
        val image = selectedImage.value
        if (image != null) {
            val imageView = image.mImageView
            imageView?.setImageBitmap(null)
        }

        selectedImage.postValue(null)
    }

    private fun setData(message: Message) {
        val activeUser = activeUser
        if (activeUser != null) {
            // Toggling the row that is already open collapses it. For example, with mPosition 5,
            // tapping message 5 sets it to 0, and tapping message 7 sets it to 7. The id is
            // narrowed from Long with toInt.
            mPosition = if (mPosition == message.id.toInt()) {
                0
            } else {
                message.id.toInt()
            }
            mController.setData(messageList, this@MessageViewModel, this@MessageViewModel, activeUser.id, width, height, mPosition)
        }
    }
}
