/*
 * Shows product category names as selectable rows, keeping one selected index that starts at the
 * first row. Each holder's click handler, built in onCreateViewHolder, updates that index, redraws
 * the previously and newly selected rows, and then reports the new index to selectionChanged.
 */
package com.melrizo.whitelabelng.ui.mat.fragments.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrizo.whitelabelng.databinding.ViewHolderMatProductCategoryBinding

class MatProductCategoriesAdapter(
    private val productCategories: List<String>,
    val selectionChanged: (Int) -> Unit
) : RecyclerView.Adapter<MatProductCategoriesAdapter.MatProductCategoryViewHolder>() {

    private var selected = 0

    class MatProductCategoryViewHolder(
        val binding: ViewHolderMatProductCategoryBinding,
        val clicked: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun setData(category: String, position: Int, currentSelected: Int) {
            binding.categoryName = category
            binding.isSelected = position == currentSelected
            // The position is captured at bind time, so a click reports the index this holder was
            // last bound to.
            binding.root.setOnClickListener { clicked(position) }
            binding.invalidateAll()
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MatProductCategoryViewHolder {
        val mBinding: ViewHolderMatProductCategoryBinding = ViewHolderMatProductCategoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return MatProductCategoryViewHolder(mBinding) {
            val old = selected
            selected = it
            // Both rows are refreshed so the old one loses its highlight and the new one gains it.
            // Moving from 2 to 5 rebinds rows 2 and 5, and tapping the already selected row still
            // calls selectionChanged.
            notifyItemChanged(old)
            notifyItemChanged(selected)
            selectionChanged(selected)
        }
    }

    override fun onBindViewHolder(holder: MatProductCategoryViewHolder, position: Int) {
        holder.setData(productCategories[position], position, selected)
    }

    override fun getItemCount(): Int = productCategories.size

}
