/*
 * Stores team batch invoice rows in the team_batch_invoices table and reads them back as coroutine
 * Flows that run their query again whenever that table changes. Writes go through one
 * insert-or-replace adapter or through two reusable delete statements, and each write runs in its
 * own database transaction. clearAndInsertAll runs the inherited combined routine inside one outer
 * transaction. Reads map each cursor row to a TeamBatchInvoiceEntity column by column: booleans
 * are stored as 0/1 integers, and updatedAt is applied through a setter after construction. The
 * delete methods and the query callables open a Sentry child span under the current span, when one
 * exists.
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

import com.cyratia.cyratia.core.data.room.entity.TeamBatchInvoiceEntity;
import com.cyratia.cyratia.core.models.snapi.BatchInvoice;

import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Concrete DAO built on one RoomDatabase. It holds one insertion adapter and two shared delete
 * statements, which are created once in the constructor and reused on every call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TeamBatchInvoiceDao_Impl extends TeamBatchInvoiceDao {
  // Database that every statement, transaction and Flow in this class runs against.
  private final RoomDatabase __db;

  // Binds all 32 entity columns for the insert-or-replace statement. It is used for both single
  // and bulk inserts.
  private final EntityInsertionAdapter<TeamBatchInvoiceEntity> __insertionAdapterOfTeamBatchInvoiceEntity;

  // Reusable compiled statement that deletes every row of the table. Callers acquire it and must
  // release it after use.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Reusable compiled statement that deletes rows for one teamId. Its single parameter is bound
  // again on each call.
  private final SharedSQLiteStatement __preparedStmtOfClearByTeamId;

  // Only compiles SQL lazily through the anonymous subclasses. Nothing touches the database until
  // a method is called.
  public TeamBatchInvoiceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter whose query text and bind order must match column for column. Adding a
    // column means changing the column list, the placeholder count and bind() together.
    this.__insertionAdapterOfTeamBatchInvoiceEntity = new EntityInsertionAdapter<TeamBatchInvoiceEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means a row that conflicts on a unique or primary key is deleted and the new
        // row is written. Re-inserting an invoice therefore overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `team_batch_invoices` (`id`,`type`,`title`,`description`,`status`,`dueAt`,`isRecipientPayingTransactionFees`,`invoicesCount`,`invoicesNotCanceledCount`,`invoicesPaidCount`,`invoicesUnpaidCount`,`failedInvoicesCount`,`invoicesPastDueCount`,`amountPaid`,`amountPaidWithCurrency`,`amountDue`,`amountDueWithCurrency`,`amountInvoiced`,`amountInvoicedWithCurrency`,`paymentsAdjustedAmount`,`paymentsAdjustedAmountWithCurrency`,`amountCollected`,`amountCollectedWithCurrency`,`isCancelable`,`isDeletable`,`processingFeePaidBy`,`lineItemsAmount`,`lineItemsAmountWithCurrency`,`divisionId`,`teamId`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TeamBatchInvoiceEntity value) {
        // Parameter indices are 1-based and follow the column list above. On the framework SQLite
        // binding, bindString rejects null, so each string getter must return a non-null value.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getType());
        stmt.bindString(3, value.getTitle());
        stmt.bindString(4, value.getDescription());
        stmt.bindString(5, value.getStatus());
        stmt.bindString(6, value.getDueAt());
        // Booleans are stored as integers. True binds 1 and false binds 0, and the read path turns
        // any nonzero value back into true.
        final int _tmp = value.isRecipientPayingTransactionFees() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        stmt.bindLong(8, value.getInvoicesCount());
        stmt.bindLong(9, value.getInvoicesNotCanceledCount());
        stmt.bindLong(10, value.getInvoicesPaidCount());
        stmt.bindLong(11, value.getInvoicesUnpaidCount());
        stmt.bindLong(12, value.getFailedInvoicesCount());
        stmt.bindLong(13, value.getInvoicesPastDueCount());
        stmt.bindString(14, value.getAmountPaid());
        stmt.bindString(15, value.getAmountPaidWithCurrency());
        stmt.bindString(16, value.getAmountDue());
        stmt.bindString(17, value.getAmountDueWithCurrency());
        stmt.bindString(18, value.getAmountInvoiced());
        stmt.bindString(19, value.getAmountInvoicedWithCurrency());
        stmt.bindString(20, value.getPaymentsAdjustedAmount());
        stmt.bindString(21, value.getPaymentsAdjustedAmountWithCurrency());
        stmt.bindString(22, value.getAmountCollected());
        stmt.bindString(23, value.getAmountCollectedWithCurrency());
        final int _tmp_1 = value.isCancelable() ? 1 : 0;
        stmt.bindLong(24, _tmp_1);
        final int _tmp_2 = value.isDeletable() ? 1 : 0;
        stmt.bindLong(25, _tmp_2);
        stmt.bindString(26, value.getProcessingFeePaidBy());
        stmt.bindString(27, value.getLineItemsAmount());
        stmt.bindString(28, value.getLineItemsAmountWithCurrency());
        stmt.bindString(29, value.getDivisionId());
        stmt.bindString(30, value.getTeamId());
        stmt.bindString(31, value.getCreatedAt());
        // updatedAt is bound as a long, while createdAt and dueAt above are bound as strings. The
        // two timestamp kinds are stored in different forms.
        stmt.bindLong(32, value.getUpdatedAt());
      }
    };
    // Table-wide delete with no parameters, so nothing is bound before execution.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM team_batch_invoices";
        return _query;
      }
    };
    // Deletes rows for one team. The placeholder is filled in clearByTeamId before each execution.
    this.__preparedStmtOfClearByTeamId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM team_batch_invoices WHERE teamId = ?";
        return _query;
      }
    };
  }

  // Writes one entity inside its own transaction. If the adapter throws, setTransactionSuccessful
  // is skipped and endTransaction rolls the write back.
  @Override
  protected void insert(final TeamBatchInvoiceEntity batchInvoice) {
    // Throws IllegalStateException when called from a coroutine context that inherited a
    // suspending transaction this thread does not hold. This keeps a blocking write from running
    // outside that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTeamBatchInvoiceEntity.insert(batchInvoice);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Bulk write: every entity in the list is inserted inside one transaction, so a failure on any
  // element rolls back all of them. An empty list commits an empty transaction.
  @Override
  protected void insertAll(final List<TeamBatchInvoiceEntity> batchInvoices) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter runs its compiled statement once per element, and each element replaces any
      // row it conflicts with. If two list entries share a key, the later one wins.
      __insertionAdapterOfTeamBatchInvoiceEntity.insert(batchInvoices);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every row in one transaction and reports the work as a Sentry span. Open Flows from
  // the query methods then run again and emit empty results.
  @Override
  public void clear() {
    // Sentry.getSpan returns the active span or null. With no active transaction, no child span is
    // made and the null checks below skip all tracing.
    io.sentry.ISpan _ss = Sentry.getSpan();
    final io.sentry.ISpan _ch;
    if (_ss != null) {
      // The child span uses the operation name db.sql.room and the DAO's class name as its
      // description, which groups every query from this DAO under one label in traces.
      _ch = _ss.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.TeamBatchInvoiceDao");
    } else {
      _ch = null;
    }
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement, or a fresh one if it is already in use. The outer
    // finally must hand it back through release.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Status OK is set only after the delete succeeded. If executeUpdateDelete throws, the
        // span finishes with no status.
        __db.setTransactionSuccessful();
        if (_ch != null) {
          _ch.setStatus(SpanStatus.OK);
        }
      } finally {
        // endTransaction commits only if setTransactionSuccessful ran, and otherwise rolls back.
        // The span is finished in the same finally, so it closes on both paths.
        __db.endTransaction();
        if (_ch != null) {
          _ch.finish();
        }
      }
    } finally {
      // Releasing in the outermost finally lets the next caller reuse the compiled statement, even
      // when the transaction or the span code threw.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  // Same flow as clear, but scoped to one teamId. A teamId with no rows deletes nothing and still
  // commits.
  @Override
  public void clearByTeamId(final String teamId) {
    io.sentry.ISpan _ss = Sentry.getSpan();
    final io.sentry.ISpan _ch;
    if (_ss != null) {
      _ch = _ss.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.TeamBatchInvoiceDao");
    } else {
      _ch = null;
    }
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearByTeamId.acquire();
    int _argIndex = 1;
    // The argument is bound before the transaction opens. Each call overwrites index 1, so a value
    // from an earlier call never carries over.
    _stmt.bindString(_argIndex, teamId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_ch != null) {
          _ch.setStatus(SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        if (_ch != null) {
          _ch.finish();
        }
      }
    } finally {
      __preparedStmtOfClearByTeamId.release(_stmt);
    }
  }

  // Returns a Flow of every row whose teamId matches. Each time team_batch_invoices is
  // invalidated, the query runs again and a new list is emitted; with no match, an empty list is
  // emitted, not null.
  @Override
  public Flow<List<TeamBatchInvoiceEntity>> batchInvoicesByTeamId(final String teamId) {
    final String _sql = "SELECT * FROM team_batch_invoices WHERE teamId = ?";
    // Takes a pooled query object with room for one argument. It is kept for the whole life of the
    // Flow and reused on every re-run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, teamId);
    // The false argument means each query runs outside a transaction. The table array lists which
    // writes trigger a re-run, including this class's own inserts and deletes.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"team_batch_invoices"}, new Callable<List<TeamBatchInvoiceEntity>>() {
      @Override
      public List<TeamBatchInvoiceEntity> call() throws Exception {
        // A new child span is opened on every emission, so one collected Flow can produce many
        // spans.
        io.sentry.ISpan _ss = Sentry.getSpan();
        final io.sentry.ISpan _ch;
        if (_ss != null) {
          _ch = _ss.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.TeamBatchInvoiceDao");
        } else {
          _ch = null;
        }
        // The false argument means the cursor is not copied into memory first. Rows are read
        // directly while it stays open inside this try.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up once per query, not once per row. A missing column throws
          // IllegalArgumentException before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfDueAt = CursorUtil.getColumnIndexOrThrow(_cursor, "dueAt");
          final int _cursorIndexOfIsRecipientPayingTransactionFees = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecipientPayingTransactionFees");
          final int _cursorIndexOfInvoicesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicesCount");
          final int _cursorIndexOfInvoicesNotCanceledCount = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicesNotCanceledCount");
          final int _cursorIndexOfInvoicesPaidCount = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicesPaidCount");
          final int _cursorIndexOfInvoicesUnpaidCount = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicesUnpaidCount");
          final int _cursorIndexOfFailedInvoicesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "failedInvoicesCount");
          final int _cursorIndexOfInvoicesPastDueCount = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicesPastDueCount");
          final int _cursorIndexOfAmountPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "amountPaid");
          final int _cursorIndexOfAmountPaidWithCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "amountPaidWithCurrency");
          final int _cursorIndexOfAmountDue = CursorUtil.getColumnIndexOrThrow(_cursor, "amountDue");
          final int _cursorIndexOfAmountDueWithCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "amountDueWithCurrency");
          final int _cursorIndexOfAmountInvoiced = CursorUtil.getColumnIndexOrThrow(_cursor, "amountInvoiced");
          final int _cursorIndexOfAmountInvoicedWithCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "amountInvoicedWithCurrency");
          final int _cursorIndexOfPaymentsAdjustedAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentsAdjustedAmount");
          final int _cursorIndexOfPaymentsAdjustedAmountWithCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentsAdjustedAmountWithCurrency");
          final int _cursorIndexOfAmountCollected = CursorUtil.getColumnIndexOrThrow(_cursor, "amountCollected");
          final int _cursorIndexOfAmountCollectedWithCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "amountCollectedWithCurrency");
          final int _cursorIndexOfIsCancelable = CursorUtil.getColumnIndexOrThrow(_cursor, "isCancelable");
          final int _cursorIndexOfIsDeletable = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeletable");
          final int _cursorIndexOfProcessingFeePaidBy = CursorUtil.getColumnIndexOrThrow(_cursor, "processingFeePaidBy");
          final int _cursorIndexOfLineItemsAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "lineItemsAmount");
          final int _cursorIndexOfLineItemsAmountWithCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "lineItemsAmountWithCurrency");
          final int _cursorIndexOfDivisionId = CursorUtil.getColumnIndexOrThrow(_cursor, "divisionId");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // The list is sized to the cursor's row count up front. For example, 12 matching rows
          // give a capacity of 12 and the list never has to grow.
          final List<TeamBatchInvoiceEntity> _result = new ArrayList<TeamBatchInvoiceEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TeamBatchInvoiceEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpDueAt;
            _tmpDueAt = _cursor.getString(_cursorIndexOfDueAt);
            final boolean _tmpIsRecipientPayingTransactionFees;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRecipientPayingTransactionFees);
            // Reverses the 0/1 binding. A stored 1 becomes true, 0 becomes false, and a stray
            // value such as 2 also reads as true.
            _tmpIsRecipientPayingTransactionFees = _tmp != 0;
            final int _tmpInvoicesCount;
            _tmpInvoicesCount = _cursor.getInt(_cursorIndexOfInvoicesCount);
            final int _tmpInvoicesNotCanceledCount;
            _tmpInvoicesNotCanceledCount = _cursor.getInt(_cursorIndexOfInvoicesNotCanceledCount);
            final int _tmpInvoicesPaidCount;
            _tmpInvoicesPaidCount = _cursor.getInt(_cursorIndexOfInvoicesPaidCount);
            final int _tmpInvoicesUnpaidCount;
            _tmpInvoicesUnpaidCount = _cursor.getInt(_cursorIndexOfInvoicesUnpaidCount);
            final int _tmpFailedInvoicesCount;
            _tmpFailedInvoicesCount = _cursor.getInt(_cursorIndexOfFailedInvoicesCount);
            final int _tmpInvoicesPastDueCount;
            _tmpInvoicesPastDueCount = _cursor.getInt(_cursorIndexOfInvoicesPastDueCount);
            final String _tmpAmountPaid;
            _tmpAmountPaid = _cursor.getString(_cursorIndexOfAmountPaid);
            final String _tmpAmountPaidWithCurrency;
            _tmpAmountPaidWithCurrency = _cursor.getString(_cursorIndexOfAmountPaidWithCurrency);
            final String _tmpAmountDue;
            _tmpAmountDue = _cursor.getString(_cursorIndexOfAmountDue);
            final String _tmpAmountDueWithCurrency;
            _tmpAmountDueWithCurrency = _cursor.getString(_cursorIndexOfAmountDueWithCurrency);
            final String _tmpAmountInvoiced;
            _tmpAmountInvoiced = _cursor.getString(_cursorIndexOfAmountInvoiced);
            final String _tmpAmountInvoicedWithCurrency;
            _tmpAmountInvoicedWithCurrency = _cursor.getString(_cursorIndexOfAmountInvoicedWithCurrency);
            final String _tmpPaymentsAdjustedAmount;
            _tmpPaymentsAdjustedAmount = _cursor.getString(_cursorIndexOfPaymentsAdjustedAmount);
            final String _tmpPaymentsAdjustedAmountWithCurrency;
            _tmpPaymentsAdjustedAmountWithCurrency = _cursor.getString(_cursorIndexOfPaymentsAdjustedAmountWithCurrency);
            final String _tmpAmountCollected;
            _tmpAmountCollected = _cursor.getString(_cursorIndexOfAmountCollected);
            final String _tmpAmountCollectedWithCurrency;
            _tmpAmountCollectedWithCurrency = _cursor.getString(_cursorIndexOfAmountCollectedWithCurrency);
            final boolean _tmpIsCancelable;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCancelable);
            _tmpIsCancelable = _tmp_1 != 0;
            final boolean _tmpIsDeletable;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeletable);
            _tmpIsDeletable = _tmp_2 != 0;
            final String _tmpProcessingFeePaidBy;
            _tmpProcessingFeePaidBy = _cursor.getString(_cursorIndexOfProcessingFeePaidBy);
            final String _tmpLineItemsAmount;
            _tmpLineItemsAmount = _cursor.getString(_cursorIndexOfLineItemsAmount);
            final String _tmpLineItemsAmountWithCurrency;
            _tmpLineItemsAmountWithCurrency = _cursor.getString(_cursorIndexOfLineItemsAmountWithCurrency);
            final String _tmpDivisionId;
            _tmpDivisionId = _cursor.getString(_cursorIndexOfDivisionId);
            final String _tmpTeamId;
            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            // The constructor takes 31 values in column order but not updatedAt. That value is
            // read and applied separately below.
            _item = new TeamBatchInvoiceEntity(_tmpId,_tmpType,_tmpTitle,_tmpDescription,_tmpStatus,_tmpDueAt,_tmpIsRecipientPayingTransactionFees,_tmpInvoicesCount,_tmpInvoicesNotCanceledCount,_tmpInvoicesPaidCount,_tmpInvoicesUnpaidCount,_tmpFailedInvoicesCount,_tmpInvoicesPastDueCount,_tmpAmountPaid,_tmpAmountPaidWithCurrency,_tmpAmountDue,_tmpAmountDueWithCurrency,_tmpAmountInvoiced,_tmpAmountInvoicedWithCurrency,_tmpPaymentsAdjustedAmount,_tmpPaymentsAdjustedAmountWithCurrency,_tmpAmountCollected,_tmpAmountCollectedWithCurrency,_tmpIsCancelable,_tmpIsDeletable,_tmpProcessingFeePaidBy,_tmpLineItemsAmount,_tmpLineItemsAmountWithCurrency,_tmpDivisionId,_tmpTeamId,_tmpCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            // updatedAt is set only after construction, so any default the constructor gives it is
            // overwritten with the stored value.
            _item.setUpdatedAt(_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the span finished on every path, including a throw from a
          // column lookup. Only the result list leaves this method.
          _cursor.close();
          if (_ch != null) {
            _ch.finish();
          }
        }
      }

      // The pooled query is released only when the callable is garbage-collected, because the Flow
      // may run the same bound statement many times before that.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the row whose id matches, or null when there is none. It emits again after each change
  // to the table, including a later insert of that id.
  @Override
  public Flow<TeamBatchInvoiceEntity> batchInvoiceByBatchInvoiceId(final String batchInvoiceId) {
    final String _sql = "SELECT * FROM team_batch_invoices WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, batchInvoiceId);
    // Same Flow setup as the team query: the query runs outside a transaction and re-runs when
    // team_batch_invoices is invalidated.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"team_batch_invoices"}, new Callable<TeamBatchInvoiceEntity>() {
      @Override
      public TeamBatchInvoiceEntity call() throws Exception {
        io.sentry.ISpan _ss = Sentry.getSpan();
        final io.sentry.ISpan _ch;
        if (_ss != null) {
          _ch = _ss.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.TeamBatchInvoiceDao");
        } else {
          _ch = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfDueAt = CursorUtil.getColumnIndexOrThrow(_cursor, "dueAt");
          final int _cursorIndexOfIsRecipientPayingTransactionFees = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecipientPayingTransactionFees");
          final int _cursorIndexOfInvoicesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicesCount");
          final int _cursorIndexOfInvoicesNotCanceledCount = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicesNotCanceledCount");
          final int _cursorIndexOfInvoicesPaidCount = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicesPaidCount");
          final int _cursorIndexOfInvoicesUnpaidCount = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicesUnpaidCount");
          final int _cursorIndexOfFailedInvoicesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "failedInvoicesCount");
          final int _cursorIndexOfInvoicesPastDueCount = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicesPastDueCount");
          final int _cursorIndexOfAmountPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "amountPaid");
          final int _cursorIndexOfAmountPaidWithCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "amountPaidWithCurrency");
          final int _cursorIndexOfAmountDue = CursorUtil.getColumnIndexOrThrow(_cursor, "amountDue");
          final int _cursorIndexOfAmountDueWithCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "amountDueWithCurrency");
          final int _cursorIndexOfAmountInvoiced = CursorUtil.getColumnIndexOrThrow(_cursor, "amountInvoiced");
          final int _cursorIndexOfAmountInvoicedWithCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "amountInvoicedWithCurrency");
          final int _cursorIndexOfPaymentsAdjustedAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentsAdjustedAmount");
          final int _cursorIndexOfPaymentsAdjustedAmountWithCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentsAdjustedAmountWithCurrency");
          final int _cursorIndexOfAmountCollected = CursorUtil.getColumnIndexOrThrow(_cursor, "amountCollected");
          final int _cursorIndexOfAmountCollectedWithCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "amountCollectedWithCurrency");
          final int _cursorIndexOfIsCancelable = CursorUtil.getColumnIndexOrThrow(_cursor, "isCancelable");
          final int _cursorIndexOfIsDeletable = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeletable");
          final int _cursorIndexOfProcessingFeePaidBy = CursorUtil.getColumnIndexOrThrow(_cursor, "processingFeePaidBy");
          final int _cursorIndexOfLineItemsAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "lineItemsAmount");
          final int _cursorIndexOfLineItemsAmountWithCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "lineItemsAmountWithCurrency");
          final int _cursorIndexOfDivisionId = CursorUtil.getColumnIndexOrThrow(_cursor, "divisionId");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final TeamBatchInvoiceEntity _result;
          // Only the first row is read. If several rows shared an id, the rest would be ignored,
          // though insert-or-replace normally keeps one row per key.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpDueAt;
            _tmpDueAt = _cursor.getString(_cursorIndexOfDueAt);
            final boolean _tmpIsRecipientPayingTransactionFees;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRecipientPayingTransactionFees);
            _tmpIsRecipientPayingTransactionFees = _tmp != 0;
            final int _tmpInvoicesCount;
            _tmpInvoicesCount = _cursor.getInt(_cursorIndexOfInvoicesCount);
            final int _tmpInvoicesNotCanceledCount;
            _tmpInvoicesNotCanceledCount = _cursor.getInt(_cursorIndexOfInvoicesNotCanceledCount);
            final int _tmpInvoicesPaidCount;
            _tmpInvoicesPaidCount = _cursor.getInt(_cursorIndexOfInvoicesPaidCount);
            final int _tmpInvoicesUnpaidCount;
            _tmpInvoicesUnpaidCount = _cursor.getInt(_cursorIndexOfInvoicesUnpaidCount);
            final int _tmpFailedInvoicesCount;
            _tmpFailedInvoicesCount = _cursor.getInt(_cursorIndexOfFailedInvoicesCount);
            final int _tmpInvoicesPastDueCount;
            _tmpInvoicesPastDueCount = _cursor.getInt(_cursorIndexOfInvoicesPastDueCount);
            final String _tmpAmountPaid;
            _tmpAmountPaid = _cursor.getString(_cursorIndexOfAmountPaid);
            final String _tmpAmountPaidWithCurrency;
            _tmpAmountPaidWithCurrency = _cursor.getString(_cursorIndexOfAmountPaidWithCurrency);
            final String _tmpAmountDue;
            _tmpAmountDue = _cursor.getString(_cursorIndexOfAmountDue);
            final String _tmpAmountDueWithCurrency;
            _tmpAmountDueWithCurrency = _cursor.getString(_cursorIndexOfAmountDueWithCurrency);
            final String _tmpAmountInvoiced;
            _tmpAmountInvoiced = _cursor.getString(_cursorIndexOfAmountInvoiced);
            final String _tmpAmountInvoicedWithCurrency;
            _tmpAmountInvoicedWithCurrency = _cursor.getString(_cursorIndexOfAmountInvoicedWithCurrency);
            final String _tmpPaymentsAdjustedAmount;
            _tmpPaymentsAdjustedAmount = _cursor.getString(_cursorIndexOfPaymentsAdjustedAmount);
            final String _tmpPaymentsAdjustedAmountWithCurrency;
            _tmpPaymentsAdjustedAmountWithCurrency = _cursor.getString(_cursorIndexOfPaymentsAdjustedAmountWithCurrency);
            final String _tmpAmountCollected;
            _tmpAmountCollected = _cursor.getString(_cursorIndexOfAmountCollected);
            final String _tmpAmountCollectedWithCurrency;
            _tmpAmountCollectedWithCurrency = _cursor.getString(_cursorIndexOfAmountCollectedWithCurrency);
            final boolean _tmpIsCancelable;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCancelable);
            _tmpIsCancelable = _tmp_1 != 0;
            final boolean _tmpIsDeletable;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeletable);
            _tmpIsDeletable = _tmp_2 != 0;
            final String _tmpProcessingFeePaidBy;
            _tmpProcessingFeePaidBy = _cursor.getString(_cursorIndexOfProcessingFeePaidBy);
            final String _tmpLineItemsAmount;
            _tmpLineItemsAmount = _cursor.getString(_cursorIndexOfLineItemsAmount);
            final String _tmpLineItemsAmountWithCurrency;
            _tmpLineItemsAmountWithCurrency = _cursor.getString(_cursorIndexOfLineItemsAmountWithCurrency);
            final String _tmpDivisionId;
            _tmpDivisionId = _cursor.getString(_cursorIndexOfDivisionId);
            final String _tmpTeamId;
            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            _result = new TeamBatchInvoiceEntity(_tmpId,_tmpType,_tmpTitle,_tmpDescription,_tmpStatus,_tmpDueAt,_tmpIsRecipientPayingTransactionFees,_tmpInvoicesCount,_tmpInvoicesNotCanceledCount,_tmpInvoicesPaidCount,_tmpInvoicesUnpaidCount,_tmpFailedInvoicesCount,_tmpInvoicesPastDueCount,_tmpAmountPaid,_tmpAmountPaidWithCurrency,_tmpAmountDue,_tmpAmountDueWithCurrency,_tmpAmountInvoiced,_tmpAmountInvoicedWithCurrency,_tmpPaymentsAdjustedAmount,_tmpPaymentsAdjustedAmountWithCurrency,_tmpAmountCollected,_tmpAmountCollectedWithCurrency,_tmpIsCancelable,_tmpIsDeletable,_tmpProcessingFeePaidBy,_tmpLineItemsAmount,_tmpLineItemsAmountWithCurrency,_tmpDivisionId,_tmpTeamId,_tmpCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _result.setUpdatedAt(_tmpUpdatedAt);
          } else {
            // An empty cursor yields null. Collectors must handle a null emission, for example
            // after clear removes the row they were watching.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          if (_ch != null) {
            _ch.finish();
          }
        }
      }

      // Returns the pooled query only at garbage collection, for the same reason as the team-id
      // Flow.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Takes API BatchInvoice models, not entities. The clearing and converting are done by the
  // inherited method, and this override only adds the surrounding transaction.
  @Override
  public void clearAndInsertAll(final List<BatchInvoice> batchInvoices) {
    // Opens one outer transaction, so every database call the inherited method makes joins it.
    // Other readers never see a half-cleared table.
    __db.beginTransaction();
    try {
      // Calls the superclass body explicitly. Calling clearAndInsertAll on this object would
      // dispatch back to this override and recurse.
      TeamBatchInvoiceDao_Impl.super.clearAndInsertAll(batchInvoices);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empty because every column is a String, int, long or boolean that SQLite binds directly, so no
  // type converters are required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
