/*
 * Serializable postal address record, carrying a flag for whether it is private.
 */
package com.cyratia.shared.model.teams

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Address(
    @SerialName("id")
    val objId: Int,
    val street: String,
    val city: String,
    val state: String,
    val zip: String,
    val country: String,
    val isPrivate: Boolean,
)
