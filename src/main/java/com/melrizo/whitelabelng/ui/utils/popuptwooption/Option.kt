/*
 * Names the two buttons of TwoOptionDialogFragment that a tap can report.
 */
package com.melrizo.whitelabelng.ui.utils.popuptwooption

enum class Option {
    RED,
    BLACK
}
