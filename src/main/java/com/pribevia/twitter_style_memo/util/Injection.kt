/*
 * Wires the app's use cases to their data layer by hand: each public provide method takes a
 * Context, builds a repository through one of the private helpers, and passes that repository into
 * a new use case object. Each helper creates a fresh DAO, or several DAOs, and a local data source
 * from that Context. It then hands the data source to the repository's getInstance, so whether
 * later calls share a repository is decided there, not here. The object keeps no fields, so
 * providers can be called in any order and any number of times. Only the use case handler is
 * obtained without a Context.
 */
package com.pribevia.twitter_style_memo.util

import android.content.Context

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
import com.pribevia.twitter_style_memo.data.source.local.BookmarkLocalDataSource
import com.pribevia.twitter_style_memo.data.source.local.FollowingLocalDataSource
import com.pribevia.twitter_style_memo.data.source.local.LikeLocalDataSource
import com.pribevia.twitter_style_memo.data.source.local.MediaLocalDataSource
import com.pribevia.twitter_style_memo.data.source.local.MessageLocalDataSource
import com.pribevia.twitter_style_memo.data.source.local.MessageThreadLocalDataSource
import com.pribevia.twitter_style_memo.data.source.local.RetweetLocalDataSource
import com.pribevia.twitter_style_memo.data.source.local.TrendLocalDataSource
import com.pribevia.twitter_style_memo.data.source.local.TweetsLocalDataSource
import com.pribevia.twitter_style_memo.data.source.local.UserLocalDataSource
import com.pribevia.twitter_style_memo.data.source.local.dao.BookmarkDao
import com.pribevia.twitter_style_memo.data.source.local.dao.FollowingDao
import com.pribevia.twitter_style_memo.data.source.local.dao.LikeDao
import com.pribevia.twitter_style_memo.data.source.local.dao.MediaDao
import com.pribevia.twitter_style_memo.data.source.local.dao.MessageDao
import com.pribevia.twitter_style_memo.data.source.local.dao.MessageThreadDao
import com.pribevia.twitter_style_memo.data.source.local.dao.RetweetDao
import com.pribevia.twitter_style_memo.data.source.local.dao.TrendDao
import com.pribevia.twitter_style_memo.data.source.local.dao.TweetDao
import com.pribevia.twitter_style_memo.data.source.local.dao.UserDao
import com.pribevia.twitter_style_memo.domain.usecase.AddMessageMember
import com.pribevia.twitter_style_memo.domain.usecase.CancelRetweet
import com.pribevia.twitter_style_memo.domain.usecase.CreateBookmark
import com.pribevia.twitter_style_memo.domain.usecase.CreateDefaultUser
import com.pribevia.twitter_style_memo.domain.usecase.CreateFollowing
import com.pribevia.twitter_style_memo.domain.usecase.CreateHeader
import com.pribevia.twitter_style_memo.domain.usecase.CreateLike
import com.pribevia.twitter_style_memo.domain.usecase.CreateMessage
import com.pribevia.twitter_style_memo.domain.usecase.CreateMessageMediaList
import com.pribevia.twitter_style_memo.domain.usecase.CreateMessageThread
import com.pribevia.twitter_style_memo.domain.usecase.CreateRetweet
import com.pribevia.twitter_style_memo.domain.usecase.CreateTrend
import com.pribevia.twitter_style_memo.domain.usecase.CreateTweet
import com.pribevia.twitter_style_memo.domain.usecase.CreateTweetMediaList
import com.pribevia.twitter_style_memo.domain.usecase.CreateUser
import com.pribevia.twitter_style_memo.domain.usecase.DeleteBookmark
import com.pribevia.twitter_style_memo.domain.usecase.DeleteFollowing
import com.pribevia.twitter_style_memo.domain.usecase.DeleteLike
import com.pribevia.twitter_style_memo.domain.usecase.DeleteMediaList
import com.pribevia.twitter_style_memo.domain.usecase.DeleteMessage
import com.pribevia.twitter_style_memo.domain.usecase.DeleteMessageThread
import com.pribevia.twitter_style_memo.domain.usecase.DeleteRetweet
import com.pribevia.twitter_style_memo.domain.usecase.DeleteTrend
import com.pribevia.twitter_style_memo.domain.usecase.DeleteTweet
import com.pribevia.twitter_style_memo.domain.usecase.DeleteUser
import com.pribevia.twitter_style_memo.domain.usecase.GetActiveUser
import com.pribevia.twitter_style_memo.domain.usecase.GetBookmark
import com.pribevia.twitter_style_memo.domain.usecase.GetFollowUserList
import com.pribevia.twitter_style_memo.domain.usecase.GetFollowerList
import com.pribevia.twitter_style_memo.domain.usecase.GetHomeTweetList
import com.pribevia.twitter_style_memo.domain.usecase.GetLikedTweetList
import com.pribevia.twitter_style_memo.domain.usecase.GetMediaTweetList
import com.pribevia.twitter_style_memo.domain.usecase.GetMentionTweetList
import com.pribevia.twitter_style_memo.domain.usecase.GetMessage
import com.pribevia.twitter_style_memo.domain.usecase.GetMessageList
import com.pribevia.twitter_style_memo.domain.usecase.GetMessageThread
import com.pribevia.twitter_style_memo.domain.usecase.GetMessageThreadList
import com.pribevia.twitter_style_memo.domain.usecase.GetReplyList
import com.pribevia.twitter_style_memo.domain.usecase.GetTrendList
import com.pribevia.twitter_style_memo.domain.usecase.GetTweet
import com.pribevia.twitter_style_memo.domain.usecase.GetTweetAndReplyList
import com.pribevia.twitter_style_memo.domain.usecase.GetTweetAndRetweet
import com.pribevia.twitter_style_memo.domain.usecase.GetUser
import com.pribevia.twitter_style_memo.domain.usecase.GetUserByUserId
import com.pribevia.twitter_style_memo.domain.usecase.GetUserList
import com.pribevia.twitter_style_memo.domain.usecase.GetUserListById
import com.pribevia.twitter_style_memo.domain.usecase.GetUserTweetList
import com.pribevia.twitter_style_memo.domain.usecase.SearchTweetList
import com.pribevia.twitter_style_memo.domain.usecase.SearchUserList
import com.pribevia.twitter_style_memo.domain.usecase.SwitchUser
import com.pribevia.twitter_style_memo.domain.usecase.UpdateMessage
import com.pribevia.twitter_style_memo.domain.usecase.UpdateTrend
import com.pribevia.twitter_style_memo.domain.usecase.UpdateTweet
import com.pribevia.twitter_style_memo.domain.usecase.UpdateUser
import com.pribevia.twitter_style_memo.domain.usecase.UseCaseHandler

