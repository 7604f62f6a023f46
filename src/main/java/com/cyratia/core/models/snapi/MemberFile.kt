/*
 * Builds a MemberFile from an API Item; is_private counts as true only for the text "true" in any
 * letter case, and anything else gives false.
 */
package com.cyratia.core.models.snapi

import com.cyratia.api.models.snapi.Item

class MemberFile(
        val isPrivate: Boolean,
        val description: String,
        val memberId: String
) {
    companion object {
        fun fromItem(item: Item): MemberFile {
            return MemberFile(
                    item.get("is_private").toBoolean(),
                    item.get("description"),
                    item.get("member_id")
            )
        }
    }
}
