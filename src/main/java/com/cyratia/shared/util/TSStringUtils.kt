/*
 * Builds random alphanumeric strings from a 62-character pool with kotlin.random.Random; a size of
 * zero or less returns an empty string.
 */
package com.cyratia.shared.util

import kotlin.random.Random

object TSStringUtils {
    fun randomString(size: Int): String {
        val allowedChars =
            ('a'..'z') + ('A'..'Z') + ('0'..'9')
        return (1..size)
            .map {
                allowedChars[Random.nextInt(0, allowedChars.size)]
            }
            .joinToString("")
    }
}
