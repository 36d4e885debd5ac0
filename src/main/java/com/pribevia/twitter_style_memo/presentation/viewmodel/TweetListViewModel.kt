/*
 * Holds the tweet list shown by the timeline, profile, search, bookmark, mention and detail
 * screens, and keeps it in step with the data layer. Each public method runs a use case through
 * the inherited useCaseHandler and changes the list only in the success callback. Load methods
 * either replace the list (both date cursors null) or append a page to it. Action methods find the
 * affected rows by id and swap in, or drop, the refreshed copies the use case returns, including
 * copies nested in reply threads. Failures post a toast and clear isLoading. getTweet chains into
 * getReplyList, and the navigator is told about new retweets, removed bookmarks and failed detail
 * loads.
 */
package com.pribevia.twitter_style_memo.presentation.viewmodel

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import androidx.lifecycle.MutableLiveData

import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.domain.model.Tweet
import com.pribevia.twitter_style_memo.domain.usecase.CancelRetweet
import com.pribevia.twitter_style_memo.domain.usecase.CreateBookmark
import com.pribevia.twitter_style_memo.domain.usecase.CreateLike
import com.pribevia.twitter_style_memo.domain.usecase.CreateRetweet
import com.pribevia.twitter_style_memo.domain.usecase.DeleteBookmark
import com.pribevia.twitter_style_memo.domain.usecase.DeleteLike
import com.pribevia.twitter_style_memo.domain.usecase.DeleteRetweet
import com.pribevia.twitter_style_memo.domain.usecase.DeleteTweet
import com.pribevia.twitter_style_memo.domain.usecase.GetBookmark
import com.pribevia.twitter_style_memo.domain.usecase.GetHomeTweetList
import com.pribevia.twitter_style_memo.domain.usecase.GetLikedTweetList
import com.pribevia.twitter_style_memo.domain.usecase.GetMediaTweetList
import com.pribevia.twitter_style_memo.domain.usecase.GetMentionTweetList
import com.pribevia.twitter_style_memo.domain.usecase.GetReplyList
import com.pribevia.twitter_style_memo.domain.usecase.GetTweet
import com.pribevia.twitter_style_memo.domain.usecase.GetTweetAndReplyList
import com.pribevia.twitter_style_memo.domain.usecase.GetTweetAndRetweet
import com.pribevia.twitter_style_memo.domain.usecase.GetUserTweetList
import com.pribevia.twitter_style_memo.domain.usecase.SearchTweetList
import com.pribevia.twitter_style_memo.domain.usecase.UseCase
import com.pribevia.twitter_style_memo.presentation.helper.TweetListNavigator
import com.pribevia.twitter_style_memo.util.Injection
import com.pribevia.twitter_style_memo.util.Util.isNull
import com.pribevia.twitter_style_memo.util.Util.tweetCount
import com.pribevia.twitter_style_memo.util.enum_.TweetType

import io.realm.Sort

import java.util.Date

