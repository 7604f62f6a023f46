/*
 * Immutable form state for one contact, holding its name, email, phone and address fields.
 */
package com.cyratia.cyratia.base.compose.model

/**
 * The defaults give one blank email entry and one blank phone entry to edit.
 */
data class ContactInfo(
    val contactId: String? = null,
    val showName: Boolean = false,
    val firstName: String = "",
    val lastName: String = "",
    val isOwner: Boolean = false,
    val maxEmails: Int = 10,
    val emails: List<EmailInfo> = listOf(EmailInfo()),
    val phones: List<PhoneInfo> = listOf(PhoneInfo()),
    val address: String = "",
    val city: String = "",
    val state: String = "",
    val zip: String = "",
    val isEditable: Boolean = true,
    val isDeletable: Boolean = false
)
