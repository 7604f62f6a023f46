/*
 * Groups an optional API key, Amplitude instance and Configuration; every field defaults to null.
 */
package com.cyratia.cyratia.analytics.ampli

import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration

public class LoadClientOptions(
  public val apiKey: String? = null,
  public val instance: Amplitude? = null,
  public val configuration: Configuration? = null,
)
