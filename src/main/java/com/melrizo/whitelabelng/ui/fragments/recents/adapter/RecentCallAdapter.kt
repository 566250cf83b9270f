/*
 * Shows recent call events in a RecyclerView, binding each to a data-bound row and turning taps
 * into callback invocations with an action code. The adapter owns the list and an edit-mode flag.
 * onBindViewHolder derives the per-row flags and hands them to the holder's setData, which binds
 * the row and re-registers its click listeners. Every mutator ends with notifyDataSetChanged, so
 * all rows rebind.
 */
package com.melrizo.whitelabelng.ui.fragments.recents.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melrizo.contacts.NumberUtils
import com.melrizo.recents.api.models.RecentCallsResponse.CallUserEvent
import com.melrizo.whitelabelng.data.PhoneNumber
import com.melrizo.whitelabelng.databinding.ViewholderRecentcallBinding
import com.melrizo.whitelabelng.ui.utils.RECENT_CLICK_ACTION_CALL
import com.melrizo.whitelabelng.ui.utils.RECENT_CLICK_ACTION_DELETE
import com.melrizo.whitelabelng.ui.utils.RECENT_CLICK_ACTION_DETAILS
import com.melrizo.whitelabelng.ui.utils.Utils

/**
 * When recentCalls is null, getItemCount returns 0 and addData's safe-call addAll does nothing, so
 * rows can only appear again after clear() installs an empty list.
 */
class RecentCallAdapter(
    private var recentCalls: ArrayList<CallUserEvent>?,
    val simpleView: Boolean = false,
    val numberUtils: NumberUtils,
    val callback: (CallUserEvent, actionType: Int) -> Unit
) : RecyclerView.Adapter<RecentCallAdapter.RecentCallViewHolder>() {

    /**
     * Passed to every holder on bind and changed only through updateEditMode, which rebinds all
     * rows.
     */
    private var inEditMode = false


    class RecentCallViewHolder(
        val binding: ViewholderRecentcallBinding,
        val callback: (CallUserEvent, actionType: Int) -> Unit,
        val simpleView: Boolean,
        val numberUtils: NumberUtils
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun setData(rc: CallUserEvent?, inEditMode: Boolean, isFirstForTheDay: Boolean, isFirstItem: Boolean) {
            binding.recentCall = rc
            // A null event or missing details yields PhoneNumber.fromString("").
            binding.recentCallDestinationPhoneNumber =
                PhoneNumber.fromString(rc?.details?.correspondingCLI ?: "")
            binding.isFirstForTheDay = isFirstForTheDay
            binding.inEditMode = inEditMode
            binding.simpleView = simpleView
            binding.isFirstItem = isFirstItem
            // Forces all bound expressions to re-evaluate with the values just set.
            binding.invalidateAll()

            // Listeners read binding.recentCall at click time, so a recycled holder reports the
            // item from its latest bind. Row taps always report RECENT_CLICK_ACTION_CALL.
            binding.root.setOnClickListener {
                callback(binding.recentCall, RECENT_CLICK_ACTION_CALL)
            }

            // The call button reports the delete action instead of the call action while in edit mode
            binding.btnCall.setOnClickListener {
                if (!(binding.inEditMode as Boolean)) {
                    callback(binding.recentCall, RECENT_CLICK_ACTION_CALL)
                } else {
                    callback(binding.recentCall, RECENT_CLICK_ACTION_DELETE)
                }
            }

            // The contact image opens the contact's details (RECENT_CLICK_ACTION_DETAILS)
            binding.relContactImage.setOnClickListener {
                callback(binding.recentCall, RECENT_CLICK_ACTION_DETAILS)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentCallViewHolder {
        val binding = ViewholderRecentcallBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecentCallViewHolder(binding, this.callback, this.simpleView, this.numberUtils)
    }

    override fun onBindViewHolder(holder: RecentCallViewHolder, position: Int) {
        // isFirstForTheDay short-circuits at position 0, so get(-1) is never evaluated. At
        // position 3, row 3's storedAt is compared with row 2's through
        // Utils.isSameDayWrongTimestamp, and the flag is true when that returns false.
        holder.setData(
            recentCalls?.get(position), inEditMode, position == 0 || !Utils.isSameDayWrongTimestamp(
                recentCalls?.get(position)?.storedAt,
                recentCalls?.get(position - 1)?.storedAt
            ), position == 0
        )
    }

    override fun getItemCount() = recentCalls?.size ?: 0

    fun addData(newResponse: List<CallUserEvent>) {
        recentCalls?.addAll(newResponse)
        notifyDataSetChanged()
    }

    fun clear() {
        // Replaces the reference rather than emptying it, so the list passed to the constructor
        // keeps its contents.
        recentCalls = arrayListOf()
        notifyDataSetChanged()
    }

    fun updateEditMode(inEditMode: Boolean) {
        this.inEditMode = inEditMode
        notifyDataSetChanged()
    }

    /**
     * Unlike clear(), this leaves the list null, so later addData calls are ignored.
     */
    fun clearData() {
        recentCalls = null
        notifyDataSetChanged()
    }

}
