/*
 * Builds a FirebaseToken from an Item, or returns null when the Item holds no usable token value.
 */
package com.cyratia.cyratia.core.models.snapi

import com.cyratia.cyratia.api.models.snapi.Item

data class FirebaseToken(
        val token: String
) {
    companion object {
        private const val TOKEN = "token"

        fun fromItem(item: Item): FirebaseToken? {
            val token = item.getNullableValue(TOKEN)

            // Blank text, such as only spaces, counts as no token, the same as a missing value.
            return if (token.isNullOrBlank()) {
                null
            } else {
                FirebaseToken(token)
            }
        }
    }
}
