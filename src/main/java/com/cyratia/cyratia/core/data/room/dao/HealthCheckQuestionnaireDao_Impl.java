/*
 * Stores health-check questionnaires and streams them by event, or by event and member. Inserts go
 * through an INSERT OR ABORT adapter inside a transaction, and clear deletes every row. Status and
 * the three dates pass through one Converters instance, status as text and dates as nullable Long
 * timestamps, and __entityFromCursor turns them back. clear and each flow rerun record a Sentry
 * child span when a span is active, and the flows query without a transaction.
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

import com.cyratia.cyratia.core.data.room.Converters;
import com.cyratia.cyratia.core.data.room.entity.HealthCheckQuestionnaireEntity;
import com.cyratia.cyratia.core.models.snapi.HealthCheckStatus;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import org.joda.time.DateTime;

/**
 * DAO Implementation
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HealthCheckQuestionnaireDao_Impl extends HealthCheckQuestionnaireDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HealthCheckQuestionnaireEntity> __insertionAdapterOfHealthCheckQuestionnaireEntity;

  // Used in both directions: when binding an entity and when reading a row back.
  private final Converters __converters = new Converters();

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public HealthCheckQuestionnaireDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR ABORT fails on an id that is already stored.
    this.__insertionAdapterOfHealthCheckQuestionnaireEntity = new EntityInsertionAdapter<HealthCheckQuestionnaireEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR ABORT INTO `HealthCheckQuestionnaireEntity` (`id`,`status`,`memberId`,`eventId`,`createdAt`,`completedAt`,`updatedAtSnapi`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, HealthCheckQuestionnaireEntity value) {
        stmt.bindString(1, value.getId());
        final String _tmp;
        // Status is stored as the text the converter produces and turned back by
        // toHealthCheckStatus on read.
        _tmp = __converters.fromHealthCheckStatus(value.getStatus());
        stmt.bindString(2, _tmp);
        stmt.bindString(3, value.getMemberId());
        stmt.bindString(4, value.getEventId());
        final Long _tmp_1 = __converters.dateToTimestamp(value.getCreatedAt());
        // A null timestamp from the converter is written as SQL NULL; completedAt and
        // updatedAtSnapi below follow the same rule.
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        final Long _tmp_2 = __converters.dateToTimestamp(value.getCompletedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_2);
        }
        final Long _tmp_3 = __converters.dateToTimestamp(value.getUpdatedAtSnapi());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_3);
        }
        // updatedAt is a plain long, so it is bound without a null check.
        stmt.bindLong(8, value.getUpdatedAt());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM HealthCheckQuestionnaireEntity";
        return _query;
      }
    };
  }

  @Override
  protected void _addQuestionnaire(final HealthCheckQuestionnaireEntity questionnaire) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the id already exists the insert throws, and endTransaction runs without the success
      // mark, so nothing is kept.
      __insertionAdapterOfHealthCheckQuestionnaireEntity.insert(questionnaire);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void _addQuestionnaires(final List<HealthCheckQuestionnaireEntity> questionnaires) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction: with three questionnaires whose second id is
      // already stored, the second insert throws and none of the three remain.
      __insertionAdapterOfHealthCheckQuestionnaireEntity.insert(questionnaires);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    // Sentry.getSpan gives the current span or null; a child span with operation db.sql.room is
    // started only when one is active, and every later use checks it for null.
    final ISpan _sentry_span_db_op_wrapper = Sentry.getSpan();
    final ISpan _sentry_child_db_op_wrapper = _sentry_span_db_op_wrapper != null ?
        _sentry_span_db_op_wrapper.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.HealthCheckQuestionnaireDao") : null;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        // Marked OK only after the delete succeeds; if the delete throws, the span is finished
        // without a status.
        if (_sentry_child_db_op_wrapper != null) {
          _sentry_child_db_op_wrapper.setStatus(SpanStatus.OK);
        }
      } finally {
        // The transaction ends before the span finishes, so the span covers the commit too.
        __db.endTransaction();
        if (_sentry_child_db_op_wrapper != null) {
          _sentry_child_db_op_wrapper.finish();
        }
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Flow<List<HealthCheckQuestionnaireEntity>> questionnairesByEventId(final String eventId) {
    final String _sql = "SELECT * FROM HealthCheckQuestionnaireEntity WHERE eventId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, eventId);
    // false lets Room run the callable on its query executor without a transaction; the flow
    // reruns it whenever the HealthCheckQuestionnaireEntity table changes.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"HealthCheckQuestionnaireEntity"}, new Callable<List<HealthCheckQuestionnaireEntity>>() {
      @Override
      public List<HealthCheckQuestionnaireEntity> call() throws Exception {
        // Each rerun opens its own span, which is finished once the cursor is closed and is never
        // given a status.
        final ISpan _sentry_span_db_op_wrapper = Sentry.getSpan();
        final ISpan _sentry_child_db_op_wrapper = _sentry_span_db_op_wrapper != null ?
            _sentry_span_db_op_wrapper.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.HealthCheckQuestionnaireDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // No matching rows give an empty list.
          final List<HealthCheckQuestionnaireEntity> _result = new ArrayList<HealthCheckQuestionnaireEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityFromCursor(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          if (_sentry_child_db_op_wrapper != null) {
            _sentry_child_db_op_wrapper.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        // Releases the bound query to Room's pool once the callable is garbage collected, so every
        // rerun until then keeps its arguments.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<HealthCheckQuestionnaireEntity> questionnaireByEventIdAndMemberId(final String eventId,
      final String memberId) {
    // LIMIT 1 keeps at most one row; bind index 1 is eventId and index 2 is memberId.
    final String _sql = "SELECT * FROM HealthCheckQuestionnaireEntity WHERE eventId=? AND memberId=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, eventId);
    _argIndex = 2;
    _statement.bindString(_argIndex, memberId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"HealthCheckQuestionnaireEntity"}, new Callable<HealthCheckQuestionnaireEntity>() {
      @Override
      public HealthCheckQuestionnaireEntity call() throws Exception {
        final ISpan _sentry_span_db_op_wrapper = Sentry.getSpan();
        final ISpan _sentry_child_db_op_wrapper = _sentry_span_db_op_wrapper != null ?
            _sentry_span_db_op_wrapper.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.HealthCheckQuestionnaireDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final HealthCheckQuestionnaireEntity _result;
          // Without a matching row the callable returns null rather than throwing.
          if(_cursor.moveToFirst()) {
            _result = __entityFromCursor(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          if (_sentry_child_db_op_wrapper != null) {
            _sentry_child_db_op_wrapper.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Column indexes are looked up by name on every call, and a missing column throws.
  private HealthCheckQuestionnaireEntity __entityFromCursor(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
    final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
    final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
    final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completedAt");
    final int _cursorIndexOfUpdatedAtSnapi = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAtSnapi");
    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
    final String _tmpId;
    _tmpId = _cursor.getString(_cursorIndexOfId);
    final HealthCheckStatus _tmpStatus;
    final String _tmp;
    _tmp = _cursor.getString(_cursorIndexOfStatus);
    _tmpStatus = __converters.toHealthCheckStatus(_tmp);
    final String _tmpMemberId;
    _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
    final String _tmpEventId;
    _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
    final Long _tmp_1;
    // Each timestamp column is checked with isNull first, so a NULL reaches the converter as null
    // rather than as whatever getLong returns for NULL.
    if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
      _tmp_1 = null;
    } else {
      _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
    }
    final DateTime _tmpCreatedAt;
    _tmpCreatedAt = __converters.fromTimestamp(_tmp_1);
    final Long _tmp_2;
    if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
      _tmp_2 = null;
    } else {
      _tmp_2 = _cursor.getLong(_cursorIndexOfCompletedAt);
    }
    final DateTime _tmpCompletedAt;
    _tmpCompletedAt = __converters.fromTimestamp(_tmp_2);
    final Long _tmp_3;
    if (_cursor.isNull(_cursorIndexOfUpdatedAtSnapi)) {
      _tmp_3 = null;
    } else {
      _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAtSnapi);
    }
    final DateTime _tmpUpdatedAtSnapi;
    _tmpUpdatedAtSnapi = __converters.fromTimestamp(_tmp_3);
    // updatedAt is not among the constructor arguments, so it is read and set afterwards.
    final HealthCheckQuestionnaireEntity _item = new HealthCheckQuestionnaireEntity(_tmpId,_tmpStatus,_tmpMemberId,_tmpEventId,_tmpCreatedAt,_tmpCompletedAt,_tmpUpdatedAtSnapi);
    final long _tmpUpdatedAt;
    _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
    _item.setUpdatedAt(_tmpUpdatedAt);
    return _item;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
