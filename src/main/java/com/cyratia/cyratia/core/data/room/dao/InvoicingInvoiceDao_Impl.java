/*
 * Stores, removes and watches invoice rows in the invoicing_invoice table of a Room database. The
 * constructor builds one insertion adapter and two reusable delete statements against the same
 * database, and every call reuses them. Each write runs in its own transaction on the calling
 * thread. The two deletes are also timed as child spans of any active Sentry span. The lookup by
 * id returns a Kotlin Flow that reruns its query whenever the table changes and emits either the
 * first matching row or null.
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

import com.cyratia.cyratia.core.data.room.entity.InvoicingInvoiceEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InvoicingInvoiceDao_Impl extends InvoicingInvoiceDao {
  // The adapter, both delete statements and the flow query share this database, and every write
  // begins and ends its transaction here.
  private final RoomDatabase __db;

  // Builds its INSERT once and reuses the compiled statement for each insert.
  private final EntityInsertionAdapter<InvoicingInvoiceEntity> __insertionAdapterOfInvoicingInvoiceEntity;

  private final SharedSQLiteStatement __preparedStmtOfCancelInvoicingInvoice;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public InvoicingInvoiceDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInvoicingInvoiceEntity = new EntityInsertionAdapter<InvoicingInvoiceEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means an entity that conflicts with an existing row on a unique or primary
        // key replaces that row instead of failing. Saving the same invoice twice therefore leaves
        // one row holding the latest values.
        return "INSERT OR REPLACE INTO `invoicing_invoice` (`id`,`userId`,`invoiceFrom`,`invoiceTo`,`dueAt`,`balanceWithCurrency`,`title`,`paymentUrl`,`batchInvoiceId`,`status`,`amountCollecteWithCurrency`,`subTotalWithCurrency`,`amountCollected`,`subTotal`,`isCancelable`,`processingFeesSubTotalWithCurrency`,`balance`,`sentAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final InvoicingInvoiceEntity value) {
        // Placeholders are 1-based and follow the column list above. Adding or reordering a column
        // means shifting every later index here, while the reader below looks columns up by name.
        statement.bindString(1, value.getId());
        statement.bindString(2, value.getUserId());
        statement.bindString(3, value.getInvoiceFrom());
        statement.bindString(4, value.getInvoiceTo());
        statement.bindString(5, value.getDueAt());
        statement.bindString(6, value.getBalanceWithCurrency());
        statement.bindString(7, value.getTitle());
        statement.bindString(8, value.getPaymentUrl());
        statement.bindString(9, value.getBatchInvoiceId());
        statement.bindString(10, value.getStatus());
        statement.bindString(11, value.getAmountCollecteWithCurrency());
        statement.bindString(12, value.getSubTotalWithCurrency());
        statement.bindString(13, value.getAmountCollected());
        statement.bindString(14, value.getSubTotal());
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false. The
        // reader turns any nonzero value back into true.
        final int _tmp = value.isCancelable() ? 1 : 0;
        statement.bindLong(15, _tmp);
        statement.bindString(16, value.getProcessingFeesSubTotalWithCurrency());
        statement.bindString(17, value.getBalance());
        statement.bindString(18, value.getSentAt());
        // updatedAt is bound as an integer, unlike the text columns before it.
        statement.bindLong(19, value.getUpdatedAt());
      }
    };
    // A shared statement compiles its SQL once. acquire hands out the compiled statement and
    // release returns it for the next caller.
    this.__preparedStmtOfCancelInvoicingInvoice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the row with this id. An unknown id matches no row and changes nothing,
        // without an error.
        final String _query = "DELETE FROM invoicing_invoice WHERE id = ?";
        return _query;
      }
    };
    // Deletes every row in the table, with no filter.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM invoicing_invoice";
        return _query;
      }
    };
  }

  @Override
  protected void _addInvoicingInvoice(final InvoicingInvoiceEntity invoicingInvoiceEntity) {
    // Rejects this blocking call if it is made while a suspending Room transaction is open in the
    // current context.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInvoicingInvoiceEntity.insert(invoicingInvoiceEntity);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only when setTransactionSuccessful ran first. If insert throws, the
      // transaction rolls back and the exception reaches the caller.
      __db.endTransaction();
    }
  }

  @Override
  public void cancelInvoicingInvoice(final String invoiceId) {
    // Opens a Sentry child span only when a span is already active. With none, span1 stays null
    // and every later span call is skipped.
    ISpan transaction = Sentry.getSpan();ISpan span1 = null;if (transaction != null) { span1 = transaction.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.InvoicingInvoiceDao");}
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfCancelInvoicingInvoice.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, invoiceId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
// The span is marked OK only after the delete succeeded and the commit was requested. If an
// exception is thrown, the span is finished with no status set.
if (span1 != null)  {
                                        span1.setStatus(SpanStatus.OK);
                                    }      } finally {
        // The transaction ends before the span finishes, so the span's duration includes the
        // commit.
        __db.endTransaction();if (span1 != null)  {
                                        span1.finish();
                                    }}
    } finally {
      // Returning the statement in this outer finally keeps it available for the next call even
      // when the delete or the commit throws.
      __preparedStmtOfCancelInvoicingInvoice.release(_stmt);
    }
  }

  @Override
  public void clear() {
    ISpan transaction = Sentry.getSpan();ISpan span1 = null;if (transaction != null) { span1 = transaction.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.InvoicingInvoiceDao");}
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
if (span1 != null)  {
                                        span1.setStatus(SpanStatus.OK);
                                    }      } finally {
        __db.endTransaction();if (span1 != null)  {
                                        span1.finish();
                                    }}
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Flow<InvoicingInvoiceEntity> getInvoiceByInvoiceId(final String id) {
    // The query is built and bound once, when the Flow is created. Every rerun of call reuses the
    // same id.
    final String _sql = "SELECT * FROM invoicing_invoice WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    // false runs the query outside a transaction. The table array tells Room to rerun call after
    // any committed write to invoicing_invoice, including inserts and deletes of other ids.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"invoicing_invoice"}, new Callable<InvoicingInvoiceEntity>() {
      @Override
      public InvoicingInvoiceEntity call() throws Exception {
        ISpan transaction = Sentry.getSpan();ISpan span1 = null;if (transaction != null) { span1 = transaction.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.InvoicingInvoiceDao");}
        // Each rerun opens its own cursor over the shared query and closes it in the finally
        // below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name, so the reader does not depend on the column
          // order of SELECT *. A missing column throws here.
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
          final InvoicingInvoiceEntity _result;
          // Only the first row is read. When no invoice has this id, the flow emits null rather
          // than throwing.
          if (_cursor.moveToFirst()) {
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
            _tmpIsCancelable = _tmp != 0;
            final String _tmpProcessingFeesSubTotalWithCurrency;
            _tmpProcessingFeesSubTotalWithCurrency = _cursor.getString(_cursorIndexOfProcessingFeesSubTotalWithCurrency);
            final String _tmpBalance;
            _tmpBalance = _cursor.getString(_cursorIndexOfBalance);
            final String _tmpSentAt;
            _tmpSentAt = _cursor.getString(_cursorIndexOfSentAt);
            // updatedAt is not a constructor argument, so it is set on the built entity
            // afterwards.
            _result = new InvoicingInvoiceEntity(_tmpId,_tmpUserId,_tmpInvoiceFrom,_tmpInvoiceTo,_tmpDueAt,_tmpBalanceWithCurrency,_tmpTitle,_tmpPaymentUrl,_tmpBatchInvoiceId,_tmpStatus,_tmpAmountCollecteWithCurrency,_tmpSubTotalWithCurrency,_tmpAmountCollected,_tmpSubTotal,_tmpIsCancelable,_tmpProcessingFeesSubTotalWithCurrency,_tmpBalance,_tmpSentAt);
            _result.setUpdatedAt(_cursor.getLong(_cursorIndexOfUpdatedAt));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and finishing the span in finally runs whether the mapping succeeds
          // or throws.
          _cursor.close();
          if (span1 != null)  {
                                        span1.finish();
                                    }
        }
      }

      @Override
      protected void finalize() {
        // The query object serves every rerun, so it goes back to Room's pool only when this
        // callable is garbage-collected.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // No column needs a type converter, because each value maps straight to a string, an integer
    // or a boolean.
    return Collections.emptyList();
  }
}
