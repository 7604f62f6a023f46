/*
 * Caches invoices of batch invoicing runs in the batch_invoicing_invoice table, looked up by
 * batchInvoiceId. Inserts go through a reusable insert-or-replace adapter. Deletions go through
 * two shared statements: one removes a single batch's rows and the other empties the table.
 * addBatchInvoicingInvoices wraps the superclass step in one outer transaction.
 * batchInvoicingInvoices returns a flow that re-reads a batch's rows whenever the table changes.
 * Both deletes and the read are timed as Sentry child spans when a parent span is active, and the
 * delete spans receive an OK status only after a successful update.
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

import com.cyratia.cyratia.core.data.room.entity.BatchInvoicingInvoiceEntity;
import com.cyratia.cyratia.core.models.snapi.Invoice;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BatchInvoicingInvoiceDao_Impl extends BatchInvoicingInvoiceDao {
  private final RoomDatabase __db;

  // One instance serves every insert. OR REPLACE lets a row that collides on a key overwrite the
  // stored one, so re-inserting the same key replaces the old values rather than failing.
  private final EntityInsertionAdapter<BatchInvoicingInvoiceEntity> __insertionAdapterOfBatchInvoicingInvoiceEntity;

  // Compiled once and lent out through acquire and release, like the clear statement below.
  private final SharedSQLiteStatement __preparedStmtOfRemoveBatchInvoicingInvoice;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public BatchInvoicingInvoiceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBatchInvoicingInvoiceEntity = new EntityInsertionAdapter<BatchInvoicingInvoiceEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `batch_invoicing_invoice` (`id`,`userId`,`invoiceFrom`,`invoiceTo`,`dueAt`,`balanceWithCurrency`,`title`,`paymentUrl`,`batchInvoiceId`,`status`,`amountCollecteWithCurrency`,`subTotalWithCurrency`,`amountCollected`,`subTotal`,`isCancelable`,`processingFeesSubTotalWithCurrency`,`balance`,`sentAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, BatchInvoicingInvoiceEntity value) {
        // The 19 placeholders are filled in the column order of the INSERT text. Changing either
        // list without the other shifts values into the wrong columns.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getUserId());
        stmt.bindString(3, value.getInvoiceFrom());
        stmt.bindString(4, value.getInvoiceTo());
        stmt.bindString(5, value.getDueAt());
        stmt.bindString(6, value.getBalanceWithCurrency());
        stmt.bindString(7, value.getTitle());
        stmt.bindString(8, value.getPaymentUrl());
        stmt.bindString(9, value.getBatchInvoiceId());
        stmt.bindString(10, value.getStatus());
        stmt.bindString(11, value.getAmountCollecteWithCurrency());
        stmt.bindString(12, value.getSubTotalWithCurrency());
        stmt.bindString(13, value.getAmountCollected());
        stmt.bindString(14, value.getSubTotal());
        // SQLite has no boolean type, so isCancelable is stored as 1 for true and 0 for false.
        final int _tmp;
        _tmp = value.isCancelable() ? 1 : 0;
        stmt.bindLong(15, _tmp);
        stmt.bindString(16, value.getProcessingFeesSubTotalWithCurrency());
        stmt.bindString(17, value.getBalance());
        stmt.bindString(18, value.getSentAt());
        // updatedAt is the one value stored as a long, next to 17 string columns and the 1/0 flag.
        stmt.bindLong(19, value.getUpdatedAt());
      }
    };
    this.__preparedStmtOfRemoveBatchInvoicingInvoice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM batch_invoicing_invoice WHERE batchInvoiceId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row in the table, whatever its batchInvoiceId.
        final String _query = "DELETE FROM batch_invoicing_invoice";
        return _query;
      }
    };
  }

  @Override
  protected void _addBatchInvoicingInvoices(final List<BatchInvoicingInvoiceEntity> invoiceEntities) {
    __db.assertNotSuspendingTransaction();
    // The whole list is inserted in one transaction. Example: with three entities, if the third
    // throws, endTransaction rolls back the first two as well, so none of them remain.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBatchInvoicingInvoiceEntity.insert(invoiceEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeBatchInvoicingInvoice(final String batchInvoiceId) {
    // The span is opened before the statement is acquired, so it covers the bind, the delete and
    // the commit.
    ISpan _parent = Sentry.getSpan();
    ISpan _db = null;
    if (_parent != null) {
      _db = _parent.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.BatchInvoicingInvoiceDao");
    }
    // Room's guard against running this blocking write while a suspending transaction is active on
    // the calling thread.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveBatchInvoicingInvoice.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, batchInvoiceId);
    try {
      __db.beginTransaction();
      try {
        // Deletes all invoices of that batch. Zero matches leaves the table unchanged and is not
        // an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        // OK is set only once the delete succeeded. On an exception the span is still finished
        // below, but without this status.
        if (_db != null) {
          _db.setStatus(SpanStatus.OK);
        }
      } finally {
        // The transaction ends before the span finishes, so the commit or rollback time falls
        // inside the span.
        __db.endTransaction();
        if (_db != null) {
          _db.finish();
        }
      }
    } finally {
      // Returns the statement to the shared holder even when the delete throws.
      __preparedStmtOfRemoveBatchInvoicingInvoice.release(_stmt);
    }
  }

  @Override
  public void clear() {
    ISpan _parent = Sentry.getSpan();
    ISpan _db = null;
    if (_parent != null) {
      _db = _parent.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.BatchInvoicingInvoiceDao");
    }
    // Same sequence as removeBatchInvoicingInvoice, except there is nothing to bind because the
    // statement has no parameter.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_db != null) {
          _db.setStatus(SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        if (_db != null) {
          _db.finish();
        }
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Flow<List<BatchInvoicingInvoiceEntity>> batchInvoicingInvoices(final String batchInvoiceId) {
    final String _sql = "SELECT * FROM batch_invoicing_invoice WHERE batchInvoiceId = ?";
    // Bound once here and kept for the flow's lifetime. Every re-run of call() reuses this
    // binding, so a given flow always watches the same batch.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, batchInvoiceId);
    // call() runs again whenever batch_invoicing_invoice is written, including writes for other
    // batches, and the fresh list is emitted each time.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"batch_invoicing_invoice"}, new Callable<List<BatchInvoicingInvoiceEntity>>() {
      @Override
      public List<BatchInvoicingInvoiceEntity> call() throws Exception {
        ISpan _parent = Sentry.getSpan();
        ISpan _db = null;
        if (_parent != null) {
          _db = _parent.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.BatchInvoicingInvoiceDao");
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are resolved by column name on each run. A missing column throws before any
          // row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfInvoiceFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceFrom");
          final int _cursorIndexOfInvoiceTo = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceTo");
          final int _cursorIndexOfDueAt = CursorUtil.getColumnIndexOrThrow(_cursor, "dueAt");
          final int _cursorIndexOfBalanceWithCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "balanceWithCurrency");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfPaymentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentUrl");
          final int _cursorIndexOfBatchInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "batchInvoiceId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfAmountCollecteWithCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "amountCollecteWithCurrency");
          final int _cursorIndexOfSubTotalWithCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "subTotalWithCurrency");
          final int _cursorIndexOfAmountCollected = CursorUtil.getColumnIndexOrThrow(_cursor, "amountCollected");
          final int _cursorIndexOfSubTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subTotal");
          final int _cursorIndexOfIsCancelable = CursorUtil.getColumnIndexOrThrow(_cursor, "isCancelable");
          final int _cursorIndexOfProcessingFeesSubTotalWithCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "processingFeesSubTotalWithCurrency");
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
          final int _cursorIndexOfSentAt = CursorUtil.getColumnIndexOrThrow(_cursor, "sentAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // Pre-sized to the row count. An empty result yields an empty list, not null.
          final List<BatchInvoicingInvoiceEntity> _result = new ArrayList<BatchInvoicingInvoiceEntity>(_cursor.getCount());
          // Starting before the first row, moveToNext visits each row once. Without ORDER BY, the
          // list order is whatever order SQLite returns.
          while(_cursor.moveToNext()) {
            final BatchInvoicingInvoiceEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpInvoiceFrom;
            _tmpInvoiceFrom = _cursor.getString(_cursorIndexOfInvoiceFrom);
            final String _tmpInvoiceTo;
            _tmpInvoiceTo = _cursor.getString(_cursorIndexOfInvoiceTo);
            final String _tmpDueAt;
            _tmpDueAt = _cursor.getString(_cursorIndexOfDueAt);
            final String _tmpBalanceWithCurrency;
            _tmpBalanceWithCurrency = _cursor.getString(_cursorIndexOfBalanceWithCurrency);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpPaymentUrl;
            _tmpPaymentUrl = _cursor.getString(_cursorIndexOfPaymentUrl);
            final String _tmpBatchInvoiceId;
            _tmpBatchInvoiceId = _cursor.getString(_cursorIndexOfBatchInvoiceId);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpAmountCollecteWithCurrency;
            _tmpAmountCollecteWithCurrency = _cursor.getString(_cursorIndexOfAmountCollecteWithCurrency);
            final String _tmpSubTotalWithCurrency;
            _tmpSubTotalWithCurrency = _cursor.getString(_cursorIndexOfSubTotalWithCurrency);
            final String _tmpAmountCollected;
            _tmpAmountCollected = _cursor.getString(_cursorIndexOfAmountCollected);
            final String _tmpSubTotal;
            _tmpSubTotal = _cursor.getString(_cursorIndexOfSubTotal);
            final boolean _tmpIsCancelable;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCancelable);
            // Any nonzero stored value reads back as true, which mirrors the 1/0 written by bind.
            _tmpIsCancelable = _tmp != 0;
            final String _tmpProcessingFeesSubTotalWithCurrency;
            _tmpProcessingFeesSubTotalWithCurrency = _cursor.getString(_cursorIndexOfProcessingFeesSubTotalWithCurrency);
            final String _tmpBalance;
            _tmpBalance = _cursor.getString(_cursorIndexOfBalance);
            final String _tmpSentAt;
            _tmpSentAt = _cursor.getString(_cursorIndexOfSentAt);
            // Arguments follow the entity constructor's order, not the cursor's. updatedAt is not
            // among them and is set just below.
            _item = new BatchInvoicingInvoiceEntity(_tmpId,_tmpUserId,_tmpInvoiceFrom,_tmpInvoiceTo,_tmpDueAt,_tmpBalanceWithCurrency,_tmpTitle,_tmpPaymentUrl,_tmpBatchInvoiceId,_tmpStatus,_tmpAmountCollecteWithCurrency,_tmpSubTotalWithCurrency,_tmpAmountCollected,_tmpSubTotal,_tmpIsCancelable,_tmpProcessingFeesSubTotalWithCurrency,_tmpBalance,_tmpSentAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the span finished on every path. Read spans get no status.
          _cursor.close();
          if (_db != null) {
           _db.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        // The statement returns to the pool only when the callable is garbage-collected, because a
        // live flow keeps re-executing it.
        _statement.release();
      }
    });
  }

  @Override
  public void addBatchInvoicingInvoices(final List<Invoice> invoices) {
    // The superclass method's writes join this outer transaction. They commit together, or all
    // roll back if it throws.
    __db.beginTransaction();
    try {
      BatchInvoicingInvoiceDao_Impl.super.addBatchInvoicingInvoices(invoices);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since the boolean is handled as 1/0 above.
    return Collections.emptyList();
  }
}
