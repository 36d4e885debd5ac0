/*
 * Base for the view models shown here: it gives subclasses a use case handler created on first
 * use, and exposes LiveData for toast messages and back events that views can observe.
 */
package com.pribevia.twitter_style_memo.presentation.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.pribevia.twitter_style_memo.domain.usecase.UseCaseHandler
import com.pribevia.twitter_style_memo.util.Injection
import com.pribevia.twitter_style_memo.util.custom.SingleLiveEvent

open class BaseViewModel(application: Application
) : AndroidViewModel(application) {

    protected val useCaseHandler: UseCaseHandler by lazy {
        Injection.provideUseCaseHandler()
    }

    val toastMessage: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }
    val backEvent by lazy { SingleLiveEvent<Void>() }
}
