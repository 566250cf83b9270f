/*
 * Sits between callers and two backends: the local Room store, reached through PulsateRoomManager,
 * and the HTTP API, reached through PulsateRequestManager. Most storage methods log their
 * arguments and pass the call unchanged to the Room manager. Most API methods first zip the stored
 * settings with user data from PulsateUserUseCases into a request body, sometimes adding the FCM
 * token and last known location, then call the matching request method. They subscribe on the IO
 * scheduler and deliver results on the Android main thread. Inbox reads also cache page one as
 * JSON and fall back to that cache on failure. User-update calls clear the sent actions, updates
 * and screen records afterwards through a shared coroutine scope.
 */
package com.obvora.internal.data

import android.app.Application
import android.location.Location

import com.obvora.R
import com.obvora.internal.PulsateProvider
import com.obvora.internal.common.PulsateNetworkState
import com.obvora.internal.common.PulsateResource
import com.obvora.internal.data.model.PulsateCustomEvent
import com.obvora.internal.data.model.feed.cards.PulsateFeed
import com.obvora.internal.data.model.feed.cards.PulsateFeedItem
import com.obvora.internal.data.model.feed.messages.PulsateGetMessage
import com.obvora.internal.data.model.feed.messages.PulsateMessage
import com.obvora.internal.data.model.feed.thread.PulsateCreateThread
import com.obvora.internal.data.model.location.PulsateBeacon
import com.obvora.internal.data.model.location.PulsateGeofence
import com.obvora.internal.data.model.session.PulsateGetData
import com.obvora.internal.data.model.session.PulsateStartAndGetData
import com.obvora.internal.data.model.session.inappnotification.PulsateInAppNotification
import com.obvora.internal.data.network.PulsateRequestManager
import com.obvora.internal.data.network.dto.request.session.PulsateStartSessionBody
import com.obvora.internal.data.network.dto.request.updateuser.PulsateUpdateDataBody
import com.obvora.internal.data.room.PulsateRoomManager
import com.obvora.internal.data.room.beacon.models.PulsateBeaconDBO
import com.obvora.internal.data.room.geofence.models.PulsateGeofenceDBO
import com.obvora.internal.data.room.location.models.PulsateLastLocationDBO
import com.obvora.internal.data.room.location.models.PulsateLocationHistoryDBO
import com.obvora.internal.data.room.logs.models.PulsateBeaconLogDBO
import com.obvora.internal.data.room.logs.models.PulsateGeofenceLogDBO
import com.obvora.internal.data.room.logs.models.PulsateLogDBO
import com.obvora.internal.data.room.settings.models.PulsateFeatureFlagsDBO
import com.obvora.internal.data.room.settings.models.PulsateSettingsDBO
import com.obvora.internal.features.analytics.data.room.models.PulsateScreenRecordDBO
import com.obvora.internal.features.debug.PulsateDebugLogger
import com.obvora.internal.features.debug.PulsateLogTag
import com.obvora.internal.features.fcm.receiver.PulsateFirebaseMessagingService
import com.obvora.internal.features.feed.feed.data.room.models.PulsateMessagesDBO
import com.obvora.internal.features.feed.feed.model.PulsateFeedState
import com.obvora.internal.features.user.use_case.PulsateUserUseCases
import com.obvora.internal.util.PulsateUtils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.rxSingle

import org.altbeacon.beacon.Beacon

import retrofit2.HttpException

