/*
 * Stores and reads the app's User records in Realm: it creates, looks up, edits, switches, deletes
 * and pages users, and lists who a user follows and who follows them. Every method opens the
 * default Realm with use, so the instance is closed afterwards, and does its work inside
 * executeTransaction. Reads return copyFromRealm copies, so callers get detached objects that stay
 * readable after the Realm closes. The active user is the one whose activeFlag is true: creation
 * with activeFlag clears the previous one, switchUser moves the flag, and deleteUser refuses to
 * remove that user. Follow state is kept as Following rows in a user's followingList, and lookups
 * mark followFlag and followerFlag on the copies relative to the active user.
 */
package com.pribevia.twitter_style_memo.data.source.local.dao

import android.content.Context
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.domain.exception.TsmException
import com.pribevia.twitter_style_memo.domain.model.Bookmark
import com.pribevia.twitter_style_memo.domain.model.Following
import com.pribevia.twitter_style_memo.domain.model.MessageThread
import com.pribevia.twitter_style_memo.domain.model.Retweet
import com.pribevia.twitter_style_memo.domain.model.Tweet
import com.pribevia.twitter_style_memo.domain.model.User
import com.pribevia.twitter_style_memo.util.Util
import io.realm.Realm
import io.realm.Sort
import java.util.Date

/**
 * mContext, used only to build TsmException messages from string resources, comes from BaseDao
 * through the Context passed here.
 */
