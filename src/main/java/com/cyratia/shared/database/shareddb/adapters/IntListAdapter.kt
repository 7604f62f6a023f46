/*
 * Stores Ints as comma-separated text, so [3, 17] becomes "3,17". An empty list encodes as an
 * empty string, which decodes back to an empty list.
 */
package com.cyratia.shared.database.shareddb.adapters

import app.cash.sqldelight.ColumnAdapter

internal class IntListAdapter : ColumnAdapter<List<Int>, String> {
    override fun decode(databaseValue: String): List<Int> {
        if (databaseValue.isEmpty()) {
            return emptyList()
        }
        return databaseValue.split(",").map { it.toInt() }
    }

    override fun encode(value: List<Int>): String {
        return value.joinToString(",")
    }
}
