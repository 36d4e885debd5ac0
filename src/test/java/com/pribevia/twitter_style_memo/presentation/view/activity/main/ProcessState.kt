package com.pribevia.twitter_style_memo.presentation.view.activity.main

import androidx.lifecycle.ViewModelProvider
import com.pribevia.twitter_style_memo.data.repository.BookmarkRepository
import com.pribevia.twitter_style_memo.data.repository.FollowingRepository
import com.pribevia.twitter_style_memo.data.repository.LikeRepository
import com.pribevia.twitter_style_memo.data.repository.MediaRepository
import com.pribevia.twitter_style_memo.data.repository.MessageRepository
import com.pribevia.twitter_style_memo.data.repository.MessageThreadRepository
import com.pribevia.twitter_style_memo.data.repository.RetweetRepository
import com.pribevia.twitter_style_memo.data.repository.TrendRepository
import com.pribevia.twitter_style_memo.data.repository.TweetsRepository
import com.pribevia.twitter_style_memo.data.repository.UserRepository

/**
 * A real process has one Application, but every Robolectric test gets its own (with its own files dir) while
 * static singletons live on: the repositories and the AndroidViewModelFactory that hands the application to the
 * view models would keep the first test's context, so images would be written to an earlier test's files dir.
 * Each test drops them first.
 */
internal fun forgetProcessSingletons() {
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    BookmarkRepository.INSTANCE = null
    FollowingRepository.INSTANCE = null
    LikeRepository.INSTANCE = null
    MediaRepository.INSTANCE = null
    MessageRepository.INSTANCE = null
    MessageThreadRepository.INSTANCE = null
    RetweetRepository.INSTANCE = null
    TrendRepository.INSTANCE = null
    TweetsRepository.INSTANCE = null
    UserRepository.INSTANCE = null
}
