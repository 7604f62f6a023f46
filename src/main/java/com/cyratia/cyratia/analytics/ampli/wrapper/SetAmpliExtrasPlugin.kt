package com.cyratia.cyratia.analytics.ampli.wrapper

import com.amplitude.core.Amplitude
import com.amplitude.core.events.BaseEvent
import com.amplitude.core.platform.Plugin

/**
 * Tags every event with the Ampli ingestion metadata (extra["ampli"]["ingestionMetadata"]), which
 * the SDK's GetAmpliExtrasPlugin reads into the event's ingestion metadata.
 */
class SetAmpliExtrasPlugin : Plugin {
    override val type: Plugin.Type = Plugin.Type.Enrichment
    override lateinit var amplitude: Amplitude

    override fun execute(event: BaseEvent): BaseEvent {
        val ampliExtra = mapOf(
            "ingestionMetadata" to mapOf(
                "sourceName" to "android-kotlin-ampli",
                "sourceVersion" to "2.0.0"
            )
        )
        event.extra = event.extra?.plus(mapOf("ampli" to ampliExtra)) ?: mapOf("ampli" to ampliExtra)
        return event
    }
}
