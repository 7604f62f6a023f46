/*
 * Pairs an optional sport ID with its default reactions, empty unless given.
 */
package com.cyratia.cyratia.features.messaging.cache

import com.cyratia.cyratia.features.messaging.model.BaseReaction

data class DefaultReactions(
    val sportId: String?,
    val reactions: List<BaseReaction> = emptyList()
)
