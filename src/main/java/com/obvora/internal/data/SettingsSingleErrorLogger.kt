/*
 * Logs a failed settings lookup to the beacon-events debug channel with the throwable's message.
 * The text always names sendBeaconEvent and doOnError, whoever calls it.
 */
package com.obvora.internal.data

import com.obvora.internal.features.debug.PulsateDebugLogger
import com.obvora.internal.features.debug.PulsateLogTag

internal object SettingsSingleErrorLogger:(Throwable)->Unit{
    override fun invoke(throwable: Throwable) {
        PulsateDebugLogger.showLog(PulsateDebugLogger.LOG_BEACON_EVENTS,
            PulsateLogTag.PULSATE_BEACON_EVENT, "sendBeaconEvent() - mPulsateRoomManager.getPulsateSettings() - doOnError() - ${throwable.message}")
    }
}
