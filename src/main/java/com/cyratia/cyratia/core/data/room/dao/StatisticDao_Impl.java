/*
 * Persists and reads statistic rows in the `statistic` table through the Room database passed to
 * the constructor. Writes go through a batch insert that replaces clashing rows inside one
 * transaction. A clear method deletes every row, under a Sentry span when a parent span is active.
 * Reads by team id come back as a Kotlin Flow that Room re-queries whenever the `statistic` table
 * changes, mapping each cursor row back into a StatisticEntity. Booleans travel as 1/0 integers in
 * both directions, so the bind order in the insert and the column names in the read must stay in
 * step with the table.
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

import com.cyratia.cyratia.core.data.room.entity.StatisticEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StatisticDao_Impl extends StatisticDao {
  // Database that every statement and transaction runs against; the insert adapter, the clear
  // statement and the flow query all share it.
  private final RoomDatabase __db;

  // Reusable insert statement; its column list and bind positions 1 to 17 must match one for one.
  private final EntityInsertionAdapter<StatisticEntity> __insertionAdapterOfStatisticEntity;

  // Holds one compiled DELETE statement that clear acquires and releases on each call, so it is
  // not rebuilt every time.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public StatisticDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStatisticEntity = new EntityInsertionAdapter<StatisticEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE makes a row that clashes with an existing key or unique constraint overwrite
        // it instead of failing, so adding a statistic again acts as an update.
        return "INSERT OR REPLACE INTO `statistic` (`id`,`acronym`,`alwaysDisplayDecimals`,`displayZeroTotals`,`formula`,`isInDescendingOrder`,`isPercentage`,`isPrivate`,`isTeamStatistic`,`isTopStatistic`,`name`,`position`,`precision`,`prettyFormula`,`statisticGroupId`,`teamId`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final StatisticEntity entity) {
        // Placeholders are bound in the order of the column list above; shifting one position
        // would store values in the wrong columns.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getAcronym());
        final int _tmp;
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false; the
        // read path turns any non-zero value back into true.
        _tmp = entity.getAlwaysDisplayDecimals() ? 1 : 0;
        statement.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.getDisplayZeroTotals() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        statement.bindString(5, entity.getFormula());
        final int _tmp_2;
        _tmp_2 = entity.isInDescendingOrder() ? 1 : 0;
        statement.bindLong(6, _tmp_2);
        final int _tmp_3;
        _tmp_3 = entity.isPercentage() ? 1 : 0;
        statement.bindLong(7, _tmp_3);
        final int _tmp_4;
        _tmp_4 = entity.isPrivate() ? 1 : 0;
        statement.bindLong(8, _tmp_4);
        final int _tmp_5;
        _tmp_5 = entity.isTeamStatistic() ? 1 : 0;
        statement.bindLong(9, _tmp_5);
        final int _tmp_6;
        _tmp_6 = entity.isTopStatistic() ? 1 : 0;
        statement.bindLong(10, _tmp_6);
        statement.bindString(11, entity.getName());
        // position and precision are ints, widened to long for binding.
        statement.bindLong(12, entity.getPosition());
        statement.bindLong(13, entity.getPrecision());
        statement.bindString(14, entity.getPrettyFormula());
        statement.bindString(15, entity.getStatisticGroupId());
        statement.bindString(16, entity.getTeamId());
        // updatedAt is bound like any other column even though the entity constructor does not
        // take it; the read path restores it through the setter.
        statement.bindLong(17, entity.getUpdatedAt());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM statistic";
        return _query;
      }
    };
  }

  @Override
  protected void _addStatistics(final List<StatisticEntity> eventStatistic) {
    // Fails fast if this blocking insert is called from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // One transaction wraps the whole list, so the batch is all-or-nothing: if any row throws,
    // endTransaction rolls back without setTransactionSuccessful and no row from the list remains.
    // An empty list just commits an empty transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStatisticEntity.insert(eventStatistic);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    // A child span is opened only when Sentry already has an active span; otherwise _span stays
    // null and every tracing call below is skipped.
    final ISpan _performanceTracing = Sentry.getSpan();
    ISpan _span = null;
    if (_performanceTracing != null) {
      final ISpan _span_1 = _performanceTracing.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.StatisticDao");
      _span = _span_1;
    }
    __db.assertNotSuspendingTransaction();
    // The shared DELETE statement is taken here and handed back in the outer finally, even when
    // the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        // The DELETE has no WHERE clause, so it removes every row regardless of team.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        // The span is marked OK only after the commit flag is set, so a failed delete leaves the
        // span without that status but still finishes it.
        if (_span != null) {
          _span.setStatus(SpanStatus.OK);
        }
      } finally {
        // Ending the transaction commits if setTransactionSuccessful ran and rolls back otherwise;
        // the span is finished afterwards in either case.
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
  public Flow<List<StatisticEntity>> statisticByTeamId(final String teamId) {
    // Only rows whose teamId equals the argument are returned; there is no ORDER BY, so row order
    // is whatever SQLite yields.
    final String _sql = "SELECT * FROM statistic WHERE teamId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, teamId);
    // The Flow re-runs the callable after each write to the statistic table, including inserts and
    // clear, and emits the new list; false means the query is not wrapped in a transaction. The
    // same bound statement is reused for every run.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"statistic"}, new Callable<List<StatisticEntity>>() {
      @Override
      public List<StatisticEntity> call() throws Exception {
        final ISpan _performanceTracing = Sentry.getSpan();
        ISpan _span = null;
        if (_performanceTracing != null) {
          final ISpan _span_1 = _performanceTracing.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.StatisticDao");
          _span = _span_1;
        }
        // Each query run gets its own span, which is finished after the cursor closes.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up by name once per run; a missing column throws instead of
          // reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAcronym = CursorUtil.getColumnIndexOrThrow(_cursor, "acronym");
          final int _cursorIndexOfAlwaysDisplayDecimals = CursorUtil.getColumnIndexOrThrow(_cursor, "alwaysDisplayDecimals");
          final int _cursorIndexOfDisplayZeroTotals = CursorUtil.getColumnIndexOrThrow(_cursor, "displayZeroTotals");
          final int _cursorIndexOfFormula = CursorUtil.getColumnIndexOrThrow(_cursor, "formula");
          final int _cursorIndexOfIsInDescendingOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "isInDescendingOrder");
          final int _cursorIndexOfIsPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "isPercentage");
          final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
          final int _cursorIndexOfIsTeamStatistic = CursorUtil.getColumnIndexOrThrow(_cursor, "isTeamStatistic");
          final int _cursorIndexOfIsTopStatistic = CursorUtil.getColumnIndexOrThrow(_cursor, "isTopStatistic");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfPrecision = CursorUtil.getColumnIndexOrThrow(_cursor, "precision");
          final int _cursorIndexOfPrettyFormula = CursorUtil.getColumnIndexOrThrow(_cursor, "prettyFormula");
          final int _cursorIndexOfStatisticGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "statisticGroupId");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // The list is pre-sized to the row count; a team with no statistics yields an empty
          // list, not null.
          final List<StatisticEntity> _result = new ArrayList<StatisticEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpAcronym;
            _tmpAcronym = _cursor.getString(_cursorIndexOfAcronym);
            final boolean _tmpAlwaysDisplayDecimals;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAlwaysDisplayDecimals);
            // Any non-zero stored value reads as true, so a stored 1 or 2 both become true.
            _tmpAlwaysDisplayDecimals = _tmp != 0;
            final boolean _tmpDisplayZeroTotals;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDisplayZeroTotals);
            _tmpDisplayZeroTotals = _tmp_1 != 0;
            final String _tmpFormula;
            _tmpFormula = _cursor.getString(_cursorIndexOfFormula);
            final boolean _tmpIsInDescendingOrder;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsInDescendingOrder);
            _tmpIsInDescendingOrder = _tmp_2 != 0;
            final boolean _tmpIsPercentage;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsPercentage);
            _tmpIsPercentage = _tmp_3 != 0;
            final boolean _tmpIsPrivate;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsPrivate);
            _tmpIsPrivate = _tmp_4 != 0;
            final boolean _tmpIsTeamStatistic;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsTeamStatistic);
            _tmpIsTeamStatistic = _tmp_5 != 0;
            final boolean _tmpIsTopStatistic;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsTopStatistic);
            _tmpIsTopStatistic = _tmp_6 != 0;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final int _tmpPrecision;
            _tmpPrecision = _cursor.getInt(_cursorIndexOfPrecision);
            final String _tmpPrettyFormula;
            _tmpPrettyFormula = _cursor.getString(_cursorIndexOfPrettyFormula);
            final String _tmpStatisticGroupId;
            _tmpStatisticGroupId = _cursor.getString(_cursorIndexOfStatisticGroupId);
            final String _tmpTeamId;
            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            // The constructor takes sixteen fields; updatedAt is read separately and applied
            // through the setter right after.
            final StatisticEntity _item = new StatisticEntity(_tmpId,_tmpAcronym,_tmpAlwaysDisplayDecimals,_tmpDisplayZeroTotals,_tmpFormula,_tmpIsInDescendingOrder,_tmpIsPercentage,_tmpIsPrivate,_tmpIsTeamStatistic,_tmpIsTopStatistic,_tmpName,_tmpPosition,_tmpPrecision,_tmpPrettyFormula,_tmpStatisticGroupId,_tmpTeamId);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor in finally frees it even when a column lookup or conversion throws.
          _cursor.close();
          if (_span != null) {
            _span.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        // The bound query goes back to Room only when this callable is garbage-collected, because
        // the Flow keeps reusing it until then.
        _statement.release();
      }
    });
  }

  // No type converters are needed because every column maps directly to String, int, long or
  // boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
