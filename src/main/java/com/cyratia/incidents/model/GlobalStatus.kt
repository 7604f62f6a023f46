/*
 * Page-wide status indicator and description, kept as plain strings rather than an enum.
 */
package com.cyratia.incidents.model

data class GlobalStatus(
    val indicator: String,
    val description: String,
)
