package com.obvora.internal.data

import android.location.Location
import com.obvora.internal.data.network.dto.request.event.PulsateSendBeaconEventsBody
import com.obvora.internal.data.room.settings.models.PulsateSettingsDBO
import com.obvora.internal.data.room.user.models.PulsateUserDataDBO
import com.obvora.internal.features.debug.PulsateDebugLogger
import com.obvora.internal.features.debug.PulsateLogTag
import org.altbeacon.beacon.Beacon

/**
 * Stateless helper class to be used in method of [PulsateDataManager]
 * as a mapper. Used for building the body of the beacon event request.
 *
 * @property beacon Beacon
 * @property event String
 */
internal class BeaconEventBodyBuilder(
    private val beacon: Beacon,
    private val event: String,
) : Function3<PulsateSettingsDBO, PulsateUserDataDBO, Location, PulsateSendBeaconEventsBody> {

    /**
     * Invokes the use case of type [PulsateSendBeaconEventsBody] to be used
     * as body args in the beacon event request.
     *
     * @param p1 PulsateSettingsDBO
     * @param p2 PulsateUserDataDBO
     * @param p3 Location
     * @return PulsateSendBeaconEventsBody - beacon event body.
     */
    override fun invoke(
        p1: PulsateSettingsDBO, p2: PulsateUserDataDBO, p3: Location
    ): PulsateSendBeaconEventsBody {
        // Logged under LOG_BEACON_EVENTS every time a body is built, before the body exists. It
        // marks that settings, user and location were all available.
        PulsateDebugLogger.showLog(
            PulsateDebugLogger.LOG_BEACON_EVENTS,
            PulsateLogTag.PULSATE_BEACON_EVENT,
            "sendBeaconEvent() - Single.zip()",
        )

        // The constructor order differs from this method's parameters: user data, beacon, event
        // and location, then only the settings guid.
        return PulsateSendBeaconEventsBody(
            p2,
            beacon,
            event,
            p3,
            p1.guid
        )
    }

}
