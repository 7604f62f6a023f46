/*
 * Caches one member's invoices in the member_invoicing_invoice table. addMemberInvoices takes
 * Invoice models plus a member id and runs the superclass's logic inside one outer transaction.
 * The protected _addMemberInvoices and _clearByMemberId are the raw batch upsert and per-member
 * delete that this class supplies. memberInvoices returns a Flow of that member's rows, and Room
 * queries again after any write to the table. Each run is timed in a child of the current Sentry
 * span when one exists. All statements run against the RoomDatabase given to the constructor.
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

import com.cyratia.cyratia.core.data.room.entity.MemberInvoiceEntity;
import com.cyratia.cyratia.core.models.snapi.Invoice;

import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MemberInvoiceDao_Impl extends MemberInvoiceDao {
  private final RoomDatabase __db;

  // Writes all twenty columns with INSERT OR REPLACE, so an invoice whose key already exists is
  // deleted and rewritten rather than rejected. Placeholder positions follow the column list
  // exactly, and changing one side without the other shifts every later value.
  private final EntityInsertionAdapter<MemberInvoiceEntity> __insertionAdapterOfMemberInvoiceEntity;

  // Compiled once and reused for every per-member delete; its single placeholder is the member id.
  private final SharedSQLiteStatement __preparedStmtOf_clearByMemberId;

  public MemberInvoiceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMemberInvoiceEntity = new EntityInsertionAdapter<MemberInvoiceEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `member_invoicing_invoice` (`id`,`userId`,`invoiceFrom`,`invoiceTo`,`dueAt`,`balanceWithCurrency`,`title`,`paymentUrl`,`batchInvoiceId`,`status`,`amountCollecteWithCurrency`,`subTotalWithCurrency`,`amountCollected`,`subTotal`,`isCancelable`,`processingFeesSubTotalWithCurrency`,`balance`,`sentAt`,`memberId`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MemberInvoiceEntity value) {
        // Every text column is bound with bindString and no null branch, so these getters are
        // expected to return non-null values.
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
        final int _tmp;
        // SQLite has no boolean type, so isCancelable is stored as 1 for true and 0 for false.
        _tmp = value.isCancelable() ? 1 : 0;
        stmt.bindLong(15, _tmp);
        stmt.bindString(16, value.getProcessingFeesSubTotalWithCurrency());
        stmt.bindString(17, value.getBalance());
        stmt.bindString(18, value.getSentAt());
        stmt.bindString(19, value.getMemberId());
        stmt.bindLong(20, value.getUpdatedAt());
      }
    };
    this.__preparedStmtOf_clearByMemberId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM member_invoicing_invoice WHERE memberId = ?";
        return _query;
      }
    };
  }

  @Override
  protected void _addMemberInvoices(List<MemberInvoiceEntity> memberInvoices) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is upserted in one transaction. If any row throws, setTransactionSuccessful
      // is skipped and endTransaction rolls back the rows already written. An empty list commits
      // nothing.
      __insertionAdapterOfMemberInvoiceEntity.insert(memberInvoices);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void _clearByMemberId(String id) {
    // Rejects this blocking call when it is made from inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOf_clearByMemberId.acquire();
    int _argIndex = 1;
    // Binding happens before the transaction starts, and the statement keeps this member id until
    // it is released back to the shared slot.
    _stmt.bindString(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // Deletes only rows whose memberId matches and leaves other members' invoices untouched. A
        // member with no rows deletes nothing and still commits.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The shared statement is returned in an outer finally, so the next caller can acquire it
      // even when the delete or transaction calls throw.
      __preparedStmtOf_clearByMemberId.release(_stmt);
    }
  }

  @Override
  public Flow<List<MemberInvoiceEntity>> memberInvoices(String memberId) {
    final String _sql = "SELECT * FROM member_invoicing_invoice where memberId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // memberId is bound once here, and every new run of this Flow reuses the same binding.
    _statement.bindString(_argIndex, memberId);
    // Any write to member_invoicing_invoice, from this DAO or elsewhere, invalidates the query, so
    // Room runs call() again and emits a new list. The false argument means the read is not
    // wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"member_invoicing_invoice"}, new Callable<List<MemberInvoiceEntity>>() {
      @Override
      public List<MemberInvoiceEntity> call() throws Exception {
        final ISpan _sentrySpan = Sentry.getSpan();
        // The span is opened only when Sentry has an active span, and it is finished in the
        // finally whether the read succeeds or throws.
        ISpan _sentryQuerySpan = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.MemberInvoiceDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run, so the column order returned by
          // SELECT * does not matter. A missing column throws.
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
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // The list is presized from the row count, and a member with no invoices gives an empty
          // list, not null.
          final List<MemberInvoiceEntity> _result = new ArrayList<MemberInvoiceEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MemberInvoiceEntity _item;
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
            // Any nonzero stored value reads back as true, matching the 1/0 written by bind: 1
            // gives true and 0 gives false.
            _tmpIsCancelable = _tmp != 0;
            final String _tmpProcessingFeesSubTotalWithCurrency;
            _tmpProcessingFeesSubTotalWithCurrency = _cursor.getString(_cursorIndexOfProcessingFeesSubTotalWithCurrency);
            final String _tmpBalance;
            _tmpBalance = _cursor.getString(_cursorIndexOfBalance);
            final String _tmpSentAt;
            _tmpSentAt = _cursor.getString(_cursorIndexOfSentAt);
            final String _tmpMemberId;
            _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
            // The constructor takes nineteen values. updatedAt is left out and set through the
            // setter afterward.
            _item = new MemberInvoiceEntity(_tmpId,_tmpUserId,_tmpInvoiceFrom,_tmpInvoiceTo,_tmpDueAt,_tmpBalanceWithCurrency,_tmpTitle,_tmpPaymentUrl,_tmpBatchInvoiceId,_tmpStatus,_tmpAmountCollecteWithCurrency,_tmpSubTotalWithCurrency,_tmpAmountCollected,_tmpSubTotal,_tmpIsCancelable,_tmpProcessingFeesSubTotalWithCurrency,_tmpBalance,_tmpSentAt,_tmpMemberId);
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
        // The pooled query is released only when the Callable is finalized, because each new run
        // of the Flow needs the bound statement.
        _statement.release();
      }
    });
  }

  @Override
  public void addMemberInvoices(final List<Invoice> invoices, final String memberId) {
    // Because the transaction opens here, writes the superclass method makes through this DAO's
    // own transactional methods nest inside it and commit together at endTransaction.
    __db.beginTransaction();
    try {
      MemberInvoiceDao_Impl.super.addMemberInvoices(invoices, memberId);
      // Reached only if the superclass call returns normally. An exception skips it, so
      // endTransaction rolls back everything written during the call.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list because this DAO declares no type converters.
    return Collections.emptyList();
  }
}
