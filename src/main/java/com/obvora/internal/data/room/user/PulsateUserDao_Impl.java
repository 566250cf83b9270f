/*
 * Implements the user DAO on top of Room. Every method hands a Callable to CoroutinesRoom.execute,
 * which runs it as a suspending call: reads run outside a transaction and writes run inside one.
 * The constructor builds one reusable statement object per kind of write (insert, update or bulk
 * delete), all bound to the same RoomDatabase, and the write methods only pass entities to them.
 * Each read acquires a RoomSQLiteQuery, binds its arguments, maps cursor rows by column name into
 * the entity classes, and always closes the cursor and releases the query. The active user is the
 * uid 1 row of pulsate_current_user, while user actions and user updates build up in their own
 * tables until they are listed and then cleared by the delete-all methods.
 */
package com.obvora.internal.data.room.user;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obvora.internal.data.room.PulsateAppDatabaseConverters;
import com.obvora.internal.data.room.user.models.PulsateCurrentUserDBO;
import com.obvora.internal.data.room.user.models.PulsateUserActionDBO;
import com.obvora.internal.data.room.user.models.PulsateUserDataDBO;
import com.obvora.internal.data.room.user.models.PulsateUserUpdateDBO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suppresses unchecked and deprecation warnings for the whole class. The only state is the
 * database and the statement objects created once in the constructor, and no method changes them
 * afterwards.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PulsateUserDao_Impl implements PulsateUserDao {
  // Database that every adapter, shared statement and query in this class runs against. The
  // constructor binds each adapter to it once.
  private final RoomDatabase __db;

  // Upsert for the current-user row. With REPLACE, writing uid 1 a second time swaps the stored
  // alias instead of failing on the existing row.
  private final EntityInsertionAdapter<PulsateCurrentUserDBO> __insertionAdapterOfPulsateCurrentUserDBO;

  // Inserts user data but skips a row that collides with one already stored. Changes to existing
  // data must go through the update adapter.
  private final EntityInsertionAdapter<PulsateUserDataDBO> __insertionAdapterOfPulsateUserDataDBO;

  // Updates an existing user-data row matched by alias. It never inserts, so data that was never
  // inserted stays absent.
  private final EntityDeletionOrUpdateAdapter<PulsateUserDataDBO> __updateAdapterOfPulsateUserDataDBO;

  // Insert for recorded user actions, with REPLACE on conflict. Used by insertUserAction.
  private final EntityInsertionAdapter<PulsateUserActionDBO> __insertionAdapterOfPulsateUserActionDBO;

  // Insert for recorded user updates, with IGNORE on conflict. Used by insertUserUpdate.
  private final EntityInsertionAdapter<PulsateUserUpdateDBO> __insertionAdapterOfPulsateUserUpdateDBO;

  // Compiled statement reused by deleteAllUserActions. It is acquired and released around each
  // call so that calls don't share a half-used statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUserActions;

  // Same acquire-and-release pattern as the statement above, here for deleteAllUserUpdates.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUserUpdates;

  // Builds every write statement up front, each from a createQuery that supplies the SQL and a
  // bind that fills its placeholders from an entity. Placeholder numbers in bind must follow the
  // column order in the matching query, or values land in the wrong columns.
  public PulsateUserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPulsateCurrentUserDBO = new EntityInsertionAdapter<PulsateCurrentUserDBO>(__db) {
      @Override
      public String createQuery() {
        // REPLACE is needed because getActiveUserAlias only ever reads uid 1, so setting a new
        // active user must overwrite that row instead of adding a second one.
        return "INSERT OR REPLACE INTO `pulsate_current_user` (`uid`,`alias`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PulsateCurrentUserDBO value) {
        // uid is a primitive long and is always bound. Only alias can be written as NULL.
        stmt.bindLong(1, value.getUid());
        if (value.getAlias() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAlias());
        }
      }
    };
    this.__insertionAdapterOfPulsateUserDataDBO = new EntityInsertionAdapter<PulsateUserDataDBO>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE: if the row breaks a key or unique constraint, SQLite drops it without raising
        // an error. Calling insertUserData for data already stored therefore leaves the old values
        // in place.
        return "INSERT OR IGNORE INTO `pulsate_user_data` (`alias`,`firstName`,`lastName`,`email`,`phoneNumber`,`avatar`,`gender`,`age`,`privacy`,`isAuthorized`,`isLocationEnabled`,`isGeofenceEnabled`,`isBeaconEnabled`,`sendLocationWithBeacons`,`isInAppEnabled`,`isPushEnabled`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PulsateUserDataDBO value) {
        // Each nullable text field is bound as SQL NULL when absent, so reads in
        // getUserDataForAlias see null again instead of an empty string.
        if (value.getAlias() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAlias());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhoneNumber());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAvatar());
        }
        if (value.getGender() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGender());
        }
        if (value.getAge() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAge());
        }
        // Booleans are stored as INTEGER 1 or 0 and getUserDataForAlias turns them back with != 0.
        // For example, isPushEnabled true binds 1 to placeholder 16.
        final int _tmp;
        _tmp = value.getPrivacy() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isAuthorized() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isLocationEnabled() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isGeofenceEnabled() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isBeaconEnabled() ? 1 : 0;
        stmt.bindLong(13, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.getSendLocationWithBeacons() ? 1 : 0;
        stmt.bindLong(14, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isInAppEnabled() ? 1 : 0;
        stmt.bindLong(15, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isPushEnabled() ? 1 : 0;
        stmt.bindLong(16, _tmp_7);
      }
    };
    this.__updateAdapterOfPulsateUserDataDBO = new EntityDeletionOrUpdateAdapter<PulsateUserDataDBO>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a constraint failure throws, and the enclosing transaction in updateUserData
        // then rolls back. Alias is both set and used as the WHERE key, so this statement cannot
        // rename a user. An alias that matches no row updates nothing, without an error.
        return "UPDATE OR ABORT `pulsate_user_data` SET `alias` = ?,`firstName` = ?,`lastName` = ?,`email` = ?,`phoneNumber` = ?,`avatar` = ?,`gender` = ?,`age` = ?,`privacy` = ?,`isAuthorized` = ?,`isLocationEnabled` = ?,`isGeofenceEnabled` = ?,`isBeaconEnabled` = ?,`sendLocationWithBeacons` = ?,`isInAppEnabled` = ?,`isPushEnabled` = ? WHERE `alias` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PulsateUserDataDBO value) {
        // Placeholders 1 to 16 are bound exactly as in the insert adapter, so both statements
        // store the same field in the same column.
        if (value.getAlias() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAlias());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhoneNumber());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAvatar());
        }
        if (value.getGender() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGender());
        }
        if (value.getAge() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAge());
        }
        final int _tmp;
        _tmp = value.getPrivacy() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isAuthorized() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isLocationEnabled() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isGeofenceEnabled() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isBeaconEnabled() ? 1 : 0;
        stmt.bindLong(13, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.getSendLocationWithBeacons() ? 1 : 0;
        stmt.bindLong(14, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isInAppEnabled() ? 1 : 0;
        stmt.bindLong(15, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isPushEnabled() ? 1 : 0;
        stmt.bindLong(16, _tmp_7);
        // Placeholder 17 is the WHERE alias. It is bound from the same value as placeholder 1,
        // which is why the row found is the row whose alias is kept.
        if (value.getAlias() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAlias());
        }
      }
    };
    this.__insertionAdapterOfPulsateUserActionDBO = new EntityInsertionAdapter<PulsateUserActionDBO>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: when the new row collides with an existing one on a key or unique column,
        // SQLite deletes the old row and writes this one in its place.
        return "INSERT OR REPLACE INTO `pulsate_user_action` (`uid`,`guid`,`action`,`type`,`occurredAtList`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PulsateUserActionDBO value) {
        // uid is a nullable Long here, so an action without a uid binds SQL NULL instead of a
        // number.
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getUid());
        }
        if (value.getGuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGuid());
        }
        if (value.getAction() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAction());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        // The list is stored as one TEXT value made by PulsateAppDatabaseConverters.fromArrayList,
        // and getUserActions and getUserAction read it back with fromString. A change to one
        // converter must be matched in the other for the list to round-trip. A null converter
        // result is stored as NULL.
        final String _tmp = PulsateAppDatabaseConverters.fromArrayList(value.getOccurredAtList());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
      }
    };
    this.__insertionAdapterOfPulsateUserUpdateDBO = new EntityInsertionAdapter<PulsateUserUpdateDBO>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE: an update row that collides with a stored one is discarded without an error,
        // and the stored row is kept.
        return "INSERT OR IGNORE INTO `pulsate_user_update` (`key`,`type`,`value`,`valueType`,`occuredAt`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PulsateUserUpdateDBO value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
        if (value.getValueType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getValueType());
        }
        // occuredAt is a primitive long and is always bound. The column keeps this spelling, which
        // getUserUpdates must match by name when reading.
        stmt.bindLong(5, value.getOccuredAt());
      }
    };
    // Bulk delete with no placeholders. Sharing it means the delete is compiled once and reused on
    // later calls.
    this.__preparedStmtOfDeleteAllUserActions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM pulsate_user_action";
        return _query;
      }
    };
    // Same shape as the statement above, but it clears pulsate_user_update.
    this.__preparedStmtOfDeleteAllUserUpdates = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM pulsate_user_update";
        return _query;
      }
    };
  }

  // Suspends until the active-user row is read, and resumes with that row or with null when it is
  // absent.
  @Override
  public Object getActiveUserAlias(Continuation<? super PulsateCurrentUserDBO> continuation) {
    // Only the row with uid 1 counts as the active user. Rows that insertCurrentUser stores under
    // any other uid are never returned here.
    final String _sql = "SELECT * FROM pulsate_current_user WHERE uid = 1";
    // There are no arguments to bind. The query object comes from Room's pool and must be released
    // exactly once, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Links the query to the calling coroutine, so cancelling the coroutine can cancel a running
    // query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read is not wrapped in a transaction. CoroutinesRoom.execute runs the
    // Callable, normally on Room's query executor, and resumes the continuation with its return
    // value.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PulsateCurrentUserDBO>() {
      @Override
      public PulsateCurrentUserDBO call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so their order in the table doesn't matter. A missing
          // column throws instead of reading the wrong field.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
          final PulsateCurrentUserDBO _result;
          // No row gives null, for example before insertCurrentUser has stored uid 1, so callers
          // must handle a missing active user.
          if(_cursor.moveToFirst()) {
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            final String _tmpAlias;
            if (_cursor.isNull(_cursorIndexOfAlias)) {
              _tmpAlias = null;
            } else {
              _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            }
            _result = new PulsateCurrentUserDBO(_tmpUid,_tmpAlias);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query in finally still happens when mapping
          // throws. Once released, the query object must not be touched again.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Looks up the stored data for one alias and resumes with it, or with null when there is no
  // match.
  @Override
  public Object getUserDataForAlias(final String alias,
      Continuation<? super PulsateUserDataDBO> continuation) {
    // Written as ? = alias, which matches the same rows as alias = ?. A null alias binds NULL, and
    // NULL = alias is never true in SQL, so a null alias always gives null.
    final String _sql = "SELECT * FROM pulsate_user_data WHERE ? = alias LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (alias == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, alias);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PulsateUserDataDBO>() {
      @Override
      public PulsateUserDataDBO call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfPrivacy = CursorUtil.getColumnIndexOrThrow(_cursor, "privacy");
          final int _cursorIndexOfIsAuthorized = CursorUtil.getColumnIndexOrThrow(_cursor, "isAuthorized");
          final int _cursorIndexOfIsLocationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocationEnabled");
          final int _cursorIndexOfIsGeofenceEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isGeofenceEnabled");
          final int _cursorIndexOfIsBeaconEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isBeaconEnabled");
          final int _cursorIndexOfSendLocationWithBeacons = CursorUtil.getColumnIndexOrThrow(_cursor, "sendLocationWithBeacons");
          final int _cursorIndexOfIsInAppEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isInAppEnabled");
          final int _cursorIndexOfIsPushEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isPushEnabled");
          final PulsateUserDataDBO _result;
          // LIMIT 1 together with moveToFirst maps at most one row. No match returns null.
          if(_cursor.moveToFirst()) {
            final String _tmpAlias;
            if (_cursor.isNull(_cursorIndexOfAlias)) {
              _tmpAlias = null;
            } else {
              _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final String _tmpAge;
            if (_cursor.isNull(_cursorIndexOfAge)) {
              _tmpAge = null;
            } else {
              _tmpAge = _cursor.getString(_cursorIndexOfAge);
            }
            // Any nonzero integer reads as true, reversing the 1/0 binding in the insert and
            // update adapters. A stored 1 becomes true and a stored 0 becomes false.
            final boolean _tmpPrivacy;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPrivacy);
            _tmpPrivacy = _tmp != 0;
            final boolean _tmpIsAuthorized;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsAuthorized);
            _tmpIsAuthorized = _tmp_1 != 0;
            final boolean _tmpIsLocationEnabled;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsLocationEnabled);
            _tmpIsLocationEnabled = _tmp_2 != 0;
            final boolean _tmpIsGeofenceEnabled;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsGeofenceEnabled);
            _tmpIsGeofenceEnabled = _tmp_3 != 0;
            final boolean _tmpIsBeaconEnabled;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsBeaconEnabled);
            _tmpIsBeaconEnabled = _tmp_4 != 0;
            final boolean _tmpSendLocationWithBeacons;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfSendLocationWithBeacons);
            _tmpSendLocationWithBeacons = _tmp_5 != 0;
            final boolean _tmpIsInAppEnabled;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsInAppEnabled);
            _tmpIsInAppEnabled = _tmp_6 != 0;
            final boolean _tmpIsPushEnabled;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsPushEnabled);
            _tmpIsPushEnabled = _tmp_7 != 0;
            // Constructor arguments follow the entity's parameter order, which matches the column
            // order in the insert query.
            _result = new PulsateUserDataDBO(_tmpAlias,_tmpFirstName,_tmpLastName,_tmpEmail,_tmpPhoneNumber,_tmpAvatar,_tmpGender,_tmpAge,_tmpPrivacy,_tmpIsAuthorized,_tmpIsLocationEnabled,_tmpIsGeofenceEnabled,_tmpIsBeaconEnabled,_tmpSendLocationWithBeacons,_tmpIsInAppEnabled,_tmpIsPushEnabled);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns every stored action. It doesn't clear them; deleteAllUserActions does that as a
  // separate call.
  @Override
  public Object getUserActions(Continuation<? super List<PulsateUserActionDBO>> continuation) {
    // There is no ORDER BY, so list order is whatever SQLite returns and isn't guaranteed to be
    // insertion order.
    final String _sql = "SELECT * from pulsate_user_action";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PulsateUserActionDBO>>() {
      @Override
      public List<PulsateUserActionDBO> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfOccurredAtList = CursorUtil.getColumnIndexOrThrow(_cursor, "occurredAtList");
          // The list is presized to the row count. An empty table gives an empty list, never null.
          final List<PulsateUserActionDBO> _result = new ArrayList<PulsateUserActionDBO>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PulsateUserActionDBO _item;
            final Long _tmpUid;
            // uid may come back null here, matching the nullable Long the insert adapter allows.
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            }
            final String _tmpGuid;
            if (_cursor.isNull(_cursorIndexOfGuid)) {
              _tmpGuid = null;
            } else {
              _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
            }
            final String _tmpAction;
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmpAction = null;
            } else {
              _tmpAction = _cursor.getString(_cursorIndexOfAction);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final List<String> _tmpOccurredAtList;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfOccurredAtList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfOccurredAtList);
            }
            // fromString gets null when the column is NULL, and whatever it returns becomes the
            // entity's list unchanged.
            _tmpOccurredAtList = PulsateAppDatabaseConverters.fromString(_tmp);
            _item = new PulsateUserActionDBO(_tmpUid,_tmpGuid,_tmpAction,_tmpType,_tmpOccurredAtList);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Finds one stored action by the three-part match of guid, action and type, or resumes with
  // null.
  @Override
  public Object getUserAction(final String guid, final String action, final String type,
      Continuation<? super PulsateUserActionDBO> continuation) {
    // All three columns must be equal to the arguments. Example: guid "g", action "open" and type
    // "push" match only a row holding exactly those three values. A null argument binds NULL and
    // so matches nothing, and among several matching rows LIMIT 1 picks one with no defined order.
    final String _sql = "SELECT * from pulsate_user_action WHERE guid = ? AND action = ? AND type = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (guid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, guid);
    }
    // _argIndex is set explicitly for each placeholder, so binding must follow the ? order in the
    // SQL: guid, action, then type.
    _argIndex = 2;
    if (action == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, action);
    }
    _argIndex = 3;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PulsateUserActionDBO>() {
      @Override
      public PulsateUserActionDBO call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfOccurredAtList = CursorUtil.getColumnIndexOrThrow(_cursor, "occurredAtList");
          final PulsateUserActionDBO _result;
          if(_cursor.moveToFirst()) {
            final Long _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            }
            final String _tmpGuid;
            if (_cursor.isNull(_cursorIndexOfGuid)) {
              _tmpGuid = null;
            } else {
              _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
            }
            final String _tmpAction;
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmpAction = null;
            } else {
              _tmpAction = _cursor.getString(_cursorIndexOfAction);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final List<String> _tmpOccurredAtList;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfOccurredAtList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfOccurredAtList);
            }
            _tmpOccurredAtList = PulsateAppDatabaseConverters.fromString(_tmp);
            _result = new PulsateUserActionDBO(_tmpUid,_tmpGuid,_tmpAction,_tmpType,_tmpOccurredAtList);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns every stored user update. It doesn't clear them; deleteAllUserUpdates does that
  // separately.
  @Override
  public Object getUserUpdates(Continuation<? super List<PulsateUserUpdateDBO>> continuation) {
    final String _sql = "SELECT * from pulsate_user_update";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PulsateUserUpdateDBO>>() {
      @Override
      public List<PulsateUserUpdateDBO> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfValueType = CursorUtil.getColumnIndexOrThrow(_cursor, "valueType");
          final int _cursorIndexOfOccuredAt = CursorUtil.getColumnIndexOrThrow(_cursor, "occuredAt");
          // The list is presized to the row count, so an empty table yields an empty list rather
          // than null.
          final List<PulsateUserUpdateDBO> _result = new ArrayList<PulsateUserUpdateDBO>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PulsateUserUpdateDBO _item;
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            final String _tmpValueType;
            if (_cursor.isNull(_cursorIndexOfValueType)) {
              _tmpValueType = null;
            } else {
              _tmpValueType = _cursor.getString(_cursorIndexOfValueType);
            }
            final long _tmpOccuredAt;
            // Read with getLong and no null check, because the entity field is a primitive long,
            // just as the insert adapter always binds it.
            _tmpOccuredAt = _cursor.getLong(_cursorIndexOfOccuredAt);
            _item = new PulsateUserUpdateDBO(_tmpKey,_tmpType,_tmpValue,_tmpValueType,_tmpOccuredAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Stores the current-user row and suspends until the write transaction ends.
  @Override
  public Object insertCurrentUser(final PulsateCurrentUserDBO pulsateCurrentUserDBO,
      Continuation<? super Unit> continuation) {
    // true runs the Callable as a write on Room's transaction path. The explicit begin and end
    // calls below give the insert its own commit or rollback.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped, endTransaction rolls the
        // write back, and the exception reaches the caller's coroutine.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPulsateCurrentUserDBO.insert(pulsateCurrentUserDBO);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the value a Kotlin suspend function declared to return Unit expects.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Adds user data unless it collides with a stored row; the OR IGNORE statement means an existing
  // row is never overwritten here.
  @Override
  public Object insertUserData(final PulsateUserDataDBO pulsateUserDataDBO,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A collision is not an error here, so the caller gets no sign that the data was
          // skipped.
          __insertionAdapterOfPulsateUserDataDBO.insert(pulsateUserDataDBO);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Overwrites every column of the stored row that has the same alias. The row must already exist
  // for anything to change.
  @Override
  public Object updateUserData(final PulsateUserDataDBO pulsateUserDataDBO,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the UPDATE for this entity. The row count it returns is dropped, so zero
          // matches and one match look the same to the caller.
          __updateAdapterOfPulsateUserDataDBO.handle(pulsateUserDataDBO);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Records one user action. With REPLACE, a colliding row is swapped for this one instead of
  // being kept.
  @Override
  public Object insertUserAction(final PulsateUserActionDBO pulsateUserActionDBO,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPulsateUserActionDBO.insert(pulsateUserActionDBO);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Records one user update. With IGNORE, a colliding row is dropped and the stored one survives.
  @Override
  public Object insertUserUpdate(final PulsateUserUpdateDBO pulsateUserUpdateDBO,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPulsateUserUpdateDBO.insert(pulsateUserUpdateDBO);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Clears all stored user actions in one transaction, for example once a list from getUserActions
  // has been handled.
  @Override
  public Object deleteAllUserActions(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released only after endTransaction
        // in finally. This returns it for reuse even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUserActions.acquire();
        __db.beginTransaction();
        try {
          // Deletes every row. The count it returns is not used.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllUserActions.release(_stmt);
        }
      }
    }, continuation);
  }

  // Clears all stored user updates, following the same steps as deleteAllUserActions.
  @Override
  public Object deleteAllUserUpdates(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Same ordering as the action delete: acquire first, then release after the transaction
        // ends, even on failure.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUserUpdates.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllUserUpdates.release(_stmt);
        }
      }
    }, continuation);
  }

  // Runs no SQL of its own. It hands this instance to the interface's default implementation in
  // PulsateUserDao.DefaultImpls and returns that result.
  @Override
  public Object createActiveUserData(
      final Continuation<? super PulsateUserDataDBO> continuation) {
    return PulsateUserDao.DefaultImpls.createActiveUserData(PulsateUserDao_Impl.this, continuation);
  }

  // The converters above are called as static methods, so the database needs no converter
  // instances supplied for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
