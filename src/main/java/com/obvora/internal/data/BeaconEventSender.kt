package com.obvora.internal.data

import com.obvora.internal.data.network.dto.request.event.PulsateSendBeaconEventsBody
import com.obvora.internal.data.room.logs.models.PulsateBeaconLogDBO
import com.obvora.internal.features.debug.PulsateDebugLogger
import com.obvora.internal.features.debug.PulsateLogTag
import com.obvora.internal.util.PulsateUtils
import io.reactivex.rxjava3.core.ObservableSource

/**
 * Helper class to be used in method of [PulsateDataManager].
 * Logs the beacon event request body, appends it to the beacon log
 * and sends the beacon event request.
 *
 * @property pulsateBeaconLogDBO PulsateBeaconLogDBO
 * @property dataManager PulsateDataManager
 */
internal class BeaconEventSender(
    private val pulsateBeaconLogDBO: PulsateBeaconLogDBO, private val dataManager: PulsateDataManager
) : Function1<PulsateSendBeaconEventsBody, ObservableSource<out Any>> {

    /**
     * The body is logged and recorded before the request is made. A failed send therefore still
     * leaves its body in the beacon log.
     */
    override fun invoke(p1: PulsateSendBeaconEventsBody): ObservableSource<out Any> {
        PulsateDebugLogger.showLog(
            PulsateDebugLogger.LOG_BEACON_EVENTS,
            PulsateLogTag.PULSATE_BEACON_EVENT,
            "PulsateDataManager - sendBeaconEvent() - Request Body - ${PulsateUtils.gson.toJson(p1)}"
        )
        // This appends, so details accumulate on the same log object across calls. trimIndent
        // drops the first and last blank lines, so each entry ends with one blank separating line.
        pulsateBeaconLogDBO.beaconEventDetails += """
                PulsateDataManager - sendBeaconEvent() - Request Body - ${PulsateUtils.gson.toJson(p1)}


                """.trimIndent()
        // The result comes straight from the request manager. Errors are not handled here.
        return dataManager.mPulsateRequestManager.sendBeaconEvent(p1)
    }

}
