/*
 * Gives callers one shared entry point for user records and hands every request straight to a
 * UserDataSource. Each public method wraps the caller's callback in an anonymous callback of the
 * matching UserDataSource type and passes its arguments on unchanged. Results and failure messages
 * therefore reach the caller exactly as the source reports them. Nothing is cached or filtered
 * here, and the only state is the source given at construction. The companion object holds one
 * shared instance, built on the first getInstance call and reused afterwards.
 */
package com.pribevia.twitter_style_memo.data.repository

import android.graphics.Bitmap
import com.pribevia.twitter_style_memo.data.source.UserDataSource
import com.pribevia.twitter_style_memo.domain.model.User
import io.realm.Sort
import java.util.Date

/**
 * Every method below reads mUserDataSource and none of them replaces it, so a repository stays
 * bound to one source for its whole life.
 */
class UserRepository(private val mUserDataSource: UserDataSource) {

    companion object {
        @JvmStatic
        var INSTANCE : UserRepository? = null

        /**
         * The argument is used only when no instance exists yet. Once one is stored, later calls
         * return it and ignore the data source they pass, so a different source takes effect only
         * after INSTANCE is cleared or replaced.
         */
        fun getInstance(userDataSource: UserDataSource) : UserRepository {
            // INSTANCE can hold only a UserRepository or null, so this `!is` check is true exactly
            // when it is null.
            if(INSTANCE !is UserRepository) {
                INSTANCE = UserRepository(userDataSource)
            }
            // The cast cannot fail here, because INSTANCE was either already set or assigned just
            // above.
            return INSTANCE as UserRepository
        }
    }

    /**
     * Differs from createUser in taking no lockFlag and in calling the source's default-user
     * creation. It still reports through CreateUserCallback, so callers can handle both kinds of
     * creation with one callback type.
     */
    fun createDefaultUser(name: String,
                          userId: String,
                          bannerBitmap: Bitmap?,
                          avatarBitmap: Bitmap?,
                          description: String,
                          location: String,
                          webSite: String,
                          birthday: String,
                          followCount: Long,
                          followersCount: Long,
                          officialFlag: Boolean,
                          activeFlag: Boolean,
                          callback : UserDataSource.CreateUserCallback) {
        // The source expects a CreateDefaultUserCallback, so the caller's CreateUserCallback
        // cannot be passed in directly. The anonymous object below adapts one to the other by
        // forwarding both outcomes.
        mUserDataSource.createDefaultUser(name,
                userId,
                bannerBitmap,
                avatarBitmap,
                description,
                location,
                webSite,
                birthday,
                followCount,
                followersCount,
                officialFlag,
                activeFlag,
                object : UserDataSource.CreateDefaultUserCallback {

                    // Success carries no data, so a caller that needs the stored record must fetch
                    // it with one of the read methods below.
                    override fun onCreateLoaded() {
                        callback.onCreateLoaded()
                    }

                    // The message text comes from the data source untouched; this class adds no
                    // wording or error code of its own.
                    override fun onDataNotAvailable(message: String) {
                        callback.onDataNotAvailable(message)
                    }

                })
    }

    /**
     * Every field of the record is supplied by the caller, including both counts and all three
     * flags. The repository applies no defaults or checks, so blank strings or negative counts
     * reach the source as given.
     */
    fun createUser(name: String,
                   userId: String,
                   bannerBitmap: Bitmap?,
                   avatarBitmap: Bitmap?,
                   description: String,
                   location: String,
                   webSite: String,
                   birthday: String,
                   followCount: Long,
                   followersCount: Long,
                   officialFlag: Boolean,
                   activeFlag: Boolean,
                   lockFlag: Boolean,
                   callback: UserDataSource.CreateUserCallback) {
        // Arguments go out in the order received. Several neighbours share a type (String after
        // String, Long after Long), so swapping two of them here would still compile and would
        // store wrong data.
        mUserDataSource.createUser(name,
                userId,
                bannerBitmap,
                avatarBitmap,
                description,
                location,
                webSite,
                birthday,
                followCount,
                followersCount,
                officialFlag,
                activeFlag,
                lockFlag,
                object : UserDataSource.CreateUserCallback {
                    override fun onCreateLoaded() {
                        callback.onCreateLoaded()
                    }
                    override fun onDataNotAvailable(message: String) {
                        callback.onDataNotAvailable(message)
                    }
                })
    }

