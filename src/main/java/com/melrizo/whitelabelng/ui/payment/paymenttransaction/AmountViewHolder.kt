/*
 * Binds one amount to a list row, showing it through the session's currency formatter and
 * reporting taps with the bound amount. The row looks selected when its amount equals the selected
 * one passed in.
 */
package com.melrizo.whitelabelng.ui.payment.paymenttransaction

import androidx.recyclerview.widget.RecyclerView
import com.melrizo.session.module_interface.Session
import com.melrizo.whitelabelng.databinding.ItemAmountBinding

class AmountViewHolder(val binding: ItemAmountBinding,
                       val session: Session,
                       val clicked:(amount: Float) -> Unit) : RecyclerView.ViewHolder(binding.root){
    fun setData(amount:Float?, selected: Float?) {
        binding.balance = amount
        binding.display = session.formatCurrency(amount ?: 0.0f)
        binding.isSelected = amount == selected
        binding.invalidateAll()

        // The listener reads the amount from the binding when tapped, so it reports the value that
        // setData last bound.
        binding.root.setOnClickListener {
            clicked(binding.balance!!)
        }
    }
}
