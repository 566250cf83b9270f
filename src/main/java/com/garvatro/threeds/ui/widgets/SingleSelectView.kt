/*
 * A radio-button group that shows one button per SecureToken in a list and tracks which token is
 * chosen. setValues stores the list, and updateRadioButtons grows or shrinks the children to
 * match, tagging each button with its token and labelling it with the token's secondary text. The
 * choice is kept in selectedValue and mirrored onto the group's checked button. User clicks arrive
 * through onCheckedChanged, while code-driven changes go through setSelectedValue under a guard
 * flag. The chosen token survives view-state save and restore through SavedState.
 */
package com.garvatro.threeds.ui.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.children
import androidx.core.widget.CompoundButtonCompat
import androidx.core.widget.TextViewCompat
import com.garvatro.threeds.Application
import com.garvatro.threeds.R
import com.garvatro.threedsobfuscation.SecureToken
import kotlin.math.abs

internal class SingleSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = R.style.Cko_Widget_ThreeDS_EntrySelectView,
) : RadioGroup(context, attrs) {

    /**
     * Set from style attributes during construction and applied to each newly inflated button;
     * null leaves the layout's own tint.
     */
    private var buttonTint: ColorStateList? = null
    /**
     * Zero means no text appearance is applied to new buttons.
     */
    private var labelTextAppearance: Int = 0

    /**
     * True only while setSelectedValue calls check(), so the checked-change callback does not
     * re-enter setSelectedValue.
     */
    private var ignoreCheckChanges = false
    private var values: List<SecureToken> = emptyList()
    private var selectedValue: SecureToken? = null
    private val layoutInflaterLazy = lazy { LayoutInflater.from(context) }
    private fun getLayoutInflater(): LayoutInflater = layoutInflaterLazy.value

    init {
        // Routes check changes to onCheckedChanged; RadioGroup holds a single listener, so another
        // call to this setter would replace it.
        super.setOnCheckedChangeListener(::onCheckedChanged)
        readStyleAttributes(attrs, defStyleAttr, defStyleRes)
    }

    /**
     * Maps the checked id back to its token. An id that finds no view, such as the one given when
     * the group is cleared, yields a null selection. A found button without a SecureToken tag
     * throws.
     */
    private fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        if (!ignoreCheckChanges) {
            val checkedRadioButton: View? = findViewById(checkedId)
            val secureToken = checkedRadioButton?.tag as? SecureToken
                ?: if (checkedRadioButton == null) null else throw IllegalStateException(Application.decodeString(""))
            setSelectedValue(secureToken)
        }
    }

    private fun updateRadioButtons() {
        // For example, 3 values and 5 children give -2, so the children at indices 3 and 4 are
        // removed; 5 values and 3 children inflate 2 more.
        val childrenToAdd = values.size - childCount
        if (childrenToAdd < 0) {
            // removeViews from the end of the list
            removeViews(values.size, abs(childrenToAdd))
        } else if (childrenToAdd > 0) {
            // Each button is inflated with this group for layout params but not attached, styled,
            // then appended.
            repeat(abs(childrenToAdd)) {
                (getLayoutInflater()
                    .inflate(R.layout.cko_single_select_radio_item, this, false) as RadioButton)
                    .apply {
                        if (labelTextAppearance != 0) {
                            TextViewCompat.setTextAppearance(this, labelTextAppearance)
                        }
                        buttonTint?.let { CompoundButtonCompat.setButtonTintList(this, it) }
                    }
                    .let { addView(it) }
            }
        }
        // Every child is re-tagged, so kept buttons take the token at their new index; the child
        // count now equals values.size, so values[index] is in range.
        children.forEachIndexed { index, radioButton ->
            check(radioButton is RadioButton) {
                Application.decodeString("") + index + Application.decodeString("")
            }
            val secureToken: SecureToken = values[index]
            radioButton.tag = secureToken
            radioButton.text = secureToken.secondary
        }

        // Re-applies the earlier choice to the new list; if no equal token remains, firstOrNull
        // gives null and the selection is cleared.
        selectedValue?.let { selectedValue ->
            setSelectedValue(values.firstOrNull { it == selectedValue })
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        // If buttons do not exist yet, no button is checked, but the token is stored and
        // re-applied by the next setValues.
        super.onRestoreInstanceState(state.superState)
        setSelectedValue(state.selectedValue)
    }

    override fun onSaveInstanceState(): Parcelable {
        val savedState = SavedState(super.onSaveInstanceState()).also {
            it.selectedValue = getSelectedValue()
        }
        return savedState
    }

    private class SavedState : BaseSavedState {
        /**
         * writeToParcel and the Parcel constructor must handle this field in the same order, after
         * the superclass data.
         */
        var selectedValue: SecureToken? = null

        constructor(parcel: Parcel) : super(parcel) {
            selectedValue = parcel.readParcelable(SecureToken::class.java.classLoader)
        }

        constructor(parcelable: Parcelable?) : super(parcelable)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeParcelable(selectedValue, 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {

                override fun createFromParcel(parcel: Parcel): SavedState {
                    return SavedState(parcel)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Matches by equality on button tags; a null or unmatched value gives check(NO_ID), which
     * clears the group. A child tagged with anything but a SecureToken throws.
     */
    internal fun setSelectedValue(value: SecureToken?) {
        val radioButtonForValue = children.firstOrNull { radioButton ->
            radioButton.tag.let { radioButtonValue ->
                radioButtonValue as? SecureToken
                    ?: throw IllegalStateException(Application.decodeString(""))
            } == value
        }

        ignoreCheckChanges = true
        check(radioButtonForValue?.id ?: View.NO_ID)
        ignoreCheckChanges = false

        this.selectedValue = value
    }

    internal fun getSelectedValue(): SecureToken? = selectedValue

    internal fun getValues(): List<SecureToken> = values

    internal fun setValues(value: List<SecureToken>) {
        this.values = value
        updateRadioButtons()
    }

    internal fun clear() {
        setValues(emptyList())
        // With no children left, this leaves the stored token null.
        setSelectedValue(null)
    }

    /**
     * Values resolve from XML attrs, then defStyleAttr, then defStyleRes. Text appearance falls
     * back to a default style, and the tint stays null unless set. The TypedArray is recycled last
     * and must not be read after that.
     */
    private fun readStyleAttributes(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.Cko_Widget_ThreeDS_EntrySelectView,
            defStyleAttr,
            defStyleRes,
        ).run {

            labelTextAppearance = getResourceId(
                R.styleable.Cko_Widget_ThreeDS_EntrySelectView_cko_labelTextAppearance,
                R.style.Cko_TextAppearance_ThreeDS_Challenge_EntrySelectLabel,
            )
            if (hasValue(R.styleable.Cko_Widget_ThreeDS_EntrySelectView_buttonTint)) {
                buttonTint = getColorStateList(R.styleable.Cko_Widget_ThreeDS_EntrySelectView_buttonTint)
            }

            recycle()
        }
    }
}
