/*
 * This UI event carries no data, so its type alone is the whole signal.
 */
package com.cyratia.cyratia.features.schedule

import com.cyratia.core.models.UiEvent

class RoleDialogDismissedEvent : UiEvent
