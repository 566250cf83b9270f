/*
 * Intro screen shown before the referral screen. Whether it is enabled depends on whether the user
 * has already topped up. Continue can store "don't show again", then hands off through
 * MgmUtils.afterIntro and closes this screen.
 */
package com.melrizo.whitelabelng.ui.mgm

import android.os.Bundle
import android.widget.CheckBox
import androidx.databinding.DataBindingUtil
import com.melrizo.payment.module_interface.Payment
import com.melrizo.whitelabelng.R
import com.melrizo.whitelabelng.databinding.ActivityMgmIntroBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MgmIntroActivity : Hilt_MgmIntroActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView<ActivityMgmIntroBinding>(this, R.layout.activity_mgm_intro)

        // Computed once at creation, so a top-up made while this screen stays open is not
        // reflected.
        binding.isEnabled = payment.hasUserToppedUp()

        binding.btnContinue.setOnClickListener {
            // "Don't show again" makes startMgm skip the intro from now on.
            if (binding.root.findViewById<CheckBox>(R.id.cb_dont_show_again).isChecked) MgmUtils.hideIntro(this)
            // The hide preference is stored before the hand-off, and finish removes the intro from
            // the back stack.
            MgmUtils.afterIntro(this)
            finish()
        }

        binding.imgBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    private lateinit var binding: ActivityMgmIntroBinding

    @Inject
    lateinit var payment: Payment
}
