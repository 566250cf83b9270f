package com.garvatro.threedsobfuscation;

import com.garvatro.threeds.domain.model.AuthenticationError;
import com.garvatro.threeds.domain.model.ChallengeError;
import com.garvatro.threeds.domain.model.ChallengeRequest;
import com.garvatro.threeds.domain.model.ChallengeResponse;
import com.garvatro.threeds.domain.model.InteractionResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ChallengeHandler {

    /**
     * Called to request user interaction to conduct the challenge.
     */
    Object requestInteraction(ChallengeRequest challengeRequest, Continuation<? super InteractionResult<? extends ChallengeResponse, AuthenticationError>> continuation);

    /**
     * Called to report an error during challenge.
     */
    Object reportError(ChallengeError challengeError, Continuation<? super Unit> continuation);
}
