/*
 * Submits a ThreeDS1ChallengeRequest as a suspend call, resuming with an InteractionResult that
 * holds either a ThreeDS1ChallengeResponse or an AuthenticationError.
 */
package com.garvatro.threedsobfuscation;

import com.garvatro.threeds.domain.model.AuthenticationError;
import com.garvatro.threeds.domain.model.InteractionResult;
import com.garvatro.threeds.domain.model.ThreeDS1ChallengeRequest;
import com.garvatro.threeds.domain.model.ThreeDS1ChallengeResponse;

import kotlin.coroutines.Continuation;

public interface ThreeDS1ChallengeSubmitter {

    public Object submitChallenge(
        ThreeDS1ChallengeRequest request,
        Continuation<? super InteractionResult<ThreeDS1ChallengeResponse, AuthenticationError>> continuation
    );
}
