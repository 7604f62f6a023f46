/*
 * Request body for a password reset. The constructor wraps the email in a user object that is sent
 * under "user".
 */
package com.cyratia.api.models.snapi

import com.google.gson.annotations.SerializedName

class OPasswordResetRequest : OAuthRequest {

    constructor(email: String) {
        user = PasswordResetUser(email)
    }

    inner class PasswordResetUser(var email: String)

    /**
     * Stays null unless assigned, and Gson skips null fields by default.
     */
    @SerializedName("client_id")
    var id: String? = null

    @SerializedName("user")
    var user: PasswordResetUser
}
