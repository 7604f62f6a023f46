/*
 * Creates a SettingsRepository from an Int that identifies its defaults.
 */
package com.cyratia.core.data.repository

interface SettingsRepositoryFactory {
    fun create(defaults: Int): SettingsRepository
}
