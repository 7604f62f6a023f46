/*
 * Converts an assignment between the snapi Item form, a typed Kotlin value and an HTTP request
 * body. fromItem reads each field by the snake_case keys in the companion object and turns text
 * into Int and Boolean where needed. toRequestBody packs the fields into a Template of Data
 * key/value pairs under the same keys. Because both directions share these constants, the read and
 * write key names stay in step.
 */
package com.cyratia.cyratia.core.models.snapi

import com.cyratia.cyratia.api.models.snapi.Data
import com.cyratia.cyratia.api.models.snapi.Item
import com.cyratia.cyratia.api.models.snapi.Template
import com.cyratia.cyratia.api.utils.toRequestBody

import okhttp3.RequestBody

data class Assignment(
    val id: String,
    val eventId: String,
    val teamId: String,
    val memberId: String?,
    val description: String?,
    val position: Int?,
    val isEditable: Boolean,
    val managerCreated: Boolean,
    val createAsMemberId: String?,
    val createdAt: String?,
    val type: String?,
    val updatedAt: String?,
    val adUnitId: String?,
    val isSponsored: Boolean,
    val logoUrl: String?,
    val analyticLabel: String?
) {

    /**
     * Both fromItem and toRequestBody use these key names, so renaming one changes both the parsed
     * field and the sent field.
     */
    companion object {
        private const val ID = "id"
        private const val EVENT_ID = "event_id"
        private const val TEAM_ID = "team_id"
        private const val MEMBER_ID = "member_id"
        private const val DESCRIPTION = "description"
        private const val POSITION = "position"
        private const val IS_EDITABLE = "is_editable"
        private const val MANAGER_CREATED = "manager_created"
        private const val CREATE_AS_MEMBER_ID = "create_as_member_id"
        private const val CREATED_AT = "created_at"
        private const val TYPE = "type"
        private const val UPDATED_AT = "updated_at"
        private const val AD_UNIT_ID = "ad_unit_id"
        private const val IS_SPONSORED = "is_sponsored"
        private const val LOGO_URL = "logo_url"
        private const val ANALYTIC_LABEL = "analytic_label"

        /**
         * The arguments are positional, so their order must match the constructor's parameter list
         * exactly. position becomes null when its text is not an integer: "" or "abc" give null,
         * and "4" gives 4. The flags use String.toBoolean, so only "true", in any case, gives
         * true, and "1" gives false.
         */
        fun fromItem(item: Item): Assignment {
            return Assignment(
                item[ID],
                item[EVENT_ID],
                item[TEAM_ID],
                item.getNullableValue(MEMBER_ID),
                item.getNullableValue(DESCRIPTION),
                item[POSITION].toIntOrNull(),
                item[IS_EDITABLE].toBoolean(),
                item[MANAGER_CREATED].toBoolean(),
                item.getNullableValue(CREATE_AS_MEMBER_ID),
                item.getNullableValue(CREATED_AT, null),
                item.getNullableValue(TYPE, null),
                item.getNullableValue(UPDATED_AT, null),
                item.getNullableValue(AD_UNIT_ID, null),
                item[IS_SPONSORED].toBoolean(),
                item.getNullableValue(LOGO_URL, null),
                item.getNullableValue(ANALYTIC_LABEL)
            )
        }
    }

    /**
     * Builds a Template of Data entries and converts it with the imported toRequestBody extension.
     * isEditable and managerCreated are sent as their "true"/"false" text, and nullable fields
     * pass through unchanged.
     */
    fun toRequestBody(): RequestBody {
        return Template(
            listOf(
                Data(ID, id),
                Data(EVENT_ID, eventId),
                Data(TEAM_ID, teamId),
                Data(MEMBER_ID, memberId),
                Data(DESCRIPTION, description),
                Data(POSITION, position),
                Data(IS_EDITABLE, isEditable.toString()),
                Data(MANAGER_CREATED, managerCreated.toString()),
                Data(CREATE_AS_MEMBER_ID, createAsMemberId),
                Data(CREATED_AT, createdAt),
                Data(TYPE, type),
                Data(UPDATED_AT, updatedAt),
                Data(AD_UNIT_ID, adUnitId),
                Data(IS_SPONSORED, isSponsored),
                Data(LOGO_URL, logoUrl)
            )
        ).toRequestBody()
    }
}
