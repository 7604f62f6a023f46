/*
 * Declares typed get and put calls by key, plus removing one key or clearing all keys. Each
 * implementation decides what a get returns for a missing key.
 */
package com.cyratia.api.preferences

/**
 * Key-value storage bound to one named preferences file.
 */
interface PreferenceRepository {
    fun putInt(key: String, value: Int)
    fun getInt(key: String): Int
    fun getBoolean(key: String): Boolean
    fun getLong(key: String): Long
    fun getString(key: String): String?
    fun putBoolean(key: String, value: Boolean)
    fun putString(key: String, value: String?)
    fun putLong(key: String, value: Long)
    fun remove(key: String)
    fun clear()
}
