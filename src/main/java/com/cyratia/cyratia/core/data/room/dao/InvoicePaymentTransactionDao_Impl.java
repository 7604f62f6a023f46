/*
 * Stores and reads invoice payment transaction rows in the invoice_payment_transaction table
 * through Room. Writes go through one insertion adapter that binds each entity's fifteen fields to
 * an INSERT OR REPLACE, and every write runs inside a database transaction. clear() empties the
 * whole table with a reusable prepared statement and reports the work as a Sentry span when a
 * parent span is active. Reads are exposed as a Flow that reruns its query each time the table
 * changes and maps every cursor row back into an entity. The public list write wraps the
 * superclass implementation in one transaction, so the database work it does commits or rolls back
 * together.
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

import com.cyratia.cyratia.core.data.room.entity.InvoicePaymentTransactionEntity;
import com.cyratia.cyratia.core.models.snapi.InvoicePaymentTransaction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InvoicePaymentTransactionDao_Impl extends InvoicePaymentTransactionDao {
  // Database shared by every operation here; it supplies the transactions and the change tracking
  // that drives the Flow query.
  private final RoomDatabase __db;

  // Built once in the constructor and reused; the same compiled statement inserts a single entity
  // or every entity of a list.
  private final EntityInsertionAdapter<InvoicePaymentTransactionEntity> __insertionAdapterOfInvoicePaymentTransactionEntity;

  // Holds a single compiled DELETE that acquire() lends out and release() must give back after
  // each use.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public InvoicePaymentTransactionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInvoicePaymentTransactionEntity = new EntityInsertionAdapter<InvoicePaymentTransactionEntity>(__db) {
      @Override
      protected String createQuery() {
        // A row that conflicts on a unique or primary key is deleted and replaced, so writing a
        // transaction that is already stored updates it instead of failing.
        return "INSERT OR REPLACE INTO `invoice_payment_transaction` (`id`,`invoiceId`,`invoicePaymentId`,`paymentProviderId`,`paymentType`,`status`,`detail`,`amount`,`amountWithCurrency`,`processingFee`,`processingFeeWithCurrency`,`amountWithProcessingFee`,`amountWithProcessingFeeWithCurrency`,`transactedAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, InvoicePaymentTransactionEntity value) {
        // Parameter indexes are 1-based and must follow the column order of the INSERT: fourteen
        // text columns first, then updatedAt at position 15.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getInvoiceId());
        stmt.bindString(3, value.getInvoicePaymentId());
        stmt.bindString(4, value.getPaymentProviderId());
        stmt.bindString(5, value.getPaymentType());
        stmt.bindString(6, value.getStatus());
        stmt.bindString(7, value.getDetail());
        stmt.bindString(8, value.getAmount());
        stmt.bindString(9, value.getAmountWithCurrency());
        stmt.bindString(10, value.getProcessingFee());
        stmt.bindString(11, value.getProcessingFeeWithCurrency());
        stmt.bindString(12, value.getAmountWithProcessingFee());
        stmt.bindString(13, value.getAmountWithProcessingFeeWithCurrency());
        stmt.bindString(14, value.getTransactedAt());
        // updatedAt is the only integer column, and the query below reads it back with getLong.
        stmt.bindLong(15, value.getUpdatedAt());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM invoice_payment_transaction";
        return _query;
      }
    };
  }

  @Override
  protected void _addInvoicePaymentTransactions(List<InvoicePaymentTransactionEntity> transactions) {
    // Room check that this blocking write isn't made from inside a coroutine-based (suspending)
    // transaction, where it could block.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInvoicePaymentTransactionEntity.insert(transactions);
      // Success is marked only after the whole list is inserted; if any insert throws,
      // endTransaction runs without it and the entire batch rolls back, so the list is
      // all-or-nothing.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void _addOrUpdateInvoicePaymentTransaction(InvoicePaymentTransactionEntity transaction) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same path as the list insert but for one row; because of INSERT OR REPLACE this call both
      // adds and updates.
      __insertionAdapterOfInvoicePaymentTransactionEntity.insert(transaction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    // Sentry tracing is optional: a child span is started only when a span is active on the
    // current scope, and every later span call checks for null.
    io.sentry.ISpan _db_span = io.sentry.Sentry.getSpan();
    io.sentry.ISpan _db_room_span = null;
    if (_db_span != null) {
      _db_room_span = _db_span.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.InvoicePaymentTransactionDao");
    }
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and returned in the outer finally, so
    // it is released even if beginTransaction or the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        // Runs with no bound arguments and removes every row in the table.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_db_room_span != null) {
          // The span gets an OK status only once the delete has succeeded; on failure it is still
          // finished below, but with no status set.
          _db_room_span.setStatus(io.sentry.SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        if (_db_room_span != null) {
          _db_room_span.finish();
        }
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Flow<List<InvoicePaymentTransactionEntity>> invoicePaymentTransactionsByInvoicePaymentId(
      String invoicePaymentId) {
    // The query statement is acquired and bound once here, outside the callable, and every rerun
    // of the Flow reuses it.
    final String _sql = "SELECT * FROM invoice_payment_transaction WHERE invoicePaymentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, invoicePaymentId);
    // The Flow observes invoice_payment_transaction, so any write to that table reruns call() and
    // emits a fresh list, including clear() or an insert for a different payment; false means the
    // query isn't wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"invoice_payment_transaction"}, new Callable<List<InvoicePaymentTransactionEntity>>() {
      @Override
      public List<InvoicePaymentTransactionEntity> call() throws Exception {
        io.sentry.ISpan _db_span = io.sentry.Sentry.getSpan();
        io.sentry.ISpan _db_room_span = null;
        if (_db_span != null) {
          _db_room_span = _db_span.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.InvoicePaymentTransactionDao");
        }
        // The cursor is not copied and has no cancellation signal; the finally below closes it on
        // every run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run rather than per row; a missing
          // column throws, so the table must carry exactly these names.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceId");
          final int _cursorIndexOfInvoicePaymentId = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicePaymentId");
          final int _cursorIndexOfPaymentProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentProviderId");
          final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfAmountWithCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "amountWithCurrency");
          final int _cursorIndexOfProcessingFee = CursorUtil.getColumnIndexOrThrow(_cursor, "processingFee");
          final int _cursorIndexOfProcessingFeeWithCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "processingFeeWithCurrency");
          final int _cursorIndexOfAmountWithProcessingFee = CursorUtil.getColumnIndexOrThrow(_cursor, "amountWithProcessingFee");
          final int _cursorIndexOfAmountWithProcessingFeeWithCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "amountWithProcessingFeeWithCurrency");
          final int _cursorIndexOfTransactedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "transactedAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // Capacity comes from the row count; when nothing matches, the loop body never runs and
          // an empty list is emitted rather than null.
          final List<InvoicePaymentTransactionEntity> _result = new ArrayList<InvoicePaymentTransactionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final InvoicePaymentTransactionEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpInvoiceId;
            _tmpInvoiceId = _cursor.getString(_cursorIndexOfInvoiceId);
            final String _tmpInvoicePaymentId;
            _tmpInvoicePaymentId = _cursor.getString(_cursorIndexOfInvoicePaymentId);
            final String _tmpPaymentProviderId;
            _tmpPaymentProviderId = _cursor.getString(_cursorIndexOfPaymentProviderId);
            final String _tmpPaymentType;
            _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpDetail;
            _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
            final String _tmpAmount;
            _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
            final String _tmpAmountWithCurrency;
            _tmpAmountWithCurrency = _cursor.getString(_cursorIndexOfAmountWithCurrency);
            final String _tmpProcessingFee;
            _tmpProcessingFee = _cursor.getString(_cursorIndexOfProcessingFee);
            final String _tmpProcessingFeeWithCurrency;
            _tmpProcessingFeeWithCurrency = _cursor.getString(_cursorIndexOfProcessingFeeWithCurrency);
            final String _tmpAmountWithProcessingFee;
            _tmpAmountWithProcessingFee = _cursor.getString(_cursorIndexOfAmountWithProcessingFee);
            final String _tmpAmountWithProcessingFeeWithCurrency;
            _tmpAmountWithProcessingFeeWithCurrency = _cursor.getString(_cursorIndexOfAmountWithProcessingFeeWithCurrency);
            final String _tmpTransactedAt;
            _tmpTransactedAt = _cursor.getString(_cursorIndexOfTransactedAt);
            _item = new InvoicePaymentTransactionEntity(_tmpId,_tmpInvoiceId,_tmpInvoicePaymentId,_tmpPaymentProviderId,_tmpPaymentType,_tmpStatus,_tmpDetail,_tmpAmount,_tmpAmountWithCurrency,_tmpProcessingFee,_tmpProcessingFeeWithCurrency,_tmpAmountWithProcessingFee,_tmpAmountWithProcessingFeeWithCurrency,_tmpTransactedAt);
            // The constructor takes only the fourteen text values, so updatedAt is set afterwards
            // through its setter.
            _item.setUpdatedAt(_cursor.getLong(_cursorIndexOfUpdatedAt));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          if (_db_room_span != null) {
            _db_room_span.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        // The statement acquired above is released only here, once the callable is
        // garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public void addOrUpdateInvoicePaymentTransactions(final List<InvoicePaymentTransaction> transactions) {
    // Opens an outer transaction around the superclass method, so the database calls it makes join
    // this transaction; an exception skips setTransactionSuccessful and rolls all of them back.
    __db.beginTransaction();
    try {
      InvoicePaymentTransactionDao_Impl.super.addOrUpdateInvoicePaymentTransactions(transactions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // No type converters are needed, because every column maps directly to a String or a long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
