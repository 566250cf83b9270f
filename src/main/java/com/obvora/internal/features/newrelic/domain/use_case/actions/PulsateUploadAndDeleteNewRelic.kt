/*
 * Gathers locally stored error, exception, crash and ANR records, plus tagged debug logs and
 * beacon and geofence logs, into New Relic upload requests. It then uploads each request and
 * deletes the local data that request carried once the upload returns. invoke builds one shared
 * mutable request list by calling createLog four times and then addPulsateLogsToList, and hands
 * that list to uploadAndDelete. How records are deleted depends on each request's messageType:
 * some are deleted by type, some by uid, some only after one specific request succeeds, and some
 * only after all requests of their kind succeed. Stored settings and a stored current user must
 * already exist, because both are read with a non-null assertion.
 */
package com.obvora.internal.features.newrelic.domain.use_case.actions

import com.obvora.internal.PulsateProvider
import com.obvora.internal.data.room.logs.models.PulsateBeaconLogDBO
import com.obvora.internal.data.room.logs.models.PulsateGeofenceLogDBO
import com.obvora.internal.data.room.settings.models.PulsateSettingsDBO
import com.obvora.internal.data.room.user.models.PulsateCurrentUserDBO
import com.obvora.internal.features.debug.PulsateDebugLogger
import com.obvora.internal.features.debug.PulsateLogTag
import com.obvora.internal.features.newrelic.data.PulsateNewRelicRepo
import com.obvora.internal.features.newrelic.data.network.models.PulsateNewRelicRequest
import com.obvora.internal.util.PulsateUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.rx3.await
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PulsateUploadAndDeleteNewRelic @Inject constructor(
    private val repo: PulsateNewRelicRepo
) {

    /**
     * Always returns true when it completes, because upload failures are caught inside
     * uploadAndDelete. A missing settings row or current user, or an exception from the repository
     * reads, still propagates to the caller.
     */
    suspend operator fun invoke(): Boolean {

        log("PulsateUploadNewRelic - invoke")

        val pulsateSettings = repo.getPulsateSettings()!!

        // The token is built only when both appId and apiKey are non-blank. If either is blank,
        // every request carries an empty token.
        val accessToken = if (pulsateSettings.appId.isNotBlank() && pulsateSettings.apiKey.isNotBlank()) {
            PulsateUtils.createApiAccessTokenWith(
                appId = pulsateSettings.appId,
                appKey = pulsateSettings.apiKey,
            )
        } else {
            ""
        }
        val currentUser = repo.getCurrentUser()!!

        val newRelicLogs = mutableListOf<PulsateNewRelicRequest>()
        // The call order fixes the order of the list and therefore the upload order. The first two
        // types are merged into one request each, while crash and ANR records produce one request
        // per stored record.
        createLog(pulsateSettings, accessToken, currentUser, newRelicLogs, "pulsate_error", true)
        createLog(pulsateSettings, accessToken, currentUser, newRelicLogs, "caught_exception", true)
        createLog(pulsateSettings, accessToken, currentUser, newRelicLogs, "crash", false)
        createLog(pulsateSettings, accessToken, currentUser, newRelicLogs, "anr_exception", false)
        addPulsateLogsToList(pulsateSettings, accessToken, currentUser, newRelicLogs)
        uploadAndDelete(newRelicLogs)
        return true
    }

    /**
     * With createOneLog true, all records of the tag are joined into one request with uid -1,
     * which works because uploadAndDelete deletes those types by type. With it false, each record
     * keeps its own uid so that it can be deleted on its own after its upload succeeds.
     */
    private suspend fun createLog(
        pulsateSettings: PulsateSettingsDBO,
        accessToken: String,
        currentUser: PulsateCurrentUserDBO,
        logList: MutableList<PulsateNewRelicRequest>,
        tag: String,
        createOneLog: Boolean,
    ) {

        val list = repo.getAllNewRelicWithType(tag)
        val stringBuilder = StringBuilder()

        if (createOneLog) {

            list.forEach {
                stringBuilder.append("\n --------------------------------------- \n")
                stringBuilder.append(it.date)
                stringBuilder.append(it.newRelicLog)
                stringBuilder.append("\n --------------------------------------- \n")
            }

            val stringLog = stringBuilder.toString()
            // The string is blank only when the list is empty, so no request is added for a type
            // with no records. For example, two records give two separator-framed blocks of date
            // followed by log text.
            if (stringLog.isNotBlank()) {
                logList.add(
                    PulsateNewRelicRequest(
                        uid = -1L,
                        appId = pulsateSettings.appId,
                        apiKey = pulsateSettings.apiKey,
                        accessToken = accessToken,
                        currentUser = currentUser.alias,
                        newRelicLog = stringLog,
                        messageType = tag,
                        dataType = tag
                    )
                )
            }

        } else {

            list.forEach {
                logList.add(
                    PulsateNewRelicRequest(
                        uid = it.uid ?: 0L,
                        appId = pulsateSettings.appId,
                        apiKey = pulsateSettings.apiKey,
                        accessToken = accessToken,
                        currentUser = currentUser.alias,
                        newRelicLog = it.newRelicLog,
                        messageType = tag,
                        dataType = tag
                    )
                )
            }

        }

    }

    /**
     * Adds the tag, beacon and geofence requests. It calls logPulsateState, waits five seconds,
     * and then captures one base system state string that is placed at the start of every request
     * built here.
     */
    private suspend fun addPulsateLogsToList(
        pulsateSettings: PulsateSettingsDBO,
        accessToken: String,
        currentUser: PulsateCurrentUserDBO,
        logList: MutableList<PulsateNewRelicRequest>,
    ) {

        val dm = PulsateProvider.getDI().dataManager()

        PulsateProvider.getDI().pulsateManager().logPulsateState()

        // Wait before collecting the state and stored logs
        delay(5000)

        val basicSystemState = PulsateDebugLogger.createBaseState().await()

        createTagLogs(
            basicSystemState,
            pulsateSettings,
            accessToken,
            currentUser,
            logList
        )

        val beaconLogs = dm.getAllPulsateBeaconLogs().await()
        createBeaconLogs(
            "BEACON_ALL_EVENTS",
            basicSystemState,
            beaconLogs,
            pulsateSettings,
            accessToken,
            currentUser,
            logList
        )

        // This is a status-filtered subset of the beacon logs. Failed beacon events are therefore
        // sent twice: once in the all-events request and once in this error request.
        val errorBeaconLogs = dm.getPulsateBeaconLogWithStatus("BEACON EVENT FAIL").await()
        createBeaconLogs(
            "BEACON_ERROR_EVENTS",
            basicSystemState,
            errorBeaconLogs,
            pulsateSettings,
            accessToken,
            currentUser,
            logList
        )

        val geofenceLogs = dm.getAllPulsateGeofenceLogs().await()
        createGeofenceLogs(
            "GEOFENCE_ALL_EVENTS",
            basicSystemState,
            geofenceLogs,
            pulsateSettings,
            accessToken,
            currentUser,
            logList
        )

        // As with beacons, failed geofence events appear in both the all-events request and this
        // error request.
        val errorGeofenceLogs = dm.getPulsateGeofenceLogWithStatus("GEOFENCE EVENT FAIL").await()
        createGeofenceLogs(
            "GEOFENCE_ERROR_EVENTS",
            basicSystemState,
            errorGeofenceLogs,
            pulsateSettings,
            accessToken,
            currentUser,
            logList
        )

    }

    /**
     * Produces at most one request per PulsateLogTag value, and only for tags that have matching
     * logs. The match uses a substring LIKE pattern, so a message containing several tag strings
     * appears in several requests. Each request's messageType is "tag" and its dataType is the tag
     * string.
     */
    private suspend fun createTagLogs(
        basicSystemState: String,
        pulsateSettings: PulsateSettingsDBO,
        accessToken: String,
        currentUser: PulsateCurrentUserDBO,
        logList: MutableList<PulsateNewRelicRequest>,
    ) {

        val dm = PulsateProvider.getDI().dataManager()
        val logDateStringBuilder = StringBuilder()

        PulsateLogTag.values().forEach { tag ->
            // LIKE pattern matching any log containing the tag
            val list = dm.getAllPulsateLogsForTag("%" + tag.mTag + "%").await()
            if (list.isNotEmpty()) {

                // The builder is shared across loop iterations, so clearing it here stops one
                // tag's request from also carrying the text of earlier tags.
                logDateStringBuilder.clear()
                logDateStringBuilder.append(basicSystemState)
                list.forEach {
                    logDateStringBuilder.append("\n")
                    logDateStringBuilder.append(it.logDate)
                    logDateStringBuilder.append(it.message)
                }

                if (logDateStringBuilder.toString().isNotBlank()) {
                    logList.add(
                        PulsateNewRelicRequest(
                            uid = -1L,
                            appId = pulsateSettings.appId,
                            apiKey = pulsateSettings.apiKey,
                            accessToken = accessToken,
                            currentUser = currentUser.alias,
                            newRelicLog = logDateStringBuilder.toString(),
                            messageType = "tag",
                            dataType = tag.mTag
                        )
                    )
                }

            }
        }

    }

    /**
     * Returns early on an empty list, so no request is ever sent that holds only the system state.
     * Each log's toString output is followed by a separator. The caller's tag becomes dataType,
     * which uploadAndDelete checks before deleting beacon logs.
     */
    private fun createBeaconLogs(
        tag: String,
        basicSystemState: String,
        beaconLogs: List<PulsateBeaconLogDBO>,
        pulsateSettings: PulsateSettingsDBO,
        accessToken: String,
        currentUser: PulsateCurrentUserDBO,
        logList: MutableList<PulsateNewRelicRequest>,
    ) {

        if (beaconLogs.isEmpty()) return

        val logDateStringBuilder = StringBuilder()

        logDateStringBuilder.append(basicSystemState)

        beaconLogs.forEach {
            logDateStringBuilder.append(it.toString())
            logDateStringBuilder.append("\n\n--------------------------------------------------------------\n\n")
        }

        if (logDateStringBuilder.toString().isNotBlank()) {
            logList.add(
                PulsateNewRelicRequest(
                    uid = -1L,
                    appId = pulsateSettings.appId,
                    apiKey = pulsateSettings.apiKey,
                    accessToken = accessToken,
                    currentUser = currentUser.alias,
                    newRelicLog = logDateStringBuilder.toString(),
                    messageType = "beacon",
                    dataType = tag
                )
            )
        }

    }

    /**
     * Same structure as createBeaconLogs, but for geofence logs with messageType "geofence".
     */
    private fun createGeofenceLogs(
        tag: String,
        basicSystemState: String,
        geofenceLogs: List<PulsateGeofenceLogDBO>,
        pulsateSettings: PulsateSettingsDBO,
        accessToken: String,
        currentUser: PulsateCurrentUserDBO,
        logList: MutableList<PulsateNewRelicRequest>,
    ) {

        if (geofenceLogs.isEmpty()) return

        val logDateStringBuilder = StringBuilder()

        logDateStringBuilder.append(basicSystemState)
        geofenceLogs.forEach {
            logDateStringBuilder.append(it.toString())
            logDateStringBuilder.append("\n\n--------------------------------------------------------------\n\n")
        }

        if (logDateStringBuilder.toString().isNotBlank()) {
            logList.add(
                PulsateNewRelicRequest(
                    uid = -1L,
                    appId = pulsateSettings.appId,
                    apiKey = pulsateSettings.apiKey,
                    accessToken = accessToken,
                    currentUser = currentUser.alias,
                    newRelicLog = logDateStringBuilder.toString(),
                    messageType = "geofence",
                    dataType = tag
                )
            )
        }

    }

    /**
     * Uploads the requests in list order, each inside its own try block, so one failure does not
     * stop the remaining uploads. Local data is deleted only after uploadNewRelic returns without
     * throwing. A failure while deleting lands in the same catch block as a failed upload.
     */
    private suspend fun uploadAndDelete(
        newRelicLogs: List<PulsateNewRelicRequest>,
    ) {

        val dm = PulsateProvider.getDI().dataManager()

        if (newRelicLogs.isEmpty()) {
            log("PulsateUploadNewRelic - newRelicLogs.isEmpty()")
            return
        }

        // Tag logs live in one shared store, so they can only be deleted together. For example,
        // with three tag requests where two succeed and one fails, both flags become true, nothing
        // is deleted, and all three tags are sent again on the next run.
        var tagUploaded = false
        var tagFailed = false
        newRelicLogs.forEach { log ->
            try {
                repo.uploadNewRelic(log = log)

                when (log.messageType) {
                    "pulsate_error" -> {
                        // Deletes every stored record of this type in one call, which matches the
                        // single merged request built by createLog.
                        repo.deleteNewRelicWithType("pulsate_error")
                    }
                    "caught_exception" -> {
                        repo.deleteNewRelicWithType("caught_exception")
                    }
                    "crash" -> {
                        // Deletes only the record this request was built from, matching the
                        // one-request-per-record path in createLog.
                        repo.deleteNewRelicWithUid(log.uid)
                    }
                    "anr_exception" -> {
                        repo.deleteNewRelicWithUid(log.uid)
                    }
                    "beacon" -> {
                        // Both the all-events and error-events beacon requests reach here. Only
                        // the all-events request carries every beacon log, so only its success
                        // clears them.
                        if (log.dataType == "BEACON_ALL_EVENTS") {
                            dm.deletePulsateBeaconLogs()
                        }
                    }
                    "geofence" -> {
                        // As with beacons, only the all-events request carries every geofence log.
                        if (log.dataType == "GEOFENCE_ALL_EVENTS") {
                            dm.deletePulsateGeofenceLogs()
                        }
                    }
                    "tag" -> {
                        // Tag requests share one store, so it is cleared after the loop only when
                        // every tag request succeeded.
                        tagUploaded = true
                    }
                }

                log("PulsateUploadNewRelic - uploadNewRelic success")
            } catch (e: Exception) {
                // Any failure on a tag request, whether in the upload or later in the same try
                // block, blocks the shared tag-log deletion after the loop.
                if (log.messageType == "tag") tagFailed = true
                log("PulsateUploadNewRelic - uploadNewRelic error")
                // The failure is passed to the New Relic manager, and the loop then moves on to
                // the next request.
                PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
            }

        }

        // Runs only after the whole loop, when at least one tag request succeeded and none failed.
        // It has its own try block so that a failed delete is reported rather than thrown out of
        // invoke.
        if (tagUploaded && !tagFailed) {
            try {
                dm.deletePulsateLogs()
            } catch (e: Exception) {
                PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
            }
        }

    }

    /**
     * Sends this class's progress messages to the debug logger under the New Relic log type and
     * tag.
     */
    private fun log(
        message: String
    ) {
        PulsateDebugLogger.showLog(
            type = PulsateDebugLogger.LOG_PULSATE_NEW_RELIC,
            logTag = PulsateLogTag.PULSATE_NEW_RELIC,
            message = message
        )
    }

}
