/*
 * Room access object for the advertisement table. Entities are written with insert-or-replace, all
 * rows can be deleted, and a single row can be observed as a Flow looked up by teamId or by
 * userId. Both lookups map the eight columns the same way, store canDisplayAds as 1 or 0, and fill
 * updatedAt after construction. addOrUpdateAdvertisement wraps the superclass logic in one
 * transaction. Clears and queries are timed as child spans whenever a tracing span is already
 * active.
 */
package com.cyratia.cyratia.core.data.room.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyratia.cyratia.core.data.room.entity.AdvertisementEntity;
import com.cyratia.cyratia.core.models.snapi.Advertisement;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AdvertisementDao_Impl extends AdvertisementDao {
  private final RoomDatabase db;

  // Binds each entity into the insert statement below and runs it; one instance serves every
  // _addAdvertisement call.
  private final EntityInsertionAdapter<AdvertisementEntity> insertionAdapterOfAdvertisementEntity;

  private final SharedSQLiteStatement preparedStmtOfClear;

  public AdvertisementDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfAdvertisementEntity = new EntityInsertionAdapter<AdvertisementEntity>(__db) {
      @Override
      protected String createQuery() {
        // Eight placeholders in column order; bind must fill positions 1 to 8 in this same order.
        // A row that clashes with an existing key is replaced rather than rejected.
        return "INSERT OR REPLACE INTO `advertisement` (`userId`,`teamId`,`canDisplayAds`,`clickUrl`,`imageUrl`,`creativeUrl`,`mobileInterstitialSnoozeMinutes`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AdvertisementEntity value) {
        stmt.bindString(1, value.getUserId());
        stmt.bindString(2, value.getTeamId());
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0; both lookups turn any
        // non-zero value back into true.
        _tmp = value.getCanDisplayAds() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindString(4, value.getClickUrl());
        stmt.bindString(5, value.getImageUrl());
        stmt.bindString(6, value.getCreativeUrl());
        // The int snooze value is widened to long for binding and read back with getInt.
        stmt.bindLong(7, value.getMobileInterstitialSnoozeMinutes());
        stmt.bindLong(8, value.getUpdatedAt());
      }
    };
    // One delete statement shared across calls; clear acquires it and must release it afterwards.
    this.preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM advertisement";
        return _query;
      }
    };
  }

  @Override
  protected void _addAdvertisement(AdvertisementEntity advertisement) {
    // Checks that the call is not made inside a suspending transaction before opening a blocking
    // one.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertionAdapterOfAdvertisementEntity.insert(advertisement);
      // If the insert throws, this step is skipped and endTransaction rolls the write back.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void clear() {
    ISpan _sentrySpan = Sentry.getSpan();
    // A child span is created only when a span is already active; every later span call checks for
    // null.
    ISpan _sentryRoomSpan = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.AdvertisementDao") : null;
    db.assertNotSuspendingTransaction();
    // The shared statement is acquired here and released in the outer finally, even when the
    // delete or transaction throws.
    final SupportSQLiteStatement _stmt = preparedStmtOfClear.acquire();
    try {
      db.beginTransaction();
      try {
        // Removes every row in the table; the count of deleted rows is ignored.
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
        if (_sentryRoomSpan != null) {
          // The span is marked OK only after the transaction is flagged successful, so a failed
          // delete finishes the span without that status.
          _sentryRoomSpan.setStatus(SpanStatus.OK);
        }
      } finally {
        db.endTransaction();
        if (_sentryRoomSpan != null) {
          _sentryRoomSpan.finish();
        }
      }
    } finally {
      preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Flow<AdvertisementEntity> advertisementByTeamId(final String teamId) {
    final String _sql = "SELECT * FROM advertisement WHERE teamId = ?";
    // The query takes one argument, bound at position 1 to teamId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, teamId);
    // The flow runs the callable again whenever the advertisement table changes and emits the
    // current row each time; false means the read does not run in a transaction.
    return CoroutinesRoom.createFlow(db, false, new String[] {"advertisement"}, new Callable<AdvertisementEntity>() {
      @Override
      public AdvertisementEntity call() throws Exception {
        AdvertisementEntity _result = null;
        ISpan _sentrySpan = Sentry.getSpan();
        ISpan _sentryRoomSpan = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.AdvertisementDao") : null;
        // The cursor is closed in finally, so it is released even when a column lookup throws.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          // getColumnIndexOrThrow throws if the result lacks a column the entity needs, instead of
          // reading a wrong index.
          final int _cursorIndexOfCanDisplayAds = CursorUtil.getColumnIndexOrThrow(_cursor, "canDisplayAds");
          final int _cursorIndexOfClickUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "clickUrl");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfCreativeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "creativeUrl");
          final int _cursorIndexOfMobileInterstitialSnoozeMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileInterstitialSnoozeMinutes");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // Only the first matching row is mapped; with no match, _result stays null and the flow
          // emits null.
          if (_cursor.moveToFirst()) {
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpTeamId;
            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            final boolean _tmpCanDisplayAds;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCanDisplayAds);
            // Example: a stored 1 gives true and a stored 0 gives false.
            _tmpCanDisplayAds = _tmp != 0;
            final String _tmpClickUrl;
            _tmpClickUrl = _cursor.getString(_cursorIndexOfClickUrl);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmpCreativeUrl;
            _tmpCreativeUrl = _cursor.getString(_cursorIndexOfCreativeUrl);
            final int _tmpMobileInterstitialSnoozeMinutes;
            _tmpMobileInterstitialSnoozeMinutes = _cursor.getInt(_cursorIndexOfMobileInterstitialSnoozeMinutes);
            // updatedAt is not a constructor argument, so it is copied in separately after the
            // entity is built.
            _result = new AdvertisementEntity(_tmpUserId,_tmpTeamId,_tmpCanDisplayAds,_tmpClickUrl,_tmpImageUrl,_tmpCreativeUrl,_tmpMobileInterstitialSnoozeMinutes);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _result.setUpdatedAt(_tmpUpdatedAt);
          }
        } finally {
          _cursor.close();
          if (_sentryRoomSpan != null) {
            _sentryRoomSpan.finish();
          }
        }
        return _result;
      }

      @Override
      protected void finalize() {
        // Returns the query object to Room's pool once this callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<AdvertisementEntity> advertisementByUserId(final String userId) {
    // Same mapping as advertisementByTeamId, but the rows are filtered on userId.
    final String _sql = "SELECT * FROM advertisement WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    return CoroutinesRoom.createFlow(db, false, new String[] {"advertisement"}, new Callable<AdvertisementEntity>() {
      @Override
      public AdvertisementEntity call() throws Exception {
        AdvertisementEntity _result = null;
        ISpan _sentrySpan = Sentry.getSpan();
        ISpan _sentryRoomSpan = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.AdvertisementDao") : null;
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfCanDisplayAds = CursorUtil.getColumnIndexOrThrow(_cursor, "canDisplayAds");
          final int _cursorIndexOfClickUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "clickUrl");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfCreativeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "creativeUrl");
          final int _cursorIndexOfMobileInterstitialSnoozeMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileInterstitialSnoozeMinutes");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // If several rows share the userId, only the first row the cursor returns is used.
          if (_cursor.moveToFirst()) {
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpTeamId;
            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            final boolean _tmpCanDisplayAds;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCanDisplayAds);
            _tmpCanDisplayAds = _tmp != 0;
            final String _tmpClickUrl;
            _tmpClickUrl = _cursor.getString(_cursorIndexOfClickUrl);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmpCreativeUrl;
            _tmpCreativeUrl = _cursor.getString(_cursorIndexOfCreativeUrl);
            final int _tmpMobileInterstitialSnoozeMinutes;
            _tmpMobileInterstitialSnoozeMinutes = _cursor.getInt(_cursorIndexOfMobileInterstitialSnoozeMinutes);
            _result = new AdvertisementEntity(_tmpUserId,_tmpTeamId,_tmpCanDisplayAds,_tmpClickUrl,_tmpImageUrl,_tmpCreativeUrl,_tmpMobileInterstitialSnoozeMinutes);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _result.setUpdatedAt(_tmpUpdatedAt);
          }
        } finally {
          _cursor.close();
          if (_sentryRoomSpan != null) {
            _sentryRoomSpan.finish();
          }
        }
        return _result;
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void addOrUpdateAdvertisement(final Advertisement advertisement) {
    db.beginTransaction();
    try {
      // Runs the superclass's default inside this transaction, so its reads and writes commit
      // together or none do.
      AdvertisementDao_Impl.super.addOrUpdateAdvertisement(advertisement);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
