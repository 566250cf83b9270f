/*
 * Declares the Retrofit endpoints for the session and user lifecycle: starting and ending a
 * session, fetching data, updating and logging out the user, changing alias, privacy, push and
 * location settings, and reporting custom, geofence and beacon events. Session, data and
 * user-update calls use v4 paths and the rest use v2. All but one call return an RxJava Observable
 * that sends its request only when subscribed. That Observable emits the parsed body and
 * completes, or fails with an error on a network failure or a non-2xx reply.
 */
package com.obvora.internal.data.network.interfaces

import com.obvora.internal.data.network.dto.request.PulsateLogoutBody
import com.obvora.internal.data.network.dto.request.PulsateSetAliasBody
import com.obvora.internal.data.network.dto.request.PulsateSetLocationTrackingBody
import com.obvora.internal.data.network.dto.request.PulsateSetPrivacyBody
import com.obvora.internal.data.network.dto.request.PulsateSetPushPreferencesBody
import com.obvora.internal.data.network.dto.request.event.PulsateSendBeaconEventsBody
import com.obvora.internal.data.network.dto.request.event.PulsateSendCustomEventsBody
import com.obvora.internal.data.network.dto.request.event.PulsateSendGeofenceEventsBody
import com.obvora.internal.data.network.dto.request.session.PulsateStartSessionBody
import com.obvora.internal.data.network.dto.request.updateuser.PulsateUpdateDataBody
import com.obvora.internal.data.network.dto.response.session.PulsateGetDataDTO
import com.obvora.internal.data.network.dto.response.session.PulsateStartAndGetDataDTO
import com.obvora.internal.data.network.dto.response.session.inappnotification.PulsateInAppNotificationDTO

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap

interface PulsateUserApiInterface {

    /**
     * Starting a session returns a PulsateStartAndGetDataDTO, while getData below returns only the
     * data part, keyed by the query map's entries.
     */
    @POST("/api/mobile/v4/sessions/start")
    fun startSession(@Body startSessionBody: PulsateStartSessionBody): Observable<PulsateStartAndGetDataDTO>

    @GET("/api/mobile/v4/localizations/data")
    fun getData(@QueryMap map: Map<String, String>): Observable<PulsateGetDataDTO>

    /**
     * endSession posts the same body type as updateUser, but to another path, so a change to
     * PulsateUpdateDataBody alters both requests.
     */
    @POST("/api/mobile/v4/sessions/end")
    fun endSession(@Body updateBody: PulsateUpdateDataBody): Observable<Any>

    @POST("/api/mobile/v4/users/update")
    fun updateUser(@Body updateBody: PulsateUpdateDataBody): Observable<Any>

    /**
     * Same path and body as updateUser, but as a suspend call. It returns the parsed body directly
     * and throws on a network failure or a non-2xx reply instead of emitting an error, so it has
     * to run inside a coroutine.
     */
    @POST("/api/mobile/v4/users/update")
    suspend fun updateUserKotlin(@Body updateBody: PulsateUpdateDataBody): Any

    @POST("/api/mobile/v2/general/logout")
    fun logoutCurrentUser(@Body logoutBody: PulsateLogoutBody): Observable<Any>

    @PUT("/api/mobile/v2/general/set_alias")
    fun setAlias(@Body setAliasBody: PulsateSetAliasBody): Observable<Any>

    @PUT("/api/mobile/v2/general/privacy")
    fun setPrivacy(@Body setPrivacyBody: PulsateSetPrivacyBody): Observable<Any>

    @PUT("/api/mobile/v2/general/update_push_preferences")
    fun setPushPreferences(@Body setPushPreferencesBody: PulsateSetPushPreferencesBody): Observable<Any>

    @PUT("/api/mobile/v2/general/update_location_tracking")
    fun setLocationSettings(@Body setLocationTrackingBody: PulsateSetLocationTrackingBody): Observable<Any>

    /**
     * Unlike the geofence and beacon event calls below, which return Observable<Any>, this call
     * parses its reply into an in-app notification DTO.
     */
    @POST("/api/mobile/v2/general/send_in_app_events")
    fun sendCustomEvents(@Body sendCustomEventsBody: PulsateSendCustomEventsBody): Observable<PulsateInAppNotificationDTO>

    @POST("/api/mobile/v2/general/send_geofence_event")
    fun sendGeofenceEvent(@Body sendCustomEventsBody: PulsateSendGeofenceEventsBody): Observable<Any>

    @POST("/api/mobile/v2/general/send_beacon_event")
    fun sendBeaconEvents(@Body sendCustomEventsBody: PulsateSendBeaconEventsBody): Observable<Any>
}
