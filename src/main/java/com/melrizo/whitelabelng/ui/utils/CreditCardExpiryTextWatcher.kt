/*
 * Formats a card expiry field as digit pairs split by '/' while typing, and moves focus down once
 * four digits are present.
 */
package com.melrizo.whitelabelng.ui.utils

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

class CreditCardExpiryTextWatcher(val et: EditText) : TextWatcher {
    private var current = ""
    override fun afterTextChanged(s: Editable) {
        if (s.toString() != current) {
            val ccexpr = s.toString().replace("/", "")
            if (ccexpr.length <= 4) {
                // Groups the digits in pairs separated by '/'
                current = ccexpr.chunked(2).joinToString("/")
                s.filters = arrayOf()
            }
            // Replacing the text runs afterTextChanged again, which then matches current and
            // stops. For example, "1225" becomes "12/25"; a fifth digit leaves current unchanged,
            // so "12/25" is restored.
            s.replace(0, s.length, current, 0, current.length)

        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Moves focus on once four digits are entered
        val ccdomain = s.toString().replace("/", "")
        if (ccdomain.length == 4) {
            et.focusSearch(View.FOCUS_DOWN).requestFocus()
        }

    }

}
