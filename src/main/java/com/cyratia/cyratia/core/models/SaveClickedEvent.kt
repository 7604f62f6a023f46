/*
 * UI event with no fields, so every instance carries the same information.
 */
package com.cyratia.cyratia.core.models

class SaveClickedEvent : UiEvent
