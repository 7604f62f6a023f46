/*
 * Upserts, clears and observes rows of the user_tsl_metadata table through one shared Room
 * database handle. The protected insert writes one entity in its own transaction, while the public
 * addUserTslMetadata wraps the inherited implementation in an outer transaction so its writes
 * commit or roll back together. userTslMetaDataByUserId returns a Flow that reruns its SELECT on
 * every table change and emits one entity or null. clear and that query record Sentry child spans
 * when a current span exists.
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

import com.cyratia.cyratia.core.data.room.entity.UserTslMetadataEntity;
import com.cyratia.cyratia.core.models.snapi.UserTslMetadata;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserTslMetadataDao_Impl extends UserTslMetadataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserTslMetadataEntity> __insertionAdapterOfUserTslMetadataEntity;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public UserTslMetadataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserTslMetadataEntity = new EntityInsertionAdapter<UserTslMetadataEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE turns a key conflict into a replacement of the old row. The column order
        // fixes bind indexes 1 to 4 below.
        return "INSERT OR REPLACE INTO `user_tsl_metadata` (`id`,`metadata`,`userId`,`updatedAt`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, UserTslMetadataEntity value) {
        // bindString rejects null, so the id, metadata and userId getters must all return a value.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getMetadata());
        stmt.bindString(3, value.getUserId());
        stmt.bindLong(4, value.getUpdatedAt());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_tsl_metadata";
        return _query;
      }
    };
  }

  @Override
  protected void _addUserTslMetadata(UserTslMetadataEntity userTslMetadata) {
    // Throws inside a suspending transaction. A failed insert is rolled back because success is
    // never marked.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserTslMetadataEntity.insert(userTslMetadata);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    final ISpan _sentry_parent = Sentry.getSpan();
    ISpan _tmp;
    if (_sentry_parent != null) {
      _tmp = _sentry_parent.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.UserTslMetadataDao");
    } else {_tmp = null;
    }
    __db.assertNotSuspendingTransaction();
    // The cached DELETE is returned in the outer finally even when the transaction throws. The
    // span gets OK only after the delete succeeds.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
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
  public Flow<UserTslMetadataEntity> userTslMetaDataByUserId(String userId) {
    final String _sql = "SELECT * FROM user_tsl_metadata WHERE userId = ?";
    // Bound once and reused on every rerun, then returned to the pool in the Callable's finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, userId);
    // Watches the whole table, so an insert or clear for any user reruns the query and emits
    // again.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"user_tsl_metadata"}, new Callable<UserTslMetadataEntity>() {
      @Override
      public UserTslMetadataEntity call() throws Exception {
        final ISpan _sentry_parent = Sentry.getSpan();
        ISpan _tmp;
        if (_sentry_parent != null) {
          _tmp = _sentry_parent.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.UserTslMetadataDao");
        } else {_tmp = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final UserTslMetadataEntity _result;
          // Only the first row is read. The query has no ORDER BY, so if several rows share a
          // userId it does not fix which one is returned. With no match, null is emitted.
          if(_cursor.moveToFirst()) {
            final String _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpMetadata = _cursor.getString(_cursorIndexOfMetadata);
            final String _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            // updatedAt is not a constructor argument, so it is set after construction.
            _result = new UserTslMetadataEntity(_tmpId,_tmpMetadata,_tmpUserId);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _result.setUpdatedAt(_tmpUpdatedAt);
          } else {
            _result = null;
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

  @Override
  public void addUserTslMetadata(final UserTslMetadata userTslMetadata) {
    // Outer transaction around the inherited method. Any transaction opened inside it nests in
    // this one, so nothing commits until this one ends successfully, and a failure anywhere rolls
    // back all of it.
    __db.beginTransaction();
    try {
      UserTslMetadataDao_Impl.super.addUserTslMetadata(userTslMetadata);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // No type converters are needed, because every column is a String or a long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
