/*
 * Reads the "token" value from an Item into a FirebaseToken, or yields null.
 */
package com.cyratia.api.models

import com.cyratia.api.models.snapi.Item

data class FirebaseToken(
    val token: String
) {

    companion object {

        private const val TOKEN = "token"

        fun fromItem(item: Item): FirebaseToken? {

            val token = item.getNullableValue(TOKEN)

            // isNullOrBlank rejects null, empty and whitespace-only strings alike.
            return if (token.isNullOrBlank()) null else FirebaseToken(
                token = token
            )
        }
    }
}
