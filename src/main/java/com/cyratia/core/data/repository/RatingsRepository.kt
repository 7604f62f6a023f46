/*
 * Decides whether to show an app-ratings prompt from two stored values: a session count and a flag
 * for whether the prompt was shown.
 */
package com.cyratia.core.data.repository

import com.cyratia.api.preferences.PreferenceRepositoryFactory

class RatingsRepository(preferenceRepositoryFactory: PreferenceRepositoryFactory) {

    private val repo = preferenceRepositoryFactory.create("ratings_preferences")

    private var hasPromptBeenShown = repo.getBoolean("prefs_ratings_has_prompt_been_shown")

    fun canDisplayRatingsPrompt(): Boolean {
        val sessionCount = repo.getLong("prefs_ratings_session_count")

        // The prompt is shown at most once and only after more than one session; for example, a
        // count of 1 gives false and a count of 2 gives true.
        return !hasPromptBeenShown && sessionCount > 1
    }

    fun setPromptShown() {
        hasPromptBeenShown = true
        repo.putBoolean("prefs_ratings_has_prompt_been_shown", true)
    }

    fun clear() = repo.clear()
}
