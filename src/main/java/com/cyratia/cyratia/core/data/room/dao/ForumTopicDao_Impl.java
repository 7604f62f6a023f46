/*
 * Maps forum_topic rows to ForumTopicEntity objects and back through Room, using the database
 * passed to the constructor. Writes use adapters and shared statements built once in the
 * constructor. Each write runs in its own transaction, which commits only when
 * setTransactionSuccessful is reached before endTransaction. The two delete methods also open a
 * Sentry child span when a parent span is active, marking it OK only on success and finishing it
 * either way. Reads return Flows that rerun their query whenever forum_topic changes.
 * clearByTeamIdAndInsertEntities wraps the superclass body in one transaction so everything it
 * writes commits or rolls back as a unit.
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
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyratia.cyratia.core.data.room.entity.ForumTopicEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ForumTopicDao_Impl extends ForumTopicDao {
  // Database shared by every adapter and statement below; all transactions and queries in this
  // class go through it.
  private final RoomDatabase __db;

  // Builds INSERT OR REPLACE statements, so inserting an entity whose id already exists overwrites
  // that row instead of failing.
  private final EntityInsertionAdapter<ForumTopicEntity> __insertionAdapterOfForumTopicEntity;

  // Deletes by primary key only; every other field of the passed entity is ignored.
  private final EntityDeletionOrUpdateAdapter<ForumTopicEntity> __deletionAdapterOfForumTopicEntity;

  // Updates the row whose id matches the entity; UPDATE OR ABORT aborts the statement on a
  // constraint conflict, and an id with no stored row changes nothing.
  private final EntityDeletionOrUpdateAdapter<ForumTopicEntity> __updateAdapterOfForumTopicEntity;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Reusable statement with one placeholder for the team id, bound per call in clearByTeamId.
  private final SharedSQLiteStatement __preparedStmtOfClearByTeamId;

  public ForumTopicDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfForumTopicEntity = new EntityInsertionAdapter<ForumTopicEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Placeholder order must match the bind indices below: id, teamId, title, updatedAt.
        return "INSERT OR REPLACE INTO `forum_topic` (`id`,`teamId`,`title`,`updatedAt`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ForumTopicEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getTeamId());
        statement.bindString(3, entity.getTitle());
        statement.bindLong(4, entity.getUpdatedAt());
      }
    };
    this.__deletionAdapterOfForumTopicEntity = new EntityDeletionOrUpdateAdapter<ForumTopicEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `forum_topic` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ForumTopicEntity entity) {
        statement.bindString(1, entity.getId());
      }
    };
    this.__updateAdapterOfForumTopicEntity = new EntityDeletionOrUpdateAdapter<ForumTopicEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `forum_topic` SET `id` = ?,`teamId` = ?,`title` = ?,`updatedAt` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ForumTopicEntity entity) {
        // The id is bound twice, at index 1 to set it and at index 5 to select the row, so for an
        // entity with id "t1" both are "t1" and the key stays unchanged.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getTeamId());
        statement.bindString(3, entity.getTitle());
        statement.bindLong(4, entity.getUpdatedAt());
        statement.bindString(5, entity.getId());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM forum_topic";
        return _query;
      }
    };
    this.__preparedStmtOfClearByTeamId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM forum_topic WHERE teamId = ?";
        return _query;
      }
    };
  }

  @Override
  protected void insert(@NonNull final ForumTopicEntity forumTopic) {
    // Fails fast when a suspending Room transaction holds the database, since this blocking write
    // could not join it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Replaces any existing row with the same id; the transaction commits only if this call
      // returns normally.
      __insertionAdapterOfForumTopicEntity.insert(forumTopic);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void insertAll(@NonNull final List<ForumTopicEntity> forumTopics) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities are written in one transaction, so a failure part-way leaves none of them
      // stored; an empty list writes nothing but still commits.
      __insertionAdapterOfForumTopicEntity.insert(forumTopics);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void delete(@NonNull final ForumTopicEntity forumTopic) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfForumTopicEntity.handle(forumTopic);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void update(@NonNull final ForumTopicEntity forumTopic) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfForumTopicEntity.handle(forumTopic);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    // A child span is started only when Sentry has an active parent span; otherwise the span stays
    // null and every later null check skips tracing.
    final ISpan _parentSpan = Sentry.getSpan();
    final ISpan _span;
    if (_parentSpan != null) {
      _span = _parentSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.ForumTopicDao");
    } else {
      _span = null;
    }
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in the outer finally,
    // so it goes back to the pool even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        // OK is set only after a successful delete; on failure the span is still finished in the
        // finally block, but without that status.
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
  public void clearByTeamId(@NonNull final String teamId) {
    final ISpan _parentSpan = Sentry.getSpan();
    final ISpan _span;
    if (_parentSpan != null) {
      _span = _parentSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.ForumTopicDao");
    } else {
      _span = null;
    }
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearByTeamId.acquire();
    // teamId is bound on each call because the acquired statement is shared between calls.
    _stmt.bindString(1, teamId);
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
      __preparedStmtOfClearByTeamId.release(_stmt);
    }
  }

  @Override
  @NonNull
  public Flow<List<ForumTopicEntity>> getAll() {
    final String _sql = "SELECT * FROM forum_topic";
    // Acquired once and reused on every rerun of the Flow, then released in finalize when the
    // Callable is collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room reruns the Callable each time forum_topic is written and emits a fresh full list; false
    // means the read is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"forum_topic"}, new Callable<List<ForumTopicEntity>>() {
      @Override
      @NonNull
      public List<ForumTopicEntity> call() throws Exception {
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _span;
        if (_parentSpan != null) {
          _span = _parentSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.ForumTopicDao");
        } else {
          _span = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // getCount sizes the list to the row count; an empty table yields an empty list, not
          // null.
          final List<ForumTopicEntity> _result = new ArrayList<ForumTopicEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpTeamId;
            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final ForumTopicEntity _item;
            // The constructor takes only three fields, so updatedAt is read and applied afterwards
            // with the setter.
            _item = new ForumTopicEntity(_tmpId,_tmpTeamId,_tmpTitle);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the span finished even if a column lookup throws, for example
          // when the table lacks an expected column.
          _cursor.close();
          if (_span != null) {
            _span.finish();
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
  @NonNull
  public Flow<ForumTopicEntity> getById(@NonNull final String id) {
    final String _sql = "SELECT * FROM forum_topic WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"forum_topic"}, new Callable<ForumTopicEntity>() {
      @Override
      @Nullable
      public ForumTopicEntity call() throws Exception {
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _span;
        if (_parentSpan != null) {
          _span = _parentSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.ForumTopicDao");
        } else {
          _span = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final ForumTopicEntity _result;
          // Only the first row is read; when no row has this id the Flow emits null.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpTeamId;
            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _result = new ForumTopicEntity(_tmpId,_tmpTeamId,_tmpTitle);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _result.setUpdatedAt(_tmpUpdatedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          if (_span != null) {
            _span.finish();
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
  protected void clearByTeamIdAndInsertEntities(@NonNull final String teamId, @NonNull final List<ForumTopicEntity> forumTopics) {
    // The superclass body runs inside this transaction, so the transactions opened by its inner
    // writes nest within it and everything commits or rolls back together.
    __db.beginTransaction();
    try {
      ForumTopicDao_Impl.super.clearByTeamIdAndInsertEntities(teamId, forumTopics);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list because every column binds directly as a string or long, with no
    // converter needed.
    return Collections.emptyList();
  }
}
