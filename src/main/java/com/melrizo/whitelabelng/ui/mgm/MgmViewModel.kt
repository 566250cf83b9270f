/*
 * Fetches the Mgm service status on demand and copies its referral and reward texts into public
 * fields for the screen. Those fields stay null until getMgmServiceStatus finishes, and a null
 * status resets all four to null.
 */
package com.melrizo.whitelabelng.ui.mgm

import androidx.lifecycle.ViewModel
import com.melrizo.mgm.models.MgmServiceStatus
import com.melrizo.mgm.module_interface.Mgm
import javax.inject.Inject

class MgmViewModel @Inject constructor(
    private val mgm: Mgm
) : ViewModel() {

    private var mgmServiceStatus: MgmServiceStatus? = null
    var referralText: String? = null
    var referralCode: String? = null
    var rewardTextHeader: String? = null
    var rewardTextBody: String? = null

    suspend fun getMgmServiceStatus() {
        mgmServiceStatus = mgm.getMgmServiceStatus()
        referralText = mgmServiceStatus?.mgmReferralText
        referralCode = mgmServiceStatus?.mgmReferralCode
        rewardTextHeader = mgmServiceStatus?.mgmRewardTextHeader
        rewardTextBody = mgmServiceStatus?.mgmRewardTextBody
    }

}
