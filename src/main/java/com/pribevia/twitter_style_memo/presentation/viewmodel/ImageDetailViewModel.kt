/*
 * Loads the media attached to either a tweet or a message, looked up by id, and publishes it in
 * mediaList. Both loaders run through the inherited useCaseHandler and post from their callbacks,
 * so they may finish off the main thread. A failure only posts its text to toastMessage and leaves
 * mediaList unchanged.
 */
package com.pribevia.twitter_style_memo.presentation.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.pribevia.twitter_style_memo.domain.model.Media
import com.pribevia.twitter_style_memo.domain.usecase.GetMessage
import com.pribevia.twitter_style_memo.domain.usecase.GetTweet
import com.pribevia.twitter_style_memo.domain.usecase.UseCase
import com.pribevia.twitter_style_memo.util.Injection

class ImageDetailViewModel(application: Application) : BaseViewModel(application) {

    /**
     * MutableLiveData
     */

    val mediaList by lazy {
        // Created on first access; getTweet and getMessage both write here, so the last one to
        // succeed decides the shown media.
        MutableLiveData<List<Media>>()
    }


    /**
     * UseCase
     */

    private val mGetTweet: GetTweet by lazy {
        // Resolved only when first needed, so a screen that loads only tweet media never builds
        // GetMessage.
        Injection.provideGetTweet(application)
    }
    private val mGetMessage: GetMessage by lazy {
        Injection.provideGetMessage(application)
    }


    /**
     * Load data
     */

    fun getTweet(id: Long) {
        useCaseHandler.execute(mGetTweet, GetTweet.RequestValues(id), object : UseCase.UseCaseCallback<GetTweet.ResponseValue> {
            override fun onSuccess(response: GetTweet.ResponseValue) {
                // The tweet's mediaList is posted as is; an empty list is published like any
                // other.
                mediaList.postValue(response.tweet.mediaList)
            }

            override fun onError(message: String) {
                toastMessage.postValue(message)
            }

        })
    }

    fun getMessage(id: Long) {
        useCaseHandler.execute(mGetMessage, GetMessage.RequestValues(id), object : UseCase.UseCaseCallback<GetMessage.ResponseValue> {
            override fun onSuccess(response: GetMessage.ResponseValue) {
                mediaList.postValue(response.message.mediaList)
            }

            override fun onError(message: String) {
                toastMessage.postValue(message)
            }
        })
    }
}
