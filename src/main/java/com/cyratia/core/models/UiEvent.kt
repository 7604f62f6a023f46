package com.cyratia.core.models

/**
 * A UI event is just any event that is triggered from a ui. Some examples: onClickEvents, events
 * that happen in the onActivityResult, etc. This is just a class used to represent events and much
 * more specific information will most likely be needed for our tailored events
 */
interface UiEvent
