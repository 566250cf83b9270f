/*
 * Collects channel data through a Kotlin suspend call seen from Java. The caller supplies the
 * config, the channel parameters and a builder callback, and the final Continuation resumes with
 * an InteractionResult that carries either an AuthenticationRequest or an AuthenticationError.
 */
package com.garvatro.threedsobfuscation;

import com.garvatro.threeds.domain.model.AuthenticationChannelParameters;
import com.garvatro.threeds.domain.model.AuthenticationError;
import com.garvatro.threeds.domain.model.ChannelDataBuilder;
import com.garvatro.threeds.domain.model.InteractionResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface ChannelDataCollector {

    public Object collectChannelData(
        SdkConfig challengeParams,
        AuthenticationChannelParameters authenticationChannelParameters,
        Function1<? super ChannelDataBuilder, Unit> channelDataBuilderAction,
        Continuation<? super InteractionResult<AuthenticationRequest, AuthenticationError>> continuation
    );
}
