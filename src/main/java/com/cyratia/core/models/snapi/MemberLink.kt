/*
 * Builds a MemberLink from an API Item, passing fields by position in constructor order;
 * is_private is true only when its text is "true", ignoring case.
 */
package com.cyratia.core.models.snapi

import com.cyratia.api.models.snapi.Item

class MemberLink(
        val isPrivate: Boolean,
        val description: String,
        val url: String,
        val memberId: String
) {
    companion object {
        fun fromItem(item: Item): MemberLink {
            return MemberLink(
                    item.get("is_private").toBoolean(),
                    item.get("description"),
                    item.get("url"),
                    item.get("member_id")
            )
        }
    }
}
