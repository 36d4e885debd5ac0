/*
 * Edits one message inside a dialog. It builds an AlertDialog around a data-bound layout, loads
 * the message into a fragment-scoped EditMessageDialogViewModel, and shares the activity-scoped
 * MessageViewModel to read the user list and to patch its message list after an update or delete.
 * The view model calls back into this fragment through EditMessageDialogNavigator to open pickers,
 * show the contributor and date dialogs, load images and report results. Each picker launch is
 * stored in mSelectPhotoFunc, so a storage permission grant under request code 900 can rerun it.
 * Picker results arrive in onActivityResult under request codes 100 and 102.
 */
package com.pribevia.twitter_style_memo.presentation.view.fragment.dialog

import android.Manifest
import android.app.Activity.RESULT_OK
import android.app.AlertDialog
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.DatePicker
import android.widget.TimePicker
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import com.bumptech.glide.Glide
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.databinding.FragmentEditMessageDialogBinding
import com.pribevia.twitter_style_memo.domain.model.Message
import com.pribevia.twitter_style_memo.presentation.helper.EditMessageDialogNavigator
import com.pribevia.twitter_style_memo.presentation.helper.MessageNavigator
import com.pribevia.twitter_style_memo.presentation.view.activity.message.MessageActivity
import com.pribevia.twitter_style_memo.presentation.viewmodel.EditMessageDialogViewModel
import com.pribevia.twitter_style_memo.presentation.viewmodel.MessageViewModel
import com.pribevia.twitter_style_memo.util.Util
import com.pribevia.twitter_style_memo.util.ViewUtil
import com.pribevia.twitter_style_memo.util.custom.DateTimePickerDialog
import com.zhihu.matisse.Matisse
import java.io.File

class EditMessageDialogFragment : DialogFragment(), EditMessageDialogNavigator {

    /**
     * Assigned only when the arguments hold a MessageNavigator under "message_navigator". It must
     * be set before onCreateDialog reads activeUser, and before any later callback uses it.
     */
    private lateinit var mParentViewModel: MessageViewModel

    /**
     * Created lazily on first use in onCreateDialog and scoped to this fragment. The Factory
     * passes this fragment as the navigator, so the view model can call the overrides below.
     */
    private val mViewModel: EditMessageDialogViewModel by lazy {
        ViewModelProvider(
                this,
                Factory(
                        requireActivity().application,
                        this
                )
        ).get(EditMessageDialogViewModel::class.java)
    }

    private lateinit var mBinding: FragmentEditMessageDialogBinding

    private var mMessageNavigator: MessageNavigator? = null

    var userIdList: LongArray? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = activity as Context

        val builder = AlertDialog.Builder(context)
        val inflater = LayoutInflater.from(context)
        // Inflated with a null parent because the AlertDialog, not a container, hosts the view.
        // Binding viewModel lets layout expressions read its LiveData.
        mBinding = DataBindingUtil.inflate<FragmentEditMessageDialogBinding>(
                inflater,
                R.layout.fragment_edit_message_dialog,
                null,
                false
        ).apply {
            viewModel = mViewModel
        }

        val view = mBinding.root

        builder.setView(view)

        // set navigator
        arguments?.let {
            // The safe cast leaves the navigator null when the key is missing or of another type,
            // and the parent view model is then not assigned.
            val messageNavigator = it.getSerializable("message_navigator") as? MessageNavigator
            messageNavigator?.let { navigator ->
                mMessageNavigator = navigator
                // The owner is the activity, so ViewModelProvider returns the MessageViewModel the
                // activity already holds if one exists. The Factory arguments, including the lazy
                // image sizes, are used only when none exists.
                arguments?.let {
                    // Viewmodelの生成
                    mParentViewModel = ViewModelProvider(
                            requireActivity(),
                            MessageActivity.Factory(
                                    requireActivity().application,
                                    navigator,
                                    it.getLong("message_thread_id"),
                                    mImageWidth,
                                    mImageHeight
                            )
                    ).get(MessageViewModel::class.java)
                }
            }
        }

        // set active user initial value
        mParentViewModel.activeUser?.let {
            // The active user's id lets showChangeContributorDialog label that user as "myself".
            mViewModel.activeUserId.postValue(it.id)
        }

