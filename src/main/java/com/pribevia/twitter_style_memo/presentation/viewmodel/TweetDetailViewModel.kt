/*
 * Turns user actions on the tweet detail screen into one-shot SingleLiveEvents. Back uses the
 * inherited backEvent, the filter icon fires showSortDialogEvent, and touches handled by
 * onTouchListener fire openTweetEvent with their MotionEvent.
 */
package com.pribevia.twitter_style_memo.presentation.viewmodel

import android.app.Application
import android.view.MotionEvent
import android.view.View
import com.pribevia.twitter_style_memo.R
import com.pribevia.twitter_style_memo.util.custom.SingleLiveEvent

class TweetDetailViewModel(application: Application) : BaseViewModel(application) {

    val openTweetEvent: SingleLiveEvent<MotionEvent> by lazy { SingleLiveEvent<MotionEvent>() }

    val showSortDialogEvent = SingleLiveEvent<Void>()

    fun onClick(view: View) {
        when (view.id) {
            //戻るをタップ
            R.id.ic_back -> backEvent.call()
            //フィルターをタップ
            R.id.ic_filter -> showSortDialogEvent.call()
        }
    }

    val onTouchListener: View.OnTouchListener by lazy { object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // The MotionEvent is assigned before call() fires the event.
                openTweetEvent.value = event
                openTweetEvent.call()
                // Returning true consumes every touch action on the view, not only taps.
                return true
            }
        }
    }
}
