/*
 * Public contract for one authentication. It produces request parameters as a StandaloneResult
 * typed by those parameters and AuthenticationError, runs a challenge on an Activity that reports
 * through the callback, and is closed when finished.
 */
package com.garvatro.threeds.standalone.api

import android.app.Activity

import com.garvatro.threeds.AuthenticationCallback
import com.garvatro.threeds.domain.model.AuthenticationError
import com.garvatro.threeds.standalone.dochallenge.models.ChallengeParameters
import com.garvatro.threeds.standalone.models.AuthenticationRequestParameters
import com.garvatro.threeds.standalone.models.StandaloneResult

interface Transaction {

    fun getAuthenticationRequestParameters(): StandaloneResult<AuthenticationRequestParameters, AuthenticationError>

    fun doChallenge(
        activity: Activity,
        challengeParameters: ChallengeParameters,
        callback: AuthenticationCallback
    )

    fun close()
}
