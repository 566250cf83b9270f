/*
 * Runs the marketing opt-in step and then always hands off to ChangeCallTypeActivity. If the view
 * model reports the step was already handled, it forwards at once. "Yes please" checks the email
 * field; on Android 13 and later it first asks for POST_NOTIFICATIONS, and the opt-in is recorded
 * in the permission callback. Below Android 13 the opt-in is recorded directly. "No thanks"
 * records an opt-out. Each path ends in startNextActivity, and the error text lives in
 * binding.message, which is shown on a failed check and cleared on every edit.
 */
package com.melrizo.whitelabelng.ui.marketing

import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.melrizo.whitelabelng.R
import com.melrizo.whitelabelng.databinding.ActivityMarketingOptInBinding
import com.melrizo.whitelabelng.ui.calltype.ChangeCallTypeActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MarketingOptInActivity : Hilt_MarketingOptInActivity() {

    private lateinit var binding: ActivityMarketingOptInBinding
    private val viewModel by viewModels<MarketingViewModel>()

    // Opts in regardless of whether the notification permission was granted
    private val pushNotificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            viewModel.setEmail(binding.etEmail.text.toString())
            viewModel.marketingOptIn(true)
            startNextActivity()
        }


    companion object {
        const val MARKETING_FLAG = "MARKETING_FLAG"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_marketing_opt_in)

        // Only setEmail or marketingOptIn set the flag, so once either has run, later launches
        // skip straight to the next screen.
        if (!viewModel.needToShowMarketingOptIn()) {
            startNextActivity()
        }

        binding.btnNoThanks.setOnClickListener {
            viewModel.marketingOptIn(false)
            startNextActivity()
        }

        binding.etEmail.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                hideKeyboard(view)
            }
        }

        binding.etEmail.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                checkEmailKeyBoardHidden()
            }
            // Returning false leaves the action unconsumed, so the default Done handling still
            // runs after the check.
            return@setOnEditorActionListener false
        }

        binding.btnYesPlease.setOnClickListener {
            if (checkEmail(binding.etEmail.text.toString())) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    pushNotificationPermissionLauncher.launch(POST_NOTIFICATIONS)
                } else {
                    viewModel.setEmail(binding.etEmail.text.toString())
                    viewModel.marketingOptIn(true)
                    startNextActivity()
                }

            } else {
                binding.message = resources.getString(R.string.bad_email)
                // invalidateAll forces a rebind so the new message shows at once.
                binding.invalidateAll()
            }
        }

        binding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Any edit clears a shown error until the next check fails.
                binding.message = null
                binding.invalidateAll()
            }

        })

    }

    private fun checkEmailKeyBoardHidden() {
        if (!checkEmail(binding.etEmail.text.toString())) {
            binding.message = resources.getString(R.string.bad_email)
            binding.invalidateAll()
        }
    }

    // An empty address is accepted
    private fun checkEmail(email: String?): Boolean {
        return email.isNullOrEmpty() || Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    private fun startNextActivity() {
        viewModel.onboardingComplete()
        var intent = Intent(this, ChangeCallTypeActivity::class.java)
        // NEW_TASK plus CLEAR_TASK replaces the whole task, so Back cannot return to this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        // The launching intent's action and data are passed on, so the next screen receives
        // whatever this one was opened with.
        intent.setAction(getIntent().getAction())
        intent.setData(getIntent().getData())
        startActivity(intent)
        finish()
    }

    fun hideKeyboard(view: View) {
        val imm: InputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
        // Validating here means both focus loss and the Done key can show the bad-email message.
        checkEmailKeyBoardHidden()
    }

    override fun onPause() {
        super.onPause()
        // Zero animations on pause match FLAG_ACTIVITY_NO_ANIMATION, so the hand-off has no
        // transition.
        overridePendingTransition(0, 0)
    }

}
