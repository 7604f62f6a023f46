/*
 * Immutable value of three integers, compared and hashed by value.
 */
package com.cyratia.core.models

data class Holiday(val emojiRes: Int, val title: Int, val body: Int)