object Injection {
    /**
     * Builds a TweetDao and a TweetsLocalDataSource around the same Context on every call. All the
     * tweet use cases below draw their repository from here, including the liked, media and
     * mention lists.
     */
    private  fun provideTweetsRepository(context: Context) : TweetsRepository{
        return TweetsRepository.getInstance(TweetsLocalDataSource(context, TweetDao(context)))
    }

    /**
     * Trend data goes through a single TrendDao. The trend use cases and CreateHeader all take
     * their repository from this helper.
     */
    private fun provideTrendRepository(context: Context): TrendRepository {
        return TrendRepository.getInstance(TrendLocalDataSource(context, TrendDao(context)))
    }

    /**
     * Message threads and their membership share this chain, which is why AddMessageMember is
     * wired to the thread repository rather than the message one.
     */
    private fun provideMessageThreadRepository(context: Context): MessageThreadRepository {
        return MessageThreadRepository.getInstance(MessageThreadLocalDataSource(context, MessageThreadDao(context)))
    }

    /**
     * Individual messages, as distinct from threads, reach storage through MessageDao here. The
     * get, list, create, update and delete message providers all use it.
     */
    private fun provideMessageRepository(context: Context): MessageRepository {
        return MessageRepository.getInstance(MessageLocalDataSource(context, MessageDao(context)))
    }

