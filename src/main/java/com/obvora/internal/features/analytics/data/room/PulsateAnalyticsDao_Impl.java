/*
 * Room DAO for the pulsate_screen_record table. It offers three suspend operations: read every
 * record, insert one, and delete all. Each operation wraps its SQL in a Callable and runs it
 * through CoroutinesRoom.execute on the database's executors. The insert adapter and the delete
 * statement are built once in the constructor and reused on every call. Column positions and names
 * in the SQL must match the five constructor arguments of PulsateScreenRecordDBO: uid, name,
 * startAt, endAt, timeSpent.
 */
package com.obvora.internal.features.analytics.data.room;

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

import com.obvora.internal.features.analytics.data.room.models.PulsateScreenRecordDBO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PulsateAnalyticsDao_Impl implements PulsateAnalyticsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PulsateScreenRecordDBO> __insertionAdapterOfPulsateScreenRecordDBO;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllScreenRecords;

  public PulsateAnalyticsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPulsateScreenRecordDBO = new EntityInsertionAdapter<PulsateScreenRecordDBO>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a row that breaks a table constraint makes the insert throw, and none of
        // that statement's changes are kept.
        return "INSERT OR ABORT INTO `pulsate_screen_record` (`uid`,`name`,`startAt`,`endAt`,`timeSpent`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PulsateScreenRecordDBO value) {
        // Bind positions 1 to 5 follow the column list in createQuery, so reordering one requires
        // reordering the other. The nullable uid and name are bound as SQL NULL when they are
        // absent.
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getUid());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getStartAt());
        stmt.bindLong(4, value.getEndAt());
        stmt.bindDouble(5, value.getTimeSpent());
      }
    };
    // A SharedSQLiteStatement keeps one compiled DELETE and lends it out through acquire and
    // release, so repeated clears do not recompile it.
    this.__preparedStmtOfDeleteAllScreenRecords = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM pulsate_screen_record";
        return _query;
      }
    };
  }

  @Override
  public Object getAllScreenRecords(Continuation<? super List<PulsateScreenRecordDBO>> continuation) {
    final String _sql = "SELECT * FROM pulsate_screen_record";
    // The query has zero bind arguments. The pooled RoomSQLiteQuery obtained here is handed back
    // in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false means the read runs outside a transaction. The cancellation signal lets a
    // cancelled coroutine abort the running query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PulsateScreenRecordDBO>>() {
      @Override
      public List<PulsateScreenRecordDBO> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each index is looked up once by column name, which throws if a column is missing. This
          // makes the mapping independent of the column order that SELECT * returns.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStartAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startAt");
          final int _cursorIndexOfEndAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endAt");
          final int _cursorIndexOfTimeSpent = CursorUtil.getColumnIndexOrThrow(_cursor, "timeSpent");
          // Pre-sized to the row count. An empty table yields an empty list, never null.
          final List<PulsateScreenRecordDBO> _result = new ArrayList<PulsateScreenRecordDBO>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PulsateScreenRecordDBO _item;
            final Long _tmpUid;
            // The NULL check keeps a missing uid as null, because Cursor.getLong and getString are
            // not defined to return null for a NULL column.
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpStartAt;
            _tmpStartAt = _cursor.getLong(_cursorIndexOfStartAt);
            final long _tmpEndAt;
            _tmpEndAt = _cursor.getLong(_cursorIndexOfEndAt);
            final double _tmpTimeSpent;
            _tmpTimeSpent = _cursor.getDouble(_cursorIndexOfTimeSpent);
            _item = new PulsateScreenRecordDBO(_tmpUid,_tmpName,_tmpStartAt,_tmpEndAt,_tmpTimeSpent);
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

  @Override
  public Object insertScreenRecord(final PulsateScreenRecordDBO pulsateScreenRecordDBO,
      Continuation<? super Unit> continuation) {
    // The true flag runs the insert on Room's transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful is reached only if the insert does not throw. Otherwise
        // endTransaction rolls the insert back and the exception reaches the caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPulsateScreenRecordDBO.insert(pulsateScreenRecordDBO);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllScreenRecords(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction starts. It is released only after
        // endTransaction, so it goes back to the shared pool whether the delete succeeds or fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllScreenRecords.acquire();
        __db.beginTransaction();
        try {
          // The number of rows deleted is ignored. Clearing an already empty table still completes
          // normally.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllScreenRecords.release(_stmt);
        }
      }
    }, continuation);
  }

  // The entity needs no type converters, so this list is always empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
