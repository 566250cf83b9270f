/*
 * Uploads debug logs kept in the local database to a fixed Firebase Storage bucket as text files,
 * and declares the tags those logs are grouped by. Each upload run builds one folder from the
 * simple application name, a fixed "4.2.3" segment, the device model, the SDK level and a
 * timestamp. Every file in that folder starts with the same base-state text.
 * sendLogsToFirebaseStorage writes one file per non-empty tag, then beacon and geofence files, and
 * clears stored logs only if the failure counter did not move during the run.
 * sendScreenLogsToFirebaseStorage does the same once for screen records and reports the single
 * upload's result.
 */
package com.obvora.internal.features.debug

import android.os.Build
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.obvora.internal.PulsateProvider
import com.obvora.internal.data.room.logs.models.PulsateBeaconLogDBO
import com.obvora.internal.data.room.logs.models.PulsateGeofenceLogDBO
import com.obvora.internal.data.room.logs.models.PulsateLogDBO
import kotlinx.coroutines.delay
import kotlinx.coroutines.rx3.await
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Each mTag is used twice: as the substring pattern when querying stored logs and as the prefix of
 * the uploaded file name.
 */
enum class PulsateLogTag(val mTag: String) {
    PULSATE_FULL("PULSATE_FULL"),
    PULSATE("PULSATE"),
    PULSATE_MANAGER("PULSATE_MANAGER"),
    PULSATE_USER_MANAGER("PULSATE_USER_MANAGER"),
    PULSATE_LIFECYCLE_MANAGER("PULSATE_LIFECYCLE_MANAGER"),
    PULSATE_ANALYTICS_MANAGER("PULSATE_ANALYTICS_MANAGER"),
    PULSATE_CRASH_MANAGER("PULSATE_CRASH_MANAGER"),
    PULSATE_NEW_RELIC("PULSATE_NEW_RELIC"),
    PULSATE_DATA_MANAGER("PULSATE_DATA_MANAGER"),
    PULSATE_DATABASE("PULSATE_DATABASE"),
    PULSATE_JOB_MANAGER("PULSATE_JOB_MANAGER"),
    PULSATE_SESSION_MANAGER("PULSATE_SESSION_MANAGER"),
    PULSATE_SESSION_MANAGER_STATE("PULSATE_SESSION_MANAGER_STATE"),
    PULSATE_LOCATION_MANAGER("PULSATE_LOCATION_MANAGER"),
    PULSATE_BEACON_MANAGER("PULSATE_BEACON_MANAGER"),
    PULSATE_BEACON_MANAGER_STATE("PULSATE_BEACON_MANAGER_STATE"),
    PULSATE_BEACON_MONITOR("PULSATE_BEACON_MONITOR"),
    PULSATE_BEACON_RANGE("PULSATE_BEACON_RANGE"),
    PULSATE_BEACON_EVENT("PULSATE_BEACON_EVENT"),
    PULSATE_LOCATION_UPDATE("PULSATE_LOCATION_UPDATE"),
    PULSATE_GEOFENCE_MANAGER("PULSATE_GEOFENCE_MANAGER"),
    PULSATE_GEOFENCE_MANAGER_STATE("PULSATE_GEOFENCE_MANAGER_STATE"),
    PULSATE_GEOFENCE_SCAN("PULSATE_GEOFENCE_SCAN"),
    PULSATE_GEOFENCE_EVENT("PULSATE_GEOFENCE_EVENT"),
    PULSATE_GEOFENCE_EVENT_SHORT("PULSATE_GEOFENCE_EVENT_SHORT"),
    PULSATE_FEED_MANAGER("PULSATE_FEED_MANAGER"),
    PULSATE_INBOX_MANAGER("PULSATE_INBOX_MANAGER"),
    PULSATE_IN_APP_MANAGER("PULSATE_IN_APP_MANAGER"),
    PULSATE_FCM_MANAGER("PULSATE_FCM_MANAGER"),
    PULSATE_FCM("PULSATE_FCM"),
    PULSATE_NETWORK_MANAGER("PULSATE_NETWORK_MANAGER"),
    PULSATE_NETWORK_MANAGER_SHORT("PULSATE_NETWORK_MANAGER_SHORT");

