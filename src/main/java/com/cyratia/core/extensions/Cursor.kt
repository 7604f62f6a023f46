/*
 * Cursor readers that take a column name instead of an index.
 */
package com.cyratia.core.extensions

import android.database.Cursor

/**
 * A null cell value becomes "".
 */
fun Cursor.getStringByColumnName(columnName: String): String = getString(getColumnIndex(columnName)) ?: ""
fun Cursor.getIntByColumnName(columnName: String): Int = getInt(getColumnIndex(columnName))
