/*
 * UI event pairing an availability id with an AvailabilityStatus value.
 */
package com.cyratia.cyratia.core.models

class SetAvailabilityButtonClickedEvent(val availabilityId: String, val status: AvailabilityStatus): UiEvent
