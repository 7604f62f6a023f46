/*
 * Maps email-address rows in the SQLite table email_address to and from EmailAddressEntity objects
 * through Room, and records each delete and read as a Sentry child span when a parent span is
 * active. Writes run on the caller's thread inside their own transaction, using statements
 * compiled once and reused. Reads return Kotlin Flows that rerun their query whenever Room sees
 * the email_address table change, so collectors get a fresh list after any insert or delete. The
 * abstract base class supplies the public add and update logic, and this class supplies the SQL
 * behind it and wraps the member update in one transaction.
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

import com.cyratia.cyratia.core.data.room.entity.EmailAddressEntity;
import com.cyratia.cyratia.core.models.snapi.EmailAddress;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * All fields are bound at construction to the one RoomDatabase passed in, and each statement
 * object compiles its SQL on first use and reuses it across calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EmailAddressDao_Impl extends EmailAddressDao {
  private final RoomDatabase __db;

  // Upsert helper: because its SQL uses INSERT OR REPLACE, inserting an entity whose row conflicts
  // on a key replaces the stored row instead of failing.
  private final EntityInsertionAdapter<EmailAddressEntity> __insertionAdapterOfEmailAddressEntity;

  // acquire hands out the cached compiled statement when it is free and release gives it back, so
  // every acquire needs a matching release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteEmailAddress;

  // Deletes all rows whose memberId equals the bound argument, which may be many rows or none.
  private final SharedSQLiteStatement __preparedStmtOfClearMemberEmailAddresses;

  // Unfiltered delete that empties the whole email_address table.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public EmailAddressDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEmailAddressEntity = new EntityInsertionAdapter<EmailAddressEntity>(__db) {
      @Override
      protected String createQuery() {
        // Twelve placeholders are filled in this column order by bind below, so adding a column
        // means changing the column list, the placeholder count and the bind indexes together.
        return "INSERT OR REPLACE INTO `email_address` (`id`,`isHidden`,`receivesTeamEmails`,`label`,`email`,`memberId`,`invitationState`,`isInvited`,`contactId`,`isAccepted`,`isInvitable`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, EmailAddressEntity value) {
        stmt.bindString(1, value.getId());
        final int _tmp;
        // SQLite has no boolean type, so flags are stored as 1 for true and 0 for false; the read
        // path turns any nonzero value back into true.
        _tmp = value.isHidden() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getReceivesTeamEmails() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        stmt.bindString(4, value.getLabel());
        stmt.bindString(5, value.getEmail());
        stmt.bindString(6, value.getMemberId());
        stmt.bindString(7, value.getInvitationState());
        final int _tmp_2;
        _tmp_2 = value.isInvited() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        stmt.bindString(9, value.getContactId());
        final int _tmp_3;
        _tmp_3 = value.isAccepted() ? 1 : 0;
        stmt.bindLong(10, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isInvitable() ? 1 : 0;
        stmt.bindLong(11, _tmp_4);
        // updatedAt is bound last, at index 12, as a long; the read path restores it through a
        // setter rather than through the constructor.
        stmt.bindLong(12, value.getUpdatedAt());
      }
    };
    this.__preparedStmtOfDeleteEmailAddress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM email_address WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearMemberEmailAddresses = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM email_address WHERE memberId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM email_address";
        return _query;
      }
    };
  }

  // Inserts the whole list in one transaction, so either every entity is written or, if one insert
  // throws, none are; an empty list commits nothing.
  @Override
  protected void _addEmailAddresses(List<EmailAddressEntity> emailAddresses) {
    // Room guard against running this blocking call in the wrong context of a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEmailAddressEntity.insert(emailAddresses);
      // Marks the transaction to commit; if the insert throws first, this is skipped and
      // endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Single-entity form of the insert above with the same commit-or-rollback behaviour; an existing
  // conflicting row is replaced.
  @Override
  protected void _addEmailAddress(EmailAddressEntity emailAddress) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEmailAddressEntity.insert(emailAddress);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row with the given id; an id that matches no row deletes nothing and still
  // commits.
  @Override
  public void deleteEmailAddress(String id) {
    // Sentry.getSpan returns the span active in the current scope; with none, no database span is
    // created and every span call below is skipped by the null checks.
    final ISpan _parentSpan = Sentry.getSpan();
    final ISpan _databaseSpan = _parentSpan != null
        ? _parentSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.EmailAddressDao")
        : null;
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the try, so the outer finally always releases exactly the
    // statement that was handed out.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEmailAddress.acquire();
    int _argIndex = 1;
    // Index 1 fills the single ? in the DELETE; the statement is reused between calls, so each
    // call rebinds before executing.
    _stmt.bindString(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Status OK is set only after the delete succeeds; a failing delete leaves the span
        // without a status, but it is still finished below.
        __db.setTransactionSuccessful();
        if (_databaseSpan != null) {
          _databaseSpan.setStatus(SpanStatus.OK);
        }
      } finally {
        // The transaction ends before the span finishes, so the span's duration includes the
        // commit or rollback.
        __db.endTransaction();
        if (_databaseSpan != null) {
          _databaseSpan.finish();
        }
      }
    } finally {
      // Returns the shared statement for reuse even when the delete or the transaction throws.
      __preparedStmtOfDeleteEmailAddress.release(_stmt);
    }
  }

  // Same sequence as deleteEmailAddress, but removes every row whose memberId matches instead of
  // one row by id.
  @Override
  public void clearMemberEmailAddresses(String memberId) {
    final ISpan _parentSpan = Sentry.getSpan();
    final ISpan _databaseSpan = _parentSpan != null
        ? _parentSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.EmailAddressDao")
        : null;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearMemberEmailAddresses.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, memberId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_databaseSpan != null) {
          _databaseSpan.setStatus(SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        if (_databaseSpan != null) {
          _databaseSpan.finish();
        }
      }
    } finally {
      __preparedStmtOfClearMemberEmailAddresses.release(_stmt);
    }
  }

  // Nothing to bind; traced and committed like the other deletes, after which any open Flow from
  // this class reruns and emits an empty list.
  @Override
  public void clear() {
    final ISpan _parentSpan = Sentry.getSpan();
    final ISpan _databaseSpan = _parentSpan != null
        ? _parentSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.EmailAddressDao")
        : null;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_databaseSpan != null) {
          _databaseSpan.setStatus(SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        if (_databaseSpan != null) {
          _databaseSpan.finish();
        }
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  // Builds a Flow of all rows for one contact; each run of the callable returns a new list, empty
  // when no row matches, never null.
  @Override
  public Flow<List<EmailAddressEntity>> emailAddressesByContactId(String contactId) {
    final String _sql = "SELECT * FROM email_address WHERE contactId = ?";
    // The query is taken from Room's pool with room for one argument and bound once here, and
    // every rerun of the Flow reuses this binding.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, contactId);
    // false means the query runs outside a transaction; the table array tells Room which
    // invalidations rerun the callable, so a change to any row in email_address, even another
    // contact's, triggers a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"email_address"}, new Callable<List<EmailAddressEntity>>() {
      @Override
      public List<EmailAddressEntity> call() throws Exception {
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _databaseSpan = _parentSpan != null
            ? _parentSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.EmailAddressDao")
            : null;
        // The cursor is not copied and gets no cancellation signal; it is closed in the finally
        // below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, and a missing column throws
          // rather than letting values be read from the wrong position.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfReceivesTeamEmails = CursorUtil.getColumnIndexOrThrow(_cursor, "receivesTeamEmails");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfInvitationState = CursorUtil.getColumnIndexOrThrow(_cursor, "invitationState");
          final int _cursorIndexOfIsInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "isInvited");
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
          final int _cursorIndexOfIsAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "isAccepted");
          final int _cursorIndexOfIsInvitable = CursorUtil.getColumnIndexOrThrow(_cursor, "isInvitable");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // Capacity is presized from the row count; with zero rows the loop is skipped and an
          // empty list is emitted.
          final List<EmailAddressEntity> _result = new ArrayList<EmailAddressEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EmailAddressEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final boolean _tmpIsHidden;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsHidden);
            // Any nonzero integer reads as true: 2 becomes true, 0 becomes false.
            _tmpIsHidden = _tmp != 0;
            final boolean _tmpReceivesTeamEmails;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfReceivesTeamEmails);
            _tmpReceivesTeamEmails = _tmp_1 != 0;
            final String _tmpLabel;
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpMemberId;
            _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
            final String _tmpInvitationState;
            _tmpInvitationState = _cursor.getString(_cursorIndexOfInvitationState);
            final boolean _tmpIsInvited;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsInvited);
            _tmpIsInvited = _tmp_2 != 0;
            final String _tmpContactId;
            _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
            final boolean _tmpIsAccepted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsAccepted);
            _tmpIsAccepted = _tmp_3 != 0;
            final boolean _tmpIsInvitable;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsInvitable);
            _tmpIsInvitable = _tmp_4 != 0;
            // The constructor takes eleven values; updatedAt is applied afterwards through its
            // setter.
            _item = new EmailAddressEntity(_tmpId,_tmpIsHidden,_tmpReceivesTeamEmails,_tmpLabel,_tmpEmail,_tmpMemberId,_tmpInvitationState,_tmpIsInvited,_tmpContactId,_tmpIsAccepted,_tmpIsInvitable);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The span is only finished here and never given a status, so reads are recorded without
          // an OK status.
          _cursor.close();
          if (_databaseSpan != null) {
            _databaseSpan.finish();
          }
        }
      }

      // Releases the pooled query when the callable is garbage-collected, which is how the query
      // bound above returns to Room's pool once the Flow is no longer referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same as emailAddressesByContactId but filtered on memberId; emits a fresh list, possibly
  // empty, after every change to email_address.
  @Override
  public Flow<List<EmailAddressEntity>> emailAddressesByMemberId(String memberId) {
    final String _sql = "SELECT * FROM email_address WHERE memberId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, memberId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"email_address"}, new Callable<List<EmailAddressEntity>>() {
      @Override
      public List<EmailAddressEntity> call() throws Exception {
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _databaseSpan = _parentSpan != null
            ? _parentSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.EmailAddressDao")
            : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfReceivesTeamEmails = CursorUtil.getColumnIndexOrThrow(_cursor, "receivesTeamEmails");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfInvitationState = CursorUtil.getColumnIndexOrThrow(_cursor, "invitationState");
          final int _cursorIndexOfIsInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "isInvited");
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
          final int _cursorIndexOfIsAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "isAccepted");
          final int _cursorIndexOfIsInvitable = CursorUtil.getColumnIndexOrThrow(_cursor, "isInvitable");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final List<EmailAddressEntity> _result = new ArrayList<EmailAddressEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EmailAddressEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final boolean _tmpIsHidden;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp != 0;
            final boolean _tmpReceivesTeamEmails;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfReceivesTeamEmails);
            _tmpReceivesTeamEmails = _tmp_1 != 0;
            final String _tmpLabel;
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpMemberId;
            _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
            final String _tmpInvitationState;
            _tmpInvitationState = _cursor.getString(_cursorIndexOfInvitationState);
            final boolean _tmpIsInvited;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsInvited);
            _tmpIsInvited = _tmp_2 != 0;
            final String _tmpContactId;
            _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
            final boolean _tmpIsAccepted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsAccepted);
            _tmpIsAccepted = _tmp_3 != 0;
            final boolean _tmpIsInvitable;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsInvitable);
            _tmpIsInvitable = _tmp_4 != 0;
            _item = new EmailAddressEntity(_tmpId,_tmpIsHidden,_tmpReceivesTeamEmails,_tmpLabel,_tmpEmail,_tmpMemberId,_tmpInvitationState,_tmpIsInvited,_tmpContactId,_tmpIsAccepted,_tmpIsInvitable);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          if (_databaseSpan != null) {
            _databaseSpan.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs the base class's update for one member inside one transaction, so its writes commit
  // together or, if it throws, roll back together; nested beginTransaction calls on this database
  // from the same thread join this outer transaction.
  @Override
  public void updateMemberEmailAddresses(final String memberId, final List<EmailAddress> emailAddresses) {
    __db.beginTransaction();
    try {
      // Calls the inherited implementation explicitly; an unqualified call here would recurse into
      // this override.
      EmailAddressDao_Impl.super.updateMemberEmailAddresses(memberId, emailAddresses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empty list: these columns need no Room type converters, since each is a string, a 0/1 flag or
  // a long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
