/*
 * Turns an Item into an Android subscription record, copying its string fields by key and parsing
 * is_expired as a Boolean.
 */
package com.cyratia.core.models.snapi

import com.cyratia.api.models.snapi.Item

data class AndroidSubscription(val id: String,
                               val token: String,
                               val userId: String,
                               val isExpired: Boolean,
                               val expiresOn: String,
                               val sku: String) {

    companion object {
        fun fromItem(item: Item): AndroidSubscription {
            val uid: String = item.get("id")
            val sku: String = item.get("sku")
            val expiresOn: String = item.get("expires_on")
            val token: String = item.get("token")
            val userId: String = item.get("user_id")
            // toBoolean gives true only for the text "true", ignoring case, so any other value,
            // such as "1", yields false.
            val isExpired: Boolean = item.get("is_expired").toBoolean()

            // The arguments are passed by position, so their order must match the constructor,
            // where token comes before userId.
            return AndroidSubscription(uid, token, userId, isExpired, expiresOn, sku)
        }
    }
}
