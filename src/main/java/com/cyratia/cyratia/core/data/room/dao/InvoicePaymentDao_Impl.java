/*
 * Stores and reads invoice_payment rows through Room, turning each InvoicePaymentEntity field into
 * a bound column and back. Writes go through a replace-on-conflict insertion adapter and a shared
 * delete-all statement, each inside its own transaction. clear also opens a Sentry child span when
 * a parent span is active. invoicePaymentsByInvoiceId returns a Flow that reruns its query
 * whenever invoice_payment changes. addOrUpdateInvoicePayments takes InvoicePayment models rather
 * than entities and runs the superclass logic inside one transaction, so everything it writes
 * commits or rolls back as a unit.
 */
package com.cyratia.cyratia.core.data.room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyratia.cyratia.core.data.room.entity.InvoicePaymentEntity;
import com.cyratia.cyratia.core.models.snapi.InvoicePayment;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InvoicePaymentDao_Impl extends InvoicePaymentDao {
  private final RoomDatabase __db;

  // Writes every field as a column with INSERT OR REPLACE, so a payment with an existing id
  // overwrites the stored one.
  private final EntityInsertionAdapter<InvoicePaymentEntity> __insertionAdapterOfInvoicePaymentEntity;

  // Shared statement that deletes all payments; acquire and release are paired in clear.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public InvoicePaymentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInvoicePaymentEntity = new EntityInsertionAdapter<InvoicePaymentEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The sixteen placeholders match bind indices 1 to 16 in column order, so adding a field
        // means changing both the query and bind.
        return "INSERT OR REPLACE INTO `invoice_payment` (`id`,`invoiceId`,`initialPaymentProviderId`,`initialPaymentProviderName`,`status`,`detail`,`amount`,`amountWithCurrency`,`amountWithProcessingFee`,`amountWithProcessingFeeWithCurrency`,`processingFeeWithCurrency`,`paymentType`,`lastTransactedAt`,`isRefundable`,`isRefundableOnline`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final InvoicePaymentEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getInvoiceId());
        statement.bindString(3, entity.getInitialPaymentProviderId());
        statement.bindString(4, entity.getInitialPaymentProviderName());
        statement.bindString(5, entity.getStatus());
        statement.bindString(6, entity.getDetail());
        statement.bindString(7, entity.getAmount());
        statement.bindString(8, entity.getAmountWithCurrency());
        statement.bindString(9, entity.getAmountWithProcessingFee());
        statement.bindString(10, entity.getAmountWithProcessingFeeWithCurrency());
        statement.bindString(11, entity.getProcessingFeeWithCurrency());
        statement.bindString(12, entity.getPaymentType());
        statement.bindString(13, entity.getLastTransactedAt());
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false.
        final int _tmp = entity.isRefundable() ? 1 : 0;
        statement.bindLong(14, _tmp);
        final int _tmp_1 = entity.isRefundableOnline() ? 1 : 0;
        statement.bindLong(15, _tmp_1);
        statement.bindLong(16, entity.getUpdatedAt());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM invoice_payment";
        return _query;
      }
    };
  }

  @Override
  protected void _addInvoicePayments(
      @NonNull final List<InvoicePaymentEntity> invoicePayments) {
    // Fails fast when a suspending Room transaction holds the database, since this blocking write
    // could not join it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure on any entity rolls back the
      // rest; an empty list writes nothing.
      __insertionAdapterOfInvoicePaymentEntity.insert(invoicePayments);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    // The child span exists only if Sentry has an active parent span; every later use checks it
    // for null.
    final ISpan _parentSpan = Sentry.getSpan();
    final ISpan _span;
    if (_parentSpan != null) {
      _span = _parentSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.InvoicePaymentDao");
    } else {
      _span = null;
    }
    __db.assertNotSuspendingTransaction();
    // Released in the outer finally, so the statement returns to its shared slot even if the
    // delete or the transaction fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        // OK is recorded only after the delete succeeds; the span is finished in either case.
        if (_span != null) {
          _span.setStatus(SpanStatus.OK);
        }
      } finally {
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
  @NonNull
  public Flow<List<InvoicePaymentEntity>> invoicePaymentsByInvoiceId(
      @NonNull final String invoiceId) {
    final String _sql = "SELECT * FROM invoice_payment WHERE invoiceId = ?";
    // Bound once here; every rerun of the Flow reuses this statement until finalize releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, invoiceId);
    // Room reruns the Callable whenever invoice_payment is written and emits the new list; an
    // invoice id with no payments emits an empty list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"invoice_payment"}, new Callable<List<InvoicePaymentEntity>>() {
      @Override
      @NonNull
      public List<InvoicePaymentEntity> call() throws Exception {
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _span;
        if (_parentSpan != null) {
          _span = _parentSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.InvoicePaymentDao");
        } else {
          _span = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceId");
          final int _cursorIndexOfInitialPaymentProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "initialPaymentProviderId");
          final int _cursorIndexOfInitialPaymentProviderName = CursorUtil.getColumnIndexOrThrow(_cursor, "initialPaymentProviderName");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfAmountWithCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "amountWithCurrency");
          final int _cursorIndexOfAmountWithProcessingFee = CursorUtil.getColumnIndexOrThrow(_cursor, "amountWithProcessingFee");
          final int _cursorIndexOfAmountWithProcessingFeeWithCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "amountWithProcessingFeeWithCurrency");
          final int _cursorIndexOfProcessingFeeWithCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "processingFeeWithCurrency");
          final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
          final int _cursorIndexOfLastTransactedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTransactedAt");
          final int _cursorIndexOfIsRefundable = CursorUtil.getColumnIndexOrThrow(_cursor, "isRefundable");
          final int _cursorIndexOfIsRefundableOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isRefundableOnline");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // Sized from getCount so the list is allocated once for all matching rows.
          final List<InvoicePaymentEntity> _result = new ArrayList<InvoicePaymentEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpInvoiceId;
            _tmpInvoiceId = _cursor.getString(_cursorIndexOfInvoiceId);
            final String _tmpInitialPaymentProviderId;
            _tmpInitialPaymentProviderId = _cursor.getString(_cursorIndexOfInitialPaymentProviderId);
            final String _tmpInitialPaymentProviderName;
            _tmpInitialPaymentProviderName = _cursor.getString(_cursorIndexOfInitialPaymentProviderName);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpDetail;
            _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
            final String _tmpAmount;
            _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
            final String _tmpAmountWithCurrency;
            _tmpAmountWithCurrency = _cursor.getString(_cursorIndexOfAmountWithCurrency);
            final String _tmpAmountWithProcessingFee;
            _tmpAmountWithProcessingFee = _cursor.getString(_cursorIndexOfAmountWithProcessingFee);
            final String _tmpAmountWithProcessingFeeWithCurrency;
            _tmpAmountWithProcessingFeeWithCurrency = _cursor.getString(_cursorIndexOfAmountWithProcessingFeeWithCurrency);
            final String _tmpProcessingFeeWithCurrency;
            _tmpProcessingFeeWithCurrency = _cursor.getString(_cursorIndexOfProcessingFeeWithCurrency);
            final String _tmpPaymentType;
            _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
            final String _tmpLastTransactedAt;
            _tmpLastTransactedAt = _cursor.getString(_cursorIndexOfLastTransactedAt);
            final boolean _tmpIsRefundable;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRefundable);
            // Any nonzero stored value reads back as true, so the 1 written for true gives true
            // and 0 gives false.
            _tmpIsRefundable = _tmp != 0;
            final boolean _tmpIsRefundableOnline;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsRefundableOnline);
            _tmpIsRefundableOnline = _tmp_1 != 0;
            final InvoicePaymentEntity _item;
            // updatedAt is not a constructor argument, so it is read separately and set on the
            // entity afterwards.
            _item = new InvoicePaymentEntity(_tmpId,_tmpInvoiceId,_tmpInitialPaymentProviderId,_tmpInitialPaymentProviderName,_tmpStatus,_tmpDetail,_tmpAmount,_tmpAmountWithCurrency,_tmpAmountWithProcessingFee,_tmpAmountWithProcessingFeeWithCurrency,_tmpProcessingFeeWithCurrency,_tmpPaymentType,_tmpLastTransactedAt,_tmpIsRefundable,_tmpIsRefundableOnline);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the span finished even when a column lookup fails, for
          // example if a column is missing from the table.
          _cursor.close();
          if (_span != null) {
            _span.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }


  @Override
  public void addOrUpdateInvoicePayments(@NonNull final List<InvoicePayment> invoicePayments) {
    // The superclass body runs inside this transaction, so the transactions opened by its nested
    // writes commit or roll back with it.
    __db.beginTransaction();
    try {
      InvoicePaymentDao_Impl.super.addOrUpdateInvoicePayments(invoicePayments);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list because every column maps to a string, a long or a 1/0 flag without a
    // converter.
    return Collections.emptyList();
  }
}
