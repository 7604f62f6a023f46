/*
 * Stores and reads team preference rows in the SQLite table team_prefs through Room. Writes go
 * through one EntityInsertionAdapter that binds all 54 columns of an entity in a fixed positional
 * order and runs INSERT OR REPLACE inside a transaction, so a batch is written whole or not at
 * all. Reads are exposed as Kotlin Flows built by CoroutinesRoom.createFlow. Each Flow re-runs its
 * query whenever Room reports a change to team_prefs, maps every cursor row back to an entity by
 * looking columns up by name, and times the query in a Sentry child span when a parent span is
 * active. The database handle is the only state that the write and read paths share.
 */
package com.cyratia.cyratia.core.data.room.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyratia.cyratia.core.data.room.entity.TeamsPreferenceEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Concrete DAO over team_prefs that implements each query or insert declared by TeamsPreferenceDao
 * with fixed SQL strings. Any change to the entity's fields must be mirrored in the column list,
 * in the bind positions, and in each of the three row-mapping blocks below, because nothing here
 * derives them from one another.
 */
public final class TeamsPreferenceDao_Impl extends TeamsPreferenceDao {
  /**
   * Database that the adapter, the transactions and the Flows all run against; every query and
   * write in this class goes through it, so it must be the Room database that owns the team_prefs
   * table.
   */
  private final RoomDatabase database;

  /**
   * Built once in the constructor and reused by both insert methods; it holds the INSERT OR
   * REPLACE text and the per-entity binding logic, and prepares the statement when insert is
   * called.
   */
  private final EntityInsertionAdapter<TeamsPreferenceEntity> insertionAdapter;

  /**
   * Only stores the database and creates the insertion adapter; no SQL runs until one of the
   * methods below is called.
   */
  public TeamsPreferenceDao_Impl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<TeamsPreferenceEntity>(database) {
      @Override
      protected String createQuery() {
        // Lists 54 columns followed by 54 placeholders, and the order of names here defines which
        // bind index in bind() feeds which column. OR REPLACE means that a new row colliding with
        // an existing one on the table's primary key or a unique constraint deletes the old row
        // before inserting. Re-saving preferences for the same key therefore overwrites them
        // rather than failing.
        return "INSERT OR REPLACE INTO `team_prefs` (`hasCompleteData`,`id`,`alternateSportName`,`assignmentsEnabledForCode`,`assignmentsShowTab`,`availabilitiesShowTab`,`isTslEnabled`,`isAssignmentsEnabled`,`isAvailabilitiesEnabled`,`isLineupsEnabled`,`isStatisticsEnabled`,`isInternationalDate`,`isInternationalTime`,`isAnnouncementAboveHomePhoto`,`isTrackedItemsPrivate`,`globalUniformAway`,`isPaymentsEnabled`,`isCoed`,`ageGroup`,`skillLevel`,`isYouth`,`isTeamMediaEnabled`,`shareAvailabilityNotes`,`globalUniformHome`,`isTracksPoints`,`isPaymentsPrivate`,`availabilityEventCutoff`,`isTrackedItemsIgnoreNonPlayers`,`memberSortOrder`,`teamHeadline`,`teamMessage`,`availabilitiesSortOrder`,`remindersSendEvent`,`isMarketplaceEnabled`,`remindersSendGame`,`isPaymentsIgnoreNonPlayers`,`isTrackedItemsEnabled`,`availabilityGameCutoff`,`isTslScorePushEnabled`,`gender`,`canTeamAddMembers`,`canTeamDeleteMembers`,`canDisplayStore`,`isStoreConfigured`,`isTeamChatEnabled`,`teamId`,`teamLogoThumbnailLink`,`showInvoicing`,`canSetupWepay`,`isDirectMessageEnabled`,`isUnifiedMessagingTeamChat`,`teamChatUnifiedMessagingMigrationDate`,`shouldShowPushNotificationBanner`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one entity into the prepared statement, one value per placeholder, using 1-based
      // indices that must match the column order in createQuery(): index 1 is hasCompleteData,
      // index 2 is id, and so on up to 54 for updatedAt. Moving, adding or removing a column
      // requires shifting every later index by the same amount, or values land in the wrong
      // columns.
      @Override
      protected void bind(final SupportSQLiteStatement statement, final TeamsPreferenceEntity entity) {
        // Booleans are stored as integers, true as 1 and false as 0. The readers below decode them
        // with != 0, so any non-zero value read back counts as true.
        statement.bindLong(1, entity.getHasCompleteData() ? 1L : 0L);
        // Strings bound with bindString get no null branch here; column 52 is the only value this
        // method treats as possibly null on write.
        statement.bindString(2, entity.getId());
        statement.bindString(3, entity.getAlternateSportName());
        // The int getter is widened to long because SupportSQLiteStatement binds integers only as
        // 64-bit values. Readers take the value back with getInt, so anything written here stays
        // within int range on the way out.
        statement.bindLong(4, (long) entity.getAssignmentsEnabledForCode());
        statement.bindLong(5, entity.getAssignmentsShowTab() ? 1L : 0L);
        statement.bindLong(6, entity.getAvailabilitiesShowTab() ? 1L : 0L);
        statement.bindLong(7, entity.isTslEnabled() ? 1L : 0L);
        statement.bindLong(8, entity.isAssignmentsEnabled() ? 1L : 0L);
        statement.bindLong(9, entity.isAvailabilitiesEnabled() ? 1L : 0L);
        statement.bindLong(10, entity.isLineupsEnabled() ? 1L : 0L);
        statement.bindLong(11, entity.isStatisticsEnabled() ? 1L : 0L);
        statement.bindLong(12, entity.isInternationalDate() ? 1L : 0L);
        statement.bindLong(13, entity.isInternationalTime() ? 1L : 0L);
        statement.bindLong(14, entity.isAnnouncementAboveHomePhoto() ? 1L : 0L);
        statement.bindLong(15, entity.isTrackedItemsPrivate() ? 1L : 0L);
        // Text values are bound at the index of their column name; for example, globalUniformAway
        // is the sixteenth name in createQuery() and is bound at 16.
        statement.bindString(16, entity.getGlobalUniformAway());
        statement.bindLong(17, entity.isPaymentsEnabled() ? 1L : 0L);
        statement.bindLong(18, entity.isCoed() ? 1L : 0L);
        statement.bindString(19, entity.getAgeGroup());
        statement.bindString(20, entity.getSkillLevel());
        statement.bindLong(21, entity.isYouth() ? 1L : 0L);
        statement.bindLong(22, entity.isTeamMediaEnabled() ? 1L : 0L);
        statement.bindLong(23, entity.getShareAvailabilityNotes() ? 1L : 0L);
        statement.bindString(24, entity.getGlobalUniformHome());
        statement.bindLong(25, entity.isTracksPoints() ? 1L : 0L);
        statement.bindLong(26, entity.isPaymentsPrivate() ? 1L : 0L);
        // Cutoff values are ints widened the same way as index 4: availabilityEventCutoff goes to
        // 27 and availabilityGameCutoff goes to 38.
        statement.bindLong(27, (long) entity.getAvailabilityEventCutoff());
        statement.bindLong(28, entity.isTrackedItemsIgnoreNonPlayers() ? 1L : 0L);
        statement.bindString(29, entity.getMemberSortOrder());
        statement.bindString(30, entity.getTeamHeadline());
        statement.bindString(31, entity.getTeamMessage());
        statement.bindString(32, entity.getAvailabilitiesSortOrder());
        statement.bindLong(33, entity.getRemindersSendEvent() ? 1L : 0L);
        statement.bindLong(34, entity.isMarketplaceEnabled() ? 1L : 0L);
        statement.bindLong(35, entity.getRemindersSendGame() ? 1L : 0L);
        statement.bindLong(36, entity.isPaymentsIgnoreNonPlayers() ? 1L : 0L);
        statement.bindLong(37, entity.isTrackedItemsEnabled() ? 1L : 0L);
        statement.bindLong(38, (long) entity.getAvailabilityGameCutoff());
        statement.bindLong(39, entity.isTslScorePushEnabled() ? 1L : 0L);
        statement.bindString(40, entity.getGender());
        statement.bindLong(41, entity.getCanTeamAddMembers() ? 1L : 0L);
        statement.bindLong(42, entity.getCanTeamDeleteMembers() ? 1L : 0L);
        statement.bindLong(43, entity.getCanDisplayStore() ? 1L : 0L);
        statement.bindLong(44, entity.isStoreConfigured() ? 1L : 0L);
        statement.bindLong(45, entity.isTeamChatEnabled() ? 1L : 0L);
        // teamId is the column that the two filtered queries below match against. It is bound at
        // index 46 here, and the read side fetches it by name, so its position matters only for
        // this insert.
        statement.bindString(46, entity.getTeamId());
        statement.bindString(47, entity.getTeamLogoThumbnailLink());
        statement.bindLong(48, entity.getShowInvoicing() ? 1L : 0L);
        statement.bindLong(49, entity.getCanSetupWepay() ? 1L : 0L);
        statement.bindLong(50, entity.isDirectMessageEnabled() ? 1L : 0L);
        statement.bindLong(51, entity.isUnifiedMessagingTeamChat() ? 1L : 0L);
        // The migration date is the one column written with an explicit null branch: a null value
        // is stored as SQL NULL via bindNull, and any other value is stored as text. On read, the
        // same column is null-checked and restored to null, so a missing date round-trips as null.
        if (entity.getTeamChatUnifiedMessagingMigrationDate() == null) {
          statement.bindNull(52);
        } else {
          statement.bindString(52, entity.getTeamChatUnifiedMessagingMigrationDate());
        }
        statement.bindLong(53, entity.getShouldShowPushNotificationBanner() ? 1L : 0L);
        // updatedAt is bound last as a 64-bit integer. The row readers do not pass it to the
        // entity constructor but set it afterwards with setUpdatedAt, so it is the one persisted
        // field that reaches the entity through a setter.
        statement.bindLong(54, entity.getUpdatedAt());
      }
    };
  }

