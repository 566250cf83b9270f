/*
 * Tells DiffUtil how two sorted log lists differ. Rows are matched by logUuid, and a matched row
 * is redrawn only when one of five compared fields changed. The new list and every entry in both
 * lists must be non-null, because the !! operators throw otherwise.
 */
package com.obvora.internal.features.debug.ui.location.geofence.logs

import androidx.recyclerview.widget.DiffUtil
import com.obvora.internal.data.room.logs.models.PulsateGeofenceLogDBO

/**
 * Diff callback comparing old and new geofence log lists
 */
internal class PulsateGeofenceLogDiffUtilCallback(
    private val mOldItems: List<PulsateGeofenceLogDBO?>,
    private val mNewItems: List<PulsateGeofenceLogDBO?>?
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return mOldItems.size
    }

    override fun getNewListSize(): Int {
        return mNewItems!!.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = mOldItems[oldItemPosition]
        val newItem = mNewItems!![newItemPosition]
        // The same uuid means the same log, even if re-sorting moved it to another position.
        return oldItem!!.logUuid == newItem!!.logUuid
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = mOldItems[oldItemPosition]!!
        val newItem = mNewItems!![newItemPosition]!!
        // isExpanded, geofenceGuid and geofenceEventDetails are not compared, so a change to only
        // those fields leaves the row as it was bound.
        var same = oldItem.geofenceName == newItem.geofenceName
        same = same and (oldItem.geofenceEvent == newItem.geofenceEvent)
        same = same and (oldItem.geofenceEventTime == newItem.geofenceEventTime)
        same = same and (oldItem.geofenceEventStatus == newItem.geofenceEventStatus)
        same = same and (oldItem.geofenceEventStatusMessage == newItem.geofenceEventStatusMessage)
        return same
    }
}
