/*
 * Shows a searchable list of countries in a RecyclerView, binding each row to its country, a flag
 * URL fetched from Core and a background chosen from the row's view type. The shown list starts as
 * the full list. The Filter builds a matching subset on the Filter's worker thread, and
 * publishResults swaps that subset in and redraws. Clicking a row hands its country to the
 * callback.
 */
package com.melrizo.whitelabelng.ui.setup.country_select

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import com.melrizo.core.api.models.Country
import com.melrizo.core.module_interface.Core
import com.melrizo.whitelabelng.R
import com.melrizo.whitelabelng.databinding.RcvItemCountryBinding

class CountryAdapter(
    val countriesOriginal: List<Country>,
    val core: Core,
    val callback: (Country) -> (Unit)
) : RecyclerView.Adapter<CountryAdapter.CountryViewHolder>(), Filterable {

    /**
     * View type codes, fixed per holder in onCreateViewHolder and later used by setData to pick
     * the row background.
     */
    companion object {
        const val FIRST = 0
        const val LAST = 1
        const val OTHER = 2
    }

    /**
     * The list currently displayed, replaced by publishResults; countriesOriginal stays the source
     * that every query is matched against.
     */
    private var countries: List<Country> = countriesOriginal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder = CountryViewHolder(
            RcvItemCountryBinding.inflate(LayoutInflater.from(parent.context), parent, false), viewType
    )

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        // The flag URL is asked from Core on every bind, keyed by the country's code.
        holder.setData(countries[position], core.getFlagUrlForCountry(countries[position].code))
        holder.binding.root.setOnClickListener {
            callback(countries[position])
        }
    }

    override fun getItemCount() = countries.size

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // A null constraint becomes empty, which restores the full list below.
            val charString = constraint?.toString() ?: ""
            // Strip a leading "00" and any "+" so dialling prefixes match country prefixes
            val query = (if (charString.startsWith("00")) charString.replaceFirst("00", "")
            else charString).replace("+", "")
            // Example: "0044" and "+44" both become "44", which matches any country whose name,
            // numeric prefix or code contains "44", ignoring case; an empty query returns
            // countriesOriginal itself.
            val filtered = (if (query.isEmpty()) countriesOriginal
            else ArrayList<Country>().also { tempCountries ->
                    countriesOriginal.filter { ctr ->
                        ctr.name.contains(query, true) ||
                                ctr.prefix.toString().contains(query, true) ||
                                ctr.code.contains(query, true)
                    }.forEach { tempCountries.add(it) }
            })
            return FilterResults().apply { values = filtered }
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Null results leave an empty list rather than keeping the old one.
            countries = (results?.values ?: ArrayList<Country>()) as ArrayList<Country>
            // The subset can differ anywhere from the previous list, so the whole list is redrawn.
            notifyDataSetChanged()
        }
    }

    /**
     * Only position 0 gets FIRST and its first-row background; every other position gets OTHER.
     */
    override fun getItemViewType(position: Int): Int = when (position) {
        0 -> FIRST
        else -> OTHER
    }

    class CountryViewHolder(val binding: RcvItemCountryBinding, private val type: Int) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Sets all binding variables and then invalidateAll, so the layout rebinds them together
         * before the background is chosen from the holder's type.
         */
        fun setData(country: Country, countryFlagUrl: String) {
            binding.country = country
            binding.type = type
            binding.countryFlagUrl = countryFlagUrl
            binding.invalidateAll()

            binding.root.setBackgroundResource(
                when (type) {
                    FIRST -> R.drawable.item_rcv_country_first
                    LAST -> R.drawable.item_rcv_country_last
                    else -> R.drawable.item_rcv_country_normal
                }
            )
        }
    }

}