        arguments?.let {
            // Defaults to 0 when no "message_id" argument is given, and getMessage is still called
            // with it.
            val messageId = it.getLong("message_id", 0)
            mViewModel.getMessage(messageId)
        }

        // Each observer below rebinds the same viewModel, so the layout refreshes whenever that
        // LiveData changes. The observers are tied to this fragment's lifecycle.
        mViewModel.contributor.observe(this, Observer {
            mBinding.viewModel = mViewModel
        })

        mViewModel.text.observe(this, Observer {
            mBinding.viewModel = mViewModel
        })

        mViewModel.path.observe(this, Observer {
            mBinding.viewModel = mViewModel
        })

        mViewModel.selectedImage.observe(this, Observer {
            mBinding.viewModel = mViewModel
        })

        mViewModel.createdAt.observe(this, Observer {
            mBinding.viewModel = mViewModel
        })

        mViewModel.seenFlag.observe(this, Observer {
            mBinding.viewModel = mViewModel
        })

        mViewModel.createdAtFlag.observe(this, Observer {
            mBinding.viewModel = mViewModel
        })

        // Every toast message also closes the dialog.
        mViewModel.toastMessage.observe(this, Observer {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
            dismiss()
        })

        return builder.create()
    }

    /**
     * The block stores the PNG picker before launching it. If permission has to be requested
     * first, onRequestPermissionsResult reruns this same picker.
     */
    override fun onStartPickerActivityForPng() {
        val activity = requireActivity()
        ViewUtil.checkPermissionForStorage(activity) {
            mSelectPhotoFunc = {
                Util.selectSinglePhoto(this)
            }
            mSelectPhotoFunc(this)
        }
    }

    /**
     * Same flow as the PNG picker, but it stores the GIF picker.
     */
    override fun onStartPickerActivityForGif() {
        val activity = requireActivity()
        ViewUtil.checkPermissionForStorage(activity) {
            mSelectPhotoFunc = {
                Util.selectGif(this)
            }
            mSelectPhotoFunc(this)
        }
    }

    override fun showChangeContributorDialog() {
        MaterialDialog(requireContext()).show {
            title(R.string.change_contributor)

            message(R.string.participating_members)

            // Items are added in userList order, so the index in the selection callback maps
            // straight back to userList[index]. Other users show as name followed by userId; the
            // active user is wrapped in the "myself" label.
            val items = mutableListOf<String>()
            mParentViewModel.userList.value?.forEach {
                if (it.id != mViewModel.activeUserId.value) {
                    items.add(it.name + it.userId)
                } else {
                    items.add(getString(R.string.myself) + " (${it.name}" + it.userId + ")")
                }
            }

            listItems(items = items) { _, index, _ ->
                mParentViewModel.userList.value?.let {
                    // Uses the list as it is at selection time, so the mapping holds only if
                    // userList has not changed since the dialog opened.
                    mViewModel.contributor.postValue(it[index])
                }
            }
        }
    }

    /**
     * Does nothing until the message has loaded. The picker starts at the message's current
     * createdAt, and the chosen fields are converted to a date and posted to createdAt.
     */
    override fun showSelectDateDialog() {
        val message = mViewModel.message
        if (message != null) {
            ViewUtil.showSelectDateDialog(requireContext(), message.createdAt, object : DateTimePickerDialog.OnDateTimeSetListener{
                override fun onDateTimeSet(datePicker: DatePicker, timePicker: TimePicker, year: Int, month: Int, day: Int, hourOfDay: Int, minute: Int) {
                    mViewModel.createdAt.postValue(Util.stringToDate(requireContext(), year, month, day, hourOfDay, minute))
                }

            })
        }
    }

    override fun loadImage(file: File) {
        Glide.with(this)
            .load(file)
            .into(mBinding.selectedImage)
    }

    /**
     * Every entry with the message's id is replaced, because the loop does not break. A re-sort is
     * flagged only when createdAt changed, since the list is ordered only by time and id.
     */
    override fun onUpdated(message: Message) {
        var isNeedSort = false

        // 親ViewModelのmessageList内の該当メッセージを更新後のものに置き換える
        for (i in 0 until mParentViewModel.messageList.size) {
            if (mParentViewModel.messageList[i].id == message.id) {
                if (mParentViewModel.messageList[i].createdAt.time != message.createdAt.time) {
                    isNeedSort = true
                }
                mParentViewModel.messageList[i] = message
            }
        }

        // ソートする必要があるか
        if (isNeedSort) {
            // A list of zero or one entries is already in order.
            if (mParentViewModel.messageList.size > 1) {
                // The sort orders by createdAt milliseconds, so messages with equal
                // timestamps fall back to id order. For example, createdAt 1000 with id 5 comes
                // ahead of createdAt 1000 with id 7.
                mParentViewModel.messageList.sortWith(
                    compareBy<Message>({ it.createdAt.time }, { it.id })
                )
            }
        }

        // Called after the in-place replacement and any re-sort, so it sees the final list.
        mParentViewModel.setData()

        // Showing toast
        Toast.makeText(
                requireContext(),
                getString(
                        R.string.the_object_has_been_updated,
                        getString(R.string.message)
                ),
                Toast.LENGTH_SHORT
        ).show()

        dismiss()
    }

    /**
     * Every entry with the deleted id is removed from the shared list before setData is called.
     */
    override fun onDeleted(message: Message) {
        // 親ViewModelのmessageListから削除されたメッセージを除去
        mParentViewModel.messageList.apply {
            // Inside apply, remove() is the Iterator's own remove, so each entry is deleted
            // through the iterator that forEach is walking. This avoids changing the list behind
            // the iteration.
            iterator().apply {
                forEach {
                    if (it.id == message.id) {
                        remove()
                    }
                }
            }
        }
        mParentViewModel.setData()
        // Showing toast
        Toast.makeText(
                requireContext(),
                getString(
                        R.string.the_object_has_been_deleted,
                        getString(R.string.message)
                ),
                Toast.LENGTH_SHORT
        ).show()

        dismiss()
    }


    /**
     * Always builds an EditMessageDialogViewModel, whatever modelClass is requested, and casts it
     * to T.
     */
    class Factory(
            private val application: Application,
            private val editMessageDialogNavigator: EditMessageDialogNavigator
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return EditMessageDialogViewModel(
                    application,
                    editMessageDialogNavigator
            ) as T
        }

    }

    // Picker to run once the storage permission is granted
    var mSelectPhotoFunc : (Fragment) -> Unit = Util::selectSinglePhoto

    /**
     * Only request code 900 is handled. permissions and grantResults share indexes, so
     * grantResults[i] is the result for permissions[i].
     */
    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            900 -> {
                for ((i, permission) in permissions.withIndex()) {
                    if (permission == Manifest.permission.READ_EXTERNAL_STORAGE) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            // Reruns the picker stored by the last launch, or single-photo
                            // selection if none was stored.
                            mSelectPhotoFunc(this)
                        }
                    }
                }
            }
        }

    }

    /**
     * Lazy because requireActivity needs an attached fragment. On a display 1080 px wide, this
     * gives 648.
     */
    private val mImageWidth : Int by lazy {
        (Util.getDisplayMetrics(requireActivity()).widthPixels * 0.6).toInt()
    }
    /**
     * Also derived from the display width, not its height: 1080 px wide gives 432.
     */
    private val mImageHeight : Int by lazy {
        (Util.getDisplayMetrics(requireActivity()).widthPixels * 0.4).toInt()
    }

    /**
     * Results with null data or a result code other than RESULT_OK are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.let {
            if(resultCode == RESULT_OK) {

                // The path is cleared before the new image loads, and it stays cleared even if the
                // picker returns no Uri below.
                mViewModel.path.postValue("")

                if (requestCode == 100) {
                    // Only the first returned Uri is used. It is loaded as PNG into the preview
                    // and into selectedImage.
                    val result =Matisse.obtainResult(it)
                    if(result.isEmpty()) {
                        return
                    }
                    ViewUtil.loadImageForPng(
                            requireContext(),
                            result.first(),
                            mBinding.selectedImage,
                            mViewModel.selectedImage
                    )
                } else if(requestCode == 102) {
                    // The same handling as request code 100, but the image is loaded as a GIF.
                    val result = Matisse.obtainResult(it)
                    if(result.isEmpty()) {
                        return
                    }
                    ViewUtil.loadImageForGif(
                            requireContext(),
                            result.first(),
                            mBinding.selectedImage,
                            mViewModel.selectedImage
                    )
                }
            }
        }
    }
}
