/*
 * Lists contacts in expandable RecyclerView rows, each holding a nested MatContactNumbersAdapter,
 * and filters them by a search term through Android's Filter API. setOriginalContacts stores the
 * full list, but rows only appear once the filter has run, because publishResults replaces the
 * displayed list and redraws everything. Tapping a contact row toggles its expanded state, while
 * tapping a number inside it goes to the shared callback.
 */
package com.melrizo.whitelabelng.ui.mat.fragments.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.melrizo.whitelabelng.R
import com.melrizo.whitelabelng.data.Contact
import com.melrizo.whitelabelng.data.PhoneNumber
import com.melrizo.whitelabelng.databinding.ViewHolderMatContactBinding

class MatContactsAdapter(
    val callback: (PhoneNumber?) -> Unit
) : RecyclerView.Adapter<MatContactsAdapter.MatContactViewHolder>(), Filterable {

    /**
     * This is the list shown on screen; it stays null until the first filter result is published,
     * so the adapter reports zero items before then.
     */
    private var contacts: ArrayList<Contact>? = null
    private var contactsOriginal: ArrayList<Contact>? = null

    class MatContactViewHolder(
        val binding: ViewHolderMatContactBinding,
        val type: Int,
        val callback: (PhoneNumber?) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun setData(c: Contact?) {
            // Every bind starts collapsed, so a recycled row does not keep the expanded state of
            // the contact it showed before.
            binding.expanded = false
            binding.contact = c
            binding.root.setBackgroundResource(
                if (type == 0) {
                    R.drawable.item_rcv_country_first
                } else if (type == 1) {
                    R.drawable.item_rcv_country_last
                } else {
                    R.drawable.item_rcv_country_normal
                }
            )
            // The row shows the raw text of the first number, or an empty string when the contact
            // is null or has no numbers.
            binding.displayNumber = if (c?.numbers?.isNotEmpty() == true) {
                c.numbers?.get(0)?.rawNumber
            } else {
                ""
            }

            binding.root.setOnClickListener {
                if (binding.expanded != null) {
                    binding.expanded = !binding.expanded!!
                    binding.invalidateAll()
                }
            }

            // A fresh nested adapter is built on every bind from this contact's numbers, falling
            // back to an empty list.
            val adapter = MatContactNumbersAdapter(
                c?.numbers ?: ArrayList(),
                callback
            )
            binding.rvNumbersForContact.adapter = adapter
            binding.invalidateAll()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatContactViewHolder {
        val mBinding: ViewHolderMatContactBinding = ViewHolderMatContactBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return MatContactViewHolder(mBinding, viewType, callback)
    }

    override fun onBindViewHolder(holder: MatContactViewHolder, position: Int) {
        if (position >= (contacts?.size ?: 0)) return
        holder.setData(contacts?.get(position))
    }

    override fun getItemCount(): Int = contacts?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        // Type 0 is the first row, 1 the last and 2 any middle row. With three contacts the types
        // are 0, 2, 1, and a single contact gets 0 because the first-row check comes first.
        if (position == 0) return 0
        return if (position == (contacts?.size ?: 0) - 1) 1 else 2
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // A null or empty constraint returns the original list itself, not a copy. Any
                // other constraint collects the matching contacts into a new list.
                val filtered = if (constraint?.toString()?.isEmpty() != false) {
                    contactsOriginal
                } else {
                    ArrayList<Contact>().apply {
                        contactsOriginal?.filter { it.isMatchBySearchTerm(constraint?.toString() ?: "") }
                            ?.forEach { add(it) }
                    }
                }

                return FilterResults().apply {
                    values = filtered
                }
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // A result with no values shows an empty list, for example when filtering runs
                // before setOriginalContacts.
                contacts = if (results?.values == null) {
                    ArrayList()
                } else {
                    results.values as ArrayList<Contact>
                }
                notifyDataSetChanged()
            }
        }
    }

    /**
     * This does not redraw, so the filter must run afterwards for the new contacts to show.
     */
    fun setOriginalContacts(contacts: List<Contact>) {
        contactsOriginal = ArrayList(contacts)
    }

}
