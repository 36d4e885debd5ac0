package com.pribevia.twitter_style_memo.domain.exception

/**
 * An error of the app whose message is shown to the user.
 */
class TsmException(override val message: String) : Exception(message)
