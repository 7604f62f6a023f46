/*
 * Holds one error entry parsed from JSON; each of its three fields may be null when the key is
 * missing.
 */
package com.cyratia.api.models.snapi

import com.google.gson.annotations.SerializedName

data class Error(
    @SerializedName("param") val param: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("type") val type: String?
)
