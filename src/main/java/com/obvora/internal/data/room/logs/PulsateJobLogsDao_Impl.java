/*
 * Saves, clears and reads job log rows in the pulsate_job_logs table, with each method taking a
 * Kotlin Continuation so it can be called as a suspend function. Each method wraps its work in a
 * Callable and hands it to CoroutinesRoom.execute, which runs it under coroutine control. The
 * insert and delete callables also manage their own transactions. The read maps each row into a
 * PulsateJobLogDBO by column position and releases its query in a finally block after one run.
 * Inserts use INSERT OR REPLACE, with uid bound as NULL when it is absent.
 */
package com.obvora.internal.data.room.logs;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obvora.internal.data.room.logs.models.PulsateJobLogDBO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PulsateJobLogsDao_Impl implements PulsateJobLogsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PulsateJobLogDBO> __insertionAdapterOfPulsateJobLogDBO;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPulsateJobLogs;

  public PulsateJobLogsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPulsateJobLogDBO = new EntityInsertionAdapter<PulsateJobLogDBO>(__db) {
      @Override
      public String createQuery() {
        // Bind indices follow this column list: tag 1, message 2, time 3, logDate 4, uid 5.
        return "INSERT OR REPLACE INTO `pulsate_job_logs` (`tag`,`message`,`time`,`logDate`,`uid`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PulsateJobLogDBO value) {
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
        // time is a primitive and is always bound, so it is never NULL in stored rows.
        stmt.bindLong(3, value.getTime());
        if (value.getLogDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLogDate());
        }
        // uid is a nullable Long; when absent it is stored as SQL NULL, and when present it is
        // unboxed for bindLong.
        if (value.getUid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getUid());
        }
      }
    };
    this.__preparedStmtOfDeleteAllPulsateJobLogs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM pulsate_job_logs";
        return _query;
      }
    };
  }

  @Override
  public Object insertPulsateJobLog(final PulsateJobLogDBO pulsateJobLogDBO,
      final Continuation<? super Unit> continuation) {
    // The true flag asks CoroutinesRoom to run this callable as a transaction; the callable also
    // opens its own transaction, which rolls back if the insert throws.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPulsateJobLogDBO.insert(pulsateJobLogDBO);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllPulsateJobLogs(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction and released in finally after endTransaction, so the
        // shared delete statement is always returned, even on failure.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPulsateJobLogs.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllPulsateJobLogs.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getAllPulsateJobLog(final Continuation<? super List<PulsateJobLogDBO>> continuation) {
    final String _sql = "SELECT `pulsate_job_logs`.`tag` AS `tag`, `pulsate_job_logs`.`message` AS `message`, `pulsate_job_logs`.`time` AS `time`, `pulsate_job_logs`.`logDate` AS `logDate`, `pulsate_job_logs`.`uid` AS `uid` FROM pulsate_job_logs";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal lets a cancelled coroutine abort the running query instead of
    // waiting for it to finish.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is used for this read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PulsateJobLogDBO>>() {
      @Override
      public List<PulsateJobLogDBO> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PulsateJobLogDBO> _result = new ArrayList<PulsateJobLogDBO>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PulsateJobLogDBO _item;
            final String _tmpTag;
            if (_cursor.isNull(0)) {
              _tmpTag = null;
            } else {
              _tmpTag = _cursor.getString(0);
            }
            final String _tmpMessage;
            if (_cursor.isNull(1)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(1);
            }
            final long _tmpTime;
            _tmpTime = _cursor.getLong(2);
            final String _tmpLogDate;
            if (_cursor.isNull(3)) {
              _tmpLogDate = null;
            } else {
              _tmpLogDate = _cursor.getString(3);
            }
            // uid is read into a boxed Long so a NULL column stays null instead of becoming 0.
            final Long _tmpUid;
            if (_cursor.isNull(4)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getLong(4);
            }
            _item = new PulsateJobLogDBO(_tmpTag,_tmpMessage,_tmpTime,_tmpLogDate,_tmpUid);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The query object is released right after this single run. Unlike the Single-based
          // reads in the geofence DAO, it is never reused.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Empty list: the job log columns need no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
