/*
 * Shows a list of recent entries in a RecyclerView through a data-binding layout. The adapter
 * reads entries from an optional list and works out for each position whether it starts a new day
 * group and whether it is the last row. It hands those flags and the entry to RecentViewHolder,
 * which copies them into binding variables.
 */
package com.melrizo.whitelabelng.ui.contactdetails

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrizo.whitelabelng.data.PhoneNumber
import com.melrizo.whitelabelng.databinding.ViewholderRecentSimpleBinding
import com.melrizo.whitelabelng.ui.utils.Utils
import java.util.ArrayList

class RecentEntriesAdapter(
    private val recentEntries: ArrayList<DataWrapper>? = null
) : RecyclerView.Adapter<RecentEntriesAdapter.RecentViewHolder>() {

    /**
     * The entries the adapter can display; callers supply concrete subclasses, and the holder
     * reads only these five values.
     */
    abstract class DataWrapper {
        abstract val durationOrDescription: String
        abstract val phoneNumber: PhoneNumber
        abstract val storedAt: String?
        abstract val isSuccess: Boolean
        abstract val isCallsTab: Boolean
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentViewHolder {
        val binding =
            ViewholderRecentSimpleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecentViewHolder, position: Int) {
        val current = recentEntries?.get(position)

        // Position 0 always starts a day group. Any later row starts one when
        // Utils.isSameDayWrongTimestamp reports that its storedAt is not on the same day as the
        // row above, so position 3 is compared with position 2.
        val isFirstForTheDay = position == 0 ||
                !Utils.isSameDayWrongTimestamp(
                    recentEntries?.get(position)?.storedAt,
                    recentEntries?.get(position - 1)?.storedAt
                )

        // With 5 entries only position 4 is flagged last; a null list never gets here, because
        // getItemCount then returns 0.
        val isLastItem = recentEntries != null && position == recentEntries.size - 1

        holder.setData(current, isFirstForTheDay, isLastItem)
    }

    override fun getItemCount(): Int {
        return recentEntries?.size ?: 0
    }

    class RecentViewHolder
    constructor(val binding: ViewholderRecentSimpleBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setData(data: DataWrapper?, isFirstForTheDay: Boolean, isLastItem: Boolean) {
            binding.isFirstForTheDay = isFirstForTheDay
            binding.isLastItem = isLastItem
            binding.isSuccess = data?.isSuccess
            binding.storedAt = data?.storedAt
            binding.description = data?.durationOrDescription
            binding.phoneNumber = data?.phoneNumber
            binding.isCallsTab = data?.isCallsTab
            // Marks every binding variable dirty so the layout re-evaluates its expressions on the
            // next binding pass.
            binding.invalidateAll()
        }
    }
}
