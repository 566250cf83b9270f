/*
 * Stores beacon log records in the `pulsate_beacon_logs` table and reads them back as
 * `PulsateBeaconLogDBO` objects, as the Room implementation of `PulsateBeaconLogsDao`. The insert
 * and the delete-all run at once on the calling thread, each inside its own database transaction.
 * The four reads bind their arguments when the method is called, but the query itself runs only
 * when the returned `Single` is subscribed; each row is then mapped field by field into a new DBO.
 * All methods share the one `RoomDatabase` handle and the two statement helpers built in the
 * constructor. A read's query object is returned to Room's pool only when the callable that wraps
 * it is finalized.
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

import com.obvora.internal.data.room.logs.models.PulsateBeaconLogDBO;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds no state of its own besides the database handle and two statement helpers, so one instance
 * can serve every caller of the DAO interface.
 */
public final class PulsateBeaconLogsDao_Impl implements PulsateBeaconLogsDao {
    /**
     * Database handle used for every transaction, statement and cursor in this class; it is passed
     * in from outside and never replaced.
     */
    private final RoomDatabase __db;

    /**
     * Writes one entity per `insert` call, using the SQL and the binding rules defined in the
     * constructor below.
     */
    private final EntityInsertionAdapter<PulsateBeaconLogDBO> __insertionAdapterOfPulsateBeaconLogDBO;

