/*
 * Serializable response reporting only whether a purchase was processed successfully.
 */
package com.cyratia.shared.model.purchase

import kotlinx.serialization.Serializable

@Serializable
data class ProcessPurchaseResponse(
    val success: Boolean
)
