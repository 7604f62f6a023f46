/*
 * Stores and reads rows of team id, token and update time in the firebase_token table. An
 * insert-or-replace adapter writes one entity inside a transaction, and a shared delete statement
 * removes every row. A lookup by teamId is a coroutine Flow that emits the first matching row, or
 * null, and re-emits whenever the table changes. The delete and each lookup are timed as child
 * Sentry spans when a parent span is active.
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

import com.cyratia.cyratia.core.data.room.entity.FirebaseTokenEntity;

import io.sentry.ISpan;
import io.sentry.SpanStatus;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class FirebaseTokenDao_Impl extends FirebaseTokenDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FirebaseTokenEntity> __insertionAdapterOfFirebaseTokenEntity;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public FirebaseTokenDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFirebaseTokenEntity = new EntityInsertionAdapter<FirebaseTokenEntity>(__db) {
      @Override
      protected String createQuery() {
        // A row that clashes on a key or unique column replaces the stored one instead of failing.
        return "INSERT OR REPLACE INTO `firebase_token` (`teamId`,`token`,`updatedAt`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final FirebaseTokenEntity entity) {
        // teamId, token and updatedAt bind to placeholders 1 to 3 in that order; bindString
        // rejects null, so both strings must be present.
        statement.bindString(1, entity.getTeamId());
        statement.bindString(2, entity.getToken());
        statement.bindLong(3, entity.getUpdatedAt());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM firebase_token";
        return _query;
      }
    };
  }

  @Override
  protected void _addFirebaseToken(final FirebaseTokenEntity firebaseToken) {
    __db.assertNotSuspendingTransaction();
    // Even a single insert runs in a transaction; if it throws, endTransaction runs without the
    // success mark and rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFirebaseTokenEntity.insert(firebaseToken);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    // A Sentry child span is opened only under an active parent span.
    ISpan _sentry_current_span = io.sentry.Sentry.getSpan();
    ISpan _sentry_sql_span = null;
    if (_sentry_current_span != null) {
      _sentry_sql_span = _sentry_current_span.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.FirebaseTokenDao");
    }
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        // Deletes all stored tokens, for every team.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        // Status OK is set only on success; the span is finished in the finally either way.
        if (_sentry_sql_span != null) {
          _sentry_sql_span.setStatus(SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        if (_sentry_sql_span != null) {
          _sentry_sql_span.finish();
        }
      }
    } finally {
      // Returns the shared statement for reuse even if the delete throws.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Flow<FirebaseTokenEntity> firebaseTokenByTeamId(final String teamId) {
    final String _sql = "SELECT * FROM firebase_token WHERE teamId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, teamId);
    // Each invalidation of firebase_token re-runs the callable and emits the current row for
    // teamId.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"firebase_token"}, new Callable<FirebaseTokenEntity>() {
      @Override
      public FirebaseTokenEntity call() throws Exception {
        ISpan _sentry_current_span = io.sentry.Sentry.getSpan();
        ISpan _sentry_sql_span = null;
        if (_sentry_current_span != null) {
          _sentry_sql_span = _sentry_current_span.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.FirebaseTokenDao");
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final FirebaseTokenEntity _result;
          // Only the first row is read: if several rows share teamId the rest are ignored, and no
          // match gives a null emission.
          if (_cursor.moveToFirst()) {
            final String _tmpTeamId;
            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            final String _tmpToken;
            _tmpToken = _cursor.getString(_cursorIndexOfToken);
            // updatedAt is not taken by the constructor and is set afterwards.
            _result = new FirebaseTokenEntity(_tmpTeamId,_tmpToken);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _result.setUpdatedAt(_tmpUpdatedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          if (_sentry_sql_span != null) {
            _sentry_sql_span.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only once the callable is garbage-collected, since each
        // re-run reuses it.
        _statement.release();
      }
    });
  }

  /**
   * No type converters are required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
