/*
 * Models one phone number entry for kotlinx.serialization encoding.
 */
package com.cyratia.shared.model.teams

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * objId is read and written under the serialized name id.
 */
@Serializable
data class PhoneNumber(
    @SerialName("id") val objId: Int,
    val phoneNumber: String,
    val label: String,
    val isPrimary: Boolean,
    val isPrivate: Boolean
)
