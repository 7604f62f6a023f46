/*
 * Persists team media items in the team_media_item table and watches the items of one group as a
 * Flow. A single RoomDatabase holds an upsert adapter plus two reusable delete statements, one for
 * a single id and one for the whole table. Inserting a list, deleting and clearing each run in one
 * transaction that commits only after setTransactionSuccessful is reached. Deletes, clears and
 * each query run are traced as Sentry child spans when a parent span exists. The group Flow
 * re-queries whenever the table is invalidated and rebuilds entities from the cursor.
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

import com.cyratia.cyratia.core.data.room.entity.TeamMediaItemEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation","CastCanBeRemovedNarrowingVariableType"})
public final class TeamMediaItemDao_Impl extends TeamMediaItemDao {
  // Shared by the adapter, both delete statements and the Flow query.
  private final RoomDatabase __db;

  // Binds 15 placeholders, one per listed column, in column order.
  private final EntityInsertionAdapter<TeamMediaItemEntity> __insertionAdapterOfTeamMediaItemEntity;

  // Shared statement reused across calls, so every acquire is paired with a release in a finally
  // block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTeamMediaItem;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public TeamMediaItemDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTeamMediaItemEntity = new EntityInsertionAdapter<TeamMediaItemEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A new row that conflicts on a primary or unique key replaces the stored row, so
        // inserting an item twice updates it.
        return "INSERT OR REPLACE INTO `team_media_item` (`id`,`type`,`href`,`teamId`,`memberId`,`mediaFormat`,`teamMediaGroupId`,`isPrivate`,`description`,`position`,`mediumUrl`,`isPhoto`,`isFile`,`teamMediumPhotoFileLink`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TeamMediaItemEntity entity) {
        // Bind index n must match the nth column in the INSERT list. A mismatch stores values in
        // the wrong columns silently.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getType());
        statement.bindString(3, entity.getHref());
        statement.bindString(4, entity.getTeamId());
        statement.bindString(5, entity.getMemberId());
        statement.bindString(6, entity.getMediaFormat());
        statement.bindString(7, entity.getTeamMediaGroupId());
        // Flags are stored as integers: true becomes 1 and false becomes 0.
        final int _tmp = entity.isPrivate() ? 1 : 0;
        statement.bindLong(8, _tmp);
        statement.bindString(9, entity.getDescription());
        statement.bindLong(10, entity.getPosition());
        statement.bindString(11, entity.getMediumUrl());
        final int _tmp_1 = entity.isPhoto() ? 1 : 0;
        statement.bindLong(12, _tmp_1);
        final int _tmp_2 = entity.isFile() ? 1 : 0;
        statement.bindLong(13, _tmp_2);
        statement.bindString(14, entity.getTeamMediumPhotoFileLink());
        // updatedAt is the last placeholder and the only long besides position.
        statement.bindLong(15, entity.getUpdatedAt());
      }
    };
    this.__preparedStmtOfDeleteTeamMediaItem = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // If the id is absent the statement affects zero rows and does not fail.
        final String _query = "DELETE FROM team_media_item WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM team_media_item";
        return _query;
      }
    };
  }

  @Override
  protected void _addTeamMediaItems(@NonNull final List<TeamMediaItemEntity> teamMediaItems) {
    // Fails fast instead of running inside the context of a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Any failure partway through the list leaves the transaction unmarked, so endTransaction
      // discards every row from this call.
      __insertionAdapterOfTeamMediaItemEntity.insert(teamMediaItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTeamMediaItem(@NonNull final String teamMediaItemId) {
    final ISpan _span = Sentry.getSpan();
    // Without a current Sentry span no child span is made, and each later _tmp check skips
    // tracing.
    final ISpan _tmp = _span != null ? _span.startChild("db.sql.room","com.cyratia.cyratia.core.data.room.dao.TeamMediaItemDao") : null;
    __db.assertNotSuspendingTransaction();
    // Acquired outside the try so the matching release in the outer finally always runs.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTeamMediaItem.acquire();
    _stmt.bindString(1, teamMediaItemId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        // The OK status is set only after the transaction is marked successful, so failed deletes
        // end with no status.
        if (_tmp != null) {
          _tmp.setStatus(SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        // The span is finished in finally so it closes whether or not the delete throws.
        if(_tmp != null) _tmp.finish();
      }
    } finally {
      __preparedStmtOfDeleteTeamMediaItem.release(_stmt);
    }
  }

  @Override
  public void clear() {
    final ISpan _span = Sentry.getSpan();
    final ISpan _tmp = _span != null ? _span.startChild("db.sql.room","com.cyratia.cyratia.core.data.room.dao.TeamMediaItemDao") : null;
    __db.assertNotSuspendingTransaction();
    // This delete has no placeholders, so the acquired statement runs without binding.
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
  public Flow<List<TeamMediaItemEntity>> teamMediaItemsByGroupId(
      @NonNull final String groupId) {
    // Filters by teamMediaGroupId, so the result holds the items of one group, not of a whole
    // team.
    final String _sql = "SELECT * FROM team_media_item WHERE teamMediaGroupId = ?";
    // Acquired with one argument slot and bound once. Every later run of the Flow reuses the same
    // binding.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, groupId);
    // The Flow watches team_media_item only. Writes made through this DAO or any other writer to
    // that table make it query again and emit a new list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"team_media_item"}, new Callable<List<TeamMediaItemEntity>>() {
      @Override
      @NonNull
      public List<TeamMediaItemEntity> call() throws Exception {
        final ISpan _span = Sentry.getSpan();
        final ISpan _tmp = _span != null ? _span.startChild("db.sql.room","com.cyratia.cyratia.core.data.room.dao.TeamMediaItemDao") : null;
        // Each emission opens a new cursor on the same bound query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved by column name per run. A missing column throws before any row is
          // read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfHref = CursorUtil.getColumnIndexOrThrow(_cursor, "href");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfMediaFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaFormat");
          final int _cursorIndexOfTeamMediaGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamMediaGroupId");
          final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfMediumUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediumUrl");
          final int _cursorIndexOfIsPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoto");
          final int _cursorIndexOfIsFile = CursorUtil.getColumnIndexOrThrow(_cursor, "isFile");
          final int _cursorIndexOfTeamMediumPhotoFileLink = CursorUtil.getColumnIndexOrThrow(_cursor, "teamMediumPhotoFileLink");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // The list capacity equals the row count. A group with no items yields an empty list.
          final List<TeamMediaItemEntity> _result = new ArrayList<TeamMediaItemEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TeamMediaItemEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpHref;
            _tmpHref = _cursor.getString(_cursorIndexOfHref);
            final String _tmpTeamId;
            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            final String _tmpMemberId;
            _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
            final String _tmpMediaFormat;
            _tmpMediaFormat = _cursor.getString(_cursorIndexOfMediaFormat);
            final String _tmpTeamMediaGroupId;
            _tmpTeamMediaGroupId = _cursor.getString(_cursorIndexOfTeamMediaGroupId);
            final boolean _tmpIsPrivate;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrivate);
            // Stored 0 reads as false, and any other value reads as true.
            _tmpIsPrivate = _tmp_1 != 0;
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final String _tmpMediumUrl;
            _tmpMediumUrl = _cursor.getString(_cursorIndexOfMediumUrl);
            final boolean _tmpIsPhoto;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPhoto);
            _tmpIsPhoto = _tmp_2 != 0;
            final boolean _tmpIsFile;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsFile);
            _tmpIsFile = _tmp_3 != 0;
            final String _tmpTeamMediumPhotoFileLink;
            _tmpTeamMediumPhotoFileLink = _cursor.getString(_cursorIndexOfTeamMediumPhotoFileLink);
            // updatedAt is not a constructor argument, so it is read and applied separately just
            // after.
            _item = new TeamMediaItemEntity(_tmpId,_tmpType,_tmpHref,_tmpTeamId,_tmpMemberId,_tmpMediaFormat,_tmpTeamMediaGroupId,_tmpIsPrivate,_tmpDescription,_tmpPosition,_tmpMediumUrl,_tmpIsPhoto,_tmpIsFile,_tmpTeamMediumPhotoFileLink);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor and ends the span even when reading a row fails.
          _cursor.close();
          if(_tmp != null) _tmp.finish();
        }
      }

      @Override
      protected void finalize() {
        // The bound query is shared by every run of the Flow, so it is returned to Room's pool
        // only when this callable is finalized.
        _statement.release();
      }
    });
  }

  // An empty list: every field is a plain string, int, long or boolean that needs no converter.
  public static @NonNull List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
