/*
 * Pairs a name with a value of any type, which may be null.
 */
package com.cyratia.api.models.snapi

data class Data (
    val name: String,
    val value: Any?
)
