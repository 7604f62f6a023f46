/*
 * Carries the client credentials and the user's username and password for a password grant,
 * written by Gson under the OAuth field names.
 */
package com.cyratia.api.models.snapi

import com.google.gson.annotations.SerializedName

/**
 * Password grant body for the oauth token endpoint.
 */
class OAuthCredRequest : OAuthRequest {
    @SerializedName("client_id")
    var id: String? = null

    @SerializedName("client_secret")
    var secret: String? = null

    /**
     * The grant type and scope have fixed defaults, so callers set only the credentials.
     */
    @SerializedName("grant_type")
    var type: String = "password"

    @SerializedName("scope")
    var scope: String = "read write"

    @SerializedName("username")
    var username: String? = null

    @SerializedName("password")
    var password: String? = null
}
