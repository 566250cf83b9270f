/*
 * Implements the polygon-geofence DAO on Room for the `pulsate_polygon_geofence` table. It inserts
 * one row with replace-on-conflict, deletes every row, and reads one row as an RxJava Single. The
 * insert adapter and shared delete statement are built once in the constructor and reused, and
 * each write runs in its own transaction. The read maps only the first row the cursor yields, and
 * it fails the Single when the table is empty.
 */
package com.obvora.internal.data.room.polygon;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obvora.internal.data.room.polygon.models.PulsatePolygonGeofenceDBO;

import io.reactivex.rxjava3.core.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PulsatePolygonDao_Impl implements PulsatePolygonDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PulsatePolygonGeofenceDBO> __insertionAdapterOfPulsatePolygonGeofenceDBO;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPolygonGeofences;

  public PulsatePolygonDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPulsatePolygonGeofenceDBO = new EntityInsertionAdapter<PulsatePolygonGeofenceDBO>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound uid of 0 into NULL and leaves any other value alone. For
        // example, uid 0 is inserted as NULL and uid 7 as 7.
        return "INSERT OR REPLACE INTO `pulsate_polygon_geofence` (`polygonJSON`,`uid`) VALUES (?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PulsatePolygonGeofenceDBO value) {
        if (value.getPolygonJSON() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPolygonJSON());
        }
        // The uid is a primitive long, so it is always bound, and 0 is the value the SQL maps to
        // NULL.
        stmt.bindLong(2, value.getUid());
      }
    };
    this.__preparedStmtOfDeleteAllPolygonGeofences = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM pulsate_polygon_geofence";
        return _query;
      }
    };
  }

  @Override
  public void insertPolygonGeofences(final PulsatePolygonGeofenceDBO pulsatePolygonGeofenceDBOList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPulsatePolygonGeofenceDBO.insert(pulsatePolygonGeofenceDBOList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllPolygonGeofences() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally, so it is
    // returned even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPolygonGeofences.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllPolygonGeofences.release(_stmt);
    }
  }

  @Override
  public Single<PulsatePolygonGeofenceDBO> getAllPolygonGeofences() {
    // Columns are selected explicitly, so the cursor below reads polygonJSON at index 0 and uid at
    // index 1 without a name lookup.
    final String _sql = "SELECT `pulsate_polygon_geofence`.`polygonJSON` AS `polygonJSON`, `pulsate_polygon_geofence`.`uid` AS `uid` FROM pulsate_polygon_geofence";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<PulsatePolygonGeofenceDBO>() {
      @Override
      public PulsatePolygonGeofenceDBO call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final PulsatePolygonGeofenceDBO _result;
          // Only the first row is read and any further rows are ignored. The query has no ORDER
          // BY, so which row comes first is left to SQLite.
          if(_cursor.moveToFirst()) {
            final String _tmpPolygonJSON;
            if (_cursor.isNull(0)) {
              _tmpPolygonJSON = null;
            } else {
              _tmpPolygonJSON = _cursor.getString(0);
            }
            final long _tmpUid;
            _tmpUid = _cursor.getLong(1);
            _result = new PulsatePolygonGeofenceDBO(_tmpPolygonJSON,_tmpUid);
          } else {
            _result = null;
          }
          // An empty table makes the Single fail with EmptyResultSetException, because an RxJava
          // Single cannot emit null.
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
