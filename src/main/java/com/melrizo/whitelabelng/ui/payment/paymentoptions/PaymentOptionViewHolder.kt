/*
 * Binds one PaymentMethod into a list row and reports taps on the row's three-dots icon through
 * clicked.
 */
package com.melrizo.whitelabelng.ui.payment.paymentoptions

import androidx.recyclerview.widget.RecyclerView
import com.melrizo.payment.api.models.PaymentMethod
import com.melrizo.whitelabelng.databinding.ItemPaymentMethodBinding

class PaymentOptionViewHolder(
    val binding: ItemPaymentMethodBinding,
    val clicked: (PaymentMethod?) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun setData(pm: PaymentMethod) {
        binding.pm = pm
        binding.invalidateAll()
        binding.imgThreeDots.setOnClickListener {
            // This reads binding.pm when the tap happens, so a reused holder reports the method
            // from its latest setData call.
            clicked(binding.pm)
        }
    }
}
