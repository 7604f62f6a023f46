/*
 * Stores ContactEntity objects in the contact table of a RoomDatabase and reads them back as
 * coroutine Flows. Writes go through one reusable INSERT OR REPLACE adapter inside explicit
 * transactions, and through two shared DELETE statements that are acquired, run in a transaction
 * and released. Each read binds its arguments into a pooled RoomSQLiteQuery once, then hands a
 * Callable to CoroutinesRoom.createFlow, which runs it again whenever the contact table is written
 * and maps every cursor row back to a ContactEntity. The deletes and all reads, though not the
 * inserts, are timed as Sentry child spans when a span is active. The insert's column list, its
 * bind indices and the cursor reads must stay in step with one another and with the entity's
 * constructor.
 */
package com.cyratia.cyratia.core.data.room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyratia.cyratia.core.data.room.entity.ContactEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Concrete DAO for the contact table. The write helpers share the adapter and statements built in
 * the constructor. Each call to a read method acquires its own query object, and that one object
 * is reused every time its flow re-queries.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactDao_Impl extends ContactDao {
  // Database that every statement runs against. It also supplies the transactions used by the
  // writes and the table invalidation that makes the returned flows emit again.
  private final RoomDatabase __db;

  // Built once per DAO and used by both insert methods. Each insert binds one entity into the 29
  // placeholders of the INSERT statement below.
  private final EntityInsertionAdapter<ContactEntity> __insertionAdapterOfContactEntity;

  // Reusable DELETE by id. A caller must acquire it, bind it, execute it and release it, so that
  // the single compiled statement is free for the next caller.
  private final SharedSQLiteStatement __preparedStmtOfDeleteContact;

  // Reusable DELETE of every row. It follows the same acquire and release rule as the delete by
  // id, but binds no arguments.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Only builds the adapter and the two shared statements. Room compiles their SQL when they are
  // first acquired, so constructing the DAO runs nothing against the database.
  public ContactDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Supplies the SQL and the binding logic. The adapter runs the statement once for each entity
    // it is given.
    this.__insertionAdapterOfContactEntity = new EntityInsertionAdapter<ContactEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means that a row clashing with an existing row on a unique or primary key
        // deletes the old row and inserts the new one, so re-inserting a known contact overwrites
        // every column instead of failing. The order of the 29 column names fixes the placeholder
        // positions that bind() fills.
        return "INSERT OR REPLACE INTO `contact` (`id`,`firstName`,`lastName`,`teamId`,`memberId`,`label`,`position`,`addressCity`,`addressStreet1`,`addressStreet2`,`addressZip`,`addressState`,`userId`,`userFirstName`,`userLastName`,`showName`,`emailLimit`,`isAddressHidden`,`isAlertable`,`isDeletable`,`isEmailable`,`isPushable`,`isEditable`,`isInvitable`,`isSelectableForChat`,`isSharedAccessAllowed`,`isShownUnreachableForChatBanner`,`isOwner`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one entity into the statement's parameters. Parameter indices are 1-based and
      // follow the column list exactly: 1 is id, 13 is userId, 16 is showName and 29 is updatedAt.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final ContactEntity value) {
        // Columns 1 to 13, apart from position at 7, are bound with bindString and no null check,
        // so the entity is expected to supply a value for each of them.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getFirstName());
        stmt.bindString(3, value.getLastName());
        stmt.bindString(4, value.getTeamId());
        stmt.bindString(5, value.getMemberId());
        stmt.bindString(6, value.getLabel());
        // position is an int on the entity. bindLong widens it to the 64-bit integer that SQLite
        // stores, and the reads narrow it back with getInt.
        stmt.bindLong(7, value.getPosition());
        stmt.bindString(8, value.getAddressCity());
        stmt.bindString(9, value.getAddressStreet1());
        stmt.bindString(10, value.getAddressStreet2());
        stmt.bindString(11, value.getAddressZip());
        stmt.bindString(12, value.getAddressState());
        stmt.bindString(13, value.getUserId());
        // userFirstName and userLastName are the only text fields checked for null. A null value
        // is stored as SQL NULL, and the queries' isNull checks turn it back into null.
        if (value.getUserFirstName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUserFirstName());
        }
        if (value.getUserLastName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUserLastName());
        }
        // SQLite has no boolean type, so each flag is stored as the integer 1 for true and 0 for
        // false. The same pattern repeats for the twelve flags at indices 16 and 18 to 28.
        final int _tmp = value.getShowName() ? 1 : 0;
        stmt.bindLong(16, _tmp);
        // emailLimit is a plain int count, widened to long the same way as position.
        stmt.bindLong(17, value.getEmailLimit());
        final int _tmp_1 = value.isAddressHidden() ? 1 : 0;
        stmt.bindLong(18, _tmp_1);
        final int _tmp_2 = value.isAlertable() ? 1 : 0;
        stmt.bindLong(19, _tmp_2);
        final int _tmp_3 = value.isDeletable() ? 1 : 0;
        stmt.bindLong(20, _tmp_3);
        final int _tmp_4 = value.isEmailable() ? 1 : 0;
        stmt.bindLong(21, _tmp_4);
        final int _tmp_5 = value.isPushable() ? 1 : 0;
        stmt.bindLong(22, _tmp_5);
        final int _tmp_6 = value.isEditable() ? 1 : 0;
        stmt.bindLong(23, _tmp_6);
        final int _tmp_7 = value.isInvitable() ? 1 : 0;
        stmt.bindLong(24, _tmp_7);
        final int _tmp_8 = value.isSelectableForChat() ? 1 : 0;
        stmt.bindLong(25, _tmp_8);
        final int _tmp_9 = value.isSharedAccessAllowed() ? 1 : 0;
        stmt.bindLong(26, _tmp_9);
        final int _tmp_10 = value.isShownUnreachableForChatBanner() ? 1 : 0;
        stmt.bindLong(27, _tmp_10);
        final int _tmp_11 = value.isOwner() ? 1 : 0;
        stmt.bindLong(28, _tmp_11);
        // updatedAt is bound as a long. It is not a constructor argument on the read side, so the
        // queries restore it with setUpdatedAt after building each entity.
        stmt.bindLong(29, value.getUpdatedAt());
      }
    };
    // Deletes the rows whose id equals the single bound argument. An id with no matching row
    // deletes nothing and raises no error.
    this.__preparedStmtOfDeleteContact = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM contact WHERE id = ?";
        return _query;
      }
    };
    // Takes no arguments and empties the table in one statement. Any flow watching the contact
    // table then emits its empty result.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM contact";
        return _query;
      }
    };
  }

  // Inserts the whole list in a single transaction. If any row throws, setTransactionSuccessful is
  // never reached and endTransaction rolls back every row of the batch, so the table never holds
  // half a list. An empty list commits an empty transaction. Two elements that clash on a key are
  // applied in list order under the REPLACE rule, so the later one is what remains.
  @Override
  protected void _addContacts(final List<ContactEntity> entities) {
    // Room throws here if this blocking call is made from inside the coroutine context of a
    // suspending transaction, instead of running on a connection that the transaction does not
    // own.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter runs the shared statement once for each element, rebinding it every time.
      __insertionAdapterOfContactEntity.insert(entities);
      // Marks the transaction for commit. It must come after the insert, so that an insert that
      // throws skips it and the batch is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      // Ends the transaction on every path, and commits only if it was marked successful. Leaving
      // this out would keep the connection inside an open transaction and block other writers.
      __db.endTransaction();
    }
  }

  // Same transaction pattern as the list insert, for a single entity. A clash on a key replaces
  // the stored row rather than throwing.
  @Override
  protected void _addContact(final ContactEntity contact) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the shared insert statement once with this entity bound into all 29 parameters.
      __insertionAdapterOfContactEntity.insert(contact);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes one contact by id inside a transaction and times the work as a Sentry child span when
  // a span is active. The count of deleted rows that executeUpdateDelete returns is discarded, so
  // a caller cannot tell whether a row existed.
  @Override
  public void deleteContact(final String id) {
    // getSpan returns null when nothing is being traced in the current Sentry scope. In that case
    // no child span is made, and every later span call is skipped by the null checks.
    final ISpan _sentry_tracingSpan = Sentry.getSpan();
    final ISpan _sentry_tracingSpan1;
    if (_sentry_tracingSpan != null) {
       // Each DAO span uses the operation name db.sql.room and the DAO's class name as its
       // description, so every contact-table operation groups together in traces.
       _sentry_tracingSpan1 = _sentry_tracingSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.ContactDao");
    } else {
       _sentry_tracingSpan1 = null;
    }
    // Same guard against blocking inside a suspending transaction as in the insert methods. It
    // runs before the shared statement is acquired.
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement. From here on, the outer finally must release it on
    // every path.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteContact.acquire();
    int _argIndex = 1;
    // The id is bound before the transaction begins. If beginTransaction fails, the outer finally
    // still releases the already-bound statement.
    _stmt.bindString(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // The delete runs inside the transaction, so the table's invalidation reaches the flows
        // only once the commit happens in endTransaction.
        _stmt.executeUpdateDelete();
        // Marks the transaction for commit and then the span as OK, both only on this success
        // path. If executeUpdateDelete throws, the transaction rolls back and the span is finished
        // without any status.
        __db.setTransactionSuccessful();
         if (_sentry_tracingSpan1 != null) {
           _sentry_tracingSpan1.setStatus(SpanStatus.OK);
         }
      } finally {
        // The transaction ends before the span is finished, so the span's duration includes the
        // commit or the rollback.
        __db.endTransaction();
         if (_sentry_tracingSpan1 != null) {
           _sentry_tracingSpan1.finish();
         }
      }
    } finally {
      // Released in the outer finally, so the statement goes back for reuse whether the delete
      // succeeded, threw, or failed to open its transaction.
      __preparedStmtOfDeleteContact.release(_stmt);
    }
  }

  // Empties the contact table in a transaction, traced like deleteContact. The row count is
  // discarded, and an already empty table is not an error.
  @Override
  public void clear() {
    final ISpan _sentry_tracingSpan = Sentry.getSpan();
    final ISpan _sentry_tracingSpan1;
    if (_sentry_tracingSpan != null) {
       _sentry_tracingSpan1 = _sentry_tracingSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.ContactDao");
    } else {
       _sentry_tracingSpan1 = null;
    }
    __db.assertNotSuspendingTransaction();
    // Nothing to bind, so the shared statement is acquired and executed as is.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        // One statement removes every row. If it throws, the transaction rolls back and no rows
        // are removed.
        _stmt.executeUpdateDelete();
        // Commit mark and OK status follow the same success-only order as in deleteContact.
        __db.setTransactionSuccessful();
         if (_sentry_tracingSpan1 != null) {
           _sentry_tracingSpan1.setStatus(SpanStatus.OK);
         }
      } finally {
        // Ends the transaction before finishing the span, as in deleteContact, so the span covers
        // the commit.
        __db.endTransaction();
         if (_sentry_tracingSpan1 != null) {
           _sentry_tracingSpan1.finish();
         }
      }
    } finally {
      // Returns the shared DELETE for reuse even when clearing failed.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  // Returns a Flow that emits the contact with the given id, or null when there is none, and that
  // emits again after each write to the contact table. The SQL and its argument are prepared once,
  // here. The Callable below runs that same bound statement on every re-query for as long as the
  // flow is collected.
  @Override
  public Flow<ContactEntity> contactById(final String id) {
    final String _sql = "SELECT * FROM contact WHERE id = ?";
    // Takes a pooled query object sized for one argument. It is returned to the pool in finalize
    // below, not at the end of this method.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    // The false argument means the query does not run inside a transaction. The table array names
    // the table that Room's invalidation tracker watches, so any insert, replace or delete on
    // contact, including those made by this DAO, makes the flow run call() again and emit the new
    // result.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"contact"}, new Callable<ContactEntity>() {
      @Override
      @Nullable
      public ContactEntity call() throws Exception {
        // A fresh span is started on every run of call(), so one collected flow can record many
        // spans, one for each re-query.
        final ISpan _sentry_tracingSpan = Sentry.getSpan();
        final ISpan _sentry_tracingSpan1;
        if (_sentry_tracingSpan != null) {
           _sentry_tracingSpan1 = _sentry_tracingSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.ContactDao");
        } else {
           _sentry_tracingSpan1 = null;
        }
        // The false argument skips copying the cursor into memory, and null passes no cancellation
        // signal. The cursor therefore reads straight from the database and must be closed in the
        // finally below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run rather than once per row.
          // getColumnIndexOrThrow fails the run if a name is missing from the result, which with
          // SELECT * happens only when the table lacks that column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfAddressCity = CursorUtil.getColumnIndexOrThrow(_cursor, "addressCity");
          final int _cursorIndexOfAddressStreet1 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressStreet1");
          final int _cursorIndexOfAddressStreet2 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressStreet2");
          final int _cursorIndexOfAddressZip = CursorUtil.getColumnIndexOrThrow(_cursor, "addressZip");
          final int _cursorIndexOfAddressState = CursorUtil.getColumnIndexOrThrow(_cursor, "addressState");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "userFirstName");
          final int _cursorIndexOfUserLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "userLastName");
          final int _cursorIndexOfShowName = CursorUtil.getColumnIndexOrThrow(_cursor, "showName");
          final int _cursorIndexOfEmailLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "emailLimit");
          final int _cursorIndexOfIsAddressHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddressHidden");
          final int _cursorIndexOfIsAlertable = CursorUtil.getColumnIndexOrThrow(_cursor, "isAlertable");
          final int _cursorIndexOfIsDeletable = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeletable");
          final int _cursorIndexOfIsEmailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmailable");
          final int _cursorIndexOfIsPushable = CursorUtil.getColumnIndexOrThrow(_cursor, "isPushable");
          final int _cursorIndexOfIsEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "isEditable");
          final int _cursorIndexOfIsInvitable = CursorUtil.getColumnIndexOrThrow(_cursor, "isInvitable");
          final int _cursorIndexOfIsSelectableForChat = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelectableForChat");
          final int _cursorIndexOfIsSharedAccessAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isSharedAccessAllowed");
          final int _cursorIndexOfIsShownUnreachableForChatBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "isShownUnreachableForChatBanner");
          final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // Declared without a value because both branches below assign it exactly once.
          final ContactEntity _result;
          // Only the first row is mapped. Should several rows ever match, the rest are ignored,
          // and no row at all makes the result null, which the flow emits as its value.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            // The text fields are read with getString, mirroring the unchecked bindString calls in
            // the insert adapter.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final String _tmpTeamId;
            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            final String _tmpMemberId;
            _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
            final String _tmpLabel;
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            final int _tmpPosition;
            // Read back with getInt. This matches the value written, which came from an int and
            // was only widened on insert.
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final String _tmpAddressCity;
            _tmpAddressCity = _cursor.getString(_cursorIndexOfAddressCity);
            final String _tmpAddressStreet1;
            _tmpAddressStreet1 = _cursor.getString(_cursorIndexOfAddressStreet1);
            final String _tmpAddressStreet2;
            _tmpAddressStreet2 = _cursor.getString(_cursorIndexOfAddressStreet2);
            final String _tmpAddressZip;
            _tmpAddressZip = _cursor.getString(_cursorIndexOfAddressZip);
            final String _tmpAddressState;
            _tmpAddressState = _cursor.getString(_cursorIndexOfAddressState);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpUserFirstName;
            // A stored NULL becomes a Java null. Otherwise the text is read, so a user with no
            // first name comes back as null rather than as text.
            if (_cursor.isNull(_cursorIndexOfUserFirstName)) {
              _tmpUserFirstName = null;
            } else {
              _tmpUserFirstName = _cursor.getString(_cursorIndexOfUserFirstName);
            }
            final String _tmpUserLastName;
            if (_cursor.isNull(_cursorIndexOfUserLastName)) {
              _tmpUserLastName = null;
            } else {
              _tmpUserLastName = _cursor.getString(_cursorIndexOfUserLastName);
            }
            final boolean _tmpShowName;
            final int _tmp;
            // Each flag is read as an integer and compared with 0. A stored 1 gives true and 0
            // gives false, and any other non-zero integer in the column would also read as true.
            _tmp = _cursor.getInt(_cursorIndexOfShowName);
            _tmpShowName = _tmp != 0;
            final int _tmpEmailLimit;
            // emailLimit is read as an int, the same way position is.
            _tmpEmailLimit = _cursor.getInt(_cursorIndexOfEmailLimit);
            final boolean _tmpIsAddressHidden;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsAddressHidden);
            _tmpIsAddressHidden = _tmp_1 != 0;
            final boolean _tmpIsAlertable;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsAlertable);
            _tmpIsAlertable = _tmp_2 != 0;
            final boolean _tmpIsDeletable;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeletable);
            _tmpIsDeletable = _tmp_3 != 0;
            final boolean _tmpIsEmailable;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsEmailable);
            _tmpIsEmailable = _tmp_4 != 0;
            final boolean _tmpIsPushable;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsPushable);
            _tmpIsPushable = _tmp_5 != 0;
            final boolean _tmpIsEditable;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsEditable);
            _tmpIsEditable = _tmp_6 != 0;
            final boolean _tmpIsInvitable;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsInvitable);
            _tmpIsInvitable = _tmp_7 != 0;
            final boolean _tmpIsSelectableForChat;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsSelectableForChat);
            _tmpIsSelectableForChat = _tmp_8 != 0;
            final boolean _tmpIsSharedAccessAllowed;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsSharedAccessAllowed);
            _tmpIsSharedAccessAllowed = _tmp_9 != 0;
            final boolean _tmpIsShownUnreachableForChatBanner;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsShownUnreachableForChatBanner);
            _tmpIsShownUnreachableForChatBanner = _tmp_10 != 0;
            final boolean _tmpIsOwner;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsOwner);
            _tmpIsOwner = _tmp_11 != 0;
            // The 28 arguments must follow the entity constructor's parameter order exactly.
            // Swapping two values of the same type, such as two Strings or two booleans, would
            // still compile and would silently put the data in the wrong fields.
            _result = new ContactEntity(_tmpId,_tmpFirstName,_tmpLastName,_tmpTeamId,_tmpMemberId,_tmpLabel,_tmpPosition,_tmpAddressCity,_tmpAddressStreet1,_tmpAddressStreet2,_tmpAddressZip,_tmpAddressState,_tmpUserId,_tmpUserFirstName,_tmpUserLastName,_tmpShowName,_tmpEmailLimit,_tmpIsAddressHidden,_tmpIsAlertable,_tmpIsDeletable,_tmpIsEmailable,_tmpIsPushable,_tmpIsEditable,_tmpIsInvitable,_tmpIsSelectableForChat,_tmpIsSharedAccessAllowed,_tmpIsShownUnreachableForChatBanner,_tmpIsOwner);
            // updatedAt is applied after construction because the constructor does not take it. It
            // is read as a long, matching the bindLong on insert.
            _result.setUpdatedAt(_cursor.getLong(_cursorIndexOfUpdatedAt));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the span is finished, so the span covers the query and the
          // mapping. Read spans are finished without being given a status.
          _cursor.close();
           if (_sentry_tracingSpan1 != null) {
             _sentry_tracingSpan1.finish();
           }
        }
      }

      // The pooled query is released only when this Callable is finalized. Until then the flow may
      // call call() any number of times, and each time it needs the same bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a Flow of every contact whose memberId equals the argument, re-emitted after each
  // write to the contact table. There is no ORDER BY, so the list comes in whatever order SQLite
  // returns the rows, and a memberId with no matches gives an empty list, never null.
  @Override
  public Flow<List<ContactEntity>> contactsByMemberId(final String memberId) {
    final String _sql = "SELECT * FROM contact WHERE memberId = ?";
    // Pooled query for one argument, bound once here and released in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, memberId);
    // Watches only the contact table. A write to any contact, even one with another memberId,
    // re-runs the query and emits a fresh list.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"contact"}, new Callable<List<ContactEntity>>() {
      @Override
      @NonNull
      public List<ContactEntity> call() throws Exception {
        // Per-run span, as in contactById.
        final ISpan _sentry_tracingSpan = Sentry.getSpan();
        final ISpan _sentry_tracingSpan1;
        if (_sentry_tracingSpan != null) {
           _sentry_tracingSpan1 = _sentry_tracingSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.ContactDao");
        } else {
           _sentry_tracingSpan1 = null;
        }
        // A direct cursor over the live database, closed in the finally below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The same 29 name lookups as in contactById, done once per run before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfAddressCity = CursorUtil.getColumnIndexOrThrow(_cursor, "addressCity");
          final int _cursorIndexOfAddressStreet1 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressStreet1");
          final int _cursorIndexOfAddressStreet2 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressStreet2");
          final int _cursorIndexOfAddressZip = CursorUtil.getColumnIndexOrThrow(_cursor, "addressZip");
          final int _cursorIndexOfAddressState = CursorUtil.getColumnIndexOrThrow(_cursor, "addressState");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "userFirstName");
          final int _cursorIndexOfUserLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "userLastName");
          final int _cursorIndexOfShowName = CursorUtil.getColumnIndexOrThrow(_cursor, "showName");
          final int _cursorIndexOfEmailLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "emailLimit");
          final int _cursorIndexOfIsAddressHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddressHidden");
          final int _cursorIndexOfIsAlertable = CursorUtil.getColumnIndexOrThrow(_cursor, "isAlertable");
          final int _cursorIndexOfIsDeletable = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeletable");
          final int _cursorIndexOfIsEmailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmailable");
          final int _cursorIndexOfIsPushable = CursorUtil.getColumnIndexOrThrow(_cursor, "isPushable");
          final int _cursorIndexOfIsEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "isEditable");
          final int _cursorIndexOfIsInvitable = CursorUtil.getColumnIndexOrThrow(_cursor, "isInvitable");
          final int _cursorIndexOfIsSelectableForChat = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelectableForChat");
          final int _cursorIndexOfIsSharedAccessAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isSharedAccessAllowed");
          final int _cursorIndexOfIsShownUnreachableForChatBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "isShownUnreachableForChatBanner");
          final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // Sized from the row count so that the list never has to grow. With zero rows the result
          // is an empty list.
          final List<ContactEntity> _result = new ArrayList<ContactEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once and
          // returns false when the rows run out.
          while (_cursor.moveToNext()) {
            // Each row is mapped with the same column reads and null and flag rules as in
            // contactById.
            final ContactEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final String _tmpTeamId;
            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            final String _tmpMemberId;
            _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
            final String _tmpLabel;
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final String _tmpAddressCity;
            _tmpAddressCity = _cursor.getString(_cursorIndexOfAddressCity);
            final String _tmpAddressStreet1;
            _tmpAddressStreet1 = _cursor.getString(_cursorIndexOfAddressStreet1);
            final String _tmpAddressStreet2;
            _tmpAddressStreet2 = _cursor.getString(_cursorIndexOfAddressStreet2);
            final String _tmpAddressZip;
            _tmpAddressZip = _cursor.getString(_cursorIndexOfAddressZip);
            final String _tmpAddressState;
            _tmpAddressState = _cursor.getString(_cursorIndexOfAddressState);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpUserFirstName;
            // Only the two user name columns can yield null, as in the single-row read.
            if (_cursor.isNull(_cursorIndexOfUserFirstName)) {
              _tmpUserFirstName = null;
            } else {
              _tmpUserFirstName = _cursor.getString(_cursorIndexOfUserFirstName);
            }
            final String _tmpUserLastName;
            if (_cursor.isNull(_cursorIndexOfUserLastName)) {
              _tmpUserLastName = null;
            } else {
              _tmpUserLastName = _cursor.getString(_cursorIndexOfUserLastName);
            }
            final boolean _tmpShowName;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfShowName);
            _tmpShowName = _tmp != 0;
            final int _tmpEmailLimit;
            _tmpEmailLimit = _cursor.getInt(_cursorIndexOfEmailLimit);
            final boolean _tmpIsAddressHidden;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsAddressHidden);
            _tmpIsAddressHidden = _tmp_1 != 0;
            final boolean _tmpIsAlertable;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsAlertable);
            _tmpIsAlertable = _tmp_2 != 0;
            final boolean _tmpIsDeletable;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeletable);
            _tmpIsDeletable = _tmp_3 != 0;
            final boolean _tmpIsEmailable;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsEmailable);
            _tmpIsEmailable = _tmp_4 != 0;
            final boolean _tmpIsPushable;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsPushable);
            _tmpIsPushable = _tmp_5 != 0;
            final boolean _tmpIsEditable;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsEditable);
            _tmpIsEditable = _tmp_6 != 0;
            final boolean _tmpIsInvitable;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsInvitable);
            _tmpIsInvitable = _tmp_7 != 0;
            final boolean _tmpIsSelectableForChat;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsSelectableForChat);
            _tmpIsSelectableForChat = _tmp_8 != 0;
            final boolean _tmpIsSharedAccessAllowed;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsSharedAccessAllowed);
            _tmpIsSharedAccessAllowed = _tmp_9 != 0;
            final boolean _tmpIsShownUnreachableForChatBanner;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsShownUnreachableForChatBanner);
            _tmpIsShownUnreachableForChatBanner = _tmp_10 != 0;
            final boolean _tmpIsOwner;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsOwner);
            _tmpIsOwner = _tmp_11 != 0;
            // The constructor argument order here must match the one used in contactById.
            _item = new ContactEntity(_tmpId,_tmpFirstName,_tmpLastName,_tmpTeamId,_tmpMemberId,_tmpLabel,_tmpPosition,_tmpAddressCity,_tmpAddressStreet1,_tmpAddressStreet2,_tmpAddressZip,_tmpAddressState,_tmpUserId,_tmpUserFirstName,_tmpUserLastName,_tmpShowName,_tmpEmailLimit,_tmpIsAddressHidden,_tmpIsAlertable,_tmpIsDeletable,_tmpIsEmailable,_tmpIsPushable,_tmpIsEditable,_tmpIsInvitable,_tmpIsSelectableForChat,_tmpIsSharedAccessAllowed,_tmpIsShownUnreachableForChatBanner,_tmpIsOwner);
            // Sets updatedAt after construction, as in contactById, because the constructor does
            // not take it.
            _item.setUpdatedAt(_cursor.getLong(_cursorIndexOfUpdatedAt));
            // Rows are appended in cursor order, so the list keeps the order the database returned
            // them in.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor even if mapping a row throws, then finishes the span.
          _cursor.close();
           if (_sentry_tracingSpan1 != null) {
             _sentry_tracingSpan1.finish();
           }
        }
      }

      // Returns the pooled query once this Callable is no longer referenced by the flow.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a Flow of every contact whose memberId is in the given list, re-emitted after each
  // write to the contact table. The IN clause gets one placeholder per element, so the SQL text
  // depends on the list's size. For example, three ids give SELECT * FROM contact WHERE memberId
  // IN (?,?,?), with the ids bound at indices 1, 2 and 3.
  @Override
  public Flow<List<ContactEntity>> contactsByMemberIds(final List<String> memberIds) {
    // The SQL is built by hand because the number of placeholders is only known at call time.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM contact WHERE memberId IN (");
    // The placeholder count is taken from the size here, and the loop below binds one argument per
    // element. The list must therefore not change between these two steps, or the number of
    // arguments would no longer match the SQL.
    final int _inputSize = memberIds.size();
    // Appends the placeholders separated by commas, for example ?,?,? for a size of 3. An empty
    // list appends none and produces IN ().
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument per list element and no others. For a list of 3 this is 3, the capacity passed
    // to the pooled query.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the ids in list order at indices 1 to n. A duplicate id is simply bound twice. IN
    // matches each row at most once, so duplicates do not duplicate rows in the result.
    for (String _item : memberIds) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    // Like the other reads, this watches the whole contact table rather than only the listed
    // members.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"contact"}, new Callable<List<ContactEntity>>() {
      @Override
      @NonNull
      public List<ContactEntity> call() throws Exception {
        // Per-run span, as in the other reads.
        final ISpan _sentry_tracingSpan = Sentry.getSpan();
        final ISpan _sentry_tracingSpan1;
        if (_sentry_tracingSpan != null) {
           _sentry_tracingSpan1 = _sentry_tracingSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.ContactDao");
        } else {
           _sentry_tracingSpan1 = null;
        }
        // Runs the IN query that was built above, with every id already bound.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The same once-per-run name lookups as in the other reads.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfAddressCity = CursorUtil.getColumnIndexOrThrow(_cursor, "addressCity");
          final int _cursorIndexOfAddressStreet1 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressStreet1");
          final int _cursorIndexOfAddressStreet2 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressStreet2");
          final int _cursorIndexOfAddressZip = CursorUtil.getColumnIndexOrThrow(_cursor, "addressZip");
          final int _cursorIndexOfAddressState = CursorUtil.getColumnIndexOrThrow(_cursor, "addressState");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "userFirstName");
          final int _cursorIndexOfUserLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "userLastName");
          final int _cursorIndexOfShowName = CursorUtil.getColumnIndexOrThrow(_cursor, "showName");
          final int _cursorIndexOfEmailLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "emailLimit");
          final int _cursorIndexOfIsAddressHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddressHidden");
          final int _cursorIndexOfIsAlertable = CursorUtil.getColumnIndexOrThrow(_cursor, "isAlertable");
          final int _cursorIndexOfIsDeletable = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeletable");
          final int _cursorIndexOfIsEmailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmailable");
          final int _cursorIndexOfIsPushable = CursorUtil.getColumnIndexOrThrow(_cursor, "isPushable");
          final int _cursorIndexOfIsEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "isEditable");
          final int _cursorIndexOfIsInvitable = CursorUtil.getColumnIndexOrThrow(_cursor, "isInvitable");
          final int _cursorIndexOfIsSelectableForChat = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelectableForChat");
          final int _cursorIndexOfIsSharedAccessAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isSharedAccessAllowed");
          final int _cursorIndexOfIsShownUnreachableForChatBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "isShownUnreachableForChatBanner");
          final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // Sized to the match count. Members that have no contacts simply contribute no rows.
          final List<ContactEntity> _result = new ArrayList<ContactEntity>(_cursor.getCount());
          // Rows for different members can come back interleaved, because the query has no ORDER
          // BY.
          while (_cursor.moveToNext()) {
            // Named _item_1 because _item is already used by the binding loop in the enclosing
            // method. Otherwise it is mapped exactly like the rows of the other list reads.
            final ContactEntity _item_1;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final String _tmpTeamId;
            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            final String _tmpMemberId;
            _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
            final String _tmpLabel;
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final String _tmpAddressCity;
            _tmpAddressCity = _cursor.getString(_cursorIndexOfAddressCity);
            final String _tmpAddressStreet1;
            _tmpAddressStreet1 = _cursor.getString(_cursorIndexOfAddressStreet1);
            final String _tmpAddressStreet2;
            _tmpAddressStreet2 = _cursor.getString(_cursorIndexOfAddressStreet2);
            final String _tmpAddressZip;
            _tmpAddressZip = _cursor.getString(_cursorIndexOfAddressZip);
            final String _tmpAddressState;
            _tmpAddressState = _cursor.getString(_cursorIndexOfAddressState);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpUserFirstName;
            if (_cursor.isNull(_cursorIndexOfUserFirstName)) {
              _tmpUserFirstName = null;
            } else {
              _tmpUserFirstName = _cursor.getString(_cursorIndexOfUserFirstName);
            }
            final String _tmpUserLastName;
            if (_cursor.isNull(_cursorIndexOfUserLastName)) {
              _tmpUserLastName = null;
            } else {
              _tmpUserLastName = _cursor.getString(_cursorIndexOfUserLastName);
            }
            final boolean _tmpShowName;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfShowName);
            _tmpShowName = _tmp != 0;
            final int _tmpEmailLimit;
            _tmpEmailLimit = _cursor.getInt(_cursorIndexOfEmailLimit);
            final boolean _tmpIsAddressHidden;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsAddressHidden);
            _tmpIsAddressHidden = _tmp_1 != 0;
            final boolean _tmpIsAlertable;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsAlertable);
            _tmpIsAlertable = _tmp_2 != 0;
            final boolean _tmpIsDeletable;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeletable);
            _tmpIsDeletable = _tmp_3 != 0;
            final boolean _tmpIsEmailable;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsEmailable);
            _tmpIsEmailable = _tmp_4 != 0;
            final boolean _tmpIsPushable;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsPushable);
            _tmpIsPushable = _tmp_5 != 0;
            final boolean _tmpIsEditable;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsEditable);
            _tmpIsEditable = _tmp_6 != 0;
            final boolean _tmpIsInvitable;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsInvitable);
            _tmpIsInvitable = _tmp_7 != 0;
            final boolean _tmpIsSelectableForChat;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsSelectableForChat);
            _tmpIsSelectableForChat = _tmp_8 != 0;
            final boolean _tmpIsSharedAccessAllowed;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsSharedAccessAllowed);
            _tmpIsSharedAccessAllowed = _tmp_9 != 0;
            final boolean _tmpIsShownUnreachableForChatBanner;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsShownUnreachableForChatBanner);
            _tmpIsShownUnreachableForChatBanner = _tmp_10 != 0;
            final boolean _tmpIsOwner;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsOwner);
            _tmpIsOwner = _tmp_11 != 0;
            // Same constructor argument order as in the other reads, 28 values with updatedAt left
            // out.
            _item_1 = new ContactEntity(_tmpId,_tmpFirstName,_tmpLastName,_tmpTeamId,_tmpMemberId,_tmpLabel,_tmpPosition,_tmpAddressCity,_tmpAddressStreet1,_tmpAddressStreet2,_tmpAddressZip,_tmpAddressState,_tmpUserId,_tmpUserFirstName,_tmpUserLastName,_tmpShowName,_tmpEmailLimit,_tmpIsAddressHidden,_tmpIsAlertable,_tmpIsDeletable,_tmpIsEmailable,_tmpIsPushable,_tmpIsEditable,_tmpIsInvitable,_tmpIsSelectableForChat,_tmpIsSharedAccessAllowed,_tmpIsShownUnreachableForChatBanner,_tmpIsOwner);
            // updatedAt is restored separately, as in the other reads.
            _item_1.setUpdatedAt(_cursor.getLong(_cursorIndexOfUpdatedAt));
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // Closes the cursor on every path and then finishes the span.
          _cursor.close();
           if (_sentry_tracingSpan1 != null) {
             _sentry_tracingSpan1.finish();
           }
        }
      }

      // Releases the pooled query, which has one argument per id, once this Callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a Flow of every contact whose userId equals the argument, re-emitted after each change
  // to the contact table. A userId with no rows gives an empty list.
  @Override
  public Flow<List<ContactEntity>> contactsByUserId(final String userId) {
    final String _sql = "SELECT * FROM contact WHERE userId = ?";
    // Pooled query for a single userId argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound once and reused on every re-query of this flow.
    _statement.bindString(_argIndex, userId);
    // Re-runs after any write to the contact table and emits the full list each time.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"contact"}, new Callable<List<ContactEntity>>() {
      @Override
      @NonNull
      public List<ContactEntity> call() throws Exception {
        // Per-run span, as in the other reads.
        final ISpan _sentry_tracingSpan = Sentry.getSpan();
        final ISpan _sentry_tracingSpan1;
        if (_sentry_tracingSpan != null) {
           _sentry_tracingSpan1 = _sentry_tracingSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.ContactDao");
        } else {
           _sentry_tracingSpan1 = null;
        }
        // A direct, uncopied cursor that must be closed in the finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name, so the order of columns in the table does not
          // matter to these reads.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfAddressCity = CursorUtil.getColumnIndexOrThrow(_cursor, "addressCity");
          final int _cursorIndexOfAddressStreet1 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressStreet1");
          final int _cursorIndexOfAddressStreet2 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressStreet2");
          final int _cursorIndexOfAddressZip = CursorUtil.getColumnIndexOrThrow(_cursor, "addressZip");
          final int _cursorIndexOfAddressState = CursorUtil.getColumnIndexOrThrow(_cursor, "addressState");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "userFirstName");
          final int _cursorIndexOfUserLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "userLastName");
          final int _cursorIndexOfShowName = CursorUtil.getColumnIndexOrThrow(_cursor, "showName");
          final int _cursorIndexOfEmailLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "emailLimit");
          final int _cursorIndexOfIsAddressHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddressHidden");
          final int _cursorIndexOfIsAlertable = CursorUtil.getColumnIndexOrThrow(_cursor, "isAlertable");
          final int _cursorIndexOfIsDeletable = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeletable");
          final int _cursorIndexOfIsEmailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmailable");
          final int _cursorIndexOfIsPushable = CursorUtil.getColumnIndexOrThrow(_cursor, "isPushable");
          final int _cursorIndexOfIsEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "isEditable");
          final int _cursorIndexOfIsInvitable = CursorUtil.getColumnIndexOrThrow(_cursor, "isInvitable");
          final int _cursorIndexOfIsSelectableForChat = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelectableForChat");
          final int _cursorIndexOfIsSharedAccessAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isSharedAccessAllowed");
          final int _cursorIndexOfIsShownUnreachableForChatBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "isShownUnreachableForChatBanner");
          final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // For example, two matching rows give a list with a capacity of 2 that holds both
          // entities.
          final List<ContactEntity> _result = new ArrayList<ContactEntity>(_cursor.getCount());
          // Walks every row that shares this userId.
          while (_cursor.moveToNext()) {
            final ContactEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final String _tmpTeamId;
            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            final String _tmpMemberId;
            _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
            final String _tmpLabel;
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final String _tmpAddressCity;
            _tmpAddressCity = _cursor.getString(_cursorIndexOfAddressCity);
            final String _tmpAddressStreet1;
            _tmpAddressStreet1 = _cursor.getString(_cursorIndexOfAddressStreet1);
            final String _tmpAddressStreet2;
            _tmpAddressStreet2 = _cursor.getString(_cursorIndexOfAddressStreet2);
            final String _tmpAddressZip;
            _tmpAddressZip = _cursor.getString(_cursorIndexOfAddressZip);
            final String _tmpAddressState;
            _tmpAddressState = _cursor.getString(_cursorIndexOfAddressState);
            final String _tmpUserId;
            // userId is read back without a null check. In this query it always equals the bound
            // argument.
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpUserFirstName;
            // userFirstName stays nullable here too, exactly as bound by the insert adapter.
            if (_cursor.isNull(_cursorIndexOfUserFirstName)) {
              _tmpUserFirstName = null;
            } else {
              _tmpUserFirstName = _cursor.getString(_cursorIndexOfUserFirstName);
            }
            final String _tmpUserLastName;
            if (_cursor.isNull(_cursorIndexOfUserLastName)) {
              _tmpUserLastName = null;
            } else {
              _tmpUserLastName = _cursor.getString(_cursorIndexOfUserLastName);
            }
            final boolean _tmpShowName;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfShowName);
            _tmpShowName = _tmp != 0;
            final int _tmpEmailLimit;
            _tmpEmailLimit = _cursor.getInt(_cursorIndexOfEmailLimit);
            final boolean _tmpIsAddressHidden;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsAddressHidden);
            _tmpIsAddressHidden = _tmp_1 != 0;
            final boolean _tmpIsAlertable;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsAlertable);
            _tmpIsAlertable = _tmp_2 != 0;
            final boolean _tmpIsDeletable;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeletable);
            _tmpIsDeletable = _tmp_3 != 0;
            final boolean _tmpIsEmailable;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsEmailable);
            _tmpIsEmailable = _tmp_4 != 0;
            final boolean _tmpIsPushable;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsPushable);
            _tmpIsPushable = _tmp_5 != 0;
            final boolean _tmpIsEditable;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsEditable);
            _tmpIsEditable = _tmp_6 != 0;
            final boolean _tmpIsInvitable;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsInvitable);
            _tmpIsInvitable = _tmp_7 != 0;
            final boolean _tmpIsSelectableForChat;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsSelectableForChat);
            _tmpIsSelectableForChat = _tmp_8 != 0;
            final boolean _tmpIsSharedAccessAllowed;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsSharedAccessAllowed);
            _tmpIsSharedAccessAllowed = _tmp_9 != 0;
            final boolean _tmpIsShownUnreachableForChatBanner;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsShownUnreachableForChatBanner);
            _tmpIsShownUnreachableForChatBanner = _tmp_10 != 0;
            final boolean _tmpIsOwner;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsOwner);
            _tmpIsOwner = _tmp_11 != 0;
            // Same constructor order as the other reads. A change to ContactEntity's constructor
            // means changing all five read mappings together.
            _item = new ContactEntity(_tmpId,_tmpFirstName,_tmpLastName,_tmpTeamId,_tmpMemberId,_tmpLabel,_tmpPosition,_tmpAddressCity,_tmpAddressStreet1,_tmpAddressStreet2,_tmpAddressZip,_tmpAddressState,_tmpUserId,_tmpUserFirstName,_tmpUserLastName,_tmpShowName,_tmpEmailLimit,_tmpIsAddressHidden,_tmpIsAlertable,_tmpIsDeletable,_tmpIsEmailable,_tmpIsPushable,_tmpIsEditable,_tmpIsInvitable,_tmpIsSelectableForChat,_tmpIsSharedAccessAllowed,_tmpIsShownUnreachableForChatBanner,_tmpIsOwner);
            // Restores updatedAt after construction, since the constructor does not take it.
            _item.setUpdatedAt(_cursor.getLong(_cursorIndexOfUpdatedAt));
            _result.add(_item);
          }
          // Returns the list even when it is empty, so a collector always gets a value.
          return _result;
        } finally {
          // Cursor closed first, then the span finished, with no status set on this read span.
          _cursor.close();
           if (_sentry_tracingSpan1 != null) {
             _sentry_tracingSpan1.finish();
           }
        }
      }

      // Releases the single-argument query once this Callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a Flow of the contacts matching both memberId and userId, re-emitted after each write
  // to the contact table. A row must satisfy both equalities, so a match on only one of the two
  // does not qualify.
  @Override
  public Flow<List<ContactEntity>> contactsByMemberIdAndUserId(final String memberId,
      final String userId) {
    final String _sql = "SELECT * FROM contact WHERE memberId = ? AND userId = ?";
    // Pooled query sized for two arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // memberId fills the first placeholder, the one in memberId = ?.
    _statement.bindString(_argIndex, memberId);
    _argIndex = 2;
    // userId fills the second placeholder. Swapping the two bind calls would compare each id
    // against the wrong column and usually match nothing.
    _statement.bindString(_argIndex, userId);
    // Same table watch as the other reads. The two arguments stay fixed for the life of this flow.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"contact"}, new Callable<List<ContactEntity>>() {
      @Override
      @NonNull
      public List<ContactEntity> call() throws Exception {
        // Per-run span, as in the other reads.
        final ISpan _sentry_tracingSpan = Sentry.getSpan();
        final ISpan _sentry_tracingSpan1;
        if (_sentry_tracingSpan != null) {
           _sentry_tracingSpan1 = _sentry_tracingSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.ContactDao");
        } else {
           _sentry_tracingSpan1 = null;
        }
        // Runs the two-argument query with the values bound above.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The same once-per-run name lookups as in the other reads.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfAddressCity = CursorUtil.getColumnIndexOrThrow(_cursor, "addressCity");
          final int _cursorIndexOfAddressStreet1 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressStreet1");
          final int _cursorIndexOfAddressStreet2 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressStreet2");
          final int _cursorIndexOfAddressZip = CursorUtil.getColumnIndexOrThrow(_cursor, "addressZip");
          final int _cursorIndexOfAddressState = CursorUtil.getColumnIndexOrThrow(_cursor, "addressState");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "userFirstName");
          final int _cursorIndexOfUserLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "userLastName");
          final int _cursorIndexOfShowName = CursorUtil.getColumnIndexOrThrow(_cursor, "showName");
          final int _cursorIndexOfEmailLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "emailLimit");
          final int _cursorIndexOfIsAddressHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddressHidden");
          final int _cursorIndexOfIsAlertable = CursorUtil.getColumnIndexOrThrow(_cursor, "isAlertable");
          final int _cursorIndexOfIsDeletable = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeletable");
          final int _cursorIndexOfIsEmailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmailable");
          final int _cursorIndexOfIsPushable = CursorUtil.getColumnIndexOrThrow(_cursor, "isPushable");
          final int _cursorIndexOfIsEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "isEditable");
          final int _cursorIndexOfIsInvitable = CursorUtil.getColumnIndexOrThrow(_cursor, "isInvitable");
          final int _cursorIndexOfIsSelectableForChat = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelectableForChat");
          final int _cursorIndexOfIsSharedAccessAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isSharedAccessAllowed");
          final int _cursorIndexOfIsShownUnreachableForChatBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "isShownUnreachableForChatBanner");
          final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // Sized to the number of rows matching both conditions.
          final List<ContactEntity> _result = new ArrayList<ContactEntity>(_cursor.getCount());
          // Maps each matching row the same way as the other list reads.
          while (_cursor.moveToNext()) {
            final ContactEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final String _tmpTeamId;
            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            final String _tmpMemberId;
            _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
            final String _tmpLabel;
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final String _tmpAddressCity;
            _tmpAddressCity = _cursor.getString(_cursorIndexOfAddressCity);
            final String _tmpAddressStreet1;
            _tmpAddressStreet1 = _cursor.getString(_cursorIndexOfAddressStreet1);
            final String _tmpAddressStreet2;
            _tmpAddressStreet2 = _cursor.getString(_cursorIndexOfAddressStreet2);
            final String _tmpAddressZip;
            _tmpAddressZip = _cursor.getString(_cursorIndexOfAddressZip);
            final String _tmpAddressState;
            _tmpAddressState = _cursor.getString(_cursorIndexOfAddressState);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpUserFirstName;
            if (_cursor.isNull(_cursorIndexOfUserFirstName)) {
              _tmpUserFirstName = null;
            } else {
              _tmpUserFirstName = _cursor.getString(_cursorIndexOfUserFirstName);
            }
            final String _tmpUserLastName;
            if (_cursor.isNull(_cursorIndexOfUserLastName)) {
              _tmpUserLastName = null;
            } else {
              _tmpUserLastName = _cursor.getString(_cursorIndexOfUserLastName);
            }
            final boolean _tmpShowName;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfShowName);
            _tmpShowName = _tmp != 0;
            final int _tmpEmailLimit;
            _tmpEmailLimit = _cursor.getInt(_cursorIndexOfEmailLimit);
            final boolean _tmpIsAddressHidden;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsAddressHidden);
            _tmpIsAddressHidden = _tmp_1 != 0;
            final boolean _tmpIsAlertable;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsAlertable);
            _tmpIsAlertable = _tmp_2 != 0;
            final boolean _tmpIsDeletable;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeletable);
            _tmpIsDeletable = _tmp_3 != 0;
            final boolean _tmpIsEmailable;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsEmailable);
            _tmpIsEmailable = _tmp_4 != 0;
            final boolean _tmpIsPushable;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsPushable);
            _tmpIsPushable = _tmp_5 != 0;
            final boolean _tmpIsEditable;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsEditable);
            _tmpIsEditable = _tmp_6 != 0;
            final boolean _tmpIsInvitable;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsInvitable);
            _tmpIsInvitable = _tmp_7 != 0;
            final boolean _tmpIsSelectableForChat;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsSelectableForChat);
            _tmpIsSelectableForChat = _tmp_8 != 0;
            final boolean _tmpIsSharedAccessAllowed;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsSharedAccessAllowed);
            _tmpIsSharedAccessAllowed = _tmp_9 != 0;
            final boolean _tmpIsShownUnreachableForChatBanner;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsShownUnreachableForChatBanner);
            _tmpIsShownUnreachableForChatBanner = _tmp_10 != 0;
            final boolean _tmpIsOwner;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsOwner);
            _tmpIsOwner = _tmp_11 != 0;
            // Argument order must match the other reads and the entity constructor.
            _item = new ContactEntity(_tmpId,_tmpFirstName,_tmpLastName,_tmpTeamId,_tmpMemberId,_tmpLabel,_tmpPosition,_tmpAddressCity,_tmpAddressStreet1,_tmpAddressStreet2,_tmpAddressZip,_tmpAddressState,_tmpUserId,_tmpUserFirstName,_tmpUserLastName,_tmpShowName,_tmpEmailLimit,_tmpIsAddressHidden,_tmpIsAlertable,_tmpIsDeletable,_tmpIsEmailable,_tmpIsPushable,_tmpIsEditable,_tmpIsInvitable,_tmpIsSelectableForChat,_tmpIsSharedAccessAllowed,_tmpIsShownUnreachableForChatBanner,_tmpIsOwner);
            // updatedAt is set after construction, as elsewhere.
            _item.setUpdatedAt(_cursor.getLong(_cursorIndexOfUpdatedAt));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor and then finishes the span, even if mapping threw.
          _cursor.close();
           if (_sentry_tracingSpan1 != null) {
             _sentry_tracingSpan1.finish();
           }
        }
      }

      // Releases the two-argument query once this Callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a Flow of every contact whose teamId equals the argument, re-emitted after each write
  // to the contact table, with an empty list when none match.
  @Override
  public Flow<List<ContactEntity>> contactsByTeamId(final String teamId) {
    final String _sql = "SELECT * FROM contact WHERE  teamId = ?";
    // Pooled query for a single teamId argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // teamId is the only value bound, and it is reused on every re-query.
    _statement.bindString(_argIndex, teamId);
    // Watches the contact table, like every other read in this DAO.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"contact"}, new Callable<List<ContactEntity>>() {
      @Override
      @NonNull
      public List<ContactEntity> call() throws Exception {
        // Per-run span, as in the other reads.
        final ISpan _sentry_tracingSpan = Sentry.getSpan();
        final ISpan _sentry_tracingSpan1;
        if (_sentry_tracingSpan != null) {
           _sentry_tracingSpan1 = _sentry_tracingSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.ContactDao");
        } else {
           _sentry_tracingSpan1 = null;
        }
        // A direct cursor, closed in the finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The same 29 name lookups as in the other reads.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfAddressCity = CursorUtil.getColumnIndexOrThrow(_cursor, "addressCity");
          final int _cursorIndexOfAddressStreet1 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressStreet1");
          final int _cursorIndexOfAddressStreet2 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressStreet2");
          final int _cursorIndexOfAddressZip = CursorUtil.getColumnIndexOrThrow(_cursor, "addressZip");
          final int _cursorIndexOfAddressState = CursorUtil.getColumnIndexOrThrow(_cursor, "addressState");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "userFirstName");
          final int _cursorIndexOfUserLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "userLastName");
          final int _cursorIndexOfShowName = CursorUtil.getColumnIndexOrThrow(_cursor, "showName");
          final int _cursorIndexOfEmailLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "emailLimit");
          final int _cursorIndexOfIsAddressHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddressHidden");
          final int _cursorIndexOfIsAlertable = CursorUtil.getColumnIndexOrThrow(_cursor, "isAlertable");
          final int _cursorIndexOfIsDeletable = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeletable");
          final int _cursorIndexOfIsEmailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmailable");
          final int _cursorIndexOfIsPushable = CursorUtil.getColumnIndexOrThrow(_cursor, "isPushable");
          final int _cursorIndexOfIsEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "isEditable");
          final int _cursorIndexOfIsInvitable = CursorUtil.getColumnIndexOrThrow(_cursor, "isInvitable");
          final int _cursorIndexOfIsSelectableForChat = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelectableForChat");
          final int _cursorIndexOfIsSharedAccessAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isSharedAccessAllowed");
          final int _cursorIndexOfIsShownUnreachableForChatBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "isShownUnreachableForChatBanner");
          final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // Sized to the count of contacts in the team.
          final List<ContactEntity> _result = new ArrayList<ContactEntity>(_cursor.getCount());
          // Each row becomes one ContactEntity in cursor order.
          while (_cursor.moveToNext()) {
            final ContactEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final String _tmpTeamId;
            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            final String _tmpMemberId;
            _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
            final String _tmpLabel;
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final String _tmpAddressCity;
            _tmpAddressCity = _cursor.getString(_cursorIndexOfAddressCity);
            final String _tmpAddressStreet1;
            _tmpAddressStreet1 = _cursor.getString(_cursorIndexOfAddressStreet1);
            final String _tmpAddressStreet2;
            _tmpAddressStreet2 = _cursor.getString(_cursorIndexOfAddressStreet2);
            final String _tmpAddressZip;
            _tmpAddressZip = _cursor.getString(_cursorIndexOfAddressZip);
            final String _tmpAddressState;
            _tmpAddressState = _cursor.getString(_cursorIndexOfAddressState);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpUserFirstName;
            // The nullable user name fields follow the same isNull rule as in the other reads.
            if (_cursor.isNull(_cursorIndexOfUserFirstName)) {
              _tmpUserFirstName = null;
            } else {
              _tmpUserFirstName = _cursor.getString(_cursorIndexOfUserFirstName);
            }
            final String _tmpUserLastName;
            if (_cursor.isNull(_cursorIndexOfUserLastName)) {
              _tmpUserLastName = null;
            } else {
              _tmpUserLastName = _cursor.getString(_cursorIndexOfUserLastName);
            }
            final boolean _tmpShowName;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfShowName);
            _tmpShowName = _tmp != 0;
            final int _tmpEmailLimit;
            _tmpEmailLimit = _cursor.getInt(_cursorIndexOfEmailLimit);
            final boolean _tmpIsAddressHidden;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsAddressHidden);
            _tmpIsAddressHidden = _tmp_1 != 0;
            final boolean _tmpIsAlertable;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsAlertable);
            _tmpIsAlertable = _tmp_2 != 0;
            final boolean _tmpIsDeletable;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeletable);
            _tmpIsDeletable = _tmp_3 != 0;
            final boolean _tmpIsEmailable;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsEmailable);
            _tmpIsEmailable = _tmp_4 != 0;
            final boolean _tmpIsPushable;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsPushable);
            _tmpIsPushable = _tmp_5 != 0;
            final boolean _tmpIsEditable;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsEditable);
            _tmpIsEditable = _tmp_6 != 0;
            final boolean _tmpIsInvitable;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsInvitable);
            _tmpIsInvitable = _tmp_7 != 0;
            final boolean _tmpIsSelectableForChat;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsSelectableForChat);
            _tmpIsSelectableForChat = _tmp_8 != 0;
            final boolean _tmpIsSharedAccessAllowed;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsSharedAccessAllowed);
            _tmpIsSharedAccessAllowed = _tmp_9 != 0;
            final boolean _tmpIsShownUnreachableForChatBanner;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsShownUnreachableForChatBanner);
            _tmpIsShownUnreachableForChatBanner = _tmp_10 != 0;
            final boolean _tmpIsOwner;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsOwner);
            _tmpIsOwner = _tmp_11 != 0;
            // Same 28-argument constructor order as in every other read.
            _item = new ContactEntity(_tmpId,_tmpFirstName,_tmpLastName,_tmpTeamId,_tmpMemberId,_tmpLabel,_tmpPosition,_tmpAddressCity,_tmpAddressStreet1,_tmpAddressStreet2,_tmpAddressZip,_tmpAddressState,_tmpUserId,_tmpUserFirstName,_tmpUserLastName,_tmpShowName,_tmpEmailLimit,_tmpIsAddressHidden,_tmpIsAlertable,_tmpIsDeletable,_tmpIsEmailable,_tmpIsPushable,_tmpIsEditable,_tmpIsInvitable,_tmpIsSelectableForChat,_tmpIsSharedAccessAllowed,_tmpIsShownUnreachableForChatBanner,_tmpIsOwner);
            // Restores updatedAt separately, since the constructor does not take it.
            _item.setUpdatedAt(_cursor.getLong(_cursorIndexOfUpdatedAt));
            _result.add(_item);
          }
          // An empty team yields an empty list, not null.
          return _result;
        } finally {
          // Closes the cursor on every path, then finishes the span.
          _cursor.close();
           if (_sentry_tracingSpan1 != null) {
             _sentry_tracingSpan1.finish();
           }
        }
      }

      // Releases the single-argument query once this Callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list because every column maps directly to a String, int, long or boolean, so
  // this DAO needs no type converter classes.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
