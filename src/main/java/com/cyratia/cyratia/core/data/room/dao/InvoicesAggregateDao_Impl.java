/*
 * Caches invoice aggregate rows in the invoices_aggregate table through Room. Writes replace rows
 * that conflict on a key, clear() empties the whole table, and invoicesAggregate() exposes all
 * rows as a Flow that re-queries after each change to the table. amountDue is stored as text
 * through a Converters instance: it is converted from BigDecimal when written and back to
 * BigDecimal when read. The public add method wraps the inherited logic in a transaction so the
 * inserts it reaches commit together. Both clear and the query record a Sentry child span when a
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

import com.cyratia.cyratia.core.data.room.Converters;
import com.cyratia.cyratia.core.data.room.entity.InvoicesAggregateEntity;
import com.cyratia.cyratia.core.models.snapi.InvoicesAggregate;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InvoicesAggregateDao_Impl extends InvoicesAggregateDao {
  private final RoomDatabase __db;

  // Owned by this DAO and used in both directions, by bind on write and by the query on read, so
  // the stored text form of amountDue stays consistent.
  private final Converters __converters = new Converters();

  private final EntityInsertionAdapter<InvoicesAggregateEntity> __insertionAdapterOfInvoicesAggregateEntity;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public InvoicesAggregateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInvoicesAggregateEntity = new EntityInsertionAdapter<InvoicesAggregateEntity>(__db) {
      @Override
      protected String createQuery() {
        // Four columns; bind indexes 1 to 4 follow this order, and OR REPLACE overwrites any row
        // that clashes on a key.
        return "INSERT OR REPLACE INTO `invoices_aggregate` (`id`,`amountDue`,`amountDueWithCurrency`,`updatedAt`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, InvoicesAggregateEntity value) {
        stmt.bindString(1, value.getId());
        final String _tmp;
        // amountDue goes through the converter before being bound at index 2; the query turns the
        // same column back with toBigDecimal.
        _tmp = __converters.fromBigDecimal(value.getAmountDue());
        stmt.bindString(2, _tmp);
        stmt.bindString(3, value.getAmountDueWithCurrency());
        stmt.bindLong(4, value.getUpdatedAt());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The statement has no WHERE clause, so every row is removed.
        final String _query = "DELETE FROM invoices_aggregate";
        return _query;
      }
    };
  }

  @Override
  protected void _addInvoicesAggregates(List<InvoicesAggregateEntity> invoicesAggregate) {
    __db.assertNotSuspendingTransaction();
    // The whole list is inserted under one transaction; a failure on any element rolls back the
    // entire batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfInvoicesAggregateEntity.insert(invoicesAggregate);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    // The span is opened before the statement is acquired, so its timing covers the full delete
    // including the transaction.
    var spanHub = Sentry.getSpan();
    ISpan span = null;
    if (spanHub != null) {
      span = spanHub.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.InvoicesAggregateDao");
    }
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        // The OK status is set only after the transaction is marked successful. If the delete
        // throws, the span is still finished in the finally block but without an OK status.
        if (span != null) {
          span.setStatus(SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        if (span != null) {
          span.finish();
        }
      }
    } finally {
      // The shared statement goes back to the pool even when the delete or the transaction throws.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Flow<List<InvoicesAggregateEntity>> invoicesAggregate() {
    final String _sql = "SELECT * FROM invoices_aggregate";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs the query each time Room invalidates invoices_aggregate, which includes after
    // clear() and after each insert.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"invoices_aggregate"}, new Callable<List<InvoicesAggregateEntity>>() {
      @Override
      public List<InvoicesAggregateEntity> call() throws Exception {
        var spanHub = Sentry.getSpan();
        ISpan span = null;
        if (spanHub != null) {
          span = spanHub.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.InvoicesAggregateDao");
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAmountDue = CursorUtil.getColumnIndexOrThrow(_cursor, "amountDue");
          final int _cursorIndexOfAmountDueWithCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "amountDueWithCurrency");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // Pre-sized to the row count; an empty table yields an empty list, not null.
          final List<InvoicesAggregateEntity> _result = new ArrayList<InvoicesAggregateEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final InvoicesAggregateEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final BigDecimal _tmpAmountDue;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfAmountDue);
            // The stored text goes back through the same Converters instance used on write.
            _tmpAmountDue = __converters.toBigDecimal(_tmp);
            final String _tmpAmountDueWithCurrency;
            _tmpAmountDueWithCurrency = _cursor.getString(_cursorIndexOfAmountDueWithCurrency);
            // The constructor takes three values; updatedAt is applied afterward through the
            // setter.
            _item = new InvoicesAggregateEntity(_tmpId,_tmpAmountDue,_tmpAmountDueWithCurrency);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          if (span != null) {
            span.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query to Room once the callable is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public void addInvoicesAggregates(final List<InvoicesAggregate> invoicesAggregate) {
    // An outer transaction around the inherited method, so the _addInvoicesAggregates call it may
    // make joins this transaction and commits or rolls back as one unit.
    __db.beginTransaction();
    try {
      InvoicesAggregateDao_Impl.super.addInvoicesAggregates(invoicesAggregate);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empty, because Converters is created directly as a field rather than being supplied from
  // outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
