/*
 * Keeps payment-account records in the `stripe_account` table: two URL columns plus updatedAt,
 * looked up by teamId. A single-entity insert replaces a clashing row inside its own transaction.
 * A clear method deletes all rows under an optional Sentry span. A lookup by team id returns a
 * Flow that Room re-queries whenever the table changes; it emits the first matching row, or null
 * when the team has none.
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

import com.cyratia.cyratia.core.data.room.entity.StripeAccountEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StripeAccountDao_Impl extends StripeAccountDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StripeAccountEntity> __insertionAdapterOfStripeAccountEntity;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public StripeAccountDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStripeAccountEntity = new EntityInsertionAdapter<StripeAccountEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE lets a new record overwrite one that clashes on a key or unique constraint,
        // so saving again updates it instead of failing.
        return "INSERT OR REPLACE INTO `stripe_account` (`teamId`,`paymentAccountFormFieldsUrl`,`paymentAccountUrl`,`updatedAt`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final StripeAccountEntity entity) {
        statement.bindString(1, entity.getTeamId());
        statement.bindString(2, entity.getPaymentAccountFormFieldsUrl());
        statement.bindString(3, entity.getPaymentAccountUrl());
        // updatedAt is stored here but restored through a setter on read, because the constructor
        // omits it.
        statement.bindLong(4, entity.getUpdatedAt());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM stripe_account";
        return _query;
      }
    };
  }

  @Override
  protected void _addStripeAccount(final StripeAccountEntity stripeAccount) {
    __db.assertNotSuspendingTransaction();
    // Even for one entity, the transaction means a thrown bind or insert leaves nothing written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStripeAccountEntity.insert(stripeAccount);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    final ISpan _performanceTracing = Sentry.getSpan();
    ISpan _span = null;
    if (_performanceTracing != null) {
      // A child span is opened only when a parent span is active; otherwise every tracing step is
      // skipped.
      final ISpan _span_1 = _performanceTracing.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.StripeAccountDao");
      _span = _span_1;
    }
    __db.assertNotSuspendingTransaction();
    // The shared DELETE statement is released in the outer finally even if the delete or commit
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        // With no WHERE clause this removes every team's record, not just one.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_span != null) {
          _span.setStatus(SpanStatus.OK);
        }
      } finally {
        // Commits only when setTransactionSuccessful ran, then finishes the span.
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
  public Flow<StripeAccountEntity> stripeAccountByTeamId(final String teamId) {
    final String _sql = "SELECT * FROM stripe_account WHERE teamId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, teamId);
    // The Flow re-runs this callable after every write to stripe_account and emits the result,
    // which can be null.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"stripe_account"}, new Callable<StripeAccountEntity>() {
      @Override
      public StripeAccountEntity call() throws Exception {
        final ISpan _performanceTracing = Sentry.getSpan();
        ISpan _span = null;
        if (_performanceTracing != null) {
          final ISpan _span_1 = _performanceTracing.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.StripeAccountDao");
          _span = _span_1;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfPaymentAccountFormFieldsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentAccountFormFieldsUrl");
          final int _cursorIndexOfPaymentAccountUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentAccountUrl");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final StripeAccountEntity _result;
          // Only the first row is read: further rows with the same teamId are ignored, and no
          // matching row gives null.
          if(_cursor.moveToFirst()) {
            final String _tmpTeamId;
            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            final String _tmpPaymentAccountFormFieldsUrl;
            _tmpPaymentAccountFormFieldsUrl = _cursor.getString(_cursorIndexOfPaymentAccountFormFieldsUrl);
            final String _tmpPaymentAccountUrl;
            _tmpPaymentAccountUrl = _cursor.getString(_cursorIndexOfPaymentAccountUrl);
            _result = new StripeAccountEntity(_tmpTeamId,_tmpPaymentAccountFormFieldsUrl,_tmpPaymentAccountUrl);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _result.setUpdatedAt(_tmpUpdatedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor closes and the span finishes even if a column lookup throws.
          _cursor.close();
          if (_span != null) {
            _span.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        // Releases the bound query back to Room once the callable is garbage-collected.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty because every column is a plain String or long and needs no converter.
    return Collections.emptyList();
  }
}
