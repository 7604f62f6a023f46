/*
 * Stores and reads rows of the sport table through Room for SportDao. Writes go through one
 * insertion adapter that binds a SportEntity into an INSERT OR REPLACE statement. Each insert and
 * delete runs inside a database transaction that commits only after the whole operation succeeds.
 * Reads return coroutine Flows that re-run their query whenever the sport table changes, mapping
 * each cursor row back to a SportEntity. When a Sentry span is already active, clear and both read
 * callbacks open a child span under it, so database time shows up in the caller's trace.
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

import com.cyratia.cyratia.core.data.room.entity.SportEntity;
import com.cyratia.cyratia.core.models.snapi.Sport;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SportDao_Impl extends SportDao {
  // The database that every statement and transaction below runs against; the insertion adapter
  // and the clear statement share it.
  private final RoomDatabase __db;

  // Compiled once and reused for every insert by both _addSport and _addSports, so a column change
  // must be made in createQuery and bind together.
  private final EntityInsertionAdapter<SportEntity> __insertionAdapterOfSportEntity;

  // Pooled DELETE statement; each acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public SportDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSportEntity = new EntityInsertionAdapter<SportEntity>(__db) {
      @Override
      protected String createQuery() {
        // With OR REPLACE, a row that breaks a uniqueness constraint overwrites the existing row
        // instead of raising an error.
        return "INSERT OR REPLACE INTO `sport` (`id`,`type`,`name`,`hasOvertime`,`hasShootouts`,`overtimeLabel`,`overtimeAbbreviation`,`shootoutLabel`,`shootoutAbbreviation`,`sportLogoLink`,`isNonSportGroup`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final SportEntity value) {
        // Placeholders are numbered from 1 and must follow the column order in createQuery; for
        // example, slot 4 is hasOvertime and slot 12 is updatedAt.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getType());
        stmt.bindString(3, value.getName());
        // SQLite has no boolean type, so flags are stored as 1 for true and 0 for false; the
        // readers below turn any nonzero value back into true.
        final int _tmp = value.getHasOvertime() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1 = value.getHasShootouts() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        stmt.bindString(6, value.getOvertimeLabel());
        stmt.bindString(7, value.getOvertimeAbbreviation());
        stmt.bindString(8, value.getShootoutLabel());
        stmt.bindString(9, value.getShootoutAbbreviation());
        stmt.bindString(10, value.getSportLogoLink());
        final int _tmp_2 = value.isNonSportGroup() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        stmt.bindLong(12, value.getUpdatedAt());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sport";
        return _query;
      }
    };
  }

  @Override
  protected void _addSports(final List<SportEntity> sports) {
    // Fails fast if this thread is inside a coroutine-based transaction, where this blocking call
    // is not allowed.
    this.__db.assertNotSuspendingTransaction();
    // The whole list goes into one transaction. If any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row inserted so far, so the table never holds
    // half a batch. An empty list commits an empty transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSportEntity.insert(sports);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void _addSport(final SportEntity sport) {
    // Same transaction pattern as _addSports, applied to a single row.
    this.__db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSportEntity.insert(sport);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    // A child span is created only when Sentry already has an active span; otherwise the null
    // checks below let the delete run untraced.
    final ISpan _ss_span = Sentry.getSpan();
    final ISpan _ss_child;
    if (_ss_span != null) {
      _ss_child = _ss_span.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.SportDao");
    } else {
      _ss_child = null;
    }
    this.__db.assertNotSuspendingTransaction();
    // Released in the outer finally, so the pooled statement goes back even if beginning the
    // transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes every row; the statement has no WHERE clause.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        // The OK status is set only after the delete succeeded; if the delete throws, the span is
        // still finished below but has no OK status.
        if (_ss_child != null) {
          _ss_child.setStatus(SpanStatus.OK);
        }
      } finally {
        // The transaction is ended before the span finishes, so commit time falls inside the
        // measured span.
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
  public Flow<List<SportEntity>> allSports() {
    final String _sql = "SELECT * FROM sport";
    // Acquired once per call to allSports and reused by every re-run of the query below, so it
    // cannot be released after the first run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room runs call() when the flow is collected and again after each change to the sport table,
    // emitting a fresh list each time. The false flag runs the query outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"sport"}, new Callable<List<SportEntity>>() {
      @Override
      public List<SportEntity> call() throws Exception {
        final ISpan _ss_span = Sentry.getSpan();
        final ISpan _ss_child;
        if (_ss_span != null) {
          _ss_child = _ss_span.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.SportDao");
        } else {
          _ss_child = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run instead of being assumed from
          // SELECT *, so reordering table columns does not break the mapping; a missing column
          // throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfHasOvertime = CursorUtil.getColumnIndexOrThrow(_cursor, "hasOvertime");
          final int _cursorIndexOfHasShootouts = CursorUtil.getColumnIndexOrThrow(_cursor, "hasShootouts");
          final int _cursorIndexOfOvertimeLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "overtimeLabel");
          final int _cursorIndexOfOvertimeAbbreviation = CursorUtil.getColumnIndexOrThrow(_cursor, "overtimeAbbreviation");
          final int _cursorIndexOfShootoutLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "shootoutLabel");
          final int _cursorIndexOfShootoutAbbreviation = CursorUtil.getColumnIndexOrThrow(_cursor, "shootoutAbbreviation");
          final int _cursorIndexOfSportLogoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "sportLogoLink");
          final int _cursorIndexOfIsNonSportGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isNonSportGroup");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // Presized to the row count; an empty table yields an empty list, not null.
          final List<SportEntity> _result = new ArrayList<SportEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SportEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final boolean _tmpHasOvertime;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasOvertime);
            _tmpHasOvertime = _tmp != 0;
            final boolean _tmpHasShootouts;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasShootouts);
            _tmpHasShootouts = _tmp_1 != 0;
            final String _tmpOvertimeLabel;
            _tmpOvertimeLabel = _cursor.getString(_cursorIndexOfOvertimeLabel);
            final String _tmpOvertimeAbbreviation;
            _tmpOvertimeAbbreviation = _cursor.getString(_cursorIndexOfOvertimeAbbreviation);
            final String _tmpShootoutLabel;
            _tmpShootoutLabel = _cursor.getString(_cursorIndexOfShootoutLabel);
            final String _tmpShootoutAbbreviation;
            _tmpShootoutAbbreviation = _cursor.getString(_cursorIndexOfShootoutAbbreviation);
            final String _tmpSportLogoLink;
            _tmpSportLogoLink = _cursor.getString(_cursorIndexOfSportLogoLink);
            final boolean _tmpIsNonSportGroup;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsNonSportGroup);
            _tmpIsNonSportGroup = _tmp_2 != 0;
            // updatedAt is not a constructor argument, so it is read separately and applied
            // through the setter after the entity is built.
            _item = new SportEntity(_tmpId,_tmpType,_tmpName,_tmpHasOvertime,_tmpHasShootouts,_tmpOvertimeLabel,_tmpOvertimeAbbreviation,_tmpShootoutLabel,_tmpShootoutAbbreviation,_tmpSportLogoLink,_tmpIsNonSportGroup);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the span finished whether the mapping succeeds or throws.
          _cursor.close();
          if (_ss_child != null) {
            _ss_child.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        // Returns the shared query to Room's pool only when this callback is garbage-collected,
        // since the flow may run it many times.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<SportEntity> sportById(final String id) {
    final String _sql = "SELECT * FROM sport WHERE id = ?";
    // One bind slot for the id, bound here once and reused by every re-run of the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    // Emits again whenever the sport table changes, even if the matching row itself did not
    // change.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"sport"}, new Callable<SportEntity>() {
      @Override
      public SportEntity call() throws Exception {
        final ISpan _ss_span = Sentry.getSpan();
        final ISpan _ss_child;
        if (_ss_span != null) {
          _ss_child = _ss_span.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.SportDao");
        } else {
          _ss_child = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfHasOvertime = CursorUtil.getColumnIndexOrThrow(_cursor, "hasOvertime");
          final int _cursorIndexOfHasShootouts = CursorUtil.getColumnIndexOrThrow(_cursor, "hasShootouts");
          final int _cursorIndexOfOvertimeLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "overtimeLabel");
          final int _cursorIndexOfOvertimeAbbreviation = CursorUtil.getColumnIndexOrThrow(_cursor, "overtimeAbbreviation");
          final int _cursorIndexOfShootoutLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "shootoutLabel");
          final int _cursorIndexOfShootoutAbbreviation = CursorUtil.getColumnIndexOrThrow(_cursor, "shootoutAbbreviation");
          final int _cursorIndexOfSportLogoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "sportLogoLink");
          final int _cursorIndexOfIsNonSportGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isNonSportGroup");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final SportEntity _result;
          // Only the first matching row is mapped. If no row has this id, for example after clear,
          // the flow emits null.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final boolean _tmpHasOvertime;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasOvertime);
            _tmpHasOvertime = _tmp != 0;
            final boolean _tmpHasShootouts;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasShootouts);
            _tmpHasShootouts = _tmp_1 != 0;
            final String _tmpOvertimeLabel;
            _tmpOvertimeLabel = _cursor.getString(_cursorIndexOfOvertimeLabel);
            final String _tmpOvertimeAbbreviation;
            _tmpOvertimeAbbreviation = _cursor.getString(_cursorIndexOfOvertimeAbbreviation);
            final String _tmpShootoutLabel;
            _tmpShootoutLabel = _cursor.getString(_cursorIndexOfShootoutLabel);
            final String _tmpShootoutAbbreviation;
            _tmpShootoutAbbreviation = _cursor.getString(_cursorIndexOfShootoutAbbreviation);
            final String _tmpSportLogoLink;
            _tmpSportLogoLink = _cursor.getString(_cursorIndexOfSportLogoLink);
            final boolean _tmpIsNonSportGroup;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsNonSportGroup);
            _tmpIsNonSportGroup = _tmp_2 != 0;
            _result = new SportEntity(_tmpId,_tmpType,_tmpName,_tmpHasOvertime,_tmpHasShootouts,_tmpOvertimeLabel,_tmpOvertimeAbbreviation,_tmpShootoutLabel,_tmpShootoutAbbreviation,_tmpSportLogoLink,_tmpIsNonSportGroup);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _result.setUpdatedAt(_tmpUpdatedAt);
          } else {
            _result = null;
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
        _statement.release();
      }
    });
  }

  @Override
  public void updateSports(final List<Sport> sports) {
    // Runs the base class's update logic inside one transaction, so all of its work commits
    // together or is rolled back as a whole if it throws.
    __db.beginTransaction();
    try {
      SportDao_Impl.super.updateSports(sports);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empty because every column maps directly to a String, boolean or long, so no type converters
  // are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
