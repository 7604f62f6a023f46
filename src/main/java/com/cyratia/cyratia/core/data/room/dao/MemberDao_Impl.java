/*
 * Persists and observes member rows in a single SQLite table named member through the Room
 * library, mapping each row to a MemberEntity of 39 columns. Writes go through shared, reusable
 * statements or a per-call statement, and each write runs inside its own database transaction.
 * Reads are returned as coroutine Flows that Room re-runs whenever the member table changes, and
 * each run converts cursor rows back into entities. Most public writes and every query body open a
 * Sentry child span when a span is already active on the calling thread. The insert path and the
 * row-mapping path must agree on column names and order.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyratia.cyratia.core.data.room.entity.MemberEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements the abstract MemberDao against one RoomDatabase; every member shares that database
 * handle and the statements built once in the constructor. Booleans are stored as integers 0 or 1,
 * createdAt is the only column that binds or reads SQL NULL explicitly, and updatedAt is a long.
 * The unchecked and deprecation warnings are suppressed for the whole class, so new code added
 * here will not surface those warnings either.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MemberDao_Impl extends MemberDao {
  // Database handle passed to the constructor; every transaction, statement and query in this
  // class goes through it, and the shared statements below are bound to it, so they must not be
  // used with any other database.
  private final RoomDatabase __db;

  // Built once per instance and reused by both add methods; it owns the INSERT statement text and
  // the mapping from an entity's getters to the 39 numbered placeholders.
  private final EntityInsertionAdapter<MemberEntity> __insertionAdapterOfMemberEntity;

  // Reusable compiled statement for deleting one row by id; each use must acquire it, bind,
  // execute and release it, in that order.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMember;

  // Reusable compiled statement for deleting every row that carries a given teamId, used only by
  // clearTeam.
  private final SharedSQLiteStatement __preparedStmtOfClearTeam;

  // Reusable compiled statement that empties the whole member table; it has no placeholders, so
  // nothing is bound before executing it.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Stores the database and builds the insertion adapter and the three shared delete statements up
  // front, so no SQL is compiled here and later calls only compile on first use. Must receive the
  // same database that owns the member table.
  public MemberDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter subclass: createQuery supplies the SQL once, and bind is called for each
    // entity to fill the placeholders before the insert is executed.
    this.__insertionAdapterOfMemberEntity = new EntityInsertionAdapter<MemberEntity>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE means that a row conflicting with an existing row on a unique or
        // primary key is replaced by the new one rather than failing the insert. The 39 column
        // names and 39 question marks must stay in the same order as the bind indexes below;
        // adding a column means adding a name, a placeholder and a bind call with the next index.
        return "INSERT OR REPLACE INTO `member` (`memberType`,`id`,`firstName`,`isManager`,`isOwner`,`isCommissioner`,`isNonPlayer`,`lastName`,`memberPhotoLink`,`position`,`gender`,`birthday`,`hideAge`,`hideAddress`,`addressStreet1`,`addressStreet2`,`addressCity`,`addressState`,`addressZip`,`jerseyNumber`,`teamId`,`userId`,`isAddressHidden`,`isAgeHidden`,`lastLoggedInAt`,`isActivated`,`isInvitable`,`isInvited`,`invitationDeclined`,`invitationCode`,`divisionId`,`divisionRootId`,`isEmailable`,`isAlertable`,`isPushable`,`isLeagueOwner`,`isSelectableForChat`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholders are numbered from 1, so index 1 is memberType and index 39 is updatedAt.
      // Strings are bound directly from the getters, so apart from createdAt no null check happens
      // here before binding.
      @Override
      protected void bind(SupportSQLiteStatement statement, MemberEntity entity) {
        // Column 1, memberType, is the value every typed query later filters on, such as 'member',
        // 'persona', 'commissioner', 'division' or 'importable'.
        statement.bindString(1, entity.getMemberType());
        statement.bindString(2, entity.getId());
        statement.bindString(3, entity.getFirstName());
        // Booleans are converted to integers because SQLite has no boolean type; true becomes 1
        // and false becomes 0. The readers reverse this with a non-zero test, so any non-zero
        // stored value reads back as true.
        final int _tmp = entity.isManager() ? 1 : 0;
        statement.bindLong(4, _tmp);
        final int _tmp_1 = entity.isOwner() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        final int _tmp_2 = entity.isCommissioner() ? 1 : 0;
        statement.bindLong(6, _tmp_2);
        final int _tmp_3 = entity.isNonPlayer() ? 1 : 0;
        statement.bindLong(7, _tmp_3);
        statement.bindString(8, entity.getLastName());
        statement.bindString(9, entity.getMemberPhotoLink());
        statement.bindString(10, entity.getPosition());
        statement.bindString(11, entity.getGender());
        statement.bindString(12, entity.getBirthday());
        // Columns 13 and 14 come from getHideAge and getHideAddress, while columns 23 and 24 come
        // from isAddressHidden and isAgeHidden; the two pairs are separate columns and are stored
        // independently.
        final int _tmp_4 = entity.getHideAge() ? 1 : 0;
        statement.bindLong(13, _tmp_4);
        final int _tmp_5 = entity.getHideAddress() ? 1 : 0;
        statement.bindLong(14, _tmp_5);
        statement.bindString(15, entity.getAddressStreet1());
        statement.bindString(16, entity.getAddressStreet2());
        statement.bindString(17, entity.getAddressCity());
        statement.bindString(18, entity.getAddressState());
        statement.bindString(19, entity.getAddressZip());
        statement.bindString(20, entity.getJerseyNumber());
        statement.bindString(21, entity.getTeamId());
        statement.bindString(22, entity.getUserId());
        final int _tmp_6 = entity.isAddressHidden() ? 1 : 0;
        statement.bindLong(23, _tmp_6);
        final int _tmp_7 = entity.isAgeHidden() ? 1 : 0;
        statement.bindLong(24, _tmp_7);
        // Column 25 is written as text, so lastLoggedInAt keeps whatever string form the entity
        // holds and is never parsed here.
        statement.bindString(25, entity.getLastLoggedInAt());
        final int _tmp_8 = entity.isActivated() ? 1 : 0;
        statement.bindLong(26, _tmp_8);
        final int _tmp_9 = entity.isInvitable() ? 1 : 0;
        statement.bindLong(27, _tmp_9);
        final int _tmp_10 = entity.isInvited() ? 1 : 0;
        statement.bindLong(28, _tmp_10);
        // invitationDeclined is bound as a string, not converted to 0 or 1 like the other
        // invitation flags, so it round-trips as text.
        statement.bindString(29, entity.getInvitationDeclined());
        statement.bindString(30, entity.getInvitationCode());
        statement.bindString(31, entity.getDivisionId());
        statement.bindString(32, entity.getDivisionRootId());
        final int _tmp_11 = entity.isEmailable() ? 1 : 0;
        statement.bindLong(33, _tmp_11);
        final int _tmp_12 = entity.isAlertable() ? 1 : 0;
        statement.bindLong(34, _tmp_12);
        final int _tmp_13 = entity.isPushable() ? 1 : 0;
        statement.bindLong(35, _tmp_13);
        final int _tmp_14 = entity.isLeagueOwner() ? 1 : 0;
        statement.bindLong(36, _tmp_14);
        final int _tmp_15 = entity.isSelectableForChat() ? 1 : 0;
        statement.bindLong(37, _tmp_15);
        // createdAt is the one nullable text column handled explicitly: a null value is written as
        // SQL NULL with bindNull, otherwise the string is bound. The query mappers check isNull on
        // this column for the matching reverse step.
        if (entity.getCreatedAt() == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, entity.getCreatedAt());
        }
        // updatedAt is bound as a 64-bit integer, so the full long range is stored without
        // conversion.
        statement.bindLong(39, entity.getUpdatedAt());
      }
    };
    // Shared statement for deleteMember; the single placeholder is filled with the member id on
    // each call.
    this.__preparedStmtOfDeleteMember = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches rows on id alone, without a memberType filter, so a row of any type with that id
        // is deleted.
        final String _query = "DELETE FROM member WHERE id = ?";
        return _query;
      }
    };
    // Shared statement for clearTeam; deletes rows of every memberType whose teamId equals the
    // bound value.
    this.__preparedStmtOfClearTeam = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A teamId with no matching rows simply deletes nothing; there is no error for zero
        // affected rows.
        final String _query = "DELETE FROM member WHERE teamId = ?";
        return _query;
      }
    };
    // Shared statement for clear; deleting without a WHERE clause removes every row, including
    // personas and importable entries that may have no team.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM member";
        return _query;
      }
    };
  }

  // Inserts or replaces one entity in its own transaction; the protected visibility means callers
  // reach it through MemberDao rather than directly.
  @Override
  protected void _addMember(final MemberEntity member) {
    // Fails fast when the calling thread is inside a coroutine-based Room transaction, because
    // mixing this blocking call into such a transaction is not allowed by Room.
    __db.assertNotSuspendingTransaction();
    // The transaction is opened before the insert and ended in finally, so every begin has a
    // matching end even when the insert throws.
    __db.beginTransaction();
    try {
      // The adapter binds the entity's fields with bind above and executes the INSERT OR REPLACE
      // statement.
      __insertionAdapterOfMemberEntity.insert(member);
      // Marking success only after the insert returns means an exception skips this line, and
      // endTransaction then rolls the change back.
      __db.setTransactionSuccessful();
    } finally {
      // Ends the transaction and commits only if setTransactionSuccessful was reached; otherwise
      // nothing from this call remains in the table.
      __db.endTransaction();
    }
  }

  // Inserts or replaces a whole list of entities inside one transaction, so either every row is
  // written or, if one fails, none of them are.
  @Override
  protected void _addMembers(final List<MemberEntity> members) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes the same statement once per element in list order; if two
      // entities conflict on a key, the later one replaces the earlier one. An empty list executes
      // nothing and commits an empty transaction.
      __insertionAdapterOfMemberEntity.insert(members);
      // Reached only after every element was inserted; a failure on, for example, the third of
      // five entities leaves this unset, and all five are rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row or rows with the given id inside a transaction, recording the work as a Sentry
  // span when a span is already active.
  @Override
  public void deleteMember(final String id) {
    // Sentry.getSpan returns the currently active span or null; when it is null no span is created
    // and every later span step is skipped by the null checks.
    final ISpan _performanceSpan = Sentry.getSpan();
    ISpan databaseSpan = null;
    if (_performanceSpan != null) {
      // Child span with operation db.sql.room and the DAO class name as its description, so the
      // delete appears nested under the caller's span.
      databaseSpan = _performanceSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.MemberDao");
    }
    // Checked before acquiring the shared statement, so a call from inside a coroutine transaction
    // fails before touching the statement.
    __db.assertNotSuspendingTransaction();
    // Acquire hands out the shared compiled statement; it must be released in finally below so
    // that later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMember.acquire();
    int _argIndex = 1;
    // The id is bound to placeholder 1 before the transaction opens; the statement has exactly one
    // placeholder.
    _stmt.bindString(_argIndex, id);
    // The outer try guarantees release of the shared statement, while the inner try guarantees the
    // transaction is ended.
    try {
      __db.beginTransaction();
      try {
        // Runs the DELETE; the count of removed rows it returns is discarded, so a missing id is
        // indistinguishable from a successful delete.
        _stmt.executeUpdateDelete();
        // Only reached when the delete did not throw, which lets endTransaction commit instead of
        // rolling back.
        __db.setTransactionSuccessful();
        // The span gets an OK status only on success; on an exception it is finished without a
        // status being set here.
        if (databaseSpan != null) {
          databaseSpan.setStatus(SpanStatus.OK);
        }
      } finally {
        // Closes the transaction before the span is finished, so the span's duration covers the
        // commit or rollback as well.
        __db.endTransaction();
        // The span is finished on both success and failure paths because this runs in finally.
        if (databaseSpan != null) {
          databaseSpan.finish();
        }
      }
    } finally {
      // Returns the shared statement so the next deleteMember call can reuse it instead of
      // compiling a new one.
      __preparedStmtOfDeleteMember.release(_stmt);
    }
  }

  // Deletes every row whose teamId matches, regardless of memberType, using the same transaction
  // and span pattern as deleteMember.
  @Override
  public void clearTeam(final String teamId) {
    final ISpan _performanceSpan = Sentry.getSpan();
    ISpan databaseSpan = null;
    if (_performanceSpan != null) {
      databaseSpan = _performanceSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.MemberDao");
    }
    // Rejects the call when made from inside a coroutine transaction before any statement is
    // acquired.
    __db.assertNotSuspendingTransaction();
    // Takes the shared clear-team statement; it is released in the outer finally on every path
    // that reaches the try.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTeam.acquire();
    int _argIndex = 1;
    // teamId fills the one placeholder; for example teamId "t1" deletes both member and
    // commissioner rows stored with that team.
    _stmt.bindString(_argIndex, teamId);
    try {
      __db.beginTransaction();
      try {
        // Deletes all matching rows in one statement; zero matches is not treated as an error and
        // the affected count is ignored.
        _stmt.executeUpdateDelete();
        // Commit is only requested after the delete succeeds, so a failure leaves every row of the
        // team in place.
        __db.setTransactionSuccessful();
        if (databaseSpan != null) {
          databaseSpan.setStatus(SpanStatus.OK);
        }
      } finally {
        // Ends the transaction first and then finishes the span, so the recorded time includes the
        // commit.
        __db.endTransaction();
        if (databaseSpan != null) {
          databaseSpan.finish();
        }
      }
    } finally {
      // Releasing the statement keeps it available for the next clearTeam call.
      __preparedStmtOfClearTeam.release(_stmt);
    }
  }

  // Empties the whole member table in one transaction, with the same span handling as the other
  // deletes.
  @Override
  public void clear() {
    final ISpan _performanceSpan = Sentry.getSpan();
    ISpan databaseSpan = null;
    if (_performanceSpan != null) {
      databaseSpan = _performanceSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.MemberDao");
    }
    // Must not be called while a coroutine transaction is active on this thread; Room throws
    // before anything is deleted.
    __db.assertNotSuspendingTransaction();
    // No binding step follows because the shared DELETE has no placeholders.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        // Deletes every row; once committed, every active Flow from this class is invalidated and
        // re-queries to an empty result or null.
        _stmt.executeUpdateDelete();
        // Only after the delete succeeds is the transaction marked successful; an exception leaves
        // the table unchanged.
        __db.setTransactionSuccessful();
        if (databaseSpan != null) {
          databaseSpan.setStatus(SpanStatus.OK);
        }
      } finally {
        // Transaction end and span finish both sit in finally, so they run even if the delete
        // threw.
        __db.endTransaction();
        if (databaseSpan != null) {
          databaseSpan.finish();
        }
      }
    } finally {
      // Hands the shared statement back regardless of whether the delete succeeded.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  // Returns a Flow of the single row whose memberType is 'member' and whose id matches, emitting
  // null when there is no such row, and emitting again each time the member table changes.
  @Override
  public Flow<MemberEntity> memberById(final String id) {
    // The memberType filter narrows the result: if the id exists but its row has memberType
    // 'persona', this Flow emits null.
    final String _sql = "SELECT * FROM member WHERE memberType = 'member' AND id = ?";
    // Takes a pooled query object sized for one argument; the argument is bound once here and
    // reused on every re-run of the Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound at Flow creation, not per collection, so every re-run of the callable
    // queries the same id.
    _statement.bindString(_argIndex, id);
    // createFlow watches the member table and re-runs the callable after each committed change to
    // it; the false argument means the query is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"member"}, new Callable<MemberEntity>() {
      @Override
      public MemberEntity call() throws Exception {
        // The span lookup happens inside call, on whichever thread Room runs the query, so a span
        // is only created if one is active on that thread.
        final ISpan _performanceSpan = Sentry.getSpan();
        ISpan databaseSpan = null;
        if (_performanceSpan != null) {
          databaseSpan = _performanceSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.MemberDao");
        }
        // Runs the query and returns a cursor; the false flag asks for the cursor as is rather
        // than a copied one, and null means no cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        // Everything after the cursor opens sits in this try so the cursor is closed and the span
        // finished even when mapping throws.
        try {
          // Column positions are looked up by name once per query run, not once per row; a missing
          // column throws IllegalArgumentException and fails that emission.
          final int _cursorIndexOfMemberType = CursorUtil.getColumnIndexOrThrow(_cursor, "memberType");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfIsManager = CursorUtil.getColumnIndexOrThrow(_cursor, "isManager");
          final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
          final int _cursorIndexOfIsCommissioner = CursorUtil.getColumnIndexOrThrow(_cursor, "isCommissioner");
          final int _cursorIndexOfIsNonPlayer = CursorUtil.getColumnIndexOrThrow(_cursor, "isNonPlayer");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfMemberPhotoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "memberPhotoLink");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfHideAge = CursorUtil.getColumnIndexOrThrow(_cursor, "hideAge");
          final int _cursorIndexOfHideAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "hideAddress");
          final int _cursorIndexOfAddressStreet1 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressStreet1");
          final int _cursorIndexOfAddressStreet2 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressStreet2");
          final int _cursorIndexOfAddressCity = CursorUtil.getColumnIndexOrThrow(_cursor, "addressCity");
          final int _cursorIndexOfAddressState = CursorUtil.getColumnIndexOrThrow(_cursor, "addressState");
          final int _cursorIndexOfAddressZip = CursorUtil.getColumnIndexOrThrow(_cursor, "addressZip");
          final int _cursorIndexOfJerseyNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "jerseyNumber");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfIsAddressHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddressHidden");
          final int _cursorIndexOfIsAgeHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isAgeHidden");
          final int _cursorIndexOfLastLoggedInAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoggedInAt");
          final int _cursorIndexOfIsActivated = CursorUtil.getColumnIndexOrThrow(_cursor, "isActivated");
          final int _cursorIndexOfIsInvitable = CursorUtil.getColumnIndexOrThrow(_cursor, "isInvitable");
          final int _cursorIndexOfIsInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "isInvited");
          final int _cursorIndexOfInvitationDeclined = CursorUtil.getColumnIndexOrThrow(_cursor, "invitationDeclined");
          final int _cursorIndexOfInvitationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "invitationCode");
          final int _cursorIndexOfDivisionId = CursorUtil.getColumnIndexOrThrow(_cursor, "divisionId");
          final int _cursorIndexOfDivisionRootId = CursorUtil.getColumnIndexOrThrow(_cursor, "divisionRootId");
          final int _cursorIndexOfIsEmailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmailable");
          final int _cursorIndexOfIsAlertable = CursorUtil.getColumnIndexOrThrow(_cursor, "isAlertable");
          final int _cursorIndexOfIsPushable = CursorUtil.getColumnIndexOrThrow(_cursor, "isPushable");
          final int _cursorIndexOfIsLeagueOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isLeagueOwner");
          final int _cursorIndexOfIsSelectableForChat = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelectableForChat");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // Declared final and assigned in exactly one of the two branches below, so the compiler
          // enforces that every path sets it.
          final MemberEntity _result;
          // Only the first row is read; if several rows match, the rest are ignored, and if none
          // match the else branch yields null.
          if(_cursor.moveToFirst()) {
            final String _tmpMemberType;
            // Text columns other than createdAt are read with getString without a NULL check.
            _tmpMemberType = _cursor.getString(_cursorIndexOfMemberType);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final boolean _tmpIsManager;
            // Each boolean column is read as an integer first; for example a stored 1 gives true
            // and a stored 0 gives false.
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsManager);
            // Any non-zero value maps to true, matching the 1 and 0 written by the insertion
            // adapter.
            _tmpIsManager = _tmp != 0;
            final boolean _tmpIsOwner;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsOwner);
            _tmpIsOwner = _tmp_1 != 0;
            final boolean _tmpIsCommissioner;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsCommissioner);
            _tmpIsCommissioner = _tmp_2 != 0;
            final boolean _tmpIsNonPlayer;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsNonPlayer);
            _tmpIsNonPlayer = _tmp_3 != 0;
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final String _tmpMemberPhotoLink;
            _tmpMemberPhotoLink = _cursor.getString(_cursorIndexOfMemberPhotoLink);
            final String _tmpPosition;
            _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
            final String _tmpGender;
            _tmpGender = _cursor.getString(_cursorIndexOfGender);
            final String _tmpBirthday;
            _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
            final boolean _tmpHideAge;
            final int _tmp_4;
            // hideAge and hideAddress are read into their own variables, separate from isAgeHidden
            // and isAddressHidden read further down.
            _tmp_4 = _cursor.getInt(_cursorIndexOfHideAge);
            _tmpHideAge = _tmp_4 != 0;
            final boolean _tmpHideAddress;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfHideAddress);
            _tmpHideAddress = _tmp_5 != 0;
            final String _tmpAddressStreet1;
            _tmpAddressStreet1 = _cursor.getString(_cursorIndexOfAddressStreet1);
            final String _tmpAddressStreet2;
            _tmpAddressStreet2 = _cursor.getString(_cursorIndexOfAddressStreet2);
            final String _tmpAddressCity;
            _tmpAddressCity = _cursor.getString(_cursorIndexOfAddressCity);
            final String _tmpAddressState;
            _tmpAddressState = _cursor.getString(_cursorIndexOfAddressState);
            final String _tmpAddressZip;
            _tmpAddressZip = _cursor.getString(_cursorIndexOfAddressZip);
            final String _tmpJerseyNumber;
            _tmpJerseyNumber = _cursor.getString(_cursorIndexOfJerseyNumber);
            final String _tmpTeamId;
            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final boolean _tmpIsAddressHidden;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsAddressHidden);
            _tmpIsAddressHidden = _tmp_6 != 0;
            final boolean _tmpIsAgeHidden;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsAgeHidden);
            _tmpIsAgeHidden = _tmp_7 != 0;
            final String _tmpLastLoggedInAt;
            _tmpLastLoggedInAt = _cursor.getString(_cursorIndexOfLastLoggedInAt);
            final boolean _tmpIsActivated;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsActivated);
            _tmpIsActivated = _tmp_8 != 0;
            final boolean _tmpIsInvitable;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsInvitable);
            _tmpIsInvitable = _tmp_9 != 0;
            final boolean _tmpIsInvited;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsInvited);
            _tmpIsInvited = _tmp_10 != 0;
            final String _tmpInvitationDeclined;
            _tmpInvitationDeclined = _cursor.getString(_cursorIndexOfInvitationDeclined);
            final String _tmpInvitationCode;
            _tmpInvitationCode = _cursor.getString(_cursorIndexOfInvitationCode);
            final String _tmpDivisionId;
            _tmpDivisionId = _cursor.getString(_cursorIndexOfDivisionId);
            final String _tmpDivisionRootId;
            _tmpDivisionRootId = _cursor.getString(_cursorIndexOfDivisionRootId);
            final boolean _tmpIsEmailable;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsEmailable);
            _tmpIsEmailable = _tmp_11 != 0;
            final boolean _tmpIsAlertable;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfIsAlertable);
            _tmpIsAlertable = _tmp_12 != 0;
            final boolean _tmpIsPushable;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfIsPushable);
            _tmpIsPushable = _tmp_13 != 0;
            final boolean _tmpIsLeagueOwner;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsLeagueOwner);
            _tmpIsLeagueOwner = _tmp_14 != 0;
            final boolean _tmpIsSelectableForChat;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfIsSelectableForChat);
            _tmpIsSelectableForChat = _tmp_15 != 0;
            final String _tmpCreatedAt;
            // createdAt is the only column checked for NULL; a NULL column yields a null field
            // rather than whatever getString would return.
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            // The constructor takes 38 values in the same order as the columns, everything except
            // updatedAt; swapping two adjacent string arguments would compile but silently mix
            // fields.
            _result = new MemberEntity(_tmpMemberType,_tmpId,_tmpFirstName,_tmpIsManager,_tmpIsOwner,_tmpIsCommissioner,_tmpIsNonPlayer,_tmpLastName,_tmpMemberPhotoLink,_tmpPosition,_tmpGender,_tmpBirthday,_tmpHideAge,_tmpHideAddress,_tmpAddressStreet1,_tmpAddressStreet2,_tmpAddressCity,_tmpAddressState,_tmpAddressZip,_tmpJerseyNumber,_tmpTeamId,_tmpUserId,_tmpIsAddressHidden,_tmpIsAgeHidden,_tmpLastLoggedInAt,_tmpIsActivated,_tmpIsInvitable,_tmpIsInvited,_tmpInvitationDeclined,_tmpInvitationCode,_tmpDivisionId,_tmpDivisionRootId,_tmpIsEmailable,_tmpIsAlertable,_tmpIsPushable,_tmpIsLeagueOwner,_tmpIsSelectableForChat,_tmpCreatedAt);
            // updatedAt is not a constructor argument, so it is read after construction and
            // applied with the setter.
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            // Without this setter call the entity would keep the default updatedAt from its
            // constructor rather than the stored value.
            _result.setUpdatedAt(_tmpUpdatedAt);
          } else {
            // No matching row means the Flow emits null for this run; a later insert of a matching
            // row triggers a re-run that emits the entity.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including when a column lookup threw, so it is not
          // left open between Flow re-runs.
          _cursor.close();
          // The span is finished without an explicit status on this read path, unlike the delete
          // methods.
          if (databaseSpan != null) {
            databaseSpan.finish();
          }
        }
      }

      // finalize runs when this callable is garbage-collected, which only happens after the Flow
      // stops being used.
      @Override
      protected void finalize() {
        // Returns the pooled query object to Room's pool; it cannot be released earlier because
        // each re-run of the callable reuses it.
        _statement.release();
      }
    });
  }

  // Returns a Flow of every row with memberType 'member' and the given teamId, emitting a fresh
  // list after each change to the member table.
  @Override
  public Flow<List<MemberEntity>> membersByTeamId(final String teamId) {
    // Combines a fixed type filter with the team filter, so commissioners or division rows of the
    // same team are excluded here.
    final String _sql = "SELECT * FROM member WHERE memberType = 'member' AND teamId = ?";
    // Pooled query sized for one argument; it is released by finalize below, not at the end of
    // this method.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // teamId is bound once and stays fixed for the lifetime of the returned Flow.
    _statement.bindString(_argIndex, teamId);
    // Each committed write to member, even to another team's rows, makes this callable run again
    // and emit a new list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"member"}, new Callable<List<MemberEntity>>() {
      @Override
      public List<MemberEntity> call() throws Exception {
        // A child span is created only when Sentry already has an active span on the thread
        // running this query.
        final ISpan _performanceSpan = Sentry.getSpan();
        ISpan databaseSpan = null;
        if (_performanceSpan != null) {
          databaseSpan = _performanceSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.MemberDao");
        }
        // Opens the cursor for this run; it is closed in the finally at the end of the callable.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved once before the loop, so the per-row work is only the
          // reads by index.
          final int _cursorIndexOfMemberType = CursorUtil.getColumnIndexOrThrow(_cursor, "memberType");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfIsManager = CursorUtil.getColumnIndexOrThrow(_cursor, "isManager");
          final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
          final int _cursorIndexOfIsCommissioner = CursorUtil.getColumnIndexOrThrow(_cursor, "isCommissioner");
          final int _cursorIndexOfIsNonPlayer = CursorUtil.getColumnIndexOrThrow(_cursor, "isNonPlayer");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfMemberPhotoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "memberPhotoLink");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfHideAge = CursorUtil.getColumnIndexOrThrow(_cursor, "hideAge");
          final int _cursorIndexOfHideAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "hideAddress");
          final int _cursorIndexOfAddressStreet1 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressStreet1");
          final int _cursorIndexOfAddressStreet2 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressStreet2");
          final int _cursorIndexOfAddressCity = CursorUtil.getColumnIndexOrThrow(_cursor, "addressCity");
          final int _cursorIndexOfAddressState = CursorUtil.getColumnIndexOrThrow(_cursor, "addressState");
          final int _cursorIndexOfAddressZip = CursorUtil.getColumnIndexOrThrow(_cursor, "addressZip");
          final int _cursorIndexOfJerseyNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "jerseyNumber");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfIsAddressHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddressHidden");
          final int _cursorIndexOfIsAgeHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isAgeHidden");
          final int _cursorIndexOfLastLoggedInAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoggedInAt");
          final int _cursorIndexOfIsActivated = CursorUtil.getColumnIndexOrThrow(_cursor, "isActivated");
          final int _cursorIndexOfIsInvitable = CursorUtil.getColumnIndexOrThrow(_cursor, "isInvitable");
          final int _cursorIndexOfIsInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "isInvited");
          final int _cursorIndexOfInvitationDeclined = CursorUtil.getColumnIndexOrThrow(_cursor, "invitationDeclined");
          final int _cursorIndexOfInvitationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "invitationCode");
          final int _cursorIndexOfDivisionId = CursorUtil.getColumnIndexOrThrow(_cursor, "divisionId");
          final int _cursorIndexOfDivisionRootId = CursorUtil.getColumnIndexOrThrow(_cursor, "divisionRootId");
          final int _cursorIndexOfIsEmailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmailable");
          final int _cursorIndexOfIsAlertable = CursorUtil.getColumnIndexOrThrow(_cursor, "isAlertable");
          final int _cursorIndexOfIsPushable = CursorUtil.getColumnIndexOrThrow(_cursor, "isPushable");
          final int _cursorIndexOfIsLeagueOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isLeagueOwner");
          final int _cursorIndexOfIsSelectableForChat = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelectableForChat");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // The list is presized to the cursor's row count, so adding each mapped row does not
          // force the list to grow; an empty result gives an empty list, never null.
          final List<MemberEntity> _result = new ArrayList<MemberEntity>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits every row once; with zero
          // rows the body never runs.
          while(_cursor.moveToNext()) {
            final MemberEntity _item;
            final String _tmpMemberType;
            _tmpMemberType = _cursor.getString(_cursorIndexOfMemberType);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final boolean _tmpIsManager;
            final int _tmp;
            // Stored integers become booleans with a non-zero test; for example 0 gives false and
            // 1 gives true.
            _tmp = _cursor.getInt(_cursorIndexOfIsManager);
            _tmpIsManager = _tmp != 0;
            final boolean _tmpIsOwner;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsOwner);
            _tmpIsOwner = _tmp_1 != 0;
            final boolean _tmpIsCommissioner;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsCommissioner);
            _tmpIsCommissioner = _tmp_2 != 0;
            final boolean _tmpIsNonPlayer;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsNonPlayer);
            _tmpIsNonPlayer = _tmp_3 != 0;
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final String _tmpMemberPhotoLink;
            _tmpMemberPhotoLink = _cursor.getString(_cursorIndexOfMemberPhotoLink);
            final String _tmpPosition;
            _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
            final String _tmpGender;
            _tmpGender = _cursor.getString(_cursorIndexOfGender);
            final String _tmpBirthday;
            _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
            final boolean _tmpHideAge;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfHideAge);
            _tmpHideAge = _tmp_4 != 0;
            final boolean _tmpHideAddress;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfHideAddress);
            _tmpHideAddress = _tmp_5 != 0;
            final String _tmpAddressStreet1;
            _tmpAddressStreet1 = _cursor.getString(_cursorIndexOfAddressStreet1);
            final String _tmpAddressStreet2;
            _tmpAddressStreet2 = _cursor.getString(_cursorIndexOfAddressStreet2);
            final String _tmpAddressCity;
            _tmpAddressCity = _cursor.getString(_cursorIndexOfAddressCity);
            final String _tmpAddressState;
            _tmpAddressState = _cursor.getString(_cursorIndexOfAddressState);
            final String _tmpAddressZip;
            _tmpAddressZip = _cursor.getString(_cursorIndexOfAddressZip);
            final String _tmpJerseyNumber;
            _tmpJerseyNumber = _cursor.getString(_cursorIndexOfJerseyNumber);
            final String _tmpTeamId;
            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final boolean _tmpIsAddressHidden;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsAddressHidden);
            _tmpIsAddressHidden = _tmp_6 != 0;
            final boolean _tmpIsAgeHidden;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsAgeHidden);
            _tmpIsAgeHidden = _tmp_7 != 0;
            final String _tmpLastLoggedInAt;
            _tmpLastLoggedInAt = _cursor.getString(_cursorIndexOfLastLoggedInAt);
            final boolean _tmpIsActivated;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsActivated);
            _tmpIsActivated = _tmp_8 != 0;
            final boolean _tmpIsInvitable;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsInvitable);
            _tmpIsInvitable = _tmp_9 != 0;
            final boolean _tmpIsInvited;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsInvited);
            _tmpIsInvited = _tmp_10 != 0;
            final String _tmpInvitationDeclined;
            _tmpInvitationDeclined = _cursor.getString(_cursorIndexOfInvitationDeclined);
            final String _tmpInvitationCode;
            _tmpInvitationCode = _cursor.getString(_cursorIndexOfInvitationCode);
            final String _tmpDivisionId;
            _tmpDivisionId = _cursor.getString(_cursorIndexOfDivisionId);
            final String _tmpDivisionRootId;
            _tmpDivisionRootId = _cursor.getString(_cursorIndexOfDivisionRootId);
            final boolean _tmpIsEmailable;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsEmailable);
            _tmpIsEmailable = _tmp_11 != 0;
            final boolean _tmpIsAlertable;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfIsAlertable);
            _tmpIsAlertable = _tmp_12 != 0;
            final boolean _tmpIsPushable;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfIsPushable);
            _tmpIsPushable = _tmp_13 != 0;
            final boolean _tmpIsLeagueOwner;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsLeagueOwner);
            _tmpIsLeagueOwner = _tmp_14 != 0;
            final boolean _tmpIsSelectableForChat;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfIsSelectableForChat);
            _tmpIsSelectableForChat = _tmp_15 != 0;
            final String _tmpCreatedAt;
            // createdAt NULL is preserved as a null field; every other text column is read
            // directly with getString.
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            // Same 38-argument order as the other mappers; updatedAt is applied separately just
            // after.
            _item = new MemberEntity(_tmpMemberType,_tmpId,_tmpFirstName,_tmpIsManager,_tmpIsOwner,_tmpIsCommissioner,_tmpIsNonPlayer,_tmpLastName,_tmpMemberPhotoLink,_tmpPosition,_tmpGender,_tmpBirthday,_tmpHideAge,_tmpHideAddress,_tmpAddressStreet1,_tmpAddressStreet2,_tmpAddressCity,_tmpAddressState,_tmpAddressZip,_tmpJerseyNumber,_tmpTeamId,_tmpUserId,_tmpIsAddressHidden,_tmpIsAgeHidden,_tmpLastLoggedInAt,_tmpIsActivated,_tmpIsInvitable,_tmpIsInvited,_tmpInvitationDeclined,_tmpInvitationCode,_tmpDivisionId,_tmpDivisionRootId,_tmpIsEmailable,_tmpIsAlertable,_tmpIsPushable,_tmpIsLeagueOwner,_tmpIsSelectableForChat,_tmpCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            // Applies the stored updatedAt that the constructor does not take.
            _item.setUpdatedAt(_tmpUpdatedAt);
            // Rows are appended in cursor order; the SQL has no ORDER BY, so the order is whatever
            // SQLite returns.
            _result.add(_item);
          }
          // The list is returned only after every row was mapped; a failure midway fails the whole
          // emission.
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a row fails to map.
          _cursor.close();
          // Span finish also runs in finally, so a failed run still ends its span.
          if (databaseSpan != null) {
            databaseSpan.finish();
          }
        }
      }

      // Called when the callable is garbage-collected; it returns the pooled query object bound in
      // membersByTeamId.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a Flow of every row whose memberType is 'persona', across all teams, re-emitting after
  // each change to the member table.
  @Override
  public Flow<List<MemberEntity>> allPersonas() {
    // No team or id filter, so the query has no placeholders at all.
    final String _sql = "SELECT * FROM member WHERE memberType = 'persona'";
    // The pooled query is acquired with zero arguments, matching the placeholder-free SQL; nothing
    // is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flow observes the member table, so writes to any member row, not only personas, cause a
    // re-run.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"member"}, new Callable<List<MemberEntity>>() {
      @Override
      public List<MemberEntity> call() throws Exception {
        // Span creation depends on an active Sentry span on the thread where Room runs this
        // callable.
        final ISpan _performanceSpan = Sentry.getSpan();
        ISpan databaseSpan = null;
        if (_performanceSpan != null) {
          databaseSpan = _performanceSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.MemberDao");
        }
        // Opens the cursor for one run of the query; it is closed in the finally below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column lookups by name throw if the table lacks a column, which would fail this
          // emission.
          final int _cursorIndexOfMemberType = CursorUtil.getColumnIndexOrThrow(_cursor, "memberType");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfIsManager = CursorUtil.getColumnIndexOrThrow(_cursor, "isManager");
          final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
          final int _cursorIndexOfIsCommissioner = CursorUtil.getColumnIndexOrThrow(_cursor, "isCommissioner");
          final int _cursorIndexOfIsNonPlayer = CursorUtil.getColumnIndexOrThrow(_cursor, "isNonPlayer");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfMemberPhotoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "memberPhotoLink");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfHideAge = CursorUtil.getColumnIndexOrThrow(_cursor, "hideAge");
          final int _cursorIndexOfHideAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "hideAddress");
          final int _cursorIndexOfAddressStreet1 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressStreet1");
          final int _cursorIndexOfAddressStreet2 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressStreet2");
          final int _cursorIndexOfAddressCity = CursorUtil.getColumnIndexOrThrow(_cursor, "addressCity");
          final int _cursorIndexOfAddressState = CursorUtil.getColumnIndexOrThrow(_cursor, "addressState");
          final int _cursorIndexOfAddressZip = CursorUtil.getColumnIndexOrThrow(_cursor, "addressZip");
          final int _cursorIndexOfJerseyNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "jerseyNumber");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfIsAddressHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddressHidden");
          final int _cursorIndexOfIsAgeHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isAgeHidden");
          final int _cursorIndexOfLastLoggedInAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoggedInAt");
          final int _cursorIndexOfIsActivated = CursorUtil.getColumnIndexOrThrow(_cursor, "isActivated");
          final int _cursorIndexOfIsInvitable = CursorUtil.getColumnIndexOrThrow(_cursor, "isInvitable");
          final int _cursorIndexOfIsInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "isInvited");
          final int _cursorIndexOfInvitationDeclined = CursorUtil.getColumnIndexOrThrow(_cursor, "invitationDeclined");
          final int _cursorIndexOfInvitationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "invitationCode");
          final int _cursorIndexOfDivisionId = CursorUtil.getColumnIndexOrThrow(_cursor, "divisionId");
          final int _cursorIndexOfDivisionRootId = CursorUtil.getColumnIndexOrThrow(_cursor, "divisionRootId");
          final int _cursorIndexOfIsEmailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmailable");
          final int _cursorIndexOfIsAlertable = CursorUtil.getColumnIndexOrThrow(_cursor, "isAlertable");
          final int _cursorIndexOfIsPushable = CursorUtil.getColumnIndexOrThrow(_cursor, "isPushable");
          final int _cursorIndexOfIsLeagueOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isLeagueOwner");
          final int _cursorIndexOfIsSelectableForChat = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelectableForChat");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // Presizing to getCount fits the list to the number of personas; no personas gives an
          // empty list.
          final List<MemberEntity> _result = new ArrayList<MemberEntity>(_cursor.getCount());
          // Visits each persona row exactly once; no rows means the body is skipped and the empty
          // list is returned.
          while(_cursor.moveToNext()) {
            final MemberEntity _item;
            final String _tmpMemberType;
            _tmpMemberType = _cursor.getString(_cursorIndexOfMemberType);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final boolean _tmpIsManager;
            final int _tmp;
            // Boolean columns are decoded by comparing the stored integer against 0.
            _tmp = _cursor.getInt(_cursorIndexOfIsManager);
            _tmpIsManager = _tmp != 0;
            final boolean _tmpIsOwner;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsOwner);
            _tmpIsOwner = _tmp_1 != 0;
            final boolean _tmpIsCommissioner;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsCommissioner);
            _tmpIsCommissioner = _tmp_2 != 0;
            final boolean _tmpIsNonPlayer;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsNonPlayer);
            _tmpIsNonPlayer = _tmp_3 != 0;
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final String _tmpMemberPhotoLink;
            _tmpMemberPhotoLink = _cursor.getString(_cursorIndexOfMemberPhotoLink);
            final String _tmpPosition;
            _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
            final String _tmpGender;
            _tmpGender = _cursor.getString(_cursorIndexOfGender);
            final String _tmpBirthday;
            _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
            final boolean _tmpHideAge;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfHideAge);
            _tmpHideAge = _tmp_4 != 0;
            final boolean _tmpHideAddress;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfHideAddress);
            _tmpHideAddress = _tmp_5 != 0;
            final String _tmpAddressStreet1;
            _tmpAddressStreet1 = _cursor.getString(_cursorIndexOfAddressStreet1);
            final String _tmpAddressStreet2;
            _tmpAddressStreet2 = _cursor.getString(_cursorIndexOfAddressStreet2);
            final String _tmpAddressCity;
            _tmpAddressCity = _cursor.getString(_cursorIndexOfAddressCity);
            final String _tmpAddressState;
            _tmpAddressState = _cursor.getString(_cursorIndexOfAddressState);
            final String _tmpAddressZip;
            _tmpAddressZip = _cursor.getString(_cursorIndexOfAddressZip);
            final String _tmpJerseyNumber;
            _tmpJerseyNumber = _cursor.getString(_cursorIndexOfJerseyNumber);
            final String _tmpTeamId;
            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final boolean _tmpIsAddressHidden;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsAddressHidden);
            _tmpIsAddressHidden = _tmp_6 != 0;
            final boolean _tmpIsAgeHidden;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsAgeHidden);
            _tmpIsAgeHidden = _tmp_7 != 0;
            final String _tmpLastLoggedInAt;
            _tmpLastLoggedInAt = _cursor.getString(_cursorIndexOfLastLoggedInAt);
            final boolean _tmpIsActivated;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsActivated);
            _tmpIsActivated = _tmp_8 != 0;
            final boolean _tmpIsInvitable;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsInvitable);
            _tmpIsInvitable = _tmp_9 != 0;
            final boolean _tmpIsInvited;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsInvited);
            _tmpIsInvited = _tmp_10 != 0;
            final String _tmpInvitationDeclined;
            _tmpInvitationDeclined = _cursor.getString(_cursorIndexOfInvitationDeclined);
            final String _tmpInvitationCode;
            _tmpInvitationCode = _cursor.getString(_cursorIndexOfInvitationCode);
            final String _tmpDivisionId;
            _tmpDivisionId = _cursor.getString(_cursorIndexOfDivisionId);
            final String _tmpDivisionRootId;
            _tmpDivisionRootId = _cursor.getString(_cursorIndexOfDivisionRootId);
            final boolean _tmpIsEmailable;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsEmailable);
            _tmpIsEmailable = _tmp_11 != 0;
            final boolean _tmpIsAlertable;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfIsAlertable);
            _tmpIsAlertable = _tmp_12 != 0;
            final boolean _tmpIsPushable;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfIsPushable);
            _tmpIsPushable = _tmp_13 != 0;
            final boolean _tmpIsLeagueOwner;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsLeagueOwner);
            _tmpIsLeagueOwner = _tmp_14 != 0;
            final boolean _tmpIsSelectableForChat;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfIsSelectableForChat);
            _tmpIsSelectableForChat = _tmp_15 != 0;
            final String _tmpCreatedAt;
            // Only createdAt gets an explicit NULL check; the remaining text columns are read
            // directly.
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            // The 38 constructor arguments follow column order and leave out updatedAt.
            _item = new MemberEntity(_tmpMemberType,_tmpId,_tmpFirstName,_tmpIsManager,_tmpIsOwner,_tmpIsCommissioner,_tmpIsNonPlayer,_tmpLastName,_tmpMemberPhotoLink,_tmpPosition,_tmpGender,_tmpBirthday,_tmpHideAge,_tmpHideAddress,_tmpAddressStreet1,_tmpAddressStreet2,_tmpAddressCity,_tmpAddressState,_tmpAddressZip,_tmpJerseyNumber,_tmpTeamId,_tmpUserId,_tmpIsAddressHidden,_tmpIsAgeHidden,_tmpLastLoggedInAt,_tmpIsActivated,_tmpIsInvitable,_tmpIsInvited,_tmpInvitationDeclined,_tmpInvitationCode,_tmpDivisionId,_tmpDivisionRootId,_tmpIsEmailable,_tmpIsAlertable,_tmpIsPushable,_tmpIsLeagueOwner,_tmpIsSelectableForChat,_tmpCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            // updatedAt is read as a long and set after construction because the constructor does
            // not accept it.
            _item.setUpdatedAt(_tmpUpdatedAt);
            _result.add(_item);
          }
          // Returns the full persona list for this run; the next change to the table produces a
          // new list.
          return _result;
        } finally {
          // The cursor is closed before the span finishes, on success and on failure.
          _cursor.close();
          if (databaseSpan != null) {
            databaseSpan.finish();
          }
        }
      }

      // Garbage collection of the callable releases the zero-argument pooled query back to Room.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a Flow of rows with memberType 'commissioner' for the given teamId, emitting a new
  // list each time the member table changes.
  @Override
  public Flow<List<MemberEntity>> commissionersByTeamId(final String teamId) {
    // Filters on the 'commissioner' type value, not on the isCommissioner column, so a row of
    // another type with isCommissioner 1 is not returned.
    final String _sql = "SELECT * FROM member WHERE memberType = 'commissioner' AND teamId = ?";
    // Pooled query with one argument slot for teamId, released later in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // teamId is bound once when the Flow is built; collecting the Flow again reuses this binding.
    _statement.bindString(_argIndex, teamId);
    // Room re-runs the callable after each committed write to member, without wrapping the read in
    // a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"member"}, new Callable<List<MemberEntity>>() {
      @Override
      public List<MemberEntity> call() throws Exception {
        // The child span exists only if Sentry has an active span on the querying thread.
        final ISpan _performanceSpan = Sentry.getSpan();
        ISpan databaseSpan = null;
        if (_performanceSpan != null) {
          databaseSpan = _performanceSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.MemberDao");
        }
        // Runs the commissioner query and opens the cursor for this emission.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved once per emission; any missing column fails it with an
          // exception.
          final int _cursorIndexOfMemberType = CursorUtil.getColumnIndexOrThrow(_cursor, "memberType");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfIsManager = CursorUtil.getColumnIndexOrThrow(_cursor, "isManager");
          final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
          final int _cursorIndexOfIsCommissioner = CursorUtil.getColumnIndexOrThrow(_cursor, "isCommissioner");
          final int _cursorIndexOfIsNonPlayer = CursorUtil.getColumnIndexOrThrow(_cursor, "isNonPlayer");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfMemberPhotoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "memberPhotoLink");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfHideAge = CursorUtil.getColumnIndexOrThrow(_cursor, "hideAge");
          final int _cursorIndexOfHideAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "hideAddress");
          final int _cursorIndexOfAddressStreet1 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressStreet1");
          final int _cursorIndexOfAddressStreet2 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressStreet2");
          final int _cursorIndexOfAddressCity = CursorUtil.getColumnIndexOrThrow(_cursor, "addressCity");
          final int _cursorIndexOfAddressState = CursorUtil.getColumnIndexOrThrow(_cursor, "addressState");
          final int _cursorIndexOfAddressZip = CursorUtil.getColumnIndexOrThrow(_cursor, "addressZip");
          final int _cursorIndexOfJerseyNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "jerseyNumber");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfIsAddressHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddressHidden");
          final int _cursorIndexOfIsAgeHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isAgeHidden");
          final int _cursorIndexOfLastLoggedInAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoggedInAt");
          final int _cursorIndexOfIsActivated = CursorUtil.getColumnIndexOrThrow(_cursor, "isActivated");
          final int _cursorIndexOfIsInvitable = CursorUtil.getColumnIndexOrThrow(_cursor, "isInvitable");
          final int _cursorIndexOfIsInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "isInvited");
          final int _cursorIndexOfInvitationDeclined = CursorUtil.getColumnIndexOrThrow(_cursor, "invitationDeclined");
          final int _cursorIndexOfInvitationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "invitationCode");
          final int _cursorIndexOfDivisionId = CursorUtil.getColumnIndexOrThrow(_cursor, "divisionId");
          final int _cursorIndexOfDivisionRootId = CursorUtil.getColumnIndexOrThrow(_cursor, "divisionRootId");
          final int _cursorIndexOfIsEmailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmailable");
          final int _cursorIndexOfIsAlertable = CursorUtil.getColumnIndexOrThrow(_cursor, "isAlertable");
          final int _cursorIndexOfIsPushable = CursorUtil.getColumnIndexOrThrow(_cursor, "isPushable");
          final int _cursorIndexOfIsLeagueOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isLeagueOwner");
          final int _cursorIndexOfIsSelectableForChat = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelectableForChat");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // The capacity is taken from the row count; zero commissioners returns an empty list
          // rather than null.
          final List<MemberEntity> _result = new ArrayList<MemberEntity>(_cursor.getCount());
          // The loop runs once per commissioner row returned by the query.
          while(_cursor.moveToNext()) {
            final MemberEntity _item;
            final String _tmpMemberType;
            _tmpMemberType = _cursor.getString(_cursorIndexOfMemberType);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final boolean _tmpIsManager;
            final int _tmp;
            // Stored integer flags are turned into booleans with a non-zero test.
            _tmp = _cursor.getInt(_cursorIndexOfIsManager);
            _tmpIsManager = _tmp != 0;
            final boolean _tmpIsOwner;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsOwner);
            _tmpIsOwner = _tmp_1 != 0;
            final boolean _tmpIsCommissioner;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsCommissioner);
            _tmpIsCommissioner = _tmp_2 != 0;
            final boolean _tmpIsNonPlayer;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsNonPlayer);
            _tmpIsNonPlayer = _tmp_3 != 0;
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final String _tmpMemberPhotoLink;
            _tmpMemberPhotoLink = _cursor.getString(_cursorIndexOfMemberPhotoLink);
            final String _tmpPosition;
            _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
            final String _tmpGender;
            _tmpGender = _cursor.getString(_cursorIndexOfGender);
            final String _tmpBirthday;
            _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
            final boolean _tmpHideAge;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfHideAge);
            _tmpHideAge = _tmp_4 != 0;
            final boolean _tmpHideAddress;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfHideAddress);
            _tmpHideAddress = _tmp_5 != 0;
            final String _tmpAddressStreet1;
            _tmpAddressStreet1 = _cursor.getString(_cursorIndexOfAddressStreet1);
            final String _tmpAddressStreet2;
            _tmpAddressStreet2 = _cursor.getString(_cursorIndexOfAddressStreet2);
            final String _tmpAddressCity;
            _tmpAddressCity = _cursor.getString(_cursorIndexOfAddressCity);
            final String _tmpAddressState;
            _tmpAddressState = _cursor.getString(_cursorIndexOfAddressState);
            final String _tmpAddressZip;
            _tmpAddressZip = _cursor.getString(_cursorIndexOfAddressZip);
            final String _tmpJerseyNumber;
            _tmpJerseyNumber = _cursor.getString(_cursorIndexOfJerseyNumber);
            final String _tmpTeamId;
            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final boolean _tmpIsAddressHidden;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsAddressHidden);
            _tmpIsAddressHidden = _tmp_6 != 0;
            final boolean _tmpIsAgeHidden;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsAgeHidden);
            _tmpIsAgeHidden = _tmp_7 != 0;
            final String _tmpLastLoggedInAt;
            _tmpLastLoggedInAt = _cursor.getString(_cursorIndexOfLastLoggedInAt);
            final boolean _tmpIsActivated;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsActivated);
            _tmpIsActivated = _tmp_8 != 0;
            final boolean _tmpIsInvitable;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsInvitable);
            _tmpIsInvitable = _tmp_9 != 0;
            final boolean _tmpIsInvited;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsInvited);
            _tmpIsInvited = _tmp_10 != 0;
            final String _tmpInvitationDeclined;
            _tmpInvitationDeclined = _cursor.getString(_cursorIndexOfInvitationDeclined);
            final String _tmpInvitationCode;
            _tmpInvitationCode = _cursor.getString(_cursorIndexOfInvitationCode);
            final String _tmpDivisionId;
            _tmpDivisionId = _cursor.getString(_cursorIndexOfDivisionId);
            final String _tmpDivisionRootId;
            _tmpDivisionRootId = _cursor.getString(_cursorIndexOfDivisionRootId);
            final boolean _tmpIsEmailable;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsEmailable);
            _tmpIsEmailable = _tmp_11 != 0;
            final boolean _tmpIsAlertable;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfIsAlertable);
            _tmpIsAlertable = _tmp_12 != 0;
            final boolean _tmpIsPushable;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfIsPushable);
            _tmpIsPushable = _tmp_13 != 0;
            final boolean _tmpIsLeagueOwner;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsLeagueOwner);
            _tmpIsLeagueOwner = _tmp_14 != 0;
            final boolean _tmpIsSelectableForChat;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfIsSelectableForChat);
            _tmpIsSelectableForChat = _tmp_15 != 0;
            final String _tmpCreatedAt;
            // A NULL createdAt becomes a null field; other text columns are not NULL-checked.
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            // Argument order must match the entity constructor; updatedAt is applied afterwards.
            _item = new MemberEntity(_tmpMemberType,_tmpId,_tmpFirstName,_tmpIsManager,_tmpIsOwner,_tmpIsCommissioner,_tmpIsNonPlayer,_tmpLastName,_tmpMemberPhotoLink,_tmpPosition,_tmpGender,_tmpBirthday,_tmpHideAge,_tmpHideAddress,_tmpAddressStreet1,_tmpAddressStreet2,_tmpAddressCity,_tmpAddressState,_tmpAddressZip,_tmpJerseyNumber,_tmpTeamId,_tmpUserId,_tmpIsAddressHidden,_tmpIsAgeHidden,_tmpLastLoggedInAt,_tmpIsActivated,_tmpIsInvitable,_tmpIsInvited,_tmpInvitationDeclined,_tmpInvitationCode,_tmpDivisionId,_tmpDivisionRootId,_tmpIsEmailable,_tmpIsAlertable,_tmpIsPushable,_tmpIsLeagueOwner,_tmpIsSelectableForChat,_tmpCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            // Sets the stored updatedAt on the entity built just above.
            _item.setUpdatedAt(_tmpUpdatedAt);
            _result.add(_item);
          }
          // Returns the commissioners in cursor order; the query does not sort them.
          return _result;
        } finally {
          // Cursor close and span finish run in finally, so a mapping failure still cleans up
          // both.
          _cursor.close();
          if (databaseSpan != null) {
            databaseSpan.finish();
          }
        }
      }

      // Releases the pooled commissioner query once the callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a Flow of rows with memberType 'division' for the given teamId, emitting again after
  // each change to the member table.
  @Override
  public Flow<List<MemberEntity>> divisionMembersByTeamId(final String teamId) {
    // Uses the 'division' type value; divisionId and divisionRootId are not part of this filter.
    final String _sql = "SELECT * FROM member WHERE memberType = 'division' AND teamId = ?";
    // One argument slot for teamId; the pooled object is returned to Room by finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The bound teamId stays the same for every emission of this Flow.
    _statement.bindString(_argIndex, teamId);
    // Each write committed to member causes another run of the callable below.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"member"}, new Callable<List<MemberEntity>>() {
      @Override
      public List<MemberEntity> call() throws Exception {
        // Without an active Sentry span on this thread, the query runs with no tracing.
        final ISpan _performanceSpan = Sentry.getSpan();
        ISpan databaseSpan = null;
        if (_performanceSpan != null) {
          databaseSpan = _performanceSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.MemberDao");
        }
        // Opens the cursor for this run; the finally block closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Name-based lookups tie the mapping to the column names, not their positions in the
          // table.
          final int _cursorIndexOfMemberType = CursorUtil.getColumnIndexOrThrow(_cursor, "memberType");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfIsManager = CursorUtil.getColumnIndexOrThrow(_cursor, "isManager");
          final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
          final int _cursorIndexOfIsCommissioner = CursorUtil.getColumnIndexOrThrow(_cursor, "isCommissioner");
          final int _cursorIndexOfIsNonPlayer = CursorUtil.getColumnIndexOrThrow(_cursor, "isNonPlayer");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfMemberPhotoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "memberPhotoLink");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfHideAge = CursorUtil.getColumnIndexOrThrow(_cursor, "hideAge");
          final int _cursorIndexOfHideAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "hideAddress");
          final int _cursorIndexOfAddressStreet1 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressStreet1");
          final int _cursorIndexOfAddressStreet2 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressStreet2");
          final int _cursorIndexOfAddressCity = CursorUtil.getColumnIndexOrThrow(_cursor, "addressCity");
          final int _cursorIndexOfAddressState = CursorUtil.getColumnIndexOrThrow(_cursor, "addressState");
          final int _cursorIndexOfAddressZip = CursorUtil.getColumnIndexOrThrow(_cursor, "addressZip");
          final int _cursorIndexOfJerseyNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "jerseyNumber");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfIsAddressHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddressHidden");
          final int _cursorIndexOfIsAgeHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isAgeHidden");
          final int _cursorIndexOfLastLoggedInAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoggedInAt");
          final int _cursorIndexOfIsActivated = CursorUtil.getColumnIndexOrThrow(_cursor, "isActivated");
          final int _cursorIndexOfIsInvitable = CursorUtil.getColumnIndexOrThrow(_cursor, "isInvitable");
          final int _cursorIndexOfIsInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "isInvited");
          final int _cursorIndexOfInvitationDeclined = CursorUtil.getColumnIndexOrThrow(_cursor, "invitationDeclined");
          final int _cursorIndexOfInvitationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "invitationCode");
          final int _cursorIndexOfDivisionId = CursorUtil.getColumnIndexOrThrow(_cursor, "divisionId");
          final int _cursorIndexOfDivisionRootId = CursorUtil.getColumnIndexOrThrow(_cursor, "divisionRootId");
          final int _cursorIndexOfIsEmailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmailable");
          final int _cursorIndexOfIsAlertable = CursorUtil.getColumnIndexOrThrow(_cursor, "isAlertable");
          final int _cursorIndexOfIsPushable = CursorUtil.getColumnIndexOrThrow(_cursor, "isPushable");
          final int _cursorIndexOfIsLeagueOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isLeagueOwner");
          final int _cursorIndexOfIsSelectableForChat = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelectableForChat");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // Presized to the row count; an empty team yields an empty list.
          final List<MemberEntity> _result = new ArrayList<MemberEntity>(_cursor.getCount());
          // Each division row is visited once in cursor order.
          while(_cursor.moveToNext()) {
            final MemberEntity _item;
            final String _tmpMemberType;
            _tmpMemberType = _cursor.getString(_cursorIndexOfMemberType);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final boolean _tmpIsManager;
            final int _tmp;
            // A stored 0 decodes to false and any non-zero value to true.
            _tmp = _cursor.getInt(_cursorIndexOfIsManager);
            _tmpIsManager = _tmp != 0;
            final boolean _tmpIsOwner;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsOwner);
            _tmpIsOwner = _tmp_1 != 0;
            final boolean _tmpIsCommissioner;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsCommissioner);
            _tmpIsCommissioner = _tmp_2 != 0;
            final boolean _tmpIsNonPlayer;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsNonPlayer);
            _tmpIsNonPlayer = _tmp_3 != 0;
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final String _tmpMemberPhotoLink;
            _tmpMemberPhotoLink = _cursor.getString(_cursorIndexOfMemberPhotoLink);
            final String _tmpPosition;
            _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
            final String _tmpGender;
            _tmpGender = _cursor.getString(_cursorIndexOfGender);
            final String _tmpBirthday;
            _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
            final boolean _tmpHideAge;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfHideAge);
            _tmpHideAge = _tmp_4 != 0;
            final boolean _tmpHideAddress;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfHideAddress);
            _tmpHideAddress = _tmp_5 != 0;
            final String _tmpAddressStreet1;
            _tmpAddressStreet1 = _cursor.getString(_cursorIndexOfAddressStreet1);
            final String _tmpAddressStreet2;
            _tmpAddressStreet2 = _cursor.getString(_cursorIndexOfAddressStreet2);
            final String _tmpAddressCity;
            _tmpAddressCity = _cursor.getString(_cursorIndexOfAddressCity);
            final String _tmpAddressState;
            _tmpAddressState = _cursor.getString(_cursorIndexOfAddressState);
            final String _tmpAddressZip;
            _tmpAddressZip = _cursor.getString(_cursorIndexOfAddressZip);
            final String _tmpJerseyNumber;
            _tmpJerseyNumber = _cursor.getString(_cursorIndexOfJerseyNumber);
            final String _tmpTeamId;
            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final boolean _tmpIsAddressHidden;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsAddressHidden);
            _tmpIsAddressHidden = _tmp_6 != 0;
            final boolean _tmpIsAgeHidden;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsAgeHidden);
            _tmpIsAgeHidden = _tmp_7 != 0;
            final String _tmpLastLoggedInAt;
            _tmpLastLoggedInAt = _cursor.getString(_cursorIndexOfLastLoggedInAt);
            final boolean _tmpIsActivated;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsActivated);
            _tmpIsActivated = _tmp_8 != 0;
            final boolean _tmpIsInvitable;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsInvitable);
            _tmpIsInvitable = _tmp_9 != 0;
            final boolean _tmpIsInvited;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsInvited);
            _tmpIsInvited = _tmp_10 != 0;
            final String _tmpInvitationDeclined;
            _tmpInvitationDeclined = _cursor.getString(_cursorIndexOfInvitationDeclined);
            final String _tmpInvitationCode;
            _tmpInvitationCode = _cursor.getString(_cursorIndexOfInvitationCode);
            final String _tmpDivisionId;
            _tmpDivisionId = _cursor.getString(_cursorIndexOfDivisionId);
            final String _tmpDivisionRootId;
            _tmpDivisionRootId = _cursor.getString(_cursorIndexOfDivisionRootId);
            final boolean _tmpIsEmailable;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsEmailable);
            _tmpIsEmailable = _tmp_11 != 0;
            final boolean _tmpIsAlertable;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfIsAlertable);
            _tmpIsAlertable = _tmp_12 != 0;
            final boolean _tmpIsPushable;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfIsPushable);
            _tmpIsPushable = _tmp_13 != 0;
            final boolean _tmpIsLeagueOwner;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsLeagueOwner);
            _tmpIsLeagueOwner = _tmp_14 != 0;
            final boolean _tmpIsSelectableForChat;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfIsSelectableForChat);
            _tmpIsSelectableForChat = _tmp_15 != 0;
            final String _tmpCreatedAt;
            // createdAt keeps SQL NULL as a Java null; it is the only nullable check in the
            // mapping.
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            // Builds the entity from 38 values in column order, leaving updatedAt for the setter.
            _item = new MemberEntity(_tmpMemberType,_tmpId,_tmpFirstName,_tmpIsManager,_tmpIsOwner,_tmpIsCommissioner,_tmpIsNonPlayer,_tmpLastName,_tmpMemberPhotoLink,_tmpPosition,_tmpGender,_tmpBirthday,_tmpHideAge,_tmpHideAddress,_tmpAddressStreet1,_tmpAddressStreet2,_tmpAddressCity,_tmpAddressState,_tmpAddressZip,_tmpJerseyNumber,_tmpTeamId,_tmpUserId,_tmpIsAddressHidden,_tmpIsAgeHidden,_tmpLastLoggedInAt,_tmpIsActivated,_tmpIsInvitable,_tmpIsInvited,_tmpInvitationDeclined,_tmpInvitationCode,_tmpDivisionId,_tmpDivisionRootId,_tmpIsEmailable,_tmpIsAlertable,_tmpIsPushable,_tmpIsLeagueOwner,_tmpIsSelectableForChat,_tmpCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            // Restores updatedAt, which the constructor does not receive.
            _item.setUpdatedAt(_tmpUpdatedAt);
            _result.add(_item);
          }
          // The returned list holds every division row for the team at the time of this run.
          return _result;
        } finally {
          // Frees the cursor on success and failure alike, then finishes the span.
          _cursor.close();
          if (databaseSpan != null) {
            databaseSpan.finish();
          }
        }
      }

      // Releases the pooled division query when the callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a Flow of all rows with memberType 'importable', across every team, re-emitting after
  // each change to the member table.
  @Override
  public Flow<List<MemberEntity>> allImportableMembers() {
    // No bound values: the type filter is a literal in the SQL.
    final String _sql = "SELECT * FROM member WHERE memberType = 'importable'";
    // Acquired with zero arguments to match the SQL, so nothing is bound before the Flow is built.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flow re-runs on any committed write to member, including writes that do not touch
    // importable rows.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"member"}, new Callable<List<MemberEntity>>() {
      @Override
      public List<MemberEntity> call() throws Exception {
        // Tracing happens only if a Sentry span is active on the thread running the query.
        final ISpan _performanceSpan = Sentry.getSpan();
        ISpan databaseSpan = null;
        if (_performanceSpan != null) {
          databaseSpan = _performanceSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.MemberDao");
        }
        // Opens the cursor for this emission; it is closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved per run; a missing column throws before any row is read.
          final int _cursorIndexOfMemberType = CursorUtil.getColumnIndexOrThrow(_cursor, "memberType");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfIsManager = CursorUtil.getColumnIndexOrThrow(_cursor, "isManager");
          final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
          final int _cursorIndexOfIsCommissioner = CursorUtil.getColumnIndexOrThrow(_cursor, "isCommissioner");
          final int _cursorIndexOfIsNonPlayer = CursorUtil.getColumnIndexOrThrow(_cursor, "isNonPlayer");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfMemberPhotoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "memberPhotoLink");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfHideAge = CursorUtil.getColumnIndexOrThrow(_cursor, "hideAge");
          final int _cursorIndexOfHideAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "hideAddress");
          final int _cursorIndexOfAddressStreet1 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressStreet1");
          final int _cursorIndexOfAddressStreet2 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressStreet2");
          final int _cursorIndexOfAddressCity = CursorUtil.getColumnIndexOrThrow(_cursor, "addressCity");
          final int _cursorIndexOfAddressState = CursorUtil.getColumnIndexOrThrow(_cursor, "addressState");
          final int _cursorIndexOfAddressZip = CursorUtil.getColumnIndexOrThrow(_cursor, "addressZip");
          final int _cursorIndexOfJerseyNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "jerseyNumber");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfIsAddressHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddressHidden");
          final int _cursorIndexOfIsAgeHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isAgeHidden");
          final int _cursorIndexOfLastLoggedInAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoggedInAt");
          final int _cursorIndexOfIsActivated = CursorUtil.getColumnIndexOrThrow(_cursor, "isActivated");
          final int _cursorIndexOfIsInvitable = CursorUtil.getColumnIndexOrThrow(_cursor, "isInvitable");
          final int _cursorIndexOfIsInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "isInvited");
          final int _cursorIndexOfInvitationDeclined = CursorUtil.getColumnIndexOrThrow(_cursor, "invitationDeclined");
          final int _cursorIndexOfInvitationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "invitationCode");
          final int _cursorIndexOfDivisionId = CursorUtil.getColumnIndexOrThrow(_cursor, "divisionId");
          final int _cursorIndexOfDivisionRootId = CursorUtil.getColumnIndexOrThrow(_cursor, "divisionRootId");
          final int _cursorIndexOfIsEmailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmailable");
          final int _cursorIndexOfIsAlertable = CursorUtil.getColumnIndexOrThrow(_cursor, "isAlertable");
          final int _cursorIndexOfIsPushable = CursorUtil.getColumnIndexOrThrow(_cursor, "isPushable");
          final int _cursorIndexOfIsLeagueOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isLeagueOwner");
          final int _cursorIndexOfIsSelectableForChat = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelectableForChat");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // Capacity equals the number of importable rows; none gives an empty list.
          final List<MemberEntity> _result = new ArrayList<MemberEntity>(_cursor.getCount());
          // Every importable row is mapped once in cursor order.
          while(_cursor.moveToNext()) {
            final MemberEntity _item;
            final String _tmpMemberType;
            _tmpMemberType = _cursor.getString(_cursorIndexOfMemberType);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final boolean _tmpIsManager;
            final int _tmp;
            // Integer flags become booleans with the same non-zero rule used by all readers here.
            _tmp = _cursor.getInt(_cursorIndexOfIsManager);
            _tmpIsManager = _tmp != 0;
            final boolean _tmpIsOwner;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsOwner);
            _tmpIsOwner = _tmp_1 != 0;
            final boolean _tmpIsCommissioner;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsCommissioner);
            _tmpIsCommissioner = _tmp_2 != 0;
            final boolean _tmpIsNonPlayer;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsNonPlayer);
            _tmpIsNonPlayer = _tmp_3 != 0;
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final String _tmpMemberPhotoLink;
            _tmpMemberPhotoLink = _cursor.getString(_cursorIndexOfMemberPhotoLink);
            final String _tmpPosition;
            _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
            final String _tmpGender;
            _tmpGender = _cursor.getString(_cursorIndexOfGender);
            final String _tmpBirthday;
            _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
            final boolean _tmpHideAge;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfHideAge);
            _tmpHideAge = _tmp_4 != 0;
            final boolean _tmpHideAddress;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfHideAddress);
            _tmpHideAddress = _tmp_5 != 0;
            final String _tmpAddressStreet1;
            _tmpAddressStreet1 = _cursor.getString(_cursorIndexOfAddressStreet1);
            final String _tmpAddressStreet2;
            _tmpAddressStreet2 = _cursor.getString(_cursorIndexOfAddressStreet2);
            final String _tmpAddressCity;
            _tmpAddressCity = _cursor.getString(_cursorIndexOfAddressCity);
            final String _tmpAddressState;
            _tmpAddressState = _cursor.getString(_cursorIndexOfAddressState);
            final String _tmpAddressZip;
            _tmpAddressZip = _cursor.getString(_cursorIndexOfAddressZip);
            final String _tmpJerseyNumber;
            _tmpJerseyNumber = _cursor.getString(_cursorIndexOfJerseyNumber);
            final String _tmpTeamId;
            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final boolean _tmpIsAddressHidden;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsAddressHidden);
            _tmpIsAddressHidden = _tmp_6 != 0;
            final boolean _tmpIsAgeHidden;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsAgeHidden);
            _tmpIsAgeHidden = _tmp_7 != 0;
            final String _tmpLastLoggedInAt;
            _tmpLastLoggedInAt = _cursor.getString(_cursorIndexOfLastLoggedInAt);
            final boolean _tmpIsActivated;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsActivated);
            _tmpIsActivated = _tmp_8 != 0;
            final boolean _tmpIsInvitable;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsInvitable);
            _tmpIsInvitable = _tmp_9 != 0;
            final boolean _tmpIsInvited;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsInvited);
            _tmpIsInvited = _tmp_10 != 0;
            final String _tmpInvitationDeclined;
            _tmpInvitationDeclined = _cursor.getString(_cursorIndexOfInvitationDeclined);
            final String _tmpInvitationCode;
            _tmpInvitationCode = _cursor.getString(_cursorIndexOfInvitationCode);
            final String _tmpDivisionId;
            _tmpDivisionId = _cursor.getString(_cursorIndexOfDivisionId);
            final String _tmpDivisionRootId;
            _tmpDivisionRootId = _cursor.getString(_cursorIndexOfDivisionRootId);
            final boolean _tmpIsEmailable;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsEmailable);
            _tmpIsEmailable = _tmp_11 != 0;
            final boolean _tmpIsAlertable;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfIsAlertable);
            _tmpIsAlertable = _tmp_12 != 0;
            final boolean _tmpIsPushable;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfIsPushable);
            _tmpIsPushable = _tmp_13 != 0;
            final boolean _tmpIsLeagueOwner;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsLeagueOwner);
            _tmpIsLeagueOwner = _tmp_14 != 0;
            final boolean _tmpIsSelectableForChat;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfIsSelectableForChat);
            _tmpIsSelectableForChat = _tmp_15 != 0;
            final String _tmpCreatedAt;
            // A NULL createdAt is kept as null; the other text columns are read directly.
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            // Same constructor argument order as every other mapper in this class; updatedAt is
            // set afterwards.
            _item = new MemberEntity(_tmpMemberType,_tmpId,_tmpFirstName,_tmpIsManager,_tmpIsOwner,_tmpIsCommissioner,_tmpIsNonPlayer,_tmpLastName,_tmpMemberPhotoLink,_tmpPosition,_tmpGender,_tmpBirthday,_tmpHideAge,_tmpHideAddress,_tmpAddressStreet1,_tmpAddressStreet2,_tmpAddressCity,_tmpAddressState,_tmpAddressZip,_tmpJerseyNumber,_tmpTeamId,_tmpUserId,_tmpIsAddressHidden,_tmpIsAgeHidden,_tmpLastLoggedInAt,_tmpIsActivated,_tmpIsInvitable,_tmpIsInvited,_tmpInvitationDeclined,_tmpInvitationCode,_tmpDivisionId,_tmpDivisionRootId,_tmpIsEmailable,_tmpIsAlertable,_tmpIsPushable,_tmpIsLeagueOwner,_tmpIsSelectableForChat,_tmpCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            // Applies updatedAt from the row onto the new entity.
            _item.setUpdatedAt(_tmpUpdatedAt);
            _result.add(_item);
          }
          // Returns every importable row for this run.
          return _result;
        } finally {
          // Cursor close and span finish run whether or not mapping succeeded.
          _cursor.close();
          if (databaseSpan != null) {
            databaseSpan.finish();
          }
        }
      }

      // Returns the pooled importable query to Room once the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a Flow of every row with the given id, of any memberType, as a list; it is protected,
  // so only MemberDao and its subclasses can call it.
  @Override
  protected Flow<List<MemberEntity>> membersById(final String id) {
    // Unlike memberById there is no memberType filter, so rows of every type with this id are
    // returned.
    final String _sql = "SELECT * FROM member WHERE id = ?";
    // One argument slot for the id; the pooled object is released in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once and reused on every re-run of the Flow.
    _statement.bindString(_argIndex, id);
    // Each committed change to member triggers a new list for this id.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"member"}, new Callable<List<MemberEntity>>() {
      @Override
      public List<MemberEntity> call() throws Exception {
        // A span is created only when Sentry reports an active span on this thread.
        final ISpan _performanceSpan = Sentry.getSpan();
        ISpan databaseSpan = null;
        if (_performanceSpan != null) {
          databaseSpan = _performanceSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.MemberDao");
        }
        // Opens the cursor for the id lookup; the finally block closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Lookups by name fail this emission with an exception if a column is missing.
          final int _cursorIndexOfMemberType = CursorUtil.getColumnIndexOrThrow(_cursor, "memberType");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfIsManager = CursorUtil.getColumnIndexOrThrow(_cursor, "isManager");
          final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
          final int _cursorIndexOfIsCommissioner = CursorUtil.getColumnIndexOrThrow(_cursor, "isCommissioner");
          final int _cursorIndexOfIsNonPlayer = CursorUtil.getColumnIndexOrThrow(_cursor, "isNonPlayer");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfMemberPhotoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "memberPhotoLink");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfHideAge = CursorUtil.getColumnIndexOrThrow(_cursor, "hideAge");
          final int _cursorIndexOfHideAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "hideAddress");
          final int _cursorIndexOfAddressStreet1 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressStreet1");
          final int _cursorIndexOfAddressStreet2 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressStreet2");
          final int _cursorIndexOfAddressCity = CursorUtil.getColumnIndexOrThrow(_cursor, "addressCity");
          final int _cursorIndexOfAddressState = CursorUtil.getColumnIndexOrThrow(_cursor, "addressState");
          final int _cursorIndexOfAddressZip = CursorUtil.getColumnIndexOrThrow(_cursor, "addressZip");
          final int _cursorIndexOfJerseyNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "jerseyNumber");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfIsAddressHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddressHidden");
          final int _cursorIndexOfIsAgeHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isAgeHidden");
          final int _cursorIndexOfLastLoggedInAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoggedInAt");
          final int _cursorIndexOfIsActivated = CursorUtil.getColumnIndexOrThrow(_cursor, "isActivated");
          final int _cursorIndexOfIsInvitable = CursorUtil.getColumnIndexOrThrow(_cursor, "isInvitable");
          final int _cursorIndexOfIsInvited = CursorUtil.getColumnIndexOrThrow(_cursor, "isInvited");
          final int _cursorIndexOfInvitationDeclined = CursorUtil.getColumnIndexOrThrow(_cursor, "invitationDeclined");
          final int _cursorIndexOfInvitationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "invitationCode");
          final int _cursorIndexOfDivisionId = CursorUtil.getColumnIndexOrThrow(_cursor, "divisionId");
          final int _cursorIndexOfDivisionRootId = CursorUtil.getColumnIndexOrThrow(_cursor, "divisionRootId");
          final int _cursorIndexOfIsEmailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmailable");
          final int _cursorIndexOfIsAlertable = CursorUtil.getColumnIndexOrThrow(_cursor, "isAlertable");
          final int _cursorIndexOfIsPushable = CursorUtil.getColumnIndexOrThrow(_cursor, "isPushable");
          final int _cursorIndexOfIsLeagueOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isLeagueOwner");
          final int _cursorIndexOfIsSelectableForChat = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelectableForChat");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // The list is sized to the row count; an unknown id gives an empty list, not null.
          final List<MemberEntity> _result = new ArrayList<MemberEntity>(_cursor.getCount());
          // Every matching row is mapped, so a caller that needs one row has to pick from the list
          // itself.
          while(_cursor.moveToNext()) {
            final MemberEntity _item;
            final String _tmpMemberType;
            _tmpMemberType = _cursor.getString(_cursorIndexOfMemberType);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final boolean _tmpIsManager;
            final int _tmp;
            // The stored integer becomes true when non-zero and false when 0.
            _tmp = _cursor.getInt(_cursorIndexOfIsManager);
            _tmpIsManager = _tmp != 0;
            final boolean _tmpIsOwner;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsOwner);
            _tmpIsOwner = _tmp_1 != 0;
            final boolean _tmpIsCommissioner;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsCommissioner);
            _tmpIsCommissioner = _tmp_2 != 0;
            final boolean _tmpIsNonPlayer;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsNonPlayer);
            _tmpIsNonPlayer = _tmp_3 != 0;
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final String _tmpMemberPhotoLink;
            _tmpMemberPhotoLink = _cursor.getString(_cursorIndexOfMemberPhotoLink);
            final String _tmpPosition;
            _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
            final String _tmpGender;
            _tmpGender = _cursor.getString(_cursorIndexOfGender);
            final String _tmpBirthday;
            _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
            final boolean _tmpHideAge;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfHideAge);
            _tmpHideAge = _tmp_4 != 0;
            final boolean _tmpHideAddress;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfHideAddress);
            _tmpHideAddress = _tmp_5 != 0;
            final String _tmpAddressStreet1;
            _tmpAddressStreet1 = _cursor.getString(_cursorIndexOfAddressStreet1);
            final String _tmpAddressStreet2;
            _tmpAddressStreet2 = _cursor.getString(_cursorIndexOfAddressStreet2);
            final String _tmpAddressCity;
            _tmpAddressCity = _cursor.getString(_cursorIndexOfAddressCity);
            final String _tmpAddressState;
            _tmpAddressState = _cursor.getString(_cursorIndexOfAddressState);
            final String _tmpAddressZip;
            _tmpAddressZip = _cursor.getString(_cursorIndexOfAddressZip);
            final String _tmpJerseyNumber;
            _tmpJerseyNumber = _cursor.getString(_cursorIndexOfJerseyNumber);
            final String _tmpTeamId;
            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final boolean _tmpIsAddressHidden;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsAddressHidden);
            _tmpIsAddressHidden = _tmp_6 != 0;
            final boolean _tmpIsAgeHidden;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsAgeHidden);
            _tmpIsAgeHidden = _tmp_7 != 0;
            final String _tmpLastLoggedInAt;
            _tmpLastLoggedInAt = _cursor.getString(_cursorIndexOfLastLoggedInAt);
            final boolean _tmpIsActivated;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsActivated);
            _tmpIsActivated = _tmp_8 != 0;
            final boolean _tmpIsInvitable;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsInvitable);
            _tmpIsInvitable = _tmp_9 != 0;
            final boolean _tmpIsInvited;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsInvited);
            _tmpIsInvited = _tmp_10 != 0;
            final String _tmpInvitationDeclined;
            _tmpInvitationDeclined = _cursor.getString(_cursorIndexOfInvitationDeclined);
            final String _tmpInvitationCode;
            _tmpInvitationCode = _cursor.getString(_cursorIndexOfInvitationCode);
            final String _tmpDivisionId;
            _tmpDivisionId = _cursor.getString(_cursorIndexOfDivisionId);
            final String _tmpDivisionRootId;
            _tmpDivisionRootId = _cursor.getString(_cursorIndexOfDivisionRootId);
            final boolean _tmpIsEmailable;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsEmailable);
            _tmpIsEmailable = _tmp_11 != 0;
            final boolean _tmpIsAlertable;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfIsAlertable);
            _tmpIsAlertable = _tmp_12 != 0;
            final boolean _tmpIsPushable;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfIsPushable);
            _tmpIsPushable = _tmp_13 != 0;
            final boolean _tmpIsLeagueOwner;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsLeagueOwner);
            _tmpIsLeagueOwner = _tmp_14 != 0;
            final boolean _tmpIsSelectableForChat;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfIsSelectableForChat);
            _tmpIsSelectableForChat = _tmp_15 != 0;
            final String _tmpCreatedAt;
            // A NULL createdAt maps to null; the other text columns are read without a NULL check.
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            // Builds the entity from 38 column values in order; updatedAt is handled just below.
            _item = new MemberEntity(_tmpMemberType,_tmpId,_tmpFirstName,_tmpIsManager,_tmpIsOwner,_tmpIsCommissioner,_tmpIsNonPlayer,_tmpLastName,_tmpMemberPhotoLink,_tmpPosition,_tmpGender,_tmpBirthday,_tmpHideAge,_tmpHideAddress,_tmpAddressStreet1,_tmpAddressStreet2,_tmpAddressCity,_tmpAddressState,_tmpAddressZip,_tmpJerseyNumber,_tmpTeamId,_tmpUserId,_tmpIsAddressHidden,_tmpIsAgeHidden,_tmpLastLoggedInAt,_tmpIsActivated,_tmpIsInvitable,_tmpIsInvited,_tmpInvitationDeclined,_tmpInvitationCode,_tmpDivisionId,_tmpDivisionRootId,_tmpIsEmailable,_tmpIsAlertable,_tmpIsPushable,_tmpIsLeagueOwner,_tmpIsSelectableForChat,_tmpCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            // Sets the updatedAt read from the row, since the constructor does not take it.
            _item.setUpdatedAt(_tmpUpdatedAt);
            _result.add(_item);
          }
          // Returns every row for the id; when the id is absent the list is empty.
          return _result;
        } finally {
          // Closes the cursor and then finishes the span on every path.
          _cursor.close();
          if (databaseSpan != null) {
            databaseSpan.finish();
          }
        }
      }

      // Releases the pooled id query once the callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Deletes all rows whose id is in the given list with a single DELETE built for that list's
  // size, inside one transaction and optionally traced.
  @Override
  public void deleteMembers(final List<String> ids) {
    // The span is started before the SQL is built, so its duration includes building and compiling
    // the statement.
    final ISpan _performanceSpan = Sentry.getSpan();
    ISpan databaseSpan = null;
    if (_performanceSpan != null) {
      databaseSpan = _performanceSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.MemberDao");
    }
    // Rejects the call from inside a coroutine transaction before any SQL is built or compiled.
    __db.assertNotSuspendingTransaction();
    // The SQL is assembled per call because the number of placeholders depends on the list size.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM member WHERE id IN (");
    // The size is read once and used both for the placeholder count and, through the loop below,
    // the bind count; the list must not change between these steps.
    final int _inputSize = ids.size();
    // Appends one question mark per id separated by commas; for example three ids produce DELETE
    // FROM member WHERE id IN (?,?,?), while an empty list appends no placeholders.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiles a new statement on every call instead of using a shared one, since its text differs
    // with the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Binds each id in list order starting at index 1; for ids a, b, c the indexes are 1, 2 and 3,
    // matching the three placeholders. Duplicate ids bind to separate placeholders and delete the
    // same row.
    for (String _item : ids) {
      _stmt.bindString(_argIndex, _item);
      _argIndex ++;
    }
    // The transaction opens after binding, so a failure during binding never opens it.
    __db.beginTransaction();
    try {
      // One statement removes every matching row; the affected count is not returned to the
      // caller.
      _stmt.executeUpdateDelete();
      // Commit is requested only if the delete did not throw; otherwise no row from the list is
      // removed.
      __db.setTransactionSuccessful();
      // OK status is set only on success; a failed delete finishes the span without a status set
      // here.
      if (databaseSpan != null) {
        databaseSpan.setStatus(SpanStatus.OK);
      }
    } finally {
      // Ends the transaction and finishes the span in finally, on both success and failure.
      __db.endTransaction();
      if (databaseSpan != null) {
        databaseSpan.finish();
      }
    }
  }

  // Returns an empty list: every column is stored as text, an integer flag or a long, so this DAO
  // needs no type converter classes.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
