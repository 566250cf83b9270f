/*
 * Lists stored location history entries in a RecyclerView, one card per entry, and reports taps on
 * a card's show button through a stream. setPulsateLocationHistory replaces the content and
 * redraws all rows. onBindViewHolder fills a LocationViewHolder and wires its button to a
 * PublishSubject, and onShowLocationClickSubject exposes that subject with delivery on the main
 * thread.
 */
package com.obvora.internal.features.debug.ui.location.geofence.map

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obvora.databinding.DebugGeofenceItemLocationBinding
import com.obvora.internal.data.room.location.models.PulsateLocationHistoryDBO
import com.obvora.internal.features.debug.PulsateDebugUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.ArrayList

internal class PulsateDebugMapLocationListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Only observers subscribed at the moment of a tap receive it; earlier taps are lost.
     */
    private val mOnShowLocationClickSubject: PublishSubject<PulsateLocationHistoryDBO> = PublishSubject.create()
    private val mPulsateLocationHistory: MutableList<PulsateLocationHistoryDBO> = ArrayList()

    /**
     * Copies the given entries and rebinds every row, so an empty list empties the view.
     */
    fun setPulsateLocationHistory(locationHistory: List<PulsateLocationHistoryDBO>) {
        mPulsateLocationHistory.clear()
        mPulsateLocationHistory.addAll(locationHistory)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LocationViewHolder(DebugGeofenceItemLocationBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val locationHistory: PulsateLocationHistoryDBO = mPulsateLocationHistory[position]
        val locationViewHolder = holder as LocationViewHolder
        locationViewHolder.bind(locationHistory)

        // Set on every bind because holders are reused, so the lambda always holds the entry
        // currently at this position.
        locationViewHolder.mBinding.locationCardShowBtn.setOnClickListener { view: View? -> mOnShowLocationClickSubject.onNext(locationHistory) }
    }

    /**
     * There is only one row layout, so every position shares one view type and one pool of
     * holders.
     */
    override fun getItemViewType(position: Int): Int {
        return LOCATION_ITEM
    }

    override fun getItemCount(): Int {
        return mPulsateLocationHistory.size
    }

    private class LocationViewHolder(val mBinding: DebugGeofenceItemLocationBinding) : RecyclerView.ViewHolder(mBinding.root) {

        fun bind(locationHistory: PulsateLocationHistoryDBO) {
            // The time is made readable from timeMillis by PulsateDebugUtils.getReadableTime, and
            // the numeric fields are turned into text with toString before formatting.
            mBinding.locationCardName.text = "Location Time: %s".format(PulsateDebugUtils.getReadableTime(locationHistory.timeMillis))
            mBinding.locationCardGuid.text = "UUID: %s".format(locationHistory.uid)
            mBinding.locationCardLat.text = "Lat: %s".format(locationHistory.latitude.toString())
            mBinding.locationCardLng.text = "Lng: %s".format(locationHistory.longitude.toString())
            mBinding.locationCardAccuracy.text = "Accuracy: %s".format(locationHistory.accuracy.toString())
        }
    }

    /**
     * Each read wraps the same subject again, and observeOn hands taps to the main thread so
     * subscribers can do view work.
     */
    val onShowLocationClickSubject: Observable<PulsateLocationHistoryDBO>
        get() = mOnShowLocationClickSubject.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    companion object {
        private const val LOCATION_ITEM = 0
    }
}
