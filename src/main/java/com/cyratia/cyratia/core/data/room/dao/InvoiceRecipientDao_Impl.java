/*
 * Stores and reads invoice recipients in the invoice_recipient table through Room. One insertion
 * adapter writes the rows, and its INSERT OR REPLACE lets SQLite assign the id when an entity's id
 * is 0. A reusable DELETE bound to an invoiceId removes rows one invoice at a time. Reads come
 * back as a Flow of every recipient for one invoice, rerun on each change to the table and traced
 * with Sentry when a span is active. The public addInvoiceRecipients runs the superclass
 * implementation inside one transaction, so the database work it does commits or rolls back
 * together.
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

import com.cyratia.cyratia.core.data.room.entity.InvoiceRecipientEntity;
import com.cyratia.cyratia.core.models.snapi.InvoiceRecipient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InvoiceRecipientDao_Impl extends InvoiceRecipientDao {
  // Database behind every operation; it also tracks table changes for the Flow.
  private final RoomDatabase __db;

  // Created once and reused for every insert; the same compiled statement handles each entity of a
  // list.
  private final EntityInsertionAdapter<InvoiceRecipientEntity> __insertionAdapterOfInvoiceRecipientEntity;

  // A single compiled DELETE is lent out per call and must be released afterwards so the next call
  // can reuse it.
  private final SharedSQLiteStatement __preparedStmtOf_clearByInvoiceId;

  public InvoiceRecipientDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInvoiceRecipientEntity = new EntityInsertionAdapter<InvoiceRecipientEntity>(__db) {
      @Override
      protected String createQuery() {
        // an id of 0 becomes NULL so SQLite assigns a new row id
        return "INSERT OR REPLACE INTO `invoice_recipient` (`id`,`invoiceId`,`batchInvoiceId`,`invoiceableId`,`invoiceableType`,`invoiceTo`,`photoUrl`,`updatedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, InvoiceRecipientEntity value) {
        // Example: an id of 0 binds 0, which nullif turns into NULL so SQLite picks a new row id;
        // an id of 5 is kept, and any existing row that conflicts with it is replaced.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getInvoiceId());
        stmt.bindString(3, value.getBatchInvoiceId());
        stmt.bindString(4, value.getInvoiceableId());
        stmt.bindString(5, value.getInvoiceableType());
        stmt.bindString(6, value.getInvoiceTo());
        stmt.bindString(7, value.getPhotoUrl());
        stmt.bindLong(8, value.getUpdatedAt());
      }
    };
    this.__preparedStmtOf_clearByInvoiceId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM invoice_recipient WHERE invoiceId = ?";
        return _query;
      }
    };
  }

  @Override
  protected void _addInvoiceRecipients(List<InvoiceRecipientEntity> invoiceRecipients) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction; if any insert throws, none of the
      // recipients are kept.
      __insertionAdapterOfInvoiceRecipientEntity.insert(invoiceRecipients);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void _clearByInvoiceId(String invoiceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOf_clearByInvoiceId.acquire();
    // The invoiceId is bound again on every call because the statement is shared across calls.
    _stmt.bindString(1, invoiceId);
    try {
      __db.beginTransaction();
      try {
        // Deletes only this invoice's recipients; an invoiceId with no rows deletes nothing and
        // still commits.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released in the outer finally, so the shared statement is returned even if the transaction
      // or the delete throws.
      __preparedStmtOf_clearByInvoiceId.release(_stmt);
    }
  }

  @Override
  public Flow<List<InvoiceRecipientEntity>> getInvoiceRecipientsByInvoioceId(final String invoiceId) {
    final String _sql = "SELECT * FROM invoice_recipient WHERE invoiceId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, invoiceId);
    // Any write to invoice_recipient, whether for this invoice or another, reruns call() and emits
    // the current list for the bound invoiceId.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"invoice_recipient"}, new Callable<List<InvoiceRecipientEntity>>() {
      @Override
      public List<InvoiceRecipientEntity> call() throws Exception {
        io.sentry.ISpan _db_span = io.sentry.Sentry.getSpan();
        io.sentry.ISpan _db_room_span = null;
        if (_db_span != null) {
          _db_room_span = _db_span.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.InvoiceRecipientDao");
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceId");
          final int _cursorIndexOfBatchInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "batchInvoiceId");
          final int _cursorIndexOfInvoiceableId = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceableId");
          final int _cursorIndexOfInvoiceableType = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceableType");
          final int _cursorIndexOfInvoiceTo = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceTo");
          final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrl");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // An invoice with no recipients yields an empty list, not null.
          final List<InvoiceRecipientEntity> _result = new ArrayList<InvoiceRecipientEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final InvoiceRecipientEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpInvoiceId;
            _tmpInvoiceId = _cursor.getString(_cursorIndexOfInvoiceId);
            final String _tmpBatchInvoiceId;
            _tmpBatchInvoiceId = _cursor.getString(_cursorIndexOfBatchInvoiceId);
            final String _tmpInvoiceableId;
            _tmpInvoiceableId = _cursor.getString(_cursorIndexOfInvoiceableId);
            final String _tmpInvoiceableType;
            _tmpInvoiceableType = _cursor.getString(_cursorIndexOfInvoiceableType);
            final String _tmpInvoiceTo;
            _tmpInvoiceTo = _cursor.getString(_cursorIndexOfInvoiceTo);
            final String _tmpPhotoUrl;
            _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
            _item = new InvoiceRecipientEntity(_tmpId,_tmpInvoiceId,_tmpBatchInvoiceId,_tmpInvoiceableId,_tmpInvoiceableType,_tmpInvoiceTo,_tmpPhotoUrl);
            // updatedAt isn't a constructor argument, so it is applied after construction.
            _item.setUpdatedAt(_cursor.getLong(_cursorIndexOfUpdatedAt));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          if (_db_room_span != null) {
            _db_room_span.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        // The query statement acquired above is released only here, when the callable is
        // garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public void addInvoiceRecipients(final List<InvoiceRecipient> invoiceRecipients, final String invoiceId) {
    // Outer transaction around the superclass method: the database calls it makes join this one,
    // and an exception before setTransactionSuccessful rolls all of them back.
    __db.beginTransaction();
    try {
      InvoiceRecipientDao_Impl.super.addInvoiceRecipients(invoiceRecipients, invoiceId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empty because every column is a plain long or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
