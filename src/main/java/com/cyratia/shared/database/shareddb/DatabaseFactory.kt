/*
 * Wraps a SqlDriver in the generated SharedDB and plugs each column adapter into its table's
 * Adapter. It also empties every user table on demand. deleteAll reads table names from
 * sqlite_master through the same driver, then issues one DELETE per name, so each table's schema
 * stays in place.
 */
package com.cyratia.shared.database.shareddb

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import com.cyratia.shared.database.SharedDB
import com.cyratia.shared.database.shareddb.adapters.ContactListAdapter
import com.cyratia.shared.database.shareddb.adapters.DepositAccountsAdapter
import com.cyratia.shared.database.shareddb.adapters.IntListAdapter
import com.cyratia.shared.database.shareddb.adapters.MemberListAdapter
import com.cyratia.shared.database.shareddb.adapters.PersonAdapter
import shareddb.DepositAccountsData
import shareddb.TeamContactData
import shareddb.TeamMemberData
import shareddb.TeamRosterData

class DatabaseFactory(private val driver: SqlDriver) {

    /**
     * Adapter arguments are positional and follow the column order of each generated table;
     * TeamContactData takes the Person adapter first, then the Int list adapter.
     */
    val database: SharedDB = SharedDB(
        driver,
        DepositAccountsData.Adapter(DepositAccountsAdapter()),
        TeamContactData.Adapter(PersonAdapter(), IntListAdapter()),
        TeamMemberData.Adapter(PersonAdapter()),
        TeamRosterData.Adapter(MemberListAdapter(), ContactListAdapter())
    )

    fun deleteAll() {
        // Collects all user tables, skipping SQLite's internal sequence table and metadata tables
        val tables = driver.executeQuery(
            null,
            """SELECT name FROM sqlite_master WHERE type='table';""",
            mapper = { cursor ->
                val tables = mutableListOf<String>()
                while (cursor.next().value) {
                    val table = cursor.getString(0)!!
                    // contains is a substring match, so any table whose name merely includes
                    // metadata is kept as well.
                    if (table != "sqlite_sequence" && !table.contains("metadata")) {
                        tables.add(table)
                    }
                }
                QueryResult.Value(tables)
            },
            0,
            null
        ).value

        for (table in tables) {
            // A DELETE with no WHERE clause removes every row but keeps the table definition.
            driver.execute(null, "DELETE FROM $table", 0, null)
        }
    }
}
