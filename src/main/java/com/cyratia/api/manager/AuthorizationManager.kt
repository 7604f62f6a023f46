/*
 * Builds JSON bodies for login, link login, account creation and password reset, and sends them
 * through authClient. Each Result is turned into an OAuthResponseWrapper, so HTTP and transport
 * failures arrive as wrappers with isError set rather than as stream errors. Successful replies
 * store the Set-Cookie header and the token in tokenManager, where HeaderManager later reads the
 * token. authClient must be assigned before any request method is called.
 */
package com.cyratia.api.manager

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.cyratia.api.client.AuthorizationClient
import com.cyratia.api.models.snapi.OAccountRequest
import com.cyratia.api.models.snapi.OAuthCredRequest
import com.cyratia.api.models.snapi.OAuthLinkRequest
import com.cyratia.api.models.snapi.OAuthResponse
import com.cyratia.api.models.snapi.OAuthResponseWrapper
import com.cyratia.api.models.snapi.OPasswordResetRequest
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import retrofit2.adapter.rxjava2.Result

class AuthorizationManager constructor(private val tokenManager: ITokenManager, private val gson: Gson) {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, which
     * happens on the first doPost or doGet.
     */
    lateinit var authClient: AuthorizationClient
    /**
     * Media type for every request body built here; the string is parsed once, when the manager is
     * constructed.
     */
    private val JSON = "application/json; charset=utf-8".toMediaTypeOrNull()

    fun login(href: String, userName: String, password: String): Single<OAuthResponseWrapper> {
        return doPost(href, mapLogin(userName, password))
    }

  fun loginViaLink(href: String, code: String, redirectUri: String): Single<OAuthResponseWrapper> {
      // Passing true lets a 201 reply count as success without parsing a token.
      return doPost(href, mapAutolink(code, redirectUri), true)
    }

  private fun mapAutolink(code: String, redirectUri: String): RequestBody {
    val request = OAuthLinkRequest()
    request.redirectUri = redirectUri
    request.code = code
    // Credentials are read from tokenManager each time a body is built, so changes there apply to
    // the next request.
    request.id = tokenManager.apiKey
    request.secret = tokenManager.apiSecret

    return gson.toJson(request).toRequestBody(JSON)
  }

    private fun mapLogin(username: String, password: String): RequestBody {
        val request = OAuthCredRequest()
        request.username = username
        request.password = password
        request.id = tokenManager.apiKey
        request.secret = tokenManager.apiSecret

        return gson.toJson(request).toRequestBody(JSON)
    }

    fun createAccount(href: String,
                      userEmail: String,
                      userPassword: String,
                      userFirstName: String,
                      userLastName: String,
                      userReceivesNewsletter: Boolean,
                      userBirthday: String?): Single<OAuthResponseWrapper> {
        return doPost(href,
                mapAccountCreate(userEmail,
                        userPassword,
                        userFirstName,
                        userLastName,
                        userReceivesNewsletter,
                        userBirthday))
    }

    private fun mapAccountCreate(userEmail: String,
                                 userPassword: String,
                                 userFirstName: String,
                                 userLastName: String,
                                 userReceivesNewsletter: Boolean,
                                 userBirthday: String?): RequestBody {
        val request = OAccountRequest()
        request.user.email = userEmail
        request.user.password = userPassword
        request.user.first = userFirstName
        request.user.lastName = userLastName
        request.user.newsletter = userReceivesNewsletter
        request.user.birthday = userBirthday
        // Account creation sends only the api key, not apiSecret.
        request.id = tokenManager.apiKey
        return gson.toJson(request).toRequestBody(JSON)
    }

    fun resetPassword(href: String, email: String): Single<OAuthResponseWrapper> {
        return doPost(href, mapPasswordReset(email))
    }

    private fun mapPasswordReset(email: String): RequestBody {
        val request = OPasswordResetRequest(email = email)
        request.id = tokenManager.apiKey
        return gson.toJson(request).toRequestBody(JSON)
    }

