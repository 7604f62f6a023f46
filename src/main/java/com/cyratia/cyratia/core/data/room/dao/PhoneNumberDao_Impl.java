/*
 * Stores member phone numbers in the SQLite table phone_number through Room. The constructor
 * prepares one INSERT OR REPLACE adapter and three reusable DELETE statements on the given
 * database: by id, by memberId, and for the whole table. The protected add methods write one
 * number or a list inside a transaction. Each delete method runs its statement in a transaction,
 * traced as a child Sentry span when a parent span exists. phoneNumbersByMemberId returns a Flow
 * that re-reads a member's numbers whenever the table changes. Boolean flags are kept as integer
 * columns holding 1 or 0.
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

import com.cyratia.cyratia.core.data.room.entity.PhoneNumberEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PhoneNumberDao_Impl extends PhoneNumberDao {
  private final RoomDatabase __db;

  // Re-adding a number whose key conflicts with an existing row replaces that row instead of
  // failing.
  private final EntityInsertionAdapter<PhoneNumberEntity> __insertionAdapterOfPhoneNumberEntity;

  // Each statement is compiled once and handed out by acquire. The method that uses it releases it
  // in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeletePhoneNumber;

  private final SharedSQLiteStatement __preparedStmtOfClearMemberPhoneNumbers;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public PhoneNumberDao_Impl(final RoomDatabase db) {
    this.__db = db;
    this.__insertionAdapterOfPhoneNumberEntity = new EntityInsertionAdapter<PhoneNumberEntity>(db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `phone_number` (`id`,`memberId`,`contactId`,`smsDefaultGateway`,`isSmsEnabled`,`isHidden`,`smsGatewayId`,`isPreferred`,`phoneNumber`,`label`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final PhoneNumberEntity value) {
        // Placeholder positions match the column list in the insert text, so moving a column in
        // one place means moving it in the other.
        statement.bindString(1, value.getId());
        statement.bindString(2, value.getMemberId());
        statement.bindString(3, value.getContactId());
        statement.bindString(4, value.getSmsDefaultGateway());
        // True binds 1 and false binds 0; for example, isSmsEnabled true stores 1. The reader
        // turns any nonzero value back into true.
        final int _tmp = value.isSmsEnabled() ? 1 : 0;
        statement.bindLong(5, _tmp);
        final int _tmp_1 = value.isHidden() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        statement.bindString(7, value.getSmsGatewayId());
        final int _tmp_2 = value.isPreferred() ? 1 : 0;
        statement.bindLong(8, _tmp_2);
        statement.bindString(9, value.getPhoneNumber());
        statement.bindString(10, value.getLabel());
        statement.bindLong(11, value.getUpdatedAt());
      }
    };
    this.__preparedStmtOfDeletePhoneNumber = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM phone_number WHERE id = ?";
        return _query;
      }
    };
    // Removes every number of one member and leaves other members' rows in place.
    this.__preparedStmtOfClearMemberPhoneNumbers = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM phone_number WHERE memberId = ?";
        return _query;
      }
    };
    // Unfiltered, so it empties the table.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM phone_number";
        return _query;
      }
    };
  }

  @Override
  protected void _addPhoneNumbers(final List<PhoneNumberEntity> phoneNumbers) {
    __db.assertNotSuspendingTransaction();
    // If an insert throws, success is never flagged and endTransaction rolls back the whole list,
    // so no partial list is stored.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPhoneNumberEntity.insert(phoneNumbers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void _addPhoneNumber(final PhoneNumberEntity phoneNumber) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same transaction pattern as the list method, for a single number.
      __insertionAdapterOfPhoneNumberEntity.insert(phoneNumber);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePhoneNumber(final String id) {
    final ISpan _parentSpan = Sentry.getSpan();
    // A child span is created only when Sentry reports a current span. The null checks below let
    // the delete run the same way without one.
    ISpan _ddSpan_ =
        _parentSpan != null ? _parentSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.PhoneNumberDao") : null;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePhoneNumber.acquire();
    int _argIndex = 1;
    // The id is bound into the shared statement before the transaction opens. An id that matches
    // no row deletes nothing and still completes normally.
    _stmt.bindString(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        // Status OK is set only after the commit is flagged, so a failing delete finishes the span
        // without it.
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
      // Returns the statement for the next delete by id, even when the transaction throws.
      __preparedStmtOfDeletePhoneNumber.release(_stmt);
    }
  }

  @Override
  public void clearMemberPhoneNumbers(final String memberId) {
    final ISpan _parentSpan = Sentry.getSpan();
    ISpan _ddSpan_ =
        _parentSpan != null ? _parentSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.PhoneNumberDao") : null;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearMemberPhoneNumbers.acquire();
    int _argIndex = 1;
    // A member with no stored numbers leaves the table unchanged.
    _stmt.bindString(_argIndex, memberId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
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
      // Hands the shared statement back so the next call can reuse it.
      __preparedStmtOfClearMemberPhoneNumbers.release(_stmt);
    }
  }

  @Override
  public void clear() {
    final ISpan _parentSpan = Sentry.getSpan();
    ISpan _ddSpan_ =
        _parentSpan != null ? _parentSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.PhoneNumberDao") : null;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_ddSpan_ != null) {
          _ddSpan_.setStatus(SpanStatus.OK);
        }
      } finally {
        // The span is finished after the transaction ends, whether the delete committed or threw.
        __db.endTransaction();
        if (_ddSpan_ != null) {
          _ddSpan_.finish();
        }
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Flow<List<PhoneNumberEntity>> phoneNumbersByMemberId(final String memberId) {
    final String _sql = "SELECT * FROM phone_number WHERE memberId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, memberId);
    // Room re-runs the callable each time phone_number is invalidated, so deletes by id, by
    // member, or of the whole table also push a fresh list to collectors. Every run reuses the
    // same bound query.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"phone_number"}, new Callable<List<PhoneNumberEntity>>() {
      @Override
      public List<PhoneNumberEntity> call() throws Exception {
        final ISpan _parentSpan = Sentry.getSpan();
        ISpan _ddSpan_ =
            _parentSpan != null ? _parentSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.PhoneNumberDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so their order in SELECT * does not matter, but a missing
          // column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
          final int _cursorIndexOfSmsDefaultGateway = CursorUtil.getColumnIndexOrThrow(_cursor, "smsDefaultGateway");
          final int _cursorIndexOfIsSmsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isSmsEnabled");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfSmsGatewayId = CursorUtil.getColumnIndexOrThrow(_cursor, "smsGatewayId");
          final int _cursorIndexOfIsPreferred = CursorUtil.getColumnIndexOrThrow(_cursor, "isPreferred");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // Presized to the row count. A member with no numbers yields an empty list, not null.
          final List<PhoneNumberEntity> _result = new ArrayList<PhoneNumberEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpMemberId;
            _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
            final String _tmpContactId;
            _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
            final String _tmpSmsDefaultGateway;
            _tmpSmsDefaultGateway = _cursor.getString(_cursorIndexOfSmsDefaultGateway);
            final boolean _tmpIsSmsEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSmsEnabled);
            // Any nonzero stored value reads as true; for example, 1 gives true and 0 gives false.
            _tmpIsSmsEnabled = _tmp != 0;
            final boolean _tmpIsHidden;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_1 != 0;
            final String _tmpSmsGatewayId;
            _tmpSmsGatewayId = _cursor.getString(_cursorIndexOfSmsGatewayId);
            final boolean _tmpIsPreferred;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPreferred);
            _tmpIsPreferred = _tmp_2 != 0;
            final String _tmpPhoneNumber;
            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            final String _tmpLabel;
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final PhoneNumberEntity _item;
            _item = new PhoneNumberEntity(_tmpId,_tmpMemberId,_tmpContactId,_tmpSmsDefaultGateway,_tmpIsSmsEnabled,_tmpIsHidden,_tmpSmsGatewayId,_tmpIsPreferred,_tmpPhoneNumber,_tmpLabel);
            // updatedAt is not a constructor argument, so the setter copies the stored value in
            // after construction.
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
        // The query is returned to Room's pool only when the callable is finalized, because every
        // run of the Flow needs it.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed: columns map directly to String, long or boolean through the
    // integer conversion above.
    return Collections.emptyList();
  }
}
