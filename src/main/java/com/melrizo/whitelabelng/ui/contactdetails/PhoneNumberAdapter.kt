/*
 * Shows a fixed list of phone numbers as rows. Each row shows its number, a rate fetched
 * asynchronously through the view model, and a divider that is hidden on the last row. A click
 * passes the row's bound number to onClick. Each view holder keeps its own rate job and cancels it
 * on every rebind, so a lookup started for an earlier number is cancelled before it writes.
 */
package com.melrizo.whitelabelng.ui.contactdetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrizo.whitelabelng.data.PhoneNumber
import com.melrizo.whitelabelng.databinding.ItemPhoneNumberBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PhoneNumberAdapter(
    private val numberList: List<PhoneNumber>,
    private val viewModel: ContactDetailsViewModel,
    private val onClick: (PhoneNumber?) -> Unit
) : RecyclerView.Adapter<PhoneNumberAdapter.PhoneNumberViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhoneNumberViewHolder {
        val binding =
            ItemPhoneNumberBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        return PhoneNumberViewHolder(binding, onClick)
    }

    override fun onBindViewHolder(holder: PhoneNumberViewHolder, position: Int) {
        // Only the final index counts as last. For example, with 3 numbers only position 2 hides
        // its divider.
        holder.setData(numberList[position], viewModel, position == (numberList.size - 1))
    }

    override fun getItemCount() = numberList.size

    class PhoneNumberViewHolder(
        val binding: ItemPhoneNumberBinding,
        val onClick: (PhoneNumber?) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {

        private var rateJob: Job? = null

        fun setData(
            number: PhoneNumber,
            viewModel: ContactDetailsViewModel,
            lastItem: Boolean
        ) {
            binding.phoneNumber = number
            // binding.phoneNumber is read at click time, so the click reports whichever number is
            // bound now.
            binding.llNumber.setOnClickListener {
                onClick(binding.phoneNumber)
            }
            rateJob?.cancel()
            // The scope is created per call and not tied to any lifecycle. The only way this job
            // is stopped is the cancel on the next setData.
            rateJob = CoroutineScope(Dispatchers.IO).launch {
                val code = viewModel.getRateForNumber(number)
                // Binding fields are written on the main thread. invalidateAll then re-evaluates
                // every binding expression so the rate appears.
                withContext(Dispatchers.Main) {
                    binding.rate = code
                    binding.invalidateAll()
                }
            }
            binding.borderDivider.visibility = if (lastItem) View.GONE else View.VISIBLE
            binding.invalidateAll()
        }
    }
}
