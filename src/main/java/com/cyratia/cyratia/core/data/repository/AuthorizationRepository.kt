/*
 * Handles authentication: password login, link-code login, sign-up, password-reset and link
 * emails, plus storing or clearing the token and cookie. Each network call runs on Dispatchers.IO.
 * Login, link login and reset go through networkingManager's authorizationClient, with JSON bodies
 * that private helpers build using networkingManager's Gson. Sign-up goes through its own
 * AccountClient instead. After a login, callers hand the access token and optional response
 * headers to persistAuthInformation, which stores both in networkingManager, while
 * clearAuthInformation undoes this through deauthorize.
 */
package com.cyratia.cyratia.core.data.repository

import com.cyratia.shared.core.model.HttpResult
import com.cyratia.shared.model.auth.AccountRequest
import com.cyratia.shared.model.auth.AccountUser
import com.cyratia.shared.network.client.AccountClient
import com.cyratia.cyratia.api.NetworkingManager
import com.cyratia.cyratia.api.models.NetworkResponse
import com.cyratia.cyratia.api.models.auth.Authorization
import com.cyratia.api.models.snapi.OAuthCredRequest
import com.cyratia.api.models.snapi.OAuthLinkRequest
import com.cyratia.api.models.snapi.OPasswordResetRequest
import com.cyratia.cyratia.api.models.snapi.ErrorResponseBody
import com.cyratia.cyratia.core.data.ApiClientConfigurations
import io.ktor.http.Headers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class AuthorizationRepository constructor(private val networkingManager: NetworkingManager) {
    /**
     * Built once per repository from the auth configuration, apart from networkingManager's
     * clients, and used only by signUp.
     */
    private val accountClient: AccountClient = AccountClient(ApiClientConfigurations.authConfig())

    /**
     * Returns the client's NetworkResponse as is, so callers must tell success from error bodies
     * themselves.
     */
    suspend fun login(email: String?, password: String?): NetworkResponse<Authorization, ErrorResponseBody> =
        withContext(Dispatchers.IO) {
            networkingManager.authorizationClient.login(createLoginRequest(email, password))
        }

    /**
     * Calls the same login endpoint as login, but the body carries the code and redirect URI in
     * place of the email and password.
     */
    suspend fun loginViaLink(code: String?, redirectUri: String?): NetworkResponse<Authorization, ErrorResponseBody> =
        withContext(Dispatchers.IO) {
            networkingManager.authorizationClient.login(createMagicLinkRequest(code, redirectUri))
        }

    /**
     * Returns an HttpResult wrapping the shared-model Authorization, a different type from the one
     * the login methods return.
     */
    suspend fun signUp(
        userEmail: String?,
        userPassword: String?,
        userFirstName: String?,
        userLastName: String?,
        userReceivesNewsletter: Boolean,
        userBirthday: String?
    ): HttpResult<com.cyratia.shared.model.auth.Authorization> =
        withContext(Dispatchers.IO) {
            accountClient.signUp(
                AccountRequest(
                    "YOUR_CLIENT_ID",
                    AccountUser(
                        userEmail,
                        userPassword,
                        userFirstName,
                        userLastName,
                        userBirthday,
                        userReceivesNewsletter
                    )
                )
            )
        }

    /**
     * Only a NetworkResponse.Success yields true; any other variant yields false and its error
     * body is dropped.
     */
    suspend fun sendPasswordResetEmail(email: String?): Boolean {
        return withContext(Dispatchers.IO) {
            val response = networkingManager.authorizationClient.resetPassword(createPasswordResetRequest(email))
            response is NetworkResponse.Success
        }
    }

    suspend fun sendMagicLinkEmail(email: String?): Boolean {
        return withContext(Dispatchers.IO) {
            // A null email is sent as an empty string rather than being rejected here.
            val response = networkingManager.authorizationClient.sendMagicLinkEmail(email.orEmpty(), "YOUR_CLIENT_ID")
            response is NetworkResponse.Success
        }
    }

    /**
     * Builds the credential object with the client id and secret, then serializes it through
     * networkingManager's Gson into a JSON request body.
     */
    private fun createLoginRequest(username: String?, password: String?): RequestBody = OAuthCredRequest().apply {
        this.username = username
        this.password = password
        this.id = "YOUR_CLIENT_ID"
        this.secret = "YOUR_CLIENT_SECRET"
    }.let {
        networkingManager.gson.toJson(it).toRequestBody(JSON_MEDIA_TYPE)
    }

    private fun createMagicLinkRequest(code: String?, redirectUri: String?): RequestBody = OAuthLinkRequest().apply {
        this.redirectUri = redirectUri
        this.code = code
        this.id = "YOUR_CLIENT_ID"
        this.secret = "YOUR_CLIENT_SECRET"
    }.let {
        networkingManager.gson.toJson(it).toRequestBody(JSON_MEDIA_TYPE)
    }

    private fun createPasswordResetRequest(email: String?): RequestBody = OPasswordResetRequest(email.orEmpty()).apply {
        this.id = "YOUR_CLIENT_ID"
    }.let {
        networkingManager.gson.toJson(it).toRequestBody(JSON_MEDIA_TYPE)
    }

    /**
     * The token is always stored; the cookie is stored only when a Set-Cookie header is present,
     * and Ktor's lookup ignores case and returns the first value.
     */
    fun persistAuthInformation(accessToken: String, headers: Headers?) {
        persistAccessToken(accessToken)

        headers?.get(HEADER_KEY_SET_COOKIE)?.let { headerSetCookie ->
            persistCookie(headerSetCookie)
        }
    }

    /**
     * Same as the Headers overload, but the map lookup needs the key to match "Set-Cookie"
     * exactly, case included.
     */
    fun persistAuthInformation(accessToken: String, headers: Map<String, String>?): Unit {
        persistAccessToken(accessToken)
        headers?.get(HEADER_KEY_SET_COOKIE)?.let { headerSetCookie ->
            persistCookie(headerSetCookie)
        }
    }

    fun clearAuthInformation() {
        networkingManager.deauthorize()
    }

    private fun persistCookie(cookie: String) {
        // Strip '[' characters from the raw header value before storing it
        networkingManager.cookie = cookie.replace("[", "")
    }

    private fun persistAccessToken(token: String) {
        networkingManager.setToken(token)
    }

    companion object {
        private const val HEADER_KEY_SET_COOKIE = "Set-Cookie"
        /**
         * Parsed once and shared by every request body the helpers build.
         */
        private val JSON_MEDIA_TYPE: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()
    }
}
