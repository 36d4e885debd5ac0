/*
 * Receives a member row click with its view and UserDto; NewMessageThreadController calls it.
 */
package com.pribevia.twitter_style_memo.presentation.controller

import android.view.View
import com.pribevia.twitter_style_memo.domain.dto.UserDto

interface OnMemberItemClickListener {

    fun onMemberItemClickListener(view: View,userDto:UserDto)
}
