/*
 * Lists countries and narrows them to those whose dialing code starts with a typed query, drawing
 * the matched digits in the primary colour. forQuery must run before anything shows, since it
 * fills both the filtered list and the query used for highlighting, and onBindViewHolder passes
 * both to setData. Tapping a row hands its country to the selected callback, and getOneOption
 * returns the match when exactly one country remains.
 */
package com.melrizo.whitelabelng.ui.mat.fragments.adapters

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrizo.whitelabelng.R
import com.melrizo.whitelabelng.data.PhoneNumberCountry
import com.melrizo.whitelabelng.databinding.ViewHolderMatCountryBinding

class MatCountriesAdapter(
    private val fullCountryList: List<PhoneNumberCountry>,
    val selected: (PhoneNumberCountry) -> Unit
) : RecyclerView.Adapter<MatCountriesAdapter.MatCountryViewHolder>() {

    class MatCountryViewHolder(
        val binding: ViewHolderMatCountryBinding,
        val selected: (PhoneNumberCountry) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun setData(country: PhoneNumberCountry, type: Int, q: String) {
            binding.country = country
            binding.type = type
            // Splitting the pretty code on the query gives the text before and after the match.
            // For example, "(+49)" split on "4" yields "(+" and "9)".
            val highlighted = country.prettyDialingCode().split(q)

            val text = SpannableStringBuilder()
                .append(country.countryName)
                .append(" ")
                .append(if (q.isEmpty()) "(+${country.dialingCode})" else highlighted[0])
                .append(q)
                .apply {
                    // For a non-empty query the span starts after the name, one space and the text
                    // before the match, so it covers just the query characters.
                    setSpan(
                        ForegroundColorSpan(
                            binding.root.resources.getColor(
                                R.color.color_primary
                            )
                        ),
                        country.countryName.length + highlighted[0].length + 1, length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            // The rest of the code is appended after the span is set, and an exclusive span does
            // not stretch over it, so this text keeps the normal colour.
            if (highlighted.size != 1 && q.isNotEmpty()) {
                text.append(highlighted[1])
            }
            binding.txtName.text = text
            binding.root.setOnClickListener {
                selected(country)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatCountryViewHolder {
        val mBinding: ViewHolderMatCountryBinding = ViewHolderMatCountryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return MatCountryViewHolder(mBinding, selected)
    }

    override fun onBindViewHolder(holder: MatCountryViewHolder, position: Int) {
        val country = filteredCountryList?.get(position) ?: return
        holder.setData(
            country,
            if (position == 0) 0
            else if (position == filteredCountryList?.size) 2
            else 1,
            filteredForQ
        )
    }

    /**
     * Holds the query last applied by forQuery, with any leading "00" or "+" removed.
     */
    private var filteredForQ = ""
    /**
     * This stays null until forQuery runs, which keeps the item count at zero.
     */
    private var filteredCountryList: List<PhoneNumberCountry>? = null

    override fun getItemCount(): Int = filteredCountryList?.size ?: 0

    fun getOneOption(): PhoneNumberCountry? = if (itemCount == 1) {
        filteredCountryList?.get(0)
    } else null

    fun forQuery(q: String?) {
        // Only one prefix form is stripped. "0049" and "+49" both become "49", which keeps
        // countries whose dialing code starts with "49".
        val qq = if (q?.startsWith("00") == true) {
            q.replaceFirst("00", "")
        } else if (q?.startsWith("+") == true) {
            q.replaceFirst("+", "")
        } else q
        filteredCountryList = if (qq?.isEmpty() != false) {
            fullCountryList
        } else fullCountryList.filter { it.dialingCode.startsWith(qq) }
        filteredForQ = qq ?: ""
        notifyDataSetChanged()
    }

}
