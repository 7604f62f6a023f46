/*
 * Carries the URLs for a deposit account's onboarding flow.
 */
package com.cyratia.shared.model.teams

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "onboardingLinkUrl" fills onboardingUrl; only refreshUrl may be null.
 */
@Serializable
data class DepositAccountOnboardingLink(
    @SerialName("onboardingLinkUrl") val onboardingUrl: String,
    val returnUrl: String,
    val refreshUrl: String?
)
