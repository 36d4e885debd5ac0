/*
 * Shows the explore screen's trend list under an editable header image, and lets the user add,
 * edit and delete trends and set the header text and picture. onCreateView wires the binding, a
 * fragment-scoped ExploreChildViewModel built by Factory, and a TrendListController adapter, then
 * observes the ViewModel's explore LiveData so each emission reaches showTrends and then the list.
 * Dialog input passes through small internal helpers to ViewModel calls. A new header image comes
 * from a photo picker (request 100), then a crop screen (request 105), then loadHeader. loadHeader
 * decodes and rotates the image off the main thread and keeps it in mSelectImage until
 * createHeader hands it over.
 */
package com.pribevia.twitter_style_memo.presentation.view.fragment.explore

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.bottomsheets.setPeekHeight
import com.afollestad.materialdialogs.customview.customView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.databinding.FragmentExploreChildBinding
import com.pribevia.twitter_style_memo.domain.model.Explore
import com.pribevia.twitter_style_memo.domain.model.Trend
import com.pribevia.twitter_style_memo.presentation.controller.OnTrendItemClickListener
import com.pribevia.twitter_style_memo.presentation.controller.TrendListController
import com.pribevia.twitter_style_memo.presentation.helper.ExploreChildNavigator
import com.pribevia.twitter_style_memo.presentation.view.activity.search_results.SearchResultsActivity
import com.pribevia.twitter_style_memo.presentation.view.fragment.BaseFragment
import com.pribevia.twitter_style_memo.presentation.viewmodel.ExploreChildViewModel
import com.pribevia.twitter_style_memo.util.Util
import com.pribevia.twitter_style_memo.util.ViewUtil
import com.pribevia.twitter_style_memo.util.file.FileManager
import com.pribevia.twitter_style_memo.util.file.MyImage
import com.lyrebirdstudio.croppylib.main.CropRequest
import com.lyrebirdstudio.croppylib.main.CroppyActivity
import com.lyrebirdstudio.croppylib.main.StorageType
import com.zhihu.matisse.Matisse
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The fragment serves as both the navigator handed to Factory and the item listener handed to
 * TrendListController, so both kinds of callback arrive in this class.
 */
class ExploreChildFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, ExploreChildNavigator, OnTrendItemClickListener {

    companion object {
        @JvmStatic
        fun newInstance() = ExploreChildFragment().apply {
            // An empty Bundle is attached, so the fragment takes no arguments.
            arguments = Bundle()
        }
    }

