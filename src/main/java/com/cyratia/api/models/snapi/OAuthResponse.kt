/*
 * Holds an OAuth token reply that Gson fills by key, with private setters so Kotlin callers can
 * only read it.
 */
package com.cyratia.api.models.snapi

import com.google.gson.annotations.SerializedName

class OAuthResponse {
    @SerializedName("access_token")
    var token: String? = null
        private set

    @SerializedName("expires_in")
    var expires = 0
        private set

    @SerializedName("token_type")
    var type: String? = null
        private set

    var scope: String? = null
        private set
}
