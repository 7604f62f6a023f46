/*
 * Loads the native library "keys" when the object is first accessed, then exposes three native
 * string getters.
 */
package com.cyratia.core.utils

object KeyUtils {
    init {
        System.loadLibrary("keys")
    }

    external fun getTsApiKey(): String
    external fun getTsSecretKey(): String
    external fun getAmazonApiKey(): String
}
