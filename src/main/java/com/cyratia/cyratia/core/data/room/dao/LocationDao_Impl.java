package com.cyratia.cyratia.core.data.room.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyratia.cyratia.core.data.room.entity.LocationEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Room data access for locations, in the shape Room generates: the queries are the ones declared
 * on LocationDao, rows are written to the `location` table that AppDatabase_Impl creates, and the
 * flows re-emit whenever that table changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocationDao_Impl extends LocationDao {
  private static final String[] TABLES = new String[]{"location", "team"};

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LocationEntity> __insertionAdapterOfLocationEntity;

  private final EntityDeletionOrUpdateAdapter<LocationEntity> __updateAdapterOfLocationEntity;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public LocationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocationEntity = new EntityInsertionAdapter<LocationEntity>(__db) {
      @Override
      protected String createQuery() {
        // Plain @Insert: a row with an existing id aborts the insert.
        return "INSERT OR ABORT INTO `location` (`id`,`teamId`,`divisionId`,`address`,`name`,`notes`,`url`,`isDeletable`,`latitude`,`longitude`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LocationEntity value) {
        bindLocation(stmt, value);
      }
    };
    this.__updateAdapterOfLocationEntity = new EntityDeletionOrUpdateAdapter<LocationEntity>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `location` SET `id` = ?,`teamId` = ?,`divisionId` = ?,`address` = ?,`name` = ?,`notes` = ?,`url` = ?,`isDeletable` = ?,`latitude` = ?,`longitude` = ?,`updatedAt` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LocationEntity value) {
        bindLocation(stmt, value);
        stmt.bindString(12, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM location WHERE id = ?";
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM location";
      }
    };
  }

  // Indexes 1 to 11 follow the column order of the insert and update statements.
  private static void bindLocation(SupportSQLiteStatement stmt, LocationEntity value) {
    stmt.bindString(1, value.getId());
    stmt.bindString(2, value.getTeamId());
    stmt.bindString(3, value.getDivisionId());
    stmt.bindString(4, value.getAddress());
    stmt.bindString(5, value.getName());
    stmt.bindString(6, value.getNotes());
    stmt.bindString(7, value.getUrl());
    stmt.bindLong(8, value.isDeletable() ? 1 : 0);
    if (value.getLatitude() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindDouble(9, value.getLatitude());
    }
    if (value.getLongitude() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindDouble(10, value.getLongitude());
    }
    stmt.bindLong(11, value.getUpdatedAt());
  }

  @Override
  public void insert(final LocationEntity locationEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocationEntity.insert(locationEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<LocationEntity> locationEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocationEntity.insert(locationEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<LocationEntity> locationEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLocationEntity.handleMultiple(locationEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    _stmt.bindString(1, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Flow<LocationEntity> getById(final String id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM location WHERE id = ?", 1);
    _statement.bindString(1, id);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"location"}, new Callable<LocationEntity>() {
      @Override
      public LocationEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // An unknown id emits null.
          return _cursor.moveToFirst() ? readEntity(_cursor) : null;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<LocationEntity>> getByTeamId(final String teamId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM location WHERE teamId = ?", 1);
    _statement.bindString(1, teamId);
    return listFlow(_statement);
  }

  @Override
  public Flow<List<LocationEntity>> getByTeamIds(final List<String> teamId) {
    // The IN list gets one placeholder per team id.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM location WHERE teamId IN (");
    final int _inputSize = teamId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
    int _argIndex = 1;
    for (String _item : teamId) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    return listFlow(_statement);
  }

  @Override
  public Flow<List<LocationEntity>> getByDivisionId(final String divisionId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT location.* FROM location INNER JOIN team ON team.id = location.teamId WHERE team.divisionId = ?", 1);
    _statement.bindString(1, divisionId);
    return listFlow(_statement);
  }

  private Flow<List<LocationEntity>> listFlow(final RoomSQLiteQuery _statement) {
    return CoroutinesRoom.createFlow(__db, false, TABLES, new Callable<List<LocationEntity>>() {
      @Override
      public List<LocationEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<LocationEntity> _result = new ArrayList<LocationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readEntity(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  private static LocationEntity readEntity(final Cursor _cursor) {
    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
    final LocationEntity _item = new LocationEntity(
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "teamId")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "divisionId")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "address")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "name")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "notes")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "url")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isDeletable")) != 0,
        _cursor.isNull(_cursorIndexOfLatitude) ? null : _cursor.getDouble(_cursorIndexOfLatitude),
        _cursor.isNull(_cursorIndexOfLongitude) ? null : _cursor.getDouble(_cursorIndexOfLongitude));
    _item.setUpdatedAt(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt")));
    return _item;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
