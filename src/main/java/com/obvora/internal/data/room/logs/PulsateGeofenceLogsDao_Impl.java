/*
 * Saves, clears and reads geofence event log rows in the pulsate_geofence_logs table through Room,
 * using the database handed to the constructor. The insert and delete methods run on the caller's
 * thread and block until their transaction ends. The read methods only bind their arguments when
 * called; the SQL runs when the returned RxJava Single is subscribed. Every read turns each cursor
 * row into a PulsateGeofenceLogDBO by reading the same ten columns, mapping SQL NULL to null for
 * text fields and reading numeric fields without a null check. Inserts use INSERT OR REPLACE, so a
 * row that hits an existing unique or primary key replaces the stored row instead of failing.
 */
package com.obvora.internal.data.room.logs;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obvora.internal.data.room.logs.models.PulsateGeofenceLogDBO;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each public method maps to one fixed SQL statement, and none of them keeps state between calls
 * beyond the three final fields.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PulsateGeofenceLogsDao_Impl implements PulsateGeofenceLogsDao {
  // Database that every statement and query here runs against; the insert and delete methods also
  // use it to begin and end their transactions.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement and binds one DBO's ten values to its ten placeholders
  // each time insert is called.
  private final EntityInsertionAdapter<PulsateGeofenceLogDBO> __insertionAdapterOfPulsateGeofenceLogDBO;

  // Delete statement shared across calls; every acquire must be paired with a release so the
  // compiled statement goes back for reuse.
  private final SharedSQLiteStatement __preparedStmtOfDeletePulsateGeofenceLogs;

  public PulsateGeofenceLogsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPulsateGeofenceLogDBO = new EntityInsertionAdapter<PulsateGeofenceLogDBO>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indices used below: geofenceGuid is 1, and so on up
        // to logUuid at 10. Adding or reordering a column means changing both places.
        return "INSERT OR REPLACE INTO `pulsate_geofence_logs` (`geofenceGuid`,`geofenceName`,`geofenceEvent`,`geofenceEventTime`,`geofenceTriggeringLat`,`geofenceTriggeringLng`,`geofenceEventStatus`,`geofenceEventStatusMessage`,`geofenceEventDetails`,`logUuid`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PulsateGeofenceLogDBO value) {
        // Nullable text fields go through bindNull when absent, so the row stores SQL NULL and the
        // read methods turn it back into null.
        if (value.getGeofenceGuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGeofenceGuid());
        }
        if (value.getGeofenceName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGeofenceName());
        }
        // Primitive fields are bound with no null branch, so these columns always get a value; the
        // int event code is widened to long for binding.
        stmt.bindLong(3, value.getGeofenceEvent());
        stmt.bindLong(4, value.getGeofenceEventTime());
        // Latitude and longitude are stored as REAL values, in this order at indices 5 and 6.
        stmt.bindDouble(5, value.getGeofenceTriggeringLat());
        stmt.bindDouble(6, value.getGeofenceTriggeringLng());
        if (value.getGeofenceEventStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGeofenceEventStatus());
        }
        if (value.getGeofenceEventStatusMessage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGeofenceEventStatusMessage());
        }
        if (value.getGeofenceEventDetails() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGeofenceEventDetails());
        }
        // logUuid is the value getPulsateGeofenceLog filters on, so a null here makes that row
        // unreachable by that method.
        if (value.getLogUuid() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLogUuid());
        }
      }
    };
    // No WHERE clause, so running this statement removes every row in the table.
    this.__preparedStmtOfDeletePulsateGeofenceLogs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM pulsate_geofence_logs";
        return _query;
      }
    };
  }

  @Override
  public void insertPulsateGeofenceLog(final PulsateGeofenceLogDBO pulsateLogDBO) {
    // Room's check that this blocking call is not made from inside a suspending transaction on
    // this thread; in that case it fails before touching the database.
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPulsateGeofenceLogDBO.insert(pulsateLogDBO);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePulsateGeofenceLogs() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction starts and released in the finally
    // block after endTransaction, so it returns to the pool even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePulsateGeofenceLogs.acquire();
    __db.beginTransaction();
    try {
      // The affected-row count is returned by executeUpdateDelete but discarded; the caller cannot
      // tell how many rows were removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePulsateGeofenceLogs.release(_stmt);
    }
  }

  // Binds logUuid right away but runs the query only on subscription. A null logUuid binds NULL,
  // and "logUuid = NULL" is never true in SQL, so the Single then fails with
  // EmptyResultSetException instead of emitting a row.
  @Override
  public Single<PulsateGeofenceLogDBO> getPulsateGeofenceLog(final String logUuid) {
    final String _sql = "SELECT * FROM pulsate_geofence_logs WHERE logUuid = ?";
    // Gets a pooled query object with room for one argument. The finalize override below, not the
    // query run, gives it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (logUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, logUuid);
    }
    return RxRoom.createSingle(new Callable<PulsateGeofenceLogDBO>() {
      @Override
      public PulsateGeofenceLogDBO call() throws Exception {
        // Runs the query on the subscribing thread, reading the cursor directly with no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // With SELECT *, column positions are looked up by name. A missing column throws here,
          // before any row is read.
          final int _cursorIndexOfGeofenceGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceGuid");
          final int _cursorIndexOfGeofenceName = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceName");
          final int _cursorIndexOfGeofenceEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceEvent");
          final int _cursorIndexOfGeofenceEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceEventTime");
          final int _cursorIndexOfGeofenceTriggeringLat = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceTriggeringLat");
          final int _cursorIndexOfGeofenceTriggeringLng = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceTriggeringLng");
          final int _cursorIndexOfGeofenceEventStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceEventStatus");
          final int _cursorIndexOfGeofenceEventStatusMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceEventStatusMessage");
          final int _cursorIndexOfGeofenceEventDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceEventDetails");
          final int _cursorIndexOfLogUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "logUuid");
          final PulsateGeofenceLogDBO _result;
          // Only the first row is used; if several rows share the same logUuid, the rest are
          // ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpGeofenceGuid;
            if (_cursor.isNull(_cursorIndexOfGeofenceGuid)) {
              _tmpGeofenceGuid = null;
            } else {
              _tmpGeofenceGuid = _cursor.getString(_cursorIndexOfGeofenceGuid);
            }
            final String _tmpGeofenceName;
            if (_cursor.isNull(_cursorIndexOfGeofenceName)) {
              _tmpGeofenceName = null;
            } else {
              _tmpGeofenceName = _cursor.getString(_cursorIndexOfGeofenceName);
            }
            final int _tmpGeofenceEvent;
            // Numeric columns are read with no isNull check, unlike the text columns above.
            _tmpGeofenceEvent = _cursor.getInt(_cursorIndexOfGeofenceEvent);
            final long _tmpGeofenceEventTime;
            _tmpGeofenceEventTime = _cursor.getLong(_cursorIndexOfGeofenceEventTime);
            final double _tmpGeofenceTriggeringLat;
            _tmpGeofenceTriggeringLat = _cursor.getDouble(_cursorIndexOfGeofenceTriggeringLat);
            final double _tmpGeofenceTriggeringLng;
            _tmpGeofenceTriggeringLng = _cursor.getDouble(_cursorIndexOfGeofenceTriggeringLng);
            final String _tmpGeofenceEventStatus;
            if (_cursor.isNull(_cursorIndexOfGeofenceEventStatus)) {
              _tmpGeofenceEventStatus = null;
            } else {
              _tmpGeofenceEventStatus = _cursor.getString(_cursorIndexOfGeofenceEventStatus);
            }
            final String _tmpGeofenceEventStatusMessage;
            if (_cursor.isNull(_cursorIndexOfGeofenceEventStatusMessage)) {
              _tmpGeofenceEventStatusMessage = null;
            } else {
              _tmpGeofenceEventStatusMessage = _cursor.getString(_cursorIndexOfGeofenceEventStatusMessage);
            }
            final String _tmpGeofenceEventDetails;
            if (_cursor.isNull(_cursorIndexOfGeofenceEventDetails)) {
              _tmpGeofenceEventDetails = null;
            } else {
              _tmpGeofenceEventDetails = _cursor.getString(_cursorIndexOfGeofenceEventDetails);
            }
            final String _tmpLogUuid;
            if (_cursor.isNull(_cursorIndexOfLogUuid)) {
              _tmpLogUuid = null;
            } else {
              _tmpLogUuid = _cursor.getString(_cursorIndexOfLogUuid);
            }
            // Constructor arguments follow the table's column order; a mismatch here would
            // silently swap fields of the same type.
            _result = new PulsateGeofenceLogDBO(_tmpGeofenceGuid,_tmpGeofenceName,_tmpGeofenceEvent,_tmpGeofenceEventTime,_tmpGeofenceTriggeringLat,_tmpGeofenceTriggeringLng,_tmpGeofenceEventStatus,_tmpGeofenceEventStatusMessage,_tmpGeofenceEventDetails,_tmpLogUuid);
          } else {
            _result = null;
          }
          // An empty result is not emitted as null. It becomes an error on the Single whose
          // message includes the SQL text, so subscribers must handle the error path.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including the EmptyResultSetException thrown
          // above.
          _cursor.close();
        }
      }

      // The statement is released only when this Callable is garbage collected, not after each
      // run. That keeps it usable if the same Single is subscribed again, which re-runs the query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Matches geofenceEventStatus exactly with "=", so values must be equal, including case. A null
  // status binds NULL and matches no row. No match gives an empty list, not an error.
  @Override
  public Single<List<PulsateGeofenceLogDBO>> getPulsateGeofenceLogWithStatus(final String status) {
    final String _sql = "SELECT * FROM pulsate_geofence_logs WHERE geofenceEventStatus = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    return RxRoom.createSingle(new Callable<List<PulsateGeofenceLogDBO>>() {
      @Override
      public List<PulsateGeofenceLogDBO> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGeofenceGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceGuid");
          final int _cursorIndexOfGeofenceName = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceName");
          final int _cursorIndexOfGeofenceEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceEvent");
          final int _cursorIndexOfGeofenceEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceEventTime");
          final int _cursorIndexOfGeofenceTriggeringLat = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceTriggeringLat");
          final int _cursorIndexOfGeofenceTriggeringLng = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceTriggeringLng");
          final int _cursorIndexOfGeofenceEventStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceEventStatus");
          final int _cursorIndexOfGeofenceEventStatusMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceEventStatusMessage");
          final int _cursorIndexOfGeofenceEventDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceEventDetails");
          final int _cursorIndexOfLogUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "logUuid");
          // The list is sized from the cursor's row count, so it does not grow while it is filled.
          final List<PulsateGeofenceLogDBO> _result = new ArrayList<PulsateGeofenceLogDBO>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row once and stops
          // at the end.
          while(_cursor.moveToNext()) {
            final PulsateGeofenceLogDBO _item;
            final String _tmpGeofenceGuid;
            if (_cursor.isNull(_cursorIndexOfGeofenceGuid)) {
              _tmpGeofenceGuid = null;
            } else {
              _tmpGeofenceGuid = _cursor.getString(_cursorIndexOfGeofenceGuid);
            }
            final String _tmpGeofenceName;
            if (_cursor.isNull(_cursorIndexOfGeofenceName)) {
              _tmpGeofenceName = null;
            } else {
              _tmpGeofenceName = _cursor.getString(_cursorIndexOfGeofenceName);
            }
            final int _tmpGeofenceEvent;
            _tmpGeofenceEvent = _cursor.getInt(_cursorIndexOfGeofenceEvent);
            final long _tmpGeofenceEventTime;
            _tmpGeofenceEventTime = _cursor.getLong(_cursorIndexOfGeofenceEventTime);
            final double _tmpGeofenceTriggeringLat;
            _tmpGeofenceTriggeringLat = _cursor.getDouble(_cursorIndexOfGeofenceTriggeringLat);
            final double _tmpGeofenceTriggeringLng;
            _tmpGeofenceTriggeringLng = _cursor.getDouble(_cursorIndexOfGeofenceTriggeringLng);
            final String _tmpGeofenceEventStatus;
            if (_cursor.isNull(_cursorIndexOfGeofenceEventStatus)) {
              _tmpGeofenceEventStatus = null;
            } else {
              _tmpGeofenceEventStatus = _cursor.getString(_cursorIndexOfGeofenceEventStatus);
            }
            final String _tmpGeofenceEventStatusMessage;
            if (_cursor.isNull(_cursorIndexOfGeofenceEventStatusMessage)) {
              _tmpGeofenceEventStatusMessage = null;
            } else {
              _tmpGeofenceEventStatusMessage = _cursor.getString(_cursorIndexOfGeofenceEventStatusMessage);
            }
            final String _tmpGeofenceEventDetails;
            if (_cursor.isNull(_cursorIndexOfGeofenceEventDetails)) {
              _tmpGeofenceEventDetails = null;
            } else {
              _tmpGeofenceEventDetails = _cursor.getString(_cursorIndexOfGeofenceEventDetails);
            }
            final String _tmpLogUuid;
            if (_cursor.isNull(_cursorIndexOfLogUuid)) {
              _tmpLogUuid = null;
            } else {
              _tmpLogUuid = _cursor.getString(_cursorIndexOfLogUuid);
            }
            // One object is built per row, and rows are added in the order the cursor returns
            // them; the SQL has no ORDER BY.
            _item = new PulsateGeofenceLogDBO(_tmpGeofenceGuid,_tmpGeofenceName,_tmpGeofenceEvent,_tmpGeofenceEventTime,_tmpGeofenceTriggeringLat,_tmpGeofenceTriggeringLng,_tmpGeofenceEventStatus,_tmpGeofenceEventStatusMessage,_tmpGeofenceEventDetails,_tmpLogUuid);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Searches six columns with the same pattern and returns a row if any of them matches. UPPER on
  // both sides makes the match ignore letter case. The caller must supply LIKE wildcards, for
  // example "%office%" matches a geofenceName of "Office Entrance", while plain "office" matches
  // only a value equal to it. The numeric geofenceEvent and geofenceEventTime columns are compared
  // as text, so "%12%" matches any time containing those digits.
  @Override
  public Single<List<PulsateGeofenceLogDBO>> getPulsateGeofenceLogsWithSearch(final String search) {
    final String _sql = "SELECT * FROM pulsate_geofence_logs WHERE UPPER(geofenceEventStatus) LIKE UPPER(?) OR UPPER(geofenceName) LIKE UPPER(?) OR UPPER(geofenceEventDetails) LIKE UPPER(?) OR UPPER(geofenceEvent) LIKE UPPER(?) OR UPPER(geofenceEventTime) LIKE UPPER(?) OR UPPER(geofenceEventStatusMessage) LIKE UPPER(?)";
    // The argument count of 6 must equal the number of placeholders in the SQL above, one for each
    // LIKE.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    // The same search value is bound to all six placeholders. A null search binds NULL to each,
    // every LIKE comparison yields NULL, and the result is an empty list.
    int _argIndex = 1;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 2;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 3;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 4;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 5;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 6;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    return RxRoom.createSingle(new Callable<List<PulsateGeofenceLogDBO>>() {
      @Override
      public List<PulsateGeofenceLogDBO> call() throws Exception {
        // Same row mapping as the status query, reading columns by the indices looked up by name
        // just below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGeofenceGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceGuid");
          final int _cursorIndexOfGeofenceName = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceName");
          final int _cursorIndexOfGeofenceEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceEvent");
          final int _cursorIndexOfGeofenceEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceEventTime");
          final int _cursorIndexOfGeofenceTriggeringLat = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceTriggeringLat");
          final int _cursorIndexOfGeofenceTriggeringLng = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceTriggeringLng");
          final int _cursorIndexOfGeofenceEventStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceEventStatus");
          final int _cursorIndexOfGeofenceEventStatusMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceEventStatusMessage");
          final int _cursorIndexOfGeofenceEventDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceEventDetails");
          final int _cursorIndexOfLogUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "logUuid");
          final List<PulsateGeofenceLogDBO> _result = new ArrayList<PulsateGeofenceLogDBO>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PulsateGeofenceLogDBO _item;
            final String _tmpGeofenceGuid;
            if (_cursor.isNull(_cursorIndexOfGeofenceGuid)) {
              _tmpGeofenceGuid = null;
            } else {
              _tmpGeofenceGuid = _cursor.getString(_cursorIndexOfGeofenceGuid);
            }
            final String _tmpGeofenceName;
            if (_cursor.isNull(_cursorIndexOfGeofenceName)) {
              _tmpGeofenceName = null;
            } else {
              _tmpGeofenceName = _cursor.getString(_cursorIndexOfGeofenceName);
            }
            final int _tmpGeofenceEvent;
            _tmpGeofenceEvent = _cursor.getInt(_cursorIndexOfGeofenceEvent);
            final long _tmpGeofenceEventTime;
            _tmpGeofenceEventTime = _cursor.getLong(_cursorIndexOfGeofenceEventTime);
            final double _tmpGeofenceTriggeringLat;
            _tmpGeofenceTriggeringLat = _cursor.getDouble(_cursorIndexOfGeofenceTriggeringLat);
            final double _tmpGeofenceTriggeringLng;
            _tmpGeofenceTriggeringLng = _cursor.getDouble(_cursorIndexOfGeofenceTriggeringLng);
            final String _tmpGeofenceEventStatus;
            if (_cursor.isNull(_cursorIndexOfGeofenceEventStatus)) {
              _tmpGeofenceEventStatus = null;
            } else {
              _tmpGeofenceEventStatus = _cursor.getString(_cursorIndexOfGeofenceEventStatus);
            }
            final String _tmpGeofenceEventStatusMessage;
            if (_cursor.isNull(_cursorIndexOfGeofenceEventStatusMessage)) {
              _tmpGeofenceEventStatusMessage = null;
            } else {
              _tmpGeofenceEventStatusMessage = _cursor.getString(_cursorIndexOfGeofenceEventStatusMessage);
            }
            final String _tmpGeofenceEventDetails;
            if (_cursor.isNull(_cursorIndexOfGeofenceEventDetails)) {
              _tmpGeofenceEventDetails = null;
            } else {
              _tmpGeofenceEventDetails = _cursor.getString(_cursorIndexOfGeofenceEventDetails);
            }
            final String _tmpLogUuid;
            if (_cursor.isNull(_cursorIndexOfLogUuid)) {
              _tmpLogUuid = null;
            } else {
              _tmpLogUuid = _cursor.getString(_cursorIndexOfLogUuid);
            }
            _item = new PulsateGeofenceLogDBO(_tmpGeofenceGuid,_tmpGeofenceName,_tmpGeofenceEvent,_tmpGeofenceEventTime,_tmpGeofenceTriggeringLat,_tmpGeofenceTriggeringLng,_tmpGeofenceEventStatus,_tmpGeofenceEventStatusMessage,_tmpGeofenceEventDetails,_tmpLogUuid);
            _result.add(_item);
          }
          // An empty list is returned when nothing matches; like the status query, this never
          // errors on zero rows.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in the other Single-returning reads, the pooled statement is released only when this
      // Callable is collected, so repeated subscriptions can re-run the query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns every row, in no set order, since the SQL has no ORDER BY. Because the SELECT lists
  // all ten columns in a fixed order, the mapping below reads by position 0 to 9 without looking
  // up column names.
  @Override
  public Single<List<PulsateGeofenceLogDBO>> getAllPulsateGeofenceLogs() {
    // The column order in this SELECT is what the index numbers below depend on. Reordering it
    // without updating those indices would put values into the wrong fields.
    final String _sql = "SELECT `pulsate_geofence_logs`.`geofenceGuid` AS `geofenceGuid`, `pulsate_geofence_logs`.`geofenceName` AS `geofenceName`, `pulsate_geofence_logs`.`geofenceEvent` AS `geofenceEvent`, `pulsate_geofence_logs`.`geofenceEventTime` AS `geofenceEventTime`, `pulsate_geofence_logs`.`geofenceTriggeringLat` AS `geofenceTriggeringLat`, `pulsate_geofence_logs`.`geofenceTriggeringLng` AS `geofenceTriggeringLng`, `pulsate_geofence_logs`.`geofenceEventStatus` AS `geofenceEventStatus`, `pulsate_geofence_logs`.`geofenceEventStatusMessage` AS `geofenceEventStatusMessage`, `pulsate_geofence_logs`.`geofenceEventDetails` AS `geofenceEventDetails`, `pulsate_geofence_logs`.`logUuid` AS `logUuid` FROM pulsate_geofence_logs";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<PulsateGeofenceLogDBO>>() {
      @Override
      public List<PulsateGeofenceLogDBO> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PulsateGeofenceLogDBO> _result = new ArrayList<PulsateGeofenceLogDBO>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PulsateGeofenceLogDBO _item;
            final String _tmpGeofenceGuid;
            // Position 0 is geofenceGuid; positions 2 to 5 hold the numeric columns and are read
            // without null checks.
            if (_cursor.isNull(0)) {
              _tmpGeofenceGuid = null;
            } else {
              _tmpGeofenceGuid = _cursor.getString(0);
            }
            final String _tmpGeofenceName;
            if (_cursor.isNull(1)) {
              _tmpGeofenceName = null;
            } else {
              _tmpGeofenceName = _cursor.getString(1);
            }
            final int _tmpGeofenceEvent;
            _tmpGeofenceEvent = _cursor.getInt(2);
            final long _tmpGeofenceEventTime;
            _tmpGeofenceEventTime = _cursor.getLong(3);
            final double _tmpGeofenceTriggeringLat;
            _tmpGeofenceTriggeringLat = _cursor.getDouble(4);
            final double _tmpGeofenceTriggeringLng;
            _tmpGeofenceTriggeringLng = _cursor.getDouble(5);
            final String _tmpGeofenceEventStatus;
            if (_cursor.isNull(6)) {
              _tmpGeofenceEventStatus = null;
            } else {
              _tmpGeofenceEventStatus = _cursor.getString(6);
            }
            final String _tmpGeofenceEventStatusMessage;
            if (_cursor.isNull(7)) {
              _tmpGeofenceEventStatusMessage = null;
            } else {
              _tmpGeofenceEventStatusMessage = _cursor.getString(7);
            }
            final String _tmpGeofenceEventDetails;
            if (_cursor.isNull(8)) {
              _tmpGeofenceEventDetails = null;
            } else {
              _tmpGeofenceEventDetails = _cursor.getString(8);
            }
            final String _tmpLogUuid;
            if (_cursor.isNull(9)) {
              _tmpLogUuid = null;
            } else {
              _tmpLogUuid = _cursor.getString(9);
            }
            // Builds each object with the same ten-argument order used by the other read methods.
            _item = new PulsateGeofenceLogDBO(_tmpGeofenceGuid,_tmpGeofenceName,_tmpGeofenceEvent,_tmpGeofenceEventTime,_tmpGeofenceTriggeringLat,_tmpGeofenceTriggeringLng,_tmpGeofenceEventStatus,_tmpGeofenceEventStatusMessage,_tmpGeofenceEventDetails,_tmpLogUuid);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list, meaning this DAO relies on no type converters; every column maps
  // straight to a String, int, long or double.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
