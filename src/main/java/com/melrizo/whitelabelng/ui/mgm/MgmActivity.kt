/*
 * Shows the user's referral code and reward banner, and lets the user copy or share the code.
 * onCreate launches a coroutine that calls viewModel.getMgmServiceStatus and then copies
 * referralCode, rewardTextHeader and rewardTextBody into the binding. Until that finishes, the
 * layout shows the binding's defaults. Copying and sharing each log their own analytics event
 * after their action.
 */
package com.melrizo.whitelabelng.ui.mgm

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.melrizo.analytics.module_interface.Analytics
import com.melrizo.whitelabelng.R
import com.melrizo.whitelabelng.databinding.ActivityMgmBinding
import com.melrizo.whitelabelng.ui.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class MgmActivity : Hilt_MgmActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView<ActivityMgmBinding>(this, R.layout.activity_mgm)
        MainScope().launch {
            viewModel.getMgmServiceStatus()
            // These are read only after getMgmServiceStatus returns, so the view model is expected
            // to have filled them by then.
            binding.referralCode = viewModel.referralCode
            binding.rewardBannerTitle = viewModel.rewardTextHeader
            binding.rewardBannerDescription = viewModel.rewardTextBody
            binding.invalidateAll()
        }
        binding.imgBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.btnCopyCode.setOnClickListener {
            // The code goes to the system clipboard under the label "referral_code", and
            // referralCopied is logged after the clip is set.
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager?
            val mClipData: ClipData = ClipData.newPlainText("referral_code", viewModel.referralCode)
            clipboard!!.setPrimaryClip(mClipData)

            analytics.referralCopied()
        }
        binding.btnShareCode.setOnClickListener {
            // Shares the referral text and code as plain text through the system chooser, which has no
            // title. The share event is logged once the chooser starts, whether or not anything is
            // sent.
            val code = viewModel.referralCode ?: return@setOnClickListener
            val sharingIntent = Intent(Intent.ACTION_SEND)
            // The referral text is followed by the code itself, as in MgmUtils.getShareCode.
            sharingIntent.putExtra(Intent.EXTRA_TEXT, "${viewModel.referralText.orEmpty()} $code")
            sharingIntent.type = "text/plain"

            startActivity(Intent.createChooser(sharingIntent, null))

            analytics.referralShared()
        }
    }

    @Inject
    lateinit var analytics: Analytics

    private lateinit var binding: ActivityMgmBinding

    /**
     * Obtained lazily through Utils.viewModelsOwner, so it is first resolved when onCreate's
     * coroutine or a click touches it.
     */
    private val viewModel: MgmViewModel by with(Utils) { viewModelsOwner<MgmViewModel>() }
}
