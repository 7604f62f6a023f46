/*
 * Stores a list of DepositAccount in one text column as a JSON array, using the shared json
 * instance. Decoding treats an empty string as no accounts, whereas encoding an empty list writes
 * [] rather than an empty string.
 */
package com.cyratia.shared.database.shareddb.adapters

import app.cash.sqldelight.ColumnAdapter
import com.cyratia.shared.model.teams.DepositAccount
import com.cyratia.shared.util.json
import kotlinx.serialization.builtins.ListSerializer

internal class DepositAccountsAdapter : ColumnAdapter<List<DepositAccount>, String> {
    override fun decode(databaseValue: String): List<DepositAccount> {
        if (databaseValue.isEmpty()) {
            return emptyList()
        }
        return json.decodeFromString(
            ListSerializer(DepositAccount.serializer()),
            databaseValue
        )
    }

    override fun encode(value: List<DepositAccount>): String {
        return json.encodeToString(
            ListSerializer(DepositAccount.serializer()),
            value
        )
    }
}
