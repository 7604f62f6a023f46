/*
 * Pairs a call-to-action title with its link, both non-null strings.
 */
package com.cyratia.api.models.snapi

data class HoyleCta(
    val title: String,
    val link: String
)