@Singleton
class PulsateDataManager @Inject constructor(
    private val mApplication: Application,
    private val mPulsateRoomManager: PulsateRoomManager,
    internal val mPulsateRequestManager: PulsateRequestManager,
    private val mPulsateUserUseCases: PulsateUserUseCases
) {

    /**
     * Scope for the background cleanup launched by deleteAllUserData. SupervisorJob stops one
     * failed child from cancelling the scope, so later launches still run. Dispatchers.IO keeps
     * the Room deletions off the main thread.
     */
    private val mScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Receives any exception thrown in a coroutine launched with it and forwards it to
     * caughtException on the DI provider's reporting manager. A failed cleanup is then reported
     * instead of going to the thread's uncaught-exception handler.
     */
    private val mHandler = CoroutineExceptionHandler { _, throwable ->
        PulsateProvider.getDI().pulsateNewRelicManager().caughtException(throwable)
    }

    init {
        log("PulsateDataManager - init")
    }

    /**
     *  INBOX
     */
    val feedForCurrentUser: Observable<PulsateFeedState>
        get() {
            // Each read of this property builds a fresh chain that requests page 1, and nothing
            // runs until it is subscribed. On success the page becomes the first feed state. On
            // failure the state comes either from the cached inbox or, for a deleted user, from an
            // empty list.
            return getInbox(1)
                .map {
                    // Stores the DTO form of the fetched feed as JSON through insertInbox,
                    // replacing the cached inbox that the error branch below reads back. The cache
                    // therefore holds the last page 1 fetched successfully, unless a 410 has
                    // cleared it since.
                    PulsateUtils.gson.toJson(it.asDTOModel()).let { json ->
                        mPulsateRoomManager.insertInbox(json)
                    }
                    // mNoMoreData starts false so paging can go on to page 2 through
                    // getMoreFeedItems. NONE marks a network result with no error.
                    PulsateFeedState(
                        mCurrentPage = 1,
                        mFeedItems = it.feedItems.toMutableList(),
                        mNoMoreData = false,
                        mPulsateNetworkState = PulsateNetworkState.NONE
                    )
                }
                .onErrorResumeNext { error ->
                    val exception = handleInboxException(error)

                    // exception.message holds the string resource id passed to DISABLED, so this
                    // compares ids. Only a 410 in handleInboxException produces the deleted-user
                    // id. That path has already cleared the cache, so an empty feed with
                    // mNoMoreData true is emitted instead of reading it.
                    if (exception.message == R.string.pulsate_deleted_user_error) {
                        Observable.just(
                            PulsateFeedState(
                                mCurrentPage = 1,
                                mFeedItems = mutableListOf(),
                                mNoMoreData = true,
                                mPulsateNetworkState = exception
                            )
                        )
                    } else {
                        // Every other failure, including non-HTTP errors, falls back to the cached
                        // inbox read from Room. The cache is mapped into a feed and then into a
                        // state that carries the error, so stale items can be shown alongside it.
                        // If the cache read itself fails, that error reaches the subscriber.
                        mPulsateRoomManager
                            .inboxForCurrentUser
                            .map {
                                InboxDboToFeedMapper(
                                    it
                                )
                            }
                            .map {
                                FeedToFeedStateMapper(
                                    exception)(
                                    it
                                )
                            }
                            .toObservable()
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }

    /**
     * Fetches the given page and turns it into a feed state through
     * MoreFeedItemsStateMapper(page). Unlike the first-page path, it neither writes nor reads the
     * cached inbox.
     */
    fun getMoreFeedItems(page: Int): Observable<PulsateFeedState> {
        log("PulsateDataManager - getMoreFeedItems(page == $page)")
        // Errors never reach the subscriber as onError. They become a state for the same page with
        // no items, mNoMoreData false and the DISABLED network state, so the same page can be
        // asked for again. A 410 here still clears the cached inbox through handleInboxException.
        return getInbox(page)
            .map { MoreFeedItemsStateMapper(page)(it) }
            .onErrorResumeNext { error ->
                Observable.just(
                    PulsateFeedState(
                        page,
                        mutableListOf(),
                        mNoMoreData = false,
                        mPulsateNetworkState = handleInboxException(error)
                    )
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Reports the failure first, then maps it to a DISABLED network state. Example: an HTTP 410
     * gives the deleted-user message and clears the cached inbox. An HTTP 503 gives the generic
     * server inbox message, and so does a non-HTTP error such as an IOException.
     */
    private fun handleInboxException(error: Throwable): PulsateNetworkState {
        PulsateProvider.getDI().pulsateNewRelicManager().caughtException(error)
        return if (error is HttpException) {
            if (error.code() == 410) {
                // Overwrites the cached inbox JSON with an empty string, so the deleted user's
                // stored feed is no longer kept.
                mPulsateRoomManager.insertInbox("")
                PulsateNetworkState.DISABLED(R.string.pulsate_deleted_user_error)
            } else PulsateNetworkState.DISABLED(R.string.pulsate_server_inbox_error)
        } else PulsateNetworkState.DISABLED(R.string.pulsate_server_inbox_error)
    }

    // CLEANUP
    suspend fun exceptionCleanupDatabase() {
        // The steps run one after another in this order. If one throws, the later ones are skipped
        // and the exception propagates to the caller.
        mPulsateRoomManager.vacuum()
        mPulsateRoomManager.deleteAllNewRelic()
        mPulsateRoomManager.deletePulsateLogs()
        mPulsateRoomManager.deleteLocationHistory()
        mPulsateRoomManager.deletePulsateBeaconLogs()
        mPulsateRoomManager.deletePulsateJobLogs()
        mPulsateRoomManager.deletePulsateGeofenceLogs()
    }

    /**
     *  MESSAGES
     */
    fun getMessages(guid: String): Single<PulsateMessagesDBO> {
        log("PulsateDataManager - getMessages(guid == $guid)")

        // Reads the raw messages string that insertMessages stored under this guid.
        return mPulsateRoomManager.getMessages(guid)
    }

    fun insertMessages(guid: String, messages: String) {
        log("PulsateDataManager - insertMessages(guid == $guid, messages == $messages)")

        // messages is written exactly as given under guid; it is not parsed here.
        mPulsateRoomManager.insertMessages(guid, messages)
    }

    /**
     *  BEACONS
     */
    fun isActiveBeacon(
        pulsateBeaconLogDBO: PulsateBeaconLogDBO,
        id1: String,
        id2: String,
        id3: String,
        event: String
    ): Single<Boolean> {
        // The full log entry is printed along with the three identifiers and the event.
        log("PulsateDataManager - isActiveBeacon(pulsateBeaconLogDBO == $pulsateBeaconLogDBO, id1 == $id1, id2 == $id2, id3 == $id3, event == $event)")

        // Hands the log entry, the three beacon identifiers and the event to the Room manager,
        // which decides whether the beacon is already active.
        return mPulsateRoomManager.isActiveBeacon(pulsateBeaconLogDBO, id1, id2, id3, event)
    }

    fun isValidBeacon(id1: String, id2: String, id3: String): Single<Boolean> {
        log("PulsateDataManager - isValidBeacon(id1 == $id1, id2 == $id2, id3 == $id3)")

        // Checks the three identifiers against the beacons stored through insertBeacons.
        return mPulsateRoomManager.isValidBeacon(id1, id2, id3)
    }

    fun insertActiveBeacon(beacon: Beacon, event: String) {
        log("PulsateDataManager - insertActiveBeacon(beacon == $beacon, event == $event)")

        // Records the beacon and its event as active; nothing is returned, so the caller gets no
        // completion signal.
        mPulsateRoomManager.insertActiveBeacon(beacon, event)
    }

    fun getBeaconList(): Single<List<PulsateBeaconDBO>> =
        mPulsateRoomManager.getBeaconList()

    fun insertBeacons(beacons: List<PulsateBeacon>): Completable {
        log("PulsateDataManager - insertBeacons(beacons == $beacons)")

        // The caller must subscribe to the returned Completable to learn whether the write
        // finished or failed.
        return mPulsateRoomManager.insertBeacons(beacons)
    }

    /**
     *  GEOFENCE
     */
    fun getGeofenceWithGuid(geofenceGuid: String): Single<PulsateGeofenceDBO> {
        log("PulsateDataManager - getGeofenceWithGuid(geofenceGuid == $geofenceGuid)")

        // Looks up one geofence by guid among those stored through insertGeofences.
        return mPulsateRoomManager.getGeofenceWithGuid(geofenceGuid)
    }

    fun getGeofenceList(): Single<List<PulsateGeofenceDBO>> =
        mPulsateRoomManager.getGeofenceList()

    fun insertGeofences(geofences: List<PulsateGeofence>): Completable {
        log("PulsateDataManager - insertGeofences(geofences == $geofences)")

        // As with insertBeacons, completion or failure is only seen by subscribing to the
        // Completable.
        return mPulsateRoomManager.insertGeofences(geofences)
    }

    fun isActiveGeofence(
        pulsateGeofenceLogDBO: PulsateGeofenceLogDBO,
        guid: String,
        transition: Int
    ): Single<Boolean> {
        log("PulsateDataManager - isActiveGeofence(pulsateGeofenceLogDBO == $pulsateGeofenceLogDBO, guid == $guid, transition == $transition)")

        // Passes the log entry, geofence guid and transition code as given to the Room manager's
        // active check.
        return mPulsateRoomManager.isActiveGeofence(pulsateGeofenceLogDBO, guid, transition)
    }

    fun insertActiveGeofence(guid: String, transition: Int) {
        log("PulsateDataManager - insertActiveGeofence(guid == $guid, transition == $transition)")

        // Records the guid with its transition code as active; nothing is returned.
        mPulsateRoomManager.insertActiveGeofence(guid, transition)
    }

    /**
     *  LOCATION
     */
    fun getLastLocation(): Single<PulsateLastLocationDBO> =
        mPulsateRoomManager.getLastLocation()

    fun insertLastLocation(location: Location) {
        log("PulsateDataManager - insertLastLocation(location == $location)")

        // Replaces the stored last location, which getLastLocation reads back.
        mPulsateRoomManager.insertLastLocation(location)
    }

    fun getLocationHistory(): Single<List<PulsateLocationHistoryDBO>> =
        mPulsateRoomManager.getLocationHistory()

    fun insertLocationHistory(location: Location) {
        log("PulsateDataManager - insertLocationHistory(location == $location)")

        // Appends to the location history read by getLocationHistory and cleared by
        // deleteLocationHistory or exceptionCleanupDatabase.
        mPulsateRoomManager.insertLocationHistory(location)
    }

    suspend fun deleteLocationHistory() {
        log("PulsateDataManager - deleteLocationHistory()")

        // Suspends until the Room manager's delete returns.
        mPulsateRoomManager.deleteLocationHistory()
    }

    /**
     * SETTINGS
     */
    fun getPulsateSettings(): Single<PulsateSettingsDBO> =
        mPulsateRoomManager.getPulsateSettings()

    /**
     * BLACKLIST
     */
    fun isAccessTokenBlacklisted(apiAccessToken: String): Boolean {
        // Unlike most log calls here, the token is left out of the message.
        log("PulsateDataManager - isAccessTokenBlacklisted()")

        // The Room manager returns a plain Boolean, so the lookup finishes on the calling thread
        // before this returns.
        return mPulsateRoomManager.isAccessTokenBlacklisted(apiAccessToken)
    }

    fun insertBlacklist(apiAccessToken: String) {
        log("PulsateDataManager - insertBlacklist()")

        // Adds the token to the stored blacklist that isAccessTokenBlacklisted checks.
        mPulsateRoomManager.insertBlacklist(apiAccessToken)
    }

    fun deleteBlacklist(apiAccessToken: String) {
        log("PulsateDataManager - deleteBlacklist()")

        // Removes the token from the stored blacklist, so later checks for it return whatever the
        // Room manager reports for an absent entry.
        mPulsateRoomManager.deleteBlacklist(apiAccessToken)
    }

    // FEATURE FLAGS
    suspend fun getPulsateFeatureFlags() = mPulsateRoomManager.getPulsateFeatureFlags()
    /**
     * Both feature-flag calls are suspend functions that forward straight to the Room manager
     * without logging.
     */
    suspend fun insertFeatureFlags(pulsateFeatureFlagsDBO: PulsateFeatureFlagsDBO) = mPulsateRoomManager.insertFeatureFlags(pulsateFeatureFlagsDBO)

    /**
     *  SCREEN ANALYTICS
     */
    suspend fun getAllScreenRecords(): List<PulsateScreenRecordDBO> {
        // updateUser, endSessionUpdateData and updateUserKotlin read the same records straight
        // from the Room manager and send them as screen_records.
        log("PulsateDataManager - getAllScreenRecords()")

        return mPulsateRoomManager.getAllScreenRecords()
    }

    /**
     * Private; called only from deleteAllUserData, after the records have been sent.
     */
    private suspend fun deleteAllScreenRecords() {
        log("PulsateDataManager - deleteAllScreenRecords()")

        mPulsateRoomManager.deleteAllScreenRecords()
    }

    /**
     * Clears local state after an update has been sent or has failed with HTTP 500. The FCM
     * manager's local changes are reset at once on the calling thread. The deletions then run on
     * mScope, so this returns before they finish.
     */
    private fun deleteAllUserData() {
        log("PulsateDataManager - deleteAllUserData()")

        PulsateProvider.getDI(mApplication).pulsateManager().pulsateFcmManager.resetLocalChanges()

        mScope.launch(mHandler) {
            // Runs in order inside one coroutine. If one deletion throws, the later ones are
            // skipped and the exception goes to mHandler.
            mPulsateUserUseCases.deleteUserActions()
            mPulsateUserUseCases.deleteUserUpdates()
            deleteAllScreenRecords()
        }
    }

    /**
     * LOGS
     */
    fun getAllPulsateLogsForTag(tag: String): Single<List<PulsateLogDBO>> {
        // Returns only the log rows stored under this tag.
        log("PulsateDataManager - getAllPulsateLogsForTag(tag == $tag)")

        return mPulsateRoomManager.getAllPulsateLogsForTag(tag)
    }

    fun insertPulsateLog(tag: String, message: String) {
        // Unlike its neighbours this does not call log, so writing a log row does not also produce
        // a debug log line.
        mPulsateRoomManager.insertPulsateLog(tag, message)
    }

    fun deletePulsateLogs() {
        log("PulsateDataManager - deletePulsateLogs()")

        // Removes the rows written by insertPulsateLog; exceptionCleanupDatabase also calls the
        // same Room method.
        mPulsateRoomManager.deletePulsateLogs()
    }

    suspend fun deleteAllNewRelic() {
        // Suspends until the Room manager's delete returns; nothing is logged.
        mPulsateRoomManager.deleteAllNewRelic()
    }

    suspend fun insertPulsateJobLog(tag: String, message: String) {
        // Suspend counterpart of insertPulsateLog for job logs, also without a debug log line.
        mPulsateRoomManager.insertPulsateJobLog(tag, message)
    }

    suspend fun deletePulsateJobLogs() {
        log("PulsateDataManager - deletePulsateLogs()")

        // Removes the rows written by insertPulsateJobLog.
        mPulsateRoomManager.deletePulsateJobLogs()
    }

    fun getPulsateGeofenceLog(logUuid: String): Single<PulsateGeofenceLogDBO> {
        log("PulsateDataManager - getPulsateGeofenceLog(logUuid == $logUuid)")

        // Reads a single geofence log row by its logUuid, the same key sendGeofenceEvent uses to
        // delete it.
        return mPulsateRoomManager.getPulsateGeofenceLog(logUuid)
    }

    fun getPulsateGeofenceLogsWithSearch(search: String): Single<List<PulsateGeofenceLogDBO>> {
        log("PulsateDataManager - getPulsateGeofenceLogsWithSearch(search == $search)")

        // The search string is passed as given, and matching is done by the Room manager.
        return mPulsateRoomManager.getPulsateGeofenceLogsWithSearch(search)
    }

    fun getPulsateGeofenceLogWithStatus(status: String): Single<List<PulsateGeofenceLogDBO>> {
        log("PulsateDataManager - getPulsateGeofenceLogWithStatus(status == $status)")

        // Filters geofence log rows by the given status string.
        return mPulsateRoomManager.getPulsateGeofenceLogWithStatus(status)
    }

    fun getAllPulsateGeofenceLogs(): Single<List<PulsateGeofenceLogDBO>> {
        // Returns every geofence log row, with no debug log line.
        return mPulsateRoomManager.getAllPulsateGeofenceLogs()
    }

    fun insertPulsateGeofenceLog(pulsateGeofenceLogDBO: PulsateGeofenceLogDBO) {
        log("PulsateDataManager - insertPulsateGeofenceLog(pulsateGeofenceLogDBO == $pulsateGeofenceLogDBO)")

        // Stores a pending geofence log row. sendGeofenceEvent deletes it by logUuid once the
        // server has answered.
        mPulsateRoomManager.insertPulsateGeofenceLog(pulsateGeofenceLogDBO)
    }

    fun deletePulsateGeofenceLogs() {
        log("PulsateDataManager - deletePulsateGeofenceLogs()")

        // Clears every geofence log row, whether sent or still pending.
        mPulsateRoomManager.deletePulsateGeofenceLogs()
    }

    fun getPulsateBeaconLog(logUuid: String): Single<PulsateBeaconLogDBO> {
        log("PulsateDataManager - getPulsateBeaconLog(logUuid == $logUuid)")

        // Reads a single beacon log row by logUuid, the key sendBeaconEvent deletes by.
        return mPulsateRoomManager.getPulsateBeaconLog(logUuid)
    }

    fun getPulsateBeaconLogsWithSearch(search: String): Single<List<PulsateBeaconLogDBO>> {
        log("PulsateDataManager - getPulsateBeaconLogsWithSearch(search == $search)")

        // The search string is passed as given, and matching is done by the Room manager.
        return mPulsateRoomManager.getPulsateBeaconLogsWithSearch(search)
    }

    fun getPulsateBeaconLogWithStatus(status: String): Single<List<PulsateBeaconLogDBO>> {
        log("PulsateDataManager - getPulsateBeaconLogWithStatus(status == $status)")

        // Filters beacon log rows by the given status string.
        return mPulsateRoomManager.getPulsateBeaconLogWithStatus(status)
    }

    fun getAllPulsateBeaconLogs(): Single<List<PulsateBeaconLogDBO>> {
        // Returns every beacon log row, with no debug log line.
        return mPulsateRoomManager.getAllPulsateBeaconLogs()
    }

    fun insertPulsateBeaconLog(pulsateBeaconLogDBO: PulsateBeaconLogDBO) {
        // Stores a pending beacon log row without logging. sendBeaconEvent deletes it by logUuid
        // after a response.
        mPulsateRoomManager.insertPulsateBeaconLog(pulsateBeaconLogDBO)
    }

    fun deletePulsateBeaconLogs() {
        log("PulsateDataManager - deletePulsateBeaconLogs()")

        // Clears every beacon log row, whether sent or still pending.
        mPulsateRoomManager.deletePulsateBeaconLogs()
    }

    /**
     * API REQUESTS
     */
    fun startSessionGetData(): Observable<PulsateResource<PulsateStartAndGetData>> {
        log("PulsateDataManager - startSessionGetData()")

        // Single.zip subscribes to all four sources and builds the body only after each one
        // succeeds. An error from the settings, the user data or the FCM token fails the whole
        // call before any request is made. A failed last location is replaced by a new Location
        // whose provider name is "null". The response is passed, together with the same body, to
        // SessionLocationFlagMapper, then wrapped by SessionResultWrapper into a PulsateResource.
        return Single.zip(
            mPulsateRoomManager.getPulsateSettings(),
            rxSingle { mPulsateUserUseCases.getUserData() },
            PulsateFirebaseMessagingService.getFcmToken(),
            PulsateProvider.getDI(mApplication).locationManager().lastLocation.onErrorReturnItem(
                Location("null")
            ),
            { settings, userData, token, location ->
                PulsateStartSessionBody(
                    mApplication,
                    userData.isInAppEnabled,
                    settings.guid,
                    userData.alias,
                    token,
                    location
                )
            }
        )
            .flatMapObservable { params ->
                mPulsateRequestManager.startSession(params)
                    .map { SessionLocationFlagMapper(params)(it) }
                    .map { SessionResultWrapper(it) }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getData(location: Location): Observable<PulsateGetData> {
        log("PulsateDataManager - getData(location == $location)")

        // Uses the location passed in, not the stored last location, and needs no FCM token.
        // subscribeOn(io) starts the settings read and the request off the caller's thread, and
        // results arrive on the Android main thread.
        return Single.zip(
            mPulsateRoomManager.getPulsateSettings(), rxSingle {
                mPulsateUserUseCases.getUserData()
            },
            { settings, userData ->
                GetDataParamsBuilder(
                    location)(
                    settings,
                    userData
                )
            }
        )
            .flatMapObservable { params ->
                mPulsateRequestManager.getData(params)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun sendCustomEvents(customEvents: List<PulsateCustomEvent>): Observable<PulsateInAppNotification> {
        log("PulsateDataManager - sendCustomEvents(customEvents == $customEvents)")

        // The whole list goes out in one body built by CustomEventsBodyFactory. Each
        // PulsateInAppNotification the request manager returns is passed on.
        return Single.zip(
            mPulsateRoomManager.getPulsateSettings(),
            rxSingle { mPulsateUserUseCases.getUserData() },
            { settings, userData ->
                CustomEventsBodyFactory(
                    customEvents)(
                    settings,
                    userData
                )
            }
        )
            .flatMapObservable { params ->
                mPulsateRequestManager.sendCustomEvents(params)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun updateUser(): Observable<Any> {
        log("PulsateDataManager - updateUser()")

        // The seven sources are all read when the chain is subscribed. As in startSessionGetData,
        // only the location has a fallback, so a failure in any other source stops the update
        // before sending.
        return Single.zip(
            mPulsateRoomManager.getPulsateSettings(),
            rxSingle { mPulsateUserUseCases.getUserData() },
            rxSingle { mPulsateUserUseCases.getUserActions() },
            rxSingle { mPulsateUserUseCases.getUserUpdates() },
            rxSingle { mPulsateRoomManager.getAllScreenRecords() },
            PulsateFirebaseMessagingService.getFcmToken(),
            PulsateProvider.getDI(mApplication).locationManager().lastLocation.onErrorReturnItem(
                Location("null")
            ),
            { settings, userData, userActions, userUpdates, screenRecords, token, location ->
                PulsateUpdateDataBody(
                    application = mApplication,
                    guid = settings.guid,
                    fcmToken = token,
                    pulsateUserDataDBO = userData,
                    lastLocation = location,
                    custom_tags = userUpdates,
                    user_actions = userActions,
                    screen_records = screenRecords
                )
            }
        )
            .flatMapObservable { params ->
                mPulsateRequestManager.updateUser(params)
            }
            .doOnError { error ->
                if (error is HttpException && error.code() == 500) deleteAllUserData()
            }
            .doOnNext {
                // Every emitted response clears the sent actions, updates and screen records, and
                // an HTTP 500 from doOnError above clears them too. Any other error, such as a 404
                // or a timeout, leaves them stored.
                deleteAllUserData()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Coroutine form of updateUser. The inputs are read one after another instead of zipped, then
     * sent through updateUserKotlin on the request manager. No local user data is deleted after
     * the send here.
     */
    suspend fun updateUserKotlin() {
        log("PulsateDataManager - updateUserKotlin()")

        // The Room read is subscribed and delivered on the IO scheduler, and await suspends until
        // it emits or fails.
        val settings = mPulsateRoomManager.getPulsateSettings().subscribeOn(Schedulers.io()).observeOn(
            Schedulers.io()
        ).await()
        val userData = mPulsateUserUseCases.getUserData()
        val userUpdates = mPulsateUserUseCases.getUserUpdates()
        val userActions = mPulsateUserUseCases.getUserActions()
        val screenRecords = mPulsateRoomManager.getAllScreenRecords()
        val token =
            PulsateFirebaseMessagingService.getFcmToken().subscribeOn(Schedulers.io()).observeOn(
                Schedulers.io()
            ).await()
        // Awaited without onErrorReturnItem, so an error from lastLocation leaves this function
        // with that exception before any request is made.
        val location = PulsateProvider.getDI(mApplication).locationManager().lastLocation.await()

        val params = PulsateUpdateDataBody(
            application = mApplication,
            guid = settings.guid,
            fcmToken = token,
            pulsateUserDataDBO = userData,
            lastLocation = location,
            custom_tags = userUpdates,
            user_actions = userActions,
            screen_records = screenRecords
        )

        mPulsateRequestManager.updateUserKotlin(params)
    }

    fun logoutCurrentUser(): Observable<Any> {
        log("PulsateDataManager - logoutCurrentUser()")

        // LogoutBodyBuilder is applied directly to settings and user data, with no extra
        // arguments.
        return Single.zip(
            mPulsateRoomManager.getPulsateSettings(),
            rxSingle { mPulsateUserUseCases.getUserData() },
            { settings, userData ->
                LogoutBodyBuilder(
                    settings,
                    userData
                )
            }
        )
            .flatMapObservable { params ->
                mPulsateRequestManager.logoutCurrentUser(params)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun endSessionUpdateData(): Observable<Any> {
        log("PulsateDataManager - endSessionUpdateData()")

        // Builds the same body as updateUser from the same seven sources but sends it through
        // endSession.
        return Single.zip(
            mPulsateRoomManager.getPulsateSettings(),
            rxSingle { mPulsateUserUseCases.getUserData() },
            rxSingle { mPulsateUserUseCases.getUserActions() },
            rxSingle { mPulsateUserUseCases.getUserUpdates() },
            rxSingle { mPulsateRoomManager.getAllScreenRecords() },
            PulsateFirebaseMessagingService.getFcmToken(),
            PulsateProvider.getDI(mApplication).locationManager().lastLocation.onErrorReturnItem(
                Location("null")
            ),
            { settings, userData, userActions, userUpdates, screenRecords, token, location ->
                PulsateUpdateDataBody(
                    application = mApplication,
                    guid = settings.guid,
                    fcmToken = token,
                    pulsateUserDataDBO = userData,
                    lastLocation = location,
                    custom_tags = userUpdates,
                    user_actions = userActions,
                    screen_records = screenRecords
                )
            }
        )
            .flatMapObservable { params ->
                mPulsateRequestManager.endSession(params)
            }
            .doOnError { error ->
                if (error is HttpException && error.code() == 500) deleteAllUserData()
            }
            .doOnNext {
                // As in updateUser, local user data is cleared after each response or on an HTTP
                // 500 only.
                deleteAllUserData()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun setLocationSettings(enabled: Boolean): Observable<Any> {
        log("PulsateDataManager - setLocationSettings(enabled == $enabled)")

        // The flag is captured by LocationSettingsBodyFactory(enabled) and then applied to
        // settings and user data, the same two-step pattern the other body factories use.
        return Single.zip(
            mPulsateRoomManager.getPulsateSettings(),
            rxSingle { mPulsateUserUseCases.getUserData() },
            { settings, userData ->
                LocationSettingsBodyFactory(
                    enabled)(
                    settings,
                    userData
                )
            }
        )
            .flatMapObservable { params ->
                mPulsateRequestManager.setLocationSettings(params)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun setPushPreferences(optOut: Boolean): Observable<Any> {
        log("PulsateDataManager - setPushPreferences(optOut == $optOut)")

        // optOut is passed as given into PushPreferencesBodyFactory; no local state changes here.
        return Single.zip(
            mPulsateRoomManager.getPulsateSettings(),
            rxSingle { mPulsateUserUseCases.getUserData() },
            { settings, userData ->
                PushPreferencesBodyFactory(
                    optOut)(
                    settings,
                    userData
                )
            }
        )
            .flatMapObservable { params ->
                mPulsateRequestManager.setPushPreferences(params)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun setPrivacy(type: String): Observable<Any> {
        log("PulsateDataManager - setPrivacy(type == $type)")

        // type is passed as given into PrivacyBodyFactory; no local state changes here.
        return Single.zip(
            mPulsateRoomManager.getPulsateSettings(),
            rxSingle { mPulsateUserUseCases.getUserData() },
            { settings, userData ->
                PrivacyBodyFactory(
                    type)(
                    settings,
                    userData
                )
            }
        )
            .flatMapObservable { params ->
                mPulsateRequestManager.setPrivacy(params)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun sendBeaconEvent(
        pulsateBeaconLogDBO: PulsateBeaconLogDBO,
        beacon: Beacon,
        event: String
    ): Observable<Any> {
        log("PulsateDataManager - sendBeaconEvent(pulsateBeaconLogDBO == $pulsateBeaconLogDBO, beacon == $beacon, event == $event)")

        // Each source logs its success and reports its error. doOnError does not swallow errors,
        // so a settings or user-data failure still fails the zip. A location failure is reported
        // and then replaced by a Location with provider name "null".
        return Single.zip(
            mPulsateRoomManager.getPulsateSettings().doOnError {
                PulsateProvider.getDI().pulsateNewRelicManager().caughtException(it)
            }.doOnSuccess {
                PulsateDebugLogger.showLog(
                    PulsateDebugLogger.LOG_PULSATE_DATA_MANAGER,
                    PulsateLogTag.PULSATE_DATA_MANAGER,
                    "sendBeaconEvent getPulsateSettings onSuccess: $it"
                )
            },
            rxSingle { mPulsateUserUseCases.getUserData() }.doOnError {
                PulsateProvider.getDI().pulsateNewRelicManager().caughtException(it)
            }.doOnSuccess {
                PulsateDebugLogger.showLog(
                    PulsateDebugLogger.LOG_PULSATE_DATA_MANAGER,
                    PulsateLogTag.PULSATE_DATA_MANAGER,
                    "sendBeaconEvent getUserData onSuccess: $it"
                )
            },
            PulsateProvider.getDI(mApplication).locationManager().lastLocation.doOnError {
                PulsateProvider.getDI().pulsateNewRelicManager().caughtException(it)
            }.doOnSuccess {
                PulsateDebugLogger.showLog(
                    PulsateDebugLogger.LOG_PULSATE_DATA_MANAGER,
                    PulsateLogTag.PULSATE_DATA_MANAGER,
                    "sendBeaconEvent getLastLocation onSuccess: $it"
                )
            }.onErrorReturnItem(
                Location("null")
            ),
            { settings, userData, location ->
                BeaconEventBodyBuilder(
                    beacon,
                    event)(
                    settings,
                    userData,
                    location
                )
            }
        )
            .flatMapObservable { params ->
                mPulsateRequestManager.sendBeaconEvent(params)
                    .doOnNext {
                        // After each response, the pending beacon log row is deleted by logUuid in
                        // a new scope whose handler ignores every exception. A failed delete is
                        // neither reported nor awaited. If the request fails, the row stays
                        // stored.
                        CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }).launch {
                            mPulsateRoomManager.deletePulsateBeaconLog(pulsateBeaconLogDBO.logUuid)
                        }
                    }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun sendGeofenceEvent(
        pulsateGeofenceLogDBO: PulsateGeofenceLogDBO,
        geofenceGuid: String,
        event: Int,
        triggeringLat: Double,
        triggeringLng: Double
    ): Observable<Any> {
        log("PulsateDataManager - sendGeofenceEvent(pulsateGeofenceLogDBO == $pulsateGeofenceLogDBO, geofenceGuid == $geofenceGuid, event == $event" +
                "triggeringLat == $triggeringLat, triggeringLng == $triggeringLng)")

        // No location is read here. The triggering latitude and longitude passed in go into the
        // body through GeofenceEventBodyFactory, together with the geofence guid and event as
        // given.
        return Single.zip(
            mPulsateRoomManager.getPulsateSettings(),
            rxSingle { mPulsateUserUseCases.getUserData() },
            { settings, userData ->
                GeofenceEventBodyFactory(
                    geofenceGuid,
                    event,
                    triggeringLat,
                    triggeringLng)(
                    settings,
                    userData
                )
            }
        )
            .flatMapObservable { params ->
                mPulsateRequestManager.sendGeofenceEvent(params)
                    .doOnNext {
                        // Same cleanup after sending as in sendBeaconEvent, for the geofence log
                        // row.
                        CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }).launch {
                            mPulsateRoomManager.deletePulsateGeofenceLog(pulsateGeofenceLogDBO.logUuid)
                        }
                    }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun archiveInboxItem(
        campaign_guid: String,
        type: String
    ): Observable<Any> {
        log("PulsateDataManager - archiveInboxItem(campaign_guid == $campaign_guid, type == $type)")

        // campaign_guid and type are captured by ArchiveInboxItemBodyBuilder and combined with
        // settings and user data; the local cache is not changed.
        return Single.zip(
            mPulsateRoomManager.getPulsateSettings(),
            rxSingle { mPulsateUserUseCases.getUserData() },
            { settings, userData ->
                ArchiveInboxItemBodyBuilder(
                    campaign_guid,
                    type)(
                    settings,
                    userData
                )
            }
        )
            .flatMapObservable { params ->
                mPulsateRequestManager.archiveInboxItem(params)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun getInbox(
        page: Int
    ): Observable<PulsateFeed> {
        // Shared by feedForCurrentUser (page 1) and getMoreFeedItems. Those callers add the
        // caching and error handling; this only builds the body with GetInboxParamsBuilder(page)
        // and makes the request.
        log("PulsateDataManager - getInbox(page == $page)")

        return Single.zip(
            mPulsateRoomManager.getPulsateSettings(),
            rxSingle { mPulsateUserUseCases.getUserData() },
            { settings, userData ->
                GetInboxParamsBuilder(
                    page)(
                    settings,
                    userData
                )
            }
        )
            .flatMapObservable { params ->
                mPulsateRequestManager.getInbox(params)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getInboxItem(
        itemGuid: String,
        type: String
    ): Observable<PulsateFeedItem> {
        log("PulsateDataManager - getInboxItem(itemGuid == $itemGuid, type == $type)")

        // An empty guid or "-1" returns an error Observable at once, without reading settings or
        // calling the network. Example: getInboxItem("-1", type) emits onError with the message
        // below, while a guid such as "abc" goes on to the zip.
        if (itemGuid.isEmpty() || itemGuid == "-1") return Observable.error(Throwable("getInboxItem failed - itemGuid missing"))

        return Single.zip(
            mPulsateRoomManager.getPulsateSettings(),
            rxSingle { mPulsateUserUseCases.getUserData() },
            { settings, userData ->
                GetInboxItemParamsBuilder(
                    itemGuid,
                    type)(
                    settings,
                    userData
                )
            }
        )
            .flatMapObservable { params ->
                mPulsateRequestManager.getInboxItem(params)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    val unreadMessages: Observable<PulsateFeed>
        get() {
            // This is a getter, so each access builds a new chain. Unlike the other API calls it
            // logs nothing, and UnreadMessagesParams takes settings and user data with no extra
            // arguments.
            return Single.zip(
                mPulsateRoomManager.getPulsateSettings(),
                rxSingle { mPulsateUserUseCases.getUserData() },
                { settings, userData ->
                    UnreadMessagesParams(
                        settings,
                        userData
                    )
                }
            )
                .flatMapObservable { params ->
                    mPulsateRequestManager.getUnreadMessages(params)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }

    fun getThreadMessages(
        isTalk: Boolean,
        campaignGuid: String
    ): Observable<PulsateGetMessage> {
        log("PulsateDataManager - getThreadMessages(isTalk == $isTalk, campaignGuid == $campaignGuid)")

        // isTalk and campaignGuid are captured by ThreadMessagesParamsBuilder and combined with
        // settings and user data.
        return Single.zip(
            mPulsateRoomManager.getPulsateSettings(),
            rxSingle { mPulsateUserUseCases.getUserData() },
            { settings, userData ->
                ThreadMessagesParamsBuilder(
                    isTalk,
                    campaignGuid)(
                    settings,
                    userData
                )
            }
        )
            .flatMapObservable { params ->
                mPulsateRequestManager.getThreadMessages(params)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun sendNewThread(
        category: String,
        subject: String,
        message: String
    ): Observable<PulsateCreateThread> {
        log("PulsateDataManager - sendNewThread(category == $category, subject == $subject, message == $message)")

        // The category, subject and message text are all printed in full by the log call above and
        // then captured by NewThreadBodyFactory.
        return Single.zip(
            mPulsateRoomManager.getPulsateSettings(),
            rxSingle { mPulsateUserUseCases.getUserData() },
            { settings, userData ->
                NewThreadBodyFactory(
                    category,
                    subject,
                    message)(
                    settings,
                    userData
                )
            }
        )
            .flatMapObservable { params ->
                mPulsateRequestManager.sendNewThread(params)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun sendMessage(
        isTalk: Boolean,
        campaignGuid: String,
        content: String
    ): Observable<PulsateMessage> {
        log("PulsateDataManager - sendMessage(isTalk == $isTalk, campaignGuid == $campaignGuid, content == $content)")

        // isTalk, campaignGuid and content are captured by MessageBodyFactory; the reply is
        // emitted as a PulsateMessage.
        return Single.zip(
            mPulsateRoomManager.getPulsateSettings(),
            rxSingle { mPulsateUserUseCases.getUserData() },
            { settings, userData ->
                MessageBodyFactory(
                    isTalk,
                    campaignGuid,
                    content)(
                    settings,
                    userData
                )
            }
        )
            .flatMapObservable { params ->
                mPulsateRequestManager.sendMessage(params)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun log(message: String) {
        // Every debug line here passes the LOG_PULSATE_DATA_MANAGER value and the data-manager tag
        // to PulsateDebugLogger.showLog, which decides whether anything is printed.
        PulsateDebugLogger.showLog(
            PulsateDebugLogger.LOG_PULSATE_DATA_MANAGER,
            PulsateLogTag.PULSATE_DATA_MANAGER,
            message
        )
    }
}
