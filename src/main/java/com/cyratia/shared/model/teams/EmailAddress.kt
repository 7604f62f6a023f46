/*
 * Serializable email address record whose JSON key id is read into objId.
 */
package com.cyratia.shared.model.teams

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EmailAddress(
    @SerialName("id")
    val objId: Int,
    val email: String,
    val isPrimary: Boolean,
    val isPrivate: Boolean,
)
