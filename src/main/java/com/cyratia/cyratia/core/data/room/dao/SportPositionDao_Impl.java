/*
 * Keeps the sport_position table in step for SportPositionDao through Room. Positions are written
 * in batches through an INSERT OR REPLACE adapter, removed all at once by clear, and read back per
 * sport as a Flow that re-queries whenever the table changes. Writes run in transactions that
 * commit only if the whole batch succeeds. When a Sentry span is already active, clear and the
 * reader record child spans under it.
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

import com.cyratia.cyratia.core.data.room.entity.SportPositionEntity;
import com.cyratia.cyratia.core.models.snapi.SportPosition;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SportPositionDao_Impl extends SportPositionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SportPositionEntity> __insertionAdapterOfSportPositionEntity;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public SportPositionDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSportPositionEntity = new EntityInsertionAdapter<SportPositionEntity>(__db) {
      @Override
      protected String createQuery() {
        // Four placeholders in column order; a row that breaks a uniqueness constraint replaces
        // the existing row instead of failing.
        return "INSERT OR REPLACE INTO `sport_position` (`id`,`sportId`,`label`,`updatedAt`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final SportPositionEntity value) {
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getSportId());
        stmt.bindString(3, value.getLabel());
        stmt.bindLong(4, value.getUpdatedAt());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sport_position";
        return _query;
      }
    };
  }

  @Override
  protected void _addSportPositions(final List<SportPositionEntity> sportPositions) {
    // Refuses to run inside a coroutine-based transaction on this thread. All positions in the
    // list are inserted in one transaction, so a failure on any row rolls back the whole list.
    this.__db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSportPositionEntity.insert(sportPositions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    // The span is optional: with no active Sentry span the delete still runs, just untraced. The
    // OK status is set only after the delete and the success flag both go through.
    final ISpan _ss_span = Sentry.getSpan();
    final ISpan _ss_child;
    if (_ss_span != null) {
      _ss_child = _ss_span.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.SportPositionDao");
    } else {
      _ss_child = null;
    }
    this.__db.assertNotSuspendingTransaction();
    // Acquire and release are paired in try/finally, so the pooled statement returns even if the
    // transaction fails to start.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_ss_child != null) {
          _ss_child.setStatus(SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        if (_ss_child != null) {
          _ss_child.finish();
        }
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Flow<List<SportPositionEntity>> sportPositionsBySportId(final String sportId) {
    // Filters by sportId only; the query text and the bound id stay fixed for the lifetime of the
    // returned flow.
    final String _sql = "SELECT * FROM sport_position WHERE sportId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, sportId);
    // Re-runs on each change to sport_position, including changes to rows of other sports, so
    // collectors may receive an unchanged list again.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"sport_position"}, new Callable<List<SportPositionEntity>>() {
      @Override
      public List<SportPositionEntity> call() throws Exception {
        final ISpan _ss_span = Sentry.getSpan();
        final ISpan _ss_child;
        if (_ss_span != null) {
          _ss_child = _ss_span.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.SportPositionDao");
        } else {
          _ss_child = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSportId = CursorUtil.getColumnIndexOrThrow(_cursor, "sportId");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // A sport with no positions yields an empty list, never null.
          final List<SportPositionEntity> _result = new ArrayList<SportPositionEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SportPositionEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpSportId;
            _tmpSportId = _cursor.getString(_cursorIndexOfSportId);
            final String _tmpLabel;
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            // The constructor takes id, sportId and label; updatedAt is read separately and
            // applied through the setter.
            _item = new SportPositionEntity(_tmpId,_tmpSportId,_tmpLabel);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          if (_ss_child != null) {
            _ss_child.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        // The shared query goes back to Room's pool only when this callback is garbage-collected,
        // because every emission reuses it.
        _statement.release();
      }
    });
  }

  @Override
  public void updateSportPositions(final List<SportPosition> sportPositions) {
    // Wraps the base class's update in one transaction, so its work commits or rolls back as a
    // unit.
    __db.beginTransaction();
    try {
      SportPositionDao_Impl.super.updateSportPositions(sportPositions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // No type converters are needed because every column is a String or a long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
