/*
 * Keeps rows of the event table in step with EventEntity objects through Room, converting each
 * entity's 48 columns to SQLite values and back. Writes go through one INSERT OR REPLACE adapter
 * and six reusable DELETE statements, each run in its own transaction. The four add…Events methods
 * run the base class's logic inside one transaction, so its writes commit or roll back together.
 * Reads return Flows that re-run their query whenever the event table changes, rebuilding each row
 * in the same column order the insert binds. One Converters instance handles the date columns in
 * both directions, and the delete methods and query callables open a Sentry child span only while
 * a parent span is active.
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

import com.cyratia.cyratia.core.data.room.Converters;
import com.cyratia.cyratia.core.data.room.entity.EventEntity;
import com.cyratia.cyratia.core.models.snapi.Event;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import org.joda.time.DateTime;

/**
 * Concrete EventDao for the event table. It holds the database, one Converters instance, the
 * insert adapter and six delete statements. All of these are created once in the constructor and
 * shared by every call on this instance, so its methods only bind arguments and run work against
 * that shared state.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EventDao_Impl extends EventDao {
    // Database that every statement, transaction and Flow here runs against; set once by the
    // constructor and never reassigned.
    private final RoomDatabase __db;

    // Shared by _addEvent and _addEvents, so a single row and a batch are bound by the same bind
    // routine and stored identically.
    private final EntityInsertionAdapter<EventEntity> __insertionAdapterOfEventEntity;

    // The same instance is used in both directions: dateToTimestamp when binding arrivalDate,
    // endDate and startDate, and fromTimestamp when reading them back. A stored value only
    // round-trips if both directions stay paired, so a change to one method needs the matching
    // change to the other.
    private final Converters __converters = new Converters();

    // Reusable compiled DELETE by id for deleteEvent. Every acquire() is paired with a release()
    // in an outer finally, so the statement is handed back even when the delete throws.
    private final SharedSQLiteStatement __preparedStmtOfDeleteEvent;

    // Backs clearUpcomingEvents: it removes one team's rows whose startDate is strictly greater
    // than the bound value.
    private final SharedSQLiteStatement __preparedStmtOfClearUpcomingEvents;

    // Backs clearPastEvents: it removes one team's rows whose startDate is strictly less than the
    // bound value.
    private final SharedSQLiteStatement __preparedStmtOfClearPastEvents;

    // Backs clearRepeatingEvents: it removes every row that shares one repeatingUuid, whatever its
    // team or date.
    private final SharedSQLiteStatement __preparedStmtOfClearRepeatingEvents;

    // Backs clearAllUpcomingEvents: the same date cutoff as the team version, but with no teamId
    // condition, so it reaches every team.
    private final SharedSQLiteStatement __preparedStmtOfClearAllUpcomingEvents;

    // Backs clear: an unconditional DELETE that empties the table.
    private final SharedSQLiteStatement __preparedStmtOfClear;

    // Builds the insert adapter and the six delete statements against the given database. Each of
    // them supplies its SQL through a createQuery override, which Room calls when it compiles the
    // statement, not here.
    public EventDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        // Anonymous adapter: createQuery fixes the column order and bind fills the 48 placeholders
        // in that same order for each entity inserted.
        this.__insertionAdapterOfEventEntity = new EntityInsertionAdapter<EventEntity>(__db) {
            @Override
            protected String createQuery() {
                // The column list and the 48 placeholders correspond one to one, and bind fills
                // them by position. Adding, removing or reordering a column means changing this
                // list, the placeholder count and every bind index together. OR REPLACE means a
                // row that collides on a unique key, such as an existing id, is replaced by the
                // new one rather than making the insert fail.
                return "INSERT OR REPLACE INTO `event` (`id`,`additionalLocationDetails`,`arrivalDate`,`divisionLocationId`,`notForStandings`,`durationInMinutes`,`endDate`,`formattedResults`,`gameType`,`gameTypeCode`,`iconColor`,`isCanceled`,`isGame`,`isOvertime`,`isShootout`,`isTbd`,`label`,`locationId`,`minutesToArriveEarly`,`name`,`notes`,`notifyTeam`,`opponentId`,`pointsForOpponent`,`pointsForTeam`,`repeatingInclude`,`repeatingType`,`repeatingTypeCode`,`repeatingUntil`,`repeatingUuid`,`results`,`resultsUrl`,`shootoutPointsForOpponent`,`shootoutPointsForTeam`,`sourceTimeZoneIanaName`,`startDate`,`teamId`,`timeZone`,`timeZoneDescription`,`timeZoneIanaName`,`timeZoneOffset`,`tracksAvailability`,`uniform`,`isLeagueControlled`,`opponentName`,`locationName`,`canTeamEnterScores`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            // Copies one entity into the statement using 1-based positions that follow the column
            // list. Booleans become 1 or 0, nullable Integers and DateTimes become SQL NULL when
            // absent, and strings and primitive numbers are bound directly.
            @Override
            protected void bind(SupportSQLiteStatement statement,
                    EventEntity value) {
                // Position 1 is id, the value that deleteEvent and eventById later match on.
                statement.bindString(1, value.getId());
                statement.bindString(2, value.getAdditionalLocationDetails());
                // arrivalDate may be absent: dateToTimestamp returns a nullable Long, and a null
                // result binds NULL instead of a number.
                final Long _tmp = __converters.dateToTimestamp(value.getArrivalDate());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, _tmp);
                }
                // divisionLocationId goes in as text with no conversion. The readers map a NULL in
                // this column back to a null String.
                statement.bindString(4, value.getDivisionLocationId());
                // Example: notForStandings true binds 1 and false binds 0. The readers treat any
                // non-zero value as true, so 1 comes back as true.
                final int _tmp_1 = value.getNotForStandings() ? 1 : 0;
                statement.bindLong(5, _tmp_1);
                // durationInMinutes is a primitive int widened to long for bindLong, so it always
                // gets a number and never NULL.
                statement.bindLong(6, value.getDurationInMinutes());
                // endDate follows the same rule as arrivalDate: a null conversion result is stored
                // as SQL NULL.
                final Long _tmp_2 = __converters.dateToTimestamp(value.getEndDate());
                if (_tmp_2 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, _tmp_2);
                }
                // The results-related strings (formattedResults here, results and resultsUrl
                // further down) are stored verbatim; nothing in this class parses them.
                statement.bindString(8, value.getFormattedResults());
                statement.bindString(9, value.getGameType());
                statement.bindString(10, value.getGameTypeCode());
                statement.bindString(11, value.getIconColor());
                // The five flags in positions 12 to 16 (isCanceled, isGame, isOvertime,
                // isShootout, isTbd) each go through the same true-to-1, false-to-0 mapping.
                final int _tmp_3 = value.isCanceled() ? 1 : 0;
                statement.bindLong(12, _tmp_3);
                final int _tmp_4 = value.isGame() ? 1 : 0;
                statement.bindLong(13, _tmp_4);
                final int _tmp_5 = value.isOvertime() ? 1 : 0;
                statement.bindLong(14, _tmp_5);
                final int _tmp_6 = value.isShootout() ? 1 : 0;
                statement.bindLong(15, _tmp_6);
                final int _tmp_7 = value.isTbd() ? 1 : 0;
                statement.bindLong(16, _tmp_7);
                // label and locationId are plain text columns; locationName, further down at
                // position 46, is stored separately from locationId.
                statement.bindString(17, value.getLabel());
                statement.bindString(18, value.getLocationId());
                // minutesToArriveEarly is a primitive int, bound the same way as
                // durationInMinutes.
                statement.bindLong(19, value.getMinutesToArriveEarly());
                statement.bindString(20, value.getName());
                statement.bindString(21, value.getNotes());
                // notifyTeam is one more boolean stored as 1 or 0.
                final int _tmp_8 = value.getNotifyTeam() ? 1 : 0;
                statement.bindLong(22, _tmp_8);
                statement.bindString(23, value.getOpponentId());
                // Scores are nullable Integers. A null binds NULL, so an event without a score
                // stays distinct from a score of 0, and the readers call getInt only after an
                // isNull check.
                if (value.getPointsForOpponent() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindLong(24, value.getPointsForOpponent());
                }
                if (value.getPointsForTeam() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindLong(25, value.getPointsForTeam());
                }
                // The repeating fields (positions 26 to 30) are stored as plain strings.
                // repeatingUuid, at position 30, is the key that clearRepeatingEvents and
                // repeatingEvents match on.
                statement.bindString(26, value.getRepeatingInclude());
                statement.bindString(27, value.getRepeatingType());
                statement.bindString(28, value.getRepeatingTypeCode());
                statement.bindString(29, value.getRepeatingUntil());
                // repeatingUuid is bound as given. Every row that shares this value is removed
                // together by clearRepeatingEvents.
                statement.bindString(30, value.getRepeatingUuid());
                statement.bindString(31, value.getResults());
                statement.bindString(32, value.getResultsUrl());
                // Shootout points use the same null-versus-number rule as the regular points
                // above.
                if (value.getShootoutPointsForOpponent() == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindLong(33, value.getShootoutPointsForOpponent());
                }
                if (value.getShootoutPointsForTeam() == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindLong(34, value.getShootoutPointsForTeam());
                }
                // The time zone strings in positions 35 and 38 to 41 are stored as text; none of
                // them is used to adjust the timestamps bound here.
                statement.bindString(35, value.getSourceTimeZoneIanaName());
                // The readers require startDate: if the stored value is NULL or fromTimestamp
                // yields null, they throw IllegalStateException. Every event written here
                // therefore needs a start date to be readable. The date filters in the queries
                // compare against this converted number.
                final Long _tmp_9 = __converters.dateToTimestamp(value.getStartDate());
                if (_tmp_9 == null) {
                    statement.bindNull(36);
                } else {
                    statement.bindLong(36, _tmp_9);
                }
                // teamId is the column the team-scoped delete and select statements filter on.
                statement.bindString(37, value.getTeamId());
                statement.bindString(38, value.getTimeZone());
                statement.bindString(39, value.getTimeZoneDescription());
                statement.bindString(40, value.getTimeZoneIanaName());
                statement.bindString(41, value.getTimeZoneOffset());
                // tracksAvailability is another boolean mapped to 1 or 0.
                final int _tmp_10 = value.getTracksAvailability() ? 1 : 0;
                statement.bindLong(42, _tmp_10);
                statement.bindString(43, value.getUniform());
                // isLeagueControlled is another boolean mapped to 1 or 0.
                final int _tmp_11 = value.isLeagueControlled() ? 1 : 0;
                statement.bindLong(44, _tmp_11);
                statement.bindString(45, value.getOpponentName());
                statement.bindString(46, value.getLocationName());
                // canTeamEnterScores is the last boolean column, also mapped to 1 or 0.
                final int _tmp_12 = value.getCanTeamEnterScores() ? 1 : 0;
                statement.bindLong(47, _tmp_12);
                // updatedAt is the last column, bound as a plain long. On reads it is restored
                // through setUpdatedAt instead of the constructor.
                statement.bindLong(48, value.getUpdatedAt());
            }
        };
        // Each SharedSQLiteStatement below carries only its SQL. The calling methods bind
        // arguments to it and release it again after every use.
        this.__preparedStmtOfDeleteEvent = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Matches on id. Deleting an id that is not stored removes zero rows and is not
                // treated as an error.
                final String _query = "DELETE FROM event WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfClearUpcomingEvents = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Strict greater-than. With startedAfter 1000, a row starting at 1000 is kept and
                // one starting at 1001 is deleted.
                final String _query = "DELETE FROM event WHERE teamId = ? AND startDate > ?";
                return _query;
            }
        };
        this.__preparedStmtOfClearPastEvents = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Strict less-than. With startedBefore 1000, a row starting at exactly 1000
                // survives; it also survives the upcoming delete with the same bound, since
                // neither comparison includes equality.
                final String _query = "DELETE FROM event WHERE teamId = ? AND startDate < ?";
                return _query;
            }
        };
        this.__preparedStmtOfClearRepeatingEvents = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Only repeatingUuid is checked, so this removes rows across all teams and dates
                // that share the value.
                final String _query = "DELETE FROM event WHERE repeatingUuid = ?";
                return _query;
            }
        };
        this.__preparedStmtOfClearAllUpcomingEvents = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The same cutoff as the team-scoped upcoming delete, without the teamId
                // condition.
                final String _query = "DELETE FROM event WHERE startDate > ?";
                return _query;
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Has no WHERE clause and no placeholders, so clear binds nothing before running
                // it.
                final String _query = "DELETE FROM event";
                return _query;
            }
        };
    }

    // Inserts the whole list in one transaction. If any insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls every row back, so a batch is never half-stored. An empty
    // list just commits an empty transaction.
    @Override
    protected void _addEvents(final List<EventEntity> events) {
        // Room's check that this blocking write is not made while a suspending transaction is
        // active on this thread.
        __db.assertNotSuspendingTransaction();
        // The transaction opens before the insert, so the rows the adapter writes are all part of
        // it.
        __db.beginTransaction();
        try {
            // The adapter inserts the entries one after another, reusing its compiled statement
            // for each.
            __insertionAdapterOfEventEntity.insert(events);
            // Success must be marked only after the insert returns. If it were marked earlier and
            // a later row failed, endTransaction would commit the rows already written.
            __db.setTransactionSuccessful();
        } finally {
            // Runs whether or not the insert threw: it commits when success was marked and rolls
            // back otherwise.
            __db.endTransaction();
        }
    }

    // Single-entity counterpart of _addEvents, with the same adapter and the same
    // commit-or-roll-back transaction.
    @Override
    protected void _addEvent(final EventEntity event) {
        // Same suspending-transaction check as in _addEvents.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // With OR REPLACE, inserting an entity whose key already exists replaces the stored
            // row rather than failing.
            __insertionAdapterOfEventEntity.insert(event);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Deletes at most the rows whose id equals eventId, inside its own transaction, and wraps the
    // work in a Sentry span when tracing is active.
    @Override
    public void deleteEvent(final String eventId) {
        // Sentry.getSpan returns the span active on the current scope, or null when none is
        // running. A child span is opened only in the first case, and the null checks below keep
        // tracing optional.
        final ISpan _start = Sentry.getSpan();
        final ISpan _span;
        if (_start != null) {
          // The operation name is "db.sql.room" and the description is the DAO's class name, so
          // all spans from this DAO are grouped under one label.
          _span = _start.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.EventDao");
        } else {
          _span = null;
        }
        // The check runs before any statement is acquired.
        __db.assertNotSuspendingTransaction();
        // Takes the shared compiled statement. The release() in the outer finally hands it back
        // for the next caller.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEvent.acquire();
        int _argIndex = 1;
        // Binding happens before the transaction opens. The statement is still released if any
        // later step throws.
        _stmt.bindString(_argIndex, eventId);
        try {
            __db.beginTransaction();
            try {
                // The affected-row count is discarded, so callers cannot tell whether anything was
                // deleted.
                _stmt.executeUpdateDelete();
                // Marks success only after the delete ran, so a thrown delete leaves the
                // transaction to roll back.
                __db.setTransactionSuccessful();
                if (_span != null) {
                  // The span gets OK only on the success path. If the delete throws, the status is
                  // never set but the span is still finished below.
                  _span.setStatus(SpanStatus.OK);
                }
            } finally {
                // endTransaction runs before the span finishes, so the span's time includes the
                // commit or rollback.
                __db.endTransaction();
                if (_span != null) {
                  // The span finishes on both the normal and the exception path.
                  _span.finish();
                }
            }
        } finally {
            // Releases the statement after the transaction is fully over.
            __preparedStmtOfDeleteEvent.release(_stmt);
        }
    }

    // Removes one team's events that start strictly after startedAfter, inside its own
    // transaction, with the same optional Sentry span as deleteEvent.
    @Override
    public void clearUpcomingEvents(final String teamId, final long startedAfter) {
        // The span is started before any database work, so it covers statement setup as well as
        // the delete.
        final ISpan _start = Sentry.getSpan();
        final ISpan _span;
        if (_start != null) {
          _span = _start.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.EventDao");
        } else {
          _span = null;
        }
        // Same suspending-transaction check as in the other write methods.
        __db.assertNotSuspendingTransaction();
        // Reuses the compiled "teamId = ? AND startDate > ?" delete.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearUpcomingEvents.acquire();
        int _argIndex = 1;
        // Position 1 is teamId, matching the first placeholder.
        _stmt.bindString(_argIndex, teamId);
        _argIndex = 2;
        // Position 2 is the startDate cutoff, compared as a number. Example: a cutoff of 500
        // deletes a row at 501 but keeps one at 500.
        _stmt.bindLong(_argIndex, startedAfter);
        try {
            __db.beginTransaction();
            try {
                // Runs inside the transaction so the whole delete commits or rolls back as one
                // unit.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                if (_span != null) {
                  // OK is recorded only once success has been marked.
                  _span.setStatus(SpanStatus.OK);
                }
            } finally {
                __db.endTransaction();
                if (_span != null) {
                  _span.finish();
                }
            }
        } finally {
            // Hands the statement back even when the delete or the transaction threw.
            __preparedStmtOfClearUpcomingEvents.release(_stmt);
        }
    }

    // Mirror of clearUpcomingEvents with a strict less-than on startDate. Rows at exactly
    // startedBefore are kept.
    @Override
    public void clearPastEvents(final String teamId, final long startedBefore) {
        // Same span setup as the other delete methods: a child span is opened only when a parent
        // span is active.
        final ISpan _start = Sentry.getSpan();
        final ISpan _span;
        if (_start != null) {
          _span = _start.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.EventDao");
        } else {
          _span = null;
        }
        __db.assertNotSuspendingTransaction();
        // Reuses the compiled "teamId = ? AND startDate < ?" delete.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearPastEvents.acquire();
        int _argIndex = 1;
        // teamId goes in first, as the statement's placeholder order requires.
        _stmt.bindString(_argIndex, teamId);
        _argIndex = 2;
        // Example: a cutoff of 500 removes rows starting at 499 or earlier for this team and
        // leaves 500 and later.
        _stmt.bindLong(_argIndex, startedBefore);
        try {
            __db.beginTransaction();
            try {
                // Zero matching rows is a normal outcome and commits an empty change.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                if (_span != null) {
                  _span.setStatus(SpanStatus.OK);
                }
            } finally {
                // Ends the transaction first, then finishes the span.
                __db.endTransaction();
                if (_span != null) {
                  _span.finish();
                }
            }
        } finally {
            // The statement goes back to the shared slot whatever the outcome.
            __preparedStmtOfClearPastEvents.release(_stmt);
        }
    }

    // Removes every row with the given repeatingUuid, across all teams and dates, in one
    // transaction.
    @Override
    public void clearRepeatingEvents(final String repeatingUuid) {
        // Tracing follows the same optional parent-span rule as the other deletes.
        final ISpan _start = Sentry.getSpan();
        final ISpan _span;
        if (_start != null) {
          _span = _start.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.EventDao");
        } else {
          _span = null;
        }
        __db.assertNotSuspendingTransaction();
        // Reuses the single-placeholder repeatingUuid delete.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearRepeatingEvents.acquire();
        int _argIndex = 1;
        // The only argument, bound at position 1.
        _stmt.bindString(_argIndex, repeatingUuid);
        try {
            __db.beginTransaction();
            try {
                // All matching rows are removed by one statement, so they disappear together or
                // not at all.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                if (_span != null) {
                  _span.setStatus(SpanStatus.OK);
                }
            } finally {
                // Commit or rollback happens here, before the span is finished.
                __db.endTransaction();
                if (_span != null) {
                  _span.finish();
                }
            }
        } finally {
            // Returns the statement to the shared slot.
            __preparedStmtOfClearRepeatingEvents.release(_stmt);
        }
    }

    // Removes events from every team that start strictly after startedAfter. Unlike
    // clearUpcomingEvents, it takes no team argument.
    @Override
    public void clearAllUpcomingEvents(final long startedAfter) {
        // Span handling is identical to the team-scoped variant.
        final ISpan _start = Sentry.getSpan();
        final ISpan _span;
        if (_start != null) {
          _span = _start.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.EventDao");
        } else {
          _span = null;
        }
        // Same suspending-transaction check as in the other write methods.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllUpcomingEvents.acquire();
        int _argIndex = 1;
        // The single placeholder is the startDate cutoff. Example: a cutoff of 500 leaves rows at
        // 500 and earlier for all teams.
        _stmt.bindLong(_argIndex, startedAfter);
        try {
            __db.beginTransaction();
            try {
                // One statement covers all teams at once.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                if (_span != null) {
                  _span.setStatus(SpanStatus.OK);
                }
            } finally {
                __db.endTransaction();
                if (_span != null) {
                  // The span finishes after endTransaction in both outcomes.
                  _span.finish();
                }
            }
        } finally {
            // The statement is released last, after the span has finished.
            __preparedStmtOfClearAllUpcomingEvents.release(_stmt);
        }
    }

    // Empties the event table in one transaction.
    @Override
    public void clear() {
        // Tracing follows the same optional parent-span rule as the other deletes.
        final ISpan _start = Sentry.getSpan();
        final ISpan _span;
        if (_start != null) {
          _span = _start.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.EventDao");
        } else {
          _span = null;
        }
        // Same suspending-transaction check as the other writes, made before acquiring the
        // statement.
        __db.assertNotSuspendingTransaction();
        // The statement has no placeholders, so nothing is bound between acquire and execute.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        try {
            __db.beginTransaction();
            try {
                // Deletes every row. Any open Flow from the query methods re-runs afterwards and
                // emits empty results (and null for eventById).
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                if (_span != null) {
                  _span.setStatus(SpanStatus.OK);
                }
            } finally {
                __db.endTransaction();
                // The span is closed whether the delete succeeded or not.
                if (_span != null) {
                  _span.finish();
                }
            }
        } finally {
            // Releases the statement even if beginTransaction itself failed.
            __preparedStmtOfClear.release(_stmt);
        }
    }

    // Returns a Flow of one team's events that start strictly before startedBefore, re-queried
    // each time the event table is written. The arguments are bound once here, not per emission,
    // so the cutoff stays fixed for the life of the Flow; a new cutoff needs a new call.
    @Override
    public Flow<List<EventEntity>> pastEvents(final String teamId, final long startedBefore) {
        // The order of the returned list is whatever SQLite yields, because the query has no ORDER
        // BY.
        final String _sql = "SELECT * FROM event WHERE teamId = ? AND startDate < ?";
        // The 2 is the number of placeholders. The query object comes from Room's shared pool and
        // goes back to it through release in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // teamId at position 1.
        _statement.bindString(_argIndex, teamId);
        _argIndex = 2;
        // The cutoff at position 2, as a long, compared with the stored startDate number.
        _statement.bindLong(_argIndex, startedBefore);
        // false means the callable does not run inside a transaction. The table array tells Room
        // which table to watch, so any write to event, including writes to other teams' rows,
        // makes it call the callable again and emit a new list.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"event"}, new Callable<List<EventEntity>>() {
            @Override
            public List<EventEntity> call() throws Exception {
                // Each re-run opens its own span, so every emission is traced separately when a
                // parent span exists.
                final ISpan _start = Sentry.getSpan();
                final ISpan _span;
                if (_start != null) {
                  // The span gets the same operation and description as the write paths, so reads
                  // and writes appear together.
                  _span = _start.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.EventDao");
                } else {
                  _span = null;
                }
                // false asks Room not to copy the cursor, and null means no cancellation signal.
                // The cursor is closed in the finally below.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are looked up by name once per run, so the layout of SELECT * does
                    // not matter. getColumnIndexOrThrow throws IllegalArgumentException when a
                    // column is missing, which fails this emission.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfAdditionalLocationDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalLocationDetails");
                    final int _cursorIndexOfArrivalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalDate");
                    final int _cursorIndexOfDivisionLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "divisionLocationId");
                    final int _cursorIndexOfNotForStandings = CursorUtil.getColumnIndexOrThrow(_cursor, "notForStandings");
                    // Every column the entity needs is looked up here; the loop below only reads
                    // by these indexes.
                    final int _cursorIndexOfDurationInMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "durationInMinutes");
                    final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
                    final int _cursorIndexOfFormattedResults = CursorUtil.getColumnIndexOrThrow(_cursor, "formattedResults");
                    final int _cursorIndexOfGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "gameType");
                    final int _cursorIndexOfGameTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "gameTypeCode");
                    final int _cursorIndexOfIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "iconColor");
                    final int _cursorIndexOfIsCanceled = CursorUtil.getColumnIndexOrThrow(_cursor, "isCanceled");
                    final int _cursorIndexOfIsGame = CursorUtil.getColumnIndexOrThrow(_cursor, "isGame");
                    final int _cursorIndexOfIsOvertime = CursorUtil.getColumnIndexOrThrow(_cursor, "isOvertime");
                    final int _cursorIndexOfIsShootout = CursorUtil.getColumnIndexOrThrow(_cursor, "isShootout");
                    final int _cursorIndexOfIsTbd = CursorUtil.getColumnIndexOrThrow(_cursor, "isTbd");
                    final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
                    final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
                    final int _cursorIndexOfMinutesToArriveEarly = CursorUtil.getColumnIndexOrThrow(_cursor, "minutesToArriveEarly");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
                    final int _cursorIndexOfNotifyTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyTeam");
                    final int _cursorIndexOfOpponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "opponentId");
                    final int _cursorIndexOfPointsForOpponent = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForOpponent");
                    final int _cursorIndexOfPointsForTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForTeam");
                    final int _cursorIndexOfRepeatingInclude = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatingInclude");
                    final int _cursorIndexOfRepeatingType = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatingType");
                    final int _cursorIndexOfRepeatingTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatingTypeCode");
                    final int _cursorIndexOfRepeatingUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatingUntil");
                    final int _cursorIndexOfRepeatingUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatingUuid");
                    final int _cursorIndexOfResults = CursorUtil.getColumnIndexOrThrow(_cursor, "results");
                    final int _cursorIndexOfResultsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "resultsUrl");
                    final int _cursorIndexOfShootoutPointsForOpponent = CursorUtil.getColumnIndexOrThrow(_cursor, "shootoutPointsForOpponent");
                    final int _cursorIndexOfShootoutPointsForTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "shootoutPointsForTeam");
                    final int _cursorIndexOfSourceTimeZoneIanaName = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceTimeZoneIanaName");
                    final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
                    final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
                    final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
                    final int _cursorIndexOfTimeZoneDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZoneDescription");
                    final int _cursorIndexOfTimeZoneIanaName = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZoneIanaName");
                    final int _cursorIndexOfTimeZoneOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZoneOffset");
                    final int _cursorIndexOfTracksAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "tracksAvailability");
                    final int _cursorIndexOfUniform = CursorUtil.getColumnIndexOrThrow(_cursor, "uniform");
                    final int _cursorIndexOfIsLeagueControlled = CursorUtil.getColumnIndexOrThrow(_cursor, "isLeagueControlled");
                    final int _cursorIndexOfOpponentName = CursorUtil.getColumnIndexOrThrow(_cursor, "opponentName");
                    final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
                    final int _cursorIndexOfCanTeamEnterScores = CursorUtil.getColumnIndexOrThrow(_cursor, "canTeamEnterScores");
                    // updatedAt is looked up like the others, but it is applied after
                    // construction.
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    // The list is sized to the row count. When no row matches, an empty list is
                    // returned, never null.
                    final List<EventEntity> _result = new ArrayList<EventEntity>(_cursor.getCount());
                    // moveToNext starts before the first row, so this loop visits each row exactly
                    // once and ends on an empty cursor without entering.
                    while (_cursor.moveToNext()) {
                        final EventEntity _item;
                        final String _tmpId;
                        // Each text column is checked with isNull first, so a NULL becomes a Java
                        // null instead of going through getString.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        // The same null-or-text pattern repeats for every String column of the
                        // entity.
                        final String _tmpAdditionalLocationDetails;
                        if (_cursor.isNull(_cursorIndexOfAdditionalLocationDetails)) {
                            _tmpAdditionalLocationDetails = null;
                        } else {
                            _tmpAdditionalLocationDetails = _cursor.getString(_cursorIndexOfAdditionalLocationDetails);
                        }
                        final DateTime _tmpArrivalDate;
                        // The raw timestamp is kept as a boxed Long, so a NULL column can be
                        // passed on as null.
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfArrivalDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfArrivalDate);
                        }
                        // Whatever fromTimestamp returns is stored as is, so arrivalDate may end
                        // up null, unlike startDate further down.
                        _tmpArrivalDate = __converters.fromTimestamp(_tmp);
                        final String _tmpDivisionLocationId;
                        if (_cursor.isNull(_cursorIndexOfDivisionLocationId)) {
                            _tmpDivisionLocationId = null;
                        } else {
                            _tmpDivisionLocationId = _cursor.getString(_cursorIndexOfDivisionLocationId);
                        }
                        // Booleans are read back as integers. Example: a stored 1 gives true, 0
                        // gives false, and any other non-zero value also gives true.
                        final boolean _tmpNotForStandings;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfNotForStandings);
                        _tmpNotForStandings = _tmp_1 != 0;
                        final int _tmpDurationInMinutes;
                        // No isNull check for primitive ints. A NULL here would read as 0 under
                        // SQLite's conversion rules.
                        _tmpDurationInMinutes = _cursor.getInt(_cursorIndexOfDurationInMinutes);
                        final DateTime _tmpEndDate;
                        // endDate is read the same way as arrivalDate and may also be null.
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfEndDate)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfEndDate);
                        }
                        _tmpEndDate = __converters.fromTimestamp(_tmp_2);
                        final String _tmpFormattedResults;
                        if (_cursor.isNull(_cursorIndexOfFormattedResults)) {
                            _tmpFormattedResults = null;
                        } else {
                            _tmpFormattedResults = _cursor.getString(_cursorIndexOfFormattedResults);
                        }
                        final String _tmpGameType;
                        if (_cursor.isNull(_cursorIndexOfGameType)) {
                            _tmpGameType = null;
                        } else {
                            _tmpGameType = _cursor.getString(_cursorIndexOfGameType);
                        }
                        final String _tmpGameTypeCode;
                        if (_cursor.isNull(_cursorIndexOfGameTypeCode)) {
                            _tmpGameTypeCode = null;
                        } else {
                            _tmpGameTypeCode = _cursor.getString(_cursorIndexOfGameTypeCode);
                        }
                        final String _tmpIconColor;
                        if (_cursor.isNull(_cursorIndexOfIconColor)) {
                            _tmpIconColor = null;
                        } else {
                            _tmpIconColor = _cursor.getString(_cursorIndexOfIconColor);
                        }
                        final boolean _tmpIsCanceled;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsCanceled);
                        // The flags isCanceled, isGame, isOvertime, isShootout and isTbd all use
                        // the non-zero-means-true rule.
                        _tmpIsCanceled = _tmp_3 != 0;
                        final boolean _tmpIsGame;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsGame);
                        _tmpIsGame = _tmp_4 != 0;
                        final boolean _tmpIsOvertime;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfIsOvertime);
                        _tmpIsOvertime = _tmp_5 != 0;
                        final boolean _tmpIsShootout;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfIsShootout);
                        _tmpIsShootout = _tmp_6 != 0;
                        final boolean _tmpIsTbd;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfIsTbd);
                        _tmpIsTbd = _tmp_7 != 0;
                        final String _tmpLabel;
                        if (_cursor.isNull(_cursorIndexOfLabel)) {
                            _tmpLabel = null;
                        } else {
                            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                        }
                        final String _tmpLocationId;
                        if (_cursor.isNull(_cursorIndexOfLocationId)) {
                            _tmpLocationId = null;
                        } else {
                            _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
                        }
                        final int _tmpMinutesToArriveEarly;
                        // minutesToArriveEarly is a primitive int, read without a null check like
                        // durationInMinutes.
                        _tmpMinutesToArriveEarly = _cursor.getInt(_cursorIndexOfMinutesToArriveEarly);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpNotes;
                        if (_cursor.isNull(_cursorIndexOfNotes)) {
                            _tmpNotes = null;
                        } else {
                            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                        }
                        final boolean _tmpNotifyTeam;
                        final int _tmp_8;
                        _tmp_8 = _cursor.getInt(_cursorIndexOfNotifyTeam);
                        _tmpNotifyTeam = _tmp_8 != 0;
                        final String _tmpOpponentId;
                        if (_cursor.isNull(_cursorIndexOfOpponentId)) {
                            _tmpOpponentId = null;
                        } else {
                            _tmpOpponentId = _cursor.getString(_cursorIndexOfOpponentId);
                        }
                        // Scores come back as nullable Integers. A NULL stays null, while a stored
                        // 0 becomes Integer 0, so "no score" and "zero" remain distinct.
                        final Integer _tmpPointsForOpponent;
                        if (_cursor.isNull(_cursorIndexOfPointsForOpponent)) {
                            _tmpPointsForOpponent = null;
                        } else {
                            _tmpPointsForOpponent = _cursor.getInt(_cursorIndexOfPointsForOpponent);
                        }
                        // pointsForTeam has the same nullable handling as pointsForOpponent.
                        final Integer _tmpPointsForTeam;
                        if (_cursor.isNull(_cursorIndexOfPointsForTeam)) {
                            _tmpPointsForTeam = null;
                        } else {
                            _tmpPointsForTeam = _cursor.getInt(_cursorIndexOfPointsForTeam);
                        }
                        final String _tmpRepeatingInclude;
                        if (_cursor.isNull(_cursorIndexOfRepeatingInclude)) {
                            _tmpRepeatingInclude = null;
                        } else {
                            _tmpRepeatingInclude = _cursor.getString(_cursorIndexOfRepeatingInclude);
                        }
                        final String _tmpRepeatingType;
                        if (_cursor.isNull(_cursorIndexOfRepeatingType)) {
                            _tmpRepeatingType = null;
                        } else {
                            _tmpRepeatingType = _cursor.getString(_cursorIndexOfRepeatingType);
                        }
                        final String _tmpRepeatingTypeCode;
                        if (_cursor.isNull(_cursorIndexOfRepeatingTypeCode)) {
                            _tmpRepeatingTypeCode = null;
                        } else {
                            _tmpRepeatingTypeCode = _cursor.getString(_cursorIndexOfRepeatingTypeCode);
                        }
                        final String _tmpRepeatingUntil;
                        if (_cursor.isNull(_cursorIndexOfRepeatingUntil)) {
                            _tmpRepeatingUntil = null;
                        } else {
                            _tmpRepeatingUntil = _cursor.getString(_cursorIndexOfRepeatingUntil);
                        }
                        final String _tmpRepeatingUuid;
                        if (_cursor.isNull(_cursorIndexOfRepeatingUuid)) {
                            _tmpRepeatingUuid = null;
                        } else {
                            _tmpRepeatingUuid = _cursor.getString(_cursorIndexOfRepeatingUuid);
                        }
                        final String _tmpResults;
                        if (_cursor.isNull(_cursorIndexOfResults)) {
                            _tmpResults = null;
                        } else {
                            _tmpResults = _cursor.getString(_cursorIndexOfResults);
                        }
                        final String _tmpResultsUrl;
                        if (_cursor.isNull(_cursorIndexOfResultsUrl)) {
                            _tmpResultsUrl = null;
                        } else {
                            _tmpResultsUrl = _cursor.getString(_cursorIndexOfResultsUrl);
                        }
                        // Shootout scores keep the same NULL-versus-number distinction.
                        final Integer _tmpShootoutPointsForOpponent;
                        if (_cursor.isNull(_cursorIndexOfShootoutPointsForOpponent)) {
                            _tmpShootoutPointsForOpponent = null;
                        } else {
                            _tmpShootoutPointsForOpponent = _cursor.getInt(_cursorIndexOfShootoutPointsForOpponent);
                        }
                        final Integer _tmpShootoutPointsForTeam;
                        if (_cursor.isNull(_cursorIndexOfShootoutPointsForTeam)) {
                            _tmpShootoutPointsForTeam = null;
                        } else {
                            _tmpShootoutPointsForTeam = _cursor.getInt(_cursorIndexOfShootoutPointsForTeam);
                        }
                        final String _tmpSourceTimeZoneIanaName;
                        if (_cursor.isNull(_cursorIndexOfSourceTimeZoneIanaName)) {
                            _tmpSourceTimeZoneIanaName = null;
                        } else {
                            _tmpSourceTimeZoneIanaName = _cursor.getString(_cursorIndexOfSourceTimeZoneIanaName);
                        }
                        final DateTime _tmpStartDate;
                        // startDate is fetched as a nullable Long like the other dates, but it is
                        // handled differently below.
                        final Long _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfStartDate)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getLong(_cursorIndexOfStartDate);
                        }
                        // Unlike the other dates, startDate must convert to a real DateTime.
                        final DateTime _tmp_10 = __converters.fromTimestamp(_tmp_9);
                        // A NULL startDate, or one that fromTimestamp maps to null, throws here.
                        // The exception escapes call(), the finally still closes the cursor and
                        // ends the span, and the Flow's collector receives the error; one such row
                        // discards the whole list.
                        if (_tmp_10 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'org.joda.time.DateTime', but it was NULL.");
                        } else {
                            _tmpStartDate = _tmp_10;
                        }
                        final String _tmpTeamId;
                        if (_cursor.isNull(_cursorIndexOfTeamId)) {
                            _tmpTeamId = null;
                        } else {
                            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
                        }
                        final String _tmpTimeZone;
                        if (_cursor.isNull(_cursorIndexOfTimeZone)) {
                            _tmpTimeZone = null;
                        } else {
                            _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
                        }
                        final String _tmpTimeZoneDescription;
                        if (_cursor.isNull(_cursorIndexOfTimeZoneDescription)) {
                            _tmpTimeZoneDescription = null;
                        } else {
                            _tmpTimeZoneDescription = _cursor.getString(_cursorIndexOfTimeZoneDescription);
                        }
                        final String _tmpTimeZoneIanaName;
                        if (_cursor.isNull(_cursorIndexOfTimeZoneIanaName)) {
                            _tmpTimeZoneIanaName = null;
                        } else {
                            _tmpTimeZoneIanaName = _cursor.getString(_cursorIndexOfTimeZoneIanaName);
                        }
                        final String _tmpTimeZoneOffset;
                        if (_cursor.isNull(_cursorIndexOfTimeZoneOffset)) {
                            _tmpTimeZoneOffset = null;
                        } else {
                            _tmpTimeZoneOffset = _cursor.getString(_cursorIndexOfTimeZoneOffset);
                        }
                        final boolean _tmpTracksAvailability;
                        final int _tmp_11;
                        _tmp_11 = _cursor.getInt(_cursorIndexOfTracksAvailability);
                        _tmpTracksAvailability = _tmp_11 != 0;
                        final String _tmpUniform;
                        if (_cursor.isNull(_cursorIndexOfUniform)) {
                            _tmpUniform = null;
                        } else {
                            _tmpUniform = _cursor.getString(_cursorIndexOfUniform);
                        }
                        final boolean _tmpIsLeagueControlled;
                        final int _tmp_12;
                        _tmp_12 = _cursor.getInt(_cursorIndexOfIsLeagueControlled);
                        _tmpIsLeagueControlled = _tmp_12 != 0;
                        final String _tmpOpponentName;
                        if (_cursor.isNull(_cursorIndexOfOpponentName)) {
                            _tmpOpponentName = null;
                        } else {
                            _tmpOpponentName = _cursor.getString(_cursorIndexOfOpponentName);
                        }
                        final String _tmpLocationName;
                        if (_cursor.isNull(_cursorIndexOfLocationName)) {
                            _tmpLocationName = null;
                        } else {
                            _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
                        }
                        final boolean _tmpCanTeamEnterScores;
                        final int _tmp_13;
                        _tmp_13 = _cursor.getInt(_cursorIndexOfCanTeamEnterScores);
                        _tmpCanTeamEnterScores = _tmp_13 != 0;
                        // The constructor takes 47 values by position in this exact order, with
                        // everything except updatedAt. Reordering these arguments compiles
                        // silently whenever neighbouring types match, so they must follow the
                        // entity's parameter list.
                        _item = new EventEntity(_tmpId,_tmpAdditionalLocationDetails,_tmpArrivalDate,_tmpDivisionLocationId,_tmpNotForStandings,_tmpDurationInMinutes,_tmpEndDate,_tmpFormattedResults,_tmpGameType,_tmpGameTypeCode,_tmpIconColor,_tmpIsCanceled,_tmpIsGame,_tmpIsOvertime,_tmpIsShootout,_tmpIsTbd,_tmpLabel,_tmpLocationId,_tmpMinutesToArriveEarly,_tmpName,_tmpNotes,_tmpNotifyTeam,_tmpOpponentId,_tmpPointsForOpponent,_tmpPointsForTeam,_tmpRepeatingInclude,_tmpRepeatingType,_tmpRepeatingTypeCode,_tmpRepeatingUntil,_tmpRepeatingUuid,_tmpResults,_tmpResultsUrl,_tmpShootoutPointsForOpponent,_tmpShootoutPointsForTeam,_tmpSourceTimeZoneIanaName,_tmpStartDate,_tmpTeamId,_tmpTimeZone,_tmpTimeZoneDescription,_tmpTimeZoneIanaName,_tmpTimeZoneOffset,_tmpTracksAvailability,_tmpUniform,_tmpIsLeagueControlled,_tmpOpponentName,_tmpLocationName,_tmpCanTeamEnterScores);
                        final long _tmpUpdatedAt;
                        // updatedAt is read without a null check; a NULL would give 0.
                        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        // Applied through the setter because the constructor has no parameter for
                        // it.
                        _item.setUpdatedAt(_tmpUpdatedAt);
                        _result.add(_item);
                    }
                    // The list is built fresh on each run, so each emission is a separate list.
                    return _result;
                } finally {
                    // Closing the cursor in finally releases it even when a column lookup or the
                    // startDate check threw.
                    _cursor.close();
                    // The span ends after the cursor is closed, so its duration includes both
                    // query and mapping.
                    if (_span != null) {
                      _span.finish();
                    }
                }
            }

            // The bound query is reused by every re-run of call(). It goes back to Room's pool
            // only when this callable is garbage-collected and finalize runs, not when collection
            // of the Flow stops.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Upcoming counterpart of pastEvents for one team: rows with startDate strictly greater than
    // startedAfter, re-emitted on every change to the event table.
    @Override
    public Flow<List<EventEntity>> upcomingEvents(final String teamId, final long startedAfter) {
        // Uses the same strict comparison as clearUpcomingEvents, so with one shared cutoff this
        // query and that delete cover exactly the same rows.
        final String _sql = "SELECT * FROM event WHERE teamId = ? AND startDate > ?";
        // Two placeholders, so 2 is passed as the argument count.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindString(_argIndex, teamId);
        _argIndex = 2;
        // Bound once; every re-run of the Flow uses this cutoff, even as time passes.
        _statement.bindLong(_argIndex, startedAfter);
        // Same Room Flow setup as pastEvents: it watches the event table outside a transaction.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"event"}, new Callable<List<EventEntity>>() {
            @Override
            public List<EventEntity> call() throws Exception {
                // A span is opened per emission only when a parent span exists.
                final ISpan _start = Sentry.getSpan();
                final ISpan _span;
                if (_start != null) {
                  _span = _start.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.EventDao");
                } else {
                  _span = null;
                }
                // The cursor is read directly, without a copy, and closed in the finally below.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // The name lookups repeat on every re-run because each run gets a new cursor.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfAdditionalLocationDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalLocationDetails");
                    final int _cursorIndexOfArrivalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalDate");
                    final int _cursorIndexOfDivisionLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "divisionLocationId");
                    final int _cursorIndexOfNotForStandings = CursorUtil.getColumnIndexOrThrow(_cursor, "notForStandings");
                    final int _cursorIndexOfDurationInMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "durationInMinutes");
                    final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
                    final int _cursorIndexOfFormattedResults = CursorUtil.getColumnIndexOrThrow(_cursor, "formattedResults");
                    final int _cursorIndexOfGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "gameType");
                    final int _cursorIndexOfGameTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "gameTypeCode");
                    final int _cursorIndexOfIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "iconColor");
                    final int _cursorIndexOfIsCanceled = CursorUtil.getColumnIndexOrThrow(_cursor, "isCanceled");
                    final int _cursorIndexOfIsGame = CursorUtil.getColumnIndexOrThrow(_cursor, "isGame");
                    final int _cursorIndexOfIsOvertime = CursorUtil.getColumnIndexOrThrow(_cursor, "isOvertime");
                    final int _cursorIndexOfIsShootout = CursorUtil.getColumnIndexOrThrow(_cursor, "isShootout");
                    final int _cursorIndexOfIsTbd = CursorUtil.getColumnIndexOrThrow(_cursor, "isTbd");
                    final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
                    final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
                    final int _cursorIndexOfMinutesToArriveEarly = CursorUtil.getColumnIndexOrThrow(_cursor, "minutesToArriveEarly");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
                    final int _cursorIndexOfNotifyTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyTeam");
                    final int _cursorIndexOfOpponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "opponentId");
                    final int _cursorIndexOfPointsForOpponent = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForOpponent");
                    final int _cursorIndexOfPointsForTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForTeam");
                    final int _cursorIndexOfRepeatingInclude = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatingInclude");
                    final int _cursorIndexOfRepeatingType = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatingType");
                    final int _cursorIndexOfRepeatingTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatingTypeCode");
                    final int _cursorIndexOfRepeatingUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatingUntil");
                    final int _cursorIndexOfRepeatingUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatingUuid");
                    final int _cursorIndexOfResults = CursorUtil.getColumnIndexOrThrow(_cursor, "results");
                    final int _cursorIndexOfResultsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "resultsUrl");
                    final int _cursorIndexOfShootoutPointsForOpponent = CursorUtil.getColumnIndexOrThrow(_cursor, "shootoutPointsForOpponent");
                    final int _cursorIndexOfShootoutPointsForTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "shootoutPointsForTeam");
                    final int _cursorIndexOfSourceTimeZoneIanaName = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceTimeZoneIanaName");
                    // startDate's index is used both for the numeric read and for the
                    // required-value check.
                    final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
                    final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
                    final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
                    final int _cursorIndexOfTimeZoneDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZoneDescription");
                    final int _cursorIndexOfTimeZoneIanaName = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZoneIanaName");
                    final int _cursorIndexOfTimeZoneOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZoneOffset");
                    final int _cursorIndexOfTracksAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "tracksAvailability");
                    final int _cursorIndexOfUniform = CursorUtil.getColumnIndexOrThrow(_cursor, "uniform");
                    final int _cursorIndexOfIsLeagueControlled = CursorUtil.getColumnIndexOrThrow(_cursor, "isLeagueControlled");
                    final int _cursorIndexOfOpponentName = CursorUtil.getColumnIndexOrThrow(_cursor, "opponentName");
                    final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
                    final int _cursorIndexOfCanTeamEnterScores = CursorUtil.getColumnIndexOrThrow(_cursor, "canTeamEnterScores");
                    // The index is found here, but the value is applied through setUpdatedAt after
                    // the entity is built.
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    // Starts with the cursor's row count as capacity; zero rows gives an empty
                    // list.
                    final List<EventEntity> _result = new ArrayList<EventEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final EventEntity _item;
                        final String _tmpId;
                        // id is read with a null check like every other text column.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        // The optional location text is mapped to null when it is NULL.
                        final String _tmpAdditionalLocationDetails;
                        if (_cursor.isNull(_cursorIndexOfAdditionalLocationDetails)) {
                            _tmpAdditionalLocationDetails = null;
                        } else {
                            _tmpAdditionalLocationDetails = _cursor.getString(_cursorIndexOfAdditionalLocationDetails);
                        }
                        final DateTime _tmpArrivalDate;
                        // arrivalDate keeps its NULL as a null Long before conversion.
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfArrivalDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfArrivalDate);
                        }
                        // The converted arrivalDate may be null and is passed on unchanged.
                        _tmpArrivalDate = __converters.fromTimestamp(_tmp);
                        final String _tmpDivisionLocationId;
                        if (_cursor.isNull(_cursorIndexOfDivisionLocationId)) {
                            _tmpDivisionLocationId = null;
                        } else {
                            _tmpDivisionLocationId = _cursor.getString(_cursorIndexOfDivisionLocationId);
                        }
                        final boolean _tmpNotForStandings;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfNotForStandings);
                        // notForStandings: 0 is false and anything else is true.
                        _tmpNotForStandings = _tmp_1 != 0;
                        final int _tmpDurationInMinutes;
                        _tmpDurationInMinutes = _cursor.getInt(_cursorIndexOfDurationInMinutes);
                        final DateTime _tmpEndDate;
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfEndDate)) {
                            _tmp_2 = null;
                        } else {
                            // endDate may be missing and is not checked after conversion.
                            _tmp_2 = _cursor.getLong(_cursorIndexOfEndDate);
                        }
                        // The converted endDate is stored even when it is null.
                        _tmpEndDate = __converters.fromTimestamp(_tmp_2);
                        final String _tmpFormattedResults;
                        if (_cursor.isNull(_cursorIndexOfFormattedResults)) {
                            _tmpFormattedResults = null;
                        } else {
                            _tmpFormattedResults = _cursor.getString(_cursorIndexOfFormattedResults);
                        }
                        final String _tmpGameType;
                        if (_cursor.isNull(_cursorIndexOfGameType)) {
                            _tmpGameType = null;
                        } else {
                            _tmpGameType = _cursor.getString(_cursorIndexOfGameType);
                        }
                        final String _tmpGameTypeCode;
                        if (_cursor.isNull(_cursorIndexOfGameTypeCode)) {
                            _tmpGameTypeCode = null;
                        } else {
                            _tmpGameTypeCode = _cursor.getString(_cursorIndexOfGameTypeCode);
                        }
                        final String _tmpIconColor;
                        if (_cursor.isNull(_cursorIndexOfIconColor)) {
                            _tmpIconColor = null;
                        } else {
                            _tmpIconColor = _cursor.getString(_cursorIndexOfIconColor);
                        }
                        final boolean _tmpIsCanceled;
                        final int _tmp_3;
                        // isCanceled is restored from its integer form.
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsCanceled);
                        _tmpIsCanceled = _tmp_3 != 0;
                        final boolean _tmpIsGame;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsGame);
                        _tmpIsGame = _tmp_4 != 0;
                        final boolean _tmpIsOvertime;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfIsOvertime);
                        _tmpIsOvertime = _tmp_5 != 0;
                        final boolean _tmpIsShootout;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfIsShootout);
                        _tmpIsShootout = _tmp_6 != 0;
                        final boolean _tmpIsTbd;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfIsTbd);
                        _tmpIsTbd = _tmp_7 != 0;
                        final String _tmpLabel;
                        if (_cursor.isNull(_cursorIndexOfLabel)) {
                            _tmpLabel = null;
                        } else {
                            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                        }
                        final String _tmpLocationId;
                        if (_cursor.isNull(_cursorIndexOfLocationId)) {
                            _tmpLocationId = null;
                        } else {
                            _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
                        }
                        final int _tmpMinutesToArriveEarly;
                        // minutesToArriveEarly keeps its stored integer.
                        _tmpMinutesToArriveEarly = _cursor.getInt(_cursorIndexOfMinutesToArriveEarly);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpNotes;
                        if (_cursor.isNull(_cursorIndexOfNotes)) {
                            _tmpNotes = null;
                        } else {
                            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                        }
                        final boolean _tmpNotifyTeam;
                        final int _tmp_8;
                        _tmp_8 = _cursor.getInt(_cursorIndexOfNotifyTeam);
                        _tmpNotifyTeam = _tmp_8 != 0;
                        final String _tmpOpponentId;
                        if (_cursor.isNull(_cursorIndexOfOpponentId)) {
                            _tmpOpponentId = null;
                        } else {
                            _tmpOpponentId = _cursor.getString(_cursorIndexOfOpponentId);
                        }
                        final Integer _tmpPointsForOpponent;
                        if (_cursor.isNull(_cursorIndexOfPointsForOpponent)) {
                            _tmpPointsForOpponent = null;
                        } else {
                            // Example: a stored 3 becomes Integer 3 and a NULL becomes null; the
                            // isNull check above chooses between them.
                            _tmpPointsForOpponent = _cursor.getInt(_cursorIndexOfPointsForOpponent);
                        }
                        final Integer _tmpPointsForTeam;
                        if (_cursor.isNull(_cursorIndexOfPointsForTeam)) {
                            _tmpPointsForTeam = null;
                        } else {
                            _tmpPointsForTeam = _cursor.getInt(_cursorIndexOfPointsForTeam);
                        }
                        final String _tmpRepeatingInclude;
                        if (_cursor.isNull(_cursorIndexOfRepeatingInclude)) {
                            _tmpRepeatingInclude = null;
                        } else {
                            _tmpRepeatingInclude = _cursor.getString(_cursorIndexOfRepeatingInclude);
                        }
                        final String _tmpRepeatingType;
                        if (_cursor.isNull(_cursorIndexOfRepeatingType)) {
                            _tmpRepeatingType = null;
                        } else {
                            _tmpRepeatingType = _cursor.getString(_cursorIndexOfRepeatingType);
                        }
                        final String _tmpRepeatingTypeCode;
                        if (_cursor.isNull(_cursorIndexOfRepeatingTypeCode)) {
                            _tmpRepeatingTypeCode = null;
                        } else {
                            _tmpRepeatingTypeCode = _cursor.getString(_cursorIndexOfRepeatingTypeCode);
                        }
                        final String _tmpRepeatingUntil;
                        if (_cursor.isNull(_cursorIndexOfRepeatingUntil)) {
                            _tmpRepeatingUntil = null;
                        } else {
                            _tmpRepeatingUntil = _cursor.getString(_cursorIndexOfRepeatingUntil);
                        }
                        // repeatingUuid is read back so callers can tie this event to its series.
                        final String _tmpRepeatingUuid;
                        if (_cursor.isNull(_cursorIndexOfRepeatingUuid)) {
                            _tmpRepeatingUuid = null;
                        } else {
                            _tmpRepeatingUuid = _cursor.getString(_cursorIndexOfRepeatingUuid);
                        }
                        final String _tmpResults;
                        if (_cursor.isNull(_cursorIndexOfResults)) {
                            _tmpResults = null;
                        } else {
                            _tmpResults = _cursor.getString(_cursorIndexOfResults);
                        }
                        final String _tmpResultsUrl;
                        if (_cursor.isNull(_cursorIndexOfResultsUrl)) {
                            _tmpResultsUrl = null;
                        } else {
                            _tmpResultsUrl = _cursor.getString(_cursorIndexOfResultsUrl);
                        }
                        final Integer _tmpShootoutPointsForOpponent;
                        if (_cursor.isNull(_cursorIndexOfShootoutPointsForOpponent)) {
                            _tmpShootoutPointsForOpponent = null;
                        } else {
                            _tmpShootoutPointsForOpponent = _cursor.getInt(_cursorIndexOfShootoutPointsForOpponent);
                        }
                        final Integer _tmpShootoutPointsForTeam;
                        if (_cursor.isNull(_cursorIndexOfShootoutPointsForTeam)) {
                            _tmpShootoutPointsForTeam = null;
                        } else {
                            _tmpShootoutPointsForTeam = _cursor.getInt(_cursorIndexOfShootoutPointsForTeam);
                        }
                        final String _tmpSourceTimeZoneIanaName;
                        if (_cursor.isNull(_cursorIndexOfSourceTimeZoneIanaName)) {
                            _tmpSourceTimeZoneIanaName = null;
                        } else {
                            _tmpSourceTimeZoneIanaName = _cursor.getString(_cursorIndexOfSourceTimeZoneIanaName);
                        }
                        final DateTime _tmpStartDate;
                        final Long _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfStartDate)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getLong(_cursorIndexOfStartDate);
                        }
                        // The conversion here has the same required-value rule as in pastEvents.
                        final DateTime _tmp_10 = __converters.fromTimestamp(_tmp_9);
                        // Throws IllegalStateException and ends this emission with an error, after
                        // the finally has closed the cursor.
                        if (_tmp_10 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'org.joda.time.DateTime', but it was NULL.");
                        } else {
                            _tmpStartDate = _tmp_10;
                        }
                        // teamId is read back even though the WHERE clause already fixed it.
                        final String _tmpTeamId;
                        if (_cursor.isNull(_cursorIndexOfTeamId)) {
                            _tmpTeamId = null;
                        } else {
                            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
                        }
                        final String _tmpTimeZone;
                        if (_cursor.isNull(_cursorIndexOfTimeZone)) {
                            _tmpTimeZone = null;
                        } else {
                            _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
                        }
                        final String _tmpTimeZoneDescription;
                        if (_cursor.isNull(_cursorIndexOfTimeZoneDescription)) {
                            _tmpTimeZoneDescription = null;
                        } else {
                            _tmpTimeZoneDescription = _cursor.getString(_cursorIndexOfTimeZoneDescription);
                        }
                        final String _tmpTimeZoneIanaName;
                        if (_cursor.isNull(_cursorIndexOfTimeZoneIanaName)) {
                            _tmpTimeZoneIanaName = null;
                        } else {
                            _tmpTimeZoneIanaName = _cursor.getString(_cursorIndexOfTimeZoneIanaName);
                        }
                        final String _tmpTimeZoneOffset;
                        if (_cursor.isNull(_cursorIndexOfTimeZoneOffset)) {
                            _tmpTimeZoneOffset = null;
                        } else {
                            _tmpTimeZoneOffset = _cursor.getString(_cursorIndexOfTimeZoneOffset);
                        }
                        // tracksAvailability: non-zero means true.
                        final boolean _tmpTracksAvailability;
                        final int _tmp_11;
                        _tmp_11 = _cursor.getInt(_cursorIndexOfTracksAvailability);
                        _tmpTracksAvailability = _tmp_11 != 0;
                        final String _tmpUniform;
                        if (_cursor.isNull(_cursorIndexOfUniform)) {
                            _tmpUniform = null;
                        } else {
                            _tmpUniform = _cursor.getString(_cursorIndexOfUniform);
                        }
                        final boolean _tmpIsLeagueControlled;
                        final int _tmp_12;
                        _tmp_12 = _cursor.getInt(_cursorIndexOfIsLeagueControlled);
                        _tmpIsLeagueControlled = _tmp_12 != 0;
                        final String _tmpOpponentName;
                        if (_cursor.isNull(_cursorIndexOfOpponentName)) {
                            _tmpOpponentName = null;
                        } else {
                            _tmpOpponentName = _cursor.getString(_cursorIndexOfOpponentName);
                        }
                        final String _tmpLocationName;
                        if (_cursor.isNull(_cursorIndexOfLocationName)) {
                            _tmpLocationName = null;
                        } else {
                            _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
                        }
                        final boolean _tmpCanTeamEnterScores;
                        final int _tmp_13;
                        _tmp_13 = _cursor.getInt(_cursorIndexOfCanTeamEnterScores);
                        _tmpCanTeamEnterScores = _tmp_13 != 0;
                        // Same positional constructor call as in pastEvents; any change to the
                        // entity's constructor must be mirrored in all five readers.
                        _item = new EventEntity(_tmpId,_tmpAdditionalLocationDetails,_tmpArrivalDate,_tmpDivisionLocationId,_tmpNotForStandings,_tmpDurationInMinutes,_tmpEndDate,_tmpFormattedResults,_tmpGameType,_tmpGameTypeCode,_tmpIconColor,_tmpIsCanceled,_tmpIsGame,_tmpIsOvertime,_tmpIsShootout,_tmpIsTbd,_tmpLabel,_tmpLocationId,_tmpMinutesToArriveEarly,_tmpName,_tmpNotes,_tmpNotifyTeam,_tmpOpponentId,_tmpPointsForOpponent,_tmpPointsForTeam,_tmpRepeatingInclude,_tmpRepeatingType,_tmpRepeatingTypeCode,_tmpRepeatingUntil,_tmpRepeatingUuid,_tmpResults,_tmpResultsUrl,_tmpShootoutPointsForOpponent,_tmpShootoutPointsForTeam,_tmpSourceTimeZoneIanaName,_tmpStartDate,_tmpTeamId,_tmpTimeZone,_tmpTimeZoneDescription,_tmpTimeZoneIanaName,_tmpTimeZoneOffset,_tmpTracksAvailability,_tmpUniform,_tmpIsLeagueControlled,_tmpOpponentName,_tmpLocationName,_tmpCanTeamEnterScores);
                        final long _tmpUpdatedAt;
                        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        // Sets the last column, which is not a constructor argument.
                        _item.setUpdatedAt(_tmpUpdatedAt);
                        _result.add(_item);
                    }
                    // Returns the list built during this run of call().
                    return _result;
                } finally {
                    // Frees the cursor on both the normal and the error path.
                    _cursor.close();
                    if (_span != null) {
                      _span.finish();
                    }
                }
            }

            // The pooled query is held until finalize, as in pastEvents.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Upcoming events across every team: rows with startDate strictly greater than startedAfter,
    // re-emitted whenever the event table changes.
    @Override
    public Flow<List<EventEntity>> allUpcomingEvents(final long startedAfter) {
        // No teamId condition, so the result can mix teams.
        final String _sql = "SELECT * FROM event WHERE startDate > ?";
        // One placeholder, so 1 is the argument count.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The cutoff is the only argument. Example: a cutoff of 500 emits rows starting at 501 or
        // later from every team.
        _statement.bindLong(_argIndex, startedAfter);
        // Table-level observation means a write for any team re-runs this query.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"event"}, new Callable<List<EventEntity>>() {
            @Override
            public List<EventEntity> call() throws Exception {
                // Each emission gets its own child span when tracing is active.
                final ISpan _start = Sentry.getSpan();
                final ISpan _span;
                if (_start != null) {
                  _span = _start.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.EventDao");
                } else {
                  _span = null;
                }
                // Runs the pooled query against the database for this emission.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Missing columns make getColumnIndexOrThrow throw before any row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfAdditionalLocationDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalLocationDetails");
                    final int _cursorIndexOfArrivalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalDate");
                    final int _cursorIndexOfDivisionLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "divisionLocationId");
                    final int _cursorIndexOfNotForStandings = CursorUtil.getColumnIndexOrThrow(_cursor, "notForStandings");
                    final int _cursorIndexOfDurationInMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "durationInMinutes");
                    final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
                    final int _cursorIndexOfFormattedResults = CursorUtil.getColumnIndexOrThrow(_cursor, "formattedResults");
                    final int _cursorIndexOfGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "gameType");
                    final int _cursorIndexOfGameTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "gameTypeCode");
                    final int _cursorIndexOfIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "iconColor");
                    final int _cursorIndexOfIsCanceled = CursorUtil.getColumnIndexOrThrow(_cursor, "isCanceled");
                    final int _cursorIndexOfIsGame = CursorUtil.getColumnIndexOrThrow(_cursor, "isGame");
                    final int _cursorIndexOfIsOvertime = CursorUtil.getColumnIndexOrThrow(_cursor, "isOvertime");
                    final int _cursorIndexOfIsShootout = CursorUtil.getColumnIndexOrThrow(_cursor, "isShootout");
                    final int _cursorIndexOfIsTbd = CursorUtil.getColumnIndexOrThrow(_cursor, "isTbd");
                    final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
                    final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
                    final int _cursorIndexOfMinutesToArriveEarly = CursorUtil.getColumnIndexOrThrow(_cursor, "minutesToArriveEarly");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
                    final int _cursorIndexOfNotifyTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyTeam");
                    final int _cursorIndexOfOpponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "opponentId");
                    final int _cursorIndexOfPointsForOpponent = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForOpponent");
                    final int _cursorIndexOfPointsForTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForTeam");
                    final int _cursorIndexOfRepeatingInclude = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatingInclude");
                    final int _cursorIndexOfRepeatingType = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatingType");
                    final int _cursorIndexOfRepeatingTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatingTypeCode");
                    final int _cursorIndexOfRepeatingUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatingUntil");
                    final int _cursorIndexOfRepeatingUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatingUuid");
                    final int _cursorIndexOfResults = CursorUtil.getColumnIndexOrThrow(_cursor, "results");
                    final int _cursorIndexOfResultsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "resultsUrl");
                    final int _cursorIndexOfShootoutPointsForOpponent = CursorUtil.getColumnIndexOrThrow(_cursor, "shootoutPointsForOpponent");
                    final int _cursorIndexOfShootoutPointsForTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "shootoutPointsForTeam");
                    final int _cursorIndexOfSourceTimeZoneIanaName = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceTimeZoneIanaName");
                    // The startDate index feeds the required-value check in the loop.
                    final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
                    final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
                    final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
                    final int _cursorIndexOfTimeZoneDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZoneDescription");
                    final int _cursorIndexOfTimeZoneIanaName = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZoneIanaName");
                    final int _cursorIndexOfTimeZoneOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZoneOffset");
                    final int _cursorIndexOfTracksAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "tracksAvailability");
                    final int _cursorIndexOfUniform = CursorUtil.getColumnIndexOrThrow(_cursor, "uniform");
                    final int _cursorIndexOfIsLeagueControlled = CursorUtil.getColumnIndexOrThrow(_cursor, "isLeagueControlled");
                    final int _cursorIndexOfOpponentName = CursorUtil.getColumnIndexOrThrow(_cursor, "opponentName");
                    final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
                    final int _cursorIndexOfCanTeamEnterScores = CursorUtil.getColumnIndexOrThrow(_cursor, "canTeamEnterScores");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    // Capacity comes from getCount; an empty result returns an empty list.
                    final List<EventEntity> _result = new ArrayList<EventEntity>(_cursor.getCount());
                    // Reads the rows one at a time in cursor order.
                    while (_cursor.moveToNext()) {
                        final EventEntity _item;
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpAdditionalLocationDetails;
                        if (_cursor.isNull(_cursorIndexOfAdditionalLocationDetails)) {
                            _tmpAdditionalLocationDetails = null;
                        } else {
                            _tmpAdditionalLocationDetails = _cursor.getString(_cursorIndexOfAdditionalLocationDetails);
                        }
                        final DateTime _tmpArrivalDate;
                        final Long _tmp;
                        // A NULL arrivalDate passes null on to the converter.
                        if (_cursor.isNull(_cursorIndexOfArrivalDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfArrivalDate);
                        }
                        _tmpArrivalDate = __converters.fromTimestamp(_tmp);
                        final String _tmpDivisionLocationId;
                        if (_cursor.isNull(_cursorIndexOfDivisionLocationId)) {
                            _tmpDivisionLocationId = null;
                        } else {
                            _tmpDivisionLocationId = _cursor.getString(_cursorIndexOfDivisionLocationId);
                        }
                        // notForStandings goes through the same non-zero rule as on write.
                        final boolean _tmpNotForStandings;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfNotForStandings);
                        _tmpNotForStandings = _tmp_1 != 0;
                        final int _tmpDurationInMinutes;
                        _tmpDurationInMinutes = _cursor.getInt(_cursorIndexOfDurationInMinutes);
                        // endDate: an optional timestamp converted as read.
                        final DateTime _tmpEndDate;
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfEndDate)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfEndDate);
                        }
                        _tmpEndDate = __converters.fromTimestamp(_tmp_2);
                        final String _tmpFormattedResults;
                        if (_cursor.isNull(_cursorIndexOfFormattedResults)) {
                            _tmpFormattedResults = null;
                        } else {
                            _tmpFormattedResults = _cursor.getString(_cursorIndexOfFormattedResults);
                        }
                        final String _tmpGameType;
                        if (_cursor.isNull(_cursorIndexOfGameType)) {
                            _tmpGameType = null;
                        } else {
                            _tmpGameType = _cursor.getString(_cursorIndexOfGameType);
                        }
                        final String _tmpGameTypeCode;
                        if (_cursor.isNull(_cursorIndexOfGameTypeCode)) {
                            _tmpGameTypeCode = null;
                        } else {
                            _tmpGameTypeCode = _cursor.getString(_cursorIndexOfGameTypeCode);
                        }
                        final String _tmpIconColor;
                        if (_cursor.isNull(_cursorIndexOfIconColor)) {
                            _tmpIconColor = null;
                        } else {
                            _tmpIconColor = _cursor.getString(_cursorIndexOfIconColor);
                        }
                        final boolean _tmpIsCanceled;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsCanceled);
                        _tmpIsCanceled = _tmp_3 != 0;
                        final boolean _tmpIsGame;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsGame);
                        _tmpIsGame = _tmp_4 != 0;
                        final boolean _tmpIsOvertime;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfIsOvertime);
                        _tmpIsOvertime = _tmp_5 != 0;
                        final boolean _tmpIsShootout;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfIsShootout);
                        _tmpIsShootout = _tmp_6 != 0;
                        final boolean _tmpIsTbd;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfIsTbd);
                        _tmpIsTbd = _tmp_7 != 0;
                        final String _tmpLabel;
                        if (_cursor.isNull(_cursorIndexOfLabel)) {
                            _tmpLabel = null;
                        } else {
                            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                        }
                        final String _tmpLocationId;
                        if (_cursor.isNull(_cursorIndexOfLocationId)) {
                            _tmpLocationId = null;
                        } else {
                            _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
                        }
                        // A primitive read: a NULL here would not be preserved.
                        final int _tmpMinutesToArriveEarly;
                        _tmpMinutesToArriveEarly = _cursor.getInt(_cursorIndexOfMinutesToArriveEarly);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpNotes;
                        if (_cursor.isNull(_cursorIndexOfNotes)) {
                            _tmpNotes = null;
                        } else {
                            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                        }
                        final boolean _tmpNotifyTeam;
                        final int _tmp_8;
                        _tmp_8 = _cursor.getInt(_cursorIndexOfNotifyTeam);
                        _tmpNotifyTeam = _tmp_8 != 0;
                        final String _tmpOpponentId;
                        if (_cursor.isNull(_cursorIndexOfOpponentId)) {
                            _tmpOpponentId = null;
                        } else {
                            _tmpOpponentId = _cursor.getString(_cursorIndexOfOpponentId);
                        }
                        // pointsForOpponent: NULL stays null rather than 0.
                        final Integer _tmpPointsForOpponent;
                        if (_cursor.isNull(_cursorIndexOfPointsForOpponent)) {
                            _tmpPointsForOpponent = null;
                        } else {
                            _tmpPointsForOpponent = _cursor.getInt(_cursorIndexOfPointsForOpponent);
                        }
                        // pointsForTeam: NULL stays null rather than 0.
                        final Integer _tmpPointsForTeam;
                        if (_cursor.isNull(_cursorIndexOfPointsForTeam)) {
                            _tmpPointsForTeam = null;
                        } else {
                            _tmpPointsForTeam = _cursor.getInt(_cursorIndexOfPointsForTeam);
                        }
                        final String _tmpRepeatingInclude;
                        if (_cursor.isNull(_cursorIndexOfRepeatingInclude)) {
                            _tmpRepeatingInclude = null;
                        } else {
                            _tmpRepeatingInclude = _cursor.getString(_cursorIndexOfRepeatingInclude);
                        }
                        final String _tmpRepeatingType;
                        if (_cursor.isNull(_cursorIndexOfRepeatingType)) {
                            _tmpRepeatingType = null;
                        } else {
                            _tmpRepeatingType = _cursor.getString(_cursorIndexOfRepeatingType);
                        }
                        final String _tmpRepeatingTypeCode;
                        if (_cursor.isNull(_cursorIndexOfRepeatingTypeCode)) {
                            _tmpRepeatingTypeCode = null;
                        } else {
                            _tmpRepeatingTypeCode = _cursor.getString(_cursorIndexOfRepeatingTypeCode);
                        }
                        final String _tmpRepeatingUntil;
                        if (_cursor.isNull(_cursorIndexOfRepeatingUntil)) {
                            _tmpRepeatingUntil = null;
                        } else {
                            _tmpRepeatingUntil = _cursor.getString(_cursorIndexOfRepeatingUntil);
                        }
                        final String _tmpRepeatingUuid;
                        if (_cursor.isNull(_cursorIndexOfRepeatingUuid)) {
                            _tmpRepeatingUuid = null;
                        } else {
                            _tmpRepeatingUuid = _cursor.getString(_cursorIndexOfRepeatingUuid);
                        }
                        final String _tmpResults;
                        if (_cursor.isNull(_cursorIndexOfResults)) {
                            _tmpResults = null;
                        } else {
                            _tmpResults = _cursor.getString(_cursorIndexOfResults);
                        }
                        final String _tmpResultsUrl;
                        if (_cursor.isNull(_cursorIndexOfResultsUrl)) {
                            _tmpResultsUrl = null;
                        } else {
                            _tmpResultsUrl = _cursor.getString(_cursorIndexOfResultsUrl);
                        }
                        // Shootout opponent points are nullable like the regular points.
                        final Integer _tmpShootoutPointsForOpponent;
                        if (_cursor.isNull(_cursorIndexOfShootoutPointsForOpponent)) {
                            _tmpShootoutPointsForOpponent = null;
                        } else {
                            _tmpShootoutPointsForOpponent = _cursor.getInt(_cursorIndexOfShootoutPointsForOpponent);
                        }
                        // Shootout team points are nullable like the regular points.
                        final Integer _tmpShootoutPointsForTeam;
                        if (_cursor.isNull(_cursorIndexOfShootoutPointsForTeam)) {
                            _tmpShootoutPointsForTeam = null;
                        } else {
                            _tmpShootoutPointsForTeam = _cursor.getInt(_cursorIndexOfShootoutPointsForTeam);
                        }
                        final String _tmpSourceTimeZoneIanaName;
                        if (_cursor.isNull(_cursorIndexOfSourceTimeZoneIanaName)) {
                            _tmpSourceTimeZoneIanaName = null;
                        } else {
                            _tmpSourceTimeZoneIanaName = _cursor.getString(_cursorIndexOfSourceTimeZoneIanaName);
                        }
                        // startDate again takes the stricter path.
                        final DateTime _tmpStartDate;
                        final Long _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfStartDate)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getLong(_cursorIndexOfStartDate);
                        }
                        // The conversion result must be non-null to be used.
                        final DateTime _tmp_10 = __converters.fromTimestamp(_tmp_9);
                        // A failure here discards the whole list for this emission.
                        if (_tmp_10 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'org.joda.time.DateTime', but it was NULL.");
                        } else {
                            _tmpStartDate = _tmp_10;
                        }
                        // Because this query spans all teams, teamId is what tells the rows apart.
                        final String _tmpTeamId;
                        if (_cursor.isNull(_cursorIndexOfTeamId)) {
                            _tmpTeamId = null;
                        } else {
                            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
                        }
                        final String _tmpTimeZone;
                        if (_cursor.isNull(_cursorIndexOfTimeZone)) {
                            _tmpTimeZone = null;
                        } else {
                            _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
                        }
                        final String _tmpTimeZoneDescription;
                        if (_cursor.isNull(_cursorIndexOfTimeZoneDescription)) {
                            _tmpTimeZoneDescription = null;
                        } else {
                            _tmpTimeZoneDescription = _cursor.getString(_cursorIndexOfTimeZoneDescription);
                        }
                        final String _tmpTimeZoneIanaName;
                        if (_cursor.isNull(_cursorIndexOfTimeZoneIanaName)) {
                            _tmpTimeZoneIanaName = null;
                        } else {
                            _tmpTimeZoneIanaName = _cursor.getString(_cursorIndexOfTimeZoneIanaName);
                        }
                        final String _tmpTimeZoneOffset;
                        if (_cursor.isNull(_cursorIndexOfTimeZoneOffset)) {
                            _tmpTimeZoneOffset = null;
                        } else {
                            _tmpTimeZoneOffset = _cursor.getString(_cursorIndexOfTimeZoneOffset);
                        }
                        // tracksAvailability uses the same integer-to-boolean rule.
                        final boolean _tmpTracksAvailability;
                        final int _tmp_11;
                        _tmp_11 = _cursor.getInt(_cursorIndexOfTracksAvailability);
                        _tmpTracksAvailability = _tmp_11 != 0;
                        final String _tmpUniform;
                        if (_cursor.isNull(_cursorIndexOfUniform)) {
                            _tmpUniform = null;
                        } else {
                            _tmpUniform = _cursor.getString(_cursorIndexOfUniform);
                        }
                        // isLeagueControlled uses the same integer-to-boolean rule.
                        final boolean _tmpIsLeagueControlled;
                        final int _tmp_12;
                        _tmp_12 = _cursor.getInt(_cursorIndexOfIsLeagueControlled);
                        _tmpIsLeagueControlled = _tmp_12 != 0;
                        final String _tmpOpponentName;
                        if (_cursor.isNull(_cursorIndexOfOpponentName)) {
                            _tmpOpponentName = null;
                        } else {
                            _tmpOpponentName = _cursor.getString(_cursorIndexOfOpponentName);
                        }
                        final String _tmpLocationName;
                        if (_cursor.isNull(_cursorIndexOfLocationName)) {
                            _tmpLocationName = null;
                        } else {
                            _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
                        }
                        // canTeamEnterScores uses the same integer-to-boolean rule.
                        final boolean _tmpCanTeamEnterScores;
                        final int _tmp_13;
                        _tmp_13 = _cursor.getInt(_cursorIndexOfCanTeamEnterScores);
                        _tmpCanTeamEnterScores = _tmp_13 != 0;
                        // Positional construction with 47 arguments, as in the other readers.
                        _item = new EventEntity(_tmpId,_tmpAdditionalLocationDetails,_tmpArrivalDate,_tmpDivisionLocationId,_tmpNotForStandings,_tmpDurationInMinutes,_tmpEndDate,_tmpFormattedResults,_tmpGameType,_tmpGameTypeCode,_tmpIconColor,_tmpIsCanceled,_tmpIsGame,_tmpIsOvertime,_tmpIsShootout,_tmpIsTbd,_tmpLabel,_tmpLocationId,_tmpMinutesToArriveEarly,_tmpName,_tmpNotes,_tmpNotifyTeam,_tmpOpponentId,_tmpPointsForOpponent,_tmpPointsForTeam,_tmpRepeatingInclude,_tmpRepeatingType,_tmpRepeatingTypeCode,_tmpRepeatingUntil,_tmpRepeatingUuid,_tmpResults,_tmpResultsUrl,_tmpShootoutPointsForOpponent,_tmpShootoutPointsForTeam,_tmpSourceTimeZoneIanaName,_tmpStartDate,_tmpTeamId,_tmpTimeZone,_tmpTimeZoneDescription,_tmpTimeZoneIanaName,_tmpTimeZoneOffset,_tmpTracksAvailability,_tmpUniform,_tmpIsLeagueControlled,_tmpOpponentName,_tmpLocationName,_tmpCanTeamEnterScores);
                        final long _tmpUpdatedAt;
                        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        // updatedAt is set after construction.
                        _item.setUpdatedAt(_tmpUpdatedAt);
                        _result.add(_item);
                    }
                    // The emitted list for this run.
                    return _result;
                } finally {
                    // The cursor is closed before the span ends.
                    _cursor.close();
                    if (_span != null) {
                      _span.finish();
                    }
                }
            }

            // Releases the pooled query when the callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Emits every stored row with the given repeatingUuid, whatever its team or date, and re-emits
    // after any write to the event table.
    @Override
    public Flow<List<EventEntity>> repeatingEvents(final String repeatingUuid) {
        // The same key as clearRepeatingEvents, so after that delete commits this Flow emits an
        // empty list.
        final String _sql = "SELECT * FROM event WHERE repeatingUuid = ?";
        // Single placeholder, so 1 argument.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The repeatingUuid is bound once for the life of the Flow.
        _statement.bindString(_argIndex, repeatingUuid);
        // The same watched table and non-transactional run as the other readers.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"event"}, new Callable<List<EventEntity>>() {
            @Override
            public List<EventEntity> call() throws Exception {
                // Tracing follows the same optional parent-span rule as the other readers.
                final ISpan _start = Sentry.getSpan();
                final ISpan _span;
                if (_start != null) {
                  _span = _start.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.EventDao");
                } else {
                  _span = null;
                }
                // Runs the pooled query without copying the cursor.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfAdditionalLocationDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalLocationDetails");
                    final int _cursorIndexOfArrivalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalDate");
                    final int _cursorIndexOfDivisionLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "divisionLocationId");
                    final int _cursorIndexOfNotForStandings = CursorUtil.getColumnIndexOrThrow(_cursor, "notForStandings");
                    final int _cursorIndexOfDurationInMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "durationInMinutes");
                    final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
                    final int _cursorIndexOfFormattedResults = CursorUtil.getColumnIndexOrThrow(_cursor, "formattedResults");
                    final int _cursorIndexOfGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "gameType");
                    final int _cursorIndexOfGameTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "gameTypeCode");
                    final int _cursorIndexOfIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "iconColor");
                    final int _cursorIndexOfIsCanceled = CursorUtil.getColumnIndexOrThrow(_cursor, "isCanceled");
                    final int _cursorIndexOfIsGame = CursorUtil.getColumnIndexOrThrow(_cursor, "isGame");
                    final int _cursorIndexOfIsOvertime = CursorUtil.getColumnIndexOrThrow(_cursor, "isOvertime");
                    final int _cursorIndexOfIsShootout = CursorUtil.getColumnIndexOrThrow(_cursor, "isShootout");
                    final int _cursorIndexOfIsTbd = CursorUtil.getColumnIndexOrThrow(_cursor, "isTbd");
                    final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
                    final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
                    final int _cursorIndexOfMinutesToArriveEarly = CursorUtil.getColumnIndexOrThrow(_cursor, "minutesToArriveEarly");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
                    final int _cursorIndexOfNotifyTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyTeam");
                    final int _cursorIndexOfOpponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "opponentId");
                    final int _cursorIndexOfPointsForOpponent = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForOpponent");
                    final int _cursorIndexOfPointsForTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForTeam");
                    final int _cursorIndexOfRepeatingInclude = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatingInclude");
                    final int _cursorIndexOfRepeatingType = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatingType");
                    final int _cursorIndexOfRepeatingTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatingTypeCode");
                    final int _cursorIndexOfRepeatingUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatingUntil");
                    // repeatingUuid's index is looked up like any other column, even though the
                    // filter fixes its value.
                    final int _cursorIndexOfRepeatingUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatingUuid");
                    final int _cursorIndexOfResults = CursorUtil.getColumnIndexOrThrow(_cursor, "results");
                    final int _cursorIndexOfResultsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "resultsUrl");
                    final int _cursorIndexOfShootoutPointsForOpponent = CursorUtil.getColumnIndexOrThrow(_cursor, "shootoutPointsForOpponent");
                    final int _cursorIndexOfShootoutPointsForTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "shootoutPointsForTeam");
                    final int _cursorIndexOfSourceTimeZoneIanaName = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceTimeZoneIanaName");
                    final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
                    final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
                    final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
                    final int _cursorIndexOfTimeZoneDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZoneDescription");
                    final int _cursorIndexOfTimeZoneIanaName = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZoneIanaName");
                    final int _cursorIndexOfTimeZoneOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZoneOffset");
                    final int _cursorIndexOfTracksAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "tracksAvailability");
                    final int _cursorIndexOfUniform = CursorUtil.getColumnIndexOrThrow(_cursor, "uniform");
                    final int _cursorIndexOfIsLeagueControlled = CursorUtil.getColumnIndexOrThrow(_cursor, "isLeagueControlled");
                    final int _cursorIndexOfOpponentName = CursorUtil.getColumnIndexOrThrow(_cursor, "opponentName");
                    final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
                    final int _cursorIndexOfCanTeamEnterScores = CursorUtil.getColumnIndexOrThrow(_cursor, "canTeamEnterScores");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    // The result list is sized from the cursor count.
                    final List<EventEntity> _result = new ArrayList<EventEntity>(_cursor.getCount());
                    // Visits each matching row once.
                    while (_cursor.moveToNext()) {
                        final EventEntity _item;
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpAdditionalLocationDetails;
                        if (_cursor.isNull(_cursorIndexOfAdditionalLocationDetails)) {
                            _tmpAdditionalLocationDetails = null;
                        } else {
                            _tmpAdditionalLocationDetails = _cursor.getString(_cursorIndexOfAdditionalLocationDetails);
                        }
                        final DateTime _tmpArrivalDate;
                        final Long _tmp;
                        // arrivalDate NULL stays null.
                        if (_cursor.isNull(_cursorIndexOfArrivalDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfArrivalDate);
                        }
                        _tmpArrivalDate = __converters.fromTimestamp(_tmp);
                        final String _tmpDivisionLocationId;
                        if (_cursor.isNull(_cursorIndexOfDivisionLocationId)) {
                            _tmpDivisionLocationId = null;
                        } else {
                            _tmpDivisionLocationId = _cursor.getString(_cursorIndexOfDivisionLocationId);
                        }
                        // notForStandings is decoded from its integer form.
                        final boolean _tmpNotForStandings;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfNotForStandings);
                        _tmpNotForStandings = _tmp_1 != 0;
                        final int _tmpDurationInMinutes;
                        _tmpDurationInMinutes = _cursor.getInt(_cursorIndexOfDurationInMinutes);
                        final DateTime _tmpEndDate;
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfEndDate)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfEndDate);
                        }
                        _tmpEndDate = __converters.fromTimestamp(_tmp_2);
                        final String _tmpFormattedResults;
                        if (_cursor.isNull(_cursorIndexOfFormattedResults)) {
                            _tmpFormattedResults = null;
                        } else {
                            _tmpFormattedResults = _cursor.getString(_cursorIndexOfFormattedResults);
                        }
                        final String _tmpGameType;
                        if (_cursor.isNull(_cursorIndexOfGameType)) {
                            _tmpGameType = null;
                        } else {
                            _tmpGameType = _cursor.getString(_cursorIndexOfGameType);
                        }
                        final String _tmpGameTypeCode;
                        if (_cursor.isNull(_cursorIndexOfGameTypeCode)) {
                            _tmpGameTypeCode = null;
                        } else {
                            _tmpGameTypeCode = _cursor.getString(_cursorIndexOfGameTypeCode);
                        }
                        final String _tmpIconColor;
                        if (_cursor.isNull(_cursorIndexOfIconColor)) {
                            _tmpIconColor = null;
                        } else {
                            _tmpIconColor = _cursor.getString(_cursorIndexOfIconColor);
                        }
                        // isCanceled is decoded from its integer form.
                        final boolean _tmpIsCanceled;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsCanceled);
                        _tmpIsCanceled = _tmp_3 != 0;
                        final boolean _tmpIsGame;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsGame);
                        _tmpIsGame = _tmp_4 != 0;
                        final boolean _tmpIsOvertime;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfIsOvertime);
                        _tmpIsOvertime = _tmp_5 != 0;
                        final boolean _tmpIsShootout;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfIsShootout);
                        _tmpIsShootout = _tmp_6 != 0;
                        // isTbd is decoded from its integer form.
                        final boolean _tmpIsTbd;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfIsTbd);
                        _tmpIsTbd = _tmp_7 != 0;
                        final String _tmpLabel;
                        if (_cursor.isNull(_cursorIndexOfLabel)) {
                            _tmpLabel = null;
                        } else {
                            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                        }
                        final String _tmpLocationId;
                        if (_cursor.isNull(_cursorIndexOfLocationId)) {
                            _tmpLocationId = null;
                        } else {
                            _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
                        }
                        final int _tmpMinutesToArriveEarly;
                        _tmpMinutesToArriveEarly = _cursor.getInt(_cursorIndexOfMinutesToArriveEarly);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpNotes;
                        if (_cursor.isNull(_cursorIndexOfNotes)) {
                            _tmpNotes = null;
                        } else {
                            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                        }
                        final boolean _tmpNotifyTeam;
                        final int _tmp_8;
                        _tmp_8 = _cursor.getInt(_cursorIndexOfNotifyTeam);
                        _tmpNotifyTeam = _tmp_8 != 0;
                        final String _tmpOpponentId;
                        if (_cursor.isNull(_cursorIndexOfOpponentId)) {
                            _tmpOpponentId = null;
                        } else {
                            _tmpOpponentId = _cursor.getString(_cursorIndexOfOpponentId);
                        }
                        // Opponent points keep null for NULL.
                        final Integer _tmpPointsForOpponent;
                        if (_cursor.isNull(_cursorIndexOfPointsForOpponent)) {
                            _tmpPointsForOpponent = null;
                        } else {
                            _tmpPointsForOpponent = _cursor.getInt(_cursorIndexOfPointsForOpponent);
                        }
                        final Integer _tmpPointsForTeam;
                        if (_cursor.isNull(_cursorIndexOfPointsForTeam)) {
                            _tmpPointsForTeam = null;
                        } else {
                            _tmpPointsForTeam = _cursor.getInt(_cursorIndexOfPointsForTeam);
                        }
                        final String _tmpRepeatingInclude;
                        if (_cursor.isNull(_cursorIndexOfRepeatingInclude)) {
                            _tmpRepeatingInclude = null;
                        } else {
                            _tmpRepeatingInclude = _cursor.getString(_cursorIndexOfRepeatingInclude);
                        }
                        final String _tmpRepeatingType;
                        if (_cursor.isNull(_cursorIndexOfRepeatingType)) {
                            _tmpRepeatingType = null;
                        } else {
                            _tmpRepeatingType = _cursor.getString(_cursorIndexOfRepeatingType);
                        }
                        final String _tmpRepeatingTypeCode;
                        if (_cursor.isNull(_cursorIndexOfRepeatingTypeCode)) {
                            _tmpRepeatingTypeCode = null;
                        } else {
                            _tmpRepeatingTypeCode = _cursor.getString(_cursorIndexOfRepeatingTypeCode);
                        }
                        final String _tmpRepeatingUntil;
                        if (_cursor.isNull(_cursorIndexOfRepeatingUntil)) {
                            _tmpRepeatingUntil = null;
                        } else {
                            _tmpRepeatingUntil = _cursor.getString(_cursorIndexOfRepeatingUntil);
                        }
                        // repeatingUuid read back; it equals the bound argument for every row
                        // here.
                        final String _tmpRepeatingUuid;
                        if (_cursor.isNull(_cursorIndexOfRepeatingUuid)) {
                            _tmpRepeatingUuid = null;
                        } else {
                            _tmpRepeatingUuid = _cursor.getString(_cursorIndexOfRepeatingUuid);
                        }
                        final String _tmpResults;
                        if (_cursor.isNull(_cursorIndexOfResults)) {
                            _tmpResults = null;
                        } else {
                            _tmpResults = _cursor.getString(_cursorIndexOfResults);
                        }
                        final String _tmpResultsUrl;
                        if (_cursor.isNull(_cursorIndexOfResultsUrl)) {
                            _tmpResultsUrl = null;
                        } else {
                            _tmpResultsUrl = _cursor.getString(_cursorIndexOfResultsUrl);
                        }
                        final Integer _tmpShootoutPointsForOpponent;
                        if (_cursor.isNull(_cursorIndexOfShootoutPointsForOpponent)) {
                            _tmpShootoutPointsForOpponent = null;
                        } else {
                            _tmpShootoutPointsForOpponent = _cursor.getInt(_cursorIndexOfShootoutPointsForOpponent);
                        }
                        final Integer _tmpShootoutPointsForTeam;
                        if (_cursor.isNull(_cursorIndexOfShootoutPointsForTeam)) {
                            _tmpShootoutPointsForTeam = null;
                        } else {
                            _tmpShootoutPointsForTeam = _cursor.getInt(_cursorIndexOfShootoutPointsForTeam);
                        }
                        final String _tmpSourceTimeZoneIanaName;
                        if (_cursor.isNull(_cursorIndexOfSourceTimeZoneIanaName)) {
                            _tmpSourceTimeZoneIanaName = null;
                        } else {
                            _tmpSourceTimeZoneIanaName = _cursor.getString(_cursorIndexOfSourceTimeZoneIanaName);
                        }
                        // startDate: its nullable raw value is read first.
                        final DateTime _tmpStartDate;
                        final Long _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfStartDate)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getLong(_cursorIndexOfStartDate);
                        }
                        // The conversion must succeed with a non-null DateTime.
                        final DateTime _tmp_10 = __converters.fromTimestamp(_tmp_9);
                        // A null result stops the emission with IllegalStateException.
                        if (_tmp_10 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'org.joda.time.DateTime', but it was NULL.");
                        } else {
                            _tmpStartDate = _tmp_10;
                        }
                        // Rows from several teams can appear, each with its own teamId.
                        final String _tmpTeamId;
                        if (_cursor.isNull(_cursorIndexOfTeamId)) {
                            _tmpTeamId = null;
                        } else {
                            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
                        }
                        final String _tmpTimeZone;
                        if (_cursor.isNull(_cursorIndexOfTimeZone)) {
                            _tmpTimeZone = null;
                        } else {
                            _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
                        }
                        final String _tmpTimeZoneDescription;
                        if (_cursor.isNull(_cursorIndexOfTimeZoneDescription)) {
                            _tmpTimeZoneDescription = null;
                        } else {
                            _tmpTimeZoneDescription = _cursor.getString(_cursorIndexOfTimeZoneDescription);
                        }
                        final String _tmpTimeZoneIanaName;
                        if (_cursor.isNull(_cursorIndexOfTimeZoneIanaName)) {
                            _tmpTimeZoneIanaName = null;
                        } else {
                            _tmpTimeZoneIanaName = _cursor.getString(_cursorIndexOfTimeZoneIanaName);
                        }
                        final String _tmpTimeZoneOffset;
                        if (_cursor.isNull(_cursorIndexOfTimeZoneOffset)) {
                            _tmpTimeZoneOffset = null;
                        } else {
                            _tmpTimeZoneOffset = _cursor.getString(_cursorIndexOfTimeZoneOffset);
                        }
                        // tracksAvailability from its integer form.
                        final boolean _tmpTracksAvailability;
                        final int _tmp_11;
                        _tmp_11 = _cursor.getInt(_cursorIndexOfTracksAvailability);
                        _tmpTracksAvailability = _tmp_11 != 0;
                        final String _tmpUniform;
                        if (_cursor.isNull(_cursorIndexOfUniform)) {
                            _tmpUniform = null;
                        } else {
                            _tmpUniform = _cursor.getString(_cursorIndexOfUniform);
                        }
                        final boolean _tmpIsLeagueControlled;
                        final int _tmp_12;
                        _tmp_12 = _cursor.getInt(_cursorIndexOfIsLeagueControlled);
                        _tmpIsLeagueControlled = _tmp_12 != 0;
                        final String _tmpOpponentName;
                        if (_cursor.isNull(_cursorIndexOfOpponentName)) {
                            _tmpOpponentName = null;
                        } else {
                            _tmpOpponentName = _cursor.getString(_cursorIndexOfOpponentName);
                        }
                        final String _tmpLocationName;
                        if (_cursor.isNull(_cursorIndexOfLocationName)) {
                            _tmpLocationName = null;
                        } else {
                            _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
                        }
                        // canTeamEnterScores from its integer form.
                        final boolean _tmpCanTeamEnterScores;
                        final int _tmp_13;
                        _tmp_13 = _cursor.getInt(_cursorIndexOfCanTeamEnterScores);
                        _tmpCanTeamEnterScores = _tmp_13 != 0;
                        // Same positional constructor as the other readers.
                        _item = new EventEntity(_tmpId,_tmpAdditionalLocationDetails,_tmpArrivalDate,_tmpDivisionLocationId,_tmpNotForStandings,_tmpDurationInMinutes,_tmpEndDate,_tmpFormattedResults,_tmpGameType,_tmpGameTypeCode,_tmpIconColor,_tmpIsCanceled,_tmpIsGame,_tmpIsOvertime,_tmpIsShootout,_tmpIsTbd,_tmpLabel,_tmpLocationId,_tmpMinutesToArriveEarly,_tmpName,_tmpNotes,_tmpNotifyTeam,_tmpOpponentId,_tmpPointsForOpponent,_tmpPointsForTeam,_tmpRepeatingInclude,_tmpRepeatingType,_tmpRepeatingTypeCode,_tmpRepeatingUntil,_tmpRepeatingUuid,_tmpResults,_tmpResultsUrl,_tmpShootoutPointsForOpponent,_tmpShootoutPointsForTeam,_tmpSourceTimeZoneIanaName,_tmpStartDate,_tmpTeamId,_tmpTimeZone,_tmpTimeZoneDescription,_tmpTimeZoneIanaName,_tmpTimeZoneOffset,_tmpTracksAvailability,_tmpUniform,_tmpIsLeagueControlled,_tmpOpponentName,_tmpLocationName,_tmpCanTeamEnterScores);
                        final long _tmpUpdatedAt;
                        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        // updatedAt is applied via the setter.
                        _item.setUpdatedAt(_tmpUpdatedAt);
                        _result.add(_item);
                    }
                    // The list for this emission.
                    return _result;
                } finally {
                    // Releases the cursor even on failure.
                    _cursor.close();
                    if (_span != null) {
                      _span.finish();
                    }
                }
            }

            // The pooled query is returned when finalize runs.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Emits the entity whose id matches, or null when none does, and emits again after every write
    // to the event table, even writes to other rows.
    @Override
    public Flow<EventEntity> eventById(final String id) {
        // Only the first row returned is read, so any further matches would be ignored.
        final String _sql = "SELECT * FROM event WHERE id = ?";
        // Single placeholder, so 1 argument.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The id is bound once for this Flow.
        _statement.bindString(_argIndex, id);
        // The callable's type is a single entity rather than a list.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"event"}, new Callable<EventEntity>() {
            @Override
            public EventEntity call() throws Exception {
                // Same optional span as the list queries.
                final ISpan _start = Sentry.getSpan();
                final ISpan _span;
                if (_start != null) {
                  _span = _start.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.EventDao");
                } else {
                  _span = null;
                }
                // Runs the lookup for this emission.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column lookups happen even when no row matches, so a missing column throws
                    // regardless.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfAdditionalLocationDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalLocationDetails");
                    final int _cursorIndexOfArrivalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalDate");
                    final int _cursorIndexOfDivisionLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "divisionLocationId");
                    final int _cursorIndexOfNotForStandings = CursorUtil.getColumnIndexOrThrow(_cursor, "notForStandings");
                    final int _cursorIndexOfDurationInMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "durationInMinutes");
                    final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
                    final int _cursorIndexOfFormattedResults = CursorUtil.getColumnIndexOrThrow(_cursor, "formattedResults");
                    final int _cursorIndexOfGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "gameType");
                    final int _cursorIndexOfGameTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "gameTypeCode");
                    final int _cursorIndexOfIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "iconColor");
                    final int _cursorIndexOfIsCanceled = CursorUtil.getColumnIndexOrThrow(_cursor, "isCanceled");
                    final int _cursorIndexOfIsGame = CursorUtil.getColumnIndexOrThrow(_cursor, "isGame");
                    final int _cursorIndexOfIsOvertime = CursorUtil.getColumnIndexOrThrow(_cursor, "isOvertime");
                    final int _cursorIndexOfIsShootout = CursorUtil.getColumnIndexOrThrow(_cursor, "isShootout");
                    final int _cursorIndexOfIsTbd = CursorUtil.getColumnIndexOrThrow(_cursor, "isTbd");
                    final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
                    final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
                    final int _cursorIndexOfMinutesToArriveEarly = CursorUtil.getColumnIndexOrThrow(_cursor, "minutesToArriveEarly");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
                    final int _cursorIndexOfNotifyTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyTeam");
                    final int _cursorIndexOfOpponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "opponentId");
                    final int _cursorIndexOfPointsForOpponent = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForOpponent");
                    final int _cursorIndexOfPointsForTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsForTeam");
                    final int _cursorIndexOfRepeatingInclude = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatingInclude");
                    final int _cursorIndexOfRepeatingType = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatingType");
                    final int _cursorIndexOfRepeatingTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatingTypeCode");
                    final int _cursorIndexOfRepeatingUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatingUntil");
                    final int _cursorIndexOfRepeatingUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatingUuid");
                    final int _cursorIndexOfResults = CursorUtil.getColumnIndexOrThrow(_cursor, "results");
                    final int _cursorIndexOfResultsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "resultsUrl");
                    final int _cursorIndexOfShootoutPointsForOpponent = CursorUtil.getColumnIndexOrThrow(_cursor, "shootoutPointsForOpponent");
                    final int _cursorIndexOfShootoutPointsForTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "shootoutPointsForTeam");
                    final int _cursorIndexOfSourceTimeZoneIanaName = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceTimeZoneIanaName");
                    final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
                    final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
                    final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
                    final int _cursorIndexOfTimeZoneDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZoneDescription");
                    final int _cursorIndexOfTimeZoneIanaName = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZoneIanaName");
                    final int _cursorIndexOfTimeZoneOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZoneOffset");
                    final int _cursorIndexOfTracksAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "tracksAvailability");
                    final int _cursorIndexOfUniform = CursorUtil.getColumnIndexOrThrow(_cursor, "uniform");
                    final int _cursorIndexOfIsLeagueControlled = CursorUtil.getColumnIndexOrThrow(_cursor, "isLeagueControlled");
                    final int _cursorIndexOfOpponentName = CursorUtil.getColumnIndexOrThrow(_cursor, "opponentName");
                    final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
                    final int _cursorIndexOfCanTeamEnterScores = CursorUtil.getColumnIndexOrThrow(_cursor, "canTeamEnterScores");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    // Assigned on both branches below: either a built entity or null.
                    final EventEntity _result;
                    // moveToFirst returns false on an empty cursor, which leads to the null
                    // branch.
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpAdditionalLocationDetails;
                        if (_cursor.isNull(_cursorIndexOfAdditionalLocationDetails)) {
                            _tmpAdditionalLocationDetails = null;
                        } else {
                            _tmpAdditionalLocationDetails = _cursor.getString(_cursorIndexOfAdditionalLocationDetails);
                        }
                        // arrivalDate handling matches the list readers.
                        final DateTime _tmpArrivalDate;
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfArrivalDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfArrivalDate);
                        }
                        _tmpArrivalDate = __converters.fromTimestamp(_tmp);
                        final String _tmpDivisionLocationId;
                        if (_cursor.isNull(_cursorIndexOfDivisionLocationId)) {
                            _tmpDivisionLocationId = null;
                        } else {
                            _tmpDivisionLocationId = _cursor.getString(_cursorIndexOfDivisionLocationId);
                        }
                        // notForStandings uses the same non-zero rule.
                        final boolean _tmpNotForStandings;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfNotForStandings);
                        _tmpNotForStandings = _tmp_1 != 0;
                        final int _tmpDurationInMinutes;
                        _tmpDurationInMinutes = _cursor.getInt(_cursorIndexOfDurationInMinutes);
                        final DateTime _tmpEndDate;
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfEndDate)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfEndDate);
                        }
                        _tmpEndDate = __converters.fromTimestamp(_tmp_2);
                        final String _tmpFormattedResults;
                        if (_cursor.isNull(_cursorIndexOfFormattedResults)) {
                            _tmpFormattedResults = null;
                        } else {
                            _tmpFormattedResults = _cursor.getString(_cursorIndexOfFormattedResults);
                        }
                        final String _tmpGameType;
                        if (_cursor.isNull(_cursorIndexOfGameType)) {
                            _tmpGameType = null;
                        } else {
                            _tmpGameType = _cursor.getString(_cursorIndexOfGameType);
                        }
                        final String _tmpGameTypeCode;
                        if (_cursor.isNull(_cursorIndexOfGameTypeCode)) {
                            _tmpGameTypeCode = null;
                        } else {
                            _tmpGameTypeCode = _cursor.getString(_cursorIndexOfGameTypeCode);
                        }
                        final String _tmpIconColor;
                        if (_cursor.isNull(_cursorIndexOfIconColor)) {
                            _tmpIconColor = null;
                        } else {
                            _tmpIconColor = _cursor.getString(_cursorIndexOfIconColor);
                        }
                        final boolean _tmpIsCanceled;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsCanceled);
                        _tmpIsCanceled = _tmp_3 != 0;
                        final boolean _tmpIsGame;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsGame);
                        _tmpIsGame = _tmp_4 != 0;
                        final boolean _tmpIsOvertime;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfIsOvertime);
                        _tmpIsOvertime = _tmp_5 != 0;
                        final boolean _tmpIsShootout;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfIsShootout);
                        _tmpIsShootout = _tmp_6 != 0;
                        final boolean _tmpIsTbd;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfIsTbd);
                        _tmpIsTbd = _tmp_7 != 0;
                        final String _tmpLabel;
                        if (_cursor.isNull(_cursorIndexOfLabel)) {
                            _tmpLabel = null;
                        } else {
                            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                        }
                        final String _tmpLocationId;
                        if (_cursor.isNull(_cursorIndexOfLocationId)) {
                            _tmpLocationId = null;
                        } else {
                            _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
                        }
                        final int _tmpMinutesToArriveEarly;
                        _tmpMinutesToArriveEarly = _cursor.getInt(_cursorIndexOfMinutesToArriveEarly);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpNotes;
                        if (_cursor.isNull(_cursorIndexOfNotes)) {
                            _tmpNotes = null;
                        } else {
                            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                        }
                        final boolean _tmpNotifyTeam;
                        final int _tmp_8;
                        _tmp_8 = _cursor.getInt(_cursorIndexOfNotifyTeam);
                        _tmpNotifyTeam = _tmp_8 != 0;
                        final String _tmpOpponentId;
                        if (_cursor.isNull(_cursorIndexOfOpponentId)) {
                            _tmpOpponentId = null;
                        } else {
                            _tmpOpponentId = _cursor.getString(_cursorIndexOfOpponentId);
                        }
                        // Scores stay nullable here too.
                        final Integer _tmpPointsForOpponent;
                        if (_cursor.isNull(_cursorIndexOfPointsForOpponent)) {
                            _tmpPointsForOpponent = null;
                        } else {
                            _tmpPointsForOpponent = _cursor.getInt(_cursorIndexOfPointsForOpponent);
                        }
                        final Integer _tmpPointsForTeam;
                        if (_cursor.isNull(_cursorIndexOfPointsForTeam)) {
                            _tmpPointsForTeam = null;
                        } else {
                            _tmpPointsForTeam = _cursor.getInt(_cursorIndexOfPointsForTeam);
                        }
                        final String _tmpRepeatingInclude;
                        if (_cursor.isNull(_cursorIndexOfRepeatingInclude)) {
                            _tmpRepeatingInclude = null;
                        } else {
                            _tmpRepeatingInclude = _cursor.getString(_cursorIndexOfRepeatingInclude);
                        }
                        final String _tmpRepeatingType;
                        if (_cursor.isNull(_cursorIndexOfRepeatingType)) {
                            _tmpRepeatingType = null;
                        } else {
                            _tmpRepeatingType = _cursor.getString(_cursorIndexOfRepeatingType);
                        }
                        final String _tmpRepeatingTypeCode;
                        if (_cursor.isNull(_cursorIndexOfRepeatingTypeCode)) {
                            _tmpRepeatingTypeCode = null;
                        } else {
                            _tmpRepeatingTypeCode = _cursor.getString(_cursorIndexOfRepeatingTypeCode);
                        }
                        final String _tmpRepeatingUntil;
                        if (_cursor.isNull(_cursorIndexOfRepeatingUntil)) {
                            _tmpRepeatingUntil = null;
                        } else {
                            _tmpRepeatingUntil = _cursor.getString(_cursorIndexOfRepeatingUntil);
                        }
                        final String _tmpRepeatingUuid;
                        if (_cursor.isNull(_cursorIndexOfRepeatingUuid)) {
                            _tmpRepeatingUuid = null;
                        } else {
                            _tmpRepeatingUuid = _cursor.getString(_cursorIndexOfRepeatingUuid);
                        }
                        final String _tmpResults;
                        if (_cursor.isNull(_cursorIndexOfResults)) {
                            _tmpResults = null;
                        } else {
                            _tmpResults = _cursor.getString(_cursorIndexOfResults);
                        }
                        final String _tmpResultsUrl;
                        if (_cursor.isNull(_cursorIndexOfResultsUrl)) {
                            _tmpResultsUrl = null;
                        } else {
                            _tmpResultsUrl = _cursor.getString(_cursorIndexOfResultsUrl);
                        }
                        final Integer _tmpShootoutPointsForOpponent;
                        if (_cursor.isNull(_cursorIndexOfShootoutPointsForOpponent)) {
                            _tmpShootoutPointsForOpponent = null;
                        } else {
                            _tmpShootoutPointsForOpponent = _cursor.getInt(_cursorIndexOfShootoutPointsForOpponent);
                        }
                        final Integer _tmpShootoutPointsForTeam;
                        if (_cursor.isNull(_cursorIndexOfShootoutPointsForTeam)) {
                            _tmpShootoutPointsForTeam = null;
                        } else {
                            _tmpShootoutPointsForTeam = _cursor.getInt(_cursorIndexOfShootoutPointsForTeam);
                        }
                        final String _tmpSourceTimeZoneIanaName;
                        if (_cursor.isNull(_cursorIndexOfSourceTimeZoneIanaName)) {
                            _tmpSourceTimeZoneIanaName = null;
                        } else {
                            _tmpSourceTimeZoneIanaName = _cursor.getString(_cursorIndexOfSourceTimeZoneIanaName);
                        }
                        // startDate is still required for a single-row read.
                        final DateTime _tmpStartDate;
                        final Long _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfStartDate)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getLong(_cursorIndexOfStartDate);
                        }
                        // Converts the stored number to a DateTime.
                        final DateTime _tmp_10 = __converters.fromTimestamp(_tmp_9);
                        // A null conversion throws and the Flow errors instead of emitting.
                        if (_tmp_10 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'org.joda.time.DateTime', but it was NULL.");
                        } else {
                            _tmpStartDate = _tmp_10;
                        }
                        final String _tmpTeamId;
                        if (_cursor.isNull(_cursorIndexOfTeamId)) {
                            _tmpTeamId = null;
                        } else {
                            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
                        }
                        final String _tmpTimeZone;
                        if (_cursor.isNull(_cursorIndexOfTimeZone)) {
                            _tmpTimeZone = null;
                        } else {
                            _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
                        }
                        final String _tmpTimeZoneDescription;
                        if (_cursor.isNull(_cursorIndexOfTimeZoneDescription)) {
                            _tmpTimeZoneDescription = null;
                        } else {
                            _tmpTimeZoneDescription = _cursor.getString(_cursorIndexOfTimeZoneDescription);
                        }
                        final String _tmpTimeZoneIanaName;
                        if (_cursor.isNull(_cursorIndexOfTimeZoneIanaName)) {
                            _tmpTimeZoneIanaName = null;
                        } else {
                            _tmpTimeZoneIanaName = _cursor.getString(_cursorIndexOfTimeZoneIanaName);
                        }
                        final String _tmpTimeZoneOffset;
                        if (_cursor.isNull(_cursorIndexOfTimeZoneOffset)) {
                            _tmpTimeZoneOffset = null;
                        } else {
                            _tmpTimeZoneOffset = _cursor.getString(_cursorIndexOfTimeZoneOffset);
                        }
                        final boolean _tmpTracksAvailability;
                        final int _tmp_11;
                        _tmp_11 = _cursor.getInt(_cursorIndexOfTracksAvailability);
                        _tmpTracksAvailability = _tmp_11 != 0;
                        final String _tmpUniform;
                        if (_cursor.isNull(_cursorIndexOfUniform)) {
                            _tmpUniform = null;
                        } else {
                            _tmpUniform = _cursor.getString(_cursorIndexOfUniform);
                        }
                        final boolean _tmpIsLeagueControlled;
                        final int _tmp_12;
                        _tmp_12 = _cursor.getInt(_cursorIndexOfIsLeagueControlled);
                        _tmpIsLeagueControlled = _tmp_12 != 0;
                        final String _tmpOpponentName;
                        if (_cursor.isNull(_cursorIndexOfOpponentName)) {
                            _tmpOpponentName = null;
                        } else {
                            _tmpOpponentName = _cursor.getString(_cursorIndexOfOpponentName);
                        }
                        final String _tmpLocationName;
                        if (_cursor.isNull(_cursorIndexOfLocationName)) {
                            _tmpLocationName = null;
                        } else {
                            _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
                        }
                        final boolean _tmpCanTeamEnterScores;
                        final int _tmp_13;
                        _tmp_13 = _cursor.getInt(_cursorIndexOfCanTeamEnterScores);
                        _tmpCanTeamEnterScores = _tmp_13 != 0;
                        // Builds the entity directly into the result instead of a list item.
                        _result = new EventEntity(_tmpId,_tmpAdditionalLocationDetails,_tmpArrivalDate,_tmpDivisionLocationId,_tmpNotForStandings,_tmpDurationInMinutes,_tmpEndDate,_tmpFormattedResults,_tmpGameType,_tmpGameTypeCode,_tmpIconColor,_tmpIsCanceled,_tmpIsGame,_tmpIsOvertime,_tmpIsShootout,_tmpIsTbd,_tmpLabel,_tmpLocationId,_tmpMinutesToArriveEarly,_tmpName,_tmpNotes,_tmpNotifyTeam,_tmpOpponentId,_tmpPointsForOpponent,_tmpPointsForTeam,_tmpRepeatingInclude,_tmpRepeatingType,_tmpRepeatingTypeCode,_tmpRepeatingUntil,_tmpRepeatingUuid,_tmpResults,_tmpResultsUrl,_tmpShootoutPointsForOpponent,_tmpShootoutPointsForTeam,_tmpSourceTimeZoneIanaName,_tmpStartDate,_tmpTeamId,_tmpTimeZone,_tmpTimeZoneDescription,_tmpTimeZoneIanaName,_tmpTimeZoneOffset,_tmpTracksAvailability,_tmpUniform,_tmpIsLeagueControlled,_tmpOpponentName,_tmpLocationName,_tmpCanTeamEnterScores);
                        final long _tmpUpdatedAt;
                        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        // The setter fills the value that the constructor does not take.
                        _result.setUpdatedAt(_tmpUpdatedAt);
                    } else {
                        // No matching id gives null; callers of this Flow must handle a null
                        // emission.
                        _result = null;
                    }
                    // Returns either the single entity or null.
                    return _result;
                } finally {
                    // Closes the cursor on every path.
                    _cursor.close();
                    if (_span != null) {
                      _span.finish();
                    }
                }
            }

            // The pooled query is kept for re-runs until the callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Runs the base class's addUpcomingEvents body inside one transaction. If it throws, the
    // transaction is left unmarked and all its writes roll back. Transactions opened by methods it
    // calls nest within this one and commit only when this outer one ends.
    @Override
    public void addUpcomingEvents(final List<Event> events, final String teamId, final long startedAfter) {
        // Opened before the base body runs, so its writes are grouped.
        __db.beginTransaction();
        try {
            // Calls the inherited implementation rather than this override, which avoids recursing
            // into this method.
            EventDao_Impl.super.addUpcomingEvents(events, teamId, startedAfter);
            // Reached only if the base body returned normally.
            __db.setTransactionSuccessful();
        } finally {
            // Commits if marked, rolls back otherwise.
            __db.endTransaction();
        }
    }

    // Same transactional wrapper around the base addPastEvents body.
    @Override
    public void addPastEvents(final List<Event> events, final String teamId, final long startedBefore) {
        // One transaction spans everything the base body does.
        __db.beginTransaction();
        try {
            // An exception from the base body skips the success mark below.
            EventDao_Impl.super.addPastEvents(events, teamId, startedBefore);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Same transactional wrapper around the base addAllUpcomingEvents body.
    @Override
    public void addAllUpcomingEvents(final List<Event> events, final long startedAfter) {
        // Opens the outer transaction before the base body runs.
        __db.beginTransaction();
        try {
            // The base body's writes join this transaction.
            EventDao_Impl.super.addAllUpcomingEvents(events, startedAfter);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Same transactional wrapper around the base addRepeatingEvents body.
    @Override
    public void addRepeatingEvents(final List<Event> events, final String repeatingUuid) {
        // The outer transaction groups all of the base body's writes.
        __db.beginTransaction();
        try {
            // Delegates to the base class's logic for the series.
            EventDao_Impl.super.addRepeatingEvents(events, repeatingUuid);
            __db.setTransactionSuccessful();
        } finally {
            // Ends the transaction on both the success and the failure path.
            __db.endTransaction();
        }
    }

    // Lists the converter types the database builder must supply. This DAO creates its own
    // Converters instance, so the list is empty.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
