/*
 * Carries an event's weather values and nests a WeatherLogo for the logo.
 */
package com.cyratia.cyratia.api.models.hoyle

data class HoyleEventWeather(
        val units: String,
        val temp: Float,
        val summary: String,
        val icon: String,
        val logo: WeatherLogo
)
