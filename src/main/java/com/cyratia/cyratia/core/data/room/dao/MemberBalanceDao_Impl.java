/*
 * Keeps per-team member balance rows in the member_balance table. _addMemberBalances upserts a
 * whole list in one transaction. clear deletes every row through a reusable statement.
 * memberBalancesByTeamId returns a Flow that runs its query again whenever member_balance is
 * written. clear and each query run are timed in a child of the current Sentry span when one is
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

import com.cyratia.cyratia.core.data.room.entity.MemberBalanceEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MemberBalanceDao_Impl extends MemberBalanceDao {
  private final RoomDatabase __db;

  // INSERT OR REPLACE deletes and rewrites a row that conflicts on a key instead of failing. The
  // five placeholders are bound in column-list order, so the query string and bind must change
  // together.
  private final EntityInsertionAdapter<MemberBalanceEntity> __insertionAdapterOfMemberBalanceEntity;

  // Each clear call reuses this statement instead of recompiling the delete, so every acquire must
  // be matched by a release.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public MemberBalanceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMemberBalanceEntity = new EntityInsertionAdapter<MemberBalanceEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `member_balance` (`type`,`balance`,`memberId`,`teamId`,`updatedAt`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MemberBalanceEntity value) {
        // bindString is called with no null branch, so these four fields are expected to be
        // non-null.
        stmt.bindString(1, value.getType());
        stmt.bindString(2, value.getBalance());
        stmt.bindString(3, value.getMemberId());
        stmt.bindString(4, value.getTeamId());
        stmt.bindLong(5, value.getUpdatedAt());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM member_balance";
        return _query;
      }
    };
  }

  @Override
  protected void _addMemberBalances(List<MemberBalanceEntity> balances) {
    // Rejects this blocking call when it is made from inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows are written inside one transaction. If any insert throws,
      // setTransactionSuccessful is skipped and endTransaction rolls the batch back. An empty list
      // commits nothing.
      __insertionAdapterOfMemberBalanceEntity.insert(balances);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    final ISpan _sentrySpan = Sentry.getSpan();
    // The span is opened only if Sentry has an active span; otherwise the null checks below skip
    // every span call.
    ISpan _sentryQuerySpan = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.MemberBalanceDao") : null;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        // OK is set only after the delete succeeds. On an exception the span is still finished
        // below, but without that status.
        if (_sentryQuerySpan != null) _sentryQuerySpan.setStatus(SpanStatus.OK);
      } finally {
        __db.endTransaction();
        if (_sentryQuerySpan != null) _sentryQuerySpan.finish();
      }
    } finally {
      // The outer finally returns the statement to its shared slot even if the transaction calls
      // throw.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Flow<List<MemberBalanceEntity>> memberBalancesByTeamId(String teamId) {
    final String _sql = "SELECT * FROM member_balance WHERE teamId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, teamId);
    // Listing member_balance means any write to it, clear included, makes Room run call() again
    // and emit a fresh list. teamId stays bound to the value given here for every run.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"member_balance"}, new Callable<List<MemberBalanceEntity>>() {
      @Override
      public List<MemberBalanceEntity> call() throws Exception {
        final ISpan _sentrySpan = Sentry.getSpan();
        ISpan _sentryQuerySpan = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.MemberBalanceDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // The list is presized from the row count, and a team with no rows emits an empty list.
          final List<MemberBalanceEntity> _result = new ArrayList<MemberBalanceEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MemberBalanceEntity _item;
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpBalance;
            _tmpBalance = _cursor.getString(_cursorIndexOfBalance);
            final String _tmpMemberId;
            _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
            final String _tmpTeamId;
            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            // updatedAt is not a constructor parameter, so it is read separately and applied with
            // the setter.
            _item = new MemberBalanceEntity(_tmpType,_tmpBalance,_tmpMemberId,_tmpTeamId);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          if (_sentryQuerySpan != null) _sentryQuerySpan.finish();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when this Callable is finalized, because every new run
        // of the Flow needs it bound.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
