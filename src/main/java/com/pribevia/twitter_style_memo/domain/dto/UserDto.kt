/*
 * Holds one user's profile, follow counts and flags in a mutable data class whose fields can be
 * set one by one after construction.
 */
package com.pribevia.twitter_style_memo.domain.dto

import java.util.Date

/**
 * Every property has a default, so UserDto() works with no arguments, and both dates default to
 * the moment of construction.
 */
data class UserDto(
    var id: Long = 0,
    var name: String = "",
    var userId: String = "",
    var banner: String = "",
    var avatar: String = "",
    var description: String = "",
    var location: String = "",
    var webSite: String = "",
    var birthday: String = "",
    var followCount: Long = 0,
    var followersCount: Long = 0,
    var officialFlag: Boolean = false,
    var activeFlag: Boolean = false,
    var lockFlag: Boolean = false,
    var createdAt: Date = Date(),
    var updatedAt: Date = Date(),
    var checkFlag: Boolean = false,
)
