/*
 * Keeps the selected API environment in the snapi_preferences store obtained from the factory.
 */
package com.cyratia.api.preferences

import com.cyratia.api.Environment

class SnAPIPreferencesRepository(preferenceRepositoryFactory: PreferenceRepositoryFactory) {
    private val repo: PreferenceRepository = preferenceRepositoryFactory.create(SNAPI_PREFERENCES)

    /**
     * Starts at 101 and is updated in memory alongside the stored id by setSelectedEnvironment.
     */
    private var selectedEnvironmentId: Int = 101

    // The stored selection is not consulted; production is always used
    fun getSelectedEnvironment(): Environment {
        return Environment.Production
    }

    fun setSelectedEnvironment(environment: Environment) {
        selectedEnvironmentId = environment.id
        repo.putInt(SELECTED_ENVIRONMENT_ID, environment.id)
    }

    companion object {
        private const val SNAPI_PREFERENCES = "snapi_preferences"
        /**
         * Key under which the selected environment's id is stored as an int.
         */
        private const val SELECTED_ENVIRONMENT_ID = "selected_environment_id"
    }
}
