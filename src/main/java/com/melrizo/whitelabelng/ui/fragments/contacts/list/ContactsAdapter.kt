/*
 * Shows device contacts in a RecyclerView and narrows them by a search term through Android's
 * Filter. The full list lives in contactsOriginal, set by setOriginalContacts, while the rows come
 * from contacts, which only publishResults fills. So nothing is shown until filter() has run at
 * least once, and each new original list needs another filter pass to appear. Each row's
 * background depends on whether it is the first, last or a middle row, and its call icon and
 * layout depend on fromKeypad.
 */
package com.melrizo.whitelabelng.ui.fragments.contacts.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.melrizo.whitelabelng.R
import com.melrizo.whitelabelng.data.Contact
import com.melrizo.whitelabelng.databinding.ViewHolderContactBinding

class ContactsAdapter(val callback: (contact: Contact?) -> Unit, private val fromKeypad: Boolean) :
    RecyclerView.Adapter<ContactsAdapter.ContactViewHolder>(),
    Filterable {

    /**
     * Rows currently displayed. It stays null until the filter publishes, and getItemCount reports
     * 0 until then.
     */
    private var contacts: ArrayList<Contact>? = null
    var contactsOriginal: ArrayList<Contact>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ViewHolderContactBinding.inflate(inflater, parent, false)
        return ContactViewHolder(binding, viewType, callback, fromKeypad)
    }

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        // Skips a bind whose position is outside the current list, which can happen if the list is
        // replaced before the rows catch up.
        if (position >= (contacts?.size ?: 0)) return
        holder.setData(contacts?.get(position))
    }

    override fun getItemCount(): Int {
        return contacts?.size ?: 0
    }

    // 0 = first row, 1 = last row, 2 = any other row
    override fun getItemViewType(position: Int): Int =
        if (position == 0) 0 else if (position == (contacts?.size ?: 0) - 1) 1 else 2

    /**
     * performFiltering runs off the main thread and publishResults runs on it, so contacts and
     * notifyDataSetChanged are only touched on the UI thread.
     */
    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val query = constraint?.toString() ?: ""
                // An empty query publishes the original list object itself, not a copy. If it is
                // null, publishResults turns that into an empty list.
                val filtered = if (query.isEmpty()) {
                    contactsOriginal
                } else {
                    contactsOriginal?.filter { it.isMatchBySearchTerm(constraint?.toString() ?: "") }
                        ?.toCollection(ArrayList()) ?: arrayListOf()
                }

                val filterResults = FilterResults()
                filterResults.values = filtered
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // A null result or a null value becomes an empty list, so contacts is never null
                // again after the first filter pass.
                contacts = (results?.values as ArrayList<Contact>?) ?: arrayListOf()
                notifyDataSetChanged()
            }
        }
    }

    /**
     * The view type is fixed when the holder is created. The adapter therefore never reuses a
     * holder across first, last and middle positions.
     */
    class ContactViewHolder(
        val binding: ViewHolderContactBinding,
        val type: Int,
        val callback: (Contact?) -> Unit,
        private val fromKeypad: Boolean
    ) : RecyclerView.ViewHolder(binding.root) {
        fun setData(c: Contact?) {
            binding.contact = c
            binding.root.setBackgroundResource(
                when (type) {
                    0 -> R.drawable.item_rcv_country_first
                    1 -> R.drawable.item_rcv_country_last
                    else -> R.drawable.item_rcv_country_normal
                }
            )

            // Uses the raw form of the contact's first number, or "" when the contact is null or
            // has no numbers. If the first entry is null, the result is null instead.
            val displayNumber = c?.numbers.let { if (it != null && it.isNotEmpty()) it.first()?.rawNumber else "" }
            binding.displayNumber = displayNumber
            // Reads binding.contact when the click happens, so a recycled holder reports the
            // contact it currently shows.
            binding.root.setOnClickListener { callback(binding.contact) }
            binding.fromKeypad = fromKeypad

            // Outside the keypad, the call icon is always hidden and the name is centred
            // vertically. From the keypad, the icon is hidden only for an empty number; a null
            // number leaves it shown.
            if (!fromKeypad) {
                binding.hideCallIcon = true
                val imgAlignmentParam = binding.txtName.layoutParams as RelativeLayout.LayoutParams
                imgAlignmentParam.addRule(RelativeLayout.CENTER_VERTICAL)
                binding.txtName.layoutParams = imgAlignmentParam
            } else {
                binding.hideCallIcon = displayNumber?.isEmpty() == true
            }

            // Forces every binding expression to be re-evaluated, because contact, number and
            // flags were all just changed.
            binding.invalidateAll()
        }
    }

    fun setOriginalContacts(contacts: List<Contact>) {
        // Copies the given list, so later changes to the caller's list do not leak into filtering.
        contactsOriginal = ArrayList(contacts)
    }
}
