/*
 * Holds a balance, a new-user flag and an optional term date.
 */
package com.melrizo.payment.api.models

import com.melrizo.core.general_utils.TimeFormat

data class UserBalance(val balance: Float, val isNewDigitalkUser: Boolean, val termDate: String?) {
    /**
     * Returns null without calling TimeFormat when termDate is null.
     */
    fun getTermDateInSeconds(): Long? = termDate?.let { TimeFormat.wrongToRightFormat(it) }
}
