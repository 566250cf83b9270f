/*
 * Returns the IPulsateManager that PulsateProvider's dependency graph supplies, either as is or
 * after validating and applying authorization data. The auth variant requires mAppId and then
 * mAppKey to be non-empty and free of spaces; on the first failing check it logs the bad value and
 * returns null, otherwise it calls setAuthorizationData and returns the manager.
 */
package com.obvora.external.pulsate.factory

import com.obvora.external.pulsate.common.PulsateAuthData
import com.obvora.external.pulsate.manager.IPulsateManager
import com.obvora.internal.PulsateProvider
import com.obvora.internal.features.debug.PulsateDebugLogger
import com.obvora.internal.features.debug.PulsateLogTag
import java.security.NoSuchAlgorithmException

object PulsateFactory {
    fun getInstance(): IPulsateManager {
        PulsateDebugLogger.showLog(PulsateDebugLogger.LOG_PULSATE_MANAGER,
            PulsateLogTag.PULSATE_MANAGER, "IPulsateManager getInstance()")
        return PulsateProvider.getDI().pulsateManager()
    }

    @Throws(NoSuchAlgorithmException::class)
    fun getInstance(authData: PulsateAuthData): IPulsateManager? {
        PulsateDebugLogger.showLog(PulsateDebugLogger.LOG_PULSATE_MANAGER,
            PulsateLogTag.PULSATE_MANAGER, "IPulsateManager getInstance($authData)")
        // Example: an mAppId of "my app" contains a space, so null comes back and mAppKey is never
        // checked.
        return if (authData.mAppId.isNotEmpty() && !authData.mAppId.contains(" ")) {
            if (authData.mAppKey.isNotEmpty() && !authData.mAppKey.contains(" ")) {
                PulsateProvider.getDI().pulsateManager().setAuthorizationData(authData)
                PulsateProvider.getDI().pulsateManager()
            } else {
                PulsateDebugLogger.showLog(PulsateDebugLogger.LOG_PULSATE_MANAGER,
                    PulsateLogTag.PULSATE_MANAGER, "APP_KEY is invalid - ${authData.mAppKey}")
                null
            }
        } else {
            PulsateDebugLogger.showLog(PulsateDebugLogger.LOG_PULSATE_MANAGER,
                PulsateLogTag.PULSATE_MANAGER, "APP_ID is invalid - ${authData.mAppId}")
            null
        }
    }
}
