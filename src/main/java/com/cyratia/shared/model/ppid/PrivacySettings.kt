/*
 * Holds a user's privacy opt-in record for kotlinx.serialization, mapping snake_case JSON keys
 * onto Kotlin properties.
 */
package com.cyratia.shared.model.ppid

import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class PrivacySettings (
    @SerialName("id")
    val objId: String?,

    @SerialName("created_at")
    val createdAt: Instant?,

    @SerialName("opted_in")
    val optedIn: Boolean?,

    @SerialName("opted_in_at")
    val optedInAt: Instant?,

    @SerialName("opted_in_by_user_id")
    val optedInByUserId: String?,

    @SerialName("opted_out_at")
    val optedOutAt: Instant?,

    @SerialName("opted_out_by_user_id")
    val optedOutByUserId: String?,

    @SerialName("updated_at")
    val updatedAt: Instant?,

    @Transient
    val syncedAt: Instant? = null,

    @SerialName("user_id")
    val userId: String,
)
