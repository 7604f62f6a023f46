/*
 * Stores and reads message rows in the `message` SQLite table through Room. It inserts or replaces
 * rows, deletes one row by id or every row, loads a single row by id, and exposes live lists of a
 * contact's alerts or emails as Kotlin Flows. The blocking methods assert that they are not
 * running inside a coroutine transaction. The two Flow methods re-run their query each time Room
 * reports a change to the `message` table. The constructor compiles the write statements once, and
 * each call acquires and releases them. deleteMessage, clear and the Flow queries record a Sentry
 * child span when a parent span is active.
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

import com.cyratia.cyratia.core.data.room.entity.MessageEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements MessageDao by mapping each entity property to a fixed column position and back. The
 * insert SQL, the bind calls and the cursor reads must all list the same columns.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageDao_Impl extends MessageDao {
  // Database handle shared by every method, used for transactions, cursor queries and the
  // table-change tracking behind the Flows.
  private final RoomDatabase __db;

  // Insert adapter with OR REPLACE conflict handling, so writing a row that conflicts with a
  // stored row overwrites it rather than failing; both _addMessages and _updateMessage go through
  // it.
  private final EntityInsertionAdapter<MessageEntity> __insertionAdapterOfMessageEntity;

  // Reusable compiled delete-by-id statement; each caller must acquire it and then release it so
  // later callers can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMessage;

  // Reusable compiled statement that empties the table, following the same acquire and release
  // rule as the delete-by-id statement.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Only builds the statement holders; no SQL is compiled or run until a method first uses them.
  public MessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageEntity = new EntityInsertionAdapter<MessageEntity>(__db) {
      @Override
      protected String createQuery() {
        // Lists 23 columns against 23 placeholders, and the positions must match the bind indices
        // below; for example `flags` is the 12th column and is bound by bindLong(12, ...).
        return "INSERT OR REPLACE INTO `message` (`id`,`queryContactId`,`status`,`teamId`,`divisionId`,`memberId`,`userId`,`senderId`,`senderName`,`senderType`,`messageSourceId`,`flags`,`receiptableId`,`receiptableType`,`readAt`,`updatedAtEntity`,`createdAt`,`subject`,`recipientsString`,`messageType`,`body`,`senderThumbnailUrl`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MessageEntity value) {
        // Every text property is bound with bindString and no null check, so each getter is
        // expected to return a non-null value before insertion.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getQueryContactId());
        stmt.bindString(3, value.getStatus());
        stmt.bindString(4, value.getTeamId());
        stmt.bindString(5, value.getDivisionId());
        stmt.bindString(6, value.getMemberId());
        stmt.bindString(7, value.getUserId());
        stmt.bindString(8, value.getSenderId());
        stmt.bindString(9, value.getSenderName());
        stmt.bindString(10, value.getSenderType());
        stmt.bindString(11, value.getMessageSourceId());
        // flags is an int widened to long for binding, and is read back with getInt.
        stmt.bindLong(12, value.getFlags());
        stmt.bindString(13, value.getReceiptableId());
        stmt.bindString(14, value.getReceiptableType());
        stmt.bindString(15, value.getReadAt());
        stmt.bindString(16, value.getUpdatedAtEntity());
        stmt.bindString(17, value.getCreatedAt());
        stmt.bindString(18, value.getSubject());
        stmt.bindString(19, value.getRecipientsString());
        stmt.bindString(20, value.getMessageType());
        stmt.bindString(21, value.getBody());
        stmt.bindString(22, value.getSenderThumbnailUrl());
        // updatedAt is the 23rd and last placeholder; it is bound like any column, but on reading
        // it is restored through a setter rather than the constructor.
        stmt.bindLong(23, value.getUpdatedAt());
      }
    };
    this.__preparedStmtOfDeleteMessage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the rows whose id equals the bound value; an id with no matching row deletes
        // nothing and raises no error.
        final String _query = "DELETE FROM message WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it deletes every message row.
        final String _query = "DELETE FROM message";
        return _query;
      }
    };
  }

  // Writes the whole list in one transaction: if any insert throws, setTransactionSuccessful is
  // skipped and endTransaction rolls back every row from this call. An empty list commits a
  // transaction that changes nothing.
  @Override
  protected void _addMessages(final List<MessageEntity> contacts) {
    // Throws if the caller is inside a coroutine-based Room transaction, because this blocking
    // path cannot join that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessageEntity.insert(contacts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Uses the same replacing insert as _addMessages, so "update" writes the full row, every column
  // included, and also inserts the row if it was not already stored.
  @Override
  protected void _updateMessage(final MessageEntity message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessageEntity.insert(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes one message by id. The steps run in order: open the span, bind the id, run the delete
  // in a transaction, then release the shared statement in the outer finally, even if the delete
  // throws.
  @Override
  public void deleteMessage(final String messageId) {
    // Sentry.getSpan returns the span active on the current scope; when there is none, tracing is
    // skipped and every later span step is guarded by a null check.
    final io.sentry.ISpan _sentry_span =
        io.sentry.Sentry.getSpan();
    final io.sentry.ISpan _sentry_child;
    if (_sentry_span != null) {
      _sentry_child = _sentry_span.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.MessageDao");

    } else {
      _sentry_child = null;
    }
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement; the release in the outer finally returns it for the
    // next caller.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessage.acquire();
    int _argIndex = 1;
    // Binding happens before the transaction opens, so a failure here leaves no transaction to
    // close.
    _stmt.bindString(_argIndex, messageId);
    try {
      __db.beginTransaction();
      try {
        // The count of deleted rows is discarded, so deleting an unknown id looks the same to the
        // caller as a successful delete.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_sentry_child != null) {
          // The OK status is set only after the delete succeeds; on an exception the span still
          // finishes, but without a status.
          _sentry_child.setStatus(io.sentry.SpanStatus.OK);
        }
      } finally {
        // endTransaction commits only if setTransactionSuccessful ran and rolls back otherwise;
        // the span is finished after it, so it covers the commit as well.
        __db.endTransaction();
        if (_sentry_child != null) {
          _sentry_child.finish();
        }
      }
    } finally {
      __preparedStmtOfDeleteMessage.release(_stmt);
    }
  }

  // Empties the table, with the same span, transaction and statement-release order as
  // deleteMessage but with no argument to bind.
  @Override
  public void clear() {
    final io.sentry.ISpan _sentry_span =
        io.sentry.Sentry.getSpan();
    final io.sentry.ISpan _sentry_child;
    if (_sentry_span != null) {
      _sentry_child = _sentry_span.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.MessageDao");

    } else {
      _sentry_child = null;
    }
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_sentry_child != null) {
          _sentry_child.setStatus(io.sentry.SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        if (_sentry_child != null) {
          _sentry_child.finish();
        }
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  // Returns the first row whose id matches, or null when none does; it reads on the calling thread
  // and does not watch for changes.
  @Override
  protected MessageEntity _messageById(final String id) {
    final String _sql = "SELECT * FROM message WHERE id = ?";
    // Borrows a query object sized for one argument; the finally block releases it together with
    // closing the cursor, even if reading throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Runs the query outside any explicit transaction, with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looks up each column index by name once, before reading rows; getColumnIndexOrThrow throws
      // if the table lacks a named column, which would mean a schema mismatch.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfQueryContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "queryContactId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
      final int _cursorIndexOfDivisionId = CursorUtil.getColumnIndexOrThrow(_cursor, "divisionId");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderName");
      final int _cursorIndexOfSenderType = CursorUtil.getColumnIndexOrThrow(_cursor, "senderType");
      final int _cursorIndexOfMessageSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageSourceId");
      final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
      final int _cursorIndexOfReceiptableId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptableId");
      final int _cursorIndexOfReceiptableType = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptableType");
      final int _cursorIndexOfReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "readAt");
      final int _cursorIndexOfUpdatedAtEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAtEntity");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfRecipientsString = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientsString");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfSenderThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "senderThumbnailUrl");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final MessageEntity _result;
      // moveToFirst returns false on an empty result, which leads to the null return; only the
      // first row is read even if several rows share the id.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpQueryContactId;
        _tmpQueryContactId = _cursor.getString(_cursorIndexOfQueryContactId);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        final String _tmpTeamId;
        _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
        final String _tmpDivisionId;
        _tmpDivisionId = _cursor.getString(_cursorIndexOfDivisionId);
        final String _tmpMemberId;
        _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpSenderId;
        _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
        final String _tmpSenderName;
        _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
        final String _tmpSenderType;
        _tmpSenderType = _cursor.getString(_cursorIndexOfSenderType);
        final String _tmpMessageSourceId;
        _tmpMessageSourceId = _cursor.getString(_cursorIndexOfMessageSourceId);
        final int _tmpFlags;
        _tmpFlags = _cursor.getInt(_cursorIndexOfFlags);
        final String _tmpReceiptableId;
        _tmpReceiptableId = _cursor.getString(_cursorIndexOfReceiptableId);
        final String _tmpReceiptableType;
        _tmpReceiptableType = _cursor.getString(_cursorIndexOfReceiptableType);
        final String _tmpReadAt;
        _tmpReadAt = _cursor.getString(_cursorIndexOfReadAt);
        final String _tmpUpdatedAtEntity;
        _tmpUpdatedAtEntity = _cursor.getString(_cursorIndexOfUpdatedAtEntity);
        final String _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        final String _tmpSubject;
        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        final String _tmpRecipientsString;
        _tmpRecipientsString = _cursor.getString(_cursorIndexOfRecipientsString);
        final String _tmpMessageType;
        _tmpMessageType = _cursor.getString(_cursorIndexOfMessageType);
        final String _tmpBody;
        _tmpBody = _cursor.getString(_cursorIndexOfBody);
        final String _tmpSenderThumbnailUrl;
        _tmpSenderThumbnailUrl = _cursor.getString(_cursorIndexOfSenderThumbnailUrl);
        // The constructor takes 22 values without updatedAt, so updatedAt is read and applied
        // through setUpdatedAt on the next line.
        _result = new MessageEntity(_tmpId,_tmpQueryContactId,_tmpStatus,_tmpTeamId,_tmpDivisionId,_tmpMemberId,_tmpUserId,_tmpSenderId,_tmpSenderName,_tmpSenderType,_tmpMessageSourceId,_tmpFlags,_tmpReceiptableId,_tmpReceiptableType,_tmpReadAt,_tmpUpdatedAtEntity,_tmpCreatedAt,_tmpSubject,_tmpRecipientsString,_tmpMessageType,_tmpBody,_tmpSenderThumbnailUrl);
        _result.setUpdatedAt(_cursor.getLong(_cursorIndexOfUpdatedAt));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a Flow that emits every message for the contact whose messageType is exactly 'alert'.
  // A new list is emitted after each write to the message table.
  @Override
  public Flow<List<MessageEntity>> alertsByContactId(final String contactId) {
    // The 'alert' type is a literal in the SQL; only the contact id is bound, so rows with any
    // other messageType, or a different letter case, are excluded.
    final String _sql = "SELECT * FROM message WHERE queryContactId = ? AND messageType = 'alert'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, contactId);
    // inTransaction is false and the observed table set is {"message"}, so any insert or delete on
    // that table, including those made by this class, re-runs the Callable. The one bound
    // statement is reused for every run.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"message"}, new Callable<List<MessageEntity>>() {
      @Override
      public List<MessageEntity> call() throws Exception {
        final io.sentry.ISpan _sentry_span =
            io.sentry.Sentry.getSpan();
        final io.sentry.ISpan _sentry_child;
        if (_sentry_span != null) {
          _sentry_child = _sentry_span.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.MessageDao");

        } else {
          _sentry_child = null;
        }
        // The query runs on each emission against the same bound statement, which holds the
        // contact id captured when the Flow was created.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are resolved again on every run, because each run opens a new cursor.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfQueryContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "queryContactId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfDivisionId = CursorUtil.getColumnIndexOrThrow(_cursor, "divisionId");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
          final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderName");
          final int _cursorIndexOfSenderType = CursorUtil.getColumnIndexOrThrow(_cursor, "senderType");
          final int _cursorIndexOfMessageSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageSourceId");
          final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
          final int _cursorIndexOfReceiptableId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptableId");
          final int _cursorIndexOfReceiptableType = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptableType");
          final int _cursorIndexOfReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "readAt");
          final int _cursorIndexOfUpdatedAtEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAtEntity");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfRecipientsString = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientsString");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfSenderThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "senderThumbnailUrl");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // The list is sized from the cursor's row count; a contact with no alerts yields an
          // empty list, not null.
          final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
          // The SQL has no ORDER BY, so the list follows whatever row order SQLite returns.
          while(_cursor.moveToNext()) {
            final MessageEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpQueryContactId;
            _tmpQueryContactId = _cursor.getString(_cursorIndexOfQueryContactId);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpTeamId;
            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            final String _tmpDivisionId;
            _tmpDivisionId = _cursor.getString(_cursorIndexOfDivisionId);
            final String _tmpMemberId;
            _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpSenderId;
            _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
            final String _tmpSenderName;
            _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
            final String _tmpSenderType;
            _tmpSenderType = _cursor.getString(_cursorIndexOfSenderType);
            final String _tmpMessageSourceId;
            _tmpMessageSourceId = _cursor.getString(_cursorIndexOfMessageSourceId);
            final int _tmpFlags;
            _tmpFlags = _cursor.getInt(_cursorIndexOfFlags);
            final String _tmpReceiptableId;
            _tmpReceiptableId = _cursor.getString(_cursorIndexOfReceiptableId);
            final String _tmpReceiptableType;
            _tmpReceiptableType = _cursor.getString(_cursorIndexOfReceiptableType);
            final String _tmpReadAt;
            _tmpReadAt = _cursor.getString(_cursorIndexOfReadAt);
            final String _tmpUpdatedAtEntity;
            _tmpUpdatedAtEntity = _cursor.getString(_cursorIndexOfUpdatedAtEntity);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpSubject;
            _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            final String _tmpRecipientsString;
            _tmpRecipientsString = _cursor.getString(_cursorIndexOfRecipientsString);
            final String _tmpMessageType;
            _tmpMessageType = _cursor.getString(_cursorIndexOfMessageType);
            final String _tmpBody;
            _tmpBody = _cursor.getString(_cursorIndexOfBody);
            final String _tmpSenderThumbnailUrl;
            _tmpSenderThumbnailUrl = _cursor.getString(_cursorIndexOfSenderThumbnailUrl);
            _item = new MessageEntity(_tmpId,_tmpQueryContactId,_tmpStatus,_tmpTeamId,_tmpDivisionId,_tmpMemberId,_tmpUserId,_tmpSenderId,_tmpSenderName,_tmpSenderType,_tmpMessageSourceId,_tmpFlags,_tmpReceiptableId,_tmpReceiptableType,_tmpReadAt,_tmpUpdatedAtEntity,_tmpCreatedAt,_tmpSubject,_tmpRecipientsString,_tmpMessageType,_tmpBody,_tmpSenderThumbnailUrl);
            // Applies updatedAt after construction, as in _messageById, since the constructor does
            // not take it.
            _item.setUpdatedAt(_cursor.getLong(_cursorIndexOfUpdatedAt));
            _result.add(_item);
          }
          return _result;
        } finally {
          // The span is finished here without any status being set, whether the read succeeded or
          // threw.
          _cursor.close();
          if (_sentry_child != null) {
            _sentry_child.finish();
          }
        }
      }

      // The pooled query is released only when the Callable is garbage collected, because the Flow
      // may re-run the query at any time while it is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same as alertsByContactId except that the literal filter is messageType = 'email'; both return
  // live lists that re-emit when the message table changes.
  @Override
  public Flow<List<MessageEntity>> emailsByContactId(final String contactId) {
    final String _sql = "SELECT * FROM message WHERE queryContactId = ? AND messageType = 'email'";
    // Captures the contact id once; collectors needing a different contact must call this method
    // again to get a new Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, contactId);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"message"}, new Callable<List<MessageEntity>>() {
      @Override
      public List<MessageEntity> call() throws Exception {
        final io.sentry.ISpan _sentry_span =
            io.sentry.Sentry.getSpan();
        final io.sentry.ISpan _sentry_child;
        if (_sentry_span != null) {
          _sentry_child = _sentry_span.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.MessageDao");

        } else {
          _sentry_child = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfQueryContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "queryContactId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfDivisionId = CursorUtil.getColumnIndexOrThrow(_cursor, "divisionId");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
          final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderName");
          final int _cursorIndexOfSenderType = CursorUtil.getColumnIndexOrThrow(_cursor, "senderType");
          final int _cursorIndexOfMessageSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageSourceId");
          final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
          final int _cursorIndexOfReceiptableId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptableId");
          final int _cursorIndexOfReceiptableType = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptableType");
          final int _cursorIndexOfReadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "readAt");
          final int _cursorIndexOfUpdatedAtEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAtEntity");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfRecipientsString = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientsString");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfSenderThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "senderThumbnailUrl");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // Starts from an empty list each run, so every emission is a full snapshot rather than a
          // delta.
          final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MessageEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpQueryContactId;
            _tmpQueryContactId = _cursor.getString(_cursorIndexOfQueryContactId);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpTeamId;
            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            final String _tmpDivisionId;
            _tmpDivisionId = _cursor.getString(_cursorIndexOfDivisionId);
            final String _tmpMemberId;
            _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpSenderId;
            _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
            final String _tmpSenderName;
            _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
            final String _tmpSenderType;
            _tmpSenderType = _cursor.getString(_cursorIndexOfSenderType);
            final String _tmpMessageSourceId;
            _tmpMessageSourceId = _cursor.getString(_cursorIndexOfMessageSourceId);
            final int _tmpFlags;
            _tmpFlags = _cursor.getInt(_cursorIndexOfFlags);
            final String _tmpReceiptableId;
            _tmpReceiptableId = _cursor.getString(_cursorIndexOfReceiptableId);
            final String _tmpReceiptableType;
            _tmpReceiptableType = _cursor.getString(_cursorIndexOfReceiptableType);
            final String _tmpReadAt;
            _tmpReadAt = _cursor.getString(_cursorIndexOfReadAt);
            final String _tmpUpdatedAtEntity;
            _tmpUpdatedAtEntity = _cursor.getString(_cursorIndexOfUpdatedAtEntity);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpSubject;
            _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            final String _tmpRecipientsString;
            _tmpRecipientsString = _cursor.getString(_cursorIndexOfRecipientsString);
            final String _tmpMessageType;
            _tmpMessageType = _cursor.getString(_cursorIndexOfMessageType);
            final String _tmpBody;
            _tmpBody = _cursor.getString(_cursorIndexOfBody);
            final String _tmpSenderThumbnailUrl;
            _tmpSenderThumbnailUrl = _cursor.getString(_cursorIndexOfSenderThumbnailUrl);
            _item = new MessageEntity(_tmpId,_tmpQueryContactId,_tmpStatus,_tmpTeamId,_tmpDivisionId,_tmpMemberId,_tmpUserId,_tmpSenderId,_tmpSenderName,_tmpSenderType,_tmpMessageSourceId,_tmpFlags,_tmpReceiptableId,_tmpReceiptableType,_tmpReadAt,_tmpUpdatedAtEntity,_tmpCreatedAt,_tmpSubject,_tmpRecipientsString,_tmpMessageType,_tmpBody,_tmpSenderThumbnailUrl);
            _item.setUpdatedAt(_cursor.getLong(_cursorIndexOfUpdatedAt));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor after each run keeps only the pooled statement alive between runs;
          // that statement is released in finalize.
          _cursor.close();
          if (_sentry_child != null) {
            _sentry_child.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list because every column maps directly to a String, int or long, so no type
  // converters are involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
