/*
 * Shows this debug screen's geofence log records in a list and lets the user copy one record or
 * delete them all. The list can show all records, records matched by the "SUCCESS" search, or
 * error records, and the filter chosen is kept in mLogType so that resume and pull-to-refresh
 * repeat the same query. Each query is started on mLogViewModel, and its LiveData sends back the
 * result, which stops the refresh spinner and fills the adapter. Search, share and delete presses
 * come from a view model shared with the host activity through subjects, which are subscribed in
 * onResume and cleared in onPause. The binding and adapter exist only between onCreateView and
 * onDestroyView.
 */
package com.obvora.internal.features.debug.ui.location.geofence.logs

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.obvora.R
import com.obvora.databinding.DebugGeofenceActivityLogListFragmentBinding
import com.obvora.internal.data.room.logs.models.PulsateGeofenceLogDBO
import com.obvora.internal.features.debug.ui.location.geofence.PulsateDebugGeofenceViewModel

import io.reactivex.rxjava3.disposables.CompositeDisposable

internal class PulsateDebugGeofenceLogListFragment : Fragment() {
    /* Bindings */
    private var mBinding: DebugGeofenceActivityLogListFragmentBinding? = null

    /* ViewModels */
    private val mViewModel by activityViewModels<PulsateDebugGeofenceViewModel>()
    /**
     * Scoped to this fragment, unlike mViewModel, which is scoped to the activity and so is shared
     * with the host that emits the button presses.
     */
    private val mLogViewModel by viewModels<PulsateDebugGeofenceLogViewModel>()

    /* Adapters */
    private var mAdapter: PulsateDebugGeofenceLogListAdapter? = null

    /* Data Values */
    private var mLogType = 0

    /* Disposables */
    private val mCompositeDisposable = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Assigning our Binding Object
        mBinding = DebugGeofenceActivityLogListFragmentBinding.inflate(inflater, container, false)

        // Assigning View Listeners
        setupViewListeners()

        // Assigning RecyclerView
        setupRecyclerView()



