/*
 * Wraps the app's core backend access. The constructor builds one Retrofit client, whose two
 * interceptors receive this Core, and then creates the API service from it. refreshCoreConfig
 * fetches configuration on an IO coroutine and publishes it both to a replaying flow and to a
 * plain field read through coreConfigValue. Country lookups share one cached result, and a
 * maintenance flag is exposed as a state flow.
 */
package com.melrizo.core.module_interface

import android.content.Context

import com.melrizo.core.api.CoreApiService
import com.melrizo.core.api.HeaderMetaDataInterceptor
import com.melrizo.core.api.ServiceMaintenancePublicInterceptor
import com.melrizo.core.api.exception.ResultCallAdapterFactory
import com.melrizo.core.api.models.CoreServiceStatus
import com.melrizo.core.api.models.Country
import com.melrizo.core.api.models.GetCountriesResponse
import com.melrizo.core.general_utils.getLegacyParams

import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class Core(
    private val context: Context,
    val baseUrl: String,
    val appName: String,
    val displayName: String,
    val appVersion: String,
    val mobileNetwork: String,
    val tenant: String,
    val hardDefCountry: String,
    val appId: String
) {
    /**
     * Separate from the legacy file read by getLegacyParams; both preference accessors below open
     * this one.
     */
    private val sharedPrefsName = "SHARED_PREFS"
    /**
     * Backs coreConfigValue and stays null until refreshCoreConfig gets a successful response.
     */
    private var currentCoreConfig: CoreServiceStatus? = null

    private var retrofit: Retrofit? = null
    private var apiService: CoreApiService? = null
    /**
     * Last result of getListOfCountries, failures included; getDefaultCountry reuses it to skip a
     * second request.
     */
    private var countriesListCache: Result<GetCountriesResponse>? = null

    init {
        // Order matters: createApiService reads retrofit, so reversing these calls would leave
        // apiService null.
        createRetrofit()
        createApiService()
    }

    fun createRetrofit() {
        // Interceptors run in the order they are added, header metadata first; connecting and
        // reading each time out after 30 seconds.
        val okHTTPClient = OkHttpClient.Builder()
            .addInterceptor(HeaderMetaDataInterceptor(this@Core))
            .addInterceptor(ServiceMaintenancePublicInterceptor(this@Core))
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()

        retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHTTPClient)
            .addCallAdapterFactory(ResultCallAdapterFactory())
            .build()
    }

    fun createApiService() {
        // Stays null if retrofit is null, and every API call in this class then quietly yields
        // null.
        apiService = retrofit?.create(CoreApiService::class.java)
    }

    val legacyParams get() = getLegacyParams(context)

    private val _shouldShowMaintenance = MutableStateFlow(false)
    val shouldShowMaintenance = _shouldShowMaintenance.asStateFlow()

    fun refreshCoreConfig(country: String) {
        // The launched coroutine is not tied to any lifecycle, and a failed response emits
        // nothing.
        CoroutineScope(Dispatchers.IO).launch {
            apiService?.getCoreConfig(country)?.onSuccess { response ->
                _coreConfigFlow.tryEmit(response)
                // Set after emitting, so a collector may briefly see the new config while
                // coreConfigValue still returns the old one.
                currentCoreConfig = response
            }
        }
    }

    fun showServiceMaintenance() {
        // Only ever sets the flag to true; nothing in this class resets it.
        _shouldShowMaintenance.value = true
    }

    /**
     * With replay 1 and DROP_OLDEST, tryEmit never fails, and each new collector immediately gets
     * the latest config.
     */
    private val _coreConfigFlow = MutableSharedFlow<CoreServiceStatus>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val coreConfigFlow: SharedFlow<CoreServiceStatus> = _coreConfigFlow

    val coreConfigValue get() = currentCoreConfig

    val sharedPreferences get() = context.getSharedPreferences(
        sharedPrefsName,
        Context.MODE_PRIVATE
    )

    /**
     * Each read returns a new Editor, so take it once and call apply or commit on that same
     * instance.
     */
    val sharedPreferencesEditor get() = context.getSharedPreferences(
        sharedPrefsName,
        Context.MODE_PRIVATE
    ).edit()

    /**
     * Overwrites the cache on every call, even with a failure result, or with null when apiService
     * is null.
     */
    suspend fun getListOfCountries(): Result<GetCountriesResponse>? {
        countriesListCache = apiService?.getCountries()
        return countriesListCache
    }

    suspend fun getDefaultCountry(): Country? {
        var countries: List<Country>? = null
        var tmpCountriesListCache = countriesListCache
        // Without a cached list, it fetches one for this call only; that result is not stored in
        // countriesListCache.
        if(tmpCountriesListCache == null) {
            tmpCountriesListCache = apiService?.getCountries()
        }

        tmpCountriesListCache?.apply {
            if(isSuccess) {
                countries = getOrThrow().countries
            }
            // A failed result ends the search with null instead of falling back to hardDefCountry.
            if(isFailure) {
                return null
            }
        }

        // Get current country
        val currentCountry = Locale.getDefault().country
        // The code must match the device locale's region exactly; for example, a region of FR
        // picks the entry whose code is FR.
        countries?.forEach { country ->
            if(country.code == currentCountry) {
                return country
            }
        }

        // Default specified
        countries?.forEach { country ->
            if(country.code == hardDefCountry) {
                // Reached only when no entry matched the locale; hardDefCountry is compared with
                // the same exact match.
                return country
            }
        }

        // First index
        countries?.run {
            // Last fallback: the first entry in the list.
            return this[0]
        }

        // Reached only when no list was obtained, for example when apiService is null.
        return null
    }

    val userLang: String get() {
        // For example, a default language of en yields EN.
        return Locale.getDefault().language.uppercase()
    }

    fun getFlagUrlForCountry(countryCode: String): String {
        // The code is lowercased, so DE maps to de.png under the flags path.
        return "https://static.cloud.example/flags/${countryCode.lowercase()}.png"
    }

    fun getRetrofit() : Retrofit? {
        // Rebuilds the client lazily but does not recreate apiService.
        if(retrofit == null) {
            createRetrofit()
        }
        return retrofit
    }

    fun flagUrlForCountry(c: Country): String {
        // Delegates to getFlagUrlForCountry with the country's code.
        return getFlagUrlForCountry(c.code)
    }
}
