package com.melrizo.whitelabelng.ui.fragments.contacts.list

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The contacts list's layout manager. The list is filtered and replaced while it is laid out, so
 * predictive animations are off and a layout pass that meets a list changed under it is dropped
 * instead of crashing; the next pass lays out the new data.
 */
class ContactsListLLm(context: Context?) : LinearLayoutManager(context) {

    override fun supportsPredictiveItemAnimations(): Boolean = false

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            // "Inconsistency detected": the adapter changed between notify and layout.
        }
    }
}
