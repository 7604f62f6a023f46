/*
 * Declares the database entry point: one object that runs transactions and hands out a query group
 * per table, built from a driver plus an adapter for each of four row types. Schema exposes the
 * table definitions used to create or migrate a database on a driver.
 */
package com.cyratia.shared.database

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

import com.cyratia.shared.database.shared.newInstance
import com.cyratia.shared.database.shared.schema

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

interface SharedDB : Transacter {
    val apnDeviceDataQueries: ApnDeviceDataQueries
    val depositAccountsDataQueries: DepositAccountsDataQueries
    val fundraisingCampaignDataQueries: FundraisingCampaignDataQueries
    val privacySettingsDataQueries: PrivacySettingsDataQueries
    val teamContactDataQueries: TeamContactDataQueries
    val teamMemberDataQueries: TeamMemberDataQueries
    val teamRosterDataQueries: TeamRosterDataQueries
    val teamStoreDataQueries: TeamStoreDataQueries

    companion object {
        /**
         * Lets callers write SharedDB(driver, ...) as if calling a constructor; an interface
         * cannot be instantiated, so construction is handed to newInstance with the arguments
         * passed through in the same order.
         */
        operator fun invoke(
            driver: SqlDriver,
            DepositAccountsDataAdapter: DepositAccountsData.Adapter,
            TeamContactDataAdapter: TeamContactData.Adapter,
            TeamMemberDataAdapter: TeamMemberData.Adapter,
            TeamRosterDataAdapter: TeamRosterData.Adapter,
        ): SharedDB = SharedDB::class.newInstance(
            driver,
            DepositAccountsDataAdapter,
            TeamContactDataAdapter,
            TeamMemberDataAdapter,
            TeamRosterDataAdapter,
        )

        /**
         * A getter rather than a stored value, so each read asks schema again; the
         * QueryResult.Value type means its create and migrate steps finish synchronously.
         */
        val Schema: SqlSchema<QueryResult.Value<Unit>>
            get() = SharedDB::class.schema
    }
}
