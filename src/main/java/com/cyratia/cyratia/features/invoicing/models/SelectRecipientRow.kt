/*
 * Sealed, so a when over these two row kinds needs no else branch.
 */
package com.cyratia.cyratia.features.invoicing.models

sealed class SelectRecipientRow{
    /**
     * Count and status default to zero and an empty string.
     */
    data class Recipient(
            val id: String,
            val fullName: String,
            val thumbnailLink: String?,
            val isSelected: Boolean,
            val contactsCount: Int = 0,
            val memberInvoiceStatus: String = ""
    ): SelectRecipientRow()

    data class SectionHeader(
            val title: String
    ): SelectRecipientRow()
}
