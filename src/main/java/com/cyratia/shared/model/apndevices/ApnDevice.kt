/*
 * Models a device registration record decoded from JSON with kotlinx.serialization, mapping
 * snake_case keys to properties and reading timestamps as ISO-8601 instants.
 */
package com.cyratia.shared.model.apndevices

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Having no defaults, the nullable app version and timestamp fields accept JSON null but must
 * still be present as keys unless the Json configuration allows them to be omitted.
 */
@Serializable
data class ApnDevice(
    @SerialName("id")
    val objId: Long,
    val type: String,
    @SerialName("user_id")
    val userId: String,
    val token: String,
    @SerialName("app_version")
    val appVersion: String?,
    @SerialName("last_registered_at")
    @Serializable(InstantIso8601Serializer::class)
    val lastRegisteredAt: Instant?,
    @SerialName("created_at")
    @Serializable(InstantIso8601Serializer::class)
    val createdAt: Instant?,
    @SerialName("updated_at")
    @Serializable(InstantIso8601Serializer::class)
    val updatedAt: Instant?,
    // Local-only field, never part of the serialized form.
    @kotlinx.serialization.Transient
    val syncedAt: Instant? = null
)
