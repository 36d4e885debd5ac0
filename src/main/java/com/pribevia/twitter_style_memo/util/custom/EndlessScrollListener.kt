package com.pribevia.twitter_style_memo.util.custom

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Calls onLoadMore with the next page number when a list scrolled down nears its last item (once
 * per page, after the previous page's items have arrived). init() starts counting again from the
 * first page, for when the list is reloaded.
 */
abstract class EndlessScrollListener(private val layoutManager: RecyclerView.LayoutManager?) :
    RecyclerView.OnScrollListener() {

    // items still below the last visible one when the next page is asked for
    private val visibleThreshold = 5
    private var previousTotal = 0
    private var loading = true
    private var currentPage = 1

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy <= 0) return
        val manager = layoutManager as? LinearLayoutManager ?: return
        val totalItemCount = manager.itemCount
        val lastVisibleItem = manager.findLastVisibleItemPosition()

        if (loading && totalItemCount > previousTotal) {
            loading = false
            previousTotal = totalItemCount
        }
        if (!loading && lastVisibleItem + visibleThreshold >= totalItemCount - 1) {
            currentPage++
            onLoadMore(currentPage)
            loading = true
        }
    }

    fun init() {
        previousTotal = 0
        loading = true
        currentPage = 1
    }

    abstract fun onLoadMore(currentPage: Int)
}
