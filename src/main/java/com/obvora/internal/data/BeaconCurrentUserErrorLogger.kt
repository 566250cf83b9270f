package com.obvora.internal.data

import com.obvora.internal.features.debug.PulsateDebugLogger
import com.obvora.internal.features.debug.PulsateLogTag

/**
 * Stateless helper class to be used in method of [PulsateDataManager]
 * as a mapper. Used as an error flow tracker in
 * [PulsateDataManager.sendBeaconEvent].
 */
internal object BeaconCurrentUserErrorLogger : Function1<Throwable, Unit> {

    /**
     * Invokes the use case of type [Unit] needed for debug of error
     * flow of `mPulsateRoomManager.getPulsateCurrentUserData()`
     * inside [PulsateDataManager.sendBeaconEvent].
     *
     * @param p1 Throwable
     * @return Unit
     */
    override fun invoke(p1: Throwable) {
        // Only logs and does not handle the error. A Throwable with no message prints as "null" in
        // the template.
        PulsateDebugLogger.showLog(
            PulsateDebugLogger.LOG_BEACON_EVENTS,
            PulsateLogTag.PULSATE_BEACON_EVENT,
            "sendBeaconEvent() - mPulsateRoomManager.getPulsateCurrentUserData() " + "- doOnError() - ${p1.message}",
        )
    }

}
