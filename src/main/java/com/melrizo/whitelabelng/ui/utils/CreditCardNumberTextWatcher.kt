/*
 * Keeps a card-number EditText formatted as space-separated groups of four digits and moves focus
 * to the next view below once sixteen digits are entered.
 */
package com.melrizo.whitelabelng.ui.utils

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

class CreditCardNumberTextWatcher(val et: EditText) : TextWatcher {
    private var current: String = ""

    override fun afterTextChanged(s: Editable) {
        if (s.toString() != current) {
            val userInput = s.toString().replace(nonDigits, "")
            // With more than sixteen digits current stays unchanged, so the replace below puts
            // back the previous text. For example, "12345" becomes "1234 5".
            if (userInput.length <= 16) {
                current = userInput.chunked(4).joinToString(" ")
                // With an empty filter array, no input filter, such as a length limit, can alter
                // the spaced text on the replace below.
                s.filters = arrayOfNulls<InputFilter>(0)
            }

            // This replace fires afterTextChanged again, which then stops at the guard because the
            // text now equals current.
            s.replace(0, s.length, current, 0, current.length)
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (s.toString().replace(nonDigits, "").length == 16) {
            val nextFocusDown = et.focusSearch(View.FOCUS_DOWN)
            nextFocusDown.requestFocus()
        }
    }

    companion object {
        private val nonDigits = Regex("[^\\d]")
    }
}
