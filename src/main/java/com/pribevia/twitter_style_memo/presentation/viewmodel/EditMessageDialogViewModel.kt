/*
 * ViewModel for a dialog that edits or deletes one stored memo message. getMessage loads the
 * message, and updateView copies it into LiveData fields and asks the navigator to show its first
 * image. A save first updates the text and flags; on success, executeForMediaUseCase compares the
 * stored media with path and selectedImage to delete, add or keep media, and then calls onUpdated.
 * Save and delete both need the `message` property, so getMessage must succeed first, and every
 * use case error is posted to toastMessage.
 */
package com.pribevia.twitter_style_memo.presentation.viewmodel

import android.app.Application
import android.view.View
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.domain.model.Message
import com.pribevia.twitter_style_memo.domain.model.User
import com.pribevia.twitter_style_memo.domain.usecase.CreateMessageMediaList
import com.pribevia.twitter_style_memo.domain.usecase.DeleteMediaList
import com.pribevia.twitter_style_memo.domain.usecase.DeleteMessage
import com.pribevia.twitter_style_memo.domain.usecase.GetMessage
import com.pribevia.twitter_style_memo.domain.usecase.UpdateMessage
import com.pribevia.twitter_style_memo.domain.usecase.UseCase
import com.pribevia.twitter_style_memo.presentation.helper.EditMessageDialogNavigator
import com.pribevia.twitter_style_memo.util.Injection
import com.pribevia.twitter_style_memo.util.Util
import com.pribevia.twitter_style_memo.util.file.FileManager
import com.pribevia.twitter_style_memo.util.file.MyImage
import java.io.File
import java.util.Date

