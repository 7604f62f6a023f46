/*
 * Key names and reaction type values for the reaction parser; the keys are module-internal.
 */
package com.cyratia.cyratia.features.messaging.model

const val REACTION_TYPE_UNICODE = "unicode"

const val REACTION_TYPE_CUSTOM = "custom"

internal const val CONTENT = "content"

internal const val TYPE = "type"

internal const val USER_IDS = "user_ids"

internal const val TIMESTAMP = "timestamp"
