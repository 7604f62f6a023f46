/*
 * Secondary text for an invoices row, given as a resource id or a string.
 */
package com.cyratia.cyratia.features.teamlist.model

data class InvoicesListItem(
    val secondaryTextResId: Int?,
    val secondaryTextString: String?,
)
