/*
 * Bundles stateless UI helpers that Activities and Fragments call directly: link styling for
 * AutoLinkTextView, a check for text that starts with a URL, and theme and storage-permission
 * lookups. It also locks the screen behind a progress bar, loads a picked image into an ImageView
 * and shows a date-time dialog. The theme and permission helpers share the "pref_app"
 * SharedPreferences file. In that file, a stored flag lets the permission helpers tell a first
 * request apart from a later refusal. The image loaders clear the ImageView and then publish a
 * MyImage through LiveData, so observers learn which file type and bitmap are selected.
 */
package com.pribevia.twitter_style_memo.util

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.util.custom.DateTimePickerDialog
import com.pribevia.twitter_style_memo.util.file.MyImage

import io.github.armcha.autolink.AutoLinkItem
import io.github.armcha.autolink.AutoLinkTextView
import io.github.armcha.autolink.MODE_CUSTOM
import io.github.armcha.autolink.MODE_MENTION
import io.github.armcha.autolink.MODE_URL

import java.util.Date
import java.util.regex.Pattern

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object ViewUtil {
    private const val mFirstUrlMatchPattern = "(^https??.*)"   // 先頭がURLリンクの場合true

    // MODE_CUSTOMに使うハッシュタグの正規表現
    private const val mHashtagPattern = "(?<![a-zA-Z0-9_a-zA-Z一-龠ぁ-んァ-ヶ！”＃＄％＆’（）＝～｜‘｛＋＊｝＜＞？＿－ー＾￥＠「；：」、。・[\\p{Punct}]])" +
            "#(?=[0-9_]*[a-zA-Z一-龠ぁ-んァ-ヶ！”＃＄％＆’（）＝～｜‘｛＋＊｝＜＞？＿－ー＾￥＠「；：」、。・[\\p{Punct}]])" +
            "[a-zA-Z0-9一-龠ぁ-んァ-ヶ！”＃＄％＆’（）＝～｜‘｛＋＊｝＜＞？＿－ー＾￥＠「；：」、。・[\\p{Punct}]_]+"

    /**
     * Matches an @ preceded by the start of text, whitespace or a dot, followed by zero or more
     * letters, digits or underscores; the preceding space or dot is part of the match.
     */
    var mMentionMatchPattern = "(?:^|\\s|$|[.])@[\\p{L}0-9_]*"
        private set


    // Mention用linkを追加
    fun setMentionLink(
        context: Context,
        textView: AutoLinkTextView,
        text: String,
        body: (AutoLinkItem) -> Unit
    ) {
        // Only mention linking is enabled here; the modes and colour are set before the text is
        // assigned, and the click handler last, so body receives each tapped AutoLinkItem.
        textView.addAutoLinkMode(MODE_MENTION)
        textView.setMentionModeColor(ContextCompat.getColor(context, R.color.colorBlue))
        textView.text = text
        textView.onAutoLinkClick(body)
    }

    // Tweet用linkを追加
    fun setTweetLink(
        context: Context,
        textView: AutoLinkTextView,
        text: String,
        body: (AutoLinkItem) -> Unit
    ) {
        // The custom hashtag regex rejects a # preceded by a word or punctuation character and
        // needs at least one non-digit after it: "#123" is not linked while "#123a" is.
        textView.addAutoLinkMode(MODE_CUSTOM(mHashtagPattern), MODE_URL)
        textView.addAutoLinkMode(MODE_MENTION)
        textView.setCustomModeColor(ContextCompat.getColor(context, R.color.colorBlue))
        textView.setUrlModeColor(ContextCompat.getColor(context, R.color.colorBlue))
        textView.setMentionModeColor(ContextCompat.getColor(context, R.color.colorBlue))
        textView.text = text
        textView.onAutoLinkClick(body)
    }


    // 本文先頭がURLリンクかを正規表現で判別
    fun isUrlLink(text: String): Boolean {
        // The pattern is compiled again on every call; a null match result is not possible, so the
        // result is simply true or false.
        val p: Pattern = Pattern.compile(mFirstUrlMatchPattern)
        if(p.matcher(text).matches()){
            return true
        }
        return false
    }

    // iconColor用Themeを渡す
    fun getMyTheme(context: Context): Int{
        // Returns the stored style resource id, or MyCustomTheme_Default when nothing has been
        // saved under "pref_theme".
        val sharedPref =
            context.getSharedPreferences("pref_app", Context.MODE_PRIVATE)
        return sharedPref.getInt(
            "pref_theme",
            R.style.MyCustomTheme_Default
        )
    }

    /**
     * True both when no theme was ever saved and when the saved id equals the default style.
     */
    fun isDefaultTheme(context: Context): Boolean{
        val sharedPref =
            context.getSharedPreferences("pref_app", Context.MODE_PRIVATE)
        return sharedPref.getInt(
            "pref_theme",
            R.style.MyCustomTheme_Default
        ) == R.style.MyCustomTheme_Default
    }

    // ProgressBarとタッチイベントの管理をまとめたメソッド
    fun showProgressBar(activity: Activity, progressBar: ProgressBar, isTouchAble: Boolean) {
        // Acts only from INVISIBLE, so a second call while shown is ignored; a bar that is GONE is
        // never shown.
        if (progressBar.visibility == View.INVISIBLE) {
            progressBar.visibility = View.VISIBLE
            // When isTouchAble is true, the window stops receiving touches until hideProgressBar
            // clears the flag.
            if(isTouchAble) activity.window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }
    fun hideProgressBar(activity: Activity, progressBar: ProgressBar){
        if (progressBar.visibility == View.VISIBLE){
            progressBar.visibility = View.INVISIBLE
            // Clears the flag even if showProgressBar never set it, which has no effect in that
            // case.
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    // storageの読み込み許可を確認
    fun checkPermissionForStorage(activity: Activity, executeMethod: () -> Unit) {
        // SDK23未満は許可確認無し
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Below API 23 storage access is granted at install time, so the action runs without
            // asking.
            executeMethod()
            return
        }

        // 許可済みはそのまま実行
        val permissionCheck = ContextCompat.checkSelfPermission(activity, READ_EXTERNAL_STORAGE)
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            executeMethod()
            return
        }

        // 許可なし
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, READ_EXTERNAL_STORAGE) ||
            !markStoragePermissionAsked(activity)) {
            // ダイアログ表示
            val arrayPermissions = arrayOf(READ_EXTERNAL_STORAGE)
            // Because || short-circuits, markStoragePermissionAsked runs only when no rationale is
            // due; the first time it returns false and the system dialog is shown. Request code
            // 900 comes back to the Activity's onRequestPermissionsResult, and executeMethod is
            // not run here.
            ActivityCompat.requestPermissions(activity, arrayPermissions, 900)
        } else {
            // Reached when no rationale is due and the permission was asked before, which the code
            // treats as a permanent refusal; the user is sent to this app's settings page.
            Toast.makeText(activity, activity.getString(R.string.not_authorized), Toast.LENGTH_LONG).show()
            // 「今後許可しない」の場合、設定画面に遷移
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:${activity.packageName}"))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        }
    }

    // storageの読み込み許可を確認
    fun checkPermissionForStorage(
        activity: Activity,
        fragment: Fragment,
        executeMethod: () -> Unit
    ) {
        // Same flow as the Activity version, but the request and rationale go through the
        // Fragment, so the code 900 result reaches the Fragment's onRequestPermissionsResult.
        val permissionCheck = ContextCompat.checkSelfPermission(activity, READ_EXTERNAL_STORAGE)
        val authorized = permissionCheck == PackageManager.PERMISSION_GRANTED

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            executeMethod()
            return
        }

        // 許可済みはそのまま実行
        if (authorized) {
            executeMethod()
            return
        }

        // 許可なし
        if (fragment.shouldShowRequestPermissionRationale(READ_EXTERNAL_STORAGE) ||
            !markStoragePermissionAsked(activity)) {
            // ダイアログ表示
            val arrayPermissions = arrayOf(READ_EXTERNAL_STORAGE)
            fragment.requestPermissions(arrayPermissions, 900)
        } else {
            Toast.makeText(activity, activity.getString(R.string.not_authorized), Toast.LENGTH_LONG).show()
            // 「今後許可しない」の場合、設定画面に遷移
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:${activity.packageName}")
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        }
    }


    // Returns whether storage permission was requested before, and records that it now has been.
    private fun markStoragePermissionAsked(context: Context): Boolean {
        // The flag is written only once, on the first call; apply() writes asynchronously, but
        // later reads in the same process already see true.
        val sharedPref = context.getSharedPreferences("pref_app", Context.MODE_PRIVATE)
        val asked = sharedPref.getBoolean("pref_storage_permission_asked", false)
        if (!asked) sharedPref.edit().putBoolean("pref_storage_permission_asked", true).apply()
        return asked
    }

    // pngを読み出して回転を補正、selectedImageに格納
    fun loadImageForPng(
        context: Context,
        uri: Uri,
        imageView: ImageView,
        selectedImage: MutableLiveData<MyImage>
    ) {
        // previous画像をremove
        imageView.setImageBitmap(null)

        // Runs on Dispatchers.Default and is not tied to any lifecycle, so it can finish after the
        // view is gone. A failed decode, or a load into a destroyed screen, is logged.
        GlobalScope.launch(CoroutineExceptionHandler { _, e -> Log.e("twitter_log", "loadImageForPng", e) }) {
            // 回転対象の画像なら向きを修正
            context.contentResolver.openInputStream(uri)?.use { inputStream ->
                val ei = ExifInterface(inputStream)
                // The orientation is read from its own input stream, and the bitmap is decoded
                // separately from the same uri below.
                val orientation = ei.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
                ei.resetOrientation()

                var bitmap =
                    MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
                // Only the three pure rotations are corrected; flip, transpose and undefined
                // orientations keep the decoded bitmap unchanged.
                when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_180 -> {
                        bitmap = TransformationUtils.rotateImage(bitmap, 180)
                    }
                    ExifInterface.ORIENTATION_ROTATE_90 -> {
                        bitmap = TransformationUtils.rotateImage(bitmap, 90)
                    }
                    ExifInterface.ORIENTATION_ROTATE_270 -> {
                        bitmap = TransformationUtils.rotateImage(bitmap, 270)
                    }
                }
                // postValue is needed because this runs on a background thread; the MyImage holds
                // the corrected bitmap and the target view.
                selectedImage.postValue(MyImage(".png", bitmap, imageView, 0))
                // Glide must start its request on the main thread, so a child coroutine switches
                // there; if openInputStream returns null, nothing is posted or drawn.
                launch(Dispatchers.Main) {
                    Glide.with(context)
                        .load(bitmap)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(imageView)
                }
            }
        }
    }


    // selectedImageにgif用のMyImageを格納
    fun loadImageForGif(
        context: Context,
        uri: Uri,
        imageView: ImageView,
        selectedImage: MutableLiveData<MyImage>
    ) {
        // previous画像をremove
        imageView.setImageBitmap(null)
        // No bitmap is stored for a GIF; Glide loads straight from the uri without disk caching.
        selectedImage.postValue(MyImage(".gif", null, imageView, 0))
        Glide.with(context)
            .load(uri)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(imageView)
    }


    /**
     * Builds a new dialog on every call and shows it immediately with the given date and callback.
     */
    fun showSelectDateDialog(context: Context, date: Date, callback: DateTimePickerDialog.OnDateTimeSetListener) {
        DateTimePickerDialog(
            context, callback, date, true
        ).show()
    }


}
