package com.melrizo.session.module_interface

import com.melrizo.core.api.HeaderMetaDataInterceptor
import com.melrizo.core.api.ServiceMaintenanceAuthInterceptor
import com.melrizo.core.api.exception.ResultCallAdapterFactory
import com.melrizo.core.api.models.Country
import com.melrizo.core.models.SessionDoesNotExistException
import com.melrizo.core.module_interface.Core
import com.melrizo.session.api.AuthInterceptor
import com.melrizo.session.api.AuthenticatedSessionApiService
import com.melrizo.session.api.UnauthenticatedSessionApiService
import com.melrizo.session.api.models.AuthToken
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class Session(private val coreInstance: Core) {

    companion object {
        const val TOKEN_KEY = "token_key_sp"
        const val CLI_KEY = "cli_key_sp"
        const val COUNTRY_KEY = "country_key_sp"
    }

    /**
     * Replay 1 gives new collectors the latest login state at once. DROP_OLDEST means tryEmit
     * never fails, so init and logout can emit without suspending.
     */
    private val userLoggedIn = MutableSharedFlow<Boolean>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val userLoggedInData: SharedFlow<Boolean> get() = userLoggedIn

    var didJustRegisterFlag = false

    /**
     * Built on the core's retrofit, which getRetrofit() builds again when it is missing.
     */
    private val uaApiService: UnauthenticatedSessionApiService =
        coreInstance.getRetrofit()!!.create(UnauthenticatedSessionApiService::class.java)
    private var auApiService: AuthenticatedSessionApiService? = null

    var authRetrofit: Retrofit? = null
        private set

    init {
        // The authenticated Retrofit must exist before createAuApiService, which builds from it.
        if (sessionExists()) {
            createAuthRetrofit()
            createAuApiService()
            userLoggedIn.tryEmit(true)
            // if user is logged in, then update the core config
            country?.code?.let { coreInstance.refreshCoreConfig(it) }
        }
    }

    /**
     * Tries to attempt a login using the given CLI and Country.
     */
    suspend fun loginUser(country: Country, cli: String): Pair<Boolean, String?> {
        val resultData = uaApiService?.loginUser(cli, country.code.uppercase())
            ?: return Pair(false, null)

        return if (resultData.isSuccess) {
            Pair(true, null)
        } else {
            Pair(false, resultData.exceptionOrNull()?.message)
        }
    }

    suspend fun loginUser(cc: String, cli: String): Pair<Boolean, String?> {
        // perform login with uac api
        val resultData = uaApiService?.loginUser(cli, cc.uppercase())

        return if (resultData?.isSuccess == true) {
            Pair(true, null)
        } else {
            Pair(false, resultData?.exceptionOrNull()?.message)
        }
    }

    /**
     * Authorizes(Verifies/Logs in/Registers) a new user with the given CLI and a Verification Code & Country.
     * Verification password would be received by the user via SMS.
     *
     * Returns Pair. If verification successful, return true. If not, returns the exception message wrapped
     * in a Pair with Boolean set to false.
     */
    suspend fun verifyUser(cli: String, sms: String, country: Country): Pair<Boolean, String?> {
        val resultData = uaApiService?.verifyUser(cli, sms, country.code.uppercase())

        if (resultData?.isSuccess == true) {
            // save token
            val token = resultData.getOrThrow()
            // An empty token counts as failure. Nothing is saved and no login is emitted.
            if (token.token.isEmpty()) return Pair(false, null)

            // Token, CLI and country are stored before the authenticated client is built and true
            // is emitted. Collectors then see a complete session.
            saveToken(token)
            // save cli
            saveCli(cli)
            // save country
            saveCountry(country)

            // create all the api service instances
            createAuthRetrofit()
            createAuApiService()

            userLoggedIn.tryEmit(true) // emit a true for user
            // if user is logged in, then update the core config
            country?.code?.let { coreInstance.refreshCoreConfig(it) }
            // Reflects only the latest successful verification. Logout does not reset it.
            didJustRegisterFlag = token.isNewUser

            return Pair(true, null)
        } else {
            // Uses the failure's cause message, unlike loginUser. It is null when there is no
            // cause.
            return Pair(false, resultData?.exceptionOrNull()?.cause?.message)
        }
    }

    /**
     * Saves the session token to the shared preferences.
     */
    internal fun saveToken(authToken: AuthToken?) {
        authToken?.let {
            coreInstance.sharedPreferencesEditor
                ?.putString(TOKEN_KEY, authToken.token)?.apply()
        }
    }

    private fun saveCli(cli: String) {
        coreInstance.sharedPreferencesEditor?.putString(CLI_KEY, cli)?.apply()
    }

    private fun saveCountry(country: Country) {
        coreInstance.sharedPreferencesEditor?.putString(COUNTRY_KEY, country.toJSON())?.apply()
    }

    /**
     * Formats a provided value as per the currency of the user's country
     */
    fun formatCurrency(value: Float): String {
        val countryForm = country

        // Falls back to the currency of the stored country's region, or of hardDefCountry when no
        // country is stored. For example, region "GB" gives GBP.
        val currencyCode = if (countryForm == null || countryForm.defaultCurrency.isNullOrEmpty()) {
            Currency.getInstance(
                Locale("", countryForm?.code ?: coreInstance.hardDefCountry)
            ).currencyCode
        } else {
            countryForm.defaultCurrency
        }

        // Symbol placement and separators follow the device's default locale. Only the currency
        // itself is overridden.
        val currencyFormatter = NumberFormat.getCurrencyInstance()
        currencyFormatter.maximumFractionDigits = 2
        currencyFormatter.minimumFractionDigits = 2
        currencyFormatter.currency = Currency.getInstance(currencyCode)

        return currencyFormatter.format(value)
    }

    /**
     * Formats a provided value as per the currency of the user's country
     */
    fun formatCurrencyKeepZeros(value: Float): String {
        val countryForm = country

        val currencyCode = if (countryForm == null || countryForm.defaultCurrency.isNullOrEmpty()) {
            Currency.getInstance(
                Locale("", countryForm?.code ?: coreInstance.hardDefCountry)
            ).currencyCode
        } else {
            countryForm.defaultCurrency
        }

        // Only the maximum is set. The minimum fraction digits stay at the formatter's default.
        val currencyFormatter = NumberFormat.getCurrencyInstance()
        currencyFormatter.maximumFractionDigits = 2
        currencyFormatter.currency = Currency.getInstance(currencyCode)

        return currencyFormatter.format(value)
    }

    /**
     * Retrieves the currency code of the user's country
     */
    val currencyCode: String get() {
        // Returns "" with no stored country or currency. There is no region fallback here, unlike
        // the formatters.
        return country?.defaultCurrency ?: ""
    }

    /**
     * Fetches the country stored by the session module
     */
    val country: Country? get() {
        return coreInstance.sharedPreferences?.getString(COUNTRY_KEY, null)
            ?.let { Country.fromJSON(it) }
    }

    /**
     * Fetches the CLI (Cellphone-Number) stored by the session module
     */
    val cli: String? get() {
        return coreInstance.sharedPreferences?.getString(CLI_KEY, null)
    }

    /**
     * Creates the retrofit client to be used by the authenticated api services
     */
    private fun createAuthRetrofit() {
        if (uaApiService == null) return

        // Interceptors run on each request in the order they are added.
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(AuthInterceptor(uaApiService, this))
            .addInterceptor(HeaderMetaDataInterceptor(coreInstance))
            .addInterceptor(ServiceMaintenanceAuthInterceptor(coreInstance))
            .connectTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .build()
        authRetrofit = Retrofit.Builder()
            .baseUrl(coreInstance.baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(ResultCallAdapterFactory())
            .client(okHttpClient)
            .build()
    }

    /**
     * Creates an instance of the authenticated session api service class
     */
    private fun createAuApiService() {
        auApiService = authRetrofit?.create(AuthenticatedSessionApiService::class.java)
    }

    /**
     * The stored value holds only the token string, so isNewUser is always false here. Throws when
     * no token is stored or preferences are null.
     */
    val token: AuthToken get() {
        return coreInstance.sharedPreferences?.getString(TOKEN_KEY, null)
            ?.let { AuthToken(it, false) }
            ?: throw SessionDoesNotExistException("No session token found!!!")
    }

    /**
     * Checks whether a session token exists or not
     */
    fun sessionExists(): Boolean {
        // Missing preferences count as no session.
        return coreInstance.sharedPreferences?.getString(TOKEN_KEY, null) != null
    }

    /**
     * Logout the user
     */
    fun logout() {
        // Only token and CLI are removed. The country stays stored, so getCountry still returns it
        // after logout. With no editor, nothing is removed but false is still emitted.
        coreInstance.sharedPreferencesEditor?.run {
            remove(TOKEN_KEY)
            remove(CLI_KEY)
            apply()
        }
        userLoggedIn.tryEmit(false)
    }

    /**
     * Deletes user
     */
    suspend fun deleteUser() {
        // Returns quietly when no authenticated service exists. The session is cleared only on
        // success.
        val result = auApiService?.deleteUser() ?: return

        if (result.isSuccess)
            logout()
    }
}
