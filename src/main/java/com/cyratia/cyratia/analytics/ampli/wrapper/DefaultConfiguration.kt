/*
 * Builds an analytics Configuration once, in init, and exposes it read-only as config.
 */
package com.cyratia.cyratia.analytics.ampli.wrapper

import android.content.Context
import com.amplitude.android.Configuration

public class DefaultConfiguration(
    apiKey: String,
    context: Context,
) {
    val config: Configuration

    init {
        
        // The application context is passed instead of the caller's, so a short-lived Activity is
        // not kept alive by the configuration.
        this.config = Configuration(
            
            apiKey = apiKey,
            context = context.applicationContext,
            plan = defaultObservePlan,
        )
    }
}
