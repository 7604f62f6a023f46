/*
 * Holds a weather image's aspect value and its URL, read from the JSON key url.
 */
package com.cyratia.cyratia.api.models.hoyle

import com.google.gson.annotations.SerializedName

data class WeatherLogo(
	val aspect: Float,
	@SerializedName("url")
	val imageUrl: String
)
