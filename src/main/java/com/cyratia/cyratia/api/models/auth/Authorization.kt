package com.cyratia.cyratia.api.models.auth

import com.google.gson.annotations.SerializedName

/**
 * Body of a successful oauth/token response; the access token authorizes later API calls.
 */
data class Authorization(
    @SerializedName("access_token") val accessToken: String
)
