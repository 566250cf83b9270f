package com.obvora.internal.data

import com.obvora.internal.data.room.user.models.PulsateUserDataDBO
import com.obvora.internal.features.debug.PulsateDebugLogger
import com.obvora.internal.features.debug.PulsateLogTag

/**
 * Stateless helper class to be used in method of [PulsateDataManager]
 * as a mapper. Used as an successful flow tracker in
 * [PulsateDataManager.sendBeaconEvent].
 */
internal object BeaconCurrentUserSuccessLogger : Function1<PulsateUserDataDBO?, Unit> {

    /**
     * Invokes the use case of type [Unit] needed for debug of successful
     * flow of `mPulsateRoomManager.getPulsateCurrentUserData()`
     * inside [PulsateDataManager.sendBeaconEvent].
     *
     * @param p1 PulsateUserDataDBO
     * @return Unit
     */
    override fun invoke(p1: PulsateUserDataDBO?) {
        // The user value is ignored. A null user is accepted and logs the same message as a real
        // one.
        PulsateDebugLogger.showLog(
            PulsateDebugLogger.LOG_BEACON_EVENTS,
            PulsateLogTag.PULSATE_BEACON_EVENT,
            "sendBeaconEvent() - mPulsateRoomManager.getPulsateCurrentUserData() - doOnSuccess()",
        )
    }

}
