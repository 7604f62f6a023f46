/*
 * Builds the device contact list from the ContactsContract Data table, which holds one row per
 * name, phone or email item, by folding those rows into one DeviceContact per contact id. execute
 * moves the blocking query onto the IO dispatcher and wraps either the list or any thrown
 * exception in a GetDeviceContactsResult.
 */
package com.cyratia.cyratia.core.data.task

import android.content.Context
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import com.cyratia.cyratia.core.models.DeviceContact
import com.cyratia.cyratia.core.models.DeviceContactEmail
import com.cyratia.cyratia.core.models.DeviceContactPhone
import com.cyratia.cyratia.core.models.Result
import com.cyratia.cyratia.core.models.results.GetDeviceContactsResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the device's address book (names, phone numbers and email addresses, one DeviceContact per
 * contact, sorted by display name). Needs the READ_CONTACTS permission; a failure is returned as
 * the result's error.
 */
class GetDeviceContactsTask(private val context: Context) {

    suspend fun execute(): Result = withContext(Dispatchers.IO) {
        try {
            GetDeviceContactsResult(deviceContacts = readDeviceContacts())
        } catch (exception: Exception) {
            GetDeviceContactsResult(error = exception)
        }
    }

    private fun readDeviceContacts(): List<DeviceContact> {
        // LinkedHashMap keeps contacts in the order their first row arrives, which follows the
        // query's display-name sort.
        val contacts = LinkedHashMap<String, DeviceContact>()
        // The cursor is read by position, so the indexes 0 to 6 used below depend on this column
        // order.
        val projection = arrayOf(
            ContactsContract.Data.CONTACT_ID,
            ContactsContract.Data.MIMETYPE,
            ContactsContract.Data.DISPLAY_NAME_PRIMARY,
            ContactsContract.Data.PHOTO_URI,
            ContactsContract.Data.DATA1,
            ContactsContract.Data.DATA2,
            ContactsContract.Data.DATA3
        )
        val selection = "${ContactsContract.Data.MIMETYPE} IN (?, ?, ?)"
        val selectionArgs = arrayOf(
            StructuredName.CONTENT_ITEM_TYPE,
            Phone.CONTENT_ITEM_TYPE,
            Email.CONTENT_ITEM_TYPE
        )
        // A null cursor skips the loop and yields an empty list.
        context.contentResolver.query(
            ContactsContract.Data.CONTENT_URI,
            projection,
            selection,
            selectionArgs,
            "${ContactsContract.Data.DISPLAY_NAME_PRIMARY} ASC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // Rows without a contact id are skipped.
                val contactId = cursor.getString(0) ?: continue
                // The display name and photo come from the first row seen for a contact, and later
                // rows only add names, phones and emails.
                val contact = contacts.getOrPut(contactId) {
                    DeviceContact().apply {
                        this.contactId = contactId
                        displayName = cursor.getString(2)
                        photoUri = cursor.getString(3)
                    }
                }
                val data1 = cursor.getString(4)
                when (cursor.getString(1)) {
                    // DATA2/DATA3 are the given and family names.
                    StructuredName.CONTENT_ITEM_TYPE -> {
                        // If a contact has several name rows, the last one read wins.
                        contact.firstName = cursor.getString(5)
                        contact.lastName = cursor.getString(6)
                    }
                    // DATA1 is the number or address, DATA2 its type and DATA3 a custom label.
                    Phone.CONTENT_ITEM_TYPE -> if (!data1.isNullOrBlank()) {
                        // The numeric type becomes a readable label, with DATA3 used as the custom
                        // label, and the type is also kept as its number in text form, so 2
                        // becomes "2".
                        val type = cursor.getInt(5)
                        val label = Phone.getTypeLabel(context.resources, type, cursor.getString(6)).toString()
                        contact.addPhone(DeviceContactPhone(data1, label, type.toString()))
                    }
                    Email.CONTENT_ITEM_TYPE -> if (!data1.isNullOrBlank()) {
                        val type = cursor.getInt(5)
                        val label = Email.getTypeLabel(context.resources, type, cursor.getString(6)).toString()
                        contact.addEmail(DeviceContactEmail(data1, label, type.toString()))
                    }
                }
            }
        }
        // The values come out in the map's insertion order.
        return contacts.values.toList()
    }
}
