/*
 * Wraps the analytics DAO so that screen-record reads, inserts and deletes log their progress and
 * catch exceptions instead of passing them to the caller. Each failure is logged, reported to the
 * New Relic manager from PulsateProvider's DI graph, and then dropped.
 */
package com.obvora.internal.features.analytics.data.room

import com.obvora.internal.PulsateProvider
import com.obvora.internal.features.analytics.data.room.models.PulsateScreenRecordDBO
import com.obvora.internal.features.debug.PulsateDebugLogger
import com.obvora.internal.features.debug.PulsateLogTag

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PulsateAnalyticsRepo @Inject constructor(private val mPulsateAnalyticsDao: PulsateAnalyticsDao) {

    suspend fun getAllScreenRecords(): List<PulsateScreenRecordDBO> {
        log("getAllScreenRecords")
        try {
            // A successful read returns straight from inside the try, so the fallback below runs
            // only after a caught exception.
            val dbos = mPulsateAnalyticsDao.getAllScreenRecords()
            log("getAllScreenRecords success found ${dbos.size} screen records")
            return dbos
        } catch (exception: Exception) {
            log("getAllScreenRecords error")
            PulsateProvider.getDI().pulsateNewRelicManager().caughtException(exception)
        }
        // Callers cannot tell a failed read from an empty table, because both give an empty list.
        return ArrayList()
    }

    suspend fun insertScreenRecord(pulsateScreenRecordDBO: PulsateScreenRecordDBO) {
        log("insertScreenRecord")
        try {
            // If the insert throws, the caller gets no error, so a lost record shows up only in
            // the logs and the New Relic report.
            mPulsateAnalyticsDao.insertScreenRecord(pulsateScreenRecordDBO)
            log("insertScreenRecord success")
        } catch (exception: Exception) {
            log("insertScreenRecord error")
            PulsateProvider.getDI().pulsateNewRelicManager().caughtException(exception)
        }
    }

    suspend fun deleteAllScreenRecords() {
        log("deleteAllScreenRecords")
        try {
            // A failed delete is likewise silent, and rows may remain afterwards.
            mPulsateAnalyticsDao.deleteAllScreenRecords()
            log("deleteAllScreenRecords success")
        } catch (exception: Exception) {
            log("deleteAllScreenRecords error")
            PulsateProvider.getDI().pulsateNewRelicManager().caughtException(exception)
        }
    }

    /**
     * All messages go to the shared debug logger under the analytics-manager channel and tag.
     */
    private fun log(message: String) {
        PulsateDebugLogger.showLog(PulsateDebugLogger.LOG_PULSATE_ANALYTICS_MANAGER, PulsateLogTag.PULSATE_ANALYTICS_MANAGER, message)
    }
}
