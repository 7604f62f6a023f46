package com.cyratia.cyratia.features.comscore

import android.content.Context
import com.comscore.Analytics
import com.comscore.PublisherConfiguration

/**
 * A utility for initializing comScore.
 */
object ComScoreUtil {

    /**
     * Also the key that updateUserConsent uses to look up this configuration, so both places must
     * use this same value.
     */
    private const val COMSCORE_C2 = "YOUR_COMSCORE_PUBLISHER_ID"
    private const val USER_CONSENT_KEY = "cs_ucfr"
    private const val CONSENT_UNKNOWN = ""
    private const val CONSENT_GIVEN = "1"

    /**
     * Initialize comScore.  The initial user consent is "given" when the user is logged in and
     * "unknown" otherwise.
     */
    fun initialize(appContext: Context, isUserLoggedIn: Boolean) {
        // A logged-in user starts with consent given; anyone else starts with consent unknown
        // until one of the update methods runs.
        val initialConsentStatus = if (isUserLoggedIn) CONSENT_GIVEN else CONSENT_UNKNOWN
        val publisherConfig: PublisherConfiguration = PublisherConfiguration.Builder()
            .publisherId(COMSCORE_C2)
            .persistentLabels(hashMapOf(Pair(USER_CONSENT_KEY, initialConsentStatus)))
            .build()

        // The client is added before start so the consent label is in place from the first event.
        Analytics.getConfiguration().addClient(publisherConfig)
        Analytics.start(appContext)
    }

    /**
     * Update the comScore supplied user consent setting to "unknown", which implies the user
     * has not given consent.
     */
    fun updateUserConsentUnknown() {
        updateUserConsent(CONSENT_UNKNOWN)
    }

    /**
     * Update the comscore supplied user consent setting to "given", which implies the user has
     * given consent.
     */
    fun updateUserConsentGiven() {
        updateUserConsent(CONSENT_GIVEN)
    }

    /**
     * Updates the user consent status for comScore by setting the consent persistent label and
     * then sending a hidden analytics event.
     *
     * @param newConsentStatus the new consent status of a user.  [CONSENT_UNKNOWN] implies consent not yet given, whereas [CONSENT_GIVEN] implies that consent has been given
     */
    private fun updateUserConsent(newConsentStatus: String) {
        // Assumes initialize has already registered a configuration under this publisher ID.
        val publisherConfig = Analytics.getConfiguration().getPublisherConfiguration(COMSCORE_C2)
        publisherConfig.setPersistentLabel(USER_CONSENT_KEY, newConsentStatus)

        // Force update labels
        Analytics.notifyHiddenEvent()
    }
}
