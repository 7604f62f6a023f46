/*
 * Bundles optional Amplitude client inputs (an API key, an existing instance, or a Configuration),
 * each defaulting to null when omitted.
 */
package com.cyratia.cyratia.analytics.ampli.wrapper

import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration

public class LoadClientOptions(
    public val apiKey: String? = null,
    public val instance: Amplitude? = null,
    public val configuration: Configuration? = null
)
