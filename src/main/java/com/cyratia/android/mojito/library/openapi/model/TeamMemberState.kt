/*
 * Models a team member's state as three constants whose wire strings (draft, pending, active)
 * serve both as Moshi's Json names and as toString output, so encode and decode can convert
 * through text.
 */
package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Member State
 *
 * Values: draft,pending,active
 */

@JsonClass(generateAdapter = false)
enum class TeamMemberState(val value: kotlin.String) {

    @Json(name = "draft") DRAFT("draft"),
    @Json(name = "pending") PENDING("pending"),
    @Json(name = "active") ACTIVE("active");

    override fun toString(): String = value

    companion object {
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is TeamMemberState) "$data" else null

        /**
         * Null input yields null; "ACTIVE" lowercases to "active" and matches ACTIVE, while an
         * unknown string yields null.
         */
        fun decode(data: kotlin.Any?): TeamMemberState? = data?.let {
            val normalizedData = "$it".lowercase()
            values().firstOrNull { value ->
                it == value || normalizedData == "$value".lowercase()
            }
        }
    }
}
