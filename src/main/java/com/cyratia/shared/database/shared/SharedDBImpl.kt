/*
 * Implements SharedDB over one SqlDriver. The constructor builds one query object per table, all
 * sharing that driver, and passes each of the four column adapters only to the query class that
 * takes it. The nested Schema object describes the database at version 6. Its create method issues
 * every CREATE TABLE and CREATE INDEX for that version in one pass. Its migrate method walks an
 * older database forward through the numbered steps in migrateInternal, stopping at each
 * AfterVersion callback in range so that callback runs against the layout of the version just
 * reached.
 */
package com.cyratia.shared.database.shared

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

import com.cyratia.shared.database.SharedDB

import shareddb.ApnDeviceDataQueries
import shareddb.DepositAccountsData
import shareddb.DepositAccountsDataQueries
import shareddb.FundraisingCampaignDataQueries
import shareddb.PrivacySettingsDataQueries
import shareddb.TeamContactData
import shareddb.TeamContactDataQueries
import shareddb.TeamMemberData
import shareddb.TeamMemberDataQueries
import shareddb.TeamRosterData
import shareddb.TeamRosterDataQueries
import shareddb.TeamStoreDataQueries

/**
 * Extends TransacterImpl with the same driver, so transactions started here and statements issued
 * through the query properties share that driver; the adapters are only passed on and are not kept
 * as fields.
 */
