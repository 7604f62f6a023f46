/*
 * Stores and reads typed values in the Android SharedPreferences file named by prefs, opened in
 * private mode. Each method fetches that file anew from the context. Writes go through an editor
 * committed with apply(), so they show at once in memory and reach disk asynchronously.
 */
package com.cyratia.api.preferences

import android.content.Context

class SharedPreferencesRepository(private val prefs: String, private val context: Context) : PreferenceRepository {
    override fun putInt(key: String, value: Int) {
        context.getSharedPreferences(prefs, Context.MODE_PRIVATE).edit().putInt(key, value).apply()
    }

    /**
     * Missing keys read as 0 here and in getLong, false in getBoolean and null in getString.
     */
    override fun getInt(key: String): Int {
        return context.getSharedPreferences(prefs, Context.MODE_PRIVATE).getInt(key, 0)
    }

    override fun getBoolean(key: String): Boolean {
        return context.getSharedPreferences(prefs, Context.MODE_PRIVATE).getBoolean(key, false)
    }

    override fun getLong(key: String): Long {
        return context.getSharedPreferences(prefs, Context.MODE_PRIVATE).getLong(key, 0)
    }

    override fun getString(key: String): String? {
        return context.getSharedPreferences(prefs, Context.MODE_PRIVATE).getString(key, null)
    }

    override fun putBoolean(key: String, value: Boolean) {
        context.getSharedPreferences(prefs, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply()
    }

    /**
     * Passing null for value removes the key, as SharedPreferences defines.
     */
    override fun putString(key: String, value: String?) {
        context.getSharedPreferences(prefs, Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }

    override fun putLong(key: String, value: Long) {
        context.getSharedPreferences(prefs, Context.MODE_PRIVATE).edit().putLong(key, value).apply()
    }

    override fun remove(key: String) {
        context.getSharedPreferences(prefs, Context.MODE_PRIVATE).edit().remove(key).apply()
    }

    override fun clear() {
        context.getSharedPreferences(prefs, Context.MODE_PRIVATE).edit().clear().apply()
    }
}
