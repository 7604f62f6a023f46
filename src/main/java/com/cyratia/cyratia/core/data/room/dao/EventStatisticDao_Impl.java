/*
 * Stores and reads event statistic rows in the event_statistic table. A batch insert writes
 * entities through a reusable insert-or-replace adapter inside one transaction, and a shared
 * delete statement wipes the table. A query by teamId is exposed as a coroutine Flow that re-emits
 * whenever the table changes. The delete and each query run report to a child Sentry span when a
 * parent span is active.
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

import com.cyratia.cyratia.core.data.room.entity.EventStatisticEntity;

import io.sentry.ISpan;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class EventStatisticDao_Impl extends EventStatisticDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EventStatisticEntity> __insertionAdapterOfEventStatisticEntity;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public EventStatisticDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventStatisticEntity = new EntityInsertionAdapter<EventStatisticEntity>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE overwrites a stored row whose key or unique columns clash rather than
        // raising a constraint error.
        return "INSERT OR REPLACE INTO `event_statistic` (`id`,`total`,`statisticId`,`eventId`,`teamId`,`updatedAt`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final EventStatisticEntity entity) {
        // Positions match the INSERT column list: id is 1, total is 2 and updatedAt is 6. total is
        // written with bindDouble, so SQLite stores it as a REAL.
        statement.bindString(1, entity.getId());
        statement.bindDouble(2, entity.getTotal());
        statement.bindString(3, entity.getStatisticId());
        statement.bindString(4, entity.getEventId());
        statement.bindString(5, entity.getTeamId());
        statement.bindLong(6, entity.getUpdatedAt());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM event_statistic";
        return _query;
      }
    };
  }

  @Override
  protected void _addEventStatistics(final List<EventStatisticEntity> eventStatistic) {
    // Throws if reached from inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    // A failure on any element leaves the transaction unmarked, so endTransaction rolls back the
    // whole batch; an empty list commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfEventStatisticEntity.insert(eventStatistic);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    // Timing is optional: without an active Sentry span no child is started and every later span
    // call is skipped.
    ISpan _sentry_current_span = io.sentry.Sentry.getSpan();
    ISpan _sentry_sql_span = null;
    if (_sentry_current_span != null) {
      _sentry_sql_span = _sentry_current_span.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.EventStatisticDao");
    }
    __db.assertNotSuspendingTransaction();
    // Acquire and release bracket the shared statement; release sits in the outer finally so it
    // runs even if the transaction cannot start.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        // OK is set only on success; a thrown delete leaves the span finished with no status.
        if (_sentry_sql_span != null) {
          _sentry_sql_span.setStatus(SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        if (_sentry_sql_span != null) {
          _sentry_sql_span.finish();
        }
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Flow<List<EventStatisticEntity>> eventStatisticsByTeamId(final String teamId) {
    final String _sql = "SELECT * FROM event_statistic WHERE teamId = ?";
    // The bound query is kept for the life of the Flow and reused on every re-run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, teamId);
    // Re-runs the callable whenever event_statistic is invalidated and emits the full list for
    // teamId each time; false means no transaction around the read.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"event_statistic"}, new Callable<List<EventStatisticEntity>>() {
      @Override
      public List<EventStatisticEntity> call() throws Exception {
        ISpan _sentry_current_span = io.sentry.Sentry.getSpan();
        ISpan _sentry_sql_span = null;
        if (_sentry_current_span != null) {
          _sentry_sql_span = _sentry_current_span.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.EventStatisticDao");
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the order of SELECT * does not matter; a missing one
          // throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfStatisticId = CursorUtil.getColumnIndexOrThrow(_cursor, "statisticId");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // No matching rows yields an empty list.
          final List<EventStatisticEntity> _result = new ArrayList<EventStatisticEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EventStatisticEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final float _tmpTotal;
            // total is read back with getFloat, so the stored double is narrowed to a float here.
            _tmpTotal = _cursor.getFloat(_cursorIndexOfTotal);
            final String _tmpStatisticId;
            _tmpStatisticId = _cursor.getString(_cursorIndexOfStatisticId);
            final String _tmpEventId;
            _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
            final String _tmpTeamId;
            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            // updatedAt is not a constructor argument and is set by its setter afterwards.
            _item = new EventStatisticEntity(_tmpId,_tmpTotal,_tmpStatisticId,_tmpEventId,_tmpTeamId);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          if (_sentry_sql_span != null) {
            _sentry_sql_span.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query only when the callable is collected, since the Flow keeps
        // reusing it.
        _statement.release();
      }
    });
  }

  /**
   * No type converters are needed for these columns.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
