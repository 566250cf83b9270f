/*
 * Lists beacons as cards showing the UUID and the major and minor values, and turns taps on each
 * card's copy and trigger buttons into items on two PublishSubjects. Callers replace the whole
 * list through setBeaconList and subscribe to the two Observables to receive the tapped beacon on
 * the main thread. Because the subjects are PublishSubjects, taps made while nothing is subscribed
 * are dropped, not replayed.
 */
package com.obvora.internal.features.debug.ui.location.beacon.map

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.obvora.databinding.DebugBeaconItemBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import org.altbeacon.beacon.Beacon

class PulsateDebugBeaconMapListAdapter : Adapter<ViewHolder>() {
    // Rx
    private val mOnCopyBeaconClickSubject: PublishSubject<Beacon> =
        PublishSubject.create<Beacon>()
    private val mOnTriggerBeaconClickSubject: PublishSubject<Beacon> =
        PublishSubject.create<Beacon>()

    // Data
    private val mBeaconList:MutableList<Beacon> = ArrayList()

    companion object {
        // Types
        private const val BEACON_ITEM = 0
    }

    /************************
     * DATA
     ***********************/
    fun setBeaconList(beaconList: List<Beacon>) {
        // The list is copied into the adapter's own list, so later changes to the caller's list do
        // not show until the next call; an empty list gives zero rows.
        mBeaconList.clear()
        mBeaconList.addAll(beaconList)
        // Every row is rebound, since no diff of old and new lists is made.
        notifyDataSetChanged()
    }

    /************************
     * RECYCLERVIEW
     ***********************/
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Create UI components
        val binding: DebugBeaconItemBinding = DebugBeaconItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return BeaconViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Add binders to UI elements here
        val beacon: Beacon = mBeaconList.get(position)
        (holder as BeaconViewHolder).bind(beacon)
        // Listeners are set again on every bind, so a recycled holder emits the beacon for its
        // current position, captured when it was bound.
        holder.mBinding.beaconCardTriggerBtn.setOnClickListener { _ -> mOnTriggerBeaconClickSubject.onNext(beacon) }
        holder.mBinding.beaconCardCopyBtn.setOnClickListener { _ -> mOnCopyBeaconClickSubject.onNext(beacon) }
    }

    fun getOnCopyBeaconClickSubject(): Observable<Beacon> {
        // observeOn delivers each tap on the main thread, so subscribers can show dialogs and
        // toasts directly.
        return mOnCopyBeaconClickSubject.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getOnTriggerBeaconClickSubject(): Observable<Beacon> {
        return mOnTriggerBeaconClickSubject.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getItemCount(): Int {
        return mBeaconList.size
    }

    override fun getItemViewType(position: Int): Int {
        // There is one row type, so onCreateViewHolder ignores viewType and always builds a
        // BeaconViewHolder.
        return BEACON_ITEM
    }

    /************************
     * VIEW HOLDERS
     ***********************/
    private class BeaconViewHolder(binding: DebugBeaconItemBinding) : ViewHolder(binding.getRoot()) {
        // View Binding
        val mBinding:DebugBeaconItemBinding

        init {
            mBinding = binding
        }

        /**
         * Each identifier is formatted with %s, so a beacon with major 1 and minor 2 shows "Major:
         * 1, Minor: 2".
         */
        fun bind(beacon: Beacon) {
            // Set the data
            mBinding.beaconCardUuid.setText(String.format("UUID: %s", beacon.getId1()))
            mBinding.beaconCardMajorMinor.setText(
                String.format(
                    "Major: %s, Minor: %s",
                    beacon.getId2(),
                    beacon.getId3()
                )
            )
        }
    }
}
