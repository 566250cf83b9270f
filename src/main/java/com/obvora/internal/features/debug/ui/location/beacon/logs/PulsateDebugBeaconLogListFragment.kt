/*
 * Lists stored beacon log records and lets the user show all logs, search-filtered logs or error
 * logs, refresh the list, search, copy a record and delete all logs. Handlers pick a query on a
 * view model shared with the host activity, and the list is filled only from its
 * allPulsateBeaconLogsLiveData. Event subscriptions live from onResume to onPause, and the binding
 * and adapter live from onCreateView to onDestroyView.
 */
package com.obvora.internal.features.debug.ui.location.beacon.logs

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvora.R
import com.obvora.databinding.DebugBeaconActivityLogListFragmentBinding
import com.obvora.internal.data.room.logs.models.PulsateBeaconLogDBO
import com.obvora.internal.features.debug.ui.location.beacon.PulsateDebugBeaconViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable

class PulsateDebugBeaconLogListFragment : Fragment() {

    /**
     * Holds the subscriptions made in onResume. Calling clear in onPause disposes them but leaves
     * the container usable for the next resume.
     */
    private val mCompositeDisposable = CompositeDisposable()
    private var mViewModel: PulsateDebugBeaconViewModel? = null
    private var mBinding: DebugBeaconActivityLogListFragmentBinding? = null
    private var mAdapter: PulsateDebugBeaconListAdapter? = null

    /**
     * Chooses the query that resume and refresh repeat. It starts at LOG_TYPE_SUCCESS, which maps
     * to the full log query, not to a success filter.
     */
    private var mLogType: Int = 0
    private val LOG_TYPE_SUCCESS: Int = 0
    private val LOG_TYPE_SEARCH: Int = 1
    private val LOG_TYPE_ERROR: Int = 2

    companion object {
        fun newInstance(): PulsateDebugBeaconLogListFragment {
            return PulsateDebugBeaconLogListFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to the activity, so other fragments of that activity share its
        // state and subjects.
        mViewModel = ViewModelProvider(requireActivity()).get(PulsateDebugBeaconViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DebugBeaconActivityLogListFragmentBinding.inflate(inflater, container, false)
        // Both helpers dereference mBinding, so they must run after inflation.
        setupRecyclerView()
        setupViewListeners()
        return mBinding!!.root
    }

    override fun onResume() {
        super.onResume()
        // Repeats the query for the last chosen button. The value read is discarded, and rows
        // reach the list only through the observer below.
        when (mLogType) {
            LOG_TYPE_SUCCESS -> mViewModel!!.allPulsateBeaconLogs
            // The success button is a text search for "SUCCESS", not a separate query.
            LOG_TYPE_SEARCH -> mViewModel!!.getPulsateBeaconLogsWithSearch("SUCCESS")
            LOG_TYPE_ERROR -> mViewModel!!.allPulsateBeaconLogsWithError
        }
        // Each emission stops the refresh spinner and replaces the adapter's rows.
        mViewModel!!.allPulsateBeaconLogsLiveData.observe(viewLifecycleOwner, { pulsateBeaconLogs ->
            mBinding!!.adbfSwipeRefresh.isRefreshing = false
            mAdapter!!.setBeaconLogList(pulsateBeaconLogs)
        })

        // These subscriptions are cleared in onPause, so each resume starts with a single set
        // instead of stacking them.
        mCompositeDisposable.add(mAdapter!!.getOnCopyBeaconLogClickSubject().subscribe { dbo -> onCopyBeaconLogClick(dbo) })
        mCompositeDisposable.add(mViewModel!!.getOnSearchClickSubject().subscribe { search -> searchAllLogs(search) })
        mCompositeDisposable.add(mViewModel!!.getOnShareClickSubject().subscribe { shareAllLogs() })
        mCompositeDisposable.add(mViewModel!!.getOnDeleteClickSubject().subscribe { deleteAllLogs() })
        mViewModel!!.setEventsVisibility(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any handler that uses mAdapter or mBinding with !! would throw, so handlers
        // may only run while the view exists.
        mAdapter = null
        mBinding = null
    }

    private fun shareAllLogs() {
    }

    private fun searchAllLogs(search: String) {
        // This does not change mLogType, so a later refresh repeats the last button's query, not
        // this search.
        mViewModel!!.getPulsateBeaconLogsWithSearch(search)
    }

    private fun deleteAllLogs() {
        val builder = AlertDialog.Builder(requireContext(), R.style.Theme_AppCompat_Dialog_Alert)
        with(builder)
        {
            setTitle("Delete All Logs")
            setMessage("Are you sure you want to delete all Logs?")
            // Logs are deleted only on confirmation. The negative button simply closes the dialog.
            setPositiveButton("DELETE!") { _, _ ->
                mViewModel!!.deleteAllLogs()
            }
            setNegativeButton("Return to safety!") { _, _ -> }
            show()
        }
    }

    override fun onPause() {
        super.onPause()
        mCompositeDisposable.clear()
    }

    private fun setupViewListeners() {
        mBinding!!.btnAllLogs.setOnClickListener {
            mLogType = LOG_TYPE_SUCCESS
            mViewModel!!.allPulsateBeaconLogs
        }

        mBinding!!.btnSuccessLogs.setOnClickListener {
            mLogType = LOG_TYPE_SEARCH
            mViewModel!!.getPulsateBeaconLogsWithSearch("SUCCESS")
        }

        mBinding!!.btnErrorLogs.setOnClickListener {
            mLogType = LOG_TYPE_ERROR
            mViewModel!!.allPulsateBeaconLogsWithError
        }

        mBinding!!.adbfSwipeRefresh.setOnRefreshListener {
            when (mLogType) {
                LOG_TYPE_SUCCESS -> mViewModel!!.allPulsateBeaconLogs
                LOG_TYPE_SEARCH -> mViewModel!!.getPulsateBeaconLogsWithSearch("SUCCESS")
                LOG_TYPE_ERROR -> mViewModel!!.allPulsateBeaconLogsWithError
            }
        }
    }

    private fun setupRecyclerView() {
        mAdapter = PulsateDebugBeaconListAdapter()
        mBinding!!.adbfRecyclerView.layoutManager = LinearLayoutManager(activity)
        mBinding!!.adbfRecyclerView.adapter = mAdapter
    }

    private fun onCopyBeaconLogClick(log: PulsateBeaconLogDBO?) {
        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // A null record copies nothing and shows no toast.
        if (log != null) {
            val clip = ClipData.newPlainText("PulsateBeaconLog Data", log.toString())
            clipboard.setPrimaryClip(clip)
            Toast.makeText(context, "Data copied to Clipboard", Toast.LENGTH_SHORT).show()
        }
    }
}
