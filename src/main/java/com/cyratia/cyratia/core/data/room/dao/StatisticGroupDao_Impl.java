/*
 * Stores and reads statistic groups in the `statistic_group` table through the Room database given
 * to the constructor. A batch insert replaces clashing rows in one transaction. A clear method
 * deletes every row under an optional Sentry span. A per-team query returns a Flow that Room
 * re-runs whenever the table changes. Each row carries id, name, position, teamId and updatedAt,
 * bound and read back by the same column names.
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

import com.cyratia.cyratia.core.data.room.entity.StatisticGroupEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StatisticGroupDao_Impl extends StatisticGroupDao {
  private final RoomDatabase __db;

  // Insert statement whose five placeholders are bound in column-list order.
  private final EntityInsertionAdapter<StatisticGroupEntity> __insertionAdapterOfStatisticGroupEntity;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public StatisticGroupDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStatisticGroupEntity = new EntityInsertionAdapter<StatisticGroupEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE overwrites an existing row that clashes on a key or unique constraint, so
        // adding a group again updates it instead of throwing.
        return "INSERT OR REPLACE INTO `statistic_group` (`id`,`name`,`position`,`teamId`,`updatedAt`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final StatisticGroupEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindLong(3, entity.getPosition());
        statement.bindString(4, entity.getTeamId());
        // updatedAt is stored although the constructor does not take it; the read path sets it
        // afterwards.
        statement.bindLong(5, entity.getUpdatedAt());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM statistic_group";
        return _query;
      }
    };
  }

  @Override
  protected void _addStatisticGroups(final List<StatisticGroupEntity> eventStatistic) {
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list, so a failure on any row rolls back the entire batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStatisticGroupEntity.insert(eventStatistic);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    // A span is opened only if Sentry has an active parent span; a null _span makes every tracing
    // step below a no-op.
    final ISpan _performanceTracing = Sentry.getSpan();
    ISpan _span = null;
    if (_performanceTracing != null) {
      final ISpan _span_1 = _performanceTracing.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.StatisticGroupDao");
      _span = _span_1;
    }
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        // The DELETE has no WHERE clause, so groups for all teams are removed.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_span != null) {
          _span.setStatus(SpanStatus.OK);
        }
      } finally {
        // Commits only if setTransactionSuccessful ran; the span finishes and the statement is
        // released whatever the outcome.
        __db.endTransaction();
        if (_span != null) {
          _span.finish();
        }
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Flow<List<StatisticGroupEntity>> statisticGroupsByTeamId(final String teamId) {
    final String _sql = "SELECT * FROM statistic_group WHERE teamId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, teamId);
    // Every write to statistic_group triggers a fresh run of this callable and a new list
    // emission; the single bound statement is reused for each run.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"statistic_group"}, new Callable<List<StatisticGroupEntity>>() {
      @Override
      public List<StatisticGroupEntity> call() throws Exception {
        final ISpan _performanceTracing = Sentry.getSpan();
        ISpan _span = null;
        if (_performanceTracing != null) {
          final ISpan _span_1 = _performanceTracing.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.StatisticGroupDao");
          _span = _span_1;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // A column missing from the result throws here rather than reading a wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // A team with no groups produces an empty list; row order is unspecified because the
          // query has no ORDER BY.
          final List<StatisticGroupEntity> _result = new ArrayList<StatisticGroupEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final String _tmpTeamId;
            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            // updatedAt is not a constructor argument, so it is applied through the setter after
            // the entity is built.
            final StatisticGroupEntity _item = new StatisticGroupEntity(_tmpId,_tmpName,_tmpPosition,_tmpTeamId);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          if (_span != null) {
            _span.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        // Returns the bound query to Room once the callable is garbage-collected, when the Flow no
        // longer needs it.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty because every column maps directly to String, int or long.
    return Collections.emptyList();
  }
}
