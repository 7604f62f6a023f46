/*
 * Stores per-key last-fetched times in milliseconds in a preference store named
 * "item_cache_preferences", and clear hands off to that store's clear.
 */
package com.cyratia.core.data.repository

import com.cyratia.api.preferences.PreferenceRepositoryFactory
import javax.inject.Inject

class ItemCacheRepository @Inject constructor(preferenceRepositoryFactory: PreferenceRepositoryFactory) {

    private val repo = preferenceRepositoryFactory.create("item_cache_preferences")

    fun getLastFetchedMillis(key: String) = repo.getLong(key)

    fun putLastFetchedMillis(key: String, millis: Long) = repo.putLong(key, millis)

    fun clear() = repo.clear()
}
