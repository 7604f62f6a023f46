/*
 * Adapts one league custom field together with a member's value for it to CustomDatumAdapter,
 * mapping each adapter getter directly onto a constructor field.
 */
package com.cyratia.core.models.snapi

import com.cyratia.api.models.items.CustomDatumAdapter

data class LeagueCustomDatum(
    val id: String,
    val name: String,
    val kind: String,
    val helpText: String,
    val customFieldId: String,
    val teamCanEdit: Boolean,
    val teamCanRead: Boolean,
    override var value: String,
    override val isPrivate: Boolean,
    private val memberId: String
): CustomDatumAdapter {

    /**
     * Both flags are copied once at construction from teamCanRead and teamCanEdit and cannot
     * change afterwards.
     */
    override val isTeamReadable: Boolean = teamCanRead

    override val isTeamEditable: Boolean = teamCanEdit

    /**
     * Returns the current value, so later assignments to the mutable value property show up here.
     */
    override fun getFieldContent(): String {
        return value
    }

    override fun getFieldName(): String {
        return name
    }

    override fun getFieldType(): String {
        return kind
    }

    override fun getMemberId(): String {
        return memberId
    }
}
