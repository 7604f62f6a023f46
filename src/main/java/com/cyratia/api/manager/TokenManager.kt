/*
 * Keeps the API token and cookie in memory and mirrors every assignment into a named preference
 * store. Both values are read back from that store at construction, so they survive a restart.
 */
package com.cyratia.api.manager

import com.cyratia.api.preferences.PreferenceRepository
import com.cyratia.api.preferences.PreferenceRepositoryFactory

abstract class TokenManager(preferenceRepositoryFactory: PreferenceRepositoryFactory) : ITokenManager {

    /**
     * This must stay declared before token and cookie, because their initializers read from it.
     */
    val repo: PreferenceRepository = preferenceRepositoryFactory.create(CYRATIA_API_PREFERENCES)

    override var token: String? = repo.getString(TOKEN)
        set(token) {
            field = token
            repo.putString(TOKEN, token)
        }

    override var cookie: String? = repo.getString(COOKIE)
        set(value) {
            field = value
            repo.putString(COOKIE, value)
        }

    /**
     * Setting both to null through the setters writes nulls, and then clear empties the whole
     * store.
     */
    override fun deauthorize() {
        token = null
        cookie = null
        repo.clear()
    }

    companion object {
        private const val CYRATIA_API_PREFERENCES = "cyratia_api_preferences"
        private const val TOKEN = "token"
        private const val EXPIRES = "expires"
        private const val COOKIE = "cookie"
    }
}
