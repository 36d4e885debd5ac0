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
    // The tweet, message and user rows that hold the file paths are read first. The files are
    // deleted only after deleteUser succeeded, so a refused delete (active or last user) keeps them.
    try {
        val tweetList: List<Tweet> = mTweetDao.getTweetListByUserId(id)
        val messageList: List<Message> = mMessageDao.getMessageListById(id)
        val user: User? = mUserDao.getUserById(id)
        mUserDao.deleteUser(id)
        for (tweet: Tweet in tweetList) {
            // Tweets and messages without media are skipped, so deleteAllFile never receives an
            // empty list.
            if (!tweet.mediaList.isEmpty()) {
                mFileManager.deleteAllFile(
                    tweet.mediaList.map(Media::path)
                )
            }
        }
        for (message: Message in messageList) {
            if (!message.mediaList.isEmpty()) {
                mFileManager.deleteAllFile(
                    message.mediaList.map(Media::path)
                )
            }
        }
        // With no user row, file cleanup is skipped and success is reported.
        if (user != null) {
            mFileManager.deleteFile(user.banner)
            mFileManager.deleteFile(user.avatar)
        }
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
