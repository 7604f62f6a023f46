/*
 * Typed, read-only lookup of configuration values by string key.
 */
package com.cyratia.core.data.repository

interface SettingsRepository {

    fun getDouble(key: String): Double
    fun getString(key: String): String
    fun getBoolean(key: String): Boolean
    fun getLong(key: String): Long
}
