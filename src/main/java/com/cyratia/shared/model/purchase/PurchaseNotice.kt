/*
 * Serializable notice that carries only the type of a purchase.
 */
package com.cyratia.shared.model.purchase

import kotlinx.serialization.Serializable

@Serializable
data class PurchaseNotice(
    val purchaseType: PurchaseType
)