    /**
     * Lazy, because requireActivity only succeeds once the fragment is attached; its first use is
     * in showHeader.
     */
    private val mFileManager by lazy { FileManager(requireActivity()) }
    /**
     * The binding, ViewModel and controller are all set in onCreateView, and any method that
     * reaches them before then throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentExploreChildBinding
    private lateinit var mViewModel: ExploreChildViewModel
    private lateinit var mController: TrendListController
    /** 選択したヘッダー画像 */
    private var mSelectImage: MyImage? = null
    /** Explore情報 */
    private var mExplore: Explore? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.d("twitter_log", "onCreateView")
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_explore_child, container, false)
        // Setting the lifecycle owner lets data-bound LiveData expressions in the layout update.
        mBinding.lifecycleOwner = this

        // ViewModel のインスタンス化 & 生成
        val factory = Factory(requireActivity().application, this)
        // The ViewModel is scoped to this fragment, so it outlives view recreation, and Factory
        // runs only when no instance exists yet.
        mViewModel = ViewModelProvider(this, factory).get(ExploreChildViewModel::class.java)
        mBinding.viewModel = mViewModel

        // RecyclerView
        mController = TrendListController(this)
        val rv = mBinding.recyclerview
        rv.layoutManager = LinearLayoutManager(rv.context, LinearLayoutManager.VERTICAL, false)
        rv.adapter = mController.adapter
        // With no item animator, each setData refresh redraws rows without change animations.
        rv.itemAnimator = null
        // LinearLayoutManager(activity) is only used to read its default vertical orientation,
        // which matches the list's own layout manager.
        val itemDecoration =
            DividerItemDecoration(requireContext(), LinearLayoutManager(activity).orientation)
        rv.addItemDecoration(itemDecoration)

        messageObserve(mViewModel) {}
        // The observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and re-added with the next view.
        mViewModel.explore.observe(viewLifecycleOwner, Observer<Explore> { _explore -> showTrends(_explore) })
        // SwipeRefresh
        mBinding.refresh.setOnRefreshListener(this)
        // The trend list is requested every time the view is created, not only on the first
        // creation.
        this.getTrendList()
        return mBinding.root
    }

    override fun onRefresh() {
        // A swipe triggers the same request as the first load.
        this.getTrendList()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * Explore情報を編集するダイアログ表示
     */
    override fun showEditHeaderDialog() {
        val dialog = MaterialDialog(requireActivity())
            .customView(R.layout.item_edit_explore_header_dialog)
        val addImage = dialog.findViewById<Button>(R.id.add_image)
        val headerText = dialog.findViewById<EditText>(R.id.header_text)
        // When trends have already been loaded, the field is pre-filled with the current header
        // text, and otherwise it starts empty.
        mExplore?.let {
            headerText.setText(it.headerText)
        }
        addImage.setOnClickListener {
            // The picker opens directly here. When access is granted through the system prompt
            // instead, onRequestPermissionsResult opens the same picker for request code 900.
            ViewUtil.checkPermissionForStorage(requireActivity(), this) {
                Util.selectSinglePhoto(this)
            }
        }
        // OKボタン(バリデーションのため自動終了を無効にする)
        dialog.noAutoDismiss()
        dialog.positiveButton(R.string.submit) {
            // Because auto-dismiss is off, returning here leaves the dialog open with its text
            // intact. For example, an empty field (length 0) only shows the toast.
            if (!Util.isBetween(headerText.length(), 1, 30)) {
                Toast.makeText(requireActivity(), getString(R.string.error_between, getString(R.string.header_text), 1, 30), Toast.LENGTH_SHORT).show()
                return@positiveButton
            }
            // createHeader also sends any image picked while this dialog was open.
            this.createHeader(headerText = headerText.text.toString())
            dialog.dismiss()
        }
        // キャンセルボタン
        dialog.negativeButton(R.string.cancel) { _dialog ->
            // 画像選択、削除情報を破棄する
            mSelectImage = null
            mBinding.header.setImageBitmap(null)
            // The preview is cleared and, when a saved header path is known, the stored header is
            // loaded again. showHeader ignores an empty path.
            mExplore?.headerPath?.let { _headerPath -> showHeader(_headerPath) }
            _dialog.dismiss()
        }
        dialog.title(R.string.edit_explore_header)
        dialog.show()
    }

    /**
     * A null trend opens the dialog for creating a trend, and a non-null trend opens it for
     * editing that trend.
     */
    override fun showEditTrendDialog(trend: Trend?) {
        val dialog = MaterialDialog(requireActivity())
            .customView(R.layout.item_edit_trend_dialog)
        val trendText = dialog.findViewById<EditText>(R.id.trend_text)
        val tweetCount = dialog.findViewById<EditText>(R.id.tweet_count)
        // 編集の場合
        trend?.let {
            trendText.setText(it.text)
            tweetCount.setText(it.tweetCount.toString())
        }
        // OKボタン(バリデーションのため自動終了を無効にする)
        dialog.noAutoDismiss()
        dialog.positiveButton(R.string.submit) {
            val isTrendTextOk = Util.isBetween(trendText.length(), 1, 50)
            // The count is limited to nine characters, so a numeric entry stays at or below
            // 999,999,999 and fits easily in a Long.
            val isTweetCountOk = Util.isBetween(tweetCount.length(), 1, 9)
            if (!isTrendTextOk) {
                Toast.makeText(requireActivity(), getString(R.string.error_between, getString(R.string.trend_text), 1, 50), Toast.LENGTH_SHORT).show()
                return@positiveButton
            } else if (!isTweetCountOk) {
                Toast.makeText(requireActivity(), getString(R.string.error_between, getString(R.string.number_of_tweets), 1, 9), Toast.LENGTH_SHORT).show()
                return@positiveButton
            }
            // 編集
            trend?.let { this.updateTrend(it.id, trendText.text.toString(), tweetCount.text.toString().toLong()) }
            // 新規作成
            if (Util.isNull(trend)) this.createTrend(trendText.text.toString(), tweetCount.text.toString().toLong())
            dialog.dismiss()
        }
        // キャンセルボタン
        dialog.negativeButton(R.string.cancel) { dialog.dismiss() }
        dialog.title(R.string.edit_explore_trends)
        dialog.show()
    }

    /**
     * トレンドの詳細ダイアログを表示する
     * @param trend トレンド
     */
    private fun showTrendDetailDialog(trend: Trend) {
        // The dialog is a bottom sheet that first shows 180dp of its content and has rounded
        // corners.
        val dialog = MaterialDialog(requireActivity(), BottomSheet())
            .setPeekHeight(res = R.dimen.size_180dp)
            .cornerRadius(res = R.dimen.radius_16dp)
            .customView(R.layout.item_trend_detail_dialog)
        val editTrend = dialog.findViewById<TextView>(R.id.edit_trend)
        val deleteTrend = dialog.findViewById<TextView>(R.id.delete_trend)

        // トレンド編集ボタン
        editTrend.setOnClickListener {
            showEditTrendDialog(trend)
            dialog.dismiss()
        }
        // トレンド削除ボタン
        deleteTrend.setOnClickListener {
            // Only the first callback deletes the trend. The second callback is empty, so
            // cancelling the confirmation does nothing.
            Util.showAlertDialog(requireActivity(), R.string.delete_trend, {
                this.deleteTrend(trend.id)
            }, {})
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * トレンド一覧を表示する
     */
    override fun showTrends(explore: Explore?) {
        // mExplore is cached for the header dialog's pre-fill and for the cancel restore. A null
        // explore clears that cache but leaves the list as it was.
        this.initFlag = true
        mExplore = explore
        explore?.let { mController.setData(it.trendList) }
    }

    /**
     * 画像選択後のcallback
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request codes form a chain. For example, a result with code 100 from the picker starts a
        // crop with code 105, and the crop result with code 105 then carries the cropped image's
        // uri.
        super.onActivityResult(requestCode, resultCode, data)
        // 何も選択されていない時
        if (data == null || resultCode != Activity.RESULT_OK) return
        // 選択画像を取得
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            val uriList = Matisse.obtainResult(data)
            // Matisse can return an empty list. In that case nothing is cropped and no preview
            // changes.
            if (uriList.isEmpty()) return
            // The request code 105 is stored in the crop request itself, and startCroppyActivity
            // reuses it so that the result is routed back to the 105 branch.
            val cropRequest = CropRequest.Auto(uriList.first(), 105, StorageType.CACHE)
            startCroppyActivity(requireActivity(), cropRequest)
        } else if (requestCode == 105) {
            // The header view's current size is passed so that the preview is scaled to fit it.
            data.data?.let { uri -> loadHeader(uri, mBinding.header.width, mBinding.header.height) }
        }
    }

    /**
     * パーミッションリクエスト後のコールバック
     * パーミッションが許可されたことを確認し、Matisse で写真選択用のアルバムを表示する
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // パーミッションはギャラリーの表示権限か
        if (requestCode == 900) {
            for (index in permissions.indices) {
                if (permissions[index] == Manifest.permission.READ_EXTERNAL_STORAGE && grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                    Util.selectSinglePhoto(this)
                }
            }
        }
    }

    /**
     * TrendListコントローラーのコールバック
     */
    override fun onTrendItemClickListener(view: View, trend: Trend) {
        // Two views in a trend row act differently: the arrow opens the edit/delete sheet, and the
        // row body opens search results using the trend text as the keyword.
        when (view.id) {
            // 編集削除ダイアログ表示
            R.id.ic_arrow_down -> showTrendDetailDialog(trend)
            // 投稿一覧を表示する
            R.id.trend_container -> Util.startActivityAndPutExtra(requireActivity(), SearchResultsActivity::class, "keyword", trend.text)
        }
    }

    fun getTrendList() {
        // The value 0L is the same one that createTrend and createHeader pass.
        mViewModel.getTrendList(0L)
    }

    internal fun createTrend(trendText: String, tweetCount: Long) {
        mViewModel.createTrend(0L, trendText, tweetCount)
    }

    internal fun createHeader(headerText: String) {
        mViewModel.createHeader(0L, mSelectImage, headerText)
        // The image is cleared after it is handed off, so a later header edit carries no image
        // unless a new one is picked.
        mSelectImage = null
    }

    internal fun updateTrend(id: Long, trendText: String, tweetCount: Long) {
        mViewModel.updateTrend(id, trendText, tweetCount)
    }

    internal fun deleteTrend(id: Long) {
        mViewModel.deleteTrend(id)
    }

    /**
     * ヘッダー画像を表示する
     */
    internal fun showHeader(headerPath: String) {
        if (headerPath.isNotEmpty()) {
            // The stored relative path is resolved through FileManager to an internal absolute
            // file. The camera icon is hidden only when an image is actually loaded.
            Glide.with(requireActivity()).load(File(mFileManager.getInternalAbsolutePath(headerPath))).into(mBinding.header)
            mBinding.icCamera.visibility = View.GONE
        }
    }

    /**
     * ヘッダー画像を設定する
     * @param uri   画像uri
     * @param height 高さ
     * @param width  幅
     */
    private fun loadHeader(uri: Uri, width: Int, height: Int) {
        // The activity is captured on the main thread before the coroutine starts, because
        // requireActivity would throw if the fragment detached while the background work runs.
        val hostActivity = requireActivity()
        mBinding.header.setImageBitmap(null)
        // GlobalScope.launch runs on Dispatchers.Default. Exceptions from opening or decoding the
        // image are logged by the handler instead of being thrown.
        GlobalScope.launch(CoroutineExceptionHandler { _, e -> Log.e("twitter_log", "loadHeader", e) }) {
            hostActivity.contentResolver.openInputStream(uri)?.use { inputStream ->
                val ei = ExifInterface(inputStream)
                val orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                ei.resetOrientation()
                var image = MediaStore.Images.Media.getBitmap(hostActivity.contentResolver, uri)
                // For example, an orientation of ROTATE_90 rotates the bitmap by 90 degrees, so
                // the preview appears upright. Any other value, including mirrored ones, leaves
                // the bitmap as decoded.
                image = when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> TransformationUtils.rotateImage(image, 90)
                    ExifInterface.ORIENTATION_ROTATE_180 -> TransformationUtils.rotateImage(image, 180)
                    ExifInterface.ORIENTATION_ROTATE_270 -> TransformationUtils.rotateImage(image, 270)
                    else -> image
                }
                // The view work moves to the main thread. The check skips it when the fragment was
                // removed or its view destroyed during decoding.
                launch(Dispatchers.Main) {
                    if (!isAdded || view == null) return@launch
                    // The rotated bitmap is kept for createHeader, which sends it on the next
                    // submit.
                    mSelectImage = MyImage(".png", image, mBinding.header, 0)
                    Glide.with(hostActivity)
                        .load(image)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .override(width, height).into(mBinding.header)
                }
            }
        }
    }

    private fun startCroppyActivity(activity: Activity, cropRequest: CropRequest) {
        startActivityForResult(CroppyActivity.newIntent(activity, cropRequest), cropRequest.requestCode)
    }

    /**
     * ViewModel インスタンス生成
     */
    class Factory(private val application: Application, private val exploreChildNavigator: ExploreChildNavigator) : ViewModelProvider.Factory {
        /**
         * The factory returns an ExploreChildViewModel whatever modelClass is requested, so the
         * unchecked cast only holds for that class.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ExploreChildViewModel(application, exploreChildNavigator) as T
    }

}
