/*
 * Implements LastFetchedDao over the SQLite table last_fetched, which pairs a lastFetchedType
 * string with a lastFetched long. Writes go through two adapters built once in the constructor: an
 * INSERT OR REPLACE upsert and a delete keyed on lastFetchedType. Each write runs in its own
 * blocking transaction. Reads return a Flow that re-runs the query whenever last_fetched is
 * invalidated and emits the first matching row, or null when there is none. Each read is wrapped
 * in a child Sentry span when a parent span is active.
 */
package com.cyratia.cyratia.core.data.room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyratia.cyratia.core.data.room.entity.LastFetchedEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LastFetchedDao_Impl extends LastFetchedDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LastFetchedEntity> __insertionAdapterOfLastFetchedEntity;

  private final EntityDeletionOrUpdateAdapter<LastFetchedEntity> __deletionAdapterOfLastFetchedEntity;

  public LastFetchedDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLastFetchedEntity = new EntityInsertionAdapter<LastFetchedEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE makes a second write for a type that conflicts on a unique key overwrite the
        // old row instead of failing, so the table keeps one timestamp per key.
        return "INSERT OR REPLACE INTO `last_fetched` (`lastFetchedType`,`lastFetched`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LastFetchedEntity entity) {
        // Bind indexes follow the column order in the query above: 1 is lastFetchedType and 2 is
        // lastFetched.
        statement.bindString(1, entity.getLastFetchedType());
        statement.bindLong(2, entity.getLastFetched());
      }
    };
    this.__deletionAdapterOfLastFetchedEntity = new EntityDeletionOrUpdateAdapter<LastFetchedEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `last_fetched` WHERE `lastFetchedType` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LastFetchedEntity entity) {
        // Only the type is bound, so deletion ignores the entity's lastFetched value.
        statement.bindString(1, entity.getLastFetchedType());
      }
    };
  }

  @Override
  protected void _updateLastFetched(@NonNull final LastFetchedEntity entity) {
    // Rejects this blocking write when it is called from a coroutine-based transaction on another
    // thread, where it would run outside that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLastFetchedEntity.insert(entity);
      // Without this flag, endTransaction rolls back; an exception from insert skips it and so
      // undoes the write.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void _clearLastFetched(@NonNull final LastFetchedEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A type with no stored row deletes nothing and raises no error.
      __deletionAdapterOfLastFetchedEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected Flow<LastFetchedEntity> lastFetched(final String lastFetchedType) {
    final String _sql = "SELECT * FROM last_fetched WHERE lastFetchedType = ?";
    // The pooled statement is kept for the Flow's whole life, because call() re-runs it on every
    // table change. It is released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, lastFetchedType);
    // false means the query is not wrapped in a transaction. The table array tells Room which
    // invalidations cause a re-query.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"last_fetched"}, new Callable<LastFetchedEntity>() {
      @Override
      @Nullable
      public LastFetchedEntity call() throws Exception {
        @Nullable final ISpan _sentrySpan = Sentry.getSpan();
        @Nullable ISpan _sentryRoomSpan = null;
        if (_sentrySpan != null) {
          _sentryRoomSpan = _sentrySpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.LastFetchedDao");
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLastFetchedType = CursorUtil.getColumnIndexOrThrow(_cursor, "lastFetchedType");
          final int _cursorIndexOfLastFetched = CursorUtil.getColumnIndexOrThrow(_cursor, "lastFetched");
          final LastFetchedEntity _result;
          // Only the first row is read. An empty result yields null rather than an exception.
          if (_cursor.moveToFirst()) {
            final String _tmpLastFetchedType;
            _tmpLastFetchedType = _cursor.getString(_cursorIndexOfLastFetchedType);
            final long _tmpLastFetched;
            _tmpLastFetched = _cursor.getLong(_cursorIndexOfLastFetched);
            _result = new LastFetchedEntity(_tmpLastFetchedType,_tmpLastFetched);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Runs even if a column lookup throws, so the cursor is always closed and the span
          // always finished.
          _cursor.close();
          if (_sentryRoomSpan != null) {
            _sentryRoomSpan.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // The entity needs no type converters, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
