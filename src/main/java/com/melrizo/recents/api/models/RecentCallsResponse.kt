/*
 * Holds one page of call events, where each CallUserEvent wraps a RecentCall in details and
 * lastKey may be null.
 */
package com.melrizo.recents.api.models

import com.melrizo.recents.models.RecentCall

data class RecentCallsResponse(
    val userEvents: List<CallUserEvent>,
    val lastKey: String?
) {
    data class CallUserEvent(
        val eventId: String,
        val storedAt: String,
        val success: Boolean,
        val details: RecentCall
    )
}
