/*
 * Room data access for cached inbox and message rows: inserts overwrite any existing row with a
 * conflicting key, and each read returns an RxJava Single for one row.
 */
package com.obvora.internal.data.room.inbox

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obvora.internal.features.feed.feed.data.room.models.PulsateInboxDBO
import com.obvora.internal.features.feed.feed.data.room.models.PulsateMessagesDBO
import io.reactivex.rxjava3.core.Single

@Dao
interface PulsateInboxDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertInbox(pulsateInboxDBO: PulsateInboxDBO)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMessages(pulsateMessagesDBO: PulsateMessagesDBO)

    /**
     * Room makes a Single query signal an error, not null, when no row matches, which is why the
     * repository adds a fallback.
     */
    @Query("SELECT * from PulsateInboxDBO WHERE alias =:alias")
    fun getInboxForAlias(alias: String) : Single<PulsateInboxDBO>

    @Query("SELECT * from PulsateMessagesDBO WHERE guid =:guid AND alias =:alias")
    fun getMessages(guid: String, alias: String) : Single<PulsateMessagesDBO>
}
