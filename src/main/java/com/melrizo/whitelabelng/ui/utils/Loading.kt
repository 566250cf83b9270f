/*
 * Shows and removes a full-size loading overlay inside a ViewGroup, and finds overlays again by
 * their view tag. loading adds at most one overlay tagged LOADING_TAG, and stopLoading removes it.
 * loadingWithId tags each overlay with LOADING_TAG plus an id, so stopLoadingWithId removes only
 * the overlays for that id. Every function casts its receiver to ViewGroup and throws
 * ClassCastException for any other view.
 */
package com.melrizo.whitelabelng.ui.utils

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.view.children
import com.melrizo.whitelabelng.R

const val LOADING_TAG = "LOADING_TAG"

fun View.loading(activity: Activity, white : Boolean = false) {
    val rootContainer = this as ViewGroup
    val inflater = activity.layoutInflater
    var isLoadingExists = false
    for (child in rootContainer.children ) {
        if (child.tag == LOADING_TAG) {
            isLoadingExists = true
            break
        }
    }
    if (!isLoadingExists) {
        // The white flag picks the view_loading_white layout; otherwise view_loading is used.
        val loadingView = inflater.inflate( if(white) R.layout.view_loading_white else R.layout.view_loading, null)
        loadingView.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT).apply {
            addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
        }
        loadingView.tag = LOADING_TAG
        // A clickable overlay consumes touches, so the views beneath it cannot be tapped while it
        // is shown.
        loadingView.isClickable = true
        rootContainer.addView(loadingView)
    }
}

fun View.loadingWithId(activity: Activity, loadingId: Int? = null) {
    val rootContainer = this as ViewGroup
    val inflater = activity.layoutInflater
    val loadingView = inflater.inflate(R.layout.view_loading, null)
    loadingView.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT).apply {
        addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
    }
    // Concatenation builds the tag, so id 3 gives "LOADING_TAG3" and a null id gives
    // "LOADING_TAGnull". Nothing checks for an existing overlay, so repeated calls stack overlays
    // that carry equal tags.
    loadingView.tag = LOADING_TAG + loadingId
    loadingView.isClickable = true
    rootContainer.addView(loadingView)
}

fun View.stopLoadingWithId(activity: Activity, loadingId: Int? = null) {
    val rootContainer = this as ViewGroup
    // The loop walks a copy of the children, so removals do not disturb the traversal, and every
    // overlay with the matching tag is removed.
    for (child in rootContainer.children.toList() ) {
        if (child.tag == LOADING_TAG + loadingId) {
            rootContainer.removeViewInLayout(child)
        }
    }
}

fun View.stopLoading(activity: Activity) {
    val rootContainer = this as ViewGroup
    for (child in rootContainer.children ) {
        if (child.tag == LOADING_TAG) {
            rootContainer.removeViewInLayout(child)
        }
    }

}
