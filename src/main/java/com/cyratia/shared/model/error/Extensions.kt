/*
 * Serializable error extras whose entitlementIds defaults to null, so decoded input may omit it.
 */
package com.cyratia.shared.model.error

import kotlinx.serialization.Serializable

@Serializable
data class Extensions(
    val entitlementIds: List<String>? = null,
)
