/*
 * A single name-value pair, where Gson maps property to the JSON key name.
 */
package com.cyratia.cyratia.api.models.snapi

import com.google.gson.annotations.SerializedName

/**
 * value can be null, and listOfNotNullData drops such pairs.
 */
data class Data(@SerializedName("name") val property: String, val value: Any?)
