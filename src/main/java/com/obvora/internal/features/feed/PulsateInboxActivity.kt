/*
 * Shows an inbox screen whose content sits in a navigation host and is driven by an inbox view
 * model through three live data streams. Once the view model reports authorized user data, the
 * activity hands it the launch extras to load content. It then navigates to whatever destination
 * ids the view model emits, and shows any alert message in a dialog. createIntent builds the
 * launch intent from the application context, using extra keys that the loading step receives.
 */
package com.obvora.internal.features.feed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.obvora.R
import com.obvora.databinding.ActivityInboxBinding
import com.obvora.internal.PulsateProvider
import com.obvora.internal.common.PulsateConstants
import com.obvora.internal.data.room.user.models.PulsateUserDataDBO
import com.obvora.internal.features.feed.feed.ui.PulsateFeedViewModel

class PulsateInboxActivity : AppCompatActivity() {

    private val mViewModel: PulsateInboxViewModel by viewModels()
    private val mFeedViewModel: PulsateFeedViewModel by viewModels()

    /**
     * Set in onCreate and cleared in onDestroy, so it is non-null only between those two
     * callbacks.
     */
    private var mBinding: ActivityInboxBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = ActivityInboxBinding.inflate(layoutInflater)
        setContentView(mBinding!!.root)

        mViewModel.getPulsateUserDataLiveData().observe(this) { pulsateUserDataDBO: PulsateUserDataDBO? ->
            pulsateUserDataDBO ?: return@observe

            // Null or unauthorized user data is ignored, so loading waits for a later authorized
            // emission.
            if (!pulsateUserDataDBO.isAuthorized) return@observe
            // Don't reload the content when the activity is relaunched from recents
            if (
                intent != null &&
                intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY != Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY
            ) {
                // The extras may be null, and they carry the keys written by createIntent.
                mViewModel.loadFragment(intent.extras)
            }
        }
        // Null or empty messages show nothing; the OK button only dismisses the dialog.
        mViewModel.getAlertMessageLiveData().observe(this) { message: String? ->
            if (null != message && message.isNotEmpty()) {
                AlertDialog.Builder(this)
                    .setTitle("Notification Error")
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok) { dialog, which -> }
                    .show()
            }
        }

        // An anonymous function is used here so that a bare return leaves only this observer.
        mViewModel.getNavigationDestinationLiveData().observe(this, fun(destinationId: Int?) {
            destinationId ?: return
            // Lookup or navigation failures are caught and reported instead of crashing the
            // activity.
            try {
                val nc = Navigation.findNavController(this, R.id.pulsate_nav_host_fragment)
                nc.navigate(destinationId)
            } catch (ex: Exception) {
                PulsateProvider.getDI().pulsateNewRelicManager().caughtException(ex)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding = null
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = Navigation.findNavController(this, R.id.pulsate_nav_host_fragment)
        return navController.navigateUp()
    }

    override fun onBackPressed() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.pulsate_nav_host_fragment) as NavHostFragment?
        if (isTaskRoot &&
            navHostFragment != null &&
            navHostFragment.childFragmentManager.backStackEntryCount == 0 &&
            supportFragmentManager.backStackEntryCount == 0
        ) {
            finishAfterTransition()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(
            startActivity: String?,
            guid: String?,
            expiry: String?,
            ctaOrigin: PulsateConstants.CTAOrigin?
        ): Intent {
            // Only the application context is available here, which is why FLAG_ACTIVITY_NEW_TASK
            // is set below.
            val context = PulsateProvider.getDI().application() as Context
            val intent = Intent(context, PulsateInboxActivity::class.java)
            intent.putExtra("PULSATE_ACTIVITY_NAME", startActivity)
            intent.putExtra("PULSATE_GUID", guid)
            intent.putExtra("PULSATE_EXPIRY", expiry)
            intent.putExtra("PULSATE_CTA_ORIGIN", ctaOrigin)
            // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a non-activity
            // context, and FLAG_ACTIVITY_CLEAR_TOP clears any activities stacked above an existing
            // instance.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP

            return intent
        }
    }
}
