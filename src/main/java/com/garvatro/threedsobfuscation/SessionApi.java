/*
 * Declares Retrofit HTTP calls on a session resource as suspend functions: a PUT of collected
 * channel data, a POST of completion, and a GET of session details. Each call sends an
 * Authorization header and a Cko-Correlation-Id header, puts the session id in the path, and
 * resumes with an HttpResult that wraps the response type.
 */
package com.garvatro.threedsobfuscation;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface SessionApi {

    /**
     * Only this call sends a body, so only it declares the JSON content type.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @PUT("/sessions/{id}/collect-data")
    public Object putCollectData(
        @Header("Authorization") String authorization,
        @Header("Cko-Correlation-Id") String correlationId,
        @Path("id") String sessionId,
        @Body ChannelDataDTO payload,
        Continuation<? super HttpResult<SessionDetailsDto>> continuation
    );

    @POST("/sessions/{id}/complete")
    public Object postComplete(
        @Header("Authorization") String authorization,
        @Header("Cko-Correlation-Id") String correlationId,
        @Path("id") String sessionId,
        Continuation<? super HttpResult<Unit>> continuation
    );

    @GET("/sessions/{id}")
    public Object getSession(
        @Header("Authorization") String authorization,
        @Header("Cko-Correlation-Id") String correlationId,
        @Path("id") String sessionId,
        Continuation<? super HttpResult<SessionDetailsDto>> continuation
    );
}
