/*
 * Reads and writes the invitation_finder table in Room. Inserts go through a precompiled INSERT OR
 * REPLACE adapter inside a transaction, and clear() deletes every row through a reusable
 * statement. invitationFinderByEmail returns a Flow that runs its query again whenever the table
 * changes. The clear path and the query path each record a Sentry child span when a parent span is
 * active. All of them work on the one RoomDatabase passed to the constructor.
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

import com.cyratia.cyratia.core.data.room.entity.InvitationFinderEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class InvitationFinderDao_Impl extends InvitationFinderDao {
  private final RoomDatabase __db;

  /**
   * Compiles the insert once and binds one entity's fields to it on each insert call.
   */
  private final EntityInsertionAdapter<InvitationFinderEntity> __insertionAdapterOfInvitationFinderEntity;

  /**
   * A single statement is reused across clear() calls; every acquire must be matched by a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public InvitationFinderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInvitationFinderEntity = new EntityInsertionAdapter<InvitationFinderEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means a row that conflicts on a key with an existing row replaces it instead
        // of making the insert throw.
        return "INSERT OR REPLACE INTO `invitation_finder` (`id`,`emailAddress`,`hasExistingTeam`,`isExistingUser`,`isInvitationPending`,`updatedAt`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, InvitationFinderEntity entity) {
        // Placeholder indices are 1-based and follow the column list in createQuery; changing the
        // order on one side only would write fields into the wrong columns.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getEmailAddress());
        // SQLite has no boolean type, so each flag is stored as 1 or 0; the reader maps any
        // nonzero value back to true.
        final int _tmp = entity.getHasExistingTeam() ? 1 : 0;
        statement.bindLong(3, _tmp);
        final int _tmp_1 = entity.isExistingUser() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        final int _tmp_2 = entity.isInvitationPending() ? 1 : 0;
        statement.bindLong(5, _tmp_2);
        statement.bindLong(6, entity.getUpdatedAt());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM invitation_finder";
        return _query;
      }
    };
  }

  @Override
  protected void _addInvitationFinder(final InvitationFinderEntity invitationFinder) {
    // Fails fast when a suspending Room transaction is open, because this blocking call would not
    // take part in it.
    this.__db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInvitationFinderEntity.insert(invitationFinder);
      // This line is reached only if insert did not throw; otherwise endTransaction rolls the
      // insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    ISpan _currentSpan = Sentry.getSpan();
    // A child span is made only when a span is already active; otherwise _span is null and every
    // span call below is skipped.
    ISpan _span = (_currentSpan != null) ? _currentSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.InvitationFinderDao") : null;
    this.__db.assertNotSuspendingTransaction();
    // Released in the outer finally, so the shared statement goes back even if the transaction
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_span != null) {
          // Status is set to OK only after a successful delete; on an exception the span still
          // finishes, but without that status.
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
  public Flow<InvitationFinderEntity> invitationFinderByEmail(String email) {
    final String _sql = "SELECT * FROM invitation_finder WHERE emailAddress = ?";
    // Takes a pooled query with one argument slot. It is released in finalize and not after the
    // first run, because the Flow reruns this same bound query on every change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, email);
    // The table array is the invalidation set, so any write to invitation_finder makes the Flow
    // call call() again and emit the new result.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"invitation_finder"}, new Callable<InvitationFinderEntity>() {
      @Override
      public InvitationFinderEntity call() throws Exception {
        ISpan _currentSpan = Sentry.getSpan();
        ISpan _span_1 = (_currentSpan != null) ? _currentSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.InvitationFinderDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "emailAddress");
          final int _cursorIndexOfHasExistingTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "hasExistingTeam");
          final int _cursorIndexOfIsExistingUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isExistingUser");
          final int _cursorIndexOfIsInvitationPending = CursorUtil.getColumnIndexOrThrow(_cursor, "isInvitationPending");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final InvitationFinderEntity _result;
          // Only the first row is mapped; with no ORDER BY, the first of several rows with the
          // same email is left to SQLite.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpEmailAddress;
            _tmpEmailAddress = _cursor.getString(_cursorIndexOfEmailAddress);
            final boolean _tmpHasExistingTeam;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasExistingTeam);
            _tmpHasExistingTeam = _tmp != 0;
            final boolean _tmpIsExistingUser;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsExistingUser);
            _tmpIsExistingUser = _tmp_1 != 0;
            final boolean _tmpIsInvitationPending;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsInvitationPending);
            _tmpIsInvitationPending = _tmp_2 != 0;
            // The constructor takes five fields, and updatedAt is applied afterwards through its
            // setter.
            _result = new InvitationFinderEntity(_tmpId,_tmpEmailAddress,_tmpHasExistingTeam,_tmpIsExistingUser,_tmpIsInvitationPending);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _result.setUpdatedAt(_tmpUpdatedAt);
          } else {
            // No matching row emits null, for example after clear() has run.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the span finished whether mapping succeeds or throws.
          _cursor.close();
          if (_span_1 != null) {
            _span_1.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query once the callable is garbage-collected, which is after the Flow
        // is no longer referenced.
        _statement.release();
      }
    });
  }

  /**
   * None of this entity's columns need a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
