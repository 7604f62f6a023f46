/*
 * Caches per-team invoice-recipient aggregate rows and streams them back by team. Rows come in
 * through a list insert that replaces conflicting rows and are removed by a delete scoped to one
 * team id; each of these runs in its own transaction. addTeamInvoiceRecipientInvoicesAggregate
 * wraps the superclass method of the same name in an outer transaction, so the writes it reaches
 * commit or roll back as one unit. The read Flow reruns its query whenever the table changes and
 * builds each entity column by column, with photoUrl the only field allowed to be null.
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

import com.cyratia.cyratia.core.data.room.entity.TeamInvoiceRecipientsInvoicesAggregateEntity;
import com.cyratia.cyratia.core.models.snapi.InvoiceRecipientsInvoicesAggregate;

import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TeamInvoiceRecipientsInvoicesAggregateDao_Impl extends TeamInvoiceRecipientsInvoicesAggregateDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TeamInvoiceRecipientsInvoicesAggregateEntity> __insertionAdapterOfTeamInvoiceRecipientsInvoicesAggregateEntity;

  private final SharedSQLiteStatement __preparedStmtOf_clearByTeamId;

  public TeamInvoiceRecipientsInvoicesAggregateDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTeamInvoiceRecipientsInvoicesAggregateEntity = new EntityInsertionAdapter<TeamInvoiceRecipientsInvoicesAggregateEntity>(__db) {
      @Override
      protected String createQuery() {
        // Thirteen placeholders match the thirteen listed columns. A row that clashes with a
        // stored one on a unique or primary-key column replaces it.
        return "INSERT OR REPLACE INTO `team_invoice_recipients_invoice_aggregate` (`id`,`memberId`,`amountCollectedWithCurrency`,`amountInvoicedWithCurrency`,`amountDueWithCurrency`,`amountCollected`,`amountInvoiced`,`invoiceTo`,`openInvoicesCount`,`paidInvoicesCount`,`photoUrl`,`teamId`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final TeamInvoiceRecipientsInvoicesAggregateEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getMemberId());
        statement.bindString(3, entity.getAmountCollectedWithCurrency());
        statement.bindString(4, entity.getAmountInvoicedWithCurrency());
        statement.bindString(5, entity.getAmountDueWithCurrency());
        statement.bindString(6, entity.getAmountCollected());
        statement.bindString(7, entity.getAmountInvoiced());
        statement.bindString(8, entity.getInvoiceTo());
        statement.bindString(9, entity.getOpenInvoicesCount());
        statement.bindString(10, entity.getPaidInvoicesCount());
        if (entity.getPhotoUrl() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getPhotoUrl());
        }
        statement.bindString(12, entity.getTeamId());
        statement.bindLong(13, entity.getUpdatedAt());
      }
    };
    // The statement is reused across calls, so each use must acquire, bind and then release it.
    this.__preparedStmtOf_clearByTeamId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM team_invoice_recipients_invoice_aggregate WHERE teamId = ?";
        return _query;
      }
    };
  }

  @Override
  protected void _addTeamInvoiceRecipientInvoicesAggregate(
      final List<TeamInvoiceRecipientsInvoicesAggregateEntity> teamInvoiceRecipientsInvoicesAggregateEntities) {
    // All entities go in under one transaction, so one failing row undoes the whole batch. When
    // called inside an outer transaction, this one nests in it and commits only when the outer one
    // does.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTeamInvoiceRecipientsInvoicesAggregateEntity.insert(teamInvoiceRecipientsInvoicesAggregateEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void _clearByTeamId(final String teamId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOf_clearByTeamId.acquire();
    int _argIndex = 1;
    // Only rows of the given team are deleted, so rows of other teams stay, and an unknown team id
    // deletes nothing.
    _stmt.bindString(_argIndex, teamId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The release runs even when the delete throws, so the shared statement is never left
      // checked out.
      __preparedStmtOf_clearByTeamId.release(_stmt);
    }
  }

  @Override
  public Flow<List<TeamInvoiceRecipientsInvoicesAggregateEntity>> getTeamInvoiceRecipientInvoicesAggregate(
      final String teamId) {
    // The team id is bound once here and reused on each rerun of the Flow, so it stays fixed for
    // the Flow's lifetime.
    final String _sql = "SELECT * FROM team_invoice_recipients_invoice_aggregate where teamId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, teamId);
    // A write to this table for any team invalidates the Flow and reruns the callable for this
    // team.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"team_invoice_recipients_invoice_aggregate"}, new Callable<List<TeamInvoiceRecipientsInvoicesAggregateEntity>>() {
      @Override
      public List<TeamInvoiceRecipientsInvoicesAggregateEntity> call() throws Exception {
        // With no parent span no child is created. The query span is finished in the finally block
        // but never given a status.
        final ISpan _sentrySpan = Sentry.getSpan();
        ISpan _sentryDaoSpan = null;
        if (_sentrySpan!=null) {
          _sentryDaoSpan =_sentrySpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.TeamInvoiceRecipientsInvoicesAggregateDao");
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow fails at once if the table lacks an expected column, rather than
          // reading a wrong index.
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
          final List<TeamInvoiceRecipientsInvoicesAggregateEntity> _result = new ArrayList<TeamInvoiceRecipientsInvoicesAggregateEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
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
            // photoUrl is the one nullable column, so it is checked with isNull before it is read.
            // The other text columns are read directly.
            if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
              _tmpPhotoUrl = null;
            } else {
              _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
            }
            final String _tmpTeamId;
            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            // The constructor takes twelve fields, and updatedAt is set afterwards through its
            // setter. For example, a row with updatedAt 7 and a NULL photoUrl yields an entity
            // with photoUrl null and updatedAt 7.
            final TeamInvoiceRecipientsInvoicesAggregateEntity _item = new TeamInvoiceRecipientsInvoicesAggregateEntity(_tmpId,_tmpMemberId,_tmpAmountCollectedWithCurrency,_tmpAmountInvoicedWithCurrency,_tmpAmountDueWithCurrency,_tmpAmountCollected,_tmpAmountInvoiced,_tmpInvoiceTo,_tmpOpenInvoicesCount,_tmpPaidInvoicesCount,_tmpPhotoUrl,_tmpTeamId);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          if (_sentryDaoSpan != null) {
            _sentryDaoSpan.finish();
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
    // Unlike the protected writes, this method has no assertNotSuspendingTransaction. Any begin
    // and end calls reached from the superclass logic nest inside this transaction, so nothing
    // commits until this method marks success and ends it.
    __db.beginTransaction();
    try {
      TeamInvoiceRecipientsInvoicesAggregateDao_Impl.super.addTeamInvoiceRecipientInvoicesAggregate(invoiceRecipientsInvoicesAggregates, teamId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The list is empty because every column maps to a String or a long, so no type converters are
  // required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
