/*
 * Stores and observes event lineup rows in the SQLite table event_lineup through Room, looking a
 * lineup up by event id. Inserts replace any conflicting row and run in their own transaction,
 * while deletes reuse compiled statements and, when a Sentry span is active, record a child span.
 * The single read returns a Flow that reruns whenever event_lineup changes and emits the first
 * matching row or null.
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

import com.cyratia.cyratia.core.data.room.entity.EventLineupEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * All statements are tied to the RoomDatabase passed in, and the insert and delete calls block the
 * calling thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EventLineupDao_Impl extends EventLineupDao {
  private final RoomDatabase __db;

  // INSERT OR REPLACE adapter: a row that conflicts on a key is replaced rather than causing an
  // error.
  private final EntityInsertionAdapter<EventLineupEntity> __insertionAdapterOfEventLineupEntity;

  // Shared compiled statement; each acquire below is paired with a release in a finally.
  private final SharedSQLiteStatement __preparedStmtOfDeleteEventLineup;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public EventLineupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventLineupEntity = new EntityInsertionAdapter<EventLineupEntity>(__db) {
      @Override
      protected String createQuery() {
        // Five placeholders, bound by bind in this order: id, eventId, isPublished, entriesCount,
        // updatedAt.
        return "INSERT OR REPLACE INTO `event_lineup` (`id`,`eventId`,`isPublished`,`entriesCount`,`updatedAt`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, EventLineupEntity value) {
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getEventId());
        final int _tmp;
        // isPublished is stored as 1 or 0, and reading treats any nonzero value as true.
        _tmp = value.isPublished() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.getEntriesCount());
        stmt.bindLong(5, value.getUpdatedAt());
      }
    };
    this.__preparedStmtOfDeleteEventLineup = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM event_lineup WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM event_lineup";
        return _query;
      }
    };
  }

  // Writes one lineup in a transaction; if the insert throws, endTransaction rolls it back.
  @Override
  protected void _addEventLineup(EventLineupEntity eventLineup) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEventLineupEntity.insert(eventLineup);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the lineup with this id; an unknown id deletes nothing and still commits. The span
  // gets status OK only after a successful delete and is finished either way.
  @Override
  public void deleteEventLineup(String id) {
    final ISpan _parentSpan = Sentry.getSpan();
    final ISpan _databaseSpan = _parentSpan != null
        ? _parentSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.EventLineupDao")
        : null;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEventLineup.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_databaseSpan != null) {
          _databaseSpan.setStatus(SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        if (_databaseSpan != null) {
          _databaseSpan.finish();
        }
      }
    } finally {
      __preparedStmtOfDeleteEventLineup.release(_stmt);
    }
  }

  // Empties event_lineup in one transaction; any open eventLineupByEventId Flow then reruns and
  // emits null.
  @Override
  public void clear() {
    final ISpan _parentSpan = Sentry.getSpan();
    final ISpan _databaseSpan = _parentSpan != null
        ? _parentSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.EventLineupDao")
        : null;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_databaseSpan != null) {
          _databaseSpan.setStatus(SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        if (_databaseSpan != null) {
          _databaseSpan.finish();
        }
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  // Emits the lineup for one event, or null when none exists; the query bound here is reused on
  // every rerun.
  @Override
  public Flow<EventLineupEntity> eventLineupByEventId(String eventId) {
    final String _sql = "SELECT * FROM event_lineup WHERE eventId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, eventId);
    // Reruns on any change to event_lineup, even to rows for other events, so collectors may
    // receive the same value again.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"event_lineup"}, new Callable<EventLineupEntity>() {
      @Override
      public EventLineupEntity call() throws Exception {
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _databaseSpan = _parentSpan != null
            ? _parentSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.EventLineupDao")
            : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfIsPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublished");
          final int _cursorIndexOfEntriesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "entriesCount");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final EventLineupEntity _result;
          // Only the first row is read: if several rows share this eventId the rest are ignored,
          // and with no ORDER BY the query does not fix which row comes first.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpEventId;
            _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
            final boolean _tmpIsPublished;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPublished);
            _tmpIsPublished = _tmp != 0;
            final int _tmpEntriesCount;
            _tmpEntriesCount = _cursor.getInt(_cursorIndexOfEntriesCount);
            // updatedAt is not a constructor argument, so it is set on the result right after
            // construction.
            _result = new EventLineupEntity(_tmpId,_tmpEventId,_tmpIsPublished,_tmpEntriesCount);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _result.setUpdatedAt(_tmpUpdatedAt);
          } else {
            // No matching row gives null, so collectors must handle a null emission.
            _result = null;
          }
          return _result;
        } finally {
          // Closes the cursor and finishes the span on both return and exception; read spans get
          // no status.
          _cursor.close();
          if (_databaseSpan != null) {
            _databaseSpan.finish();
          }
        }
      }

      // Returns the pooled query to Room when the callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // No type converters are required by this DAO's columns.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
