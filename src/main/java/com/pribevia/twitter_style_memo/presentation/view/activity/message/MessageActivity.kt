/*
 * Shows one message thread: it reads the thread id and member id list from the launching intent
 * and builds a MessageViewModel through the nested Factory. The activity mirrors the view model's
 * LiveData into the data binding, and it serves as the view model's MessageNavigator, so calls
 * from the view model come back here to open pickers, dialogs and other activities. threadId and
 * userIdList are shared by onCreate, the navigation methods and onActivityResult, and a result
 * with code 209 replaces userIdList. mSelectPhotoFunc holds the last chosen photo picker so a
 * later permission grant can launch it again.
 */
package com.pribevia.twitter_style_memo.presentation.view.activity.message

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.TimePicker
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import com.airbnb.epoxy.EpoxyRecyclerView
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.databinding.ActivityMessageBinding
import com.pribevia.twitter_style_memo.domain.model.Message
import com.pribevia.twitter_style_memo.domain.model.User
import com.pribevia.twitter_style_memo.presentation.helper.MessageNavigator
import com.pribevia.twitter_style_memo.presentation.view.activity.BaseActivity
import com.pribevia.twitter_style_memo.presentation.view.activity.image.ImageDetailActivity
import com.pribevia.twitter_style_memo.presentation.view.fragment.dialog.EditMessageDialogFragment
import com.pribevia.twitter_style_memo.presentation.viewmodel.MessageViewModel
import com.pribevia.twitter_style_memo.util.Util
import com.pribevia.twitter_style_memo.util.ViewUtil
import com.pribevia.twitter_style_memo.util.custom.DateTimePickerDialog
import com.zhihu.matisse.Matisse
import io.realm.Sort
import java.util.Date
import kotlin.reflect.KClass

class MessageActivity : BaseActivity(), MessageNavigator, OnKeyboardVisibilityListener {

    /**
     * Lazy, so the display is only measured on first use, when onCreate builds the Factory; a 1080
     * px wide screen gives 648.
     */
    private val mImageWidth by lazy {
        val size = Util.getDisplayMetrics(this).widthPixels
        (size * 0.6).toInt()
    }

    /**
     * Also based on screen width, not height: 1080 px wide gives 432.
     */
    private val mImageHeight by lazy {
        val size = Util.getDisplayMetrics(this).widthPixels
        (size * 0.4).toInt()
    }
    private lateinit var mViewModel: MessageViewModel
    private lateinit var mBinding: ActivityMessageBinding
    lateinit var userIdList: LongArray
    var threadId: Long = 0

