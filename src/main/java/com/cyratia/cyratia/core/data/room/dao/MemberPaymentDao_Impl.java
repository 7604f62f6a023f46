/*
 * Stores and reads member payment rows in the member_payment table through Room. All writes go
 * through one insertion adapter whose INSERT OR REPLACE replaces any row that conflicts on a key,
 * and each call runs in its own transaction. clear empties the table through a reusable DELETE
 * statement. memberPaymentsByTeamId returns a Flow that reruns its query whenever Room reports a
 * write to member_payment, and maps each row back into an entity. clear and each query run open a
 * child Sentry span under the current span, if there is one, so their database time appears in
 * traces.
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

import com.cyratia.cyratia.core.data.room.entity.MemberPaymentEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MemberPaymentDao_Impl extends MemberPaymentDao {
  // Every statement and transaction below runs against this database, which the adapter and the
  // shared DELETE statement also take.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MemberPaymentEntity> __insertionAdapterOfMemberPaymentEntity;

  // The DELETE statement is compiled once and reused, so every acquire must be matched by a
  // release.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public MemberPaymentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMemberPaymentEntity = new EntityInsertionAdapter<MemberPaymentEntity>(__db) {
      @Override
      protected String createQuery() {
        // The column order here fixes the bind indexes 1 to 10 used in bind, so a column added or
        // moved must be changed in both places.
        return "INSERT OR REPLACE INTO `member_payment` (`id`,`type`,`amountPaid`,`amountDue`,`isApplicable`,`note`,`memberId`,`teamFeeId`,`teamId`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MemberPaymentEntity value) {
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getType());
        stmt.bindString(3, value.getAmountPaid());
        stmt.bindString(4, value.getAmountDue());
        // SQLite has no boolean type, so isApplicable is stored as 1 or 0, and the reader treats
        // any non-zero value as true.
        final int _tmp = value.isApplicable() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindString(6, value.getNote());
        stmt.bindString(7, value.getMemberId());
        stmt.bindString(8, value.getTeamFeeId());
        stmt.bindString(9, value.getTeamId());
        stmt.bindLong(10, value.getUpdatedAt());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM member_payment";
        return _query;
      }
    };
  }

  @Override
  protected void _addMemberPayments(final List<MemberPaymentEntity> memberPayments) {
    // This guards the blocking write against being called from inside a suspending coroutine
    // transaction.
    this.__db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so a failure on any row rolls back the
      // batch. An empty list commits nothing.
      __insertionAdapterOfMemberPaymentEntity.insert(memberPayments);
      // Without this mark, endTransaction rolls the transaction back instead of committing it.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void _addMemberPayment(final MemberPaymentEntity memberPayment) {
    this.__db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMemberPaymentEntity.insert(memberPayment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    final ISpan _sentrySpan = Sentry.getSpan();
    // A child span is created only when a span is already active. Otherwise it is null, and each
    // later span call is skipped.
    final ISpan _sentryChild = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.MemberPaymentDao") : null;
    this.__db.assertNotSuspendingTransaction();
    // The statement is borrowed from the shared pool, and the outer finally returns it even if the
    // transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      // This line is reached only after the delete has run and the transaction is marked
      // successful.
      if (_sentryChild != null) _sentryChild.setStatus(SpanStatus.OK);
      } finally {
        __db.endTransaction();
      if (_sentryChild != null) _sentryChild.finish();
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Flow<List<MemberPaymentEntity>> memberPaymentsByTeamId(final String teamId) {
    final String _sql = "SELECT * FROM member_payment WHERE teamId = ?";
    // The query is taken from Room's pool with one argument slot, and teamId is bound to slot 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, teamId);
    // inTransaction is false, and member_payment is the only table watched. Any write to it,
    // including inserts and clear, reruns call with the same bound statement and emits a fresh
    // list.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"member_payment"}, new Callable<List<MemberPaymentEntity>>() {
      @Override
      public List<MemberPaymentEntity> call() throws Exception {
        final ISpan _sentrySpan = Sentry.getSpan();
        final ISpan _sentryChild = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.MemberPaymentDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run, and a column missing from the
          // result throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAmountPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "amountPaid");
          final int _cursorIndexOfAmountDue = CursorUtil.getColumnIndexOrThrow(_cursor, "amountDue");
          final int _cursorIndexOfIsApplicable = CursorUtil.getColumnIndexOrThrow(_cursor, "isApplicable");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfTeamFeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamFeeId");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // The list is sized to the row count, so a team with no payments yields an empty list,
          // not null.
          final List<MemberPaymentEntity> _result = new ArrayList<MemberPaymentEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MemberPaymentEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpAmountPaid;
            _tmpAmountPaid = _cursor.getString(_cursorIndexOfAmountPaid);
            final String _tmpAmountDue;
            _tmpAmountDue = _cursor.getString(_cursorIndexOfAmountDue);
            final boolean _tmpIsApplicable;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsApplicable);
            _tmpIsApplicable = _tmp != 0;
            final String _tmpNote;
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
            final String _tmpMemberId;
            _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
            final String _tmpTeamFeeId;
            _tmpTeamFeeId = _cursor.getString(_cursorIndexOfTeamFeeId);
            final String _tmpTeamId;
            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            // updatedAt is not a constructor argument, so it is read separately and set on the
            // entity afterwards.
            _item = new MemberPaymentEntity(_tmpId,_tmpType,_tmpAmountPaid,_tmpAmountDue,_tmpIsApplicable,_tmpNote,_tmpMemberId,_tmpTeamFeeId,_tmpTeamId);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the span finished whether the mapping returns or throws.
          _cursor.close();
          if (_sentryChild != null) {
            _sentryChild.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        // The pooled query stays bound for every rerun of the Flow and is released only when this
        // callable is garbage collected.
        _statement.release();
      }
    });
  }

  // Every column maps directly to a string, an integer or a long, so no type converters are
  // listed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
