/*
 * Implements the log DAO on Room for the `pulsate_logs` table. It inserts one row with
 * replace-on-conflict, clears the whole table, and reads the rows matching a tag as an RxJava
 * Single ordered by time. The constructor builds the insert adapter and the shared delete
 * statement once against the given database, and the methods reuse them. Insert and delete each
 * run in their own transaction after checking that no suspending transaction is active. The read
 * binds its argument at call time but queries only when the Single is subscribed.
 */
package com.obvora.internal.data.room.logs;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obvora.internal.data.room.logs.models.PulsateLogDBO;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PulsateLogsDao_Impl implements PulsateLogsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PulsateLogDBO> __insertionAdapterOfPulsateLogDBO;

  private final SharedSQLiteStatement __preparedStmtOfDeletePulsateLogs;

  public PulsateLogsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPulsateLogDBO = new EntityInsertionAdapter<PulsateLogDBO>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that breaks a uniqueness constraint be replaced instead of
        // failing the insert. The placeholder order must match the indexes bound below: tag 1,
        // message 2, time 3, logDate 4, uid 5.
        return "INSERT OR REPLACE INTO `pulsate_logs` (`tag`,`message`,`time`,`logDate`,`uid`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PulsateLogDBO value) {
        // Each nullable text field is checked and bound as SQL NULL when absent. Time is a
        // primitive long, so it is always bound as is.
        if (value.getTag() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTag());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMessage());
        }
        stmt.bindLong(3, value.getTime());
        if (value.getLogDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLogDate());
        }
        // The uid is a boxed Long, so a missing uid goes in as NULL rather than 0.
        if (value.getUid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getUid());
        }
      }
    };
    // One delete statement is shared through acquire/release, so it is compiled once and reused
    // across calls.
    this.__preparedStmtOfDeletePulsateLogs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM pulsate_logs";
        return _query;
      }
    };
  }

  @Override
  public void insertPulsateLog(final PulsateLogDBO pulsateLogDBO) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the
      // finally block rolls the write back.
      __insertionAdapterOfPulsateLogDBO.insert(pulsateLogDBO);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePulsateLogs() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePulsateLogs.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePulsateLogs.release(_stmt);
    }
  }

  @Override
  public Single<List<PulsateLogDBO>> getAllPulsateLogsForTag(final String tag) {
    // With default SQLite settings, LIKE matches ASCII letters case-insensitively and treats % and
    // _ as wildcards. For example, "geo" matches "GEO", and "geo%" also matches "geofence".
    final String _sql = "SELECT * FROM pulsate_logs WHERE tag LIKE ? ORDER BY time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null tag binds NULL, and `tag LIKE NULL` is never true, so the list comes back empty.
    if (tag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tag);
    }
    return RxRoom.createSingle(new Callable<List<PulsateLogDBO>>() {
      @Override
      public List<PulsateLogDBO> call() throws Exception {
        // This runs on each subscription and reuses the statement bound above.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name because the query uses SELECT *, so the mapping does not
          // depend on column order.
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfLogDate = CursorUtil.getColumnIndexOrThrow(_cursor, "logDate");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          // The list is sized to the row count, and no matching rows yields an empty list rather
          // than an error.
          final List<PulsateLogDBO> _result = new ArrayList<PulsateLogDBO>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PulsateLogDBO _item;
            final String _tmpTag;
            if (_cursor.isNull(_cursorIndexOfTag)) {
              _tmpTag = null;
            } else {
              _tmpTag = _cursor.getString(_cursorIndexOfTag);
            }
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final String _tmpLogDate;
            if (_cursor.isNull(_cursorIndexOfLogDate)) {
              _tmpLogDate = null;
            } else {
              _tmpLogDate = _cursor.getString(_cursorIndexOfLogDate);
            }
            final Long _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            }
            _item = new PulsateLogDBO(_tmpTag,_tmpMessage,_tmpTime,_tmpLogDate,_tmpUid);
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

  // No type converters are listed because every column maps straight to a String, long or Long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
