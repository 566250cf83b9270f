/*
 * Shows a list of amounts with one marked selected, starting with the first entry. A tap on a row
 * makes that amount the adapter's selection, passes it to the optional callback and rebinds every
 * row so the highlight moves. The list comes either from the constructor or from one later setData
 * call.
 */
package com.melrizo.whitelabelng.ui.payment.paymenttransaction

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrizo.session.module_interface.Session
import com.melrizo.whitelabelng.databinding.ItemAmountBinding

class PaymentAmountAdapter(private var amountList: List<Float>?,
                           private val session: Session,
                           private val clicked:((amount: Float) -> Unit)? = null) : RecyclerView.Adapter<AmountViewHolder>(){


    var selected: Float? = amountList?.get(0)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AmountViewHolder {
        val binding = ItemAmountBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AmountViewHolder(binding, session){
            selected = it
            clicked?.invoke(it)
            // A full refresh is used because both the previously selected row and the newly
            // selected row must redraw.
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: AmountViewHolder, position: Int) {
        holder.setData(amountList?.get(position), selected)
    }

    fun setData(amountList: List<Float>) {
        // Only the first list is taken; later calls are ignored
        if(this.amountList == null) {
            this.amountList = amountList
            this.selected = amountList[0]
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return amountList?.size ?: 0
    }
}
