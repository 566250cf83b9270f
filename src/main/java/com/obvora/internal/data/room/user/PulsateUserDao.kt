/*
 * A Room DAO over four tables: a single current-user row holding the active alias, user data keyed
 * by alias, and action and update records. Room generates the queries, the inserts and the
 * whole-table deletes. createActiveUserData chains the alias lookup with an insert, so callers get
 * a user-data row for whichever alias is active.
 */
package com.obvora.internal.data.room.user

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.obvora.internal.data.room.user.models.PulsateCurrentUserDBO
import com.obvora.internal.data.room.user.models.PulsateUserActionDBO
import com.obvora.internal.data.room.user.models.PulsateUserDataDBO
import com.obvora.internal.data.room.user.models.PulsateUserUpdateDBO

@Dao
interface PulsateUserDao {

  /**
   * Matches the uid 1 row that PulsateCurrentUserDBO defaults to, and returns null before any
   * current user has been inserted.
   */
  @Query("SELECT * FROM CurrentUserDBO WHERE uid = 1")
  suspend fun getActiveUserAlias(): PulsateCurrentUserDBO?

  @Query("SELECT * FROM UserDataDBO WHERE :alias = alias LIMIT 1")
  suspend fun getUserDataForAlias(alias: String): PulsateUserDataDBO

  @Query("SELECT * from UserActionDBO")
  suspend fun getUserActions(): List<PulsateUserActionDBO>

  /**
   * Returns the first row matching all three columns, or null when none match.
   */
  @Query("SELECT * from UserActionDBO WHERE guid = :guid AND action = :action AND type = :type LIMIT 1")
  suspend fun getUserAction(guid: String, action: String, type: String): PulsateUserActionDBO?

  @Query("SELECT * from UserUpdateDBO")
  suspend fun getUserUpdates() :List<PulsateUserUpdateDBO>

  /**
   * REPLACE overwrites the existing row with the same uid, which switches the active alias.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insertCurrentUser(pulsateCurrentUserDBO: PulsateCurrentUserDBO)

  /**
   * IGNORE keeps an existing conflicting row unchanged; updateUserData is the way to change one.
   */
  @Insert(onConflict = OnConflictStrategy.IGNORE)
  suspend fun insertUserData(pulsateUserDataDBO: PulsateUserDataDBO)

  @Update
  suspend fun updateUserData(pulsateUserDataDBO: PulsateUserDataDBO)

  /**
   * A null uid makes Room generate a new key, so each such insert adds a row rather than replacing
   * one.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insertUserAction(pulsateUserActionDBO: PulsateUserActionDBO)

  @Insert(onConflict = OnConflictStrategy.IGNORE)
  suspend fun insertUserUpdate(pulsateUserUpdateDBO: PulsateUserUpdateDBO)

  @Query("DELETE FROM UserActionDBO")
  suspend fun deleteAllUserActions()

  @Query("DELETE FROM UserUpdateDBO")
  suspend fun deleteAllUserUpdates()

  // Creates and stores user data for the active alias, or an empty alias when none is set.
  suspend fun createActiveUserData(): PulsateUserDataDBO {
    // With no current-user row, the alias falls back to the empty string.
    val alias = getActiveUserAlias()?.alias ?: ""

    val pulsateUserDataDBO = PulsateUserDataDBO(alias = alias)

    // If this insert conflicts, IGNORE leaves the stored row in place, but the freshly built
    // object is still returned.
    insertUserData(pulsateUserDataDBO)

    return pulsateUserDataDBO
  }
}
