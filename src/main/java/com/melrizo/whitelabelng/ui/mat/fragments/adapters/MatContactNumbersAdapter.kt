/*
 * Shows a contact's phone numbers as rows of a RecyclerView and reports the tapped number through
 * the callback given to the adapter. Each view holder gets that same callback when it is created,
 * and onBindViewHolder hands it the PhoneNumber for its position, which setData stores in the data
 * binding.
 */
package com.melrizo.whitelabelng.ui.mat.fragments.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrizo.whitelabelng.data.PhoneNumber
import com.melrizo.whitelabelng.databinding.ViewHolderMatContactNumberBinding

class MatContactNumbersAdapter(
    private val numbers: List<PhoneNumber>,
    val callback: (PhoneNumber?) -> Unit
) : RecyclerView.Adapter<MatContactNumbersAdapter.MatContactNumberViewHolder>() {

    class MatContactNumberViewHolder(
        val binding: ViewHolderMatContactNumberBinding,
        val type: Int,
        val callback: (PhoneNumber?) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun setData(c: PhoneNumber?) {
            // The listener reads binding.number at tap time, not when it is registered, so a
            // recycled holder reports whichever number it was last bound to.
            binding.root.setOnClickListener {
                callback(binding.number)
            }
            binding.number = c
            binding.invalidateAll()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatContactNumberViewHolder {
        val mBinding: ViewHolderMatContactNumberBinding = ViewHolderMatContactNumberBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return MatContactNumberViewHolder(mBinding, viewType, callback)
    }

    override fun onBindViewHolder(holder: MatContactNumberViewHolder, position: Int) {
        if (position >= numbers.size) return
        holder.setData(numbers[position])
    }

    override fun getItemCount(): Int = numbers.size
}
