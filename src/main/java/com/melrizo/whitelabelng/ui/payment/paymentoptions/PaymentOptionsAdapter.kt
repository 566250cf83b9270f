/*
 * Maps a fixed list of PaymentMethod objects to RecyclerView rows, one row per item. Every view
 * holder receives the same click callback, and binding a position only passes that item to the
 * holder's setData.
 */
package com.melrizo.whitelabelng.ui.payment.paymentoptions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrizo.payment.api.models.PaymentMethod
import com.melrizo.whitelabelng.databinding.ItemPaymentMethodBinding

class PaymentOptionsAdapter(
    val options: List<PaymentMethod>,
    val clicked: (PaymentMethod?) -> Unit
) :
    RecyclerView.Adapter<PaymentOptionViewHolder>() {

    /**
     * Inflated without attaching to the parent, because RecyclerView attaches rows itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentOptionViewHolder {
        return PaymentOptionViewHolder(
            ItemPaymentMethodBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            ), clicked
        )
    }

    override fun onBindViewHolder(holder: PaymentOptionViewHolder, position: Int) {
        holder.setData(options[position])
    }

    override fun getItemCount(): Int {
        return options.size
    }
}
