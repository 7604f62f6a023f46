/*
 * Holds one member's value for a custom field and exposes it through CustomDatumAdapter. The
 * adapter properties map to customFieldId, name, value and kind, and both team flags always report
 * false. fromItem hands the conversion to CustomDatumMapper.
 */
package com.cyratia.cyratia.core.models.snapi

import com.cyratia.cyratia.api.models.snapi.Item
import com.cyratia.cyratia.api.models.snapi.items.CustomDatumAdapter
import com.cyratia.cyratia.core.data.mapper.CustomDatumMapper

data class CustomDatum(
    override val id: String,
    val customFieldId: String,
    val name: String,
    val kind: String,
    val helpText: String,
    override var value: String,
    override val isPrivate: Boolean,
    private val memberId: String
) : CustomDatumAdapter {

    /**
     * A Check Box datum constructed with a blank value holds "0"; copy() runs this again,
     * so a passed non-blank value is kept.
     */
    init {
        if (kind == "Check Box" && value.isBlank()) {
            value = "0"
        }
    }

    companion object {
        fun fromItem(item: Item): CustomDatum {
            return CustomDatumMapper().fromItem(item)
        }
    }

    /**
     * memberId is private and can be reached only through this getter.
     */
    override fun getMemberId(): String = memberId

    override val fieldId: String
        get() = customFieldId
    override val fieldName: String
        get() = name
    /**
     * This reads value on every access, so later assignments to the mutable value are visible
     * here.
     */
    override val fieldContent: String
        get() = value
    override val fieldType: String
        get() = kind
    override val isTeamEditable: Boolean
        get() = false
    override val isTeamReadable: Boolean
        get() = false
}
