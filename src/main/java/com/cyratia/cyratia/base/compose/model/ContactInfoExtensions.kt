/*
 * Reads and edits a Compose snapshot list of contacts through string keys that hold a contact
 * index and an email or phone index. Each change parses the key, takes the contact out at its
 * index and puts an updated copy back at the same index, because ContactInfo and its lists are
 * immutable. updateEmail and updatePhone keep one blank row at the end for new input.
 * contactEmailKey and contactPhoneKey build the keys, and the extract functions parse them, so
 * both sides must use the same dash format.
 */
package com.cyratia.cyratia.base.compose.model

import androidx.compose.runtime.snapshots.SnapshotStateList

fun SnapshotStateList<ContactInfo>.removeEmailInfo(key: String) {
    val contactIndex = extractContactIndex(key)
    if (this[contactIndex].emails.isNotEmpty()) {
        // The contact keeps its position but is replaced by a copy without the email at the key's
        // sub-index.
        this.add(contactIndex, this.removeAt(contactIndex).let { oldInfo ->
            oldInfo.copy(emails = oldInfo.emails.toMutableList().apply {
                removeAt(extractContactSubIndex(key))
            })
        })
    }
}

fun SnapshotStateList<ContactInfo>.updateEmailInfo(key: String, info: EmailInfo) {
    val contactIndex = extractContactIndex(key)
    val emailIndex = extractContactSubIndex(key)

    // The whole EmailInfo is replaced. set cannot append, so the sub-index must already exist.
    this.add(contactIndex, this.removeAt(contactIndex).let { oldInfo ->
        oldInfo.copy(emails = oldInfo.emails.toMutableList().apply {
            this[emailIndex] = info
        })
    })
}

fun SnapshotStateList<ContactInfo>.updateEmail(key: String, email: String) {
    val contactIndex = extractContactIndex(key)
    val emailIndex = extractContactSubIndex(key)

    // The contact from before the edit is kept, so the checks below can compare against its old
    // email values.
    val contactInfo = this.removeAt(contactIndex)
    this.add(contactIndex, contactInfo.let { oldInfo ->
        oldInfo.copy(emails = oldInfo.emails.toMutableList().apply {
            this.add(
                index = emailIndex,
                element = if (emailIndex < size) {
                    removeAt(emailIndex).copy(emailAddress = email)
                } else {
                    EmailInfo(emailAddress = email)
                }
            )

            // if last element of the list
            if (emailIndex == lastIndex &&
                // and current info was empty.
                contactInfo.emails[emailIndex].emailAddress.isEmpty() &&
                // and if new value is not empty and if it's within the limit.
                email.isNotEmpty() && size < contactInfo.maxEmails
            ) {
                // With [a, ""] and email b at index 1, the list becomes [a, b, ""]. The check
                // counts the blank row against maxEmails, so at size 10 with maxEmails 10 nothing
                // is added.
                this += EmailInfo()
            }

            // if one item before last element of the list.
            if (emailIndex == size - 2 &&
                // and current info had an email.
                contactInfo.emails[emailIndex].emailAddress.isNotEmpty() &&
                // and the updated value is empty.
                email.isEmpty()
            ) {
                // With [a, b, ""], clearing index 1 gives [a, "", ""], and this drops it to [a,
                // ""].
                removeAt(lastIndex)
            }
        })
    })
}

fun SnapshotStateList<ContactInfo>.removePhoneInfo(key: String) {
    val contactIndex = extractContactIndex(key)
    if (this[contactIndex].phones.isNotEmpty()) {
        // This uses the same take-out-and-reinsert steps as removeEmailInfo, applied to phones.
        this.add(contactIndex, this.removeAt(contactIndex).let { oldInfo ->
            oldInfo.copy(phones = oldInfo.phones.toMutableList().apply {
                removeAt(extractContactSubIndex(key))
            })
        })
    }
}

fun SnapshotStateList<ContactInfo>.updatePhoneInfo(key: String, info: PhoneInfo) {
    val contactIndex = extractContactIndex(key)
    val phoneIndex = extractContactSubIndex(key)

    this.add(contactIndex, this.removeAt(contactIndex).let { oldInfo ->
        oldInfo.copy(phones = oldInfo.phones.toMutableList().apply {
            this[phoneIndex] = info
        })
    })
}

fun SnapshotStateList<ContactInfo>.updatePhone(key: String, phone: String) {
    val contactIndex = extractContactIndex(key)
    val phoneIndex = extractContactSubIndex(key)
    val contactInfo = this.removeAt(contactIndex)

    // This works like updateEmail for phone numbers, but no maximum count limits the blank row
    // added below.
    this.add(contactIndex, contactInfo.let { oldInfo ->
        oldInfo.copy(phones = oldInfo.phones.toMutableList().apply {
            this.add(
                index = phoneIndex,
                element = if (phoneIndex < size) {
                    removeAt(phoneIndex).copy(phoneNumber = phone)
                } else {
                    PhoneInfo(phoneNumber = phone)
                }
            )

            // if last element of the list
            if (phoneIndex == lastIndex && // and current info was empty.
                contactInfo.phones[phoneIndex].phoneNumber.isEmpty() &&
                // and if new value is not empty.
                phone.isNotEmpty()
            ) {
                this += PhoneInfo()
            }

            // if one item before last element of the list.
            if (phoneIndex == size - 2 && // and current info had a phone number.
                contactInfo.phones[phoneIndex].phoneNumber.isNotEmpty() && // and the updated value is empty.
                phone.isEmpty()
            ) {
                removeAt(lastIndex)
            }
        })
    })
}

// Keys have the form "<tag>-<contactIndex>-<subIndex>".
fun extractContactIndex(key: String) = key.substringAfter('-').substringBefore('-').toInt()

/**
 * For "email-2-3", extractContactIndex cuts the key to "2-3" and then to "2", while this cuts it
 * to "2-3" and then to "3". A non-numeric part makes toInt throw NumberFormatException.
 */
fun extractContactSubIndex(key: String) = key.substringAfter('-').substringAfter('-').toInt()

fun List<ContactInfo>.contactInfo(key: String): ContactInfo = this[extractContactIndex(key)]

fun List<ContactInfo>.emailInfo(emailKey: String): EmailInfo =
    contactInfo(emailKey).emails[extractContactSubIndex(emailKey)]

fun List<ContactInfo>.phoneInfo(phoneKey: String): PhoneInfo =
    contactInfo(phoneKey).phones[extractContactSubIndex(phoneKey)]

/**
 * Only the contact index is checked, so each email and phone of contact 0 reports not deletable.
 */
fun isEmailDeletable(emailKey: String) = extractContactIndex(emailKey) > 0
fun isPhoneDeletable(phoneKey: String) = extractContactIndex(phoneKey) > 0

/**
 * This builds keys in the form the extract functions parse. For example, contactEmailKey(1, 0)
 * gives "email-1-0".
 */
fun contactEmailKey(contactIndex: Int, emailIndex: Int) = "email-$contactIndex-$emailIndex"

fun contactPhoneKey(contactIndex: Int, phoneIndex: Int) = "phone-$contactIndex-$phoneIndex"
