/*
 * Shows up to five quick-access numbers in a RecyclerView, taken in the order given and keeping
 * only those whose contact isRealContact. The selection is made once at construction. refreshNames
 * re-reads each kept number's contact and rebinds every row, and tapping a row hands its number to
 * the callback.
 */
package com.melrizo.whitelabelng.ui.fragments.contacts.list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melrizo.whitelabelng.data.PhoneNumber
import com.melrizo.whitelabelng.databinding.ViewHolderTopContactBinding

class TopContactsAdapter(
    unfilteredNumbers: List<PhoneNumber>,
    val showWCFormatNumbers: Boolean = false,
    val callback: (number: PhoneNumber?) -> Unit
) :
    RecyclerView.Adapter<TopContactsAdapter.TopPhoneNumberViewHolder>() {

    private val numbers = ArrayList<PhoneNumber>()

    init {
        // Input order is kept and the scan stops at the fifth match. For example, with eight
        // numbers where only the 2nd and 4th lack a real contact, numbers 1, 3, 5, 6 and 7 are
        // kept.
        for (n in unfilteredNumbers) {
            if (n.getContact().isRealContact) numbers.add(n)
            if (numbers.size == 5) break
        }
    }

    fun refreshNames() {
        // Calls getContact(true) on each kept number. The list itself is not filtered again, so
        // its size and order stay the same.
        numbers.forEach { it.getContact(true) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopPhoneNumberViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ViewHolderTopContactBinding.inflate(inflater, parent, false)
        return TopPhoneNumberViewHolder(binding, callback)
    }

    override fun onBindViewHolder(holder: TopPhoneNumberViewHolder, position: Int) {
        holder.setData(numbers[position], showWCFormatNumbers)
    }

    override fun getItemCount(): Int {
        return numbers.size
    }

    class TopPhoneNumberViewHolder(
        val binding: ViewHolderTopContactBinding,
        val callback: (number: PhoneNumber?) -> Unit
    ): RecyclerView.ViewHolder(binding.root) {
        fun setData(number: PhoneNumber, showWCFormatNumbers: Boolean) {
            binding.number = number
            binding.wcFormat = showWCFormatNumbers
            binding.invalidateAll()
            // Passes binding.number as it is at click time, so a recycled holder reports the
            // number it currently shows.
            binding.root.setOnClickListener { callback(binding.number) }
        }
    }
}
