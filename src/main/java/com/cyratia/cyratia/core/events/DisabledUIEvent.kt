package com.cyratia.cyratia.core.events

/**
 * Empty event class carrying no data; receivers react to its type alone.
 */
class DisabledUIEvent
