/*
 * Keeps team records in the SQLite table team and rebuilds them as TeamEntity objects for the
 * abstract TeamDao. Writes go through one insertion adapter, which binds all 39 columns in a fixed
 * order, or through two reusable DELETE statements, and each write runs inside its own
 * transaction. Most reads are Flows from CoroutinesRoom.createFlow; they rerun their SELECT
 * whenever team changes and rebuild every row field by field. One suspending query returns the ids
 * alone. Booleans are stored as 1 or 0, billedAt passes through the shared Converters instance,
 * and updatedAt is set after construction.
 */
package com.cyratia.cyratia.core.data.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyratia.cyratia.core.data.room.Converters;
import com.cyratia.cyratia.core.data.room.entity.TeamEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.joda.time.DateTime;

/**
 * Silences unchecked and deprecation warnings across the whole class. For example, the finalize
 * overrides further down override Object.finalize, which recent Java releases mark as deprecated.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TeamDao_Impl extends TeamDao {
  // The database that every write and query runs on. It also supplies the transactions and the
  // table-change tracking that make the Flows below rerun.
  private final RoomDatabase __db;

  // Writes whole TeamEntity rows through one cached INSERT statement. Both _addTeam and _addTeams
  // go through it, so the column order in its query and the bind indexes in bind() must stay in
  // step whenever a column is added or moved.
  private final EntityInsertionAdapter<TeamEntity> __insertionAdapterOfTeamEntity;

  // One Converters instance shared by the insert binding and by all four full-row readers. It is
  // used only for billedAt: DateTime to a nullable Long on the way in, and the Long back to
  // DateTime on the way out.
  private final Converters __converters = new Converters();

  // A reusable compiled DELETE-by-id statement. acquire() hands it out, and release() must give it
  // back after each deleteTeam call so later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTeam;

  // A reusable compiled statement that empties the team table. It is handed out and returned
  // around each clear() call, the same way as the delete-by-id statement.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Builds the adapter and both shared statements up front. The SQL text from each createQuery is
  // only asked for when a statement is first acquired, not here.
  public TeamDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies two things: the INSERT text, and the mapping from one
    // TeamEntity onto the statement's 39 positional parameters.
    this.__insertionAdapterOfTeamEntity = new EntityInsertionAdapter<TeamEntity>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE means that when a row clashes with a unique constraint, SQLite deletes
        // the stored row and inserts this one, so a clashing write overwrites instead of throwing.
        // The 39 column names and the 39 placeholders pair up by position.
        return "INSERT OR REPLACE INTO `team` (`id`,`isHiddenOnDashboard`,`isArchivedSeason`,`isInLeague`,`locationCountry`,`locationPostalCode`,`locationState`,`name`,`planId`,`sportId`,`timeZoneDescription`,`timeZoneIanaName`,`timeZoneOffset`,`hasReachedRosterLimit`,`rosterLimit`,`timeZone`,`divisionId`,`divisionRootId`,`billedAt`,`isGatewayRequiredForSms`,`isGameDay`,`teamLogoLink`,`teamPhotoLink`,`teamStoreLink`,`firebaseShardUrl`,`totalMemberCount`,`teamLogoThumbLink`,`availabilitiesLink`,`teamPreferencesLink`,`planLink`,`planSelectionLink`,`createdAt`,`activePaymentProvider`,`defaultPaymentProvider`,`pgrAdUnitHeroId`,`pgrAdUnitInlineId`,`isRetired`,`healthCheckQuestionnaireTemplateUrl`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TeamEntity value) {
        // Parameter 1 is the id. It is bound directly, with no bindNull branch.
        stmt.bindString(1, value.getId());
        // SQLite has no separate boolean type, so each boolean is written as 1 for true and 0 for
        // false. The readers turn any nonzero integer back into true.
        final int _tmp = value.isHiddenOnDashboard() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1 = value.isArchivedSeason() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final int _tmp_2 = value.isInLeague() ? 1 : 0;
        stmt.bindLong(4, _tmp_2);
        // Parameters 5 to 13 are plain strings bound directly, with no bindNull branch. The
        // optional text fields from parameter 32 on are handled differently: each has its own null
        // check.
        stmt.bindString(5, value.getLocationCountry());
        stmt.bindString(6, value.getLocationPostalCode());
        stmt.bindString(7, value.getLocationState());
        stmt.bindString(8, value.getName());
        stmt.bindString(9, value.getPlanId());
        stmt.bindString(10, value.getSportId());
        stmt.bindString(11, value.getTimeZoneDescription());
        stmt.bindString(12, value.getTimeZoneIanaName());
        stmt.bindString(13, value.getTimeZoneOffset());
        // hasReachedRosterLimit uses the same 1/0 encoding at parameter 14, through a getter whose
        // name starts with getHas rather than is.
        final int _tmp_3 = value.getHasReachedRosterLimit() ? 1 : 0;
        stmt.bindLong(14, _tmp_3);
        // rosterLimit is a nullable Integer. A null becomes SQL NULL; any other value is unboxed
        // and widened to long, so a limit of 25 is stored as the integer 25 and a limit of 0 as 0,
        // which stays distinct from NULL.
        if (value.getRosterLimit() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getRosterLimit());
        }
        // The time zone and both division ids, parameters 16 to 18, are bound directly like the
        // earlier strings. divisionalTeams later filters on parameter 17.
        stmt.bindString(16, value.getTimeZone());
        stmt.bindString(17, value.getDivisionId());
        stmt.bindString(18, value.getDivisionRootId());
        // The converter turns billedAt into a nullable Long. Whenever that Long is null the column
        // gets NULL, and the readers pass NULL back through fromTimestamp as a null Long.
        final Long _tmp_4 = __converters.dateToTimestamp(value.getBilledAt());
        if (_tmp_4 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_4);
        }
        // Parameters 20 and 21 are two more booleans in the 1/0 form.
        final int _tmp_5 = value.isGatewayRequiredForSms() ? 1 : 0;
        stmt.bindLong(20, _tmp_5);
        final int _tmp_6 = value.isGameDay() ? 1 : 0;
        stmt.bindLong(21, _tmp_6);
        // The link and URL strings at parameters 22 to 25 and 27 to 31 are bound directly, without
        // null checks.
        stmt.bindString(22, value.getTeamLogoLink());
        stmt.bindString(23, value.getTeamPhotoLink());
        stmt.bindString(24, value.getTeamStoreLink());
        stmt.bindString(25, value.getFirebaseShardUrl());
        // totalMemberCount is a primitive int, so a value is always written and never NULL.
        // bindLong widens it; a team of 18 members is stored as 18.
        stmt.bindLong(26, value.getTotalMemberCount());
        stmt.bindString(27, value.getTeamLogoThumbLink());
        stmt.bindString(28, value.getAvailabilitiesLink());
        stmt.bindString(29, value.getTeamPreferencesLink());
        stmt.bindString(30, value.getPlanLink());
        stmt.bindString(31, value.getPlanSelectionLink());
        // Parameters 32 to 36 are optional strings. Each getter result is tested, and a null is
        // written as SQL NULL. The readers test these same columns with isNull and restore the
        // null.
        if (value.getCreatedAt() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getCreatedAt());
        }
        if (value.getActivePaymentProvider() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getActivePaymentProvider());
        }
        if (value.getDefaultPaymentProvider() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getDefaultPaymentProvider());
        }
        if (value.getPgrAdUnitHeroId() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getPgrAdUnitHeroId());
        }
        if (value.getPgrAdUnitInlineId() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getPgrAdUnitInlineId());
        }
        // isRetired is a nullable Boolean with three stored states: null becomes NULL, true
        // becomes 1 and false becomes 0. The readers reverse this exactly, so an unknown state
        // survives a save and a reload unchanged.
        final Integer _tmp_7;
        if (value.isRetired() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.isRetired() ? 1 : 0;
        }
        // Going through the nullable Integer lets one null test decide between bindNull and
        // bindLong, whichever of the three states the Boolean held.
        if (_tmp_7 == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, _tmp_7);
        }
        // updatedAt is the 39th and last column. It is a primitive long, so a value is always
        // written. The readers below restore it with setUpdatedAt() because the constructor call
        // there does not pass it.
        if (value.getHealthCheckQuestionnaireTemplateUrl() == null) {
          // Parameter 38, the questionnaire template URL, follows the same null-to-NULL rule as
          // parameters 32 to 36.
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getHealthCheckQuestionnaireTemplateUrl());
        }
        stmt.bindLong(39, value.getUpdatedAt());
      }
    };
    // A DELETE with one placeholder for the id. deleteTeam binds that placeholder at index 1 on
    // each call.
    this.__preparedStmtOfDeleteTeam = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM team WHERE id = ?";
        return _query;
      }
    };
    // A DELETE with no WHERE clause, so every row in team is removed, whatever it contains.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM team";
        return _query;
      }
    };
  }

  // Saves a batch of teams in one transaction, so the list is written all or nothing. If the third
  // of five rows throws, setTransactionSuccessful is skipped and endTransaction rolls back the
  // first two as well. An empty list commits a transaction that changes nothing.
  @Override
  protected void _addTeams(final List<TeamEntity> teams) {
    // Room's check against running this blocking call from inside a coroutine-based Room
    // transaction; it throws instead of going on.
    __db.assertNotSuspendingTransaction();
    // The transaction begins before any row is bound, so the whole batch shares one commit. This
    // also sends one change notification to the watching Flows rather than one per row.
    __db.beginTransaction();
    try {
      // The adapter binds and executes its INSERT once per entity, in list order. If a later
      // entity clashes with an earlier one, the later entity replaces it under the OR REPLACE
      // rule.
      __insertionAdapterOfTeamEntity.insert(teams);
      // Success is marked only after every insert has returned. Reaching this line is what lets
      // endTransaction commit instead of roll back.
      __db.setTransactionSuccessful();
    } finally {
      // The transaction always ends. It commits when marked successful and rolls back otherwise,
      // so an exception never leaves the connection inside an open transaction.
      __db.endTransaction();
    }
  }

  // Saves one team in its own transaction, using the same adapter and the same INSERT OR REPLACE
  // rule as _addTeams.
  @Override
  protected void _addTeam(final TeamEntity team) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If this insert throws, the success mark is skipped and the rollback keeps nothing of the
      // row.
      __insertionAdapterOfTeamEntity.insert(team);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the team row whose id matches, inside a transaction. An id that matches nothing
  // deletes zero rows without any error, and the affected-row count is discarded, so callers
  // cannot tell the two cases apart.
  @Override
  public void deleteTeam(final String id) {
    // Takes the Sentry span that is currently active, if there is one. With none, every tracing
    // step below is skipped and the delete runs untraced.
    final ISpan _sentry_tracing_span = Sentry.getSpan();
    ISpan _sentry_tracing_db = null;
    if (_sentry_tracing_span != null) {
      // Opens a child span tagged db.sql.room, with the DAO's class name as its description, so
      // this delete appears under the caller's trace.
      _sentry_tracing_db = _sentry_tracing_span.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.TeamDao");
    }
    // The same guard as in _addTeams. It runs before the shared statement is taken, so a guard
    // failure leaves nothing to release.
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement. It must be handed back in the outer finally even when
    // binding, beginning or executing fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTeam.acquire();
    int _argIndex = 1;
    // The id fills the single placeholder, at index 1, before the transaction starts.
    _stmt.bindString(_argIndex, id);
    try {
      // The transaction starts inside the try whose finally releases the statement, so the
      // statement is still returned even if beginning the transaction fails.
      __db.beginTransaction();
      try {
        // Runs the DELETE. The row count it returns is ignored.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_sentry_tracing_db != null) {
          // OK is recorded only on the path where the delete returned normally. After an exception
          // the span is still finished, but without a status.
          _sentry_tracing_db.setStatus(SpanStatus.OK);
        }
      } finally {
        // The transaction ends before the span finishes, so the span's duration includes the
        // commit or the rollback.
        __db.endTransaction();
        if (_sentry_tracing_db != null) {
          _sentry_tracing_db.finish();
        }
      }
    } finally {
      // Returning the statement here lets the next deleteTeam reuse it instead of compiling the
      // same SQL again.
      __preparedStmtOfDeleteTeam.release(_stmt);
    }
  }

  // Deletes every row of team in one transaction, with the same tracing and statement handling as
  // deleteTeam. On an already empty table it succeeds and changes nothing.
  @Override
  public void clear() {
    // With no active parent span, no child span is opened and all the tracing checks below fall
    // through.
    final ISpan _sentry_tracing_span = Sentry.getSpan();
    ISpan _sentry_tracing_db = null;
    if (_sentry_tracing_span != null) {
      _sentry_tracing_db = _sentry_tracing_span.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.TeamDao");
    }
    __db.assertNotSuspendingTransaction();
    // There are no parameters to bind, so the borrowed statement goes straight into the
    // transaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes every row. Each Flow below that watches team then reruns, so teamById emits null
        // and activeTeams emits an empty list.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_sentry_tracing_db != null) {
          _sentry_tracing_db.setStatus(SpanStatus.OK);
        }
      } finally {
        // Commits or rolls back before the span is finished, as in deleteTeam.
        __db.endTransaction();
        if (_sentry_tracing_db != null) {
          _sentry_tracing_db.finish();
        }
      }
    } finally {
      // Hands the statement back for the next clear(), even after a failure.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  // Returns a Flow of the team with the given id, which emits null when no row matches. Nothing is
  // queried until the Flow is collected, and the query then reruns after each change to the team
  // table.
  @Override
  public Flow<TeamEntity> teamById(final String id) {
    final String _sql = "SELECT * FROM team WHERE id = ?";
    // Takes a pooled query object sized for one argument. This same object and its binding serve
    // every rerun of this Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once, here, when the Flow is created. Watching another id needs another
    // call.
    _statement.bindString(_argIndex, id);
    // false means the read is not wrapped in a transaction. The table array names team as the only
    // table whose changes retrigger the callable.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"team"}, new Callable<TeamEntity>() {
      @Override
      public TeamEntity call() throws Exception {
        // Each rerun of the query gets its own child span, provided a parent span is active at
        // that moment.
        final ISpan _sentry_tracing_span = Sentry.getSpan();
        ISpan _sentry_tracing_db = null;
        if (_sentry_tracing_span != null) {
          _sentry_tracing_db = _sentry_tracing_span.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.TeamDao");
        }
        // Runs the bound SELECT. false asks Room not to copy the cursor, and null means no
        // cancellation signal is attached.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name once per run, so the column order of SELECT * does not
          // matter. A missing column throws before any row is read, and the finally below still
          // closes the cursor.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsHiddenOnDashboard = CursorUtil.getColumnIndexOrThrow(_cursor, "isHiddenOnDashboard");
          final int _cursorIndexOfIsArchivedSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchivedSeason");
          final int _cursorIndexOfIsInLeague = CursorUtil.getColumnIndexOrThrow(_cursor, "isInLeague");
          final int _cursorIndexOfLocationCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "locationCountry");
          final int _cursorIndexOfLocationPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "locationPostalCode");
          final int _cursorIndexOfLocationState = CursorUtil.getColumnIndexOrThrow(_cursor, "locationState");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "planId");
          final int _cursorIndexOfSportId = CursorUtil.getColumnIndexOrThrow(_cursor, "sportId");
          final int _cursorIndexOfTimeZoneDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZoneDescription");
          final int _cursorIndexOfTimeZoneIanaName = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZoneIanaName");
          final int _cursorIndexOfTimeZoneOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZoneOffset");
          final int _cursorIndexOfHasReachedRosterLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "hasReachedRosterLimit");
          final int _cursorIndexOfRosterLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "rosterLimit");
          final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
          final int _cursorIndexOfDivisionId = CursorUtil.getColumnIndexOrThrow(_cursor, "divisionId");
          final int _cursorIndexOfDivisionRootId = CursorUtil.getColumnIndexOrThrow(_cursor, "divisionRootId");
          final int _cursorIndexOfBilledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "billedAt");
          final int _cursorIndexOfIsGatewayRequiredForSms = CursorUtil.getColumnIndexOrThrow(_cursor, "isGatewayRequiredForSms");
          final int _cursorIndexOfIsGameDay = CursorUtil.getColumnIndexOrThrow(_cursor, "isGameDay");
          final int _cursorIndexOfTeamLogoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "teamLogoLink");
          final int _cursorIndexOfTeamPhotoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "teamPhotoLink");
          final int _cursorIndexOfTeamStoreLink = CursorUtil.getColumnIndexOrThrow(_cursor, "teamStoreLink");
          final int _cursorIndexOfFirebaseShardUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "firebaseShardUrl");
          final int _cursorIndexOfTotalMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalMemberCount");
          final int _cursorIndexOfTeamLogoThumbLink = CursorUtil.getColumnIndexOrThrow(_cursor, "teamLogoThumbLink");
          final int _cursorIndexOfAvailabilitiesLink = CursorUtil.getColumnIndexOrThrow(_cursor, "availabilitiesLink");
          final int _cursorIndexOfTeamPreferencesLink = CursorUtil.getColumnIndexOrThrow(_cursor, "teamPreferencesLink");
          final int _cursorIndexOfPlanLink = CursorUtil.getColumnIndexOrThrow(_cursor, "planLink");
          final int _cursorIndexOfPlanSelectionLink = CursorUtil.getColumnIndexOrThrow(_cursor, "planSelectionLink");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfActivePaymentProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "activePaymentProvider");
          final int _cursorIndexOfDefaultPaymentProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultPaymentProvider");
          final int _cursorIndexOfPgrAdUnitHeroId = CursorUtil.getColumnIndexOrThrow(_cursor, "pgrAdUnitHeroId");
          final int _cursorIndexOfPgrAdUnitInlineId = CursorUtil.getColumnIndexOrThrow(_cursor, "pgrAdUnitInlineId");
          final int _cursorIndexOfIsRetired = CursorUtil.getColumnIndexOrThrow(_cursor, "isRetired");
          final int _cursorIndexOfHealthCheckQuestionnaireTemplateUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "healthCheckQuestionnaireTemplateUrl");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // Holds the single result. The if/else below assigns it on both branches.
          final TeamEntity _result;
          // Only the first matching row is used; if several rows carried this id, the others would
          // be ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            // The id comes back as text. Like the other directly bound strings, it is read without
            // an isNull check.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final boolean _tmpIsHiddenOnDashboard;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsHiddenOnDashboard);
            // Any nonzero integer reads as true: a stored 1 gives true and a stored 0 gives false.
            _tmpIsHiddenOnDashboard = _tmp != 0;
            final boolean _tmpIsArchivedSeason;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsArchivedSeason);
            _tmpIsArchivedSeason = _tmp_1 != 0;
            final boolean _tmpIsInLeague;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsInLeague);
            _tmpIsInLeague = _tmp_2 != 0;
            final String _tmpLocationCountry;
            // The location strings are read with getString and no isNull check, matching the
            // direct binds at parameters 5 to 7.
            _tmpLocationCountry = _cursor.getString(_cursorIndexOfLocationCountry);
            final String _tmpLocationPostalCode;
            _tmpLocationPostalCode = _cursor.getString(_cursorIndexOfLocationPostalCode);
            final String _tmpLocationState;
            _tmpLocationState = _cursor.getString(_cursorIndexOfLocationState);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpPlanId;
            _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
            final String _tmpSportId;
            _tmpSportId = _cursor.getString(_cursorIndexOfSportId);
            final String _tmpTimeZoneDescription;
            _tmpTimeZoneDescription = _cursor.getString(_cursorIndexOfTimeZoneDescription);
            final String _tmpTimeZoneIanaName;
            _tmpTimeZoneIanaName = _cursor.getString(_cursorIndexOfTimeZoneIanaName);
            final String _tmpTimeZoneOffset;
            _tmpTimeZoneOffset = _cursor.getString(_cursorIndexOfTimeZoneOffset);
            final boolean _tmpHasReachedRosterLimit;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasReachedRosterLimit);
            _tmpHasReachedRosterLimit = _tmp_3 != 0;
            final Integer _tmpRosterLimit;
            // isNull is checked first because rosterLimit may be NULL, and a plain int cannot
            // carry NULL. This keeps an unset limit distinct from a limit of 0.
            if (_cursor.isNull(_cursorIndexOfRosterLimit)) {
              _tmpRosterLimit = null;
            } else {
              _tmpRosterLimit = _cursor.getInt(_cursorIndexOfRosterLimit);
            }
            final String _tmpTimeZone;
            _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
            final String _tmpDivisionId;
            _tmpDivisionId = _cursor.getString(_cursorIndexOfDivisionId);
            final String _tmpDivisionRootId;
            _tmpDivisionRootId = _cursor.getString(_cursorIndexOfDivisionRootId);
            final DateTime _tmpBilledAt;
            final Long _tmp_4;
            // billedAt is read as a nullable Long and passed to fromTimestamp, which reverses the
            // dateToTimestamp call in bind.
            if (_cursor.isNull(_cursorIndexOfBilledAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfBilledAt);
            }
            _tmpBilledAt = __converters.fromTimestamp(_tmp_4);
            final boolean _tmpIsGatewayRequiredForSms;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsGatewayRequiredForSms);
            _tmpIsGatewayRequiredForSms = _tmp_5 != 0;
            final boolean _tmpIsGameDay;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsGameDay);
            _tmpIsGameDay = _tmp_6 != 0;
            final String _tmpTeamLogoLink;
            _tmpTeamLogoLink = _cursor.getString(_cursorIndexOfTeamLogoLink);
            final String _tmpTeamPhotoLink;
            _tmpTeamPhotoLink = _cursor.getString(_cursorIndexOfTeamPhotoLink);
            final String _tmpTeamStoreLink;
            _tmpTeamStoreLink = _cursor.getString(_cursorIndexOfTeamStoreLink);
            final String _tmpFirebaseShardUrl;
            _tmpFirebaseShardUrl = _cursor.getString(_cursorIndexOfFirebaseShardUrl);
            final int _tmpTotalMemberCount;
            // totalMemberCount is read as a plain int, matching the primitive value bound on
            // insert.
            _tmpTotalMemberCount = _cursor.getInt(_cursorIndexOfTotalMemberCount);
            final String _tmpTeamLogoThumbLink;
            _tmpTeamLogoThumbLink = _cursor.getString(_cursorIndexOfTeamLogoThumbLink);
            final String _tmpAvailabilitiesLink;
            _tmpAvailabilitiesLink = _cursor.getString(_cursorIndexOfAvailabilitiesLink);
            final String _tmpTeamPreferencesLink;
            _tmpTeamPreferencesLink = _cursor.getString(_cursorIndexOfTeamPreferencesLink);
            final String _tmpPlanLink;
            _tmpPlanLink = _cursor.getString(_cursorIndexOfPlanLink);
            final String _tmpPlanSelectionLink;
            _tmpPlanSelectionLink = _cursor.getString(_cursorIndexOfPlanSelectionLink);
            final String _tmpCreatedAt;
            // From here down, the optional strings are set to null for NULL columns and read as
            // text otherwise.
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpActivePaymentProvider;
            if (_cursor.isNull(_cursorIndexOfActivePaymentProvider)) {
              _tmpActivePaymentProvider = null;
            } else {
              _tmpActivePaymentProvider = _cursor.getString(_cursorIndexOfActivePaymentProvider);
            }
            final String _tmpDefaultPaymentProvider;
            if (_cursor.isNull(_cursorIndexOfDefaultPaymentProvider)) {
              _tmpDefaultPaymentProvider = null;
            } else {
              _tmpDefaultPaymentProvider = _cursor.getString(_cursorIndexOfDefaultPaymentProvider);
            }
            final String _tmpPgrAdUnitHeroId;
            if (_cursor.isNull(_cursorIndexOfPgrAdUnitHeroId)) {
              _tmpPgrAdUnitHeroId = null;
            } else {
              _tmpPgrAdUnitHeroId = _cursor.getString(_cursorIndexOfPgrAdUnitHeroId);
            }
            final String _tmpPgrAdUnitInlineId;
            if (_cursor.isNull(_cursorIndexOfPgrAdUnitInlineId)) {
              _tmpPgrAdUnitInlineId = null;
            } else {
              _tmpPgrAdUnitInlineId = _cursor.getString(_cursorIndexOfPgrAdUnitInlineId);
            }
            final Boolean _tmpIsRetired;
            final Integer _tmp_7;
            // Rebuilding the nullable Boolean takes two steps: NULL stays null, 0 becomes false,
            // and any other integer becomes true.
            if (_cursor.isNull(_cursorIndexOfIsRetired)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsRetired);
            }
            if (_tmp_7 == null) {
              _tmpIsRetired = null;
            } else {
              _tmpIsRetired = _tmp_7 != 0;
            }
            final String _tmpHealthCheckQuestionnaireTemplateUrl;
            if (_cursor.isNull(_cursorIndexOfHealthCheckQuestionnaireTemplateUrl)) {
              _tmpHealthCheckQuestionnaireTemplateUrl = null;
            } else {
              _tmpHealthCheckQuestionnaireTemplateUrl = _cursor.getString(_cursorIndexOfHealthCheckQuestionnaireTemplateUrl);
            }
            // The constructor takes 38 values in the table's column order. updatedAt is not among
            // them.
            _result = new TeamEntity(_tmpId,_tmpIsHiddenOnDashboard,_tmpIsArchivedSeason,_tmpIsInLeague,_tmpLocationCountry,_tmpLocationPostalCode,_tmpLocationState,_tmpName,_tmpPlanId,_tmpSportId,_tmpTimeZoneDescription,_tmpTimeZoneIanaName,_tmpTimeZoneOffset,_tmpHasReachedRosterLimit,_tmpRosterLimit,_tmpTimeZone,_tmpDivisionId,_tmpDivisionRootId,_tmpBilledAt,_tmpIsGatewayRequiredForSms,_tmpIsGameDay,_tmpTeamLogoLink,_tmpTeamPhotoLink,_tmpTeamStoreLink,_tmpFirebaseShardUrl,_tmpTotalMemberCount,_tmpTeamLogoThumbLink,_tmpAvailabilitiesLink,_tmpTeamPreferencesLink,_tmpPlanLink,_tmpPlanSelectionLink,_tmpCreatedAt,_tmpActivePaymentProvider,_tmpDefaultPaymentProvider,_tmpPgrAdUnitHeroId,_tmpPgrAdUnitInlineId,_tmpIsRetired,_tmpHealthCheckQuestionnaireTemplateUrl);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _result.setUpdatedAt(_tmpUpdatedAt);
          } else {
            // With no row for the id, the Flow emits null; that happens, for example, after
            // deleteTeam has removed the row.
            _result = null;
          }
          // Each emission is a newly built TeamEntity; no instance is shared between reruns.
          return _result;
        } finally {
          // The cursor closes before the span finishes, so the span covers both the read and the
          // close. This runs even when a column lookup throws.
          _cursor.close();
          if (_sentry_tracing_db != null) {
            _sentry_tracing_db.finish();
          }
        }
      }

      // The pooled query has to outlive every rerun of the Flow. It therefore goes back to the
      // pool only when this callable is garbage-collected, not after a single query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a Flow of every row in team. The SQL has no WHERE clause, so rows flagged hidden,
  // archived or retired are returned too. The list is empty when the table is empty, and the query
  // reruns after each change to team.
  @Override
  public Flow<List<TeamEntity>> activeTeams() {
    final String _sql = "SELECT * FROM team";
    // There are no arguments to bind, so the pooled query is sized for zero.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The same reactive setup as teamById, except that the callable returns a whole List.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"team"}, new Callable<List<TeamEntity>>() {
      @Override
      public List<TeamEntity> call() throws Exception {
        final ISpan _sentry_tracing_span = Sentry.getSpan();
        ISpan _sentry_tracing_db = null;
        if (_sentry_tracing_span != null) {
          _sentry_tracing_db = _sentry_tracing_span.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.TeamDao");
        }
        // Runs the SELECT on each rerun of the Flow, with no cursor copy and no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Name lookups succeed even when the table is empty, because a cursor's columns do not
          // depend on its rows.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsHiddenOnDashboard = CursorUtil.getColumnIndexOrThrow(_cursor, "isHiddenOnDashboard");
          final int _cursorIndexOfIsArchivedSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchivedSeason");
          final int _cursorIndexOfIsInLeague = CursorUtil.getColumnIndexOrThrow(_cursor, "isInLeague");
          final int _cursorIndexOfLocationCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "locationCountry");
          final int _cursorIndexOfLocationPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "locationPostalCode");
          final int _cursorIndexOfLocationState = CursorUtil.getColumnIndexOrThrow(_cursor, "locationState");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "planId");
          final int _cursorIndexOfSportId = CursorUtil.getColumnIndexOrThrow(_cursor, "sportId");
          final int _cursorIndexOfTimeZoneDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZoneDescription");
          final int _cursorIndexOfTimeZoneIanaName = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZoneIanaName");
          final int _cursorIndexOfTimeZoneOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZoneOffset");
          final int _cursorIndexOfHasReachedRosterLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "hasReachedRosterLimit");
          final int _cursorIndexOfRosterLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "rosterLimit");
          final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
          final int _cursorIndexOfDivisionId = CursorUtil.getColumnIndexOrThrow(_cursor, "divisionId");
          final int _cursorIndexOfDivisionRootId = CursorUtil.getColumnIndexOrThrow(_cursor, "divisionRootId");
          final int _cursorIndexOfBilledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "billedAt");
          final int _cursorIndexOfIsGatewayRequiredForSms = CursorUtil.getColumnIndexOrThrow(_cursor, "isGatewayRequiredForSms");
          final int _cursorIndexOfIsGameDay = CursorUtil.getColumnIndexOrThrow(_cursor, "isGameDay");
          final int _cursorIndexOfTeamLogoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "teamLogoLink");
          final int _cursorIndexOfTeamPhotoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "teamPhotoLink");
          final int _cursorIndexOfTeamStoreLink = CursorUtil.getColumnIndexOrThrow(_cursor, "teamStoreLink");
          final int _cursorIndexOfFirebaseShardUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "firebaseShardUrl");
          final int _cursorIndexOfTotalMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalMemberCount");
          final int _cursorIndexOfTeamLogoThumbLink = CursorUtil.getColumnIndexOrThrow(_cursor, "teamLogoThumbLink");
          final int _cursorIndexOfAvailabilitiesLink = CursorUtil.getColumnIndexOrThrow(_cursor, "availabilitiesLink");
          final int _cursorIndexOfTeamPreferencesLink = CursorUtil.getColumnIndexOrThrow(_cursor, "teamPreferencesLink");
          final int _cursorIndexOfPlanLink = CursorUtil.getColumnIndexOrThrow(_cursor, "planLink");
          final int _cursorIndexOfPlanSelectionLink = CursorUtil.getColumnIndexOrThrow(_cursor, "planSelectionLink");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfActivePaymentProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "activePaymentProvider");
          final int _cursorIndexOfDefaultPaymentProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultPaymentProvider");
          final int _cursorIndexOfPgrAdUnitHeroId = CursorUtil.getColumnIndexOrThrow(_cursor, "pgrAdUnitHeroId");
          final int _cursorIndexOfPgrAdUnitInlineId = CursorUtil.getColumnIndexOrThrow(_cursor, "pgrAdUnitInlineId");
          final int _cursorIndexOfIsRetired = CursorUtil.getColumnIndexOrThrow(_cursor, "isRetired");
          final int _cursorIndexOfHealthCheckQuestionnaireTemplateUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "healthCheckQuestionnaireTemplateUrl");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // The list is presized to the row count. An empty table gives an empty list, never null.
          final List<TeamEntity> _result = new ArrayList<TeamEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row once, the first
          // included.
          while (_cursor.moveToNext()) {
            final TeamEntity _item;
            final String _tmpId;
            // The same field-by-field mapping as in teamById, repeated here for each row.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final boolean _tmpIsHiddenOnDashboard;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsHiddenOnDashboard);
            _tmpIsHiddenOnDashboard = _tmp != 0;
            final boolean _tmpIsArchivedSeason;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsArchivedSeason);
            _tmpIsArchivedSeason = _tmp_1 != 0;
            final boolean _tmpIsInLeague;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsInLeague);
            _tmpIsInLeague = _tmp_2 != 0;
            final String _tmpLocationCountry;
            _tmpLocationCountry = _cursor.getString(_cursorIndexOfLocationCountry);
            final String _tmpLocationPostalCode;
            _tmpLocationPostalCode = _cursor.getString(_cursorIndexOfLocationPostalCode);
            final String _tmpLocationState;
            _tmpLocationState = _cursor.getString(_cursorIndexOfLocationState);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpPlanId;
            _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
            final String _tmpSportId;
            _tmpSportId = _cursor.getString(_cursorIndexOfSportId);
            final String _tmpTimeZoneDescription;
            _tmpTimeZoneDescription = _cursor.getString(_cursorIndexOfTimeZoneDescription);
            final String _tmpTimeZoneIanaName;
            _tmpTimeZoneIanaName = _cursor.getString(_cursorIndexOfTimeZoneIanaName);
            final String _tmpTimeZoneOffset;
            _tmpTimeZoneOffset = _cursor.getString(_cursorIndexOfTimeZoneOffset);
            final boolean _tmpHasReachedRosterLimit;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasReachedRosterLimit);
            _tmpHasReachedRosterLimit = _tmp_3 != 0;
            final Integer _tmpRosterLimit;
            // The NULL check keeps an unset roster limit distinct from a stored limit of 0.
            if (_cursor.isNull(_cursorIndexOfRosterLimit)) {
              _tmpRosterLimit = null;
            } else {
              _tmpRosterLimit = _cursor.getInt(_cursorIndexOfRosterLimit);
            }
            final String _tmpTimeZone;
            _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
            final String _tmpDivisionId;
            _tmpDivisionId = _cursor.getString(_cursorIndexOfDivisionId);
            final String _tmpDivisionRootId;
            _tmpDivisionRootId = _cursor.getString(_cursorIndexOfDivisionRootId);
            final DateTime _tmpBilledAt;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfBilledAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfBilledAt);
            }
            // A NULL billedAt reaches fromTimestamp as a null Long.
            _tmpBilledAt = __converters.fromTimestamp(_tmp_4);
            final boolean _tmpIsGatewayRequiredForSms;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsGatewayRequiredForSms);
            _tmpIsGatewayRequiredForSms = _tmp_5 != 0;
            final boolean _tmpIsGameDay;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsGameDay);
            _tmpIsGameDay = _tmp_6 != 0;
            final String _tmpTeamLogoLink;
            _tmpTeamLogoLink = _cursor.getString(_cursorIndexOfTeamLogoLink);
            final String _tmpTeamPhotoLink;
            _tmpTeamPhotoLink = _cursor.getString(_cursorIndexOfTeamPhotoLink);
            final String _tmpTeamStoreLink;
            _tmpTeamStoreLink = _cursor.getString(_cursorIndexOfTeamStoreLink);
            final String _tmpFirebaseShardUrl;
            _tmpFirebaseShardUrl = _cursor.getString(_cursorIndexOfFirebaseShardUrl);
            final int _tmpTotalMemberCount;
            // totalMemberCount is read directly, because it is never stored as NULL.
            _tmpTotalMemberCount = _cursor.getInt(_cursorIndexOfTotalMemberCount);
            final String _tmpTeamLogoThumbLink;
            _tmpTeamLogoThumbLink = _cursor.getString(_cursorIndexOfTeamLogoThumbLink);
            final String _tmpAvailabilitiesLink;
            _tmpAvailabilitiesLink = _cursor.getString(_cursorIndexOfAvailabilitiesLink);
            final String _tmpTeamPreferencesLink;
            _tmpTeamPreferencesLink = _cursor.getString(_cursorIndexOfTeamPreferencesLink);
            final String _tmpPlanLink;
            _tmpPlanLink = _cursor.getString(_cursorIndexOfPlanLink);
            final String _tmpPlanSelectionLink;
            _tmpPlanSelectionLink = _cursor.getString(_cursorIndexOfPlanSelectionLink);
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpActivePaymentProvider;
            if (_cursor.isNull(_cursorIndexOfActivePaymentProvider)) {
              _tmpActivePaymentProvider = null;
            } else {
              _tmpActivePaymentProvider = _cursor.getString(_cursorIndexOfActivePaymentProvider);
            }
            final String _tmpDefaultPaymentProvider;
            if (_cursor.isNull(_cursorIndexOfDefaultPaymentProvider)) {
              _tmpDefaultPaymentProvider = null;
            } else {
              _tmpDefaultPaymentProvider = _cursor.getString(_cursorIndexOfDefaultPaymentProvider);
            }
            final String _tmpPgrAdUnitHeroId;
            if (_cursor.isNull(_cursorIndexOfPgrAdUnitHeroId)) {
              _tmpPgrAdUnitHeroId = null;
            } else {
              _tmpPgrAdUnitHeroId = _cursor.getString(_cursorIndexOfPgrAdUnitHeroId);
            }
            final String _tmpPgrAdUnitInlineId;
            if (_cursor.isNull(_cursorIndexOfPgrAdUnitInlineId)) {
              _tmpPgrAdUnitInlineId = null;
            } else {
              _tmpPgrAdUnitInlineId = _cursor.getString(_cursorIndexOfPgrAdUnitInlineId);
            }
            final Boolean _tmpIsRetired;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfIsRetired)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsRetired);
            }
            // A NULL isRetired stays null rather than turning into false, so callers can tell an
            // unknown value from an explicit false.
            if (_tmp_7 == null) {
              _tmpIsRetired = null;
            } else {
              _tmpIsRetired = _tmp_7 != 0;
            }
            final String _tmpHealthCheckQuestionnaireTemplateUrl;
            if (_cursor.isNull(_cursorIndexOfHealthCheckQuestionnaireTemplateUrl)) {
              _tmpHealthCheckQuestionnaireTemplateUrl = null;
            } else {
              _tmpHealthCheckQuestionnaireTemplateUrl = _cursor.getString(_cursorIndexOfHealthCheckQuestionnaireTemplateUrl);
            }
            // Built from the same 38 values, in the same order, as in teamById. A change to the
            // column set has to be made in all four full-row readers and in bind.
            _item = new TeamEntity(_tmpId,_tmpIsHiddenOnDashboard,_tmpIsArchivedSeason,_tmpIsInLeague,_tmpLocationCountry,_tmpLocationPostalCode,_tmpLocationState,_tmpName,_tmpPlanId,_tmpSportId,_tmpTimeZoneDescription,_tmpTimeZoneIanaName,_tmpTimeZoneOffset,_tmpHasReachedRosterLimit,_tmpRosterLimit,_tmpTimeZone,_tmpDivisionId,_tmpDivisionRootId,_tmpBilledAt,_tmpIsGatewayRequiredForSms,_tmpIsGameDay,_tmpTeamLogoLink,_tmpTeamPhotoLink,_tmpTeamStoreLink,_tmpFirebaseShardUrl,_tmpTotalMemberCount,_tmpTeamLogoThumbLink,_tmpAvailabilitiesLink,_tmpTeamPreferencesLink,_tmpPlanLink,_tmpPlanSelectionLink,_tmpCreatedAt,_tmpActivePaymentProvider,_tmpDefaultPaymentProvider,_tmpPgrAdUnitHeroId,_tmpPgrAdUnitInlineId,_tmpIsRetired,_tmpHealthCheckQuestionnaireTemplateUrl);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            // updatedAt is applied last, through the setter, as in every full-row reader here.
            _item.setUpdatedAt(_tmpUpdatedAt);
            // Rows are appended in cursor order. The query has no ORDER BY, so the order is
            // whatever SQLite returns.
            _result.add(_item);
          }
          // Each rerun emits a new list, so an earlier list that a collector holds never changes
          // under it.
          return _result;
        } finally {
          // The cursor is closed in finally, so it is freed even when mapping a row throws.
          _cursor.close();
          if (_sentry_tracing_db != null) {
            _sentry_tracing_db.finish();
          }
        }
      }

      // Released only at garbage collection, because the Flow can rerun the query for as long as
      // it is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits, as a list, all teams whose divisionId equals the argument. The list is empty when none
  // match, and the query reruns after each change to team.
  @Override
  public Flow<List<TeamEntity>> divisionalTeams(final String divisionId) {
    // An exact match on the divisionId column; divisionRootId is not consulted.
    final String _sql = "SELECT * FROM team WHERE divisionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The division id is bound once. Watching another division needs another call and a new Flow.
    _statement.bindString(_argIndex, divisionId);
    // Any write to team, in any division, retriggers this query, because Room tracks changes per
    // table, not per row.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"team"}, new Callable<List<TeamEntity>>() {
      @Override
      public List<TeamEntity> call() throws Exception {
        final ISpan _sentry_tracing_span = Sentry.getSpan();
        ISpan _sentry_tracing_db = null;
        if (_sentry_tracing_span != null) {
          _sentry_tracing_db = _sentry_tracing_span.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.TeamDao");
        }
        // Each rerun queries afresh with the same bound division id.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved by name on every run, exactly as in the other readers.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsHiddenOnDashboard = CursorUtil.getColumnIndexOrThrow(_cursor, "isHiddenOnDashboard");
          final int _cursorIndexOfIsArchivedSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchivedSeason");
          final int _cursorIndexOfIsInLeague = CursorUtil.getColumnIndexOrThrow(_cursor, "isInLeague");
          final int _cursorIndexOfLocationCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "locationCountry");
          final int _cursorIndexOfLocationPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "locationPostalCode");
          final int _cursorIndexOfLocationState = CursorUtil.getColumnIndexOrThrow(_cursor, "locationState");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "planId");
          final int _cursorIndexOfSportId = CursorUtil.getColumnIndexOrThrow(_cursor, "sportId");
          final int _cursorIndexOfTimeZoneDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZoneDescription");
          final int _cursorIndexOfTimeZoneIanaName = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZoneIanaName");
          final int _cursorIndexOfTimeZoneOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZoneOffset");
          final int _cursorIndexOfHasReachedRosterLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "hasReachedRosterLimit");
          final int _cursorIndexOfRosterLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "rosterLimit");
          final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
          final int _cursorIndexOfDivisionId = CursorUtil.getColumnIndexOrThrow(_cursor, "divisionId");
          final int _cursorIndexOfDivisionRootId = CursorUtil.getColumnIndexOrThrow(_cursor, "divisionRootId");
          final int _cursorIndexOfBilledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "billedAt");
          final int _cursorIndexOfIsGatewayRequiredForSms = CursorUtil.getColumnIndexOrThrow(_cursor, "isGatewayRequiredForSms");
          final int _cursorIndexOfIsGameDay = CursorUtil.getColumnIndexOrThrow(_cursor, "isGameDay");
          final int _cursorIndexOfTeamLogoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "teamLogoLink");
          final int _cursorIndexOfTeamPhotoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "teamPhotoLink");
          final int _cursorIndexOfTeamStoreLink = CursorUtil.getColumnIndexOrThrow(_cursor, "teamStoreLink");
          final int _cursorIndexOfFirebaseShardUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "firebaseShardUrl");
          final int _cursorIndexOfTotalMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalMemberCount");
          final int _cursorIndexOfTeamLogoThumbLink = CursorUtil.getColumnIndexOrThrow(_cursor, "teamLogoThumbLink");
          final int _cursorIndexOfAvailabilitiesLink = CursorUtil.getColumnIndexOrThrow(_cursor, "availabilitiesLink");
          final int _cursorIndexOfTeamPreferencesLink = CursorUtil.getColumnIndexOrThrow(_cursor, "teamPreferencesLink");
          final int _cursorIndexOfPlanLink = CursorUtil.getColumnIndexOrThrow(_cursor, "planLink");
          final int _cursorIndexOfPlanSelectionLink = CursorUtil.getColumnIndexOrThrow(_cursor, "planSelectionLink");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfActivePaymentProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "activePaymentProvider");
          final int _cursorIndexOfDefaultPaymentProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultPaymentProvider");
          final int _cursorIndexOfPgrAdUnitHeroId = CursorUtil.getColumnIndexOrThrow(_cursor, "pgrAdUnitHeroId");
          final int _cursorIndexOfPgrAdUnitInlineId = CursorUtil.getColumnIndexOrThrow(_cursor, "pgrAdUnitInlineId");
          final int _cursorIndexOfIsRetired = CursorUtil.getColumnIndexOrThrow(_cursor, "isRetired");
          final int _cursorIndexOfHealthCheckQuestionnaireTemplateUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "healthCheckQuestionnaireTemplateUrl");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // The list is presized to the number of matching rows; with no match it stays empty.
          final List<TeamEntity> _result = new ArrayList<TeamEntity>(_cursor.getCount());
          // Visits each matching row once, starting from before the first.
          while (_cursor.moveToNext()) {
            final TeamEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final boolean _tmpIsHiddenOnDashboard;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsHiddenOnDashboard);
            _tmpIsHiddenOnDashboard = _tmp != 0;
            final boolean _tmpIsArchivedSeason;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsArchivedSeason);
            _tmpIsArchivedSeason = _tmp_1 != 0;
            final boolean _tmpIsInLeague;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsInLeague);
            _tmpIsInLeague = _tmp_2 != 0;
            final String _tmpLocationCountry;
            _tmpLocationCountry = _cursor.getString(_cursorIndexOfLocationCountry);
            final String _tmpLocationPostalCode;
            _tmpLocationPostalCode = _cursor.getString(_cursorIndexOfLocationPostalCode);
            final String _tmpLocationState;
            _tmpLocationState = _cursor.getString(_cursorIndexOfLocationState);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpPlanId;
            _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
            final String _tmpSportId;
            _tmpSportId = _cursor.getString(_cursorIndexOfSportId);
            final String _tmpTimeZoneDescription;
            _tmpTimeZoneDescription = _cursor.getString(_cursorIndexOfTimeZoneDescription);
            final String _tmpTimeZoneIanaName;
            _tmpTimeZoneIanaName = _cursor.getString(_cursorIndexOfTimeZoneIanaName);
            final String _tmpTimeZoneOffset;
            _tmpTimeZoneOffset = _cursor.getString(_cursorIndexOfTimeZoneOffset);
            final boolean _tmpHasReachedRosterLimit;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasReachedRosterLimit);
            _tmpHasReachedRosterLimit = _tmp_3 != 0;
            final Integer _tmpRosterLimit;
            // rosterLimit stays null when the stored value is NULL.
            if (_cursor.isNull(_cursorIndexOfRosterLimit)) {
              _tmpRosterLimit = null;
            } else {
              _tmpRosterLimit = _cursor.getInt(_cursorIndexOfRosterLimit);
            }
            final String _tmpTimeZone;
            _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
            final String _tmpDivisionId;
            // For every row this query returns, the divisionId read back equals the argument bound
            // above.
            _tmpDivisionId = _cursor.getString(_cursorIndexOfDivisionId);
            final String _tmpDivisionRootId;
            _tmpDivisionRootId = _cursor.getString(_cursorIndexOfDivisionRootId);
            final DateTime _tmpBilledAt;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfBilledAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfBilledAt);
            }
            // billedAt returns through the converter, NULL included.
            _tmpBilledAt = __converters.fromTimestamp(_tmp_4);
            final boolean _tmpIsGatewayRequiredForSms;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsGatewayRequiredForSms);
            _tmpIsGatewayRequiredForSms = _tmp_5 != 0;
            final boolean _tmpIsGameDay;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsGameDay);
            _tmpIsGameDay = _tmp_6 != 0;
            final String _tmpTeamLogoLink;
            _tmpTeamLogoLink = _cursor.getString(_cursorIndexOfTeamLogoLink);
            final String _tmpTeamPhotoLink;
            _tmpTeamPhotoLink = _cursor.getString(_cursorIndexOfTeamPhotoLink);
            final String _tmpTeamStoreLink;
            _tmpTeamStoreLink = _cursor.getString(_cursorIndexOfTeamStoreLink);
            final String _tmpFirebaseShardUrl;
            _tmpFirebaseShardUrl = _cursor.getString(_cursorIndexOfFirebaseShardUrl);
            final int _tmpTotalMemberCount;
            _tmpTotalMemberCount = _cursor.getInt(_cursorIndexOfTotalMemberCount);
            final String _tmpTeamLogoThumbLink;
            _tmpTeamLogoThumbLink = _cursor.getString(_cursorIndexOfTeamLogoThumbLink);
            final String _tmpAvailabilitiesLink;
            _tmpAvailabilitiesLink = _cursor.getString(_cursorIndexOfAvailabilitiesLink);
            final String _tmpTeamPreferencesLink;
            _tmpTeamPreferencesLink = _cursor.getString(_cursorIndexOfTeamPreferencesLink);
            final String _tmpPlanLink;
            _tmpPlanLink = _cursor.getString(_cursorIndexOfPlanLink);
            final String _tmpPlanSelectionLink;
            _tmpPlanSelectionLink = _cursor.getString(_cursorIndexOfPlanSelectionLink);
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpActivePaymentProvider;
            if (_cursor.isNull(_cursorIndexOfActivePaymentProvider)) {
              _tmpActivePaymentProvider = null;
            } else {
              _tmpActivePaymentProvider = _cursor.getString(_cursorIndexOfActivePaymentProvider);
            }
            final String _tmpDefaultPaymentProvider;
            if (_cursor.isNull(_cursorIndexOfDefaultPaymentProvider)) {
              _tmpDefaultPaymentProvider = null;
            } else {
              _tmpDefaultPaymentProvider = _cursor.getString(_cursorIndexOfDefaultPaymentProvider);
            }
            final String _tmpPgrAdUnitHeroId;
            if (_cursor.isNull(_cursorIndexOfPgrAdUnitHeroId)) {
              _tmpPgrAdUnitHeroId = null;
            } else {
              _tmpPgrAdUnitHeroId = _cursor.getString(_cursorIndexOfPgrAdUnitHeroId);
            }
            final String _tmpPgrAdUnitInlineId;
            if (_cursor.isNull(_cursorIndexOfPgrAdUnitInlineId)) {
              _tmpPgrAdUnitInlineId = null;
            } else {
              _tmpPgrAdUnitInlineId = _cursor.getString(_cursorIndexOfPgrAdUnitInlineId);
            }
            final Boolean _tmpIsRetired;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfIsRetired)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsRetired);
            }
            // The same three-state decoding of isRetired as in the other readers.
            if (_tmp_7 == null) {
              _tmpIsRetired = null;
            } else {
              _tmpIsRetired = _tmp_7 != 0;
            }
            final String _tmpHealthCheckQuestionnaireTemplateUrl;
            if (_cursor.isNull(_cursorIndexOfHealthCheckQuestionnaireTemplateUrl)) {
              _tmpHealthCheckQuestionnaireTemplateUrl = null;
            } else {
              _tmpHealthCheckQuestionnaireTemplateUrl = _cursor.getString(_cursorIndexOfHealthCheckQuestionnaireTemplateUrl);
            }
            // The constructor argument order has to match the other readers and the table's column
            // order.
            _item = new TeamEntity(_tmpId,_tmpIsHiddenOnDashboard,_tmpIsArchivedSeason,_tmpIsInLeague,_tmpLocationCountry,_tmpLocationPostalCode,_tmpLocationState,_tmpName,_tmpPlanId,_tmpSportId,_tmpTimeZoneDescription,_tmpTimeZoneIanaName,_tmpTimeZoneOffset,_tmpHasReachedRosterLimit,_tmpRosterLimit,_tmpTimeZone,_tmpDivisionId,_tmpDivisionRootId,_tmpBilledAt,_tmpIsGatewayRequiredForSms,_tmpIsGameDay,_tmpTeamLogoLink,_tmpTeamPhotoLink,_tmpTeamStoreLink,_tmpFirebaseShardUrl,_tmpTotalMemberCount,_tmpTeamLogoThumbLink,_tmpAvailabilitiesLink,_tmpTeamPreferencesLink,_tmpPlanLink,_tmpPlanSelectionLink,_tmpCreatedAt,_tmpActivePaymentProvider,_tmpDefaultPaymentProvider,_tmpPgrAdUnitHeroId,_tmpPgrAdUnitInlineId,_tmpIsRetired,_tmpHealthCheckQuestionnaireTemplateUrl);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            // The persisted updatedAt is applied after construction.
            _item.setUpdatedAt(_tmpUpdatedAt);
            _result.add(_item);
          }
          // A new list for every emission.
          return _result;
        } finally {
          // The cursor is closed even if a row fails to map.
          _cursor.close();
          if (_sentry_tracing_db != null) {
            _sentry_tracing_db.finish();
          }
        }
      }

      // Kept in the pool's hands until this callable is collected, since reruns reuse the bound
      // query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the teams whose id appears in the given list. The SQL is built for the list's size when
  // the method is called, so later changes to that list object have no effect on this Flow.
  @Override
  public Flow<List<TeamEntity>> teamsByTeamIds(final List<String> teamIds) {
    // The IN list needs one placeholder per id, so the SQL is assembled here rather than kept as a
    // constant.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM team WHERE id IN (");
    // The list size fixes both the number of placeholders and the number of bound arguments.
    final int _inputSize = teamIds.size();
    // Appends n comma-separated placeholders. For ["a","b","c"] the text becomes SELECT * FROM
    // team WHERE id IN (?,?,?). For an empty list nothing is appended, and the parentheses stay
    // empty.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No parameters come before the list, so the argument count is exactly the number of ids.
    final int _argCount = 0 + _inputSize;
    // The pooled query is sized for all the ids at once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the ids at indexes 1 to n in list order. A repeated id is bound twice but still
    // matches its row only once, so the result holds no duplicate rows.
    for (String _item : teamIds) {
      _statement.bindString(_argIndex, _item);
      _argIndex ++;
    }
    // The same Flow setup as the other readers. The bound ids stay fixed for the whole life of
    // this Flow.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"team"}, new Callable<List<TeamEntity>>() {
      @Override
      public List<TeamEntity> call() throws Exception {
        final ISpan _sentry_tracing_span = Sentry.getSpan();
        ISpan _sentry_tracing_db = null;
        if (_sentry_tracing_span != null) {
          _sentry_tracing_db = _sentry_tracing_span.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.TeamDao");
        }
        // Each rerun queries again with the same ids.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsHiddenOnDashboard = CursorUtil.getColumnIndexOrThrow(_cursor, "isHiddenOnDashboard");
          final int _cursorIndexOfIsArchivedSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchivedSeason");
          final int _cursorIndexOfIsInLeague = CursorUtil.getColumnIndexOrThrow(_cursor, "isInLeague");
          final int _cursorIndexOfLocationCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "locationCountry");
          final int _cursorIndexOfLocationPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "locationPostalCode");
          final int _cursorIndexOfLocationState = CursorUtil.getColumnIndexOrThrow(_cursor, "locationState");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "planId");
          final int _cursorIndexOfSportId = CursorUtil.getColumnIndexOrThrow(_cursor, "sportId");
          final int _cursorIndexOfTimeZoneDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZoneDescription");
          final int _cursorIndexOfTimeZoneIanaName = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZoneIanaName");
          final int _cursorIndexOfTimeZoneOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZoneOffset");
          final int _cursorIndexOfHasReachedRosterLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "hasReachedRosterLimit");
          final int _cursorIndexOfRosterLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "rosterLimit");
          final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
          final int _cursorIndexOfDivisionId = CursorUtil.getColumnIndexOrThrow(_cursor, "divisionId");
          final int _cursorIndexOfDivisionRootId = CursorUtil.getColumnIndexOrThrow(_cursor, "divisionRootId");
          final int _cursorIndexOfBilledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "billedAt");
          final int _cursorIndexOfIsGatewayRequiredForSms = CursorUtil.getColumnIndexOrThrow(_cursor, "isGatewayRequiredForSms");
          final int _cursorIndexOfIsGameDay = CursorUtil.getColumnIndexOrThrow(_cursor, "isGameDay");
          final int _cursorIndexOfTeamLogoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "teamLogoLink");
          final int _cursorIndexOfTeamPhotoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "teamPhotoLink");
          final int _cursorIndexOfTeamStoreLink = CursorUtil.getColumnIndexOrThrow(_cursor, "teamStoreLink");
          final int _cursorIndexOfFirebaseShardUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "firebaseShardUrl");
          final int _cursorIndexOfTotalMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalMemberCount");
          final int _cursorIndexOfTeamLogoThumbLink = CursorUtil.getColumnIndexOrThrow(_cursor, "teamLogoThumbLink");
          final int _cursorIndexOfAvailabilitiesLink = CursorUtil.getColumnIndexOrThrow(_cursor, "availabilitiesLink");
          final int _cursorIndexOfTeamPreferencesLink = CursorUtil.getColumnIndexOrThrow(_cursor, "teamPreferencesLink");
          final int _cursorIndexOfPlanLink = CursorUtil.getColumnIndexOrThrow(_cursor, "planLink");
          final int _cursorIndexOfPlanSelectionLink = CursorUtil.getColumnIndexOrThrow(_cursor, "planSelectionLink");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfActivePaymentProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "activePaymentProvider");
          final int _cursorIndexOfDefaultPaymentProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultPaymentProvider");
          final int _cursorIndexOfPgrAdUnitHeroId = CursorUtil.getColumnIndexOrThrow(_cursor, "pgrAdUnitHeroId");
          final int _cursorIndexOfPgrAdUnitInlineId = CursorUtil.getColumnIndexOrThrow(_cursor, "pgrAdUnitInlineId");
          final int _cursorIndexOfIsRetired = CursorUtil.getColumnIndexOrThrow(_cursor, "isRetired");
          final int _cursorIndexOfHealthCheckQuestionnaireTemplateUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "healthCheckQuestionnaireTemplateUrl");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // Rows come back in table order, not in the order of teamIds, and ids that have no row
          // are simply missing from the result.
          final List<TeamEntity> _result = new ArrayList<TeamEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TeamEntity _item_1;
            final String _tmpId;
            // Each id read here is one of the ids bound above.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final boolean _tmpIsHiddenOnDashboard;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsHiddenOnDashboard);
            _tmpIsHiddenOnDashboard = _tmp != 0;
            final boolean _tmpIsArchivedSeason;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsArchivedSeason);
            _tmpIsArchivedSeason = _tmp_1 != 0;
            final boolean _tmpIsInLeague;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsInLeague);
            _tmpIsInLeague = _tmp_2 != 0;
            final String _tmpLocationCountry;
            _tmpLocationCountry = _cursor.getString(_cursorIndexOfLocationCountry);
            final String _tmpLocationPostalCode;
            _tmpLocationPostalCode = _cursor.getString(_cursorIndexOfLocationPostalCode);
            final String _tmpLocationState;
            _tmpLocationState = _cursor.getString(_cursorIndexOfLocationState);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpPlanId;
            _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
            final String _tmpSportId;
            _tmpSportId = _cursor.getString(_cursorIndexOfSportId);
            final String _tmpTimeZoneDescription;
            _tmpTimeZoneDescription = _cursor.getString(_cursorIndexOfTimeZoneDescription);
            final String _tmpTimeZoneIanaName;
            _tmpTimeZoneIanaName = _cursor.getString(_cursorIndexOfTimeZoneIanaName);
            final String _tmpTimeZoneOffset;
            _tmpTimeZoneOffset = _cursor.getString(_cursorIndexOfTimeZoneOffset);
            final boolean _tmpHasReachedRosterLimit;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasReachedRosterLimit);
            _tmpHasReachedRosterLimit = _tmp_3 != 0;
            final Integer _tmpRosterLimit;
            if (_cursor.isNull(_cursorIndexOfRosterLimit)) {
              _tmpRosterLimit = null;
            } else {
              _tmpRosterLimit = _cursor.getInt(_cursorIndexOfRosterLimit);
            }
            final String _tmpTimeZone;
            _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
            final String _tmpDivisionId;
            _tmpDivisionId = _cursor.getString(_cursorIndexOfDivisionId);
            final String _tmpDivisionRootId;
            _tmpDivisionRootId = _cursor.getString(_cursorIndexOfDivisionRootId);
            final DateTime _tmpBilledAt;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfBilledAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfBilledAt);
            }
            // billedAt is converted the same way as in the other readers.
            _tmpBilledAt = __converters.fromTimestamp(_tmp_4);
            final boolean _tmpIsGatewayRequiredForSms;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsGatewayRequiredForSms);
            _tmpIsGatewayRequiredForSms = _tmp_5 != 0;
            final boolean _tmpIsGameDay;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsGameDay);
            _tmpIsGameDay = _tmp_6 != 0;
            final String _tmpTeamLogoLink;
            _tmpTeamLogoLink = _cursor.getString(_cursorIndexOfTeamLogoLink);
            final String _tmpTeamPhotoLink;
            _tmpTeamPhotoLink = _cursor.getString(_cursorIndexOfTeamPhotoLink);
            final String _tmpTeamStoreLink;
            _tmpTeamStoreLink = _cursor.getString(_cursorIndexOfTeamStoreLink);
            final String _tmpFirebaseShardUrl;
            _tmpFirebaseShardUrl = _cursor.getString(_cursorIndexOfFirebaseShardUrl);
            final int _tmpTotalMemberCount;
            _tmpTotalMemberCount = _cursor.getInt(_cursorIndexOfTotalMemberCount);
            final String _tmpTeamLogoThumbLink;
            _tmpTeamLogoThumbLink = _cursor.getString(_cursorIndexOfTeamLogoThumbLink);
            final String _tmpAvailabilitiesLink;
            _tmpAvailabilitiesLink = _cursor.getString(_cursorIndexOfAvailabilitiesLink);
            final String _tmpTeamPreferencesLink;
            _tmpTeamPreferencesLink = _cursor.getString(_cursorIndexOfTeamPreferencesLink);
            final String _tmpPlanLink;
            _tmpPlanLink = _cursor.getString(_cursorIndexOfPlanLink);
            final String _tmpPlanSelectionLink;
            _tmpPlanSelectionLink = _cursor.getString(_cursorIndexOfPlanSelectionLink);
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpActivePaymentProvider;
            if (_cursor.isNull(_cursorIndexOfActivePaymentProvider)) {
              _tmpActivePaymentProvider = null;
            } else {
              _tmpActivePaymentProvider = _cursor.getString(_cursorIndexOfActivePaymentProvider);
            }
            final String _tmpDefaultPaymentProvider;
            if (_cursor.isNull(_cursorIndexOfDefaultPaymentProvider)) {
              _tmpDefaultPaymentProvider = null;
            } else {
              _tmpDefaultPaymentProvider = _cursor.getString(_cursorIndexOfDefaultPaymentProvider);
            }
            final String _tmpPgrAdUnitHeroId;
            if (_cursor.isNull(_cursorIndexOfPgrAdUnitHeroId)) {
              _tmpPgrAdUnitHeroId = null;
            } else {
              _tmpPgrAdUnitHeroId = _cursor.getString(_cursorIndexOfPgrAdUnitHeroId);
            }
            final String _tmpPgrAdUnitInlineId;
            if (_cursor.isNull(_cursorIndexOfPgrAdUnitInlineId)) {
              _tmpPgrAdUnitInlineId = null;
            } else {
              _tmpPgrAdUnitInlineId = _cursor.getString(_cursorIndexOfPgrAdUnitInlineId);
            }
            final Boolean _tmpIsRetired;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfIsRetired)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsRetired);
            }
            // A NULL stays null and any nonzero integer means true.
            if (_tmp_7 == null) {
              _tmpIsRetired = null;
            } else {
              _tmpIsRetired = _tmp_7 != 0;
            }
            final String _tmpHealthCheckQuestionnaireTemplateUrl;
            if (_cursor.isNull(_cursorIndexOfHealthCheckQuestionnaireTemplateUrl)) {
              _tmpHealthCheckQuestionnaireTemplateUrl = null;
            } else {
              _tmpHealthCheckQuestionnaireTemplateUrl = _cursor.getString(_cursorIndexOfHealthCheckQuestionnaireTemplateUrl);
            }
            // The same 38-argument construction as the other full-row readers.
            _item_1 = new TeamEntity(_tmpId,_tmpIsHiddenOnDashboard,_tmpIsArchivedSeason,_tmpIsInLeague,_tmpLocationCountry,_tmpLocationPostalCode,_tmpLocationState,_tmpName,_tmpPlanId,_tmpSportId,_tmpTimeZoneDescription,_tmpTimeZoneIanaName,_tmpTimeZoneOffset,_tmpHasReachedRosterLimit,_tmpRosterLimit,_tmpTimeZone,_tmpDivisionId,_tmpDivisionRootId,_tmpBilledAt,_tmpIsGatewayRequiredForSms,_tmpIsGameDay,_tmpTeamLogoLink,_tmpTeamPhotoLink,_tmpTeamStoreLink,_tmpFirebaseShardUrl,_tmpTotalMemberCount,_tmpTeamLogoThumbLink,_tmpAvailabilitiesLink,_tmpTeamPreferencesLink,_tmpPlanLink,_tmpPlanSelectionLink,_tmpCreatedAt,_tmpActivePaymentProvider,_tmpDefaultPaymentProvider,_tmpPgrAdUnitHeroId,_tmpPgrAdUnitInlineId,_tmpIsRetired,_tmpHealthCheckQuestionnaireTemplateUrl);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            // The stored updatedAt is applied after construction.
            _item_1.setUpdatedAt(_tmpUpdatedAt);
            _result.add(_item_1);
          }
          // A new list on every rerun; it can be shorter than teamIds when some ids have no row.
          return _result;
        } finally {
          // The cursor closes before the span finishes.
          _cursor.close();
          if (_sentry_tracing_db != null) {
            _sentry_tracing_db.finish();
          }
        }
      }

      // Released only when the callable is collected, because the bound IN query serves every
      // rerun.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // A suspending, one-shot read of every team id. The Continuation parameter and the Object return
  // are how a Kotlin suspend function appears from Java, and the list is delivered through the
  // continuation. Unlike the Flows, it runs once and does not watch for later changes.
  @Override
  public Object teamIds(final Continuation<? super List<String>> $completion) {
    // Only the id column is selected, so each row is read at column index 0.
    final String _sql = "SELECT id FROM team";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A signal Room can use to cancel the query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs the callable outside any transaction and resumes the caller with the list it returns.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final ISpan _sentry_tracing_span = Sentry.getSpan();
        ISpan _sentry_tracing_db = null;
        if (_sentry_tracing_span != null) {
          _sentry_tracing_db = _sentry_tracing_span.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.TeamDao");
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Presized to the row count; an empty table yields an empty list.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            // Column 0 is id, the only column selected.
            _item = _cursor.getString(0);
            _result.add(_item);
          }
          // The ids come back in cursor order; the query has no ORDER BY.
          return _result;
        } finally {
          // Closed before the span finishes and before the query is released.
          _cursor.close();
          if (_sentry_tracing_db != null) {
            _sentry_tracing_db.finish();
          }
          // Released right after its single run, unlike the Flow queries, because this query never
          // reruns.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Lists no converter classes. This DAO creates its own Converters instance in the __converters
  // field instead of receiving one.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
