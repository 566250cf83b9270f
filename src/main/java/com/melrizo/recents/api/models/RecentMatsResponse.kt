/*
 * Mirrors the call response but carries RecentMat details, and unlike that response its outer
 * class is not a data class.
 */
package com.melrizo.recents.api.models

import com.melrizo.recents.models.RecentMat

class RecentMatsResponse(
    val userEvents: List<MatUserEvent>,
    val lastKey: String?
) {
    data class MatUserEvent(
        val eventId: String,
        val storedAt: String,
        val success: Boolean,
        val details: RecentMat
    )
}