class UserDao(context: Context):BaseDao(context) {
    /**
     * Returns the new user's id, or 0 when any User already exists, because the early return
     * leaves userNextId untouched. Unlike createUser, lockFlag is always stored as false.
     */
    fun createDefaultUser(name:String,userId:String,banner:String,avatar:String,description:String,location:String
                     ,webSite:String,birthday: String, followCount:Long, followersCount:Long,officialFlag:Boolean
                     ,activeFlag:Boolean):Long{
        // Assigned inside the transaction lambda and read after use closes the Realm, so it must
        // live outside both blocks.
        var userNextId = 0L
        val date = Date()
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                // The default user is only created while no user exists yet
                val results = realm.where(User::class.java).findAll()
                if(results.size != 0){
                    return@executeTransaction
                }
                if (activeFlag) {
                    // Because no user exists at this point, this lookup finds nothing and the safe
                    // call skips the assignment.
                    realm.where(User::class.java).equalTo("activeFlag",true).findFirst()?.activeFlag = false
                }
                // The id is computed inside the same transaction that creates the object, so it is
                // taken and used before the commit.
                userNextId = getNextId(User::class, realm)
                // createObject receives the primary key directly, so the id is fixed at creation
                // and is not set through a field.
                realm.createObject(User::class.java, userNextId).also { user ->
                    user.name = name
                    user.userId = userId
                    user.banner = banner
                    user.avatar = avatar
                    user.description = description
                    user.location = location
                    user.webSite = webSite
                    user.birthday = birthday
                    user.followCount = followCount
                    user.followersCount = followersCount
                    user.officialFlag = officialFlag
                    user.activeFlag = activeFlag
                    user.lockFlag = false
                    user.createdAt = date
                    user.updatedAt = date
                }
            }
        }
        return userNextId
    }
    /**
     * Same as createDefaultUser but with no check for existing users and a caller-chosen lockFlag.
     * It returns the new id.
     */
    fun createUser(name:String,userId:String,banner:String,avatar:String,description:String,location:String
                   ,webSite:String,birthday: String, followCount:Long, followersCount:Long,officialFlag:Boolean
                   ,activeFlag:Boolean,lockFlag:Boolean):Long{
        var userNextId = 0L
        val date = Date()
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                if (activeFlag) {
                    // Only the first active user found is cleared. This keeps the new user as the
                    // single active one when at most one was active before.
                    realm.where(User::class.java).equalTo("activeFlag",true).findFirst()?.activeFlag = false
                }
                userNextId = getNextId(User::class, realm)
                realm.createObject(User::class.java, userNextId).also { user ->
                    user.name = name
                    user.userId = userId
                    user.banner = banner
                    user.avatar = avatar
                    user.description = description
                    user.location = location
                    user.webSite = webSite
                    user.birthday = birthday
                    user.followCount = followCount
                    user.followersCount = followersCount
                    user.officialFlag = officialFlag
                    user.activeFlag = activeFlag
                    user.lockFlag = lockFlag
                    user.createdAt = date
                    user.updatedAt = date
                }
            }
        }
        return userNextId
    }
    /**
     * When no user is active, a TsmException is thrown inside the transaction. Realm cancels the
     * transaction and the exception reaches the caller, so a missing active user is reported by
     * that exception.
     */
    fun getActiveUser():User?{
        var activeUser:User? = null
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                activeUser = realm.where(User::class.java).equalTo("activeFlag",true).findFirst()
                if(Util.isNull(activeUser)){
                    throw TsmException(mContext.getString(
                        R.string.error_the_object_has_been_deleted,
                        mContext.getString(R.string.user)))
                }
                // The managed result is swapped for a detached copy, because the managed object
                // would be unusable once use closes the Realm.
                activeUser?.let {user ->
                    activeUser = realm.copyFromRealm(user)
                }
            }
        }
        return activeUser
    }
    /**
     * Throws TsmException when no User has this id. Otherwise it returns a detached copy with
     * followFlag and followerFlag worked out against the active user.
     */
    fun getUserById(id:Long):User?{
        var user:User? = null
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                user = realm.where(User::class.java).equalTo("id",id).findFirst()
                if(Util.isNull(user)){
                    throw TsmException(mContext.getString(
                        R.string.error_the_object_has_been_deleted,
                        mContext.getString(R.string.user)))
                }
                // Read before copying, because only the ids are compared and the active user
                // itself needs no copy.
                val activeUser = realm.where(User::class.java).equalTo("activeFlag",true).findFirst()
                user?.let {user1 ->
                    user = realm.copyFromRealm(user1)
                    // An entry in this user's followingList whose user is the active user sets
                    // followFlag. An entry whose followedUser is the active user sets
                    // followerFlag. The flags are set only on the copy and are never written back
                    // to Realm.
                    user?.followingList?.find{ it.user?.id == activeUser?.id }?.let {
                        user?.followFlag = true
                    }
                    user?.followingList?.find{ it.followedUser?.id == activeUser?.id }?.let {
                        user?.followerFlag = true
                    }
                }
            }
        }
        return user
    }
    /**
     * Throws TsmException when the id is missing. All writes happen in one transaction, so a
     * failure leaves the stored user unchanged.
     */
    fun updateUser(id:Long,name:String,userId:String,banner:String,avatar:String,description:String,location:String
                   ,webSite:String,birthday: String, followCount:Long, followersCount:Long,officialFlag:Boolean
                   ,activeFlag:Boolean,lockFlag:Boolean){
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                val user = realm.where(User::class.java).equalTo("id",id).findFirst()
                if(Util.isNull(user)){
                    throw TsmException(mContext.getString(
                        R.string.error_the_object_has_been_deleted,
                        mContext.getString(R.string.user)))
                }
                user?.also {
                    it.name = name
                    it.userId = userId
                    // A blank banner or avatar keeps the stored value. The other fields but
                    // activeFlag are always overwritten; switchUser alone moves the active user.
                    if(banner.isNotBlank()){
                        it.banner = banner
                    }
                    if(avatar.isNotBlank()) {
                        it.avatar = avatar
                    }
                    it.description = description
                    it.location = location
                    it.webSite = webSite
                    it.birthday = birthday
                    it.followCount = followCount
                    it.followersCount = followersCount
                    it.officialFlag = officialFlag
                    it.lockFlag = lockFlag
                    // Stamped with the current time on each edit. This changes the updatedAt value
                    // that the date-based paging methods receive.
                    it.updatedAt = Date()
                    realm.copyToRealmOrUpdate(it)
                }
            }
        }
    }
    /**
     * Returns at most count detached users, ordered by createdAt in sortOrder, optionally narrowed
     * by keyword.
     */
    fun searchUser(id:Long?, keyword: String, createdAt: Date?, updatedAt: Date?, count:Long, sortOrder: Sort):List<User>{
        var userList:List<User> = arrayListOf()
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                val query = realm.where(User::class.java)
                query.pagingByDate(createdAt,updatedAt,sortOrder)
                query.sort("createdAt",sortOrder)
                if(keyword.isNotBlank()) {
                    // The match is a substring test on name or userId, and Realm's contains is
                    // case-sensitive by default. For example, "ali" matches the userId "kalina"
                    // but not "Alice". A blank keyword adds no text filter.
                    query.contains("name",keyword).or().contains("userId",keyword)
                }
                query.pagingByDate(createdAt,updatedAt,sortOrder)
                // limit caps the result at count rows after filtering and sorting.
                userList = realm.copyFromRealm(query.limit(count).findAll())
            }
        }
        return userList
    }
    /**
     * Same as searchUser with no keyword: up to count users by createdAt in sortOrder, with the
     * given dates passed to pagingByDate.
     */
    fun getUserList(createdAt: Date?, updatedAt: Date?, count:Long, sortOrder: Sort):List<User>{
        var userList:List<User> = arrayListOf()
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                val query = realm.where(User::class.java)
                query.pagingByDate(createdAt,updatedAt,sortOrder)
                query.sort("createdAt",sortOrder)
                userList = realm.copyFromRealm(query.limit(count).findAll())
            }
        }
        return userList
    }
    /**
     * Returns id on success. It throws when there is no active user, when id is already active, or
     * when id does not exist.
     */
    fun switchUser(id:Long):Long{
        var userId = 0L
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                // The current active user is checked before the target, so asking for the
                // already-active user fails before anything changes.
                val user = realm.where(User::class.java).equalTo("activeFlag",true).findFirst()
                if(Util.isNull(user)){
                    throw TsmException(mContext.getString(
                        R.string.error_the_object_has_been_deleted,
                        mContext.getString(R.string.user)))
                }
                user?.also {
                    if(it.id == id){
                        throw TsmException(mContext.getString(R.string.user_already_selected))
                    }
                    // The flag is cleared before the target is looked up. If the target is
                    // missing, the thrown exception cancels the transaction and this change is
                    // rolled back, so the old user stays active.
                    it.activeFlag = false
                    realm.copyToRealmOrUpdate(it)
                }
                val user2 = realm.where(User::class.java).equalTo("id",id).findFirst()
                if(Util.isNull(user2)){
                    throw TsmException(mContext.getString(
                        R.string.error_the_object_has_been_deleted,
                        mContext.getString(R.string.user)))
                }
                user2?.also {
                    it.activeFlag = true
                    // Set only once the target exists, so the return value is id on success. A
                    // failure throws instead of returning.
                    userId = id
                    realm.copyToRealmOrUpdate(it)
                }

            }
        }
        return userId
    }
    /**
     * Removes a user together with the content the user owns, all in one transaction, and returns
     * the id it was given.
     */
    fun deleteUser(id:Long):Long{
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                val tweetList1 = realm.where(Tweet::class.java).equalTo("user.id",id).findAll()
                tweetList1.forEach {
                    // Each reply by this user lowers its parent's commnetCount by one. For
                    // example, a parent at 3 with two replies from this user ends at 1.
                    it.replyTo?.let {tweet ->
                        tweet.commnetCount = tweet.commnetCount - 1
                    }
                    // Child lists are emptied before the tweet is deleted, because deleting the
                    // tweet does not remove the objects its lists point to.
                    it.mediaList.deleteAllFromRealm()
                    it.likeList.deleteAllFromRealm()
                    it.retweetList.deleteAllFromRealm()
                    it.bookmarkList.deleteAllFromRealm()
                    it.deleteFromRealm()
                }
                realm.where(Retweet::class.java).equalTo("user.id",id).findAll().deleteAllFromRealm()
                realm.where(Bookmark::class.java).equalTo("user.id",id).findAll().deleteAllFromRealm()
                val messageThreadList = realm.where(MessageThread::class.java).equalTo("userList.id",id).findAll()
                messageThreadList.forEach {
                    // Only messages this user sent are removed from shared threads, along with
                    // their media. Messages from the other members remain.
                    it.messageList.filter { it.user?.id == id }.forEach {message ->
                        message.mediaList.deleteAllFromRealm()
                        message.deleteFromRealm()
                    }
                    // Only a thread whose userList has one member is deleted. Threads with more
                    // members stay, even though this user's messages are gone.
                    if(it.userList.size == 1){
                        it.deleteFromRealm()
                    }
                }
                val user = realm.where(User::class.java).equalTo("id",id).findFirst()
                // The count is taken before anything is deleted, so 1 means this user is the only
                // one stored.
                val userCount = realm.where(User::class.java).count()
                // These checks run after the cascade. A throw here cancels the whole transaction,
                // including the tweet, retweet, bookmark and message deletions above.
                if(Util.isNull(user)){
                    throw TsmException(mContext.getString(
                        R.string.error_the_object_has_been_deleted,
                        mContext.getString(R.string.user)))
                }
                user?.also {
                    // The active user and the last remaining user cannot be deleted, so at least
                    // one user always remains.
                    if(it.activeFlag || userCount == 1L){
                        throw TsmException(mContext.getString(
                            R.string.error_can_not_be_deleted,mContext.getString(R.string.selected_user)))
                    }
                    // Deletes the Following rows held in this user's own followingList before the
                    // user itself.
                    it.followingList.deleteAllFromRealm()
                    it.deleteFromRealm()
                }
            }
        }
        return id
    }
    /**
     * Returns up to count detached users whose id is in userIdList, paged and sorted like
     * getUserList.
     */
    fun getUserListById(userIdList:LongArray,createdAt: Date?, updatedAt: Date?, count:Long, sortOrder: Sort):List<User>{
        var userList:List<User> = arrayListOf()
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                var query = realm.where(User::class.java)
                // Builds one group of equalTo conditions joined by or. For example, [4, 7, 9]
                // becomes (id==4 or id==7 or id==9), so the paging conditions added later apply to
                // the whole group.
                userIdList.forEachIndexed { index, userId ->
                    if(index != 0){
                        query.or()
                    } else {
                        query.beginGroup()
                    }
                    query = query.equalTo("id",userId)
                }
                // An empty array opens no group and adds no id filter, so the query then covers
                // all users.
                if(userIdList.isNotEmpty()){
                    query.endGroup()
                }
                query.pagingByDate(createdAt,updatedAt,sortOrder)
                query.sort("createdAt",sortOrder)
                userList = realm.copyFromRealm(query.limit(count).findAll())
            }
        }
        return userList
    }
    /**
     * Pages the Following rows owned by user id, using the Following's own dates, and returns the
     * followed users as detached copies with their flags set.
     */
    fun getFollowUserList(id:Long,createdAt: Date?, updatedAt: Date?, count:Long, sortOrder: Sort):List<User>{
        val userList = arrayListOf<User>()
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                // isNotNull excludes rows with no followedUser, which is what makes the non-null
                // assertion below hold.
                val query = realm.where(Following::class.java).equalTo("user.id",id).isNotNull("followedUser")
                val activeUser = realm.where(User::class.java).equalTo("activeFlag",true).findFirst()
                query.pagingByDate(createdAt,updatedAt,sortOrder)
                query.sort("createdAt",sortOrder)
                val followingList = realm.copyFromRealm(query.limit(count).findAll())
                userList.addAll(followingList.map {
                    // Flags are skipped when the followed user is the active user, so that entry
                    // keeps its stored flag values.
                    if(it.followedUser?.id != activeUser?.id) {
                        it.followedUser?.followingList?.find { following ->
                            following.user?.id == activeUser?.id
                        }?.let { _ ->
                            it.followedUser?.followFlag = true
                        }
                        it.followedUser?.followingList?.find { following ->
                            following.followedUser?.id == activeUser?.id
                        }?.let { _ ->
                            it.followedUser?.followerFlag = true
                        }
                    }
                    it.followedUser!!
                })
            }
        }
        return userList
    }
    /**
     * Selects users with a followingList entry whose followedUser is id, filtered on
     * followingList.user.id. Paging and sorting use the User's own dates.
     */
    fun getFollowerList(id:Long,createdAt: Date?, updatedAt: Date?, count:Long, sortOrder: Sort):List<User>{
        var userList:MutableList<User> = arrayListOf()
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                val query = realm.where(User::class.java).equalTo("followingList.followedUser.id",id).and()
                    .notEqualTo("followingList.user.id",id)
                val activeUser = realm.where(User::class.java).equalTo("activeFlag",true).findFirst()
                query.pagingByDate(createdAt,updatedAt,sortOrder)
                query.sort("createdAt",sortOrder)
                userList = realm.copyFromRealm(query.limit(count).findAll())
                // The user itself is removed after limit, so a page can hold fewer than count
                // users.
                userList.removeAll { it.id == id }
                // Marks followFlag and followerFlag against the active user, with the same rule as
                // getUserById, on the detached copies only.
                userList.forEach {
                    it.followingList.find{ following ->
                        following.user?.id == activeUser?.id
                    }?.let { _ ->
                        it.followFlag = true
                    }
                    it.followingList.find{ following ->
                            following.followedUser?.id == activeUser?.id
                    }?.let { _ ->
                        it.followerFlag = true
                    }

                }
            }
        }
        return userList
    }
    /**
     * Like getUserById but matched by exact userId. When several users share that userId, the
     * first match found is returned.
     */
    fun getUserByUserId(userId:String):User?{
        var user:User? = null
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                user = realm.where(User::class.java).equalTo("userId",userId).findFirst()
                if(Util.isNull(user)){
                    throw TsmException(mContext.getString(
                        R.string.error_the_object_has_been_deleted,
                        mContext.getString(R.string.user)))
                }
                val activeUser = realm.where(User::class.java).equalTo("activeFlag",true).findFirst()
                user?.let {user1 ->
                    user = realm.copyFromRealm(user1)
                    user?.followingList?.find{ it.user?.id == activeUser?.id }?.let {
                        user?.followFlag = true
                    }
                    user?.followingList?.find{ it.followedUser?.id == activeUser?.id }?.let {
                        user?.followerFlag = true
                    }
                }
            }
        }
        return user
    }
}
