package com.cyratia.core.models

/**
 * Event that represents the click of the save button. This one doesn't have a payload since it is
 * gonna be saving the entire viewstate
 */
class SaveClickedEvent : UiEvent
