/*
 * Stores and reads app settings in three SQLite tables (`pulsate_settings`, `pulsate_blacklist`,
 * `pulsate_feature_flags`) through a single RoomDatabase. The constructor builds one reusable
 * statement adapter per write: one insert for each table, a delete for the blacklist and an update
 * for settings. Each DAO method runs its adapter inside a transaction. It does so either blocking
 * on the caller's thread (insertSettings, insertBlacklist, deleteBlacklist) or as a Kotlin suspend
 * call through CoroutinesRoom (insertFeatureFlags, updateSettings, getPulsateFeatureFlags).
 * Booleans are written as 1 or 0 and read back as "not zero". Rows are rebuilt by fixed column
 * position into the DBO constructors, and getSettings is exposed as an RxJava Single.
 */
package com.obvora.internal.data.room.settings;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obvora.internal.data.room.settings.models.PulsateBlacklistDBO;
import com.obvora.internal.data.room.settings.models.PulsateFeatureFlagsDBO;
import com.obvora.internal.data.room.settings.models.PulsateSettingsDBO;

import io.reactivex.rxjava3.core.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class PulsateSettingsDao_Impl implements PulsateSettingsDao {
  /**
   * Database shared by every adapter and query below; each write begins and ends its transaction
   * on this instance.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PulsateSettingsDBO> __insertionAdapterOfPulsateSettingsDBO;

  private final EntityInsertionAdapter<PulsateBlacklistDBO> __insertionAdapterOfPulsateBlacklistDBO;

  private final EntityInsertionAdapter<PulsateFeatureFlagsDBO> __insertionAdapterOfPulsateFeatureFlagsDBO;

  private final EntityDeletionOrUpdateAdapter<PulsateBlacklistDBO> __deletionAdapterOfPulsateBlacklistDBO;

  private final EntityDeletionOrUpdateAdapter<PulsateSettingsDBO> __updateAdapterOfPulsateSettingsDBO;

  public PulsateSettingsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPulsateSettingsDBO = new EntityInsertionAdapter<PulsateSettingsDBO>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores a uid of 0 as NULL, and any other uid as given; OR REPLACE makes a
        // row that clashes on a unique key be deleted and replaced instead of failing.
        return "INSERT OR REPLACE INTO `pulsate_settings` (`uid`,`guid`,`fcmToken`,`appId`,`apiKey`,`sessionStart`,`lastSessionStartMillis`,`inAppDuration`,`isNewThreadBtnEnabled`,`useInitialsForUserAvatar`,`isInboxRightBtnEnabled`,`isForegroundServiceEnabled`,`shouldVacuumDB`,`isMicrofencingEnabled`,`serverUrl`,`isFirstLocationPermissionAsk`,`isTestMode`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PulsateSettingsDBO value) {
        // Bind positions must follow the column order in createQuery exactly: 1 is uid, 2 to 5 the
        // nullable strings, 6 to 17 the remaining columns. Shifting one position silently writes
        // values into the wrong columns.
        stmt.bindLong(1, value.getUid());
        // A null string is bound as SQL NULL explicitly, and getSettings maps NULL back to null
        // for this column.
        if (value.getGuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGuid());
        }
        if (value.getFcmToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFcmToken());
        }
        if (value.getAppId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAppId());
        }
        if (value.getApiKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getApiKey());
        }
        final int _tmp;
        // Booleans are stored as integers, for example true becomes 1. getSettings turns any
        // non-zero integer back into true.
        _tmp = value.getSessionStart() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        // lastSessionStartMillis and inAppDuration are bound as plain integers with no conversion.
        stmt.bindLong(7, value.getLastSessionStartMillis());
        stmt.bindLong(8, value.getInAppDuration());
        final int _tmp_1;
        _tmp_1 = value.isNewThreadBtnEnabled() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getUseInitialsForUserAvatar() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isInboxRightBtnEnabled() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isForegroundServiceEnabled() ? 1 : 0;
        stmt.bindLong(12, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.getShouldVacuumDB() ? 1 : 0;
        stmt.bindLong(13, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isMicrofencingEnabled() ? 1 : 0;
        stmt.bindLong(14, _tmp_6);
        if (value.getServerUrl() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getServerUrl());
        }
        final int _tmp_7;
        _tmp_7 = value.isFirstLocationPermissionAsk() ? 1 : 0;
        stmt.bindLong(16, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.isTestMode() ? 1 : 0;
        stmt.bindLong(17, _tmp_8);
      }
    };
    this.__insertionAdapterOfPulsateBlacklistDBO = new EntityInsertionAdapter<PulsateBlacklistDBO>(__db) {
      @Override
      public String createQuery() {
        // The blacklist row holds only the token; inserting a token that clashes on a unique key
        // replaces the existing row rather than failing.
        return "INSERT OR REPLACE INTO `pulsate_blacklist` (`apiAccessToken`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PulsateBlacklistDBO value) {
        if (value.getApiAccessToken() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getApiAccessToken());
        }
      }
    };
    this.__insertionAdapterOfPulsateFeatureFlagsDBO = new EntityInsertionAdapter<PulsateFeatureFlagsDBO>(__db) {
      @Override
      public String createQuery() {
        // As in the settings insert, a uid of 0 is stored as NULL. getPulsateFeatureFlags reads
        // only the row whose uid is 1.
        return "INSERT OR REPLACE INTO `pulsate_feature_flags` (`uid`,`updateBadgesRealTime`,`shouldVacuumDB`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PulsateFeatureFlagsDBO value) {
        stmt.bindLong(1, value.getUid());
        final int _tmp;
        _tmp = value.getUpdateBadgesRealTime() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getShouldVacuumDB() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
      }
    };
    this.__deletionAdapterOfPulsateBlacklistDBO = new EntityDeletionOrUpdateAdapter<PulsateBlacklistDBO>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by token alone. A null token binds NULL, and `= NULL` matches no row in
        // SQL, so such a delete removes nothing.
        return "DELETE FROM `pulsate_blacklist` WHERE `apiAccessToken` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PulsateBlacklistDBO value) {
        if (value.getApiAccessToken() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getApiAccessToken());
        }
      }
    };
    this.__updateAdapterOfPulsateSettingsDBO = new EntityDeletionOrUpdateAdapter<PulsateSettingsDBO>(__db) {
      @Override
      public String createQuery() {
        // The row is located by the uid in the WHERE clause (parameter 18). Because parameter 1
        // sets uid to the same value, the key itself never changes. If no row has that uid,
        // nothing is written and no error is raised.
        return "UPDATE OR ABORT `pulsate_settings` SET `uid` = ?,`guid` = ?,`fcmToken` = ?,`appId` = ?,`apiKey` = ?,`sessionStart` = ?,`lastSessionStartMillis` = ?,`inAppDuration` = ?,`isNewThreadBtnEnabled` = ?,`useInitialsForUserAvatar` = ?,`isInboxRightBtnEnabled` = ?,`isForegroundServiceEnabled` = ?,`shouldVacuumDB` = ?,`isMicrofencingEnabled` = ?,`serverUrl` = ?,`isFirstLocationPermissionAsk` = ?,`isTestMode` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PulsateSettingsDBO value) {
        // Positions 1 to 17 mirror the insert binder; position 18 is the WHERE key.
        stmt.bindLong(1, value.getUid());
        if (value.getGuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGuid());
        }
        if (value.getFcmToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFcmToken());
        }
        if (value.getAppId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAppId());
        }
        if (value.getApiKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getApiKey());
        }
        final int _tmp;
        _tmp = value.getSessionStart() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindLong(7, value.getLastSessionStartMillis());
        stmt.bindLong(8, value.getInAppDuration());
        final int _tmp_1;
        _tmp_1 = value.isNewThreadBtnEnabled() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getUseInitialsForUserAvatar() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isInboxRightBtnEnabled() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isForegroundServiceEnabled() ? 1 : 0;
        stmt.bindLong(12, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.getShouldVacuumDB() ? 1 : 0;
        stmt.bindLong(13, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isMicrofencingEnabled() ? 1 : 0;
        stmt.bindLong(14, _tmp_6);
        if (value.getServerUrl() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getServerUrl());
        }
        final int _tmp_7;
        _tmp_7 = value.isFirstLocationPermissionAsk() ? 1 : 0;
        stmt.bindLong(16, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.isTestMode() ? 1 : 0;
        stmt.bindLong(17, _tmp_8);
        // Binds the same uid as position 1 so the UPDATE targets the row the object came from.
        stmt.bindLong(18, value.getUid());
      }
    };
  }

  @Override
  public void insertSettings(final PulsateSettingsDBO pulsateSettingsDBO) {
    // This is a blocking call, so Room's check rejects it while a suspending transaction is active
    // on the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPulsateSettingsDBO.insert(pulsateSettingsDBO);
      // Marking success before endTransaction commits the write. If insert throws, the finally
      // block ends the transaction unmarked and the insert is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertBlacklist(final PulsateBlacklistDBO pulsateBlacklistDBO) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPulsateBlacklistDBO.insert(pulsateBlacklistDBO);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertFeatureFlags(final PulsateFeatureFlagsDBO pulsateFeatureFlagsDBO,
      Continuation<? super Unit> continuation) {
    // The true flag makes CoroutinesRoom run the callable on Room's transaction executor while the
    // calling coroutine suspends. Unit.INSTANCE is the Kotlin result the suspend function resumes
    // with.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPulsateFeatureFlagsDBO.insert(pulsateFeatureFlagsDBO);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void deleteBlacklist(final PulsateBlacklistDBO pulsateBlacklistDBO) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted; that count is not returned to the caller.
      __deletionAdapterOfPulsateBlacklistDBO.handle(pulsateBlacklistDBO);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateSettings(final PulsateSettingsDBO pulsateSettingsDBO,
      Continuation<? super Unit> continuation) {
    // Same suspend-and-transaction pattern as insertFeatureFlags. The update adapter's row count
    // is discarded, so a missing row goes unreported.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfPulsateSettingsDBO.handle(pulsateSettingsDBO);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getPulsateFeatureFlags(Continuation<? super PulsateFeatureFlagsDBO> continuation) {
    // The query is fixed to the row with uid 1. Any other feature-flag rows are never read through
    // this method.
    final String _sql = "SELECT `pulsate_feature_flags`.`uid` AS `uid`, `pulsate_feature_flags`.`updateBadgesRealTime` AS `updateBadgesRealTime`, `pulsate_feature_flags`.`shouldVacuumDB` AS `shouldVacuumDB` FROM pulsate_feature_flags WHERE uid = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets a cancelled coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means the read runs outside a transaction, on Room's query executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PulsateFeatureFlagsDBO>() {
      @Override
      public PulsateFeatureFlagsDBO call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are constants because they follow the column order of the SELECT; reordering
          // the SELECT requires renumbering these.
          final int _cursorIndexOfUid = 0;
          final int _cursorIndexOfUpdateBadgesRealTime = 1;
          final int _cursorIndexOfShouldVacuumDB = 2;
          final PulsateFeatureFlagsDBO _result;
          // With no row for uid 1, moveToFirst is false and the coroutine resumes with null rather
          // than throwing.
          if(_cursor.moveToFirst()) {
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            final boolean _tmpUpdateBadgesRealTime;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUpdateBadgesRealTime);
            // Any non-zero integer reads as true; for example 0 gives false and 1 gives true.
            _tmpUpdateBadgesRealTime = _tmp != 0;
            final boolean _tmpShouldVacuumDB;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfShouldVacuumDB);
            _tmpShouldVacuumDB = _tmp_1 != 0;
            _result = new PulsateFeatureFlagsDBO(_tmpUid,_tmpUpdateBadgesRealTime,_tmpShouldVacuumDB);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released right after its single run, because each call acquires a
          // fresh one.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Single<PulsateSettingsDBO> getSettings() {
    // There is no WHERE clause, so this reads whatever row the cursor yields first; other rows in
    // the table are ignored.
    final String _sql = "SELECT `pulsate_settings`.`uid` AS `uid`, `pulsate_settings`.`guid` AS `guid`, `pulsate_settings`.`fcmToken` AS `fcmToken`, `pulsate_settings`.`appId` AS `appId`, `pulsate_settings`.`apiKey` AS `apiKey`, `pulsate_settings`.`sessionStart` AS `sessionStart`, `pulsate_settings`.`lastSessionStartMillis` AS `lastSessionStartMillis`, `pulsate_settings`.`inAppDuration` AS `inAppDuration`, `pulsate_settings`.`isNewThreadBtnEnabled` AS `isNewThreadBtnEnabled`, `pulsate_settings`.`useInitialsForUserAvatar` AS `useInitialsForUserAvatar`, `pulsate_settings`.`isInboxRightBtnEnabled` AS `isInboxRightBtnEnabled`, `pulsate_settings`.`isForegroundServiceEnabled` AS `isForegroundServiceEnabled`, `pulsate_settings`.`shouldVacuumDB` AS `shouldVacuumDB`, `pulsate_settings`.`isMicrofencingEnabled` AS `isMicrofencingEnabled`, `pulsate_settings`.`serverUrl` AS `serverUrl`, `pulsate_settings`.`isFirstLocationPermissionAsk` AS `isFirstLocationPermissionAsk`, `pulsate_settings`.`isTestMode` AS `isTestMode` FROM pulsate_settings";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createSingle defers the query until subscription, and each subscription runs this callable
    // again with the same acquired statement.
    return RxRoom.createSingle(new Callable<PulsateSettingsDBO>() {
      @Override
      public PulsateSettingsDBO call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = 0;
          final int _cursorIndexOfGuid = 1;
          final int _cursorIndexOfFcmToken = 2;
          final int _cursorIndexOfAppId = 3;
          final int _cursorIndexOfApiKey = 4;
          final int _cursorIndexOfSessionStart = 5;
          final int _cursorIndexOfLastSessionStartMillis = 6;
          final int _cursorIndexOfInAppDuration = 7;
          final int _cursorIndexOfIsNewThreadBtnEnabled = 8;
          final int _cursorIndexOfUseInitialsForUserAvatar = 9;
          final int _cursorIndexOfIsInboxRightBtnEnabled = 10;
          final int _cursorIndexOfIsForegroundServiceEnabled = 11;
          final int _cursorIndexOfShouldVacuumDB = 12;
          final int _cursorIndexOfIsMicrofencingEnabled = 13;
          final int _cursorIndexOfServerUrl = 14;
          final int _cursorIndexOfIsFirstLocationPermissionAsk = 15;
          final int _cursorIndexOfIsTestMode = 16;
          final PulsateSettingsDBO _result;
          // An empty table makes moveToFirst return false, leading to the null branch below.
          if(_cursor.moveToFirst()) {
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            final String _tmpGuid;
            // Each nullable string column is checked with isNull first, so SQL NULL becomes a Java
            // null rather than whatever getString returns.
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
            final boolean _tmpSessionStart;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSessionStart);
            _tmpSessionStart = _tmp != 0;
            final long _tmpLastSessionStartMillis;
            _tmpLastSessionStartMillis = _cursor.getLong(_cursorIndexOfLastSessionStartMillis);
            final int _tmpInAppDuration;
            // inAppDuration is read as an int although it was bound with bindLong; values outside
            // int range would not survive the round trip.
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
            _result = new PulsateSettingsDBO(_tmpUid,_tmpGuid,_tmpFcmToken,_tmpAppId,_tmpApiKey,_tmpSessionStart,_tmpLastSessionStartMillis,_tmpInAppDuration,_tmpIsNewThreadBtnEnabled,_tmpUseInitialsForUserAvatar,_tmpIsInboxRightBtnEnabled,_tmpIsForegroundServiceEnabled,_tmpShouldVacuumDB,_tmpIsMicrofencingEnabled,_tmpServerUrl,_tmpIsFirstLocationPermissionAsk,_tmpIsTestMode);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so an empty table becomes an EmptyResultSetException
          // delivered through onError, with the SQL text in the message.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement stays alive for later subscriptions.
          _cursor.close();
        }
      }

      // The statement is released when this callable is garbage-collected, not after a run, since
      // every subscription reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list because every column maps to a string, long, int or boolean without a
   * type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
