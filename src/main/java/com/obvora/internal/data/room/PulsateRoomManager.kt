/*
 * Routes reads and writes of the local Room database through one injected singleton that holds the
 * database and a set of repositories. Most methods pass their arguments straight to one repository
 * and return its result unchanged. The inbox and message methods differ: they first look up the
 * active user's alias through a suspend call wrapped in rxSingle, then use that alias to scope the
 * repository call. Within this class, only inboxForCurrentUser chooses threads. The vacuum and
 * single-log delete methods skip the repositories and run SQL directly on the writable database.
 */
package com.obvora.internal.data.room

import android.location.Location

import com.obvora.internal.PulsateProvider
import com.obvora.internal.data.model.location.PulsateBeacon
import com.obvora.internal.data.model.location.PulsateGeofence
import com.obvora.internal.data.room.beacon.PulsateBeaconRepo
import com.obvora.internal.data.room.beacon.models.PulsateBeaconDBO
import com.obvora.internal.data.room.geofence.PulsateGeofenceRepo
import com.obvora.internal.data.room.geofence.models.PulsateGeofenceDBO
import com.obvora.internal.data.room.inbox.PulsateInboxRepo
import com.obvora.internal.data.room.location.PulsateLocationRepo
import com.obvora.internal.data.room.location.models.PulsateLastLocationDBO
import com.obvora.internal.data.room.location.models.PulsateLocationHistoryDBO
import com.obvora.internal.data.room.logs.PulsateLogsRepo
import com.obvora.internal.data.room.logs.models.PulsateBeaconLogDBO
import com.obvora.internal.data.room.logs.models.PulsateGeofenceLogDBO
import com.obvora.internal.data.room.logs.models.PulsateLogDBO
import com.obvora.internal.data.room.settings.PulsateSettingsRepo
import com.obvora.internal.data.room.settings.models.PulsateFeatureFlagsDBO
import com.obvora.internal.data.room.settings.models.PulsateSettingsDBO
import com.obvora.internal.data.room.user.PulsateUserRepo
import com.obvora.internal.data.room.user.models.PulsateCurrentUserDBO
import com.obvora.internal.features.analytics.data.room.PulsateAnalyticsRepo
import com.obvora.internal.features.analytics.data.room.models.PulsateScreenRecordDBO
import com.obvora.internal.features.feed.feed.data.room.models.PulsateInboxDBO
import com.obvora.internal.features.feed.feed.data.room.models.PulsateMessagesDBO
import com.obvora.internal.features.user.use_case.PulsateUserUseCases

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.rx3.rxSingle

import org.altbeacon.beacon.Beacon

/**
 * Entry Point for all read/write to local database
 */

