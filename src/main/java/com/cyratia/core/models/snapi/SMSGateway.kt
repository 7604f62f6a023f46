/*
 * Describes an SMS gateway, built by fromItem from a generic API item by reading its id, type,
 * domain and name entries by key.
 */
package com.cyratia.core.models.snapi

import com.cyratia.api.models.snapi.Item

data class SMSGateway(
    val id: String,
    val type: String,
    val domain: String,
    val name: String
) {
    companion object {
        fun fromItem(item: Item) =
            SMSGateway(
                id = item.get("id"),
                type = item.get("type"),
                domain = item.get("domain"),
                name = item.get("name")
            )
    }
}
