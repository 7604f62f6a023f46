/*
 * Keeps a SQLite table of suggested assignments through Room: a batch insert that replaces
 * conflicting rows, a delete of every row, and a per-team query exposed as a Flow that re-reads
 * the table whenever it changes. The constructor builds the insert adapter and the delete
 * statement once over the shared RoomDatabase, and later calls reuse them. clear and each query
 * run open a Sentry child span only when a span is already active on the caller.
 */
package com.cyratia.cyratia.core.data.room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyratia.cyratia.core.data.room.entity.SuggestedAssignmentEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SuggestedAssignmentDao_Impl extends SuggestedAssignmentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SuggestedAssignmentEntity> __insertionAdapterOfSuggestedAssignmentEntity;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public SuggestedAssignmentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSuggestedAssignmentEntity = new EntityInsertionAdapter<SuggestedAssignmentEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Placeholders 1 to 8 follow this column order, and bind fills them by the same indexes,
        // so a new column must be added to both places at the same position.
        return "INSERT OR REPLACE INTO `suggested_assignment` (`teamId`,`name`,`isSponsored`,`logoUrl`,`analyticLabel`,`position`,`adUnitId`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SuggestedAssignmentEntity entity) {
        statement.bindString(1, entity.getTeamId());
        statement.bindString(2, entity.getName());
        // The boolean is stored as an integer, true as 1 and false as 0; the query reads it back
        // as true for any nonzero value.
        final int _tmp = entity.isSponsored() ? 1 : 0;
        statement.bindLong(3, _tmp);
        // Nullable columns get an explicit SQL NULL; the three non-null-checked strings are bound
        // directly.
        if (entity.getLogoUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLogoUrl());
        }
        if (entity.getAnalyticLabel() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAnalyticLabel());
        }
        statement.bindLong(6, entity.getPosition());
        if (entity.getAdUnitId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAdUnitId());
        }
        // updatedAt is written from the entity even though the query reads it through a setter
        // rather than the constructor.
        statement.bindLong(8, entity.getUpdatedAt());
      }
    };
    // One compiled DELETE is shared across calls; acquire and release in clear hand it out and
    // return it.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM suggested_assignment";
        return _query;
      }
    };
  }

  @Override
  protected void _addSuggestedAssignments(
      @NonNull final List<SuggestedAssignmentEntity> suggestedAssignments) {
    // Room's guard against this blocking call being made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The whole list goes in one transaction: if the third of three rows throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back all three; an empty list
    // commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSuggestedAssignmentEntity.insert(suggestedAssignments);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    // With no active span both values are null and every tracing step below is skipped.
    final io.sentry.ISpan _sentry_tracingSpan = io.sentry.Sentry.getSpan();
    final io.sentry.ISpan _sentry_tracingRoomSpan = _sentry_tracingSpan != null ? _sentry_tracingSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.SuggestedAssignmentDao") : null;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        // OK is set only after the delete succeeds; on an exception the span is still finished,
        // just without a status.
        if (_sentry_tracingRoomSpan != null) _sentry_tracingRoomSpan.setStatus(io.sentry.SpanStatus.OK);
      } finally {
        __db.endTransaction();
        if (_sentry_tracingRoomSpan != null) _sentry_tracingRoomSpan.finish();
      }
    } finally {
      // Release sits in the outer finally so the statement is returned even if beginTransaction
      // throws.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  @NonNull
  public Flow<List<SuggestedAssignmentEntity>> suggestedAssignmentsByTeamId(
      @NonNull final String teamId) {
    final String _sql = "SELECT * FROM suggested_assignment WHERE teamId = ?";
    // One argument slot, filled with teamId below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, teamId);
    // The callable re-runs each time the suggested_assignment table is invalidated, emitting the
    // full matching list, not a diff.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"suggested_assignment"}, new Callable<List<SuggestedAssignmentEntity>>() {
      @Override
      @NonNull
      public List<SuggestedAssignmentEntity> call() throws Exception {
        final io.sentry.ISpan _sentry_tracingSpan = io.sentry.Sentry.getSpan();
        final io.sentry.ISpan _sentry_tracingRoomSpan = _sentry_tracingSpan != null ? _sentry_tracingSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.SuggestedAssignmentDao") : null;
        // Cursor is opened without a cancellation signal and without copying.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up once per run by column name, so SELECT * column order doesn't
          // matter; a missing column throws.
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIsSponsored = CursorUtil.getColumnIndexOrThrow(_cursor, "isSponsored");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
          final int _cursorIndexOfAnalyticLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "analyticLabel");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfAdUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "adUnitId");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // Sized from the row count so adding the rows needs no resize.
          final List<SuggestedAssignmentEntity> _result = new ArrayList<SuggestedAssignmentEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SuggestedAssignmentEntity _item;
            final String _tmpTeamId;
            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final boolean _tmpIsSponsored;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSponsored);
            _tmpIsSponsored = _tmp != 0;
            final String _tmpLogoUrl;
            if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
              _tmpLogoUrl = null;
            } else {
              _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
            }
            final String _tmpAnalyticLabel;
            if (_cursor.isNull(_cursorIndexOfAnalyticLabel)) {
              _tmpAnalyticLabel = null;
            } else {
              _tmpAnalyticLabel = _cursor.getString(_cursorIndexOfAnalyticLabel);
            }
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final String _tmpAdUnitId;
            if (_cursor.isNull(_cursorIndexOfAdUnitId)) {
              _tmpAdUnitId = null;
            } else {
              _tmpAdUnitId = _cursor.getString(_cursorIndexOfAdUnitId);
            }
            // updatedAt is not a constructor argument, so it is applied after the item is built.
            _item = new SuggestedAssignmentEntity(_tmpTeamId,_tmpName,_tmpIsSponsored,_tmpLogoUrl,_tmpAnalyticLabel,_tmpPosition,_tmpAdUnitId);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The span is closed whether mapping succeeds or throws, but no status is set on this
          // path.
          if (_sentry_tracingRoomSpan != null) _sentry_tracingRoomSpan.finish();
        }
      }

      // The query is shared by every re-run of the callable, so it is released only when the
      // callable itself is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // No type converters are needed, since every column maps to a string, integer or long directly.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
