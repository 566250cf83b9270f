/*
 * Logs a successful settings lookup to the beacon-events debug channel. The settings object is
 * ignored, and the fixed message always names sendBeaconEvent and doOnSuccess.
 */
package com.obvora.internal.data

import com.obvora.internal.data.room.settings.models.PulsateSettingsDBO
import com.obvora.internal.features.debug.PulsateDebugLogger
import com.obvora.internal.features.debug.PulsateLogTag

internal object SettingsSingleSuccessLogger: (PulsateSettingsDBO) -> Unit {
    override fun invoke(dbo: PulsateSettingsDBO) {
        PulsateDebugLogger.showLog(PulsateDebugLogger.LOG_BEACON_EVENTS,
            PulsateLogTag.PULSATE_BEACON_EVENT, "sendBeaconEvent() - mPulsateRoomManager.getPulsateSettings() - doOnSuccess()")
    }
}
