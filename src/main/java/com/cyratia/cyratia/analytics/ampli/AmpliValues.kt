/*
 * Holds fixed lowercase string values naming subscription states, plus none and unknown.
 */
package com.cyratia.cyratia.analytics.ampli

object AmpliValues {
    const val SUBSCRIBED: String = "subscribed"
    const val NONE: String = "none"
    const val UNSUBSCRIBED: String = "unsubscribed"
    const val UNKNOWN: String = "unknown"
}