        // Returning our Root Layout
        return mBinding!!.root
    }

    /**
     * Reloads the data for the current mLogType on every resume, so the list is fetched again each
     * time the screen comes back into view.
     */
    override fun onResume() {
        super.onResume()

        // Assigning Data
        when (mLogType) {
            LOGTYPE_ALL -> mLogViewModel.getAllPulsateGeofenceLogs()
            LOGTYPE_SUCCESS -> mLogViewModel.getPulsateGeofenceLogsWithSearch(
                "SUCCESS"
            )

            LOGTYPE_ERROR -> mLogViewModel.getAllPulsateGeofenceLogsWithError()
        }

        // Observing Data
        mLogViewModel.getAllPulsateGeofenceLogsLiveData().observe(viewLifecycleOwner, { pulsateGeofenceLogs: List<PulsateGeofenceLogDBO> ->
            mBinding!!.swipeRefreshLayout.isRefreshing = false
            // Passes a mutable copy to the adapter, and clears the spinner here because this
            // callback is the only place a reload is seen to finish.
            mAdapter!!.setPulsateGeofenceLogs(pulsateGeofenceLogs.toMutableList())
        })

        // Listening for copy clicks on a log item
        mCompositeDisposable.add(
            mAdapter!!.getOnCopyGeofenceLogClickSubject().subscribe({ pulsateGeofenceLogDBO: PulsateGeofenceLogDBO ->
                onCopyGeofenceLogClick(pulsateGeofenceLogDBO)
            })
        )

        // Listen for search button press
        mCompositeDisposable.add(
            mViewModel.onSearchClickSubject.subscribe({
                // Passes the search text from the shared view model through unchanged, and it may
                // be null.
                searchAllLogs(
                    it
                )
            })
        )

        // Listen for share button press
        mCompositeDisposable.add(
            mViewModel.onShareClickSubject.subscribe({
                shareAllLogs()
            })
        )

        // Listen for delete button press
        mCompositeDisposable.add(
            mViewModel.onDeleteClickSubject.subscribe({
                // Only opens a confirmation dialog; logs are removed only when the positive button
                // is pressed.
                deleteAllLogs()
            })
        )

        // Make sure the map Is hidden
        mViewModel.setMapVisibility(false)
    }

    override fun onPause() {
        super.onPause()
        // clear() rather than dispose() leaves the container usable, so the next onResume can add
        // new subscriptions; after dispose() any later add would be disposed at once.
        mCompositeDisposable.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so both references are dropped here and rebuilt by
        // the next onCreateView.
        mAdapter = null
        mBinding = null
    }

    private fun searchAllLogs(search: String?) {
        // Searching based on status
        mLogViewModel.getPulsateGeofenceLogsWithSearch(search)
    }

    private fun shareAllLogs() {
    }

    private fun deleteAllLogs() {
        // Confirm the user wants to delete all of their logs.
        AlertDialog.Builder(requireContext(), R.style.Theme_AppCompat_Dialog_Alert)
            .setTitle("Delete All Logs")
            .setMessage("Are you sure you want to delete all Logs?")
            .setPositiveButton("DELETE!") { _: DialogInterface?, _: Int ->
                mLogViewModel.deleteAllLogs()
            }
            .setNegativeButton("Return to safety!") { _: DialogInterface?, _: Int -> }
            .show()
    }

    private fun setupViewListeners() {
        // Setting button listeners
        mBinding!!.btnAllLogs.setOnClickListener {
            // Stores the filter before querying so that a later resume or swipe refresh repeats
            // it.
            mLogType = LOGTYPE_ALL
            mLogViewModel.getAllPulsateGeofenceLogs()
        }
        mBinding!!.btnSuccessLogs.setOnClickListener {
            mLogType = LOGTYPE_SUCCESS
            mLogViewModel.getPulsateGeofenceLogsWithSearch(
                "SUCCESS"
            )
        }
        mBinding!!.btnErrorLogs.setOnClickListener {
            mLogType = LOGTYPE_ERROR
            mLogViewModel.getAllPulsateGeofenceLogsWithError()
        }
        // Replays only the button filter, because a text search does not change mLogType; a
        // refresh after a search therefore goes back to the last button's results.
        mBinding!!.swipeRefreshLayout.setOnRefreshListener {
            when (mLogType) {
                LOGTYPE_ALL -> mLogViewModel.getAllPulsateGeofenceLogs()
                LOGTYPE_SUCCESS -> mLogViewModel.getPulsateGeofenceLogsWithSearch(
                    "SUCCESS"
                )

                LOGTYPE_ERROR -> mLogViewModel.getAllPulsateGeofenceLogsWithError()
            }
        }
    }

    private fun setupRecyclerView() {
        // Setting our adapter
        mAdapter = PulsateDebugGeofenceLogListAdapter()
        // Setting our RecyclerView
        mBinding!!.adglfRecyclerView.layoutManager = LinearLayoutManager(activity)
        // The adapter has to exist before onResume, which subscribes to its copy subject through
        // !!.
        mBinding!!.adglfRecyclerView.adapter = mAdapter
    }

    /**
     * Puts the record's toString() text on the clipboard as plain text and confirms with a short
     * toast.
     */
    private fun onCopyGeofenceLogClick(pulsateGeofenceLogDBO: PulsateGeofenceLogDBO) {
        // Copy the log's text to the clipboard
        val clipboard = requireActivity().getSystemService(Activity.CLIPBOARD_SERVICE) as ClipboardManager
        if (pulsateGeofenceLogDBO != null) {
            val clip = ClipData.newPlainText("PulsateGeofenceLog Data", pulsateGeofenceLogDBO.toString())
            clipboard.setPrimaryClip(clip)
            Toast.makeText(context, "Data copied to Clipboard", Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        /**
         * These values only tell the filters apart; mLogType starts at 0, so a new fragment shows
         * all logs.
         */
        private const val LOGTYPE_ALL = 0
        private const val LOGTYPE_SUCCESS = 1
        private const val LOGTYPE_ERROR = 2

        /**
         * Takes no arguments, so every instance starts with the default all-logs filter.
         */
        fun newInstance(): PulsateDebugGeofenceLogListFragment {
            return PulsateDebugGeofenceLogListFragment()
        }
    }
}
