/*
 * Lets the user pick a call type during onboarding, or skips straight to main navigation. onCreate
 * shows a loading overlay and collects the voice config from the shared settings view model. A
 * null config, or one with the select screen flag set, builds the UI through finishUISetup;
 * otherwise startNavActivity runs. The continue button and the skip path both end in
 * startNavActivity.
 */
package com.melrizo.whitelabelng.ui.calltype

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.melrizo.voice.api.models.VoiceConfig
import com.melrizo.voice.models.CallType
import com.melrizo.whitelabelng.R
import com.melrizo.whitelabelng.databinding.ActivityChangeCallTypeBinding
import com.melrizo.whitelabelng.ui.navigation.NavActivity
import com.melrizo.whitelabelng.ui.settings.SettingsViewModel
import com.melrizo.whitelabelng.ui.utils.Utils
import com.melrizo.whitelabelng.ui.utils.loading
import com.melrizo.whitelabelng.ui.utils.stopLoading
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ChangeCallTypeActivity : Hilt_ChangeCallTypeActivity() {

    private val viewModel: SettingsViewModel by with(Utils) { viewModelsOwner<SettingsViewModel>() }
    lateinit var binding: ActivityChangeCallTypeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_call_type)

        binding.root.loading(this, true)

        lifecycleScope.launch {
            // The collector runs for the activity's lifecycle scope, so every emission that keeps
            // the screen enabled reruns finishUISetup and reassigns bindings and listeners.
            viewModel.voiceConfig().collect { vcData: VoiceConfig? ->
                if (vcData == null || vcData.showCallTypeSelectScreen) {
                    binding.root.stopLoading(this@ChangeCallTypeActivity)
                    finishUISetup(vcData)
                } else {
                    startNavActivity() // startNavActivity calls finish()
                }
            }
        }
    }

    fun finishUISetup(vcData: VoiceConfig?) {
        // A row counts as available when availableCallTypes holds that type's string form. With a
        // null config the safe calls short-circuit, so all three flags become null rather than
        // false.
        binding.pstnAvailable = vcData?.availableCallTypes?.contains(CallType.PSTN.toString())
        binding.wifiAvailable = vcData?.availableCallTypes?.contains(CallType.WiFi.toString())
        binding.dataAvailable = vcData?.availableCallTypes?.contains(CallType.DATA.toString())
        binding.invalidateAll()
        binding.root.stopLoading(this)

        // With no config, fromStringOrDefault receives null and supplies its own default
        // selection.
        binding.callType = CallType.fromStringOrDefault(vcData?.defaultCallType)
        binding.invalidateAll()

        binding.relPstn.setOnClickListener {
            binding.root.loading(this)
            lifecycleScope.launch {
                // On success this listener leaves the loading overlay in place.
                val success = viewModel.changeCallType(CallType.PSTN)
                if (!success) {
                    binding.root.stopLoading(this@ChangeCallTypeActivity)
                    Utils.badApiToast(this@ChangeCallTypeActivity)
                }
            }
        }
        binding.relWifi.setOnClickListener {
            binding.root.loading(this)
            lifecycleScope.launch {
                val success = viewModel.changeCallType(CallType.WiFi)
                if (!success) {
                    binding.root.stopLoading(this@ChangeCallTypeActivity)
                    Utils.badApiToast(this@ChangeCallTypeActivity)
                }
            }
        }
        binding.relData.setOnClickListener {
            binding.root.loading(this)
            lifecycleScope.launch {
                val success = viewModel.changeCallType(CallType.DATA)
                if (!success) {
                    binding.root.stopLoading(this@ChangeCallTypeActivity)
                    Utils.badApiToast(this@ChangeCallTypeActivity)
                }
            }
        }
        binding.btnContinue.setOnClickListener {
            viewModel.setShowCallTypeSelectScreen()
            startNavActivity()
        }
    }

    fun startNavActivity() {
        viewModel.onboardingComplete()

        val i = Intent(this, NavActivity::class.java)
        // Clearing the task makes NavActivity the new root, so back does not return here. The
        // incoming action and data are copied, so a deep link carries through.
        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
        i.action = intent.action
        i.data = intent.data
        startActivity(i)
        finish()
    }

    override fun onPause() {
        super.onPause()
        // Zero for both animations suppresses the exit transition, matching the no-animation
        // launch flag.
        overridePendingTransition(0, 0)
    }
}
