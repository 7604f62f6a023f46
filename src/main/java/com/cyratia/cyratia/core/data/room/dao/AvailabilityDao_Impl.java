/*
 * Stores and reads availability rows in a Room database, turning AvailabilityEntity objects into
 * rows of the availability table and back. Writes go through one insertion adapter and two shared
 * delete statements, all built once in the constructor, and each write runs in its own
 * transaction. Reads return Kotlin Flows that run their query again whenever the availability
 * table changes, rebuilding entities column by column. The two timestamp columns are converted
 * through one shared Converters instance. The delete and read paths open a Sentry child span when
 * a current span exists, and finish it when the work ends.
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

import com.cyratia.cyratia.core.data.room.Converters;
import com.cyratia.cyratia.core.data.room.entity.AvailabilityEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AvailabilityDao_Impl extends AvailabilityDao {
  // Database that every statement and query here runs against; it also owns the transactions begun
  // by the write methods.
  private final RoomDatabase __db;

  // Built once and reused for every insert; it holds the compiled INSERT OR REPLACE statement for
  // the availability table.
  private final EntityInsertionAdapter<AvailabilityEntity> __insertionAdapterOfAvailabilityEntity;

  // One Converters instance is shared by the insert binding and all three read queries, so
  // DateTime values are written and read with the same mapping.
  private final Converters __converters = new Converters();

  // Reusable compiled delete-by-id statement; each caller must acquire it and release it in a
  // finally block so it can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAvailability;

  // Reusable compiled statement that empties the whole table; it has no placeholders to bind.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public AvailabilityDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAvailabilityEntity = new EntityInsertionAdapter<AvailabilityEntity>(__db) {
      @NonNull
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE makes an insert that clashes with an existing key overwrite that row
        // instead of failing, so both add methods act as upserts. The ten placeholders match bind
        // indexes 1 to 10 below, in column order.
        return "INSERT OR REPLACE INTO `availability` (`id`,`notesAuthorMemberId`,`statusCode`,`eventId`,`memberId`,`notes`,`teamId`,`createdAt`,`updatedAtSnapi`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AvailabilityEntity entity) {
        // Indexes 1 to 7 are bound with bindString and have no null branch, unlike the two
        // timestamp columns below, so these entity fields are expected to hold values.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getNotesAuthorMemberId());
        statement.bindString(3, entity.getStatusCode());
        statement.bindString(4, entity.getEventId());
        statement.bindString(5, entity.getMemberId());
        statement.bindString(6, entity.getNotes());
        statement.bindString(7, entity.getTeamId());
        // The converter may yield null for a DateTime, and that case is stored as SQL NULL rather
        // than a number; for example, an entity with no createdAt writes NULL into column 8.
        final Long _tmp = __converters.dateToTimestamp(entity.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp);
        }
        final Long _tmp_1 = __converters.dateToTimestamp(entity.getUpdatedAtSnapi());
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_1);
        }
        // updatedAt is a primitive long, so it is bound directly and has no null case.
        statement.bindLong(10, entity.getUpdatedAt());
      }
    };
    this.__preparedStmtOfDeleteAvailability = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM availability WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM availability";
        return _query;
      }
    };
  }

  @Override
  protected void _addAvailabilities(@NonNull final List<AvailabilityEntity> availabilityEntities) {
    // Refuses to run inside a suspending transaction, then inserts the whole list in one
    // transaction. If any insert throws, setTransactionSuccessful is skipped and endTransaction
    // rolls back every row from this call.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAvailabilityEntity.insert(availabilityEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void _addAvailability(@NonNull final AvailabilityEntity availabilityEntity) {
    // Same guarded transaction pattern as the list insert, applied to a single entity.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAvailabilityEntity.insert(availabilityEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAvailability(@NonNull final String availabilityId) {
    // A span is started only when Sentry has an active span to attach it to; with no parent, the
    // null checks below skip every span call.
    final ISpan _sentry_span;
    final ISpan _sentry_parentSpan = Sentry.getSpan();
    if (_sentry_parentSpan != null) {
       _sentry_span = _sentry_parentSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.AvailabilityDao");
    } else {
       _sentry_span = null;
    }
    __db.assertNotSuspendingTransaction();
    // The shared compiled statement is taken from the pool, and the id is bound to its single
    // placeholder before execution.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAvailability.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, availabilityId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Status OK is recorded only after the delete succeeds; on an exception the span is still
        // finished in the inner finally, but without that status.
        __db.setTransactionSuccessful();
        if (_sentry_span != null) {
          _sentry_span.setStatus(SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        if (_sentry_span != null) {
          _sentry_span.finish();
        }
      }
    } finally {
      // Releasing in the outer finally returns the shared statement for reuse, even when the
      // transaction throws.
      __preparedStmtOfDeleteAvailability.release(_stmt);
    }
  }

  @Override
  public void clear() {
    final ISpan _sentry_span;
    final ISpan _sentry_parentSpan = Sentry.getSpan();
    if (_sentry_parentSpan != null) {
       _sentry_span = _sentry_parentSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.AvailabilityDao");
    } else {
       _sentry_span = null;
    }
    // Deletes every row of the table using the same acquire, transaction and span steps as
    // deleteAvailability, with nothing to bind.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_sentry_span != null) {
          // As with the single delete, OK is set only when the clear commits; a failure still
          // finishes the span.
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
  protected Flow<List<AvailabilityEntity>> _allAvailabilities() {
    final String _sql = "SELECT * FROM availability";
    // The query takes zero arguments, and the statement is kept for the life of the flow because
    // the callable below runs again on each change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createFlow watches the availability table and runs call() again after each write to it,
    // emitting a fresh list every time. The false argument means the query is not wrapped in a
    // transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"availability"}, new Callable<List<AvailabilityEntity>>() {
      @Override
      @NonNull
      public List<AvailabilityEntity> call() throws Exception {
        final ISpan _sentry_span;
        final ISpan _sentry_parentSpan = Sentry.getSpan();
        if (_sentry_parentSpan != null) {
           _sentry_span = _sentry_parentSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.AvailabilityDao");
        } else {
           _sentry_span = null;
        }
        // Queries with no cancellation signal and without first copying the cursor into memory.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per run, not once per row; getColumnIndexOrThrow
          // fails at once if a column is missing from the result.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNotesAuthorMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "notesAuthorMemberId");
          final int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "statusCode");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAtSnapi = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAtSnapi");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // The list is presized to the row count, so an empty table yields an empty list, never
          // null.
          final List<AvailabilityEntity> _result = new ArrayList<AvailabilityEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AvailabilityEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpNotesAuthorMemberId;
            _tmpNotesAuthorMemberId = _cursor.getString(_cursorIndexOfNotesAuthorMemberId);
            final String _tmpStatusCode;
            _tmpStatusCode = _cursor.getString(_cursorIndexOfStatusCode);
            final String _tmpEventId;
            _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
            final String _tmpMemberId;
            _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
            final String _tmpNotes;
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            final String _tmpTeamId;
            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            final Long _tmp;
            // A NULL timestamp column is passed to the converter as a null Long instead of being
            // read as a number, and the converter decides what DateTime that becomes.
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final DateTime _tmpCreatedAt;
            _tmpCreatedAt = __converters.fromTimestamp(_tmp);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpdatedAtSnapi)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAtSnapi);
            }
            final DateTime _tmpUpdatedAtSnapi;
            _tmpUpdatedAtSnapi = __converters.fromTimestamp(_tmp_1);
            // The constructor takes nine fields and updatedAt is not among them, so it is read and
            // set through the setter right after.
            _item = new AvailabilityEntity(_tmpId,_tmpNotesAuthorMemberId,_tmpStatusCode,_tmpEventId,_tmpMemberId,_tmpNotes,_tmpTeamId,_tmpCreatedAt,_tmpUpdatedAtSnapi);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the span finished whether the mapping succeeds or throws;
          // these read spans are finished without an OK status.
          _cursor.close();
          if (_sentry_span != null) {
            _sentry_span.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        // The query object is released only when this callable is collected, because until then
        // the flow may call it again at any time.
        _statement.release();
      }
    });
  }

  @Override
  @NonNull
  public Flow<List<AvailabilityEntity>> availabilitiesByEvent(@NonNull final String eventId) {
    // Follows the same reading path as _allAvailabilities, filtered to one event. The id is bound
    // once here and reused on every rerun of the flow.
    final String _sql = "SELECT * FROM availability WHERE eventId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, eventId);
    // The flow runs again on any write to the availability table, including rows for other events,
    // and then emits the filtered list again.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"availability"}, new Callable<List<AvailabilityEntity>>() {
      @Override
      @NonNull
      public List<AvailabilityEntity> call() throws Exception {
        final ISpan _sentry_span;
        final ISpan _sentry_parentSpan = Sentry.getSpan();
        if (_sentry_parentSpan != null) {
           _sentry_span = _sentry_parentSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.AvailabilityDao");
        } else {
           _sentry_span = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNotesAuthorMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "notesAuthorMemberId");
          final int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "statusCode");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAtSnapi = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAtSnapi");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // An event with no rows produces an empty list.
          final List<AvailabilityEntity> _result = new ArrayList<AvailabilityEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AvailabilityEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpNotesAuthorMemberId;
            _tmpNotesAuthorMemberId = _cursor.getString(_cursorIndexOfNotesAuthorMemberId);
            final String _tmpStatusCode;
            _tmpStatusCode = _cursor.getString(_cursorIndexOfStatusCode);
            final String _tmpEventId;
            _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
            final String _tmpMemberId;
            _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
            final String _tmpNotes;
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            final String _tmpTeamId;
            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final DateTime _tmpCreatedAt;
            _tmpCreatedAt = __converters.fromTimestamp(_tmp);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpdatedAtSnapi)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAtSnapi);
            }
            final DateTime _tmpUpdatedAtSnapi;
            _tmpUpdatedAtSnapi = __converters.fromTimestamp(_tmp_1);
            // As in the unfiltered query, updatedAt is applied after construction, reading the
            // tenth column.
            _item = new AvailabilityEntity(_tmpId,_tmpNotesAuthorMemberId,_tmpStatusCode,_tmpEventId,_tmpMemberId,_tmpNotes,_tmpTeamId,_tmpCreatedAt,_tmpUpdatedAtSnapi);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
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
        _statement.release();
      }
    });
  }

  @Override
  protected Flow<List<AvailabilityEntity>> _availabilitiesByMember(@NonNull final String memberId) {
    // The same read as availabilitiesByEvent, but matched on memberId; the member id is bound once
    // to the single placeholder.
    final String _sql = "SELECT * FROM availability WHERE memberId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, memberId);
    // Any change to the table triggers a rerun, so observers of one member's rows also receive new
    // emissions when other members' rows change.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"availability"}, new Callable<List<AvailabilityEntity>>() {
      @Override
      @NonNull
      public List<AvailabilityEntity> call() throws Exception {
        final ISpan _sentry_span;
        final ISpan _sentry_parentSpan = Sentry.getSpan();
        if (_sentry_parentSpan != null) {
           _sentry_span = _sentry_parentSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.AvailabilityDao");
        } else {
           _sentry_span = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNotesAuthorMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "notesAuthorMemberId");
          final int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "statusCode");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAtSnapi = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAtSnapi");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final List<AvailabilityEntity> _result = new ArrayList<AvailabilityEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AvailabilityEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpNotesAuthorMemberId;
            _tmpNotesAuthorMemberId = _cursor.getString(_cursorIndexOfNotesAuthorMemberId);
            final String _tmpStatusCode;
            _tmpStatusCode = _cursor.getString(_cursorIndexOfStatusCode);
            final String _tmpEventId;
            _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
            final String _tmpMemberId;
            _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
            final String _tmpNotes;
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            final String _tmpTeamId;
            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final DateTime _tmpCreatedAt;
            _tmpCreatedAt = __converters.fromTimestamp(_tmp);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpdatedAtSnapi)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAtSnapi);
            }
            final DateTime _tmpUpdatedAtSnapi;
            _tmpUpdatedAtSnapi = __converters.fromTimestamp(_tmp_1);
            _item = new AvailabilityEntity(_tmpId,_tmpNotesAuthorMemberId,_tmpStatusCode,_tmpEventId,_tmpMemberId,_tmpNotes,_tmpTeamId,_tmpCreatedAt,_tmpUpdatedAtSnapi);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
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
        // The bound statement lives until the callable is collected, so the member id stays bound
        // for every rerun.
        _statement.release();
      }
    });
  }

  // Returns an empty list because Converters is created here with new, so the database has no
  // converter instances to supply.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