    /**
     * One media chain serves tweet media, message media and DeleteMediaList alike.
     */
    private fun provideMediaRepository(context: Context): MediaRepository {
        return MediaRepository.getInstance(MediaLocalDataSource(context, MediaDao(context)))
    }

    /**
     * Unlike most helpers, the user data source gets three DAOs (user, tweet and message), each
     * newly created from the same Context. Followed-user and follower lists, user switching and
     * the active-user query are all served from this repository, not from the following one.
     */
    private fun provideUserRepository(context: Context): UserRepository {
        return UserRepository.getInstance(UserLocalDataSource(context, UserDao(context), TweetDao(context), MessageDao(context)))
    }

    /**
     * Creates a BookmarkDao and its local data source on each call. Only the bookmark create, get
     * and delete providers depend on it.
     */
    private fun provideBookmarkRepository(context: Context): BookmarkRepository {
        return BookmarkRepository.getInstance(BookmarkLocalDataSource(context, BookmarkDao(context)))
    }

    /**
     * Likes are created and deleted through this chain, while the list of liked tweets is read
     * through the tweets repository instead.
     */
    private fun provideLikeRepository(context: Context): LikeRepository {
        return LikeRepository.getInstance(LikeLocalDataSource(context, LikeDao(context)))
    }

    /**
     * The retweet data source receives a UserDao alongside its RetweetDao. That makes it, besides
     * the user helper, the only one that passes more than one DAO. Create, delete and cancel
     * retweet all go through it.
     */
    private fun provideRetweetRepository(context: Context): RetweetRepository {
        return RetweetRepository.getInstance(RetweetLocalDataSource(context, UserDao(context), RetweetDao(context)))
    }

    /**
     * Following records are only created and deleted through this chain. Reading followed users
     * and followers goes through the user repository.
     */
    private fun provideFollowingRepository(context: Context): FollowingRepository {
        return FollowingRepository.getInstance(FollowingLocalDataSource(context, FollowingDao(context)))
    }

    /**
     * Takes no Context and builds nothing; it returns whatever UseCaseHandler.getInstance
     * supplies.
     */
    fun provideUseCaseHandler(): UseCaseHandler {
        return UseCaseHandler.getInstance()
    }

    /**
     * Each public provider returns a new use case object on every call, while the repository
     * inside it comes from getInstance. For example, calling provideGetHomeTweetList twice yields
     * two GetHomeTweetList objects. Before each one is built, a fresh TweetDao and
     * TweetsLocalDataSource are created.
     */
    fun provideGetHomeTweetList(context: Context): GetHomeTweetList {
        return GetHomeTweetList(provideTweetsRepository(context))
    }

    fun provideGetTrendList(context: Context): GetTrendList {
        return GetTrendList(provideTrendRepository(context))
    }

    fun provideCreateTweet(context: Context): CreateTweet {
        return CreateTweet(provideTweetsRepository(context))
    }

    /**
     * The provider name drops the List suffix of the SearchTweetList use case it returns.
     */
    fun provideSearchTweet(context: Context): SearchTweetList {
        return SearchTweetList(provideTweetsRepository(context))
    }

    fun provideDeleteTweet(context: Context): DeleteTweet {
        return DeleteTweet(provideTweetsRepository(context))
    }

    fun provideGetTweet(context: Context): GetTweet {
        return GetTweet(provideTweetsRepository(context))
    }

    /**
     * Wired to the tweets repository only, even though retweets have their own repository chain.
     */
    fun provideGetTweetAndRetweet(context: Context): GetTweetAndRetweet {
        return GetTweetAndRetweet(provideTweetsRepository(context))
    }

