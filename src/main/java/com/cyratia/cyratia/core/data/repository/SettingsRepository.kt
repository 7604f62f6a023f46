/*
 * Typed read access to settings by key, plus a Gson for parsing JSON values.
 */
package com.cyratia.cyratia.core.data.repository

import com.google.gson.Gson

interface SettingsRepository {

    fun getDouble(key: String): Double

    fun getLong(key: String): Long

    fun getString(key: String): String

    fun getBoolean(key: String): Boolean

    fun getGson(): Gson
}
