/*
 * Shows recent MatUserEvent entries in a RecyclerView, with the same list handling, edit-mode flag
 * and per-day flag logic as RecentCallAdapter. The holder's setData derives activation flags from
 * the event's PIN, serial and receipt text, and resets the expanded state. It then wires the
 * buttons. Delete and send report action codes from RecentMatAdapterKt to the callback. Expand
 * toggles the row locally. Copy and share hand the event's activationText() to the clipboard or a
 * share chooser.
 */
package com.melrizo.whitelabelng.ui.fragments.recents.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melrizo.contacts.NumberUtils
import com.melrizo.recents.api.models.RecentMatsResponse.MatUserEvent
import com.melrizo.whitelabelng.data.PhoneNumber
import com.melrizo.whitelabelng.databinding.ViewholderRecentmatBinding
import com.melrizo.whitelabelng.ui.utils.Utils

/**
 * The callback takes a nullable event because the holder passes binding.recentMat, which is null
 * when a row was bound with a null item.
 */
class RecentMatAdapter(
    private var recentMats: ArrayList<MatUserEvent>?,
    val simpleView: Boolean = false,
    val numberUtils: NumberUtils,
    val callback: (MatUserEvent?, actionType: Int) -> Unit
) : RecyclerView.Adapter<RecentMatAdapter.RecentMatViewHolder>() {

    private var inEditMode = false


    class RecentMatViewHolder(
        val binding: ViewholderRecentmatBinding,
        val callback: (MatUserEvent?, actionType: Int) -> Unit,
        val simpleView: Boolean,
        val numberUtils: NumberUtils
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun setData(rc: MatUserEvent?, inEditMode: Boolean, isFirstForTheDay: Boolean, isFirstItem: Boolean) {
            binding.recentMat = rc
            binding.recentMatPhoneNumber =
                PhoneNumber.fromString(rc?.details?.destinationPhoneNumberMelrizoFormat ?: "")
            binding.isFirstForTheDay = isFirstForTheDay
            binding.inEditMode = inEditMode
            // Reset on every bind so a recycled holder does not keep the previous item's expanded
            // state.
            binding.isExpanded = false
            binding.simpleView = simpleView
            val activationPin = rc?.details?.activationPin
            val activationSerial = rc?.details?.activationSerial
            val activationText = rc?.details?.activationReceiptText
            // The flag is true when at least one of the three values is non-empty. For example, an
            // empty PIN and serial with receipt text present give !((true && true) && false) =
            // true. Only when all three are null or empty is it false.
            binding.needsActivation = !((activationPin.isNullOrEmpty() && activationSerial.isNullOrEmpty()) && activationText.isNullOrEmpty())
            binding.hasActivationPin = !activationPin.isNullOrEmpty()
            binding.hasActivationSerial = !activationSerial.isNullOrEmpty()
            binding.hasActivationText = !activationText.isNullOrEmpty()
            binding.isFirstItem = isFirstItem
            binding.invalidateAll()

            binding.btnDelete.setOnClickListener {
                callback(binding.recentMat, RECENT_MAT_CLICK_ACTION_DELETE)
            }

            binding.btnSendAirTime.setOnClickListener {
                callback(binding.recentMat, RECENT_MAT_CLICK_ACTION_TRIGGER)
            }

            binding.btnExpand.setOnClickListener {
                // A null or false value becomes true, and true becomes false. invalidateAll then
                // redraws the row in its new state.
                binding.isExpanded = binding.isExpanded != true
                binding.invalidateAll()
            }

            binding.imgCopy.setOnClickListener {
                val clipboard: ClipboardManager =
                    binding.root.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Uses rc captured by this setData call. Listeners are re-set on every bind, so it
                // matches the row's current item. A null event copies an empty string.
                val clip = ClipData.newPlainText("activation_instructions", rc?.details?.activationText() ?: "")
                clipboard.setPrimaryClip(clip)

            }

            binding.imgShare.setOnClickListener {
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, rc?.details?.activationText() ?: "")
                    type = "text/plain"
                }
                // A null title lets the system chooser use its default heading. The chooser is
                // started from the row view's context.
                val shareIntent = Intent.createChooser(sendIntent, null)
                binding.root.context.startActivity(shareIntent)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentMatViewHolder {
        val binding = ViewholderRecentmatBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecentMatViewHolder(binding, this.callback, this.simpleView, this.numberUtils)
    }

    override fun onBindViewHolder(holder: RecentMatViewHolder, position: Int) {
        // Position 0 short-circuits before get(position - 1). Other rows compare their storedAt
        // with the previous row's.
        holder.setData(
            recentMats?.get(position), inEditMode, position == 0 || !Utils.isSameDayWrongTimestamp(
                recentMats?.get(position)?.storedAt,
                recentMats?.get(position - 1)?.storedAt
            ), position == 0
        )
    }

    override fun getItemCount() = recentMats?.size ?: 0

    fun addData(newResponse: List<MatUserEvent>) {
        recentMats?.addAll(newResponse)
        notifyDataSetChanged()
    }

    fun clear() {
        recentMats = arrayListOf()
        notifyDataSetChanged()
    }

    fun updateEditMode(inEditMode: Boolean) {
        this.inEditMode = inEditMode
        notifyDataSetChanged()
    }

    /**
     * After this, addData is ignored until clear() installs a new list.
     */
    fun clearData() {
        recentMats = null
        notifyDataSetChanged()
    }

}
