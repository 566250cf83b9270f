package com.obvora.internal.data.model.session.inappnotification

/**
 * One in-app event name sent when the in-app button is used.
 */
data class PulsateFrontAttrEvents(
    val value: String
)
