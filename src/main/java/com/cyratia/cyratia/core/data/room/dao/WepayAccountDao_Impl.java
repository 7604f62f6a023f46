/*
 * Reads and writes account rows in the `wepay_account` SQLite table through Room. Inserts go
 * through an insertion adapter inside a transaction, and its statement replaces any row with a
 * conflicting key. clear deletes every row using one reusable prepared statement. The team lookup
 * returns a Flow that re-runs its query whenever Room reports a change to the table, and maps the
 * first matching row to an entity or to null. clear and the read path open a Sentry child span
 * only when Sentry reports an active parent span, and every span call checks for that.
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

import com.cyratia.cyratia.core.data.room.entity.WepayAccountEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class WepayAccountDao_Impl extends WepayAccountDao {
  /**
   * Database handle shared by both reusable statements and the flow query; every transaction below
   * begins and ends on it.
   */
  private final RoomDatabase __db;

  /**
   * Reusable insert statement that binds all 22 entity fields; insert acquires and releases it
   * internally on each call.
   */
  private final EntityInsertionAdapter<WepayAccountEntity> __insertionAdapterOfWepayAccountEntity;

  /**
   * Reusable DELETE statement; every acquire must be paired with a release, which clear does in
   * its outer finally.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public WepayAccountDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWepayAccountEntity = new EntityInsertionAdapter<WepayAccountEntity>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE deletes any existing row with the same key before writing this one, so
        // adding the same account twice leaves a single row. The column order here fixes the bind
        // indices 1 to 22 used in bind below.
        return "INSERT OR REPLACE INTO `wepay_account` (`teamId`,`id`,`type`,`accountName`,`divisionId`,`userId`,`userFullName`,`expiredAt`,`isDebitOptedIn`,`referenceId`,`wepayAccountId`,`wepayAccountState`,`wepayAccessToken`,`wepayActionReasons`,`wepayDisabledAt`,`wepayUserId`,`hasCreatedWepayAccount`,`hasConfirmedEmailAddress`,`hasCompletedKyc`,`hasCompletedBankAccount`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, WepayAccountEntity value) {
        // Each placeholder index must match its column's position in the query; text columns are
        // bound with bindString and no null check.
        stmt.bindString(1, value.getTeamId());
        stmt.bindString(2, value.getId());
        stmt.bindString(3, value.getType());
        stmt.bindString(4, value.getAccountName());
        stmt.bindString(5, value.getDivisionId());
        stmt.bindString(6, value.getUserId());
        stmt.bindString(7, value.getUserFullName());
        stmt.bindString(8, value.getExpiredAt());
        // Booleans are stored as integers: isDebitOptedIn true binds 1 at index 9, false binds 0,
        // and the read path turns any nonzero value back into true.
        final int _tmp;
        _tmp = value.isDebitOptedIn() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        stmt.bindString(10, value.getReferenceId());
        stmt.bindString(11, value.getWepayAccountId());
        stmt.bindString(12, value.getWepayAccountState());
        stmt.bindString(13, value.getWepayAccessToken());
        stmt.bindString(14, value.getWepayActionReasons());
        stmt.bindString(15, value.getWepayDisabledAt());
        stmt.bindString(16, value.getWepayUserId());
        final int _tmp_1;
        _tmp_1 = value.getHasCreatedWepayAccount() ? 1 : 0;
        stmt.bindLong(17, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getHasConfirmedEmailAddress() ? 1 : 0;
        stmt.bindLong(18, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getHasCompletedKyc() ? 1 : 0;
        stmt.bindLong(19, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getHasCompletedBankAccount() ? 1 : 0;
        stmt.bindLong(20, _tmp_4);
        // createdAt is bound as text, while updatedAt at index 22 is bound as a long.
        stmt.bindString(21, value.getCreatedAt());
        stmt.bindLong(22, value.getUpdatedAt());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM wepay_account";
        return _query;
      }
    };
  }

  @Override
  protected void _addWepayAccount(final WepayAccountEntity wepayAccount) {
    // This insert blocks, and the assertion fails fast if it is called from inside a suspending
    // Room transaction. If insert throws, setTransactionSuccessful is skipped and endTransaction
    // rolls the write back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWepayAccountEntity.insert(wepayAccount);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    // The span stays null when there is no active parent span, and every later span call is
    // guarded by that null check.
    ISpan _span = null;
    ISpan _parentSpan = Sentry.getSpan();
    if ( _parentSpan != null) {
        _span = _parentSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.WepayAccountDao");
    }
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes all rows regardless of team. If this throws, the transaction ends without being
        // marked successful, so the delete rolls back and the span finishes without an OK status.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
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
      // Releasing in the outermost finally returns the shared statement even when the delete or
      // the transaction throws, so later clear calls can acquire it again.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Flow<WepayAccountEntity> wepayAccountsByTeamId(final String teamId) {
    final String _sql = "SELECT * FROM wepay_account WHERE teamId = ?";
    // The pooled query is sized for one argument, and the teamId is bound once here; every re-run
    // of the flow reuses the same bound statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, teamId);
    // inTransaction is false, and only the wepay_account table is observed, so each change to that
    // table re-runs call and emits its result. The statement is released in finalize, when the
    // callable is collected, and not after each run, because every re-run needs it.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"wepay_account"}, new Callable<WepayAccountEntity>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public WepayAccountEntity call() throws Exception {
        ISpan _span = null;
        ISpan _parentSpan = Sentry.getSpan();
        if ( _parentSpan != null) {
            _span = _parentSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.WepayAccountDao");
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up by column name on each run; a missing column throws instead of
          // reading the wrong field.
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "accountName");
          final int _cursorIndexOfDivisionId = CursorUtil.getColumnIndexOrThrow(_cursor, "divisionId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "userFullName");
          final int _cursorIndexOfExpiredAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiredAt");
          final int _cursorIndexOfIsDebitOptedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "isDebitOptedIn");
          final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceId");
          final int _cursorIndexOfWepayAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "wepayAccountId");
          final int _cursorIndexOfWepayAccountState = CursorUtil.getColumnIndexOrThrow(_cursor, "wepayAccountState");
          final int _cursorIndexOfWepayAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "wepayAccessToken");
          final int _cursorIndexOfWepayActionReasons = CursorUtil.getColumnIndexOrThrow(_cursor, "wepayActionReasons");
          final int _cursorIndexOfWepayDisabledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "wepayDisabledAt");
          final int _cursorIndexOfWepayUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "wepayUserId");
          final int _cursorIndexOfHasCreatedWepayAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "hasCreatedWepayAccount");
          final int _cursorIndexOfHasConfirmedEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "hasConfirmedEmailAddress");
          final int _cursorIndexOfHasCompletedKyc = CursorUtil.getColumnIndexOrThrow(_cursor, "hasCompletedKyc");
          final int _cursorIndexOfHasCompletedBankAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "hasCompletedBankAccount");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final WepayAccountEntity _result;
          // Only the first row is mapped. Other rows with the same teamId are ignored, and with no
          // match the result is null, so collectors must handle null emissions.
          if(_cursor.moveToFirst()) {
            final String _tmpTeamId;
            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpAccountName;
            _tmpAccountName = _cursor.getString(_cursorIndexOfAccountName);
            final String _tmpDivisionId;
            _tmpDivisionId = _cursor.getString(_cursorIndexOfDivisionId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpUserFullName;
            _tmpUserFullName = _cursor.getString(_cursorIndexOfUserFullName);
            final String _tmpExpiredAt;
            _tmpExpiredAt = _cursor.getString(_cursorIndexOfExpiredAt);
            final boolean _tmpIsDebitOptedIn;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDebitOptedIn);
            _tmpIsDebitOptedIn = _tmp != 0;
            final String _tmpReferenceId;
            _tmpReferenceId = _cursor.getString(_cursorIndexOfReferenceId);
            final String _tmpWepayAccountId;
            _tmpWepayAccountId = _cursor.getString(_cursorIndexOfWepayAccountId);
            final String _tmpWepayAccountState;
            _tmpWepayAccountState = _cursor.getString(_cursorIndexOfWepayAccountState);
            final String _tmpWepayAccessToken;
            _tmpWepayAccessToken = _cursor.getString(_cursorIndexOfWepayAccessToken);
            final String _tmpWepayActionReasons;
            _tmpWepayActionReasons = _cursor.getString(_cursorIndexOfWepayActionReasons);
            final String _tmpWepayDisabledAt;
            _tmpWepayDisabledAt = _cursor.getString(_cursorIndexOfWepayDisabledAt);
            final String _tmpWepayUserId;
            _tmpWepayUserId = _cursor.getString(_cursorIndexOfWepayUserId);
            final boolean _tmpHasCreatedWepayAccount;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasCreatedWepayAccount);
            _tmpHasCreatedWepayAccount = _tmp_1 != 0;
            final boolean _tmpHasConfirmedEmailAddress;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasConfirmedEmailAddress);
            _tmpHasConfirmedEmailAddress = _tmp_2 != 0;
            final boolean _tmpHasCompletedKyc;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasCompletedKyc);
            _tmpHasCompletedKyc = _tmp_3 != 0;
            final boolean _tmpHasCompletedBankAccount;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfHasCompletedBankAccount);
            _tmpHasCompletedBankAccount = _tmp_4 != 0;
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            // The constructor takes 21 values; updatedAt is not among them and is set through its
            // setter just below.
            _result = new WepayAccountEntity(_tmpTeamId,_tmpId,_tmpType,_tmpAccountName,_tmpDivisionId,_tmpUserId,_tmpUserFullName,_tmpExpiredAt,_tmpIsDebitOptedIn,_tmpReferenceId,_tmpWepayAccountId,_tmpWepayAccountState,_tmpWepayAccessToken,_tmpWepayActionReasons,_tmpWepayDisabledAt,_tmpWepayUserId,_tmpHasCreatedWepayAccount,_tmpHasConfirmedEmailAddress,_tmpHasCompletedKyc,_tmpHasCompletedBankAccount,_tmpCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _result.setUpdatedAt(_tmpUpdatedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the span finished even if mapping throws; unlike clear, this
          // span is never given an OK status.
          _cursor.close();
          if (_span != null) {
              _span.finish();
          }
        }
      }
    });
  }

  /**
   * No type converters are needed, because every column maps directly to a String, long or
   * boolean.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
