/*
 * Represents one custom-field value for a member and exposes it through CustomDatumAdapter.
 * Builder starts from an existing datum and lets callers change every field except id and name.
 * build always copies id and name from the source datum. Both team flags are fixed at false.
 */
package com.cyratia.core.models.snapi

import com.cyratia.api.models.items.CustomDatumAdapter

data class CustomDatum(
    val id: String,
    val customFieldId: String,
    val name: String,
    val kind: String,
    val helpText: String,
    override var value: String,
    override val isPrivate: Boolean,
    private val memberId: String
) : CustomDatumAdapter {

    /**
     * Setters return the builder, so calls can be chained before build; the source datum is never
     * changed.
     */
    class Builder(val from: CustomDatum) {
        private var memberId = from.memberId
        private var customFieldId = from.customFieldId
        private var helpText = from.helpText
        private var kind = from.kind
        private var value = from.value
        private var isPrivate = from.isPrivate

        fun memberId(memberId: String): Builder = apply { this.memberId = memberId }
        fun customFieldId(customFieldId: String): Builder = apply { this.customFieldId = customFieldId }
        fun helpText(helpText: String): Builder = apply { this.helpText = helpText }
        fun kind(kind: String): Builder = apply { this.kind = kind }
        fun value(value: String): Builder = apply { this.value = value }
        fun isPrivate(isPrivate: Boolean): Builder = apply { this.isPrivate = isPrivate }

        fun build(): CustomDatum {
            return CustomDatum(
                from.id,
                this.customFieldId,
                from.name,
                this.kind,
                this.helpText,
                this.value,
                this.isPrivate,
                this.memberId
            )
        }
    }

    /**
     * Adapter getters map name, value and kind onto the field name, content and type.
     */
    override fun getFieldName(): String = name

    override fun getFieldContent(): String = value

    override fun getFieldType(): String = kind

    override fun getMemberId(): String = memberId

    /**
     * Neither team flag depends on the data; both are always false.
     */
    override val isTeamEditable: Boolean = false

    override val isTeamReadable: Boolean get() {
        return false
    }
}
