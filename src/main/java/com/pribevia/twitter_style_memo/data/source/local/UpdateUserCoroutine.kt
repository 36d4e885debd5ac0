package com.pribevia.twitter_style_memo.data.source.local

import android.graphics.Bitmap
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.data.source.UserDataSource
import com.pribevia.twitter_style_memo.domain.exception.TsmException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 *
 * ユーザー情報更新処理
 * @receiver CoroutineScope
 * @param source UserLocalDataSource
 * @param id Long 更新するユーザーのID
 * @param avatarBitmap Bitmap? アイコン画像
 * @param bannerBitmap Bitmap? バナー画像
 * @param name String ユーザー名
 * @param userId String ユーザーID
 * @param description String? ユーザーの説明
 * @param location String? ユーザーの位置
 * @param webSite String? ユーザーのサイト
 * @param birthday String? 誕生日
 * @param followCount Long ユーザーのフォロー数
 * @param followersCount Long ユーザーのフォロワー数
 * @param officialFlag Boolean 公式アカウントフラグ
 * @param activeFlag Boolean 有効化フラグ
 * @param lockFlag Boolean ロックフラグ
 * @param callback UpdateUserCallback? コールバック
 */
internal fun CoroutineScope.updateUserCoroutine(
  source: UserLocalDataSource,
  id: Long,
  avatarBitmap: Bitmap?,
  bannerBitmap: Bitmap?,
  name: String?,
  userId: String,
  description: String?,
  location: String?,
  webSite: String?,
  birthday: String?,
  followCount: Long,
  followersCount: Long,
  officialFlag: Boolean,
  activeFlag: Boolean,
  lockFlag: Boolean,
  callback: UserDataSource.UpdateUserCallback?
) {
  try {
    // Both images are saved before the DAO update, so if either save throws, the stored user row
    // is left unchanged.
    val avatarPath = source.saveImage(avatarBitmap)
    val bannerPath = source.saveImage(bannerBitmap)
    source.mUserDao.updateUser(
      id,
      name ?: "",
      userId,
      bannerPath,
      avatarPath,
      description ?: "",
      location ?: "",
      webSite ?: "",
      birthday ?: "",
      followCount,
      followersCount,
      officialFlag,
      activeFlag,
      lockFlag
    )
    // The callback runs on the main thread as a child of the receiver scope, while the save and
    // update above run on the scope's own dispatcher.
    launch(Dispatchers.Main) { //成功
      callback?.let { updateUserLoaded(it) }
    }
  } catch (e: Exception) {
    e.printStackTrace()
    // Only a TsmException's own message reaches the callback. Any other exception, or a
    // TsmException with a null message, reports the generic error_fatal string.
    val message = (e as? TsmException)?.message ?: source.mContext.getString(R.string.error_fatal)
    launch(Dispatchers.Main) { // 失敗
      callback?.let { updateUserFailed(it, message) }
    }
  }
}
