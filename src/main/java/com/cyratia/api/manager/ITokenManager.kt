package com.cyratia.api.manager

/**
 * AuthorizationManager reads key, secret and cookie from here and writes the cookie and token
 * after login.
 */
interface ITokenManager {

  fun getApiKey(): String?
  fun setApiKey(apiKey: String)
  fun getApiSecret(): String?
  fun setApiSecret(apiSecret: String)
  fun getCookie(): String?
  fun setCookie(cookie: String?)
  fun getToken(): String?
  fun setToken(token: String?)
  fun deauthorize()
}
