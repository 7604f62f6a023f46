/*
 * Stores the timezone list in a Room table. Callers can upsert a batch, wipe the table, watch
 * every row as a Flow, or replace the data through updateTimezones. updateTimezones runs the
 * parent class's version of the method inside one transaction. As a result, whatever that version
 * does commits or rolls back as a unit. The add and clear methods refuse to run inside a
 * suspending transaction. clear and the flow query also record a Sentry child span when tracing is
 * active.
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

import com.cyratia.cyratia.core.data.room.entity.TimezoneEntity;
import com.cyratia.cyratia.core.models.snapi.Timezone;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TimezoneDao_Impl extends TimezoneDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TimezoneEntity> __insertionAdapterOfTimezoneEntity;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public TimezoneDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTimezoneEntity = new EntityInsertionAdapter<TimezoneEntity>(__db) {
      @Override
      protected String createQuery() {
        // `offset` is backtick-quoted because OFFSET is an SQL keyword. An existing row that would
        // break a uniqueness constraint is replaced.
        return "INSERT OR REPLACE INTO `timezone` (`id`,`type`,`description`,`ianaName`,`offset`,`updatedAt`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement,
          TimezoneEntity value) {
        statement.bindString(1, value.getId());
        statement.bindString(2, value.getType());
        statement.bindString(3, value.getDescription());
        statement.bindString(4, value.getIanaName());
        statement.bindString(5, value.getOffset());
        statement.bindLong(6, value.getUpdatedAt());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM timezone";
        return _query;
      }
    };
  }

  @Override
  protected void _addTimezones(final List<TimezoneEntity> timezones) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The same compiled statement runs once for each element, all within this one transaction.
      // An empty list inserts nothing and simply commits.
      __insertionAdapterOfTimezoneEntity.insert(timezones);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    final ISpan _sentry_tx = Sentry.getSpan();
    final ISpan _sentry_span = _sentry_tx != null ? _sentry_tx.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.TimezoneDao") : null;
    // Guards against opening this blocking transaction from inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_sentry_span != null) {
          // Status OK is reached only if the delete and setTransactionSuccessful both succeed. The
          // span is finished either way.
          _sentry_span.setStatus(SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        if (_sentry_span != null) {
          _sentry_span.finish();
        }
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Flow<List<TimezoneEntity>> allTimezones() {
    final String _sql = "SELECT * FROM timezone";
    // Zero arguments are reserved, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Any write to the timezone table, including clear or an upsert, re-runs call() and emits the
    // whole table again.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"timezone"}, new Callable<List<TimezoneEntity>>() {
      @Override
      public List<TimezoneEntity> call() throws Exception {
        final ISpan _sentry_tx = Sentry.getSpan();
        final ISpan _sentry_span = _sentry_tx != null ? _sentry_tx.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.TimezoneDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfIanaName = CursorUtil.getColumnIndexOrThrow(_cursor, "ianaName");
          final int _cursorIndexOfOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "offset");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // The list is pre-sized to the row count. An empty table gives an empty list, never
          // null.
          final List<TimezoneEntity> _result = new ArrayList<TimezoneEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row exactly once.
          while (_cursor.moveToNext()) {
            final TimezoneEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpIanaName;
            _tmpIanaName = _cursor.getString(_cursorIndexOfIanaName);
            final String _tmpOffset;
            _tmpOffset = _cursor.getString(_cursorIndexOfOffset);
            _item = new TimezoneEntity(_tmpId,_tmpType,_tmpDescription,_tmpIanaName,_tmpOffset);
            // updatedAt is not passed to the constructor and is set from the stored long instead.
            _item.setUpdatedAt(_cursor.getLong(_cursorIndexOfUpdatedAt));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          if (_sentry_span != null) {
            _sentry_span.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        // The acquired query is shared by all re-runs of the flow. It goes back to Room's pool
        // only when this callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public void updateTimezones(final List<Timezone> timezones) {
    // If the parent's logic calls DAO methods that begin their own transactions, those nest inside
    // this one. Nothing commits until this outer transaction ends successfully.
    __db.beginTransaction();
    try {
      // The qualified super call runs the parent class's implementation rather than this override,
      // which would otherwise recurse forever.
      TimezoneDao_Impl.super.updateTimezones(timezones);
      __db.setTransactionSuccessful();
    } finally {
      // If the parent threw, setTransactionSuccessful was skipped, so ending here rolls back every
      // change it made.
      __db.endTransaction();
    }
  }

  // No type converters are listed, because every column maps to a String or a long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
