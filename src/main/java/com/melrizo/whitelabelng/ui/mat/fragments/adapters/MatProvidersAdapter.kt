/*
 * Lists MatProvider rows, one card per provider. A click on a row passes that row's provider to
 * callback. viewType is handed to each holder as type. Positions past the end of providers are
 * left unbound.
 */
package com.melrizo.whitelabelng.ui.mat.fragments.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrizo.mat.models.MatProvider
import com.melrizo.whitelabelng.databinding.ViewHolderMatProviderBinding

class MatProvidersAdapter(
    private val providers: List<MatProvider>,
    val callback: (provider: MatProvider?) -> Unit
):
    RecyclerView.Adapter<MatProvidersAdapter.MatProviderViewHolder>() {
    class MatProviderViewHolder(binding: ViewHolderMatProviderBinding, val type: Int, val callback: (provider: MatProvider?) -> Unit) : RecyclerView.ViewHolder(binding.root) {
        val binding: ViewHolderMatProviderBinding = binding

        fun setData(provider: MatProvider?) {
            // The listener reads binding.provider at click time instead of capturing the argument,
            // so a recycled holder reports the provider it was last bound to.
            binding.root.setOnClickListener {
                callback(binding.provider)
            }

            binding.provider = provider
            binding.invalidateAll()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MatProviderViewHolder {
        val binding = ViewHolderMatProviderBinding.inflate(
            LayoutInflater.from(
                parent.context
            ),
            parent,
            false
        )
        return MatProviderViewHolder(binding, viewType, callback)
    }

    override fun onBindViewHolder(holder: MatProviderViewHolder, position: Int) {
        // Positions at or past the list size return early and leave the holder's previous content
        // in place.
        if (position >= providers.count()) {
            return
        }

        holder.setData(providers[position])
    }

    override fun getItemCount(): Int {
        return providers.size
    }
}
