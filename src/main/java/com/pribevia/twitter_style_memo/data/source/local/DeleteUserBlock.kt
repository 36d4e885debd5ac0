package com.pribevia.twitter_style_memo.data.source.local

import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.data.source.UserDataSource
import com.pribevia.twitter_style_memo.domain.exception.TsmException
import com.pribevia.twitter_style_memo.domain.model.Media
import com.pribevia.twitter_style_memo.domain.model.Message
import com.pribevia.twitter_style_memo.domain.model.Tweet
import com.pribevia.twitter_style_memo.domain.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun UserLocalDataSource.deleteUserBlock(
    scope: CoroutineScope,
    id: Long,
    callback: UserDataSource.DeleteUserCallback
) {
    // Files are deleted first, while the tweet, message and user rows that hold their paths can
    // still be read.
    try {
        val tweetList: List<Tweet> = mTweetDao.getTweetListByUserId(id)
        for (tweet: Tweet in tweetList) {
            // Tweets and messages without media are skipped, so deleteAllFile never receives an
            // empty list.
            if (!tweet.mediaList.isEmpty()) {
                mFileManager.deleteAllFile(
                    tweet.mediaList.map(Media::path)
                )
            }
        }
        val messageList: List<Message> = mMessageDao.getMessageListById(id)
        for (message: Message in messageList) {
            if (!message.mediaList.isEmpty()) {
                mFileManager.deleteAllFile(
                    message.mediaList.map(Media::path)
                )
            }
        }
        val user: User? = mUserDao.getUserById(id)
        // With no user row, file cleanup is skipped but deleteUser still runs and success is
        // reported.
        if (user != null) {
            mFileManager.deleteFile(user.banner)
            mFileManager.deleteFile(user.avatar)
        }
        mUserDao.deleteUser(id)
        scope.launch(Dispatchers.Main) {
            callback.onDeleteLoaded(id)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        var errorMessage = mContext.getString(R.string.error_fatal)
        if (e is TsmException) {
            errorMessage = e.message ?: errorMessage
        }
        scope.launch(Dispatchers.Main) {
            callback.onDataNotAvailable(errorMessage)
        }
    }
}
