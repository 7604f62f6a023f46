/*
 * Caches per-recipient invoice aggregates in the SQLite table invoice_recipients_invoice_aggregate
 * through Room and exposes them as coroutine Flows. All inserts go through one insert adapter that
 * replaces conflicting rows. Two shared DELETE statements clear rows either by team or by member.
 * Each underscore-prefixed write runs in its own transaction and first asserts that it is not
 * being called from a suspending transaction. The public add methods wrap the inherited logic in
 * an outer transaction, so any writes it makes through this DAO commit or roll back together. Both
 * queries re-run whenever the table changes, read columns by name, and record a Sentry child span
 * when a parent span is active.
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

import com.cyratia.cyratia.core.data.room.entity.InvoiceRecipientsInvoicesAggregateEntity;
import com.cyratia.cyratia.core.models.snapi.InvoiceRecipientsInvoicesAggregate;

import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InvoiceRecipientsInvoicesAggregateDao_Impl extends InvoiceRecipientsInvoicesAggregateDao {
  // Database that every statement, query and transaction in this class runs against.
  private final RoomDatabase __db;

  // One compiled INSERT OR REPLACE, reused by both the single-entity insert and the list insert.
  private final EntityInsertionAdapter<InvoiceRecipientsInvoicesAggregateEntity> __insertionAdapterOfInvoiceRecipientsInvoicesAggregateEntity;

  // Pooled DELETE statement compiled once; every acquire must be paired with a release, which
  // _clearByTeamId does in a finally block.
  private final SharedSQLiteStatement __preparedStmtOf_clearByTeamId;

  // Pooled DELETE statement for memberId, held under the same acquire/release rule as the team
  // statement.
  private final SharedSQLiteStatement __preparedStmtOf_clearByMemberId;

  public InvoiceRecipientsInvoicesAggregateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInvoiceRecipientsInvoicesAggregateEntity = new EntityInsertionAdapter<InvoiceRecipientsInvoicesAggregateEntity>(__db) {
      @Override
      protected String createQuery() {
        // The column order here fixes bind indexes 1 to 13 in bind below, so adding or moving a
        // column means changing both together. OR REPLACE makes a row that clashes on a key be
        // deleted and rewritten, so adding the same aggregate again overwrites it instead of
        // failing.
        return "INSERT OR REPLACE INTO `invoice_recipients_invoice_aggregate` (`id`,`memberId`,`amountCollectedWithCurrency`,`amountInvoicedWithCurrency`,`amountDueWithCurrency`,`amountCollected`,`amountInvoiced`,`invoiceTo`,`openInvoicesCount`,`paidInvoicesCount`,`photoUrl`,`teamId`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt,
          InvoiceRecipientsInvoicesAggregateEntity value) {
        // Indexes follow the column list: 1 is id, 2 is memberId, and so on up to 12 for teamId
        // and 13 for updatedAt.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getMemberId());
        stmt.bindString(3, value.getAmountCollectedWithCurrency());
        stmt.bindString(4, value.getAmountInvoicedWithCurrency());
        stmt.bindString(5, value.getAmountDueWithCurrency());
        stmt.bindString(6, value.getAmountCollected());
        stmt.bindString(7, value.getAmountInvoiced());
        stmt.bindString(8, value.getInvoiceTo());
        stmt.bindString(9, value.getOpenInvoicesCount());
        stmt.bindString(10, value.getPaidInvoicesCount());
        // photoUrl is the only column with a null branch; a null value is stored as SQL NULL, and
        // the read path turns it back into Java null through its isNull check.
        if (value.getPhotoUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPhotoUrl());
        }
        stmt.bindString(12, value.getTeamId());
        // updatedAt is the only numeric column and is bound as a long; every other value,
        // including the two counts, is bound as text.
        stmt.bindLong(13, value.getUpdatedAt());
      }
    };
    // Compiled once and reused; only the teamId argument changes between calls.
    this.__preparedStmtOf_clearByTeamId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM invoice_recipients_invoice_aggregate WHERE teamId = ?";
        return _query;
      }
    };
    this.__preparedStmtOf_clearByMemberId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM invoice_recipients_invoice_aggregate WHERE memberId = ?";
        return _query;
      }
    };
  }

  @Override
  protected void _addTeamInvoiceRecipientInvoicesAggregate(
      List<InvoiceRecipientsInvoicesAggregateEntity> teamInvoiceRecipientsInvoicesAggregateEntities) {
    // Fails fast if this blocking write is called while a coroutine-based transaction is open on
    // the database.
    __db.assertNotSuspendingTransaction();
    // The whole list goes in under one transaction. If any insert throws, endTransaction runs
    // without a success mark and rolls back every row in the batch. For example, with three
    // entities and a failure on the second, none of the three is kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfInvoiceRecipientsInvoicesAggregateEntity.insert(teamInvoiceRecipientsInvoicesAggregateEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void _addMemberInvoiceRecipientInvoiceAggregate(
      InvoiceRecipientsInvoicesAggregateEntity memberInvoiceRecipientsInvoiceAggregateEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single entity gets the same replace-on-conflict behaviour as the list insert, also
      // inside its own transaction.
      __insertionAdapterOfInvoiceRecipientsInvoicesAggregateEntity.insert(memberInvoiceRecipientsInvoiceAggregateEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void _clearByTeamId(final String teamId) {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from the shared pool here, and the outer finally returns it even when
    // the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOf_clearByTeamId.acquire();
    int _argIndex = 1;
    // Index 1 matches the single placeholder in the DELETE.
    _stmt.bindString(_argIndex, teamId);
    try {
      __db.beginTransaction();
      try {
        // The affected-row count is discarded, so a teamId with no rows simply deletes nothing and
        // is not an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOf_clearByTeamId.release(_stmt);
    }
  }

  @Override
  protected void _clearByMemberId(final String memberId) {
    __db.assertNotSuspendingTransaction();
    // Same acquire, bind, delete and release pattern as _clearByTeamId, keyed on memberId.
    final SupportSQLiteStatement _stmt = __preparedStmtOf_clearByMemberId.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, memberId);
    try {
      __db.beginTransaction();
      try {
        // Zero matching rows is not an error; the row count is ignored.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOf_clearByMemberId.release(_stmt);
    }
  }

  @Override
  public Flow<List<InvoiceRecipientsInvoicesAggregateEntity>> getTeamInvoiceRecipientInvoicesAggregate(
      final String teamId) {
    final String _sql = "SELECT * FROM invoice_recipients_invoice_aggregate where teamId = ?";
    // Pooled query sized for one argument; it stays bound to teamId for every re-run of the Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, teamId);
    // The Flow runs the callable when it is collected, and again each time Room invalidates the
    // listed table, so every write above causes a fresh list to be emitted. False means the query
    // is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"invoice_recipients_invoice_aggregate"}, new Callable<List<InvoiceRecipientsInvoicesAggregateEntity>>() {
      @Override
      public List<InvoiceRecipientsInvoicesAggregateEntity> call() throws Exception {
        // A child span is opened only when Sentry has an active span on this thread; otherwise
        // span stays null and every later span call is skipped.
        var spanHub = Sentry.getSpan();
        ISpan span = null;
        if (spanHub != null) {
          span = spanHub.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.InvoiceRecipientsInvoicesAggregateDao");
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run, so the column order of SELECT *
          // does not matter. getColumnIndexOrThrow throws if a column is missing from the table.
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
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // The list is pre-sized to the row count; an empty result gives an empty list, never
          // null.
          final List<InvoiceRecipientsInvoicesAggregateEntity> _result = new ArrayList<InvoiceRecipientsInvoicesAggregateEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final InvoiceRecipientsInvoicesAggregateEntity _item;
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
            // The isNull check mirrors the bindNull branch in the insert adapter, so a stored NULL
            // comes back as null rather than as a string.
            if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
              _tmpPhotoUrl = null;
            } else {
              _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
            }
            final String _tmpTeamId;
            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            // The constructor takes twelve values and not updatedAt, so the timestamp is read and
            // set through the setter just after.
            _item = new InvoiceRecipientsInvoicesAggregateEntity(_tmpId,_tmpMemberId,_tmpAmountCollectedWithCurrency,_tmpAmountInvoicedWithCurrency,_tmpAmountDueWithCurrency,_tmpAmountCollected,_tmpAmountInvoiced,_tmpInvoiceTo,_tmpOpenInvoicesCount,_tmpPaidInvoicesCount,_tmpPhotoUrl,_tmpTeamId);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the span finished in finally, so both happen even when
          // mapping a row throws.
          _cursor.close();
          if (span != null) {
            span.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query only when the callable is garbage-collected, so the same bound
        // statement serves every emission until then.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<InvoiceRecipientsInvoicesAggregateEntity> getMemberInvoiceRecipientInvoicesAggregate(
      final String memberId) {
    final String _sql = "SELECT * FROM invoice_recipients_invoice_aggregate where memberId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, memberId);
    // Same Flow mechanics as the team query, but each run emits a single entity or null.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"invoice_recipients_invoice_aggregate"}, new Callable<InvoiceRecipientsInvoicesAggregateEntity>() {
      @Override
      public InvoiceRecipientsInvoicesAggregateEntity call() throws Exception {
        var spanHub = Sentry.getSpan();
        ISpan span = null;
        if (spanHub != null) {
          span = spanHub.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.InvoiceRecipientsInvoicesAggregateDao");
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final InvoiceRecipientsInvoicesAggregateEntity _result;
          // Only the first matching row is read; further rows with the same memberId are ignored.
          // When no row matches, the Flow emits null.
          if (_cursor.moveToFirst()) {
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
            if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
              _tmpPhotoUrl = null;
            } else {
              _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
            }
            final String _tmpTeamId;
            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            _result = new InvoiceRecipientsInvoicesAggregateEntity(_tmpId,_tmpMemberId,_tmpAmountCollectedWithCurrency,_tmpAmountInvoicedWithCurrency,_tmpAmountDueWithCurrency,_tmpAmountCollected,_tmpAmountInvoiced,_tmpInvoiceTo,_tmpOpenInvoicesCount,_tmpPaidInvoicesCount,_tmpPhotoUrl,_tmpTeamId);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            // updatedAt is set after construction here too, because the constructor does not take
            // it.
            _result.setUpdatedAt(_tmpUpdatedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the span finished even if reading the row throws.
          _cursor.close();
          if (span != null) {
            span.finish();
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
  public void addTeamInvoiceRecipientInvoicesAggregate(final List<InvoiceRecipientsInvoicesAggregate> invoiceRecipientsInvoicesAggregates, final String teamId) {
    // Opens an outer transaction around the inherited method, so any underscore-prefixed writes it
    // calls nest inside it and commit only together. An exception thrown from the inherited method
    // rolls all of them back.
    __db.beginTransaction();
    try {
      InvoiceRecipientsInvoicesAggregateDao_Impl.super.addTeamInvoiceRecipientInvoicesAggregate(invoiceRecipientsInvoicesAggregates, teamId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addMemberInvoiceRecipientInvoiceAggregate(final InvoiceRecipientsInvoicesAggregate invoiceRecipientsInvoiceAggregate, final String teamId) {
    // Same outer-transaction wrapping for a single member aggregate; teamId is passed through to
    // the inherited method unchanged.
    __db.beginTransaction();
    try {
      InvoiceRecipientsInvoicesAggregateDao_Impl.super.addMemberInvoiceRecipientInvoiceAggregate(invoiceRecipientsInvoiceAggregate, teamId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns an empty list because this DAO uses no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
