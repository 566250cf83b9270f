/*
 * Stores and reads JSON strings in two Room tables: pulsate_inbox, looked up by alias, and
 * pulsate_messages, looked up by guid and alias. Writes go through two insertion adapters built
 * once in the constructor, each inside its own transaction. Reads build a one-off query, run it
 * through CoroutinesRoom and map at most one row back to an entity. Seen from Java every method is
 * a suspend function, so each takes a Continuation and delivers its result through it.
 */
package com.obvora.internal.features.feed.feed.data.room;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obvora.internal.features.feed.feed.data.room.models.PulsateInboxDBO;
import com.obvora.internal.features.feed.feed.data.room.models.PulsateMessagesDBO;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PulsateFeedDao_Impl implements PulsateFeedDao {
  // Shared by both adapters and all four methods; every transaction and query goes through this
  // one database.
  private final RoomDatabase __db;

  // Built once and reused for every insert; it pairs the SQL in createQuery with the bind method
  // below.
  private final EntityInsertionAdapter<PulsateInboxDBO> __insertionAdapterOfPulsateInboxDBO;

  private final EntityInsertionAdapter<PulsateMessagesDBO> __insertionAdapterOfPulsateMessagesDBO;

  public PulsateFeedDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPulsateInboxDBO = new EntityInsertionAdapter<PulsateInboxDBO>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row whose key already exists is overwritten instead of failing the
        // insert.
        return "INSERT OR REPLACE INTO `pulsate_inbox` (`alias`,`inboxJSON`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PulsateInboxDBO value) {
        // Placeholders are 1-based and follow the column list in createQuery. A null field is
        // bound as SQL NULL so that every placeholder gets a value.
        if (value.getAlias() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAlias());
        }
        if (value.getInboxJSON() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getInboxJSON());
        }
      }
    };
    this.__insertionAdapterOfPulsateMessagesDBO = new EntityInsertionAdapter<PulsateMessagesDBO>(__db) {
      @Override
      public String createQuery() {
        // There are three columns in this order, so bind must use indexes 1 to 3 to match.
        return "INSERT OR REPLACE INTO `pulsate_messages` (`guid`,`alias`,`messagesJSON`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PulsateMessagesDBO value) {
        if (value.getGuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGuid());
        }
        if (value.getAlias() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAlias());
        }
        if (value.getMessagesJSON() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMessagesJSON());
        }
      }
    };
  }

  @Override
  public Object insertInbox(final PulsateInboxDBO pulsateInboxDBO,
      Continuation<? super Unit> continuation) {
    // true makes Room run the callable on its transaction executor, and the coroutine suspends
    // until it finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the write back. The exception then reaches the caller with nothing saved.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPulsateInboxDBO.insert(pulsateInboxDBO);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertMessages(final PulsateMessagesDBO pulsateMessagesDBO,
      Continuation<? super Unit> continuation) {
    // Same pattern as insertInbox: one row, one transaction, and a rollback on any exception.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPulsateMessagesDBO.insert(pulsateMessagesDBO);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getInboxForAlias(final String alias,
      Continuation<? super PulsateInboxDBO> continuation) {
    final String _sql = "SELECT * FROM pulsate_inbox WHERE alias = ?";
    // The query object comes from a shared pool and is released in finally once the cursor is
    // done, so each object serves one run only.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null alias binds NULL. Because alias = NULL is never true in SQL, that call finds no row
    // and returns null.
    if (alias == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, alias);
    }
    // CoroutinesRoom cancels this signal if the calling coroutine is cancelled while the read is
    // running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PulsateInboxDBO>() {
      @Override
      public PulsateInboxDBO call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws if the result lacks the column, so a schema mismatch
          // fails at once instead of reading the wrong field.
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
          final int _cursorIndexOfInboxJSON = CursorUtil.getColumnIndexOrThrow(_cursor, "inboxJSON");
          final PulsateInboxDBO _result;
          // Only the first row is read. An empty result gives null, so callers must handle a
          // missing inbox.
          if(_cursor.moveToFirst()) {
            final String _tmpAlias;
            if (_cursor.isNull(_cursorIndexOfAlias)) {
              _tmpAlias = null;
            } else {
              _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            }
            final String _tmpInboxJSON;
            if (_cursor.isNull(_cursorIndexOfInboxJSON)) {
              _tmpInboxJSON = null;
            } else {
              _tmpInboxJSON = _cursor.getString(_cursorIndexOfInboxJSON);
            }
            _result = new PulsateInboxDBO(_tmpAlias,_tmpInboxJSON);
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

  @Override
  public Object getMessages(final String guid, final String alias,
      Continuation<? super PulsateMessagesDBO> continuation) {
    // Both guid and alias must match. A null in either one binds NULL and, as in getInboxForAlias,
    // finds no row.
    final String _sql = "SELECT * FROM pulsate_messages WHERE guid = ? AND alias = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (guid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, guid);
    }
    _argIndex = 2;
    if (alias == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, alias);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PulsateMessagesDBO>() {
      @Override
      public PulsateMessagesDBO call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
          final int _cursorIndexOfMessagesJSON = CursorUtil.getColumnIndexOrThrow(_cursor, "messagesJSON");
          final PulsateMessagesDBO _result;
          // Returns null when no row matches; if several rows match, only the first is mapped.
          if(_cursor.moveToFirst()) {
            final String _tmpGuid;
            if (_cursor.isNull(_cursorIndexOfGuid)) {
              _tmpGuid = null;
            } else {
              _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
            }
            final String _tmpAlias;
            if (_cursor.isNull(_cursorIndexOfAlias)) {
              _tmpAlias = null;
            } else {
              _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            }
            final String _tmpMessagesJSON;
            if (_cursor.isNull(_cursorIndexOfMessagesJSON)) {
              _tmpMessagesJSON = null;
            } else {
              _tmpMessagesJSON = _cursor.getString(_cursorIndexOfMessagesJSON);
            }
            _result = new PulsateMessagesDBO(_tmpGuid,_tmpAlias,_tmpMessagesJSON);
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

  // Empty because every column is a plain string, which needs no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
