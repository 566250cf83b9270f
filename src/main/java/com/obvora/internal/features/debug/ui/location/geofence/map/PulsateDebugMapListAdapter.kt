/*
 * Shows a mixed list of circular and polygonal fences in a RecyclerView and turns taps into events
 * on three streams. A caller hands in the fences through setPulsateFences. getItemViewType picks a
 * row layout for each element by its runtime type, and onCreateViewHolder inflates the matching
 * binding. onBindViewHolder fills the row and attaches click listeners that push the bound fence
 * into a PublishSubject. Outside code listens through the three public Observable properties,
 * which deliver taps on the Android main thread.
 */
package com.obvora.internal.features.debug.ui.location.geofence.map

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obvora.databinding.DebugGeofenceItemBinding
import com.obvora.databinding.DebugGeofenceItemPolygonBinding
import com.obvora.internal.data.model.location.PulsateFence
import com.obvora.internal.data.model.location.PulsateGeofence
import com.obvora.internal.data.model.location.PulsatePolygonalGeofence
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.ArrayList

class PulsateDebugMapListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Each subject forwards a tap only to observers subscribed at that moment, so taps made before
     * anyone subscribes are dropped rather than replayed.
     */
    private val mOnCopyFenceClickSubject: PublishSubject<PulsateFence> = PublishSubject.create()
    private val mOnTriggerFenceClickSubject: PublishSubject<PulsateFence> = PublishSubject.create()
    private val mOnShowFenceClickSubject: PublishSubject<PulsateFence> = PublishSubject.create()
    /**
     * Private copy of the displayed fences, which RecyclerView positions index into directly; it
     * must match what the adapter last announced through notifyDataSetChanged.
     */
    private val mPulsateFences: MutableList<PulsateFence> = ArrayList()

    /**
     * Replaces the whole contents instead of diffing, so every visible row is rebound. The
     * elements are copied into the adapter's own list, so later changes to the caller's list are
     * not shown until this is called again.
     */
    fun setPulsateFences(pulsateFences: List<PulsateFence>) {
        mPulsateFences.clear()
        mPulsateFences.addAll(pulsateFences)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var returnHolder: RecyclerView.ViewHolder

        // Any view type other than the polygon one, including GEOFENCE_ITEM, gets the circular
        // fence card.
        when (viewType) {
            POLYGONAL_GEOFENCE_ITEM -> {
                returnHolder = PolygonViewHolder(
                    DebugGeofenceItemPolygonBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> {
                returnHolder = GeofenceViewHolder(
                    DebugGeofenceItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }

        return returnHolder
    }

    /**
     * Listeners are set again on every bind because holders are recycled between positions. Each
     * lambda captures the fence at the current position, so a reused row never reports the fence
     * it showed before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            GEOFENCE_ITEM -> {
                // The cast relies on getItemViewType having chosen this view type from the same
                // element's runtime type.
                val pulsateGeofence: PulsateGeofence = mPulsateFences[position] as PulsateGeofence
                val geofenceViewHolder = holder as GeofenceViewHolder
                geofenceViewHolder.bind(pulsateGeofence)

                // The three buttons feed separate subjects, so each observer sees only one kind of
                // action.
                geofenceViewHolder.mBinding.geofenceCardShowBtn.setOnClickListener { view: View? ->
                    mOnShowFenceClickSubject.onNext(
                        pulsateGeofence
                    )
                }
                geofenceViewHolder.mBinding.geofenceCardCopyBtn.setOnClickListener { view: View? ->
                    mOnCopyFenceClickSubject.onNext(
                        pulsateGeofence
                    )
                }
                geofenceViewHolder.mBinding.geofenceCardTriggerBtn.setOnClickListener { view: View? ->
                    mOnTriggerFenceClickSubject.onNext(
                        pulsateGeofence
                    )
                }
            }
            POLYGONAL_GEOFENCE_ITEM -> {
                val pulsatePolygonalGeofence = mPulsateFences[position] as PulsatePolygonalGeofence
                val polygonViewHolder = holder as PolygonViewHolder
                polygonViewHolder.bind(pulsatePolygonalGeofence)

                // Polygon rows have no buttons and offer no copy or trigger action; a tap anywhere
                // on the card counts as a show request.
                polygonViewHolder.mBinding.root.setOnClickListener { view: View? ->
                    mOnShowFenceClickSubject.onNext(
                        pulsatePolygonalGeofence
                    )
                }
            }
        }
    }

    /**
     * For example, the list [circle, polygon] gives view types 0 and then 1. The polygon check
     * comes first, so an element of both types would be shown as a polygon.
     */
    override fun getItemViewType(position: Int): Int {
        var returnedViewType: Int =
            GEOFENCE_ITEM
        if (mPulsateFences[position] is PulsatePolygonalGeofence) {
            returnedViewType = POLYGONAL_GEOFENCE_ITEM
        } else if (mPulsateFences[position] is PulsateGeofence) {
            returnedViewType = GEOFENCE_ITEM
        }
        return returnedViewType
    }

    override fun getItemCount(): Int {
        return mPulsateFences.size
    }

    private class GeofenceViewHolder(val mBinding: DebugGeofenceItemBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun bind(pulsateGeofence: PulsateGeofence) {
            // String concatenation prints a null property as the text null instead of failing.
            mBinding.geofenceCardName.text = "Name: " + pulsateGeofence.name
            mBinding.geofenceCardGuid.text = "Guid: " + pulsateGeofence.guid
            mBinding.geofenceCardLat.text = "Lat: " + pulsateGeofence.lat
            mBinding.geofenceCardLng.text = "Lng: " + pulsateGeofence.lng
            mBinding.geofenceCardRadius.text = "Radius: " + pulsateGeofence.radius
            mBinding.geofenceCardDistance.text = "Distance: " + pulsateGeofence.distance
        }
    }

    private class PolygonViewHolder(val mBinding: DebugGeofenceItemPolygonBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun bind(polygonalGeofence: PulsatePolygonalGeofence) {
            // Adding the value to an empty string turns it into text before format runs, so a null
            // name shows as "Name: null".
            mBinding.idgName.text = "Name: %s".format("" + polygonalGeofence.name)
            mBinding.idgGuid.text = "Guid: %s".format("" + polygonalGeofence.guid)
        }
    }

    /**
     * Each read builds a new chain over the same subject. observeOn posts every tap to the main
     * thread, so subscribers can update views directly.
     */
    val onCopyFenceClickSubject: Observable<PulsateFence>
        get() = mOnCopyFenceClickSubject.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    val onTriggerFenceClickSubject: Observable<PulsateFence>
        get() = mOnTriggerFenceClickSubject.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    val onShowFenceClickSubject: Observable<PulsateFence>
        get() = mOnShowFenceClickSubject.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    companion object {
        // View type codes; they only need to differ from each other.
        private const val GEOFENCE_ITEM = 0
        private const val POLYGONAL_GEOFENCE_ITEM = 1
    }
}
