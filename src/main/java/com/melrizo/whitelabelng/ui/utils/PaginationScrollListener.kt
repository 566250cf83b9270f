/*
 * RecyclerView scroll listener for paging: on each downward scroll it checks whether the last item
 * is on screen. If so, it calls loadMoreItems. Subclasses supply the loading and last-page state
 * that gate the request.
 */
package com.melrizo.whitelabelng.ui.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page when the list is scrolled down to its last item, unless a page is
 * already loading or the last page has been reached.
 */
abstract class PaginationScrollListener(private val layoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Only downward scrolling can reach the end.
        if (dy <= 0) return
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        // findFirstVisibleItemPosition returns -1 when nothing is visible, which the check below
        // rejects. With 10 children shown from position 40 of 50 items, 10 + 40 reaches 50 and a
        // page is requested.
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        if (!isLoading() && !isLastPage() && firstVisibleItemPosition >= 0 &&
            visibleItemCount + firstVisibleItemPosition >= totalItemCount
        ) {
            loadMoreItems()
        }
    }

    /**
     * Called again on every qualifying scroll event until isLoading returns true, so the loading
     * state has to be set before more scrolling arrives.
     */
    protected abstract fun loadMoreItems()

    abstract fun isLastPage(): Boolean

    abstract fun isLoading(): Boolean
}
