/*
 * Room access object for the ad_targeting_data table. It writes entities with an insert-or-replace
 * statement, deletes every row, and exposes one member's row as a Flow. The map column passes
 * through Converters as a string in both directions. addOrUpdateAdTargetingData runs the
 * superclass logic inside one transaction, so its writes commit or roll back together. Clears and
 * queries are timed as child spans whenever a tracing span is already active.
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

import com.cyratia.cyratia.core.data.room.Converters;
import com.cyratia.cyratia.core.data.room.entity.AdTargetingDataEntity;
import com.cyratia.cyratia.core.models.snapi.AdTargetingData;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AdTargetingDataDao_Impl extends AdTargetingDataDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<AdTargetingDataEntity> insertionAdapterOfAdTargetingDataEntity;

  // Converts customTargetingData between a Map and the single string stored in the column, both on
  // insert and on read.
  private final Converters converters = new Converters();

  private final SharedSQLiteStatement preparedStmtOfClear;

  public AdTargetingDataDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfAdTargetingDataEntity = new EntityInsertionAdapter<AdTargetingDataEntity>(__db) {
      @Override
      protected String createQuery() {
        // A row that clashes with an existing key replaces it instead of failing the insert.
        return "INSERT OR REPLACE INTO `ad_targeting_data` (`memberId`,`customTargetingData`,`updatedAt`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AdTargetingDataEntity value) {
        stmt.bindString(1, value.getMemberId());
        stmt.bindString(2, converters.fromStringMap(value.getCustomTargetingData()));
        stmt.bindLong(3, value.getUpdatedAt());
      }
    };
    this.preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ad_targeting_data";
        return _query;
      }
    };
  }

  @Override
  protected void _addAdTargetingData(AdTargetingDataEntity adTargetingData) {
    // Checks that the call is not made inside a suspending transaction before opening a blocking
    // one.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertionAdapterOfAdTargetingDataEntity.insert(adTargetingData);
      // If the insert throws, this step is skipped and endTransaction rolls the write back.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void clear() {
    ISpan _sentrySpan = Sentry.getSpan();
    // A child span is created only when a span is already active; otherwise timing is skipped and
    // every later span call is guarded.
    ISpan _sentryRoomSpan = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.AdTargetingDataDao") : null;
    db.assertNotSuspendingTransaction();
    // The shared statement is acquired here and released in the outer finally, even when the
    // delete throws.
    final SupportSQLiteStatement _stmt = preparedStmtOfClear.acquire();
    try {
      db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
        if (_sentryRoomSpan != null) {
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
  public Flow<AdTargetingDataEntity> adTargetingDataByMemberId(final String memberId) {
    final String _sql = "SELECT * FROM ad_targeting_data WHERE memberId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, memberId);
    // The flow runs the callable again whenever ad_targeting_data changes and emits the current
    // row each time; false means the query does not run in a transaction.
    return CoroutinesRoom.createFlow(db, false, new String[] {"ad_targeting_data"}, new Callable<AdTargetingDataEntity>() {
      @Override
      public AdTargetingDataEntity call() throws Exception {
        AdTargetingDataEntity _result = null;
        ISpan _sentrySpan = Sentry.getSpan();
        ISpan _sentryRoomSpan = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.AdTargetingDataDao") : null;
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfCustomTargetingData = CursorUtil.getColumnIndexOrThrow(_cursor, "customTargetingData");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // Only the first row is read; when no row matches, _result stays null and the flow emits
          // null.
          if (_cursor.moveToFirst()) {
            final String _tmpMemberId;
            _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
            final Map<String, String> _tmpCustomTargetingData;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfCustomTargetingData);
            _tmpCustomTargetingData = converters.toStringMap(_tmp);
            // updatedAt is not a constructor argument, so it is copied in after the entity is
            // built.
            _result = new AdTargetingDataEntity(_tmpMemberId,_tmpCustomTargetingData);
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
  public void addOrUpdateAdTargetingData(final String memberId, final AdTargetingData adTargetingData) {
    db.beginTransaction();
    try {
      // Runs the superclass's default inside this transaction, so its writes commit together or
      // none do.
      AdTargetingDataDao_Impl.super.addOrUpdateAdTargetingData(memberId, adTargetingData);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
