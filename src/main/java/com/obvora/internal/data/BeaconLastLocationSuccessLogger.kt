package com.obvora.internal.data

import android.location.Location
import com.obvora.internal.features.debug.PulsateDebugLogger
import com.obvora.internal.features.debug.PulsateLogTag

/**
 * Stateless helper class to be used in method of [PulsateDataManager]
 * as a mapper. Used as an successful flow tracker in
 * [PulsateDataManager.sendBeaconEvent].
 */
internal object BeaconLastLocationSuccessLogger : Function1<Location?, Unit> {

    /**
     * Invokes the use case of type [Unit] needed for debug of successful
     * flow of `locationManager().getLastLocation()`
     * inside [PulsateDataManager.sendBeaconEvent].
     *
     * @param p1 Location
     * @return Unit
     */
    override fun invoke(p1: Location?) {
        // The location value is ignored. A null location is accepted and logs the same success
        // message.
        PulsateDebugLogger.showLog(
            PulsateDebugLogger.LOG_BEACON_EVENTS,
            PulsateLogTag.PULSATE_BEACON_EVENT,
            "sendBeaconEvent() - PulsateProvider.pulsateDaggerComponent.locationManager()" + ".getLastLocation() - doOnSuccess()",
        )
    }

}
