/*
 * Persists location data in two SQLite tables: a last-known position looked up by uid, and a list
 * of location history rows. Inserts run synchronously in their own transactions through adapters
 * created once in the constructor. Reads return RxJava Singles that run only on subscription and
 * always close their cursor afterwards. deleteLocationHistory is the one suspend entry point; it
 * hands its work to Room's coroutine support, which runs the DELETE in a transaction. Coordinates
 * and accuracy are stored as floating-point values, and history rows may carry a nullable numeric
 * uid.
 */
package com.obvora.internal.data.room.location;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obvora.internal.data.room.location.models.PulsateLastLocationDBO;
import com.obvora.internal.data.room.location.models.PulsateLocationHistoryDBO;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PulsateLocationDao_Impl implements PulsateLocationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PulsateLastLocationDBO> __insertionAdapterOfPulsateLastLocationDBO;

  private final EntityInsertionAdapter<PulsateLocationHistoryDBO> __insertionAdapterOfPulsateLocationHistoryDBO;

  private final SharedSQLiteStatement __preparedStmtOfDeleteLocationHistory;

  public PulsateLocationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPulsateLastLocationDBO = new EntityInsertionAdapter<PulsateLastLocationDBO>(__db) {
      @Override
      public String createQuery() {
        // Upsert: a row that clashes on a key or unique constraint is replaced rather than
        // rejected.
        return "INSERT OR REPLACE INTO `pulsate_last_location` (`latitude`,`longitude`,`uid`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PulsateLastLocationDBO value) {
        // Coordinates are primitives, so this adapter always binds them as REAL and never as NULL.
        stmt.bindDouble(1, value.getLatitude());
        stmt.bindDouble(2, value.getLongitude());
        if (value.getUid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUid());
        }
      }
    };
    this.__insertionAdapterOfPulsateLocationHistoryDBO = new EntityInsertionAdapter<PulsateLocationHistoryDBO>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `pulsate_location_history` (`latitude`,`longitude`,`accuracy`,`timeMillis`,`logDate`,`uid`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PulsateLocationHistoryDBO value) {
        stmt.bindDouble(1, value.getLatitude());
        stmt.bindDouble(2, value.getLongitude());
        // Accuracy is bound as a double but read back with getFloat, so it is narrowed to float
        // precision on the way out; 12.3456789 comes back as about 12.345679.
        stmt.bindDouble(3, value.getAccuracy());
        stmt.bindLong(4, value.getTimeMillis());
        if (value.getLogDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLogDate());
        }
        // This uid is a nullable Long bound as an integer, unlike the String uid of the
        // last-location table.
        if (value.getUid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getUid());
        }
      }
    };
    this.__preparedStmtOfDeleteLocationHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM pulsate_location_history";
        return _query;
      }
    };
  }

  @Override
  public Single<PulsateLastLocationDBO> getLastLocation(final String uid) {
    // A null uid binds NULL, so uid=NULL matches nothing and the Single errors. LIMIT 1 keeps at
    // most one row for moveToFirst to read.
    final String _sql = "SELECT * FROM pulsate_last_location WHERE uid=? ORDER BY uid DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    return RxRoom.createSingle(new Callable<PulsateLastLocationDBO>() {
      @Override
      public PulsateLastLocationDBO call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final PulsateLastLocationDBO _result;
          if(_cursor.moveToFirst()) {
            final double _tmpLatitude;
            // No isNull checks, because latitude and longitude map to primitive doubles.
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getString(_cursorIndexOfUid);
            }
            _result = new PulsateLastLocationDBO(_tmpLatitude,_tmpLongitude,_tmpUid);
          } else {
            _result = null;
          }
          // A null result means no row had this uid; it reaches subscribers as
          // EmptyResultSetException rather than a null value.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query when the callable is collected, keeping the uid binding for
        // repeated subscriptions until then.
        _statement.release();
      }
    });
  }

  @Override
  public void insertLastLocation(final PulsateLastLocationDBO pulsateLastLocationDBO) {
    // Throws inside a suspending coroutine transaction. Otherwise the upsert commits on the
    // calling thread, or rolls back if the insert throws.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPulsateLastLocationDBO.insert(pulsateLastLocationDBO);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<PulsateLocationHistoryDBO>> getAllLocationHistory() {
    // Descending uid order. SQLite sorts NULL below every number, so rows with a null uid come
    // last.
    final String _sql = "SELECT * FROM pulsate_location_history ORDER BY uid DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<PulsateLocationHistoryDBO>>() {
      @Override
      public List<PulsateLocationHistoryDBO> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
          final int _cursorIndexOfTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "timeMillis");
          final int _cursorIndexOfLogDate = CursorUtil.getColumnIndexOrThrow(_cursor, "logDate");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          // Presized to the row count; an empty history yields an empty list, not an error.
          final List<PulsateLocationHistoryDBO> _result = new ArrayList<PulsateLocationHistoryDBO>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PulsateLocationHistoryDBO _item;
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final float _tmpAccuracy;
            _tmpAccuracy = _cursor.getFloat(_cursorIndexOfAccuracy);
            final long _tmpTimeMillis;
            _tmpTimeMillis = _cursor.getLong(_cursorIndexOfTimeMillis);
            final String _tmpLogDate;
            if (_cursor.isNull(_cursorIndexOfLogDate)) {
              _tmpLogDate = null;
            } else {
              _tmpLogDate = _cursor.getString(_cursorIndexOfLogDate);
            }
            // Boxed Long, so a NULL uid comes back as null instead of being read as 0.
            final Long _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            }
            _item = new PulsateLocationHistoryDBO(_tmpLatitude,_tmpLongitude,_tmpAccuracy,_tmpTimeMillis,_tmpLogDate,_tmpUid);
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

  @Override
  public void insertLocationHistory(final PulsateLocationHistoryDBO pulsateLocationHistoryDBO) {
    // Same single-row transaction pattern as insertLastLocation, applied to one history row.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPulsateLocationHistoryDBO.insert(pulsateLocationHistoryDBO);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteLocationHistory(Continuation<? super Unit> continuation) {
    // The true flag asks Room to run the callable inside a transaction on its own dispatcher. The
    // continuation resumes the caller with Unit when the work finishes, and the returned Object is
    // the suspend-call result, which may be the suspended marker.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired inside the callable, so it is taken and used on the thread that runs the
        // delete. The finally block hands it back even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLocationHistory.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteLocationHistory.release(_stmt);
        }
      }
    }, continuation);
  }

  // Returns an empty list because every column maps to a String or a primitive or boxed number, so
  // no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
