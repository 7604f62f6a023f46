package com.cyratia.core.data.repository

import com.cyratia.api.preferences.PreferenceRepositoryFactory

class RegistrationInsuranceRepository(preferenceRepositoryFactory: PreferenceRepositoryFactory) {

    private val repo = preferenceRepositoryFactory.create(KEY_PREFERENCES_NAME)

    /**
     * Loaded once at construction. The setter updates this field and the stored flag together.
     */
    private var hasSeenRegistrationInsurance = repo.getBoolean(KEY_HAS_SEEN_REGISTRATION_INSURANCE)

    /**
     * The badge is shown until the user has seen the registration insurance screen.
     */
    fun shouldShowBadge(): Boolean = !hasSeenRegistrationInsurance

    /**
     * Set the flag that tells us the user has seen the registration insurance.
     */
    fun setHasSeenRegistrationInsurance() {
        // The field is set first, so shouldShowBadge() returns false straight away without another
        // storage read.
        hasSeenRegistrationInsurance = true
        repo.putBoolean(KEY_HAS_SEEN_REGISTRATION_INSURANCE, true)
    }

    fun clear() = repo.clear()

    companion object {
        private const val KEY_PREFERENCES_NAME = "registration_insurance_preferences"
        private const val KEY_HAS_SEEN_REGISTRATION_INSURANCE = "has_seen_registration_insurance"
    }
}