    /**
     * True when the stored cookie is null or empty, for example before any response has saved one,
     * or after a successful reply with no Set-Cookie header saved an empty string.
     */
    fun sendcookieRequest(): Boolean {
      return tokenManager.cookie.isNullOrEmpty()
    }

    fun cookieRequest(href: String): Single<OAuthResponseWrapper> {
        return doGet(href)
    }

    private fun saveCookie(cookie: String) {
      // Removes every "[" from the header text, so "[sid=abc" is stored as "sid=abc".
      tokenManager.cookie = cookie.replace("[", "")
    }

    private fun saveToken(token: String) {
      tokenManager.token = token
    }

    /**
     * Branches are tried in order, so a 201 without the link flag, or a 200 without the cookie
     * flag, falls through to the last branch and is parsed as an OAuthResponse.
     */
    private fun handleResponse(result: Result<JsonObject>, isLinkRequest: Boolean = false, isCookieRequest: Boolean = false): Single<OAuthResponseWrapper> {
        // An error Result means no HTTP response arrived; the message falls back to an empty
        // string.
        if (result.isError) {
            return Single.just(OAuthResponseWrapper(
                    isError = true,
                    errorMessage = result.error()?.message ?: ""))
        } else {
            // Without an error, the Result carries a response, which the !! relies on.
            with(result.response()!!) {
                return when {
                    code() == 401 -> Single.just(OAuthResponseWrapper(
                            isError = true,
                            errorMessage = result.error()?.message ?: ""))
                    code() == 201 && isLinkRequest -> Single.just(OAuthResponseWrapper(
                            isError = false))
                    code() == 200 && isCookieRequest -> {
                      saveCookie(result.response()!!.headers().get("Set-Cookie") ?: "")
                      Single.just(OAuthResponseWrapper(
                              isError = false))
                    }
                    // A 422 body is read from errorBody as JSON and its error_description is
                    // shown; any failure, such as a non-JSON body or a missing field, gives the
                    // fixed fallback message.
                    code() == 422 -> try {
                        Single.just(OAuthResponseWrapper(
                                isError = true,
                                errorMessage = gson.fromJson(result.response()!!.errorBody()!!.string(), JsonObject::class.java).get("error_description").asString))
                    } catch (e: Exception) {
                        Single.just(OAuthResponseWrapper(
                                isError = true,
                                errorMessage = "Unable to process your request at this time. Please try again later."))
                    }
                    else -> try {
                      // A null body makes fromJson return null, and reading token from it then
                      // throws into the catch, which reports that exception's message.
                      val oAuthResponse = gson.fromJson<OAuthResponse>(result.response()!!.body(), OAuthResponse::class.java)
                      // The cookie is overwritten on each parsed success; without a Set-Cookie
                      // header it becomes an empty string.
                      saveCookie(result.response()!!.headers().get("Set-Cookie") ?: "")
                      // A missing token is stored as an empty string rather than null.
                      saveToken(oAuthResponse.token ?: "")
                      Single.just(OAuthResponseWrapper(oAuthResponse = oAuthResponse,
                              isError = false))
                    } catch (e: Exception) {
                      Single.just(OAuthResponseWrapper(
                              isError = true,
                              errorMessage = e.message))
                    }
                }
            }
        }
    }

    private fun doPost(href: String, body: RequestBody, isLinkRequest: Boolean = false): Single<OAuthResponseWrapper> {
        // The post is subscribed on the io scheduler, and handleResponse runs on whichever thread
        // emits the Result.
        return authClient.post(href, body).subscribeOn(Schedulers.io()).flatMap {
            this.handleResponse(it, isLinkRequest)
        }
    }

    private fun doGet(href: String): Single<OAuthResponseWrapper> {
        // Every GET takes the cookie path: a 200 only stores the cookie, while other codes fall
        // through to token parsing.
        return authClient.get(href).flatMap {
            this.handleResponse(it, isCookieRequest = true)
        }
    }
}
