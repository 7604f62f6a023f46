/*
 * Carries event weather: a temperature with its units, a summary text, an icon and a logo.
 */
package com.cyratia.api.models.snapi

import com.cyratia.cyratia.api.models.hoyle.WeatherLogo

data class HoyleEventWeather(
    val units: String,
    val temp: Float,
    val summary: String,
    val icon: String,
    val logo: WeatherLogo
)
