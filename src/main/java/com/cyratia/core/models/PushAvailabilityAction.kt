package com.cyratia.core.models

/**
 * An action to signify that availability was pushed.
 */
class PushAvailabilityAction(val availabilityId: String, val statusCode: String) : Action
