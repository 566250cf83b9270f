/*
 * Room DAO that stores and reads raw JSON text for a user's inbox and for per-guid messages, keyed
 * by alias. Both inserts use REPLACE, so writing an existing key overwrites that row instead of
 * failing.
 */
package com.obvora.internal.features.feed.feed.data.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obvora.internal.features.feed.feed.data.room.models.PulsateInboxDBO
import com.obvora.internal.features.feed.feed.data.room.models.PulsateMessagesDBO

@Dao
interface PulsateFeedDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertInbox(pulsateInboxDBO: PulsateInboxDBO)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMessages(pulsateMessagesDBO: PulsateMessagesDBO)

    @Query("SELECT * FROM pulsateInboxDBO WHERE alias = :alias")
    suspend fun getInboxForAlias(alias: String): PulsateInboxDBO?


    @Query("SELECT * FROM pulsateMessagesDBO WHERE guid = :guid AND alias = :alias")
    suspend fun getMessages(guid: String, alias: String): PulsateMessagesDBO?
}
