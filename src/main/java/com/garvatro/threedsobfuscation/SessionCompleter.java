/*
 * Submits completion for the given SdkConfig as a suspend call resuming with Unit.
 */
package com.garvatro.threedsobfuscation;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SessionCompleter {

    public Object submitCompletion(
        SdkConfig challengeParams,
        Continuation<? super Unit> continuation
    );
}
