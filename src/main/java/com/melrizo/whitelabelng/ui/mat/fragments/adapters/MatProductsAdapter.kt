/*
 * Shows the top-up products of one group from matProductGroups at a time as selectable cards.
 * groupToShowIndex picks the group, and selected holds the chosen row's position within that
 * group. A card click sends its bound position up through the view holder's lambda. The adapter
 * stores that position, rebinds every row and reports the product to selectionChanged.
 * changeShowGroupIndex switches group and moves the selection back to the first row, so
 * getSelected never reads a position from the previous group.
 */
package com.melrizo.whitelabelng.ui.mat.fragments.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrizo.mat.models.MatProduct
import com.melrizo.mat.models.MatProductsGroup
import com.melrizo.session.module_interface.Session
import com.melrizo.whitelabelng.R
import com.melrizo.whitelabelng.databinding.ViewHolderMatProductBinding

class MatProductsAdapter(
    private val matProductGroups: List<MatProductsGroup>,
    val session: Session,
    val selectionChanged: (matProduct: MatProduct?) -> Unit
):
    RecyclerView.Adapter<MatProductsAdapter.MatProductViewHolder>() {
    /**
     * Starts at 0, so the first product counts as selected before any click, and getSelected
     * returns it.
     */
    private var selected: Int = 0
    private var groupToShowIndex = 0

    class MatProductViewHolder(binding: ViewHolderMatProductBinding,
                                       val session: Session,
                                       val clicked: (Int) -> Unit): RecyclerView.ViewHolder(binding.root) {
        val binding: ViewHolderMatProductBinding = binding

        fun setData(matProduct: MatProduct?, position: Int, currentSelected: Int) {
             binding.matProduct = matProduct
             // Elevation is reset to 5 on every bind because holders are recycled; without the
             // reset, a holder that once showed the selected card would stay flat.
             binding.isSelected = position == currentSelected
             binding.cardviewMatProduct.cardElevation =  5.0f
             if (binding.isSelected == true) {
                 binding.cardviewMatProduct.cardElevation = 0.0f
             }

            // The mat_price text has "%_%" replaced by the formatted pay amount; a null product is
            // shown with an amount of 0.
            binding.formattedPrice = binding.root.resources.getString(R.string.mat_price).replace("%_%", session.formatCurrency(matProduct?.payAmount ?: 0f))
            binding.isExpanded = false

            binding.invalidateAll()
            // The position captured at bind time is the index the adapter later uses in
            // topupProducts.
            binding.root.setOnClickListener {
                clicked(position)
            }

            binding.imgExpand.setOnClickListener {
                // Toggles expansion; the name gets up to 3 lines when expanded and 1 line when
                // collapsed.
                binding.isExpanded = !binding.isExpanded!!

                if (binding.isExpanded == true) {
                    binding.txtName.maxLines = 3
                } else {
                    binding.txtName.maxLines = 1
                }

                binding.invalidateAll()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MatProductViewHolder {
        val binding = ViewHolderMatProductBinding.inflate(
            LayoutInflater.from(
                parent.context
            ),
            parent,
            false
        )
        // notifyDataSetChanged rebinds all rows, so both the old and the new selected card update
        // their elevation before the product is reported.
        return MatProductViewHolder(binding, session) {
            selected = it
            notifyDataSetChanged()

            val products = matProductGroups[groupToShowIndex]

            selectionChanged(products?.topupProducts?.get(selected))
        }
    }

    override fun onBindViewHolder(holder: MatProductViewHolder, position: Int) {

        val products = matProductGroups[groupToShowIndex]

        holder.setData(products?.topupProducts?.get(position), position, selected)
    }

    override fun getItemCount(): Int {
        val products = matProductGroups[groupToShowIndex]

        return products?.topupProducts?.size ?: 0
    }

    // The id is made of the digits found in the product id and name
    override fun getItemId(position: Int): Long {
        return if (itemCount > 0) {
            val products = matProductGroups[groupToShowIndex]

            val product = products?.topupProducts?.get(position)
            val idStr = "${product?.productId}${product?.name}"
            // For example, productId 12 and name "Pack 5" give "12Pack 5", which filters to "125"
            // and then to 125.
            return idStr.filter { it.isDigit() }.toLong()
        } else 0
    }

    fun getSelected(): MatProduct? {
        val products = matProductGroups[groupToShowIndex]

        return products?.topupProducts?.get(selected)
    }

    /**
     * newIndex must be a valid index into matProductGroups, because getItemCount reads it directly
     * during the redraw.
     */
    fun changeShowGroupIndex(newIndex: Int) {
        groupToShowIndex = newIndex
        selected = 0

        notifyDataSetChanged()
    }
}
