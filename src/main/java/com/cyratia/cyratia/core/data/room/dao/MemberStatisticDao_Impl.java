/*
 * Stores and reads per-member statistic rows in the member_statistic table through Room. One
 * insertion adapter writes a batch with INSERT OR REPLACE inside a transaction. clear deletes
 * every row through a reusable statement. memberStatisticsByTeamId exposes a Flow that re-queries
 * by teamId after each write to the table and maps rows into entities. clear and each query run
 * are traced as child Sentry spans when a parent span is active.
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

import com.cyratia.cyratia.core.data.room.entity.MemberStatisticEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MemberStatisticDao_Impl extends MemberStatisticDao {
  // This database is shared by the insertion adapter, the shared DELETE statement and the Flow
  // query.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MemberStatisticEntity> __insertionAdapterOfMemberStatisticEntity;

  // The DELETE is prepared once and shared, so clear must always release what it acquires.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public MemberStatisticDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMemberStatisticEntity = new EntityInsertionAdapter<MemberStatisticEntity>(__db) {
      @Override
      protected String createQuery() {
        // Placeholders 1 to 10 follow this column list, so bind must use the same order.
        return "INSERT OR REPLACE INTO `member_statistic` (`id`,`countGamesPlayed`,`total`,`average`,`totalRankingForQuery`,`averageRankingForQuery`,`statisticId`,`memberId`,`teamId`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MemberStatisticEntity value) {
        stmt.bindString(1, value.getId());
        stmt.bindLong(2, value.getCountGamesPlayed());
        // total and average are written as doubles but read back with getFloat, so any value
        // round-trips at float precision.
        stmt.bindDouble(3, value.getTotal());
        stmt.bindDouble(4, value.getAverage());
        // The two ranking fields are stored as integers through bindLong.
        stmt.bindLong(5, value.getTotalRankingForQuery());
        stmt.bindLong(6, value.getAverageRankingForQuery());
        stmt.bindString(7, value.getStatisticId());
        stmt.bindString(8, value.getMemberId());
        stmt.bindString(9, value.getTeamId());
        stmt.bindLong(10, value.getUpdatedAt());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM member_statistic";
        return _query;
      }
    };
  }

  @Override
  protected void _addMemberStatistics(final List<MemberStatisticEntity> memberStatistics) {
    this.__db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The batch commits or rolls back as a whole. With an empty list, no rows are written.
      __insertionAdapterOfMemberStatisticEntity.insert(memberStatistics);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    final ISpan _sentrySpan = Sentry.getSpan();
    // When no span is active this is null, and the later status and finish calls are skipped.
    final ISpan _sentryChild = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.MemberStatisticDao") : null;
    this.__db.assertNotSuspendingTransaction();
    // The statement is released in the outer finally, so the pool gets it back even when
    // beginTransaction or the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      // OK is set only after the delete has run and the commit is marked.
      if (_sentryChild != null) _sentryChild.setStatus(SpanStatus.OK);
      } finally {
        __db.endTransaction();
      if (_sentryChild != null) _sentryChild.finish();
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Flow<List<MemberStatisticEntity>> memberStatisticsByTeamId(final String teamId) {
    final String _sql = "SELECT * FROM member_statistic WHERE teamId = ?";
    // One argument slot is reserved, and teamId fills slot 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, teamId);
    // Only writes to member_statistic trigger a rerun. Each emission is a new list built by call
    // from the same bound query.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"member_statistic"}, new Callable<List<MemberStatisticEntity>>() {
      @Override
      public List<MemberStatisticEntity> call() throws Exception {
        final ISpan _sentrySpan = Sentry.getSpan();
        final ISpan _sentryChild = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.MemberStatisticDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // A missing column name throws here, before any row is mapped.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCountGamesPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "countGamesPlayed");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "average");
          final int _cursorIndexOfTotalRankingForQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "totalRankingForQuery");
          final int _cursorIndexOfAverageRankingForQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "averageRankingForQuery");
          final int _cursorIndexOfStatisticId = CursorUtil.getColumnIndexOrThrow(_cursor, "statisticId");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // The list is sized to the cursor's row count, so a team with no rows gives an empty
          // list.
          final List<MemberStatisticEntity> _result = new ArrayList<MemberStatisticEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MemberStatisticEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final int _tmpCountGamesPlayed;
            _tmpCountGamesPlayed = _cursor.getInt(_cursorIndexOfCountGamesPlayed);
            final float _tmpTotal;
            // getFloat narrows the stored double to the float that the entity constructor takes.
            _tmpTotal = _cursor.getFloat(_cursorIndexOfTotal);
            final float _tmpAverage;
            _tmpAverage = _cursor.getFloat(_cursorIndexOfAverage);
            final int _tmpTotalRankingForQuery;
            _tmpTotalRankingForQuery = _cursor.getInt(_cursorIndexOfTotalRankingForQuery);
            final int _tmpAverageRankingForQuery;
            _tmpAverageRankingForQuery = _cursor.getInt(_cursorIndexOfAverageRankingForQuery);
            final String _tmpStatisticId;
            _tmpStatisticId = _cursor.getString(_cursorIndexOfStatisticId);
            final String _tmpMemberId;
            _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
            final String _tmpTeamId;
            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            // The constructor takes nine values, and updatedAt is applied afterwards through its
            // setter.
            _item = new MemberStatisticEntity(_tmpId,_tmpCountGamesPlayed,_tmpTotal,_tmpAverage,_tmpTotalRankingForQuery,_tmpAverageRankingForQuery,_tmpStatisticId,_tmpMemberId,_tmpTeamId);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // This cleanup runs even when a read throws partway through the rows.
          _cursor.close();
          if (_sentryChild != null) {
            _sentryChild.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        // The query is reused across reruns of the Flow and goes back to the pool only when this
        // callable is collected.
        _statement.release();
      }
    });
  }

  // All columns use plain SQLite types, so the list of converters is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
