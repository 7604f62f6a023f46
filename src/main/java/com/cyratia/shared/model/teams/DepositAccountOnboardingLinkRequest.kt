/*
 * Serializable request body asking for a deposit account onboarding link of a given type.
 */
package com.cyratia.shared.model.teams

import kotlinx.serialization.Serializable

@Serializable
data class DepositAccountOnboardingLinkRequest(
    val type: OnboardingLinkRequestType,
    val refreshUrl: String = DEFAULT_REFRESH_WEB_VIEW_URL,
    val returnUrl: String = DEFAULT_RETURN_WEB_VIEW_URL,
) {
    /**
     * Fallbacks for refreshUrl and returnUrl when a caller passes none.
     */
    companion object {
        const val DEFAULT_REFRESH_WEB_VIEW_URL =
            "https://www.company.example/refresh_web_view_url"
        const val DEFAULT_RETURN_WEB_VIEW_URL =
            "https://www.company.example/return_web_view_url"
    }
}
