/*
 * Keeps Stripe identity verification records per team in
 * invoicing_stripe_identity_verification_status and exposes them as a Flow. The constructor builds
 * one insertion adapter and two reusable delete statements, one for the whole table and one scoped
 * to a team, all on the same database. The deletes run in their own transactions and are timed as
 * Sentry child spans when a span is active. addStripeIdentityVerificationStatus wraps the parent's
 * implementation in a transaction. The team lookup reruns whenever the table is written.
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

import com.cyratia.cyratia.core.data.room.entity.InvoicingStripeIdentityVerificationEntity;
import com.cyratia.cyratia.core.models.snapi.StripeIdentityVerification;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InvoicingStripeIdentityVerificationDao_Impl extends InvoicingStripeIdentityVerificationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<InvoicingStripeIdentityVerificationEntity> __insertionAdapterOfInvoicingStripeIdentityVerificationEntity;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  private final SharedSQLiteStatement __preparedStmtOfClearByTeam;

  public InvoicingStripeIdentityVerificationDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInvoicingStripeIdentityVerificationEntity = new EntityInsertionAdapter<InvoicingStripeIdentityVerificationEntity>(__db) {
      @Override
      protected String createQuery() {
        // A record that conflicts with a stored row on a unique or primary key overwrites that row
        // rather than failing, so repeated saves keep a single row.
        return "INSERT OR REPLACE INTO `invoicing_stripe_identity_verification_status` (`id`,`userId`,`teamId`,`attemptedVerifications`,`failedVerifications`,`lastErrorCode`,`lastErrorReason`,`startedAt`,`submittedAt`,`failedAt`,`verifiedAt`,`status`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final InvoicingStripeIdentityVerificationEntity value) {
        // Indexes 1 to 13 follow the column list. Counts such as attemptedVerifications are bound
        // as text, matching their getters, and only updatedAt is bound as an integer.
        statement.bindString(1, value.getId());
        statement.bindString(2, value.getUserId());
        statement.bindString(3, value.getTeamId());
        statement.bindString(4, value.getAttemptedVerifications());
        statement.bindString(5, value.getFailedVerifications());
        statement.bindString(6, value.getLastErrorCode());
        statement.bindString(7, value.getLastErrorReason());
        statement.bindString(8, value.getStartedAt());
        statement.bindString(9, value.getSubmittedAt());
        statement.bindString(10, value.getFailedAt());
        statement.bindString(11, value.getVerifiedAt());
        statement.bindString(12, value.getStatus());
        statement.bindLong(13, value.getUpdatedAt());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM invoicing_stripe_identity_verification_status";
        return _query;
      }
    };
    // Removes every row whose teamId equals the bound value and leaves the records of other teams
    // in place.
    this.__preparedStmtOfClearByTeam = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM invoicing_stripe_identity_verification_status where teamId = ?";
        return _query;
      }
    };
  }

  @Override
  protected void _addStripeIdentityVerificationStatus(
      final InvoicingStripeIdentityVerificationEntity identityVerificationEntity) {
    // Rejects a blocking write while a suspending Room transaction is open in this context.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInvoicingStripeIdentityVerificationEntity.insert(identityVerificationEntity);
      __db.setTransactionSuccessful();
    } finally {
      // Commits only if the insert reached setTransactionSuccessful. When this runs inside the
      // transaction of addStripeIdentityVerificationStatus, it joins that outer transaction and is
      // committed with it.
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    // span1 stays null when no Sentry span is active, which turns every later span call into a
    // no-op.
    ISpan transaction = Sentry.getSpan();ISpan span1 = null;if (transaction != null) { span1 = transaction.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.InvoicingStripeIdentityVerificationDao");}
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
// OK is set only once the delete has succeeded. If an exception is thrown, the span finishes with
// no status.
if (span1 != null)  {
                                        span1.setStatus(SpanStatus.OK);
                                    }      } finally {
        // The span is finished after endTransaction, so its time covers the commit.
        __db.endTransaction();if (span1 != null)  {
                                        span1.finish();
                                    }}
    } finally {
      // Released in the outer finally, so the shared statement is returned even if the delete
      // throws.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public void clearByTeam(final String teamId) {
    ISpan transaction = Sentry.getSpan();ISpan span1 = null;if (transaction != null) { span1 = transaction.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.InvoicingStripeIdentityVerificationDao");}
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearByTeam.acquire();
    int _argIndex = 1;
    // A team with no rows deletes nothing and raises no error.
    _stmt.bindString(_argIndex, teamId);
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
      __preparedStmtOfClearByTeam.release(_stmt);
    }
  }

  @Override
  public Flow<InvoicingStripeIdentityVerificationEntity> getStripeIdentityVerificationStatus(
      final String teamId) {
    // The query has no ORDER BY. If several rows share a teamId, SQLite decides which one comes
    // first and gets emitted.
    final String _sql = "SELECT * FROM invoicing_stripe_identity_verification_status WHERE teamId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, teamId);
    // Room reruns call after any committed write to this table, for any team, and the flow emits
    // the fresh result each time.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"invoicing_stripe_identity_verification_status"}, new Callable<InvoicingStripeIdentityVerificationEntity>() {
      @Override
      public InvoicingStripeIdentityVerificationEntity call() throws Exception {
        ISpan transaction = Sentry.getSpan();ISpan span1 = null;if (transaction != null) { span1 = transaction.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.InvoicingStripeIdentityVerificationDao");}
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looking up positions by name keeps the mapping independent of the column order of
          // SELECT *.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfAttemptedVerifications = CursorUtil.getColumnIndexOrThrow(_cursor, "attemptedVerifications");
          final int _cursorIndexOfFailedVerifications = CursorUtil.getColumnIndexOrThrow(_cursor, "failedVerifications");
          final int _cursorIndexOfLastErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "lastErrorCode");
          final int _cursorIndexOfLastErrorReason = CursorUtil.getColumnIndexOrThrow(_cursor, "lastErrorReason");
          final int _cursorIndexOfStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startedAt");
          final int _cursorIndexOfSubmittedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedAt");
          final int _cursorIndexOfFailedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "failedAt");
          final int _cursorIndexOfVerifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "verifiedAt");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final InvoicingStripeIdentityVerificationEntity _result;
          // Only the first matching row is mapped. When the team has no row, the flow emits null.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpTeamId;
            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            final String _tmpAttemptedVerifications;
            _tmpAttemptedVerifications = _cursor.getString(_cursorIndexOfAttemptedVerifications);
            final String _tmpFailedVerifications;
            _tmpFailedVerifications = _cursor.getString(_cursorIndexOfFailedVerifications);
            final String _tmpLastErrorCode;
            _tmpLastErrorCode = _cursor.getString(_cursorIndexOfLastErrorCode);
            final String _tmpLastErrorReason;
            _tmpLastErrorReason = _cursor.getString(_cursorIndexOfLastErrorReason);
            final String _tmpStartedAt;
            _tmpStartedAt = _cursor.getString(_cursorIndexOfStartedAt);
            final String _tmpSubmittedAt;
            _tmpSubmittedAt = _cursor.getString(_cursorIndexOfSubmittedAt);
            final String _tmpFailedAt;
            _tmpFailedAt = _cursor.getString(_cursorIndexOfFailedAt);
            final String _tmpVerifiedAt;
            _tmpVerifiedAt = _cursor.getString(_cursorIndexOfVerifiedAt);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            // The _1 copies hold the same references and are passed to the constructor in its
            // parameter order.
            final String _tmpId_1 = _tmpId;
            final String _tmpUserId_1 = _tmpUserId;
            final String _tmpTeamId_1 = _tmpTeamId;
            final String _tmpAttemptedVerifications_1 = _tmpAttemptedVerifications;
            final String _tmpFailedVerifications_1 = _tmpFailedVerifications;
            final String _tmpLastErrorCode_1 = _tmpLastErrorCode;
            final String _tmpLastErrorReason_1 = _tmpLastErrorReason;
            final String _tmpStartedAt_1 = _tmpStartedAt;
            final String _tmpSubmittedAt_1 = _tmpSubmittedAt;
            final String _tmpFailedAt_1 = _tmpFailedAt;
            final String _tmpVerifiedAt_1 = _tmpVerifiedAt;
            final String _tmpStatus_1 = _tmpStatus;
            _result = new InvoicingStripeIdentityVerificationEntity(_tmpId_1,_tmpUserId_1,_tmpTeamId_1,_tmpAttemptedVerifications_1,_tmpFailedVerifications_1,_tmpLastErrorCode_1,_tmpLastErrorReason_1,_tmpStartedAt_1,_tmpSubmittedAt_1,_tmpFailedAt_1,_tmpVerifiedAt_1,_tmpStatus_1);
            // updatedAt is not a constructor argument, so it is set on the built entity.
            _result.setUpdatedAt(_cursor.getLong(_cursorIndexOfUpdatedAt));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the span finished whether or not the mapping throws.
          _cursor.close();
          if (span1 != null)  {
                                        span1.finish();
                                    }
        }
      }

      @Override
      protected void finalize() {
        // The bound query is shared by every rerun and returns to Room's pool only when this
        // callable is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public void addStripeIdentityVerificationStatus(final StripeIdentityVerification status) {
    // Everything the parent implementation writes through this database runs inside one
    // transaction. It commits together, or rolls back together when an exception escapes.
    __db.beginTransaction();
    try {
      // Calls the parent's own implementation rather than this override, which would call itself
      // without end.
      InvoicingStripeIdentityVerificationDao_Impl.super.addStripeIdentityVerificationStatus(status);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty, because every column maps directly to a string or a long without a type converter.
    return Collections.emptyList();
  }
}