class EditMessageDialogViewModel(
    application: Application,
    private val editMessageDialogNavigator: EditMessageDialogNavigator
) :
    BaseViewModel(application) {

    /**
     * Set only by updateView. It stays null until getMessage succeeds, and while it is null both
     * saving and deleting return without doing anything.
     */
    var message: Message? = null
    val contributor by lazy { MutableLiveData<User>() }
    val text by lazy { MutableLiveData<String>() }
    /**
     * Holds the stored (internal, relative) path of the message's first media item, or "" when
     * there is none or the user has removed it with close.
     */
    val path by lazy { MutableLiveData<String>() }
    /**
     * Holds a newly picked image that is not saved yet. Null means nothing new was picked;
     * non-null means media will be created on save.
     */
    val selectedImage by lazy { MutableLiveData<MyImage>() }
    val activeUserId by lazy { MutableLiveData<Long>() }
    val createdAt by lazy { MutableLiveData<Date>() }
    val seenFlag by lazy { MutableLiveData<Boolean>() }
    val createdAtFlag by lazy { MutableLiveData<Boolean>() }
    private val mFileManager by lazy { FileManager(application) }

    private val mGetMessage by lazy { Injection.provideGetMessage(application) }
    private val mUpdateMessage by lazy { Injection.provideUpdateMessage(application) }
    private val mCreateMessageMediaList by lazy { Injection.provideCreateMessageMediaList(application) }
    private val mDeleteMediaList by lazy { Injection.provideDeleteMediaList(application) }
    private val mDeleteMessage by lazy { Injection.provideDeleteMessage(application) }

    /**
     * Seeds path with "" so it is not null. A null path makes executeForMediaUseCase return early,
     * so neither media handling nor onUpdated would run after a save.
     */
    init {
        path.postValue("")
        selectedImage.postValue(null)
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.ic_quick_share -> {
                // If any required field is not loaded yet, the save is abandoned silently, with no
                // toast.
                val contributor = contributor.value ?: return
                val message = message ?: return
                val text = text.value ?: return
                val path = path.value
                // Blank text is rejected only when there is also no media. For example, text "  "
                // with path "img/a.png" still saves. A null path skips the toast and goes on.
                if (text.isBlank()) {
                    if (path != null && path.isBlank() && Util.isNull(selectedImage.value)) {
                        Toast.makeText(
                            view.context,
                            view.context.getString(R.string.please_enter_a_message),
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                }
                val seenFlag = seenFlag.value ?: return
                val createdAt = createdAt.value ?: return
                val createdAtFlag = createdAtFlag.value ?: return
                // The contributor id comes from the contributor LiveData rather than message.user,
                // so whatever user was last posted there is the one saved.
                updateMessage(
                    message.id,
                    contributor.id,
                    text,
                    seenFlag,
                    createdAt,
                    createdAtFlag
                )
            }
            R.id.ic_trashcan -> {
                // Deletion runs only from the confirm callback; the cancel callback does nothing.
                Util.showAlertDialog(
                    view.context,
                    view.context.getString(R.string.delete_message), {
                        deleteMessage()
                    }, {}
                )
            }
            R.id.ic_image -> {
                editMessageDialogNavigator.onStartPickerActivityForPng()
            }
            R.id.ic_gif -> {
                editMessageDialogNavigator.onStartPickerActivityForGif()
            }
            // Clears both the stored path and the new selection and blanks the preview. Saving
            // after this, when the message had media, leads to deleteMediaList.
            R.id.close -> {
                path.postValue("")
                selectedImage.value?.mImageView?.setImageBitmap(null)
                selectedImage.postValue(null)
            }
            R.id.change_contributor -> {
                editMessageDialogNavigator.showChangeContributorDialog()
            }
            R.id.created_at -> {
                editMessageDialogNavigator.showSelectDateDialog()
            }
        }
    }

    /**
     * Any view other than created_at_show_flag that reaches here toggles seenFlag.
     */
    fun onCheckedChanged(view: View, isChecked: Boolean) {
        when (view.id) {
            R.id.created_at_show_flag -> {
                createdAtFlag.postValue(isChecked)
            }
            else -> {
                seenFlag.postValue(isChecked)
            }
        }
    }

    fun getMessage(id: Long) {
        val requestValues = GetMessage.RequestValues(id)
        useCaseHandler.execute(mGetMessage, requestValues,
            object : UseCase.UseCaseCallback<GetMessage.ResponseValue> {
                override fun onSuccess(response: GetMessage.ResponseValue) {
                    updateView(response.message)
                }

                override fun onError(message: String) {
                    this@EditMessageDialogViewModel.toastMessage.postValue(message)
                }
            })
    }

    private fun updateMessage(
        id: Long,
        userId: Long,
        text: String,
        seenFlag: Boolean,
        createdAt: Date,
        createdAtFlag: Boolean
    ) {
        val requestValues =
            UpdateMessage.RequestValues(id, userId, text, seenFlag, createdAt, createdAtFlag)
        useCaseHandler.execute(mUpdateMessage, requestValues,
            object : UseCase.UseCaseCallback<UpdateMessage.ResponseValue> {
                override fun onSuccess(response: UpdateMessage.ResponseValue) {
                    // Media changes are applied only after the text update succeeds, and they use
                    // the message returned by the update.
                    executeForMediaUseCase(response.message)
                }

                override fun onError(message: String) {
                    this@EditMessageDialogViewModel.toastMessage.postValue(message)
                }
            })
    }

    // Decides whether the attached media must be removed, replaced or left as is
    private fun executeForMediaUseCase(message: Message) {
        // Cases: media present, path "" and no selection leads to delete; media present and a
        // selection leads to create; media present with path kept leads to onUpdated; no media and
        // a selection leads to create; no media and no selection leads to onUpdated.
        val path = path.value ?: return
        if (message.mediaList.isNotEmpty()) {
            if (path.isBlank() && Util.isNull(selectedImage.value)) {
                deleteMediaList(message)
            } else if (!Util.isNull(selectedImage.value)) {
                createMessageMediaList(message)
            } else {
                editMessageDialogNavigator.onUpdated(message)
            }
        } else if (message.mediaList.isEmpty()) {
            if (!Util.isNull(selectedImage.value)) {
                createMessageMediaList(message)
            } else {
                editMessageDialogNavigator.onUpdated(message)
            }
        }
    }

    private fun createMessageMediaList(message: Message) {
        // The dialog holds at most one image, so the request always carries a one-element list.
        val selectedImage = selectedImage.value ?: return
        val images = ArrayList<MyImage>()
        images.add(selectedImage)
        val requestValues = CreateMessageMediaList.RequestValues(message, images)
        useCaseHandler.execute(mCreateMessageMediaList, requestValues,
            object : UseCase.UseCaseCallback<CreateMessageMediaList.ResponseValue> {
                override fun onSuccess(response: CreateMessageMediaList.ResponseValue) {
                    editMessageDialogNavigator.onUpdated(response.message)
                }

                override fun onError(message: String) {
                    this@EditMessageDialogViewModel.toastMessage.postValue(message)
                }
            })
    }

    private fun deleteMediaList(message: Message) {
        val requestValues = DeleteMediaList.RequestValues(message.mediaList)
        useCaseHandler.execute(mDeleteMediaList, requestValues,
            object : UseCase.UseCaseCallback<DeleteMediaList.ResponseValue> {
                override fun onSuccess(response: DeleteMediaList.ResponseValue) {
                    // Clears the in-memory list after the stored media are deleted, so the message
                    // passed to onUpdated shows no media.
                    message.mediaList.clear()
                    editMessageDialogNavigator.onUpdated(message)
                }

                override fun onError(message: String) {
                    this@EditMessageDialogViewModel.toastMessage.postValue(message)
                }
            })
    }

    private fun deleteMessage() {
        val message = message ?: return
        val requestValues = DeleteMessage.RequestValues(message)
        useCaseHandler.execute(mDeleteMessage, requestValues,
            object : UseCase.UseCaseCallback<DeleteMessage.ResponseValue> {
                override fun onSuccess(response: DeleteMessage.ResponseValue) {
                    // Passes the message returned by the use case, not the `message` property, to
                    // the navigator.
                    editMessageDialogNavigator.onDeleted(response.message)
                }

                override fun onError(message: String) {
                    this@EditMessageDialogViewModel.toastMessage.postValue(message)
                }
            })
    }

    /**
     * Uses postValue throughout, so the fields change on the main thread after this returns, not
     * at once.
     */
    private fun updateView(message: Message) {
        this.message = message
        // A null user leaves contributor unset, and that blocks saving at the contributor null
        // check.
        if (message.user != null) {
            contributor.postValue(message.user!!)
        }
        text.postValue(message.text)
        seenFlag.postValue(message.seenFlag)
        createdAt.postValue(message.createdAt)
        createdAtFlag.postValue(message.createdAtFlag)
        // Only the first media item is shown and edited. Its path is posted even when the file is
        // missing; loadImage runs only when the absolute file exists.
        if (message.mediaList.isNotEmpty()) {
            val media = message.mediaList.first()
            if (media != null) {
                path.postValue(media.path)
                val file = File(mFileManager.getInternalAbsolutePath(media.path))
                if (file.exists()) {
                    editMessageDialogNavigator.loadImage(file)
                }
            }
        } else {
            // Resets path to "" so a stale path from earlier is not kept, and
            // executeForMediaUseCase then treats the message as having no media to keep.
            path.postValue("")
        }
    }

}
