/*
 * Stores and reads geofence definitions and active-geofence transition records in a Room-managed
 * SQLite database. Writes run synchronously on the caller's thread, each inside its own
 * transaction. They go through insertion adapters or a reusable DELETE statement, all built once
 * in the constructor. Reads return RxJava Singles whose callables run the SELECT only when
 * subscribed, map each cursor row into a DBO field by field, and close the cursor in every case.
 * Single-row reads fail with EmptyResultSetException rather than emitting null when nothing
 * matches. All members share the one RoomDatabase passed in, so the adapters and statements are
 * tied to that database.
 */
package com.obvora.internal.data.room.geofence;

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

import com.obvora.internal.data.room.geofence.models.PulsateActiveGeofenceDBO;
import com.obvora.internal.data.room.geofence.models.PulsateGeofenceDBO;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PulsateGeofenceDao_Impl implements PulsateGeofenceDao {
  private final RoomDatabase __db;

  // Builds and binds the upsert for pulsate_geofence, reusing its compiled statement whenever it
  // is not already in use by another call.
  private final EntityInsertionAdapter<PulsateGeofenceDBO> __insertionAdapterOfPulsateGeofenceDBO;

  private final EntityInsertionAdapter<PulsateActiveGeofenceDBO> __insertionAdapterOfPulsateActiveGeofenceDBO;

  // Compiled DELETE shared across deleteAllGeofences calls; it has to be released after each use
  // so the next call can take the cached statement instead of compiling a new one.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllGeofences;

  public PulsateGeofenceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPulsateGeofenceDBO = new EntityInsertionAdapter<PulsateGeofenceDBO>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes on a primary key or unique constraint is deleted and
        // the new row written, so a repeated insert overwrites rather than failing.
        return "INSERT OR REPLACE INTO `pulsate_geofence` (`guid`,`lat`,`lng`,`name`,`radius`,`type`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PulsateGeofenceDBO value) {
        // Placeholder positions 1 to 6 follow the column list in createQuery; each nullable String
        // is bound with bindNull when absent, because bindString is only given non-null values
        // here.
        if (value.getGuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGuid());
        }
        if (value.getLat() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLat());
        }
        if (value.getLng() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLng());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        // Radius is a primitive, so this adapter always binds it as an integer and never as NULL;
        // getAllGeofences and getGeofenceWithGuid read it back with getInt.
        stmt.bindLong(5, value.getRadius());
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
      }
    };
    this.__insertionAdapterOfPulsateActiveGeofenceDBO = new EntityInsertionAdapter<PulsateActiveGeofenceDBO>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `pulsate_active_geofence` (`guid`,`transition`,`time_millis`,`uid`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PulsateActiveGeofenceDBO value) {
        if (value.getGuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGuid());
        }
        // Transition and time_millis are primitives and always bound as integers; time_millis is
        // read back with getLong so its full 64-bit range survives the round trip.
        stmt.bindLong(2, value.getTransition());
        stmt.bindLong(3, value.getTime_millis());
        if (value.getUid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUid());
        }
      }
    };
    this.__preparedStmtOfDeleteAllGeofences = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every geofence row is removed; pulsate_active_geofence is left
        // untouched.
        final String _query = "DELETE from pulsate_geofence";
        return _query;
      }
    };
  }

  @Override
  public void insertGeofences(final List<PulsateGeofenceDBO> geofence) {
    // Throws if called while a suspending coroutine transaction is in progress, since this
    // blocking write would run outside that transaction's context.
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction: if any element's insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls every element back. An empty
    // list commits an empty transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPulsateGeofenceDBO.insert(geofence);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertActiveGeofence(final PulsateActiveGeofenceDBO activeGeofence) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single upsert still gets its own transaction, so a failure before
      // setTransactionSuccessful leaves nothing written.
      __insertionAdapterOfPulsateActiveGeofenceDBO.insert(activeGeofence);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<PulsateGeofenceDBO>> getAllGeofences() {
    final String _sql = "SELECT * from pulsate_geofence";
    // Taken from Room's query pool with zero bind arguments. It is not released here because the
    // Single may run the query later; finalize returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Nothing touches the database until the Single is subscribed, and each subscription runs the
    // callable again against the table as it is at that moment.
    return RxRoom.createSingle(new Callable<List<PulsateGeofenceDBO>>() {
      @Override
      public List<PulsateGeofenceDBO> call() throws Exception {
        // The false flag makes the query use the cursor directly instead of copying it, and no
        // cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query because SELECT * order follows
          // the table definition; a missing column throws instead of reading the wrong field.
          final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // Presized to the row count. An empty table yields an empty list rather than an error,
          // unlike the single-row queries below.
          final List<PulsateGeofenceDBO> _result = new ArrayList<PulsateGeofenceDBO>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PulsateGeofenceDBO _item;
            final String _tmpGuid;
            if (_cursor.isNull(_cursorIndexOfGuid)) {
              _tmpGuid = null;
            } else {
              _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
            }
            final String _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getString(_cursorIndexOfLat);
            }
            final String _tmpLng;
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null;
            } else {
              _tmpLng = _cursor.getString(_cursorIndexOfLng);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpRadius;
            // No isNull check here, because radius maps to a primitive int.
            _tmpRadius = _cursor.getInt(_cursorIndexOfRadius);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item = new PulsateGeofenceDBO(_tmpGuid,_tmpLat,_tmpLng,_tmpName,_tmpRadius,_tmpType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed on both success and exception, so the cursor is freed even when mapping a row
          // fails.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query only once the callable is garbage collected, which keeps its
        // bindings valid for repeated subscriptions until then.
        _statement.release();
      }
    });
  }

  @Override
  public void deleteAllGeofences() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the finally block after endTransaction, so
    // the cached statement is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllGeofences.acquire();
    __db.beginTransaction();
    try {
      // The count of removed rows returned by executeUpdateDelete is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllGeofences.release(_stmt);
    }
  }

  @Override
  public Single<PulsateGeofenceDBO> getGeofenceWithGuid(final String guid) {
    final String _sql = "SELECT * from pulsate_geofence where guid=?";
    // One bind slot for guid. A null guid binds SQL NULL, and guid = NULL is never true in SQL, so
    // such a call always ends in EmptyResultSetException.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (guid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, guid);
    }
    return RxRoom.createSingle(new Callable<PulsateGeofenceDBO>() {
      @Override
      public PulsateGeofenceDBO call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final PulsateGeofenceDBO _result;
          // Only the first matching row is mapped. If several rows share the guid, which one comes
          // first is not fixed, because the query has no ORDER BY.
          if(_cursor.moveToFirst()) {
            final String _tmpGuid;
            if (_cursor.isNull(_cursorIndexOfGuid)) {
              _tmpGuid = null;
            } else {
              _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
            }
            final String _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getString(_cursorIndexOfLat);
            }
            final String _tmpLng;
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null;
            } else {
              _tmpLng = _cursor.getString(_cursorIndexOfLng);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpRadius;
            _tmpRadius = _cursor.getInt(_cursorIndexOfRadius);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _result = new PulsateGeofenceDBO(_tmpGuid,_tmpLat,_tmpLng,_tmpName,_tmpRadius,_tmpType);
          } else {
            _result = null;
          }
          // A null result here means the cursor was empty. A Single cannot emit null, so the
          // absence reaches subscribers as an error carrying the SQL text, which they must handle.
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
        _statement.release();
      }
    });
  }

  @Override
  public Single<PulsateActiveGeofenceDBO> getActiveGeofence(final String uid) {
    // A null uid matches nothing, for the same reason as a null guid in getGeofenceWithGuid, and
    // the Single then fails.
    final String _sql = "SELECT * from pulsate_active_geofence where uid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    return RxRoom.createSingle(new Callable<PulsateActiveGeofenceDBO>() {
      @Override
      public PulsateActiveGeofenceDBO call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
          final int _cursorIndexOfTransition = CursorUtil.getColumnIndexOrThrow(_cursor, "transition");
          final int _cursorIndexOfTime_millis = CursorUtil.getColumnIndexOrThrow(_cursor, "time_millis");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final PulsateActiveGeofenceDBO _result;
          if(_cursor.moveToFirst()) {
            final String _tmpGuid;
            if (_cursor.isNull(_cursorIndexOfGuid)) {
              _tmpGuid = null;
            } else {
              _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
            }
            final int _tmpTransition;
            // Read with getInt and getLong, matching how the insertion adapter bound transition
            // and time_millis.
            _tmpTransition = _cursor.getInt(_cursorIndexOfTransition);
            final long _tmpTime_millis;
            _tmpTime_millis = _cursor.getLong(_cursorIndexOfTime_millis);
            final String _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getString(_cursorIndexOfUid);
            }
            _result = new PulsateActiveGeofenceDBO(_tmpGuid,_tmpTransition,_tmpTime_millis,_tmpUid);
          } else {
            _result = null;
          }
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
        _statement.release();
      }
    });
  }

  // Returns an empty list because every mapped column is a String or a primitive, so these queries
  // need no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
