/*
 * Gives KClass<SharedDB> two internal extensions, schema and newInstance, so callers go through
 * SharedDB::class and never name the internal SharedDBImpl; JvmName sets the JVM class that holds
 * them.
 */
@file:JvmName("SharedDBImplKt")

package com.cyratia.shared.database.shared

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

import com.cyratia.shared.database.SharedDB

import kotlin.Unit
import kotlin.reflect.KClass

import shareddb.DepositAccountsData
import shareddb.TeamContactData
import shareddb.TeamMemberData
import shareddb.TeamRosterData

internal val KClass<SharedDB>.schema: SqlSchema<QueryResult.Value<Unit>>
  get() = SharedDBImpl.Schema

/**
 * Passes the driver and the four adapters to SharedDBImpl in the same order and returns the result
 * typed as SharedDB.
 */
internal fun KClass<SharedDB>.newInstance(
  driver: SqlDriver,
  depositAccountsDataAdapter: DepositAccountsData.Adapter,
  teamContactDataAdapter: TeamContactData.Adapter,
  teamMemberDataAdapter: TeamMemberData.Adapter,
  teamRosterDataAdapter: TeamRosterData.Adapter,
): SharedDB = SharedDBImpl(driver, depositAccountsDataAdapter, teamContactDataAdapter,
    teamMemberDataAdapter, teamRosterDataAdapter)
