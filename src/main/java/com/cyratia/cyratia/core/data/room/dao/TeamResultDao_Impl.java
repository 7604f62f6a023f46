/*
 * Keeps one team's result in the team_result table of a Room database. It can upsert a single row,
 * wipe the table, and watch the row for a team id as a coroutine Flow. Writes run at once inside a
 * database transaction. The read is re-run by Room each time the team_result table changes. The
 * delete and the read open a Sentry child span only when a span is already active, so their SQL
 * appears in traces. The insert adapter and the shared delete statement are built once in the
 * constructor and reused on every call.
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

import com.cyratia.cyratia.core.data.room.entity.TeamResultEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TeamResultDao_Impl extends TeamResultDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TeamResultEntity> __insertionAdapterOfTeamResultEntity;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public TeamResultDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTeamResultEntity = new EntityInsertionAdapter<TeamResultEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE makes SQLite drop the old row and write the new one when the insert would
        // break a uniqueness constraint, instead of failing.
        return "INSERT OR REPLACE INTO `team_result` (`id`,`teamId`,`overallRecord`,`updatedAt`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement,
          TeamResultEntity value) {
        // Placeholders are 1-based and follow the column list. Each string goes through
        // bindString, so the entity's getters must return values for every column.
        statement.bindString(1, value.getId());
        statement.bindString(2, value.getTeamId());
        statement.bindString(3, value.getOverallRecord());
        statement.bindLong(4, value.getUpdatedAt());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM team_result";
        return _query;
      }
    };
  }

  @Override
  protected void _addTeamResult(final TeamResultEntity teamResult) {
    // Stops this blocking transaction from being opened on a thread that is inside a suspending
    // Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTeamResultEntity.insert(teamResult);
      // If this step is skipped, for example because insert threw, endTransaction rolls the insert
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    // getSpan returns null when nothing is being traced. In that case no child span is made, and
    // each later span call is skipped.
    final ISpan _sentry_tx = Sentry.getSpan();
    final ISpan _sentry_span = _sentry_tx != null ? _sentry_tx.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.TeamResultDao") : null;
    __db.assertNotSuspendingTransaction();
    // The compiled delete is borrowed from the shared statement. The outer finally returns it even
    // when the delete or the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_sentry_span != null) {
          // OK is set only on the success path. On failure the span is still finished in the inner
          // finally, just without that status.
          _sentry_span.setStatus(SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        if (_sentry_span != null) {
          _sentry_span.finish();
        }
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Flow<TeamResultEntity> teamResultByTeamId(final String teamId) {
    final String _sql = "SELECT * FROM team_result WHERE teamId = ?";
    // One argument slot is reserved, and teamId fills placeholder 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, teamId);
    // Not run in a transaction. Watching team_result means any write to that table makes Room call
    // call() again and emit the fresh result.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"team_result"}, new Callable<TeamResultEntity>() {
      @Override
      public TeamResultEntity call() throws Exception {
        final ISpan _sentry_tx = Sentry.getSpan();
        final ISpan _sentry_span = _sentry_tx != null ? _sentry_tx.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.TeamResultDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfOverallRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "overallRecord");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final TeamResultEntity _result;
          // Only the first matching row is read, and any others with the same teamId are ignored.
          // If nothing matches, the flow emits null.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpTeamId;
            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            final String _tmpOverallRecord;
            _tmpOverallRecord = _cursor.getString(_cursorIndexOfOverallRecord);
            _result = new TeamResultEntity(_tmpId,_tmpTeamId,_tmpOverallRecord);
            // updatedAt is not a constructor argument, so it is set afterwards from the stored
            // long.
            _result.setUpdatedAt(_cursor.getLong(_cursorIndexOfUpdatedAt));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          if (_sentry_span != null) {
            _sentry_span.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        // The one bound query is reused by every re-run of the flow. It is handed back to Room's
        // pool only when this callable is finalized.
        _statement.release();
      }
    });
  }

  // No type converters are needed, because every column maps to a String or a long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
