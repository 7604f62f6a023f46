/*
 * Stores subscription plans and a table of team-to-plan links in SQLite through Room, and exposes
 * plans as Kotlin Flows that re-query when the tables they watch change. Writes go through two
 * insert adapters and two shared delete statements, and each write runs in its own transaction.
 * Reads look up column indexes once per query, then turn each row into a PlanEntity: stored 0/1
 * integers become booleans again, and updatedAt is set after construction. Deletes and reads open
 * a Sentry child span when a span is active on the current scope. updatePlans runs the inherited
 * PlanDao logic inside one transaction.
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

import com.cyratia.cyratia.core.data.room.entity.PlanEntity;
import com.cyratia.cyratia.core.data.room.entity.TeamPlanIdEntity;
import com.cyratia.cyratia.core.models.snapi.Plan;

import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of PlanDao. Every adapter, statement and query here works through the single
 * RoomDatabase passed to the constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PlanDao_Impl extends PlanDao {
  // Database that every adapter, statement and query is bound to; transactions are begun and ended
  // on it directly.
  private final RoomDatabase __db;

  // Writes plan rows with INSERT OR REPLACE, so a row whose key conflicts is overwritten instead
  // of raising an error; _addPlan and _addPlans both use it.
  private final EntityInsertionAdapter<PlanEntity> __insertionAdapterOfPlanEntity;

  // Writes team-to-plan link rows; because of INSERT OR REPLACE, adding a link whose key already
  // exists overwrites it.
  private final EntityInsertionAdapter<TeamPlanIdEntity> __insertionAdapterOfTeamPlanIdEntity;

  // Reusable DELETE keyed by teamId; each acquire must be paired with a release so the compiled
  // statement can be shared between calls.
  private final SharedSQLiteStatement __preparedStmtOfRemoveTeamPlan;

  // Reusable DELETE of every plan row, with no bound arguments.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Creates the adapters and statements once per DAO; Room compiles their SQL when they are first
  // acquired, not in this constructor.
  public PlanDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlanEntity = new EntityInsertionAdapter<PlanEntity>(__db) {
      @Override
      protected String createQuery() {
        // Twenty-two columns in a fixed order; each placeholder position must match a bind index
        // below one for one, or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `plan` (`id`,`type`,`annualPrice`,`isPaidPlan`,`hasAssignments`,`hasAvailabilities`,`hasPayments`,`hasTeamMedia`,`hasSponsorships`,`hasStatistics`,`hasTextMessaging`,`hasTracking`,`hasUnlimitedMembers`,`memberLimit`,`monthlyPrice`,`name`,`planType`,`platform`,`hasEventLineup`,`hasTsl`,`hasTeamChat`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Runs for each entity before the INSERT executes; a list insert rebinds the same compiled
      // statement once per element.
      @Override
      protected void bind(final SupportSQLiteStatement stmt, final PlanEntity value) {
        // Bind indexes start at 1 and follow the column order of the INSERT, so id comes first.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getType());
        stmt.bindDouble(3, value.getAnnualPrice());
        // Booleans are stored as integers, true as 1 and false as 0; a paid plan binds 1 at index
        // 4. Every has-flag below uses the same conversion.
        final int _tmp = value.isPaidPlan() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1 = value.getHasAssignments() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2 = value.getHasAvailabilities() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        final int _tmp_3 = value.getHasPayments() ? 1 : 0;
        stmt.bindLong(7, _tmp_3);
        final int _tmp_4 = value.getHasTeamMedia() ? 1 : 0;
        stmt.bindLong(8, _tmp_4);
        final int _tmp_5 = value.getHasSponsorships() ? 1 : 0;
        stmt.bindLong(9, _tmp_5);
        final int _tmp_6 = value.getHasStatistics() ? 1 : 0;
        stmt.bindLong(10, _tmp_6);
        final int _tmp_7 = value.getHasTextMessaging() ? 1 : 0;
        stmt.bindLong(11, _tmp_7);
        final int _tmp_8 = value.getHasTracking() ? 1 : 0;
        stmt.bindLong(12, _tmp_8);
        final int _tmp_9 = value.getHasUnlimitedMembers() ? 1 : 0;
        stmt.bindLong(13, _tmp_9);
        // memberLimit is stored as a plain integer, with no conversion.
        stmt.bindLong(14, value.getMemberLimit());
        stmt.bindDouble(15, value.getMonthlyPrice());
        stmt.bindString(16, value.getName());
        stmt.bindString(17, value.getPlanType());
        stmt.bindString(18, value.getPlatform());
        final int _tmp_10 = value.getHasEventLineup() ? 1 : 0;
        stmt.bindLong(19, _tmp_10);
        final int _tmp_11 = value.getHasTsl() ? 1 : 0;
        stmt.bindLong(20, _tmp_11);
        final int _tmp_12 = value.getHasTeamChat() ? 1 : 0;
        stmt.bindLong(21, _tmp_12);
        // updatedAt is bound last, at index 22, matching its place at the end of the column list.
        stmt.bindLong(22, value.getUpdatedAt());
      }
    };
    // Link adapter; its row has two columns, and both are bound as strings.
    this.__insertionAdapterOfTeamPlanIdEntity = new EntityInsertionAdapter<TeamPlanIdEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `team_plan_id` (`teamId`,`planId`) VALUES (?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final TeamPlanIdEntity value) {
        stmt.bindString(1, value.getTeamId());
        stmt.bindString(2, value.getPlanId());
      }
    };
    // Shared delete used only by removeTeamPlan.
    this.__preparedStmtOfRemoveTeamPlan = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every link row for the team, so a team with several links loses all of them;
        // plan rows stay in place.
        final String _query = "DELETE FROM team_plan_id WHERE teamId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: empties the plan table but keeps team_plan_id rows. A later
        // planByTeamId join then finds no matching plan and emits null.
        final String _query = "DELETE FROM plan";
        return _query;
      }
    };
  }

  // Inserts the whole list in one transaction, so either every plan is written or, on an
  // exception, none is; an empty list commits an empty transaction.
  @Override
  protected void _addPlans(final List<PlanEntity> plans) {
    // Room throws here if a coroutine-based transaction is active, because this blocking write
    // would not take part in it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlanEntity.insert(plans);
      // endTransaction commits only if success was marked here; if insert throws, this line is
      // skipped and the finally block rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes one team-to-plan link in its own transaction, with the same guard and commit rules as
  // _addPlans.
  @Override
  protected void _addTeamPlanId(final TeamPlanIdEntity teamPlanId) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTeamPlanIdEntity.insert(teamPlanId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Single-plan form of _addPlans; it uses the same insertion adapter and the same
  // replace-on-conflict rule.
  @Override
  protected void _addPlan(final PlanEntity plan) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlanEntity.insert(plan);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes a team's link rows inside a transaction and records a Sentry span around the work.
  @Override
  public void removeTeamPlan(final String teamId) {
    // A child span is created only when Sentry has an active span on the current scope; otherwise
    // the null checks below skip every tracing call.
    final io.sentry.ISpan _sentry_tracingSpan = io.sentry.Sentry.getSpan();
    io.sentry.ISpan _sentry_tracingSpan1 = null;
    if (_sentry_tracingSpan != null) {
      _sentry_tracingSpan1 = _sentry_tracingSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.PlanDao");
    }
    __db.assertNotSuspendingTransaction();
    // Borrowed shared statement; the outer finally returns it even if the delete or the
    // transaction fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveTeamPlan.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, teamId);
    try {
      __db.beginTransaction();
      try {
        // The count of deleted rows is returned but ignored, so a team with no links is not an
        // error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_sentry_tracingSpan1 != null) {
          // Status OK is set only after the delete succeeds; on an exception the span finishes
          // without it.
          _sentry_tracingSpan1.setStatus(SpanStatus.OK);
        }
      } finally {
        // Commits if success was marked and rolls back otherwise; the span finishes afterwards in
        // either case, so its time covers the whole transaction.
        __db.endTransaction();
        if (_sentry_tracingSpan1 != null) {
          _sentry_tracingSpan1.finish();
        }
      }
    } finally {
      // Every acquire is followed by this release so the next caller can reuse the compiled
      // statement.
      __preparedStmtOfRemoveTeamPlan.release(_stmt);
    }
  }

  // Uses the same transaction, span and acquire/release pattern as removeTeamPlan, but has no
  // argument to bind.
  @Override
  public void clear() {
    final io.sentry.ISpan _sentry_tracingSpan = io.sentry.Sentry.getSpan();
    io.sentry.ISpan _sentry_tracingSpan1 = null;
    if (_sentry_tracingSpan != null) {
      _sentry_tracingSpan1 = _sentry_tracingSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.PlanDao");
    }
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_sentry_tracingSpan1 != null) {
          _sentry_tracingSpan1.setStatus(SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        if (_sentry_tracingSpan1 != null) {
          _sentry_tracingSpan1.finish();
        }
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  // Returns a Flow that runs the query when collected and again each time Room reports a change to
  // the plan table; an empty table emits an empty list.
  @Override
  public Flow<List<PlanEntity>> allPlans() {
    final String _sql = "SELECT * FROM plan";
    // Zero bind arguments. The query object lives as long as the Flow and is released only in
    // finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag runs the query without a wrapping transaction; the table array names what
    // Room watches for invalidation.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"plan"}, new Callable<List<PlanEntity>>() {
      @Override
      public List<PlanEntity> call() throws Exception {
        final io.sentry.ISpan _sentry_tracingSpan = io.sentry.Sentry.getSpan();
        io.sentry.ISpan _sentry_tracingSpan1 = null;
        if (_sentry_tracingSpan != null) {
          _sentry_tracingSpan1 = _sentry_tracingSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.PlanDao");
        }
        // A null cancellation signal means the query cannot be cancelled midway; the finally block
        // closes the cursor even if mapping a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up once by name and reused for every row; a missing column throws
          // here, before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAnnualPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "annualPrice");
          final int _cursorIndexOfIsPaidPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaidPlan");
          final int _cursorIndexOfHasAssignments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAssignments");
          final int _cursorIndexOfHasAvailabilities = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAvailabilities");
          final int _cursorIndexOfHasPayments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPayments");
          final int _cursorIndexOfHasTeamMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "hasTeamMedia");
          final int _cursorIndexOfHasSponsorships = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSponsorships");
          final int _cursorIndexOfHasStatistics = CursorUtil.getColumnIndexOrThrow(_cursor, "hasStatistics");
          final int _cursorIndexOfHasTextMessaging = CursorUtil.getColumnIndexOrThrow(_cursor, "hasTextMessaging");
          final int _cursorIndexOfHasTracking = CursorUtil.getColumnIndexOrThrow(_cursor, "hasTracking");
          final int _cursorIndexOfHasUnlimitedMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUnlimitedMembers");
          final int _cursorIndexOfMemberLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "memberLimit");
          final int _cursorIndexOfMonthlyPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "monthlyPrice");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPlanType = CursorUtil.getColumnIndexOrThrow(_cursor, "planType");
          final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
          final int _cursorIndexOfHasEventLineup = CursorUtil.getColumnIndexOrThrow(_cursor, "hasEventLineup");
          final int _cursorIndexOfHasTsl = CursorUtil.getColumnIndexOrThrow(_cursor, "hasTsl");
          final int _cursorIndexOfHasTeamChat = CursorUtil.getColumnIndexOrThrow(_cursor, "hasTeamChat");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // The list is sized to the row count so it does not need to grow while filling.
          final List<PlanEntity> _result = new ArrayList<PlanEntity>(_cursor.getCount());
          // Rows are read in cursor order; the SQL has no ORDER BY, so the order is whatever
          // SQLite returns.
          while (_cursor.moveToNext()) {
            final PlanEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final double _tmpAnnualPrice;
            _tmpAnnualPrice = _cursor.getDouble(_cursorIndexOfAnnualPrice);
            final boolean _tmpIsPaidPlan;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPaidPlan);
            // Any nonzero stored value reads back as true, so 1 or 2 both give true and only 0
            // gives false; each flag below follows the same rule.
            _tmpIsPaidPlan = _tmp != 0;
            final boolean _tmpHasAssignments;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasAssignments);
            _tmpHasAssignments = _tmp_1 != 0;
            final boolean _tmpHasAvailabilities;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasAvailabilities);
            _tmpHasAvailabilities = _tmp_2 != 0;
            final boolean _tmpHasPayments;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasPayments);
            _tmpHasPayments = _tmp_3 != 0;
            final boolean _tmpHasTeamMedia;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfHasTeamMedia);
            _tmpHasTeamMedia = _tmp_4 != 0;
            final boolean _tmpHasSponsorships;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfHasSponsorships);
            _tmpHasSponsorships = _tmp_5 != 0;
            final boolean _tmpHasStatistics;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfHasStatistics);
            _tmpHasStatistics = _tmp_6 != 0;
            final boolean _tmpHasTextMessaging;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfHasTextMessaging);
            _tmpHasTextMessaging = _tmp_7 != 0;
            final boolean _tmpHasTracking;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfHasTracking);
            _tmpHasTracking = _tmp_8 != 0;
            final boolean _tmpHasUnlimitedMembers;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfHasUnlimitedMembers);
            _tmpHasUnlimitedMembers = _tmp_9 != 0;
            final int _tmpMemberLimit;
            _tmpMemberLimit = _cursor.getInt(_cursorIndexOfMemberLimit);
            final double _tmpMonthlyPrice;
            _tmpMonthlyPrice = _cursor.getDouble(_cursorIndexOfMonthlyPrice);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpPlanType;
            _tmpPlanType = _cursor.getString(_cursorIndexOfPlanType);
            final String _tmpPlatform;
            _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
            final boolean _tmpHasEventLineup;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfHasEventLineup);
            _tmpHasEventLineup = _tmp_10 != 0;
            final boolean _tmpHasTsl;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfHasTsl);
            _tmpHasTsl = _tmp_11 != 0;
            final boolean _tmpHasTeamChat;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfHasTeamChat);
            _tmpHasTeamChat = _tmp_12 != 0;
            // The constructor takes every column except updatedAt, which is applied afterwards
            // through its setter.
            _item = new PlanEntity(_tmpId,_tmpType,_tmpAnnualPrice,_tmpIsPaidPlan,_tmpHasAssignments,_tmpHasAvailabilities,_tmpHasPayments,_tmpHasTeamMedia,_tmpHasSponsorships,_tmpHasStatistics,_tmpHasTextMessaging,_tmpHasTracking,_tmpHasUnlimitedMembers,_tmpMemberLimit,_tmpMonthlyPrice,_tmpName,_tmpPlanType,_tmpPlatform,_tmpHasEventLineup,_tmpHasTsl,_tmpHasTeamChat);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            // Only this setter carries the stored updatedAt into the entity; without it the entity
            // would keep whatever value the constructor assigns.
            _item.setUpdatedAt(_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed whatever happens, and the span finishes on both success and
          // failure.
          _cursor.close();
          if (_sentry_tracingSpan1 != null) {
            _sentry_tracingSpan1.finish();
          }
        }
      }

      // Returns the pooled query object once the callable is garbage-collected; the Flow may run
      // the callable many times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the plan with the given id, or null if there is none, and queries again whenever the
  // plan table changes.
  @Override
  public Flow<PlanEntity> planById(final String id) {
    final String _sql = "SELECT * FROM plan WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // id is bound once here and reused on every re-run of the query.
    _statement.bindString(_argIndex, id);
    // Watches only the plan table, so changes to team links never re-run this query.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"plan"}, new Callable<PlanEntity>() {
      @Override
      public PlanEntity call() throws Exception {
        final io.sentry.ISpan _sentry_tracingSpan = io.sentry.Sentry.getSpan();
        io.sentry.ISpan _sentry_tracingSpan1 = null;
        if (_sentry_tracingSpan != null) {
          _sentry_tracingSpan1 = _sentry_tracingSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.PlanDao");
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAnnualPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "annualPrice");
          final int _cursorIndexOfIsPaidPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaidPlan");
          final int _cursorIndexOfHasAssignments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAssignments");
          final int _cursorIndexOfHasAvailabilities = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAvailabilities");
          final int _cursorIndexOfHasPayments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPayments");
          final int _cursorIndexOfHasTeamMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "hasTeamMedia");
          final int _cursorIndexOfHasSponsorships = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSponsorships");
          final int _cursorIndexOfHasStatistics = CursorUtil.getColumnIndexOrThrow(_cursor, "hasStatistics");
          final int _cursorIndexOfHasTextMessaging = CursorUtil.getColumnIndexOrThrow(_cursor, "hasTextMessaging");
          final int _cursorIndexOfHasTracking = CursorUtil.getColumnIndexOrThrow(_cursor, "hasTracking");
          final int _cursorIndexOfHasUnlimitedMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUnlimitedMembers");
          final int _cursorIndexOfMemberLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "memberLimit");
          final int _cursorIndexOfMonthlyPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "monthlyPrice");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPlanType = CursorUtil.getColumnIndexOrThrow(_cursor, "planType");
          final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
          final int _cursorIndexOfHasEventLineup = CursorUtil.getColumnIndexOrThrow(_cursor, "hasEventLineup");
          final int _cursorIndexOfHasTsl = CursorUtil.getColumnIndexOrThrow(_cursor, "hasTsl");
          final int _cursorIndexOfHasTeamChat = CursorUtil.getColumnIndexOrThrow(_cursor, "hasTeamChat");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final PlanEntity _result;
          // Only the first row is mapped. An unknown id leaves the cursor empty, and the Flow
          // emits null.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final double _tmpAnnualPrice;
            _tmpAnnualPrice = _cursor.getDouble(_cursorIndexOfAnnualPrice);
            final boolean _tmpIsPaidPlan;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPaidPlan);
            _tmpIsPaidPlan = _tmp != 0;
            final boolean _tmpHasAssignments;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasAssignments);
            _tmpHasAssignments = _tmp_1 != 0;
            final boolean _tmpHasAvailabilities;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasAvailabilities);
            _tmpHasAvailabilities = _tmp_2 != 0;
            final boolean _tmpHasPayments;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasPayments);
            _tmpHasPayments = _tmp_3 != 0;
            final boolean _tmpHasTeamMedia;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfHasTeamMedia);
            _tmpHasTeamMedia = _tmp_4 != 0;
            final boolean _tmpHasSponsorships;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfHasSponsorships);
            _tmpHasSponsorships = _tmp_5 != 0;
            final boolean _tmpHasStatistics;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfHasStatistics);
            _tmpHasStatistics = _tmp_6 != 0;
            final boolean _tmpHasTextMessaging;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfHasTextMessaging);
            _tmpHasTextMessaging = _tmp_7 != 0;
            final boolean _tmpHasTracking;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfHasTracking);
            _tmpHasTracking = _tmp_8 != 0;
            final boolean _tmpHasUnlimitedMembers;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfHasUnlimitedMembers);
            _tmpHasUnlimitedMembers = _tmp_9 != 0;
            final int _tmpMemberLimit;
            _tmpMemberLimit = _cursor.getInt(_cursorIndexOfMemberLimit);
            final double _tmpMonthlyPrice;
            _tmpMonthlyPrice = _cursor.getDouble(_cursorIndexOfMonthlyPrice);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpPlanType;
            _tmpPlanType = _cursor.getString(_cursorIndexOfPlanType);
            final String _tmpPlatform;
            _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
            final boolean _tmpHasEventLineup;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfHasEventLineup);
            _tmpHasEventLineup = _tmp_10 != 0;
            final boolean _tmpHasTsl;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfHasTsl);
            _tmpHasTsl = _tmp_11 != 0;
            final boolean _tmpHasTeamChat;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfHasTeamChat);
            _tmpHasTeamChat = _tmp_12 != 0;
            // Uses the same column mapping as allPlans but builds one entity instead of a list.
            _result = new PlanEntity(_tmpId,_tmpType,_tmpAnnualPrice,_tmpIsPaidPlan,_tmpHasAssignments,_tmpHasAvailabilities,_tmpHasPayments,_tmpHasTeamMedia,_tmpHasSponsorships,_tmpHasStatistics,_tmpHasTextMessaging,_tmpHasTracking,_tmpHasUnlimitedMembers,_tmpMemberLimit,_tmpMonthlyPrice,_tmpName,_tmpPlanType,_tmpPlatform,_tmpHasEventLineup,_tmpHasTsl,_tmpHasTeamChat);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _result.setUpdatedAt(_tmpUpdatedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          if (_sentry_tracingSpan1 != null) {
            _sentry_tracingSpan1.finish();
          }
        }
      }

      // Releases the bound query once the callable is garbage-collected, as in allPlans.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Finds a team's plan by joining the link table to plan. Emits null if the team has no link, or
  // if its linked plan id has no plan row.
  @Override
  public Flow<PlanEntity> planByTeamId(final String teamId) {
    // SELECT * returns the columns of both tables; plan columns are read by name, so teamId and
    // planId are ignored. Link (t1, p1) plus plan row p1 gives p1; link (t1, p9) with no plan p9
    // gives no row.
    final String _sql = "SELECT * FROM team_plan_id, plan WHERE team_plan_id.teamId = ? AND plan.id = team_plan_id.planId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, teamId);
    // The true flag and the two watched tables make the Flow re-query after changes to either
    // links or plans, and Room runs the read under a transaction.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"team_plan_id",
        "plan"}, new Callable<PlanEntity>() {
      @Override
      public PlanEntity call() throws Exception {
        final io.sentry.ISpan _sentry_tracingSpan = io.sentry.Sentry.getSpan();
        io.sentry.ISpan _sentry_tracingSpan1 = null;
        if (_sentry_tracingSpan != null) {
          _sentry_tracingSpan1 = _sentry_tracingSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.PlanDao");
        }
        // The read runs inside an explicit transaction so the join sees one consistent state of
        // both tables.
        __db.beginTransaction();
        try {
          final PlanEntity _result;
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfAnnualPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "annualPrice");
            final int _cursorIndexOfIsPaidPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaidPlan");
            final int _cursorIndexOfHasAssignments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAssignments");
            final int _cursorIndexOfHasAvailabilities = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAvailabilities");
            final int _cursorIndexOfHasPayments = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPayments");
            final int _cursorIndexOfHasTeamMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "hasTeamMedia");
            final int _cursorIndexOfHasSponsorships = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSponsorships");
            final int _cursorIndexOfHasStatistics = CursorUtil.getColumnIndexOrThrow(_cursor, "hasStatistics");
            final int _cursorIndexOfHasTextMessaging = CursorUtil.getColumnIndexOrThrow(_cursor, "hasTextMessaging");
            final int _cursorIndexOfHasTracking = CursorUtil.getColumnIndexOrThrow(_cursor, "hasTracking");
            final int _cursorIndexOfHasUnlimitedMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUnlimitedMembers");
            final int _cursorIndexOfMemberLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "memberLimit");
            final int _cursorIndexOfMonthlyPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "monthlyPrice");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPlanType = CursorUtil.getColumnIndexOrThrow(_cursor, "planType");
            final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
            final int _cursorIndexOfHasEventLineup = CursorUtil.getColumnIndexOrThrow(_cursor, "hasEventLineup");
            final int _cursorIndexOfHasTsl = CursorUtil.getColumnIndexOrThrow(_cursor, "hasTsl");
            final int _cursorIndexOfHasTeamChat = CursorUtil.getColumnIndexOrThrow(_cursor, "hasTeamChat");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            // If a team has several links that match plans, only the first joined row is used.
            if (_cursor.moveToFirst()) {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfType);
              final double _tmpAnnualPrice;
              _tmpAnnualPrice = _cursor.getDouble(_cursorIndexOfAnnualPrice);
              final boolean _tmpIsPaidPlan;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsPaidPlan);
              _tmpIsPaidPlan = _tmp != 0;
              final boolean _tmpHasAssignments;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfHasAssignments);
              _tmpHasAssignments = _tmp_1 != 0;
              final boolean _tmpHasAvailabilities;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfHasAvailabilities);
              _tmpHasAvailabilities = _tmp_2 != 0;
              final boolean _tmpHasPayments;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfHasPayments);
              _tmpHasPayments = _tmp_3 != 0;
              final boolean _tmpHasTeamMedia;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfHasTeamMedia);
              _tmpHasTeamMedia = _tmp_4 != 0;
              final boolean _tmpHasSponsorships;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfHasSponsorships);
              _tmpHasSponsorships = _tmp_5 != 0;
              final boolean _tmpHasStatistics;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfHasStatistics);
              _tmpHasStatistics = _tmp_6 != 0;
              final boolean _tmpHasTextMessaging;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfHasTextMessaging);
              _tmpHasTextMessaging = _tmp_7 != 0;
              final boolean _tmpHasTracking;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfHasTracking);
              _tmpHasTracking = _tmp_8 != 0;
              final boolean _tmpHasUnlimitedMembers;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfHasUnlimitedMembers);
              _tmpHasUnlimitedMembers = _tmp_9 != 0;
              final int _tmpMemberLimit;
              _tmpMemberLimit = _cursor.getInt(_cursorIndexOfMemberLimit);
              final double _tmpMonthlyPrice;
              _tmpMonthlyPrice = _cursor.getDouble(_cursorIndexOfMonthlyPrice);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpPlanType;
              _tmpPlanType = _cursor.getString(_cursorIndexOfPlanType);
              final String _tmpPlatform;
              _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
              final boolean _tmpHasEventLineup;
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfHasEventLineup);
              _tmpHasEventLineup = _tmp_10 != 0;
              final boolean _tmpHasTsl;
              final int _tmp_11;
              _tmp_11 = _cursor.getInt(_cursorIndexOfHasTsl);
              _tmpHasTsl = _tmp_11 != 0;
              final boolean _tmpHasTeamChat;
              final int _tmp_12;
              _tmp_12 = _cursor.getInt(_cursorIndexOfHasTeamChat);
              _tmpHasTeamChat = _tmp_12 != 0;
              _result = new PlanEntity(_tmpId,_tmpType,_tmpAnnualPrice,_tmpIsPaidPlan,_tmpHasAssignments,_tmpHasAvailabilities,_tmpHasPayments,_tmpHasTeamMedia,_tmpHasSponsorships,_tmpHasStatistics,_tmpHasTextMessaging,_tmpHasTracking,_tmpHasUnlimitedMembers,_tmpMemberLimit,_tmpMonthlyPrice,_tmpName,_tmpPlanType,_tmpPlatform,_tmpHasEventLineup,_tmpHasTsl,_tmpHasTeamChat);
              final long _tmpUpdatedAt;
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
              _result.setUpdatedAt(_tmpUpdatedAt);
            } else {
              _result = null;
            }
            // The read-only transaction is still marked successful, so endTransaction ends it
            // normally instead of rolling back.
            __db.setTransactionSuccessful();
            if (_sentry_tracingSpan1 != null) {
              _sentry_tracingSpan1.setStatus(SpanStatus.OK);
            }
            // Returning inside the try still runs both finally blocks: the cursor closes first,
            // then the transaction ends and the span finishes.
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          // The transaction ends before the span finishes, so the traced time includes ending the
          // transaction.
          __db.endTransaction();
          if (_sentry_tracingSpan1 != null) {
            _sentry_tracingSpan1.finish();
          }
        }
      }

      // Releases the query bound to teamId once the callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs the inherited PlanDao.updatePlans inside one transaction, so its database work commits
  // together, or rolls back together if it throws.
  @Override
  public void updatePlans(final List<Plan> plans) {
    __db.beginTransaction();
    try {
      // The qualified super call reaches PlanDao's own updatePlans, not this override, which
      // avoids endless recursion.
      PlanDao_Impl.super.updatePlans(plans);
      // Reached only if the inherited call returns normally; an exception skips it and the finally
      // block rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reports no type converters, since every column maps directly to a String, double, int, long or
  // an integer-encoded boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
