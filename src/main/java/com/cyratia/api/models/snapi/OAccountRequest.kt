/*
 * Builds the sign-up body that Gson writes with the API's field names: the client id next to a
 * nested user object.
 */
package com.cyratia.api.models.snapi

import com.google.gson.annotations.SerializedName

/**
 * Sign-up body: the client id and the new user.
 */
class OAccountRequest : OAuthRequest {
    @SerializedName("client_id")
    var id: String? = null

    /**
     * Starts as an empty user, so callers set its fields directly without creating one.
     */
    @SerializedName("user")
    var user: AccountUser = AccountUser()

    class AccountUser {
        @SerializedName("email")
        var email: String? = null

        @SerializedName("password")
        var password: String? = null

        @SerializedName("first")
        var first: String? = null

        @SerializedName("last")
        var lastName: String? = null

        @SerializedName("birthday")
        var birthday: String? = null

        // A non-null Boolean, so the field is always written, as false unless set.
        @SerializedName("newsletter")
        var newsletter: Boolean = false
    }
}
