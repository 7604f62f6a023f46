/*
 * Reads cursor columns by name; a null string value comes back as an empty string.
 */
package com.cyratia.cyratia.core.extensions

import android.database.Cursor

fun Cursor.getStringByColumnName(columnName: String) = getString(getColumnIndex(columnName)) ?: ""
fun Cursor.getIntByColumnName(columnName: String) = getInt(getColumnIndex(columnName))
