/*
 * Declares the inbox HTTP endpoints for Retrofit: listing the inbox, fetching one item, archiving,
 * reading a thread's messages, posting a reply and starting a new thread. Every call returns an
 * RxJava Observable, which sends its request only when subscribed. Request bodies are serialized
 * by the converter on the Retrofit instance.
 */
package com.obvora.internal.data.network.interfaces

import com.obvora.internal.data.network.dto.request.inbox.PulsateArchiveBody
import com.obvora.internal.data.network.dto.request.inbox.PulsateCreateNewThreadBody
import com.obvora.internal.data.network.dto.request.inbox.PulsateSendMessageBody
import com.obvora.internal.data.network.dto.response.feed.card.PulsateFeedDTO
import com.obvora.internal.data.network.dto.response.feed.card.PulsateFeedItemDTO
import com.obvora.internal.data.network.dto.response.feed.message.PulsateGetMessageDTO
import com.obvora.internal.data.network.dto.response.feed.message.PulsateMessageDTO
import com.obvora.internal.data.network.dto.response.feed.thread.PulsateCreateThreadDTO

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap

interface PulsateInboxApiInterface {

    /**
     * Each entry of the query map becomes a URL query parameter, so the keys must be the names the
     * server expects. A path that begins with a slash is resolved against the host of the base URL
     * and replaces any path the base URL has.
     */
    @GET("/api/mobile/v2/messages/get_inbox")
    fun getInbox(@QueryMap map: Map<String, String>): Observable<PulsateFeedDTO>

    @GET("/api/mobile/v2/messages/get_inbox_item")
    fun getInboxItem(@QueryMap map: Map<String, String>): Observable<PulsateFeedItemDTO>

    /**
     * Archive sends its body with PUT and types the reply as Any, so callers get no typed result
     * and mostly care whether it succeeds or errors.
     */
    @PUT("/api/mobile/v2/general/archive")
    fun archiveInboxItem(@Body archiveBody: PulsateArchiveBody): Observable<Any>

    @GET("/api/mobile/v2/messages/get_messages")
    fun getThreadMessages(@QueryMap map: Map<String, String>): Observable<PulsateGetMessageDTO>

    @POST("/api/mobile/v2/messages/create_message")
    fun sendMessage(@Body sendMessageBody: PulsateSendMessageBody): Observable<PulsateMessageDTO>

    @POST("/api/mobile/v2/messages/create_talk")
    fun sendNewThread(@Body createNewThreadBody: PulsateCreateNewThreadBody): Observable<PulsateCreateThreadDTO>
}
