/*
 * Shows one check box per token in values, stacked vertically, and keeps selectedValues in step
 * with what the user ticks. Setting values runs refreshCheckBoxes, which adds or removes boxes to
 * match, tags and labels each one, then drops selections no longer present. Setting selectedValues
 * ticks the matching boxes, and each box's listener edits that same list. The selection survives
 * recreation through SavedState.
 */
package com.garvatro.threeds.ui.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.annotation.StyleRes
import androidx.core.view.children
import androidx.core.widget.CompoundButtonCompat
import androidx.core.widget.TextViewCompat
import com.garvatro.threeds.Application
import com.garvatro.threeds.R
import com.garvatro.threedsobfuscation.SecureToken
import kotlin.math.abs

internal class MultiSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = R.style.Cko_Widget_ThreeDS_EntrySelectView
) : LinearLayout(context, attrs) {

    private val layoutInflater: LayoutInflater by lazy { LayoutInflater.from(context) }

    @StyleRes
    private var labelTextAppearance: Int = 0

    private var buttonTint: ColorStateList? = null

    /**
     * Each assignment runs refreshCheckBoxes, so the boxes match the latest list by count and
     * order.
     */
    internal var values: List<SecureToken> = emptyList()
        set(value) {
            field = value

            refreshCheckBoxes()
        }

    /**
     * Held as a MutableList so onCheckedChanged can edit it in place; the setter stores a fresh
     * copy, so the caller's list is not changed by later ticks.
     */
    internal var selectedValues: List<SecureToken> = arrayListOf()
        set(value) {
            // Ticking boxes here fires onCheckedChanged, which edits the old list. The copy stored
            // next then replaces it, so the final list equals the one given.
            updateCheckStates(value)

            field = value.toMutableList()
        }

    init {
        orientation = VERTICAL

        readStyleAttributes(attrs, defStyleAttr, defStyleRes)
    }

    fun refreshCheckBoxes() {
        // ensure correct number of views
        val delta = values.size - childCount

        when {
            // need to remove views
            delta < 0 -> {
                // Example: 2 values and 5 boxes give delta -3, so removeViews(2, 3) drops the
                // boxes at indices 2 to 4 and keeps the first two.
                val deltaToRemove = values.size // start index of views to remove
                val deltaRemove = abs(delta)
                removeViews(deltaToRemove, deltaRemove)
            }
            // need to add views
            delta > 0 -> {
                repeat(abs(delta)) { addCheckBox() }
            }
        }

        // then label and bind values
        children.forEachIndexed { index, view ->
            check(view is CheckBox) {
                Application.dJzF("") + index + Application.dJzF("")
            }

            val value = values[index]
            // The tag is how onCheckedChanged and updateCheckStates map a box back to its token.
            view.tag = value
            view.text = value.secondary
        }

        // Keeps only selections still present, in values order. For example, values [A, B] with
        // selection [C, A] leaves [A]. The setter then re-ticks the boxes.
        if (selectedValues.isNotEmpty()) {
            selectedValues = values.filter { selectedValues.contains(it) }
        }
    }

    /**
     * The restored selection only ticks boxes that already exist. If values is set later,
     * refreshCheckBoxes filters the kept list and ticks the matching boxes then.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)

            selectedValues = state.selectedItems
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        return SavedState(super.onSaveInstanceState()).apply {
            selectedItems = selectedValues
        }
    }

    /**
     * Emptying values first removes every box, so the empty selection that follows has no boxes
     * left to update.
     */
    fun clearSelection() {
        values = listOf()
        selectedValues = listOf()
    }

    fun readStyleAttributes(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.Cko_Widget_ThreeDS_EntrySelectView,
            defStyleAttr,
            defStyleRes
        )

        // Falls back to a library text appearance when the attribute is absent. addCheckBox skips
        // applying it only if the resolved id is 0.
        labelTextAppearance = typedArray.getResourceId(
            R.styleable.Cko_Widget_ThreeDS_EntrySelectView_cko_labelTextAppearance,
            R.style.Cko_TextAppearance_ThreeDS_Challenge_EntrySelectLabel
        )

        if (typedArray.hasValue(R.styleable.Cko_Widget_ThreeDS_EntrySelectView_buttonTint)) {
            val color = typedArray.getColorStateList(R.styleable.Cko_Widget_ThreeDS_EntrySelectView_buttonTint)
            buttonTint = color
        }

        typedArray.recycle()
    }

    /**
     * Throws if the box has no token tag. A tick adds the token only when it is absent, so
     * duplicates do not build up. An untick removes one matching entry.
     */
    fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val secureToken = buttonView.tag as? SecureToken
            ?: throw IllegalStateException(Application.dJzF(""))

        if (isChecked) {
            if (selectedValues.contains(secureToken).not()) {
                (selectedValues as MutableList).add(secureToken)
            }
        } else {
            (selectedValues as MutableList).remove(secureToken)
        }
    }

    /**
     * Each box is ticked exactly when its tag is in the given list. A child that is not a tagged
     * CheckBox fails with IllegalStateException.
     */
    fun updateCheckStates(secureTokens: List<SecureToken>) {
        children.forEachIndexed { index, view ->
            val tag = view.tag
            check(view is CheckBox) {
                Application.dJzF("") + index + Application.dJzF("")
            }
            check(tag is SecureToken) {
                Application.dJzF("") + index + Application.dJzF("")
            }

            view.isChecked = secureTokens.contains(tag)
        }
    }

    fun addCheckBox() {
        val checkBox = layoutInflater.inflate(R.layout.cko_multi_select_checkbox_item, this, false) as CheckBox

        if (labelTextAppearance != 0) {
            TextViewCompat.setTextAppearance(checkBox, labelTextAppearance)
        }

        buttonTint?.let { color ->
            CompoundButtonCompat.setButtonTintList(checkBox, color)
        }

        // All boxes share this listener, so every tick, including programmatic ones from
        // updateCheckStates, edits selectedValues.
        checkBox.setOnCheckedChangeListener(::onCheckedChanged)

        addView(checkBox)
    }

    internal class SavedState : BaseSavedState {

        var selectedItems: List<SecureToken> = listOf()

        /**
         * Reads a count, then that many tokens, in the order writeToParcel wrote them. Null
         * entries are dropped.
         */
        constructor(source: Parcel) : super(source) {
            val numSelectedItems = source.readInt()
            val iconRefList = List(numSelectedItems) {
                source.readParcelable<SecureToken>(SecureToken::class.java.classLoader)
            }.mapNotNull { it }
                .toMutableList()

            selectedItems = iconRefList
        }

        constructor(superState: Parcelable?) : super(superState)

        override fun writeToParcel(out: Parcel, flags: Int): Unit = with(out) {
            super.writeToParcel(out, flags)

            writeInt(selectedItems.size)
            selectedItems.forEach {
                writeParcelable(it, 0)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel) = SavedState(source)
                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }
    }
}
