/*
 * Stores and reads forum posts in the forum_post SQLite table through Room, wrapping each write in
 * a database transaction and each operation in a Sentry child span when a parent span is active on
 * the calling thread. The constructor builds one insert adapter using INSERT OR REPLACE and three
 * reusable delete statements. Write methods acquire those statements, run them between
 * beginTransaction and endTransaction, then release them. Read methods bind their argument into a
 * RoomSQLiteQuery and return a Flow from CoroutinesRoom.createFlow, which reruns the mapping
 * callable when the forum_post table changes. The two clear-and-insert methods delegate to the
 * superclass inside one outer transaction, so its writes commit or roll back together.
 */
package com.cyratia.cyratia.core.data.room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyratia.cyratia.core.data.room.entity.ForumPostEntity;
import com.cyratia.cyratia.core.models.snapi.ForumPost;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ForumPostDao_Impl extends ForumPostDao {
  // Shared database handle used by every method for transactions, statements and Flow queries.
  private final RoomDatabase db;

  // Adapter that compiles the insert once and binds each ForumPostEntity into it, for both single
  // and list inserts.
  private final EntityInsertionAdapter<ForumPostEntity> insertionAdapterOfForumPostEntity;

  // SharedSQLiteStatement hands out one compiled statement per acquire, so every acquire must be
  // paired with a release.
  private final SharedSQLiteStatement preparedStmtOfClear;

  // Reusable delete filtered by team; its single placeholder is bound per call in clearByTeamId.
  private final SharedSQLiteStatement preparedStmtOfClearByTeamId;

  // Reusable delete filtered by topic; its single placeholder is bound per call in clearByTopicId.
  private final SharedSQLiteStatement preparedStmtOfClearByTopicId;

  public ForumPostDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfForumPostEntity = new EntityInsertionAdapter<ForumPostEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // On a uniqueness conflict SQLite deletes the existing row and inserts the new one, so
        // inserting a post whose key already exists overwrites it instead of failing. The seven
        // column names fix the bind indexes 1 to 7 used below.
        return "INSERT OR REPLACE INTO `forum_post` (`id`,`teamId`,`message`,`forumTopicId`,`memberId`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, ForumPostEntity entity) {
        // Bind indexes are 1-based and follow the column list order. Android's bindString rejects
        // null, so each string getter here must return a non-null value or the insert throws.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getTeamId());
        statement.bindString(3, entity.getMessage());
        statement.bindString(4, entity.getForumTopicId());
        statement.bindString(5, entity.getMemberId());
        statement.bindString(6, entity.getCreatedAt());
        // updatedAt is stored as an integer column, unlike createdAt, which is bound as text.
        statement.bindLong(7, entity.getUpdatedAt());
      }
    };
    this.preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM forum_post";
        return _query;
      }
    };
    this.preparedStmtOfClearByTeamId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM forum_post WHERE teamId = ?";
        return _query;
      }
    };
    this.preparedStmtOfClearByTopicId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM forum_post WHERE forumTopicId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(ForumPostEntity forumPost) {
    // The span stays null when no Sentry transaction is active, so every later span call is
    // guarded by a null check.
    ISpan _ticker_span = null;
    ISpan _parentSpan = Sentry.getSpan();
    if(_parentSpan != null) {
      _ticker_span = _parentSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.ForumPostDao");
    }
    // Room check that stops this blocking write from running inside a coroutine-based transaction.
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.insertionAdapterOfForumPostEntity.insert(forumPost);
      // Marking success before endTransaction is what makes endTransaction commit. If insert
      // throws, this line is skipped, the finally block rolls back, and the span finishes without
      // an OK status.
      this.db.setTransactionSuccessful();
      if(_ticker_span != null) {
          _ticker_span.setStatus(SpanStatus.OK);
      }
    } finally {
      this.db.endTransaction();
      if(_ticker_span != null) {
          // The span is finished in every case, after the transaction has ended, so its duration
          // covers the commit or rollback.
          _ticker_span.finish();
      }
    }
  }

  @Override
  public void insertAll(final List<ForumPostEntity> users) {
    ISpan _ticker_span = null;
    ISpan _parentSpan = Sentry.getSpan();
    if(_parentSpan != null) {
      _ticker_span = _parentSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.ForumPostDao");
    }
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // The whole list is written in one transaction, so either every row is stored or, if any
      // bind or insert throws, none is. An empty list commits with no rows changed.
      this.insertionAdapterOfForumPostEntity.insert(users);
      this.db.setTransactionSuccessful();
      if(_ticker_span != null) {
          _ticker_span.setStatus(SpanStatus.OK);
      }
    } finally {
      this.db.endTransaction();
      if(_ticker_span != null) {
          _ticker_span.finish();
      }
    }
  }

  @Override
  public void clear() {
    ISpan _ticker_span = null;
    ISpan _parentSpan = Sentry.getSpan();
    if(_parentSpan != null) {
      _ticker_span = _parentSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.ForumPostDao");
    }
    this.db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so it
    // goes back to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = this.preparedStmtOfClear.acquire();
    try {
      this.db.beginTransaction();
      try {
        // The affected-row count returned here is discarded; deleting from an empty table is not
        // an error.
        _stmt.executeUpdateDelete();
        this.db.setTransactionSuccessful();
        if(_ticker_span != null) {
            _ticker_span.setStatus(SpanStatus.OK);
        }
      } finally {
        this.db.endTransaction();
      if(_ticker_span != null) {
          // The span finishes inside the inner finally, before the statement is released.
          _ticker_span.finish();
      }
      }
    } finally {
      this.preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public void clearByTeamId(final String teamId) {
    ISpan _ticker_span = null;
    ISpan _parentSpan = Sentry.getSpan();
    if(_parentSpan != null) {
      _ticker_span = _parentSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.ForumPostDao");
    }
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.preparedStmtOfClearByTeamId.acquire();
    // The team id fills the one placeholder in the DELETE query; bindString rejects null, so a
    // null teamId throws here.
    _stmt.bindString(1, teamId);
    try {
      this.db.beginTransaction();
      try {
        // Only rows whose teamId equals the bound value are removed; no matching rows simply
        // deletes nothing.
        _stmt.executeUpdateDelete();
        this.db.setTransactionSuccessful();
        if(_ticker_span != null) {
            _ticker_span.setStatus(SpanStatus.OK);
        }
      } finally {
        this.db.endTransaction();
      if(_ticker_span != null) {
          _ticker_span.finish();
      }
      }
    } finally {
      this.preparedStmtOfClearByTeamId.release(_stmt);
    }
  }

  @Override
  public void clearByTopicId(final String topicId) {
    ISpan _ticker_span = null;
    ISpan _parentSpan = Sentry.getSpan();
    if(_parentSpan != null) {
      _ticker_span = _parentSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.ForumPostDao");
    }
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.preparedStmtOfClearByTopicId.acquire();
    // The topic id fills the one placeholder in the DELETE query; bindString rejects null, so a
    // null topicId throws here.
    _stmt.bindString(1, topicId);
    try {
      this.db.beginTransaction();
      try {
        // Only rows whose forumTopicId equals the bound value are removed; no matching rows
        // deletes nothing.
        _stmt.executeUpdateDelete();
        this.db.setTransactionSuccessful();
        if(_ticker_span != null) {
            _ticker_span.setStatus(SpanStatus.OK);
        }
      } finally {
        this.db.endTransaction();
      if(_ticker_span != null) {
          _ticker_span.finish();
      }
      }
    } finally {
      this.preparedStmtOfClearByTopicId.release(_stmt);
    }
  }

  @Override
  public Flow<List<ForumPostEntity>> getAll() {
    final String _sql = "SELECT * FROM forum_post";
    // Zero bind arguments. The query object is kept by the callable for the Flow's lifetime and
    // released only in finalize, because the Flow reruns it on each table change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query does not run in a transaction. The forum_post table name is what
    // Room's invalidation tracker watches to trigger a new emission after any insert or delete on
    // that table.
    return CoroutinesRoom.createFlow(db, false, new String[]{"forum_post"}, new Callable<List<ForumPostEntity>>() {
      @Override
      @NonNull
      public List<ForumPostEntity> call() throws Exception {
        ISpan _ticker_span = null;
        ISpan _parentSpan = Sentry.getSpan();
        if(_parentSpan != null) {
          _ticker_span = _parentSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.ForumPostDao");
        }
        // The cursor is not copied and no cancellation signal is passed. The query runs on each
        // emission, not once when the Flow is created.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are resolved by name once per run, before the loop. A missing column
          // throws instead of silently reading the wrong one.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfForumTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "forumTopicId");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // The list is presized to the row count; an empty table yields an empty list, never
          // null.
          final List<ForumPostEntity> _result = new ArrayList<ForumPostEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ForumPostEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpTeamId;
            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            final String _tmpMessage;
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            final String _tmpForumTopicId;
            _tmpForumTopicId = _cursor.getString(_cursorIndexOfForumTopicId);
            final String _tmpMemberId;
            _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            // The constructor takes the six string columns; updatedAt is applied afterwards
            // through its setter, so it must be set before the item is added.
            _item = new ForumPostEntity(_tmpId,_tmpTeamId,_tmpMessage,_tmpForumTopicId,_tmpMemberId,_tmpCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the span finished even if mapping throws. Reads set no span
          // status.
          _cursor.close();
          if(_ticker_span != null) {
              _ticker_span.finish();
          }
        }
      }

      // The pooled query is returned only when the callable is garbage collected, since it must
      // stay valid for every re-emission.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<ForumPostEntity> getById(final String id) {
    final String _sql = "SELECT * FROM forum_post WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The id fills the first and only placeholder of the SELECT.
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    return CoroutinesRoom.createFlow(db, false, new String[]{"forum_post"}, new Callable<ForumPostEntity>() {
      @Override
      @Nullable
      public ForumPostEntity call() throws Exception {
        ISpan _ticker_span = null;
        ISpan _parentSpan = Sentry.getSpan();
        if(_parentSpan != null) {
          _ticker_span = _parentSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.ForumPostDao");
        }
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfForumTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "forumTopicId");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final ForumPostEntity _result;
          // Only the first matching row is read. When no row has this id the Flow emits null,
          // which the @Nullable on call allows.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpTeamId;
            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            final String _tmpMessage;
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            final String _tmpForumTopicId;
            _tmpForumTopicId = _cursor.getString(_cursorIndexOfForumTopicId);
            final String _tmpMemberId;
            _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            _result = new ForumPostEntity(_tmpId,_tmpTeamId,_tmpMessage,_tmpForumTopicId,_tmpMemberId,_tmpCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            // As in getAll, updatedAt is read as a long and set after construction.
            _result.setUpdatedAt(_tmpUpdatedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          if(_ticker_span != null) {
              _ticker_span.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query once this callable is collected.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<ForumPostEntity>> getByTeamId(final String teamId) {
    final String _sql = "SELECT * FROM forum_post WHERE teamId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the team id into the query once at creation; every re-emission reuses that same bound
    // value.
    _statement.bindString(_argIndex, teamId);
    return CoroutinesRoom.createFlow(db, false, new String[]{"forum_post"}, new Callable<List<ForumPostEntity>>() {
      @Override
      @NonNull
      public List<ForumPostEntity> call() throws Exception {
        ISpan _ticker_span = null;
        ISpan _parentSpan = Sentry.getSpan();
        if(_parentSpan != null) {
          _ticker_span = _parentSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.ForumPostDao");
        }
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfForumTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "forumTopicId");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // No posts for the team gives an empty list, not null.
          final List<ForumPostEntity> _result = new ArrayList<ForumPostEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ForumPostEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpTeamId;
            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            final String _tmpMessage;
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            final String _tmpForumTopicId;
            _tmpForumTopicId = _cursor.getString(_cursorIndexOfForumTopicId);
            final String _tmpMemberId;
            _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            _item = new ForumPostEntity(_tmpId,_tmpTeamId,_tmpMessage,_tmpForumTopicId,_tmpMemberId,_tmpCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          if(_ticker_span != null) {
              _ticker_span.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query once this callable is collected.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<ForumPostEntity>> getByTopicId(final String topicId) {
    final String _sql = "SELECT * FROM forum_post WHERE forumTopicId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the topic id once; every re-emission filters on that same value.
    _statement.bindString(_argIndex, topicId);
    return CoroutinesRoom.createFlow(db, false, new String[]{"forum_post"}, new Callable<List<ForumPostEntity>>() {
      @Override
      @NonNull
      public List<ForumPostEntity> call() throws Exception {
        ISpan _ticker_span = null;
        ISpan _parentSpan = Sentry.getSpan();
        if(_parentSpan != null) {
          _ticker_span = _parentSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.ForumPostDao");
        }
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfForumTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "forumTopicId");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // No posts for the topic gives an empty list, not null.
          final List<ForumPostEntity> _result = new ArrayList<ForumPostEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ForumPostEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpTeamId;
            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            final String _tmpMessage;
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            final String _tmpForumTopicId;
            _tmpForumTopicId = _cursor.getString(_cursorIndexOfForumTopicId);
            final String _tmpMemberId;
            _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            _item = new ForumPostEntity(_tmpId,_tmpTeamId,_tmpMessage,_tmpForumTopicId,_tmpMemberId,_tmpCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          if(_ticker_span != null) {
              _ticker_span.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query once this callable is collected.
        _statement.release();
      }
    });
  }

  @Override
  public void clearByTopicIdAndInsertAll(final String topicId, final List<ForumPost> forumPosts) {
    // Opens an outer transaction with no Sentry span and no suspending-transaction check. The
    // writes made by the superclass method run inside it and commit only if that method returns
    // normally.
    this.db.beginTransaction();
    try {
      // Any transactions begun by methods called from the superclass nest inside this one, so
      // their work is committed only when this outer transaction ends successfully.
      ForumPostDao_Impl.super.clearByTopicIdAndInsertAll(topicId, forumPosts);
      this.db.setTransactionSuccessful();
    } finally {
      // Without the success mark set above, ending here rolls back both the delete and the
      // inserts, so readers never see the topic emptied without its new posts.
      this.db.endTransaction();
    }
  }

  @Override
  public void clearByTeamIdAndInsertAll(final String teamId, final List<ForumPost> forumPosts) {
    // Same single-transaction wrapper as the topic variant, here grouping the team-scoped writes
    // of the superclass method.
    this.db.beginTransaction();
    try {
      ForumPostDao_Impl.super.clearByTeamIdAndInsertAll(teamId, forumPosts);
      this.db.setTransactionSuccessful();
    } finally {
      // Commits on success; if the superclass call threw, everything it wrote is rolled back
      // together.
      this.db.endTransaction();
    }
  }

  // Reports that this DAO needs no type converters; every column is read and bound as a String or
  // long directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