class TweetListViewModel(
    application: Application,
    private val tweetListNavigator: TweetListNavigator
) : BaseViewModel(application) {
    /**
     * Null until the first successful load, and every action callback returns early while it is
     * null. Later updates edit the current list in place and post that same instance again, so
     * observers get one list object whose contents have changed.
     */
    val tweetList: MutableLiveData<MutableList<Tweet>> by lazy { MutableLiveData<MutableList<Tweet>>() }
    /**
     * Every error path here posts false, and so does every load's success path, but nothing in
     * this class posts true, so callers must set it before they start a request.
     */
    var isLoading: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Written only by getHomeTweetList, just before that call posts its list, so an observer that
     * reacts to the new list can read the caller's scroll choice.
     */
    var isScrollTop = false
    /**
     * Used only to resolve the toast strings in the success callbacks.
     */
    val mApplication: Application by lazy { application }
    /**
     * Read only in getTweet for "pref_reply_sort", with 0 as the default when the key is missing.
     */
    private val mSharedPreferences: SharedPreferences by lazy {
        application.getSharedPreferences(
            "pref_app",
            Context.MODE_PRIVATE
        )
    }
    /**
     * Each use case field is built on first use through Injection with the application, so a
     * screen that never calls a method never creates its use case.
     */
    private val mGetHomeTweetList: GetHomeTweetList by lazy {
        Injection.provideGetHomeTweetList(
            getApplication<Application>()
        )
    }
    private val mDeleteTweet: DeleteTweet by lazy {
        Injection.provideDeleteTweet(
            getApplication<Application>()
        )
    }
    private val mCreateBookmark: CreateBookmark by lazy {
        Injection.provideCreateBookmark(
            getApplication<Application>()
        )
    }
    private val mCreateLike: CreateLike by lazy {
        Injection.provideCreateLike(
            getApplication<Application>()
        )
    }
    private val mDeleteLike: DeleteLike by lazy {
        Injection.provideDeleteLike(
            getApplication<Application>()
        )
    }
    private val mCreateRetweet: CreateRetweet by lazy {
        Injection.provideCreateRetweet(
            getApplication<Application>()
        )
    }
    private val mDeleteRetweet: DeleteRetweet by lazy {
        Injection.provideDeleteRetweet(
            getApplication<Application>()
        )
    }
    private val mGetTweet: GetTweet by lazy {
        Injection.provideGetTweet(
            getApplication<Application>()
        )
    }
    private val mGetTweetAndRetweet: GetTweetAndRetweet by lazy {
        Injection.provideGetTweetAndRetweet(
            getApplication<Application>()
        )
    }
    private val mGetReplyList: GetReplyList by lazy {
        Injection.provideGetReplyList(
            getApplication<Application>()
        )
    }
    private val mGetUserTweetList: GetUserTweetList by lazy {
        Injection.provideGetUserTweetList(
            getApplication<Application>()
        )
    }
    private val mGetTweetAndReplyList: GetTweetAndReplyList by lazy {
        Injection.provideGetTweetAndReplyList(
            getApplication<Application>()
        )
    }
    private val mGetMediaTweetList: GetMediaTweetList by lazy {
        Injection.provideGetMediaTweetList(
            getApplication<Application>()
        )
    }
    private val mGetLikedTweetList: GetLikedTweetList by lazy {
        Injection.provideGetLikedTweetList(
            getApplication<Application>()
        )
    }
    private val mSearchTweetList: SearchTweetList by lazy {
        Injection.provideSearchTweet(getApplication<Application>())
    }
    private val mGetBookmark: GetBookmark by lazy {
        Injection.provideGetBookmark(getApplication<Application>())
    }
    private val mDeleteBookmark: DeleteBookmark by lazy {
        Injection.provideDeleteBookmark(
            getApplication<Application>()
        )
    }
    private val mGetMentionTweetList: GetMentionTweetList by lazy {
        Injection.provideGetMentionTweetList(
            getApplication<Application>()
        )
    }
    private val mCancelRetweet: CancelRetweet by lazy {
        Injection.provideCancelRetweet(
            getApplication<Application>()
        )
    }

    /**
     * When createdAt and updatedAt are both null the result is a first page and replaces the list.
     * When either is set it is a later page and is appended. If no list has been posted yet, an
     * appended page is dropped, but isLoading is still cleared.
     */
    fun getHomeTweetList(
        createdAt: Date?,
        updatedAt: Date?,
        count: Long,
        filter: Int,
        sortOrder: Sort,
        isScrollTop: Boolean
    ) {
        useCaseHandler.execute(
            mGetHomeTweetList,
            GetHomeTweetList.RequestValues(createdAt, updatedAt, count, filter, sortOrder),
            object :
                UseCase.UseCaseCallback<GetHomeTweetList.ResponseValue> {
                override fun onSuccess(response: GetHomeTweetList.ResponseValue) {
                    // This is assigned before the list is posted so the flag matches the list the
                    // observer is about to receive.
                    this@TweetListViewModel.isScrollTop = isScrollTop
                    // For example, a pull-to-refresh with (null, null) swaps in a new list, while
                    // a scroll load with createdAt set to the last row's date adds the next count
                    // tweets to the end.
                    if (isNull(createdAt) && isNull(updatedAt)) {
                        tweetList.postValue(response.tweetList.toMutableList())
                    } else {
                        // This local shadows the property. The existing list is grown in place and
                        // then reposted.
                        val tweetList: MutableList<Tweet>? = tweetList.value
                        if (tweetList != null) {
                            tweetList.addAll(response.tweetList)
                            tweetList.let { this@TweetListViewModel.tweetList.postValue(it) }
                        }
                    }
                    isLoading.postValue(false)
                }

                override fun onError(message: String) {
                    toastMessage.postValue(message)
                    isLoading.postValue(false)
                }
            })
    }

    /**
     * The loop keeps going after a match, so every top-level row whose id equals the returned
     * tweetId is removed, not only the first. If no list is loaded the method returns before the
     * toast, so a deletion can finish with no message.
     */
    fun deleteTweet(oldTweet: Tweet) {
        useCaseHandler.execute(
            mDeleteTweet,
            DeleteTweet.RequestValues(oldTweet),
            object : UseCase.UseCaseCallback<DeleteTweet.ResponseValue> {
                override fun onSuccess(response: DeleteTweet.ResponseValue) {
                    val tweetList: MutableList<Tweet> = tweetList.value ?: return
                    val iterator: MutableIterator<Tweet> = tweetList.iterator()

                    while (iterator.hasNext()) {
                        val tweet: Tweet = iterator.next()
                        // For a reply, each row's own thread is searched before that row's id is
                        // checked. This lets the reply vanish from any expanded thread in the list
                        // as well as from the top level.
                        if (oldTweet.replyFlag) deleteChildReply(
                            tweet.replyList, oldTweet
                        )
                        // The match uses the id returned by the use case, not oldTweet.id.
                        if (tweet.id == response.tweetId) {
                            iterator.remove()
                        }
                    }
                    tweetList.let { this@TweetListViewModel.tweetList.postValue(it) }
                    toastMessage.postValue(mApplication.getString(R.string.the_object_has_been_deleted, mApplication.getString(R.string.tweet)))
                }

                override fun onError(message: String) {
                    toastMessage.postValue(message)
                    isLoading.postValue(false)
                }
            })
    }

    /**
     * The list is left as it is, because a bookmark does not change how a row is shown here.
     * Success only posts a confirmation toast.
     */
    fun createBookmark(tweetId: Long) {
        useCaseHandler.execute(
            mCreateBookmark,
            CreateBookmark.RequestValues(tweetId),
            object : UseCase.UseCaseCallback<CreateBookmark.ResponseValue> {
                override fun onSuccess(response: CreateBookmark.ResponseValue) {
                    toastMessage.postValue(mApplication.getString(R.string.added_to_bookmarks))
                }

                override fun onError(message: String) {
                    toastMessage.postValue(message)
                    isLoading.postValue(false)
                }
            }
        )
    }

    /**
     * response.tweetList must be non-empty, and it must hold a retweet entry for each retweet row
     * that shares oldTweet.id; otherwise first throws. Every row with that id is replaced. For
     * example, rows [A(id 5), R(id 5, retweet id 9)] with response [A', R'(retweet id 9)] become
     * [A', R'].
     */
    fun createLike(oldTweet: Tweet) {
        useCaseHandler.execute(
            mCreateLike,
            CreateLike.RequestValues(oldTweet.id),
            object : UseCase.UseCaseCallback<CreateLike.ResponseValue> {
                override fun onSuccess(response: CreateLike.ResponseValue) {
                    val tweetList: MutableList<Tweet> = tweetList.value ?: return
                    val iterator: MutableListIterator<Tweet> = tweetList.listIterator()

                    while (iterator.hasNext()) {
                        val tweet: Tweet = iterator.next()
                        // For a reply, the refreshed first response entry is also written into
                        // nested threads, so the like count shown inside an expanded thread
                        // changes too.
                        if (oldTweet.replyFlag) changeChildReply(
                            tweet.replyList, response.tweetList.first()
                        )
                        if (tweet.id != oldTweet.id) continue
                        // A retweet row shares the tweet id, so it is told apart by its retweet
                        // id. This keeps each retweet row's own retweet data in place of the plain
                        // tweet copy.
                        if (tweet.retweetFlag) {
                            iterator.set(
                                response.tweetList.first {
                                    it.retweetFlag && it.retweet?.id == tweet.retweet?.id
                                }
                            )
                        } else {
                            iterator.set(response.tweetList.first())
                        }
                    }
                    tweetList.let { this@TweetListViewModel.tweetList.postValue(it) }
                }

                override fun onError(message: String) {
                    toastMessage.postValue(message)
                    isLoading.postValue(false)
                }
            })
    }

    /**
     * This mirrors createLike step for step with the like-removal use case, and it has the same
     * need for a non-empty response with a matching entry for every retweet row.
     */
    fun deleteLike(oldTweet: Tweet) {
        useCaseHandler.execute(
            mDeleteLike,
            DeleteLike.RequestValues(oldTweet.id),
            object : UseCase.UseCaseCallback<DeleteLike.ResponseValue> {
                override fun onSuccess(response: DeleteLike.ResponseValue) {
                    val tweetList: MutableList<Tweet> = tweetList.value ?: return
                    val iterator: MutableListIterator<Tweet> = tweetList.listIterator()

                    while (iterator.hasNext()) {
                        val tweet: Tweet = iterator.next()
                        if (oldTweet.replyFlag) changeChildReply(tweet.replyList, response.tweetList.first())
                        if (tweet.id != oldTweet.id) continue
                        if (tweet.retweetFlag) {
                            iterator.set(response.tweetList.first { it.retweetFlag && it.retweet?.id == tweet.retweet?.id })
                        } else {
                            iterator.set(response.tweetList.first())
                        }
                    }
                    tweetList.let { this@TweetListViewModel.tweetList.postValue(it) }
                }

                override fun onError(message: String) {
                    toastMessage.postValue(message)
                    isLoading.postValue(false)
                }
            })
    }

    /**
     * The list is not updated here. The new retweet goes to the navigator, which decides how the
     * screen shows it.
     */
    fun createRetweet(tweetId: Long) {
        useCaseHandler.execute(
            mCreateRetweet,
            CreateRetweet.RequestValues(tweetId),
            object : UseCase.UseCaseCallback<CreateRetweet.ResponseValue> {
                override fun onSuccess(response: CreateRetweet.ResponseValue) {
                    tweetListNavigator.retweetCreated(response.tweet)
                }

                override fun onError(message: String) {
                    toastMessage.postValue(message)
                    isLoading.postValue(false)
                }
            }
        )
    }

    /**
     * This handles only top-level rows with id tweetId; unlike cancelRetweet, it does not touch
     * reply threads. A retweet row the response no longer holds is removed, and a plain row gets
     * the first response entry.
     */
    fun deleteRetweet(retweetId: Long, tweetId: Long) {
        useCaseHandler.execute(
            mDeleteRetweet,
            DeleteRetweet.RequestValues(retweetId, tweetId),
            object : UseCase.UseCaseCallback<DeleteRetweet.ResponseValue> {
                override fun onSuccess(response: DeleteRetweet.ResponseValue) {
                    val tweetList: MutableList<Tweet> = tweetList.value ?: return
                    val iterator: MutableListIterator<Tweet> = tweetList.listIterator()

                    while (iterator.hasNext()) {
                        val tweet: Tweet = iterator.next()
                        if (tweet.id != tweetId) continue
                        if (tweet.retweetFlag) {
                            // find returns null when this retweet no longer exists, which sends
                            // control to remove. When it does find a match, let returns the
                            // non-null Unit from set, so the elvis branch does not also run.
                            response.tweetList.find {
                                it.retweetFlag && it.retweet?.id == tweet.retweet?.id
                            }?.let { iterator.set(it) } ?: iterator.remove()
                        } else {
                            iterator.set(response.tweetList.first())
                        }
                    }
                    tweetList.let { this@TweetListViewModel.tweetList.postValue(it) }
                    toastMessage.postValue(
                        mApplication.getString(
                            R.string.the_object_has_been_deleted,
                            mApplication.getString(R.string.retweet)
                        )
                    )
                }

                override fun onError(message: String) {
                    toastMessage.postValue(message)
                    isLoading.postValue(false)
                }
            }
        )
    }

    /**
     * The list is replaced with a new one-item list holding just this tweet. The reply load is
     * started only from this success callback, and its page is appended to the current list value.
     * On error, navigator.finish() closes the screen, since there is nothing to show.
     */
    fun getTweet(tweetId: Long) {
        useCaseHandler.execute(
            mGetTweet,
            GetTweet.RequestValues(tweetId),
            object : UseCase.UseCaseCallback<GetTweet.ResponseValue> {
                override fun onSuccess(response: GetTweet.ResponseValue) {
                    val tweetList: MutableList<Tweet> = ArrayList()
                    tweetList.add(response.tweet)
                    this@TweetListViewModel.tweetList.postValue(tweetList)

                    // Null cursors ask for the first page of replies, tweetCount sets the page
                    // size, and a stored sort of 0 maps to ASCENDING while any other value maps to
                    // DESCENDING.
                    getReplyList(
                        tweetId, null, null,
                        tweetCount,
                        if (mSharedPreferences.getInt(
                                "pref_reply_sort",
                                0
                            ) == 0
                        ) Sort.ASCENDING else Sort.DESCENDING
                    )
                }

                override fun onError(message: String) {
                    toastMessage.postValue(message)
                    tweetListNavigator.finish()
                    isLoading.postValue(false)
                }
            }
        )
    }

    /**
     * This refreshes one tweet already in the list. Unlike the like methods, it pushes the first
     * response entry into every row's reply thread without checking replyFlag. Retweet rows the
     * response no longer holds are removed.
     */
    fun getTweetAndRetweet(tweetId: Long) {
        useCaseHandler.execute(
            mGetTweetAndRetweet,
            GetTweetAndRetweet.RequestValues(tweetId),
            object : UseCase.UseCaseCallback<GetTweetAndRetweet.ResponseValue> {
                override fun onSuccess(response: GetTweetAndRetweet.ResponseValue) {
                    val tweetList: MutableList<Tweet> = tweetList.value ?: return
                    val iterator: MutableListIterator<Tweet> = tweetList.listIterator()

                    while (iterator.hasNext()) {
                        val tweet = iterator.next()
                        changeChildReply(tweet.replyList, response.tweetList.first())
                        if (tweet.id != tweetId) continue
                        if (tweet.retweetFlag) {
                            response.tweetList.find { it.retweetFlag && it.retweet?.id == tweet.retweet?.id }?.let {
                                iterator.set(it)
                            } ?: iterator.remove()
                        } else {
                            iterator.set(response.tweetList.first())
                        }
                    }
                    tweetList.let { this@TweetListViewModel.tweetList.postValue(it) }
                }

                override fun onError(message: String) {
                    toastMessage.postValue(message)
                    isLoading.postValue(false)
                }
            }
        )
    }

    /**
     * This always appends, even with null cursors, because the list is expected to start with the
     * parent tweet that getTweet posted. With no list yet, the replies are dropped and only
     * isLoading is cleared.
     */
    fun getReplyList(
        id: Long,
        createdAt: Date?,
        updatedAt: Date?,
        count: Long,
        sortOrder: Sort
    ) {
        useCaseHandler.execute(
            mGetReplyList,
            GetReplyList.RequestValues(id, createdAt, updatedAt, count, sortOrder),
            object : UseCase.UseCaseCallback<GetReplyList.ResponseValue> {
                override fun onSuccess(response: GetReplyList.ResponseValue) {
                    val tweetList: MutableList<Tweet>? = tweetList.value
                    if (tweetList != null) {
                        tweetList.addAll(response.tweetList)
                        tweetList.let { this@TweetListViewModel.tweetList.postValue(it) }
                    }
                    isLoading.postValue(false)
                }

                override fun onError(message: String) {
                    toastMessage.postValue(message)
                    isLoading.postValue(false)
                }
            }
        )
    }

    /**
     * This follows the same replace-or-append rule as getHomeTweetList, keyed on the two date
     * cursors. userId and userIdStr go to the use case as they are, and isScrollTop is left
     * unchanged.
     */
    fun getUserTweetList(
        userId: Long, userIdStr: String?, createdAt: Date?, updatedAt: Date?,
        count: Long, sortOrder: Sort
    ) {
        useCaseHandler.execute(
            mGetUserTweetList,
            GetUserTweetList.RequestValues(
                userId, userIdStr, createdAt, updatedAt, count, sortOrder
            ),
            object : UseCase.UseCaseCallback<GetUserTweetList.ResponseValue> {
                override fun onSuccess(response: GetUserTweetList.ResponseValue) {
                    if (isNull(createdAt) && isNull(updatedAt)) {
                        tweetList.postValue(response.tweetList.toMutableList())
                    } else {
                        val tweetList: MutableList<Tweet>? = tweetList.value
                        if (tweetList != null) {
                            tweetList.addAll(response.tweetList)
                            tweetList.let { this@TweetListViewModel.tweetList.postValue(it) }
                        }
                    }
                    isLoading.postValue(false)
                }

                override fun onError(message: String) {
                    toastMessage.postValue(message)
                    isLoading.postValue(false)
                }
            })
    }

    /**
     * This uses the same replace-or-append rule on both cursors. Only the use case and its result
     * set differ from getUserTweetList.
     */
    fun getTweetAndReplyList(
        userId: Long, userIdStr: String?, createdAt: Date?, updatedAt: Date?,
        count: Long, sortOrder: Sort
    ) {
        useCaseHandler.execute(
            mGetTweetAndReplyList,
            GetTweetAndReplyList.RequestValues(
                userId, userIdStr, createdAt, updatedAt, count, sortOrder
            ),
            object : UseCase.UseCaseCallback<GetTweetAndReplyList.ResponseValue> {
                override fun onSuccess(response: GetTweetAndReplyList.ResponseValue) {
                    if (isNull(createdAt) && isNull(updatedAt)) {
                        tweetList.postValue(response.tweetList.toMutableList())
                    } else {
                        val tweetList: MutableList<Tweet>? = tweetList.value
                        if (tweetList != null) {
                            tweetList.addAll(response.tweetList)
                            tweetList.let { this@TweetListViewModel.tweetList.postValue(it) }
                        }
                    }
                    isLoading.postValue(false)
                }

                override fun onError(message: String) {
                    toastMessage.postValue(message)
                    isLoading.postValue(false)
                }
            })
    }

    /**
     * This uses the same replace-or-append rule. The media filter is applied inside the use case,
     * not here.
     */
    fun getMediaTweetList(
        userId: Long, userIdStr: String?, createdAt: Date?, updatedAt: Date?,
        count: Long, sortOrder: Sort
    ) {
        useCaseHandler.execute(
            mGetMediaTweetList,
            GetMediaTweetList.RequestValues(
                userId, userIdStr, createdAt, updatedAt, count, sortOrder
            ),
            object : UseCase.UseCaseCallback<GetMediaTweetList.ResponseValue> {
                override fun onSuccess(response: GetMediaTweetList.ResponseValue) {
                    if (isNull(createdAt) && isNull(updatedAt)) {
                        tweetList.postValue(response.tweetList.toMutableList())
                    } else {
                        val tweetList: MutableList<Tweet>? = tweetList.value
                        if (tweetList != null) {
                            tweetList.addAll(response.tweetList)
                            tweetList.let { this@TweetListViewModel.tweetList.postValue(it) }
                        }
                    }
                    isLoading.postValue(false)
                }

                override fun onError(message: String) {
                    toastMessage.postValue(message)
                    isLoading.postValue(false)
                }
            })
    }

    /**
     * This uses the same replace-or-append rule on the liked-tweets result for the given user.
     */
    fun getLikedTweetList(
        userId: Long, userIdStr: String?, createdAt: Date?, updatedAt: Date?,
        count: Long, sortOrder: Sort
    ) {
        useCaseHandler.execute(
            mGetLikedTweetList,
            GetLikedTweetList.RequestValues(
                userId, userIdStr, createdAt, updatedAt, count, sortOrder
            ),
            object : UseCase.UseCaseCallback<GetLikedTweetList.ResponseValue> {
                override fun onSuccess(response: GetLikedTweetList.ResponseValue) {
                    if (isNull(createdAt) && isNull(updatedAt)) {
                        tweetList.postValue(response.tweetList.toMutableList())
                    } else {
                        val tweetList: MutableList<Tweet>? = tweetList.value
                        if (tweetList != null) {
                            tweetList.addAll(response.tweetList)
                            tweetList.let { this@TweetListViewModel.tweetList.postValue(it) }
                        }
                    }
                    isLoading.postValue(false)
                }

                override fun onError(message: String) {
                    toastMessage.postValue(message)
                    isLoading.postValue(false)
                }
            })
    }

    /**
     * id may be null and goes through as given, along with tweetType and keyword. The null-cursor
     * replace rule lets a new keyword discard the previous results.
     */
    fun searchTweetList(
        id: Long?, tweetType: TweetType, keyword: String, createdAt: Date?,
        updatedAt: Date?, count: Long, sortOrder: Sort
    ) {
        useCaseHandler.execute(
            mSearchTweetList,
            SearchTweetList.RequestValues(
                id, tweetType, keyword, createdAt, updatedAt, count, sortOrder
            ),
            object :
                UseCase.UseCaseCallback<SearchTweetList.ResponseValue> {
                override fun onSuccess(response: SearchTweetList.ResponseValue) {
                    if (isNull(createdAt) && isNull(updatedAt)) {
                        tweetList.postValue(response.tweetList.toMutableList())
                    } else {
                        val tweetList: MutableList<Tweet>? = tweetList.value
                        if (tweetList != null) {
                            tweetList.addAll(response.tweetList)
                            tweetList.let { this@TweetListViewModel.tweetList.postValue(it) }
                        }
                    }
                    isLoading.postValue(false)
                }

                override fun onError(message: String) {
                    toastMessage.postValue(message)
                    isLoading.postValue(false)
                }
            })
    }

    /**
     * This uses the same replace-or-append rule, with filter passed through as in
     * getHomeTweetList.
     */
    fun getBookmark(createdAt: Date?, updatedAt: Date?, count: Long, filter: Int, sortOrder: Sort) {
        useCaseHandler.execute(
            mGetBookmark,
            GetBookmark.RequestValues(createdAt, updatedAt, count, filter, sortOrder),
            object :
                UseCase.UseCaseCallback<GetBookmark.ResponseValue> {
                override fun onSuccess(response: GetBookmark.ResponseValue) {
                    if (isNull(createdAt) && isNull(updatedAt)) {
                        tweetList.postValue(response.tweetList.toMutableList())
                    } else {
                        val tweetList: MutableList<Tweet>? = tweetList.value
                        if (tweetList != null) {
                            tweetList.addAll(response.tweetList)
                            tweetList.let { this@TweetListViewModel.tweetList.postValue(it) }
                        }
                    }
                    isLoading.postValue(false)
                }

                override fun onError(message: String) {
                    toastMessage.postValue(message)
                    isLoading.postValue(false)
                }
            })
    }

    /**
     * The success path does not post isLoading. Only the error path clears it.
     */
    fun deleteBookmark(tweetId: Long) {
        useCaseHandler.execute(
            mDeleteBookmark,
            DeleteBookmark.RequestValues(tweetId),
            object : UseCase.UseCaseCallback<DeleteBookmark.ResponseValue> {
                override fun onSuccess(response: DeleteBookmark.ResponseValue) {
                    val tweetList: MutableList<Tweet>? = tweetList.value
                    if (tweetList != null) {
                        // The first row with this id, if still listed, is removed. The navigator
                        // is told the bookmark is gone even when no list is loaded.
                        val i: Int = tweetList.indexOfFirst { it.id == tweetId }
                        if (i != -1) tweetList.removeAt(i)
                        tweetList.let { this@TweetListViewModel.tweetList.postValue(it) }
                    }

                    // This runs whether or not a row was found and removed, so the navigator hears
                    // of every successful deletion.
                    tweetListNavigator.bookmarkDeleted()
                }

                override fun onError(message: String) {
                    toastMessage.postValue(message)
                    isLoading.postValue(false)
                }
            })
    }

    /**
     * This uses the same replace-or-append rule on both cursors, for mentions.
     */
    fun getMentionTweetList(createdAt: Date?, updatedAt: Date?, count: Long, sortOrder: Sort) {
        useCaseHandler.execute(
            mGetMentionTweetList,
            GetMentionTweetList.RequestValues(createdAt, updatedAt, count, sortOrder),
            object : UseCase.UseCaseCallback<GetMentionTweetList.ResponseValue> {
                override fun onSuccess(response: GetMentionTweetList.ResponseValue) {
                    if (isNull(createdAt) && isNull(updatedAt)) {
                        tweetList.postValue(response.tweetList.toMutableList())
                    } else {
                        val tweetList: MutableList<Tweet>? = tweetList.value
                        if (tweetList != null) {
                            tweetList.addAll(response.tweetList)
                            tweetList.let { this@TweetListViewModel.tweetList.postValue(it) }
                        }
                    }
                    isLoading.postValue(false)
                }

                override fun onError(message: String) {
                    toastMessage.postValue(message)
                    isLoading.postValue(false)
                }
            }
        )
    }

    /**
     * This works like deleteRetweet, but it is keyed on oldTweet.id and also refreshes nested
     * threads for a reply. Retweet rows missing from the response are removed. The toast reuses
     * the retweet-deleted string.
     */
    fun cancelRetweet(oldTweet: Tweet) {
        useCaseHandler.execute(
            mCancelRetweet,
            CancelRetweet.RequestValues(oldTweet.id),
            object : UseCase.UseCaseCallback<CancelRetweet.ResponseValue> {
                override fun onSuccess(response: CancelRetweet.ResponseValue) {
                    val tweetList: MutableList<Tweet> = tweetList.value ?: return
                    val iterator: MutableListIterator<Tweet> = tweetList.listIterator()

                    while (iterator.hasNext()) {
                        val tweet: Tweet = iterator.next()
                        // response.tweetList.first() is evaluated only for replies, so a plain
                        // tweet with an empty response still reaches the row loop.
                        if (oldTweet.replyFlag) changeChildReply(
                            tweet.replyList, response.tweetList.first()
                        )
                        if (tweet.id != oldTweet.id) continue
                        if (tweet.retweetFlag) {
                            response.tweetList.find {
                                it.retweetFlag && it.retweet?.id == tweet.retweet?.id
                            }?.let { iterator.set(it) } ?: iterator.remove()
                        } else {
                            iterator.set(response.tweetList.first())
                        }
                    }
                    tweetList.let { this@TweetListViewModel.tweetList.postValue(it) }
                    toastMessage.postValue(mApplication.getString(R.string.the_object_has_been_deleted, mApplication.getString(
                        R.string.retweet)))
                }

                override fun onError(message: String) {
                    toastMessage.postValue(message)
                    isLoading.postValue(false)
                }
            })
    }

    // Replaces the matching reply; if absent at this level, descends into the reply with the most replies
    private fun changeChildReply(replyList: MutableList<Tweet>, reply: Tweet) {
        // An empty level ends the recursion, so a reply that is found nowhere is simply ignored.
        if (replyList.isEmpty()) return
        val iterator: MutableListIterator<Tweet> = replyList.listIterator()
        while (iterator.hasNext()) {
            // The search returns at the first match, so only one entry per call is replaced.
            if (iterator.next().id == reply.id) {
                iterator.set(reply)
                return
            }
        }
        // The !! holds because the list was checked to be non-empty. maxByOrNull picks the first
        // of tied branches, and only that branch is searched. For example, with [B(2 replies), C(5
        // replies)], a reply under B is not reached.
        changeChildReply(
            replyList.maxByOrNull { it.replyList.size }!!.replyList, reply
        )
    }

    // Removes the matching reply; if absent at this level, descends into the reply with the most replies
    private fun deleteChildReply(replyList: MutableList<Tweet>, reply: Tweet) {
        // An empty level ends the recursion, the same way as in changeChildReply.
        if (replyList.isEmpty()) return
        val iterator: MutableIterator<Tweet> = replyList.iterator()
        while (iterator.hasNext()) {
            // Only the first entry with the reply's id is removed from a level, and the search
            // then stops.
            if (iterator.next().id == reply.id) {
                iterator.remove()
                return
            }
        }
        // Each level descends into one branch only, the one with the largest replyList, with ties
        // going to the earlier entry.
        deleteChildReply(
            replyList.maxByOrNull { it.replyList.size }!!.replyList, reply
        )
    }
}
