/*
 * Action carrying an availability id and a status code, both as plain strings.
 */
package com.cyratia.cyratia.core.models

class PushAvailabilityAction(val availabilityId: String, val statusCode: String) : Action
