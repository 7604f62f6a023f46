/*
 * Saves and reads member preference rows in the members_preference table through Room. Both add
 * methods share one insert-or-replace adapter, so a row whose id already exists is overwritten
 * rather than duplicated, and clear empties the table. Each write runs in its own transaction and
 * first asserts that it is not being called from inside a suspending transaction. The team query
 * returns a Flow that reruns its SELECT whenever Room reports a change to members_preference, and
 * maps each cursor row back into an entity.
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

import com.cyratia.cyratia.core.data.room.entity.MembersPreferenceEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class MembersPreferenceDao_Impl extends MembersPreferenceDao {
  /**
   * Database that owns the transactions and statements used by every method here.
   */
  private final RoomDatabase __db;

  /**
   * Shared by the single-row and batch add methods, so both follow the same replace-on-conflict
   * rule.
   */
  private final EntityInsertionAdapter<MembersPreferenceEntity> __insertionAdapterOfMembersPreferenceEntity;

  /**
   * Pooled DELETE statement; each acquire must be matched by a release, as clear does in its
   * finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public MembersPreferenceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMembersPreferenceEntity = new EntityInsertionAdapter<MembersPreferenceEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes below: id is 1 and updatedAt is 11. Adding
        // a column means changing this list, the placeholder count and every index after it.
        return "INSERT OR REPLACE INTO `members_preference` (`id`,`eventReminderPreference`,`gameReminderPreference`,`memberId`,`mobileSendPushMessages`,`reminderSendEvent`,`reminderSendGame`,`reminderSendManagerEvent`,`reminderSendManagerGame`,`teamId`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MembersPreferenceEntity value) {
        // Nullable text columns are bound as SQL NULL instead of passing null to bindString.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getEventReminderPreference() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getEventReminderPreference());
        }
        if (value.getGameReminderPreference() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getGameReminderPreference());
        }
        if (value.getMemberId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getMemberId());
        }
        // Booleans are stored as 0 or 1, and the reader turns any non-zero value back into true,
        // so true binds 1 and reads back as true.
        final int _tmp = value.getMobileSendPushMessages() ? 1 : 0;
        statement.bindLong(5, _tmp);
        final int _tmp_1 = value.getReminderSendEvent() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        final int _tmp_2 = value.getReminderSendGame() ? 1 : 0;
        statement.bindLong(7, _tmp_2);
        final int _tmp_3 = value.getReminderSendManagerEvent() ? 1 : 0;
        statement.bindLong(8, _tmp_3);
        final int _tmp_4 = value.getReminderSendManagerGame() ? 1 : 0;
        statement.bindLong(9, _tmp_4);
        if (value.getTeamId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getTeamId());
        }
        // updatedAt is a primitive long, so it needs no null check.
        statement.bindLong(11, value.getUpdatedAt());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM members_preference";
        return _query;
      }
    };
  }

  @Override
  protected void _addMembersPreferences(final List<MembersPreferenceEntity> membersPreferences) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMembersPreferenceEntity.insert(membersPreferences);
      __db.setTransactionSuccessful();
    } finally {
      // If insert throws, the success flag is never set, so ending here rolls the transaction
      // back.
      __db.endTransaction();
    }
  }

  @Override
  protected void _addMembersPreference(final MembersPreferenceEntity membersPreference) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMembersPreferenceEntity.insert(membersPreference);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, even on failure, so the pooled statement can be
      // reused.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Flow<List<MembersPreferenceEntity>> membersPreferencesByTeamId(final String teamId) {
    final String _sql = "SELECT * FROM members_preference WHERE teamId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (teamId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, teamId);
    }
    // false runs the query outside a transaction, and the table array names what Room watches
    // before it emits again.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"members_preference"}, new Callable<List<MembersPreferenceEntity>>() {
      @Override
      public List<MembersPreferenceEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by column name on each run, so the mapping does not depend on
          // the column order that SELECT * returns.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEventReminderPreference = CursorUtil.getColumnIndexOrThrow(_cursor, "eventReminderPreference");
          final int _cursorIndexOfGameReminderPreference = CursorUtil.getColumnIndexOrThrow(_cursor, "gameReminderPreference");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfMobileSendPushMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileSendPushMessages");
          final int _cursorIndexOfReminderSendEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderSendEvent");
          final int _cursorIndexOfReminderSendGame = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderSendGame");
          final int _cursorIndexOfReminderSendManagerEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderSendManagerEvent");
          final int _cursorIndexOfReminderSendManagerGame = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderSendManagerGame");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // Sized to the row count so the list does not grow while it is filled.
          final List<MembersPreferenceEntity> _result = new ArrayList<MembersPreferenceEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MembersPreferenceEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpEventReminderPreference;
            if (_cursor.isNull(_cursorIndexOfEventReminderPreference)) {
              _tmpEventReminderPreference = null;
            } else {
              _tmpEventReminderPreference = _cursor.getString(_cursorIndexOfEventReminderPreference);
            }
            final String _tmpGameReminderPreference;
            if (_cursor.isNull(_cursorIndexOfGameReminderPreference)) {
              _tmpGameReminderPreference = null;
            } else {
              _tmpGameReminderPreference = _cursor.getString(_cursorIndexOfGameReminderPreference);
            }
            final String _tmpMemberId;
            if (_cursor.isNull(_cursorIndexOfMemberId)) {
              _tmpMemberId = null;
            } else {
              _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
            }
            final boolean _tmpMobileSendPushMessages;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMobileSendPushMessages);
            _tmpMobileSendPushMessages = _tmp != 0;
            final boolean _tmpReminderSendEvent;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfReminderSendEvent);
            _tmpReminderSendEvent = _tmp_1 != 0;
            final boolean _tmpReminderSendGame;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfReminderSendGame);
            _tmpReminderSendGame = _tmp_2 != 0;
            final boolean _tmpReminderSendManagerEvent;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfReminderSendManagerEvent);
            _tmpReminderSendManagerEvent = _tmp_3 != 0;
            final boolean _tmpReminderSendManagerGame;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfReminderSendManagerGame);
            _tmpReminderSendManagerGame = _tmp_4 != 0;
            final String _tmpTeamId;
            if (_cursor.isNull(_cursorIndexOfTeamId)) {
              _tmpTeamId = null;
            } else {
              _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            }
            // updatedAt is not a constructor argument, so it is set on the entity afterwards.
            _item = new MembersPreferenceEntity(_tmpId,_tmpEventReminderPreference,_tmpGameReminderPreference,_tmpMemberId,_tmpMobileSendPushMessages,_tmpReminderSendEvent,_tmpReminderSendGame,_tmpReminderSendManagerEvent,_tmpReminderSendManagerGame,_tmpTeamId);
            _item.setUpdatedAt(_cursor.getLong(_cursorIndexOfUpdatedAt));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed on every run, including when a column lookup throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * The list is empty because every column maps directly to text, an integer or a long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
