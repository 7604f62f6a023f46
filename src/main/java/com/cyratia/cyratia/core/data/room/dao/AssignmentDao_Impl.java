/*
 * Stores and reads assignment rows in the SQLite table `assignment` through Room. Writes go
 * through one shared insert-or-replace adapter that maps each AssignmentEntity field to a numbered
 * placeholder, binding absent values as SQL NULL and booleans as 0 or 1. Deletes use two reusable
 * prepared statements. Reads return a Flow that re-runs an event-and-team query each time the
 * assignment table changes, rebuilding entities column by column. Deletes and reads record a
 * Sentry child span when a parent span is active, and each method here that changes data runs
 * inside a transaction begun and ended in that method.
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

import com.cyratia.cyratia.core.data.room.entity.AssignmentEntity;
import com.cyratia.cyratia.core.models.snapi.Assignment;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AssignmentDao_Impl extends AssignmentDao {
  // The database every statement, query and transaction in this class runs against.
  private final RoomDatabase __db;

  // Single adapter shared by both add methods, so they write rows with the same column order and
  // conflict rule.
  private final EntityInsertionAdapter<AssignmentEntity> __insertionAdapterOfAssignmentEntity;

  // Compiled on first use and then reused; each use must pair acquire with release so the
  // statement goes back to Room's pool.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAssignment;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public AssignmentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAssignmentEntity = new EntityInsertionAdapter<AssignmentEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // If a new row conflicts with an existing one on a unique constraint, OR REPLACE deletes
        // the old row and writes the new one instead of failing. The seventeen columns listed here
        // must stay in the same order as the bind indexes 1 to 17 below.
        return "INSERT OR REPLACE INTO `assignment` (`id`,`eventId`,`teamId`,`memberId`,`description`,`position`,`isEditable`,`managerCreated`,`createAsMemberId`,`createdAt`,`type`,`updatedAtSnapi`,`adUnitId`,`isSponsored`,`logoUrl`,`analyticLabel`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AssignmentEntity entity) {
        // id, eventId and teamId are bound with no null check, so the entity must supply all
        // three.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getEventId());
        statement.bindString(3, entity.getTeamId());
        if (entity.getMemberId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getMemberId());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDescription());
        }
        if (entity.getPosition() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getPosition());
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the read path turns
        // any nonzero value back into true.
        final int _tmp = entity.isEditable() ? 1 : 0;
        statement.bindLong(7, _tmp);
        final int _tmp_1 = entity.getManagerCreated() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        if (entity.getCreateAsMemberId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCreateAsMemberId());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getCreatedAt());
        }
        if (entity.getType() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getType());
        }
        if (entity.getUpdatedAtSnapi() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getUpdatedAtSnapi());
        }
        if (entity.getAdUnitId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getAdUnitId());
        }
        final int _tmp_2 = entity.isSponsored() ? 1 : 0;
        statement.bindLong(14, _tmp_2);
        if (entity.getLogoUrl() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getLogoUrl());
        }
        if (entity.getAnalyticLabel() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getAnalyticLabel());
        }
        // updatedAt is bound as a plain long with no null branch, so it always holds a number.
        statement.bindLong(17, entity.getUpdatedAt());
      }
    };
    this.__preparedStmtOfDeleteAssignment = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM assignment WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM assignment";
        return _query;
      }
    };
  }

  @Override
  protected void _addAssignments(@NonNull final List<AssignmentEntity> assignments) {
    // Room check that this blocking call is not made in a way that conflicts with a
    // coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted inside one transaction, so if any row throws, endTransaction
      // runs without the success flag and none of the batch is kept.
      __insertionAdapterOfAssignmentEntity.insert(assignments);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void _addAssignment(@NonNull final AssignmentEntity assignment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAssignmentEntity.insert(assignment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAssignment(@NonNull final String assignmentId) {
    // A child span is only created when a parent span is already active; with no parent, every
    // span call below is skipped.
    final ISpan _parent = Sentry.getSpan();
    final ISpan _span;
    if (_parent != null) {
      _span = _parent.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.AssignmentDao");
    } else {
      _span = null;
    }
    __db.assertNotSuspendingTransaction();
    // The id is bound to the single placeholder before execution; the statement stays bound until
    // it is released.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAssignment.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, assignmentId);
    try {
      __db.beginTransaction();
      try {
        // Deleting an id that has no row affects zero rows and raises no error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_span != null) {
          // OK is set only after the delete succeeds; if it throws, the span still finishes in the
          // finally block below, but without OK status.
          _span.setStatus(SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        if (_span != null) {
          _span.finish();
        }
      }
    } finally {
      // Released in an outer finally so the statement returns to the pool even when beginning or
      // running the transaction throws.
      __preparedStmtOfDeleteAssignment.release(_stmt);
    }
  }

  @Override
  public void clear() {
    final ISpan _parent = Sentry.getSpan();
    final ISpan _span;
    if (_parent != null) {
      _span = _parent.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.AssignmentDao");
    } else {
      _span = null;
    }
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_span != null) {
          _span.setStatus(SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        if (_span != null) {
          _span.finish();
        }
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  @NonNull
  public Flow<List<AssignmentEntity>> assignmentsByEventAndTeamId(@NonNull final String eventId,
      @NonNull final String teamId) {
    final String _sql = "SELECT * FROM assignment WHERE eventId = ? AND teamId = ?";
    // The query holds two bind slots, filled in order: slot 1 with eventId and slot 2 with teamId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, eventId);
    _argIndex = 2;
    _statement.bindString(_argIndex, teamId);
    // false means Room does not wrap each run in a transaction. Listing "assignment" makes the
    // Flow run the callable again each time that table is invalidated, so every emission is a
    // fresh full result.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"assignment"}, new Callable<List<AssignmentEntity>>() {
      @NonNull
      @Override
      public List<AssignmentEntity> call() throws Exception {
        // A new span is opened on each re-run of the query, so every emission gets its own timing.
        final ISpan _parent = Sentry.getSpan();
        final ISpan _span;
        if (_parent != null) {
          _span = _parent.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.AssignmentDao");
        } else {
          _span = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per run rather than once per row; a missing column
          // throws here, before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfIsEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "isEditable");
          final int _cursorIndexOfManagerCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "managerCreated");
          final int _cursorIndexOfCreateAsMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "createAsMemberId");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUpdatedAtSnapi = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAtSnapi");
          final int _cursorIndexOfAdUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "adUnitId");
          final int _cursorIndexOfIsSponsored = CursorUtil.getColumnIndexOrThrow(_cursor, "isSponsored");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
          final int _cursorIndexOfAnalyticLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "analyticLabel");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // Sized to the row count so the list does not have to grow while rows are added.
          final List<AssignmentEntity> _result = new ArrayList<AssignmentEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AssignmentEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpEventId;
            _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
            final String _tmpTeamId;
            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            final String _tmpMemberId;
            // Nullable text columns are checked with isNull first, so a SQL NULL becomes a Java
            // null rather than whatever getString would return.
            if (_cursor.isNull(_cursorIndexOfMemberId)) {
              _tmpMemberId = null;
            } else {
              _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              // position is read as an Integer so that NULL stays null instead of becoming 0.
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            final boolean _tmpIsEditable;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsEditable);
            // For example, a stored 0 reads as false, while 1 or any other nonzero value reads as
            // true.
            _tmpIsEditable = _tmp != 0;
            final boolean _tmpManagerCreated;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfManagerCreated);
            _tmpManagerCreated = _tmp_1 != 0;
            final String _tmpCreateAsMemberId;
            if (_cursor.isNull(_cursorIndexOfCreateAsMemberId)) {
              _tmpCreateAsMemberId = null;
            } else {
              _tmpCreateAsMemberId = _cursor.getString(_cursorIndexOfCreateAsMemberId);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpUpdatedAtSnapi;
            if (_cursor.isNull(_cursorIndexOfUpdatedAtSnapi)) {
              _tmpUpdatedAtSnapi = null;
            } else {
              _tmpUpdatedAtSnapi = _cursor.getString(_cursorIndexOfUpdatedAtSnapi);
            }
            final String _tmpAdUnitId;
            if (_cursor.isNull(_cursorIndexOfAdUnitId)) {
              _tmpAdUnitId = null;
            } else {
              _tmpAdUnitId = _cursor.getString(_cursorIndexOfAdUnitId);
            }
            final boolean _tmpIsSponsored;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsSponsored);
            _tmpIsSponsored = _tmp_2 != 0;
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
            // The constructor takes every column except updatedAt, which is set on the next lines
            // and replaces whatever value the constructor left there.
            _item = new AssignmentEntity(_tmpId,_tmpEventId,_tmpTeamId,_tmpMemberId,_tmpDescription,_tmpPosition,_tmpIsEditable,_tmpManagerCreated,_tmpCreateAsMemberId,_tmpCreatedAt,_tmpType,_tmpUpdatedAtSnapi,_tmpAdUnitId,_tmpIsSponsored,_tmpLogoUrl,_tmpAnalyticLabel);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the span finished in finally, so both happen even if a column
          // read throws partway through.
          _cursor.close();
          if (_span != null) {
            _span.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        // The bound query object is reused by every re-run of this callable, so it is only handed
        // back to Room's pool when the callable itself is finalized.
        _statement.release();
      }
    });
  }


  // The inherited logic runs inside one transaction begun here, so all the writes it makes commit
  // together or roll back together if it throws.
  @Override
  public void addOrUpdateAssignments(@NonNull final List<Assignment> assignments) {
    __db.beginTransaction();
    try {
      AssignmentDao_Impl.super.addOrUpdateAssignments(assignments);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
  // Returns an empty list because every column maps directly to a String, Integer, boolean or
  // long, so no type converters are needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
