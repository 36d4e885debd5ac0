/*
 * Holds compile-time constants shared across the app: preference keys, ad identifiers, extra keys,
 * request codes, input caps, image sizes and field-name strings. Each is a const val, so its value
 * is inlined wherever it is used, and the object keeps no state.
 */
package com.pribevia.twitter_style_memo.util.constant

object Constant {

    /**
     * PREFERENCE FRAGMENT
     */
    const val PREF_BACKUP: String = "pref_backup"
    const val PREF_IMPORTS = "pref_imports"
    const val PREF_VERSION = "pref_version"
    const val PREF_LICENSES = "pref_licenses"
    const val PREF_AD_FREE = "pref_ad_free"
    const val PREF_THEME = "pref_theme"
    const val PREF_CLEAR_CACHE = "pref_clear_cash"
    const val PREF_BOOKMARK_FILTER = "pref_bookmark_filter"
    const val PREF_APP = "pref_app"
    const val PREF_DM_FILTER = "pref_dm_filter"
    const val PREF_TWEET_FILTER = "pref_tweet_filter"
    const val PREF_REPLY_SORT = "pref_reply_sort"


    // admob
    const val AD_TEST_APP_ID = "ca-app-pub-0000000000000000~0000000000"
    /**
     * AD_APP_ID is defined as the test id rather than as its own literal, so both names resolve to
     * one value and editing AD_TEST_APP_ID changes what AD_APP_ID yields.
     */
    const val AD_APP_ID = AD_TEST_APP_ID

    // reward
    const val AD_TEST_REWARD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000"
    /**
     * The same aliasing as AD_APP_ID applies here: the reward unit id is whatever the test reward
     * unit id holds.
     */
    const val AD_REWARD_UNIT_ID = AD_TEST_REWARD_UNIT_ID
    const val AD_FREE = "ad_free"
    const val PREF_AD_TIME = "pref_ad_time"


    const val TWEET_ID = "tweetId"
    const val USER_ID = "userId"
    /**
     * Request codes are grouped by hundreds: 100–107 here, 200–210 for screens, 300–301 for
     * sign-in and 900 for storage. Keeping every value distinct lets a returned result be matched
     * to its request by the number alone.
     */
    const val REQUEST_CODE_SINGLE_PHOTO_PICKER = 100
    const val REQUEST_CODE_MULTIPLE_PHOTO_PICKER = 101
    const val REQUEST_CODE_GIF_PHOTO_PICKER = 102
    const val REQUEST_CODE_SINGLE_PHOTO_PICKER_FOR_BANNER = 103
    const val REQUEST_CODE_SINGLE_PHOTO_PICKER_FOR_AVATAR = 104
    const val REQUEST_CODE_PHOTO_CROP = 105
    const val REQUEST_CODE_PHOTO_CROP_FOR_BANNER = 106
    const val REQUEST_CODE_PHOTO_CROP_FOR_AVATAR = 107
    const val MIME_TYPE_ZIP = "application/zip"
    const val REQUEST_CODE_TWEET_ACTIVITY = 200
    const val REQUEST_CODE_TWEET_DETAIL = 201
    const val REQUEST_CODE_SWITCH_USER = 202
    const val REQUEST_CODE_EDIT_PROFILE = 203
    const val REQUEST_CODE_PROFILE = 204
    const val REQUEST_CODE_AD_SENSE = 205
    const val REQUEST_CODE_SETTINGS = 206
    const val REQUEST_CODE_NEW_MESSAGE_THREAD = 207
    const val REQUEST_CODE_MESSAGE_THREAD = 208
    const val REQUEST_CODE_ADD_MESSAGE_MEMBER = 209
    const val REQUEST_CODE_FOLLOWING = 210

    const val REQUEST_CODE_SIGNIN_FOR_BACKUP:Int = 300
    const val REQUEST_CODE_SIGNIN_FOR_IMPORT:Int = 301

    const val REQUEST_CODE_READ_EXTERNAL_STORAGE = 900

    const val IMAGE_SIZE = 1200

    /**
     * The banner is a wide 1024 by 480 strip, while the avatar below is square at 480 by 480.
     */
    const val PROFILE_BANNER_WIDTH = 1024
    const val PROFILE_BANNER_HEIGHT = 480
    const val PROFILE_AVATAR_WIDTH = 480
    const val PROFILE_AVATAR_HEIGHT = 480


    /**
     * Six input caps share the value 9, but none refers to another, so each one must be changed
     * separately.
     */
    const val INPUT_MAX_COMMENT_COUNT = 9
    const val INPUT_MAX_LIKES_COUNT = 9
    const val INPUT_MAX_RETWEET_COUNT = 9
    const val INPUT_MAX_TWEET_COUNT = 9
    const val INPUT_MAX_FOLLOWERS = 9
    const val INPUT_MAX_FOLLOW  = 9

    const val INPUT_MAX_NAME = 50
    const val INPUT_MAX_USER_ID = 15
    const val INPUT_MAX_LOCATION = 15
    const val INPUT_MAX_WEBSITE = 100
    const val INPUT_MAX_DESCRIPTION = 160
    const val INPUT_MAX_HEADER_TEXT = 30
    const val INPUT_MAX_TREND_TEXT = 50



    const val ZERO = 0
    const val ONE = 1
    const val RECYCLE_ITEM_CACHE_SIZE = 20

