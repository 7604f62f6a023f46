/*
 * Stores questionnaire templates in a Room table and reads them back. An insertion adapter binds
 * each entity to an eight-column row, a shared DELETE statement empties the table, and a lookup
 * query maps the first row with a given url back to an entity. One Converters instance turns the
 * two DateTime fields into nullable Long values on write and back on read, so the bind order and
 * the read mapping must both follow the INSERT column list. Inserts and clear run synchronously,
 * each in its own transaction, and the lookup is delivered as a Flow. clear and each lookup run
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
import com.cyratia.cyratia.core.data.room.entity.HealthCheckQuestionnaireTemplateEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import org.joda.time.DateTime;

/**
 * DAO Implementation
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HealthCheckQuestionnaireTemplateDao_Impl extends HealthCheckQuestionnaireTemplateDao {
  // Database that supplies the transactions, the statement caching and the table invalidation that
  // re-runs the lookup flow.
  private final RoomDatabase __db;

  // Binds entity fields to the INSERT placeholders by position, so the bind calls below must
  // follow the column list in createQuery.
  private final EntityInsertionAdapter<HealthCheckQuestionnaireTemplateEntity> __insertionAdapterOfHealthCheckQuestionnaireTemplateEntity;

  // Shared by the insert binding and the query mapping, so a DateTime is written and read back by
  // the same pair of conversions.
  private final Converters __converters = new Converters();

  // Reusable DELETE statement; each use must acquire it and then release it.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public HealthCheckQuestionnaireTemplateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR ABORT fails on a url that is already stored, so saving a template again throws
    // instead of overwriting it.
    this.__insertionAdapterOfHealthCheckQuestionnaireTemplateEntity = new EntityInsertionAdapter<HealthCheckQuestionnaireTemplateEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR ABORT INTO `HealthCheckQuestionnaireTemplateEntity` (`url`,`id`,`divisionId`,`isDefaultTemplate`,`healthCheckQuestionsUrl`,`createdAt`,`updatedAtSnapi`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt,
          HealthCheckQuestionnaireTemplateEntity value) {
        // Positions are 1-based and follow the column list, from url at 1 to updatedAt at 8. The
        // text fields go to bindString with no null branch, so a null in any of them makes the
        // insert fail.
        stmt.bindString(1, value.getUrl());
        stmt.bindString(2, value.getId());
        stmt.bindString(3, value.getDivisionId());
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the reader treats any
        // nonzero value as true.
        _tmp = value.isDefaultTemplate() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindString(5, value.getHealthCheckQuestionsUrl());
        final Long _tmp_1 = __converters.dateToTimestamp(value.getCreatedAt());
        // A null createdAt is stored as SQL NULL, not as a number, and the reader maps NULL back
        // to a null Long before conversion.
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        final Long _tmp_2 = __converters.dateToTimestamp(value.getUpdatedAtSnapi());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_2);
        }
        // updatedAt is a primitive long, so it has no null case.
        stmt.bindLong(8, value.getUpdatedAt());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM HealthCheckQuestionnaireTemplateEntity";
        return _query;
      }
    };
  }

  @Override
  protected void _addQuestionnaireTemplate(
      final HealthCheckQuestionnaireTemplateEntity questionnaireTemplate) {
    // Fails fast if called inside a suspending transaction, because this method opens its own
    // blocking transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHealthCheckQuestionnaireTemplateEntity.insert(questionnaireTemplate);
      // Reached only if the insert returned; when it throws, for example on a url already stored,
      // endTransaction rolls the transaction back.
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
        _sentry_span_db_op_wrapper.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.HealthCheckQuestionnaireTemplateDao") : null;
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
  public Flow<HealthCheckQuestionnaireTemplateEntity> questionnaireTemplateByUrl(final String url) {
    // LIMIT 1 together with moveToFirst yields at most one entity; when no row has the url, the
    // flow emits null.
    final String _sql = "SELECT * FROM HealthCheckQuestionnaireTemplateEntity WHERE url=? LIMIT 1";
    // One argument slot, bound once here and reused each time the flow re-runs the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, url);
    // The flow re-runs the query whenever this table changes, so clears and new rows reach
    // collectors.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"HealthCheckQuestionnaireTemplateEntity"}, new Callable<HealthCheckQuestionnaireTemplateEntity>() {
      @Override
      public HealthCheckQuestionnaireTemplateEntity call() throws Exception {
        final ISpan _sentry_span_db_op_wrapper = Sentry.getSpan();
        final ISpan _sentry_child_db_op_wrapper = _sentry_span_db_op_wrapper != null ?
            _sentry_span_db_op_wrapper.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.HealthCheckQuestionnaireTemplateDao") : null;
        // Runs on each emission; the finally closes the cursor and finishes the span even if
        // mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so a missing column throws instead of reading the wrong
          // field.
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDivisionId = CursorUtil.getColumnIndexOrThrow(_cursor, "divisionId");
          final int _cursorIndexOfIsDefaultTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefaultTemplate");
          final int _cursorIndexOfHealthCheckQuestionsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "healthCheckQuestionsUrl");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAtSnapi = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAtSnapi");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final HealthCheckQuestionnaireTemplateEntity _result;
          if(_cursor.moveToFirst()) {
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpDivisionId;
            _tmpDivisionId = _cursor.getString(_cursorIndexOfDivisionId);
            final boolean _tmpIsDefaultTemplate;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDefaultTemplate);
            _tmpIsDefaultTemplate = _tmp != 0;
            final String _tmpHealthCheckQuestionsUrl;
            _tmpHealthCheckQuestionsUrl = _cursor.getString(_cursorIndexOfHealthCheckQuestionsUrl);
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
            // The constructor takes seven fields; updatedAt is not one of them and is set
            // afterwards from its own column.
            _result = new HealthCheckQuestionnaireTemplateEntity(_tmpUrl,_tmpId,_tmpDivisionId,_tmpIsDefaultTemplate,_tmpHealthCheckQuestionsUrl,_tmpCreatedAt,_tmpUpdatedAtSnapi);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _result.setUpdatedAt(_tmpUpdatedAt);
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
