/*
 * Wraps the feed DAO with debug logging and error reporting, keyed by user alias and, for
 * messages, a guid. Each call logs its start and its success. Any exception is logged, passed to
 * caughtException and swallowed, so DAO failures never reach callers. On error, reads fall back to
 * an entity with an empty payload, and writes simply do nothing further.
 */
package com.obvora.internal.features.feed.feed.data

import com.obvora.internal.PulsateProvider
import com.obvora.internal.features.debug.PulsateDebugLogger
import com.obvora.internal.features.debug.PulsateLogTag
import com.obvora.internal.features.feed.feed.data.room.PulsateFeedDao
import com.obvora.internal.features.feed.feed.data.room.models.PulsateInboxDBO
import com.obvora.internal.features.feed.feed.data.room.models.PulsateMessagesDBO
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PulsateFeedRepo @Inject constructor(
    private val mPulsateFeedDao: PulsateFeedDao,
) {

    /**
     * If the DAO finds no row and does not throw, this returns null; if it throws, it returns an
     * entity with an empty inbox. Callers must handle both cases.
     */
    suspend fun getInboxForCurrentUser(alias: String): PulsateInboxDBO? {
        log("getInboxForCurrentUser($alias)")
        return try {
            val res = mPulsateFeedDao.getInboxForAlias(alias)
            log("getInboxForCurrentUser success")
            res
        } catch (e: Exception) {
            log("getInboxForCurrentUser error")
            PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
            PulsateInboxDBO(alias, "")
        }
    }

    suspend fun insertInbox(alias: String, inbox: String) {
        log("insertInbox")
        try {
            mPulsateFeedDao.insertInbox(PulsateInboxDBO(alias, inbox))
            log("insertInbox success")
        } catch (e: Exception) {
            log("insertInbox error")
            PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
        }
    }

    suspend fun getMessages(guid: String, alias: String): PulsateMessagesDBO {
        log("getMessages($alias)")
        return try {
            // The !! turns a missing row into a NullPointerException, which the catch below turns
            // into the empty fallback, so this method never returns null.
            val res = mPulsateFeedDao.getMessages(guid, alias)!!
            log("getMessages success")
            res
        } catch (e: Exception) {
            log("getMessages error")
            PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
            PulsateMessagesDBO(guid, alias, "")
        }
    }

    suspend fun insertMessages(guid: String, alias: String, messages: String) {
        log("insertMessages")
        try {
            mPulsateFeedDao.insertMessages(PulsateMessagesDBO(guid, alias, messages))
            log("insertMessages success")
        } catch (e: Exception) {
            log("insertMessages error")
            PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
        }
    }

    /**
     * Every repo message goes to the feed-manager log constant and tag.
     */
    private fun log(message: String) {
        PulsateDebugLogger.showLog(
            PulsateDebugLogger.LOG_PULSATE_FEED_MANAGER,
            PulsateLogTag.PULSATE_FEED_MANAGER,
            message
        )
    }
}
