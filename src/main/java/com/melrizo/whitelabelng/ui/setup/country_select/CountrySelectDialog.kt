/*
 * Presents country choice as a dialog fragment. On resume it observes the view model's country
 * list, builds a CountryAdapter for the RecyclerView and forwards search bar text to that
 * adapter's filter. Picking a row stores the country in the view model and closes the dialog. Core
 * is supplied by Hilt, while display passes the view model through the constructor.
 */
package com.melrizo.whitelabelng.ui.setup.country_select

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.melrizo.core.api.models.Country
import com.melrizo.core.module_interface.Core
import com.melrizo.whitelabelng.R
import com.melrizo.whitelabelng.ui.setup.SetUpViewModel
import com.melrizo.whitelabelng.ui.utils.SearchBar

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class CountrySelectDialog(val viewModel: SetUpViewModel? = null) : Hilt_CountrySelectDialog() {

    /**
     * Filled in by Hilt; onResume hands it to each adapter it builds.
     */
    @Inject
    lateinit var core: Core

    /**
     * Stays null until country data first arrives, so search text typed before then is ignored by
     * the safe calls.
     */
    var adapter: CountryAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A recreated instance has lost its view model, so it is closed.
        if (savedInstanceState != null) {
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.country_select_dialog, container, false)
    }

    override fun onResume() {
        super.onResume()
        // With a null view model nothing is observed and the list stays empty. Each emission
        // builds a new adapter over the full list, replacing the previous adapter and any filter
        // it applied.
        viewModel?.countriesData()?.observe(this) {
            adapter = CountryAdapter(it, core, ::callback)
            view?.findViewById<RecyclerView>(R.id.rcv_countries)?.adapter = adapter
        }

        view?.findViewById<ImageView>(R.id.btn_close)?.setOnClickListener { dismiss() }

        view?.findViewById<SearchBar>(R.id.sb_country_filter)?.textChangedListener =
            object : SearchBar.TextChangedListener {
                override fun onTextChanged(text: CharSequence?, start: Int?, before: Int?, count: Int?) {
                    // Filtering runs asynchronously, and the adapter updates itself when results
                    // are published.
                    adapter?.filter?.filter(text)
                }
            }
    }

    /**
     * Passed to the adapter as a function reference, so a row click records the selection and then
     * closes the dialog.
     */
    fun callback(selectedCountry: Country) {
        viewModel?.setSelectedCountry(selectedCountry)
        dismiss()
    }

    companion object {
        private const val TAG = "countrySelectDialog"

        /**
         * Creates the dialog around the given view model and shows it under TAG.
         */
        fun display(
            fragmentManager: FragmentManager,
            viewModel: SetUpViewModel
        ): CountrySelectDialog = CountrySelectDialog(viewModel).also {
            it.show(fragmentManager, TAG)
        }
    }

}
