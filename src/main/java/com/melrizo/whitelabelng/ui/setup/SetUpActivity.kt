/*
 * Collects a phone number and terms acceptance, checks the number and asks SetUpViewModel to log
 * in, then opens VerifyActivity or shows an error. A loading overlay covers the screen until the
 * view model posts a selected country, which the observer binds into the layout. The continue
 * button validates the number with NumberUtils, shows loading again and calls setPhoneNumber. The
 * login result observer stops loading and either starts VerifyActivity with the full number and
 * the country's JSON, or sets a failure message. Message and terms state live in binding
 * variables, so each change is followed by invalidateAll to rebind.
 */
package com.melrizo.whitelabelng.ui.setup

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.melrizo.contacts.NumberUtils
import com.melrizo.whitelabelng.R
import com.melrizo.whitelabelng.databinding.ActivitySetUpBinding
import com.melrizo.whitelabelng.ui.setup.country_select.CountrySelectDialog
import com.melrizo.whitelabelng.ui.termsprivacy.WebViewDialog
import com.melrizo.whitelabelng.ui.utils.loading
import com.melrizo.whitelabelng.ui.utils.stopLoading
import com.melrizo.whitelabelng.ui.verify.VerifyActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SetUpActivity : Hilt_SetUpActivity() {


    @Inject
    lateinit var numberUtils: NumberUtils

    /**
     * Assigned in onCreate; every later access goes through safe calls, so listeners firing
     * without a binding do nothing.
     */
    var setupActivityBinding: ActivitySetUpBinding? = null

    companion object {

        /**
         * Extra keys under which the prefixed number and the selected country's JSON are put on
         * the VerifyActivity intent.
         */
        const val USER_NUMBER_EXTRA = "user_entered_number"
        const val SELECTED_COUNTRY_EXTRA = "user_selected_country"

    }

    val viewModel: SetUpViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_set_up)
        val checkBox = setupActivityBinding?.checkBoxAccept
        // Stays until the first selected-country value arrives and the observer below stops it.
        setupActivityBinding?.root?.loading(
            activity = this
        )
        // A recreated activity whose retained view model already holds a country skips the reload.
        if (viewModel.selectedCountryData().value == null) {
            viewModel.getCountriesData()
        }
        viewModel.selectedCountryData().observe(this) {
            setupActivityBinding?.root?.stopLoading(this)
            setupActivityBinding?.selectedCountry = it
            setupActivityBinding?.invalidateAll()
        }
        viewModel.isLoginSuccess().observe(this) {
            it.contentIfNotHandled?.let { isSuccessString ->
                setupActivityBinding?.root?.stopLoading(this)
                if (isSuccessString.first) {
                    //success,open verify activity
                    val intent = Intent(this, VerifyActivity::class.java)
                    // Prefix followed by the number without leading zeros, e.g. prefix 44 and
                    // input 07700900123 give 447700900123.
                    intent.putExtra(
                        USER_NUMBER_EXTRA,
                        "${viewModel.selectedCountryData().value?.prefix}${ getUserEnteredNumber()}"
                    )
                    intent.putExtra(SELECTED_COUNTRY_EXTRA, viewModel.selectedCountryData().value?.toJSON())
                    startActivity(intent)
                }else{
                    //show message on failure
                    setupActivityBinding?.message = resources.getString(R.string.unable_to_log_in)
                    setupActivityBinding?.invalidateAll()
                }
            }

        }
        setupActivityBinding?.relCountry?.setOnClickListener {
            CountrySelectDialog.display(supportFragmentManager, viewModel)
        }

        //focus the phone input on activity open
        setupActivityBinding?.etPhone?.requestFocus()

        // Any edit of the number clears a shown error message.
        setupActivityBinding?.etPhone?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                setupActivityBinding?.message = null
                setupActivityBinding?.invalidateAll()
            }

        })

        setupActivityBinding?.btnContinue?.setOnClickListener {
            val userEnteredNumber = getUserEnteredNumber()
            // Checked as 00 plus prefix plus number, e.g. 00447700900123; with no selected country
            // only 00 is put before the number.
            if (!numberUtils.isMobileNumber("00${viewModel.selectedCountryData().value?.prefix ?: ""}${userEnteredNumber}")) {
                //show error and exit
                setupActivityBinding?.message = resources.getString(R.string.bad_number)
                setupActivityBinding?.invalidateAll()
            }else{
                //number seems valid send it for login
                setupActivityBinding?.root?.loading(
                    activity = this
                )
                // The overlay stays until the login result observer stops it.
                viewModel.setPhoneNumber(userEnteredNumber)
            }
        }
        // Terms start unaccepted on every creation, and the bound flag then mirrors the check box.
        setupActivityBinding?.acceptedTerms = false
        checkBox?.isChecked = false
        setupActivityBinding?.invalidateAll()
        setupActivityBinding?.checkBoxAccept?.setOnCheckedChangeListener { _, isChecked ->
            setupActivityBinding?.acceptedTerms = isChecked
            setupActivityBinding?.invalidateAll()
        }

        setupActivityBinding?.txtTerms?.setOnClickListener {
            WebViewDialog.display(supportFragmentManager,WebViewDialog.TERMS)
        }
    }
    /**
     * Removes every leading zero, e.g. 007 gives 7 and 000 gives an empty string; empty or missing
     * text gives an empty string.
     */
    private fun getUserEnteredNumber():String{
         var userEnterNumber: String = setupActivityBinding?.etPhone?.text?.toString()?:""
        while (userEnterNumber.startsWith("0")){//discard leading 0s
            userEnterNumber = userEnterNumber.removePrefix("0")

        }
        return userEnterNumber

    }
}
