/*
 * Builds a one-day forecast from a snapi Item by reading each field by its key. The two
 * temperatures become nullable floats and every other field stays a string.
 */
package com.cyratia.core.models.snapi

import com.cyratia.api.models.snapi.Item

data class Forecast(val id: String, val highTemperature: Float?, val lowTemperature: Float?,
                    val daySummary: String, val unitType: String, val icon: String,
                    val fullForecastLink: String) {
  companion object {
    /**
     * toFloatOrNull turns "72.5" into 72.5 and a non-numeric string such as "N/A" into null
     * instead of throwing. The link is read through getLink, not get.
     */
    fun fromItem(item: Item): Forecast = Forecast(item.get("id"),
        item.get("high_temperature").toFloatOrNull(),
        item.get("low_temperature").toFloatOrNull(),
        item.get("day_summary"),
        item.get("unit_type"),
        item.get("day_icon"),
        item.getLink("accuweather_mobile_url"))
  }
}