    fun provideUpdateTweet(context: Context): UpdateTweet {
        return UpdateTweet(provideTweetsRepository(context))
    }

    fun provideGetReplyList(context: Context): GetReplyList {
        return GetReplyList(provideTweetsRepository(context))
    }

    fun provideGetUserTweetList(context: Context): GetUserTweetList {
        return GetUserTweetList(provideTweetsRepository(context))
    }

    fun provideGetTweetAndReplyList(context: Context): GetTweetAndReplyList {
        return GetTweetAndReplyList(provideTweetsRepository(context))
    }

    fun provideGetMediaTweetList(context: Context): GetMediaTweetList {
        return GetMediaTweetList(provideTweetsRepository(context))
    }

    /**
     * Although likes have their own repository, this liked-tweet list is built over the tweets
     * repository.
     */
    fun provideGetLikedTweetList(context: Context): GetLikedTweetList {
        return GetLikedTweetList(provideTweetsRepository(context))
    }

    fun provideGetMentionTweetList(context: Context): GetMentionTweetList {
        return GetMentionTweetList(provideTweetsRepository(context))
    }

    /**
     * Tweet media is created through the media repository, which is separate from the tweets
     * repository that CreateTweet uses.
     */
    fun provideCreateTweetMediaList(context: Context): CreateTweetMediaList {
        return CreateTweetMediaList(provideMediaRepository(context))
    }

    /**
     * CreateDefaultUser and CreateUser are wired the same way, each to its own freshly built user
     * chain. Any difference between them lies in the use case classes.
     */
    fun provideCreateDefaultUser(context: Context): CreateDefaultUser {
        return CreateDefaultUser(provideUserRepository(context))
    }

    fun provideCreateUser(context: Context): CreateUser {
        return CreateUser(provideUserRepository(context))
    }

    fun provideGetUser(context: Context): GetUser {
        return GetUser(provideUserRepository(context))
    }

    fun provideSearchUserList(context: Context): SearchUserList {
        return SearchUserList(provideUserRepository(context))
    }

    fun provideGetActiveUser(context: Context): GetActiveUser {
        return GetActiveUser(provideUserRepository(context))
    }

    fun provideUpdateUser(context: Context): UpdateUser {
        return UpdateUser(provideUserRepository(context))
    }

    fun provideGetUserList(context: Context): GetUserList {
        return GetUserList(provideUserRepository(context))
    }

    /**
     * SwitchUser and GetActiveUser take the same kind of user repository, so the active user is
     * changed and read through one storage chain.
     */
    fun provideSwitchUser(context: Context): SwitchUser {
        return SwitchUser(provideUserRepository(context))
    }

    fun provideDeleteUser(context: Context): DeleteUser {
        return DeleteUser(provideUserRepository(context))
    }

    fun provideCreateTrend(context: Context): CreateTrend {
        return CreateTrend(provideTrendRepository(context))
    }

    /**
     * CreateHeader is served by the trend repository, not by a repository of its own.
     */
    fun provideCreateHeader(context: Context): CreateHeader {
        return CreateHeader(provideTrendRepository(context))
    }

    fun provideUpdateTrend(context: Context): UpdateTrend {
        return UpdateTrend(provideTrendRepository(context))
    }

    fun provideDeleteTrend(context: Context): DeleteTrend {
        return DeleteTrend(provideTrendRepository(context))
    }

    fun provideCreateBookmark(context: Context): CreateBookmark {
        return CreateBookmark(provideBookmarkRepository(context))
    }

    fun provideGetBookmark(context: Context): GetBookmark {
        return GetBookmark(provideBookmarkRepository(context))
    }

    fun provideDeleteBookmark(context: Context): DeleteBookmark {
        return DeleteBookmark(provideBookmarkRepository(context))
    }

    fun provideCreateLike(context: Context): CreateLike {
        return CreateLike(provideLikeRepository(context))
    }

