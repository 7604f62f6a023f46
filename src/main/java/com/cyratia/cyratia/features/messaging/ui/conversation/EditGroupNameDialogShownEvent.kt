/*
 * Data-free UI event; its type alone tells receivers what happened.
 */
package com.cyratia.cyratia.features.messaging.ui.conversation

import com.cyratia.cyratia.core.models.UiEvent

class EditGroupNameDialogShownEvent : UiEvent