  /**
   * Blocking batch insert that writes every entity in the list with INSERT OR REPLACE in a single
   * transaction. If any row fails, the transaction is not marked successful and nothing from the
   * list is kept. An empty list opens and commits a transaction that writes nothing.
   */
  @Override
  protected void _addTeamsPreferences(final List<TeamsPreferenceEntity> teamsPreferences) {
    // Checks through Room that the caller is not inside a suspending, coroutine-based transaction;
    // when it is, the check fails and nothing is written.
    database.assertNotSuspendingTransaction();
    // The transaction is opened before the try, so endTransaction in finally runs only for a
    // transaction that was actually begun.
    database.beginTransaction();
    try {
      // The adapter prepares the INSERT statement once and runs it for each entity in iteration
      // order, calling bind() before each execution. A duplicate key later in the list replaces
      // the row written earlier, so the last occurrence wins.
      insertionAdapter.insert(teamsPreferences);
      // Reached only if every insert returned normally; skipping this call on an exception is what
      // makes endTransaction roll back.
      database.setTransactionSuccessful();
    } finally {
      // Commits when the transaction was marked successful and rolls back otherwise. It runs on
      // both paths, so an exception from insert does not leave the transaction open. After a
      // commit, Room's invalidation tracking lets the Flows below re-query team_prefs.
      database.endTransaction();
    }
  }

