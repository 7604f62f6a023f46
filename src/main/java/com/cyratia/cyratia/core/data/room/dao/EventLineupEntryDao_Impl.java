/*
 * Persists and reads event lineup rows in the event_lineup_entry SQLite table through Room, all
 * against the single RoomDatabase passed to the constructor. Batch writes go through one reusable
 * insert-or-replace adapter inside a transaction, and one shared delete statement empties the
 * table. Reads by lineupId return a coroutine Flow that re-runs the query whenever the table is
 * invalidated. The delete and each query run are timed as child Sentry spans when Sentry has an
 * active span.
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

import com.cyratia.cyratia.core.data.room.entity.EventLineupEntryEntity;

import io.sentry.ISpan;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class EventLineupEntryDao_Impl extends EventLineupEntryDao {
  private final RoomDatabase __db;

  /**
   * Reuses one compiled INSERT across calls and binds each entity to it in turn.
   */
  private final EntityInsertionAdapter<EventLineupEntryEntity> __insertionAdapterOfEventLineupEntryEntity;

  /**
   * Shared DELETE statement; every acquire must be matched by a release so later calls can reuse
   * it.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public EventLineupEntryDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventLineupEntryEntity = new EntityInsertionAdapter<EventLineupEntryEntity>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE makes a row whose primary key or unique columns match a stored row
        // overwrite it instead of failing with a constraint error.
        return "INSERT OR REPLACE INTO `event_lineup_entry` (`lineupId`,`id`,`memberName`,`sequence`,`memberPhotoLink`,`teamId`,`eventId`,`memberId`,`label`,`availabilityStatusCode`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final EventLineupEntryEntity entity) {
        // Indexes follow the column order in the INSERT text: lineupId is 1 and updatedAt is 11,
        // so reordering only one side writes values into the wrong columns. bindString rejects
        // null, so each string getter must return a value.
        statement.bindString(1, entity.getLineupId());
        statement.bindString(2, entity.getId());
        statement.bindString(3, entity.getMemberName());
        // sequence and updatedAt are stored as SQLite integers through bindLong.
        statement.bindLong(4, entity.getSequence());
        statement.bindString(5, entity.getMemberPhotoLink());
        statement.bindString(6, entity.getTeamId());
        statement.bindString(7, entity.getEventId());
        statement.bindString(8, entity.getMemberId());
        statement.bindString(9, entity.getLabel());
        statement.bindString(10, entity.getAvailabilityStatusCode());
        statement.bindLong(11, entity.getUpdatedAt());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM event_lineup_entry";
        return _query;
      }
    };
  }

  @Override
  protected void _addEventLineupEntries(final List<EventLineupEntryEntity> eventLineupEntries) {
    // Throws if the caller is inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    // All rows go in one transaction: if any insert throws, endTransaction runs without the
    // success mark and the whole batch rolls back. An empty list commits with no change.
    __db.beginTransaction();
    try {
      __insertionAdapterOfEventLineupEntryEntity.insert(eventLineupEntries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    // A child Sentry span is opened only when a parent span is active; otherwise the method runs
    // untimed and the null checks below skip every span call.
    ISpan _sentry_current_span = io.sentry.Sentry.getSpan();
    ISpan _sentry_sql_span = null;
    if (_sentry_current_span != null) {
      _sentry_sql_span = _sentry_current_span.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.EventLineupEntryDao");
    }
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes every row of the table, with no filter.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        // The span is marked OK only after the delete succeeds; if it throws, the span still
        // finishes below but without a status.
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
      // Released in the outer finally so the shared statement is returned even when
      // beginTransaction or the delete throws.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Flow<List<EventLineupEntryEntity>> eventLineupEntriesByLineupId(final String lineupId) {
    final String _sql = "SELECT * FROM event_lineup_entry WHERE lineupId = ?";
    // The query object and its bound lineupId live for the whole life of the Flow, since each
    // re-run reuses them.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, lineupId);
    // The Flow re-runs the callable and emits a fresh list whenever event_lineup_entry is
    // invalidated by a write through this database; false means the read is not wrapped in a
    // transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"event_lineup_entry"}, new Callable<List<EventLineupEntryEntity>>() {
      @Override
      public List<EventLineupEntryEntity> call() throws Exception {
        ISpan _sentry_current_span = io.sentry.Sentry.getSpan();
        ISpan _sentry_sql_span = null;
        if (_sentry_current_span != null) {
          _sentry_sql_span = _sentry_current_span.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.EventLineupEntryDao");
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, so the column order of SELECT *
          // does not matter; a missing column throws.
          final int _cursorIndexOfLineupId = CursorUtil.getColumnIndexOrThrow(_cursor, "lineupId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMemberName = CursorUtil.getColumnIndexOrThrow(_cursor, "memberName");
          final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
          final int _cursorIndexOfMemberPhotoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "memberPhotoLink");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfAvailabilityStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "availabilityStatusCode");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // Capacity is sized to the row count; no matching rows gives an empty list, not null.
          final List<EventLineupEntryEntity> _result = new ArrayList<EventLineupEntryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EventLineupEntryEntity _item;
            final String _tmpLineupId;
            _tmpLineupId = _cursor.getString(_cursorIndexOfLineupId);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpMemberName;
            _tmpMemberName = _cursor.getString(_cursorIndexOfMemberName);
            final int _tmpSequence;
            // sequence is written with bindLong but read back with getInt.
            _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
            final String _tmpMemberPhotoLink;
            _tmpMemberPhotoLink = _cursor.getString(_cursorIndexOfMemberPhotoLink);
            final String _tmpTeamId;
            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            final String _tmpEventId;
            _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
            final String _tmpMemberId;
            _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
            final String _tmpLabel;
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            final String _tmpAvailabilityStatusCode;
            _tmpAvailabilityStatusCode = _cursor.getString(_cursorIndexOfAvailabilityStatusCode);
            // updatedAt is not a constructor argument, so it is set after construction; the other
            // ten columns are passed in the constructor's order.
            _item = new EventLineupEntryEntity(_tmpLineupId,_tmpId,_tmpMemberName,_tmpSequence,_tmpMemberPhotoLink,_tmpTeamId,_tmpEventId,_tmpMemberId,_tmpLabel,_tmpAvailabilityStatusCode);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the span finished even if reading a row throws; the span gets
          // no status on this path.
          _cursor.close();
          if (_sentry_sql_span != null) {
            _sentry_sql_span.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when the callable is garbage-collected, because every
        // re-emission of the Flow reuses the same bound statement.
        _statement.release();
      }
    });
  }

  /**
   * Reports that no Room type converters are needed; every column maps to a string, int or long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