    // パーミッションチェック後に呼び出す処理
    var mSelectPhotoFunc: (Activity) -> Unit = Util::selectMultiplePhotos

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // activity_message のビューに mBinding をセット
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_message)

        val adViewContainer = mBinding.adViewContainer

        // 広告を挿入
        startAdmob(adViewContainer)

        val intent = intent
        // A missing extra leaves threadId at 0.
        threadId = intent.getLongExtra("message_thread_id", 0)
        // Throws if the launching intent has no id list, so callers must always pass one.
        userIdList = intent.getLongArrayExtra("user_id_list")!!

        // ViewModelProviderを作る
        // ViewModelProviderは、渡されたViewModelのインスタンスを必要に応じて生成し返してくれる
        // MessageViewModel のインスタンスを生成して返す
        val factory = Factory(
            application,
            this,
            threadId,
            mImageWidth,
            mImageHeight)
        // The provider uses the factory only when no MessageViewModel exists yet for this
        // activity, so the values captured above are those from the first creation.
        mViewModel = ViewModelProvider(this, factory).get(MessageViewModel::class.java)
        mBinding.viewModel = mViewModel

        // mLifecycleOwner をセットしないとObservableなクラスとの連携ができない、
        // フィールド変数は非同期で変化するので、それを動的にコンテントに通知するため。
        mBinding.lifecycleOwner = this

        val lifecycleOwner = this
        mViewModel.userList.observe(lifecycleOwner, Observer {
            mBinding.userList = it
        })

        mViewModel.messageListForLiveData.observe(lifecycleOwner, Observer {
            mBinding.messageList = it
        })

        mViewModel.contributor.observe(lifecycleOwner, Observer {
            mBinding.setContributor(it)
        })

        mViewModel.isWindow.observe(lifecycleOwner, Observer {
            mBinding.isWindow = it
        })

        // Reassigning the same view model makes the binding re-evaluate expressions that read from
        // it whenever the text changes.
        mViewModel.text.observe(lifecycleOwner, Observer {
            mBinding.viewModel = mViewModel
        })

        mViewModel.selectedImage.observe(lifecycleOwner, Observer {
            mBinding.setSelectedImage(it)
        })

        mViewModel.createdAt.observe(lifecycleOwner, Observer {
            mBinding.setCreatedAt(it)
        })

        mViewModel.seenFlag.observe(lifecycleOwner, Observer {
            mBinding.seenFlag = it
        })

        mViewModel.createdAtFlag.observe(lifecycleOwner, Observer {
            mBinding.createdAtFlag = it
        })

        mViewModel.isLoading.observe(lifecycleOwner, Observer {
            mBinding.isLoading = it
        })

        val swipeRefresh: SwipeRefreshLayout = findViewById(R.id.refresh)
        swipeRefresh.setOnRefreshListener {
            // The loading flag is raised before the thread's messages are reloaded in ascending
            // order, limited to Util.messageCount.
            mViewModel.isLoading.postValue(true)
            mViewModel.getMessageList(threadId, null, null, Util.messageCount, Sort.ASCENDING, false)
        }

        messageObserve(mViewModel) { finish() }

        // ViewModelにRecyclerViewを代入
        val view: EpoxyRecyclerView = findViewById(R.id.recyclerview)
        // The view model receives the Epoxy list directly.
        mViewModel.setRecyclerView(view)

        mViewModel.getUserListById(userIdList, null, null, Util.messageCount, Sort.DESCENDING)

        // スクロール方向に応じて showWindow ボタンを表示/非表示にする。
        mBinding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // A null value counts as the window being closed.
                val isWindow = mViewModel.isWindow.value ?: false

                // Scrolling down hides the button and scrolling up shows it; the visibility checks
                // stop repeated hide or show calls on every scroll event, and nothing changes
                // while the window is open.
                if (dy > 0 && !isWindow && mBinding.showWindow.visibility == View.VISIBLE) {
                    // スクロールのy方向の変化が正の時
                    mBinding.showWindow.hide()
                } else if (dy < 0 && !isWindow && mBinding.showWindow.visibility != View.VISIBLE) {
                    // スクロールのy方向の変化が負の時
                    mBinding.showWindow.show()
                }
            }
        })

        // キーボード検知用のリスナーをセット、state が変わる度にコールバックされる
        setKeyboardVisibilityListener(this)
    }

    /**
     * 写真選択インテントを起動(単数選択,png)
     */
    override fun onStartPickerActivityForPng() {

        // 外部ストレージの permission チェック、必要な場合は request する。
        ViewUtil.checkPermissionForStorage(this) {
            // Storing the picker before running it lets onRequestPermissionsResult launch the same
            // one after a permission grant.
            mSelectPhotoFunc = { Util.selectSinglePhoto(this) }
            mSelectPhotoFunc(this)
        }
    }

    /**
     * 写真選択インテントを起動(単数選択,gif)
     */
    override fun onStartPickerActivityForGif() {

        // 外部ストレージの permission チェック、必要な場合は request する。
        ViewUtil.checkPermissionForStorage(this) {
            mSelectPhotoFunc = { Util.selectGif(this) }
            mSelectPhotoFunc(this)
        }
    }

    /**
     * キーボードを閉じる
     */
    override fun hideKeyboard() {
        Util.hideKeyboard(this)
    }

    /**
     * 権限のリクエスト結果を受け取る
     *
     * @param requestCode  リクエストした時に指定した値
     * @param permissions   リクエストで指定した権限の一覧
     * @param grantResults リクエストで指定した権限の許可の結果(PERMISSION_GRANTED or PERMISSION_DENIED)
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 900 is the only request code handled; any other code only reaches the superclass.
        if (requestCode == 900) {
            // The picker runs once for each READ_EXTERNAL_STORAGE entry that was granted.
            for (i in permissions.indices) {
                //外部ストレージへのアクセスが許可された場合、写真選択処理を実行
                if (permissions[i] == Manifest.permission.READ_EXTERNAL_STORAGE && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    mSelectPhotoFunc(this)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled or empty result ends here, so none of the branches below see a null intent.
        if (data == null || resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            101 -> {
                val uris = Matisse.obtainResult(data)
                // OK-case
                if (uris.isEmpty()) return

                // Only the first chosen URI is used; the image is loaded into the preview view and
                // into the view model's selectedImage.
                ViewUtil.loadImageForPng(this, uris.first(), findViewById<ImageView>(R.id.selected_image), mViewModel.selectedImage)
            }
            102 -> {
                val uris = Matisse.obtainResult(data)
                // OK-case
                if (uris.isEmpty()) return

                ViewUtil.loadImageForGif(this, uris.first(), findViewById<ImageView>(R.id.selected_image), mViewModel.selectedImage)
            }
            // 209 is the request code used by startActivity(KClass) below, so the member list
            // comes back from that screen.
            209 -> {
                val userIdList: LongArray? = data.getLongArrayExtra("user_id_list")

                // A missing or empty list keeps the current members instead of clearing them.
                if (userIdList != null && userIdList.isNotEmpty()) {
                    this.userIdList = userIdList
                    mViewModel.getUserListById(this.userIdList, null, null, Util.messageCount, Sort.DESCENDING)
                }
            }
        }
    }

    /**
     * キーボードの表示状態が変わったとき、リサイクラービューを末尾までスクロールする
     */
    override fun onVisibilityChanged(visible: Boolean) {
        val list: EpoxyRecyclerView = findViewById(R.id.recyclerview)
        // Called on both show and hide; it targets the last index of the view model's message
        // list.
        list.scrollToPosition(mViewModel.messageList.size - 1)
    }

    override fun showChangeContributorDialog() {
        val dialog = MaterialDialog(this)
        dialog.title(R.string.change_contributor)
        dialog.message(R.string.participating_members)

        val list = arrayListOf<String>()

        // Labels are built in userList order, so the index the dialog returns points at the same
        // user in userList.
        mViewModel.userList.value?.forEach {

            val id = it.id
            val item = StringBuilder()
            // A null activeUser never matches, so every member then gets the plain label.
            if (id == mViewModel.activeUser?.id) {
                // userIdがアクティブユーザーのIdと重なる場合
                item.append(getString(R.string.myself)).append(" (").append(it.name).append(it.userId).append(')')
            } else {
                item.append(it.name).append(it.userId)
            }
            list.add(item.toString())
        }

        dialog.listItems(
            items = list
        ) { _, index, _ ->

            mViewModel.userList.value?.let {
                (mViewModel.contributor as MutableLiveData<User>).postValue(it[index])
                Util.showKeyboard(this)
            }
        }

        dialog.show()
    }

    /**
     * EditメッセージDialog起動
     */
    override fun showEditMessageDialog(message: Message) {
        val newFragment = EditMessageDialogFragment()
        val args = Bundle()
        args.putLong("message_thread_id", threadId)
        args.putLong("message_id", message.id)
        // Every method of this navigator is empty, so any navigator call the edit dialog makes
        // through it has no effect.
        args.putSerializable("message_navigator", object : MessageNavigator {
            override fun hideKeyboard() {}

            override fun onStartPickerActivityForGif() {}

            override fun onStartPickerActivityForPng() {}

            override fun resultActivity() {}

            override fun showChangeContributorDialog() {}

            override fun showEditMessageDialog(message: Message) {}

            override fun showSelectDateDialog() {}

            override fun startActivity(classObject: KClass<out Any>) {}

            override fun startImageDetailActivity(position: Int, message: Message) {}
        })
        newFragment.arguments = args

        // The tag is the KClass's string form.
        newFragment.show(supportFragmentManager, EditMessageDialogFragment::class.toString())
    }

    override fun startActivity(classObject: KClass<out Any>) {

        // 新しいActivityを起動する
        val intent = Intent(this, classObject.java).apply {
            action = Intent.ACTION_VIEW

            // スレッドIdを格納
            putExtra("message_thread_id", threadId)

            // ユーザーIdリストを格納
            putExtra("user_id_list", userIdList)
        }

        // The result arrives in onActivityResult under 209, where a returned id list replaces the
        // members.
        startActivityForResult(intent, 209)
    }

    override fun startImageDetailActivity(position: Int, message: Message) {
        val intent = Intent(this, ImageDetailActivity::class.java).apply {
            action = Intent.ACTION_VIEW
            // Only the position and the message id are passed, not the message itself.
            putExtra("image_position", position)
            putExtra("message_id", message.id)
        }
        startActivity(intent)
    }

    override fun onBackPressed() {

        // Back always ends with RESULT_OK and the thread id rather than a cancelled result.
        resultActivity()
    }

    /**
     * スレッドIdを結果にセットして activity を終了する
     */
    override fun resultActivity() {

        val intent = Intent().apply {
            // 変更したスレッドのIdを付与してセット
            putExtra("message_thread_id", threadId)
        }
        // The result has to be set before finish() for the caller to receive it.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun showSelectDateDialog() {
        // The picker opens at the current date and time.
        ViewUtil.showSelectDateDialog(this, Date(), object : DateTimePickerDialog.OnDateTimeSetListener {
            override fun onDateTimeSet(view: DatePicker?, timePicker: TimePicker?, year: Int, month: Int, day: Int, hour: Int, minute: Int) {
                // postValue is used, so the new date reaches the observers asynchronously, not
                // within this callback.
                mViewModel.createdAt.postValue(Util.stringToDate(this@MessageActivity, year, month, day, hour, minute))
            }
        })
    }

    /**
     * キーボードの on/off を感知するメソッド
     */
    private fun setKeyboardVisibilityListener(onKeyboardVisibilityListener: OnKeyboardVisibilityListener) {
        // The listener is attached through the text field's view tree, but the measurement below
        // uses its root view.
        val contentView: View = findViewById<EditText>(R.id.text)
        contentView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            private var alreadyOpen = false
            private val defaultKeyboardHeightDP = 100
            // 148 dp on Lollipop and later, 100 dp on older versions.
            private val EstimatedKeyboardDP = defaultKeyboardHeightDP + if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) 48 else 0
            private val rect = Rect()

            override fun onGlobalLayout() {
                // At a density of 3.0, 148 dp converts to 444 px.
                val estimatedKeyboardHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, EstimatedKeyboardDP.toFloat(), contentView.resources.displayMetrics).toInt()
                contentView.getWindowVisibleDisplayFrame(rect)
                // The part of the root view outside the visible frame is taken as the keyboard; a
                // root of 2340 px with a visible frame of 1500 px gives 840, which is at least
                // 444, so the keyboard counts as shown.
                val heightDiff = contentView.rootView.height - (rect.bottom - rect.top)
                val isShown = heightDiff >= estimatedKeyboardHeight

                // Only changes between shown and hidden reach the listener, so layout passes that
                // do not change the state stay silent.
                if (isShown == alreadyOpen) {
                    // キーボード表示状態に変化が無ければ無処理
                    return
                }
                alreadyOpen = isShown
                onKeyboardVisibilityListener.onVisibilityChanged(isShown)
            }
        })
    }

    /**
     * Carries the constructor values MessageViewModel needs, since the default provider cannot
     * pass them.
     */
    class Factory(private val application: Application, private val messageNavigator: MessageNavigator, private val threadId: Long, private val width: Int, private val height: Int) :
        ViewModelProvider.Factory {

        /**
         * modelClass is ignored and a MessageViewModel is always built, so this factory only suits
         * requests for that class.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return MessageViewModel(
                application, messageNavigator, threadId, width, height) as T
        }
    }
}