  /**
   * Single-entity counterpart of _addTeamsPreferences with the same guard and transaction shape.
   * The one INSERT OR REPLACE either commits or rolls back, so a failed write leaves any existing
   * row for that key untouched.
   */
  @Override
  protected void _addTeamsPreference(final TeamsPreferenceEntity teamsPreference) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(teamsPreference);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Emits every row of team_prefs as a new list, first when the Flow is collected and again each
   * time team_prefs changes. The SQL has no ORDER BY, so list order is whatever SQLite returns and
   * should not be relied on. An empty table yields an empty list, not null.
   */
  @Override
  public Flow<List<TeamsPreferenceEntity>> allTeamsPreferences() {
    final String _sql = "SELECT * FROM team_prefs";
    // Takes a query object with zero bind arguments from Room's pool; the Callable holds it for
    // the life of the Flow and returns it to the pool in finalize().
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false runs each query outside a transaction, and the table array tells Room which table's
    // changes trigger a re-run of call(). The Callable is the body that executes for every
    // emission.
    return CoroutinesRoom.createFlow(database, false, new String[]{"team_prefs"}, new Callable<List<TeamsPreferenceEntity>>() {
      @Override
      public List<TeamsPreferenceEntity> call() throws Exception {
        // Sentry.getSpan returns the currently active span, or null when there is none; a child
        // span is opened only in the first case.
        final ISpan _span = Sentry.getSpan();
        // The child span uses the operation db.sql.room and the DAO's fully qualified name as its
        // description, so every read from this class is grouped under one label whichever query
        // ran.
        final ISpan _innerSpan = _span != null?_span.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.TeamsPreferenceDao"):null;
        // Runs the SELECT and returns a cursor over the result. No cancellation signal is passed,
        // so the query is not cut short once started. The cursor must be closed, which the finally
        // block does.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Indices are looked up by column name once per run, before the loop, so SELECT * may
          // return columns in any order. If a name is missing from the result,
          // getColumnIndexOrThrow throws and the Flow fails instead of reading the wrong column.
          final int _cursorIndexOfHasCompleteData = CursorUtil.getColumnIndexOrThrow(_cursor, "hasCompleteData");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAlternateSportName = CursorUtil.getColumnIndexOrThrow(_cursor, "alternateSportName");
          final int _cursorIndexOfAssignmentsEnabledForCode = CursorUtil.getColumnIndexOrThrow(_cursor, "assignmentsEnabledForCode");
          final int _cursorIndexOfAssignmentsShowTab = CursorUtil.getColumnIndexOrThrow(_cursor, "assignmentsShowTab");
          final int _cursorIndexOfAvailabilitiesShowTab = CursorUtil.getColumnIndexOrThrow(_cursor, "availabilitiesShowTab");
          final int _cursorIndexOfIsTslEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isTslEnabled");
          final int _cursorIndexOfIsAssignmentsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isAssignmentsEnabled");
          final int _cursorIndexOfIsAvailabilitiesEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isAvailabilitiesEnabled");
          final int _cursorIndexOfIsLineupsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isLineupsEnabled");
          final int _cursorIndexOfIsStatisticsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isStatisticsEnabled");
          final int _cursorIndexOfIsInternationalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "isInternationalDate");
          final int _cursorIndexOfIsInternationalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "isInternationalTime");
          final int _cursorIndexOfIsAnnouncementAboveHomePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnnouncementAboveHomePhoto");
          final int _cursorIndexOfIsTrackedItemsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrackedItemsPrivate");
          final int _cursorIndexOfGlobalUniformAway = CursorUtil.getColumnIndexOrThrow(_cursor, "globalUniformAway");
          final int _cursorIndexOfIsPaymentsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaymentsEnabled");
          final int _cursorIndexOfIsCoed = CursorUtil.getColumnIndexOrThrow(_cursor, "isCoed");
          final int _cursorIndexOfAgeGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "ageGroup");
          final int _cursorIndexOfSkillLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "skillLevel");
          final int _cursorIndexOfIsYouth = CursorUtil.getColumnIndexOrThrow(_cursor, "isYouth");
          final int _cursorIndexOfIsTeamMediaEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isTeamMediaEnabled");
          final int _cursorIndexOfShareAvailabilityNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "shareAvailabilityNotes");
          final int _cursorIndexOfGlobalUniformHome = CursorUtil.getColumnIndexOrThrow(_cursor, "globalUniformHome");
          final int _cursorIndexOfIsTracksPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "isTracksPoints");
          final int _cursorIndexOfIsPaymentsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaymentsPrivate");
          final int _cursorIndexOfAvailabilityEventCutoff = CursorUtil.getColumnIndexOrThrow(_cursor, "availabilityEventCutoff");
          final int _cursorIndexOfIsTrackedItemsIgnoreNonPlayers = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrackedItemsIgnoreNonPlayers");
          final int _cursorIndexOfMemberSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "memberSortOrder");
          final int _cursorIndexOfTeamHeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "teamHeadline");
          final int _cursorIndexOfTeamMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "teamMessage");
          final int _cursorIndexOfAvailabilitiesSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "availabilitiesSortOrder");
          final int _cursorIndexOfRemindersSendEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "remindersSendEvent");
          final int _cursorIndexOfIsMarketplaceEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarketplaceEnabled");
          final int _cursorIndexOfRemindersSendGame = CursorUtil.getColumnIndexOrThrow(_cursor, "remindersSendGame");
          final int _cursorIndexOfIsPaymentsIgnoreNonPlayers = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaymentsIgnoreNonPlayers");
          final int _cursorIndexOfIsTrackedItemsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrackedItemsEnabled");
          final int _cursorIndexOfAvailabilityGameCutoff = CursorUtil.getColumnIndexOrThrow(_cursor, "availabilityGameCutoff");
          final int _cursorIndexOfIsTslScorePushEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isTslScorePushEnabled");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfCanTeamAddMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "canTeamAddMembers");
          final int _cursorIndexOfCanTeamDeleteMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "canTeamDeleteMembers");
          final int _cursorIndexOfCanDisplayStore = CursorUtil.getColumnIndexOrThrow(_cursor, "canDisplayStore");
          final int _cursorIndexOfIsStoreConfigured = CursorUtil.getColumnIndexOrThrow(_cursor, "isStoreConfigured");
          final int _cursorIndexOfIsTeamChatEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isTeamChatEnabled");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfTeamLogoThumbnailLink = CursorUtil.getColumnIndexOrThrow(_cursor, "teamLogoThumbnailLink");
          final int _cursorIndexOfShowInvoicing = CursorUtil.getColumnIndexOrThrow(_cursor, "showInvoicing");
          final int _cursorIndexOfCanSetupWepay = CursorUtil.getColumnIndexOrThrow(_cursor, "canSetupWepay");
          final int _cursorIndexOfIsDirectMessageEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isDirectMessageEnabled");
          final int _cursorIndexOfIsUnifiedMessagingTeamChat = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnifiedMessagingTeamChat");
          final int _cursorIndexOfTeamChatUnifiedMessagingMigrationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "teamChatUnifiedMessagingMigrationDate");
          final int _cursorIndexOfShouldShowPushNotificationBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldShowPushNotificationBanner");
          // updatedAt's index is looked up with the others even though the value is read only
          // after the constructor call, so a missing updatedAt column fails before any row is
          // built.
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // Presized to the row count so that adding rows does not grow the list; for an empty
          // table the capacity is 0 and the loop never runs.
          final List<TeamsPreferenceEntity> _result = new ArrayList<TeamsPreferenceEntity>(_cursor.getCount());
          // The cursor starts before the first row, so the first moveToNext lands on row 0, and
          // the loop stops when moveToNext returns false after the last row.
          while(_cursor.moveToNext()) {
            final TeamsPreferenceEntity _item;
            final boolean _tmpHasCompleteData;
            // A stored 1 gives true and a stored 0 gives false, matching the 1L/0L that bind()
            // writes.
            _tmpHasCompleteData = _cursor.getInt(_cursorIndexOfHasCompleteData) != 0;
            final String _tmpId;
            // Each text column is checked for SQL NULL before reading, and a NULL becomes a Java
            // null. Any string field in the built entity may therefore be null, even though bind()
            // writes most strings without a null branch.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpAlternateSportName;
            if (_cursor.isNull(_cursorIndexOfAlternateSportName)) {
              _tmpAlternateSportName = null;
            } else {
              _tmpAlternateSportName = _cursor.getString(_cursorIndexOfAlternateSportName);
            }
            final int _tmpAssignmentsEnabledForCode;
            // Int-typed columns are read with getInt and no null check, unlike the text columns.
            _tmpAssignmentsEnabledForCode = _cursor.getInt(_cursorIndexOfAssignmentsEnabledForCode);
            final boolean _tmpAssignmentsShowTab;
            _tmpAssignmentsShowTab = _cursor.getInt(_cursorIndexOfAssignmentsShowTab) != 0;
            final boolean _tmpAvailabilitiesShowTab;
            _tmpAvailabilitiesShowTab = _cursor.getInt(_cursorIndexOfAvailabilitiesShowTab) != 0;
            final boolean _tmpIsTslEnabled;
            _tmpIsTslEnabled = _cursor.getInt(_cursorIndexOfIsTslEnabled) != 0;
            final boolean _tmpIsAssignmentsEnabled;
            _tmpIsAssignmentsEnabled = _cursor.getInt(_cursorIndexOfIsAssignmentsEnabled) != 0;
            final boolean _tmpIsAvailabilitiesEnabled;
            _tmpIsAvailabilitiesEnabled = _cursor.getInt(_cursorIndexOfIsAvailabilitiesEnabled) != 0;
            final boolean _tmpIsLineupsEnabled;
            _tmpIsLineupsEnabled = _cursor.getInt(_cursorIndexOfIsLineupsEnabled) != 0;
            final boolean _tmpIsStatisticsEnabled;
            _tmpIsStatisticsEnabled = _cursor.getInt(_cursorIndexOfIsStatisticsEnabled) != 0;
            final boolean _tmpIsInternationalDate;
            _tmpIsInternationalDate = _cursor.getInt(_cursorIndexOfIsInternationalDate) != 0;
            final boolean _tmpIsInternationalTime;
            _tmpIsInternationalTime = _cursor.getInt(_cursorIndexOfIsInternationalTime) != 0;
            final boolean _tmpIsAnnouncementAboveHomePhoto;
            _tmpIsAnnouncementAboveHomePhoto = _cursor.getInt(_cursorIndexOfIsAnnouncementAboveHomePhoto) != 0;
            final boolean _tmpIsTrackedItemsPrivate;
            _tmpIsTrackedItemsPrivate = _cursor.getInt(_cursorIndexOfIsTrackedItemsPrivate) != 0;
            final String _tmpGlobalUniformAway;
            if (_cursor.isNull(_cursorIndexOfGlobalUniformAway)) {
              _tmpGlobalUniformAway = null;
            } else {
              _tmpGlobalUniformAway = _cursor.getString(_cursorIndexOfGlobalUniformAway);
            }
            final boolean _tmpIsPaymentsEnabled;
            _tmpIsPaymentsEnabled = _cursor.getInt(_cursorIndexOfIsPaymentsEnabled) != 0;
            final boolean _tmpIsCoed;
            _tmpIsCoed = _cursor.getInt(_cursorIndexOfIsCoed) != 0;
            final String _tmpAgeGroup;
            if (_cursor.isNull(_cursorIndexOfAgeGroup)) {
              _tmpAgeGroup = null;
            } else {
              _tmpAgeGroup = _cursor.getString(_cursorIndexOfAgeGroup);
            }
            final String _tmpSkillLevel;
            if (_cursor.isNull(_cursorIndexOfSkillLevel)) {
              _tmpSkillLevel = null;
            } else {
              _tmpSkillLevel = _cursor.getString(_cursorIndexOfSkillLevel);
            }
            final boolean _tmpIsYouth;
            _tmpIsYouth = _cursor.getInt(_cursorIndexOfIsYouth) != 0;
            final boolean _tmpIsTeamMediaEnabled;
            _tmpIsTeamMediaEnabled = _cursor.getInt(_cursorIndexOfIsTeamMediaEnabled) != 0;
            final boolean _tmpShareAvailabilityNotes;
            _tmpShareAvailabilityNotes = _cursor.getInt(_cursorIndexOfShareAvailabilityNotes) != 0;
            final String _tmpGlobalUniformHome;
            if (_cursor.isNull(_cursorIndexOfGlobalUniformHome)) {
              _tmpGlobalUniformHome = null;
            } else {
              _tmpGlobalUniformHome = _cursor.getString(_cursorIndexOfGlobalUniformHome);
            }
            final boolean _tmpIsTracksPoints;
            _tmpIsTracksPoints = _cursor.getInt(_cursorIndexOfIsTracksPoints) != 0;
            final boolean _tmpIsPaymentsPrivate;
            _tmpIsPaymentsPrivate = _cursor.getInt(_cursorIndexOfIsPaymentsPrivate) != 0;
            final int _tmpAvailabilityEventCutoff;
            _tmpAvailabilityEventCutoff = _cursor.getInt(_cursorIndexOfAvailabilityEventCutoff);
            final boolean _tmpIsTrackedItemsIgnoreNonPlayers;
            _tmpIsTrackedItemsIgnoreNonPlayers = _cursor.getInt(_cursorIndexOfIsTrackedItemsIgnoreNonPlayers) != 0;
            final String _tmpMemberSortOrder;
            if (_cursor.isNull(_cursorIndexOfMemberSortOrder)) {
              _tmpMemberSortOrder = null;
            } else {
              _tmpMemberSortOrder = _cursor.getString(_cursorIndexOfMemberSortOrder);
            }
            final String _tmpTeamHeadline;
            if (_cursor.isNull(_cursorIndexOfTeamHeadline)) {
              _tmpTeamHeadline = null;
            } else {
              _tmpTeamHeadline = _cursor.getString(_cursorIndexOfTeamHeadline);
            }
            final String _tmpTeamMessage;
            if (_cursor.isNull(_cursorIndexOfTeamMessage)) {
              _tmpTeamMessage = null;
            } else {
              _tmpTeamMessage = _cursor.getString(_cursorIndexOfTeamMessage);
            }
            final String _tmpAvailabilitiesSortOrder;
            if (_cursor.isNull(_cursorIndexOfAvailabilitiesSortOrder)) {
              _tmpAvailabilitiesSortOrder = null;
            } else {
              _tmpAvailabilitiesSortOrder = _cursor.getString(_cursorIndexOfAvailabilitiesSortOrder);
            }
            final boolean _tmpRemindersSendEvent;
            _tmpRemindersSendEvent = _cursor.getInt(_cursorIndexOfRemindersSendEvent) != 0;
            final boolean _tmpIsMarketplaceEnabled;
            _tmpIsMarketplaceEnabled = _cursor.getInt(_cursorIndexOfIsMarketplaceEnabled) != 0;
            final boolean _tmpRemindersSendGame;
            _tmpRemindersSendGame = _cursor.getInt(_cursorIndexOfRemindersSendGame) != 0;
            final boolean _tmpIsPaymentsIgnoreNonPlayers;
            _tmpIsPaymentsIgnoreNonPlayers = _cursor.getInt(_cursorIndexOfIsPaymentsIgnoreNonPlayers) != 0;
            final boolean _tmpIsTrackedItemsEnabled;
            _tmpIsTrackedItemsEnabled = _cursor.getInt(_cursorIndexOfIsTrackedItemsEnabled) != 0;
            final int _tmpAvailabilityGameCutoff;
            _tmpAvailabilityGameCutoff = _cursor.getInt(_cursorIndexOfAvailabilityGameCutoff);
            final boolean _tmpIsTslScorePushEnabled;
            _tmpIsTslScorePushEnabled = _cursor.getInt(_cursorIndexOfIsTslScorePushEnabled) != 0;
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final boolean _tmpCanTeamAddMembers;
            _tmpCanTeamAddMembers = _cursor.getInt(_cursorIndexOfCanTeamAddMembers) != 0;
            final boolean _tmpCanTeamDeleteMembers;
            _tmpCanTeamDeleteMembers = _cursor.getInt(_cursorIndexOfCanTeamDeleteMembers) != 0;
            final boolean _tmpCanDisplayStore;
            _tmpCanDisplayStore = _cursor.getInt(_cursorIndexOfCanDisplayStore) != 0;
            final boolean _tmpIsStoreConfigured;
            _tmpIsStoreConfigured = _cursor.getInt(_cursorIndexOfIsStoreConfigured) != 0;
            final boolean _tmpIsTeamChatEnabled;
            _tmpIsTeamChatEnabled = _cursor.getInt(_cursorIndexOfIsTeamChatEnabled) != 0;
            final String _tmpTeamId;
            if (_cursor.isNull(_cursorIndexOfTeamId)) {
              _tmpTeamId = null;
            } else {
              _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            }
            final String _tmpTeamLogoThumbnailLink;
            if (_cursor.isNull(_cursorIndexOfTeamLogoThumbnailLink)) {
              _tmpTeamLogoThumbnailLink = null;
            } else {
              _tmpTeamLogoThumbnailLink = _cursor.getString(_cursorIndexOfTeamLogoThumbnailLink);
            }
            final boolean _tmpShowInvoicing;
            _tmpShowInvoicing = _cursor.getInt(_cursorIndexOfShowInvoicing) != 0;
            final boolean _tmpCanSetupWepay;
            _tmpCanSetupWepay = _cursor.getInt(_cursorIndexOfCanSetupWepay) != 0;
            final boolean _tmpIsDirectMessageEnabled;
            _tmpIsDirectMessageEnabled = _cursor.getInt(_cursorIndexOfIsDirectMessageEnabled) != 0;
            final boolean _tmpIsUnifiedMessagingTeamChat;
            _tmpIsUnifiedMessagingTeamChat = _cursor.getInt(_cursorIndexOfIsUnifiedMessagingTeamChat) != 0;
            final String _tmpTeamChatUnifiedMessagingMigrationDate;
            if (_cursor.isNull(_cursorIndexOfTeamChatUnifiedMessagingMigrationDate)) {
              _tmpTeamChatUnifiedMessagingMigrationDate = null;
            } else {
              _tmpTeamChatUnifiedMessagingMigrationDate = _cursor.getString(_cursorIndexOfTeamChatUnifiedMessagingMigrationDate);
            }
            final boolean _tmpShouldShowPushNotificationBanner;
            _tmpShouldShowPushNotificationBanner = _cursor.getInt(_cursorIndexOfShouldShowPushNotificationBanner) != 0;
            // Arguments are passed positionally in the entity constructor's order, which follows
            // the table's column order but leaves out updatedAt. Changing the constructor's
            // parameters means updating all three copies of this call.
            _item = new TeamsPreferenceEntity(_tmpHasCompleteData,_tmpId,_tmpAlternateSportName,_tmpAssignmentsEnabledForCode,_tmpAssignmentsShowTab,_tmpAvailabilitiesShowTab,_tmpIsTslEnabled,_tmpIsAssignmentsEnabled,_tmpIsAvailabilitiesEnabled,_tmpIsLineupsEnabled,_tmpIsStatisticsEnabled,_tmpIsInternationalDate,_tmpIsInternationalTime,_tmpIsAnnouncementAboveHomePhoto,_tmpIsTrackedItemsPrivate,_tmpGlobalUniformAway,_tmpIsPaymentsEnabled,_tmpIsCoed,_tmpAgeGroup,_tmpSkillLevel,_tmpIsYouth,_tmpIsTeamMediaEnabled,_tmpShareAvailabilityNotes,_tmpGlobalUniformHome,_tmpIsTracksPoints,_tmpIsPaymentsPrivate,_tmpAvailabilityEventCutoff,_tmpIsTrackedItemsIgnoreNonPlayers,_tmpMemberSortOrder,_tmpTeamHeadline,_tmpTeamMessage,_tmpAvailabilitiesSortOrder,_tmpRemindersSendEvent,_tmpIsMarketplaceEnabled,_tmpRemindersSendGame,_tmpIsPaymentsIgnoreNonPlayers,_tmpIsTrackedItemsEnabled,_tmpAvailabilityGameCutoff,_tmpIsTslScorePushEnabled,_tmpGender,_tmpCanTeamAddMembers,_tmpCanTeamDeleteMembers,_tmpCanDisplayStore,_tmpIsStoreConfigured,_tmpIsTeamChatEnabled,_tmpTeamId,_tmpTeamLogoThumbnailLink,_tmpShowInvoicing,_tmpCanSetupWepay,_tmpIsDirectMessageEnabled,_tmpIsUnifiedMessagingTeamChat,_tmpTeamChatUnifiedMessagingMigrationDate,_tmpShouldShowPushNotificationBanner);
            // updatedAt is applied after construction and read with getLong, so its full 64-bit
            // value is kept, including values beyond int range.
            _item.setUpdatedAt(_cursor.getLong(_cursorIndexOfUpdatedAt));
            _result.add(_item);
          }
          // The returned list becomes this emission of the Flow; each re-run builds a new list
          // rather than changing the previous one.
          return _result;
        } finally {
          // Closing in finally releases the cursor even when a column lookup or getter throws, and
          // it happens before the span ends.
          _cursor.close();
          // Only a span that was actually started is finished; the measured time covers the query
          // plus the mapping of every row.
          if (_innerSpan != null) {
            _innerSpan.finish();
          }
        }
      }

      // Runs when the Callable is garbage-collected, after the Flow and anything else holding the
      // Callable are gone. Only then is the query object returned to the pool, so it stays valid
      // for every re-run in between.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the rows whose teamId is in the given list and re-queries whenever team_prefs changes.
   * The SQL text and bind arguments are fixed when this method is called, so later changes to the
   * caller's list do not affect the running Flow.
   */
  @Override
  protected Flow<List<TeamsPreferenceEntity>> _allTeamsPreferencesByTeamIds(
      final List<String> teamIds) {
    // The statement text depends on the list size, so it is built at call time instead of being a
    // constant.
    final StringBuilder _sb = StringUtil.newStringBuilder();
    _sb.append("SELECT * FROM team_prefs WHERE teamId IN (");
    final int _inputSize = teamIds.size();
    // Appends one comma-separated ? per id. For 3 ids, the final SQL is SELECT * FROM team_prefs
    // WHERE teamId IN (?,?,?). With an empty list nothing is appended and the text ends in IN ().
    StringUtil.appendPlaceholders(_sb, _inputSize);
    _sb.append(")");
    final String _sql = _sb.toString();
    // The total bind count is the zero fixed arguments plus one per id; the query is acquired with
    // exactly this many argument slots, 3 in the example above.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Bind indices are 1-based and follow the list's iteration order, so the first id fills the
    // first ? inside IN.
    int _argIndex = 1;
    for (String _item : teamIds) {
      // Duplicate ids are each bound to their own placeholder, but IN matches a row only once, so
      // duplicates do not duplicate rows in the result.
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    // The bindings made above stay on the pooled query and are reused for every re-run of call(),
    // with the same single-table change tracking as allTeamsPreferences.
    return CoroutinesRoom.createFlow(database, false, new String[]{"team_prefs"}, new Callable<List<TeamsPreferenceEntity>>() {
      @Override
      public List<TeamsPreferenceEntity> call() throws Exception {
        final ISpan _span = Sentry.getSpan();
        final ISpan _innerSpan = _span != null?_span.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.TeamsPreferenceDao"):null;
        // Reads through the pre-bound statement. As in allTeamsPreferences there is no ORDER BY,
        // so the result order need not follow the order of the ids passed in.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Row decoding from here to the end of the loop matches allTeamsPreferences: indices by
          // name, integers to booleans with != 0, null-checked strings, and updatedAt set after
          // construction.
          final int _cursorIndexOfHasCompleteData = CursorUtil.getColumnIndexOrThrow(_cursor, "hasCompleteData");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAlternateSportName = CursorUtil.getColumnIndexOrThrow(_cursor, "alternateSportName");
          final int _cursorIndexOfAssignmentsEnabledForCode = CursorUtil.getColumnIndexOrThrow(_cursor, "assignmentsEnabledForCode");
          final int _cursorIndexOfAssignmentsShowTab = CursorUtil.getColumnIndexOrThrow(_cursor, "assignmentsShowTab");
          final int _cursorIndexOfAvailabilitiesShowTab = CursorUtil.getColumnIndexOrThrow(_cursor, "availabilitiesShowTab");
          final int _cursorIndexOfIsTslEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isTslEnabled");
          final int _cursorIndexOfIsAssignmentsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isAssignmentsEnabled");
          final int _cursorIndexOfIsAvailabilitiesEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isAvailabilitiesEnabled");
          final int _cursorIndexOfIsLineupsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isLineupsEnabled");
          final int _cursorIndexOfIsStatisticsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isStatisticsEnabled");
          final int _cursorIndexOfIsInternationalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "isInternationalDate");
          final int _cursorIndexOfIsInternationalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "isInternationalTime");
          final int _cursorIndexOfIsAnnouncementAboveHomePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnnouncementAboveHomePhoto");
          final int _cursorIndexOfIsTrackedItemsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrackedItemsPrivate");
          final int _cursorIndexOfGlobalUniformAway = CursorUtil.getColumnIndexOrThrow(_cursor, "globalUniformAway");
          final int _cursorIndexOfIsPaymentsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaymentsEnabled");
          final int _cursorIndexOfIsCoed = CursorUtil.getColumnIndexOrThrow(_cursor, "isCoed");
          final int _cursorIndexOfAgeGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "ageGroup");
          final int _cursorIndexOfSkillLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "skillLevel");
          final int _cursorIndexOfIsYouth = CursorUtil.getColumnIndexOrThrow(_cursor, "isYouth");
          final int _cursorIndexOfIsTeamMediaEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isTeamMediaEnabled");
          final int _cursorIndexOfShareAvailabilityNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "shareAvailabilityNotes");
          final int _cursorIndexOfGlobalUniformHome = CursorUtil.getColumnIndexOrThrow(_cursor, "globalUniformHome");
          final int _cursorIndexOfIsTracksPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "isTracksPoints");
          final int _cursorIndexOfIsPaymentsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaymentsPrivate");
          final int _cursorIndexOfAvailabilityEventCutoff = CursorUtil.getColumnIndexOrThrow(_cursor, "availabilityEventCutoff");
          final int _cursorIndexOfIsTrackedItemsIgnoreNonPlayers = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrackedItemsIgnoreNonPlayers");
          final int _cursorIndexOfMemberSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "memberSortOrder");
          final int _cursorIndexOfTeamHeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "teamHeadline");
          final int _cursorIndexOfTeamMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "teamMessage");
          final int _cursorIndexOfAvailabilitiesSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "availabilitiesSortOrder");
          final int _cursorIndexOfRemindersSendEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "remindersSendEvent");
          final int _cursorIndexOfIsMarketplaceEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarketplaceEnabled");
          final int _cursorIndexOfRemindersSendGame = CursorUtil.getColumnIndexOrThrow(_cursor, "remindersSendGame");
          final int _cursorIndexOfIsPaymentsIgnoreNonPlayers = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaymentsIgnoreNonPlayers");
          final int _cursorIndexOfIsTrackedItemsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrackedItemsEnabled");
          final int _cursorIndexOfAvailabilityGameCutoff = CursorUtil.getColumnIndexOrThrow(_cursor, "availabilityGameCutoff");
          final int _cursorIndexOfIsTslScorePushEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isTslScorePushEnabled");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfCanTeamAddMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "canTeamAddMembers");
          final int _cursorIndexOfCanTeamDeleteMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "canTeamDeleteMembers");
          final int _cursorIndexOfCanDisplayStore = CursorUtil.getColumnIndexOrThrow(_cursor, "canDisplayStore");
          final int _cursorIndexOfIsStoreConfigured = CursorUtil.getColumnIndexOrThrow(_cursor, "isStoreConfigured");
          final int _cursorIndexOfIsTeamChatEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isTeamChatEnabled");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfTeamLogoThumbnailLink = CursorUtil.getColumnIndexOrThrow(_cursor, "teamLogoThumbnailLink");
          final int _cursorIndexOfShowInvoicing = CursorUtil.getColumnIndexOrThrow(_cursor, "showInvoicing");
          final int _cursorIndexOfCanSetupWepay = CursorUtil.getColumnIndexOrThrow(_cursor, "canSetupWepay");
          final int _cursorIndexOfIsDirectMessageEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isDirectMessageEnabled");
          final int _cursorIndexOfIsUnifiedMessagingTeamChat = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnifiedMessagingTeamChat");
          final int _cursorIndexOfTeamChatUnifiedMessagingMigrationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "teamChatUnifiedMessagingMigrationDate");
          final int _cursorIndexOfShouldShowPushNotificationBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldShowPushNotificationBanner");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // An empty id list, or ids with no stored rows, give a count of zero here and an empty
          // list as the emission.
          final List<TeamsPreferenceEntity> _result = new ArrayList<TeamsPreferenceEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TeamsPreferenceEntity _item_1;
            final boolean _tmpHasCompleteData;
            _tmpHasCompleteData = _cursor.getInt(_cursorIndexOfHasCompleteData) != 0;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpAlternateSportName;
            if (_cursor.isNull(_cursorIndexOfAlternateSportName)) {
              _tmpAlternateSportName = null;
            } else {
              _tmpAlternateSportName = _cursor.getString(_cursorIndexOfAlternateSportName);
            }
            final int _tmpAssignmentsEnabledForCode;
            _tmpAssignmentsEnabledForCode = _cursor.getInt(_cursorIndexOfAssignmentsEnabledForCode);
            final boolean _tmpAssignmentsShowTab;
            _tmpAssignmentsShowTab = _cursor.getInt(_cursorIndexOfAssignmentsShowTab) != 0;
            final boolean _tmpAvailabilitiesShowTab;
            _tmpAvailabilitiesShowTab = _cursor.getInt(_cursorIndexOfAvailabilitiesShowTab) != 0;
            final boolean _tmpIsTslEnabled;
            _tmpIsTslEnabled = _cursor.getInt(_cursorIndexOfIsTslEnabled) != 0;
            final boolean _tmpIsAssignmentsEnabled;
            _tmpIsAssignmentsEnabled = _cursor.getInt(_cursorIndexOfIsAssignmentsEnabled) != 0;
            final boolean _tmpIsAvailabilitiesEnabled;
            _tmpIsAvailabilitiesEnabled = _cursor.getInt(_cursorIndexOfIsAvailabilitiesEnabled) != 0;
            final boolean _tmpIsLineupsEnabled;
            _tmpIsLineupsEnabled = _cursor.getInt(_cursorIndexOfIsLineupsEnabled) != 0;
            final boolean _tmpIsStatisticsEnabled;
            _tmpIsStatisticsEnabled = _cursor.getInt(_cursorIndexOfIsStatisticsEnabled) != 0;
            final boolean _tmpIsInternationalDate;
            _tmpIsInternationalDate = _cursor.getInt(_cursorIndexOfIsInternationalDate) != 0;
            final boolean _tmpIsInternationalTime;
            _tmpIsInternationalTime = _cursor.getInt(_cursorIndexOfIsInternationalTime) != 0;
            final boolean _tmpIsAnnouncementAboveHomePhoto;
            _tmpIsAnnouncementAboveHomePhoto = _cursor.getInt(_cursorIndexOfIsAnnouncementAboveHomePhoto) != 0;
            final boolean _tmpIsTrackedItemsPrivate;
            _tmpIsTrackedItemsPrivate = _cursor.getInt(_cursorIndexOfIsTrackedItemsPrivate) != 0;
            final String _tmpGlobalUniformAway;
            if (_cursor.isNull(_cursorIndexOfGlobalUniformAway)) {
              _tmpGlobalUniformAway = null;
            } else {
              _tmpGlobalUniformAway = _cursor.getString(_cursorIndexOfGlobalUniformAway);
            }
            final boolean _tmpIsPaymentsEnabled;
            _tmpIsPaymentsEnabled = _cursor.getInt(_cursorIndexOfIsPaymentsEnabled) != 0;
            final boolean _tmpIsCoed;
            _tmpIsCoed = _cursor.getInt(_cursorIndexOfIsCoed) != 0;
            final String _tmpAgeGroup;
            if (_cursor.isNull(_cursorIndexOfAgeGroup)) {
              _tmpAgeGroup = null;
            } else {
              _tmpAgeGroup = _cursor.getString(_cursorIndexOfAgeGroup);
            }
            final String _tmpSkillLevel;
            if (_cursor.isNull(_cursorIndexOfSkillLevel)) {
              _tmpSkillLevel = null;
            } else {
              _tmpSkillLevel = _cursor.getString(_cursorIndexOfSkillLevel);
            }
            final boolean _tmpIsYouth;
            _tmpIsYouth = _cursor.getInt(_cursorIndexOfIsYouth) != 0;
            final boolean _tmpIsTeamMediaEnabled;
            _tmpIsTeamMediaEnabled = _cursor.getInt(_cursorIndexOfIsTeamMediaEnabled) != 0;
            final boolean _tmpShareAvailabilityNotes;
            _tmpShareAvailabilityNotes = _cursor.getInt(_cursorIndexOfShareAvailabilityNotes) != 0;
            final String _tmpGlobalUniformHome;
            if (_cursor.isNull(_cursorIndexOfGlobalUniformHome)) {
              _tmpGlobalUniformHome = null;
            } else {
              _tmpGlobalUniformHome = _cursor.getString(_cursorIndexOfGlobalUniformHome);
            }
            final boolean _tmpIsTracksPoints;
            _tmpIsTracksPoints = _cursor.getInt(_cursorIndexOfIsTracksPoints) != 0;
            final boolean _tmpIsPaymentsPrivate;
            _tmpIsPaymentsPrivate = _cursor.getInt(_cursorIndexOfIsPaymentsPrivate) != 0;
            final int _tmpAvailabilityEventCutoff;
            _tmpAvailabilityEventCutoff = _cursor.getInt(_cursorIndexOfAvailabilityEventCutoff);
            final boolean _tmpIsTrackedItemsIgnoreNonPlayers;
            _tmpIsTrackedItemsIgnoreNonPlayers = _cursor.getInt(_cursorIndexOfIsTrackedItemsIgnoreNonPlayers) != 0;
            final String _tmpMemberSortOrder;
            if (_cursor.isNull(_cursorIndexOfMemberSortOrder)) {
              _tmpMemberSortOrder = null;
            } else {
              _tmpMemberSortOrder = _cursor.getString(_cursorIndexOfMemberSortOrder);
            }
            final String _tmpTeamHeadline;
            if (_cursor.isNull(_cursorIndexOfTeamHeadline)) {
              _tmpTeamHeadline = null;
            } else {
              _tmpTeamHeadline = _cursor.getString(_cursorIndexOfTeamHeadline);
            }
            final String _tmpTeamMessage;
            if (_cursor.isNull(_cursorIndexOfTeamMessage)) {
              _tmpTeamMessage = null;
            } else {
              _tmpTeamMessage = _cursor.getString(_cursorIndexOfTeamMessage);
            }
            final String _tmpAvailabilitiesSortOrder;
            if (_cursor.isNull(_cursorIndexOfAvailabilitiesSortOrder)) {
              _tmpAvailabilitiesSortOrder = null;
            } else {
              _tmpAvailabilitiesSortOrder = _cursor.getString(_cursorIndexOfAvailabilitiesSortOrder);
            }
            final boolean _tmpRemindersSendEvent;
            _tmpRemindersSendEvent = _cursor.getInt(_cursorIndexOfRemindersSendEvent) != 0;
            final boolean _tmpIsMarketplaceEnabled;
            _tmpIsMarketplaceEnabled = _cursor.getInt(_cursorIndexOfIsMarketplaceEnabled) != 0;
            final boolean _tmpRemindersSendGame;
            _tmpRemindersSendGame = _cursor.getInt(_cursorIndexOfRemindersSendGame) != 0;
            final boolean _tmpIsPaymentsIgnoreNonPlayers;
            _tmpIsPaymentsIgnoreNonPlayers = _cursor.getInt(_cursorIndexOfIsPaymentsIgnoreNonPlayers) != 0;
            final boolean _tmpIsTrackedItemsEnabled;
            _tmpIsTrackedItemsEnabled = _cursor.getInt(_cursorIndexOfIsTrackedItemsEnabled) != 0;
            final int _tmpAvailabilityGameCutoff;
            _tmpAvailabilityGameCutoff = _cursor.getInt(_cursorIndexOfAvailabilityGameCutoff);
            final boolean _tmpIsTslScorePushEnabled;
            _tmpIsTslScorePushEnabled = _cursor.getInt(_cursorIndexOfIsTslScorePushEnabled) != 0;
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final boolean _tmpCanTeamAddMembers;
            _tmpCanTeamAddMembers = _cursor.getInt(_cursorIndexOfCanTeamAddMembers) != 0;
            final boolean _tmpCanTeamDeleteMembers;
            _tmpCanTeamDeleteMembers = _cursor.getInt(_cursorIndexOfCanTeamDeleteMembers) != 0;
            final boolean _tmpCanDisplayStore;
            _tmpCanDisplayStore = _cursor.getInt(_cursorIndexOfCanDisplayStore) != 0;
            final boolean _tmpIsStoreConfigured;
            _tmpIsStoreConfigured = _cursor.getInt(_cursorIndexOfIsStoreConfigured) != 0;
            final boolean _tmpIsTeamChatEnabled;
            _tmpIsTeamChatEnabled = _cursor.getInt(_cursorIndexOfIsTeamChatEnabled) != 0;
            final String _tmpTeamId;
            if (_cursor.isNull(_cursorIndexOfTeamId)) {
              _tmpTeamId = null;
            } else {
              _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            }
            final String _tmpTeamLogoThumbnailLink;
            if (_cursor.isNull(_cursorIndexOfTeamLogoThumbnailLink)) {
              _tmpTeamLogoThumbnailLink = null;
            } else {
              _tmpTeamLogoThumbnailLink = _cursor.getString(_cursorIndexOfTeamLogoThumbnailLink);
            }
            final boolean _tmpShowInvoicing;
            _tmpShowInvoicing = _cursor.getInt(_cursorIndexOfShowInvoicing) != 0;
            final boolean _tmpCanSetupWepay;
            _tmpCanSetupWepay = _cursor.getInt(_cursorIndexOfCanSetupWepay) != 0;
            final boolean _tmpIsDirectMessageEnabled;
            _tmpIsDirectMessageEnabled = _cursor.getInt(_cursorIndexOfIsDirectMessageEnabled) != 0;
            final boolean _tmpIsUnifiedMessagingTeamChat;
            _tmpIsUnifiedMessagingTeamChat = _cursor.getInt(_cursorIndexOfIsUnifiedMessagingTeamChat) != 0;
            final String _tmpTeamChatUnifiedMessagingMigrationDate;
            if (_cursor.isNull(_cursorIndexOfTeamChatUnifiedMessagingMigrationDate)) {
              _tmpTeamChatUnifiedMessagingMigrationDate = null;
            } else {
              _tmpTeamChatUnifiedMessagingMigrationDate = _cursor.getString(_cursorIndexOfTeamChatUnifiedMessagingMigrationDate);
            }
            final boolean _tmpShouldShowPushNotificationBanner;
            _tmpShouldShowPushNotificationBanner = _cursor.getInt(_cursorIndexOfShouldShowPushNotificationBanner) != 0;
            _item_1 = new TeamsPreferenceEntity(_tmpHasCompleteData,_tmpId,_tmpAlternateSportName,_tmpAssignmentsEnabledForCode,_tmpAssignmentsShowTab,_tmpAvailabilitiesShowTab,_tmpIsTslEnabled,_tmpIsAssignmentsEnabled,_tmpIsAvailabilitiesEnabled,_tmpIsLineupsEnabled,_tmpIsStatisticsEnabled,_tmpIsInternationalDate,_tmpIsInternationalTime,_tmpIsAnnouncementAboveHomePhoto,_tmpIsTrackedItemsPrivate,_tmpGlobalUniformAway,_tmpIsPaymentsEnabled,_tmpIsCoed,_tmpAgeGroup,_tmpSkillLevel,_tmpIsYouth,_tmpIsTeamMediaEnabled,_tmpShareAvailabilityNotes,_tmpGlobalUniformHome,_tmpIsTracksPoints,_tmpIsPaymentsPrivate,_tmpAvailabilityEventCutoff,_tmpIsTrackedItemsIgnoreNonPlayers,_tmpMemberSortOrder,_tmpTeamHeadline,_tmpTeamMessage,_tmpAvailabilitiesSortOrder,_tmpRemindersSendEvent,_tmpIsMarketplaceEnabled,_tmpRemindersSendGame,_tmpIsPaymentsIgnoreNonPlayers,_tmpIsTrackedItemsEnabled,_tmpAvailabilityGameCutoff,_tmpIsTslScorePushEnabled,_tmpGender,_tmpCanTeamAddMembers,_tmpCanTeamDeleteMembers,_tmpCanDisplayStore,_tmpIsStoreConfigured,_tmpIsTeamChatEnabled,_tmpTeamId,_tmpTeamLogoThumbnailLink,_tmpShowInvoicing,_tmpCanSetupWepay,_tmpIsDirectMessageEnabled,_tmpIsUnifiedMessagingTeamChat,_tmpTeamChatUnifiedMessagingMigrationDate,_tmpShouldShowPushNotificationBanner);
            _item_1.setUpdatedAt(_cursor.getLong(_cursorIndexOfUpdatedAt));
            _result.add(_item_1);
          }
          // One entity is returned per matching row, so if teamId is not unique in the table, one
          // id can contribute several entities.
          return _result;
        } finally {
          _cursor.close();
          if (_innerSpan != null) {
            _innerSpan.finish();
          }
        }
      }

      // Returns the pooled query, with its bound ids, to the pool once the Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the preferences row for one team id, or null when none exists, and re-emits after every
   * change to team_prefs. If several rows share the team id, only the first row the cursor returns
   * is mapped and the rest are ignored.
   */
  @Override
  public Flow<TeamsPreferenceEntity> teamsPreferenceByTeamId(final String teamId) {
    final String _sql = "SELECT * FROM team_prefs WHERE teamId = ?";
    // One argument slot for the single ? in the WHERE clause; the id is bound once here and kept
    // for all re-runs of the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, teamId);
    // Unlike the list queries, the Callable returns a single entity, and a null return is passed
    // through as the Flow's value.
    return CoroutinesRoom.createFlow(database, false, new String[]{"team_prefs"}, new Callable<TeamsPreferenceEntity>() {
      @Override
      public TeamsPreferenceEntity call() throws Exception {
        final ISpan _span = Sentry.getSpan();
        final ISpan _innerSpan = _span != null?_span.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.TeamsPreferenceDao"):null;
        // Sentry timing and cursor handling follow the same pattern as the list queries; the
        // mapping below differs only in that it reads at most one row.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // These lookups also run on every re-query of this Flow, so a schema change that drops
          // or renames a column surfaces as an exception from the Flow at its next emission.
          final int _cursorIndexOfHasCompleteData = CursorUtil.getColumnIndexOrThrow(_cursor, "hasCompleteData");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAlternateSportName = CursorUtil.getColumnIndexOrThrow(_cursor, "alternateSportName");
          final int _cursorIndexOfAssignmentsEnabledForCode = CursorUtil.getColumnIndexOrThrow(_cursor, "assignmentsEnabledForCode");
          final int _cursorIndexOfAssignmentsShowTab = CursorUtil.getColumnIndexOrThrow(_cursor, "assignmentsShowTab");
          final int _cursorIndexOfAvailabilitiesShowTab = CursorUtil.getColumnIndexOrThrow(_cursor, "availabilitiesShowTab");
          final int _cursorIndexOfIsTslEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isTslEnabled");
          final int _cursorIndexOfIsAssignmentsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isAssignmentsEnabled");
          final int _cursorIndexOfIsAvailabilitiesEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isAvailabilitiesEnabled");
          final int _cursorIndexOfIsLineupsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isLineupsEnabled");
          final int _cursorIndexOfIsStatisticsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isStatisticsEnabled");
          final int _cursorIndexOfIsInternationalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "isInternationalDate");
          final int _cursorIndexOfIsInternationalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "isInternationalTime");
          final int _cursorIndexOfIsAnnouncementAboveHomePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnnouncementAboveHomePhoto");
          final int _cursorIndexOfIsTrackedItemsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrackedItemsPrivate");
          final int _cursorIndexOfGlobalUniformAway = CursorUtil.getColumnIndexOrThrow(_cursor, "globalUniformAway");
          final int _cursorIndexOfIsPaymentsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaymentsEnabled");
          final int _cursorIndexOfIsCoed = CursorUtil.getColumnIndexOrThrow(_cursor, "isCoed");
          final int _cursorIndexOfAgeGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "ageGroup");
          final int _cursorIndexOfSkillLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "skillLevel");
          final int _cursorIndexOfIsYouth = CursorUtil.getColumnIndexOrThrow(_cursor, "isYouth");
          final int _cursorIndexOfIsTeamMediaEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isTeamMediaEnabled");
          final int _cursorIndexOfShareAvailabilityNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "shareAvailabilityNotes");
          final int _cursorIndexOfGlobalUniformHome = CursorUtil.getColumnIndexOrThrow(_cursor, "globalUniformHome");
          final int _cursorIndexOfIsTracksPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "isTracksPoints");
          final int _cursorIndexOfIsPaymentsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaymentsPrivate");
          final int _cursorIndexOfAvailabilityEventCutoff = CursorUtil.getColumnIndexOrThrow(_cursor, "availabilityEventCutoff");
          final int _cursorIndexOfIsTrackedItemsIgnoreNonPlayers = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrackedItemsIgnoreNonPlayers");
          final int _cursorIndexOfMemberSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "memberSortOrder");
          final int _cursorIndexOfTeamHeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "teamHeadline");
          final int _cursorIndexOfTeamMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "teamMessage");
          final int _cursorIndexOfAvailabilitiesSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "availabilitiesSortOrder");
          final int _cursorIndexOfRemindersSendEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "remindersSendEvent");
          final int _cursorIndexOfIsMarketplaceEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarketplaceEnabled");
          final int _cursorIndexOfRemindersSendGame = CursorUtil.getColumnIndexOrThrow(_cursor, "remindersSendGame");
          final int _cursorIndexOfIsPaymentsIgnoreNonPlayers = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaymentsIgnoreNonPlayers");
          final int _cursorIndexOfIsTrackedItemsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrackedItemsEnabled");
          final int _cursorIndexOfAvailabilityGameCutoff = CursorUtil.getColumnIndexOrThrow(_cursor, "availabilityGameCutoff");
          final int _cursorIndexOfIsTslScorePushEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isTslScorePushEnabled");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfCanTeamAddMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "canTeamAddMembers");
          final int _cursorIndexOfCanTeamDeleteMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "canTeamDeleteMembers");
          final int _cursorIndexOfCanDisplayStore = CursorUtil.getColumnIndexOrThrow(_cursor, "canDisplayStore");
          final int _cursorIndexOfIsStoreConfigured = CursorUtil.getColumnIndexOrThrow(_cursor, "isStoreConfigured");
          final int _cursorIndexOfIsTeamChatEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isTeamChatEnabled");
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfTeamLogoThumbnailLink = CursorUtil.getColumnIndexOrThrow(_cursor, "teamLogoThumbnailLink");
          final int _cursorIndexOfShowInvoicing = CursorUtil.getColumnIndexOrThrow(_cursor, "showInvoicing");
          final int _cursorIndexOfCanSetupWepay = CursorUtil.getColumnIndexOrThrow(_cursor, "canSetupWepay");
          final int _cursorIndexOfIsDirectMessageEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isDirectMessageEnabled");
          final int _cursorIndexOfIsUnifiedMessagingTeamChat = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnifiedMessagingTeamChat");
          final int _cursorIndexOfTeamChatUnifiedMessagingMigrationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "teamChatUnifiedMessagingMigrationDate");
          final int _cursorIndexOfShouldShowPushNotificationBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldShowPushNotificationBanner");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // Declared final with no value, so each branch of the if below must assign it exactly
          // once.
          final TeamsPreferenceEntity _result;
          // moveToFirst returns false on an empty result, which sends control to the null branch.
          // When it returns true, only that first row is decoded and the cursor is not advanced
          // further.
          if(_cursor.moveToFirst()) {
            final boolean _tmpHasCompleteData;
            _tmpHasCompleteData = _cursor.getInt(_cursorIndexOfHasCompleteData) != 0;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpAlternateSportName;
            if (_cursor.isNull(_cursorIndexOfAlternateSportName)) {
              _tmpAlternateSportName = null;
            } else {
              _tmpAlternateSportName = _cursor.getString(_cursorIndexOfAlternateSportName);
            }
            final int _tmpAssignmentsEnabledForCode;
            _tmpAssignmentsEnabledForCode = _cursor.getInt(_cursorIndexOfAssignmentsEnabledForCode);
            final boolean _tmpAssignmentsShowTab;
            _tmpAssignmentsShowTab = _cursor.getInt(_cursorIndexOfAssignmentsShowTab) != 0;
            final boolean _tmpAvailabilitiesShowTab;
            _tmpAvailabilitiesShowTab = _cursor.getInt(_cursorIndexOfAvailabilitiesShowTab) != 0;
            final boolean _tmpIsTslEnabled;
            _tmpIsTslEnabled = _cursor.getInt(_cursorIndexOfIsTslEnabled) != 0;
            final boolean _tmpIsAssignmentsEnabled;
            _tmpIsAssignmentsEnabled = _cursor.getInt(_cursorIndexOfIsAssignmentsEnabled) != 0;
            final boolean _tmpIsAvailabilitiesEnabled;
            _tmpIsAvailabilitiesEnabled = _cursor.getInt(_cursorIndexOfIsAvailabilitiesEnabled) != 0;
            final boolean _tmpIsLineupsEnabled;
            _tmpIsLineupsEnabled = _cursor.getInt(_cursorIndexOfIsLineupsEnabled) != 0;
            final boolean _tmpIsStatisticsEnabled;
            _tmpIsStatisticsEnabled = _cursor.getInt(_cursorIndexOfIsStatisticsEnabled) != 0;
            final boolean _tmpIsInternationalDate;
            _tmpIsInternationalDate = _cursor.getInt(_cursorIndexOfIsInternationalDate) != 0;
            final boolean _tmpIsInternationalTime;
            _tmpIsInternationalTime = _cursor.getInt(_cursorIndexOfIsInternationalTime) != 0;
            final boolean _tmpIsAnnouncementAboveHomePhoto;
            _tmpIsAnnouncementAboveHomePhoto = _cursor.getInt(_cursorIndexOfIsAnnouncementAboveHomePhoto) != 0;
            final boolean _tmpIsTrackedItemsPrivate;
            _tmpIsTrackedItemsPrivate = _cursor.getInt(_cursorIndexOfIsTrackedItemsPrivate) != 0;
            final String _tmpGlobalUniformAway;
            if (_cursor.isNull(_cursorIndexOfGlobalUniformAway)) {
              _tmpGlobalUniformAway = null;
            } else {
              _tmpGlobalUniformAway = _cursor.getString(_cursorIndexOfGlobalUniformAway);
            }
            final boolean _tmpIsPaymentsEnabled;
            _tmpIsPaymentsEnabled = _cursor.getInt(_cursorIndexOfIsPaymentsEnabled) != 0;
            final boolean _tmpIsCoed;
            _tmpIsCoed = _cursor.getInt(_cursorIndexOfIsCoed) != 0;
            final String _tmpAgeGroup;
            if (_cursor.isNull(_cursorIndexOfAgeGroup)) {
              _tmpAgeGroup = null;
            } else {
              _tmpAgeGroup = _cursor.getString(_cursorIndexOfAgeGroup);
            }
            final String _tmpSkillLevel;
            if (_cursor.isNull(_cursorIndexOfSkillLevel)) {
              _tmpSkillLevel = null;
            } else {
              _tmpSkillLevel = _cursor.getString(_cursorIndexOfSkillLevel);
            }
            final boolean _tmpIsYouth;
            _tmpIsYouth = _cursor.getInt(_cursorIndexOfIsYouth) != 0;
            final boolean _tmpIsTeamMediaEnabled;
            _tmpIsTeamMediaEnabled = _cursor.getInt(_cursorIndexOfIsTeamMediaEnabled) != 0;
            final boolean _tmpShareAvailabilityNotes;
            _tmpShareAvailabilityNotes = _cursor.getInt(_cursorIndexOfShareAvailabilityNotes) != 0;
            final String _tmpGlobalUniformHome;
            if (_cursor.isNull(_cursorIndexOfGlobalUniformHome)) {
              _tmpGlobalUniformHome = null;
            } else {
              _tmpGlobalUniformHome = _cursor.getString(_cursorIndexOfGlobalUniformHome);
            }
            final boolean _tmpIsTracksPoints;
            _tmpIsTracksPoints = _cursor.getInt(_cursorIndexOfIsTracksPoints) != 0;
            final boolean _tmpIsPaymentsPrivate;
            _tmpIsPaymentsPrivate = _cursor.getInt(_cursorIndexOfIsPaymentsPrivate) != 0;
            final int _tmpAvailabilityEventCutoff;
            _tmpAvailabilityEventCutoff = _cursor.getInt(_cursorIndexOfAvailabilityEventCutoff);
            final boolean _tmpIsTrackedItemsIgnoreNonPlayers;
            _tmpIsTrackedItemsIgnoreNonPlayers = _cursor.getInt(_cursorIndexOfIsTrackedItemsIgnoreNonPlayers) != 0;
            final String _tmpMemberSortOrder;
            if (_cursor.isNull(_cursorIndexOfMemberSortOrder)) {
              _tmpMemberSortOrder = null;
            } else {
              _tmpMemberSortOrder = _cursor.getString(_cursorIndexOfMemberSortOrder);
            }
            final String _tmpTeamHeadline;
            if (_cursor.isNull(_cursorIndexOfTeamHeadline)) {
              _tmpTeamHeadline = null;
            } else {
              _tmpTeamHeadline = _cursor.getString(_cursorIndexOfTeamHeadline);
            }
            final String _tmpTeamMessage;
            if (_cursor.isNull(_cursorIndexOfTeamMessage)) {
              _tmpTeamMessage = null;
            } else {
              _tmpTeamMessage = _cursor.getString(_cursorIndexOfTeamMessage);
            }
            final String _tmpAvailabilitiesSortOrder;
            if (_cursor.isNull(_cursorIndexOfAvailabilitiesSortOrder)) {
              _tmpAvailabilitiesSortOrder = null;
            } else {
              _tmpAvailabilitiesSortOrder = _cursor.getString(_cursorIndexOfAvailabilitiesSortOrder);
            }
            final boolean _tmpRemindersSendEvent;
            _tmpRemindersSendEvent = _cursor.getInt(_cursorIndexOfRemindersSendEvent) != 0;
            final boolean _tmpIsMarketplaceEnabled;
            _tmpIsMarketplaceEnabled = _cursor.getInt(_cursorIndexOfIsMarketplaceEnabled) != 0;
            final boolean _tmpRemindersSendGame;
            _tmpRemindersSendGame = _cursor.getInt(_cursorIndexOfRemindersSendGame) != 0;
            final boolean _tmpIsPaymentsIgnoreNonPlayers;
            _tmpIsPaymentsIgnoreNonPlayers = _cursor.getInt(_cursorIndexOfIsPaymentsIgnoreNonPlayers) != 0;
            final boolean _tmpIsTrackedItemsEnabled;
            _tmpIsTrackedItemsEnabled = _cursor.getInt(_cursorIndexOfIsTrackedItemsEnabled) != 0;
            final int _tmpAvailabilityGameCutoff;
            _tmpAvailabilityGameCutoff = _cursor.getInt(_cursorIndexOfAvailabilityGameCutoff);
            final boolean _tmpIsTslScorePushEnabled;
            _tmpIsTslScorePushEnabled = _cursor.getInt(_cursorIndexOfIsTslScorePushEnabled) != 0;
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final boolean _tmpCanTeamAddMembers;
            _tmpCanTeamAddMembers = _cursor.getInt(_cursorIndexOfCanTeamAddMembers) != 0;
            final boolean _tmpCanTeamDeleteMembers;
            _tmpCanTeamDeleteMembers = _cursor.getInt(_cursorIndexOfCanTeamDeleteMembers) != 0;
            final boolean _tmpCanDisplayStore;
            _tmpCanDisplayStore = _cursor.getInt(_cursorIndexOfCanDisplayStore) != 0;
            final boolean _tmpIsStoreConfigured;
            _tmpIsStoreConfigured = _cursor.getInt(_cursorIndexOfIsStoreConfigured) != 0;
            final boolean _tmpIsTeamChatEnabled;
            _tmpIsTeamChatEnabled = _cursor.getInt(_cursorIndexOfIsTeamChatEnabled) != 0;
            final String _tmpTeamId;
            if (_cursor.isNull(_cursorIndexOfTeamId)) {
              _tmpTeamId = null;
            } else {
              _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            }
            final String _tmpTeamLogoThumbnailLink;
            if (_cursor.isNull(_cursorIndexOfTeamLogoThumbnailLink)) {
              _tmpTeamLogoThumbnailLink = null;
            } else {
              _tmpTeamLogoThumbnailLink = _cursor.getString(_cursorIndexOfTeamLogoThumbnailLink);
            }
            final boolean _tmpShowInvoicing;
            _tmpShowInvoicing = _cursor.getInt(_cursorIndexOfShowInvoicing) != 0;
            final boolean _tmpCanSetupWepay;
            _tmpCanSetupWepay = _cursor.getInt(_cursorIndexOfCanSetupWepay) != 0;
            final boolean _tmpIsDirectMessageEnabled;
            _tmpIsDirectMessageEnabled = _cursor.getInt(_cursorIndexOfIsDirectMessageEnabled) != 0;
            final boolean _tmpIsUnifiedMessagingTeamChat;
            _tmpIsUnifiedMessagingTeamChat = _cursor.getInt(_cursorIndexOfIsUnifiedMessagingTeamChat) != 0;
            final String _tmpTeamChatUnifiedMessagingMigrationDate;
            if (_cursor.isNull(_cursorIndexOfTeamChatUnifiedMessagingMigrationDate)) {
              _tmpTeamChatUnifiedMessagingMigrationDate = null;
            } else {
              _tmpTeamChatUnifiedMessagingMigrationDate = _cursor.getString(_cursorIndexOfTeamChatUnifiedMessagingMigrationDate);
            }
            final boolean _tmpShouldShowPushNotificationBanner;
            _tmpShouldShowPushNotificationBanner = _cursor.getInt(_cursorIndexOfShouldShowPushNotificationBanner) != 0;
            // The single-row result is built with the same positional constructor call as the list
            // readers.
            _result = new TeamsPreferenceEntity(_tmpHasCompleteData,_tmpId,_tmpAlternateSportName,_tmpAssignmentsEnabledForCode,_tmpAssignmentsShowTab,_tmpAvailabilitiesShowTab,_tmpIsTslEnabled,_tmpIsAssignmentsEnabled,_tmpIsAvailabilitiesEnabled,_tmpIsLineupsEnabled,_tmpIsStatisticsEnabled,_tmpIsInternationalDate,_tmpIsInternationalTime,_tmpIsAnnouncementAboveHomePhoto,_tmpIsTrackedItemsPrivate,_tmpGlobalUniformAway,_tmpIsPaymentsEnabled,_tmpIsCoed,_tmpAgeGroup,_tmpSkillLevel,_tmpIsYouth,_tmpIsTeamMediaEnabled,_tmpShareAvailabilityNotes,_tmpGlobalUniformHome,_tmpIsTracksPoints,_tmpIsPaymentsPrivate,_tmpAvailabilityEventCutoff,_tmpIsTrackedItemsIgnoreNonPlayers,_tmpMemberSortOrder,_tmpTeamHeadline,_tmpTeamMessage,_tmpAvailabilitiesSortOrder,_tmpRemindersSendEvent,_tmpIsMarketplaceEnabled,_tmpRemindersSendGame,_tmpIsPaymentsIgnoreNonPlayers,_tmpIsTrackedItemsEnabled,_tmpAvailabilityGameCutoff,_tmpIsTslScorePushEnabled,_tmpGender,_tmpCanTeamAddMembers,_tmpCanTeamDeleteMembers,_tmpCanDisplayStore,_tmpIsStoreConfigured,_tmpIsTeamChatEnabled,_tmpTeamId,_tmpTeamLogoThumbnailLink,_tmpShowInvoicing,_tmpCanSetupWepay,_tmpIsDirectMessageEnabled,_tmpIsUnifiedMessagingTeamChat,_tmpTeamChatUnifiedMessagingMigrationDate,_tmpShouldShowPushNotificationBanner);
            _result.setUpdatedAt(_cursor.getLong(_cursorIndexOfUpdatedAt));
          } else {
            // With no matching team id, the emission is null rather than an exception, so
            // collectors must handle a missing row.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed whether a row was found, no row was found, or mapping threw.
          _cursor.close();
          if (_innerSpan != null) {
            _innerSpan.finish();
          }
        }
      }

      // Releases the single-argument query back to the pool once the Callable is collected; until
      // then, each re-run reuses the bound team id.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reports that this DAO depends on no type converter classes: every column above is read and
   * written directly as a boolean, int, long or String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
