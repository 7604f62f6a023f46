/*
 * Implements LeagueCustomDatumDao over the table league_custom_datum, whose rows carry string
 * fields, three booleans stored as 0/1 integers, a memberId and an updatedAt long. Inserts go
 * through one INSERT OR REPLACE adapter for single items or lists, each call in its own
 * transaction. clear() reuses a shared prepared DELETE that empties the whole table and records a
 * Sentry span with a status. leagueCustomDataByMemberId returns a Flow that re-reads the member's
 * rows whenever the table is invalidated. It rebuilds each entity through its constructor and then
 * sets updatedAt separately.
 */
package com.cyratia.cyratia.core.data.room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyratia.cyratia.core.data.room.entity.LeagueCustomDatumEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LeagueCustomDatumDao_Impl extends LeagueCustomDatumDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LeagueCustomDatumEntity> __insertionAdapterOfLeagueCustomDatumEntity;

  // One compiled DELETE statement that Room lends out through acquire and takes back through
  // release, so repeated clear() calls do not recompile the SQL.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public LeagueCustomDatumDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLeagueCustomDatumEntity = new EntityInsertionAdapter<LeagueCustomDatumEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `league_custom_datum` (`id`,`name`,`kind`,`helpText`,`customFieldId`,`teamCanEdit`,`teamCanRead`,`value`,`isPrivate`,`memberId`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LeagueCustomDatumEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getKind());
        statement.bindString(4, entity.getHelpText());
        statement.bindString(5, entity.getCustomFieldId());
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The read path maps
        // any nonzero value back to true.
        final int _tmp = entity.getTeamCanEdit() ? 1 : 0;
        statement.bindLong(6, _tmp);
        final int _tmp_1 = entity.getTeamCanRead() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        statement.bindString(8, entity.getValue());
        final int _tmp_2 = entity.isPrivate() ? 1 : 0;
        statement.bindLong(9, _tmp_2);
        statement.bindString(10, entity.getMemberId());
        // The bind order must match the eleven columns listed in the INSERT. For example, index 9
        // is isPrivate and index 11 is updatedAt.
        statement.bindLong(11, entity.getUpdatedAt());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM league_custom_datum";
        return _query;
      }
    };
  }

  @Override
  protected void _addLeagueCustomDatum(@NonNull final LeagueCustomDatumEntity leagueCustomDatum) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A row that conflicts on a unique key (for example, one with the same id) is replaced
      // rather than rejected.
      __insertionAdapterOfLeagueCustomDatumEntity.insert(leagueCustomDatum);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void _addLeagueCustomData(@NonNull final List<LeagueCustomDatumEntity> leagueCustomData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written inside one transaction, so a failure on any element rolls back
      // every element in this call. An empty list commits nothing.
      __insertionAdapterOfLeagueCustomDatumEntity.insert(leagueCustomData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    // The span is started before the work so that it also covers acquiring the statement and the
    // transaction.
    @Nullable final ISpan _sentrySpan = Sentry.getSpan();
    @Nullable ISpan _sentryRoomSpan = null;
    if (_sentrySpan != null) {
      _sentryRoomSpan = _sentrySpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.LeagueCustomDatumDao");
    }
    // Rejects this blocking call when it comes from a coroutine-based transaction on another
    // thread.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        // There is no WHERE clause, so rows for every member are deleted, not only one member's
        // rows.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_sentryRoomSpan != null) {
          // The status is set only after the commit flag is reached. On an exception, the span is
          // finished in the finally block with no status set here.
          _sentryRoomSpan.setStatus(SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        if (_sentryRoomSpan != null) {
          _sentryRoomSpan.finish();
        }
      }
    } finally {
      // Returns the shared statement even when the delete throws, so later clear() calls can
      // acquire it again.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Flow<List<LeagueCustomDatumEntity>> leagueCustomDataByMemberId(final String memberId) {
    final String _sql = "SELECT * FROM league_custom_datum WHERE memberId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // memberId is bound as a parameter rather than concatenated into the SQL. The bound query is
    // reused on every re-run of the Flow.
    _statement.bindString(1, memberId);
    // The Flow re-runs call() each time league_custom_datum is invalidated, for example after
    // clear() or an insert for any member.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"league_custom_datum"}, new Callable<List<LeagueCustomDatumEntity>>() {
      @Override
      @NonNull
      public List<LeagueCustomDatumEntity> call() throws Exception {
        @Nullable final ISpan _sentrySpan = Sentry.getSpan();
        @Nullable ISpan _sentryRoomSpan = null;
        if (_sentrySpan != null) {
          _sentryRoomSpan = _sentrySpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.LeagueCustomDatumDao");
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
          final int _cursorIndexOfHelpText = CursorUtil.getColumnIndexOrThrow(_cursor, "helpText");
          final int _cursorIndexOfCustomFieldId = CursorUtil.getColumnIndexOrThrow(_cursor, "customFieldId");
          final int _cursorIndexOfTeamCanEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "teamCanEdit");
          final int _cursorIndexOfTeamCanRead = CursorUtil.getColumnIndexOrThrow(_cursor, "teamCanRead");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // The list is sized to the row count. When no rows match, it stays empty and the method
          // returns an empty list, never null.
          final List<LeagueCustomDatumEntity> _result = new ArrayList<LeagueCustomDatumEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext both advances to each row and
          // ends the loop after the last one.
          while (_cursor.moveToNext()) {
            final LeagueCustomDatumEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpKind;
            _tmpKind = _cursor.getString(_cursorIndexOfKind);
            final String _tmpHelpText;
            _tmpHelpText = _cursor.getString(_cursorIndexOfHelpText);
            final String _tmpCustomFieldId;
            _tmpCustomFieldId = _cursor.getString(_cursorIndexOfCustomFieldId);
            final boolean _tmpTeamCanEdit;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfTeamCanEdit);
            _tmpTeamCanEdit = _tmp != 0;
            final boolean _tmpTeamCanRead;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfTeamCanRead);
            _tmpTeamCanRead = _tmp_1 != 0;
            final String _tmpValue;
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
            final boolean _tmpIsPrivate;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPrivate);
            _tmpIsPrivate = _tmp_2 != 0;
            final String _tmpMemberId;
            _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
            // The constructor takes ten values and leaves out updatedAt, which is read next and
            // applied with its setter.
            _item = new LeagueCustomDatumEntity(_tmpId,_tmpName,_tmpKind,_tmpHelpText,_tmpCustomFieldId,_tmpTeamCanEdit,_tmpTeamCanRead,_tmpValue,_tmpIsPrivate,_tmpMemberId);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor and finishes the span even if a column lookup throws, for example
          // when the table lacks an expected column.
          _cursor.close();
          if (_sentryRoomSpan != null) {
            _sentryRoomSpan.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query only when the callable is finalized, because every emission of
        // the Flow re-uses the same bound statement.
        _statement.release();
      }
    });
  }

  // The entity needs no type converters, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
