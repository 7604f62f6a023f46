/*
 * Fixed lowercase string values for analytics properties, shared across call sites.
 */
package com.cyratia.cyratia.analytics.utils

object AmpliValues {
  const val UNSUBSCRIBED = "unsubscribed"
  const val SUBSCRIBED = "subscribed"
  const val NONE = "none"
  const val UNKNOWN = "unknown"
}
