/*
 * Holds reserved event type names; the backslash keeps each dollar sign literal.
 */
package com.cyratia.cyratia.analytics.ampli.wrapper

public enum class EventType(val value: String) {
    Identify("\$identify"),
    GroupIdentify("\$groupidentify"),
}
