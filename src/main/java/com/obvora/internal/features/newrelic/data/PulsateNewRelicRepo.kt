/*
 * Data layer behind the log use cases. Uploads go straight to the HTTP API, while storing, listing
 * and deleting queued log rows, along with reading settings and the current user, all go through
 * one DAO. Only getAllNewRelic catches failures, so exceptions from the API or DAO in every other
 * method reach the caller.
 */
package com.obvora.internal.features.newrelic.data

import com.obvora.internal.PulsateProvider
import com.obvora.internal.data.room.settings.models.PulsateSettingsDBO
import com.obvora.internal.data.room.user.models.PulsateCurrentUserDBO
import com.obvora.internal.features.debug.PulsateDebugLogger
import com.obvora.internal.features.debug.PulsateLogTag
import com.obvora.internal.features.newrelic.data.network.PulsateNewRelicAPI
import com.obvora.internal.features.newrelic.data.network.models.PulsateNewRelicRequest
import com.obvora.internal.features.newrelic.data.room.PulsateNewRelicDao
import com.obvora.internal.features.newrelic.data.room.models.PulsateNewRelicDBO
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PulsateNewRelicRepo @Inject constructor(
    private val mPulsateNewRelicAPI: PulsateNewRelicAPI,
    private val mPulsateNewRelicDao: PulsateNewRelicDao
) {

    suspend fun uploadNewRelic(log: PulsateNewRelicRequest) {
        log("uploadNewRelic")
        // This call has no try block, so an HTTP or network error it throws propagates to the
        // caller.
        mPulsateNewRelicAPI.uploadNewRelic(log)
    }

    suspend fun getAllNewRelic(): List<PulsateNewRelicDBO> {
        log("getAllNewRelic")
        return try {
            val list = mPulsateNewRelicDao.getAllNewRelic()
            log("getAllNewRelic success found ${list.size} logs")
            list
        } catch (e: Exception) {
            log("getAllNewRelic error")
            // The failure is reported through the manager fetched from the global DI graph, and an
            // empty list is then returned. To callers, a read error therefore looks the same as
            // having no stored logs.
            PulsateProvider.getDI()
                .pulsateNewRelicManager()
                .caughtException(e)
            ArrayList()
        }
    }

    suspend fun getAllNewRelicWithType(type: String): List<PulsateNewRelicDBO> {
        log("getAllNewRelicWithType")
        return mPulsateNewRelicDao.getAllNewRelicWithType(type)
    }

    suspend fun insertNewRelic(newRelic: PulsateNewRelicDBO) {
        log("insertNewRelic")
        mPulsateNewRelicDao.insertNewRelic(newRelic)
    }

    suspend fun deleteNewRelicWithType(type: String) {
        mPulsateNewRelicDao.deleteNewRelicWithType(type)
    }

    suspend fun deleteNewRelicWithUid(uid: Long) {
        mPulsateNewRelicDao.deleteNewRelicWithUid(uid)
    }

    /**
     * Settings and the current user are read through the log DAO, and both results are nullable,
     * so callers must handle a missing row.
     */
    suspend fun getPulsateSettings(): PulsateSettingsDBO? {
        return mPulsateNewRelicDao.getPulsateSettings()
    }

    suspend fun getCurrentUser(): PulsateCurrentUserDBO? {
        return mPulsateNewRelicDao.getCurrentUser()
    }

    /**
     * Every repo message uses the same logger flag and tag.
     */
    private fun log(message: String) {
        PulsateDebugLogger.showLog(
            PulsateDebugLogger.LOG_PULSATE_NEW_RELIC, PulsateLogTag.PULSATE_NEW_RELIC, message
        )
    }
}
