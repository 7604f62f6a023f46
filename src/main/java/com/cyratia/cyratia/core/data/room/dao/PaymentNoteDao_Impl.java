/*
 * Stores payment notes in the SQLite table payment_note through Room. The constructor prepares one
 * INSERT OR REPLACE adapter and one reusable DELETE statement on the given database. The two
 * protected add methods write one note or a batch inside a transaction, and clear empties the
 * table. paymentNotesByTeamId returns a Flow that re-reads one team's notes whenever the table
 * changes. The clear and each query run are traced as a child Sentry span when a parent span
 * exists.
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

import com.cyratia.cyratia.core.data.room.entity.PaymentNoteEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PaymentNoteDao_Impl extends PaymentNoteDao {
  // Every write method opens and ends its own transaction on this database.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PaymentNoteEntity> __insertionAdapterOfPaymentNoteEntity;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public PaymentNoteDao_Impl(final RoomDatabase db) {
    this.__db = db;
    // A row that conflicts with an existing row on a key overwrites it instead of failing the
    // insert.
    this.__insertionAdapterOfPaymentNoteEntity = new EntityInsertionAdapter<PaymentNoteEntity>(db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `payment_note` (`id`,`type`,`description`,`memberId`,`note`,`noteAuthor`,`memberPaymentId`,`teamId`,`teamFeeDescription`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final PaymentNoteEntity value) {
        // Placeholder positions follow the column list in the insert text, so moving a column in
        // one place means moving it in the other. updatedAt is the only value bound as a number.
        statement.bindString(1, value.getId());
        statement.bindString(2, value.getType());
        statement.bindString(3, value.getDescription());
        statement.bindString(4, value.getMemberId());
        statement.bindString(5, value.getNote());
        statement.bindString(6, value.getNoteAuthor());
        statement.bindString(7, value.getMemberPaymentId());
        statement.bindString(8, value.getTeamId());
        statement.bindString(9, value.getTeamFeeDescription());
        statement.bindString(10, value.getCreatedAt());
        statement.bindLong(11, value.getUpdatedAt());
      }
    };
    // Compiled once and shared across calls to clear through acquire and release.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM payment_note";
        return _query;
      }
    };
  }

  @Override
  protected void _addPaymentNotes(final List<PaymentNoteEntity> paymentNotes) {
    __db.assertNotSuspendingTransaction();
    // If an insert throws, success is never flagged and endTransaction rolls back the whole batch,
    // so no partial batch is stored.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPaymentNoteEntity.insert(paymentNotes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void _addPaymentNote(final PaymentNoteEntity paymentNote) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPaymentNoteEntity.insert(paymentNote);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    final ISpan _parentSpan = Sentry.getSpan();
    // A child span is started only when Sentry reports a current span. Otherwise the span stays
    // null, and the null checks below leave the delete untouched.
    ISpan _ddSpan_ =
        _parentSpan != null ? _parentSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.PaymentNoteDao") : null;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        // The span gets status OK only after the commit is flagged, so a failing delete finishes
        // the span without that status.
        if (_ddSpan_ != null) {
          _ddSpan_.setStatus(SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        if (_ddSpan_ != null) {
          _ddSpan_.finish();
        }
      }
    } finally {
      // Returns the shared statement for the next clear, even when the transaction throws.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Flow<List<PaymentNoteEntity>> paymentNotesByTeamId(final String teamId) {
    final String _sql = "SELECT * FROM payment_note WHERE teamId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, teamId);
    // Room re-runs the callable each time payment_note is invalidated, so collectors receive a
    // fresh list after any insert or clear. Every run reuses the same bound query.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"payment_note"}, new Callable<List<PaymentNoteEntity>>() {
      @Override
      public List<PaymentNoteEntity> call() throws Exception {
        final ISpan _parentSpan = Sentry.getSpan();
        ISpan _ddSpan_ =
            _parentSpan != null ? _parentSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.PaymentNoteDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so their order in SELECT * does not matter, but a missing
          // column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfNoteAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "noteAuthor");
          final int _cursorIndexOfMemberPaymentId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberPaymentId");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfTeamFeeDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "teamFeeDescription");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // Presized to the row count. A team with no notes yields an empty list, not null.
          final List<PaymentNoteEntity> _result = new ArrayList<PaymentNoteEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpMemberId;
            _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
            final String _tmpNote;
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
            final String _tmpNoteAuthor;
            _tmpNoteAuthor = _cursor.getString(_cursorIndexOfNoteAuthor);
            final String _tmpMemberPaymentId;
            _tmpMemberPaymentId = _cursor.getString(_cursorIndexOfMemberPaymentId);
            final String _tmpTeamId;
            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            final String _tmpTeamFeeDescription;
            _tmpTeamFeeDescription = _cursor.getString(_cursorIndexOfTeamFeeDescription);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final PaymentNoteEntity _item;
            _item = new PaymentNoteEntity(_tmpId,_tmpType,_tmpDescription,_tmpMemberId,_tmpNote,_tmpNoteAuthor,_tmpMemberPaymentId,_tmpTeamId,_tmpTeamFeeDescription,_tmpCreatedAt);
            // updatedAt is not a constructor argument, so the stored value is copied in by the
            // setter after construction.
            _item.setUpdatedAt(_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and finishing the span here also covers errors thrown while mapping
          // rows.
          _cursor.close();
          if (_ddSpan_ != null) {
            _ddSpan_.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        // The query is handed back to Room's pool only when the callable is finalized, because
        // every emission of the Flow reuses it.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column maps directly to a String or a long.
    return Collections.emptyList();
  }
}
