package com.cyratia.api.models.snapi

import com.google.gson.annotations.SerializedName

/**
 * Exchanges the code of a magic link for a token at the oauth token endpoint.
 */
class OAuthLinkRequest : OAuthRequest {
    @SerializedName("client_id")
    var id: String? = null

    @SerializedName("client_secret")
    var secret: String? = null

    @SerializedName("grant_type")
    var type: String = "authorization_code"

    @SerializedName("code")
    var code: String? = null

    @SerializedName("redirect_uri")
    var redirectUri: String? = null
}
