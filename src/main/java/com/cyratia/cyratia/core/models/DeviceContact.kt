/*
 * Mutable holder for one device contact. Its id, name and photo fields are nullable, and its phone
 * and email lists grow as entries are added. addPhone and addEmail append without checking for
 * duplicates. isSelected is a plain flag for callers to toggle.
 */
package com.cyratia.cyratia.core.models

class DeviceContact {
    var contactId: String? = null
    var memberId: String? = null
    var displayName: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var photoUri: String? = null
    /**
     * Both lists start empty rather than null, so the add methods can append straight away.
     */
    var phoneNumbers: MutableList<DeviceContactPhone> = mutableListOf()
    var emailAddresses: MutableList<DeviceContactEmail> = mutableListOf()
    var isSelected: Boolean = false

    fun addPhone(phone: DeviceContactPhone) {
        phoneNumbers.add(phone)
    }

    fun addEmail(email: DeviceContactEmail) {
        emailAddresses.add(email)
    }
}
