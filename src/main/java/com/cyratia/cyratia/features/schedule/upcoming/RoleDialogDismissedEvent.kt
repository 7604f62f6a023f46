/*
 * Declares a UiEvent for dismissing the role dialog; it carries no data.
 */
package com.cyratia.cyratia.features.schedule.upcoming

import com.cyratia.core.models.UiEvent

/**
 * This is a plain class, not a data class, so two separate instances never compare equal.
 */
class RoleDialogDismissedEvent : UiEvent
