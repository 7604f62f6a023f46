/*
 * Stores tracked items in a Room table keyed by id and grouped by teamId. Writes cover a batch
 * upsert, a single upsert, a delete by id and a full wipe. Each write runs synchronously in its
 * own transaction and refuses to run inside a suspending one. Reads come back as coroutine Flows:
 * one for a single item by id and one for all items of a team. Both are re-run whenever anything
 * in tracked_item changes. One insertion adapter and two shared delete statements are created in
 * the constructor and reused on each call. Sentry child spans wrap clear and both reads when
 * tracing is active, but not the other writes.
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

import com.cyratia.cyratia.core.data.room.entity.TrackedItemEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TrackedItemDao_Impl extends TrackedItemDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TrackedItemEntity> __insertionAdapterOfTrackedItemEntity;

  // Holds the compiled delete-by-id statement, which is lent out and returned on each
  // _clearByTrackedItemId call.
  private final SharedSQLiteStatement __preparedStmtOf_clearByTrackedItemId;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public TrackedItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrackedItemEntity = new EntityInsertionAdapter<TrackedItemEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE swaps in the new row when it would break a uniqueness constraint. Re-adding
        // an item therefore updates it instead of throwing.
        return "INSERT OR REPLACE INTO `tracked_item` (`id`,`type`,`name`,`teamId`,`updatedAt`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement,
          TrackedItemEntity value) {
        // Five placeholders are bound in column order. The strings use bindString, so each getter
        // must supply a value.
        statement.bindString(1, value.getId());
        statement.bindString(2, value.getType());
        statement.bindString(3, value.getName());
        statement.bindString(4, value.getTeamId());
        statement.bindLong(5, value.getUpdatedAt());
      }
    };
    this.__preparedStmtOf_clearByTrackedItemId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tracked_item WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tracked_item";
        return _query;
      }
    };
  }

  @Override
  protected void _addTrackedItems(final List<TrackedItemEntity> trackedItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The list overload runs the statement once per element inside this single transaction. If
      // any row fails, endTransaction rolls back all of them.
      __insertionAdapterOfTrackedItemEntity.insert(trackedItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void _addTrackedItem(final TrackedItemEntity trackedItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same adapter and statement as the batch form, but for one entity.
      __insertionAdapterOfTrackedItemEntity.insert(trackedItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void _clearByTrackedItemId(final String trackedItemId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOf_clearByTrackedItemId.acquire();
    int _argIndex = 1;
    // The id fills the single placeholder. Binding before each run replaces whatever a previous
    // call left on the shared statement.
    _stmt.bindString(_argIndex, trackedItemId);
    try {
      __db.beginTransaction();
      try {
        // An id that matches no row deletes nothing and raises no error. The returned row count is
        // not used.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        // If executeUpdateDelete threw, setTransactionSuccessful was skipped, so this rolls the
        // delete back.
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOf_clearByTrackedItemId.release(_stmt);
    }
  }

  @Override
  public void clear() {
    final ISpan _sentry_tx = Sentry.getSpan();
    // A child span is opened only when Sentry has an active span. With no active span, every later
    // span call is skipped.
    final ISpan _sentry_span = _sentry_tx != null ? _sentry_tx.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.TrackedItemDao") : null;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_sentry_span != null) {
          // Marked OK only after a successful delete. The span is finished in the finally either
          // way.
          _sentry_span.setStatus(SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        if (_sentry_span != null) {
          _sentry_span.finish();
        }
      }
    } finally {
      // Returns the shared statement even when the transaction throws, so the next clear can
      // borrow it again.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Flow<TrackedItemEntity> trackedItemById(final String trackedItemId) {
    final String _sql = "SELECT * FROM tracked_item WHERE id = ?";
    // One argument slot is reserved, and trackedItemId fills placeholder 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, trackedItemId);
    // The flow watches the whole tracked_item table. Writes to other items also re-run this lookup
    // and re-emit its result.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"tracked_item"}, new Callable<TrackedItemEntity>() {
      @Override
      public TrackedItemEntity call() throws Exception {
        final ISpan _sentry_tx = Sentry.getSpan();
        final ISpan _sentry_span = _sentry_tx != null ? _sentry_tx.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.TrackedItemDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final TrackedItemEntity _result;
          // Only the first row is read. If no item has this id, the flow emits null.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpTeamId;
            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            _result = new TrackedItemEntity(_tmpId,_tmpType,_tmpName,_tmpTeamId);
            // updatedAt is not a constructor argument, so it is copied from the stored long after
            // building the entity.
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
        // The bound query serves every re-run of this flow. It returns to Room's pool only once
        // the callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<TrackedItemEntity>> trackedItemsByTeamId(final String teamId) {
    final String _sql = "SELECT * FROM tracked_item WHERE teamId = ?";
    // The same reuse holds here: one bound query, with teamId in slot 1, serves each re-run of the
    // flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, teamId);
    // Any change to tracked_item re-emits this list, even a change to another team's rows.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"tracked_item"}, new Callable<List<TrackedItemEntity>>() {
      @Override
      public List<TrackedItemEntity> call() throws Exception {
        final ISpan _sentry_tx = Sentry.getSpan();
        final ISpan _sentry_span = _sentry_tx != null ? _sentry_tx.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.TrackedItemDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // The list is pre-sized to the row count. A team with no items yields an empty list
          // rather than null.
          final List<TrackedItemEntity> _result = new ArrayList<TrackedItemEntity>(_cursor.getCount());
          // Starting before the first row, moveToNext walks every matching row in cursor order.
          while (_cursor.moveToNext()) {
            final TrackedItemEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpTeamId;
            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            _item = new TrackedItemEntity(_tmpId,_tmpType,_tmpName,_tmpTeamId);
            _item.setUpdatedAt(_cursor.getLong(_cursorIndexOfUpdatedAt));
            _result.add(_item);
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
        // The query is released to Room's pool only when this callable is finalized, because every
        // emission reuses it.
        _statement.release();
      }
    });
  }

  // No type converters are required, since every column is read as a String or a long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
