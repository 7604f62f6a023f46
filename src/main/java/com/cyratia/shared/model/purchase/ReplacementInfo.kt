/*
 * Serializable pairing of a replacement mode with an existing product identifier.
 */
package com.cyratia.shared.model.purchase

import kotlinx.serialization.Serializable

@Serializable
data class ReplacementInfo(
    val replacementMode: ReplacementMode,
    val existingProductId: String
)
