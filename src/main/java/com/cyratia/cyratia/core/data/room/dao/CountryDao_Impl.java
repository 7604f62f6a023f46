/*
 * Stores countries in the country table and exposes them as flows, either of every country or of
 * one country by id. updateCountries runs the superclass update inside one outer transaction, so
 * whatever writes it makes commit together. A protected bulk insert and a whole-table clear handle
 * the writes. Both reads re-query whenever the table changes. The clear and both reads are timed
 * as Sentry child spans when a parent span is active.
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

import com.cyratia.cyratia.core.data.room.entity.CountryEntity;
import com.cyratia.cyratia.core.models.snapi.Country;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CountryDao_Impl extends CountryDao {
  private final RoomDatabase __db;

  // OR REPLACE overwrites a row that collides on a key instead of failing. Re-inserting a country
  // with a stored key therefore replaces its name and updatedAt.
  private final EntityInsertionAdapter<CountryEntity> __insertionAdapterOfCountryEntity;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public CountryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCountryEntity = new EntityInsertionAdapter<CountryEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `country` (`id`,`name`,`updatedAt`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CountryEntity value) {
        // Three placeholders in INSERT column order: id, then name, then updatedAt bound as a
        // long.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getName());
        stmt.bindLong(3, value.getUpdatedAt());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM country";
        return _query;
      }
    };
  }

  @Override
  protected void _addCountries(final List<CountryEntity> countries) {
    __db.assertNotSuspendingTransaction();
    // All countries in the list commit together. An exception on any one of them rolls back the
    // whole list.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCountryEntity.insert(countries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    ISpan _parent = Sentry.getSpan();
    ISpan _db = null;
    if (_parent != null) {
      _db = _parent.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.CountryDao");
    }
    // Room's guard against running this blocking write while a suspending transaction is active on
    // the calling thread.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        // Deletes every country. The shared statement is released in the outer finally even if
        // this throws.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        // OK is set only on success. The span is finished after the transaction ends, on every
        // path.
        if (_db != null) {
          _db.setStatus(SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        if (_db != null) {
          _db.finish();
        }
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Flow<List<CountryEntity>> allCountries() {
    final String _sql = "SELECT * FROM country";
    // Takes no arguments. The statement stays acquired for the flow's lifetime and is freed in
    // finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // call() runs again and a new list is emitted each time the country table is written.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"country"}, new Callable<List<CountryEntity>>() {
      @Override
      public List<CountryEntity> call() throws Exception {
        ISpan _parent = Sentry.getSpan();
        ISpan _db = null;
        if (_parent != null) {
          _db = _parent.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.CountryDao");
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // Pre-sized to the row count. An empty table yields an empty list rather than null.
          final List<CountryEntity> _result = new ArrayList<CountryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CountryEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item = new CountryEntity(_tmpId,_tmpName);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          if (_db != null) {
           _db.finish();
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
  public Flow<CountryEntity> countryById(final String id) {
    final String _sql = "SELECT * FROM country WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL. In SQL, "id = NULL" is never true, so a flow for a null id always
    // emits null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[]{"country"}, new Callable<CountryEntity>() {
      @Override
      public CountryEntity call() throws Exception {
        ISpan _parent = Sentry.getSpan();
        ISpan _db = null;
        if (_parent != null) {
          _db = _parent.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.CountryDao");
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final CountryEntity _result;
          // At most one row is mapped. When no country has that id, the emission is null.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            // updatedAt is not a constructor argument and is copied in after construction.
            _result = new CountryEntity(_tmpId,_tmpName);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _result.setUpdatedAt(_tmpUpdatedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the span finished even if mapping throws.
          _cursor.close();
          if (_db != null) {
           _db.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        // Freed only when the callable is garbage-collected, since every later emission re-runs
        // the bound statement.
        _statement.release();
      }
    });
  }

  @Override
  public void updateCountries(final List<Country> countries) {
    // The superclass update's writes join this transaction. Readers see all of them at once, or
    // none if the update throws.
    __db.beginTransaction();
    try {
      CountryDao_Impl.super.updateCountries(countries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empty because id and name are strings and updatedAt is a long, so no type converter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
