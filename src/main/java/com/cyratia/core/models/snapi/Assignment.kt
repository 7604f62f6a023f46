/*
 * Converts a snapi Item into an Assignment and back into an OkHttp request body. fromItem reads
 * each field by its snake_case key and turns the text into numbers, booleans or nulls.
 * toRequestBody wraps the fields as Data entries in a Template and serialises that. Both
 * directions share the key constants in the companion, so a renamed key only has to change there.
 */
package com.cyratia.core.models.snapi

import com.cyratia.api.models.snapi.Data
import com.cyratia.api.models.snapi.Item
import com.cyratia.api.models.snapi.Template
import com.cyratia.api.utils.toRequestBody
import okhttp3.RequestBody

/**
 * Immutable value for one assignment: id, eventId and teamId are required, most other fields may
 * be null, and the three Boolean flags always hold a value.
 */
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
     * Wire keys shared by fromItem and toRequestBody.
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
         * Required keys are read with get and optional ones with getNullableValue. position
         * becomes null when its text is not a whole number, so "3" gives 3 while "" or "abc" give
         * null. The flags use String.toBoolean, so only "true" in any letter case yields true, and
         * "1" or "yes" yield false.
         */
        fun fromItem(item: Item) = Assignment(
            id = item.get(ID),
            eventId = item.get(EVENT_ID),
            teamId = item.get(TEAM_ID),
            memberId = item.getNullableValue(MEMBER_ID),
            description = item.getNullableValue(DESCRIPTION),
            position = item.get(POSITION).toIntOrNull(),
            isEditable = item.get(IS_EDITABLE).toBoolean(),
            managerCreated = item.get(MANAGER_CREATED).toBoolean(),
            createAsMemberId = item.getNullableValue(CREATE_AS_MEMBER_ID),
            createdAt = item.getNullableValue(CREATED_AT, null),
            type = item.getNullableValue(TYPE, null),
            updatedAt = item.getNullableValue(UPDATED_AT, null),
            adUnitId = item.getNullableValue(AD_UNIT_ID, null),
            isSponsored = item.get(IS_SPONSORED).toBoolean(),
            logoUrl = item.getNullableValue(LOGO_URL, null),
            analyticLabel = item.getNullableValue(ANALYTIC_LABEL)
        )
    }

    /**
     * Adds one Data per field inside apply, where this is the list, so each property must be
     * reached through this@Assignment. isEditable and managerCreated are turned into text before
     * they are added.
     */
    fun toRequestBody(): RequestBody = Template(mutableListOf<Data>().apply {
        this += Data(ID, this@Assignment.id)
        this += Data(EVENT_ID, this@Assignment.eventId)
        this += Data(TEAM_ID, this@Assignment.teamId)
        this += Data(MEMBER_ID, this@Assignment.memberId)
        this += Data(DESCRIPTION, this@Assignment.description)
        this += Data(POSITION, this@Assignment.position)
        this += Data(IS_EDITABLE, this@Assignment.isEditable.toString())
        this += Data(MANAGER_CREATED, this@Assignment.managerCreated.toString())
        this += Data(CREATE_AS_MEMBER_ID, this@Assignment.createAsMemberId)
        this += Data(CREATED_AT, this@Assignment.createdAt)
        this += Data(TYPE, this@Assignment.type)
        this += Data(UPDATED_AT, this@Assignment.updatedAt)
        this += Data(AD_UNIT_ID, this@Assignment.adUnitId)
        this += Data(IS_SPONSORED, this@Assignment.isSponsored)
        this += Data(LOGO_URL, this@Assignment.logoUrl)
    }).toRequestBody()
}