internal class SharedDBImpl(
  driver: SqlDriver,
  depositAccountsDataAdapter: DepositAccountsData.Adapter,
  teamContactDataAdapter: TeamContactData.Adapter,
  teamMemberDataAdapter: TeamMemberData.Adapter,
  teamRosterDataAdapter: TeamRosterData.Adapter,
) : TransacterImpl(driver), SharedDB {
  /**
   * Each query property is built once, at construction, and shares the constructor's driver; the
   * four query classes that take an adapter get the matching one, and the rest take the driver
   * alone.
   */
  override val apnDeviceDataQueries: ApnDeviceDataQueries = ApnDeviceDataQueries(driver)

  override val depositAccountsDataQueries: DepositAccountsDataQueries =
      DepositAccountsDataQueries(driver, depositAccountsDataAdapter)

  override val fundraisingCampaignDataQueries: FundraisingCampaignDataQueries =
      FundraisingCampaignDataQueries(driver)

  override val privacySettingsDataQueries: PrivacySettingsDataQueries =
      PrivacySettingsDataQueries(driver)

  override val teamContactDataQueries: TeamContactDataQueries =
      TeamContactDataQueries(driver, teamContactDataAdapter)

  override val teamMemberDataQueries: TeamMemberDataQueries =
      TeamMemberDataQueries(driver, teamMemberDataAdapter)

  override val teamRosterDataQueries: TeamRosterDataQueries =
      TeamRosterDataQueries(driver, teamRosterDataAdapter)

  override val teamStoreDataQueries: TeamStoreDataQueries = TeamStoreDataQueries(driver)

  /**
   * Implements SQLDelight's SqlSchema contract: create sets up an empty database and migrate
   * upgrades one from an older version, both running their statements synchronously and returning
   * QueryResult.Unit.
   */
  public object Schema : SqlSchema<QueryResult.Value<Unit>> {
    // One past the highest step in migrateInternal (the block guarded by oldVersion <= 5), so
    // migrating to this version runs every step.
    override val version: Long
      get() = 6

    // Builds the final layout in one pass on an empty database. PrivacySettingsData is also added
    // by the step for version 5. Each statement runs with no cache identifier and no
    // bound parameters. trimMargin strips the leading "|" from each line.
    override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
      // Keyed by token rather than objId, so the schema allows only one row per token, while
      // objId, type and userId must still be non-null.
      driver.execute(null, """
          |CREATE TABLE ApnDeviceData (
          |    objId INTEGER NOT NULL ,
          |    type TEXT NOT NULL ,
          |    userId TEXT NOT NULL ,
          |    token TEXT NOT NULL PRIMARY KEY,
          |    appVersion TEXT,
          |    lastRegisteredAt INTEGER,
          |    createdAt INTEGER,
          |    updatedAt INTEGER,
          |    syncedAt INTEGER
          |)
          """.trimMargin(), 0)
      // teamId is the primary key, so the table holds at most one row per team.
      driver.execute(null, """
          |CREATE TABLE DepositAccountsData (
          |    teamId INTEGER PRIMARY KEY NOT NULL,
          |    ableToCreateDepositAccount INTEGER NOT NULL,
          |    depositAccounts TEXT,
          |    syncedAt INTEGER
          |)
          """.trimMargin(), 0)
      // Has no primary key and a nullable objId, so the schema itself does not stop duplicate
      // campaign rows.
      driver.execute(null, """
          |CREATE TABLE FundraisingCampaignData (
          |    objId INTEGER,
          |    type TEXT NOT NULL,
          |    teamId INTEGER NOT NULL,
          |    userId INTEGER,
          |    fundraisingCampaignType TEXT NOT NULL,
          |    partnerCampaignId TEXT,
          |    partnerCampaignUrl TEXT,
          |    isActive INTEGER,
          |    expiresAt INTEGER,
          |    badgeCopy TEXT,
          |    createdAt INTEGER,
          |    updatedAt INTEGER,
          |    syncedAt INTEGER
          |)
          """.trimMargin(), 0)
      // userId is the key here while objId may be null; the step guarded by oldVersion <= 5 uses
      // this same definition.
      driver.execute(null, """
          |CREATE TABLE PrivacySettingsData (
          |    objId TEXT,
          |    createdAt INTEGER,
          |    optedIn INTEGER,
          |    optedInAt INTEGER,
          |    optedInByUserId TEXT,
          |    optedOutAt INTEGER,
          |    optedOutByUserId TEXT,
          |    updatedAt INTEGER,
          |    syncedAt INTEGER,
          |    userId TEXT NOT NULL PRIMARY KEY
          |)
          """.trimMargin(), 0)
      // objId is TEXT here but INTEGER in TeamMemberData, so contact ids and member ids are stored
      // as different types.
      driver.execute(null, """
          |CREATE TABLE TeamContactData (
          |    objId TEXT PRIMARY KEY NOT NULL,
          |    teamId INTEGER NOT NULL,
          |    state TEXT NOT NULL,
          |    editable INTEGER NOT NULL,
          |    person TEXT,
          |    contactForIds TEXT,
          |    displayName TEXT NOT NULL,
          |    invitationEmail TEXT NOT NULL,
          |    personUuid TEXT,
          |    syncedAt INTEGER
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE TeamMemberData (
          |    objId INTEGER PRIMARY KEY NOT NULL,
          |    teamId INTEGER NOT NULL,
          |    state TEXT NOT NULL,
          |    editable INTEGER NOT NULL,
          |    person TEXT,
          |    displayName TEXT NOT NULL,
          |    position TEXT,
          |    jerseyNumber TEXT,
          |    height TEXT,
          |    isManager INTEGER NOT NULL,
          |    personUuid TEXT,
          |    primaryContactId TEXT,
          |    syncedAt INTEGER
          |)
          """.trimMargin(), 0)
      // Uses objId as its key, matching the rebuild in the step guarded by oldVersion <= 4, not
      // the id column of the earlier step.
      driver.execute(null, """
          |CREATE TABLE TeamRosterData (
          |    objId INTEGER PRIMARY KEY NOT NULL,
          |    members TEXT,
          |    contacts TEXT,
          |    syncedAt INTEGER
          |)
          """.trimMargin(), 0)
      // No primary key, and store_by_teamIdType below is a plain index, so several rows may share
      // one teamId and storeType.
      driver.execute(null, """
          |CREATE TABLE TeamStoreData (
          |    teamId INTEGER,
          |    storeURL TEXT,
          |    requiresAuth INTEGER,
          |    hasBeenClaimed INTEGER,
          |    hasConsented INTEGER,
          |    storeType TEXT,
          |    syncedAt INTEGER
          |)
          """.trimMargin(), 0)
      // Indexes come after all the tables because each names a table that must already exist; none
      // of them is UNIQUE.
      driver.execute(null, """
          |CREATE INDEX apndevicedata_typetoken
          |ON ApnDeviceData(token, type)
          """.trimMargin(), 0)
      driver.execute(null, "CREATE INDEX deposit_accounts_teamId ON DepositAccountsData(teamId)",
          0)
      driver.execute(null, """
          |CREATE INDEX campaign_by_teamid
          |ON FundraisingCampaignData(teamId, fundraisingCampaignType)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE INDEX contact_by_id
          |ON TeamContactData(objId)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE INDEX member_by_id
          |ON TeamMemberData(objId)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE INDEX team_by_id
          |ON TeamRosterData(objId)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE INDEX store_by_teamIdType
          |ON TeamStoreData(teamId, storeType)
          """.trimMargin(), 0)
      // The statements above run as they are called, so the result is already complete and carries
      // no value.
      return QueryResult.Unit
    }

    // Applies every schema step whose version lies in [oldVersion, newVersion).
    private fun migrateInternal(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
    ): QueryResult.Value<Unit> {
      // Each block is one step: step k runs when oldVersion <= k < newVersion. For oldVersion 3
      // and newVersion 6 that is steps 3, 4 and 5, in that order, so later steps can rely on
      // tables made by earlier ones.
      if (oldVersion <= 1 && newVersion > 1) {
        driver.execute(null, """
            |CREATE TABLE ApnDeviceData (
            |    objId INTEGER NOT NULL ,
            |    type TEXT NOT NULL ,
            |    userId TEXT NOT NULL ,
            |    token TEXT NOT NULL PRIMARY KEY,
            |    appVersion TEXT,
            |    lastRegisteredAt INTEGER,
            |    createdAt INTEGER,
            |    updatedAt INTEGER,
            |    syncedAt INTEGER
            |)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE INDEX apndevicedata_typetoken
            |ON ApnDeviceData(token, type)
            """.trimMargin(), 0)
      }
      if (oldVersion <= 2 && newVersion > 2) {
        driver.execute(null, """
            |CREATE TABLE FundraisingCampaignData (
            |    objId INTEGER,
            |    type TEXT NOT NULL,
            |    teamId INTEGER NOT NULL,
            |    userId INTEGER,
            |    fundraisingCampaignType TEXT NOT NULL,
            |    partnerCampaignId TEXT,
            |    partnerCampaignUrl TEXT,
            |    isActive INTEGER,
            |    expiresAt INTEGER,
            |    badgeCopy TEXT,
            |    createdAt INTEGER,
            |    updatedAt INTEGER,
            |    syncedAt INTEGER
            |)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE INDEX campaign_by_teamid
            |ON FundraisingCampaignData(teamId, fundraisingCampaignType)
            """.trimMargin(), 0)
      }
      if (oldVersion <= 3 && newVersion > 3) {
        // This first TeamRosterData is keyed by id; the next step drops it and rebuilds it keyed
        // by objId.
        driver.execute(null, """
            |CREATE TABLE TeamRosterData (
            |    id INTEGER PRIMARY KEY NOT NULL,
            |    members TEXT,
            |    contacts TEXT,
            |    syncedAt INTEGER
            |)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE INDEX team_by_id
            |ON TeamRosterData(id)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TABLE TeamStoreData (
            |    teamId INTEGER,
            |    storeURL TEXT,
            |    requiresAuth INTEGER,
            |    hasBeenClaimed INTEGER,
            |    hasConsented INTEGER,
            |    storeType TEXT,
            |    syncedAt INTEGER
            |)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE INDEX store_by_teamIdType
            |ON TeamStoreData(teamId, storeType)
            """.trimMargin(), 0)
      }
      if (oldVersion <= 4 && newVersion > 4) {
        // Dropping the table discards every roster row saved under the id layout; IF EXISTS lets
        // the step run even when the table is absent.
        driver.execute(null, "DROP TABLE IF EXISTS TeamRosterData", 0)
        driver.execute(null, """
            |CREATE TABLE TeamRosterData (
            |    objId INTEGER PRIMARY KEY NOT NULL,
            |    members TEXT,
            |    contacts TEXT,
            |    syncedAt INTEGER
            |)
            """.trimMargin(), 0)
        // Member and contact tables first appear in this step, with the same columns that create
        // gives them.
        driver.execute(null, """
            |CREATE TABLE TeamMemberData (
            |    objId INTEGER PRIMARY KEY NOT NULL,
            |    teamId INTEGER NOT NULL,
            |    state TEXT NOT NULL,
            |    editable INTEGER NOT NULL,
            |    person TEXT,
            |    displayName TEXT NOT NULL,
            |    position TEXT,
            |    jerseyNumber TEXT,
            |    height TEXT,
            |    isManager INTEGER NOT NULL,
            |    personUuid TEXT,
            |    primaryContactId TEXT,
            |    syncedAt INTEGER
            |)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE INDEX member_by_id
            |ON TeamMemberData(objId)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TABLE TeamContactData (
            |    objId TEXT PRIMARY KEY NOT NULL,
            |    teamId INTEGER NOT NULL,
            |    state TEXT NOT NULL,
            |    editable INTEGER NOT NULL,
            |    person TEXT,
            |    contactForIds TEXT,
            |    displayName TEXT NOT NULL,
            |    invitationEmail TEXT NOT NULL,
            |    personUuid TEXT,
            |    syncedAt INTEGER
            |)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE INDEX contact_by_id
            |ON TeamContactData(objId)
            """.trimMargin(), 0)
        // team_by_id was defined on the old id column; IF EXISTS covers the case where dropping
        // the table already removed it, and the new index targets objId.
        driver.execute(null, "DROP INDEX IF EXISTS team_by_id", 0)
        driver.execute(null, "CREATE INDEX team_by_id ON TeamRosterData(objId)", 0)
      }
      // Last step, reaching version 6: adds the deposit accounts table with its teamId index, and
      // the privacy settings table.
      if (oldVersion <= 5 && newVersion > 5) {
        driver.execute(null, """
            |CREATE TABLE DepositAccountsData (
            |    teamId INTEGER PRIMARY KEY NOT NULL,
            |    ableToCreateDepositAccount INTEGER NOT NULL,
            |    depositAccounts TEXT,
            |    syncedAt INTEGER
            |)
            """.trimMargin(), 0)
        driver.execute(null, "CREATE INDEX deposit_accounts_teamId ON DepositAccountsData(teamId)",
            0)
        driver.execute(null, """
            |CREATE TABLE PrivacySettingsData (
            |    objId TEXT,
            |    createdAt INTEGER,
            |    optedIn INTEGER,
            |    optedInAt INTEGER,
            |    optedInByUserId TEXT,
            |    optedOutAt INTEGER,
            |    optedOutByUserId TEXT,
            |    updatedAt INTEGER,
            |    syncedAt INTEGER,
            |    userId TEXT NOT NULL PRIMARY KEY
            |)
            """.trimMargin(), 0)
      }
      return QueryResult.Unit
    }

    // Splits the upgrade at callbacks. For example, with oldVersion 1, newVersion 6 and callbacks
    // at 3 and 1, they sort to 1 then 3. migrateInternal(1, 2) runs step 1, then callback 1 runs.
    // migrateInternal(2, 4) runs steps 2 and 3, then callback 3 runs. Finally migrateInternal(4,
    // 6) runs steps 4 and 5. Callbacks whose afterVersion lies outside [oldVersion, newVersion)
    // are ignored.
    override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion,
    ): QueryResult.Value<Unit> {
      // First version whose step has not run yet.
      var lastVersion = oldVersion

      // Run the migrations up to each callback's version, then the callback itself.
      callbacks.filter { it.afterVersion in oldVersion until newVersion }
          .sortedBy { it.afterVersion }
          .forEach { callback ->
            migrateInternal(driver, oldVersion = lastVersion, newVersion = callback.afterVersion + 1)
            // The callback sees the database exactly at version afterVersion + 1, before any later
            // step runs.
            callback.block(driver)
            // Two callbacks with the same afterVersion both run: the second migrateInternal call
            // gets an empty range and runs no steps.
            lastVersion = callback.afterVersion + 1
          }

      // Covers the steps after the last callback; with no callbacks in range, this is the only
      // call and it runs the whole range.
      if (lastVersion < newVersion) {
        migrateInternal(driver, lastVersion, newVersion)
      }
      return QueryResult.Unit
    }
  }
}
