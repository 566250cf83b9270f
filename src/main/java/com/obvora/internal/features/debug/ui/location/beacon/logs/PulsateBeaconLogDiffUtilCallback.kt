/*
 * Tells DiffUtil how two beacon log lists differ: a row keeps its identity through logUuid and
 * counts as changed when any of its beacon id, event or event time fields differ. The adapter
 * builds one of these for each update from its current list and the incoming list.
 */
package com.obvora.internal.features.debug.ui.location.beacon.logs

import androidx.recyclerview.widget.DiffUtil

import com.obvora.internal.data.room.logs.models.PulsateBeaconLogDBO

class PulsateBeaconLogDiffUtilCallback(
    private val mOldItems: List<PulsateBeaconLogDBO>,
    private val mNewItems: List<PulsateBeaconLogDBO>
) : DiffUtil.Callback() {

    override fun getOldListSize() : Int = mOldItems.count()

    override fun getNewListSize() : Int = mNewItems.count()

    override fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        return mOldItems[oldItemPosition].logUuid == mNewItems[newItemPosition].logUuid
    }

    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        // Status, status message, details and isExpanded are not compared, so an update that
        // changes only those is not reported as a change and the row is not rebound.
        return mOldItems[oldItemPosition].beaconUuid == mNewItems[newItemPosition].beaconUuid
                && mOldItems[oldItemPosition].beaconMajor == mNewItems[newItemPosition].beaconMajor
                && mOldItems[oldItemPosition].beaconMinor == mNewItems[newItemPosition].beaconMinor
                && mOldItems[oldItemPosition].beaconEvent == mNewItems[newItemPosition].beaconEvent
                && mOldItems[oldItemPosition].beaconEventTime == mNewItems[newItemPosition].beaconEventTime
    }
}
