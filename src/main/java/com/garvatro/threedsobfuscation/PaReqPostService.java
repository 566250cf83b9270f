package com.garvatro.threedsobfuscation;

import kotlin.coroutines.Continuation;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Interface for submitting the PaReq form.
 */
public interface PaReqPostService {

    /**
     * Submits the PaReq form to the specified URL.
     */
    @FormUrlEncoded
    @POST
    Object submitChallengeForm(@Url String url,
                               @Field("MD") String md,
                               @Field("TermUrl") String termUrl,
                               @Field("PaReq") String paReq,
                               Continuation<? super ChallengeMessages<String>> continuation);
}
