/*
 * When invoked, records the session UUID as metadata on the shared event logger; the ThreeDsSdk
 * argument is not used.
 */
package com.garvatro.threedsobfuscation

import com.garvatro.threeds.Application
import java.util.UUID

internal class SessionIdMetadataSetter(private val sessionId: UUID) : (ThreeDsSdk) -> Unit {
    override fun invoke(threeDsSdk: ThreeDsSdk) {
        ThreeDsEventLogger.logger.addMetadata(Application.dJzF(""), sessionId.toString())
    }
}
