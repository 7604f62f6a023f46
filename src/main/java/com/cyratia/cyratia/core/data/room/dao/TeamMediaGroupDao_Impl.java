/*
 * Stores and reads team media groups in the team_media_group table through Room on top of SQLite.
 * The constructor compiles three things against the one RoomDatabase: an upsert adapter, a
 * delete-by-id statement and a delete-all statement. Each write runs inside its own
 * begin/setTransactionSuccessful/endTransaction sequence, so a failure rolls its changes back.
 * Reads return a Flow that runs the team query again whenever the table is invalidated.
 * deleteTeamMediaGroup, clear and every run of that query record a Sentry child span only when a
 * parent span is active.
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

import com.cyratia.cyratia.core.data.room.entity.TeamMediaGroupEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation","CastCanBeRemovedNarrowingVariableType"})
public final class TeamMediaGroupDao_Impl extends TeamMediaGroupDao {
  // Every statement below is compiled against this database, and every transaction here runs on
  // it.
  private final RoomDatabase __db;

  // Compiled once and reused for every insert; its bind method fills the 16 placeholders in the
  // same order as the column list.
  private final EntityInsertionAdapter<TeamMediaGroupEntity> __insertionAdapterOfTeamMediaGroupEntity;

  // Shared statement reused across calls: each use must acquire it and then release it in a
  // finally block, or later callers cannot reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTeamMediaGroup;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public TeamMediaGroupDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTeamMediaGroupEntity = new EntityInsertionAdapter<TeamMediaGroupEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, a row that clashes with an existing row on a primary or unique key
        // replaces the old row instead of failing. Adding the same group again therefore
        // overwrites the stored copy.
        return "INSERT OR REPLACE INTO `team_media_group` (`id`,`isPrivate`,`mediaFormat`,`name`,`position`,`source`,`teamId`,`countTeamMedia`,`previewMedium`,`previewMediumThumbnail`,`isPhotos`,`isFiles`,`teamMediaGroupPhotoFileLink`,`teamMediaLink`,`href`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TeamMediaGroupEntity entity) {
        // Placeholder indexes start at 1 and follow the column list. If two binds are swapped,
        // values land in the wrong columns with no error.
        statement.bindString(1, entity.getId());
        // SQLite has no boolean type, so flags are stored as 1 or 0. The reader turns them back
        // with != 0.
        final int _tmp = entity.isPrivate() ? 1 : 0;
        statement.bindLong(2, _tmp);
        statement.bindString(3, entity.getMediaFormat());
        statement.bindString(4, entity.getName());
        statement.bindLong(5, entity.getPosition());
        statement.bindString(6, entity.getSource());
        statement.bindString(7, entity.getTeamId());
        statement.bindLong(8, entity.getCountTeamMedia());
        statement.bindString(9, entity.getPreviewMedium());
        statement.bindString(10, entity.getPreviewMediumThumbnail());
        final int _tmp_1 = entity.isPhotos() ? 1 : 0;
        statement.bindLong(11, _tmp_1);
        final int _tmp_2 = entity.isFiles() ? 1 : 0;
        statement.bindLong(12, _tmp_2);
        statement.bindString(13, entity.getTeamMediaGroupPhotoFileLink());
        statement.bindString(14, entity.getTeamMediaLink());
        statement.bindString(15, entity.getHref());
        // updatedAt is bound as a long here, but on read it is set through setUpdatedAt rather
        // than the constructor.
        statement.bindLong(16, entity.getUpdatedAt());
      }
    };
    this.__preparedStmtOfDeleteTeamMediaGroup = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // An id that matches no row deletes nothing and raises no error.
        final String _query = "DELETE FROM team_media_group WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM team_media_group";
        return _query;
      }
    };
  }

  @Override
  protected void _addTeamMediaGroups(@NonNull final List<TeamMediaGroupEntity> teamMediaGroups) {
    // Throws if called from a coroutine context that carries a suspending Room transaction,
    // instead of blocking on it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in inside one transaction. If any row throws, setTransactionSuccessful
      // is skipped and endTransaction rolls back the rows already written. An empty list commits
      // with no change.
      __insertionAdapterOfTeamMediaGroupEntity.insert(teamMediaGroups);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void _addTeamMediaGroup(@NonNull final TeamMediaGroupEntity teamMediaGroup) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single entity uses the same upsert adapter and transaction pattern as the list version.
      __insertionAdapterOfTeamMediaGroupEntity.insert(teamMediaGroup);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTeamMediaGroup(@NonNull final String teamMediaGroupId) {
    final ISpan _span = Sentry.getSpan();
    // With no active parent span, _tmp stays null and every tracing step below is skipped.
    final ISpan _tmp = _span != null ? _span.startChild("db.sql.room","com.cyratia.cyratia.core.data.room.dao.TeamMediaGroupDao") : null;
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the try so the outer finally can always release it, even
    // when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTeamMediaGroup.acquire();
    _stmt.bindString(1, teamMediaGroupId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        // The span is marked OK only after the delete succeeds. On an exception it still finishes,
        // but without the OK status.
        if (_tmp != null) {
          _tmp.setStatus(SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        // Finishing the span in finally closes it on both the success path and the failure path.
        if(_tmp != null) _tmp.finish();
      }
    } finally {
      __preparedStmtOfDeleteTeamMediaGroup.release(_stmt);
    }
  }

  @Override
  public void clear() {
    final ISpan _span = Sentry.getSpan();
    final ISpan _tmp = _span != null ? _span.startChild("db.sql.room","com.cyratia.cyratia.core.data.room.dao.TeamMediaGroupDao") : null;
    __db.assertNotSuspendingTransaction();
    // Unlike the delete by id, this statement has no parameters, so nothing is bound before
    // running it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_tmp != null) {
          _tmp.setStatus(SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        if(_tmp != null) _tmp.finish();
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  @NonNull
  public Flow<List<TeamMediaGroupEntity>> teamMediaGroupsByTeamId(@NonNull final String teamId) {
    final String _sql = "SELECT * FROM team_media_group WHERE teamId = ?";
    // The query is bound to teamId only once. The same bound statement is then reused each time
    // the Flow runs the query again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, teamId);
    // Passing false means the query is not wrapped in a transaction. Any write to
    // team_media_group, including the inserts and deletes above, triggers a fresh list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"team_media_group"}, new Callable<List<TeamMediaGroupEntity>>() {
      @Override
      @NonNull
      public List<TeamMediaGroupEntity> call() throws Exception {
        final ISpan _span = Sentry.getSpan();
        final ISpan _tmp = _span != null ? _span.startChild("db.sql.room","com.cyratia.cyratia.core.data.room.dao.TeamMediaGroupDao") : null;
        // The cursor is opened on the shared query each time call runs, without a cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run. getColumnIndexOrThrow throws if
          // the table lacks a column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
          final int _cursorIndexOfMediaFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaFormat");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfCountTeamMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "countTeamMedia");
          final int _cursorIndexOfPreviewMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "previewMedium");
          final int _cursorIndexOfPreviewMediumThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "previewMediumThumbnail");
          final int _cursorIndexOfIsPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhotos");
          final int _cursorIndexOfIsFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "isFiles");
          final int _cursorIndexOfTeamMediaGroupPhotoFileLink = CursorUtil.getColumnIndexOrThrow(_cursor, "teamMediaGroupPhotoFileLink");
          final int _cursorIndexOfTeamMediaLink = CursorUtil.getColumnIndexOrThrow(_cursor, "teamMediaLink");
          final int _cursorIndexOfHref = CursorUtil.getColumnIndexOrThrow(_cursor, "href");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // The list is sized to the row count. No matching rows gives an empty list, not null.
          final List<TeamMediaGroupEntity> _result = new ArrayList<TeamMediaGroupEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TeamMediaGroupEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final boolean _tmpIsPrivate;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrivate);
            // Any nonzero stored value reads as true: 1 gives true and 0 gives false.
            _tmpIsPrivate = _tmp_1 != 0;
            final String _tmpMediaFormat;
            _tmpMediaFormat = _cursor.getString(_cursorIndexOfMediaFormat);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final String _tmpSource;
            _tmpSource = _cursor.getString(_cursorIndexOfSource);
            final String _tmpTeamId;
            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            final int _tmpCountTeamMedia;
            _tmpCountTeamMedia = _cursor.getInt(_cursorIndexOfCountTeamMedia);
            final String _tmpPreviewMedium;
            _tmpPreviewMedium = _cursor.getString(_cursorIndexOfPreviewMedium);
            final String _tmpPreviewMediumThumbnail;
            _tmpPreviewMediumThumbnail = _cursor.getString(_cursorIndexOfPreviewMediumThumbnail);
            final boolean _tmpIsPhotos;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPhotos);
            _tmpIsPhotos = _tmp_2 != 0;
            final boolean _tmpIsFiles;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsFiles);
            _tmpIsFiles = _tmp_3 != 0;
            final String _tmpTeamMediaGroupPhotoFileLink;
            _tmpTeamMediaGroupPhotoFileLink = _cursor.getString(_cursorIndexOfTeamMediaGroupPhotoFileLink);
            final String _tmpTeamMediaLink;
            _tmpTeamMediaLink = _cursor.getString(_cursorIndexOfTeamMediaLink);
            final String _tmpHref;
            _tmpHref = _cursor.getString(_cursorIndexOfHref);
            // The constructor takes 15 values and leaves out updatedAt, so updatedAt must be set
            // right after construction or the stored value is lost.
            _item = new TeamMediaGroupEntity(_tmpId,_tmpIsPrivate,_tmpMediaFormat,_tmpName,_tmpPosition,_tmpSource,_tmpTeamId,_tmpCountTeamMedia,_tmpPreviewMedium,_tmpPreviewMediumThumbnail,_tmpIsPhotos,_tmpIsFiles,_tmpTeamMediaGroupPhotoFileLink,_tmpTeamMediaLink,_tmpHref);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor and the span are closed per run, even when a column lookup or read throws.
          _cursor.close();
          if(_tmp != null) _tmp.finish();
        }
      }

      @Override
      protected void finalize() {
        // Because every emission reuses _statement, it cannot be released after the first run. It
        // goes back to Room's pool only when this callable is finalized.
        _statement.release();
      }
    });
  }

  // No type converters are needed, because every column maps to a string, int, long or boolean.
  public static @NonNull List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
