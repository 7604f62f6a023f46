package com.cyratia.core.models

/**
 * The event to represent the user setting availability from a button click
 */
class SetAvailabilityButtonClickedEvent(
    val availabilityId: String,
    val status: AvailabilityStatus
) : UiEvent
