/*
 * Caches, per member, aggregate rows for invoice recipients in the
 * member_invoice_recipients_invoice_aggregate table. Amounts and invoice counts are held as text,
 * with an optional photo URL. addMemberInvoiceRecipientInvoicesAggregate takes
 * InvoiceRecipientsInvoicesAggregate models plus a member id and runs the superclass's logic in
 * one outer transaction, and the protected batch upsert and per-member delete below are the raw
 * writes. getMemberInvoiceRecipientInvoicesAggregate returns a Flow of one member's rows that Room
 * queries again after any write to the table. Each run is timed in a child of the current Sentry
 * span when one exists.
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

import com.cyratia.cyratia.core.data.room.entity.MemberInvoiceRecipientsInvoicesAggregateEntity;
import com.cyratia.cyratia.core.models.snapi.InvoiceRecipientsInvoicesAggregate;

import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MemberInvoiceRecipientsInvoicesAggregateDao_Impl extends MemberInvoiceRecipientsInvoicesAggregateDao {
  private final RoomDatabase __db;

  // Upserts all twelve columns with INSERT OR REPLACE, so a row whose key already exists is
  // replaced rather than rejected. Placeholder order must match the column list.
  private final EntityInsertionAdapter<MemberInvoiceRecipientsInvoicesAggregateEntity> __insertionAdapterOfMemberInvoiceRecipientsInvoicesAggregateEntity;

  // Compiled once and reused for each per-member delete, so every acquire must be paired with a
  // release.
  private final SharedSQLiteStatement __preparedStmtOf_clearByMemberId;

  public MemberInvoiceRecipientsInvoicesAggregateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMemberInvoiceRecipientsInvoicesAggregateEntity = new EntityInsertionAdapter<MemberInvoiceRecipientsInvoicesAggregateEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `member_invoice_recipients_invoice_aggregate` (`id`,`memberId`,`amountCollectedWithCurrency`,`amountInvoicedWithCurrency`,`amountDueWithCurrency`,`amountCollected`,`amountInvoiced`,`invoiceTo`,`openInvoicesCount`,`paidInvoicesCount`,`photoUrl`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt,
          MemberInvoiceRecipientsInvoicesAggregateEntity value) {
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getMemberId());
        stmt.bindString(3, value.getAmountCollectedWithCurrency());
        stmt.bindString(4, value.getAmountInvoicedWithCurrency());
        stmt.bindString(5, value.getAmountDueWithCurrency());
        stmt.bindString(6, value.getAmountCollected());
        stmt.bindString(7, value.getAmountInvoiced());
        stmt.bindString(8, value.getInvoiceTo());
        // The two counts are bound with bindString and read back with getString below, so they
        // round-trip as text rather than numbers.
        stmt.bindString(9, value.getOpenInvoicesCount());
        stmt.bindString(10, value.getPaidInvoicesCount());
        // photoUrl is the only nullable column. A null value is written as SQL NULL, and the
        // reader below turns NULL back into null.
        if (value.getPhotoUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPhotoUrl());
        }
        stmt.bindLong(12, value.getUpdatedAt());
      }
    };
    this.__preparedStmtOf_clearByMemberId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM member_invoice_recipients_invoice_aggregate WHERE memberId = ?";
        return _query;
      }
    };
  }

  @Override
  protected void _addMemberInvoiceRecipientInvoicesAggregate(
      List<MemberInvoiceRecipientsInvoicesAggregateEntity> aggregates) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is upserted in one transaction. Any failing row skips
      // setTransactionSuccessful, so endTransaction rolls back the batch. An empty list commits
      // nothing.
      __insertionAdapterOfMemberInvoiceRecipientsInvoicesAggregateEntity.insert(aggregates);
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
    _stmt.bindString(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // Removes only the given member's aggregates and leaves other members' rows in place.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The outer finally hands the shared statement back even if the delete or transaction calls
      // throw, so later deletes can acquire it.
      __preparedStmtOf_clearByMemberId.release(_stmt);
    }
  }

  @Override
  public Flow<List<MemberInvoiceRecipientsInvoicesAggregateEntity>> getMemberInvoiceRecipientInvoicesAggregate(
      String memberId) {
    final String _sql = "SELECT * FROM member_invoice_recipients_invoice_aggregate where memberId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // memberId is bound once, and every new run of the Flow reuses this value.
    _statement.bindString(_argIndex, memberId);
    // Room runs call() again and emits a new list after any write to this table, including deletes
    // for other members. The false argument means the read is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"member_invoice_recipients_invoice_aggregate"}, new Callable<List<MemberInvoiceRecipientsInvoicesAggregateEntity>>() {
      @Override
      public List<MemberInvoiceRecipientsInvoicesAggregateEntity> call() throws Exception {
        final ISpan _sentrySpan = Sentry.getSpan();
        // Opened only when Sentry has an active span, and finished in the finally on both success
        // and failure.
        ISpan _sentryQuerySpan = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.MemberInvoiceRecipientsInvoicesAggregateDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved by column name on each run, so SELECT * column order does not
          // matter. A missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfAmountCollectedWithCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "amountCollectedWithCurrency");
          final int _cursorIndexOfAmountInvoicedWithCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "amountInvoicedWithCurrency");
          final int _cursorIndexOfAmountDueWithCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "amountDueWithCurrency");
          final int _cursorIndexOfAmountCollected = CursorUtil.getColumnIndexOrThrow(_cursor, "amountCollected");
          final int _cursorIndexOfAmountInvoiced = CursorUtil.getColumnIndexOrThrow(_cursor, "amountInvoiced");
          final int _cursorIndexOfInvoiceTo = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceTo");
          final int _cursorIndexOfOpenInvoicesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "openInvoicesCount");
          final int _cursorIndexOfPaidInvoicesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "paidInvoicesCount");
          final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrl");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // The list is presized from the row count, and a member with no aggregates emits an
          // empty list.
          final List<MemberInvoiceRecipientsInvoicesAggregateEntity> _result = new ArrayList<MemberInvoiceRecipientsInvoicesAggregateEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MemberInvoiceRecipientsInvoicesAggregateEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpMemberId;
            _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
            final String _tmpAmountCollectedWithCurrency;
            _tmpAmountCollectedWithCurrency = _cursor.getString(_cursorIndexOfAmountCollectedWithCurrency);
            final String _tmpAmountInvoicedWithCurrency;
            _tmpAmountInvoicedWithCurrency = _cursor.getString(_cursorIndexOfAmountInvoicedWithCurrency);
            final String _tmpAmountDueWithCurrency;
            _tmpAmountDueWithCurrency = _cursor.getString(_cursorIndexOfAmountDueWithCurrency);
            final String _tmpAmountCollected;
            _tmpAmountCollected = _cursor.getString(_cursorIndexOfAmountCollected);
            final String _tmpAmountInvoiced;
            _tmpAmountInvoiced = _cursor.getString(_cursorIndexOfAmountInvoiced);
            final String _tmpInvoiceTo;
            _tmpInvoiceTo = _cursor.getString(_cursorIndexOfInvoiceTo);
            final String _tmpOpenInvoicesCount;
            _tmpOpenInvoicesCount = _cursor.getString(_cursorIndexOfOpenInvoicesCount);
            final String _tmpPaidInvoicesCount;
            _tmpPaidInvoicesCount = _cursor.getString(_cursorIndexOfPaidInvoicesCount);
            final String _tmpPhotoUrl;
            // A NULL photoUrl is mapped to null explicitly, which matches bindNull on the write
            // side.
            if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
              _tmpPhotoUrl = null;
            } else {
              _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
            }
            // Eleven values go to the constructor. updatedAt is not among them and is applied
            // through the setter next.
            _item = new MemberInvoiceRecipientsInvoicesAggregateEntity(_tmpId,_tmpMemberId,_tmpAmountCollectedWithCurrency,_tmpAmountInvoicedWithCurrency,_tmpAmountDueWithCurrency,_tmpAmountCollected,_tmpAmountInvoiced,_tmpInvoiceTo,_tmpOpenInvoicesCount,_tmpPaidInvoicesCount,_tmpPhotoUrl);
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
        // The pooled query is released only when the Callable is finalized, because every new run
        // needs it bound.
        _statement.release();
      }
    });
  }

  @Override
  public void addMemberInvoiceRecipientInvoicesAggregate(final List<InvoiceRecipientsInvoicesAggregate> invoiceRecipientsInvoicesAggregates, final String memberId) {
    // Writes the superclass method makes through this DAO's transactional methods nest inside this
    // transaction, so they commit together at endTransaction.
    __db.beginTransaction();
    try {
      MemberInvoiceRecipientsInvoicesAggregateDao_Impl.super.addMemberInvoiceRecipientInvoicesAggregate(invoiceRecipientsInvoicesAggregates, memberId);
      // Skipped if the superclass call throws, in which case endTransaction rolls back everything
      // written during the call.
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
