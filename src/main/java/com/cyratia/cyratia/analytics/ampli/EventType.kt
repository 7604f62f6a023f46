/*
 * Pairs two constants with event type strings; the backslash keeps each leading dollar sign
 * literal instead of starting a string template.
 */
package com.cyratia.cyratia.analytics.ampli

enum class EventType(val value: String) {
    Identify("\$identify"),
    GroupIdentify("\$groupidentify"),
}
