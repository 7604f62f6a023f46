/*
 * Stores per-team message data rows and streams them per user through Room. _addMessageData writes
 * a whole list with INSERT OR REPLACE in one transaction, and clear empties the table.
 * messageDataByUserId returns a flow that re-reads the user's rows whenever message_data changes.
 * The insert binder and the cursor reader use the same six columns, and updatedAt is set on the
 * entity after construction rather than passed to its constructor.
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

import com.cyratia.cyratia.core.data.room.entity.MessageDataEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Room data access for per-team message data, in the shape Room generates: the queries are the
 * ones declared on MessageDataDao, rows are written to the `message_data` table that
 * AppDatabase_Impl creates, and the flow re-emits whenever that table changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageDataDao_Impl extends MessageDataDao {
  private final RoomDatabase __db;

  // The statement uses OR REPLACE, so a new row whose key matches an existing one replaces that
  // row instead of aborting.
  private final EntityInsertionAdapter<MessageDataEntity> __insertionAdapterOfMessageDataEntity;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public MessageDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageDataEntity = new EntityInsertionAdapter<MessageDataEntity>(__db) {
      @Override
      protected String createQuery() {
        // Plain @Insert: a row with an existing key aborts the insert.
        return "INSERT OR REPLACE INTO `message_data` (`teamId`,`userId`,`memberId`,`contactId`,`unreadCount`,`updatedAt`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MessageDataEntity value) {
        stmt.bindString(1, value.getTeamId());
        stmt.bindString(2, value.getUserId());
        stmt.bindString(3, value.getMemberId());
        stmt.bindString(4, value.getContactId());
        // unreadCount is stored as an integer and read back with getInt, and updatedAt is stored
        // as a long.
        stmt.bindLong(5, value.getUnreadCount());
        stmt.bindLong(6, value.getUpdatedAt());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM message_data";
      }
    };
  }

  @Override
  protected void _addMessageData(final List<MessageDataEntity> messageData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in under one transaction, so a failure on any row rolls back the whole list.
      __insertionAdapterOfMessageDataEntity.insert(messageData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is released in finally, so later clears can reuse it.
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
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Flow<List<MessageDataEntity>> messageDataByUserId(final String userId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM message_data WHERE userId = ?", 1);
    // The user id is bound once, so each re-run of the flow queries that same user.
    _statement.bindString(1, userId);
    // @Transaction: each emission reads its rows inside a transaction.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"message_data"}, new Callable<List<MessageDataEntity>>() {
      @Override
      public List<MessageDataEntity> call() throws Exception {
        // The explicit transaction makes each emission read all its rows in one pass, and it is
        // marked successful only after the last row is read.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column indexes are looked up once before the loop and reused for every row.
            final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
            final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
            final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            // A user with no rows gets an empty list, not null.
            final List<MessageDataEntity> _result = new ArrayList<MessageDataEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final MessageDataEntity _item = new MessageDataEntity(
                  _cursor.getString(_cursorIndexOfTeamId),
                  _cursor.getString(_cursorIndexOfUserId),
                  _cursor.getString(_cursorIndexOfMemberId),
                  _cursor.getString(_cursorIndexOfContactId),
                  _cursor.getInt(_cursorIndexOfUnreadCount));
              // updatedAt is restored through its setter because the constructor does not take it.
              _item.setUpdatedAt(_cursor.getLong(_cursorIndexOfUpdatedAt));
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when the Callable is finalized, because each table
        // change re-runs it until then.
        _statement.release();
      }
    });
  }

  // No type converters are needed, because all six columns are plain strings and integers.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
