/*
 * Describes the per-session authentication state that the standalone flow reads and fills in. The
 * getters expose identifiers and channel parameters, while initialise, the setters and reset load
 * and clear that state. The security provider is nullable, so callers must handle a session
 * without one.
 */
package com.garvatro.threeds.standalone.api

import com.garvatro.threeds.domain.model.AuthenticationChannelParameters
import com.garvatro.threeds.standalone.dochallenge.models.InternalChallengeParameters
import com.garvatro.threeds.standalone.models.ConfigParameters
import com.garvatro.threedsobfuscation.AuthParams
import com.garvatro.threedsobfuscation.AuthenticationSecurityProvider

internal interface StandaloneAuthenticationDetails {

    fun getSdkTransactionId(): String

    fun getAuthenticationChannelParameters(): AuthenticationChannelParameters

    val authenticationSecurityProvider: AuthenticationSecurityProvider?

    fun reset()

    fun initialise(sessionParameters: AuthParams)

    fun setTimeOut(timeoutPeriodMinutes: Int)

    fun setInternalChallengeParameters(challengeParameters: InternalChallengeParameters?)

    fun setConfigParameters(configParameters: ConfigParameters)
}
