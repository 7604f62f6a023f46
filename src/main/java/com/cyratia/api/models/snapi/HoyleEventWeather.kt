package com.cyratia.api.models.snapi

data class HoyleEventWeather(
    val units: String,
    val temp: Float,
    val summary: String,
    val icon: String,
    val logo: WeatherLogo
)
