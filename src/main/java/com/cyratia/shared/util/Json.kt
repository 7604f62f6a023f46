package com.cyratia.shared.util

import kotlinx.serialization.json.Json

/**
 * The shared layer's one Json setup: response and error bodies, request bodies and the JSON text
 * columns of the database. Unknown keys are skipped, and a missing nullable field reads as null.
 */
val json = Json {
    ignoreUnknownKeys = true
    explicitNulls = false
    encodeDefaults = true
}
