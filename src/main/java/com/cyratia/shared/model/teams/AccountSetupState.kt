/*
 * Lists the states of an account's setup, from review through approval or rejection.
 */
package com.cyratia.shared.model.teams

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AccountSetupState {
    /**
     * Each state is encoded as its SerialName string, not its constant name; decoding an
     * unrecognized string fails.
     */
    @SerialName("under_review")
    UnderReview,

    @SerialName("information_required")
    InformationRequired,

    @SerialName("rejected")
    Rejected,

    @SerialName("restricted_soon")
    RestrictedSoon,

    @SerialName("approved")
    Approved,
}
