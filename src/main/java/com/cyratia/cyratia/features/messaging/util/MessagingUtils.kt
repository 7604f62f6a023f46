package com.cyratia.cyratia.features.messaging.util

/**
 * Getter that casts and doesn't check for exceptions. This is dangerous but
 * makes usage much nicer. Lookin' at you List<Any>!
 */
inline fun <reified T : Any> List<Any>.getCastOrNull(position: Int): T? =
    getOrNull(position) as? T
