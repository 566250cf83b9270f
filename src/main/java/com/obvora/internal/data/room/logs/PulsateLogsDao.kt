/*
 * Declares Room access to the logs table: fetch the rows whose tag exactly equals the given one as
 * an RxJava Single, insert with replace on conflict, or clear the whole table.
 */
package com.obvora.internal.data.room.logs

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obvora.internal.data.room.logs.models.PulsateLogDBO
import io.reactivex.rxjava3.core.Single

@Dao
interface PulsateLogsDao {

    @Query("SELECT * FROM logs WHERE tag = :tag")
    fun getAllPulsateLogsForTag(tag: String): Single<List<PulsateLogDBO>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPulsateLog(pulsateLogDBO: PulsateLogDBO)

    @Query("DELETE FROM logs")
    fun deletePulsateLogs()

}