@Singleton
class PulsateRoomManager @Inject constructor(
    private val mPulsateAppDatabase: PulsateAppDatabase,
    private val mPulsateBeaconRepo: PulsateBeaconRepo,
    private val mPulsateGeofenceRepo: PulsateGeofenceRepo,
    private val mPulsateLocationRepo: PulsateLocationRepo,
    private val mPulsateInboxRepo: PulsateInboxRepo,
    private val mPulsateSettingsRepo: PulsateSettingsRepo,
    private val mPulsateUserRepo: PulsateUserRepo,
    private val mPulsateUserUseCases: PulsateUserUseCases,
    private val mPulsateAnalyticsRepo: PulsateAnalyticsRepo,
    private val mPulsateLogsRepo: PulsateLogsRepo
) {

    /**
     * Rebuilds the database file to reclaim the space left by deleted rows. It runs synchronously
     * on the calling thread, and SQLite rejects VACUUM inside an open transaction, so it must not
     * be called while one is active.
     */
    fun vacuum() {
        mPulsateAppDatabase.openHelper.writableDatabase.execSQL("VACUUM")
    }

    //region Inbox/Messages
    val inboxForCurrentUser: Single<PulsateInboxDBO>
        get() = rxSingle {
            // Each read of this property builds a new Single, and nothing runs until subscription.
            // rxSingle turns the suspend alias lookup into a Single, and flatMap feeds the alias
            // into the inbox query. If the lookup fails, the query never runs and the error
            // reaches the subscriber. The work runs on the io scheduler and results are delivered
            // on the main thread.
            mPulsateUserUseCases.getActiveUserAlias()
        }.flatMap { pulsateCurrentUserDBO ->
            mPulsateInboxRepo.getInboxForCurrentUser(pulsateCurrentUserDBO.alias)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun insertInbox(inbox: String) {
        // Fire-and-forget: the chain is subscribed here and nothing is returned. Because
        // onSubscribe discards the Disposable, the caller cannot cancel the insert or learn
        // whether it happened.
        rxSingle {
            mPulsateUserUseCases.getActiveUserAlias()
        }.subscribe(object : SingleObserver<PulsateCurrentUserDBO> {
            override fun onSuccess(pulsateCurrentUserDBO: PulsateCurrentUserDBO) {
                // Stores the raw inbox string under the current user's alias, so inboxes of
                // different aliases are kept apart.
                mPulsateInboxRepo.insertInbox(pulsateCurrentUserDBO.alias, inbox)
            }

            override fun onError(e: Throwable) {
                // A failed alias lookup is only reported to the DI container's crash reporter. The
                // inbox is then silently not written.
                PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
            }

            override fun onSubscribe(d: Disposable) {
            }
        })
    }

    /**
     * Uses the same alias lookup and flatMap as inboxForCurrentUser but sets no schedulers, so the
     * caller decides which threads subscription and delivery use.
     */
    fun getMessages(guid: String) : Single<PulsateMessagesDBO> {
        return rxSingle {
            mPulsateUserUseCases.getActiveUserAlias()
        }.flatMap { pulsateCurrentUserDBO ->
            mPulsateInboxRepo.getMessages(guid, pulsateCurrentUserDBO.alias)
        }
    }

    fun insertMessages(guid: String, messages: String) {
        // Same fire-and-forget pattern as insertInbox. The messages are keyed by both guid and
        // alias, and lookup errors go only to the crash reporter.
        rxSingle {
            mPulsateUserUseCases.getActiveUserAlias()
        }.subscribe(object : SingleObserver<PulsateCurrentUserDBO> {
            override fun onSuccess(pulsateCurrentUserDBO: PulsateCurrentUserDBO) {
                mPulsateInboxRepo.insertMessages(guid, pulsateCurrentUserDBO.alias, messages)
            }

            override fun onError(e: Throwable) {
                PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
            }

            override fun onSubscribe(d: Disposable) {
            }
        })
    }
    //endregion

    //region Beacons
    fun isActiveBeacon(
        pulsateBeaconLogDBO: PulsateBeaconLogDBO,
        id1: String,
        id2: String,
        id3: String,
        event: String
    ): Single<Boolean> {
        // The beacon log record is passed along with the three beacon identifiers and the event,
        // so the repository receives all of them in one call.
        return mPulsateBeaconRepo.isActiveBeacon(
            pulsateBeaconLogDBO,
            id1,
            id2,
            id3,
            event
        )
    }

    fun isValidBeacon(
        id1: String,
        id2: String,
        id3: String
    ): Single<Boolean> {
        return mPulsateBeaconRepo.isValidBeacon(id1, id2, id3)
    }

    fun insertActiveBeacon(beacon: Beacon, event: String) {
        // Takes the scanning library's Beacon object directly, with no conversion here, and
        // returns nothing to wait on.
        mPulsateBeaconRepo.insertActiveBeacon(beacon, event)
    }

    fun getBeaconList(): Single<List<PulsateBeaconDBO>> {
        return mPulsateBeaconRepo.getBeaconList()
    }

    fun insertBeacons(beacons: List<PulsateBeacon>): Completable {
        // Returns the repository's Completable unchanged, so the caller must subscribe to it and
        // handle its errors.
        return mPulsateBeaconRepo.insertBeacons(beacons)
    }
    //endregion

    //region Geofence
    fun getGeofenceWithGuid(geofenceGuid: String): Single<PulsateGeofenceDBO> {
        return mPulsateGeofenceRepo.getGeofenceWithGuid(geofenceGuid)
    }

    fun getGeofenceList(): Single<List<PulsateGeofenceDBO>> {
        return mPulsateGeofenceRepo.getGeofenceList()
    }

    fun insertGeofences(geofences: List<PulsateGeofence>): Completable {
        return mPulsateGeofenceRepo.insertGeofences(geofences)
    }

    fun isActiveGeofence(
        pulsateGeofenceLogDBO: PulsateGeofenceLogDBO,
        guid: String,
        transition: Int
    ): Single<Boolean> {
        // The transition code is passed through as an untranslated Int.
        return mPulsateGeofenceRepo.isActiveGeofence(pulsateGeofenceLogDBO, guid, transition)
    }

    fun insertActiveGeofence(
        guid: String,
        transition: Int
    ) {
        mPulsateGeofenceRepo.insertActiveGeofence(guid, transition)
    }
    //endregion

    //region Location
    fun getLastLocation(): Single<PulsateLastLocationDBO> {
        return mPulsateLocationRepo.getLastLocation()
    }

    fun insertLastLocation(location: Location) {
        mPulsateLocationRepo.insertLastLocation(location)
    }

    fun getLocationHistory(): Single<List<PulsateLocationHistoryDBO>> {
        return mPulsateLocationRepo.getLocationHistory()
    }

    fun insertLocationHistory(location: Location) {
        mPulsateLocationRepo.insertLocationHistory(location)
    }

    suspend fun deleteLocationHistory() {
        // This is a suspend function, so it can only be called from a coroutine or another suspend
        // function.
        mPulsateLocationRepo.deleteLocationHistory()
    }
    //endregion

    fun getPulsateSettings(): Single<PulsateSettingsDBO> {
        return mPulsateSettingsRepo.getPulsateSettings()
    }

    //region Blacklist
    fun isAccessTokenBlacklisted(apiAccessToken: String): Boolean {
        // Unlike most reads here, this returns a plain Boolean directly rather than a Single, so
        // the caller gets the answer on its own thread.
        return mPulsateSettingsRepo.isAccessTokenBlacklisted(apiAccessToken)
    }

    fun insertBlacklist(apiAccessToken: String) {
        mPulsateSettingsRepo.insertBlacklist(apiAccessToken)
    }

    fun deleteBlacklist(apiAccessToken: String) {
        mPulsateSettingsRepo.deleteBlacklist(apiAccessToken)
    }
    //endregion

    //region Feature Flags
    suspend fun getPulsateFeatureFlags(): PulsateFeatureFlagsDBO? {
        // The return type is nullable, so callers must handle a null result from the repository.
        return mPulsateSettingsRepo.getPulsateFeatureFlags()
    }

    suspend fun insertFeatureFlags(pulsateFeatureFlagsDBO: PulsateFeatureFlagsDBO) {
        mPulsateSettingsRepo.insertFeatureFlags(pulsateFeatureFlagsDBO)
    }
    //endregion

    //region Analytics
    suspend fun getAllScreenRecords(): List<PulsateScreenRecordDBO> {
        return mPulsateAnalyticsRepo.getAllScreenRecords()
    }

    suspend fun deleteAllScreenRecords() {
        mPulsateAnalyticsRepo.deleteAllScreenRecords()
    }
    //endregion

    //region Pulsate Logs
    fun getAllPulsateLogsForTag(tag: String): Single<List<PulsateLogDBO>> {
        return mPulsateLogsRepo.getAllPulsateLogsForTag(tag)
    }

    fun insertPulsateLog(tag: String, message: String) {
        mPulsateLogsRepo.insertPulsateLog(tag, message)
    }

    fun deletePulsateLogs() {
        mPulsateLogsRepo.deletePulsateLogs()
    }

    /**
     * Clears the rows the logs repository keeps for the crash reporter. This is separate from
     * deletePulsateLogs, which is not a suspend function.
     */
    suspend fun deleteAllNewRelic() {
        mPulsateLogsRepo.deleteAllNewRelic()
    }

    //Job Logs

    suspend fun insertPulsateJobLog(tag: String, message: String) {
        // Job logs are written through suspend functions, while the plain tagged logs above are
        // not.
        mPulsateLogsRepo.insertPulsateJobLog(tag, message)
    }

    suspend fun deletePulsateJobLogs() {
        mPulsateLogsRepo.deletePulsateJobLogs()
    }

    //Geofence Logs

    fun getPulsateGeofenceLog(logUuid: String): Single<PulsateGeofenceLogDBO> {
        return mPulsateLogsRepo.getPulsateGeofenceLog(logUuid)
    }

    fun getPulsateGeofenceLogsWithSearch(search: String): Single<List<PulsateGeofenceLogDBO>> {
        // The search string goes to the repository as given. No wildcards or escaping are added
        // here.
        return mPulsateLogsRepo.getPulsateGeofenceLogsWithSearch(search)
    }

    fun getPulsateGeofenceLogWithStatus(status: String): Single<List<PulsateGeofenceLogDBO>> {
        return mPulsateLogsRepo.getPulsateGeofenceLogWithStatus(status)
    }

    fun getAllPulsateGeofenceLogs(): Single<List<PulsateGeofenceLogDBO>> {
        return mPulsateLogsRepo.getAllPulsateGeofenceLogs()
    }

    fun insertPulsateGeofenceLog(pulsateGeofenceLogDBO: PulsateGeofenceLogDBO) {
        mPulsateLogsRepo.insertPulsateGeofenceLog(pulsateGeofenceLogDBO)
    }

    fun deletePulsateGeofenceLogs() {
        mPulsateLogsRepo.deletePulsateGeofenceLogs()
    }

    //Beacon Logs

    fun getPulsateBeaconLog(logUuid: String): Single<PulsateBeaconLogDBO> {
        return mPulsateLogsRepo.getPulsateBeaconLog(logUuid)
    }

    fun getPulsateBeaconLogsWithSearch(search: String): Single<List<PulsateBeaconLogDBO>> {
        return mPulsateLogsRepo.getPulsateBeaconLogsWithSearch(search)
    }

    fun getPulsateBeaconLogWithStatus(status: String): Single<List<PulsateBeaconLogDBO>> {
        return mPulsateLogsRepo.getPulsateBeaconLogWithStatus(status)
    }

    fun getAllPulsateBeaconLogs(): Single<List<PulsateBeaconLogDBO>> {
        return mPulsateLogsRepo.getAllPulsateBeaconLogs()
    }

    fun insertPulsateBeaconLog(pulsateBeaconLogDBO: PulsateBeaconLogDBO) {
        mPulsateLogsRepo.insertPulsateBeaconLog(pulsateBeaconLogDBO)
    }

    fun deletePulsateBeaconLogs() {
        mPulsateLogsRepo.deletePulsateBeaconLogs()
    }

    /**
     * Removes the one log row of an event the server has taken (the DAO has no single-row delete).
     */
    fun deletePulsateBeaconLog(logUuid: String) {
        // logUuid is bound through the ? placeholder rather than spliced into the SQL text. The
        // table and column names must match the beacon log entity. A uuid with no matching row
        // deletes nothing and raises no error. The statement runs synchronously on the calling
        // thread.
        mPulsateAppDatabase.openHelper.writableDatabase
            .execSQL("DELETE FROM pulsate_beacon_logs WHERE logUuid = ?", arrayOf<Any>(logUuid))
    }

    /**
     * Geofence counterpart of deletePulsateBeaconLog: it deletes at most the rows whose logUuid
     * matches, using the same bound-parameter statement on the geofence log table.
     */
    fun deletePulsateGeofenceLog(logUuid: String) {
        mPulsateAppDatabase.openHelper.writableDatabase
            .execSQL("DELETE FROM pulsate_geofence_logs WHERE logUuid = ?", arrayOf<Any>(logUuid))
    }

    //endregion

}
