/*
 * Stores messaging permission rows and streams the one for a given team through Room.
 * _addMessagingPermission writes a single entity with INSERT OR REPLACE inside a transaction, and
 * clear deletes every row. messagingPermissionByTeamId returns a flow that re-reads the team's row
 * whenever messaging_permission changes. The boolean permission is stored as 1 or 0 and read back
 * as true for any non-zero value.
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

import com.cyratia.cyratia.core.data.room.entity.MessagingPermissionEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Room data access for messaging permissions, in the shape Room generates: the queries are the
 * ones declared on MessagingPermissionDao, rows are written to the `messaging_permission` table
 * that AppDatabase_Impl creates, and the flow re-emits whenever that table changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MessagingPermissionDao_Impl extends MessagingPermissionDao {
  private final RoomDatabase __db;

  // A permission that clashes with an existing key overwrites that row instead of failing.
  private final EntityInsertionAdapter<MessagingPermissionEntity> __insertionAdapterOfMessagingPermissionEntity;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public MessagingPermissionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessagingPermissionEntity = new EntityInsertionAdapter<MessagingPermissionEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `messaging_permission` (`teamId`,`canSendUserProvidedContent`,`message`,`updatedAt`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MessagingPermissionEntity value) {
        stmt.bindString(1, value.getTeamId());
        // true is stored as 1 and false as 0.
        stmt.bindLong(2, value.getCanSendUserProvidedContent() ? 1 : 0);
        stmt.bindString(3, value.getMessage());
        stmt.bindLong(4, value.getUpdatedAt());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM messaging_permission";
      }
    };
  }

  @Override
  protected void _addMessagingPermission(final MessagingPermissionEntity messagingPermission) {
    // Room rejects this blocking write when it is called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A failed insert skips setTransactionSuccessful, so endTransaction rolls it back.
      __insertionAdapterOfMessagingPermissionEntity.insert(messagingPermission);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Releasing in finally returns the shared statement for the next clear, even when the delete
      // throws.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Flow<MessagingPermissionEntity> messagingPermissionByTeamId(final String teamId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM messaging_permission WHERE teamId = ?", 1);
    // The team id is bound once, so each emission reads the same team.
    _statement.bindString(1, teamId);
    // With false the read runs without a transaction, and only messaging_permission is watched.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"messaging_permission"}, new Callable<MessagingPermissionEntity>() {
      @Override
      public MessagingPermissionEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Only the first matching row is read; no match emits null.
          if (!_cursor.moveToFirst()) {
            return null;
          }
          final MessagingPermissionEntity _result = new MessagingPermissionEntity(
              _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "teamId")),
              _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "canSendUserProvidedContent")) != 0,
              _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "message")));
          // updatedAt is set after construction because the constructor takes only three values.
          _result.setUpdatedAt(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt")));
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is released only when the Callable is finalized, because the flow re-runs it
        // on each table change.
        _statement.release();
      }
    });
  }

  // No type converters are needed for these columns.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
