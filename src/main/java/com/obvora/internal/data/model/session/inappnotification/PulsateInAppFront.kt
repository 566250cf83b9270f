/*
 * Immutable container pairing a type string and Int position with an ordered list of
 * PulsateFrontAttr entries.
 */
package com.obvora.internal.data.model.session.inappnotification

data class PulsateInAppFront(
    val type: String,
    val position: Int,
    val attrs: List<PulsateFrontAttr>
)
