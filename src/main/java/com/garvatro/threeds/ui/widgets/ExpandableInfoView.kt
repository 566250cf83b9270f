/*
 * Acts as a focusable, clickable disclosure row: tapping toggles a checkable label, and the text
 * below it shows only while that label is checked. The click listener and setExpanded both end in
 * updateContentVisibility, which also notifies accessibility services. Footer customization
 * restyles the label, the text and the check mark tint. Child state is saved inside this view's
 * own SavedState, and restoring it recomputes the text's visibility.
 */
package com.garvatro.threeds.ui.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.FrameLayout
import androidx.annotation.StyleRes
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import com.garvatro.threeds.domain.model.FooterCustomization
import com.garvatro.threedsobfuscation.CheckedOptionBinding
import com.garvatro.threedsobfuscation.applyLabelCustomization
import com.garvatro.threedsobfuscation.getColorOrNull

internal class ExpandableInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    internal val binding = CheckedOptionBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Getter returns null when titleText has no text; this is the text that expands and collapses.
     */
    internal var infoText
        get() = binding.titleText.text?.toString()
        set(value) = binding.titleText.setText(value)
    internal var labelText
        get() = binding.checkedOption.text?.toString()
        set(value) = binding.checkedOption.setText(value)

    init {
        // Only the AUTO default is raised to YES, so a value set explicitly is kept.
        if (importantForAccessibility == View.IMPORTANT_FOR_ACCESSIBILITY_AUTO) {
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }
        isFocusable = true
        isClickable = true
        setOnClickListener { toggleExpanded() }
        // Brings titleText's visibility in line with the label's initial checked state.
        updateContentVisibility()
    }

    internal fun setExpandAppearance(@StyleRes expandTextAppearance: Int) {
        TextViewCompat.setTextAppearance(binding.titleText, expandTextAppearance)
    }

    internal fun setLabelAppearance(@StyleRes labelTextAppearance: Int) {
        TextViewCompat.setTextAppearance(binding.checkedOption, labelTextAppearance)
    }

    private fun toggleExpanded() {
        setExpanded(!binding.checkedOption.isChecked)
    }

    internal fun setExpanded(isChecked: Boolean) {
        // Does nothing when the state is unchanged, so no repeated accessibility event is sent.
        if (binding.checkedOption.isChecked != isChecked) {
            binding.checkedOption.isChecked = isChecked
            updateContentVisibility()
        }
    }

    private fun updateContentVisibility() {
        binding.titleText.isVisible = binding.checkedOption.isChecked
        // Sent on every visibility update, including the one at init and after restore.
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
    }

    /**
     * Each part is applied only when its customization is non-null, so a null argument changes
     * nothing; the tint is set only when getColorOrNull yields a color.
     */
    fun applyFooterCustomization(footerCustomization: FooterCustomization?) {
        footerCustomization?.labelStyleCustomization?.run {
            binding.checkedOption.applyLabelCustomization(this)
        }
        footerCustomization?.textStyleCustomization?.run {
            binding.titleText.applyLabelCustomization(this)
        }
        getColorOrNull(footerCustomization?.expandIndicatorColor)?.let {
            binding.checkedOption.checkMarkTintList = ColorStateList.valueOf(it)
        }
    }

    /**
     * Freezes only this view, so the children are not stored under their ids in the shared
     * container; their state goes into SavedState instead, so several of these views in one
     * hierarchy do not overwrite each other's child state.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>?) {
        dispatchFreezeSelfOnly(container)
    }

    public override fun onSaveInstanceState(): Parcelable? {
        return SavedState(superState = super.onSaveInstanceState()).apply {
            val childrenStates = SparseArray<Parcelable>()
            children.forEach {
                it.saveHierarchyState(childrenStates)
            }
            hierarchyState = childrenStates
        }
    }

    /**
     * Pairs with dispatchSaveInstanceState: children are restored from SavedState, not from the
     * shared container.
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>?) {
        dispatchThawSelfOnly(container)
    }

    public override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            state.hierarchyState?.let { childrenStates ->
                children.forEach {
                    it.restoreHierarchyState(childrenStates)
                }
            }
            // Restoring the label's checked state does not update titleText, so visibility is
            // recomputed here.
            updateContentVisibility()
        } else {
            // Any other state type is handed to FrameLayout unchanged.
            super.onRestoreInstanceState(state)
        }
    }

    override fun getAccessibilityClassName(): CharSequence {
        return ExpandableInfoView::class.java.name
    }

    /**
     * Writes the superclass state followed by the children's state array; the parcel constructor
     * reads them back in that order.
     */
    internal class SavedState: BaseSavedState {

        internal var hierarchyState: SparseArray<Parcelable>? = null

        constructor(superState: Parcelable?) : super(superState)

        private constructor(parcel: Parcel): super(parcel) {
            hierarchyState = parcel.readSparseArray(SavedState::class.java.classLoader)
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeSparseArray(hierarchyState)
        }

        companion object {
            @Suppress("unused") // Used by Parcelable
            @JvmField
            val CREATOR = object: Parcelable.Creator<SavedState> {
                // Android finds this CREATOR field by reflection to rebuild SavedState from a
                // parcel.
                override fun createFromParcel(parcel: Parcel)= SavedState(parcel)

                override fun newArray(size: Int)= arrayOfNulls<SavedState>(size)
            }
        }
    }
}
