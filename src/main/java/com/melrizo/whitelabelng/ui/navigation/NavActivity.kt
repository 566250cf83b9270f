/*
 * Hosts a five-tab navigation shell that swaps prebuilt fragments into one container and routes
 * incoming URIs to a tab, dialog or other screen. onCreate fills the fragment list before any tab
 * swap, wires the nav bar, shows tab 0, starts collecting free-credit promos and then handles the
 * launch intent. onResume refreshes contacts off the main thread, may prompt for an app rating,
 * and applies a tab queued by goToRecents.
 */
package com.melrizo.whitelabelng.ui.navigation

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.melrizo.contacts.NumberUtils
import com.melrizo.core.module_interface.Core
import com.melrizo.payment.module_interface.Payment
import com.melrizo.whitelabelng.R
import com.melrizo.whitelabelng.databinding.ActivityNavBinding
import com.melrizo.whitelabelng.rateapp.createReviewIntent
import com.melrizo.whitelabelng.rateapp.goToAppStoreIntent
import com.melrizo.whitelabelng.rateapp.neverShowAgain
import com.melrizo.whitelabelng.rateapp.tryRateApp
import com.melrizo.whitelabelng.ui.deeplinks.convertToNormal
import com.melrizo.whitelabelng.ui.deeplinks.isToFeed
import com.melrizo.whitelabelng.ui.freecredit.FreeCreditRewardDialogFragment
import com.melrizo.whitelabelng.ui.fragments.contacts.ContactsFragment
import com.melrizo.whitelabelng.ui.fragments.home.HomeFragment
import com.melrizo.whitelabelng.ui.fragments.profile.ProfileFragment
import com.melrizo.whitelabelng.ui.fragments.recents.RecentsFragment
import com.melrizo.whitelabelng.ui.fragments.send.SendFragment
import com.melrizo.whitelabelng.ui.helpsupport.HelpSupportDialog
import com.melrizo.whitelabelng.ui.mat.MatUtils
import com.melrizo.whitelabelng.ui.mgm.MgmUtils
import com.melrizo.whitelabelng.ui.payment.paymenttransaction.AddCreditActivity
import com.melrizo.whitelabelng.ui.settings.SettingsDialogFragment
import com.melrizo.whitelabelng.ui.utils.Utils
import com.melrizo.whitelabelng.ui.utils.rate.RateAppDialog
import com.melrizo.whitelabelng.ui.utils.rate.RateAppResult
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NavActivity : Hilt_NavActivity() {
    private lateinit var binding: ActivityNavBinding
    /**
     * Index order is Home, Contacts, Recents, Send, Profile, matching the numbers passed to
     * swapTab; the same fragment instances are reused on every swap.
     */
    private val fragmentList = ArrayList<Fragment>()

    @Inject lateinit var core: Core
    @Inject lateinit var numberUtils: NumberUtils
    @Inject lateinit var payment: Payment

    /**
     * -1 means no tab is pending; goToRecents(true) stores 2 here so the switch waits for the next
     * onResume.
     */
    private var onResumeGoToTab = -1

    companion object{
        /**
         * Set in onCreate and cleared in onDestroy, so it is null while no NavActivity exists.
         */
        var instance: NavActivity? = null
        // The welcome-credit answer already shown; Payment keeps it for NavActivities started later.
        private var shownFreePromo: Any? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_nav)
        instance = this
        createFragments()
        setNavBar()
        swapTab(0)
        lifecycleScope.launch {
            payment.freePromoData.collect{
                // The identity check (!==) skips a promo object that was already displayed, even
                // if the flow delivers it again to a new collector.
                if(it?.success == true && it !== shownFreePromo) {
                    shownFreePromo = it
                    FreeCreditRewardDialogFragment.display(supportFragmentManager, it.message) {}
                }
            }
        }
        handleIntent(intent)
    }

    fun handleIntent(i: Intent?){
        val data = i?.data
        // With no data the string is "null", which matches no branch below, so nothing happens.
        val toCheck = if(isToFeed(data)) convertToNormal(data) else data
        toCheck.toString().apply {
            // The first matching substring wins, so order matters: a URI containing "airtimetopup"
            // starts MatUtils and never reaches the "topup" branch.
            when{
                contains("recents") -> swapTab(2)
                contains("send") -> swapTab(3)
                contains("invite") -> MgmUtils.startMgm(this@NavActivity, core)
                contains("profile") -> swapTab(4)
                contains("airtimetopup") -> MatUtils.startMat(this@NavActivity)
                contains("home") -> swapTab(0)
                contains("helpandsupport") -> HelpSupportDialog.display(supportFragmentManager)
                contains("settings") -> SettingsDialogFragment.display(supportFragmentManager)
                contains("topup") -> startActivity(Intent(this@NavActivity, AddCreditActivity::class.java))
                contains("account") -> swapTab(4)
            }
        }
    }

    private fun createFragments(){
        fragmentList.add(HomeFragment())
        fragmentList.add(ContactsFragment())
        fragmentList.add(RecentsFragment())
        fragmentList.add(SendFragment())
        fragmentList.add(ProfileFragment())
    }

    private fun setNavBar(){
        binding.llHome.setOnClickListener { swapTab(0) }
        binding.llContacts.setOnClickListener { swapTab(1) }
        binding.llRecents.setOnClickListener { swapTab(2) }
        binding.llSend.setOnClickListener { swapTab(3) }
        binding.llProfile.setOnClickListener { swapTab(4) }
    }

    /**
     * Passing true only records the tab, letting a caller request Recents now and have it shown
     * when the activity next resumes.
     */
    fun goToRecents(mark: Boolean = false){
        if(mark)
            onResumeGoToTab = 2
        else
            swapTab(2)
    }

    @Deprecated("Deprecated in Java", ReplaceWith("finish()"))
    override fun onBackPressed() {
        // Back closes the activity outright instead of popping the fragment entries that swapTab
        // adds.
        finish()
    }

    private fun swapTab(position: Int){
        // invalidateAll forces the binding to re-evaluate at once, so the highlighted tab follows
        // selectedTabIndex.
        binding.selectedTabIndex = position
        binding.invalidateAll()
        val trans = supportFragmentManager.beginTransaction()
        // Position must be 0 to 4, otherwise fragmentList throws IndexOutOfBoundsException.
        trans.replace(R.id.fragment_container, fragmentList[position])
        trans.addToBackStack(null)
        trans.commit()
    }

    override fun onResume() {
        super.onResume()
        Utils.firebaseScreenNameForce(this, "main_activity", localClassName)

        lifecycleScope.launch(Dispatchers.IO) {
            numberUtils.getContactsList()
        }
        // On Yes, the store intent opens only if one was built and future prompts are turned off;
        // Feedback opens an email chooser; other results do nothing.
        if(tryRateApp(core)) {
            RateAppDialog.display(supportFragmentManager) {
                when(it){
                    is RateAppResult.Yes -> {
                        goToAppStoreIntent(applicationContext)?.let{
                            startActivity(it)
                        }
                        neverShowAgain(core)
                    }
                    is RateAppResult.Feedback -> {
                        startActivity(Intent.createChooser(createReviewIntent(this@NavActivity, core), "Send Email"))
                    }
                    else -> {}
                }
            }
        }
        // Reset to -1 after use so a queued tab is applied only once.
        if(onResumeGoToTab != -1){
            swapTab(onResumeGoToTab)
            onResumeGoToTab = -1
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        instance = null
    }
}
