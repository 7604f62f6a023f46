/*
 * Saves one member contact through memberRepo and returns a copy of the ContactInfo carrying the
 * resulting contactId, falling back to the existing id when nothing was saved or no id came back.
 */
package com.cyratia.cyratia.features.members.viewmodel

import com.cyratia.cyratia.base.compose.model.ContactInfo
import com.cyratia.cyratia.core.data.templatefactory.ContactTemplateFactory
import com.cyratia.cyratia.core.models.snapi.Contact

suspend fun MemberCreateEditViewModel.saveContactInfo(
    contactInfo: ContactInfo,
    contact: Contact,
    memberId: String
): ContactInfo {
    // Only contactId changes; every other ContactInfo field is copied unchanged.
    return contactInfo.copy(
        contactId = when {
            // A null or blank contactId means a new contact, created from the given contact tagged
            // with memberId.
            contactInfo.contactId.isNullOrBlank() -> memberRepo.createContact(
                ContactTemplateFactory.getCreateUpdateContactTemplate(
                    contact.copy(memberId = memberId)
                )
            )
            // Existing contacts that can't be edited are left as they are
            !contactInfo.isEditable -> null
            else -> {
                memberRepo.updateContact(
                    contactId = contactInfo.contactId,
                    updateContactTemplate = ContactTemplateFactory.getCreateUpdateContactTemplate(
                        contact.copy(memberId = memberId)
                    )
                )
            }
        }?.id ?: contactInfo.contactId
    )
}
