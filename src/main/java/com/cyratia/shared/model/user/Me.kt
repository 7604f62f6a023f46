/*
 * Serializable model with a single revenueCatUuid string, required when decoding because it has no
 * default.
 */
package com.cyratia.shared.model.user

import kotlinx.serialization.Serializable

@Serializable
data class Me(
    val revenueCatUuid: String
)
