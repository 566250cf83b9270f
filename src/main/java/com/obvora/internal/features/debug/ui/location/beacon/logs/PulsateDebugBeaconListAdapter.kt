/*
 * Shows beacon log rows newest first in a RecyclerView. setBeaconLogList sorts the incoming list,
 * diffs it against the current one with PulsateBeaconLogDiffUtilCallback, and dispatches only the
 * changed positions. Tapping a row toggles its details section and stores that choice on the log
 * object. A long press emits the log through a subject that the screen reads via
 * getOnCopyBeaconLogClickSubject.
 */
package com.obvora.internal.features.debug.ui.location.beacon.logs

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.obvora.databinding.DebugBeaconItemLogBinding
import com.obvora.internal.data.room.logs.models.PulsateBeaconLogDBO

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.Collections
import java.util.Comparator

class PulsateDebugBeaconListAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mOnCopyBeaconLogClickSubject = PublishSubject.create<PulsateBeaconLogDBO>()
    private val mBeaconLogs = mutableListOf<PulsateBeaconLogDBO>()

    /**
     * Both lists are sorted with the same comparator so that positions in the diff match the order
     * in which rows are displayed.
     */
    fun setBeaconLogList(beaconLogs: List<PulsateBeaconLogDBO>) {
        // Sort lists by descending time.
        Collections.sort(mBeaconLogs, BeaconLogComparator())
        // This sorts the caller's list in place, so the list passed in is reordered as well.
        Collections.sort(beaconLogs, BeaconLogComparator())

        // Find differences and update dataset if changed.
        val result = DiffUtil.calculateDiff(
            PulsateBeaconLogDiffUtilCallback(
                mBeaconLogs,
                beaconLogs
            )
        )
        mBeaconLogs.clear()
        mBeaconLogs.addAll(beaconLogs)
        // Dispatching after the swap means getItemCount already returns the new size when
        // RecyclerView applies the insert and remove events.
        result.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = DebugBeaconItemLogBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return BeaconLogViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int) {

        val item = mBeaconLogs[position]

        // The cast holds because onCreateViewHolder only ever creates BeaconLogViewHolder.
        val beaconLogViewHolder = holder as BeaconLogViewHolder
        beaconLogViewHolder.bind(item)

        // Returning true consumes the long press, so the click listener does not also toggle the
        // row.
        beaconLogViewHolder.mBinding.root.setOnLongClickListener {
            mOnCopyBeaconLogClickSubject.onNext(item)
            true
        }

        beaconLogViewHolder.mBinding.root.setOnClickListener { v: View? ->
            item.isExpanded = !item.isExpanded
            if (!item.isExpanded) {
                beaconLogViewHolder.mBinding.idgDetails.visibility = View.GONE
            } else {
                beaconLogViewHolder.mBinding.idgDetails.visibility = View.VISIBLE
            }
        }
    }

    @SuppressLint("CheckResult")
    fun getOnCopyBeaconLogClickSubject(): Observable<PulsateBeaconLogDBO> {
        return mOnCopyBeaconLogClickSubject.subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        )
    }

    override fun getItemCount(): Int {
        return mBeaconLogs.size
    }

    override fun getItemViewType(position: Int): Int {
        return BEACON_LOG_ITEM
    }

    private class BeaconLogViewHolder(val mBinding: DebugBeaconItemLogBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        fun bind(beaconLog: PulsateBeaconLogDBO?) {

            // Set Layout to expanded or collapsed.
            if (beaconLog == null || beaconLog.isExpanded) {
                mBinding.idgDetails.visibility = View.VISIBLE
            } else {
                mBinding.idgDetails.visibility = View.GONE
            }

            mBinding.idbEvent.text = beaconLog?.beaconEvent

            mBinding.idbTime.text = beaconLog?.getReadableTime()

            mBinding.idbUuid.text = String.format(
                "UUID: %s",
                beaconLog?.beaconUuid
            )

            mBinding.idbMajorMinor.text = String.format(
                "Major: %s, Minor: %s",
                beaconLog?.beaconMajor,
                beaconLog?.beaconMinor
            )

            mBinding.idbStatus.text = beaconLog?.beaconEventStatus

            mBinding.idbStatusMessage.text = beaconLog?.beaconEventStatusMessage

            mBinding.idgDetails.text = beaconLog?.beaconEventDetails
        }

    }

    private class BeaconLogComparator : Comparator<PulsateBeaconLogDBO> {
        override fun compare(
            item1: PulsateBeaconLogDBO,
            item2: PulsateBeaconLogDBO
        ): Int {
            val time: Long = item1.beaconEventTime
            // signum of item2 minus item1 puts the later time first. For times 100 and 200, this
            // gives signum(100) = 1, so item1 with time 100 sorts after item2.
            return java.lang.Long.signum(item2.beaconEventTime - time)
        }
    }

    companion object {
        private const val BEACON_LOG_ITEM = 0
    }
}
