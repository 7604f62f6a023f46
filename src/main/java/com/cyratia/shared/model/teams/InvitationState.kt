/*
 * Invitation states exchanged in JSON as the lowercase strings draft, pending and active.
 */
package com.cyratia.shared.model.teams

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class InvitationState {
    @SerialName("draft")
    DRAFT,

    @SerialName("pending")
    PENDING,

    @SerialName("active")
    ACTIVE,
}
