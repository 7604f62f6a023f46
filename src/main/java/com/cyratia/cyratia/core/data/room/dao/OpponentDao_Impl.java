/*
 * Maps OpponentEntity objects to and from rows of the opponent table through Room, on the
 * RoomDatabase passed to the constructor. Writes run synchronously inside a transaction: the
 * insert adapter upserts one or many entities, and a shared DELETE statement removes one row by
 * id. Reads return coroutine Flows that rerun their query each time Room reports the opponent
 * table changed, rebuilding entities column by column. Every write, and each run of a read, opens
 * a Sentry child span under the current span when one exists and finishes it in a finally block.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyratia.cyratia.core.data.room.entity.OpponentEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OpponentDao_Impl extends OpponentDao {
  // Database shared by every method: writes open transactions on it, and read flows register with
  // its table invalidation tracking.
  private final RoomDatabase __db;

  // Built once in the constructor and shared by both add methods; it supplies the upsert SQL and
  // binds each entity's ten fields.
  private final EntityInsertionAdapter<OpponentEntity> __insertionAdapterOfOpponentEntity;

  // Pooled DELETE statement that deleteOpponent must acquire, bind and then release, so the next
  // caller can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOpponent;

  public OpponentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE makes each insert an upsert: a row that clashes on a unique or primary key
    // is deleted and replaced by the new values instead of failing.
    this.__insertionAdapterOfOpponentEntity = new EntityInsertionAdapter<OpponentEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `opponent` (`id`,`name`,`contactsPhone`,`contactsName`,`teamId`,`contactsEmail`,`notes`,`isLeagueControlled`,`isDeletable`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, OpponentEntity value) {
        // Placeholders are 1-based and follow the column order in the SQL above. The seven text
        // fields are bound without null checks, so their getters are expected to return non-null
        // strings.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getName());
        stmt.bindString(3, value.getContactsPhone());
        stmt.bindString(4, value.getContactsName());
        stmt.bindString(5, value.getTeamId());
        stmt.bindString(6, value.getContactsEmail());
        stmt.bindString(7, value.getNotes());
        final int _tmp;
        // SQLite has no boolean type, so flags are stored as 1 for true and 0 for false; readers
        // turn them back with != 0.
        _tmp = value.isLeagueControlled() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDeletable() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        stmt.bindLong(10, value.getUpdatedAt());
      }
    };
    this.__preparedStmtOfDeleteOpponent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single ? is bound to the id in deleteOpponent; an id with no row deletes nothing and
        // raises no error.
        final String _query = "DELETE FROM opponent WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void _addOpponents(final List<OpponentEntity> opponents) {
    // Tracing is optional: a child span is opened only when a span is already active, and every
    // later use checks _st for null.
    ISpan _ss = Sentry.getSpan();
    ISpan _st = null;
    if (_ss != null) {
      _st = _ss.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.OpponentDao");
    }
    // Room's guard against running this blocking call inside a coroutine-based transaction on the
    // same database; it throws in that case.
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction, so either every entity is stored or, if one
    // insert throws, none are.
    __db.beginTransaction();
    try {
      __insertionAdapterOfOpponentEntity.insert(opponents);
      // Marking success before endTransaction is what makes it commit; if insert throws, this step
      // is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
      // The span gets OK only on success; a failure still finishes it in the finally block, just
      // without that status.
      if (_st != null) {
        _st.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_st != null) {
        _st.finish();
      }
    }
  }

  // Same steps as _addOpponents for one entity, so even a single upsert runs in its own
  // transaction.
  @Override
  public void _addOpponent(final OpponentEntity opponent) {
    ISpan _ss = Sentry.getSpan();
    ISpan _st = null;
    if (_ss != null) {
      _st = _ss.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.OpponentDao");
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOpponentEntity.insert(opponent);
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
  }

  @Override
  public void deleteOpponent(final String id) {
    ISpan _ss = Sentry.getSpan();
    ISpan _st = null;
    if (_ss != null) {
      _st = _ss.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.OpponentDao");
    }
    __db.assertNotSuspendingTransaction();
    // The id is bound before the try, but release sits in the outer finally, so the pooled
    // statement goes back to the pool even if the transaction fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOpponent.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // Returns the count of deleted rows, which is ignored here; zero is not treated as an
        // error.
        _stmt.executeUpdateDelete();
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
      __preparedStmtOfDeleteOpponent.release(_stmt);
    }
  }

  // The IN list is sized to teamIds when this method is called; adding to the list afterwards does
  // not change the query the flow reruns.
  @Override
  public Flow<List<OpponentEntity>> opponentsByTeamIds(final List<String> teamIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM opponent WHERE teamId IN (");
    final int _inputSize = teamIds.size();
    // Appends one ? per id, comma separated: for three ids the SQL becomes SELECT * FROM opponent
    // WHERE teamId IN (?,?,?) with _argCount 3. An empty list yields IN (), which SQLite accepts
    // and which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds ids in list order at positions 1 through n, matching the placeholders; a duplicate id
    // just repeats a value in the IN list.
    for (String _item : teamIds) {
      _statement.bindString(_argIndex, _item);
      _argIndex ++;
    }
    // The flow reruns call() after each change Room reports for the opponent table and emits the
    // new list; false means the query is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"opponent"}, new Callable<List<OpponentEntity>>() {
      @Override
      public List<OpponentEntity> call() throws Exception {
        ISpan _ss = Sentry.getSpan();
        ISpan _st = null;
        if (_ss != null) {
          _st = _ss.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.OpponentDao");
        }
        // The same bound _statement runs on every emission, which is why it is released only in
        // finalize and not after each query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per run; a missing column throws instead of
          // reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfContactsPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "contactsPhone");
          final int _cursorIndexOfContactsName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactsName");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfContactsEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "contactsEmail");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfIsLeagueControlled = CursorUtil.getColumnIndexOrThrow(_cursor, "isLeagueControlled");
          final int _cursorIndexOfIsDeletable = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeletable");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // Sized to the row count; an empty result gives an empty list, not null.
          final List<OpponentEntity> _result = new ArrayList<OpponentEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OpponentEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpContactsPhone;
            _tmpContactsPhone = _cursor.getString(_cursorIndexOfContactsPhone);
            final String _tmpContactsName;
            _tmpContactsName = _cursor.getString(_cursorIndexOfContactsName);
            final String _tmpTeamId;
            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            final String _tmpContactsEmail;
            _tmpContactsEmail = _cursor.getString(_cursorIndexOfContactsEmail);
            final String _tmpNotes;
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            final boolean _tmpIsLeagueControlled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLeagueControlled);
            // Any non-zero stored value reads as true, so the 1 and 0 written by the adapter come
            // back unchanged.
            _tmpIsLeagueControlled = _tmp != 0;
            final boolean _tmpIsDeletable;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeletable);
            _tmpIsDeletable = _tmp_1 != 0;
            // The constructor takes nine fields; updatedAt is not one of them and is set right
            // after through its setter.
            _item = new OpponentEntity(_tmpId,_tmpName,_tmpContactsPhone,_tmpContactsName,_tmpTeamId,_tmpContactsEmail,_tmpNotes,_tmpIsLeagueControlled,_tmpIsDeletable);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup throws; read spans are
          // finished without an OK status.
          _cursor.close();
          if (_st != null) {
            _st.finish();
          }
        }
      }

      // Runs when the callable is garbage collected, once the flow no longer needs it, and returns
      // the query object to Room's pool.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same mapping as opponentsByTeamIds, but with one fixed placeholder for a single team id.
  @Override
  public Flow<List<OpponentEntity>> opponentsByTeamId(final String teamId) {
    final String _sql = "SELECT * FROM opponent WHERE teamId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, teamId);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"opponent"}, new Callable<List<OpponentEntity>>() {
      @Override
      public List<OpponentEntity> call() throws Exception {
        ISpan _ss = Sentry.getSpan();
        ISpan _st = null;
        if (_ss != null) {
          _st = _ss.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.OpponentDao");
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfContactsPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "contactsPhone");
          final int _cursorIndexOfContactsName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactsName");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfContactsEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "contactsEmail");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfIsLeagueControlled = CursorUtil.getColumnIndexOrThrow(_cursor, "isLeagueControlled");
          final int _cursorIndexOfIsDeletable = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeletable");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final List<OpponentEntity> _result = new ArrayList<OpponentEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OpponentEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpContactsPhone;
            _tmpContactsPhone = _cursor.getString(_cursorIndexOfContactsPhone);
            final String _tmpContactsName;
            _tmpContactsName = _cursor.getString(_cursorIndexOfContactsName);
            final String _tmpTeamId;
            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            final String _tmpContactsEmail;
            _tmpContactsEmail = _cursor.getString(_cursorIndexOfContactsEmail);
            final String _tmpNotes;
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            final boolean _tmpIsLeagueControlled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLeagueControlled);
            _tmpIsLeagueControlled = _tmp != 0;
            final boolean _tmpIsDeletable;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeletable);
            _tmpIsDeletable = _tmp_1 != 0;
            _item = new OpponentEntity(_tmpId,_tmpName,_tmpContactsPhone,_tmpContactsName,_tmpTeamId,_tmpContactsEmail,_tmpNotes,_tmpIsLeagueControlled,_tmpIsDeletable);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          if (_st != null) {
            _st.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits one entity, or null when no row has the id, and emits again after each change to the
  // opponent table.
  @Override
  public Flow<OpponentEntity> opponentById(final String id) {
    final String _sql = "SELECT * FROM opponent WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"opponent"}, new Callable<OpponentEntity>() {
      @Override
      public OpponentEntity call() throws Exception {
        ISpan _ss = Sentry.getSpan();
        ISpan _st = null;
        if (_ss != null) {
          _st = _ss.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.OpponentDao");
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfContactsPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "contactsPhone");
          final int _cursorIndexOfContactsName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactsName");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfContactsEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "contactsEmail");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfIsLeagueControlled = CursorUtil.getColumnIndexOrThrow(_cursor, "isLeagueControlled");
          final int _cursorIndexOfIsDeletable = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeletable");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final OpponentEntity _result;
          // Only the first row is read; any further rows with the same id would be ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpContactsPhone;
            _tmpContactsPhone = _cursor.getString(_cursorIndexOfContactsPhone);
            final String _tmpContactsName;
            _tmpContactsName = _cursor.getString(_cursorIndexOfContactsName);
            final String _tmpTeamId;
            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            final String _tmpContactsEmail;
            _tmpContactsEmail = _cursor.getString(_cursorIndexOfContactsEmail);
            final String _tmpNotes;
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            final boolean _tmpIsLeagueControlled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLeagueControlled);
            _tmpIsLeagueControlled = _tmp != 0;
            final boolean _tmpIsDeletable;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeletable);
            _tmpIsDeletable = _tmp_1 != 0;
            _result = new OpponentEntity(_tmpId,_tmpName,_tmpContactsPhone,_tmpContactsName,_tmpTeamId,_tmpContactsEmail,_tmpNotes,_tmpIsLeagueControlled,_tmpIsDeletable);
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

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // No type converters are needed, because every field maps directly to a text or integer column.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
