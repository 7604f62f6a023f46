/*
 * Stores divisions per user and streams them back. _addDivisions writes a whole list in one
 * transaction through the INSERT OR REPLACE adapter, and clear empties the table. Both read
 * methods bind their argument and hand the query to listFlow, which reruns it each time the
 * division table changes and maps each row with readEntity. The insert adapter and the delete
 * statement are built once in the constructor and reused for every call.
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

import com.cyratia.cyratia.core.data.room.entity.DivisionEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Room data access for divisions, in the shape Room generates: the queries are the ones declared
 * on DivisionDao, rows are written to the `division` table that AppDatabase_Impl creates, and the
 * flows re-emit whenever that table changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DivisionDao_Impl extends DivisionDao {
  // The tables each flow watches; any write to division makes every open flow rerun its query.
  private static final String[] TABLES = new String[]{"division"};

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DivisionEntity> __insertionAdapterOfDivisionEntity;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public DivisionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDivisionEntity = new EntityInsertionAdapter<DivisionEntity>(__db) {
      @Override
      protected String createQuery() {
        // A row that conflicts with a stored row on a unique key replaces it, so adding a division
        // again updates it instead of failing.
        return "INSERT OR REPLACE INTO `division` (`userId`,`id`,`activeChildrenCount`,`activeTeamsCount`,`name`,`parentId`,`photoFileLink`,`sportId`,`isArchived`,`rootId`,`country`,`postalCode`,`timeZone`,`seasonName`,`leagueName`,`leagueUrl`,`isAncestorArchived`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DivisionEntity value) {
        // Bind indexes 1 to 18 follow the column order in the insert; booleans are stored as 1 or
        // 0, and readEntity reads any nonzero value back as true.
        stmt.bindString(1, value.getUserId());
        stmt.bindString(2, value.getId());
        stmt.bindLong(3, value.getActiveChildrenCount());
        stmt.bindLong(4, value.getActiveTeamsCount());
        stmt.bindString(5, value.getName());
        stmt.bindString(6, value.getParentId());
        stmt.bindString(7, value.getPhotoFileLink());
        stmt.bindString(8, value.getSportId());
        stmt.bindLong(9, value.isArchived() ? 1 : 0);
        stmt.bindString(10, value.getRootId());
        stmt.bindString(11, value.getCountry());
        stmt.bindString(12, value.getPostalCode());
        stmt.bindString(13, value.getTimeZone());
        stmt.bindString(14, value.getSeasonName());
        stmt.bindString(15, value.getLeagueName());
        stmt.bindString(16, value.getLeagueUrl());
        stmt.bindLong(17, value.isAncestorArchived() ? 1 : 0);
        stmt.bindLong(18, value.getUpdatedAt());
      }
    };
    // One compiled DELETE is shared; each caller must acquire it and release it when done.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM Division";
      }
    };
  }

  @Override
  protected void _addDivisions(final List<DivisionEntity> divisions) {
    __db.assertNotSuspendingTransaction();
    // All divisions of the list are written or none are: if an insert throws, endTransaction runs
    // without the success mark and rolls the batch back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDivisionEntity.insert(divisions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired outside the transaction and released in the outer finally, so it
    // goes back to the pool even when the delete throws.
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
  public Flow<List<DivisionEntity>> childDivisionsByParentId(final String parentId) {
    // The pooled query is not released here; the flow keeps it bound so every rerun can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Division WHERE parentId = ?", 1);
    _statement.bindString(1, parentId);
    return listFlow(_statement);
  }

  @Override
  public Flow<List<DivisionEntity>> activeDivisionsByUserId(final String userId) {
    // isArchived = 0 matches rows that were bound with isArchived false.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Division WHERE userId = ? AND parentId = '' AND isArchived = 0", 1);
    _statement.bindString(1, userId);
    return listFlow(_statement);
  }

  // Both queries are @Transaction, so each emission reads its rows inside a transaction.
  private Flow<List<DivisionEntity>> listFlow(final RoomSQLiteQuery _statement) {
    // The true argument makes Room run the callable on its transaction executor; the callable
    // opens the transaction itself, marks it successful only after every row is read, and closes
    // the cursor before ending it.
    return CoroutinesRoom.createFlow(__db, true, TABLES, new Callable<List<DivisionEntity>>() {
      @Override
      public List<DivisionEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final List<DivisionEntity> _result = new ArrayList<DivisionEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              _result.add(readEntity(_cursor));
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query to Room's pool once the callable itself is garbage collected.
        _statement.release();
      }
    });
  }

  // Looks up each column by name for every row and throws if one is missing; updatedAt is not a
  // constructor argument, so it is set on the entity afterwards.
  private static DivisionEntity readEntity(final Cursor _cursor) {
    final DivisionEntity _item = new DivisionEntity(
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "userId")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "activeChildrenCount")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "activeTeamsCount")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "name")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "parentId")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "photoFileLink")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "sportId")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived")) != 0,
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "rootId")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "country")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "postalCode")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "seasonName")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "leagueName")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "leagueUrl")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isAncestorArchived")) != 0);
    _item.setUpdatedAt(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt")));
    return _item;
  }

  public static List<Class<?>> getRequiredConverters() {
    // This DAO needs no type converters.
    return Collections.emptyList();
  }
}
