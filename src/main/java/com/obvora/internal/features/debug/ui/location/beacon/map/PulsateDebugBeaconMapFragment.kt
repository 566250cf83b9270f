/*
 * Shows the beacons held by an activity-wide view model in a swipe-to-refresh list, and lets the
 * user copy a beacon's data or send an enter or exit event for it. The view model and adapter are
 * created in onCreate and so outlive the view, while the binding lives only from onCreateView to
 * onDestroyView. The adapter's two click streams are subscribed on every resume and cleared on
 * pause, so clicks reach the handlers only while the fragment is resumed. Both a refresh and a
 * resume read allBeacons and then wait for the LiveData to deliver a new list.
 */
package com.obvora.internal.features.debug.ui.location.beacon.map

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvora.databinding.DebugBeaconActivityFragmentBinding
import com.obvora.internal.common.PulsateConstants
import com.obvora.internal.features.debug.ui.location.beacon.PulsateDebugBeaconViewModel
import com.obvora.internal.features.location.beacon.jobs.PulsateSendBeacon
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.altbeacon.beacon.Beacon

class PulsateDebugBeaconMapFragment : Fragment() {
    // UI Components
    private var mBinding: DebugBeaconActivityFragmentBinding? = null
    private var mAdapter: PulsateDebugBeaconMapListAdapter? = null
    /**
     * Taken from the activity's ViewModelProvider, so it is shared with other fragments of the
     * same activity and keeps its data across view recreation.
     */
    private var mViewModel: PulsateDebugBeaconViewModel? = null

    // Rx
    private val mCompositeDisposable = CompositeDisposable()

    // Fields
    private val BEACON_ENTER_EVENT = "enter"
    /**
     * These two strings are passed as the event type to PulsateSendBeacon by the dialog buttons.
     */
    private val BEACON_EXIT_EVENT = "exit"

    companion object {
        fun newInstance(): PulsateDebugBeaconMapFragment {
            return PulsateDebugBeaconMapFragment()
        }
    }

    /************************
     * LIFECYCLE
     ***********************/
    override fun onCreate(savedInstanceState: Bundle?) {
        // The adapter is built here rather than in onCreateView, so the same instance and its
        // subjects are reattached each time the view is recreated.
        super.onCreate(savedInstanceState)
        // Initialize ViewModel
        mViewModel =
            ViewModelProvider(requireActivity()).get(PulsateDebugBeaconViewModel::class.java)
        // Initialize Adapter
        mAdapter = PulsateDebugBeaconMapListAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Initialize Binding
        mBinding = DebugBeaconActivityFragmentBinding.inflate(inflater, container, false)
        // Both helpers dereference mBinding with !!, so they must run after the inflate above.
        setupViewListeners()
        setupRecyclerView()
        return mBinding!!.root
    }

    override fun onResume() {
        super.onResume()

        // Load the Beacons
        mViewModel!!.allBeacons
        // Observe the loaded Beacons
        mViewModel!!.getBeaconsLiveData().observe(
            viewLifecycleOwner,
            { beacons ->
                mBinding!!.adbfSwipeRefresh.isRefreshing = false
                // Each emission replaces the whole list and stops the refresh spinner started by a
                // swipe.
                mAdapter!!.setBeaconList(beacons)
            })

        // Observe the list click events
        mCompositeDisposable.add(
            mAdapter!!.getOnCopyBeaconClickSubject().subscribe { beacon ->
                onCopyBeaconClick(beacon)
            }
        )
        // Subscriptions are re-added on each resume because onPause clears them; clear, unlike
        // dispose, leaves the composite usable for the next resume.
        mCompositeDisposable.add(
            mAdapter!!.getOnTriggerBeaconClickSubject().subscribe { beacon ->
                onTriggerBeaconClick(beacon)
            }
        )
        // Filter out Pulsate event calls
        mViewModel!!.setEventsVisibility(false)
    }

    override fun onPause() {
        super.onPause()
        // Clear the subscriptions
        mCompositeDisposable.clear()
    }

    /**
     * After this the binding is null, so any later mBinding!! throws; the LiveData observer is
     * tied to viewLifecycleOwner and is removed with the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Destroy Binding
        mBinding = null
    }

    /************************
     * HELPER METHODS
     ***********************/
    private fun setupViewListeners() {
        mBinding!!.adbfSwipeRefresh.setOnRefreshListener {
            // The property is read only for its side effect and its value is discarded; the
            // spinner stops when the LiveData observer in onResume next fires.
            mViewModel!!.allBeacons
        }
    }

    private fun setupRecyclerView() {
        mBinding!!.adbfRecyclerView.layoutManager = LinearLayoutManager(activity)
        mBinding!!.adbfRecyclerView.adapter = mAdapter
    }

    private fun onCopyBeaconClick(beacon: Beacon?) {
        // Copy the Beacon Data to Clipboard
        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // A null beacon does nothing: no clip is set and no toast is shown.
        beacon?.let {
            // The clip text is whatever Beacon.toString returns.
            val clip = ClipData.newPlainText("PulsateBeacon Data", it.toString())
            clipboard.setPrimaryClip(clip)
            Toast.makeText(context, "Data copied to Clipboard", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Positive sends an enter event, negative sends an exit event, and neutral or tapping outside
     * only closes the dialog.
     */
    private fun onTriggerBeaconClick(beacon: Beacon?) {
        AlertDialog.Builder(requireContext())
            .setTitle("Debug Beacon")
            .setMessage("What kind of Trigger Event do you want to send?")
            .setPositiveButton(
                "ENTER",
                { _: DialogInterface?, _: Int ->
                    val id1set = ""
                    // The first id argument is passed empty, the three beacon identifiers as
                    // strings, the current time in milliseconds, and the FORCE send method.
                    val sendBeacon = PulsateSendBeacon(
                        requireContext(),
                        id1set,
                        beacon!!.id1.toString(),
                        beacon.id2.toString(),
                        beacon.id3.toString(),
                        BEACON_ENTER_EVENT,
                        System.currentTimeMillis(),
                        PulsateConstants.SendDataMethod.FORCE
                    )
                    // Only tryAgain is called on the new object and nothing is kept, so the
                    // fragment gets no result back.
                    sendBeacon.tryAgain()
                }
            ).setNeutralButton(
                "CANCEL",
                { _: DialogInterface?, _: Int ->
                    // User canceled the dialog
                }
            ).setNegativeButton(
                "EXIT",
                { _: DialogInterface?, _: Int ->
                    val id1set = ""
                    val sendBeacon = PulsateSendBeacon(
                        requireContext(),
                        id1set,
                        beacon!!.id1.toString(),
                        beacon.id2.toString(),
                        beacon.id3.toString(),
                        BEACON_EXIT_EVENT,
                        System.currentTimeMillis(),
                        PulsateConstants.SendDataMethod.FORCE
                    )
                    // Same as the ENTER branch except for the event type.
                    sendBeacon.tryAgain()
                }
            )
            .setCancelable(true)
            .create()
            .show()
    }
}
