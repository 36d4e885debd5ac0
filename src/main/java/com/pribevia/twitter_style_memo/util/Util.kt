/*
 * A stateless singleton of Android helpers shared across screens: fragment swaps with back-stack
 * entries, activity launches carrying one extra, keyboard control, image picking through Matisse
 * or the system chooser, confirmation dialogs, Glide loading of app-internal files, sharing,
 * clipboard copy, and formatting of elapsed time, counts and dates. The mutable `locale` is the
 * only shared state; numberFormat and stringToDate read it to choose Japanese or English output,
 * so reassigning it changes every later call. Picker and for-result methods deliver their results
 * asynchronously to the caller's onActivityResult, so callers must match the request codes used
 * here. Stored media paths are relative and are always resolved through
 * FileManager.getInternalAbsolutePath before loading or sharing.
 */
package com.pribevia.twitter_style_memo.util

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.text.format.DateFormat
import android.util.DisplayMetrics
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.Glide
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.domain.model.Tweet
import com.pribevia.twitter_style_memo.domain.model.User
import com.pribevia.twitter_style_memo.presentation.view.activity.main.MainActivity
import com.pribevia.twitter_style_memo.util.custom.Glide4Engine
import com.pribevia.twitter_style_memo.util.file.FileManager
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.ln
import kotlin.math.pow
import kotlin.reflect.KClass

object Util {

  val userCount @JvmName("userCount") get() = 10L
  val tweetCount @JvmName("tweetCount") get() = 30L
  val messageCount get() = 999L
  /**
   * Reads userCount on every access, so it follows any change to that value.
   */
  val messageThreadCount get () = userCount

  /**
   * Captured once when the object is initialised; later device locale changes are not seen unless
   * this is reassigned. The JvmName avoids a clash with getLocale() below.
   */
  @get:JvmName("locale")
  var locale: Locale = Locale.getDefault()

  fun getUserCount() = userCount
  fun getTweetCount() = tweetCount
  fun getLocale() = locale

  /**
   * Each replace pushes a back-stack entry named after the fragment class, so Back restores the
   * previous fragment. Since AppCompatActivity is a FragmentActivity, Kotlin picks this more
   * specific overload for such callers, and it does not hide the keyboard.
   */
  fun replaceFragment(activity: AppCompatActivity, resourceId: Int, fragment: Fragment) {
    activity.supportFragmentManager.beginTransaction().replace(resourceId, fragment)
      .addToBackStack(fragment::class.java.name)
      .commit()
  }

  fun replaceFragment(fragmentActivity: FragmentActivity, resourceId: Int, fragment: Fragment) {
    fragmentActivity.supportFragmentManager.beginTransaction().replace(resourceId, fragment)
      .addToBackStack(fragment::class.java.name)
      .commit()
    // Runs right after the transaction is scheduled (commit is asynchronous), so it acts on
    // whichever view holds focus at that moment.
    hideKeyboard(fragmentActivity)
  }

  /**
   * Asynchronously pops the top entry, undoing the latest replaceFragment.
   */
  fun popBackStack(fragmentActivity: FragmentActivity) {
    fragmentActivity.supportFragmentManager.popBackStack()
  }

  fun getDisplayMetrics(fragmentActivity: FragmentActivity): DisplayMetrics {
    val metrics = DisplayMetrics()
    // getRealMetrics reports the full physical display, including system bar areas.
    fragmentActivity.windowManager.defaultDisplay.getRealMetrics(metrics)
    return metrics
  }

  /**
   * The intent is explicit, so the component alone chooses the target; the VIEW action is only
   * carried along.
   */
  fun startActivity(context: Context, classObject: KClass<*>) {
    val intent = Intent(context, classObject.java).apply {
      action = Intent.ACTION_VIEW
    }
    context.startActivity(intent)
  }

  /**
   * The overloads differ only in the extra's type; the receiver must read it with getLongExtra or
   * getStringExtra under the same key.
   */
  fun startActivityAndPutExtra(
    context: Context,
    classObject: KClass<*>,
    key: String,
    value: Long
  ) {
    val intent = Intent(context, classObject.java).apply {
      action = Intent.ACTION_VIEW
      putExtra(key, value)
    }
    context.startActivity(intent)
  }

  fun startActivityAndPutExtra(
    context: Context,
    classObject: KClass<*>,
    key: String,
    value: String
  ) {
    val intent = Intent(context, classObject.java).apply {
      action = Intent.ACTION_VIEW
      putExtra(key, value)
    }
    context.startActivity(intent)
  }

  fun startActivityAndPutExtraForResult(
    activity: Activity,
    classObject: KClass<*>,
    key: String,
    value: Long,
    requestCode: Int
  ) {
    val intent = Intent(activity, classObject.java).apply {
      action = Intent.ACTION_VIEW
      putExtra(key, value)
    }
    activity.startActivityForResult(intent, requestCode)
  }