    /**
     * The L suffix makes this a Long, unlike the Int constants around it.
     */
    const val countMax = 999L

    /**
     * The notification limit is tied to ONE, so changing ONE also changes this limit; the other
     * limits are plain literals.
     */
    const val PAGE_LIMIT_NOTIFICATION_OFFSCREEN = ONE
    const val PAGE_LIMIT_MAIN_OFFSCREEN = 4
    const val PAGE_LIMIT_EXPLORE_OFFSCREEN = 6
    const val PAGE_LIMIT_SEACH_OFFSCREEN = 4
    const val PAGE_LIMIT_TWEET_LIST_OFFSCREEN = 4


    const val TWEET_TYPE_NORMAL = 0
    const val TWEET_TYPE_PHOTO = 1
    const val TWEET_TYPE_GIF = 2





    /**
     * These are field-name strings, and several are dotted paths into nested properties:
     * replyTo.user.id steps through replyTo, then user, then id.
     */
    const val REPLY_TO_DOT_USER_DOT_ID = "replyTo.user.id"
    const val CREATED_AT = "createdAt"
    const val UPDATED_AT = "updatedAt"
    const val REPLY_FLAG = "replyFlag"
    const val TYPE = "type"
    const val TEXT = "text"
    const val RETWEET_COUNT = "retweetCount"
    const val LIKES_COUNT = "likesCount"
    const val COMMENT_COUNT = "commnetCount"
    const val REPLY_TO_DOT_ID = "replyTo.id"
    const val TWEET_DOT_ID = "tweet.id"
    const val ID = "id"
    const val USER_DOT_ID = "user.id"
    const val LIKE_LIST_DOT_USER_DOT_ID = "likeList.user.id"
    const val BOOKMARK_LIST_DOT_USER_DOT_ID = "bookmarkList.user.id"
    const val FOLLOWING_LIST_DOT_USER_DOT_ID = "followingList.user.id"
    const val FOLLOWING_LIST_DOT_FOLLOWED_USER_DOT_ID = "followingList.followedUser.id"
    const val TWEET_DOT_LIKE_LIST_DOT_USER_DOT_ID = "tweet.likeList.user.id"
    const val USER_DOT_FOLLOWING_LIST_DOT_USER_DOT_ID = "user.followingList.user.id"
    const val TWEET_DOT_MEDIA_LIST = "tweet.mediaList"
    const val USER_LIST_DOT_ID = "userList.id"
    const val MEDIA_LIST = "mediaList"
    const val FOLLOWED_USER_DOT_ID = "followedUser.id"
    const val FOLLOWED_USER = "followedUser"
    const val BOOKMARK_LIST = "bookmarkList"
    const val MESSAGE_THREAD_DOT_ID = "messageThread.id"


    /**
     * This is a Long zero, unlike the Int pair FOLLOW and FOLLOWER below.
     */
    const val EXPLORE_FOR_YOU = 0L

    const val FOLLOW = 0
    const val FOLLOWER = 1


    const val ACTIVITY_FLAG = "activeFlag"


    /** Constants for photo picker  */
    const val PNG = ".png"
    /**
     * The extensions include the leading dot, so they append straight onto a base file name. JA
     * and EN are ISO 639-1 language codes.
     */
    const val GIF = ".gif"
    const val JA = "ja"
    const val EN = "en"

    // file
    const val NAME = "name"

    // google drive
    const val DRIVE = "drive"
    /**
     * appDataFolder is the alias the Google Drive API gives to an app's private data folder.
     */
    const val APP_DATA_FOLDER = "appDataFolder"



    /**
     * These extra keys are snake_case, while TWEET_ID and USER_ID above are camelCase. tweetId and
     * tweet_id are different keys, so a value stored under one is not found under the other.
     */
    const val EXTRA_KEY_USER_ID = "user_id"
    const val EXTRA_KEY_IMPORT_FLAG = "import_flag"
    const val EXTRA_KEY_USER_ID_STR = "user_id_str"
    const val EXTRA_KEY_USER_TYPE = "user_type"
    const val EXTRA_KEY_USER_SWITCH_FLAG = "user_switch_flag"
    const val EXTRA_KEY_USER_UPDATE_FLAG = "user_update_flag"
    const val EXTRA_KEY_USER_DELETE_FLAG = "user_delete_flag"
    const val EXTRA_KEY_RETWEET_CHANGE_FLAG = "retweet_flag"

    const val EXTRA_KEY_TWEET_ID = "tweet_id"
    const val EXTRA_KEY_USER_ID_LIST = "user_id_list"
    const val EXTRA_KEY_TWEET_TYPE = "tweet_type"
    const val EXTRA_KEY_KEYWORD = "keyword"
    const val EXTRA_KEY_IMAGE_POSITION = "image_position"
    const val EXTRA_KEY_REPLY = "reply_id"
    const val EXTRA_KEY_QUOTE_SOURCE_TWEET_ID = "quote_source_tweet_id"

    const val EXTRA_KEY_MESSAGE_THREAD_ID = "message_thread_id"
    const val EXTRA_KEY_MESSAGE_NAVIGATOR = "message_navigator"
    const val EXTRA_KEY_FOLLOWING_TYPE = "following_type"
    const val EXTRA_KEY_MESSAGE_ID = "message_id"
    const val EXTRA_KEY_MESSAGE_THREAD_CREATE_FLAG = "message_thread_create_flag"


}