    companion object {

        /**
         * Counts failed uploads for the whole process and is never reset, so callers compare
         * snapshots of it rather than testing it for zero.
         */
        @Volatile
        private var failedUploads = 0

        /**
         * Returns true without uploading when there are no screen records, otherwise whether the
         * one upload succeeded; screen records are never deleted here.
         */
        suspend fun sendScreenLogsToFirebaseStorage(): Boolean {
            val deviceName = Build.MODEL
            val osVersion = Build.VERSION.SDK_INT
            // The timestamp has one-second resolution and names both the folder and the files, so
            // two runs in the same second write to the same object paths.
            val date = SimpleDateFormat("yyyy-MM-dd_HH_mm_ss", Locale.getDefault()).format(Date())
            val mainFolder =
                "screen_logs/" + PulsateDebugUtils.applicationNameSimple + "/4.2.3/" + deviceName + "_" + osVersion + "/" + date + "/"

            val dataManager = PulsateProvider.getDI().dataManager()
            val logs = dataManager.getAllScreenRecords()
            if (logs.isEmpty()) {
                return true
            }

            val sb = StringBuilder()
            // Awaiting the base state before the loop puts it at the head of the file, above the
            // per-record lines.
            sb.append(PulsateDebugLogger.createBaseState().await())

            for (log in logs) {
                // Each record becomes one line of readable time, name and time spent, separated by
                // single spaces.
                sb.append(log.getReadableTime())
                    .append(" ")
                    .append(log.name)
                    .append(" ")
                    .append(log.timeSpent)
                    .append("\n")
            }

            return sendLogs(
                "screen_record-$date",
                mainFolder,
                sb.toString().toByteArray()
            )
        }

        /**
         * Returns nothing, so a caller cannot see failures except through the shared counter.
         */
        suspend fun sendLogsToFirebaseStorage() {
            val deviceName = Build.MODEL
            val osVersion = Build.VERSION.SDK_INT
            val date = SimpleDateFormat("yyyy-MM-dd_HH_mm_ss", Locale.getDefault()).format(Date())
            val mainFolder =
                "logs/" + PulsateDebugUtils.applicationNameSimple + "/4.2.3/" + deviceName + "_" + osVersion + "/" + date + "/"
            val dataManager = PulsateProvider.getDI().dataManager()
            // This snapshot is taken before any upload, so the later comparison only reacts to
            // failures counted during this run.
            val failuresBefore = failedUploads
            PulsateProvider.getDI().pulsateManager().logPulsateState()
            // The fixed 5-second pause sits between requesting the state log and reading the base
            // state and logs, so entries stored in that window show up in the queries below.
            delay(5000)
            val basicStateLogs = PulsateDebugLogger.createBaseState().await()

            // Create tag logs
            createTagLogs(mainFolder, date, basicStateLogs)

            // Create all beacons logs
            var logs = dataManager.getAllPulsateBeaconLogs().await()
            // Beacon and geofence files are written even when their lists are empty, in which case
            // they hold only the base state.
            createBeaconLogs(mainFolder, "BEACON_ALL_EVENTS-$date", logs, basicStateLogs)

            // Create beacon error logs
            logs = dataManager.getPulsateBeaconLogWithStatus("BEACON EVENT FAIL").await()
            createBeaconLogs(mainFolder, "BEACON_ERROR_EVENTS-$date", logs, basicStateLogs)

            // Create all geofence logs
            val geofenceLogs = dataManager.getAllPulsateGeofenceLogs().await()
            createGeofenceLogs(mainFolder, "GEOFENCE_ALL_EVENTS-$date", geofenceLogs, basicStateLogs)

            // Create geofences error logs
            val geofenceLogsError =
                dataManager.getPulsateGeofenceLogWithStatus("GEOFENCE EVENT FAIL").await()
            createGeofenceLogs(
                mainFolder,
                "GEOFENCE_ERROR_EVENTS-$date",
                geofenceLogsError,
                basicStateLogs
            )

            // Delete logs from DB once every upload has succeeded
            if (failedUploads == failuresBefore) {
                dataManager.deletePulsateLogs()
            }
        }

        private suspend fun createTagLogs(
            mainFolder: String,
            date: String,
            basicStateLogs: String
        ) {
            val dataManager = PulsateProvider.getDI().dataManager()

            // Entries are visited in declaration order and the tag is wrapped in % wildcards as a
            // substring pattern. Because PULSATE is contained in every other tag, one record can
            // land in several files.
            for (tagLog in entries) {
                val logs = dataManager.getAllPulsateLogsForTag("%" + tagLog.mTag + "%").await()
                if (logs.isNotEmpty()) {
                    // The file is named after the enum entry, and empty tags get no file at all.
                    createLogs(
                        mainFolder, tagLog.mTag + "-" + date, logs,
                        basicStateLogs
                    )
                }
            }
        }

        /**
         * Writes the base state followed by one line per log of readable time and message, then
         * uploads it under the given name.
         */
        private suspend fun createLogs(
            mainFolder: String,
            tag: String,
            logs: List<PulsateLogDBO>,
            basicStateLogs: String
        ) {
            val sb = StringBuilder()
            sb.append(basicStateLogs)

            for (log in logs) {
                sb.append(log.readableTime)
                    .append(" ")
                    .append(log.message)
                    .append("\n")
            }

            sendLogs(tag, mainFolder, sb.toString().toByteArray())
        }

        /**
         * Records are written with their own toString and separated by a dashed rule. Unlike tag
         * files, an empty list still produces an upload.
         */
        private suspend fun createBeaconLogs(
            mainFolder: String,
            tag: String,
            logs: List<PulsateBeaconLogDBO>,
            basicStateLogs: String
        ) {
            val sb = StringBuilder()
            sb.append(basicStateLogs)

            for (log in logs) {
                sb.append(log.toString())
                sb.append("\n\n--------------------------------------------------------------\n\n")
            }

            sendLogs(tag, mainFolder, sb.toString().toByteArray())
        }

        /**
         * Same layout as the beacon files, applied to geofence records.
         */
        private suspend fun createGeofenceLogs(
            mainFolder: String,
            tag: String,
            logs: List<PulsateGeofenceLogDBO>,
            basicStateLogs: String
        ) {
            val sb = StringBuilder()
            sb.append(basicStateLogs)

            for (log in logs) {
                sb.append(log.toString())
                sb.append("\n\n--------------------------------------------------------------\n\n")
            }

            sendLogs(tag, mainFolder, sb.toString().toByteArray())
        }

        /**
         * Turns the Storage upload task into a suspending call that resumes with false after
         * bumping failedUploads, or with true on success. Callers therefore run uploads one after
         * another, not in parallel.
         */
        private suspend fun sendLogs(tag: String, mainFolder: String, logsBytes: ByteArray): Boolean {
            return suspendCoroutine { continuation ->
                val storage = FirebaseStorage.getInstance("gs://debug-logs.example")
                // The object path is the folder plus the tag plus ".txt", for example mainFolder +
                // "BEACON_ALL_EVENTS-" + date + ".txt".
                val logsRef: StorageReference = storage.reference.child("${mainFolder}${tag}.txt")
                logsRef.putBytes(logsBytes).addOnFailureListener {
                    failedUploads++
                    continuation.resume(false)
                }.addOnSuccessListener {
                    continuation.resume(true)
                }
            }
        }
    }
}
