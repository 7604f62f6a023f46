/*
 * Stores CustomFieldEntity rows in custom_field and reads back those for one team that match a
 * league flag. Lists are written in one transaction through an insert-or-replace adapter, and
 * clear deletes every row. customFieldsByTeamId binds its two filters once and returns a Flow that
 * runs the query again whenever custom_field is invalidated. clear and each run of the flow open a
 * Sentry child span only when a span is active, and close it in a finally block.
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

import com.cyratia.cyratia.core.data.room.entity.CustomFieldEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomFieldDao_Impl extends CustomFieldDao {
  private final RoomDatabase __db;

  // Created once in the constructor; each list insert reuses its compiled statement.
  private final EntityInsertionAdapter<CustomFieldEntity> __insertionAdapterOfCustomFieldEntity;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public CustomFieldDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomFieldEntity = new EntityInsertionAdapter<CustomFieldEntity>(__db) {
      @Override
      protected String createQuery() {
        // A row whose key is already stored is replaced, so inserting the same fields again
        // updates them instead of failing.
        return "INSERT OR REPLACE INTO `custom_field` (`id`,`name`,`options`,`kind`,`teamId`,`helpText`,`isLeagueField`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final CustomFieldEntity entity) {
        // Bind indexes follow the column order: 1 is id, 7 is isLeagueField and 8 is updatedAt.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getOptions());
        statement.bindString(4, entity.getKind());
        statement.bindString(5, entity.getTeamId());
        statement.bindString(6, entity.getHelpText());
        final int _tmp;
        // Stored as 1 or 0, the same encoding the query in customFieldsByTeamId binds for its
        // league filter.
        _tmp = entity.isLeagueField() ? 1 : 0;
        statement.bindLong(7, _tmp);
        statement.bindLong(8, entity.getUpdatedAt());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM custom_field";
        return _query;
      }
    };
  }

  @Override
  protected void _addCustomFields(final List<CustomFieldEntity> customFields) {
    // Room rejects this blocking call when it is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All fields go in within one transaction, so a failing row rolls back the rest of this
      // call's rows as well.
      __insertionAdapterOfCustomFieldEntity.insert(customFields);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    final ISpan _sentrySpan = Sentry.getSpan();
    // The child span exists only when Sentry has an active span; each later use is null-checked.
    final ISpan _sentryDaoSpan =_sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.CustomFieldDao") : null;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes the fields of all teams, so every open customFieldsByTeamId flow then emits an
        // empty list.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_sentryDaoSpan != null) {
          // Set only after success; on an exception the span is still finished in finally, without
          // the OK status.
          _sentryDaoSpan.setStatus(SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        if (_sentryDaoSpan != null) {
          _sentryDaoSpan.finish();
        }
      }
    } finally {
      // Releasing in the outer finally returns the shared statement even if the transaction cannot
      // begin.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Flow<List<CustomFieldEntity>> customFieldsByTeamId(final String teamId,
      final boolean isLeagueField) {
    // Both filters must match: a field of the right team but with the other league flag is left
    // out.
    final String _sql = "SELECT * FROM custom_field WHERE teamId = ? AND isLeagueField = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, teamId);
    _argIndex = 2;
    final int _tmp;
    // The flag is turned into 1 or 0 so it compares with stored values: true binds 1 and matches
    // rows written with isLeagueField true.
    _tmp = isLeagueField ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Any change to custom_field, for any team, runs call again with the same two bound values.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"custom_field"}, new Callable<List<CustomFieldEntity>>() {
      @Override
      public List<CustomFieldEntity> call() throws Exception {
        final ISpan _sentrySpan = Sentry.getSpan();
        final ISpan _sentryDaoSpan =_sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.CustomFieldDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // A missing column throws here instead of reading the wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "options");
          final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfHelpText = CursorUtil.getColumnIndexOrThrow(_cursor, "helpText");
          final int _cursorIndexOfIsLeagueField = CursorUtil.getColumnIndexOrThrow(_cursor, "isLeagueField");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final List<CustomFieldEntity> _result = new ArrayList<CustomFieldEntity>(_cursor.getCount());
          // No matching rows leaves the loop unrun and returns an empty list, not null.
          while(_cursor.moveToNext()) {
            final CustomFieldEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpOptions;
            _tmpOptions = _cursor.getString(_cursorIndexOfOptions);
            final String _tmpKind;
            _tmpKind = _cursor.getString(_cursorIndexOfKind);
            final String _tmpTeamId;
            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            final String _tmpHelpText;
            _tmpHelpText = _cursor.getString(_cursorIndexOfHelpText);
            final boolean _tmpIsLeagueField;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsLeagueField);
            _tmpIsLeagueField = _tmp_1 != 0;
            // updatedAt is not among the constructor's seven values, so it is set on the item
            // afterwards.
            _item = new CustomFieldEntity(_tmpId,_tmpName,_tmpOptions,_tmpKind,_tmpTeamId,_tmpHelpText,_tmpIsLeagueField);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and finishing the span happen even if reading a row throws.
          _cursor.close();
          if (_sentryDaoSpan != null) {
            _sentryDaoSpan.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        // The query stays bound and is reused across runs, so it is released only when this
        // Callable is finalized.
        _statement.release();
      }
    });
  }

  // Returns an empty list because every column maps directly to String, long or boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
