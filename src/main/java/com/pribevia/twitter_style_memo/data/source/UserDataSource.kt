/*
 * Declares the user operations: fetching the active user, fetching one user by Long id or by
 * String userId, several user lists, searching, switching the active user, and creating, updating
 * and deleting users. Each call answers through its own callback, with a success method or
 * onDataNotAvailable carrying a message string. List calls take nullable createdAt and updatedAt
 * bounds, a count and a Realm Sort order. Banner and avatar images travel as Android Bitmaps.
 * Writes report back either nothing or a Long id.
 */
package com.pribevia.twitter_style_memo.data.source

import android.graphics.Bitmap

import com.pribevia.twitter_style_memo.domain.model.User

import io.realm.Sort

import java.util.Date

interface UserDataSource {

    /*
    GET ユーザー情報取得：ログイン済みのユーザーインスタンスを取得する。
     */
    fun getActiveUser(callback: GetActiveUserCallback)

    /*
    GET ユーザー詳細取得：単数。
     */
    fun getUser(id: Long, callback: GetUserCallback)

    /*
    GET ユーザー詳細取得：userIdより単数。
     */
    fun getUserByUserId(userId: String, callbackUser: GetUserByUserIdCallback)

    /*
    GET ユーザー一覧取得
     */
    fun getUserList(createdAt: Date?, updatedAt:Date?, count: Long, sortOrder: Sort, callback: GetUserListCallback)

    /*
    GET 指定したidのユーザー一覧を取得する。
     */
    fun getUserListById(userIdList: LongArray, createdAt: Date?, updatedAt:Date?, count: Long, sortOrder: Sort, callback: GetUserListByIdCallback)


    /*
    GET 指定したユーザーがフォローしているユーザー一覧を返す。
     */
    fun getFollowUserList(id: Long, createdAt: Date?, updatedAt:Date?, count: Long, sortOrder: Sort, callback: GetFollowUserListCallback)

    /*
    GET 指定したユーザーをフォローしているユーザー一覧を返す。
     */
    fun getFollowerList(id: Long, createdAt: Date?, updatedAt:Date?, count: Long, sortOrder: Sort, callback: GetFollowerListCallback)

    /*
    GET ユーザー検索：キーワードでユーザーを検索する。
     */
    fun searchUser(id: Long?, keyword: String, createdAt: Date?, updatedAt: Date?, count: Long, sortOrder: Sort,  callback: SearchUserCallback)

    /*
    POST ユーザー切替：指定したユーザーをアクティブ（activeFlag)に切り替える。
     */
    fun switchUser(id: Long, callback: SwitchUserCallback)


    /*
    POST ユーザー作成：指定した項目で新しくユーザーを作成する。
     */
    fun createUser(name: String, userId: String, bannerBitmap: Bitmap?, avatarBitmap: Bitmap?,
                   description:String, location:String, webSite:String, birthday:String,
                   followCount: Long, followersCount: Long, officialFlag: Boolean,
                   activeFlag: Boolean, lockFlag: Boolean, callback: CreateUserCallback)

    /*
    デフォルトユーザーを作成する
     */
    fun createDefaultUser(name: String, userId: String, bannerBitmap: Bitmap?, avatarBitmap: Bitmap?,
                   description:String, location:String, webSite:String, birthday:String,
                   followCount: Long, followersCount: Long, officialFlag: Boolean,
                   activeFlag: Boolean, callback: CreateDefaultUserCallback)


    /*
    POST ユーザー更新：指定したユーザーを更新する。
     */
    fun updateUser(id: Long, name:String, userId:String, bannerBitmap: Bitmap?, avatarBitmap:Bitmap?, description:String, location:String, webSite:String, birthday:String, followCount:Long, followersCount:Long, officialFlag: Boolean, activeFlag: Boolean, lockFlag: Boolean, callback: UpdateUserCallback)


