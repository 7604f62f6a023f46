/*
 * Creates an Android SQLite driver for the SharedDB schema, backed by the file shared-db.db, which
 * DatabaseFactory then takes.
 */
package com.cyratia.shared.database.shareddb

import android.content.Context
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.cyratia.shared.database.SharedDB

class DBDriverFactory(private val context: Context) {

    fun createDriver(): SqlDriver = AndroidSqliteDriver(SharedDB.Schema, context, "shared-db.db")
}
