package com.cyratia.cyratia.features.messaging.model

/**
 * Values the "type" field of a reaction map takes.
 */
const val REACTION_TYPE_UNICODE = "unicode"

const val REACTION_TYPE_CUSTOM = "custom"

private const val CONTENT = "content"

private const val TYPE = "type"

private const val USER_IDS = "user_ids"

private const val TIMESTAMP = "timestamp"