    /*
    POST ユーザー削除：指定したユーザーを削除する。
     */
    fun deleteUser(id: Long, callback: DeleteUserCallback)


    //デフォルトユーザー作成のコールバック
    interface CreateDefaultUserCallback {
        // createDefaultUser takes the same fields as createUser except lockFlag. In both, the
        // bitmaps may be null.
        fun onCreateLoaded()
        // createDefaultUser answers through a callback of the same shape as CreateUserCallback,
        // yet of a separate type.
        fun onDataNotAvailable(message: String)
    }

    //ユーザー作成のコールバック
    interface CreateUserCallback {
        /**
         * User creation reports success with no User and no id.
         */
        fun onCreateLoaded()
        fun onDataNotAvailable(message: String)
    }

    //ユーザーインスタンス取得のコールバック
    interface GetUserCallback {
        fun onUserLoaded(user: User)
        /**
         * The User delivered here is non-null, so a missing user can only surface through
         * onDataNotAvailable.
         */
        fun onDataNotAvailable(message: String)
    }

    //ログインユーザー取得のコールバック
    interface GetActiveUserCallback {
        /**
         * The active user is fetched with no argument and arrives as a single User.
         */
        fun onActiveUserLoaded(user: User)
        fun onDataNotAvailable(message: String)
    }

    //ユーザー更新のコールバック
    interface UpdateUserCallback {
        /**
         * updateUser takes every field but the bitmaps as non-null, and the Long id of the user
         * to update, like deleteUser and switchUser. Its success carries nothing.
         */
        fun onUpdateLoaded()
        fun onDataNotAvailable(message: String)
    }

    //ユーザー検索のコールバック
    interface SearchUserCallback {
        /**
         * searchUser takes a nullable Long id but a non-null keyword, unlike searchTweetList,
         * where both are nullable.
         */
        fun onSearchLoaded(userList: List<User>)
        fun onDataNotAvailable(message: String)
    }

    //ユーザー一覧取得のコールバック
    interface GetUserListCallback {
        /**
         * getUserList takes no id, only the shared date, count and sort bounds.
         */
        fun onUserListLoaded(userList: List<User>)
        fun onDataNotAvailable(message: String)
    }

    //ログインユーザー切り替えのコールバック
    interface SwitchUserCallback {
        /**
         * Switching reports back a Long id, as deletion does.
         */
        fun onSwitchUserLoaded(id: Long)
        fun onDataNotAvailable(message: String)
    }

    //ユーザー削除のコールバック
    interface DeleteUserCallback {
        /**
         * Deletion gives back a Long id rather than the removed User.
         */
        fun onDeleteLoaded(id: Long)
        fun onDataNotAvailable(message: String)
    }

    //ユーザー指定するユーザー一覧取得のコールバック
    interface GetUserListByIdCallback {
        /**
         * The by-id list arrives as a read-only List, as do the other user list callbacks.
         */
        fun onUserListLoaded(userList: List<User>)
        /**
         * getUserListById takes its ids as a primitive LongArray, not as the List of Long used by
         * the thread calls.
         */
        fun onDataNotAvailable(message: String)
    }

    //フォロー一覧取得のコールバック
    interface GetFollowUserListCallback {
        /**
         * getFollowUserList and getFollowerList share one parameter shape and one result type,
         * differing only in callback type.
         */
        fun onUserListLoaded(userList: List<User>)
        fun onDataNotAvailable(message: String)
    }

    //フォロワー一覧取得のコールバック
    interface GetFollowerListCallback {
        fun onUserListLoaded(userList: List<User>)
        fun onDataNotAvailable(message: String)
    }

    //ユーザーIDからユーザー取得のコールバック
    interface GetUserByUserIdCallback {
        /**
         * getUser is keyed by the Long id, while getUserByUserId takes the String userId; both end
         * in a User.
         */
        fun onUserLoaded(user: User)
        fun onDataNotAvailable(message: String)
    }
}
