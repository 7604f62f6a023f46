/*
 * A data class Action, so two instances with the same flag compare equal.
 */
package com.cyratia.core.models

data class ScheduleAnniversaryNotificationAction(val userRequestedRefresh: Boolean = false) : Action
