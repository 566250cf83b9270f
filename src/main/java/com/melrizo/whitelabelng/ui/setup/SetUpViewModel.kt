/*
 * Holds the country list, the selected country and the login result for the setup screen. Creation
 * loads the countries and refreshes the core config with the default country code, and each new
 * country selection refreshes it again with that country's code. setPhoneNumber logs in through
 * Session on the IO dispatcher and posts the result wrapped in an Event.
 */
package com.melrizo.whitelabelng.ui.setup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrizo.core.api.models.Country
import com.melrizo.core.general_utils.Event
import com.melrizo.core.module_interface.Core
import com.melrizo.session.module_interface.Session
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SetUpViewModel @Inject constructor(
    private val core: Core,
    private val session: Session,
) : ViewModel() {


    private val countriesData = MutableLiveData<List<Country>>()
    private val selectedCountryData = MutableLiveData<Country>()
    /**
     * First value is the success flag; the failure posted without a request carries null as its
     * second value.
     */
    private val isLoginSuccess = MutableLiveData<Event<Pair<Boolean,String?>>>()

    fun countriesData(): LiveData<List<Country>> = countriesData

    fun selectedCountryData(): LiveData<Country> = selectedCountryData


    init {
        getCountriesData()
        refreshCoreConfig()
    }

    fun setSelectedCountry(country: Country) {
        selectedCountryData.value = country
        refreshCoreConfig()

    }

    fun isLoginSuccess(): LiveData<Event<Pair<Boolean,String?>>> = isLoginSuccess

    private fun refreshCoreConfig() {
        // With no country selected, core.hardDefCountry is used as the code.
        core.refreshCoreConfig(
            selectedCountryData.value?.code ?: core.hardDefCountry
        )
    }

    fun getCountriesData() {
        // Runs on the IO dispatcher, so results go out with postValue, not by setting value.
        viewModelScope.launch(Dispatchers.IO) {
            val countriesResult = core.getListOfCountries()
            // On a null or failed result the country list is left unchanged.
            countriesResult?.onSuccess {
                countriesData.postValue(it.countries)
            }
            //set default country
            // Without one, the current choice (or none) is posted all the same, so the loading ends.
            selectedCountryData.postValue(core.getDefaultCountry() ?: selectedCountryData.value)
        }
    }

    fun setPhoneNumber(pn: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // With no selected country the login fails without a request.
            val selectedCountry = selectedCountryData.value ?: return@launch isLoginSuccess.postValue(Event(Pair(false, null)))
            //add prefix to number ,to send to login

            val result= session.loginUser(
                selectedCountry,
                "${selectedCountryData.value?.prefix}"+pn
            )
            isLoginSuccess.postValue(Event(result))

        }
    }
}
