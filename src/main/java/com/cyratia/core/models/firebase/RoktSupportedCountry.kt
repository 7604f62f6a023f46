/*
 * A plain pair of name and isoCode with no Gson annotations, unlike RoktCountry.
 */
package com.cyratia.core.models.firebase

data class RoktSupportedCountry(
    val name: String,
    val isoCode: String
)
