/*
 * Exposes the SDK's user and inbox HTTP endpoints as RxJava Observables, built on two Retrofit
 * interfaces over an injected OkHttp client. Each call runs its request on the IO scheduler and
 * delivers results on the Android main thread. Most calls turn the response DTO into a domain
 * model with asDomainModel before delivery. The client, the Retrofit instance and both interfaces
 * are shared state, built at construction and rebuilt together by addInterceptors. Callers that
 * make requests after addInterceptors go through the new client.
 */
package com.obvora.internal.data.network

import android.app.Application
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager
import com.obvora.internal.data.model.feed.cards.PulsateFeed
import com.obvora.internal.data.model.feed.cards.PulsateFeedItem
import com.obvora.internal.data.model.feed.messages.PulsateGetMessage
import com.obvora.internal.data.model.feed.messages.PulsateMessage
import com.obvora.internal.data.model.feed.thread.PulsateCreateThread
import com.obvora.internal.data.model.session.PulsateGetData
import com.obvora.internal.data.model.session.PulsateStartAndGetData
import com.obvora.internal.data.model.session.inappnotification.PulsateInAppNotification
import com.obvora.internal.data.network.dto.request.PulsateLogoutBody
import com.obvora.internal.data.network.dto.request.PulsateSetLocationTrackingBody
import com.obvora.internal.data.network.dto.request.PulsateSetPrivacyBody
import com.obvora.internal.data.network.dto.request.PulsateSetPushPreferencesBody
import com.obvora.internal.data.network.dto.request.event.PulsateSendBeaconEventsBody
import com.obvora.internal.data.network.dto.request.event.PulsateSendCustomEventsBody
import com.obvora.internal.data.network.dto.request.event.PulsateSendGeofenceEventsBody
import com.obvora.internal.data.network.dto.request.inbox.PulsateArchiveBody
import com.obvora.internal.data.network.dto.request.inbox.PulsateCreateNewThreadBody
import com.obvora.internal.data.network.dto.request.inbox.PulsateSendMessageBody
import com.obvora.internal.data.network.dto.request.session.PulsateStartSessionBody
import com.obvora.internal.data.network.dto.request.updateuser.PulsateUpdateDataBody
import com.obvora.internal.data.network.interfaces.PulsateInboxApiInterface
import com.obvora.internal.data.network.interfaces.PulsateUserApiInterface
import com.obvora.internal.features.debug.network.PulsateDebugHttpLogger
import com.obvora.internal.util.PulsateUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

/**
 * There is one shared instance per injection graph, so an interceptor change made through
 * addInterceptors affects every caller of this class.
 */
