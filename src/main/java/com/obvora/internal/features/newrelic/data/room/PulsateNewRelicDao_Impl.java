/*
 * Room-backed data access for the pulsate_new_relic table, plus read-only lookups of the settings
 * row, a user's data by alias and the current user. Every method takes a Kotlin Continuation and
 * returns Object, so it behaves as a suspend function. The SQL work is packaged in a Callable and
 * handed to CoroutinesRoom.execute together with the shared RoomDatabase. Writes pass true for the
 * transaction flag and also open an explicit transaction around their statement. Reads pass false
 * and a CancellationSignal so that a cancelled coroutine can stop the query. The insertion adapter
 * and the three delete statements are built once in the constructor and reused for the life of
 * this object, each acquire paired with a release.
 */
package com.obvora.internal.features.newrelic.data.room;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obvora.internal.data.room.settings.models.PulsateSettingsDBO;
import com.obvora.internal.data.room.user.models.PulsateCurrentUserDBO;
import com.obvora.internal.data.room.user.models.PulsateUserDataDBO;
import com.obvora.internal.features.newrelic.data.room.models.PulsateNewRelicDBO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements PulsateNewRelicDao against one RoomDatabase. All fields are final and created in the
 * constructor, so the same statement objects are reused by every call on this instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PulsateNewRelicDao_Impl implements PulsateNewRelicDao {
  // Database on which every statement, query and transaction of this object runs; the prepared
  // statements below are bound to it as well.
  private final RoomDatabase __db;

  // Writes one PulsateNewRelicDBO per insert call with INSERT OR IGNORE. A row that violates a
  // uniqueness or primary-key constraint is therefore dropped without an error, and the stored row
  // is kept rather than replaced.
  private final EntityInsertionAdapter<PulsateNewRelicDBO> __insertionAdapterOfPulsateNewRelicDBO;

  // Compiled delete statements shared across calls. acquire hands out the statement and release
  // returns it, so every acquire must reach its release, which the delete methods ensure with a
  // finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteNewRelicWithType;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNewRelic;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNewRelicWithUid;

  public PulsateNewRelicDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPulsateNewRelicDBO = new EntityInsertionAdapter<PulsateNewRelicDBO>(__db) {
      @Override
      public String createQuery() {
        // Placeholder order fixes the bind indices: 1 uid, 2 timeMilis, 3 date, 4 newRelicLog, 5
        // newRelicLogType. Adding a column means changing both this list and bind.
        return "INSERT OR IGNORE INTO `pulsate_new_relic` (`uid`,`timeMilis`,`date`,`newRelicLog`,`newRelicLogType`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PulsateNewRelicDBO value) {
        // uid is a nullable Long, so null is bound as SQL NULL. Passing it straight to bindLong
        // would unbox null and throw a NullPointerException.
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getUid());
        }
        // timeMilis is a primitive long, so it is always bound and needs no null branch.
        stmt.bindLong(2, value.getTimeMilis());
        // Each nullable string column follows the same pattern: null becomes SQL NULL, and any
        // other value is bound as text.
        if (value.getDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDate());
        }
        if (value.getNewRelicLog() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNewRelicLog());
        }
        if (value.getNewRelicLogType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNewRelicLogType());
        }
      }
    };
    // Deletes every row whose newRelicLogType equals the single bound argument.
    this.__preparedStmtOfDeleteNewRelicWithType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM pulsate_new_relic WHERE newRelicLogType = ?";
        return _query;
      }
    };
    // Deletes every row of the table, with no condition.
    this.__preparedStmtOfDeleteAllNewRelic = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM pulsate_new_relic";
        return _query;
      }
    };
    // Deletes the rows whose uid equals the bound value.
    this.__preparedStmtOfDeleteNewRelicWithUid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM pulsate_new_relic WHERE uid = ?";
        return _query;
      }
    };
  }

  // Inserts the given row on the coroutine path; passing true tells CoroutinesRoom that the work
  // is a write transaction.
  @Override
  public Object insertNewRelic(final PulsateNewRelicDBO pulsateCrashDBO,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Because of the explicit transaction, endTransaction in the finally block rolls the
        // insert back if anything throws before setTransactionSuccessful; otherwise it commits the
        // insert.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPulsateNewRelicDBO.insert(pulsateCrashDBO);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is what the Kotlin caller receives as the suspend function's result.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Loads every stored row in whatever order SQLite returns, since the query has no ORDER BY. An
  // empty table yields an empty list, never null.
  @Override
  public Object getAllNewRelic(Continuation<? super List<PulsateNewRelicDBO>> continuation) {
    final String _sql = "SELECT * from pulsate_new_relic";
    // The second argument is the number of bind arguments, zero here. The statement comes from a
    // shared pool and is handed back in the finally block, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This signal lets CoroutinesRoom cancel the running query when the caller's coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PulsateNewRelicDBO>>() {
      @Override
      public List<PulsateNewRelicDBO> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
          // throws if the table lacks any of these columns, so a schema mismatch fails loudly
          // instead of reading the wrong data.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfTimeMilis = CursorUtil.getColumnIndexOrThrow(_cursor, "timeMilis");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfNewRelicLog = CursorUtil.getColumnIndexOrThrow(_cursor, "newRelicLog");
          final int _cursorIndexOfNewRelicLogType = CursorUtil.getColumnIndexOrThrow(_cursor, "newRelicLogType");
          // getCount sizes the list up front, so rows are added without the list regrowing.
          final List<PulsateNewRelicDBO> _result = new ArrayList<PulsateNewRelicDBO>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PulsateNewRelicDBO _item;
            final Long _tmpUid;
            // Nullable columns are checked with isNull first because uid maps to a Long and the
            // text fields map to String. timeMilis maps to a primitive long and is read without a
            // check.
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            }
            final long _tmpTimeMilis;
            _tmpTimeMilis = _cursor.getLong(_cursorIndexOfTimeMilis);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpNewRelicLog;
            if (_cursor.isNull(_cursorIndexOfNewRelicLog)) {
              _tmpNewRelicLog = null;
            } else {
              _tmpNewRelicLog = _cursor.getString(_cursorIndexOfNewRelicLog);
            }
            final String _tmpNewRelicLogType;
            if (_cursor.isNull(_cursorIndexOfNewRelicLogType)) {
              _tmpNewRelicLogType = null;
            } else {
              _tmpNewRelicLogType = _cursor.getString(_cursorIndexOfNewRelicLogType);
            }
            // Arguments follow the PulsateNewRelicDBO constructor order: uid, timeMilis, date,
            // newRelicLog, newRelicLogType.
            _item = new PulsateNewRelicDBO(_tmpUid,_tmpTimeMilis,_tmpDate,_tmpNewRelicLog,_tmpNewRelicLogType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the statement is released, so both resources are returned
          // on success and on failure alike.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Same row mapping as getAllNewRelic, but limited to rows whose newRelicLogType equals type. The
  // argument is bound before the Callable is built, so the statement already holds its value when
  // the query runs.
  @Override
  public Object getAllNewRelicWithType(final String type,
      Continuation<? super List<PulsateNewRelicDBO>> continuation) {
    final String _sql = "SELECT * from pulsate_new_relic WHERE newRelicLogType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Under SQL rules a comparison with NULL is never true. A null type therefore binds NULL and
    // returns an empty list, not the rows whose type column is null.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PulsateNewRelicDBO>>() {
      @Override
      public List<PulsateNewRelicDBO> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfTimeMilis = CursorUtil.getColumnIndexOrThrow(_cursor, "timeMilis");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfNewRelicLog = CursorUtil.getColumnIndexOrThrow(_cursor, "newRelicLog");
          final int _cursorIndexOfNewRelicLogType = CursorUtil.getColumnIndexOrThrow(_cursor, "newRelicLogType");
          final List<PulsateNewRelicDBO> _result = new ArrayList<PulsateNewRelicDBO>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PulsateNewRelicDBO _item;
            final Long _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            }
            final long _tmpTimeMilis;
            _tmpTimeMilis = _cursor.getLong(_cursorIndexOfTimeMilis);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpNewRelicLog;
            if (_cursor.isNull(_cursorIndexOfNewRelicLog)) {
              _tmpNewRelicLog = null;
            } else {
              _tmpNewRelicLog = _cursor.getString(_cursorIndexOfNewRelicLog);
            }
            final String _tmpNewRelicLogType;
            if (_cursor.isNull(_cursorIndexOfNewRelicLogType)) {
              _tmpNewRelicLogType = null;
            } else {
              _tmpNewRelicLogType = _cursor.getString(_cursorIndexOfNewRelicLogType);
            }
            _item = new PulsateNewRelicDBO(_tmpUid,_tmpTimeMilis,_tmpDate,_tmpNewRelicLog,_tmpNewRelicLogType);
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

  // Removes all rows of the given type inside a write transaction. As with the query, a null type
  // matches no rows and deletes nothing.
  @Override
  public Object deleteNewRelicWithType(final String type,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired and bound inside the Callable, so binding happens when
        // the work runs, not when the method is called.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNewRelicWithType.acquire();
        int _argIndex = 1;
        if (type == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, type);
        }
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows removed, but the count is discarded;
          // deleting zero rows is not an error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Releasing inside finally, after endTransaction, returns the statement to its holder
          // even when the delete throws, so later calls can acquire it again.
          __preparedStmtOfDeleteNewRelicWithType.release(_stmt);
        }
      }
    }, continuation);
  }

  // Empties pulsate_new_relic in one transaction. The statement has no arguments, so nothing is
  // bound before it executes.
  @Override
  public Object deleteAllNewRelic(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNewRelic.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllNewRelic.release(_stmt);
        }
      }
    }, continuation);
  }

  // Deletes by uid. uid is a primitive long here, so there is no null branch; for example, passing
  // 42 removes only the rows whose uid is 42.
  @Override
  public Object deleteNewRelicWithUid(final long uid,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNewRelicWithUid.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, uid);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteNewRelicWithUid.release(_stmt);
        }
      }
    }, continuation);
  }

  // Reads the settings table through this DAO and maps only the first row returned, since
  // moveToFirst is used without a loop. With an empty table the result is null.
  @Override
  public Object getPulsateSettings(Continuation<? super PulsateSettingsDBO> continuation) {
    final String _sql = "SELECT * FROM pulsate_settings";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PulsateSettingsDBO>() {
      @Override
      public PulsateSettingsDBO call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // All seventeen column positions are resolved before any value is read, so a missing
          // column throws before a partial object is built.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
          final int _cursorIndexOfFcmToken = CursorUtil.getColumnIndexOrThrow(_cursor, "fcmToken");
          final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
          final int _cursorIndexOfApiKey = CursorUtil.getColumnIndexOrThrow(_cursor, "apiKey");
          final int _cursorIndexOfSessionStart = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionStart");
          final int _cursorIndexOfLastSessionStartMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSessionStartMillis");
          final int _cursorIndexOfInAppDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "inAppDuration");
          final int _cursorIndexOfIsNewThreadBtnEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewThreadBtnEnabled");
          final int _cursorIndexOfUseInitialsForUserAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "useInitialsForUserAvatar");
          final int _cursorIndexOfIsInboxRightBtnEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isInboxRightBtnEnabled");
          final int _cursorIndexOfIsForegroundServiceEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isForegroundServiceEnabled");
          final int _cursorIndexOfShouldVacuumDB = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldVacuumDB");
          final int _cursorIndexOfIsMicrofencingEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isMicrofencingEnabled");
          final int _cursorIndexOfServerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "serverUrl");
          final int _cursorIndexOfIsFirstLocationPermissionAsk = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirstLocationPermissionAsk");
          final int _cursorIndexOfIsTestMode = CursorUtil.getColumnIndexOrThrow(_cursor, "isTestMode");
          final PulsateSettingsDBO _result;
          if(_cursor.moveToFirst()) {
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            final String _tmpGuid;
            if (_cursor.isNull(_cursorIndexOfGuid)) {
              _tmpGuid = null;
            } else {
              _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
            }
            final String _tmpFcmToken;
            if (_cursor.isNull(_cursorIndexOfFcmToken)) {
              _tmpFcmToken = null;
            } else {
              _tmpFcmToken = _cursor.getString(_cursorIndexOfFcmToken);
            }
            final String _tmpAppId;
            if (_cursor.isNull(_cursorIndexOfAppId)) {
              _tmpAppId = null;
            } else {
              _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
            }
            final String _tmpApiKey;
            if (_cursor.isNull(_cursorIndexOfApiKey)) {
              _tmpApiKey = null;
            } else {
              _tmpApiKey = _cursor.getString(_cursorIndexOfApiKey);
            }
            // Booleans are stored as integers, and any nonzero value maps to true. A stored 1 or 2
            // gives true, and 0 gives false.
            final boolean _tmpSessionStart;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSessionStart);
            _tmpSessionStart = _tmp != 0;
            final long _tmpLastSessionStartMillis;
            _tmpLastSessionStartMillis = _cursor.getLong(_cursorIndexOfLastSessionStartMillis);
            final int _tmpInAppDuration;
            // inAppDuration is read as a plain int. The long and int columns have no null checks
            // because they map to primitives.
            _tmpInAppDuration = _cursor.getInt(_cursorIndexOfInAppDuration);
            final boolean _tmpIsNewThreadBtnEnabled;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsNewThreadBtnEnabled);
            _tmpIsNewThreadBtnEnabled = _tmp_1 != 0;
            final boolean _tmpUseInitialsForUserAvatar;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfUseInitialsForUserAvatar);
            _tmpUseInitialsForUserAvatar = _tmp_2 != 0;
            final boolean _tmpIsInboxRightBtnEnabled;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsInboxRightBtnEnabled);
            _tmpIsInboxRightBtnEnabled = _tmp_3 != 0;
            final boolean _tmpIsForegroundServiceEnabled;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsForegroundServiceEnabled);
            _tmpIsForegroundServiceEnabled = _tmp_4 != 0;
            final boolean _tmpShouldVacuumDB;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfShouldVacuumDB);
            _tmpShouldVacuumDB = _tmp_5 != 0;
            final boolean _tmpIsMicrofencingEnabled;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsMicrofencingEnabled);
            _tmpIsMicrofencingEnabled = _tmp_6 != 0;
            final String _tmpServerUrl;
            if (_cursor.isNull(_cursorIndexOfServerUrl)) {
              _tmpServerUrl = null;
            } else {
              _tmpServerUrl = _cursor.getString(_cursorIndexOfServerUrl);
            }
            final boolean _tmpIsFirstLocationPermissionAsk;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsFirstLocationPermissionAsk);
            _tmpIsFirstLocationPermissionAsk = _tmp_7 != 0;
            final boolean _tmpIsTestMode;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsTestMode);
            _tmpIsTestMode = _tmp_8 != 0;
            // Seventeen values are passed by position, so the order must match the
            // PulsateSettingsDBO constructor exactly. Two adjacent booleans swapped here would
            // still compile.
            _result = new PulsateSettingsDBO(_tmpUid,_tmpGuid,_tmpFcmToken,_tmpAppId,_tmpApiKey,_tmpSessionStart,_tmpLastSessionStartMillis,_tmpInAppDuration,_tmpIsNewThreadBtnEnabled,_tmpUseInitialsForUserAvatar,_tmpIsInboxRightBtnEnabled,_tmpIsForegroundServiceEnabled,_tmpShouldVacuumDB,_tmpIsMicrofencingEnabled,_tmpServerUrl,_tmpIsFirstLocationPermissionAsk,_tmpIsTestMode);
          } else {
            _result = null;
          }
          // A null result here is how callers learn that no settings row exists.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Looks up the stored user data for one alias and returns the first matching row, or null when
  // none matches.
  @Override
  public Object getUserDataForAlias(final String alias,
      Continuation<? super PulsateUserDataDBO> continuation) {
    // In SQLite == means the same as =; the parentheses around the placeholder change nothing.
    final String _sql = "SELECT * FROM pulsate_user_data WHERE alias == (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null alias binds NULL, which equals nothing under SQL comparison rules, so the lookup then
    // returns null.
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
            // age is held as text, so the String read here is passed on as stored, with no numeric
            // parsing.
            final String _tmpAge;
            if (_cursor.isNull(_cursorIndexOfAge)) {
              _tmpAge = null;
            } else {
              _tmpAge = _cursor.getString(_cursorIndexOfAge);
            }
            // The eight flag columns use the same nonzero-is-true rule as the settings row.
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
            // Sixteen positional arguments in PulsateUserDataDBO constructor order: eight strings,
            // then eight booleans.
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

  // Returns the first row of pulsate_current_user as a PulsateCurrentUserDBO, or null when the
  // table is empty; any further rows are ignored.
  @Override
  public Object getCurrentUser(Continuation<? super PulsateCurrentUserDBO> continuation) {
    final String _sql = "SELECT * FROM pulsate_current_user";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PulsateCurrentUserDBO>() {
      @Override
      public PulsateCurrentUserDBO call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
          final PulsateCurrentUserDBO _result;
          if(_cursor.moveToFirst()) {
            final long _tmpUid;
            // uid maps to a primitive long and is read without a null check, while alias may come
            // back null.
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
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Reports that this DAO needs no type converters, since every column maps directly to a long,
  // int, boolean, Long or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
