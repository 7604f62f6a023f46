/*
 * Builds the device contact list from four ContentResolver queries run one after another. The
 * contacts table fills a map keyed by contact id. The structured-name, phone and email queries
 * then add first and last names, numbers and addresses to entries already in that map. Rows whose
 * contact id is not in the map are dropped. The whole read runs on the IO dispatcher and returns
 * the map's values.
 */
package com.cyratia.core.data.task.get.task

import android.content.Context
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import com.cyratia.core.data.task.RepositoryTask
import com.cyratia.core.data.task.get.result.GetDeviceContactsResult
import com.cyratia.cyratia.core.models.DeviceContact
import com.cyratia.cyratia.core.models.DeviceContactEmail
import com.cyratia.cyratia.core.models.DeviceContactPhone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the contacts stored on the device, with their names, photo, phone numbers and email
 * addresses. Without the contacts permission the result carries the SecurityException.
 */
class GetDeviceContactsTask(private val context: Context) : RepositoryTask<GetDeviceContactsResult> {

    override suspend fun execute(forceRefresh: Boolean): GetDeviceContactsResult = withContext(Dispatchers.IO) {
        // Only SecurityException is caught, so any other exception thrown while reading reaches
        // the caller.
        try {
            GetDeviceContactsResult(deviceContacts = readContacts())
        } catch (e: SecurityException) {
            GetDeviceContactsResult(error = e)
        }
    }

    private fun readContacts(): List<DeviceContact> {
        // A linked map keeps insertion order, which is the display-name order of the first query.
        // The returned list therefore stays sorted by name, even though the later queries ask for
        // no order.
        val contacts = linkedMapOf<String, DeviceContact>()
        val resolver = context.contentResolver

        // When query returns null, that step is skipped. use closes each cursor once its loop
        // ends.
        resolver.query(
            ContactsContract.Contacts.CONTENT_URI,
            arrayOf(
                ContactsContract.Contacts._ID,
                ContactsContract.Contacts.DISPLAY_NAME_PRIMARY,
                ContactsContract.Contacts.PHOTO_URI
            ),
            null, null, ContactsContract.Contacts.DISPLAY_NAME_PRIMARY
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // Column indexes follow the projection: 0 is the id, 1 the display name and 2 the
                // photo URI. A row with no id is skipped.
                val id = cursor.getString(0) ?: continue
                contacts[id] = DeviceContact().apply {
                    contactId = id
                    displayName = cursor.getString(1)
                    photoUri = cursor.getString(2)
                }
            }
        }

        resolver.query(
            ContactsContract.Data.CONTENT_URI,
            arrayOf(ContactsContract.Data.CONTACT_ID, StructuredName.GIVEN_NAME, StructuredName.FAMILY_NAME),
            "${ContactsContract.Data.MIMETYPE} = ?", arrayOf(StructuredName.CONTENT_ITEM_TYPE), null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // A contact with several name rows keeps the values of the last row read.
                contacts[cursor.getString(0)]?.apply {
                    firstName = cursor.getString(1)
                    lastName = cursor.getString(2)
                }
            }
        }

        resolver.query(
            Phone.CONTENT_URI,
            arrayOf(Phone.CONTACT_ID, Phone.NUMBER, Phone.TYPE, Phone.LABEL),
            null, null, null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // Rows without a number are skipped.
                val number = cursor.getString(1) ?: continue
                // For TYPE_CUSTOM rows the text is in LABEL, so the type label is left null. Other
                // types get the system's localized label, such as "Mobile" for TYPE_MOBILE in
                // English.
                val type = cursor.getInt(2)
                contacts[cursor.getString(0)]?.addPhone(
                    DeviceContactPhone(
                        phoneNumber = number,
                        phoneNumberLabel = cursor.getString(3),
                        phoneNumberType = if (type == Phone.TYPE_CUSTOM) null
                        else Phone.getTypeLabel(context.resources, type, null).toString()
                    )
                )
            }
        }

        resolver.query(
            Email.CONTENT_URI,
            arrayOf(Email.CONTACT_ID, Email.ADDRESS, Email.TYPE, Email.LABEL),
            null, null, null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // Rows without an address are skipped. The type label is chosen the same way as
                // for phones.
                val address = cursor.getString(1) ?: continue
                val type = cursor.getInt(2)
                contacts[cursor.getString(0)]?.addEmail(
                    DeviceContactEmail(
                        emailAddress = address,
                        emailLabel = cursor.getString(3),
                        emailType = if (type == Email.TYPE_CUSTOM) null
                        else Email.getTypeLabel(context.resources, type, null).toString()
                    )
                )
            }
        }

        // Contacts with no phone or email are still returned, with only their names and photo.
        return contacts.values.toList()
    }
}
