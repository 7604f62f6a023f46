/*
 * Stores and reads payable invoices in the payable_invoice table through Room, keeping the
 * cancelable flag as 0 or 1. Entity lists are written by an insert-or-replace adapter inside a
 * transaction, and clear wipes the whole table with one shared delete. payableInvoices returns a
 * Flow that re-queries the open invoices for a logged-in user each time the table changes.
 * addPayableInvoices takes Invoice objects and runs the superclass logic for them inside one
 * transaction, so whatever writes that logic performs commit or roll back together. clear and each
 * Flow re-run record a Sentry child span when a span is active.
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

import com.cyratia.cyratia.core.data.room.entity.PayableInvoiceEntity;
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
public final class PayableInvoiceDao_Impl extends PayableInvoiceDao {
  // Every statement runs against this database, and the outer transaction in addPayableInvoices is
  // opened on it too.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PayableInvoiceEntity> __insertionAdapterOfPayableInvoiceEntity;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public PayableInvoiceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The twenty columns and bind indexes must stay in step, from position 1 (id) to position 20
    // (updatedAt); shifting one side writes values into the wrong columns. OR REPLACE lets a later
    // copy of an invoice overwrite the stored row when their keys collide, instead of aborting the
    // batch.
    this.__insertionAdapterOfPayableInvoiceEntity = new EntityInsertionAdapter<PayableInvoiceEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `payable_invoice` (`id`,`userId`,`invoiceFrom`,`invoiceTo`,`dueAt`,`balanceWithCurrency`,`title`,`paymentUrl`,`batchInvoiceId`,`status`,`amountCollecteWithCurrency`,`subTotalWithCurrency`,`amountCollected`,`subTotal`,`isCancelable`,`processingFeesSubTotalWithCurrency`,`balance`,`sentAt`,`loggedInUserId`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, PayableInvoiceEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getUserId());
        statement.bindString(3, entity.getInvoiceFrom());
        statement.bindString(4, entity.getInvoiceTo());
        statement.bindString(5, entity.getDueAt());
        statement.bindString(6, entity.getBalanceWithCurrency());
        statement.bindString(7, entity.getTitle());
        statement.bindString(8, entity.getPaymentUrl());
        statement.bindString(9, entity.getBatchInvoiceId());
        statement.bindString(10, entity.getStatus());
        statement.bindString(11, entity.getAmountCollecteWithCurrency());
        statement.bindString(12, entity.getSubTotalWithCurrency());
        statement.bindString(13, entity.getAmountCollected());
        statement.bindString(14, entity.getSubTotal());
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the read path turns
        // any nonzero value back into true.
        _tmp = entity.isCancelable() ? 1 : 0;
        statement.bindLong(15, _tmp);
        statement.bindString(16, entity.getProcessingFeesSubTotalWithCurrency());
        statement.bindString(17, entity.getBalance());
        statement.bindString(18, entity.getSentAt());
        statement.bindString(19, entity.getLoggedInUserId());
        // updatedAt is bound last as a long, matching its place at the end of the column list.
        statement.bindLong(20, entity.getUpdatedAt());
      }
    };
    // The delete is compiled once and lent out per call through acquire and release, rather than
    // compiled on every clear.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM payable_invoice";
        return _query;
      }
    };
  }

  // Inserts the whole list in one transaction, so a failure on any row leaves none of the batch
  // written. When called while the transaction from addPayableInvoices is open, it nests inside it
  // and commits only if that outer transaction does.
  @Override
  protected void _addPayableInvoices(final List<PayableInvoiceEntity> invoiceEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPayableInvoiceEntity.insert(invoiceEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every invoice row for every user, not just the logged-in one.
  @Override
  public void clear() {
    ISpan _ttSpan = Sentry.getSpan();
    ISpan _ttChildSpan = null;
    // The child span exists only when a Sentry span is active; each later use checks for null so
    // clearing also works with no tracing.
    if (_ttSpan !=  null) {
      _ttChildSpan = _ttSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.PayableInvoiceDao");
    }
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        // OK is set only after the delete succeeds. A throwing delete skips this line, but the
        // finally below still ends the transaction without committing and finishes the span.
        if (_ttChildSpan != null) {
          _ttChildSpan.setStatus(SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        if (_ttChildSpan != null) {
          _ttChildSpan.finish();
        }
      }
    } finally {
      // The outer finally hands the shared statement back even if beginning the transaction or the
      // delete throws.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Flow<List<PayableInvoiceEntity>> payableInvoices(final String userId) {
    // The parameter is matched against loggedInUserId, not the userId column, and only rows whose
    // status is exactly 'open' come back. For example, a row with userId "a", loggedInUserId "b"
    // and status "open" is returned for the argument "b" but not for "a".
    final String _sql = "SELECT * FROM payable_invoice WHERE loggedInUserId = ? AND status = 'open'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    // Each write that invalidates payable_invoice makes Room run the callable again on the same
    // bound query and emit a fresh list. The false argument means each read runs outside a
    // transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"payable_invoice"}, new Callable<List<PayableInvoiceEntity>>() {
      @Override
      public List<PayableInvoiceEntity> call() throws Exception {
        ISpan _ttSpan = Sentry.getSpan();
        ISpan _ttChildSpan = null;
        if (_ttSpan !=  null) {
          _ttChildSpan = _ttSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.PayableInvoiceDao");
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          final int _cursorIndexOfLoggedInUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "loggedInUserId");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // The list is presized to the cursor count; when no open invoices exist, the Flow emits
          // an empty list.
          final List<PayableInvoiceEntity> _result = new ArrayList<PayableInvoiceEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PayableInvoiceEntity _item;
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
            // Reads back the 0 or 1 stored at bind time: a stored 1 gives true and 0 gives false.
            _tmp = _cursor.getInt(_cursorIndexOfIsCancelable);
            _tmpIsCancelable = _tmp != 0;
            final String _tmpProcessingFeesSubTotalWithCurrency;
            _tmpProcessingFeesSubTotalWithCurrency = _cursor.getString(_cursorIndexOfProcessingFeesSubTotalWithCurrency);
            final String _tmpBalance;
            _tmpBalance = _cursor.getString(_cursorIndexOfBalance);
            final String _tmpSentAt;
            _tmpSentAt = _cursor.getString(_cursorIndexOfSentAt);
            final String _tmpLoggedInUserId;
            _tmpLoggedInUserId = _cursor.getString(_cursorIndexOfLoggedInUserId);
            _item = new PayableInvoiceEntity(_tmpId,_tmpUserId,_tmpInvoiceFrom,_tmpInvoiceTo,_tmpDueAt,_tmpBalanceWithCurrency,_tmpTitle,_tmpPaymentUrl,_tmpBatchInvoiceId,_tmpStatus,_tmpAmountCollecteWithCurrency,_tmpSubTotalWithCurrency,_tmpAmountCollected,_tmpSubTotal,_tmpIsCancelable,_tmpProcessingFeesSubTotalWithCurrency,_tmpBalance,_tmpSentAt,_tmpLoggedInUserId);
            // updatedAt is not among the constructor arguments, so it is copied onto the entity
            // after construction; skipping this would drop the stored value.
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The span is finished even when mapping a row throws, but it never receives an OK
          // status on this path.
          if (_ttChildSpan != null) {
            _ttChildSpan.finish();
          }
        }
      }

      // The pooled query goes back only when the callable is finalized, since every re-run of the
      // Flow reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Opens a transaction around the superclass implementation, so every database call it makes
  // shares one commit. If that implementation throws, setTransactionSuccessful is skipped and
  // endTransaction rolls back everything written so far.
  @Override
  public void addPayableInvoices(final List<Invoice> invoices, final String userId) {
    __db.beginTransaction();
    try {
      PayableInvoiceDao_Impl.super.addPayableInvoices(invoices, userId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // No type converters are registered; the boolean is mapped inline and every other column is a
  // String or a long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