    /**
     * id is the numeric key, distinct from the String userId that getUserByUserId looks up.
     */
    fun getUser(id: Long, callback: UserDataSource.GetUserCallback) {
        mUserDataSource.getUser(id, object : UserDataSource.GetUserCallback {

            override fun onUserLoaded(user: User) {
                callback.onUserLoaded(user)
            }

            override fun onDataNotAvailable(message: String) {
                callback.onDataNotAvailable(message)
            }
        })
    }

    /**
     * Takes no key; choosing which user counts as active is left entirely to the data source.
     */
    fun getActiveUser(callback: UserDataSource.GetActiveUserCallback) {
        mUserDataSource.getActiveUser( object : UserDataSource.GetActiveUserCallback{
            override fun onActiveUserLoaded(user: User) {
                callback.onActiveUserLoaded(user)
            }

            override fun onDataNotAvailable(message: String) {
                callback.onDataNotAvailable(message)
            }
        })
    }

    /**
     * id picks the record. All other fields are required parameters, so a caller changing one
     * field still has to pass values for the rest, such as those of a User loaded by getUser.
     */
    fun updateUser(id: Long,
                   name: String,
                   userId: String,
                   bannerBitmap: Bitmap?,
                   avatarBitmap: Bitmap?,
                   description: String,
                   location: String,
                   webSite: String,
                   birthday: String,
                   followCount: Long,
                   followersCount: Long,
                   officialFlag: Boolean,
                   activeFlag: Boolean,
                   lockFlag: Boolean,
                   callback: UserDataSource.UpdateUserCallback) {
        mUserDataSource.updateUser(
                id,
                name,
                userId,
                bannerBitmap,
                avatarBitmap,
                description,
                location,
                webSite,
                birthday,
                followCount,
                followersCount,
                officialFlag,
                activeFlag,
                lockFlag,
                object : UserDataSource.UpdateUserCallback {
                    override fun onUpdateLoaded() {
                        callback.onUpdateLoaded()
                    }

                    override fun onDataNotAvailable(message: String) {
                        callback.onDataNotAvailable(message)
                    }
                }
        )
    }

    /**
     * id and both dates are nullable and are forwarded as they are, null included. What a null
     * filter or a count of zero means is decided by the source, not here.
     */
    fun searchUser(id: Long?,
                   keyword: String,
                   createdAt: Date?,
                   updatedAt: Date?,
                   count: Long,
                   sortOrder: Sort,
                   callback: UserDataSource.SearchUserCallback) {
        mUserDataSource.searchUser(id, keyword, createdAt, updatedAt, count, sortOrder,
                object : UserDataSource.SearchUserCallback {
                    override fun onSearchLoaded(userList: List<User>) {
                        callback.onSearchLoaded(userList)
                    }

                    override fun onDataNotAvailable(message: String) {
                        callback.onDataNotAvailable(message)
                    }
                })
    }

    /**
     * Takes the same paging arguments as searchUser minus id and keyword. count and the Realm Sort
     * order go to the source unchecked.
     */
    fun getUserList(createdAt: Date?, updatedAt: Date?, count: Long, sortOrder: Sort, callback: UserDataSource.GetUserListCallback) {
        mUserDataSource.getUserList(createdAt, updatedAt, count, sortOrder,
                object : UserDataSource.GetUserListCallback {
                    override fun onUserListLoaded(userList: List<User>) {
                        callback.onUserListLoaded(userList)
                    }

                    override fun onDataNotAvailable(message: String) {
                        callback.onDataNotAvailable(message)
                    }
                })
    }

