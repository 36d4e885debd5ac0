/*
 * Lists tweet list kinds, each paired with an Int code; the codes run from 0 to 13 and skip 3.
 */
package com.pribevia.twitter_style_memo.util.enum_

enum class TweetType (val int: Int) {
    HOME_TIMELINE(0),
    SEARCH(1),
    REPLY(2),
    NOTIFICATION_AT(4),
    USER_TIMELINE(5),
    TWEETS_AND_REPLIES(6),
    MEDIA(7),
    LIKES(8),
    TOP(9),
    LATEST(10),
    PHOTO(11),
    BOOKMARK(12),
    MENTIONS(13),
}
