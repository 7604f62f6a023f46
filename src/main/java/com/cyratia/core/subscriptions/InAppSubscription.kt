/*
 * Describes one subscription by its SKU and whether it grants ad-free use.
 */
package com.cyratia.core.subscriptions

data class InAppSubscription (
    val sku: String,
    val hasAdFree: Boolean = false
)
