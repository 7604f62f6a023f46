/*
 * Carries no data; its type alone requests loading the device contacts.
 */
package com.cyratia.cyratia.features.roster.imports

import com.cyratia.cyratia.core.models.Action

class LoadDeviceContactsAction : Action
