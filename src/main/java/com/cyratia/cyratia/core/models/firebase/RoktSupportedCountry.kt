/*
 * Holds a country's name and ISO code, with no Gson field annotations.
 */
package com.cyratia.cyratia.core.models.firebase

data class RoktSupportedCountry(
    val name: String,
    val isoCode: String
)
