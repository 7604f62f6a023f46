/*
 * Requests importing the given device contacts, optionally inviting them to join.
 */
package com.cyratia.cyratia.features.roster.imports

import com.cyratia.cyratia.core.models.Action
import com.cyratia.cyratia.core.models.DeviceContact

class ImportDeviceContactsAction(val deviceContacts: List<DeviceContact>, val inviteToJoin: Boolean) : Action
