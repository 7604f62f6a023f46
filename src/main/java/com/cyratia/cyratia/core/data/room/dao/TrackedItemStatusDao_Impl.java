/*
 * Upserts, clears and observes rows of the tracked_item_status table through one Room database
 * handle that every method shares. Writes go through a single reusable insertion adapter, either
 * one entity or a batch, each inside its own transaction. clear empties the table with a shared
 * DELETE statement. The two query methods return Flows that rerun their SELECT and emit a fresh
 * list whenever Room marks the table as changed, so a commit by an insert or by clear makes them
 * emit again. clear and every query run also record a Sentry child span when a current span
 * exists.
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

import com.cyratia.cyratia.core.data.room.entity.TrackedItemStatusEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TrackedItemStatusDao_Impl extends TrackedItemStatusDao {
  // Runs every statement and transaction, and supplies the table-change notifications that drive
  // the Flows.
  private final RoomDatabase __db;

  // Built once and reused for every insert, so the INSERT statement is prepared once and shared.
  private final EntityInsertionAdapter<TrackedItemStatusEntity> __insertionAdapterOfTrackedItemStatusEntity;

  // Shared DELETE statement, so each acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public TrackedItemStatusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrackedItemStatusEntity = new EntityInsertionAdapter<TrackedItemStatusEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE makes this an upsert: a row whose key conflicts with an existing one replaces
        // that row instead of failing. The column order here fixes the bind indexes below.
        return "INSERT OR REPLACE INTO `tracked_item_status` (`id`,`type`,`status`,`statusCode`,`memberId`,`teamId`,`trackedItemId`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TrackedItemStatusEntity value) {
        // Indexes 1 to 8 follow the column list in createQuery, and reordering one without the
        // other writes values into the wrong columns. Android's SQLite bindString rejects null
        // with IllegalArgumentException, so every string getter must return a value.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getType());
        stmt.bindString(3, value.getStatus());
        stmt.bindString(4, value.getStatusCode());
        stmt.bindString(5, value.getMemberId());
        stmt.bindString(6, value.getTeamId());
        stmt.bindString(7, value.getTrackedItemId());
        stmt.bindLong(8, value.getUpdatedAt());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tracked_item_status";
        return _query;
      }
    };
  }

  @Override
  protected void _addTrackedItemStatuses(List<TrackedItemStatusEntity> trackedItemStatuses) {
    // Throws if called from inside a suspending coroutine transaction, because this blocking
    // method opens its own transaction.
    __db.assertNotSuspendingTransaction();
    // The whole list is inserted in one transaction. If any row fails, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row. An empty list commits with no change.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTrackedItemStatusEntity.insert(trackedItemStatuses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void _addTrackedItemStatus(TrackedItemStatusEntity trackedItemStatus) {
    __db.assertNotSuspendingTransaction();
    // A single row is wrapped the same way, so a failed insert leaves nothing written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTrackedItemStatusEntity.insert(trackedItemStatus);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    // The span is optional: with no current span, _tmp stays null and every span call below is
    // skipped.
    final ISpan _sentry_parent = Sentry.getSpan();
    ISpan _tmp;
    if (_sentry_parent != null) {
      _tmp = _sentry_parent.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.TrackedItemStatusDao");
    } else {_tmp = null;
    }
    __db.assertNotSuspendingTransaction();
    // Hands out the cached compiled DELETE. The outer finally returns it even if beginTransaction
    // or the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        // OK is set only after the delete succeeds. On an exception the span is still finished,
        // but without a status.
        if (_tmp != null) _tmp.setStatus(SpanStatus.OK);
      } finally {
        __db.endTransaction();
        if (_tmp != null) _tmp.finish();
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Flow<List<TrackedItemStatusEntity>> trackedItemStatusesByTeamId(String teamId) {
    final String _sql = "SELECT * FROM tracked_item_status WHERE teamId = ?";
    // Acquired and bound once here, then reused for every rerun of the Flow. It goes back to the
    // pool only in the Callable's finalize, once the Callable is no longer reachable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, teamId);
    // false means the query does not run in a transaction. The Flow watches the whole table, so
    // any committed change, even to rows of another team, reruns call and emits a new list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"tracked_item_status"}, new Callable<List<TrackedItemStatusEntity>>() {
      @Override
      public List<TrackedItemStatusEntity> call() throws Exception {
        final ISpan _sentry_parent = Sentry.getSpan();
        ISpan _tmp;
        if (_sentry_parent != null) {
          _tmp = _sentry_parent.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.TrackedItemStatusDao");
        } else {_tmp = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the column order of SELECT * does not matter. A missing
          // column throws IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "statusCode");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfTrackedItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackedItemId");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // Presized to the row count. No matching rows gives an empty list, never null. For
          // example, three rows with teamId "t1" give a list of three entities in cursor order.
          final List<TrackedItemStatusEntity> _result = new ArrayList<TrackedItemStatusEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TrackedItemStatusEntity _item;
            final String _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpStatusCode = _cursor.getString(_cursorIndexOfStatusCode);
            final String _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
            final String _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            final String _tmpTrackedItemId = _cursor.getString(_cursorIndexOfTrackedItemId);
            // updatedAt is not a constructor argument, so it is read separately and set afterwards
            // through the setter.
            _item = new TrackedItemStatusEntity(_tmpId,_tmpType,_tmpStatus,_tmpStatusCode,_tmpMemberId,_tmpTeamId,_tmpTrackedItemId);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every run, while the bound statement is kept for the next
          // rerun.
          _cursor.close();
          if (_tmp != null) _tmp.finish();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<TrackedItemStatusEntity>> trackedItemStatusesByTrackedItemId(
      String trackedItemId) {
    // Works like trackedItemStatusesByTeamId but filters on trackedItemId. It watches the same
    // whole table, so changes to other items also trigger a rerun.
    final String _sql = "SELECT * FROM tracked_item_status WHERE trackedItemId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, trackedItemId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"tracked_item_status"}, new Callable<List<TrackedItemStatusEntity>>() {
      @Override
      public List<TrackedItemStatusEntity> call() throws Exception {
        final ISpan _sentry_parent = Sentry.getSpan();
        ISpan _tmp;
        if (_sentry_parent != null) {
          _tmp = _sentry_parent.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.TrackedItemStatusDao");
        } else {_tmp = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "statusCode");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfTrackedItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "trackedItemId");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final List<TrackedItemStatusEntity> _result = new ArrayList<TrackedItemStatusEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TrackedItemStatusEntity _item;
            final String _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpStatusCode = _cursor.getString(_cursorIndexOfStatusCode);
            final String _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
            final String _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            final String _tmpTrackedItemId = _cursor.getString(_cursorIndexOfTrackedItemId);
            _item = new TrackedItemStatusEntity(_tmpId,_tmpType,_tmpStatus,_tmpStatusCode,_tmpMemberId,_tmpTeamId,_tmpTrackedItemId);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          if (_tmp != null) _tmp.finish();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // No type converters are needed, because every column maps directly to a String or a long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
