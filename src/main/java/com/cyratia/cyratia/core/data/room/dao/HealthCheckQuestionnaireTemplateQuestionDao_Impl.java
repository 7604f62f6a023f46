/*
 * Stores the questions of questionnaire templates in a Room table and reads them back by question
 * url. An insertion adapter binds each entity to a twelve-column row: the symptom answers list is
 * turned into one string by listToJson, and the two DateTime fields become nullable Long values.
 * All of this goes through one shared Converters instance, and the query path reverses each
 * conversion. A batch of questions is inserted in one transaction, a shared DELETE statement
 * empties the table, and the lookup returns a Flow of every matching row. clear and each query run
 * record a child of the current Sentry span when one exists.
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
import com.cyratia.cyratia.core.data.room.entity.HealthCheckQuestionnaireTemplateQuestionEntity;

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
public final class HealthCheckQuestionnaireTemplateQuestionDao_Impl extends HealthCheckQuestionnaireTemplateQuestionDao {
  // Database that supplies the transactions, the statement caching and the table invalidation that
  // re-runs the lookup flow.
  private final RoomDatabase __db;

  // Binds each question to the INSERT placeholders by position; the bind order must follow the
  // column list, and the reader uses the same column names.
  private final EntityInsertionAdapter<HealthCheckQuestionnaireTemplateQuestionEntity> __insertionAdapterOfHealthCheckQuestionnaireTemplateQuestionEntity;

  // Shared by binding and reading, so the list and date conversions on the way in are reversed by
  // the same converter on the way out.
  private final Converters __converters = new Converters();

  // Reusable DELETE of every row in the table; each use must acquire it and then release it.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public HealthCheckQuestionnaireTemplateQuestionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHealthCheckQuestionnaireTemplateQuestionEntity = new EntityInsertionAdapter<HealthCheckQuestionnaireTemplateQuestionEntity>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR ABORT fails on a row that clashes on the primary key, so re-saving a question
        // throws instead of overwriting it.
        return "INSERT OR ABORT INTO `HealthCheckQuestionnaireTemplateQuestionEntity` (`questionUrl`,`id`,`templateId`,`displayOrder`,`prompt`,`localizedPrompt`,`localizedTemperature`,`symptomFreeAnswer`,`symptomAnswers`,`createdAt`,`updatedAtSnapi`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt,
          HealthCheckQuestionnaireTemplateQuestionEntity value) {
        // getUrl fills the questionUrl column; the field and column names differ, and the reader
        // maps questionUrl back to the first constructor argument.
        stmt.bindString(1, value.getUrl());
        stmt.bindString(2, value.getId());
        stmt.bindString(3, value.getTemplateId());
        // displayOrder is widened to a long for binding and read back with getInt.
        stmt.bindLong(4, value.getDisplayOrder());
        stmt.bindString(5, value.getPrompt());
        stmt.bindString(6, value.getLocalizedPrompt());
        stmt.bindString(7, value.getLocalizedTemperature());
        stmt.bindString(8, value.getSymptomFreeAnswer());
        final String _tmp;
        // The whole answers list is stored in one text column and restored with jsonToList, so the
        // two conversions must stay inverse. Like the other text fields, it goes to bindString
        // with no null branch, so a null makes the insert fail.
        _tmp = __converters.listToJson(value.getSymptomAnswers());
        stmt.bindString(9, _tmp);
        final Long _tmp_1 = __converters.dateToTimestamp(value.getCreatedAt());
        // A null createdAt is stored as SQL NULL, and the reader maps NULL back to a null Long
        // before conversion.
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_1);
        }
        final Long _tmp_2 = __converters.dateToTimestamp(value.getUpdatedAtSnapi());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_2);
        }
        // updatedAt is a primitive long, so it has no null case.
        stmt.bindLong(12, value.getUpdatedAt());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM HealthCheckQuestionnaireTemplateQuestionEntity";
        return _query;
      }
    };
  }

  @Override
  protected void _addQuestionnaireTemplateQuestions(
      final List<HealthCheckQuestionnaireTemplateQuestionEntity> healthCheckQuestionnaireTemplateQuestions) {
    // Fails fast if called inside a suspending transaction, because the whole list is inserted in
    // one blocking transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows are inserted one by one inside the open transaction. If any row aborts,
      // setTransactionSuccessful is never reached and the whole batch is rolled back: with three
      // questions where the second clashes, the first is undone too and the third is never tried.
      __insertionAdapterOfHealthCheckQuestionnaireTemplateQuestionEntity.insert(healthCheckQuestionnaireTemplateQuestions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    // Tracing is optional: with no active span the child stays null and every span call below is
    // skipped.
    final ISpan _sentry_span_db_op_wrapper = Sentry.getSpan();
    final ISpan _sentry_child_db_op_wrapper = _sentry_span_db_op_wrapper != null ?
        _sentry_span_db_op_wrapper.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.HealthCheckQuestionnaireTemplateQuestionDao") : null;
    __db.assertNotSuspendingTransaction();
    // Borrows the shared DELETE statement; the outer finally returns it even when the delete or
    // the commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_sentry_child_db_op_wrapper != null) {
          // The span is marked OK only after the delete succeeded; on an exception it is still
          // finished below, with no status set.
          _sentry_child_db_op_wrapper.setStatus(SpanStatus.OK);
        }
      } finally {
        // The transaction ends before the span finishes, so the span also covers the commit or
        // rollback.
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
  public Flow<List<HealthCheckQuestionnaireTemplateQuestionEntity>> questionnaireTemplateQuestionByUrl(
      final String url) {
    // With no LIMIT and no ORDER BY, every row with this question url is returned in the order
    // SQLite produces them, not sorted by displayOrder.
    final String _sql = "SELECT * FROM HealthCheckQuestionnaireTemplateQuestionEntity WHERE questionUrl=?";
    // One argument slot, bound once here and reused each time the flow re-runs the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, url);
    // The flow re-runs the bound query whenever this table changes, so clears and new rows
    // reach collectors.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"HealthCheckQuestionnaireTemplateQuestionEntity"}, new Callable<List<HealthCheckQuestionnaireTemplateQuestionEntity>>() {
      @Override
      public List<HealthCheckQuestionnaireTemplateQuestionEntity> call() throws Exception {
        final ISpan _sentry_span_db_op_wrapper = Sentry.getSpan();
        final ISpan _sentry_child_db_op_wrapper = _sentry_span_db_op_wrapper != null ?
            _sentry_span_db_op_wrapper.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.HealthCheckQuestionnaireTemplateQuestionDao") : null;
        // Runs on each emission; the finally closes the cursor and finishes the span even if
        // mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The entity's url comes from the questionUrl column. Columns are found by name, so a
          // missing column throws instead of reading the wrong field.
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "questionUrl");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
          final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
          final int _cursorIndexOfPrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "prompt");
          final int _cursorIndexOfLocalizedPrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "localizedPrompt");
          final int _cursorIndexOfLocalizedTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "localizedTemperature");
          final int _cursorIndexOfSymptomFreeAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "symptomFreeAnswer");
          final int _cursorIndexOfSymptomAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "symptomAnswers");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAtSnapi = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAtSnapi");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // Presized to the row count; when no row matches, the flow emits an empty list, not
          // null.
          final List<HealthCheckQuestionnaireTemplateQuestionEntity> _result = new ArrayList<HealthCheckQuestionnaireTemplateQuestionEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HealthCheckQuestionnaireTemplateQuestionEntity _item;
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpTemplateId;
            _tmpTemplateId = _cursor.getString(_cursorIndexOfTemplateId);
            final int _tmpDisplayOrder;
            _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
            final String _tmpPrompt;
            _tmpPrompt = _cursor.getString(_cursorIndexOfPrompt);
            final String _tmpLocalizedPrompt;
            _tmpLocalizedPrompt = _cursor.getString(_cursorIndexOfLocalizedPrompt);
            final String _tmpLocalizedTemperature;
            _tmpLocalizedTemperature = _cursor.getString(_cursorIndexOfLocalizedTemperature);
            final String _tmpSymptomFreeAnswer;
            _tmpSymptomFreeAnswer = _cursor.getString(_cursorIndexOfSymptomFreeAnswer);
            final List<String> _tmpSymptomAnswers;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfSymptomAnswers);
            // The stored text goes back through the same shared converter that wrote it, so the
            // list comes out as it went in.
            _tmpSymptomAnswers = __converters.jsonToList(_tmp);
            final Long _tmp_1;
            // isNull is checked first because getLong alone cannot tell a NULL column from a
            // stored 0.
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final DateTime _tmpCreatedAt;
            _tmpCreatedAt = __converters.fromTimestamp(_tmp_1);
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUpdatedAtSnapi)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedAtSnapi);
            }
            final DateTime _tmpUpdatedAtSnapi;
            _tmpUpdatedAtSnapi = __converters.fromTimestamp(_tmp_2);
            // The constructor takes eleven fields; updatedAt is not one of them and is set
            // afterwards from its own column.
            _item = new HealthCheckQuestionnaireTemplateQuestionEntity(_tmpUrl,_tmpId,_tmpTemplateId,_tmpDisplayOrder,_tmpPrompt,_tmpLocalizedPrompt,_tmpLocalizedTemperature,_tmpSymptomFreeAnswer,_tmpSymptomAnswers,_tmpCreatedAt,_tmpUpdatedAtSnapi);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            // Items are appended in cursor order, so the list keeps the order the query returned.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          if (_sentry_child_db_op_wrapper != null) {
            _sentry_child_db_op_wrapper.finish();
          }
        }
      }

      // The bound query is released only when this callable is finalized, because the flow may run
      // it any number of times.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
