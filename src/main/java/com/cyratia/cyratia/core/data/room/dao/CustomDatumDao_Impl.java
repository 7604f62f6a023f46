/*
 * Stores CustomDatumEntity rows in custom_datum and reads them back for one member. Single and
 * list inserts share one insert-or-replace adapter, and each runs inside its own transaction.
 * clear deletes every row in a transaction and traces it with a Sentry span when tracing is
 * active. customDataByMemberId returns a Flow that runs its filtered query again whenever
 * custom_datum is invalidated. The constructor prepares the adapter and the delete statement once,
 * for reuse by later calls.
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

import com.cyratia.cyratia.core.data.room.entity.CustomDatumEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomDatumDao_Impl extends CustomDatumDao {
  private final RoomDatabase __db;

  // A single adapter serves both the single and the list insert, so both bind columns the same
  // way.
  private final EntityInsertionAdapter<CustomDatumEntity> __insertionAdapterOfCustomDatumEntity;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public CustomDatumDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomDatumEntity = new EntityInsertionAdapter<CustomDatumEntity>(__db) {
      @Override
      protected String createQuery() {
        // Conflicting keys are replaced, not rejected, so saving a datum that is already stored
        // overwrites the old row.
        return "INSERT OR REPLACE INTO `custom_datum` (`id`,`customFieldId`,`name`,`kind`,`helpText`,`value`,`isPrivate`,`memberId`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final CustomDatumEntity entity) {
        // Placeholder indexes follow the column list: 1 is id and 9 is updatedAt.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getCustomFieldId());
        statement.bindString(3, entity.getName());
        statement.bindString(4, entity.getKind());
        statement.bindString(5, entity.getHelpText());
        statement.bindString(6, entity.getValue());
        final int _tmp;
        // isPrivate is stored as 1 or 0; the reader turns any non-zero value back into true.
        _tmp = entity.isPrivate() ? 1 : 0;
        statement.bindLong(7, _tmp);
        statement.bindString(8, entity.getMemberId());
        statement.bindLong(9, entity.getUpdatedAt());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM custom_datum";
        return _query;
      }
    };
  }

  @Override
  protected void _addCustomDatum(final CustomDatumEntity customDatum) {
    // Room rejects this blocking call when it is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCustomDatumEntity.insert(customDatum);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void _addCustomData(final List<CustomDatumEntity> customData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction: if any row fails, the rows already inserted
      // in this call roll back. An empty list commits no rows.
      __insertionAdapterOfCustomDatumEntity.insert(customData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    final ISpan _sentrySpan = Sentry.getSpan();
    // Sentry.getSpan returns null when nothing is being traced, so the child span is created, and
    // later used, only when a span exists.
    final ISpan _sentryDaoSpan =_sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.CustomDatumDao") : null;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        // Deletes the rows of every member, not only one, so every open customDataByMemberId flow
        // then emits an empty list.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_sentryDaoSpan != null) {
          _sentryDaoSpan.setStatus(SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        if (_sentryDaoSpan != null) {
          _sentryDaoSpan.finish();
        }
      }
    } finally {
      // Releasing in the outer finally returns the shared statement even if beginTransaction
      // throws.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Flow<List<CustomDatumEntity>> customDataByMemberId(final String memberId) {
    final String _sql = "SELECT * FROM custom_datum WHERE memberId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // memberId is bound once, when the flow is built, and the same binding serves every run of the
    // query.
    _statement.bindString(_argIndex, memberId);
    // The flow watches the whole custom_datum table, so a change to another member's rows also
    // runs the query again for this member.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"custom_datum"}, new Callable<List<CustomDatumEntity>>() {
      @Override
      public List<CustomDatumEntity> call() throws Exception {
        final ISpan _sentrySpan = Sentry.getSpan();
        final ISpan _sentryDaoSpan =_sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.CustomDatumDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // A missing column throws here instead of reading the wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCustomFieldId = CursorUtil.getColumnIndexOrThrow(_cursor, "customFieldId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
          final int _cursorIndexOfHelpText = CursorUtil.getColumnIndexOrThrow(_cursor, "helpText");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // Sized to the cursor's row count so the list does not grow while it is filled.
          final List<CustomDatumEntity> _result = new ArrayList<CustomDatumEntity>(_cursor.getCount());
          // The cursor starts before the first row; when no rows match, the loop is skipped and an
          // empty list is returned, not null.
          while(_cursor.moveToNext()) {
            final CustomDatumEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpCustomFieldId;
            _tmpCustomFieldId = _cursor.getString(_cursorIndexOfCustomFieldId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpKind;
            _tmpKind = _cursor.getString(_cursorIndexOfKind);
            final String _tmpHelpText;
            _tmpHelpText = _cursor.getString(_cursorIndexOfHelpText);
            final String _tmpValue;
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
            final boolean _tmpIsPrivate;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPrivate);
            _tmpIsPrivate = _tmp != 0;
            final String _tmpMemberId;
            _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
            // updatedAt is not a constructor argument, so it is set on the new item afterwards.
            _item = new CustomDatumEntity(_tmpId,_tmpCustomFieldId,_tmpName,_tmpKind,_tmpHelpText,_tmpValue,_tmpIsPrivate,_tmpMemberId);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the span finished even if reading a row throws.
          _cursor.close();
          if (_sentryDaoSpan != null) {
            _sentryDaoSpan.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        // The bound query is reused on every run of the flow, so it goes back to the pool only
        // when the Callable is finalized.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
