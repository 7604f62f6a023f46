/*
 * UI event with no payload, signalling that role resolution failed.
 */
package com.cyratia.cyratia.base.roles

import com.cyratia.cyratia.core.models.UiEvent

class RoleResolutionFailedEvent : UiEvent
