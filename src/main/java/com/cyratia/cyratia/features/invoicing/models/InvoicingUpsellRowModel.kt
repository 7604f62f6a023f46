/*
 * Text, icon and flags for one upsell row; icon defaults to -1.
 */
package com.cyratia.cyratia.features.invoicing.models

data class InvoicingUpsellRowModel(
    val title: String,
    val description: String,
    val icon: Int = -1,
    val isVectorIcon: Boolean = false,
    val isPremium: Boolean = false
)
