/*
 * Maps the JSON key data to a list of HoyleObject cards.
 */
package com.cyratia.cyratia.api.models.hoyle

import com.google.gson.annotations.SerializedName

data class HoyleResponse(@SerializedName("data") val cards: List<HoyleObject>)
