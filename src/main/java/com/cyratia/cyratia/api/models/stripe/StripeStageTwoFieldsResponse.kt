/*
 * Pairs a FormData payload under data with a Meta block under meta.
 */
package com.cyratia.cyratia.api.models.stripe

import com.google.gson.annotations.SerializedName

data class StripeStageTwoFieldsResponse(
    @SerializedName("data") 
    val data: FormData, 
    @SerializedName("meta") 
    val meta: Meta
)
