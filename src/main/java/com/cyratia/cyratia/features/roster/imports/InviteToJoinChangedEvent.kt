/*
 * UI event carrying the new checked state of the invite-to-join option.
 */
package com.cyratia.cyratia.features.roster.imports

import com.cyratia.cyratia.core.models.UiEvent

class InviteToJoinChangedEvent(val isSelected: Boolean) : UiEvent
