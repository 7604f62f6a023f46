/*
 * Outcome of a screen load: span status, optional message and extra tags.
 */
package com.cyratia.cyratia.analytics.sentry.screenload

import io.sentry.SpanStatus

data class ScreenLoadEndState(
  val status: SpanStatus,
  val message: String?,
  val tags: Map<String, String> = emptyMap(),
)
