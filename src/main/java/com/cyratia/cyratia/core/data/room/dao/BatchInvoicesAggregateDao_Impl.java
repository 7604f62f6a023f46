/*
 * Keeps one aggregate row per team in the batch_invoices_aggregate table and exposes it as an
 * observable flow. Writes use a per-team delete statement and an insert-or-replace adapter, both
 * tied to the shared RoomDatabase. addBatchInvoicesAggregate runs the superclass logic inside one
 * outer transaction, so its steps commit or roll back together. The read re-queries the table
 * whenever it changes and maps the first matching row to an entity, or to null when there is none.
 * Reads are timed as Sentry child spans when a parent span is active.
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

import com.cyratia.cyratia.core.data.room.entity.BatchInvoicesAggregateEntity;
import com.cyratia.cyratia.core.models.snapi.BatchInvoicesAggregate;

import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BatchInvoicesAggregateDao_Impl extends BatchInvoicesAggregateDao {
  private final RoomDatabase __db;

  // One instance serves every insert. Under the OR REPLACE conflict rule, a row that collides on a
  // unique or primary key is deleted and replaced instead of failing the insert.
  private final EntityInsertionAdapter<BatchInvoicesAggregateEntity> __insertionAdapterOfBatchInvoicesAggregateEntity;

  // Compiled once and lent out through acquire and release, so the delete is reused across calls
  // instead of being prepared again.
  private final SharedSQLiteStatement __preparedStmtOfClearByTeamId;

  public BatchInvoicesAggregateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBatchInvoicesAggregateEntity = new EntityInsertionAdapter<BatchInvoicesAggregateEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `batch_invoices_aggregate` (`id`,`amountCollectedWithCurrency`,`amountInvoicedWithCurrency`,`teamId`,`updatedAt`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, BatchInvoicesAggregateEntity value) {
        // Parameter positions 1 to 5 must match the column order in the INSERT text above.
        // updatedAt is the only numeric column and is bound as a long.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getAmountCollectedWithCurrency());
        stmt.bindString(3, value.getAmountInvoicedWithCurrency());
        stmt.bindString(4, value.getTeamId());
        stmt.bindLong(5, value.getUpdatedAt());
      }
    };
    this.__preparedStmtOfClearByTeamId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM batch_invoices_aggregate where teamId = ?";
        return _query;
      }
    };
  }

  @Override
  protected void _addBatchInvoicesAggregate(final BatchInvoicesAggregateEntity batchInvoicesAggregate) {
    // Room's guard against running this blocking write while a suspending transaction is active on
    // the calling thread.
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped, so endTransaction rolls the
    // insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBatchInvoicesAggregateEntity.insert(batchInvoicesAggregate);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void _clearByTeamId(final String teamId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement must be handed back on every path, which is why the outer finally
    // releases it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearByTeamId.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, teamId);
    try {
      __db.beginTransaction();
      try {
        // Removes every row with this teamId. Zero matching rows is not an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearByTeamId.release(_stmt);
    }
  }

  @Override
  public Flow<BatchInvoicesAggregateEntity> getBatchInvoicesAggregate(final String teamId) {
    final String _sql = "SELECT * FROM batch_invoices_aggregate WHERE teamId = ?";
    // This query object lives as long as the flow, because the callable below re-runs it on each
    // table change. It goes back to the pool only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, teamId);
    // inTransaction is false, so each emission is a plain query. call() runs again whenever
    // batch_invoices_aggregate is invalidated by a write, so a write for any team triggers a
    // re-query of this team's row.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"batch_invoices_aggregate"}, new Callable<BatchInvoicesAggregateEntity>() {
      @Override
      public BatchInvoicesAggregateEntity call() throws Exception {
        ISpan _parent = Sentry.getSpan();
        ISpan _db = null;
        // A child span is opened only under an active parent span. Otherwise nothing is recorded.
        if (_parent != null) {
          _db = _parent.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.BatchInvoicesAggregateDao");
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name on each run, and the lookup throws if a column
          // is missing from the result.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAmountCollectedWithCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "amountCollectedWithCurrency");
          final int _cursorIndexOfAmountInvoicedWithCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "amountInvoicedWithCurrency");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final BatchInvoicesAggregateEntity _result;
          // Only the first row is read. There is no ORDER BY, so if a team has several rows,
          // SQLite picks which one comes first. No rows gives a null emission.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpAmountCollectedWithCurrency;
            _tmpAmountCollectedWithCurrency = _cursor.getString(_cursorIndexOfAmountCollectedWithCurrency);
            final String _tmpAmountInvoicedWithCurrency;
            _tmpAmountInvoicedWithCurrency = _cursor.getString(_cursorIndexOfAmountInvoicedWithCurrency);
            final String _tmpTeamId;
            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            _result = new BatchInvoicesAggregateEntity(_tmpId,_tmpAmountCollectedWithCurrency,_tmpAmountInvoicedWithCurrency,_tmpTeamId);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            // updatedAt is not a constructor argument, so it is copied in after construction from
            // the stored long.
            _result.setUpdatedAt(_tmpUpdatedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the span finished even when mapping throws. Read spans get no
          // status.
          _cursor.close();
          if (_db != null) {
           _db.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is garbage-collected, because later emissions still need
        // the bound statement.
        _statement.release();
      }
    });
  }

  @Override
  public void addBatchInvoicesAggregate(final BatchInvoicesAggregate batchInvoicesAggregate, final String teamId) {
    // Any database writes the superclass method makes join this transaction. They become visible
    // together or, if it throws, are all rolled back.
    __db.beginTransaction();
    try {
      BatchInvoicesAggregateDao_Impl.super.addBatchInvoicesAggregate(batchInvoicesAggregate, teamId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empty because every column maps directly to a string or a long without a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
