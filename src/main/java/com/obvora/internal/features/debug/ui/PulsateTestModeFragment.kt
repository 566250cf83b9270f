/*
 * Builds the test-mode panel. Three buttons hand off to the debug manager from PulsateProvider's
 * DI. The upload button opens a progress dialog, runs two log-sending calls on the IO dispatcher
 * inside lifecycleScope, and then switches to Main to close the dialog and report the outcome.
 * Listeners are wired in onCreateView, so the binding must be inflated first.
 */
package com.obvora.internal.features.debug.ui

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.obvora.R
import com.obvora.databinding.PulsateTestModeFragmentBinding
import com.obvora.internal.PulsateProvider
import com.obvora.internal.features.debug.PulsateLogTag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Test Mode Fragment
 */
class PulsateTestModeFragment : Fragment() {

    companion object {
        fun newInstance(): PulsateTestModeFragment {
            return PulsateTestModeFragment()
        }
    }

    private var mViewModel: PulsateTestModeViewModel? = null
    private var mBinding: PulsateTestModeFragmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = PulsateTestModeFragmentBinding.inflate(inflater, container, false)
        // setupViewListeners dereferences mBinding with !!, so it has to run after the inflate on
        // the line above.
        setupViewListeners()
        return mBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ViewModel is scoped to this fragment, so it outlives configuration changes while the
        // fragment stays alive.
        mViewModel = ViewModelProvider(this).get(PulsateTestModeViewModel::class.java)
    }

    private fun setupViewListeners() {
        mBinding!!.networkBtn.setOnClickListener {
            PulsateProvider.getDI().pulsateDebugManager().showNetwork()
        }
        mBinding!!.geofenceBtn.setOnClickListener {
            PulsateProvider.getDI().pulsateDebugManager().showMap()
        }
        mBinding!!.beaconBtn.setOnClickListener {
            PulsateProvider.getDI().pulsateDebugManager().showBeacons()
        }
        mBinding!!.uploadBtn.setOnClickListener { view ->
            val progressDialog: ProgressDialog = ProgressDialog.show(view.context, "Sending Logs", "Sending Logs. Please Wait...", true)
            progressDialog.setIcon(R.drawable.ic_cloud_upload_36)
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            // The user cannot cancel the dialog. Only the success or error branch below dismisses
            // it.
            progressDialog.setCancelable(false)
            progressDialog.progress = 0
            progressDialog.show()

            // lifecycleScope cancels this coroutine once the fragment's lifecycle is destroyed.
            // The IO dispatcher keeps both uploads off the main thread.
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    PulsateLogTag.sendLogsToFirebaseStorage()
                    // A false result from the screen-log call is turned into an exception so it
                    // reaches the same error dialog as a thrown failure. The first call's result
                    // is not checked here; only a throw from it counts as failure.
                    if (!PulsateLogTag.sendScreenLogsToFirebaseStorage()) {
                        throw IllegalStateException("Screen logs were not sent")
                    }

                    // Dialogs must be handled on the main thread
                    withContext(Dispatchers.Main) {
                        progressDialog.dismiss()
                        AlertDialog.Builder(view.context)
                            .setTitle("Sending Logs Complete")
                            .setMessage("Logs have been sent successfully.")
                            .setPositiveButton(android.R.string.ok) { _,_ -> }
                            .show()
                    }
                } catch (e: Throwable) {
                    // Every Throwable from either call is reported to the New Relic manager before
                    // the error dialog is shown.
                    PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
                    withContext(Dispatchers.Main) {
                        // Both branches dismiss on Main before building the AlertDialog, so the
                        // progress dialog never stays under the result.
                        progressDialog.dismiss()
                        AlertDialog.Builder(view.context)
                            .setTitle("Sending Logs Error")
                            .setMessage("Logs have not been sent. Please try again later.")
                            .setPositiveButton(android.R.string.ok) { _,_ -> }
                            .show()
                    }
                }
            }
        }
    }
}
