/*
 * Shows geofence log records as a newest-first list on a debug screen. Callers pass a fresh list
 * to setPulsateGeofenceLogs, which sorts it, diffs it against the current rows and dispatches only
 * the changes; the private view holder then binds each row. Tapping a row toggles an expanded flag
 * stored on the log object itself, so the details state survives view recycling. A long press
 * emits that row's log on a subject that callers observe to copy it.
 */
package com.obvora.internal.features.debug.ui.location.geofence.logs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.obvora.databinding.DebugGeofenceItemLogBinding
import com.obvora.internal.data.room.logs.models.PulsateGeofenceLogDBO
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * A debug view Pulsate log list adapter
 */
internal class PulsateDebugGeofenceLogListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val GEOFENCE_LOG_ITEM = 0
    }

    /**
     * This is a hot subject: a long press reaches only the subscribers present at that moment, and
     * nothing is replayed to later ones.
     */
    private val mOnCopyGeofenceLogClickSubject = PublishSubject.create<PulsateGeofenceLogDBO>()
    private val mPulsateGeofenceLogs = ArrayList<PulsateGeofenceLogDBO>()

    /**
     * Both lists are sorted with the same comparator before diffing, so the diff compares lists in
     * the same order; the caller's list is sorted in place. The backing list must be replaced
     * before dispatchUpdatesTo, because the notifications it sends can rebind rows, and those
     * reads must see the new data.
     */
    fun setPulsateGeofenceLogs(geofenceLogs: MutableList<PulsateGeofenceLogDBO>) {
        // sort existing and new geofenceLogs
        mPulsateGeofenceLogs.sortWith(GeofenceLogComparator())
        geofenceLogs.sortWith(GeofenceLogComparator())
        val diffUtil = DiffUtil.calculateDiff(
            PulsateGeofenceLogDiffUtilCallback(mPulsateGeofenceLogs, geofenceLogs)
        )
        mPulsateGeofenceLogs.clear()
        mPulsateGeofenceLogs.addAll(geofenceLogs)
        diffUtil.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = com.obvora.databinding.DebugGeofenceItemLogBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return GeofenceLogViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The listeners below capture this log object rather than the position, so a tap acts on
        // the item that was bound here.
        val logItem = mPulsateGeofenceLogs[position]
        val viewHolder = holder as GeofenceLogViewHolder
        viewHolder.bind(logItem)

        /** Set the Copy Long Click Listener for the Log View **/
        viewHolder.mBinding.root.setOnLongClickListener {
            mOnCopyGeofenceLogClickSubject.onNext(logItem)
            // Returning true consumes the long press, so the click listener's expand toggle does
            // not also fire.
            true
        }

        /** Set the Expand Click Listener for the Log View **/
        viewHolder.mBinding.root.setOnClickListener {
            // The flag lives on the model object, so bind restores the same visibility when this
            // row is recycled and rebound.
            logItem.isExpanded = !logItem.isExpanded
            if (!logItem.isExpanded) {
                viewHolder.mBinding.idgDetails.visibility = View.GONE
            } else {
                viewHolder.mBinding.idgDetails.visibility = View.VISIBLE
            }
        }
    }

    override fun getItemCount(): Int {
        return mPulsateGeofenceLogs.size
    }

    fun getOnCopyGeofenceLogClickSubject(): Observable<PulsateGeofenceLogDBO> {
        // Subscribers receive copy requests on the main thread, so they can update views directly.
        return mOnCopyGeofenceLogClickSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * View type for log item
     */
    override fun getItemViewType(position: Int): Int {
        // There is only one row type, so onCreateViewHolder ignores viewType.
        return GEOFENCE_LOG_ITEM
    }

    /** Log View Holder **/
    private class GeofenceLogViewHolder internal constructor(val mBinding: com.obvora.databinding.DebugGeofenceItemLogBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun bind(
            logItem: PulsateGeofenceLogDBO
        ) {

            /** Bind the geofence log fields **/
            if (!logItem.isExpanded) {
                // Visibility is set on every bind, in both branches, because otherwise a recycled
                // view could keep the previous log's expanded state.
                mBinding.idgDetails.visibility = View.GONE
            } else {
                mBinding.idgDetails.visibility = View.VISIBLE
            }
            mBinding.idgEvent.text = logItem.getReadableEvent()
            mBinding.idgTime.text = logItem.readableTime
            mBinding.idgName.text = String.format("Name: %s", logItem.geofenceName)
            mBinding.idgGuid.text = String.format("Guid: %s", logItem.geofenceGuid)
            mBinding.idgStatus.text = logItem.geofenceEventStatus
            mBinding.idgStatusMessage.text = logItem.geofenceEventStatusMessage
            mBinding.idgDetails.text = logItem.geofenceEventDetails
        }
    }

    private class GeofenceLogComparator : Comparator<PulsateGeofenceLogDBO> {
        override fun compare(
            item1: PulsateGeofenceLogDBO,
            item2: PulsateGeofenceLogDBO
        ): Int {
            // Orders the newest first. For item1 at 100 and item2 at 200, signum(200 - 100) is 1,
            // so item1 sorts after item2.
            return java.lang.Long.signum(item2.geofenceEventTime - item1.geofenceEventTime)
        }
    }
}