@Singleton
class PulsateRequestManager @Inject constructor(
    private val mApplication: Application,
    private var mOkHttpClient: OkHttpClient,
    private val mInterceptor: PulsateRequestInterceptor
) {

    /**
     * These three fields are assigned only in createAPI. Since init calls it, they are set before
     * any public method can run.
     */
    private lateinit var mPulsateUserApiInterface: PulsateUserApiInterface
    private lateinit var mPulsateInboxApiInterface: PulsateInboxApiInterface
    private lateinit var mRetrofit: Retrofit

    init {
        createAPI()
    }

    /**
     * Builds Retrofit from whatever mOkHttpClient holds at the time of the call. It must be rerun
     * after the client changes, or the interfaces keep sending requests through the old client.
     */
    private fun createAPI() {
        mRetrofit = Retrofit.Builder()
            .baseUrl("https://app.sdk.example")
            .client(mOkHttpClient)
            .addConverterFactory(GsonConverterFactory.create(PulsateUtils.gson))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
        mPulsateUserApiInterface = mRetrofit.create(PulsateUserApiInterface::class.java)
        mPulsateInboxApiInterface = mRetrofit.create(PulsateInboxApiInterface::class.java)
    }

    /**
     * Builds new instances on every call. Chucker captures traffic and keeps it forever, with its
     * notification turned off. It is followed by a body-level HTTP logger, which logs full headers
     * and bodies, and then the SDK's own debug logger.
     */
    private fun createInterceptors(): List<Interceptor> {
        val interceptors = mutableListOf<Interceptor>()
        interceptors.add(
            ChuckerInterceptor.Builder(mApplication)
                .collector(ChuckerCollector(mApplication, false, RetentionManager.Period.FOREVER))
                .build()
        )
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        interceptors.add(httpLoggingInterceptor)
        interceptors.add(PulsateDebugHttpLogger())
        return interceptors
    }

    // Rebuilds the client with the debug interceptors, the given ones and the request interceptor, then recreates the APIs
    fun addInterceptors(interceptors: List<Interceptor>) {
        val builder = mOkHttpClient.newBuilder()
        // The builder copies the current client's interceptors. Clearing them keeps repeated calls
        // from stacking duplicate loggers. Network interceptors are not cleared.
        builder.interceptors().clear()
        // OkHttp runs application interceptors in the order they were added. The debug loggers
        // therefore see each request before the given interceptors and mInterceptor change it. For
        // example, a header added by mInterceptor does not show up in Chucker's captured request.
        for (interceptor in createInterceptors()) {
            builder.addInterceptor(interceptor)
        }
        // An empty list is allowed and leaves just the debug loggers and the request interceptor.
        for (interceptor in interceptors) {
            builder.addInterceptor(interceptor)
        }
        // Added last, so it is the final application interceptor before the network.
        builder.addInterceptor(mInterceptor)

        // The client must be reassigned before createAPI, which builds Retrofit from this field.
        // Observables created earlier still hold the old interfaces.
        mOkHttpClient = builder.build()
        createAPI()
    }


    /**
     * The mapping to the domain model runs on the IO thread, because subscribeOn applies upstream.
     * Only the final emission switches to the main thread.
     */
    fun startSession(startSessionBody: PulsateStartSessionBody): Observable<PulsateStartAndGetData> =
        mPulsateUserApiInterface.startSession(startSessionBody)
            .map { it.asDomainModel() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun getData(requestParams: Map<String, String>): Observable<PulsateGetData> =
        mPulsateUserApiInterface.getData(requestParams)
            .map { it.asDomainModel() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun sendCustomEvents(customEventsBody: PulsateSendCustomEventsBody): Observable<PulsateInAppNotification> =
        mPulsateUserApiInterface.sendCustomEvents(customEventsBody)
            .map { it.asDomainModel() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * No mapping is done here, so subscribers receive the converted response body as Any.
     */
    fun updateUser(updateDataBody: PulsateUpdateDataBody): Observable<Any> =
        mPulsateUserApiInterface.updateUser(updateDataBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Coroutine form of updateUser. No schedulers are applied here, the response is discarded, and
     * failures surface as exceptions in the calling coroutine.
     */
    suspend fun updateUserKotlin(updateDataBody: PulsateUpdateDataBody) {
        mPulsateUserApiInterface.updateUserKotlin(updateDataBody)
    }

    fun logoutCurrentUser(logoutBody: PulsateLogoutBody): Observable<Any> =
        mPulsateUserApiInterface.logoutCurrentUser(logoutBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Uses the same body type as updateUser, sent to the end-session endpoint.
     */
    fun endSession(updateDataBody: PulsateUpdateDataBody): Observable<Any> =
        mPulsateUserApiInterface.endSession(updateDataBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun setLocationSettings(setLocationTrackingBody: PulsateSetLocationTrackingBody): Observable<Any> =
        mPulsateUserApiInterface.setLocationSettings(setLocationTrackingBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun setPushPreferences(setPushPreferencesBody: PulsateSetPushPreferencesBody): Observable<Any> =
        mPulsateUserApiInterface.setPushPreferences(setPushPreferencesBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun setPrivacy(setPrivacyBody: PulsateSetPrivacyBody): Observable<Any> =
        mPulsateUserApiInterface.setPrivacy(setPrivacyBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun sendBeaconEvent(sendBeaconEventsBody: PulsateSendBeaconEventsBody): Observable<Any> =
        mPulsateUserApiInterface.sendBeaconEvents(sendBeaconEventsBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun sendGeofenceEvent(sendGeofenceEventsBody: PulsateSendGeofenceEventsBody): Observable<Any> =
        mPulsateUserApiInterface.sendGeofenceEvent(sendGeofenceEventsBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Like the other Any-typed calls, this returns the response without turning it into a domain
     * model.
     */
    fun archiveInboxItem(archiveBody: PulsateArchiveBody): Observable<Any> =
        mPulsateInboxApiInterface.archiveInboxItem(archiveBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The delay holds back each successful emission by 500 ms on RxJava's computation scheduler
     * before it moves to the main thread. Errors are not delayed, so a failed fetch reports at
     * once.
     */
    fun getInbox(requestParams: Map<String, String>): Observable<PulsateFeed> =
        mPulsateInboxApiInterface.getInbox(requestParams)
            .map { it.asDomainModel() }
            .delay(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun getInboxItem(requestParams: Map<String, String>): Observable<PulsateFeedItem> =
        mPulsateInboxApiInterface.getInboxItem(requestParams)
            .map { it.asDomainModel() }
            .delay(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Calls the same inbox endpoint as getInbox but without the 500 ms delay. Only the given
     * parameters make the two requests differ.
     */
    fun getUnreadMessages(requestParams: Map<String, String>): Observable<PulsateFeed> =
        mPulsateInboxApiInterface.getInbox(requestParams)
            .map { it.asDomainModel() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Same pipeline as getInbox: mapped, held back 500 ms on success, then delivered on the main
     * thread.
     */
    fun getThreadMessages(requestParams: Map<String, String>): Observable<PulsateGetMessage> =
        mPulsateInboxApiInterface.getThreadMessages(requestParams)
            .map { it.asDomainModel() }
            .delay(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Unlike sendMessage, thread creation has no delay, so its result arrives as soon as it is
     * mapped.
     */
    fun sendNewThread(createNewThreadBody: PulsateCreateNewThreadBody): Observable<PulsateCreateThread> =
        mPulsateInboxApiInterface.sendNewThread(createNewThreadBody)
            .map { it.asDomainModel() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The delay is placed after map, so the 500 ms wait comes after conversion and before the
     * switch to the main thread.
     */
    fun sendMessage(sendMessageBody: PulsateSendMessageBody): Observable<PulsateMessage> =
        mPulsateInboxApiInterface.sendMessage(sendMessageBody)
            .map { it.asDomainModel() }
            .delay(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

}
