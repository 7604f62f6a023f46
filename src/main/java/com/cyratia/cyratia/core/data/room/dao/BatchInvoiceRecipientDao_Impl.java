/*
 * Stores and reads rows of the batch_invoice_recipient table in a Room database. Rows are written
 * through an insertion adapter that asks SQLite for a new key when an entity's id is 0, and are
 * removed batch by batch through one shared delete statement. The single read returns a Kotlin
 * Flow that runs its query again, inside a Sentry child span when a parent span exists, whenever
 * the table changes. addInvoiceRecipients runs the inherited DAO logic inside one database
 * transaction, so its writes commit or roll back together.
 */
package com.cyratia.cyratia.core.data.room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyratia.cyratia.core.data.room.entity.BatchInvoiceRecipientEntity;
import com.cyratia.cyratia.core.models.snapi.InvoiceRecipient;

import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BatchInvoiceRecipientDao_Impl extends BatchInvoiceRecipientDao {
  private final RoomDatabase __db;

  // Built once and reused for every insert; it holds the compiled INSERT OR REPLACE statement.
  private final EntityInsertionAdapter<BatchInvoiceRecipientEntity> __insertionAdapterOfBatchInvoiceRecipientEntity;

  // Reusable compiled delete-by-batch statement; it must be released after each use so the next
  // caller can acquire it.
  private final SharedSQLiteStatement __preparedStmtOf_clearByBatchInvoiceId;

  public BatchInvoiceRecipientDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBatchInvoiceRecipientEntity = new EntityInsertionAdapter<BatchInvoiceRecipientEntity>(__db) {
      @NonNull
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an entity id of 0 into NULL, which lets SQLite pick the key for an
        // integer primary key column. For example, id 0 gets a fresh key, while id 7 is written as
        // 7 and, through OR REPLACE, overwrites a row that clashes with it.
        return "INSERT OR REPLACE INTO `batch_invoice_recipient` (`id`,`invoiceId`,`batchInvoiceId`,`invoiceableId`,`invoiceableType`,`invoiceTo`,`photoUrl`,`updatedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BatchInvoiceRecipientEntity entity) {
        // The id is a primitive long, so 0 is the value that requests a new key. The string
        // columns after it are bound with bindString and have no null branch.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getInvoiceId());
        statement.bindString(3, entity.getBatchInvoiceId());
        statement.bindString(4, entity.getInvoiceableId());
        statement.bindString(5, entity.getInvoiceableType());
        statement.bindString(6, entity.getInvoiceTo());
        statement.bindString(7, entity.getPhotoUrl());
        statement.bindLong(8, entity.getUpdatedAt());
      }
    };
    this.__preparedStmtOf_clearByBatchInvoiceId = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM batch_invoice_recipient WHERE batchInvoiceId = ?";
        return _query;
      }
    };
  }

  @Override
  protected void _addInvoiceRecipients(
      @NonNull final List<BatchInvoiceRecipientEntity> batchInvoiceEntities) {
    // Refuses to run inside a suspending transaction, then inserts the whole list in one
    // transaction; an exception skips setTransactionSuccessful, so endTransaction rolls back every
    // row.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBatchInvoiceRecipientEntity.insert(batchInvoiceEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void _clearByBatchInvoiceId(@NonNull final String batchInvoiceId) {
    // The batch id is bound to the single placeholder of the shared statement before the
    // transaction opens.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOf_clearByBatchInvoiceId.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, batchInvoiceId);
    try {
      __db.beginTransaction();
      try {
        // Removes every recipient of the given batch; a batch id with no rows deletes nothing and
        // still commits.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The release in the outer finally returns the statement to the pool even when the delete
      // throws.
      __preparedStmtOf_clearByBatchInvoiceId.release(_stmt);
    }
  }

  @Override
  @NonNull
  public Flow<List<BatchInvoiceRecipientEntity>> getInvoiceRecipientsByBatchInvoiceId(
      @NonNull final String batchInvoiceId) {
    final String _sql = "SELECT * FROM batch_invoice_recipient WHERE batchInvoiceId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, batchInvoiceId);
    // Watches batch_invoice_recipient and runs call() again after any write to it, including
    // writes for other batches, emitting the filtered list each time.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"batch_invoice_recipient"}, new Callable<List<BatchInvoiceRecipientEntity>>() {
      @Override
      @NonNull
      public List<BatchInvoiceRecipientEntity> call() throws Exception {
        final ISpan _sentry_span;
        final ISpan _sentry_parentSpan = Sentry.getSpan();
        if (_sentry_parentSpan != null) {
           _sentry_span = _sentry_parentSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.BatchInvoiceRecipientDao");
        } else {
           _sentry_span = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per run, and the lookup fails at once if a column
          // is missing.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceId");
          final int _cursorIndexOfBatchInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "batchInvoiceId");
          final int _cursorIndexOfInvoiceableId = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceableId");
          final int _cursorIndexOfInvoiceableType = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceableType");
          final int _cursorIndexOfInvoiceTo = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceTo");
          final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrl");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final List<BatchInvoiceRecipientEntity> _result = new ArrayList<BatchInvoiceRecipientEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BatchInvoiceRecipientEntity _item;
            final long _tmpId;
            // id is read as a primitive long, matching the key that SQLite assigned or that was
            // written on insert.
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
            // updatedAt is not a constructor argument, so it is set through the setter after
            // construction.
            _item = new BatchInvoiceRecipientEntity(_tmpId,_tmpInvoiceId,_tmpBatchInvoiceId,_tmpInvoiceableId,_tmpInvoiceableType,_tmpInvoiceTo,_tmpPhotoUrl);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor and finishes the span even when mapping throws; this span receives
          // no OK status.
          _cursor.close();
          if (_sentry_span != null) {
            _sentry_span.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        // Releases the bound query only when the callable is collected, since the flow reuses it
        // on every rerun.
        _statement.release();
      }
    });
  }


  @Override
  public void addInvoiceRecipients(@NonNull final List<InvoiceRecipient> invoiceRecipients, @NonNull final String batchInvoiceId) {
    // Everything the inherited implementation writes through this database runs between begin and
    // end, so its steps commit together.
    __db.beginTransaction();
    try {
      // If the inherited call throws, setTransactionSuccessful is skipped and endTransaction rolls
      // back all its writes.
      BatchInvoiceRecipientDao_Impl.super.addInvoiceRecipients(invoiceRecipients, batchInvoiceId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
  // Returns an empty list because this DAO binds and reads only strings and longs, so it needs no
  // type converters.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
