/*
 * Stores team fee rows in the team_fee table and streams them back one team at a time. The
 * constructor builds one insertion statement and two reusable delete statements against the same
 * database, and each write runs in its own transaction. The read returns a Flow that reruns its
 * query whenever team_fee changes, so inserts, deletes and clear here all push a fresh list to
 * collectors. Only clear and the query open tracing spans, and only when a parent span is active.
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

import com.cyratia.cyratia.core.data.room.entity.TeamFeeEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TeamFeeDao_Impl extends TeamFeeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TeamFeeEntity> __insertionAdapterOfTeamFeeEntity;

  private final SharedSQLiteStatement __preparedStmtOf_deleteTeamFeeById;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public TeamFeeDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTeamFeeEntity = new EntityInsertionAdapter<TeamFeeEntity>(__db) {
      @Override
      protected String createQuery() {
        // With INSERT OR REPLACE, a row that clashes with a stored one on a unique or primary-key
        // column replaces it instead of raising, so re-adding a known fee overwrites it.
        return "INSERT OR REPLACE INTO `team_fee` (`id`,`type`,`description`,`amount`,`notes`,`teamId`,`balance`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final TeamFeeEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getType());
        statement.bindString(3, entity.getDescription());
        statement.bindString(4, entity.getAmount());
        statement.bindString(5, entity.getNotes());
        statement.bindString(6, entity.getTeamId());
        statement.bindString(7, entity.getBalance());
        statement.bindLong(8, entity.getUpdatedAt());
      }
    };
    // The statement is compiled once and reused, so every acquire must be paired with a release,
    // as the finally blocks below do.
    this.__preparedStmtOf_deleteTeamFeeById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM team_fee WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM team_fee";
        return _query;
      }
    };
  }

  @Override
  protected void _addTeamFees(final List<TeamFeeEntity> teamFees) {
    // The whole list is inserted in one transaction, so if any item fails, the items already
    // written by the same call are rolled back too. The assertion throws if the caller is inside a
    // coroutine-based transaction, where this blocking path must not run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTeamFeeEntity.insert(teamFees);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void _addTeamFee(final TeamFeeEntity teamFee) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTeamFeeEntity.insert(teamFee);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void _deleteTeamFeeById(final String teamFeeId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOf_deleteTeamFeeById.acquire();
    int _argIndex = 1;
    // The id is bound before the transaction opens. Deleting an id that has no row affects zero
    // rows and is not an error.
    _stmt.bindString(_argIndex, teamFeeId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The release sits in the outer finally, so the shared statement goes back even when the
      // delete or the transaction throws.
      __preparedStmtOf_deleteTeamFeeById.release(_stmt);
    }
  }

  @Override
  public void clear() {
    // Tracing is optional. With no active span no child is created, and each later span call is
    // skipped by its null check.
    final ISpan _sentrySpan = Sentry.getSpan();
    ISpan _sentryDaoSpan = null;
    if (_sentrySpan!=null) {
      _sentryDaoSpan =_sentrySpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.TeamFeeDao");
    }
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        // The span is marked OK only after the delete succeeds. On an exception it is still
        // finished below, but without a status.
        if (_sentryDaoSpan != null) {
          _sentryDaoSpan.setStatus(SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        if (_sentryDaoSpan != null) {
          _sentryDaoSpan.finish();
        }
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Flow<List<TeamFeeEntity>> teamFeesByTeamId(final String teamId) {
    final String _sql = "SELECT * FROM team_fee WHERE teamId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, teamId);
    // false means the query is not wrapped in a transaction. The table array makes the Flow rerun
    // the callable on any write to team_fee, even writes to other teams' rows.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"team_fee"}, new Callable<List<TeamFeeEntity>>() {
      @Override
      public List<TeamFeeEntity> call() throws Exception {
        final ISpan _sentrySpan = Sentry.getSpan();
        ISpan _sentryDaoSpan = null;
        if (_sentrySpan!=null) {
          _sentryDaoSpan =_sentrySpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.TeamFeeDao");
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // The list is presized to the row count, and no matching rows give an empty list, not
          // null.
          final List<TeamFeeEntity> _result = new ArrayList<TeamFeeEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpAmount;
            _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
            final String _tmpNotes;
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            final String _tmpTeamId;
            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            final String _tmpBalance;
            _tmpBalance = _cursor.getString(_cursorIndexOfBalance);
            // The constructor takes seven text columns, and updatedAt is applied afterwards
            // through its setter. For example, a row with updatedAt 42 yields an item built from
            // the seven strings and then set to 42.
            final TeamFeeEntity _item = new TeamFeeEntity(_tmpId,_tmpType,_tmpDescription,_tmpAmount,_tmpNotes,_tmpTeamId,_tmpBalance);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          if (_sentryDaoSpan != null) {
            _sentryDaoSpan.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // No type converters are needed because every column maps to a String or a long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
