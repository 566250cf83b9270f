/*
 * Awaits an interaction under the given SdkConfig as a suspend call, resuming with either an
 * AuthenticationRequest or an AuthenticationError.
 */
package com.garvatro.threedsobfuscation;

import com.garvatro.threeds.domain.model.AuthenticationError;
import com.garvatro.threeds.domain.model.InteractionResult;

import kotlin.coroutines.Continuation;

public interface InteractionAwaiter 
{
    public Object awaitInteraction(
        SdkConfig challengeParams,
        Continuation<? super InteractionResult<AuthenticationRequest, AuthenticationError>> continuation
    );
}
