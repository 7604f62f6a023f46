/*
 * Stores partner display preferences per team in the partners_preferences table through Room. The
 * insert adapter upserts one or many entities inside a transaction, clear empties the whole table
 * with a shared DELETE statement, and one query returns a Flow of the row matching a team id and
 * partner name. The nullable columns partnerId and reigningChampsMobileUrl are written as SQL NULL
 * and read back as null. Only clear and the query open Sentry child spans; the two add methods do
 * not.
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

import com.cyratia.cyratia.core.data.room.entity.PartnersPreferencesEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PartnersPreferencesDao_Impl extends PartnersPreferencesDao {
  private final RoomDatabase __db;

  // Shared by both _addPartnersPreferences overloads; binds the six columns in the order of its
  // SQL.
  private final EntityInsertionAdapter<PartnersPreferencesEntity> __insertionAdapterOfPartnersPreferencesEntity;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public PartnersPreferencesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPartnersPreferencesEntity = new EntityInsertionAdapter<PartnersPreferencesEntity>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE turns a clash on a unique or primary key into a replacement of the old
        // row instead of an error.
        return "INSERT OR REPLACE INTO `partners_preferences` (`teamId`,`partnerId`,`partnerName`,`reigningChampsMobileUrl`,`canDisplayPartner`,`updatedAt`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PartnersPreferencesEntity value) {
        stmt.bindString(1, value.getTeamId());
        // A null partnerId is stored as SQL NULL; teamId and partnerName are bound without a check
        // and must be non-null.
        if (value.getPartnerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPartnerId());
        }
        stmt.bindString(3, value.getPartnerName());
        if (value.getReigningChampsMobileUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getReigningChampsMobileUrl());
        }
        final int _tmp;
        // The flag is stored as 1 or 0 and read back as true for any non-zero value.
        _tmp = value.getCanDisplayPartner() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getUpdatedAt());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, clear removes every row for every team.
        final String _query = "DELETE FROM partners_preferences";
        return _query;
      }
    };
  }

  // Writes the list in one transaction, so a failure on any entity rolls back all of them; unlike
  // clear, no Sentry span is recorded.
  @Override
  protected void _addPartnersPreferences(final List<PartnersPreferencesEntity> partnersPreferences) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPartnersPreferencesEntity.insert(partnersPreferences);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void _addPartnersPreferences(final PartnersPreferencesEntity partnersPreferences) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPartnersPreferencesEntity.insert(partnersPreferences);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    ISpan _ss = Sentry.getSpan();
    ISpan _st = null;
    if (_ss != null) {
      _st = _ss.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.PartnersPreferencesDao");
    }
    __db.assertNotSuspendingTransaction();
    // The pooled statement is released in the outer finally, even if the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // endTransaction commits only because success was marked here; the span gets OK under the
        // same condition.
        __db.setTransactionSuccessful();
        if (_st != null) {
          _st.setStatus(SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        if (_st != null) {
          _st.finish();
        }
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  // Both parameters are bound once here; the flow reruns the query after each change to
  // partners_preferences and emits the match or null.
  @Override
  public Flow<PartnersPreferencesEntity> partnersPreferencesByTeamIdAndPartnerName(final String teamId,
      final String partnerName) {
    final String _sql = "SELECT * FROM partners_preferences WHERE teamId = ? AND partnerName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, teamId);
    _argIndex = 2;
    _statement.bindString(_argIndex, partnerName);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"partners_preferences"}, new Callable<PartnersPreferencesEntity>() {
      @Override
      public PartnersPreferencesEntity call() throws Exception {
        ISpan _ss = Sentry.getSpan();
        ISpan _st = null;
        if (_ss != null) {
          _st = _ss.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.PartnersPreferencesDao");
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfPartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerId");
          final int _cursorIndexOfPartnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerName");
          final int _cursorIndexOfReigningChampsMobileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "reigningChampsMobileUrl");
          final int _cursorIndexOfCanDisplayPartner = CursorUtil.getColumnIndexOrThrow(_cursor, "canDisplayPartner");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final PartnersPreferencesEntity _result;
          // Only the first matching row is mapped; with no match the flow emits null.
          if(_cursor.moveToFirst()) {
            final String _tmpTeamId;
            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            final String _tmpPartnerId;
            // The isNull check turns a stored NULL into null before any getString call on that
            // column.
            if (_cursor.isNull(_cursorIndexOfPartnerId)) {
              _tmpPartnerId = null;
            } else {
              _tmpPartnerId = _cursor.getString(_cursorIndexOfPartnerId);
            }
            final String _tmpPartnerName;
            _tmpPartnerName = _cursor.getString(_cursorIndexOfPartnerName);
            final String _tmpReigningChampsMobileUrl;
            if (_cursor.isNull(_cursorIndexOfReigningChampsMobileUrl)) {
              _tmpReigningChampsMobileUrl = null;
            } else {
              _tmpReigningChampsMobileUrl = _cursor.getString(_cursorIndexOfReigningChampsMobileUrl);
            }
            final boolean _tmpCanDisplayPartner;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCanDisplayPartner);
            _tmpCanDisplayPartner = _tmp != 0;
            // The constructor leaves out updatedAt, so it is copied in through the setter after
            // construction.
            _result = new PartnersPreferencesEntity(_tmpTeamId,_tmpPartnerId,_tmpPartnerName,_tmpReigningChampsMobileUrl,_tmpCanDisplayPartner);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _result.setUpdatedAt(_tmpUpdatedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          if (_st != null) {
            _st.finish();
          }
        }
      }

      // Returns the bound query to Room's pool once the callable is collected, since every
      // emission reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // No type converters are needed, because every column maps directly to text or an integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
