/*
 * Sealed session events for start, block, end and logout; all but OnDefault and
 * OnPulsateSessionBlock report a success flag.
 */
package com.obvora.internal.lifecycle.events

import com.obvora.internal.data.model.session.PulsateStartAndGetData

sealed class PulsateSessionEvent {
    object OnDefault : PulsateSessionEvent()

    /**
     * The start data is nullable, so receivers must handle a start event that carries none,
     * whatever `success` says.
     */
    data class OnPulsateSessionStart(
        val success: Boolean,
        val aliasChanged: Boolean,
        val pulsateStartAndGetData: PulsateStartAndGetData?
    ) : PulsateSessionEvent()

    object OnPulsateSessionBlock : PulsateSessionEvent()

    data class OnPulsateSessionEnd(val success: Boolean) : PulsateSessionEvent()

    data class OnPulsateLogout(val success: Boolean) : PulsateSessionEvent()
}
