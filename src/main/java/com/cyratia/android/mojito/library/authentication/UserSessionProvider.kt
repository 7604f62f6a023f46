/*
 * Declares the session operations used for bearer-token auth: reading the current access token and
 * refresh URL, refreshing the token, and signing out locally.
 */
package com.cyratia.android.mojito.library.authentication

interface UserSessionProvider {
    val accessToken: String?
    val refreshAccessTokenUrl: String?
    fun refreshAccessToken(causingUrl: String): String?
    fun localSignOut()
}
