/*
 * Lists the two onboarding-link request kinds, serialized as snake_case strings such as
 * "account_update".
 */
package com.cyratia.shared.model.teams

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class OnboardingLinkRequestType {
    @SerialName("account_onboarding") AccountOnboarding,
    @SerialName("account_update") AccountUpdate,
}