    fun switchUser(id: Long, callback: UserDataSource.SwitchUserCallback) {
        mUserDataSource.switchUser(id, object : UserDataSource.SwitchUserCallback {
            // The id handed to the caller is the one the source reports, not the argument of
            // switchUser, so a caller learns what the source actually switched to.
            override fun onSwitchUserLoaded(id: Long) {
                callback.onSwitchUserLoaded(id)
            }

            override fun onDataNotAvailable(message: String) {
                callback.onDataNotAvailable(message)
            }
        })
    }

    fun deleteUser(id: Long, callback: UserDataSource.DeleteUserCallback) {
        mUserDataSource.deleteUser(id, object : UserDataSource.DeleteUserCallback {
            // As with switchUser, the reported id comes from the source rather than from the id
            // passed in.
            override fun onDeleteLoaded(id: Long) {
                callback.onDeleteLoaded(id)
            }

            override fun onDataNotAvailable(message: String) {
                callback.onDataNotAvailable(message)
            }
        })
    }

    /**
     * userIdList holds numeric ids, and an empty array is passed on like any other. Results arrive
     * through onUserListLoaded, the same method name getUserList uses, but on a separate callback
     * type.
     */
    fun getUserListById(userIdList: LongArray, createdAt: Date?, updatedAt: Date?, count: Long, sortOrder: Sort, callback: UserDataSource.GetUserListByIdCallback) {
        mUserDataSource.getUserListById(userIdList, createdAt, updatedAt, count, sortOrder,
                object : UserDataSource.GetUserListByIdCallback{
                    override fun onUserListLoaded(userList: List<User>) {
                        callback.onUserListLoaded(userList)
                    }

                    override fun onDataNotAvailable(message: String) {
                        callback.onDataNotAvailable(message)
                    }
                })
    }

    /**
     * Matches getFollowerList in arguments and callback shape. Mixing up the two callback types
     * will not compile, but calling the wrong one of the two methods will.
     */
    fun getFollowUserList(id: Long, createdAt: Date?, updatedAt: Date?, count: Long, sortOrder: Sort, callback: UserDataSource.GetFollowUserListCallback) {
        mUserDataSource.getFollowUserList(id, createdAt, updatedAt, count, sortOrder,
                object : UserDataSource.GetFollowUserListCallback{
                    override fun onUserListLoaded(userList: List<User>) {
                        callback.onUserListLoaded(userList)
                    }

                    override fun onDataNotAvailable(message: String) {
                        callback.onDataNotAvailable(message)
                    }
                })
    }

    fun getFollowerList(id: Long, createdAt: Date?, updatedAt: Date?, count: Long, sortOrder: Sort, callback: UserDataSource.GetFollowerListCallback) {
        mUserDataSource.getFollowerList(id, createdAt, updatedAt, count, sortOrder,
                object : UserDataSource.GetFollowerListCallback {
                    override fun onUserListLoaded(userList: List<User>) {
                        callback.onUserListLoaded(userList)
                    }

                    override fun onDataNotAvailable(message: String) {
                        callback.onDataNotAvailable(message)
                    }
                })
    }

    /**
     * This is the only lookup keyed by the String userId. Its callback parameter is named
     * callbackUser rather than callback.
     */
    fun getUserByUserId(userId: String, callbackUser: UserDataSource.GetUserByUserIdCallback) {
        mUserDataSource.getUserByUserId(userId,
                object : UserDataSource.GetUserByUserIdCallback {
                    // The User is passed on exactly as the source delivered it, with no check that
                    // its userId matches the one requested.
                    override fun onUserLoaded(user: User) {
                        callbackUser.onUserLoaded(user)
                    }

                    override fun onDataNotAvailable(message: String) {
                        callbackUser.onDataNotAvailable(message)
                    }

                })
    }
}
