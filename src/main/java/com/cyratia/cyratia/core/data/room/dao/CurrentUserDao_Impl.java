/*
 * Stores the signed-in user as a row of current_user and reads it back as a stream. Writes go
 * through one insert-or-replace adapter inside a transaction, and clear empties the whole table.
 * currentUser returns a Flow that runs its query again each time current_user changes, so writes
 * and clears made through this class reach its collectors. The constructor builds the adapter and
 * the delete statement once, and later calls reuse them on the same RoomDatabase. clear and the
 * flow's query each open a Sentry child span only when a span is active, and finish it in a
 * finally block.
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

import com.cyratia.cyratia.core.data.room.entity.UserEntity;
import com.cyratia.cyratia.core.models.snapi.User;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CurrentUserDao_Impl extends CurrentUserDao {
  // Every statement, transaction and flow in this class runs against this database.
  private final RoomDatabase __db;

  // Built once in the constructor; each insert reuses the statement from createQuery and fills it
  // through bind.
  private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

  // Hands out one compiled DELETE statement; each acquire must be matched by a release so that
  // later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public CurrentUserDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      protected String createQuery() {
        // On a conflict with an existing key, SQLite drops the old row and inserts the new one, so
        // adding the same user twice overwrites it rather than failing.
        return "INSERT OR REPLACE INTO `current_user` (`id`,`email`,`password`,`birthday`,`faceBookId`,`facebookAccessToken`,`firstName`,`lastName`,`isEligibleForFreeTrial`,`receivesNewsletter`,`displayAdsOnTeamList`,`highestRole`,`teamCount`,`ppid`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final UserEntity entity) {
        // Placeholders are 1-based and follow the column list order: index 1 is id and index 15 is
        // updatedAt. Reordering the columns in the query needs matching bind indexes.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getEmail());
        statement.bindString(3, entity.getPassword());
        statement.bindString(4, entity.getBirthday());
        statement.bindString(5, entity.getFaceBookId());
        statement.bindString(6, entity.getFacebookAccessToken());
        statement.bindString(7, entity.getFirstName());
        statement.bindString(8, entity.getLastName());
        final int _tmp;
        // SQLite has no boolean type, so each flag is stored as 1 or 0; the reader maps any
        // non-zero value back to true.
        _tmp = entity.isEligibleForFreeTrial() ? 1 : 0;
        statement.bindLong(9, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.getReceivesNewsletter() ? 1 : 0;
        statement.bindLong(10, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.getDisplayAdsOnTeamList() ? 1 : 0;
        statement.bindLong(11, _tmp_2);
        statement.bindString(12, entity.getHighestRole());
        statement.bindLong(13, entity.getTeamCount());
        // ppid is the only column written through a null check, so it is the only one that can
        // hold NULL; the reader checks isNull in the same way.
        if (entity.getPpid() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getPpid());
        }
        statement.bindLong(15, entity.getUpdatedAt());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM current_user";
        return _query;
      }
    };
  }

  @Override
  protected void _addUser(final UserEntity user) {
    // Room rejects this blocking call when it is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserEntity.insert(user);
      // Marked successful only after the insert returns; if the insert throws, endTransaction in
      // the finally block rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    // getSpan returns null when nothing is being traced, so the child span may be null and every
    // later use checks for that.
    final ISpan _sentrySpan = Sentry.getSpan();
    final ISpan _sentryDaoSpan =_sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.CurrentUserDao") : null;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes every row, so a collector of currentUser then receives null.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_sentryDaoSpan != null) {
          // OK is set only on success; if the delete throws, the span is still finished, but
          // without this status.
          _sentryDaoSpan.setStatus(SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        if (_sentryDaoSpan != null) {
          _sentryDaoSpan.finish();
        }
      }
    } finally {
      // Release sits in the outer finally so the shared statement goes back even if
      // beginTransaction throws.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Flow<UserEntity> currentUser() {
    // There is no WHERE clause, so if the table held several rows only the first one would be
    // returned.
    final String _sql = "SELECT * FROM current_user";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query does not run inside a transaction. The table array lists what is
    // watched: any invalidation of current_user runs call again and emits a new value.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"current_user"}, new Callable<UserEntity>() {
      @Override
      public UserEntity call() throws Exception {
        final ISpan _sentrySpan = Sentry.getSpan();
        final ISpan _sentryDaoSpan =_sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.CurrentUserDao") : null;
        // The same bound statement is used on every run of call.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name, so a missing column throws here instead of
          // reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfFaceBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "faceBookId");
          final int _cursorIndexOfFacebookAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookAccessToken");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfIsEligibleForFreeTrial = CursorUtil.getColumnIndexOrThrow(_cursor, "isEligibleForFreeTrial");
          final int _cursorIndexOfReceivesNewsletter = CursorUtil.getColumnIndexOrThrow(_cursor, "receivesNewsletter");
          final int _cursorIndexOfDisplayAdsOnTeamList = CursorUtil.getColumnIndexOrThrow(_cursor, "displayAdsOnTeamList");
          final int _cursorIndexOfHighestRole = CursorUtil.getColumnIndexOrThrow(_cursor, "highestRole");
          final int _cursorIndexOfTeamCount = CursorUtil.getColumnIndexOrThrow(_cursor, "teamCount");
          final int _cursorIndexOfPpid = CursorUtil.getColumnIndexOrThrow(_cursor, "ppid");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final UserEntity _result;
          // An empty table makes moveToFirst return false, and the flow emits null instead of
          // throwing.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpPassword;
            _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            final String _tmpBirthday;
            _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
            final String _tmpFaceBookId;
            _tmpFaceBookId = _cursor.getString(_cursorIndexOfFaceBookId);
            final String _tmpFacebookAccessToken;
            _tmpFacebookAccessToken = _cursor.getString(_cursorIndexOfFacebookAccessToken);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final boolean _tmpIsEligibleForFreeTrial;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsEligibleForFreeTrial);
            _tmpIsEligibleForFreeTrial = _tmp != 0;
            final boolean _tmpReceivesNewsletter;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfReceivesNewsletter);
            _tmpReceivesNewsletter = _tmp_1 != 0;
            final boolean _tmpDisplayAdsOnTeamList;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfDisplayAdsOnTeamList);
            _tmpDisplayAdsOnTeamList = _tmp_2 != 0;
            final String _tmpHighestRole;
            _tmpHighestRole = _cursor.getString(_cursorIndexOfHighestRole);
            final int _tmpTeamCount;
            _tmpTeamCount = _cursor.getInt(_cursorIndexOfTeamCount);
            final String _tmpPpid;
            if (_cursor.isNull(_cursorIndexOfPpid)) {
              _tmpPpid = null;
            } else {
              _tmpPpid = _cursor.getString(_cursorIndexOfPpid);
            }
            // The constructor takes 14 values; updatedAt is not one of them and is set afterwards
            // through its setter.
            _result = new UserEntity(_tmpId,_tmpEmail,_tmpPassword,_tmpBirthday,_tmpFaceBookId,_tmpFacebookAccessToken,_tmpFirstName,_tmpLastName,_tmpIsEligibleForFreeTrial,_tmpReceivesNewsletter,_tmpDisplayAdsOnTeamList,_tmpHighestRole,_tmpTeamCount,_tmpPpid);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _result.setUpdatedAt(_tmpUpdatedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the span finished even when reading a column throws.
          _cursor.close();
          if (_sentryDaoSpan != null) {
            _sentryDaoSpan.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        // The query is bound once and used again on every run of the flow, so it goes back to the
        // pool only when this Callable is finalized, not after each run.
        _statement.release();
      }
    });
  }

  @Override
  public void updateCurrentUser(final User user) {
    // The superclass logic runs in one transaction: if it throws, setTransactionSuccessful is
    // skipped and everything it wrote in this call is rolled back.
    __db.beginTransaction();
    try {
      CurrentUserDao_Impl.super.updateCurrentUser(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns an empty list because every column maps straight to String, int, long or boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