    fun provideDeleteLike(context: Context): DeleteLike {
        return DeleteLike(provideLikeRepository(context))
    }

    fun provideCreateRetweet(context: Context): CreateRetweet {
        return CreateRetweet(provideRetweetRepository(context))
    }

    fun provideDeleteRetweet(context: Context): DeleteRetweet {
        return DeleteRetweet(provideRetweetRepository(context))
    }

    /**
     * Cancel and delete retweet both receive the retweet repository. Their difference lies in the
     * use case classes.
     */
    fun provideCancelRetweet(context: Context): CancelRetweet {
        return CancelRetweet(provideRetweetRepository(context))
    }

    /**
     * Thread listing, creation, lookup, member addition and deletion all go through the message
     * thread helper.
     */
    fun provideGetMessageThreadList(context: Context): GetMessageThreadList {
        return GetMessageThreadList(provideMessageThreadRepository(context))
    }

    fun provideCreateMessageThread(context: Context): CreateMessageThread {
        return CreateMessageThread(provideMessageThreadRepository(context))
    }

    fun provideGetMessageList(context: Context): GetMessageList {
        return GetMessageList(provideMessageRepository(context))
    }

    fun provideCreateMessage(context: Context): CreateMessage {
        return CreateMessage(provideMessageRepository(context))
    }

    /**
     * GetUserListById is listed among the message providers but draws on the user repository, like
     * the other user queries.
     */
    fun provideGetUserListById(context: Context): GetUserListById {
        return GetUserListById(provideUserRepository(context))
    }

    /**
     * Message media shares the media repository with tweet media rather than using the message
     * repository.
     */
    fun provideCreateMessageMediaList(context: Context): CreateMessageMediaList {
        return CreateMessageMediaList(provideMediaRepository(context))
    }

    /**
     * Adding a member changes a thread, so this use case gets the thread repository instead of the
     * message repository.
     */
    fun provideAddMessageMember(context: Context): AddMessageMember {
        return AddMessageMember(provideMessageThreadRepository(context))
    }

    fun provideGetMessageThread(context: Context): GetMessageThread {
        return GetMessageThread(provideMessageThreadRepository(context))
    }

    fun provideGetMessage(context: Context): GetMessage {
        return GetMessage(provideMessageRepository(context))
    }

    fun provideUpdateMessage(context: Context): UpdateMessage {
        return UpdateMessage(provideMessageRepository(context))
    }

    /**
     * DeleteMediaList shares the media repository with both media creation providers.
     */
    fun provideDeleteMediaList(context: Context): DeleteMediaList {
        return DeleteMediaList(provideMediaRepository(context))
    }

    fun provideDeleteMessage(context: Context): DeleteMessage {
        return DeleteMessage(provideMessageRepository(context))
    }

    fun provideDeleteMessageThread(context: Context): DeleteMessageThread {
        return DeleteMessageThread(provideMessageThreadRepository(context))
    }

    fun provideCreateFollowing(context: Context): CreateFollowing {
        return CreateFollowing(provideFollowingRepository(context))
    }

    fun provideDeleteFollowing(context: Context): DeleteFollowing {
        return DeleteFollowing(provideFollowingRepository(context))
    }

    /**
     * Followed-user and follower lists read through the user repository, whose data source holds
     * the user, tweet and message DAOs.
     */
    fun provideGetFollowUserList(context: Context): GetFollowUserList {
        return GetFollowUserList(provideUserRepository(context))
    }

    fun provideGetFollowerList(context: Context): GetFollowerList {
        return GetFollowerList(provideUserRepository(context))
    }

    /**
     * GetUserByUserId reads through the user repository, like GetUser. Each call builds its own
     * UserDao, TweetDao and MessageDao via the helper.
     */
    fun provideGetUserByUserId(context: Context): GetUserByUserId {
        return GetUserByUserId(provideUserRepository(context))
    }
}