  /**
   * The activity only builds the intent; launching through the fragment routes the result to the
   * fragment's onActivityResult.
   */
  fun startActivityAndPutExtraForResult(
    activity: Activity,
    fragment: Fragment,
    classObject: KClass<*>,
    key: String,
    value: Long,
    requestCode: Int
  ) {
    val intent = Intent(activity, classObject.java).apply {
      action = Intent.ACTION_VIEW
      putExtra(key, value)
    }
    fragment.startActivityForResult(intent, requestCode)
  }

  /**
   * Counterpart of the for-result launchers: the result is set before finish() so it reaches the
   * caller's onActivityResult with RESULT_OK.
   */
  fun resultActivity(
    activity: Activity,
    key: String,
    value: Long
  ) {
    val intent = Intent().apply {
      putExtra(key, value)
    }
    activity.setResult(Activity.RESULT_OK, intent)
    activity.finish()
  }

  /**
   * With no focused view there is no window token, so nothing is hidden.
   */
  fun hideKeyboard(activity: Activity) {
    val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    activity.currentFocus?.let { view ->
      manager.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
  }

  fun showKeyboard(activity: Activity) {
    val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // With no focused view there is nothing to type into, so nothing is shown.
    activity.currentFocus?.let { view ->
      manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
  }

  /**
   * Only MainActivity has a drawer; any other activity makes this a no-op.
   */
  fun showDrawerLayout(activity: Activity) {
    (activity as? MainActivity)?.showDrawerLayout()
  }

  /**
   * Example: 16 dp on a display with density 2.0 gives 32 px.
   */
  fun convertDpToPx(dp: Float, context: Context): Float {
    return dp * context.resources.displayMetrics.density
  }

  /**
   * Opens the system chooser (null title) for any openable image; the picked content URI arrives
   * in the result data under requestCode.
   */
  fun selectSimplePhoto(activity: Activity, requestCode: Int) {
    val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
      addCategory(Intent.CATEGORY_OPENABLE)
      type = "image/*"
    }
    activity.startActivityForResult(
        Intent.createChooser(
          intent,
          null
        ),
      requestCode
    )
  }

  /**
   * Uses fixed request code 101, the same code as selectMultiplePhotos, so onActivityResult cannot
   * tell the two apart by code.
   */
  fun selectSinglePhoto(activity: Activity) {
    Matisse.from(activity)
      .choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.WEBP)) // 選択可能なファイル形式
      .countable(true) // 選択された順番を表示させるかそれとも合計数を表示させるか
      .maxSelectable(1) // 選択可能な最大数
      .restrictOrientation(SCREEN_ORIENTATION_UNSPECIFIED) // 画面の向き固定が可能
      .thumbnailScale(0.85f) // サムネイルのスケール。1.0f(原寸)以下
      .imageEngine(Glide4Engine())
      .forResult(101)
  }

  /**
   * Fragment variant with request code 100; the result goes to the fragment's onActivityResult.
   */
  fun selectSinglePhoto(fragment: Fragment) {
    Matisse.from(fragment)
      .choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.WEBP)) // 選択可能なファイル形式
      .countable(true) // 選択された順番を表示させるかそれとも合計数を表示させるか
      .maxSelectable(1) // 選択可能な最大数
      .restrictOrientation(SCREEN_ORIENTATION_UNSPECIFIED) // 画面の向き固定が可能
      .thumbnailScale(0.85f) // サムネイルのスケール。1.0f(原寸)以下
      .imageEngine(Glide4Engine())
      .forResult(100)
  }

  /**
   * Unlike the other single pickers, it accepts every image type Matisse knows and takes the
   * request code from the caller.
   */
  fun selectSinglePhoto(activity: Activity, requestCode: Int) {
    Matisse.from(activity)
      .choose(MimeType.ofImage()) // 選択可能なファイル形式
      .countable(true) // 選択された順番を表示させるかそれとも合計数を表示させるか
      .maxSelectable(1) // 選択可能な最大数
      .restrictOrientation(SCREEN_ORIENTATION_UNSPECIFIED) // 画面の向き固定が可能
      .thumbnailScale(0.85f) // サムネイルのスケール。1.0f(原寸)以下
      .imageEngine(Glide4Engine())
      .forResult(requestCode)
  }

  /**
   * Allows up to four images under request code 101.
   */
  fun selectMultiplePhotos(activity: Activity) {
    Matisse.from(activity)
      .choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.WEBP)) // 選択可能なファイル形式
      .countable(true) // 選択された順番を表示させるかそれとも合計数を表示させるか
      .maxSelectable(4) // 選択可能な最大数
      .restrictOrientation(SCREEN_ORIENTATION_UNSPECIFIED) // 画面の向き固定が可能
      .thumbnailScale(0.85f) // サムネイルのスケール。1.0f(原寸)以下
      .imageEngine(Glide4Engine())
      .forResult(101)
  }

  /**
   * GIF-only picker locked to portrait; showSingleMediaType hides other media from the grid.
   * Result arrives under request code 102.
   */
  fun selectGif(fragment: Fragment) {
    Matisse.from(fragment)
        .choose(MimeType.of(MimeType.GIF)) // 選択可能なファイル形式
        .countable(true) // 選択された順番を表示させるかそれとも合計数を表示させるか
        .maxSelectable(1) // 選択可能な最大数
        .restrictOrientation(SCREEN_ORIENTATION_PORTRAIT) // 画面の向き固定が可能
        .thumbnailScale(0.85f) // サムネイルのスケール。1.0f(原寸)以下
        .imageEngine(Glide4Engine())
        .showSingleMediaType(true)
        .forResult(102)
  }

  fun selectGif(activity: Activity) {
    Matisse.from(activity)
        .choose(MimeType.of(MimeType.GIF)) // 選択可能なファイル形式
        .countable(true) // 選択された順番を表示させるかそれとも合計数を表示させるか
        .maxSelectable(1) // 選択可能な最大数
        .restrictOrientation(SCREEN_ORIENTATION_PORTRAIT) // 画面の向き固定が可能
        .thumbnailScale(0.85f) // サムネイルのスケール。1.0f(原寸)以下
        .imageEngine(Glide4Engine())
        .showSingleMediaType(true)
        .forResult(102)
  }

  /**
   * Inclusive at both ends, e.g. isBetween(5, 1, 5) is true; when min > max it always returns
   * false.
   */
  fun isBetween(num: Int, min: Int, max: Int): Boolean {
    return min <= num && max >= num
  }

  fun lunchCustomTabs(context: Context, url: String) {
    val customTabsIntent = CustomTabsIntent.Builder().build()
    customTabsIntent.launchUrl(context, Uri.parse(url))
  }

  fun showAlertDialog(
      context: Context,
      resourceId: Int,
      onPositiveCallback: () -> Unit,
      onNegativeCallback: () -> Unit
  ) {
    MaterialDialog(context).apply {
      message(resourceId)
      positiveButton(R.string.submit) { onPositiveCallback() }
      negativeButton(R.string.cancel) { onNegativeCallback() }
    }.show()
  }

  fun showAlertDialog(
      context: Context,
      text: String,
      posClickListener: () -> Unit,
      negClickListener: () -> Unit
  ) {
    MaterialDialog(context).apply {
      message(text = text)
      positiveButton(R.string.submit) { posClickListener() }
      negativeButton(R.string.cancel) { negClickListener() }
    }.show()
  }

  /**
   * A null user leaves the view untouched. A blank avatar path shows the default person icon,
   * which is also Glide's fallback when the file cannot load.
   */
  fun updateAvatar(fileManager: FileManager, context: Context, avatar: ImageView, user: User?) {
    user?.let {
      if (it.avatar.isBlank())
        avatar.setImageResource(R.drawable.ic_vector_default_person)
      else
        Glide.with(context)
          .load(File(fileManager.getInternalAbsolutePath(it.avatar)))
          .error(R.drawable.ic_vector_default_person)
          .into(avatar)
    }
  }

  fun showImageByPath(fileManager: FileManager, context: Context, path: String, imageView: ImageView) {
    // A blank path returns before touching the view, so a recycled ImageView keeps whatever it
    // showed before.
    if (path.isBlank()) return
    Glide.with(context)
      .load(fileManager.getInternalAbsolutePath(path))
      .placeholder(ColorDrawable())
      .into(imageView)
  }

  /**
   * Shares the tweet text plus each media file as a stream; the read-URI flag lets the receiving
   * app open the content URIs.
   */
  fun shareTweet(activity: Activity, tweet: Tweet) {
    val fileManager = FileManager(activity)
    val intentBuilder = ShareCompat.IntentBuilder.from(activity)
    intentBuilder.apply {
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) // 受信アプリへ読み取り許可を与える
      setText(tweet.text)
      setType("text/plain")
      tweet.mediaList.forEach {
        // FileProvider throws IllegalArgumentException if the file lies outside the paths
        // configured for this authority.
        val uri = FileProvider.getUriForFile(activity, "com.pribevia.twitter_style_memo.provider", File(fileManager.getInternalAbsolutePath(it.path)))
        addStream(uri)
      }
    }
    intentBuilder.startChooser()
  }

  /**
   * Each unit is the remainder of the next larger one, so the when picks the largest non-zero
   * unit. Example: 3,700,000 ms gives 0 days, 1 hour, 1 minute, so the hour string with 1 is
   * returned. A negative gap (start after end) falls through to 0 seconds.
   */
  fun dateDifference(context: Context, startDate: Date, endDate: Date): String {
    val diffTime = endDate.time - startDate.time
    val diffSeconds = diffTime / 1000 % 60
    val diffMinutes = diffTime / (60 * 1000) % 60
    val diffHours = diffTime / (60 * 60 * 1000) % 24
    val diffDays = diffTime / (24 * 60 * 60 * 1000)

    // days
    return when {
      // Over 365 days, and from 8 days on, the absolute startDate is shown instead of a
      // difference; exactly 7 days still uses the day string.
      diffDays > 365 -> DateFormat.format("yyyy/MM/dd", startDate).toString()
      diffDays > 7 -> DateFormat.format("MM/dd", startDate).toString()
      diffDays >= 1 -> context.getString(R.string.day, diffDays)
      // hours
      diffHours >= 1 -> context.getString(R.string.hour, diffHours)
      // minutes
      diffMinutes >= 1 -> context.getString(R.string.minutes, diffMinutes)
      // seconds
      diffSeconds >= 1 -> context.getString(R.string.seconds, diffSeconds)
      else -> context.getString(R.string.seconds, 0)
    }
  }

  fun numberFormat(context: Context, number: Long): String {
    return if ("ja" == locale.language) numberFormatJA(context, number)
    else numberFormatEN(context, number)
  }

  /**
   * Groups by 10^4. Example: 123456 gives digitGroup 1 and six digits, so "%.1f" yields 12.3 plus
   * units[0]. For 1234567 (seven digits) it yields 123 with no decimal. Each unit resource is read
   * as one character by index and %c.
   */
  private fun numberFormatJA(context: Context, number: Long): String {
    if (number < 10000) return String.format("%,d", number)
    val units =
        "${context.getString(R.string.mega)}${context.getString(R.string.giga)}"
    val k = number.toDouble()
    val digitGroup = (ln(k) / ln(10000.0)).toInt()
    return when (number.toString().length) {
      7, 8 -> String.format("%,.0f%c", k / 10000.0.pow(digitGroup.toDouble()), units[digitGroup - 1])
      else -> String.format("%.1f%c", k / 10000.0.pow(digitGroup.toDouble()), units[digitGroup - 1])
    }
  }

  /**
   * Groups by 10^3 and always keeps one decimal. Example: 1500 gives digitGroup 1 and "1.5" plus
   * the kilo character; 2500000 gives digitGroup 2 and "2.5" plus mega; 1000 gives "1.0" plus
   * kilo.
   */
  private fun numberFormatEN(context: Context, number: Long): String {
    if (number < 1000) return number.toString()
    val units =
        "${context.getString(R.string.kilo)}${context.getString(R.string.mega)}${context.getString(
          R.string.giga
        )}"
    val k = number.toDouble()
    val digitGroup = (ln(k) / ln(1000.0)).toInt()
    return String.format("%.1f%c", k / 1000.0.pow(digitGroup.toDouble()), units[digitGroup - 1])
  }

  /**
   * String.format without a Locale uses the JVM default format locale for the grouping separator,
   * not Util.locale.
   */
  fun numberFormatForPrice(number: Long): String {
    return String.format("%,d", number)
  }

  /**
   * month is zero-based, so 1 is added: month 0 becomes 1月. Hour and minute are not zero-padded,
   * which the parser still accepts.
   */
  fun stringToDate(
      context: Context,
      year: Int,
      month: Int,
      day: Int,
      hour: Int,
      minute: Int
  ): Date {
    val dateForm = SimpleDateFormat("yyyy年M月d日 HH:mm", locale)
    val dateString = "${year}年${month + 1}月${day}日 $hour:$minute"
    // parse throws ParseException if the built string does not match the pattern.
    var date: Date = dateForm.parse(dateString)

    if ("ja" != locale.language) {
      val dateForm2 = SimpleDateFormat("MM dd, yyyy, hh:mm a", locale)
      date = dateForm2.parse(dateForm2.format(date))
    }

    return date
  }

  fun copyToClipboard(
      context: Context,
      text: String
  ) {
    // The safe cast means a missing clipboard service skips both the copy and the toast.
    val cmb =
      context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    if (cmb != null) {
      cmb.setPrimaryClip(ClipData.newPlainText("", text))
      Toast.makeText(
        context,
        context.getString(R.string.copied),
        Toast.LENGTH_SHORT
      ).show()
    }
  }

  fun isNull(obj: Any?): Boolean {
    return obj == null
  }

  /**
   * Without a distinct JVM name, this extension and isNull(Any?) above would both compile to the
   * same static isNull(Object) signature.
   */
  @JvmName("isNullReceiver")
  fun Any?.isNull(): Boolean {
    return this == null
  }

}
