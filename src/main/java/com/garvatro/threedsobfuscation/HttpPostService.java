/*
 * Declares two Retrofit POST calls, each with a runtime URL and a Continuation for a suspending
 * result. One sends an AcsErrorMessage as UTF-8 JSON; the other sends a raw RequestBody and yields
 * string messages.
 */
package com.garvatro.threedsobfuscation;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface HttpPostService {
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST
    Object sendAuthRequest(@Url String url, @Body AcsErrorMessage acsErrorMessage, Continuation<? super ChallengeMessages<Unit>> continuation);

    @POST
    Object sendRequestBody(@Url String url, @Body RequestBody requestBody, Continuation<? super ChallengeMessages<String>> continuation);
}