    /**
     * Delete statement that is prepared once and reused across calls. Callers must pair `acquire`
     * with `release`, as `deletePulsateBeaconLogs` does.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeletePulsateBeaconLogs;

  /**
   * Only builds the insert and delete helpers and runs no SQL; their statements are compiled when
   * they are first used.
   */
  public PulsateBeaconLogsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPulsateBeaconLogDBO = new EntityInsertionAdapter<PulsateBeaconLogDBO>(__db) {
      @Override
      public String createQuery() {
        // `OR REPLACE` means that a row clashing with an existing row on a unique or primary key
        // replaces that row rather than raising an error. The nine column names appear in the same
        // order as the placeholder positions 1 to 9 used in `bind`.
        return "INSERT OR REPLACE INTO `pulsate_beacon_logs` (`beaconUuid`,`beaconMajor`,`beaconMinor`,`beaconEvent`,`beaconEventTime`,`beaconEventStatus`,`beaconEventStatusMessage`,`beaconEventDetails`,`logUuid`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PulsateBeaconLogDBO value) {
        if (value.getBeaconUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBeaconUuid());
        }
        if (value.getBeaconMajor() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBeaconMajor());
        }
        if (value.getBeaconMinor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBeaconMinor());
        }
        if (value.getBeaconEvent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBeaconEvent());
        }
        // `beaconEventTime` is the only column read through a primitive `long` getter, so it has
        // no null branch and is always stored as an integer.
        stmt.bindLong(5, value.getBeaconEventTime());
        if (value.getBeaconEventStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBeaconEventStatus());
        }
        if (value.getBeaconEventStatusMessage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBeaconEventStatusMessage());
        }
        if (value.getBeaconEventDetails() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBeaconEventDetails());
        }
        if (value.getLogUuid() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLogUuid());
        }
      }
    };
    // Shares one compiled statement between calls, so the SQL text is compiled only once.
    this.__preparedStmtOfDeletePulsateBeaconLogs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The statement has no WHERE clause, so it removes every row in the table.
        final String _query = "DELETE FROM pulsate_beacon_logs";
        return _query;
      }
    };
  }

  @Override
  public void insertPulsateBeaconLog(final PulsateBeaconLogDBO pulsateLogDBO) {
    // Fails fast if called while a suspending Room transaction is active, because the blocking
    // transaction below could otherwise conflict with it.
    __db.assertNotSuspendingTransaction();
    // The transaction is committed only if `insert` returns normally and
    // `setTransactionSuccessful` runs. If `insert` throws, `endTransaction` in the finally block
    // rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPulsateBeaconLogDBO.insert(pulsateLogDBO);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePulsateBeaconLogs() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts. It is released in the finally block
    // after `endTransaction`, so it goes back to the shared helper even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePulsateBeaconLogs.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of deleted rows, but the method discards it; deleting from an empty
      // table simply affects zero rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePulsateBeaconLogs.release(_stmt);
    }
  }

  @Override
  public Single<PulsateBeaconLogDBO> getPulsateBeaconLog(final String logUuid) {
    final String _sql = "SELECT * FROM pulsate_beacon_logs WHERE logUuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL. Since `logUuid = NULL` is never true in SQL, a null id
    // always ends in the empty-result error below.
    if (logUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, logUuid);
    }
    return RxRoom.createSingle(new Callable<PulsateBeaconLogDBO>() {
      @Override
      public PulsateBeaconLogDBO call() throws Exception {
        // Opens a cursor over the bound query; the `false` and `null` arguments ask for no copy of
        // the cursor and pass no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Because `SELECT *` does not fix the column order in code, each index is looked up by
          // name. A missing column throws here, before any row is read.
          final int _cursorIndexOfBeaconUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "beaconUuid");
          final int _cursorIndexOfBeaconMajor = CursorUtil.getColumnIndexOrThrow(_cursor, "beaconMajor");
          final int _cursorIndexOfBeaconMinor = CursorUtil.getColumnIndexOrThrow(_cursor, "beaconMinor");
          final int _cursorIndexOfBeaconEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "beaconEvent");
          final int _cursorIndexOfBeaconEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "beaconEventTime");
          final int _cursorIndexOfBeaconEventStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "beaconEventStatus");
          final int _cursorIndexOfBeaconEventStatusMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "beaconEventStatusMessage");
          final int _cursorIndexOfBeaconEventDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "beaconEventDetails");
          final int _cursorIndexOfLogUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "logUuid");
          final PulsateBeaconLogDBO _result;
          // Reads only the first row. If several rows share the same `logUuid`, the rest are
          // ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpBeaconUuid;
            // A NULL text column is kept as a null field rather than an empty string; the same
            // pattern is repeated for each nullable column.
            if (_cursor.isNull(_cursorIndexOfBeaconUuid)) {
              _tmpBeaconUuid = null;
            } else {
              _tmpBeaconUuid = _cursor.getString(_cursorIndexOfBeaconUuid);
            }
            final String _tmpBeaconMajor;
            if (_cursor.isNull(_cursorIndexOfBeaconMajor)) {
              _tmpBeaconMajor = null;
            } else {
              _tmpBeaconMajor = _cursor.getString(_cursorIndexOfBeaconMajor);
            }
            final String _tmpBeaconMinor;
            if (_cursor.isNull(_cursorIndexOfBeaconMinor)) {
              _tmpBeaconMinor = null;
            } else {
              _tmpBeaconMinor = _cursor.getString(_cursorIndexOfBeaconMinor);
            }
            final String _tmpBeaconEvent;
            if (_cursor.isNull(_cursorIndexOfBeaconEvent)) {
              _tmpBeaconEvent = null;
            } else {
              _tmpBeaconEvent = _cursor.getString(_cursorIndexOfBeaconEvent);
            }
            final long _tmpBeaconEventTime;
            _tmpBeaconEventTime = _cursor.getLong(_cursorIndexOfBeaconEventTime);
            final String _tmpBeaconEventStatus;
            if (_cursor.isNull(_cursorIndexOfBeaconEventStatus)) {
              _tmpBeaconEventStatus = null;
            } else {
              _tmpBeaconEventStatus = _cursor.getString(_cursorIndexOfBeaconEventStatus);
            }
            final String _tmpBeaconEventStatusMessage;
            if (_cursor.isNull(_cursorIndexOfBeaconEventStatusMessage)) {
              _tmpBeaconEventStatusMessage = null;
            } else {
              _tmpBeaconEventStatusMessage = _cursor.getString(_cursorIndexOfBeaconEventStatusMessage);
            }
            final String _tmpBeaconEventDetails;
            if (_cursor.isNull(_cursorIndexOfBeaconEventDetails)) {
              _tmpBeaconEventDetails = null;
            } else {
              _tmpBeaconEventDetails = _cursor.getString(_cursorIndexOfBeaconEventDetails);
            }
            final String _tmpLogUuid;
            if (_cursor.isNull(_cursorIndexOfLogUuid)) {
              _tmpLogUuid = null;
            } else {
              _tmpLogUuid = _cursor.getString(_cursorIndexOfLogUuid);
            }
            _result = new PulsateBeaconLogDBO(_tmpBeaconUuid,_tmpBeaconMajor,_tmpBeaconMinor,_tmpBeaconEvent,_tmpBeaconEventTime,_tmpBeaconEventStatus,_tmpBeaconEventStatusMessage,_tmpBeaconEventDetails,_tmpLogUuid);
          } else {
            _result = null;
          }
          // A `Single` cannot emit null, so an empty result becomes an `EmptyResultSetException`,
          // which subscribers receive as an error signal rather than a value.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Closed in finally, so the cursor is released even if a column lookup or a constructor
          // call throws.
          _cursor.close();
        }
      }

      // The pooled query stays bound for as long as the callable is alive, so resubscribing works.
      // It goes back to Room's pool only when the garbage collector finalizes the callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<PulsateBeaconLogDBO>> getPulsateBeaconLogsWithSearch(final String search) {
    final String _sql = "SELECT * FROM pulsate_beacon_logs WHERE UPPER(beaconUuid) LIKE UPPER(?) OR UPPER(beaconMajor) LIKE UPPER(?) OR UPPER(beaconMinor) LIKE UPPER(?) OR UPPER(beaconEvent) LIKE UPPER(?) OR UPPER(beaconEventTime) LIKE UPPER(?) OR UPPER(beaconEventStatus) LIKE UPPER(?) OR UPPER(beaconEventStatusMessage) LIKE UPPER(?) OR UPPER(beaconEventDetails) LIKE UPPER(?)";
    // The argument count of 8 must equal the number of `?` placeholders in `_sql`; adding or
    // removing a searched column means changing both, along with the binding blocks below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    int _argIndex = 1;
    // The same value is bound to all eight positions. With a null search every `LIKE NULL`
    // evaluates to NULL, so no row matches and the result is an empty list.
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
      // Position 5 is `beaconEventTime`, which is numeric; `UPPER` turns it into text, so a
      // pattern such as "%17%" matches any time whose digits contain "17".
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 6;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 7;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 8;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    return RxRoom.createSingle(new Callable<List<PulsateBeaconLogDBO>>() {
      @Override
      public List<PulsateBeaconLogDBO> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBeaconUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "beaconUuid");
          final int _cursorIndexOfBeaconMajor = CursorUtil.getColumnIndexOrThrow(_cursor, "beaconMajor");
          final int _cursorIndexOfBeaconMinor = CursorUtil.getColumnIndexOrThrow(_cursor, "beaconMinor");
          final int _cursorIndexOfBeaconEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "beaconEvent");
          final int _cursorIndexOfBeaconEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "beaconEventTime");
          final int _cursorIndexOfBeaconEventStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "beaconEventStatus");
          final int _cursorIndexOfBeaconEventStatusMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "beaconEventStatusMessage");
          final int _cursorIndexOfBeaconEventDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "beaconEventDetails");
          final int _cursorIndexOfLogUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "logUuid");
          // Sizes the list from the cursor's row count so that adding the rows never has to grow
          // it.
          final List<PulsateBeaconLogDBO> _result = new ArrayList<PulsateBeaconLogDBO>(_cursor.getCount());
          // Builds one DBO per row, in cursor order; no ORDER BY is used, so that order is not
          // specified. Unlike the single-row lookup, no matching rows gives an empty list rather
          // than an error.
          while(_cursor.moveToNext()) {
            final PulsateBeaconLogDBO _item;
            final String _tmpBeaconUuid;
            if (_cursor.isNull(_cursorIndexOfBeaconUuid)) {
              _tmpBeaconUuid = null;
            } else {
              _tmpBeaconUuid = _cursor.getString(_cursorIndexOfBeaconUuid);
            }
            final String _tmpBeaconMajor;
            if (_cursor.isNull(_cursorIndexOfBeaconMajor)) {
              _tmpBeaconMajor = null;
            } else {
              _tmpBeaconMajor = _cursor.getString(_cursorIndexOfBeaconMajor);
            }
            final String _tmpBeaconMinor;
            if (_cursor.isNull(_cursorIndexOfBeaconMinor)) {
              _tmpBeaconMinor = null;
            } else {
              _tmpBeaconMinor = _cursor.getString(_cursorIndexOfBeaconMinor);
            }
            final String _tmpBeaconEvent;
            if (_cursor.isNull(_cursorIndexOfBeaconEvent)) {
              _tmpBeaconEvent = null;
            } else {
              _tmpBeaconEvent = _cursor.getString(_cursorIndexOfBeaconEvent);
            }
            final long _tmpBeaconEventTime;
            _tmpBeaconEventTime = _cursor.getLong(_cursorIndexOfBeaconEventTime);
            final String _tmpBeaconEventStatus;
            if (_cursor.isNull(_cursorIndexOfBeaconEventStatus)) {
              _tmpBeaconEventStatus = null;
            } else {
              _tmpBeaconEventStatus = _cursor.getString(_cursorIndexOfBeaconEventStatus);
            }
            final String _tmpBeaconEventStatusMessage;
            if (_cursor.isNull(_cursorIndexOfBeaconEventStatusMessage)) {
              _tmpBeaconEventStatusMessage = null;
            } else {
              _tmpBeaconEventStatusMessage = _cursor.getString(_cursorIndexOfBeaconEventStatusMessage);
            }
            final String _tmpBeaconEventDetails;
            if (_cursor.isNull(_cursorIndexOfBeaconEventDetails)) {
              _tmpBeaconEventDetails = null;
            } else {
              _tmpBeaconEventDetails = _cursor.getString(_cursorIndexOfBeaconEventDetails);
            }
            final String _tmpLogUuid;
            if (_cursor.isNull(_cursorIndexOfLogUuid)) {
              _tmpLogUuid = null;
            } else {
              _tmpLogUuid = _cursor.getString(_cursorIndexOfLogUuid);
            }
            _item = new PulsateBeaconLogDBO(_tmpBeaconUuid,_tmpBeaconMajor,_tmpBeaconMinor,_tmpBeaconEvent,_tmpBeaconEventTime,_tmpBeaconEventStatus,_tmpBeaconEventStatusMessage,_tmpBeaconEventDetails,_tmpLogUuid);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same deferred release as in the single-row lookup: the eight bound arguments stay usable
      // until the callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<PulsateBeaconLogDBO>> getPulsateBeaconLogWithStatus(final String status) {
    final String _sql = "SELECT * FROM pulsate_beacon_logs WHERE beaconEventStatus = ?";
    // One placeholder, so the argument count is 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    return RxRoom.createSingle(new Callable<List<PulsateBeaconLogDBO>>() {
      @Override
      public List<PulsateBeaconLogDBO> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBeaconUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "beaconUuid");
          final int _cursorIndexOfBeaconMajor = CursorUtil.getColumnIndexOrThrow(_cursor, "beaconMajor");
          final int _cursorIndexOfBeaconMinor = CursorUtil.getColumnIndexOrThrow(_cursor, "beaconMinor");
          final int _cursorIndexOfBeaconEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "beaconEvent");
          final int _cursorIndexOfBeaconEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "beaconEventTime");
          final int _cursorIndexOfBeaconEventStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "beaconEventStatus");
          final int _cursorIndexOfBeaconEventStatusMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "beaconEventStatusMessage");
          final int _cursorIndexOfBeaconEventDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "beaconEventDetails");
          final int _cursorIndexOfLogUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "logUuid");
          // Same row-to-object mapping as the search query; only the WHERE clause differs.
          final List<PulsateBeaconLogDBO> _result = new ArrayList<PulsateBeaconLogDBO>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PulsateBeaconLogDBO _item;
            final String _tmpBeaconUuid;
            if (_cursor.isNull(_cursorIndexOfBeaconUuid)) {
              _tmpBeaconUuid = null;
            } else {
              _tmpBeaconUuid = _cursor.getString(_cursorIndexOfBeaconUuid);
            }
            final String _tmpBeaconMajor;
            if (_cursor.isNull(_cursorIndexOfBeaconMajor)) {
              _tmpBeaconMajor = null;
            } else {
              _tmpBeaconMajor = _cursor.getString(_cursorIndexOfBeaconMajor);
            }
            final String _tmpBeaconMinor;
            if (_cursor.isNull(_cursorIndexOfBeaconMinor)) {
              _tmpBeaconMinor = null;
            } else {
              _tmpBeaconMinor = _cursor.getString(_cursorIndexOfBeaconMinor);
            }
            final String _tmpBeaconEvent;
            if (_cursor.isNull(_cursorIndexOfBeaconEvent)) {
              _tmpBeaconEvent = null;
            } else {
              _tmpBeaconEvent = _cursor.getString(_cursorIndexOfBeaconEvent);
            }
            final long _tmpBeaconEventTime;
            _tmpBeaconEventTime = _cursor.getLong(_cursorIndexOfBeaconEventTime);
            final String _tmpBeaconEventStatus;
            if (_cursor.isNull(_cursorIndexOfBeaconEventStatus)) {
              _tmpBeaconEventStatus = null;
            } else {
              _tmpBeaconEventStatus = _cursor.getString(_cursorIndexOfBeaconEventStatus);
            }
            final String _tmpBeaconEventStatusMessage;
            if (_cursor.isNull(_cursorIndexOfBeaconEventStatusMessage)) {
              _tmpBeaconEventStatusMessage = null;
            } else {
              _tmpBeaconEventStatusMessage = _cursor.getString(_cursorIndexOfBeaconEventStatusMessage);
            }
            final String _tmpBeaconEventDetails;
            if (_cursor.isNull(_cursorIndexOfBeaconEventDetails)) {
              _tmpBeaconEventDetails = null;
            } else {
              _tmpBeaconEventDetails = _cursor.getString(_cursorIndexOfBeaconEventDetails);
            }
            final String _tmpLogUuid;
            if (_cursor.isNull(_cursorIndexOfLogUuid)) {
              _tmpLogUuid = null;
            } else {
              _tmpLogUuid = _cursor.getString(_cursorIndexOfLogUuid);
            }
            _item = new PulsateBeaconLogDBO(_tmpBeaconUuid,_tmpBeaconMajor,_tmpBeaconMinor,_tmpBeaconEvent,_tmpBeaconEventTime,_tmpBeaconEventStatus,_tmpBeaconEventStatusMessage,_tmpBeaconEventDetails,_tmpLogUuid);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the bound query to the pool once the callable is finalized, as in the other reads.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<PulsateBeaconLogDBO>> getAllPulsateBeaconLogs() {
    // Lists every column by name with an alias, so the position of each column in the result is
    // fixed by this string. The indices below depend on that order.
    final String _sql = "SELECT `pulsate_beacon_logs`.`beaconUuid` AS `beaconUuid`, `pulsate_beacon_logs`.`beaconMajor` AS `beaconMajor`, `pulsate_beacon_logs`.`beaconMinor` AS `beaconMinor`, `pulsate_beacon_logs`.`beaconEvent` AS `beaconEvent`, `pulsate_beacon_logs`.`beaconEventTime` AS `beaconEventTime`, `pulsate_beacon_logs`.`beaconEventStatus` AS `beaconEventStatus`, `pulsate_beacon_logs`.`beaconEventStatusMessage` AS `beaconEventStatusMessage`, `pulsate_beacon_logs`.`beaconEventDetails` AS `beaconEventDetails`, `pulsate_beacon_logs`.`logUuid` AS `logUuid` FROM pulsate_beacon_logs";
    // The argument count is 0 because the query has no placeholders and no WHERE clause, so every
    // row in the table is returned.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<PulsateBeaconLogDBO>>() {
      @Override
      public List<PulsateBeaconLogDBO> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Positions 0 to 8 follow the SELECT list exactly and are not looked up at run time;
          // reordering or adding a column in `_sql` without updating these constants would read
          // the wrong fields.
          final int _cursorIndexOfBeaconUuid = 0;
          final int _cursorIndexOfBeaconMajor = 1;
          final int _cursorIndexOfBeaconMinor = 2;
          final int _cursorIndexOfBeaconEvent = 3;
          final int _cursorIndexOfBeaconEventTime = 4;
          final int _cursorIndexOfBeaconEventStatus = 5;
          final int _cursorIndexOfBeaconEventStatusMessage = 6;
          final int _cursorIndexOfBeaconEventDetails = 7;
          final int _cursorIndexOfLogUuid = 8;
          // An empty table yields an empty list here, not an error.
          final List<PulsateBeaconLogDBO> _result = new ArrayList<PulsateBeaconLogDBO>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PulsateBeaconLogDBO _item;
            final String _tmpBeaconUuid;
            if (_cursor.isNull(_cursorIndexOfBeaconUuid)) {
              _tmpBeaconUuid = null;
            } else {
              _tmpBeaconUuid = _cursor.getString(_cursorIndexOfBeaconUuid);
            }
            final String _tmpBeaconMajor;
            if (_cursor.isNull(_cursorIndexOfBeaconMajor)) {
              _tmpBeaconMajor = null;
            } else {
              _tmpBeaconMajor = _cursor.getString(_cursorIndexOfBeaconMajor);
            }
            final String _tmpBeaconMinor;
            if (_cursor.isNull(_cursorIndexOfBeaconMinor)) {
              _tmpBeaconMinor = null;
            } else {
              _tmpBeaconMinor = _cursor.getString(_cursorIndexOfBeaconMinor);
            }
            final String _tmpBeaconEvent;
            if (_cursor.isNull(_cursorIndexOfBeaconEvent)) {
              _tmpBeaconEvent = null;
            } else {
              _tmpBeaconEvent = _cursor.getString(_cursorIndexOfBeaconEvent);
            }
            final long _tmpBeaconEventTime;
            _tmpBeaconEventTime = _cursor.getLong(_cursorIndexOfBeaconEventTime);
            final String _tmpBeaconEventStatus;
            if (_cursor.isNull(_cursorIndexOfBeaconEventStatus)) {
              _tmpBeaconEventStatus = null;
            } else {
              _tmpBeaconEventStatus = _cursor.getString(_cursorIndexOfBeaconEventStatus);
            }
            final String _tmpBeaconEventStatusMessage;
            if (_cursor.isNull(_cursorIndexOfBeaconEventStatusMessage)) {
              _tmpBeaconEventStatusMessage = null;
            } else {
              _tmpBeaconEventStatusMessage = _cursor.getString(_cursorIndexOfBeaconEventStatusMessage);
            }
            final String _tmpBeaconEventDetails;
            if (_cursor.isNull(_cursorIndexOfBeaconEventDetails)) {
              _tmpBeaconEventDetails = null;
            } else {
              _tmpBeaconEventDetails = _cursor.getString(_cursorIndexOfBeaconEventDetails);
            }
            final String _tmpLogUuid;
            if (_cursor.isNull(_cursorIndexOfLogUuid)) {
              _tmpLogUuid = null;
            } else {
              _tmpLogUuid = _cursor.getString(_cursorIndexOfLogUuid);
            }
            _item = new PulsateBeaconLogDBO(_tmpBeaconUuid,_tmpBeaconMajor,_tmpBeaconMinor,_tmpBeaconEvent,_tmpBeaconEventTime,_tmpBeaconEventStatus,_tmpBeaconEventStatusMessage,_tmpBeaconEventDetails,_tmpLogUuid);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same deferred release of the pooled query as in the other reads.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list because every column is stored as plain text or a long, so no type
   * converter is involved in reading or writing this entity.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
