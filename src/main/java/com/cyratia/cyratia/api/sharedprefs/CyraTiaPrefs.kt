package com.cyratia.cyratia.api.sharedprefs

import android.content.Context
import android.content.SharedPreferences

class CyraTiaPrefs(
    context: Context
) {

    companion object {

        private const val CYRATIA_API_PREFERENCES = "cyratia_api_preferences"
        private const val SNAPI_TOKEN = "token"
        private const val WEBSITE_COOKIE = "cookie"

    }

    //an in-memory cache for quick access
    private var _cookie: String? = null
    private var _token: String? = null

    /**
     * The initial values of token and cookie are read from this file once, when the instance is
     * constructed.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences(
        CYRATIA_API_PREFERENCES, Context.MODE_PRIVATE
    )

    var token: String? = prefs.getString(SNAPI_TOKEN, _token)
        // Read from the file each time: the older API's token manager (AuthorizationManager's
        // magic-link sign-in) stores the token in the same file under the same key.
        get() = prefs.getString(SNAPI_TOKEN, field)
        set(value) {
            _token = value
            field = value
            prefs.edit().putString(SNAPI_TOKEN, value).apply()
        }

    var cookie: String? = prefs.getString(WEBSITE_COOKIE, _cookie)
        set(value) {
            _cookie = value
            field = value
            prefs.edit().putString(WEBSITE_COOKIE, value).apply()
        }

}
